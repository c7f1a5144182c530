/*
 * Holds a kick notification as a protobuf lite message with two required int32 fields: a user id
 * (field 1) and a reason code (field 2). Bytes are decoded by the private stream constructor,
 * which parser calls. It sets presence bits in bitField0_ and keeps unrecognised fields as raw
 * bytes. writeTo and getSerializedSize encode only the fields whose bits are set, followed by
 * those raw bytes. Messages come from parsing or from the nested Builder, whose build refuses a
 * message lacking either field. A message is not changed after construction, so its validity and
 * size are cached on first request.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * <pre>
 * 踢人通知
 * </pre>
 */
public  final class KickNotify extends
        com.google.protobuf.GeneratedMessageLite implements
        ReservedOrBuilder {
    @Override
    public KickNotify getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    // Use KickNotify.newBuilder() to construct.
    private KickNotify(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
        // Unknown bytes gathered on the builder by earlier merges are carried into the message, so
        // writeTo writes them out again.
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the shared default instance: no fields are read and no presence bits are set,
     * so both has methods return false on it.
     */
    private KickNotify(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY; }

    private static final KickNotify defaultInstance = new KickNotify(true);
    static {
        // Puts 0 into both fields of the shared empty message, which the builder's merge shortcut
        // compares against by identity.
        defaultInstance.initFields();
    }
    public static KickNotify getDefaultInstance() {
        return defaultInstance;
    }

    private final com.google.protobuf.ByteString unknownFields;
    private KickNotify(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Fields are zeroed first, so a field absent from the input reads as 0.
        initFields();
        // parseUnknownField re-encodes unrecognised tags into this buffer. It shadows the final
        // field, which is assigned from it in the finally block.
        com.google.protobuf.ByteString.Output unknownFields =
                com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream output =
                com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left three bits plus the wire type. readTag
                // returns 0 at the end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // parseUnknownField copies an unrecognised field into output and returns
                        // false on an end-group tag, which also stops the loop. Placing default
                        // before the numbered cases does not change which case Java picks.
                        if (!parseUnknownField(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 8 = 1 << 3 | 0: field 1 with the varint wire type.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        userId_ = input.readInt32();
                        break;
                    }
                    // Tag 16 = 2 << 3 | 0: field 2, varint.
                    case 16: {
                        bitField0_ |= 0x00000002;
                        kickReason_ = input.readInt32();
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaching this message lets callers such as mergeFromStream recover the fields read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O failures are rewrapped, so the constructor only throws
            // InvalidProtocolBufferException, which still carries the partial message.
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            try {
                output.flush();
            } catch (java.io.IOException e) {
            } finally {
                // Runs on success and on failure, so even a partially parsed message holds the
                // unknown bytes read so far.
                this.unknownFields = unknownFields.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    /**
     * Every parse path in this class goes through this parser: parseFrom(CodedInputStream) and the
     * builder's mergeFromStream both delegate to it.
     */
    public static com.google.protobuf.Parser<KickNotify> parser =
            new com.google.protobuf.AbstractParser<KickNotify>() {
                @Override
                public KickNotify parsePartialFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new KickNotify(input, extensionRegistry);
                }
            };

    @Override
    public com.google.protobuf.Parser<KickNotify> getParserForType() {
        return parser;
    }

    /**
     * Presence bits: 0x1 marks userId as set and 0x2 marks kickReason. An unset field still reads
     * as 0 from its getter, so only the has methods tell an explicit 0 from a missing one.
     */
    private int bitField0_;
    private int userId_;
    public boolean hasUserId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public int getUserId() {
        return userId_;
    }

    private int kickReason_;
    public boolean hasKickReason() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public int getKickReason() {
        return kickReason_;
    }

    private void initFields() {
        userId_ = 0;
        kickReason_ = 0;
    }
    /**
     * Tri-state cache: -1 means not yet checked, 0 means a required field is missing, 1 means
     * complete.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Both fields are required. A message lacking either is reported incomplete, and build
        // rejects it.
        if (!hasUserId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasKickReason()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Computing the size first fills memoizedSerializedSize, so size queries made while
        // writing read the cache.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Fields are written in field-number order, then the kept unknown bytes are appended
            // unchanged.
            output.writeInt32(1, userId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, kickReason_);
        }
        output.writeRawBytes(unknownFields);
    }

    /**
     * -1 means not yet computed. Caching is sound because the message's fields do not change after
     * construction.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // An int32 costs one tag byte plus its varint. userId 5 gives 1 + 1 = 2 bytes, userId
            // 300 gives 1 + 2 = 3, and any negative value takes a 10-byte varint, 11 bytes in all.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(1, userId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(2, kickReason_);
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    public static KickNotify parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return parser.parseFrom(input);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() { return Builder.create(); }

    /**
     * Starts from an empty builder and copies in the prototype's set fields and unknown bytes, so
     * the builder's presence bits match the prototype's.
     */
    public static Builder newBuilder(KickNotify prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * <pre>
     * 踢人通知
     * </pre>
     */
    public  static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder
            implements ReservedOrBuilder {
        @Override
        public final boolean isInitialized() {
            // Builds a throwaway message on each call, so the required-field check lives only in
            // the message class.
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            return mergeFrom((KickNotify) other);
        }

        @Override
        public KickNotify getDefaultInstanceForType() {
            return KickNotify.getDefaultInstance();
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }
        private static Builder create() {
            return new Builder();
        }

        @Override
        public Builder clone() {
            // Snapshots the current state into a message and merges it into a fresh builder, so
            // the two builders share no mutable fields.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public KickNotify build() {
            KickNotify result = buildPartial();
            // An incomplete result is discarded with an exception, while buildPartial would return
            // it.
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public KickNotify buildPartial() {
            // Values are copied whether or not their bit is set. The copied bits alone decide what
            // hasUserId, hasKickReason and writeTo see.
            KickNotify result = new KickNotify(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.userId_ = userId_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.kickReason_ = kickReason_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        @Override
        public com.google.protobuf.AbstractMessageLite.Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        public com.google.protobuf.MessageLite.Builder a(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        public Builder mergeFrom(KickNotify other) {
            // The empty singleton has no set fields and no unknown bytes, so the merge is skipped.
            if (other == KickNotify.getDefaultInstance()) return this;
            // Only fields present in other overwrite this builder. An unset field leaves the
            // builder's value and bit as they were.
            if (other.hasUserId()) {
                setUserId(other.getUserId());
            }
            if (other.hasKickReason()) {
                setKickReason(other.getKickReason());
            }
            // Unknown bytes from both sides are kept, with the builder's own bytes first.
            this.setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        public Builder mergeFromStream(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            KickNotify parsedMessage = null;
            try {
                // parsePartialFrom skips the required-field check, so a stream missing userId or
                // kickReason still merges.
                parsedMessage = parser.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // On a parse error, the fields decoded before the failure are merged by the
                // finally block, and then the exception is rethrown.
                parsedMessage = (KickNotify) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private int bitField0_;
        private int userId_;

        public Builder setUserId(int value) {
            // Setting a value also marks it present. So setUserId(0) yields a message whose
            // hasUserId is true and which writes field 1.
            bitField0_ |= 0x00000001;
            userId_ = value;

            return this;
        }
        private int kickReason_;
        public Builder setKickReason(int value) {
            bitField0_ |= 0x00000002;
            kickReason_ = value;

            return this;
        }
    }
}
