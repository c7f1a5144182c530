/*
 * Holds session data as a protobuf lite message. It has three required int32 fields, user id
 * (field 1), group id (field 2) and an on-top value (field 3), plus an optional byte string (field
 * 20). The private stream constructor, reached through parser, decodes each field and records its
 * presence in a bit of bitField0_. It saves unrecognised fields as raw bytes, which writeTo
 * appends after the known ones. The nested Builder accumulates values and presence bits, and its
 * build fails unless all three int fields are set. Validity and encoded size are computed once and
 * cached, since a message is not changed after construction.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * Session info: user id, group id, on-top flag and attached data.
 */
public  final class SessionInfo2 extends
        com.google.protobuf.GeneratedMessageLite implements
        SessionInfoOrBuilder {
    @Override
    public SessionInfo2 getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    // Use SessionInfo2.newBuilder() to construct.
    private SessionInfo2(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
        // Keeps the builder's accumulated unknown bytes, so they survive a build and are written
        // back out.
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Constructor for the singleton default instance. bitField0_ stays 0, so no field counts as
     * present.
     */
    private SessionInfo2(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY; }

    private static final SessionInfo2 defaultInstance = new SessionInfo2(true);
    static {
        // Sets the three ints to 0 and attachData to the empty byte string, so getAttachData on
        // the default instance returns an empty string rather than null.
        defaultInstance.initFields();
    }
    public static SessionInfo2 getDefaultInstance() {
        return defaultInstance;
    }

    private final com.google.protobuf.ByteString unknownFields;
    private SessionInfo2(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Defaults are set before reading, so fields missing from the input keep 0 or the empty
        // byte string.
        initFields();
        com.google.protobuf.ByteString.Output unknownFields =
                com.google.protobuf.ByteString.newOutput();
        // parseUnknownField writes unrecognised tags into this stream. It is flushed and turned
        // into the unknownFields bytes in the finally block.
        com.google.protobuf.CodedOutputStream output =
                com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 when the input is exhausted. Other tags pack the field number
                // and wire type as number * 8 + type.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Stores a field this class does not know, and returns false on an
                        // end-group tag, which ends the parse.
                        if (!parseUnknownField(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // When the same field appears more than once, the last value read wins, for
                    // the ints and for attachData alike.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        userId_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        groupId_ = input.readInt32();
                        break;
                    }
                    // 24 = 3 * 8 + 0: field 3 as a varint.
                    case 24: {
                        bitField0_ |= 0x00000004;
                        ontop_ = input.readInt32();
                        break;
                    }
                    // 162 = 20 * 8 + 2: field 20 with the length-delimited wire type, read as raw
                    // bytes.
                    case 162: {
                        bitField0_ |= 0x00000008;
                        attachData_ = input.readBytes();
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partially filled message travels with the exception, so a builder can keep what
            // was read.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            try {
                output.flush();
            } catch (java.io.IOException e) {
            } finally {
                // Assigned in the innermost finally, so the final field is set on every exit path,
                // including after a parse error.
                this.unknownFields = unknownFields.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    /**
     * Its only job is to run the stream constructor. The builder's mergeFromStream reads through
     * it.
     */
    public static com.google.protobuf.Parser<SessionInfo2> parser =
            new com.google.protobuf.AbstractParser<SessionInfo2>() {
                @Override
                public SessionInfo2 parsePartialFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new SessionInfo2(input, extensionRegistry);
                }
            };

    @Override
    public com.google.protobuf.Parser<SessionInfo2> getParserForType() {
        return parser;
    }

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark userId, groupId, ontop and attachData as present. The
     * getters return the stored value regardless of these bits.
     */
    private int bitField0_;
    private int userId_;
    public boolean hasUserId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public int getUserId() {
        return userId_;
    }

    private int groupId_;
    public boolean hasGroupId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getGroupId() {
        return groupId_;
    }

    private int ontop_;
    public boolean hasOntop() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public int getOntop() {
        return ontop_;
    }
    /**
     * initFields sets this to the empty byte string, so it is not null on a message.
     */
    private com.google.protobuf.ByteString attachData_;
    public boolean hasAttachData() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public com.google.protobuf.ByteString getAttachData() {
        return attachData_;
    }

    private void initFields() {
        userId_ = 0;
        groupId_ = 0;
        ontop_ = 0;
        attachData_ = com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * Caches the required-field check: -1 means unknown, 0 incomplete, 1 complete.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // userId, groupId and ontop are required. attachData is not checked, so a message without
        // it is still complete.
        if (!hasUserId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasGroupId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasOntop()) {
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
        // Primes the size cache before anything is written.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, userId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, groupId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, ontop_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            // Field 20 goes after fields 1 to 3, which keeps the output in field-number order.
            output.writeBytes(20, attachData_);
        }
        output.writeRawBytes(unknownFields);
    }

    /**
     * Computed lazily and kept, so repeated writes or size queries do no further work.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(1, userId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(2, groupId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(3, ontop_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            // Field 20's tag 162 needs a two-byte varint, so 3 bytes of data cost 2 + 1 length
            // byte + 3 = 6 bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(20, attachData_);
        }
        // Unknown bytes count toward the size because writeTo emits them verbatim.
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() { return Builder.create(); }

    public static Builder newBuilder(SessionInfo2 prototype) {
        // Copies only the prototype's set fields and its unknown bytes into a fresh builder.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() { return newBuilder(this); }

    public  static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder
            implements SessionInfoOrBuilder {
        @Override
        public final boolean isInitialized() {
            // Each call builds a new partial message just to run its required-field check.
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            return mergeFrom((SessionInfo2) other);
        }

        @Override
        public SessionInfo2 getDefaultInstanceForType() {
            return SessionInfo2.getDefaultInstance();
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
            // The copy is taken through buildPartial, so it holds the same values and bits without
            // sharing state with this builder.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public SessionInfo2 build() {
            SessionInfo2 result = buildPartial();
            // Rejects a message missing any of the three required ints. Callers that accept
            // incomplete data use buildPartial instead.
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SessionInfo2 buildPartial() {
            // The new message's own fields are filled below. This constructor only takes the
            // unknown bytes.
            SessionInfo2 result = new SessionInfo2(this);
            // Presence bits are copied one by one into a fresh mask, while every value is copied
            // unconditionally. So an unset field carries its builder value (0 or the empty byte
            // string) but reports as absent.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.userId_ = userId_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.groupId_ = groupId_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.ontop_ = ontop_;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.attachData_ = attachData_;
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

        public Builder mergeFrom(SessionInfo2 other) {
            // The shared empty instance has nothing to merge, so the identity check returns early.
            if (other == SessionInfo2.getDefaultInstance()) return this;
            if (other.hasUserId()) {
                setUserId(other.getUserId());
            }
            if (other.hasGroupId()) {
                setGroupId(other.getGroupId());
            }
            // Each field is copied only when other has it, so merging never clears a value already
            // set here.
            if (other.hasOntop()) {
                setOntop(other.getOntop());
            }
            // A present attachData replaces this builder's bytes rather than being appended to
            // them.
            if (other.hasAttachData()) {
                setAttachData(other.getAttachData());
            }
            // The builder's existing unknown bytes come first, then other's.
            this.setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        public Builder mergeFromStream(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            SessionInfo2 parsedMessage = null;
            try {
                // parsePartialFrom does not enforce the required fields, so missing ints only come
                // to light at build time.
                parsedMessage = parser.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // After a parse failure the unfinished message still holds what was decoded. The
                // finally block merges it before the exception propagates.
                parsedMessage = (SessionInfo2) e.getUnfinishedMessage();
                throw e;
            } finally {
                // Guards the case where no message, finished or unfinished, was obtained; then
                // nothing is merged.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private int bitField0_;
        private int userId_;

        public Builder setUserId(int value) {
            // The setter marks the field present, so an explicit 0 is still written and counts for
            // isInitialized.
            bitField0_ |= 0x00000001;
            userId_ = value;

            return this;
        }
        private int groupId_;

        public Builder setGroupId(int value) {
            bitField0_ |= 0x00000002;
            groupId_ = value;

            return this;
        }
        private int ontop_ ;
        public Builder setOntop(int value) {
            bitField0_ |= 0x00000004;
            ontop_ = value;

            return this;
        }
        /**
         * Starts empty, matching the message's default, so buildPartial never copies null into a
         * message.
         */
        private com.google.protobuf.ByteString attachData_ = com.google.protobuf.ByteString.EMPTY;
        public Builder setAttachData(com.google.protobuf.ByteString value) {
            // A null value is rejected before any state changes, so the builder keeps its previous
            // bytes and bit.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            attachData_ = value;

            return this;
        }
    }

}
