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

public final class OperationResult extends n implements MarkerInterfaceB {
    private static final long serialVersionUID = 0L;

    public static a0<OperationResult> PARSER = new c_2<OperationResult>() {
        @Override
        public OperationResult b(f_2 input, l extensionRegistry)
                throws p {
            return new OperationResult(input, extensionRegistry);
        }
    };

    private static final OperationResult DEFAULT_INSTANCE;

    static {
        // This constructor skips the builder, so initFields supplies the defaults. All presence
        // bits stay clear, so every has* method returns false.
        DEFAULT_INSTANCE = new OperationResult(true);
        DEFAULT_INSTANCE.initFields();
    }

    private final e_2 unknownFields;
    private int bitField0;
    private int userId;
    private int state;
    private int resultCode;
    private e_2 attachData;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    // Construct using newBuilder()
    private OperationResult(Builder builder) {
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    private OperationResult(boolean noInit) {
        unknownFields = e_2.a;
    }

    public static OperationResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static Builder newBuilderFrom(OperationResult prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static OperationResult parseFrom(f_2 data)
            throws IOException {
        return PARSER.a(data);
    }

    // Reads fields by tag until the end of input; unrecognised fields are kept as unknown fields.
    private OperationResult(f_2 input, l extensionRegistry)
            throws p {
        initFields();
        e_2.d_2 unknownFields =
                e_2.j();
        g_2 output = g_2.a(unknownFields);

        try {
            boolean done = false;
            while (!done) {
                int tag = input.x();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Case order does not matter in a Java switch. Every tag not listed here goes
                    // to this call, and a false return ends the loop just like tag 0.
                    default: {
                        if (!a(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tags are (field number << 3) | wire type. 8, 16 and 24 are fields 1, 2 and 3
                    // with wire type 0 (varint).
                    case 8: {
                        // Presence bits are 0x1 userId, 0x2 state, 0x4 resultCode and 0x8
                        // attachData. The size, write, build and has* code all rely on this
                        // layout.
                        bitField0 |= 0x00000001;
                        userId = input.y();
                        break;
                    }
                    case 16: {
                        bitField0 |= 0x00000002;
                        state = input.y();
                        break;
                    }
                    case 24: {
                        bitField0 |= 0x00000004;
                        resultCode = input.y();
                        break;
                    }
                    // 162 = (20 << 3) | 2, which is field 20, length-delimited. Because it is
                    // above 127, this tag takes two bytes on the wire.
                    case 162: {
                        bitField0 |= 0x00000008;
                        attachData = input.d();
                        break;
                    }
                }
            }
        } catch (p e) {
            // The exception carries this partly read message. parseAndMerge casts it back and
            // merges it before rethrowing, so fields read before the failure are kept.
            throw e.a(this);
        } catch (IOException e) {
            throw new p(e.getMessage()).a(this);
        } finally {
            try {
                // This runs on success and on failure, so the final unknownFields field is always
                // assigned. An IOException from this call is dropped so that it cannot replace the
                // exception already in flight.
                output.b();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFields.a();
            }
            makeExtensionsImmutable();
        }
    }

    @Override
    public a0<OperationResult> getParserForType() {
        return PARSER;
    }

    public boolean hasAttachData() {
        return ((bitField0 & 0x00000008) == 0x00000008);
    }

    private void initFields() {
        userId = 0;
        state = 0;
        resultCode = 0;
        attachData = e_2.a;
    }

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public boolean hasResultCode() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means the size has not been computed yet. Caching is valid because the fields are not
        // changed after construction.
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += g_2
                    .i(1, userId);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += g_2
                    .i(2, state);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += g_2
                    .i(3, resultCode);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            size += g_2
                    .c(20, attachData);
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(g_2 output)
            throws IOException {
        // The return value is ignored. The call only makes sure the size is computed and cached
        // before writing.
        getSerializedSize();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.e(1, userId);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.e(2, state);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.e(3, resultCode);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            output.a(20, attachData);
        }
        output.b(unknownFields);
    }

    public boolean hasUserId() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    public boolean hasState() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    public int getResultCode() {
        return resultCode;
    }

    @Override
    public final boolean isInitialized() {
        // The cached state is -1 for unknown, 0 for false and 1 for true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // userId, state and resultCode must be present. attachData is optional.
        if (!hasUserId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasState()) {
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

    public int getState() {
        return state;
    }

    public e_2 getAttachData() {
        return attachData;
    }

    public int getUserId() {
        return userId;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        return newBuilderFrom(this);
    }

    public static final class Builder extends n.a_2 implements MarkerInterfaceB {
        private int bitField0;
        private int userId;
        private int state;
        private int resultCode;
        private e_2 attachData = e_2.a;

        private Builder() {
            initialize();
        }

        private static Builder create() {
            return new Builder();
        }

        public Builder setUserId(int value) {
            bitField0 |= 0x00000001;
            userId = value;

            return this;
        }

        @Override
        public OperationResult A() {
            // Values are copied whether or not they are set, but only the bits that are set carry
            // over. Presence follows the bits, not the values, so setUserId(0) still counts as
            // present.
            OperationResult result = new OperationResult(this);
            int from_bitField0 = bitField0;
            int to_bitField0 = 0;
            if (((from_bitField0 & 0x00000001) == 0x00000001)) {
                to_bitField0 |= 0x00000001;
            }
            result.userId = userId;
            if (((from_bitField0 & 0x00000002) == 0x00000002)) {
                to_bitField0 |= 0x00000002;
            }
            result.state = state;
            if (((from_bitField0 & 0x00000004) == 0x00000004)) {
                to_bitField0 |= 0x00000004;
            }
            result.resultCode = resultCode;
            if (((from_bitField0 & 0x00000008) == 0x00000008)) {
                to_bitField0 |= 0x00000008;
            }
            result.attachData = attachData;
            result.bitField0 = to_bitField0;
            return result;
        }

        @Override
        public Builder clone() {
            // A() skips the required-field check, so a builder can be cloned while incomplete.
            return create().mergeFrom(A());
        }

        public Builder parseAndMerge(f_2 input, l extensionRegistry)
                throws IOException {
            OperationResult parsedMessage = null;
            try {
                parsedMessage = OperationResult.PARSER.b(input, extensionRegistry);
            } catch (p e) {
                parsedMessage = (OperationResult) e.a();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public Builder setState(int value) {
            bitField0 |= 0x00000002;
            state = value;

            return this;
        }

        @Override
        public b_2.a_2 a_6(f_2 input, l extensionRegistry)
                throws IOException {
            parseAndMerge(input, extensionRegistry);
            return this;
        }

        @Override
        public w.a_2 a(f_2 input, l extensionRegistry)
                throws IOException {
            parseAndMerge(input, extensionRegistry);
            return this;
        }

        public Builder setResultCode(int value) {
            bitField0 |= 0x00000004;
            resultCode = value;

            return this;
        }

        @Override
        public OperationResult build() {
            OperationResult result = A();
            // The required-field check happens only here. A() returns incomplete messages without
            // complaint.
            if (!result.isInitialized()) {
                throw b_2.a_2.a(result);
            }
            return result;
        }

        private void initialize() {
        }

        public Builder mergeFrom(OperationResult other) {
            // The default instance has no presence bits, so merging it would change nothing. This
            // identity check skips the work.
            if (other == OperationResult.getDefaultInstance()) return this;
            // Only fields present in other overwrite this builder, and the incoming value wins.
            if (other.hasUserId()) {
                setUserId(other.getUserId());
            }
            if (other.hasState()) {
                setState(other.getState());
            }
            if (other.hasResultCode()) {
                setResultCode(other.getResultCode());
            }
            if (other.hasAttachData()) {
                setAttachData(other.getAttachData());
            }
            this.a(this.getUnknownFields().b(other.unknownFields));
            return this;
        }

        public Builder setAttachData(e_2 value) {
            // A null value throws before the presence bit is touched, so the builder is left
            // unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000008;
            attachData = value;

            return this;
        }
    }
}
