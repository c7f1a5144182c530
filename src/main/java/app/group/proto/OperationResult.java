/*
 * Holds a result record with a user id, a state, a result code and optional attached bytes, and
 * converts it to and from the protocol buffer wire format using the lite runtime. Bytes enter
 * through PARSER, whose private constructor reads each tag into a field and keeps any unrecognised
 * fields. Builder collects values through setters, merging or parseAndMerge, then produces
 * instances through buildPartial or build. Each instance records in bitField0 which fields were
 * set. Only set fields are sized, written and merged, and build rejects a message lacking any of
 * the first three fields.
 */
package app.group.proto;

import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class OperationResult extends GeneratedMessageLite implements MarkerInterfaceB {
    @Override
    public OperationResult getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    private static final long serialVersionUID = 0L;

    /**
     * Each parse creates a new message through the reading constructor. A failure still carries
     * the partly read message, which parseAndMerge relies on.
     */
    public static Parser<OperationResult> PARSER = new AbstractParser<OperationResult>() {
        @Override
        public OperationResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new OperationResult(input, extensionRegistry);
        }
    };

    private static final OperationResult DEFAULT_INSTANCE;

    static {
        // The default instance is created without reading input, so no presence bit is set.
        // initFields then gives it zero values and an empty attachment.
        DEFAULT_INSTANCE = new OperationResult(true);
        DEFAULT_INSTANCE.initFields();
    }

    private final ByteString unknownFields;
    /**
     * Presence bits: 0x1 userId, 0x2 state, 0x4 resultCode, 0x8 attachData. A field counts as set
     * only when its bit is on, even if its value is zero.
     */
    private int bitField0;
    private int userId;
    private int state;
    private int resultCode;
    private ByteString attachData;
    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cached result of getSerializedSize; -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;

    // Construct using newBuilder()
    private OperationResult(Builder builder) {
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    /**
     * Leaves bitField0 at zero, so every has-method of such an instance returns false.
     */
    private OperationResult(boolean noInit) {
        unknownFields = ByteString.EMPTY;
    }

    public static OperationResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static Builder newBuilderFrom(OperationResult prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static OperationResult parseFrom(CodedInputStream data)
            throws IOException {
        return PARSER.parseFrom(data);
    }

    // Reads fields by tag until the end of input; unrecognised fields are kept as unknown fields.
    private OperationResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults are set first, so fields missing from the input read as zero or as empty bytes.
        initFields();
        ByteString.Output unknownFields =
                ByteString.newOutput();
        // Unrecognised fields are copied here byte for byte, so writing the message out again
        // reproduces them.
        CodedOutputStream output = CodedOutputStream.newInstance(unknownFields);

        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left three bits, OR'd with the wire type. For
                // example, field 1 as a varint gives 8, and field 20 as length-delimited bytes
                // gives 20<<3|2 = 162.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input, which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message.
                        if (!parseUnknownField(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        bitField0 |= 0x00000001;
                        userId = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0 |= 0x00000002;
                        state = input.readInt32();
                        break;
                    }
                    case 24: {
                        bitField0 |= 0x00000004;
                        resultCode = input.readInt32();
                        break;
                    }
                    // Field 20 is read as a length-prefixed byte string and marked present with
                    // bit 0x8.
                    case 162: {
                        bitField0 |= 0x00000008;
                        attachData = input.readBytes();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly built message lets a caller merge whatever fields were read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            try {
                output.flush();
            } catch (IOException e) {
            } finally {
                // Runs in finally, so unknown fields read before an error are still kept on the
                // unfinished message.
                this.unknownFields = unknownFields.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    @Override
    public Parser<OperationResult> getParserForType() {
        return PARSER;
    }

    public boolean hasAttachData() {
        return ((bitField0 & 0x00000008) == 0x00000008);
    }

    private void initFields() {
        userId = 0;
        state = 0;
        resultCode = 0;
        attachData = ByteString.EMPTY;
    }

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public boolean hasResultCode() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // The message's fields are not changed after it is built or parsed, so a size computed
        // once stays valid.
        if (size != -1) return size;

        size = 0;
        // For example, userId 300 costs 1 tag byte plus 2 varint bytes, so 3 bytes. A negative
        // int32 costs 10 varint bytes.
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(1, userId);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt32Size(2, state);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeInt32Size(3, resultCode);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            // The tag for field 20 needs 2 bytes, followed by a length varint and the data. For
            // example, 5 bytes of data give 2+1+5 = 8.
            size += CodedOutputStream
                    .computeBytesSize(20, attachData);
        }
        // Unknown fields are written back raw, so their stored length is added unchanged.
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the size cache before writing. Fields are written in ascending field number,
        // matching the order of the size computation.
        getSerializedSize();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, userId);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, state);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, resultCode);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            output.writeBytes(20, attachData);
        }
        // Unknown fields from parsing or merging are appended after the known fields without being
        // interpreted.
        output.writeRawBytes(unknownFields);
    }

    public boolean hasUserId() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    public boolean hasState() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    public int getResultCode() {
        return resultCode;
    }

    @Override
    public final boolean isInitialized() {
        // The cache is filled on the first call, so later calls return without checking presence
        // bits.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // userId, state and resultCode must all be present; attachData is optional. The default
        // instance therefore reports false.
        if (!hasUserId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasState()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasResultCode()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public int getState() {
        return state;
    }

    public ByteString getAttachData() {
        return attachData;
    }

    public int getUserId() {
        return userId;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        return newBuilderFrom(this);
    }

    /**
     * Mutable collector whose fields mirror the message. Its setters set the same presence bits
     * the message uses.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements MarkerInterfaceB {
        @Override
        public final boolean isInitialized() {
            // Builds a throwaway message on each call so the check stays the same as the message's
            // own presence rules.
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            return mergeFrom((OperationResult) other);
        }

        @Override
        public OperationResult getDefaultInstanceForType() {
            return OperationResult.getDefaultInstance();
        }

        private int bitField0;
        private int userId;
        private int state;
        private int resultCode;
        /**
         * Starts empty so a builder that never sets the attachment produces the same value as the
         * message default.
         */
        private ByteString attachData = ByteString.EMPTY;

        private Builder() {
            initialize();
        }

        private static Builder create() {
            return new Builder();
        }

        public Builder setUserId(int value) {
            bitField0 |= 0x00000001;
            userId = value;

            return this;
        }

        @Override
        public OperationResult buildPartial() {
            // Values are copied whether or not their bit is set; only the bits carried into
            // to_bitField0 decide which fields count as present.
            OperationResult result = new OperationResult(this);
            int from_bitField0 = bitField0;
            int to_bitField0 = 0;
            if (((from_bitField0 & 0x00000001) == 0x00000001)) {
                to_bitField0 |= 0x00000001;
            }
            result.userId = userId;
            if (((from_bitField0 & 0x00000002) == 0x00000002)) {
                to_bitField0 |= 0x00000002;
            }
            result.state = state;
            if (((from_bitField0 & 0x00000004) == 0x00000004)) {
                to_bitField0 |= 0x00000004;
            }
            result.resultCode = resultCode;
            if (((from_bitField0 & 0x00000008) == 0x00000008)) {
                to_bitField0 |= 0x00000008;
            }
            result.attachData = attachData;
            result.bitField0 = to_bitField0;
            return result;
        }

        @Override
        public Builder clone() {
            // Copies only the fields marked present, plus the unknown fields, into a new builder.
            return create().mergeFrom(buildPartial());
        }

        public Builder parseAndMerge(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            OperationResult parsedMessage = null;
            try {
                parsedMessage = OperationResult.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The partly parsed message is taken from the exception so the finally block can
                // merge it before the error propagates.
                parsedMessage = (OperationResult) e.getUnfinishedMessage();
                throw e;
            } finally {
                // parsedMessage is null only if no message, complete or partial, was obtained, in
                // which case the builder is left unchanged.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public Builder setState(int value) {
            bitField0 |= 0x00000002;
            state = value;

            return this;
        }

        @Override
        public AbstractMessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            parseAndMerge(input, extensionRegistry);
            return this;
        }

        /**
         * Same behaviour as mergeFrom(CodedInputStream, ExtensionRegistryLite): parses the input
         * into this builder through parseAndMerge.
         */
        public MessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            parseAndMerge(input, extensionRegistry);
            return this;
        }

        public Builder setResultCode(int value) {
            bitField0 |= 0x00000004;
            resultCode = value;

            return this;
        }

        @Override
        public OperationResult build() {
            OperationResult result = buildPartial();
            // Fails with an uninitialized-message exception if userId, state or resultCode was
            // never set. Use buildPartial to skip this check.
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        private void initialize() {
        }

        public Builder mergeFrom(OperationResult other) {
            // Merging the shared default instance would change nothing, so the identity check
            // returns early.
            if (other == OperationResult.getDefaultInstance()) return this;
            if (other.hasUserId()) {
                setUserId(other.getUserId());
            }
            if (other.hasState()) {
                setState(other.getState());
            }
            if (other.hasResultCode()) {
                setResultCode(other.getResultCode());
            }
            if (other.hasAttachData()) {
                setAttachData(other.getAttachData());
            }
            // Unknown fields accumulate: this builder's bytes come first, followed by those of
            // other.
            this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
            return this;
        }

        public Builder setAttachData(ByteString value) {
            // A null attachment is rejected before the presence bit is set, so a failed call
            // leaves the builder unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000008;
            attachData = value;

            return this;
        }
    }
}
