/*
 * Carries a message of seven int32 fields and one bytes field through the protocol buffers lite
 * runtime, parsed from and serialized to its wire format. The static parser drives the stream
 * constructor, which stores values, marks each field's presence as a bit in bitField0_, and keeps
 * unrecognised tags as raw bytes. writeTo and getSerializedSize emit and count only fields whose
 * bit is set, followed by those raw bytes. The nested Builder gathers values through setters, and
 * buildPartial copies them into a new instance. build also insists on userId, sessionId, msgId,
 * createTime, sessionType and resultCode. One default instance with no field present is created
 * when the class loads.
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
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class SessionMessage extends GeneratedMessageLite implements GroupInfoOrBuilder2 {
    @Override
    public SessionMessage getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    // Use SessionMessage.newBuilder() to construct.
    private SessionMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
        // Unknown bytes accumulated in the builder, including those concatenated by mergeFrom,
        // move into the message here.
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Only the static block calls this; it yields the instance with no unknown bytes and no field
     * marked present.
     */
    private SessionMessage(boolean noInit) {
        this.unknownFields = ByteString.EMPTY;
    }

    private static final SessionMessage defaultInstance;

    public static SessionMessage getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Raw encoding of tags the parser skipped. They are written after the known fields and
     * included in the size, so re-serializing keeps them.
     */
    private final ByteString unknownFields;

    // Reads fields by tag; unrecognised fields are kept in unknownFields.
    private SessionMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults go in first so that any field missing from the input reads as 0, and uniqueKey_
        // as ByteString.EMPTY instead of null.
        initFields();
        ByteString.Output unknownFields = ByteString
                .newOutput();
        CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                // The tag packs the field number and wire type as number << 3 | type. A return of
                // 0 means the input is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Although default comes first, it still catches only tags that no case names.
                    // When parseUnknownField reports false, reading stops.
                    default: {
                        if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tags 8, 16, 24, 32, 48, 56 and 64 are fields 1 to 4 and 6 to 8 in varint
                    // form (e.g. 7 << 3 = 56 for sessionType). A field seen twice keeps its later
                    // value.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        userId_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        sessionId_ = input.readInt32();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        msgId_ = input.readInt32();
                        break;
                    }
                    case 32: {
                        bitField0_ |= 0x00000008;
                        createTime_ = input.readInt32();
                        break;
                    }
                    // 42 = 5 << 3 | 2, field 5 as length-delimited bytes. Field 5 arriving with a
                    // different wire type falls to default and is stored as unknown bytes.
                    case 42: {
                        bitField0_ |= 0x00000010;
                        uniqueKey_ = input.readBytes();
                        break;
                    }
                    case 48: {
                        bitField0_ |= 0x00000020;
                        senderId_ = input.readInt32();
                        break;
                    }
                    case 56: {
                        bitField0_ |= 0x00000040;
                        sessionType_ = input.readInt32();
                        break;
                    }
                    case 64: {
                        bitField0_ |= 0x00000080;
                        resultCode_ = input.readInt32();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partial message travels with the exception, so Builder.mergeFrom can keep what
            // was read so far.
            throw e
                    .setUnfinishedMessage(this);
        } catch (IOException e) {
            // Non-protocol I/O failures become InvalidProtocolBufferException, the one type the
            // constructor throws, and keep the partial message.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Also runs when parsing fails, so the unfinished message carried by the exception has
            // its unknown bytes assigned. A flush failure keeps what was already buffered.
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
                // ignored
            } finally {
                this.unknownFields = unknownFields.toByteString();
            }
            makeExtensionsImmutable();
        }
    }
    public static Parser<SessionMessage> parser =
            new AbstractParser<SessionMessage>() {
                @Override
                public SessionMessage parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new SessionMessage(input, extensionRegistry);
                }
            };

    /**
     * Unlike parsePartialFrom, AbstractParser.parseFrom checks isInitialized, so input without any
     * of the six required fields throws instead of returning.
     */
    public static SessionMessage parseFrom(CodedInputStream input)
            throws IOException {
        return parser.parseFrom(input);
    }

    @Override
    public Parser<SessionMessage> getParserForType() {
        return parser;
    }

    /**
     * Bit masks: 0x01 userId, 0x02 sessionId, 0x04 msgId, 0x08 createTime, 0x10 uniqueKey, 0x20
     * senderId, 0x40 sessionType and 0x80 resultCode. Getters return the default when a bit is
     * clear, so only the has-methods show presence.
     */
    private int bitField0_;
    private int userId_;

    public boolean hasUserId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public int getUserId() {
        return userId_;
    }

    private int sessionId_;

    public boolean hasSessionId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public int getSessionId() {
        return sessionId_;
    }

    private int msgId_;

    public boolean hasMsgId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public int getMsgId() {
        return msgId_;
    }

    private int createTime_;

    public boolean hasCreateTime() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public int getCreateTime() {
        return createTime_;
    }

    private ByteString uniqueKey_;

    public boolean hasUniqueKey() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public ByteString getUniqueKey() {
        return uniqueKey_;
    }

    private int senderId_;

    public boolean hasSenderId() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    public int getSenderId() {
        return senderId_;
    }

    private int sessionType_;

    public boolean hasSessionType() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }

    public int getSessionType() {
        return sessionType_;
    }

    private int resultCode_;

    public boolean hasResultCode() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
    }

    public int getResultCode() {
        return resultCode_;
    }

    /**
     * The has-bits are untouched, so the defaults assigned here never count as present.
     */
    private void initFields() {
        userId_ = 0;
        sessionId_ = 0;
        msgId_ = 0;
        createTime_ = 0;
        uniqueKey_ = ByteString.EMPTY;
        senderId_ = 0;
        sessionType_ = 0;
        resultCode_ = 0;
    }
    /**
     * Cached result: -1 means unknown, 0 means a required field is missing, 1 means all required
     * fields are present.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;

        // uniqueKey and senderId are never checked, so those two are optional. For example, a
        // message lacking only sessionType passes four checks, fails the fifth and caches 0.
        if (!hasUserId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasSessionId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasMsgId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasCreateTime()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasSessionType()) {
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

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the size cache before writing; the number itself is not used in this method.
        getSerializedSize();
        // Fields go out in number order, 1 to 8, and only when their bit is set. A field with
        // value 0 that was never set is therefore omitted from the output.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, userId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, sessionId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, msgId_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeInt32(4, createTime_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeBytes(5, uniqueKey_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeInt32(6, senderId_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            output.writeInt32(7, sessionType_);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            output.writeInt32(8, resultCode_);
        }
        // Unknown fields are written verbatim after all known ones, already carrying their own
        // tags.
        output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        // Example: userId 1, sessionId 2, msgId 3, sessionType 1 and resultCode 0 take 2 bytes
        // each. createTime 1000 takes 3, since a value above 127 needs two varint bytes, giving
        // 13. A 16-byte uniqueKey adds a tag byte, a length byte and 16 payload bytes, giving 31.
        // A negative int32 needs 10 varint bytes plus its tag.
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(1, userId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt32Size(2, sessionId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeInt32Size(3, msgId_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeInt32Size(4, createTime_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeBytesSize(5, uniqueKey_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream
                    .computeInt32Size(6, senderId_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream
                    .computeInt32Size(7, sessionType_);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            size += CodedOutputStream
                    .computeInt32Size(8, resultCode_);
        }
        // Unknown fields add their raw length, because writeTo copies them unchanged.
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    /**
     * Java serialization writes the superclass's replacement object instead of this instance.
     */
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies every present field and the unknown bytes of prototype into a fresh builder.
     * toBuilder uses this, so changing the builder leaves prototype unchanged.
     */
    public static Builder newBuilder(SessionMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder implements GroupInfoOrBuilder2 {
        /**
         * Each call builds a whole partial message just to run the message's required-field check.
         */
        @Override
        public final boolean isInitialized() {
            return buildPartial().isInitialized();
        }

        /**
         * Casts without checking, so any other message type throws ClassCastException here.
         */
        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            return mergeFrom((SessionMessage) other);
        }

        @Override
        public SessionMessage getDefaultInstanceForType() {
            return SessionMessage.getDefaultInstance();
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        private static Builder create() {
            return new Builder();
        }

        /**
         * Copies through buildPartial, which has no required-field check, so even an incomplete
         * builder can be cloned.
         */
        @Override
        public Builder clone() {
            return create().mergeFrom(buildPartial());
        }

        /**
         * Throws UninitializedMessageException if any required field was never set. For example, a
         * builder with everything except createTime fails at that check.
         */
        @Override
        public SessionMessage build() {
            SessionMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        // Values are copied as they are; only the has-bits depend on what was set.
        @Override
        public SessionMessage buildPartial() {
            SessionMessage result = new SessionMessage(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.userId_ = userId_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.sessionId_ = sessionId_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.msgId_ = msgId_;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.createTime_ = createTime_;
            if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                to_bitField0_ |= 0x00000010;
            }
            result.uniqueKey_ = uniqueKey_;
            if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                to_bitField0_ |= 0x00000020;
            }
            result.senderId_ = senderId_;
            if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                to_bitField0_ |= 0x00000040;
            }
            result.sessionType_ = sessionType_;
            if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                to_bitField0_ |= 0x00000080;
            }
            result.resultCode_ = resultCode_;
            // to_bitField0_ is assembled bit by bit, so only the eight field bits can reach the
            // message.
            result.bitField0_ = to_bitField0_;
            return result;
        }

        /**
         * Both a_6 and a hand the stream to mergeFrom(CodedInputStream, ExtensionRegistryLite) and
         * return this builder typed as their declared return types.
         */
        public AbstractMessageLite.Builder a_6(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        public MessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        /**
         * Returning at once for the default instance is safe because it holds no present field and
         * no unknown bytes.
         */
        public Builder mergeFrom(SessionMessage other) {
            if (other == SessionMessage.getDefaultInstance())
                return this;
            // Present fields in other override this builder; absent ones leave it alone. For
            // example, msgId 4 here with msgId 9 and senderId 3 in other ends with msgId 9 and
            // senderId 3.
            if (other.hasUserId()) {
                setUserId(other.getUserId());
            }
            if (other.hasSessionId()) {
                setSessionId(other.getSessionId());
            }
            if (other.hasMsgId()) {
                setMsgId(other.getMsgId());
            }
            if (other.hasCreateTime()) {
                setCreateTime(other.getCreateTime());
            }
            if (other.hasUniqueKey()) {
                setUniqueKey(other.getUniqueKey());
            }
            if (other.hasSenderId()) {
                setSenderId(other.getSenderId());
            }
            if (other.hasSessionType()) {
                setSessionType(other.getSessionType());
            }
            if (other.hasResultCode()) {
                setResultCode(other.getResultCode());
            }
            // This builder's unknown bytes come first, then other's. Merging one message twice
            // therefore duplicates its unknown bytes.
            this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
            return this;
        }

        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // If parsing throws, the unfinished message from the exception is still merged in the
            // finally block before rethrowing, so fields read before the error stay in the
            // builder.
            SessionMessage parsedMessage = null;
            try {
                parsedMessage = parser.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (SessionMessage) e
                        .getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Same masks as the message. Bits are only ever ORed in, so a set field stays marked
         * present for the builder's life.
         */
        private int bitField0_;

        private int userId_ ;

        public Builder setUserId(int value) {
            bitField0_ |= 0x00000001;
            userId_ = value;

            return this;
        }

        private int sessionId_ ;

        public Builder setSessionId(int value) {
            bitField0_ |= 0x00000002;
            sessionId_ = value;

            return this;
        }

        private int msgId_ ;

        public Builder setMsgId(int value) {
            bitField0_ |= 0x00000004;
            msgId_ = value;

            return this;
        }

        private int createTime_ ;

        public Builder setCreateTime(int value) {
            bitField0_ |= 0x00000008;
            createTime_ = value;

            return this;
        }

        /**
         * Begins as ByteString.EMPTY, and setUniqueKey refuses null, so the field never holds
         * null.
         */
        private ByteString uniqueKey_ = ByteString.EMPTY;

        public Builder setUniqueKey(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            uniqueKey_ = value;

            return this;
        }

        private int senderId_ ;

        public Builder setSenderId(int value) {
            bitField0_ |= 0x00000020;
            senderId_ = value;

            return this;
        }

        private int sessionType_ ;

        public Builder setSessionType(int value) {
            bitField0_ |= 0x00000040;
            sessionType_ = value;
            return this;
        }

        private int resultCode_ ;

        public Builder setResultCode(int value) {
            bitField0_ |= 0x00000080;
            resultCode_ = value;

            return this;
        }

    }

    static {
        // Runs once when the class loads. getDefaultInstance, the identity check in mergeFrom and
        // Builder.getDefaultInstanceForType all return or compare against this single instance.
        defaultInstance = new SessionMessage(true);
        defaultInstance.initFields();
    }
}
