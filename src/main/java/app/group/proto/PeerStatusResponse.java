/*
 * Holds a message of four int32 fields and one bytes field, read from and written to the protocol
 * buffers wire format through the lite runtime. The static parser drives the stream constructor,
 * which fills values, records each field's presence as a bit in bitField0_, and keeps tags it does
 * not recognise as raw bytes. The nested Builder collects values through setters, and buildPartial
 * copies them into a new instance. build additionally demands that userId, peerId, state and
 * resultCode be present. Instances expose no setters once returned, so isInitialized and
 * getSerializedSize can cache their answers. The shared default instance has no field marked
 * present.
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

public final class PeerStatusResponse extends GeneratedMessageLite implements GroupNoticeOrBuilder {
    @Override
    public PeerStatusResponse getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    // Use PeerStatusResponse.newBuilder() to construct.
    private PeerStatusResponse(GeneratedMessageLite.Builder builder) {
        super(builder);
        // Unknown bytes the builder gathered, including any concatenated by mergeFrom, carry into
        // the built message here.
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Called only from the static block to make the default instance, which starts with no unknown
     * bytes and no has-bit set.
     */
    private PeerStatusResponse(boolean noInit) {
        this.unknownFields = ByteString.EMPTY;
    }

    private static final PeerStatusResponse defaultInstance;

    public static PeerStatusResponse getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Encoded bytes of every unrecognised tag. writeTo appends them and getSerializedSize counts
     * them, so they survive a read-then-write round trip.
     */
    private final ByteString unknownFields;

    // Reads fields by tag; unrecognised fields are kept in unknownFields.
    private PeerStatusResponse(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults must be set before reading so that an absent field reads as 0, and attachData_
        // as ByteString.EMPTY rather than null.
        initFields();
        ByteString.Output unknownFields = ByteString
                .newOutput();
        CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left three bits, ORed with the wire type.
                // readTag gives 0 at end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Putting default first does not affect matching: any tag not listed lands
                    // here, and a false result from parseUnknownField stops the loop.
                    default: {
                        if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tags 8, 16, 24 and 32 are fields 1 to 4 with varint wire type 0 (e.g. 3 << 3
                    // = 24 for state). If a field repeats, each read overwrites the last, so the
                    // final occurrence wins.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        userId_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        peerId_ = input.readInt32();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        state_ = input.readInt32();
                        break;
                    }
                    case 32: {
                        bitField0_ |= 0x00000008;
                        resultCode_ = input.readInt32();
                        break;
                    }
                    // 162 is field 20 with length-delimited wire type 2: 20 << 3 = 160, plus 2.
                    // Field 20 sent with any other wire type goes to default instead.
                    case 162: {
                        bitField0_ |= 0x00000010;
                        attachData_ = input.readBytes();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets Builder.mergeFrom keep the fields read
            // before the failure.
            throw e
                    .setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are rewrapped into the single exception type the parser declares,
            // still carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on failure too, so the partial message handed out by the exceptions also has
            // its unknown bytes set. If the flush fails, whatever already reached the buffer is
            // kept.
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
                // ignored
            } finally {
                this.unknownFields = unknownFields.toByteString();
            }
            makeExtensionsImmutable();
        }
    }
    public static Parser<PeerStatusResponse> parser =
            new AbstractParser<PeerStatusResponse>() {
                @Override
                public PeerStatusResponse parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new PeerStatusResponse(input, extensionRegistry);
                }
            };

    /**
     * Goes through AbstractParser.parseFrom, which adds the required-field check that
     * parsePartialFrom skips, so input lacking any of the four required fields throws.
     */
    public static PeerStatusResponse parseFrom(CodedInputStream input)
            throws IOException {
        return parser.parseFrom(input);
    }

    @Override
    public Parser<PeerStatusResponse> getParserForType() {
        return parser;
    }

    /**
     * Has-bits are 0x01 userId, 0x02 peerId, 0x04 state, 0x08 resultCode and 0x10 attachData. A
     * getter cannot tell 0 sent from 0 absent; only the has-methods can.
     */
    private int bitField0_;
    private int userId_;

    public boolean hasUserId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public int getUserId() {
        return userId_;
    }

    private int peerId_;

    public boolean hasPeerId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public int getPeerId() {
        return peerId_;
    }

    private int state_;

    public boolean hasState() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public int getState() {
        return state_;
    }

    private int resultCode_;

    public boolean hasResultCode() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public int getResultCode() {
        return resultCode_;
    }

    private ByteString attachData_;

    public boolean hasAttachData() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public ByteString getAttachData() {
        return attachData_;
    }

    /**
     * bitField0_ is left untouched, so these defaults are never marked present.
     */
    private void initFields() {
        userId_ = 0;
        peerId_ = 0;
        state_ = 0;
        resultCode_ = 0;
        attachData_ = ByteString.EMPTY;
    }
    /**
     * -1 means not yet checked, 0 means a required field is missing, and 1 means complete.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;

        // attachData is never checked, so it is the only optional field. For example, a message
        // with everything but resultCode fails at the last check and caches 0.
        if (!hasUserId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasPeerId()) {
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

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Called only to fill memoizedSerializedSize before writing; its return value is
        // discarded.
        getSerializedSize();
        // Only fields whose has-bit is set are written, in field-number order, so a field never
        // set is absent on the wire even though its value reads as 0.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, userId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, peerId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, state_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeInt32(4, resultCode_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeBytes(20, attachData_);
        }
        output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        // Example: userId 7, peerId 9, state 1 and resultCode 0 cost 2 bytes each (tag plus one
        // varint byte), 8 in all. A negative int32 takes 10 varint bytes plus its tag. A 3-byte
        // attachData adds 2 tag bytes for 162, 1 length byte and 3 payload bytes.
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(1, userId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt32Size(2, peerId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeInt32Size(3, state_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeInt32Size(4, resultCode_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeBytesSize(20, attachData_);
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    /**
     * Hands Java serialization whatever object the superclass supplies in place of this one.
     */
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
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
     * Seeds a fresh builder with the present fields and unknown bytes of prototype. toBuilder
     * relies on this, so edits to the builder leave the original alone.
     */
    public static Builder newBuilder(PeerStatusResponse prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Mutable counterpart of PeerStatusResponse. Setters mark has-bits and return this.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder implements GroupNoticeOrBuilder {
        /**
         * Builds a throwaway message on every call in order to reuse its required-field check.
         */
        @Override
        public final boolean isInitialized() {
            return buildPartial().isInitialized();
        }

        /**
         * The cast is unchecked, so passing any other message type throws ClassCastException.
         */
        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            return mergeFrom((PeerStatusResponse) other);
        }

        @Override
        public PeerStatusResponse getDefaultInstanceForType() {
            return PeerStatusResponse.getDefaultInstance();
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        private static Builder create() {
            return new Builder();
        }

        /**
         * Goes through buildPartial, so a builder missing required fields can still be cloned.
         */
        @Override
        public Builder clone() {
            return create().mergeFrom(buildPartial());
        }

        /**
         * Throws UninitializedMessageException when a required field was never set. For example,
         * setting only userId and peerId fails at the state check.
         */
        @Override
        public PeerStatusResponse build() {
            PeerStatusResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        // Values are copied as they are; only the has-bits depend on what was set.
        @Override
        public PeerStatusResponse buildPartial() {
            PeerStatusResponse result = new PeerStatusResponse(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.userId_ = userId_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.peerId_ = peerId_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.state_ = state_;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.resultCode_ = resultCode_;
            if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                to_bitField0_ |= 0x00000010;
            }
            result.attachData_ = attachData_;
            // Only the five known bits can reach the message, since to_bitField0_ is rebuilt bit
            // by bit.
            result.bitField0_ = to_bitField0_;
            return result;
        }

        /**
         * Passes the stream to mergeFrom(CodedInputStream, ExtensionRegistryLite) and returns this
         * builder under a wider type, as a does below.
         */
        public AbstractMessageLite.Builder a_6(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        public MessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        /**
         * The default instance has no field present and no unknown bytes, so merging it would
         * change nothing.
         */
        public Builder mergeFrom(PeerStatusResponse other) {
            if (other == PeerStatusResponse.getDefaultInstance())
                return this;
            // Only fields present in other overwrite this builder; the rest keep their values. For
            // example, with userId 5 here and only peerId 2 in other, both end up set.
            if (other.hasUserId()) {
                setUserId(other.getUserId());
            }
            if (other.hasPeerId()) {
                setPeerId(other.getPeerId());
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
            // Unknown bytes accumulate, this builder's first and then other's, so merging the same
            // message twice repeats them.
            this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
            return this;
        }

        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // On a parse error, the partly read message from the exception is merged in the
            // finally block before the exception propagates, so fields read before the error are
            // kept.
            PeerStatusResponse parsedMessage = null;
            try {
                parsedMessage = parser.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (PeerStatusResponse) e
                        .getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Uses the same masks as the message. Setters only OR bits in, so a field once set stays
         * marked present.
         */
        private int bitField0_;

        private int userId_ ;

        public Builder setUserId(int value) {
            bitField0_ |= 0x00000001;
            userId_ = value;

            return this;
        }

        private int peerId_ ;

        public Builder setPeerId(int value) {
            bitField0_ |= 0x00000002;
            peerId_ = value;

            return this;
        }

        private int state_ ;

        public Builder setState(int value) {
            bitField0_ |= 0x00000004;
            state_ = value;

            return this;
        }

        private int resultCode_ ;

        public Builder setResultCode(int value) {
            bitField0_ |= 0x00000008;
            resultCode_ = value;

            return this;
        }

        /**
         * Starts non-null, and setAttachData rejects null, so buildPartial never copies a null
         * here.
         */
        private ByteString attachData_ = ByteString.EMPTY;

        public Builder setAttachData(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            attachData_ = value;

            return this;
        }

    }

    static {
        // Runs at class load. getDefaultInstance, the identity check in mergeFrom and
        // Builder.getDefaultInstanceForType all share this one instance, which has every field at
        // its default.
        defaultInstance = new PeerStatusResponse(true);
        defaultInstance.initFields();
    }
}
