/*
 * Holds an immutable protobuf-lite record with four required int32 fields and one optional bytes
 * field, and keeps any unrecognized wire data as raw bytes. Decoding goes through PARSER, which
 * runs the stream constructor. Encoding goes through writeTo, which writes only the fields whose
 * presence bit is set, in field-number order, and then the kept unknown bytes. Construction goes
 * through ChanceRecordBuilder: setters store values and presence bits, buildPartial copies them
 * into a new message, and build also rejects a message that lacks a required field. Each field's
 * presence is one bit of bitField0, which the has*, size, write and merge code all read.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * ChanceRecord: 记录机会id, 学生id, 咨询师id, 咨询师状态, 附加数据
 */
public final class ChanceRecord extends com.google.protobuf.GeneratedMessageLite
        implements ConsultMessageMarker4 {
    @Override
    public ChanceRecord getDefaultInstanceForType() {
        return getDefaultInstance();
    }


    /**
     * Decoding entry point. AbstractParser builds its parseFrom variants on parsePartialFrom,
     * which does not check required fields itself.
     */
    public static com.google.protobuf.Parser<ChanceRecord> PARSER = new com.google.protobuf.AbstractParser<ChanceRecord>() {
        public ChanceRecord parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return new ChanceRecord(input, extensionRegistry);
        }
    };
    // Use ChanceRecord.newBuilder() to construct.
    private ChanceRecord(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Makes the default instance without reading input; the static block then sets its field
     * values through initFields.
     */
    private ChanceRecord(boolean noInit) {
        this.unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * No presence bit is ever set on this instance, so every has* returns false and the getters
     * return zero or empty bytes.
     */
    private static final ChanceRecord defaultInstance;

    static {
        defaultInstance = new ChanceRecord(true);
        defaultInstance.initFields();
    }

    private final com.google.protobuf.ByteString unknownFields;

    /**
     * Reads tags until end of input (tag 0) or until parseUnknownField reports an end-group tag. A
     * tag is (fieldNumber << 3) | wireType, so 8, 16, 24 and 32 are varint fields 1 to 4, and 162
     * is field 20 length-delimited (20 * 8 + 2). A field that appears twice on the wire overwrites
     * its earlier value.
     */
    private ChanceRecord(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        initFields();
        // Unrecognized fields are copied byte for byte into this buffer so that writeTo can emit
        // them again.
        com.google.protobuf.ByteString.Output unknownFields =
                com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream output =
                com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // parseUnknownField copies the field into output. A false return means an
                        // end-group tag closed this message.
                        if (!parseUnknownField(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        bitField0 |= 0x00000001;
                        chanceId = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0 |= 0x00000002;
                        studentId = input.readInt32();
                        break;
                    }
                    case 24: {
                        bitField0 |= 0x00000004;
                        counselorId = input.readInt32();
                        break;
                    }
                    case 32: {
                        bitField0 |= 0x00000008;
                        counselorStatus = input.readInt32();
                        break;
                    }
                    case 162: {
                        bitField0 |= 0x00000010;
                        attachData = input.readBytes();
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaching the partially read message lets mergeFromStream keep the fields that were
            // read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // This finally block runs on success and on failure, so unknownFields is set on every
            // path and holds whatever unknown bytes were read.
            try {
                output.flush();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFields.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    public static ChanceRecord getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Sets the proto default values. The presence bits stay clear, so getters return these values
     * but writeTo does not emit them.
     */
    private void initFields() {
        chanceId = 0;
        studentId = 0;
        counselorId = 0;
        counselorStatus = 0;
        attachData = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * Presence bits: 0x01 chanceId, 0x02 studentId, 0x04 counselorId, 0x08 counselorStatus, 0x10
     * attachData.
     */
    private int bitField0;
    private int chanceId;

    private int studentId;

    private int counselorId;

    private int counselorStatus;

    public int getChanceId() {
        return chanceId;
    }

    public int getStudentId() {
        return studentId;
    }

    private com.google.protobuf.ByteString attachData;

    public int getCounselorId() {
        return counselorId;
    }

    public int getCounselorStatus() {
        return counselorStatus;
    }

    public static ChanceRecordBuilder newBuilder() {
        return ChanceRecordBuilder.create();
    }

    public static ChanceRecord parseFrom(com.google.protobuf.CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public boolean hasCounselorStatus() {
        return ((bitField0 & 0x00000008) == 0x00000008);
    }

    public boolean hasChanceId() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    public com.google.protobuf.Parser<ChanceRecord> getParserForType() {
        return PARSER;
    }

    /**
     * -1 means the size has not been computed yet. Fields are assigned only while the message is
     * being constructed or in buildPartial, so the cached value stays valid.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Example: with only chanceId = 5 set, the field costs a 1-byte tag plus a 1-byte varint, so
     * the size is 2 plus the unknown bytes. A negative int32 is encoded as a 10-byte varint and
     * costs 11 bytes with its tag.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(1, chanceId);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(2, studentId);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(3, counselorId);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(4, counselorStatus);
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(20, attachData);
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // Fills the size cache before any bytes are written.
        getSerializedSize();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, chanceId);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, studentId);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, counselorId);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            output.writeInt32(4, counselorStatus);
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            output.writeBytes(20, attachData);
        }
        // Unknown bytes always come after the known fields, so the output order can differ from
        // the input when the two were interleaved.
        output.writeRawBytes(unknownFields);
    }

    private static final long serialVersionUID = 0L;

    public boolean hasAttachData() {
        return ((bitField0 & 0x00000010) == 0x00000010);
    }

    /**
     * -1 means not yet checked, 0 means a required field is missing, and 1 means complete. The
     * result is cached because the fields do not change afterwards.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Checks chanceId, studentId, counselorId and counselorStatus; attachData is optional.
     * Example: a message with only chanceId and studentId set fails at hasCounselorId and caches
     * 0.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (!hasChanceId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasStudentId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasCounselorId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasCounselorStatus()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public com.google.protobuf.ByteString getAttachData() {
        return attachData;
    }

    public boolean hasStudentId() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    public ChanceRecordBuilder newBuilderForType() {
        return newBuilder();
    }

    public boolean hasCounselorId() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }

    /**
     * Copies every present field and all unknown bytes from prototype into a new builder.
     */
    public static ChanceRecordBuilder newBuilderFrom(ChanceRecord prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public ChanceRecordBuilder toBuilder() {
        return newBuilderFrom(this);
    }

    /**
     * ChanceRecord 构建器
     */
    public static final class ChanceRecordBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder
            implements ConsultMessageMarker4 {
        /**
         * Builds a throwaway message on every call to check the required fields, so each call
         * allocates.
         */
        @Override
        public final boolean isInitialized() {
            return buildPartial().isInitialized();
        }

        @Override
        public ChanceRecordBuilder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            return mergeFrom((ChanceRecord) other);
        }

        @Override
        public ChanceRecord getDefaultInstanceForType() {
            return ChanceRecord.getDefaultInstance();
        }


        // Construct using ChanceRecord.newBuilder()
        private ChanceRecordBuilder() {
            maybeForceBuilderInitialization();
        }

        private static ChanceRecordBuilder create() {
            return new ChanceRecordBuilder();
        }

        /**
         * Uses the same bit layout as the message's bitField0, and buildPartial copies it across.
         */
        private int bitField0;

        private int chanceId;

        private int studentId;

        private int counselorId;

        private int counselorStatus;

        /**
         * Starts as empty bytes, so an unset attachData still builds to a non-null value.
         */
        private com.google.protobuf.ByteString attachData = com.google.protobuf.ByteString.EMPTY;

        public ChanceRecordBuilder setCounselorStatus(int value) {
            bitField0 |= 0x00000008;
            counselorStatus = value;

            return this;
        }

        public ChanceRecordBuilder setStudentId(int value) {
            bitField0 |= 0x00000002;
            studentId = value;

            return this;
        }

        // builds the message without checking required fields
        @Override
        public ChanceRecord buildPartial() {
            // Values are copied whether or not their bit is set, so an unset field carries the
            // builder's current value (zero or empty) with its bit clear. Ints are copied and
            // ByteString is immutable, so later setter calls do not change a message that was
            // already built.
            ChanceRecord result = new ChanceRecord(this);
            int from_bitField0_ = bitField0;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.chanceId = chanceId;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.studentId = studentId;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.counselorId = counselorId;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.counselorStatus = counselorStatus;
            if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                to_bitField0_ |= 0x00000010;
            }
            result.attachData = attachData;
            result.bitField0 = to_bitField0_;
            return result;
        }

        private void maybeForceBuilderInitialization() {
        }

        public com.google.protobuf.AbstractMessageLite.Builder mergeFrom
                (com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }

        /**
         * Checks presence, not value. A required int that was never set fails even though its
         * value is 0, while one explicitly set to 0 passes.
         */
        public ChanceRecord build() {
            ChanceRecord result = buildPartial();
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Goes through buildPartial so the copy keeps the presence bits and the unknown bytes.
         */
        public ChanceRecordBuilder clone() {
            return create().mergeFrom(buildPartial());
        }

        public com.google.protobuf.MessageLite.Builder a
                (com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }

        /**
         * Only fields present in other overwrite this builder; absent ones keep their current
         * values. The default instance has nothing to merge, so it returns early. Unknown bytes
         * are appended, not replaced.
         */
        public ChanceRecordBuilder mergeFrom(ChanceRecord other) {
            if (other == ChanceRecord.getDefaultInstance()) return this;
            if (other.hasChanceId()) {
                setChanceId(other.getChanceId());
            }
            if (other.hasStudentId()) {
                setStudentId(other.getStudentId());
            }
            if (other.hasCounselorId()) {
                setCounselorId(other.getCounselorId());
            }
            if (other.hasCounselorStatus()) {
                setCounselorStatus(other.getCounselorStatus());
            }
            if (other.hasAttachData()) {
                setAttachData(other.getAttachData());
            }
            this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
            return this;
        }

        /**
         * Null is rejected, so attachData is never null on a built message.
         */
        public ChanceRecordBuilder setAttachData(com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000010;
            attachData = value;

            return this;
        }

        public ChanceRecordBuilder setCounselorId(int value) {
            bitField0 |= 0x00000004;
            counselorId = value;

            return this;
        }

        /**
         * On a parse error, the fields read before the failure are merged into this builder and
         * then the error is rethrown. After an exception, the builder may therefore hold a partial
         * record.
         */
        public ChanceRecordBuilder mergeFromStream(com.google.protobuf.CodedInputStream input,
                                                   com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ChanceRecord parsedMessage = null;
            try {
                parsedMessage = ChanceRecord.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // This is the partial message that the stream constructor attached before
                // throwing.
                parsedMessage = (ChanceRecord) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public ChanceRecordBuilder setChanceId(int value) {
            bitField0 |= 0x00000001;
            chanceId = value;

            return this;
        }
    }
}
