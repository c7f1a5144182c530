package app.group.proto;

import com.google.protobuf.a0;
import com.google.protobuf.b_2;
import com.google.protobuf.c_2;
import com.google.protobuf.e_2;
import com.google.protobuf.f_2;
import com.google.protobuf.g_2;
import com.google.protobuf.l;
import com.google.protobuf.n;
import com.google.protobuf.p;
import com.google.protobuf.w;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * A message with no declared fields. Every field read from a stream lands in unknownFields and is
 * written back unchanged, so data passes through without loss.
 */
public final class EmptyMessage extends n implements GroupExtOrBuilder {

    public static a0<EmptyMessage> parser =

            new c_2<EmptyMessage>() {
                @Override
                public EmptyMessage b(
                        f_2 parser, l extensionRegistry)
                        throws p {
                    return new EmptyMessage(parser, extensionRegistry);
                }
            };

    private static final long serialVersionUID = 0L;
    /**
     * The shared default instance. mergeFromEmpty compares against it by identity and skips the
     * merge when given it.
     */
    private static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage(true);
    static {
        DEFAULT_INSTANCE.initFields();
    }
    private final e_2 unknownFields;
    private byte memoizedIsInitialized = -1;

    private int memoizedSerializedSize = -1;

    public static EmptyMessage.Builder createBuilderFrom(EmptyMessage prototype) {
        EmptyMessage.Builder builder = newBuilder();
        builder.mergeFromEmpty(prototype);
        return builder;
    }

    static public EmptyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static public EmptyMessage.Builder newBuilder() { return EmptyMessage.Builder.create(); }

    @Override
    public a0<EmptyMessage> getParserForType() { return parser; }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. After the first call the cached value is
        // returned, which is valid only because the message cannot change after construction.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        // A three-state cache: -1 means not checked, 0 means not initialized, 1 means initialized.
        // Nothing in this class sets 0, so the check always ends in true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(g_2 output)
            throws IOException {
        // Fills the memoized size before writing. The returned value is not used here.
        getSerializedSize();
        output.b(unknownFields);
    }

    @Override
    public EmptyMessage.Builder newBuilderForType() { return newBuilder(); }

    @Override
    public EmptyMessage.Builder toBuilder() {
        return createBuilderFrom(this);
    }

    private EmptyMessage(n.a_2 builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    private EmptyMessage(boolean noInit) { this.unknownFields = e_2.a; }

    private EmptyMessage(f_2 i, l ir)
            throws p {
        initFields();
        e_2.d_2 out = e_2.j();
        g_2 ob = g_2.a(out);
        // Any failure attaches this partly read message to the thrown exception, so callers can
        // still reach the fields read before the error.
        try {
            boolean notDone = false;
            while (!notDone) {
                int tag = i.x();
                // tag 0 ends the stream; every other field is kept as unknown data
                if (tag == 0 || !a(i, ob, ir, tag)) { notDone = true; }
            }
        } catch (p e) {
            throw e.a(this);
        } catch (IOException e) {
            throw new p(e.getMessage())
                    .a(this);
        } finally {
            try {
                ob.b();
            } catch (IOException e) {
                // flush errors are ignored
            } finally {
                // This runs even when parsing fails, so the partial message keeps whatever unknown
                // data was read.
                unknownFields = out.a();
            }
            makeExtensionsImmutable();
        }
    }

    private void initFields() {
    }
    public static final class Builder extends n.a_2
            implements GroupExtOrBuilder {
        static private EmptyMessage.Builder create() {
            return new EmptyMessage.Builder();
        }

        private Builder() {
            initBuilder();
        }

        @Override
        public EmptyMessage.Builder clone() {
            EmptyMessage.Builder builder = create();
            builder.mergeFromEmpty(A());
            return builder;
        }

        @Override
        public EmptyMessage build() {
            EmptyMessage result = A();
            if (!result.isInitialized()) {
                throw b_2.a_2.a(result);
            }
            return result;
        }

        @Override
        public EmptyMessage A() {
            EmptyMessage result = new EmptyMessage(this);
            return result;
        }

        @Override
        public b_2.a_2 a_6(f_2 i, l ir) throws IOException {
            mergeFromStream(i, ir);
            return this;
        }

        @Override
        public w.a_2 a(f_2 i, l ir) throws IOException {
            mergeFromStream(i, ir);
            return this;
        }

        public EmptyMessage.Builder mergeFromEmpty(EmptyMessage other) {
            // An identity test, not equality. An equal but distinct empty instance still has its
            // unknown fields merged.
            if (other ==
                    EmptyMessage.getDefaultInstance()) return this;

            this.a(this.getUnknownFields().b(other.unknownFields));
            return this;
        }

        public EmptyMessage.Builder mergeFromStream(
                f_2 i, l ir)
                throws IOException {
            EmptyMessage parsedEmpty = null;
            try {
                // If parsing throws, the partial message taken from the exception is still merged
                // in the finally block before the exception propagates. The builder therefore
                // keeps everything read before the error.
                parsedEmpty = EmptyMessage.parser.b(i, ir);
            } catch (p e) {
                parsedEmpty = (EmptyMessage) e.a();
                throw e;
            } finally {
                if (parsedEmpty != null)
                    mergeFromEmpty(parsedEmpty);
            }
            return this;
        }

        private void initBuilder() {
        }
    }

}
