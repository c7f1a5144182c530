/*
 * Immutable protobuf lite message with four int32 fields (student, teacher and order ids and a
 * queue count) and a bytes field at number 20. Its mutable Builder creates it, PARSER reads it,
 * and both implement ChatRoomOrBuilder. Each field's presence is a bit in bitField0_, set by the
 * Builder setters or the parsing constructor and copied by buildPartial. getSerializedSize and
 * writeTo emit only fields whose bit is set, followed by any raw unknown bytes kept from parsing.
 * No field is required, so neither build nor parseFrom rejects a message for missing fields.
 */
package app.group.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class QueueStatus extends
        GeneratedMessageLite
        implements ChatRoomOrBuilder {
    @Override
    public QueueStatus getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    // Use QueueStatus.newBuilder() to construct.
    private QueueStatus(GeneratedMessageLite.Builder builder) {
        super(builder);
        // Keeps the unknown-field bytes collected in the builder, so they survive into the built
        // message.
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only by the static block; the fields hold Java defaults until initFields runs.
     */
    private QueueStatus(boolean noInit) { this.unknownFields = ByteString.EMPTY; }

    /**
     * Shared instance with no presence bit set. Builder.mergeFrom compares against it by identity
     * and skips it.
     */
    private static final QueueStatus defaultInstance;

    public static QueueStatus getDefaultInstance() {
        return defaultInstance;
    }

    private final ByteString unknownFields;

    /**
     * Called by the parsing constructor and the static block, so fields absent from the input read
     * as 0 and attachData as empty rather than null.
     */
    private void initFields() {
        studentId_ = 0;
        teacherId_ = 0;
        orderId_ = 0;
        queueCnt_ = 0;
        attachData_ = ByteString.EMPTY;
    }

    /**
     * Stores the isInitialized outcome as -1 (not checked) or 1. It never becomes 0 because
     * nothing here is required.
     */
    private byte memoizedIsInitialized = -1;

    public boolean hasAttachData() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public boolean hasOrderId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    @Override
    public Parser<QueueStatus> getParserForType() {
        return PARSER;
    }

    /**
     * Stays -1 until getSerializedSize first runs; the stored total is reused after that.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Sums tag plus varint size for each set int field, plus the raw unknown bytes. For example,
     * studentId 12, teacherId 5 and orderId 300 give 2 + 2 + 3 = 7 bytes, because 300 needs two
     * varint bytes. A queueCnt of -1 alone adds 1 + 10 = 11.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(1, studentId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt32Size(2, teacherId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeInt32Size(3, orderId_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeInt32Size(4, queueCnt_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            // Field 20 has a two-byte tag, so an attachData of n bytes under 128 costs 2 + 1 + n.
            size += CodedOutputStream
                    .computeBytesSize(20, attachData_);
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    public boolean hasQueueCnt() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public boolean hasStudentId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * No field is required, so the first call stores 1 and every call returns true.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    public boolean hasTeacherId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * Presence bits: 0x01 studentId, 0x02 teacherId, 0x04 orderId, 0x08 queueCnt, 0x10 attachData.
     */
    private int bitField0_;

    /**
     * Hands Java serialization to GeneratedMessageLite's replacement object.
     */
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Emits the set fields in field-number order with exactly the bytes getSerializedSize counts.
     * The size call only fills the size cache.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, studentId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, teacherId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, orderId_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeInt32(4, queueCnt_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeBytes(20, attachData_);
        }
        // Unknown bytes go last, after every known field.
        output.writeRawBytes(unknownFields);
    }

    /**
     * These getters return 0 when the field was never set, which is the value initFields or the
     * builder default gives it. Use the matching has-method to tell 0 from unset.
     */
    public int getOrderId() {
        return orderId_;
    }

    public int getQueueCnt() {
        return queueCnt_;
    }

    public int getStudentId() {
        return studentId_;
    }

    public int getTeacherId() {
        return teacherId_;
    }


    private int studentId_;
    private int teacherId_;
    private int orderId_;
    private int queueCnt_;

    private ByteString attachData_;
    @Override
    public QueueStatus.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Builder pre-filled with this message's set fields and unknown bytes. Editing it leaves this
     * message unchanged.
     */
    @Override
    public QueueStatus.Builder toBuilder() {
        return newBuilder(this);
    }

    public static QueueStatus.Builder newBuilder(QueueStatus prototype) {
        QueueStatus.Builder builder = newBuilder();
        builder.mergeFrom(prototype);
        return builder;
    }

    /**
     * Mutable companion with its own values and presence bits in the message's bit layout. Each
     * build call returns a new message.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder
            implements ChatRoomOrBuilder {
        /**
         * Builds a partial message on every call, but always ends up true because no field is
         * required.
         */
        @Override
        public final boolean isInitialized() {
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            return mergeFrom((QueueStatus) other);
        }

        @Override
        public QueueStatus getDefaultInstanceForType() {
            return QueueStatus.getDefaultInstance();
        }

        private static Builder create() {
            return new Builder();
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }
        private int bitField0_;
        private int studentId_;
        private int teacherId_;
        private int orderId_;
        private int queueCnt_;

        /**
         * Setting 0 still marks the field present, so it is written. For example, setQueueCnt(0)
         * makes writeTo emit 2 bytes for field 4.
         */
        public QueueStatus.Builder setStudentId(int value) {
            bitField0_ |= 0x00000001;
            studentId_ = value;
            return this;
        }

        public QueueStatus.Builder setTeacherId(int value) {
            bitField0_ |= 0x00000002;
            teacherId_ = value;
            return this;
        }

        public QueueStatus.Builder setOrderId(int value) {
            bitField0_ |= 0x00000004;
            orderId_ = value;
            return this;
        }

        public QueueStatus.Builder setQueueCnt(int value) {
            bitField0_ |= 0x00000008;
            queueCnt_ = value;
            return this;
        }

        /**
         * Defaults to EMPTY, so buildPartial never copies null even when field 20 was never set.
         */
        private ByteString attachData_ = ByteString.EMPTY;

        private void maybeForceBuilderInitialization() {
        }

        /**
         * The uninitialized check never fails here, so build behaves like buildPartial.
         */
        @Override
        public QueueStatus build() {
            QueueStatus result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies through buildPartial and mergeFrom, so the clone gets the set fields and the
         * unknown bytes.
         */
        @Override
        public QueueStatus.Builder clone() {
            return create().mergeFrom(buildPartial());
        }

        /**
         * Copies all values, including the defaults of unset fields, but carries over only the set
         * presence bits. Unset fields therefore stay absent from the output.
         */
        @Override
        public QueueStatus buildPartial() {
            QueueStatus result = new QueueStatus(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.studentId_ = studentId_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.teacherId_ = teacherId_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.orderId_ = orderId_;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.queueCnt_ = queueCnt_;
            if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                to_bitField0_ |= 0x00000010;
            }
            result.attachData_ = attachData_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        /**
         * Both a_6 and a read from the stream into this builder through mergeFrom and return the
         * same builder.
         */
        public AbstractMessageLite.Builder a_6(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        public MessageLite.Builder a(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        /**
         * Returns at once for the shared default instance. Only fields set in other overwrite this
         * builder's values, and unknown bytes are appended after the builder's existing ones.
         */
        public QueueStatus.Builder mergeFrom(QueueStatus other) {
            if (other == QueueStatus.getDefaultInstance()) return this;
            if (other.hasStudentId()) {
                setStudentId(other.getStudentId());
            }
            if (other.hasTeacherId()) {
                setTeacherId(other.getTeacherId());
            }
            if (other.hasOrderId()) {
                setOrderId(other.getOrderId());
            }
            if (other.hasQueueCnt()) {
                setQueueCnt(other.getQueueCnt());
            }
            if (other.hasAttachData()) {
                setAttachData(other.getAttachData());
            }
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        /**
         * Rejects null with a NullPointerException and marks field 20 present, even for an empty
         * value.
         */
        public QueueStatus.Builder setAttachData(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            attachData_ = value;
            return this;
        }

        /**
         * If parsing throws, the finally block first merges whatever the partial message holds,
         * then the exception propagates. This leaves the builder with the fields read before the
         * error.
         */
        public QueueStatus.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            QueueStatus parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (QueueStatus) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
    }

    public ByteString getAttachData() {
        return attachData_;
    }

    /**
     * Each call creates a new message through the stream constructor.
     */
    public static Parser<QueueStatus> PARSER =
            new AbstractParser<QueueStatus>() {
                @Override
                public QueueStatus parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new QueueStatus(input, extensionRegistry);
                }
            };

    /**
     * Delegates to PARSER. Since isInitialized is always true, only malformed input fails, as
     * InvalidProtocolBufferException.
     */
    public static QueueStatus parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    private static final long serialVersionUID = 0L;

    static {
        // initFields gives the shared instance its zero defaults, and bitField0_ stays 0, so every
        // has-method on it returns false.
        defaultInstance = new QueueStatus(true);
        defaultInstance.initFields();
    }

    private QueueStatus(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Reads tags until the input ends. When a field number repeats, the later value overwrites
        // the earlier one.
        initFields();
        ByteString.Output unknownFields =
                ByteString.newOutput();
        CodedOutputStream unknownFieldsCodedOutput =
                CodedOutputStream.newInstance(
                        unknownFields);
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input; otherwise the tag is the field number
                // << 3 combined with the wire type.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unhandled tags are copied as raw bytes into the unknown buffer. A false
                        // return, which marks an end-group tag, stops the loop.
                        if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tags 8, 16, 24 and 32 are fields 1 to 4 with varint wire type; for example,
                    // 24 = 3 << 3 | 0.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        studentId_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        teacherId_ = input.readInt32();
                        break;
                    }

                    case 24: {
                        bitField0_ |= 0x00000004;
                        orderId_ = input.readInt32();
                        break;
                    }
                    case 32: {
                        bitField0_ |= 0x00000008;
                        queueCnt_ = input.readInt32();
                        break;
                    }
                    // Tag 162 is field 20, length-delimited (20 << 3 | 2).
                    case 162: {
                        bitField0_ |= 0x00000010;
                        attachData_ = input.readBytes();
                        break;
                    }

                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly built message so a caller such as Builder.mergeFrom can keep the
            // fields already read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rethrown as InvalidProtocolBufferException carrying the
            // partial message.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
            } finally {
                // Assigns the final unknownFields on every path, even when flush throws.
                this.unknownFields = unknownFields.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    public static QueueStatus.Builder newBuilder() {
        return QueueStatus.Builder.create();
    }
}
