/*
 * Holds an immutable protobuf-lite message with five int32 fields numbered 1 to 5 and a
 * byte-string attachment at field 20, tracking presence in bitField0_. The parsing constructor
 * behind the static parser fills fields from wire tags and keeps unrecognised ones as raw bytes;
 * the nested Builder collects values, and buildPartial copies them with their presence bits into a
 * new instance. Presence bits do not follow field numbers: attachData uses 0x08 while teacherId
 * and consultId use 0x10 and 0x20 and have no has methods. isInitialized, and so build, demands
 * only studentId and orderId.
 */
package app.group.proto;

import java.io.IOException;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ServiceOrder extends
        com.google.protobuf.GeneratedMessageLite implements
        ChatInfoOrBuilder {
    @Override
    public ServiceOrder getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    /**
     * Used only by buildPartial, which assigns every field and the presence bits after this
     * returns; only the builder's unknown bytes are taken here.
     */
    private ServiceOrder(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Builds the shared default instance without touching fields; attachData_ stays null until the
     * static block calls initFields.
     */
    private ServiceOrder(boolean noInit) {
        this.unknownFields = ByteString.EMPTY;
    }
    /**
     * Its presence bits are all zero, so isInitialized is false for it and Builder.mergeFrom skips
     * it by identity.
     */
    private static final ServiceOrder defaultInstance;

    public static ServiceOrder getDefaultInstance() {
        return defaultInstance;
    }

    private final ByteString unknownFields;

    /**
     * Reads tags until end of input or an end signal from the library; a repeated tag overwrites
     * the earlier value.
     */
    private ServiceOrder(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        ByteString.Output unknownFields = ByteString.newOutput();
        CodedOutputStream output =
                CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                // 24, 32 and 40 are fields 3, 4 and 5 as varints; 162 is field 20 length-delimited
                // (20 << 3 = 160, plus 2), a tag that takes two bytes on the wire.
                int tag = input.readTag();

                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Java matches cases by value, so default listed first changes nothing;
                    // unlisted tags go to the unknown-field stream and a false return ends the
                    // loop.
                    default: {
                        if (!parseUnknownField(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        bitField0_ |= 0x00000001;
                        studentId_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        orderId_ = input.readInt32();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        service_ = input.readInt32();
                        break;
                    }
                    case 32: {
                        // Field 4 takes bit 0x10, not 0x08, because 0x08 belongs to field 20; the
                        // bits must stay in step across parsing, writeTo, getSerializedSize,
                        // buildPartial and mergeFrom.
                        bitField0_ |= 0x00000010;
                        teacherId_ = input.readInt32();
                        break;
                    }
                    case 40: {
                        bitField0_ |= 0x00000020;
                        consultId_ = input.readInt32();
                        break;
                    }
                    case 162: {
                        bitField0_ |= 0x00000008;
                        // The bytes are kept as read; an empty attachment still sets the presence
                        // bit.
                        attachData_ = input.readBytes();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Carries this partly filled instance so Builder.mergeFrom can merge what was read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped into the protobuf exception type, again with the
            // partial message.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            try {
                output.flush();
            } catch (IOException e) {
            } finally {
                // Assigned in finally so the final field is set even while an exception carries
                // this instance out.
                this.unknownFields = unknownFields.toByteString();
                makeExtensionsImmutable();
            }
        }
    }

    /**
     * Read by getParserForType and Builder.mergeFrom; parsePartialFrom does not enforce the
     * required studentId and orderId.
     */
    public static com.google.protobuf.Parser<ServiceOrder> parser =
            new com.google.protobuf.AbstractParser<ServiceOrder>() {
                @Override
                public ServiceOrder parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new ServiceOrder(input, extensionRegistry);
                }
            };

    @Override
    public com.google.protobuf.Parser<ServiceOrder> getParserForType() {
        return parser;
    }

    /**
     * Bit layout: 0x01 studentId, 0x02 orderId, 0x04 service, 0x08 attachData, 0x10 teacherId,
     * 0x20 consultId.
     */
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

    private int teacherId_;

    /**
     * No has method goes with this getter; presence shows only as bit 0x10, which
     * Builder.mergeFrom reads directly, and 0 is returned when absent.
     */
    public int getTeacherId() {
        return teacherId_;
    }

    private int consultId_;

    /**
     * Likewise presence lives only in bit 0x20; an absent value reads as 0.
     */
    public int getConsultId() {
        return consultId_;
    }

    /**
     * Never null once initialised: initFields and the builder default use ByteString.EMPTY and the
     * setter rejects null.
     */
    private com.google.protobuf.ByteString attachData_;

    public boolean hasAttachData() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public com.google.protobuf.ByteString getAttachData() {
        return attachData_;
    }

    private void initFields() {
        studentId_ = 0;
        orderId_ = 0;
        service_ = 0;
        teacherId_ = 0;
        consultId_ = 0;
        attachData_ = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * Tri-state cache: -1 not computed, 0 a required field is absent, 1 complete.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Only fields 1 and 2 are required; e.g. a message with studentId 7 and service 3 but no
        // orderId fails at the second check and caches 0.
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

    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // Memoises the size before writing; the returned value is unused here.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, studentId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, orderId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, service_);
        }
        // Written in field-number order 1, 2, 3, 4, 5, 20, which is why the 0x10 and 0x20 checks
        // come before the 0x08 check.
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeInt32(4, teacherId_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeInt32(5, consultId_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeBytes(20, attachData_);
        }
        // Unknown bytes follow field 20 and already carry their own tags.
        output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(1, studentId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(2, orderId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(3, service_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(4, teacherId_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(5, consultId_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            // Field 20's tag needs two bytes, so a 3-byte attachment costs 2 + 1 + 3 = 6, while
            // studentId 5 costs 1 + 1 = 2.
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(20, attachData_);
        }
        // Unknown bytes are counted as stored, since writeTo emits them unchanged.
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

    /**
     * Copies only the prototype's present fields and its unknown bytes into a fresh builder.
     */
    public static Builder newBuilder(ServiceOrder prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Mutable collector for ServiceOrder values; each setter records a presence bit in bitField0
     * next to its value, and buildPartial copies both into a new message.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder
            implements ChatInfoOrBuilder {
        @Override
        public final boolean isInitialized() {
            // Builds a throwaway message on every call to reuse its required-field check.
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            return mergeFrom((ServiceOrder) other);
        }

        @Override
        public ServiceOrder getDefaultInstanceForType() {
            return ServiceOrder.getDefaultInstance();
        }


        /**
         * Same bit layout as the message's bitField0_, so buildPartial can copy bits without
         * remapping; nothing here clears them.
         */
        private int bitField0;

        private Builder() {
            initFields();
        }

        private static Builder create() {
            return new Builder();
        }

        @Override
        public Builder clone() {
            // Copies by building a partial message and merging it into a new builder, keeping
            // presence bits and unknown bytes.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public ServiceOrder build() {
            // Throws the library's uninitialised-message exception unless studentId and orderId
            // were both set.
            ServiceOrder result = buildPartial();
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ServiceOrder buildPartial() {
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
            // Carries bits 0x10 and 0x20 in one mask, so teacherId and consultId presence passes
            // through unchanged; their values are copied regardless and default to 0.
            to_bitField0_ |= from_bitField0_ & 0x00000030;
            result.teacherId_ = teacherId;
            result.consultId_ = consultId;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        // Library entry point; delegates to mergeFrom.
        public com.google.protobuf.AbstractMessageLite.Builder a_6(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Parse errors still propagate, but only after any fields read so far are merged.
            mergeFrom(input, extensionRegistry);
            return this;
        }

        // Library entry point; delegates to mergeFrom.
        public com.google.protobuf.MessageLite.Builder a(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        public Builder mergeFrom(ServiceOrder other) {
            // Merging the default instance would add nothing, so it returns at once.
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
            // Bits are read directly from the other message because these two fields have no has
            // methods.
            if ((other.bitField0_ & 0x00000010) != 0) {
                setTeacherId(other.getTeacherId());
            }
            if ((other.bitField0_ & 0x00000020) != 0) {
                setConsultId(other.getConsultId());
            }
            // Unknown bytes are appended, so merging the same message twice holds them twice.
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ServiceOrder parsedMessage = null;
            try {
                // The parsed result is not checked for required fields; call build afterwards to
                // enforce them.
                parsedMessage = parser.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ServiceOrder) e.getUnfinishedMessage();
                throw e;
            } finally {
                // Null only when parsing failed before any instance existed; otherwise partial
                // fields are merged even on failure.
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

        private int teacherId;

        /**
         * Sets bit 0x10, the position this class uses for field 4, rather than one matching the
         * field number.
         */
        public Builder setTeacherId(int value) {
            bitField0 |= 0x00000010;
            teacherId = value;
            return this;
        }

        private int consultId;

        public Builder setConsultId(int value) {
            bitField0 |= 0x00000020;
            consultId = value;
            return this;
        }

        private int service;

        public Builder setService(int value) {
            bitField0 |= 0x00000004;
            service = value;

            return this;
        }

        /**
         * Defaults to the empty byte string, the same value initFields gives the message.
         */
        private com.google.protobuf.ByteString attachData =
                com.google.protobuf.ByteString.EMPTY;

        public Builder setAttachData(com.google.protobuf.ByteString value) {
            // Null is rejected before any state changes, so the builder is left as it was.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000008;
            attachData = value;

            return this;
        }

        /**
         * Nothing to do: builder fields get their defaults from their initialisers.
         */
        private void initFields() {
        }
    }

    static {
        // The noInit constructor leaves attachData_ null, so initFields must run before any caller
        // reads the instance.
        defaultInstance = new ServiceOrder(true);
        defaultInstance.initFields();
    }

}
