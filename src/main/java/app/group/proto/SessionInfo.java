package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * 会话信息
 */
public final class SessionInfo extends com.google.protobuf.n
        implements ConsultMessageMarker3 {
    public static com.google.protobuf.a0<SessionInfo> PARSER = new com.google.protobuf.c_2<SessionInfo>() {
        @Override
        public SessionInfo b(
                com.google.protobuf.f_2 input,
                com.google.protobuf.l extensionRegistry)
                throws com.google.protobuf.p {
            return new SessionInfo(input, extensionRegistry);
        }
    };
    // Use SessionInfo.newBuilder() to construct.
    private SessionInfo(com.google.protobuf.n.a_2 builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private SessionInfo(boolean noInit) {
        this.unknownFields = com.google.protobuf.e_2.a;
    }

    private static final SessionInfo defaultInstance;

    static {
        // The shared default instance has no has-bits set. Every has method is false for it and
        // isInitialized() fails.
        defaultInstance = new SessionInfo(true);
        defaultInstance.initFields();
    }

    private final com.google.protobuf.e_2 unknownFields;

    private SessionInfo(
            com.google.protobuf.f_2 input,
            com.google.protobuf.l extensionRegistry)
            throws com.google.protobuf.p {
        initFields();
        com.google.protobuf.e_2.d_2 unknownFields =
                com.google.protobuf.e_2.j();
        com.google.protobuf.g_2 output =
                com.google.protobuf.g_2.a(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.x();
                // Each tag is the field number shifted left three bits plus the wire type. Tags 8,
                // 16, 24 and 32 are fields 1 to 4 as varints, and tag 0 ends the input. If a field
                // appears twice, the later value wins.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Any other tag goes to a(). A false result stops the loop and leaves the rest
                    // of the input unread.
                    default: {
                        if (!a(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        bitField0 |= 0x00000001;
                        userId = input.y();
                        break;
                    }
                    case 16: {
                        bitField0 |= 0x00000002;
                        sessionId = input.y();
                        break;
                    }
                    case 24: {
                        bitField0 |= 0x00000004;
                        msgId = input.y();
                        break;
                    }
                    case 32: {
                        int rawValue = input.f();
                        SessionType value = SessionType.forNumber(rawValue);
                        // An unknown enum number leaves bit 0x08 clear. hasSessionType() then
                        // reports false and isInitialized() fails, even though field 4 was on the
                        // wire.
                        if (value == null) {
                            // unknown enum value: keep tag and raw value as unknown field data
                            output.f(tag);
                            output.f(rawValue);
                        } else {
                            bitField0 |= 0x00000008;
                            sessionType = value;
                        }
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.p e) {
            throw e.a(this);
        } catch (IOException e) {
            throw new com.google.protobuf.p(
                    e.getMessage()).a(this);
        } finally {
            try {
                output.b();
            } catch (IOException e) {
            } finally {
                // unknownFields is final, so it is assigned in the innermost finally. That sets it
                // on every path, including a failed parse and a failed flush.
                this.unknownFields = unknownFields.a();
            }
            makeExtensionsImmutable();
        }
    }

    public static SessionInfo getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Unset fields read as 0 and SESSION_TYPE_SINGLE, so the getters never return null. Use the
     * has methods to tell an unset field from a real zero.
     */
    private void initFields() {
        userId = 0;
        sessionId = 0;
        msgId = 0;
        sessionType = SessionType.SESSION_TYPE_SINGLE;
    }

    /**
     * Has-bits are 0x01 userId, 0x02 sessionId, 0x04 msgId and 0x08 sessionType. A set bit means
     * the field is present, even when its value equals the default.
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

    public static SessionInfo parseFrom(com.google.protobuf.f_2 input)
            throws IOException {
        return PARSER.a(input);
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

    public com.google.protobuf.a0<SessionInfo> getParserForType() {
        return PARSER;
    }

    /**
     * -1 means the size has not been computed yet. The first result is reused, so fields must not
     * change after size or writeTo has been called.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Only fields with their has-bit set add to the size. Unknown fields kept from parsing are
        // added last, so they survive a round trip.
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.g_2
                    .i(1, userId);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.g_2
                    .i(2, sessionId);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.g_2
                    .i(3, msgId);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            size += com.google.protobuf.g_2
                    .f(4, sessionType.getNumber());
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    public boolean hasUserId() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    /**
     * -1 means not checked, 0 means false and 1 means true. All four fields are required, and a
     * zero value passes as long as it was set.
     */
    private byte memoizedIsInitialized = -1;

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

    public void writeTo(com.google.protobuf.g_2 output)
            throws IOException {
        // This fills the size cache before output. Fields are written in field-number order, then
        // the preserved unknown fields.
        getSerializedSize();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.e(1, userId);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.e(2, sessionId);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.e(3, msgId);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            output.a(4, sessionType.getNumber());
        }
        output.b(unknownFields);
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
            com.google.protobuf.n.a_2
            implements ConsultMessageMarker3 {
        // Construct using SessionInfo.newBuilder()
        private SessionInfoBuilder() {
            maybeForceBuilderInitialization();
        }

        private int bitField0;

        private int userId;

        private int sessionId;

        private int msgId;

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
        public SessionInfo A() {
            // Values are copied unconditionally, but only the builder's set has-bits carry over.
            // Unset fields therefore read as defaults and report absent.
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

        public com.google.protobuf.b_2.a_2 a_6
                (com.google.protobuf.f_2 input,
                        com.google.protobuf.l extensionRegistry)
                throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }

        public SessionInfoBuilder setSessionId(int value) {
            bitField0 |= 0x00000002;
            sessionId = value;

            return this;
        }
        public SessionInfo build() {
            // This fails through b_2.a_2.a(result) when any required field is unset.
            SessionInfo result = A();
            if (!result.isInitialized()) {
                throw com.google.protobuf.b_2.a_2.a(result);
            }
            return result;
        }

        public SessionInfoBuilder clone() {
            // The copy goes through the unchecked build, so the clone gets only fields that have
            // has-bits, plus unknown fields.
            return create().mergeFrom(A());
        }

        public com.google.protobuf.w.a_2 a
                (com.google.protobuf.f_2 input,
                        com.google.protobuf.l extensionRegistry)
                throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }

        public SessionInfoBuilder mergeFrom(SessionInfo other) {
            // The default instance has no has-bits, so merging it would change nothing.
            if (other == SessionInfo.getDefaultInstance()) return this;
            // Only fields present in other overwrite this builder, and absent ones keep their
            // current values. Unknown fields of both messages are combined.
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
            this.a(this.getUnknownFields().b(other.unknownFields));
            return this;
        }

        public SessionInfoBuilder mergeFromStream(com.google.protobuf.f_2 input,
                                                  com.google.protobuf.l extensionRegistry)
                throws IOException {
            SessionInfo parsedMessage = null;
            // If parsing fails, the message taken from the exception is still merged in the
            // finally block before the exception propagates. Fields read before the error
            // therefore stay in the builder.
            try {
                parsedMessage = SessionInfo.PARSER.b(input, extensionRegistry);
            } catch (com.google.protobuf.p e) {
                parsedMessage = (SessionInfo) e.a();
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

        public SessionInfoBuilder setSessionType(SessionType value) {
            // Rejecting null keeps the builder from ever holding a null sessionType, which
            // getSessionType() would otherwise return.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000008;
            sessionType = value;

            return this;
        }

    }
}
