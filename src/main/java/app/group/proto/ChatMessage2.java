/*
 * Defines an immutable protocol-buffers lite message with four int32 fields (numbers 1 to 4) and
 * one bytes field (number 5), plus a mutable Builder that assembles it. Data enters in one of two
 * ways: through the Builder setters and buildPartial, or through the stream-reading constructor
 * behind the static parser. Both record which fields were present in a bit mask, one bit per field
 * from 0x1 to 0x10. getSerializedSize and writeTo emit only the fields whose bits are set,
 * followed by any unrecognised bytes kept from parsing. isInitialized, and therefore build, accept
 * a message only when all five bits are set.
 */
package app.group.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class ChatMessage2 extends
        GeneratedMessageLite implements
        ContactOrBuilder {
    @Override
    public ChatMessage2 getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    private static final long serialVersionUID = 0L;

    /**
     * Used only for the shared default instance. It leaves every field unassigned, so initFields
     * must run right after it or msgData_ stays null.
     */
    private ChatMessage2(boolean noInit) {
        this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Takes only the unknown bytes from the builder; field values and the presence mask are
     * assigned by Builder.buildPartial after this returns.
     */
    private ChatMessage2(
            GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    public static ChatMessage2 getDefaultInstance() {
        return defaultInstance;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    /**
     * Each call builds a fresh message through the stream constructor; on a parse error the
     * exception carries the partly read message.
     */
    public static Parser<ChatMessage2> parser = new AbstractParser<ChatMessage2>() {
        @Override
        public ChatMessage2 parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ChatMessage2(input, extensionRegistry);
        }
    };
    private static final ChatMessage2 defaultInstance;

    static {
        // The default instance has no presence bits set, so every field reads as absent and
        // isInitialized returns false for it. Builder.mergeFrom recognises it by identity and
        // skips it.
        defaultInstance = new ChatMessage2(true);
        defaultInstance.initFields();
    }

    /**
     * Already-encoded bytes of fields this class does not recognise, kept so writeTo can emit them
     * again.
     */
    private final ByteString unknownFields;
    /**
     * Presence mask: 0x1 msgId, 0x2 fromSessionId, 0x4 createTime, 0x8 msgType, 0x10 msgData. When
     * a bit is clear, the matching getter returns the default value.
     */
    private int bitField0_;
    private int msgId_;
    private int fromSessionId_;
    private int createTime_;
    private int msgType_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize; -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;
    private ByteString msgData_;
    /**
     * Sets proto default values without touching bitField0_, so every field still reads as absent
     * afterwards.
     */
    private void initFields() {
        msgId_ = 0;
        fromSessionId_ = 0;
        createTime_ = 0;
        msgType_ = 0;
        msgData_ = ByteString.EMPTY;
    }

    /**
     * Copies only the fields whose presence bits are set, plus the unknown bytes, into a fresh
     * builder.
     */
    public static Builder builderFrom(
            ChatMessage2 prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        return builderFrom(this);
    }

    public boolean hasMsgId() {
        return ((bitField0_ & 1) == 1);
    }

    public int getMsgId() {
        return msgId_;
    }

    public int getFromSessionId() {
        return fromSessionId_;
    }

    public boolean hasFromSessionId() {
        return ((bitField0_ & 2) == 2);
    }

    public int getCreateTime() {
        return createTime_;
    }

    public boolean hasCreateTime() {
        return ((bitField0_ & 4) == 4);
    }

    public int getMsgType() {
        return msgType_;
    }

    public boolean hasMsgType() {
        return ((bitField0_ & 8) == 8);
    }

    public ByteString getMsgData() {
        return msgData_;
    }

    public boolean hasMsgData() {
        return ((bitField0_ & 0x10) == 16);
    }

    @Override
    public Parser<ChatMessage2>
    getParserForType() {
        return parser;
    }

    private ChatMessage2(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults come first, so fields absent from the input keep 0 or empty values.
        initFields();
        // Skipped fields are re-encoded into this buffer as they are met; the finally block turns
        // it into unknownFields.
        ByteString.Output unknownFieldsBuilder =
                ByteString.newOutput();
        CodedOutputStream output = CodedOutputStream.newInstance(
                unknownFieldsBuilder);
        try {
            boolean done = false;
            while (!done) {
                // A tag is fieldNumber << 3 | wireType, and readTag returns 0 at end of input. For
                // example, field 1 as a varint gives 1<<3|0 = 8, and field 5 as length-delimited
                // gives 5<<3|2 = 42. A field sent with another wire type, such as tag 10 for field
                // 1, falls to default and is kept as unknown without setting bit 0x1.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Copies the field into output; a false return ends the loop.
                        if (!parseUnknownField(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        // If a field repeats in the input, the later value overwrites the earlier
                        // one while the bit stays set.
                        bitField0_ |= 1;
                        msgId_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 2;
                        fromSessionId_ = input.readInt32();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 4;
                        createTime_ = input.readInt32();
                        break;
                    }
                    case 32: {
                        bitField0_ |= 8;
                        msgType_ = input.readInt32();
                        break;
                    }
                    case 42: {
                        bitField0_ |= 0x10;
                        msgData_ = input.readBytes();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets Builder.mergeFrom keep the fields read
            // before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            try {
                output.flush();
            } catch (IOException e) {
            } finally {
                // Runs on success and on failure alike, so unknownFields is assigned before any
                // exception leaves the constructor.
                this.unknownFields = unknownFieldsBuilder.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // All five fields are required; the first missing one caches false.
        if (!hasMsgId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasFromSessionId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasCreateTime()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasMsgType()) {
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
    public int getSerializedSize() {
        // For example, msgId_ = 150 with only bit 0x1 set costs one tag byte plus a two-byte
        // varint, a size of 3. A negative int32 takes ten varint bytes.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x1) == 0x1)) {
            size += CodedOutputStream.computeInt32Size(1, msgId_);
        }
        if (((bitField0_ & 0x2) == 0x2)) {
            size += CodedOutputStream.computeInt32Size(2, fromSessionId_);
        }
        if (((bitField0_ & 0x4) == 0x4)) {
            size += CodedOutputStream.computeInt32Size(3, createTime_);
        }
        if (((bitField0_ & 0x8) == 0x8)) {
            size += CodedOutputStream.computeInt32Size(4, msgType_);
        }
        if (((bitField0_ & 0x10) == 0x10)) {
            size += CodedOutputStream.computeBytesSize(5, msgData_);
        }
        // Unknown bytes were stored already encoded, so their raw length is added as is.
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the size cache before writing, so later getSerializedSize calls reuse it.
        getSerializedSize();
        // Known fields go out in field-number order and the unknown bytes go last, wherever they
        // appeared in the parsed input.
        if (((bitField0_ & 0x1) == 0x1)) {
            output.writeInt32(1, msgId_);
        }
        if (((bitField0_ & 0x2) == 0x2)) {
            output.writeInt32(2, fromSessionId_);
        }
        if (((bitField0_ & 0x4) == 0x4)) {
            output.writeInt32(3, createTime_);
        }
        if (((bitField0_ & 0x8) == 0x8)) {
            output.writeInt32(4, msgType_);
        }
        if (((bitField0_ & 0x10) == 0x10)) {
            output.writeBytes(5, msgData_);
        }
        output.writeRawBytes(unknownFields);
    }

    /**
     * Mutable counterpart whose bitField uses the same bit layout as the message's bitField0_.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder
            implements ContactOrBuilder {
        @Override
        public final boolean isInitialized() {
            // Builds a throwaway partial message on each call just to run the check.
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            // Casts, so passing a different message type throws ClassCastException.
            return mergeFrom((ChatMessage2) other);
        }

        @Override
        public ChatMessage2 getDefaultInstanceForType() {
            return ChatMessage2.getDefaultInstance();
        }

        private int bitField;
        private int msgId;
        private int fromSessionId;
        private int createTime;
        private int msgType;
        private ByteString msgData = ByteString.EMPTY;
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private static Builder create() {
            return new Builder();
        }

        @Override
        public ChatMessage2 build() {
            // build rejects a message missing any of the five fields, whereas buildPartial returns
            // it anyway.
            ChatMessage2 result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder
                        .newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ChatMessage2 buildPartial() {
            // Every value is copied even when unset, but only set bits carry over, so unset fields
            // read as absent with their default values.
            ChatMessage2 result = new ChatMessage2(this);
            int from_bitField = bitField;
            int to_bitField0_ = 0;
            if (((from_bitField & 0x1) == 0x1)) {
                to_bitField0_ |= 0x1;
            }
            result.msgId_ = msgId;
            if (((from_bitField & 0x2) == 0x2)) {
                to_bitField0_ |= 0x2;
            }
            result.fromSessionId_ = fromSessionId;
            if (((from_bitField & 0x4) == 0x4)) {
                to_bitField0_ |= 0x4;
            }
            result.createTime_ = createTime;
            if (((from_bitField & 0x8) == 0x8)) {
                to_bitField0_ |= 0x8;
            }
            result.msgType_ = msgType;
            if (((from_bitField & 0x10) == 0x10)) {
                to_bitField0_ |= 0x10;
            }
            result.msgData_ = msgData;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        @Override
        public Builder clone() {
            // Round-trips through a partial message, so the copy gets the same set values and
            // unknown bytes.
            return create().mergeFrom(
                    buildPartial());
        }

        private void maybeForceBuilderInitialization() {
        }

        public Builder mergeFrom(ChatMessage2 other) {
            // Identity check: the shared default has nothing set, so merging it would change
            // nothing.
            if (other == ChatMessage2.getDefaultInstance()) return this;
            // Only present fields overwrite this builder's values; absent ones leave them
            // untouched.
            if (other.hasMsgId()) {
                setMsgId(other.getMsgId());
            }
            if (other.hasFromSessionId()) {
                setFromSessionId(other.getFromSessionId());
            }
            if (other.hasCreateTime()) {
                setCreateTime(other.getCreateTime());
            }
            if (other.hasMsgType()) {
                setMsgType(other.getMsgType());
            }
            if (other.hasMsgData()) {
                setMsgData(other.getMsgData());
            }
            // Unknown bytes accumulate, with the other message's bytes appended after this
            // builder's own.
            this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
            return this;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // On a parse error, the partly read message is merged before the exception is
            // rethrown, so the builder keeps every field read up to the failure.
            ChatMessage2 parsedMessage = null;
            try {
                parsedMessage = ChatMessage2.parser.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ChatMessage2) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public Builder setMsgId(int value) {
            this.bitField |= 0x1;
            this.msgId = value;
            return this;
        }

        public Builder setFromSessionId(int value) {
            this.bitField |= 0x2;
            this.fromSessionId = value;
            return this;
        }

        public Builder setCreateTime(int value) {
            this.bitField |= 0x4;
            this.createTime = value;
            return this;
        }

        public Builder setMsgType(int value) {
            this.bitField |= 0x8;
            this.msgType = value;
            return this;
        }

        public Builder setMsgData(ByteString value) {
            // Rejects null before touching bitField, leaving the builder unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField |= 0x10;
            this.msgData = value;
            return this;
        }
    }
}
