package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * Message with no declared fields. Everything parsed is kept only as unknown fields, and writeTo
 * writes only those.
 */
public final class EmptyMessage2 extends com.google.protobuf.n implements OrderAuditOrBuilder {
    private static final long serialVersionUID = 0;
    public static com.google.protobuf.a0<EmptyMessage2> parser = new com.google.protobuf.c_2<EmptyMessage2>() {
        @Override
        public EmptyMessage2 b(com.google.protobuf.f_2 input, com.google.protobuf.l extensionRegistry) throws com.google.protobuf.p {
            return new EmptyMessage2(input, extensionRegistry);
        }
    };
    private static final EmptyMessage2 defaultInstance = new EmptyMessage2(true);
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private final com.google.protobuf.e_2 unknownFields;

    private EmptyMessage2(com.google.protobuf.n.a_2 builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance.
     */
    private EmptyMessage2(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = com.google.protobuf.e_2.a;
    }

    public static EmptyMessage2 getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Parsing constructor. With no known fields, every nonzero tag takes the this.a path.
     */
    private EmptyMessage2(com.google.protobuf.f_2 input, com.google.protobuf.l extensionRegistry) throws com.google.protobuf.p {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        com.google.protobuf.e_2.d_2 unknownFields = com.google.protobuf.e_2.j();
        com.google.protobuf.g_2 output = com.google.protobuf.g_2.a(unknownFields);

        try {
            boolean done = false;

            while(true) {
                while(!done) {
                    int tag = input.x();
                    // Tag 0 ends input, and a false result from this.a also stops the loop.
                    if (tag == 0 || !this.a(input, output, extensionRegistry, tag)) {
                        done = true;
                    }
                }
                break;
            }
        } catch (com.google.protobuf.p e) {
            // The partly parsed message travels with the exception, so mergeFromStream can still
            // merge it.
            throw e.a(this);
        } catch (IOException e) {
            throw (new com.google.protobuf.p(e.getMessage())).a(this);
        } finally {
            try {
                output.b();
            } catch (IOException ignored) {
            } finally {
                // Assigned in finally so the final field is set even when flushing fails.
                this.unknownFields = unknownFields.a();
            }

            this.makeExtensionsImmutable();
        }

    }

    @Override
    public com.google.protobuf.a0<EmptyMessage2> getParserForType() {
        return parser;
    }

    private void initFields() {
    }

    /**
     * There are no required fields, so the check always succeeds. The cached value is only a
     * shortcut.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public void writeTo(com.google.protobuf.g_2 output) throws IOException {
        // Fills the cached size before writing, as GroupInfo2 does.
        this.getSerializedSize();
        output.b(this.unknownFields);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            // The size is made up only of the unknown fields.
            size = 0 + this.unknownFields.size();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static EmptyMessage2.Builder newBuilder() {
        return EmptyMessage2.Builder.create();
    }

    @Override
    public EmptyMessage2.Builder newBuilderForType() {
        return newBuilder();
    }

    public static EmptyMessage2.Builder newBuilder(EmptyMessage2 prototype) {
        return newBuilder().mergeFromMessage(prototype);
    }

    @Override
    public EmptyMessage2.Builder toBuilder() {
        return newBuilder(this);
    }

    static {
        defaultInstance.initFields();
    }

    public static final class Builder extends com.google.protobuf.n.a_2 implements OrderAuditOrBuilder {
        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        private static EmptyMessage2.Builder create() {
            return new EmptyMessage2.Builder();
        }

        @Override
        public EmptyMessage2.Builder clone() {
            // Rebuilds through A() and merges the result into a fresh builder.
            return create().mergeFromMessage(this.A());
        }

        @Override
        public EmptyMessage2 build() {
            // Never throws here, because isInitialized always returns true.
            EmptyMessage2 result = this.A();
            if (!result.isInitialized()) {
                throw com.google.protobuf.b_2.a_2.a(result);
            } else {
                return result;
            }
        }

        @Override
        public EmptyMessage2 A() {
            EmptyMessage2 result = new EmptyMessage2(this);
            return result;
        }

        @Override
        public com.google.protobuf.b_2.a_2 a_6(com.google.protobuf.f_2 input, com.google.protobuf.l extensionRegistry) throws IOException {
            this.mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public com.google.protobuf.w.a_2 a(com.google.protobuf.f_2 input, com.google.protobuf.l extensionRegistry) throws IOException {
            this.mergeFromStream(input, extensionRegistry);
            return this;
        }

        public EmptyMessage2.Builder mergeFromMessage(EmptyMessage2 other) {
            // Merging the default instance changes nothing.
            if (other == EmptyMessage2.getDefaultInstance()) {
                return this;
            } else {
                this.a(this.getUnknownFields().b(other.unknownFields));
                return this;
            }
        }

        public EmptyMessage2.Builder mergeFromStream(com.google.protobuf.f_2 input, com.google.protobuf.l extensionRegistry) throws IOException {
            EmptyMessage2 parsedMessage = null;

            try {
                parsedMessage = (EmptyMessage2) EmptyMessage2.parser.b(input, extensionRegistry);
            } catch (com.google.protobuf.p e) {
                parsedMessage = (EmptyMessage2)e.a();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    this.mergeFromMessage(parsedMessage);
                }

            }

            return this;
        }

        private void maybeForceBuilderInitialization() {
        }
    }
}
