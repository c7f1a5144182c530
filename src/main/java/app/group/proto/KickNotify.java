package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * <pre>
 * 踢人通知
 * </pre>
 */
public  final class KickNotify extends
        com.google.protobuf.n implements
        ReservedOrBuilder {
    // Use KickNotify.newBuilder() to construct.
    private KickNotify(com.google.protobuf.n.a_2 builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    private KickNotify(boolean noInit) { this.unknownFields = com.google.protobuf.e_2.a; }

    /**
     * Built with the no-init constructor, so fields get their defaults only in the static block
     * below. mergeFrom skips this exact instance by identity.
     */
    private static final KickNotify defaultInstance = new KickNotify(true);
    static {
        defaultInstance.initFields();
    }
    public static KickNotify getDefaultInstance() {
        return defaultInstance;
    }

    private final com.google.protobuf.e_2 unknownFields;
    /**
     * Reads fields until tag 0 or until a(...) returns false. A field seen twice keeps its last
     * value, and each field sets its presence bit on arrival.
     */
    private KickNotify(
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
                    // 8 = 1<<3|0 and 16 = 2<<3|0, so fields 1 and 2 are both varints.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        userId_ = input.y();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        kickReason_ = input.y();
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

    public static com.google.protobuf.a0<KickNotify> parser =
            new com.google.protobuf.c_2<KickNotify>() {
                @Override
                public KickNotify b(
                        com.google.protobuf.f_2 input,
                        com.google.protobuf.l extensionRegistry)
                        throws com.google.protobuf.p {
                    return new KickNotify(input, extensionRegistry);
                }
            };

    @Override
    public com.google.protobuf.a0<KickNotify> getParserForType() {
        return parser;
    }

    /**
     * Presence bits: 0x1 userId, 0x2 kickReason. A getter returns 0 while its bit is clear.
     */
    private int bitField0_;
    private int userId_;
    public boolean hasUserId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public int getUserId() {
        return userId_;
    }

    private int kickReason_;
    public boolean hasKickReason() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public int getKickReason() {
        return kickReason_;
    }

    private void initFields() {
        userId_ = 0;
        kickReason_ = 0;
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

        // Both userId and kickReason are required. Either one missing makes the message
        // uninitialized.
        if (!hasUserId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasKickReason()) {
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
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.e(1, userId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.e(2, kickReason_);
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
                    .i(2, kickReason_);
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Delegates straight to parser.a without going through a Builder.
     */
    public static KickNotify parseFrom(
            com.google.protobuf.f_2 input)
            throws IOException {
        return parser.a(input);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() { return Builder.create(); }

    public static Builder newBuilder(KickNotify prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * <pre>
     * 踢人通知
     * </pre>
     */
    public  static final class Builder extends
            com.google.protobuf.n.a_2
            implements ReservedOrBuilder {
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
        public KickNotify build() {
            // Throws when userId or kickReason was never set. A() returns the same message
            // unchecked.
            KickNotify result = A();
            if (!result.isInitialized()) {
                throw com.google.protobuf.b_2.a_2.a(result);
            }
            return result;
        }

        @Override
        public KickNotify A() {
            KickNotify result = new KickNotify(this);
            // Values are copied unconditionally, and only the presence bits decide whether they
            // count. An unset field carries 0.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.userId_ = userId_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.kickReason_ = kickReason_;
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

        public Builder mergeFrom(KickNotify other) {
            // This is an identity check only. A distinct message with no bits set merges no
            // fields, only its unknown fields.
            if (other == KickNotify.getDefaultInstance()) return this;
            if (other.hasUserId()) {
                setUserId(other.getUserId());
            }
            if (other.hasKickReason()) {
                setKickReason(other.getKickReason());
            }
            this.a(getUnknownFields().b(other.unknownFields));
            return this;
        }

        public Builder mergeFromStream(
                com.google.protobuf.f_2 input,
                com.google.protobuf.l extensionRegistry)
                throws IOException {
            KickNotify parsedMessage = null;
            try {
                // On a parse exception, the message e.a() yields is still merged in finally before
                // the exception is thrown on. A null result merges nothing.
                parsedMessage = parser.b(input, extensionRegistry);
            } catch (com.google.protobuf.p e) {
                parsedMessage = (KickNotify) e.a();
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
        private int kickReason_;
        public Builder setKickReason(int value) {
            bitField0_ |= 0x00000002;
            kickReason_ = value;

            return this;
        }
    }
}
