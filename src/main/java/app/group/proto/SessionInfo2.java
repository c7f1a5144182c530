package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * Session info: user id, group id, on-top flag and attached data.
 */
public  final class SessionInfo2 extends
        com.google.protobuf.n implements
        SessionInfoOrBuilder {
    // Use SessionInfo2.newBuilder() to construct.
    private SessionInfo2(com.google.protobuf.n.a_2 builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    private SessionInfo2(boolean noInit) { this.unknownFields = com.google.protobuf.e_2.a; }

    /**
     * Built with the no-init constructor, so fields get their defaults only in the static block
     * below. mergeFrom skips this exact instance by identity.
     */
    private static final SessionInfo2 defaultInstance = new SessionInfo2(true);
    static {
        defaultInstance.initFields();
    }
    public static SessionInfo2 getDefaultInstance() {
        return defaultInstance;
    }

    private final com.google.protobuf.e_2 unknownFields;
    /**
     * Reads fields until tag 0 or until a(...) returns false. A field seen twice keeps its last
     * value, and each field sets its presence bit as it arrives.
     */
    private SessionInfo2(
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
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Java matches cases by value, so this default, though placed first, still
                    // takes only tags not listed below.
                    default: {
                        if (!a(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag is field number << 3 | wire type: 8 = 1<<3|0, 16 = 2<<3|0, 24 = 3<<3|0,
                    // so fields 1 to 3 are varints.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        userId_ = input.y();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        groupId_ = input.y();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        ontop_ = input.y();
                        break;
                    }
                    // 162 = 20<<3|2, so field 20 is length-delimited.
                    case 162: {
                        bitField0_ |= 0x00000008;
                        attachData_ = input.d();
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.p e) {
            // Both catch paths pass this partly filled instance to a(...) on the exception before
            // it is thrown on.
            throw e.a(this);
        } catch (java.io.IOException e) {
            throw new com.google.protobuf.p(
                    e.getMessage()).a(this);
        } finally {
            // Runs on success and on failure alike, so unknownFields is assigned even when parsing
            // throws.
            try {
                output.b();
            } catch (java.io.IOException e) {
            } finally {
                this.unknownFields = unknownFields.a();
            }
            makeExtensionsImmutable();
        }
    }

    public static com.google.protobuf.a0<SessionInfo2> parser =
            new com.google.protobuf.c_2<SessionInfo2>() {
                @Override
                public SessionInfo2 b(
                        com.google.protobuf.f_2 input,
                        com.google.protobuf.l extensionRegistry)
                        throws com.google.protobuf.p {
                    return new SessionInfo2(input, extensionRegistry);
                }
            };

    @Override
    public com.google.protobuf.a0<SessionInfo2> getParserForType() {
        return parser;
    }

    /**
     * Presence bits: 0x1 userId, 0x2 groupId, 0x4 ontop, 0x8 attachData. A getter returns the
     * default value while its bit is clear.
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
    private com.google.protobuf.e_2 attachData_;
    public boolean hasAttachData() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public com.google.protobuf.e_2 getAttachData() {
        return attachData_;
    }

    private void initFields() {
        userId_ = 0;
        groupId_ = 0;
        ontop_ = 0;
        attachData_ = com.google.protobuf.e_2.a;
    }
    /**
     * -1 means not yet checked, 0 false, 1 true. The first answer is cached, so presence bits must
     * not change after the first call.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // userId, groupId and ontop are required. attachData is optional and not checked.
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
    public void writeTo(com.google.protobuf.g_2 output)
            throws java.io.IOException {
        // The return value is unused. The call only fills memoizedSerializedSize before writing.
        getSerializedSize();
        // Fields go out in field-number order 1, 2, 3, 20, followed by the unknown fields
        // unchanged.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.e(1, userId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.e(2, groupId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.e(3, ontop_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.a(20, attachData_);
        }
        output.b(unknownFields);
    }

    /**
     * -1 means not computed. After the first call the cached size is returned, which relies on
     * fields not changing afterwards.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.g_2
                    .i(1, userId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.g_2
                    .i(2, groupId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.g_2
                    .i(3, ontop_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += com.google.protobuf.g_2
                    .c(20, attachData_);
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() { return Builder.create(); }

    /**
     * Copies only the fields present in prototype, plus its unknown fields.
     */
    public static Builder newBuilder(SessionInfo2 prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() { return newBuilder(this); }

    public  static final class Builder extends
            com.google.protobuf.n.a_2
            implements SessionInfoOrBuilder {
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
            // Goes through A(), so cloning a builder with missing required fields does not throw.
            return create().mergeFrom(A());
        }

        @Override
        public SessionInfo2 build() {
            // Throws when userId, groupId or ontop was never set. A() returns the same message
            // unchecked.
            SessionInfo2 result = A();
            if (!result.isInitialized()) {
                throw com.google.protobuf.b_2.a_2.a(result);
            }
            return result;
        }

        @Override
        public SessionInfo2 A() {
            SessionInfo2 result = new SessionInfo2(this);
            // Values are copied unconditionally, and only the presence bits decide whether they
            // count. An unset field carries the builder default, 0 or e_2.a.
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
        public com.google.protobuf.b_2.a_2 a_6(
                com.google.protobuf.f_2 input,
                com.google.protobuf.l extensionRegistry)
                throws IOException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public com.google.protobuf.w.a_2 a(
                com.google.protobuf.f_2 input,
                com.google.protobuf.l extensionRegistry)
                throws IOException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        public Builder mergeFrom(SessionInfo2 other) {
            // This is an identity check only. A distinct message with no bits set merges no
            // fields, only its unknown fields.
            if (other == SessionInfo2.getDefaultInstance()) return this;
            // Only present fields overwrite. attachData is replaced, not appended to.
            if (other.hasUserId()) {
                setUserId(other.getUserId());
            }
            if (other.hasGroupId()) {
                setGroupId(other.getGroupId());
            }
            if (other.hasOntop()) {
                setOntop(other.getOntop());
            }
            if (other.hasAttachData()) {
                setAttachData(other.getAttachData());
            }
            this.a(getUnknownFields().b(other.unknownFields));
            return this;
        }

        public Builder mergeFromStream(
                com.google.protobuf.f_2 input,
                com.google.protobuf.l extensionRegistry)
                throws IOException {
            SessionInfo2 parsedMessage = null;
            try {
                // On a parse exception, the message e.a() yields is still merged in finally before
                // the exception is thrown on. A null result merges nothing.
                parsedMessage = parser.b(input, extensionRegistry);
            } catch (com.google.protobuf.p e) {
                parsedMessage = (SessionInfo2) e.a();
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
        private com.google.protobuf.e_2 attachData_ = com.google.protobuf.e_2.a;
        public Builder setAttachData(com.google.protobuf.e_2 value) {
            // Null is rejected before the presence bit is set, so a failed call leaves the builder
            // unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            attachData_ = value;

            return this;
        }
    }

}
