/*
 * Holds one chat record of seven int32 fields and one bytes field, and converts it to and from the
 * protocol buffer wire format using the lite runtime. Bytes are read by the private stream
 * constructor, which PARSER calls. That constructor records each known field as a bit in
 * bitField0_ and keeps unrecognised fields as raw bytes. The nested Builder keeps its own copy of
 * the values and presence bits; buildPartial copies them into a new message, and build also
 * demands that all eight fields be present. Besides the field values, a message holds two memo
 * fields that cache the validity check and the encoded size once computed.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class ChatMessage extends
        com.google.protobuf.GeneratedMessageLite
        implements MessageParser {
    @Override
    public ChatMessage getDefaultInstanceForType() {
        // Returns the shared empty instance, the same object that mergeMessage skips by identity.
        return getDefaultInstance();
    }

    // Use ChatMessage.newBuilder() to construct.
    private ChatMessage(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        // The builder's unknown bytes are taken here; buildPartial then fills in every field value
        // and the presence bits.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the shared default instance below; its fields stay at Java defaults until the
     * static block runs initFields, which gives msgData_ the empty ByteString instead of null.
     */
    private ChatMessage(boolean noInit) {
        this.unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * Single shared instance with no field present; both default-instance getters return it.
     */
    private static final ChatMessage defaultInstance = new ChatMessage(true);

    static {
        defaultInstance.initFields();
    }

    public static ChatMessage getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * parsePartialFrom builds through the stream constructor without checking required fields;
     * AbstractParser's parseFrom variants call it and then reject results whose isInitialized is
     * false.
     */
    public static com.google.protobuf.Parser<ChatMessage> PARSER = new com.google.protobuf.AbstractParser<ChatMessage>() {
        @Override
        public ChatMessage parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return new ChatMessage(input, extensionRegistry);
        }
    };

    @Override
    public com.google.protobuf.Parser<ChatMessage> getParserForType() {
        return PARSER;
    }

    /**
     * Raw encoded bytes of fields this class does not know; writeTo writes them back unchanged
     * after the known fields, and getSerializedSize counts them.
     */
    private final com.google.protobuf.ByteString unknownFields;

    // Reads the message field by field; unrecognised tags are kept as unknown fields.
    private ChatMessage(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // Resets every field first so that a bytes field never seen in the input stays
        // ByteString.EMPTY instead of null.
        initFields();
        // Unknown fields are re-encoded into this in-memory buffer as they are met.
        com.google.protobuf.ByteString.Output unknownFields = com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream unknownFieldsCodedOutput = com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                // Each tag is the field number shifted left three bits, ORed with the wire type: 8
                // is field 1 as a varint, 16 is field 2, and so on up to 56 for field 7, while 66
                // = 8 << 3 | 2 is field 8 as a length-delimited block. A tag of 0 means the input
                // has ended. Any other tag, including a known field number with a different wire
                // type, goes to the unknown bytes.
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    done = true;
                    break;

                default: {
                    // parseUnknownField copies the field into the buffer and returns false only at
                    // an end-group tag, which also ends this message.
                    if (!parseUnknownField(input, unknownFieldsCodedOutput,
                            extensionRegistry, tag)) {
                        done = true;
                    }
                    break;
                }
                case 8: {
                    // Each case sets its field's presence bit along with the value; a repeated tag
                    // overwrites the earlier value, so the last occurrence wins.
                    bitField0_ |= 0x00000001;
                    fromId_ = input.readInt32();
                    break;
                }
                case 16: {
                    bitField0_ |= 0x00000002;
                    toId_ = input.readInt32();
                    break;
                }
                case 24: {
                    bitField0_ |= 0x00000004;
                    msgId_ = input.readInt32();
                    break;
                }
                case 32: {
                    bitField0_ |= 0x00000008;
                    msgType_ = input.readInt32();
                    break;
                }
                case 40: {
                    bitField0_ |= 0x00000010;
                    createTime_ = input.readInt32();
                    break;
                }
                case 48: {
                    bitField0_ |= 0x00000020;
                    fromIdentity_ = input.readInt32();
                    break;
                }
                case 56: {
                    bitField0_ |= 0x00000040;
                    toIdentity_ = input.readInt32();
                    break;
                }
                case 66: {
                    bitField0_ |= 0x00000080;
                    msgData_ = input.readBytes();
                    break;
                }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly filled message is attached so that Builder.mergeFrom can still merge what
            // was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O failures are wrapped so callers only ever see
            // InvalidProtocolBufferException.
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            try {
                // Runs on every exit, so the final unknownFields is assigned even when parsing
                // fails; a flush error is dropped, and whatever bytes reached the buffer are kept.
                unknownFieldsCodedOutput.flush();
            } catch (java.io.IOException e) {
            } finally {
                this.unknownFields = unknownFields.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    /**
     * Each has method tests one presence bit: 0x01 fromId, 0x02 toId, 0x04 msgId, 0x08 msgType,
     * 0x10 createTime, 0x20 fromIdentity, 0x40 toIdentity, 0x80 msgData.
     */
    public boolean hasCreateTime() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public boolean hasFromId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public boolean hasFromIdentity() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    public boolean hasMsgData() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
    }

    public boolean hasMsgId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public boolean hasMsgType() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public boolean hasToIdentity() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }

    public boolean hasToId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * A clear bit means writeTo and getSerializedSize skip that field and isInitialized returns
     * false.
     */
    private int bitField0_;

    public static Builder newBuilder() {
        return Builder.create();
    }

    /**
     * Starts a builder holding prototype's present fields and unknown bytes; passing the default
     * instance gives an empty builder.
     */
    public static Builder newBuilder(ChatMessage prototype) {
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
     * Mutable counterpart of ChatMessage with its own copies of the eight values and presence
     * bits; each setter sets both, and each buildPartial call returns a new message.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder
            implements MessageParser {
        @Override
        public final boolean isInitialized() {
            // Builds a throwaway message on every call just to run the required-field check.
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            // Throws ClassCastException if other is not a ChatMessage.
            return mergeMessage((ChatMessage) other);
        }

        @Override
        public ChatMessage getDefaultInstanceForType() {
            return ChatMessage.getDefaultInstance();
        }

        private int bitField0_;
        private int fromId_;
        private int toId_;
        private int msgId_;
        private int msgType_;
        private int createTime_;
        private int fromIdentity_;
        private int toIdentity_;
        private com.google.protobuf.ByteString msgData_ = com.google.protobuf.ByteString.EMPTY;

        private Builder() {
            initBuilder();
        }

        private static Builder create() {
            return new Builder();
        }

        @Override
        public Builder clone() {
            Builder builder = create();
            // Copies through a freshly built message, so the clone shares only the immutable
            // ByteString values with this builder.
            builder.mergeMessage(buildPartial());
            return builder;
        }

        @Override
        public ChatMessage build() {
            // Unlike buildPartial, this rejects a message that is missing any of the eight
            // required fields.
            ChatMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ChatMessage buildPartial() {
            ChatMessage result = new ChatMessage(this);
            // Values are copied whether or not they were set, but only set bits go into the
            // result; unset values are still the builder's zero or empty defaults. Example: after
            // setFromId(5) and setMsgData(x), toBitField0 is 0x01 | 0x80 = 0x81.
            int fromBitField0 = bitField0_;
            int toBitField0 = 0;
            if (((fromBitField0 & 0x00000001) == 0x00000001)) {
                toBitField0 |= 0x00000001;
            }
            result.fromId_ = fromId_;
            if (((fromBitField0 & 0x00000002) == 0x00000002)) {
                toBitField0 |= 0x00000002;
            }
            result.toId_ = toId_;
            if (((fromBitField0 & 0x00000004) == 0x00000004)) {
                toBitField0 |= 0x00000004;
            }
            result.msgId_ = msgId_;
            if (((fromBitField0 & 0x00000008) == 0x00000008)) {
                toBitField0 |= 0x00000008;
            }
            result.msgType_ = msgType_;
            if (((fromBitField0 & 0x00000010) == 0x00000010)) {
                toBitField0 |= 0x00000010;
            }
            result.createTime_ = createTime_;
            if (((fromBitField0 & 0x00000020) == 0x00000020)) {
                toBitField0 |= 0x00000020;
            }
            result.fromIdentity_ = fromIdentity_;
            if (((fromBitField0 & 0x00000040) == 0x00000040)) {
                toBitField0 |= 0x00000040;
            }
            result.toIdentity_ = toIdentity_;
            if (((fromBitField0 & 0x00000080) == 0x00000080)) {
                toBitField0 |= 0x00000080;
            }
            result.msgData_ = msgData_;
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

        public Builder mergeMessage(ChatMessage other) {
            // This is an identity check only; an empty message that is a separate object still
            // goes through the copies below, which then add nothing but its unknown bytes.
            if (other == ChatMessage.getDefaultInstance()) {
                return this;
            }
            // Only fields present in other overwrite this builder; fields absent in other keep
            // their current values.
            if (other.hasFromId()) {
                setFromId(other.getFromId());
            }
            if (other.hasToId()) {
                setToId(other.getToId());
            }
            if (other.hasMsgId()) {
                setMsgId(other.getMsgId());
            }
            if (other.hasMsgType()) {
                setMsgType(other.getMsgType());
            }
            if (other.hasCreateTime()) {
                setCreateTime(other.getCreateTime());
            }
            if (other.hasFromIdentity()) {
                setFromIdentity(other.getFromIdentity());
            }
            if (other.hasToIdentity()) {
                setToIdentity(other.getToIdentity());
            }
            if (other.hasMsgData()) {
                setMsgData(other.getMsgData());
            }
            // Unknown bytes are appended, not replaced, so merging the same message twice
            // duplicates them.
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            ChatMessage parsedMessage = null;
            try {
                // Parses into a new message first and then merges it field by field, so values
                // already in the builder survive unless the input sets them.
                parsedMessage = ChatMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // keep whatever was read before the failure
                parsedMessage = (ChatMessage) e.getUnfinishedMessage();
                // The exception still propagates, but the finally block has already merged the
                // partly read fields, so this builder is left changed.
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeMessage(parsedMessage);
                }
            }
            return this;
        }

        public Builder setFromId(int value) {
            bitField0_ |= 0x00000001;
            fromId_ = value;
            return this;
        }

        public Builder setToId(int value) {
            bitField0_ |= 0x00000002;
            toId_ = value;
            return this;
        }

        public Builder setMsgId(int value) {
            bitField0_ |= 0x00000004;
            msgId_ = value;
            return this;
        }

        public Builder setMsgType(int value) {
            bitField0_ |= 0x00000008;
            msgType_ = value;
            return this;
        }

        public Builder setCreateTime(int value) {
            bitField0_ |= 0x00000010;
            createTime_ = value;
            return this;
        }

        public Builder setFromIdentity(int value) {
            bitField0_ |= 0x00000020;
            fromIdentity_ = value;
            return this;
        }

        public Builder setToIdentity(int value) {
            bitField0_ |= 0x00000040;
            toIdentity_ = value;
            return this;
        }

        public Builder setMsgData(com.google.protobuf.ByteString value) {
            // Null is rejected here, so a set msgData always has a ByteString to encode.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            msgData_ = value;
            return this;
        }

        private void initBuilder() {
        }
    }

    /**
     * Puts every field at its proto default: zero for the ints and the empty ByteString for
     * msgData.
     */
    private void initFields() {
        fromId_ = 0;
        toId_ = 0;
        msgId_ = 0;
        msgType_ = 0;
        createTime_ = 0;
        fromIdentity_ = 0;
        toIdentity_ = 0;
        msgData_ = com.google.protobuf.ByteString.EMPTY;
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

        // All eight fields are required; the first missing one ends the check with false.
        if (!hasFromId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasToId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasMsgId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasMsgType()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasCreateTime()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasFromIdentity()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasToIdentity()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasMsgData()) {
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
        // Fields are written in field-number order, each only if its presence bit is set, followed
        // by the raw unknown bytes.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, fromId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, toId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, msgId_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeInt32(4, msgType_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeInt32(5, createTime_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeInt32(6, fromIdentity_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            output.writeInt32(7, toIdentity_);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            output.writeBytes(8, msgData_);
        }
        output.writeRawBytes(unknownFields);
    }

    /**
     * -1 means not yet computed; the cache is never cleared, so it relies on the fields staying
     * fixed once the message is built.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // computeInt32Size counts a one-byte tag plus the varint, and a negative value always
        // takes a 10-byte varint. Example: fromId 150 costs 1 + 2 = 3 bytes.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, fromId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, toId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, msgId_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, msgType_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += com.google.protobuf.CodedOutputStream.computeInt32Size(5, createTime_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += com.google.protobuf.CodedOutputStream.computeInt32Size(6, fromIdentity_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += com.google.protobuf.CodedOutputStream.computeInt32Size(7, toIdentity_);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            // The bytes field costs its tag, a length varint and the data: a 3-byte msgData costs
            // 1 + 1 + 3 = 5.
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(8, msgData_);
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected Object writeReplace()
            throws ObjectStreamException {
        // Java serialization writes the superclass's replacement object in place of this instance.
        return super.writeReplace();
    }

    /**
     * Each getter returns the stored value even when the matching has method is false; in that
     * case the value is 0, or the empty ByteString for msgData.
     */
    private int fromId_;

    public int getFromId() {
        return fromId_;
    }

    private int toId_;

    public int getToId() {
        return toId_;
    }

    private int msgId_;

    public int getMsgId() {
        return msgId_;
    }

    private int msgType_;

    public int getMsgType() {
        return msgType_;
    }

    private int createTime_;

    public int getCreateTime() {
        return createTime_;
    }

    private int fromIdentity_;

    public int getFromIdentity() {
        return fromIdentity_;
    }

    private int toIdentity_;

    public int getToIdentity() {
        return toIdentity_;
    }

    private com.google.protobuf.ByteString msgData_;

    public com.google.protobuf.ByteString getMsgData() {
        return msgData_;
    }
}
