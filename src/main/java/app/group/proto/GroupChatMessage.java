/*
 * Immutable protobuf-lite message for a group chat event: sender id and name, group id, a list of
 * peer ids, an at-type, a result code, an optional message id and optional attached bytes. The
 * static parser reads bytes through the private stream constructor, which records each field it
 * sees in a presence bit mask and keeps unrecognised tags as raw bytes. writeTo and
 * getSerializedSize emit the fields back in field-number order. The nested Builder collects values
 * under its own bit layout; buildPartial copies them into a new message and remaps those bits, and
 * build also rejects a message missing any of the five checked fields.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GroupChatMessage extends
        GeneratedMessageLite implements ConsultReplyOrBuilder3 {
    @Override
    public GroupChatMessage getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    // Use GroupChatMessage.newBuilder() to construct.
    private GroupChatMessage(GeneratedMessageLite.Builder builder) {
        // Field values are not copied here; buildPartial assigns them after construction, so only
        // the builder's unknown bytes are taken.
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only by the static initializer; the flag is ignored, and the default values come from
     * the initFields call made right after.
     */
    private GroupChatMessage(boolean noInit) {
        unknownFields = ByteString.EMPTY;
    }

    private static final GroupChatMessage defaultInstance;

    public static GroupChatMessage getDefaultInstance() {
        return defaultInstance;
    }

    private final ByteString unknownFields;

    /**
     * Parses one message from the stream, reading tags until tag 0 or an end-group tag. Fields
     * repeated in the input overwrite earlier values, except peer ids, which accumulate.
     */
    private GroupChatMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from defaults, so any field absent from the input reads as zero, empty or the
        // empty list.
        initFields();
        // Only records whether peerId_ has been swapped for a growable list during this parse;
        // presence is kept separately in bitField0_.
        int mutable_bitField0_ = 0;
        // Unrecognised tags are written here and become unknownFields, so they survive a parse and
        // re-serialize round trip.
        ByteString.Output unknownFields =
                ByteString.newOutput();
        CodedOutputStream output =
                CodedOutputStream.newInstance(
                        unknownFields);
        try {
            boolean done = false;
            while (!done) {
                // A tag is (fieldNumber << 3) | wireType: 8 is field 1 as a varint, 26 is field 3
                // length-delimited, and 162 is 20 << 3 | 2, field 20 as bytes.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Copies the unknown field into the output buffer; a false return ends the
                        // loop.
                        if (!parseUnknownField(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        bitField0_ |= 0x00000001;
                        fromUserId_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        groupId_ = input.readInt32();
                        break;
                    }
                    case 24: {
                        // The default list from initFields is immutable, so the first element
                        // swaps in an ArrayList and later elements reuse it.
                        if ((mutable_bitField0_ & 0x00000004) != 0x00000004) {
                            peerId_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        peerId_.add(input.readInt32());
                        break;
                    }
                    case 26: {
                        // Packed peer ids: the length prefix bounds a run of varints, pushLimit
                        // confines reads to it, and popLimit restores the outer limit. A
                        // zero-length run allocates nothing.
                        int length = input.pushLimit(input.readRawVarint32());
                        if ((mutable_bitField0_ & 0x00000004) != 0x00000004) {
                            if (input.getBytesUntilLimit() > 0) {
                                peerId_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            peerId_.add(input.readInt32());
                        }
                        input.popLimit(length);
                        break;
                    }
                    case 32: {
                        // In the message, bit 0x04 means groupAtType; peerId has no presence bit
                        // and is judged by list size.
                        bitField0_ |= 0x00000004;
                        groupAtType_ = input.readInt32();
                        break;
                    }
                    case 42: {
                        // The name is stored as a ByteString without decoding;
                        // getFromUserNameBytes later returns it unchanged.
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000008;
                        fromUserName_ = bs;
                        break;
                    }
                    case 56: {
                        bitField0_ |= 0x00000010;
                        resultCode_ = input.readInt32();
                        break;
                    }
                    case 64: {
                        bitField0_ |= 0x00000020;
                        msgId_ = input.readInt32();
                        break;
                    }
                    case 162: {
                        bitField0_ |= 0x00000040;
                        attachData_ = input.readBytes();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled message lets Builder.mergeFromCodedStream still merge
            // the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even an unfinished message gets a read-only peer
            // list and its unknown bytes.
            if ((mutable_bitField0_ & 0x00000004) == 0x00000004) {
                peerId_ = Collections.unmodifiableList(peerId_);
            }
            try {
                // Flushes buffered bytes into the ByteString.Output before it is captured;
                // otherwise trailing unknown bytes would be lost.
                output.flush();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFields.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    /**
     * Default values used before parsing and by the default instance; bitField0_ is not touched,
     * so nothing reads as present.
     */
    private void initFields() {
        fromUserId_ = 0;
        groupId_ = 0;
        peerId_ = Collections.emptyList();
        groupAtType_ = 0;
        fromUserName_ = "";
        resultCode_ = 0;
        msgId_ = 0;
        attachData_ = ByteString.EMPTY;
    }

    /**
     * -1 means not yet checked, 0 means a required field is missing, 1 means complete; the cache
     * holds because fields do not change after construction.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // peerId, msgId and attachData are not checked; the other five presence bits must all be
        // set.
        if (!hasFromUserId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasGroupId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasGroupAtType()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasFromUserName()) {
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
        // Computes and caches the size before any bytes are written; the returned value is not
        // used here.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, fromUserId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, groupId_);
        }
        // Peer ids are written one tag per element (unpacked), although the parser accepts both
        // forms; an empty list writes nothing.
        for (int i = 0; i < peerId_.size(); i++) {
            output.writeInt32(3, peerId_.get(i));
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt32(4, groupAtType_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeBytes(5, getFromUserNameBytes());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeInt32(7, resultCode_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeInt32(8, msgId_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            output.writeBytes(20, attachData_);
        }
        // Unknown fields go last, after all known fields.
        output.writeRawBytes(unknownFields);
    }

    /**
     * Holds -1 until the first getSerializedSize call, then the cached total.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(1, fromUserId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt32Size(2, groupId_);
        }
        {
            // For peer ids [5, 300] the varints take 1 and 2 bytes, so dataSize is 3 and the tags
            // add 2, giving 5. A negative int32 takes 10 bytes.
            int dataSize = 0;
            for (int i = 0; i < peerId_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeInt32SizeNoTag(peerId_.get(i));
            }
            size += dataSize;
            // Tag 24 fits in one byte, so each element adds exactly one tag byte.
            size += 1 * getPeerIdList().size();
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeInt32Size(4, groupAtType_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeBytesSize(5, getFromUserNameBytes());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeInt32Size(7, resultCode_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream
                    .computeInt32Size(8, msgId_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream
                    .computeBytesSize(20, attachData_);
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Every parse entry point goes through this parser, which builds the message with the stream
     * constructor.
     */
    public static Parser<GroupChatMessage> parser =
            new AbstractParser<GroupChatMessage>() {
                @Override
                public GroupChatMessage parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new GroupChatMessage(input, extensionRegistry);
                }
            };

    @Override
    public Parser<GroupChatMessage> getParserForType() {
        return parser;
    }

    /**
     * Presence bits for this message: 0x01 fromUserId, 0x02 groupId, 0x04 groupAtType, 0x08
     * fromUserName, 0x10 resultCode, 0x20 msgId, 0x40 attachData.
     */
    private int bitField0_;
    // required fromUserId = 1;
    private int fromUserId_;

    public boolean hasFromUserId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public int getFromUserId() {
        return fromUserId_;
    }

    // required groupId = 2;
    private int groupId_;

    public boolean hasGroupId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public int getGroupId() {
        return groupId_;
    }

    // repeated peerId = 3;
    private List<Integer> peerId_;

    /**
     * Returns the stored list itself; after a parse or buildPartial it is read-only.
     */
    public List<Integer>
    getPeerIdList() {
        return peerId_;
    }

    // required groupAtType = 4;
    private int groupAtType_;

    public boolean hasGroupAtType() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public int getGroupAtType() {
        return groupAtType_;
    }

    // required fromUserName = 5;
    private Object fromUserName_;

    public boolean hasFromUserName() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    /**
     * The field holds either a String or a ByteString. A String is encoded as UTF-8 once and the
     * result replaces it, so later calls return the same bytes without re-encoding.
     */
    public ByteString getFromUserNameBytes() {
        Object ref = fromUserName_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            fromUserName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // required resultCode = 7;
    private int resultCode_;

    public boolean hasResultCode() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public int getResultCode() {
        return resultCode_;
    }

    // optional msgId = 8;
    private int msgId_;

    public boolean hasMsgId() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    public int getMsgId() {
        return msgId_;
    }

    // optional bytes attachData = 20;
    private ByteString attachData_;

    public boolean hasAttachData() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }

    public ByteString getAttachData() {
        return attachData_;
    }

    /**
     * Goes through parser.parseFrom, which also applies the library's completeness check.
     */
    public static GroupChatMessage parseFrom(
            CodedInputStream input)
            throws IOException {
        return parser.parseFrom(input);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Starts a builder pre-filled with every field present in the prototype.
     */
    public static Builder newBuilder(GroupChatMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    /**
     * Builder bits: 0x01 fromUserId, 0x02 groupId, 0x04 peerId_ is a private mutable copy, 0x08
     * groupAtType, 0x10 fromUserName, 0x20 resultCode, 0x40 msgId, 0x80 attachData.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder
            implements ConsultReplyOrBuilder3 {
        @Override
        public final boolean isInitialized() {
            // Builds a new partial message on every call to run the message's required-field
            // check.
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            // Any other message type fails the cast with ClassCastException.
            return mergeFrom((GroupChatMessage) other);
        }

        @Override
        public GroupChatMessage getDefaultInstanceForType() {
            return GroupChatMessage.getDefaultInstance();
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        private static Builder create() {
            return new Builder();
        }

        @Override
        public Builder clone() {
            // Snapshots the current state with buildPartial and merges it into a fresh builder;
            // this also freezes this builder's peer list, so its next addition copies it.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public GroupChatMessage build() {
            // Throws when a required field is unset; buildPartial skips that check.
            GroupChatMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public GroupChatMessage buildPartial() {
            // Copies builder fields into a new message and translates presence bits, because the
            // builder spends bit 0x04 on list mutability.
            GroupChatMessage result = new GroupChatMessage(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            // Bits above 0x04 shift down one place: builder 0x08 (groupAtType) becomes message
            // 0x04, and builder 0x80 (attachData) becomes message 0x40.
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.fromUserId_ = fromUserId_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.groupId_ = groupId_;
            // Freezes the list and clears the mutable bit, so the message and builder can share
            // it; a later builder addition copies it first.
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                peerId_ = Collections.unmodifiableList(peerId_);
                bitField0_ = (bitField0_ & ~0x00000004);
            }
            result.peerId_ = peerId_;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000004;
            }
            result.groupAtType_ = groupAtType_;
            if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                to_bitField0_ |= 0x00000008;
            }
            result.fromUserName_ = fromUserName_;
            if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                to_bitField0_ |= 0x00000010;
            }
            result.resultCode_ = resultCode_;
            if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                to_bitField0_ |= 0x00000020;
            }
            result.msgId_ = msgId_;
            if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                to_bitField0_ |= 0x00000040;
            }
            result.attachData_ = attachData_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        public Builder mergeFrom(GroupChatMessage other) {
            // The default instance has no fields set, so merging it would change nothing.
            if (other == GroupChatMessage.getDefaultInstance()) return this;
            if (other.hasFromUserId()) {
                setFromUserId(other.getFromUserId());
            }
            if (other.hasGroupId()) {
                setGroupId(other.getGroupId());
            }
            // If this builder's list is empty, it adopts the other message's read-only list and
            // clears the mutable bit; otherwise it copies into a private list and appends.
            if (!other.peerId_.isEmpty()) {
                if (peerId_.isEmpty()) {
                    peerId_ = other.peerId_;
                    bitField0_ = (bitField0_ & ~0x00000004);
                } else {
                    ensurePeerIdIsMutable();
                    peerId_.addAll(other.peerId_);
                }
            }
            if (other.hasGroupAtType()) {
                setGroupAtType(other.getGroupAtType());
            }
            if (other.hasFromUserName()) {
                // Copies the stored name as it is, String or ByteString, with no conversion.
                bitField0_ |= 0x00000010;
                fromUserName_ = other.fromUserName_;
            }
            if (other.hasResultCode()) {
                setResultCode(other.getResultCode());
            }
            if (other.hasMsgId()) {
                setMsgId(other.getMsgId());
            }
            if (other.hasAttachData()) {
                setAttachData(other.getAttachData());
            }
            // Appends the other message's unknown bytes after this builder's own.
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return mergeFromCodedStream(input, extensionRegistry);
        }

        public Builder mergeFromCodedStream(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            GroupChatMessage parsedMessage = null;
            try {
                // On a parse error the partial message from the exception is still merged before
                // rethrowing, so fields read before the error stay in this builder.
                parsedMessage = parser.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (GroupChatMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private int bitField0_;

        // required fromUserId = 1;
        private int fromUserId_;

        public Builder setFromUserId(int value) {
            bitField0_ |= 0x00000001;
            fromUserId_ = value;

            return this;
        }

        // required groupId = 2;
        private int groupId_;

        public Builder setGroupId(int value) {
            bitField0_ |= 0x00000002;
            groupId_ = value;

            return this;
        }

        // repeated peerId = 3;
        private List<Integer> peerId_ = Collections.emptyList();

        /**
         * Copies the current list, which may be shared or immutable, into a new ArrayList once,
         * then sets bit 0x04 so later calls keep that copy.
         */
        private void ensurePeerIdIsMutable() {
            if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                peerId_ = new ArrayList<Integer>(peerId_);
                bitField0_ |= 0x00000004;
            }
        }

        // required groupAtType = 4;
        private int groupAtType_;

        public Builder setGroupAtType(int value) {
            bitField0_ |= 0x00000008;
            groupAtType_ = value;

            return this;
        }

        // required fromUserName = 5;
        private Object fromUserName_ = "";

        /**
         * Sets builder bit 0x20, which buildPartial maps to message bit 0x10.
         */
        public Builder setResultCode(int value) {
            bitField0_ |= 0x00000020;
            resultCode_ = value;

            return this;
        }

        // required resultCode = 7;
        private int resultCode_;

        public Builder setMsgId(int value) {
            bitField0_ |= 0x00000040;
            msgId_ = value;

            return this;
        }

        // optional msgId = 8;
        private int msgId_;

        // optional bytes attachData = 20;
        private ByteString attachData_ = ByteString.EMPTY;

        /**
         * Rejects null, so attachData_ is never null; builder bit 0x80 becomes message bit 0x40.
         */
        public Builder setAttachData(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            attachData_ = value;

            return this;
        }
    }

    static {
        // The default instance has every field at its default and no presence bits set;
        // getDefaultInstance and mergeFrom's identity check rely on it.
        defaultInstance = new GroupChatMessage(true);
        defaultInstance.initFields();
    }
}
