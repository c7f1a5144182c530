/*
 * Defines an immutable protobuf-lite message with seven int32 fields and one bytes field, plus its
 * builder. Values enter in one of two ways. The builder's setters each set a presence bit, and
 * buildPartial copies the values and bits into a new message. PARSER instead reads wire tags into
 * the same fields and bits. writeTo and getSerializedSize emit only fields whose bit is set, then
 * any unknown field bytes kept from parsing. build and isInitialized require the first six fields
 * to be present; service and attachData are optional.
 */
package app.group.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class ConsultCloseRequest extends com.google.protobuf.GeneratedMessageLite implements ConsultCloseRequestOrBuilder {
    @Override
    public ConsultCloseRequest getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    /**
     * Used by buildPartial. The message takes the builder's unknown field bytes here, and the
     * caller assigns the field values afterwards.
     */
    private ConsultCloseRequest(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Only for the default instance; its fields are filled by initFields in the static block
     * below, not here.
     */
    private ConsultCloseRequest(boolean noInit) {
        this.unknownFields = ByteString.EMPTY;
    }

    private static final ConsultCloseRequest defaultInstance = new ConsultCloseRequest(true);

    static {
        // Runs after the field initializer above, so the shared default holds zeros and an empty
        // attachData with no presence bits set.
        defaultInstance.initFields();
    }

    public static ConsultCloseRequest getDefaultInstance() {
        return defaultInstance;
    }

    private final ByteString unknownFields;

    /**
     * Presence bits, one per field in declaration order: 0x01 requestId, 0x02 studentId, 0x04
     * teacherId, 0x08 orderId, 0x10 consultId, 0x20 closeType, 0x40 service, 0x80 attachData.
     */
    private int bitField0;

    private int requestId;

    private int studentId;

    private int teacherId;

    private int orderId;

    private int consultId;

    private int closeType;

    private int service;

    private ByteString attachData;

    /**
     * Sets the values reported for absent fields; bitField0 is left alone, so every has method
     * stays false.
     */
    private void initFields() {
        this.requestId = 0;
        this.studentId = 0;
        this.teacherId = 0;
        this.orderId = 0;
        this.consultId = 0;
        this.closeType = 0;
        this.service = 0;
        this.attachData = ByteString.EMPTY;
    }

    /**
     * Cached result of isInitialized: -1 not yet checked, 0 a required field is missing, 1 all
     * required fields are present.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // Checks stop at the first missing required field, and the false result is cached so later
        // calls skip the checks.
        if (!hasRequestId()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasStudentId()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasTeacherId()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasOrderId()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasConsultId()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasCloseType()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills memoizedSerializedSize before writing; the returned value itself is not used here.
        getSerializedSize();
        // Fields are written in field-number order and only when their presence bit is set. A
        // field explicitly set to 0 is written, but an absent one is not.
        if (((this.bitField0 & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, this.requestId);
        }
        if (((this.bitField0 & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, this.studentId);
        }
        if (((this.bitField0 & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, this.teacherId);
        }
        if (((this.bitField0 & 0x00000008) == 0x00000008)) {
            output.writeInt32(4, this.orderId);
        }
        if (((this.bitField0 & 0x00000010) == 0x00000010)) {
            output.writeInt32(5, this.consultId);
        }
        if (((this.bitField0 & 0x00000020) == 0x00000020)) {
            output.writeInt32(6, this.closeType);
        }
        if (((this.bitField0 & 0x00000040) == 0x00000040)) {
            output.writeInt32(7, this.service);
        }
        if (((this.bitField0 & 0x00000080) == 0x00000080)) {
            // Field 20 has tag 162, that is (20 << 3) | 2 for a length-delimited value, which
            // needs two bytes as a varint.
            output.writeBytes(20, this.attachData);
        }
        // Bytes of fields not recognized during parsing are appended unchanged after the known
        // fields.
        output.writeRawBytes(this.unknownFields);
    }

    /**
     * -1 means not yet computed. Fields are only assigned while the message is parsed or built, so
     * one computation stays valid afterwards.
     */
    private int memoizedSerializedSize = -1;
    @java.lang.Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((this.bitField0 & 0x00000001) == 0x00000001)) {
            // computeInt32Size counts the tag plus the varint. requestId 5 costs 2 bytes, while a
            // negative value such as -1 is sign-extended to 10 bytes, 11 in all.
            size += CodedOutputStream.computeInt32Size(1, this.requestId);
        }
        if (((this.bitField0 & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream.computeInt32Size(2, this.studentId);
        }
        if (((this.bitField0 & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream.computeInt32Size(3, this.teacherId);
        }
        if (((this.bitField0 & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream.computeInt32Size(4, this.orderId);
        }
        if (((this.bitField0 & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream.computeInt32Size(5, this.consultId);
        }
        if (((this.bitField0 & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream.computeInt32Size(6, this.closeType);
        }
        if (((this.bitField0 & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream.computeInt32Size(7, this.service);
        }
        if (((this.bitField0 & 0x00000080) == 0x00000080)) {
            // Counts tag, length prefix and data: a 3-byte attachData costs 2 + 1 + 3 = 6 bytes.
            size += CodedOutputStream.computeBytesSize(20, this.attachData);
        }
        size += this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Each parse runs the stream constructor below; parsePartialFrom does not check required
     * fields.
     */
    public static com.google.protobuf.Parser<ConsultCloseRequest> PARSER = new com.google.protobuf.AbstractParser<ConsultCloseRequest>() {
        @java.lang.Override
        public ConsultCloseRequest parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return new ConsultCloseRequest(input, extensionRegistry);
        }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ConsultCloseRequest> getParserForType() {
        return PARSER;
    }

    // Reads tagged fields until the end of input; unrecognized tags are kept as unknown fields.
    private ConsultCloseRequest(com.google.protobuf.CodedInputStream input,
                                com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // Starts from the default values, so fields missing from the input read as 0 or empty.
        initFields();
        // Unknown fields are copied into this buffer as they are read, and become unknownFields in
        // the finally block.
        ByteString.Output unknownFields =
                ByteString.newOutput();
        CodedOutputStream output =
                CodedOutputStream.newInstance(unknownFields);

        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the loop.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // parseUnknownField returns false on an end-group tag, which also stops
                        // parsing.
                        if (!parseUnknownField(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Each tag is (field number << 3) | wire type. Field 1 as a varint gives 8,
                    // field 2 gives 16, and so on up to 56 for field 7. A field seen twice keeps
                    // the last value read.
                    case 8: {
                        this.bitField0 |= 0x00000001;
                        this.requestId = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.bitField0 |= 0x00000002;
                        this.studentId = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.bitField0 |= 0x00000004;
                        this.teacherId = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.bitField0 |= 0x00000008;
                        this.orderId = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.bitField0 |= 0x00000010;
                        this.consultId = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.bitField0 |= 0x00000020;
                        this.closeType = input.readInt32();
                        break;
                    }
                    case 56: {
                        this.bitField0 |= 0x00000040;
                        this.service = input.readInt32();
                        break;
                    }
                    case 162: {
                        this.bitField0 |= 0x00000080;
                        this.attachData = input.readBytes();
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception, so a caller such as the
            // builder's mergeFrom can recover what was read.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O errors are wrapped in the protobuf exception type, carrying the same
            // partial message.
            throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            try {
                // Runs on success and failure alike, so the unknown bytes read so far are kept; a
                // flush error is ignored.
                output.flush();
            } catch (java.io.IOException e) {
            } finally {
                this.unknownFields = unknownFields.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    public static ConsultCloseRequestBuilder newBuilder() {
        return ConsultCloseRequestBuilder.create();
    }

    @java.lang.Override
    public ConsultCloseRequestBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies only the fields present in msg, plus its unknown field bytes.
     */
    public static ConsultCloseRequestBuilder newBuilderFrom(ConsultCloseRequest msg) {
        return newBuilder().mergeFrom(msg);
    }

    @java.lang.Override
    public ConsultCloseRequestBuilder toBuilder() {
        return newBuilderFrom(this);
    }

    public static final class ConsultCloseRequestBuilder extends GeneratedMessageLite.Builder<ConsultCloseRequest, ConsultCloseRequestBuilder> implements ConsultCloseRequestOrBuilder {
        @Override
        public final boolean isInitialized() {
            // Builds a partial message on every call and checks its six required fields; the
            // result is not cached in the builder.
            return buildPartial().isInitialized();
        }

        @Override
        public ConsultCloseRequest getDefaultInstanceForType() {
            return ConsultCloseRequest.getDefaultInstance();
        }

        private ConsultCloseRequestBuilder() {
            initialize();
        }

        // Nothing to set up for this builder.
        private void initialize() {
        }

        private static ConsultCloseRequestBuilder create() {
            return new ConsultCloseRequestBuilder();
        }

        @Override
        public ConsultCloseRequestBuilder clone() {
            // Copies through a built message, so presence bits and unknown fields carry over to
            // the new builder.
            ConsultCloseRequestBuilder builder = create();
            builder.mergeFrom(this.buildPartial());
            return builder;
        }

        @Override
        public ConsultCloseRequest build() {
            // Throws if any of the six required fields is unset; buildPartial returns the message
            // without that check.
            ConsultCloseRequest result = this.buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ConsultCloseRequest buildPartial() {
            // Every field value is copied, present or not; only to_bitField0 decides which fields
            // count as set. For example, after only setRequestId(5) the bits are 0x01, and
            // studentId is copied as its default 0 but hasStudentId is false.
            ConsultCloseRequest result = new ConsultCloseRequest(this);
            int from_bitField0 = this.bitField0;
            int to_bitField0 = 0;
            if ((from_bitField0 & 0x00000001) == 0x00000001) {
                to_bitField0 |= 0x00000001;
            }
            result.requestId = this.requestId;
            if ((from_bitField0 & 0x00000002) == 0x00000002) {
                to_bitField0 |= 0x00000002;
            }
            result.studentId = this.studentId;
            if ((from_bitField0 & 0x00000004) == 0x00000004) {
                to_bitField0 |= 0x00000004;
            }
            result.teacherId = this.teacherId;
            if ((from_bitField0 & 0x00000008) == 0x00000008) {
                to_bitField0 |= 0x00000008;
            }
            result.orderId = this.orderId;
            if ((from_bitField0 & 0x00000010) == 0x00000010) {
                to_bitField0 |= 0x00000010;
            }
            result.consultId = this.consultId;
            if ((from_bitField0 & 0x00000020) == 0x00000020) {
                to_bitField0 |= 0x00000020;
            }
            result.closeType = this.closeType;
            if ((from_bitField0 & 0x00000040) == 0x00000040) {
                to_bitField0 |= 0x00000040;
            }
            result.service = this.service;
            if ((from_bitField0 & 0x00000080) == 0x00000080) to_bitField0 |= 0x00000080;
            result.attachData = this.attachData;
            result.bitField0 = to_bitField0;
            return result;
        }

        /**
         * Same bit layout as the message's bitField0. Each setter sets its own bit, and nothing in
         * the builder clears one.
         */
        private int bitField0;

        private int requestId ;
        /**
         * Any int is accepted; negative values are valid but take 10 bytes on the wire.
         */
        public ConsultCloseRequestBuilder setRequestId(int value) {
            this.bitField0 |= 0x00000001;
            this.requestId = value;
            return this;
        }

        private int studentId ;
        public ConsultCloseRequestBuilder setStudentId(int value) {
            this.bitField0 |= 0x00000002;
            this.studentId = value;
            return this;
        }

        private int teacherId ;
        public ConsultCloseRequestBuilder setTeacherId(int value) {
            this.bitField0 |= 0x00000004;
            this.teacherId = value;
            return this;
        }

        private int orderId ;
        public ConsultCloseRequestBuilder setOrderId(int value) {
            this.bitField0 |= 0x00000008;
            this.orderId = value;
            return this;
        }

        private int consultId ;
        public ConsultCloseRequestBuilder setConsultId(int value) {
            this.bitField0 |= 0x00000010;
            this.consultId = value;
            return this;
        }

        private int closeType;
        public ConsultCloseRequestBuilder setCloseType(int value) {
            this.bitField0 |= 0x00000020;
            this.closeType = value;
            return this;
        }

        private int service  ;
        public ConsultCloseRequestBuilder setService(int value) {
            this.bitField0 |= 0x00000040;
            this.service = value;
            return this;
        }

        private ByteString attachData = ByteString.EMPTY;
        public ConsultCloseRequestBuilder setAttachData(ByteString value) {
            // Null is rejected here, so buildPartial never copies a null attachData into a
            // message.
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x00000080;
            this.attachData = value;
            return this;
        }

        @Override
        public ConsultCloseRequestBuilder mergeFrom(ConsultCloseRequest other) {
            // The shared default has no fields set and no unknown bytes, so merging it would
            // change nothing.
            if (other == ConsultCloseRequest.getDefaultInstance()) return this;
            // Fields present in other overwrite this builder's values; fields absent there leave
            // the builder's values as they are.
            if (other.hasRequestId()) {
                setRequestId(other.getRequestId());
            }
            if (other.hasStudentId()) {
                setStudentId(other.getStudentId());
            }
            if (other.hasTeacherId()) {
                setTeacherId(other.getTeacherId());
            }
            if (other.hasOrderId()) {
                setOrderId(other.getOrderId());
            }
            if (other.hasConsultId()) {
                setConsultId(other.getConsultId());
            }
            if (other.hasCloseType()) {
                setCloseType(other.getCloseType());
            }
            if (other.hasService()) {
                setService(other.getService());
            }
            if (other.hasAttachData()) {
                setAttachData(other.getAttachData());
            }
            // Unknown bytes accumulate, with this builder's first and then other's.
            this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
            return this;
        }

        @Override
        public ConsultCloseRequestBuilder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            ConsultCloseRequest parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // On a parse error the partial message is still merged in the finally block before
                // the exception is rethrown.
                parsedMessage = (ConsultCloseRequest) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
    }

    /**
     * Getters return the stored value even when the field is absent, so callers need the has
     * method to tell an unset field from a set 0.
     */
    public boolean hasRequestId() {
        return ((this.bitField0 & 0x00000001) == 0x00000001);
    }

    public int getRequestId() {
        return this.requestId;
    }

    public boolean hasStudentId() {
        return ((this.bitField0 & 0x00000002) == 0x00000002);
    }

    public int getStudentId() {
        return this.studentId;
    }

    public boolean hasTeacherId() {
        return ((this.bitField0 & 0x00000004) == 0x00000004);
    }

    public int getTeacherId() {
        return this.teacherId;
    }

    public boolean hasOrderId() {
        return ((this.bitField0 & 0x00000008) == 0x00000008);
    }

    public int getOrderId() {
        return this.orderId;
    }

    public boolean hasConsultId() {
        return ((this.bitField0 & 0x00000010) == 0x00000010);
    }

    public int getConsultId() {
        return this.consultId;
    }

    public boolean hasCloseType() {
        return ((this.bitField0 & 0x00000020) == 0x00000020);
    }

    public int getCloseType() {
        return this.closeType;
    }

    public boolean hasService() {
        return ((this.bitField0 & 0x00000040) == 0x00000040);
    }

    public int getService() {
        return this.service;
    }

    public boolean hasAttachData() {
        return ((this.bitField0 & 0x00000080) == 0x00000080);
    }

    public ByteString getAttachData() {
        return this.attachData;
    }
}
