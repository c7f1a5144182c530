/*
 * Holds an immutable protobuf-lite order record of four int fields (student, order, service and
 * teacher ids) plus attached bytes, with a mutable Builder. PARSER runs the stream constructor,
 * which reads tags into fields and presence bits. writeTo and getSerializedSize emit present
 * fields in field-number order followed by unknown bytes. Builder.buildPartial copies the
 * builder's bits to the same positions, since both use one layout, and build rejects a record
 * lacking studentId or orderId.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * Nothing changes after construction except the cached size and initialization result.
 */
public final class OrderInfo extends com.google.protobuf.GeneratedMessageLite implements MessageMarker {
    @Override
    public OrderInfo getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    /**
     * Called from Builder.buildPartial, which then assigns each field and the presence bits
     * directly.
     */
    private OrderInfo(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Only the static block calls this; fields keep Java defaults until initFields runs.
     */
    private OrderInfo(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY; }

    /**
     * Shared empty message; Builder.mergeFrom returns at once when handed this exact instance.
     */
    private static final OrderInfo DEFAULT_INSTANCE;
    
    public static OrderInfo getDefaultInstance() { return DEFAULT_INSTANCE; }

    /**
     * Bytes of unrecognized fields, written back unchanged after the known fields.
     */
    private final com.google.protobuf.ByteString unknownFields;

    /**
     * Tags are field number * 8 + wire type: 8, 16, 24 and 32 are fields 1 to 4 as varints, 162 is
     * field 20 length-delimited. A repeated field keeps its last value; reading stops at tag 0 or
     * when parseUnknownField returns false.
     */
    private OrderInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        initFields();
        com.google.protobuf.ByteString.Output unknownFields = com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream output = com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: done = true; break;
                    case 8: {
                        // The bit is set before the read, so a failed read leaves studentId marked
                        // present with value 0 on the unfinished message.
                        bitField0_ |= 0x00000001;
                        this.studentId_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        this.orderId_ = input.readInt32();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        this.service_ = input.readInt32();
                        break;
                    }
                    case 32: {
                        bitField0_ |= 0x00000010;
                        this.teacherId_ = input.readInt32();
                        break;
                    }
                    case 162: {
                        bitField0_ |= 0x00000008;
                        this.attachData_ = input.readBytes();
                        break;
                    }
                    default: {
                        // Unrecognized tags are re-encoded into the buffer that becomes
                        // unknownFields.
                        if (!parseUnknownField(input, output, extensionRegistry, tag)) done = true;
                        break;
                    }
                }
            }
        }
        catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partial message lets Builder.mergeFrom keep the fields read before the error.
            throw e.setUnfinishedMessage(this);
        }
        catch (java.io.IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Flush failures are ignored; the buffer's content is still captured.
            try { output.flush(); } catch (java.io.IOException e) { } finally { this.unknownFields = unknownFields.toByteString(); }
            makeExtensionsImmutable();
        }
    }

    /**
     * Each parse builds a new message; parsePartialFrom skips the required-field check that
     * AbstractParser's parseFrom methods apply.
     */
    public static com.google.protobuf.Parser<OrderInfo> PARSER = new com.google.protobuf.AbstractParser<OrderInfo>() {
        @Override
        public OrderInfo parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return new OrderInfo(input, extensionRegistry);
        }
    };

    @Override
    public com.google.protobuf.Parser<OrderInfo> getParserForType() { return PARSER; }

    /**
     * Presence bits: 0x01 studentId, 0x02 orderId, 0x04 service, 0x08 attachData, 0x10 teacherId.
     */
    private int bitField0_;

    private int studentId_;
    public boolean hasStudentId() { return ((bitField0_ & 0x00000001) == 0x00000001); }
    public int getStudentId() { return this.studentId_; }
    
    private int orderId_;
    public boolean hasOrderId() { return ((bitField0_ & 0x00000002) == 0x00000002); }
    public int getOrderId() { return this.orderId_; }
    
    private int service_;
    public boolean hasService() { return ((bitField0_ & 0x00000004) == 0x00000004); }
    public int getService() { return this.service_; }
    
    private int teacherId_;
    public boolean hasTeacherId() { return ((bitField0_ & 0x00000010) == 0x00000010); }
    public int getTeacherId() { return this.teacherId_; }

    private com.google.protobuf.ByteString attachData_;
    public boolean hasAttachData() { return ((bitField0_ & 0x00000008) == 0x00000008); }
    public com.google.protobuf.ByteString getAttachData() { return this.attachData_; }

    /**
     * Values absent fields read as; runs before parsing and for the default instance.
     */
    private void initFields() {
        this.studentId_ = 0;
        this.orderId_ = 0;
        this.service_ = 0;
        this.teacherId_ = 0;
        this.attachData_ = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * -1 means not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;
        // Only studentId and orderId are required; service, teacherId and attachData may be
        // absent. E.g. a message with just orderId fails this first check and caches 0.
        if (!hasStudentId()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasOrderId()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
        // Fills the size cache; the returned value is not needed here.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) output.writeInt32(1, this.studentId_);
        if (((bitField0_ & 0x00000002) == 0x00000002)) output.writeInt32(2, this.orderId_);
        if (((bitField0_ & 0x00000004) == 0x00000004)) output.writeInt32(3, this.service_);
        // teacherId (field 4) goes before attachData (field 20) despite its higher presence bit,
        // keeping output in field-number order.
        if (((bitField0_ & 0x00000010) == 0x00000010)) output.writeInt32(4, this.teacherId_);
        if (((bitField0_ & 0x00000008) == 0x00000008)) output.writeBytes(20, this.attachData_);
        // Unknown fields go last.
        output.writeRawBytes(unknownFields);
    }

    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        // Each int field costs one tag byte plus its varint, e.g. studentId 5 takes 2 bytes, 300
        // takes 3, and any negative value takes 11.
        if (((bitField0_ & 0x00000001) == 0x00000001)) size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, this.studentId_);
        if (((bitField0_ & 0x00000002) == 0x00000002)) size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, this.orderId_);
        if (((bitField0_ & 0x00000004) == 0x00000004)) size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, this.service_);
        if (((bitField0_ & 0x00000010) == 0x00000010)) size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, this.teacherId_);
        // Tag 162 needs two bytes, then a length varint and the data, e.g. 4 data bytes cost 2 + 1
        // + 4 = 7.
        if (((bitField0_ & 0x00000008) == 0x00000008)) size += com.google.protobuf.CodedOutputStream.computeBytesSize(20, this.attachData_);
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace() throws ObjectStreamException { return super.writeReplace(); }
    
    public static Builder newBuilder() { return Builder.create(); }

    /**
     * Mutable accumulator whose bits share the message's layout, so buildPartial copies each bit
     * to the same position.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageMarker {
        @Override
        public final boolean isInitialized() {
            // Builds a whole message on every call just to run the check.
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            return mergeFrom((OrderInfo) other);
        }

        @Override
        public OrderInfo getDefaultInstanceForType() {
            return OrderInfo.getDefaultInstance();
        }


        private Builder() { maybeForceBuilderInitialization(); }
        private void maybeForceBuilderInitialization() {
        }

        private static Builder create() { return new Builder(); }

        
        /**
         * Presence bits in the same layout as the message's bitField0_.
         */
        private int bits;

        private int studentId_;
        public Builder setStudentId(int value) {
            this.bits |= 0x00000001;
            this.studentId_ = value;
            return this;
        }

        private int orderId_;
        public Builder setOrderId(int value) {
            this.bits |= 0x00000002;
            this.orderId_ = value;
            return this;
        }

        private int service_;
        public Builder setService(int value) {
            this.bits |= 0x00000004;
            this.service_ = value;
            return this;
        }

        private int teacherId_;
        public Builder setTeacherId(int value) {
            this.bits |= 0x00000010;
            this.teacherId_ = value;
            return this;
        }

        private com.google.protobuf.ByteString attachData_ = com.google.protobuf.ByteString.EMPTY;
        public Builder setAttachData(com.google.protobuf.ByteString value) {
            // Null is rejected before the presence bit is set.
            if (value == null) throw new NullPointerException();
            this.bits |= 0x00000008;
            this.attachData_ = value;
            return this;
        }

        @Override
        public Builder clone() { return create().mergeFrom(buildPartial()); }

        @Override
        public OrderInfo build() {
            OrderInfo result = buildPartial();
            // Throws the library's uninitialized-message exception when studentId or orderId is
            // unset.
            if (!result.isInitialized()) throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
            return result;
        }

        @Override
        public OrderInfo buildPartial() {
            OrderInfo result = new OrderInfo(this);
            // Values are copied whatever their bit; e.g. builder bits 0x13 (studentId, orderId,
            // teacherId) pass through unchanged as 0x13.
            int from_bitField0_ = this.bits;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) to_bitField0_ |= 0x00000001;
            result.studentId_ = this.studentId_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) to_bitField0_ |= 0x00000002;
            result.orderId_ = this.orderId_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) to_bitField0_ |= 0x00000004;
            result.service_ = this.service_;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) to_bitField0_ |= 0x00000008;
            result.attachData_ = this.attachData_;
            if (((from_bitField0_ & 0x00000010) == 0x00000010)) to_bitField0_ |= 0x00000010;
            result.teacherId_ = this.teacherId_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        /**
         * Present fields overwrite this builder's values; absent ones leave them untouched.
         */
        public Builder mergeFrom(OrderInfo other) {
            if (other == OrderInfo.getDefaultInstance()) return this;
            if (other.hasStudentId()) setStudentId(other.getStudentId());
            if (other.hasOrderId()) setOrderId(other.getOrderId());
            if (other.hasService()) setService(other.getService());
            if (other.hasTeacherId()) setTeacherId(other.getTeacherId());
            if (other.hasAttachData()) setAttachData(other.getAttachData());
            // Unknown bytes from both sides are kept, this builder's first.
            this.setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        // Both library entry points delegate to mergeFrom
        public com.google.protobuf.AbstractMessageLite.Builder a_6(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        public com.google.protobuf.MessageLite.Builder a(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        /**
         * On a parse error the finally block still merges the fields read before the failure, then
         * the exception propagates.
         */
        public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            OrderInfo parsedMessage = null;
            try { parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry); }
            catch (com.google.protobuf.InvalidProtocolBufferException e) {
                parsedMessage = (OrderInfo) e.getUnfinishedMessage();
                throw e;
            }
            finally { if (parsedMessage != null) mergeFrom(parsedMessage); }
            return this;
        }
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }

    /**
     * Copies through mergeFrom, so only present fields carry over.
     */
    public static Builder newBuilder(OrderInfo prototype) { return newBuilder().mergeFrom(prototype); }
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    static {
        // The noInit constructor leaves fields unset, so initFields must follow before the
        // instance is shared.
        DEFAULT_INSTANCE = new OrderInfo(true);
        DEFAULT_INSTANCE.initFields();
    }
}
