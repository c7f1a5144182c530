/*
 * Holds an immutable protobuf-lite record with three required int32 fields and one required
 * SessionType enum field, and keeps any unrecognized wire data as raw bytes. PARSER decodes
 * through the stream constructor, which moves enum numbers with no SessionType constant into the
 * unknown bytes instead of the field. writeTo emits the fields whose presence bit is set, then the
 * unknown bytes. SessionInfoBuilder collects values and presence bits; buildPartial copies them
 * into a message, and build also rejects any message that lacks one of the four fields.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * 会话信息
 */
public final class SessionInfo extends com.google.protobuf.GeneratedMessageLite
        implements ConsultMessageMarker3 {
    @Override
    public SessionInfo getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    /**
     * Decoding entry point. AbstractParser builds its parseFrom variants on parsePartialFrom,
     * which skips the required-field check.
     */
    public static com.google.protobuf.Parser<SessionInfo> PARSER = new com.google.protobuf.AbstractParser<SessionInfo>() {
        @Override
        public SessionInfo parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return new SessionInfo(input, extensionRegistry);
        }
    };
    // Use SessionInfo.newBuilder() to construct.
    private SessionInfo(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private SessionInfo(boolean noInit) {
        this.unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * No presence bit is set on this instance, so every has* returns false.
     */
    private static final SessionInfo defaultInstance;

    static {
        defaultInstance = new SessionInfo(true);
        defaultInstance.initFields();
    }

    private final com.google.protobuf.ByteString unknownFields;

    /**
     * Reads tags until end of input (tag 0) or an end-group tag. Tags 8, 16 and 24 are varint
     * fields 1 to 3, and tag 32 is field 4, the enum, also a varint ((4 << 3) | 0). A field
     * repeated on the wire overwrites its earlier value.
     */
    private SessionInfo(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        initFields();
        // Collects the unrecognized fields and enum numbers so that writeTo can emit them again.
        com.google.protobuf.ByteString.Output unknownFields =
                com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream output =
                com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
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
                        sessionId = input.readInt32();
                        break;
                    }
                    case 24: {
                        bitField0 |= 0x00000004;
                        msgId = input.readInt32();
                        break;
                    }
                    case 32: {
                        // readEnum returns the raw number, and forNumber maps it to a constant. A
                        // null result is treated as a number with no SessionType constant.
                        int rawValue = input.readEnum();
                        SessionType value = SessionType.forNumber(rawValue);
                        if (value == null) {
                            // unknown enum value: keep tag and raw value as unknown field data
                            output.writeRawVarint32(tag);
                            output.writeRawVarint32(rawValue);
                        } else {
                            // The presence bit is set only for a known constant. A message whose
                            // only sessionType was unrecognized therefore fails isInitialized,
                            // even though the value is still in its unknown bytes.
                            bitField0 |= 0x00000008;
                            sessionType = value;
                        }
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaching the partial message lets mergeFromStream keep the fields that were read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on every path, so unknownFields is always set and holds the unknown bytes read
            // so far.
            try {
                output.flush();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFields.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    public static SessionInfo getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * sessionType defaults to SESSION_TYPE_SINGLE with its bit clear, so getSessionType never
     * returns null but an unset value is not written.
     */
    private void initFields() {
        userId = 0;
        sessionId = 0;
        msgId = 0;
        sessionType = SessionType.SESSION_TYPE_SINGLE;
    }

    /**
     * Presence bits: 0x01 userId, 0x02 sessionId, 0x04 msgId, 0x08 sessionType.
     */
    private int bitField0;
    private int userId;

    private int sessionId;

    private int msgId;

    private SessionType sessionType;

    public int getMsgId() {
        return msgId;
    }
    public static SessionInfoBuilder newBuilder() {
        return SessionInfoBuilder.create();
    }

    public static SessionInfo parseFrom(com.google.protobuf.CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public boolean hasMsgId() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }

    public boolean hasSessionId() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    public boolean hasSessionType() {
        return ((bitField0 & 0x00000008) == 0x00000008);
    }

    public com.google.protobuf.Parser<SessionInfo> getParserForType() {
        return PARSER;
    }

    /**
     * -1 means not computed yet. The value stays valid because fields are assigned only during
     * construction or in buildPartial.
     */
    private int memoizedSerializedSize = -1;

    /**
     * computeEnumSize sizes getNumber() like an int32 varint, so a non-negative number below 128
     * costs one byte plus a one-byte tag. Example: userId = 300 takes a 2-byte varint plus a
     * 1-byte tag, so 3 bytes.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(1, userId);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(2, sessionId);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(3, msgId);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(4, sessionType.getNumber());
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    public boolean hasUserId() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    /**
     * -1 means not yet checked, 0 means missing a required field, and 1 means complete.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * All four fields are required. Example: a message decoded from bytes that held an
     * unrecognized enum number has no sessionType bit, so the check stops there and caches 0.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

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
        if (!hasSessionType()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // Fills the size cache before any bytes are written.
        getSerializedSize();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, userId);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, sessionId);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, msgId);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            output.writeEnum(4, sessionType.getNumber());
        }
        // Unknown bytes, including any unrecognized enum numbers, are written after the known
        // fields. Re-encoding can therefore place them in a different position than in the input.
        output.writeRawBytes(unknownFields);
    }

    private static final long serialVersionUID = 0L;

    public int getSessionId() {
        return sessionId;
    }

    public SessionType getSessionType() {
        return sessionType;
    }

    public int getUserId() {
        return userId;
    }

    public SessionInfoBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies every present field and all unknown bytes from prototype into a new builder.
     */
    public static SessionInfoBuilder newBuilderFrom(SessionInfo prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public SessionInfoBuilder toBuilder() {
        return newBuilderFrom(this);
    }

    /**
     * 会话信息构建器
     */
    public static final class SessionInfoBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder
            implements ConsultMessageMarker3 {
        /**
         * Builds a throwaway message on every call to check the required fields.
         */
        @Override
        public final boolean isInitialized() {
            return buildPartial().isInitialized();
        }

        @Override
        public SessionInfoBuilder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            return mergeFrom((SessionInfo) other);
        }

        @Override
        public SessionInfo getDefaultInstanceForType() {
            return SessionInfo.getDefaultInstance();
        }

        // Construct using SessionInfo.newBuilder()
        private SessionInfoBuilder() {
            maybeForceBuilderInitialization();
        }

        private int bitField0;

        private int userId;

        private int sessionId;

        private int msgId;

        /**
         * Starts at the same default as the message, so an unset sessionType still builds to a
         * non-null value.
         */
        private SessionType sessionType = SessionType.SESSION_TYPE_SINGLE;

        private void maybeForceBuilderInitialization() {
        }

        private static SessionInfoBuilder create() {
            return new SessionInfoBuilder();
        }



        public SessionInfoBuilder setUserId(int value) {
            bitField0 |= 0x00000001;
            userId = value;

            return this;
        }

        // builds the message without checking required fields
        @Override
        public SessionInfo buildPartial() {
            // Values are copied whether or not their bit is set. An unset field therefore carries
            // the builder's current value with its bit clear, and the builder stays usable after
            // building.
            SessionInfo result = new SessionInfo(this);
            int from_bitField0_ = bitField0;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.userId = userId;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.sessionId = sessionId;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.msgId = msgId;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.sessionType = sessionType;
            result.bitField0 = to_bitField0_;
            return result;
        }

        public com.google.protobuf.AbstractMessageLite.Builder mergeFrom
                (com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }

        public SessionInfoBuilder setSessionId(int value) {
            bitField0 |= 0x00000002;
            sessionId = value;

            return this;
        }
        /**
         * Checks presence, not value: a userId set to 0 passes, but one that was never set fails.
         */
        public SessionInfo build() {
            SessionInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Goes through buildPartial so the copy keeps the presence bits and the unknown bytes.
         */
        public SessionInfoBuilder clone() {
            return create().mergeFrom(buildPartial());
        }

        public com.google.protobuf.MessageLite.Builder a
                (com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }

        /**
         * Only fields present in other overwrite this builder. Merging the default instance
         * changes nothing, so it returns early. Unknown bytes are appended to the existing ones.
         */
        public SessionInfoBuilder mergeFrom(SessionInfo other) {
            if (other == SessionInfo.getDefaultInstance()) return this;
            if (other.hasUserId()) {
                setUserId(other.getUserId());
            }
            if (other.hasSessionId()) {
                setSessionId(other.getSessionId());
            }
            if (other.hasMsgId()) {
                setMsgId(other.getMsgId());
            }
            if (other.hasSessionType()) {
                setSessionType(other.getSessionType());
            }
            this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
            return this;
        }

        /**
         * On a parse error, the fields read before the failure are merged and the error is
         * rethrown, so the builder can hold a partial record after an exception.
         */
        public SessionInfoBuilder mergeFromStream(com.google.protobuf.CodedInputStream input,
                                                  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            SessionInfo parsedMessage = null;
            try {
                parsedMessage = SessionInfo.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                parsedMessage = (SessionInfo) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public SessionInfoBuilder setMsgId(int value) {
            bitField0 |= 0x00000004;
            msgId = value;

            return this;
        }

        /**
         * Null is rejected, so sessionType is never null on a built message.
         */
        public SessionInfoBuilder setSessionType(SessionType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000008;
            sessionType = value;

            return this;
        }

    }
}
