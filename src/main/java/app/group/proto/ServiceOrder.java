package app.group.proto;

import java.io.IOException;

import com.google.protobuf.e_2;
import com.google.protobuf.f_2;
import com.google.protobuf.g_2;
import com.google.protobuf.l;
import com.google.protobuf.p;

/**
 * Message with int fields 1 to 3 and a bytes field numbered 20. Bits 0x1 to 0x8 of bitField0_
 * track their presence in that order.
 */
public final class ServiceOrder extends
        com.google.protobuf.n implements
        ChatInfoOrBuilder {
    private ServiceOrder(com.google.protobuf.n.a_2 builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private ServiceOrder(boolean noInit) {
        this.unknownFields = e_2.a;
    }
    private static final ServiceOrder defaultInstance;

    public static ServiceOrder getDefaultInstance() {
        return defaultInstance;
    }

    private final e_2 unknownFields;

    private ServiceOrder(
            f_2 input,
            l extensionRegistry)
            throws p {
        // Defaults go in first so absent fields read as 0 and attachData_ is not null.
        initFields();
        e_2.d_2 unknownFields = e_2.j();
        g_2 output =
                g_2.a(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.x();

                // Tag 162 = (20 << 3) | 2, the length-delimited field 20. Tags 8, 16 and 24 are
                // fields 1 to 3 as varints. Case order is irrelevant because each case breaks.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tags not listed go to a(...) with output, which wraps the unknownFields
                    // accumulator. A false result ends the loop.
                    default: {
                        if (!a(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        bitField0_ |= 0x00000001;
                        studentId_ = input.y();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        orderId_ = input.y();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        service_ = input.y();
                        break;
                    }
                    case 162: {
                        bitField0_ |= 0x00000008;
                        attachData_ = input.d();
                        break;
                    }
                }
            }
        } catch (p e) {
            // Attached so that Builder.mergeFrom can recover the partial message through e.a().
            throw e.a(this);
        } catch (IOException e) {
            throw new p(
                    e.getMessage()).a(this);
        } finally {
            // An IOException here is dropped so the unknown fields are stored even when parsing
            // failed.
            try {
                output.b();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFields.a();
                makeExtensionsImmutable();
            }
        }
    }

    public static com.google.protobuf.a0<ServiceOrder> parser =
            new com.google.protobuf.c_2<ServiceOrder>() {
                @Override
                public ServiceOrder b(
                        f_2 input,
                        l extensionRegistry)
                        throws p {
                    return new ServiceOrder(input, extensionRegistry);
                }
            };

    @Override
    public com.google.protobuf.a0<ServiceOrder> getParserForType() {
        return parser;
    }

    private int bitField0_;
    private int studentId_;

    public boolean hasStudentId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public int getStudentId() {
        return studentId_;
    }

    private int orderId_;

    public boolean hasOrderId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public int getOrderId() {
        return orderId_;
    }

    private int service_;

    public boolean hasService() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public int getService() {
        return service_;
    }

    private com.google.protobuf.e_2 attachData_;

    public boolean hasAttachData() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public com.google.protobuf.e_2 getAttachData() {
        return attachData_;
    }

    private void initFields() {
        studentId_ = 0;
        orderId_ = 0;
        service_ = 0;
        attachData_ = com.google.protobuf.e_2.a;
    }

    private byte memoizedIsInitialized = -1;

    /**
     * Cache values: -1 unchecked, 0 incomplete, 1 complete. Only studentId and orderId are
     * required; service and attachData may be absent.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (!hasStudentId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasOrderId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(com.google.protobuf.g_2 output)
            throws IOException {
        // Fills the size cache; the return value is not used.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.e(1, studentId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.e(2, orderId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.e(3, service_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            // Written under field number 20, which matches tag 162 in the parser.
            output.a(20, attachData_);
        }
        output.b(unknownFields);
    }

    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.g_2
                    .i(1, studentId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.g_2
                    .i(2, orderId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.g_2
                    .i(3, service_);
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
    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder(ServiceOrder prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    public static final class Builder extends
            com.google.protobuf.n.a_2
            implements ChatInfoOrBuilder {

        private int bitField0;

        private Builder() {
            initFields();
        }

        private static Builder create() {
            return new Builder();
        }

        @Override
        public Builder clone() {
            // Goes through A(), so only fields whose bits are set reach the new builder.
            return create().mergeFrom(A());
        }

        @Override
        public ServiceOrder build() {
            // Throws if studentId or orderId was never set.
            ServiceOrder result = A();
            if (!result.isInitialized()) {
                throw com.google.protobuf.b_2.a_2.a(result);
            }
            return result;
        }

        @Override
        public ServiceOrder A() {
            ServiceOrder result = new ServiceOrder(this);
            int from_bitField0_ = bitField0;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.studentId_ = studentId;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.orderId_ = orderId;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.service_ = service;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.attachData_ = attachData;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        // Library entry point; delegates to mergeFrom.
        @Override
        public com.google.protobuf.b_2.a_2 a_6(
                f_2 input,
                l extensionRegistry)
                throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        // Library entry point; delegates to mergeFrom.
        @Override
        public com.google.protobuf.w.a_2 a(
                f_2 input,
                l extensionRegistry)
                throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        public Builder mergeFrom(ServiceOrder other) {
            // The default instance has no bits set, so skipping it changes nothing.
            if (other == ServiceOrder.getDefaultInstance()) return this;
            if (other.hasStudentId()) {
                setStudentId(other.getStudentId());
            }
            if (other.hasOrderId()) {
                setOrderId(other.getOrderId());
            }
            if (other.hasService()) {
                setService(other.getService());
            }
            if (other.hasAttachData()) {
                setAttachData(other.getAttachData());
            }
            // Keeps the unknown fields from both messages.
            a(getUnknownFields().b(other.unknownFields));
            return this;
        }

        public Builder mergeFrom(
                f_2 input,
                l extensionRegistry)
                throws IOException {
            ServiceOrder parsedMessage = null;
            // If parsing fails, the partial result is merged in finally before the exception is
            // rethrown. Fields read before the error stay in the builder.
            try {
                parsedMessage = parser.b(input, extensionRegistry);
            } catch (p e) {
                parsedMessage = (ServiceOrder) e.a();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private int studentId;

        public Builder setStudentId(int value) {
            bitField0 |= 0x00000001;
            studentId = value;

            return this;
        }

        private int orderId;

        public Builder setOrderId(int value) {
            bitField0 |= 0x00000002;
            orderId = value;

            return this;
        }

        private int service;

        public Builder setService(int value) {
            bitField0 |= 0x00000004;
            service = value;

            return this;
        }

        /**
         * Starts non-null, and setAttachData keeps it non-null by rejecting null.
         */
        private com.google.protobuf.e_2 attachData =
                com.google.protobuf.e_2.a;

        public Builder setAttachData(com.google.protobuf.e_2 value) {
            // Rejecting null here means A() never copies a null into attachData_.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000008;
            attachData = value;

            return this;
        }

        private void initFields() {
        }
    }

    static {
        // The default instance is created without initFields() in its constructor, so its defaults
        // are set here.
        defaultInstance = new ServiceOrder(true);
        defaultInstance.initFields();
    }

}
