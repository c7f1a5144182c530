/*
 * Protobuf-lite message of eleven fields, seven of which must be set for the message to count as
 * initialized. Incoming bytes are decoded by the private stream constructor, reached through the
 * static parser. That constructor records a presence bit per field in bitField0_ and copies
 * unrecognized tags into unknownFields. writeTo and getSerializedSize walk the same bits to emit
 * fields in field-number order, followed by those unknown bytes. The nested Builder keeps its own
 * mutable copy of values and bits. buildPartial snapshots them into a new message, build also
 * rejects missing required fields, and mergeFromMessage folds another message's set fields in.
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
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class ConsultRobotMessage extends GeneratedMessageLite implements ConsultRobotMessageOrBuilder {
    @Override
    public ConsultRobotMessage getDefaultInstanceForType() {
        return getDefaultInstance();
    }


    /**
     * Presence bits, one per field in declaration order: 1 requestId, 2 studentId, 4 teacherId,
     * and so on up to 1024 attachData. For example, a message holding only requestId and script
     * has 1 | 128 = 129.
     */
    private int bitField0_;

    /**
     * Raw bytes of tags the parser did not recognize; writeTo re-emits them unchanged after all
     * known fields, and getSerializedSize counts them.
     */
    private final ByteString unknownFields;

    private int requestId_;
    /**
     * Tests bit 1 of bitField0_; each has-method below tests the next power of two in the same
     * word.
     */
    public boolean hasRequestId() {
        return ((bitField0_ & 1) == 1);
    }
    /**
     * Returns the stored value even when hasRequestId is false; in that case it is 0 from
     * initFields or from the builder's default.
     */
    public int getRequestId() {
        return requestId_;
    }

    private int studentId_;
    public boolean hasStudentId() {
        return ((bitField0_ & 2) == 2);
    }
    public int getStudentId() {
        return studentId_;
    }

    private int teacherId_;
    public boolean hasTeacherId() {
        return ((bitField0_ & 4) == 4);
    }
    public int getTeacherId() {
        return teacherId_;
    }

    private int orderId_;
    public boolean hasOrderId() {
        return ((bitField0_ & 8) == 8);
    }
    public int getOrderId() {
        return orderId_;
    }

    private int consultId_;
    public boolean hasConsultId() {
        return ((bitField0_ & 16) == 16);
    }
    public int getConsultId() {
        return consultId_;
    }


    private int closeType_;
    public boolean hasCloseType() {
        return ((bitField0_ & 32) == 32);
    }
    public int getCloseType() {
        return closeType_;
    }

    private int result_;
    public boolean hasResult() {
        return ((bitField0_ & 64) == 64);
    }
    public int getResult() {
        return result_;
    }

    private ByteString script_;
    public boolean hasScript() {
        return ((bitField0_ & 128) == 128);
    }
    /**
     * Never null: initFields and the builder both start it at ByteString.EMPTY, and setScript
     * rejects null.
     */
    public ByteString getScript() {
        return script_;
    }

    private int service_;
    public boolean hasService() {
        return ((bitField0_ & 256) == 256);
    }
    public int getService() {
        return service_;
    }

    private int robotType_;
    public boolean hasRobotType() {
        return ((bitField0_ & 512) == 512);
    }
    public int getRobotType() {
        return robotType_;
    }

    private ByteString attachData_;
    public boolean hasAttachData() {
        return ((bitField0_ & 1024) == 1024);
    }
    public ByteString getAttachData() {
        return attachData_;
    }


    /**
     * Sets every value to its protobuf default so that fields absent from the input read as 0 or
     * empty. It leaves presence bits alone, so has-methods still report those fields unset.
     */
    private void initFields() {
        requestId_ = 0;
        studentId_ = 0;
        teacherId_ = 0;
        orderId_ = 0;
        consultId_ = 0;
        closeType_ = 0;
        result_ = 0;
        script_ = ByteString.EMPTY;
        service_ = 0;
        robotType_ = 0;
        attachData_ = ByteString.EMPTY;
    }

    /**
     * Cache for isInitialized: -1 means not computed yet, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Cache for getSerializedSize; -1 means not computed yet.
     */
    private int memoizedSerializedSize = -1;

    public static ConsultRobotMessage getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Shared instance with no fields set; mergeFromMessage compares against it by identity to skip
     * merging.
     */
    private static final ConsultRobotMessage defaultInstance;

    static {
        // Built through the no-init constructor and then given defaults, so every getter answers 0
        // or empty and every has-method answers false.
        defaultInstance = new ConsultRobotMessage(true);
        defaultInstance.initFields();
    }

    /**
     * Takes only the builder's unknown fields; buildPartial fills the values and presence bits
     * afterwards.
     */
    private ConsultRobotMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }


    /**
     * Used only for the default instance; the flag's value is never read.
     */
    private ConsultRobotMessage(boolean noInit) {
        this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Reads tags until end of input, setting each field's presence bit before storing its value. A
     * field repeated on the wire keeps its last value.
     */
    private ConsultRobotMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Defaults come first, so fields missing from the input still hold 0 or empty.
        initFields();
        ByteString.Output output = ByteString.newOutput();

        // tags this message does not know are copied here and kept as unknownFields
        CodedOutputStream output_ = CodedOutputStream.newInstance(output);
        boolean done = false;
        try {
            while(!done){
                int tag = input.readTag();
                // A tag is the field number shifted left three bits, or'd with the wire type: 8 is
                // field 1 as a varint, (1 << 3) | 0, and 16 is field 2.
                switch (tag) {
                    // readTag returns 0 at end of input, which ends the loop.
                    case 0:
                        done = true;
                        break;
                    case 8: {
                        bitField0_ |= 0x00000001;
                        // readInt32 also accepts the ten-byte varint form in which negative values
                        // are written.
                        requestId_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        studentId_ = input.readInt32();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        teacherId_ = input.readInt32();
                        break;
                    }
                    case 32: {
                        bitField0_ |= 0x00000008;
                        orderId_ = input.readInt32();
                        break;
                    }
                    case 40: {
                        bitField0_ |= 0x00000010;
                        consultId_ = input.readInt32();
                        break;
                    }


                    case 48: {
                        bitField0_ |= 0x00000020;
                        closeType_ = input.readInt32();
                        break;
                    }

                    case 56: {
                        bitField0_ |= 0x00000040;
                        result_ = input.readInt32();
                        break;
                    }

                    // 66 is field 8 with wire type 2, (8 << 3) | 2, so script is read as a
                    // length-prefixed byte string.
                    case 66: {
                        bitField0_ |= 0x00000080;
                        script_ = input.readBytes();
                        break;
                    }

                    case 72: {
                        bitField0_ |= 0x00000100;
                        service_ = input.readInt32();
                        break;
                    }

                    case 80: {
                        bitField0_ |= 0x00000200;
                        robotType_ = input.readInt32();
                        break;
                    }


                    // 162 is field 20, length-delimited: (20 << 3) | 2.
                    case 162:
                        bitField0_ |= 0x00000400;
                        attachData_ = input.readBytes();
                        break;


                    // Also reached by a known field number arriving with another wire type; for
                    // example, tag 10 is field 1 length-delimited and does not match case 8. When
                    // parseUnknownField returns false, reading stops.
                    default:
                        if (!parseUnknownField(input, output_, extensionRegistry, tag)) {
                            done = true;

                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers such as Builder.mergeFrom can still
            // recover what was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped so callers see only InvalidProtocolBufferException,
            // again with the partial message attached.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so the unknown bytes gathered so far are always
            // captured. A failed flush is ignored, and whatever already reached output is used.
            try {
                output_.flush();
            }catch (IOException e){
            }finally {
                this.unknownFields = output.toByteString();
            }
            makeExtensionsImmutable();
        }

    }

    /**
     * Every parse entry point ends in the stream constructor through parsePartialFrom.
     * AbstractParser's parseFrom then also rejects a result that fails isInitialized, while
     * parsePartialFrom does not.
     */
    public static Parser<ConsultRobotMessage> parser = new AbstractParser<ConsultRobotMessage>() {
        @Override
        public ConsultRobotMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ConsultRobotMessage(input, extensionRegistry);
        }
    };

    /**
     * Parses one whole message from the stream; throws if the bytes are malformed or a required
     * field is missing.
     */
    public static ConsultRobotMessage parseFrom(CodedInputStream input) throws IOException {
        return parser.parseFrom(input);
    }

    @Override
    public Parser<ConsultRobotMessage> getParserForType() {
        return parser;
    }



    @Override
    public final boolean isInitialized() {
        // After the first call the answer comes from the cache.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Only the seven fields requestId through result are required; script, service, robotType
        // and attachData may be absent.
        if (!hasRequestId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasStudentId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasTeacherId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasOrderId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasConsultId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasCloseType()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasResult()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }


    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before writing; none of the writes below read it.
        getSerializedSize();
        // Only fields whose presence bit is set are written, in field-number order.
        if (((bitField0_ & 1) == 1)) {
            output.writeInt32(1, requestId_);
        }
        if (((bitField0_ & 2) == 2)) {
            output.writeInt32(2, studentId_);
        }
        if (((bitField0_ & 4) == 4)) {
            output.writeInt32(3, teacherId_);
        }
        if (((bitField0_ & 8) == 8)) {
            output.writeInt32(4, orderId_);
        }
        if (((bitField0_ & 16) == 16)) {
            output.writeInt32(5, consultId_);
        }
        if (((bitField0_ & 32) == 32)) {
            output.writeInt32(6, closeType_);
        }
        if (((bitField0_ & 64) == 64)) {
            output.writeInt32(7, result_);
        }
        if (((bitField0_ & 128) == 128)) {
            output.writeBytes(8, script_);
        }
        if (((bitField0_ & 256) == 256)) {
            output.writeInt32(9, service_);
        }
        if (((bitField0_ & 512) == 512)) {
            output.writeInt32(10, robotType_);
        }
        if (((bitField0_ & 1024) == 1024)) {
            output.writeBytes(20, attachData_);
        }
        // Unknown fields from parsing or merging go after all known fields, so a round trip keeps
        // their bytes even if their position moves.
        output.writeRawBytes(unknownFields);
    }

    @Override
    public int getSerializedSize() {
        // Computed once, then cached. Each int32 field costs a one-byte tag plus its varint:
        // requestId 5 adds 2 bytes and 300 adds 3. Any negative value adds 11, since negative
        // int32 values are sign-extended to ten varint bytes.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream.computeInt32Size(1, requestId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream.computeInt32Size(2, studentId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream.computeInt32Size(3, teacherId_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream.computeInt32Size(4, orderId_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream.computeInt32Size(5, consultId_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream.computeInt32Size(6, closeType_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream.computeInt32Size(7, result_);
        }

        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            // Tag, length prefix and content: a 3-byte script costs 1 + 1 + 3 = 5 bytes.
            size += CodedOutputStream.computeBytesSize(8, script_);
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
            size += CodedOutputStream.computeInt32Size(9, service_);
        }
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
            size += CodedOutputStream.computeInt32Size(10, robotType_);
        }

        if (((bitField0_ & 0x00000400) == 0x00000400)) {
            // Field 20's tag 162 is 128 or more, so it needs two varint bytes; an empty attachData
            // still costs 2 + 1 = 3 bytes.
            size += CodedOutputStream.computeBytesSize(20, attachData_);
        }
        // Unknown bytes are counted as-is, since writeTo emits them raw.
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Each call returns a new builder with every field unset.
     */
    public static Builder newBuilder() {
        return Builder.create();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies into a fresh builder only the fields whose presence bits are set, plus the unknown
     * fields.
     */
    public static Builder builderFrom(ConsultRobotMessage prototype) {
        return newBuilder().mergeFromMessage(prototype);
    }

    @Override
    public Builder toBuilder() {
        return builderFrom(this);
    }


    /**
     * Mutable staging area whose setters record values and presence bits. The only things it
     * shares with the messages it builds are ByteString values, which are immutable.
     */
    public static final class Builder extends GeneratedMessageLite.Builder
            implements ConsultRobotMessageOrBuilder {
        @Override
        public final boolean isInitialized() {
            // Builds a throwaway partial message on every call and asks it, so the builder's
            // required-field rule is exactly the message's.
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            // The cast means passing any other message type throws ClassCastException.
            return mergeFromMessage((ConsultRobotMessage) other);
        }

        @Override
        public ConsultRobotMessage getDefaultInstanceForType() {
            return ConsultRobotMessage.getDefaultInstance();
        }

        /**
         * Presence bits with the same layout as the message's bitField0_.
         */
        private int bitField0;

        private int requestId;
        private int studentId;
        private int teacherId;
        private int orderId;
        private int consultId;
        private int closeType;
        private int result;
        private ByteString script = ByteString.EMPTY;
        private int service;
        private int robotType;
        private ByteString attachData = ByteString.EMPTY;

        private static Builder create() {
            return new Builder();
        }

        private void initFields11() {
        }

        private Builder() {
            initFields11();
        }


        public Builder setRequestId(int value) {
            bitField0 |= 0x00000001;
            requestId = value;
            return this;
        }

        public Builder setStudentId(int value) {
            bitField0 |= 0x00000002;
            studentId = value;
            return this;
        }

        public Builder setTeacherId(int value) {
            bitField0 |= 0x00000004;
            teacherId = value;
            return this;
        }

        public Builder setOrderId(int value) {
            bitField0 |= 0x00000008;
            orderId = value;
            return this;
        }

        public Builder setConsultId(int value) {
            bitField0 |= 0x00000010;
            consultId = value;
            return this;
        }

        public Builder setCloseType(int value) {
            bitField0 |= 0x00000020;
            closeType = value;
            return this;
        }

        public Builder setResult(int value) {
            bitField0 |= 0x00000040;
            result = value;
            return this;
        }

        public Builder setScript(ByteString value) {
            // Rejecting null here keeps getScript on built messages from ever returning null.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000080;
            script = value;
            return this;
        }

        public Builder setService(int value) {
            bitField0 |= 0x00000100;
            service = value;
            return this;
        }


        public Builder setRobotType(int value) {
            bitField0 |= 0x00000200;
            robotType = value;
            return this;
        }

        public Builder setAttachData(ByteString value) {
            // Rejecting null here keeps getAttachData on built messages from ever returning null.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000400;
            attachData = value;
            return this;
        }

        @Override
        public Builder clone() {
            // Copies through a built snapshot, so the clone carries the set fields and the unknown
            // fields. Later changes to either builder do not affect the other.
            return create().mergeFromMessage(buildPartial());
        }


        @Override
        public ConsultRobotMessage build() {
            ConsultRobotMessage result = buildPartial();
            // Throws UninitializedMessageException when any of the seven required fields is unset;
            // buildPartial skips this check.
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ConsultRobotMessage buildPartial() {
            // Every value is copied whether or not its bit is set. Unset builder fields still hold
            // 0 or EMPTY, so only the copied bits decide what the message reports as present.
            ConsultRobotMessage result = new ConsultRobotMessage(this);
            int from_bitField0_ = bitField0;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.requestId_ = requestId;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.studentId_ = studentId;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.teacherId_ = teacherId;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.orderId_ = orderId;
            if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                to_bitField0_ |= 0x00000010;
            }
            result.consultId_ = consultId;
            if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                to_bitField0_ |= 0x00000020;
            }
            result.closeType_ = closeType;
            if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                to_bitField0_ |= 0x00000040;
            }
            result.result_ = this.result;
            if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                to_bitField0_ |= 0x00000080;
            }
            result.script_ = script;
            if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                to_bitField0_ |= 0x00000100;
            }
            result.service_ = service;
            if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                to_bitField0_ |= 0x00000200;
            }
            result.robotType_ = robotType;
            if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                to_bitField0_ |= 0x00000400;
            }
            result.attachData_ = attachData;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        public Builder mergeFromMessage(ConsultRobotMessage other) {
            // Identity check: merging the default instance changes nothing, not even unknown
            // fields.
            if (other == ConsultRobotMessage.getDefaultInstance()) return this;
            // Only fields set in other overwrite this builder; fields other lacks keep their
            // current values. For example, a builder with requestId 3 merged with a message
            // holding only studentId 9 ends up with both.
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
            if (other.hasResult()) {
                setResult(other.getResult());
            }
            if (other.hasScript()) {
                setScript(other.getScript());
            }
            if(other.hasService()){
                setService(other.getService());
            }
            if(other.hasRobotType()){
                setRobotType(other.getRobotType());
            }

            if(other.hasAttachData()){
                setAttachData(other.getAttachData());
            }


            // Unknown bytes accumulate with this builder's first, so repeated merges keep every
            // unknown field in merge order.
            setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
            return this;
        }

        // whatever was parsed before a failure is still merged in
        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // Stays null if a failure carried no partial message; the null check in finally then
            // skips the merge.
            ConsultRobotMessage parsedMessage = null;
            try {
                parsedMessage = parser.parsePartialFrom(input, extensionRegistry);
            }catch (InvalidProtocolBufferException e){
                parsedMessage  = (ConsultRobotMessage)e.getUnfinishedMessage();
                // The error is still rethrown after the merge, so callers learn the input was bad
                // even though the builder has changed.
                throw e;
            }finally {
                if(parsedMessage != null){
                    mergeFromMessage(parsedMessage);
                }
            }
            return this;
        }
    }
}
