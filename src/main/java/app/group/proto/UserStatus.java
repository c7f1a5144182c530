/*
 * Holds a status record of userId, state, httpHandle and attachData and converts it to and from
 * the protocol buffer wire format. The static parser feeds the stream constructor, which records a
 * presence bit for each field it reads and keeps unrecognized fields as raw bytes. writeTo and
 * getSerializedSize emit only the present fields and then those bytes. The nested Builder collects
 * values and bits, buildPartial copies them into a new message, and build also requires userId,
 * state and httpHandle to be present. Built messages do not change, so the isInitialized and size
 * answers are cached.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class UserStatus extends
        com.google.protobuf.GeneratedMessageLite implements
        MemberAckOrBuilder {
    @Override
    public UserStatus getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    // Use UserStatus.newBuilder() to construct.
    private UserStatus(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        // Unknown bytes come from the builder; buildPartial fills the values and bits afterward.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Reached only from the static block; attachData_ stays null until initFields runs.
     */
    private UserStatus(boolean noInit) {
        this.unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * Shared empty message with no bits set; mergeFields skips it by identity.
     */
    private static final UserStatus defaultInstance;

    public static UserStatus getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Raw bytes of fields with no case in the parser, written back after the known fields and
     * counted in the size.
     */
    private final com.google.protobuf.ByteString unknownFields;

    // Reads tagged fields until tag 0 or a field that cannot be skipped;
    // fields this message does not know are kept as raw bytes.
    private UserStatus(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Absent fields read as 0 or empty bytes, with their bits clear.
        initFields();
        com.google.protobuf.ByteString.Output unknownFields =
                com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream output =
                com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                // The tag is (field number << 3) | wire type, and 0 means the end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Tags without a case are copied into output; a false return, as for an
                        // end-group tag, ends the message.
                        if (!parseUnknownField(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tags 8, 16 and 24 are fields 1 to 3 as varints; a repeated field overwrites
                    // its earlier value.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        userId_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        state_ = input.readInt32();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        httpHandle_ = input.readInt32();
                        break;
                    }
                    // Tag 162 is field 20 with wire type 2 (20 << 3 | 2), which takes two varint
                    // bytes on the wire; the payload is stored exactly as read.
                    case 162: {
                        bitField0_ |= 0x00000008;
                        attachData_ = input.readBytes();
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partial message rides on the exception so Builder.mergeFrom can keep what was
            // read.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs even after a failure, so a partial message still gets the unknown bytes
            // collected so far.
            try {
                output.flush();
            } catch (java.io.IOException e) {
            } finally {
                this.unknownFields = unknownFields.toByteString();
            }
            makeExtensionsImmutable();
        }
    }
    /**
     * Each parse creates a new message; the constructor does not check required fields.
     */
    public static com.google.protobuf.Parser<UserStatus> parser =
            new com.google.protobuf.AbstractParser<UserStatus>() {
                @Override
                public UserStatus parsePartialFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new UserStatus(input, extensionRegistry);
                }
            };

    @Override
    public com.google.protobuf.Parser<UserStatus> getParserForType() {
        return parser;
    }

    /**
     * Bits 0x01, 0x02, 0x04 and 0x08 mark userId_, state_, httpHandle_ and attachData_ as present.
     */
    private int bitField0_;
    private int userId_;
    public boolean hasUserId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getUserId() {
        return userId_;
    }

    private int state_;
    public boolean hasState() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getState() {
        return state_;
    }

    private int httpHandle_;
    public boolean hasHttpHandle() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getHttpHandle() {
        return httpHandle_;
    }

    /**
     * Held directly as a ByteString, so the getter returns it with no conversion.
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
        state_ = 0;
        httpHandle_ = 0;
        attachData_ = com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * Cache for isInitialized: -1 unchecked, 0 incomplete, 1 complete.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Fields 1 to 3 are required and attachData is optional; for example, userId and state set
        // without httpHandle caches 0.
        if (!hasUserId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasState()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasHttpHandle()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // Fills the size cache before any field is written.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, userId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, state_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, httpHandle_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            // Field 20 keeps its number on the wire, and no fields 4 to 19 appear between it and
            // httpHandle.
            output.writeBytes(20, attachData_);
        }
        output.writeRawBytes(unknownFields);
    }

    /**
     * -1 means not yet computed; the cached value relies on a built message never changing.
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
                    .computeInt32Size(2, state_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(3, httpHandle_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            // For example, three attached bytes add 2 (tag 162) + 1 (length) + 3 = 6 bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(20, attachData_);
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    /**
     * Starts from the prototype's set fields and unknown bytes; the default instance leaves the
     * builder empty.
     */
    public static Builder newBuilder(UserStatus prototype) {
        Builder builder = newBuilder();
        builder.mergeFields(prototype);
        return builder;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Mutable counterpart with its own values and bits; build and buildPartial copy them into a
     * new message each time.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder implements
            MemberAckOrBuilder {
        @Override
        public final boolean isInitialized() {
            // Creates a partial message on each call to check the current fields.
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            // The cast throws ClassCastException for a different message type.
            return mergeFields((UserStatus) other);
        }

        @Override
        public UserStatus getDefaultInstanceForType() {
            return UserStatus.getDefaultInstance();
        }

        public Builder setUserId(int value) {
            bitField0_ |= 0x00000001;
            userId_ = value;

            return this;
        }

        public Builder setState(int value) {
            bitField0_ |= 0x00000002;
            state_ = value;

            return this;
        }

        public Builder setHttpHandle(int value) {
            bitField0_ |= 0x00000004;
            httpHandle_ = value;

            return this;
        }

        public Builder setAttachData(com.google.protobuf.ByteString value) {
            // Null is rejected, so a present attachData is never null; the int setters take any
            // value and still mark the field present.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            attachData_ = value;

            return this;
        }

        private static UserStatus.Builder create() {
            return new Builder();
        }

        @Override
        public Builder clone() {
            // Goes through a partial message, so cloning works before the required fields are set.
            return create().mergeFields(buildPartial());
        }

        @Override
        public UserStatus build() {
            // For example, setUserId(7) and setState(1) without setHttpHandle makes this throw
            // UninitializedMessageException.
            UserStatus result = buildPartial();
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public UserStatus buildPartial() {
            UserStatus result = new UserStatus(this);
            // Values are copied regardless of presence, but only set bits carry over; unset fields
            // keep their defaults and are never written.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.userId_ = userId_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.state_ = state_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.httpHandle_ = httpHandle_;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.attachData_ = attachData_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        public UserStatus.Builder mergeFields(UserStatus other) {
            // Set fields in other overwrite this builder's and unset ones leave it alone; the
            // default instance is skipped by identity.
            if (other == UserStatus.getDefaultInstance()) return this;
            if (other.hasUserId()) {
                setUserId(other.getUserId());
            }
            if (other.hasState()) {
                setState(other.getState());
            }
            if (other.hasHttpHandle()) {
                setHttpHandle(other.getHttpHandle());
            }
            if (other.hasAttachData()) {
                setAttachData(other.getAttachData());
            }
            // Other's unknown bytes are appended after the builder's, so merging twice repeats
            // them.
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        @Override
        public UserStatus.Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // On a parse error the partial message is merged before the exception propagates, so
            // fields read before the failure are kept.
            UserStatus parsedMessage = null;
            try {
                parsedMessage = parser.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                parsedMessage = (UserStatus) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFields(parsedMessage);
                }
            }
            return this;
        }
        private int bitField0_;

        private int userId_ ;
        private int state_ ;
        private int httpHandle_ ;
        /**
         * The empty-bytes default matches what initFields gives a message.
         */
        private com.google.protobuf.ByteString attachData_ = com.google.protobuf.ByteString.EMPTY;

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }
    }

    static {
        // Built once at class load; initFields replaces the null attachData_ left by the noInit
        // constructor with empty bytes.
        defaultInstance = new UserStatus(true);
        defaultInstance.initFields();
    }
}
