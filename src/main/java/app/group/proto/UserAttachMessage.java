/*
 * Holds a record of two required int32 fields and one optional bytes field, and converts it to and
 * from the protocol buffer wire format with the lite runtime. PARSER reads bytes through the
 * private stream constructor. That constructor sets a presence bit in bitField0_ for each known
 * field and keeps the rest as raw unknown bytes. The nested Builder carries its own values and
 * bits; buildPartial copies them into a new message, and build also insists that userId and
 * groupId are present. Validity and encoded size are computed once and cached in the message.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class UserAttachMessage extends
        com.google.protobuf.GeneratedMessageLite
        implements QueueListOrBuilder {
    @Override
    public UserAttachMessage getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    // Use UserAttachMessage.newBuilder() to construct.
    private UserAttachMessage(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the shared default instance, whose fields the static block then sets through
     * initFields.
     */
    private UserAttachMessage(boolean noInit) {
        this.unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * Empty shared instance; mergeMessage returns early when handed exactly this object.
     */
    private static final UserAttachMessage defaultInstance = new UserAttachMessage(true);

    static {
        defaultInstance.initFields();
    }

    public static UserAttachMessage getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * parsePartialFrom does not check required fields; AbstractParser's parseFrom variants add
     * that check afterwards.
     */
    public static com.google.protobuf.Parser<UserAttachMessage> PARSER = new com.google.protobuf.AbstractParser<UserAttachMessage>() {
        @Override
        public UserAttachMessage parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return new UserAttachMessage(input, extensionRegistry);
        }
    };

    @Override
    public com.google.protobuf.Parser<UserAttachMessage> getParserForType() {
        return PARSER;
    }

    private final com.google.protobuf.ByteString unknownFields;

    // Reads the message field by field; unrecognised tags are kept as unknown fields.
    private UserAttachMessage(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // Ensures attachData_ is ByteString.EMPTY rather than null when the input lacks it.
        initFields();
        com.google.protobuf.ByteString.Output unknownFields = com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream unknownFieldsCodedOutput = com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                // Tag 8 is field 1 and tag 16 is field 2, both varints; 162 = 20 << 3 | 2 is field
                // 20 as a length-delimited block. Tag 0 ends the input. Any other tag, including a
                // known field number with a different wire type, is kept as unknown bytes. A
                // repeated field overwrites the earlier value.
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    done = true;
                    break;

                default: {
                    if (!parseUnknownField(input, unknownFieldsCodedOutput,
                            extensionRegistry, tag)) {
                        done = true;
                    }
                    break;
                }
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
                case 162: {
                    bitField0_ |= 0x00000004;
                    attachData_ = input.readBytes();
                    break;
                }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the partial message so Builder.mergeFrom can keep what was parsed before
            // the error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on every exit, so the final unknownFields is always assigned; a flush error is
            // swallowed, and the bytes buffered so far are kept.
            try {
                unknownFieldsCodedOutput.flush();
            } catch (java.io.IOException e) {
            } finally {
                this.unknownFields = unknownFields.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    /**
     * Presence bits: 0x01 userId, 0x02 groupId, 0x04 attachData.
     */
    public boolean hasAttachData() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public boolean hasGroupId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public boolean hasUserId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    private int bitField0_;

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static Builder newBuilder(UserAttachMessage prototype) {
        Builder builder = newBuilder();
        builder.mergeMessage(prototype);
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
     * Mirrors the message's three values and presence bits; each setter sets both, and each
     * buildPartial call returns a fresh message.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder
            implements QueueListOrBuilder {
        @Override
        public final boolean isInitialized() {
            // Builds a new message on every call just to reuse its required-field check.
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            // Throws ClassCastException if other is not a UserAttachMessage.
            return mergeMessage((UserAttachMessage) other);
        }

        @Override
        public UserAttachMessage getDefaultInstanceForType() {
            return UserAttachMessage.getDefaultInstance();
        }

        private int bitField0_;
        private int userId_;
        private int groupId_;
        private com.google.protobuf.ByteString attachData_ = com.google.protobuf.ByteString.EMPTY;

        private Builder() {
            initBuilder();
        }

        private static Builder create() {
            return new Builder();
        }

        @Override
        public Builder clone() {
            Builder builder = create();
            // Copies through a freshly built message, so the clone shares only immutable
            // ByteString values with this builder.
            builder.mergeMessage(buildPartial());
            return builder;
        }

        @Override
        public UserAttachMessage build() {
            UserAttachMessage result = buildPartial();
            // Rejects a result lacking userId or groupId; a missing attachData is allowed.
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public UserAttachMessage buildPartial() {
            UserAttachMessage result = new UserAttachMessage(this);
            // Values are always copied, bits only when set. Example: after setUserId(7) and
            // setGroupId(3), the result has bits 0x03 and attachData_ is still EMPTY from the
            // builder's default.
            int fromBitField0 = bitField0_;
            int toBitField0 = 0;
            if (((fromBitField0 & 0x00000001) == 0x00000001)) {
                toBitField0 |= 0x00000001;
            }
            result.userId_ = userId_;
            if (((fromBitField0 & 0x00000002) == 0x00000002)) {
                toBitField0 |= 0x00000002;
            }
            result.groupId_ = groupId_;
            if (((fromBitField0 & 0x00000004) == 0x00000004)) {
                toBitField0 |= 0x00000004;
            }
            result.attachData_ = attachData_;
            result.bitField0_ = toBitField0;
            return result;
        }

        /**
         * a_6 and a both delegate to mergeFrom and return this builder, typed as two different
         * supertypes.
         */
        public com.google.protobuf.AbstractMessageLite.Builder a_6(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        public com.google.protobuf.MessageLite.Builder a(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        public Builder mergeMessage(UserAttachMessage other) {
            // Identity check only; any other empty message runs the copies below, which then add
            // only its unknown bytes.
            if (other == UserAttachMessage.getDefaultInstance()) {
                return this;
            }
            // Only fields present in other overwrite this builder; absent ones leave current
            // values alone.
            if (other.hasUserId()) {
                setUserId(other.getUserId());
            }
            if (other.hasGroupId()) {
                setGroupId(other.getGroupId());
            }
            if (other.hasAttachData()) {
                setAttachData(other.getAttachData());
            }
            // Unknown bytes are appended, so merging the same message twice duplicates them.
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            UserAttachMessage parsedMessage = null;
            try {
                // Parses into a new message first and then merges it, so builder values survive
                // unless the input sets them.
                parsedMessage = UserAttachMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // keep whatever was read before the failure
                parsedMessage = (UserAttachMessage) e.getUnfinishedMessage();
                // The exception still propagates, but the finally block has already merged the
                // partly read fields into this builder.
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeMessage(parsedMessage);
                }
            }
            return this;
        }

        public Builder setUserId(int value) {
            bitField0_ |= 0x00000001;
            userId_ = value;
            return this;
        }

        public Builder setGroupId(int value) {
            bitField0_ |= 0x00000002;
            groupId_ = value;
            return this;
        }

        public Builder setAttachData(com.google.protobuf.ByteString value) {
            // Null is rejected, so a set attachData always has a ByteString to encode.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            attachData_ = value;
            return this;
        }

        private void initBuilder() {
        }
    }

    private void initFields() {
        userId_ = 0;
        groupId_ = 0;
        attachData_ = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * Caches isInitialized: -1 not yet checked, 0 missing a required field, 1 complete.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // Only userId and groupId are required; attachData may be absent.
        if (!hasUserId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasGroupId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Fills the size cache before writing; the returned value is not used here.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, userId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, groupId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            // Field 20 is written after fields 1 and 2, keeping field-number order, and the
            // unknown bytes follow it.
            output.writeBytes(20, attachData_);
        }
        output.writeRawBytes(unknownFields);
    }

    /**
     * -1 means not yet computed; the cache is never cleared once set.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, userId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, groupId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            // Field 20 needs a two-byte tag because 162 is above 127. Example: a 10-byte
            // attachData costs 2 tag bytes + 1 length byte + 10 = 13.
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(20, attachData_);
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Each getter returns the stored value even when its has method is false; in that case the
     * value is 0, or the empty ByteString for attachData.
     */
    private int userId_;

    public int getUserId() {
        return userId_;
    }

    private int groupId_;

    public int getGroupId() {
        return groupId_;
    }

    private com.google.protobuf.ByteString attachData_;

    public com.google.protobuf.ByteString getAttachData() {
        return attachData_;
    }
}
