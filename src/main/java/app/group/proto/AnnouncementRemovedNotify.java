/*
 * Holds an immutable message with four required int32 values and a repeated list of int32 member
 * ids, in the protobuf lite wire format. Bytes reach the private stream constructor through
 * PARSER, which reads tags until the end of input, sets presence bits for the scalar fields and
 * keeps unrecognized fields as raw bytes. The nested Builder collects values under its own
 * presence bits, and buildPartial copies them into a new instance; build also rejects one that
 * lacks any of the four required values. writeTo emits the present fields, each member and the
 * kept unknown bytes, while getSerializedSize computes the length once and caches it.
 */
package app.group.proto;

import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public  final class AnnouncementRemovedNotify extends
        GeneratedMessageLite implements
        AnnouncementRemovedNotifyOrBuilder {
    @Override
    public AnnouncementRemovedNotify getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    // Use AnnouncementRemovedNotify.newBuilder() to construct.
    private AnnouncementRemovedNotify(GeneratedMessageLite.Builder builder) {
        // The builder's unknown bytes are carried into the message so they can be written out
        // again.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static initializer for the default instance; it skips builder copying and
     * starts with no unknown bytes.
     */
    private AnnouncementRemovedNotify(boolean noInit) { this.unknownFields = ByteString.EMPTY; }

    /**
     * Created once in the static block with every field at zero, no presence bits and an empty
     * member list.
     */
    private static final AnnouncementRemovedNotify defaultInstance;
    public static AnnouncementRemovedNotify getDefaultInstance() {
        return defaultInstance;
    }

    private final ByteString unknownFields;

    // Reads the message from the wire; unrecognized fields are kept as raw bytes.
    private AnnouncementRemovedNotify(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Without this reset memberList_ would be null on input that lacks field 5; initFields
        // makes it the empty list instead.
        initFields();
        // Records only whether memberList_ has been replaced by a fresh ArrayList during this
        // parse; scalar presence is kept in bitField0_.
        int mutable_bitField0_ = 0;
        // Unrecognized fields are re-encoded into this buffer so writeTo can append them
        // unchanged.
        ByteString.Output unknownFieldsOutput = ByteString.newOutput();
        CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
        try {
            boolean done = false;
            while (!done) {
                // A tag is (field number << 3) | wire type and 0 means end of input, so 8 is field
                // 1 as a varint, 40 is field 5 as a varint and 42 is field 5 length-delimited.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // A false result ends the loop just as tag 0 does.
                        if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        // If a scalar field appears more than once, the last value read wins.
                        bitField0_ |= 0x00000001;
                        notifyType_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        groupId_ = input.readInt32();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        creatorId_ = input.readInt32();
                        break;
                    }
                    case 32: {
                        bitField0_ |= 0x00000008;
                        updateTime_ = input.readInt32();
                        break;
                    }
                    case 40: {
                        // The first element replaces the shared empty list with an ArrayList;
                        // later elements, in either encoding, append to the same list.
                        if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                            memberList_ = new java.util.ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000010;
                        }
                        memberList_.add(input.readInt32());
                        break;
                    }
                    case 42: {
                        // packed member list
                        int length = input.readRawVarint32();
                        // pushLimit confines reads to the packed payload, e.g. length 3 holding
                        // varints 1, 2, 3 adds three members, and popLimit then restores the outer
                        // limit.
                        int limit = input.pushLimit(length);
                        // The list is only created when the payload is non-empty, so a zero-length
                        // packed field leaves the empty list in place.
                        if (!((mutable_bitField0_ & 0x00000010) == 0x00000010) && input.getBytesUntilLimit() > 0) {
                            memberList_ = new java.util.ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000010;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            memberList_.add(input.readInt32());
                        }
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached so Builder.mergeFrom can still merge what was
            // read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped so callers only see InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on failure too, so even a partial message exposes a read-only member list.
            if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                memberList_ = java.util.Collections.unmodifiableList(memberList_);
            }
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
                // ignored
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    /**
     * parseFrom and Builder.mergeFrom both reach the stream constructor through this parser.
     */
    public static Parser<AnnouncementRemovedNotify> PARSER =
            new AbstractParser<AnnouncementRemovedNotify>() {
                @Override
                public AnnouncementRemovedNotify parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new AnnouncementRemovedNotify(input, extensionRegistry);
                }
            };

    @Override
    public Parser<AnnouncementRemovedNotify> getParserForType() {
        return PARSER;
    }

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark notifyType, groupId, creatorId and updateTime as present;
     * the member list has no presence bit here.
     */
    private int bitField0_;
    // required, field 1
    private int notifyType_;
    /**
     * Separates an explicit 0 from an absent field, since the getter returns 0 in both cases.
     */
    public boolean hasNotifyType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getNotifyType() {
        return notifyType_;
    }

    // required, field 2
    private int groupId_;
    public boolean hasGroupId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getGroupId() {
        return groupId_;
    }

    // required, field 3
    private int creatorId_;
    public boolean hasCreatorId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getCreatorId() {
        return creatorId_;
    }

    // required, field 4
    private int updateTime_;
    public boolean hasUpdateTime() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getUpdateTime() {
        return updateTime_;
    }

    // repeated, field 5
    private List<Integer> memberList_;
    public List<Integer> getMemberList() {
        // Returned as stored; it is the empty list or a read-only wrapper, so callers cannot add
        // to it.
        return memberList_;
    }

    private void initFields() {
        notifyType_ = 0;
        groupId_ = 0;
        creatorId_ = 0;
        updateTime_ = 0;
        memberList_ = Collections.emptyList();
    }
    /**
     * -1 means not yet checked, 0 means a required field is missing, 1 means complete; the answer
     * is computed once and reused.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Only the four scalar fields are required; an empty member list still counts as complete.
        if (!hasNotifyType()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasGroupId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasCreatorId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasUpdateTime()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, notifyType_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, groupId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, creatorId_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeInt32(4, updateTime_);
        }
        // Each member is written unpacked under tag 40, even if it arrived packed; the parser
        // accepts both forms.
        for (int i = 0; i < memberList_.size(); i++) {
            output.writeInt32(5, memberList_.get(i));
        }
        // Appending the kept bytes means a parse-and-write round trip preserves fields this class
        // does not read.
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
        // computeInt32Size counts tag plus varint, and a negative int32 takes ten varint bytes,
        // e.g. notifyType -1 adds 1 + 10 = 11.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(1, notifyType_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt32Size(2, groupId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeInt32Size(3, creatorId_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeInt32Size(4, updateTime_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < memberList_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeInt32SizeNoTag(memberList_.get(i));
            }
            size += dataSize;
            // Field 5 tags fit in one byte, so one byte per element is added; members 1 and 300
            // give dataSize 1 + 2 = 3 plus 2 tag bytes, 5 in all.
            size += 1 * getMemberList().size();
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

    public static AnnouncementRemovedNotify parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    /**
     * Builders start empty; toBuilder copies this message's present fields, members and unknown
     * bytes through mergeFromGroupNotify.
     */
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(AnnouncementRemovedNotify prototype) {
        return newBuilder().mergeFromGroupNotify(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Bit 0x10 in the builder's bitField0_ means memberList_ is an ArrayList owned by this builder
     * rather than a list shared with a message.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder implements
            AnnouncementRemovedNotifyOrBuilder {
        @Override
        public final boolean isInitialized() {
            // Builds a throwaway message to check required fields; because buildPartial also hands
            // off the member list, a later append copies it first.
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            // The cast throws ClassCastException if other is a different message type.
            return mergeFromGroupNotify((AnnouncementRemovedNotify) other);
        }

        @Override
        public AnnouncementRemovedNotify getDefaultInstanceForType() {
            return AnnouncementRemovedNotify.getDefaultInstance();
        }


        private int bitField0_;

        private int notifyType_ ;
        public Builder setNotifyType(int value) {
            bitField0_ |= 0x00000001;
            notifyType_ = value;
            return this;
        }

        private int groupId_ ;

        private int creatorId_ ;
        public Builder setCreatorId(int value) {
            bitField0_ |= 0x00000004;
            creatorId_ = value;
            return this;
        }

        private int updateTime_ ;
        public Builder setUpdateTime(int value) {
            bitField0_ |= 0x00000008;
            updateTime_ = value;
            return this;
        }

        /**
         * Starts as the shared immutable empty list; ensureMemberListIsMutable copies it before
         * any append.
         */
        private List<Integer> memberList_ = Collections.emptyList();

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() { }
        private static Builder create() { return new Builder(); }

        @Override
        public Builder clone() {
            // Copies through a built message, so the clone starts sharing the read-only member
            // list and copies it on its first append.
            return create().mergeFromGroupNotify(buildPartial());
        }

        @Override
        public AnnouncementRemovedNotify build() {
            AnnouncementRemovedNotify result = buildPartial();
            // For example a builder where only setGroupId was called fails here, since notifyType,
            // creatorId and updateTime are unset.
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        // Builds without checking required fields.
        @Override
        public AnnouncementRemovedNotify buildPartial() {
            AnnouncementRemovedNotify result = new AnnouncementRemovedNotify(this);
            // Presence bits are carried over one by one while values are copied regardless, so an
            // unset field arrives as 0 with its bit clear.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.notifyType_ = notifyType_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.groupId_ = groupId_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.creatorId_ = creatorId_;
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.updateTime_ = updateTime_;
            // Once the list goes to the message the builder gives up ownership by clearing 0x10,
            // so a later append copies it and the built message's list stays unchanged.
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                memberList_ = Collections.unmodifiableList(memberList_);
                bitField0_ = (bitField0_ & ~0x00000010);
            }
            result.memberList_ = memberList_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        public Builder mergeFromGroupNotify(AnnouncementRemovedNotify other) {
            // Merging the default instance changes nothing.
            if (other == AnnouncementRemovedNotify.getDefaultInstance()) return this;
            // Only fields present in other overwrite this builder; absent ones keep their current
            // values.
            if (other.hasNotifyType()) {
                setNotifyType(other.getNotifyType());
            }
            if (other.hasGroupId()) {
                setGroupId(other.getGroupId());
            }
            if (other.hasCreatorId()) {
                setCreatorId(other.getCreatorId());
            }
            if (other.hasUpdateTime()) {
                setUpdateTime(other.getUpdateTime());
            }
            // An empty builder list adopts other's list without copying and stays unowned;
            // otherwise elements are appended, e.g. [1, 2] merged with [3] gives [1, 2, 3].
            if (!other.memberList_.isEmpty()) {
                if (memberList_.isEmpty()) {
                    memberList_ = other.memberList_;
                    bitField0_ = (bitField0_ & ~0x00000010);
                } else {
                    ensureMemberListIsMutable();
                    memberList_.addAll(other.memberList_);
                }
            }
            // Unknown bytes accumulate in merge order.
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        public AbstractMessageLite.Builder a_6(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Delegates to the stream mergeFrom below and returns this builder.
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

        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            AnnouncementRemovedNotify parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the partial message is still merged in the finally block before
                // the exception propagates, so fields read before the bad bytes end up in this
                // builder.
                parsedMessage = (AnnouncementRemovedNotify) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFromGroupNotify(parsedMessage);
                }
            }
            return this;
        }
        private void ensureMemberListIsMutable() {
            // Copies on first write, so a list shared with a message or another builder is not
            // changed by appends here.
            if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                memberList_ = new ArrayList<Integer>(memberList_);
                bitField0_ |= 0x00000010;
            }
        }

        public Builder setGroupId(int value) {
            bitField0_ |= 0x00000002;
            groupId_ = value;
            return this;
        }
    }

    static {
        // The no-init constructor is followed by initFields, which sets zeros and the empty list;
        // bitField0_ stays 0, so no field reports as present.
        defaultInstance = new AnnouncementRemovedNotify(true);
        defaultInstance.initFields();
    }
}
