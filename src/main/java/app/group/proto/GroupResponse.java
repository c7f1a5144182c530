/*
 * Holds a group response message in the protobuf lite wire format. It parses, exposes, sizes and
 * writes three ids, a name, a member id list, a result code, a reason text and attachment bytes.
 * The stream constructor fills the fields and a has-bit mask, and keeps unrecognized fields as raw
 * bytes that writeTo appends back unchanged. The nested Builder keeps its own values and a mask
 * with a different bit layout, which buildPartial translates into the message's. A shared default
 * instance, built in the static block, is the empty message, and merging it into a builder changes
 * nothing.
 */
package app.group.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fixed after construction apart from lazy caches: name_ and reason_ may switch between String and
 * ByteString forms, and the two memo fields fill on first use.
 */
public final class GroupResponse extends
        GeneratedMessageLite implements
        ConsultAckOrBuilder {
    @Override
    public GroupResponse getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    // Use GroupResponse.newBuilder() to construct.
    private GroupResponse(GeneratedMessageLite.Builder builder) {
        super(builder);
        // Unknown fields gathered by the builder are kept so they are written back on
        // serialization.
        unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance; fields stay at Java defaults until the static block
     * calls initFields.
     */
    private GroupResponse(boolean noInit) {
        unknownFields = ByteString.EMPTY;
    }

    private static final GroupResponse defaultInstance;

    public static GroupResponse getDefaultInstance() {
        return defaultInstance;
    }

    private final ByteString unknownFields;

    private GroupResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults come first, so fields absent from the input read as 0, empty text, an empty
        // list or empty bytes.
        initFields();
        // Local mask, separate from bitField0_: its 0x10 bit means memberList_ now holds a fresh
        // ArrayList, while 0x10 in bitField0_ is the result-code has-bit.
        int mutable_bitField0_ = 0;
        // Unrecognized fields are copied into this buffer through output and become the
        // unknownFields of the result.
        ByteString.Output unknownFields = ByteString.newOutput();
        CodedOutputStream output = CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                // Each tag is field number times 8 plus wire type; 0 marks the end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // A false return stops parsing; otherwise the unknown field's bytes are
                        // copied to output.
                        if (!parseUnknownField(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 8 is field 1 as a varint: 1*8+0.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        memberId_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        creatorId_ = input.readInt32();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        groupId_ = input.readInt32();
                        break;
                    }
                    // Tag 34 is field 4, length-delimited (4*8+2); it is stored as raw bytes and
                    // decoded to text only on demand.
                    case 34: {
                        ByteString value = input.readBytes();
                        bitField0_ |= 0x00000008;
                        name_ = value;
                        break;
                    }
                    // Tag 40 is one unpacked element of field 5; the list is created on the first
                    // element because the default is the shared empty list, which cannot take
                    // adds.
                    case 40: {
                        if ((mutable_bitField0_ & 0x00000010) != 0x00000010) {
                            memberList_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000010;
                        }
                        memberList_.add(input.readInt32());
                        break;
                    }
                    // Tag 42 is field 5 in packed form, a length prefix followed by varints;
                    // pushLimit confines reads to that length and popLimit restores the outer
                    // limit.
                    case 42: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        if (
                                (mutable_bitField0_ & 0x00000010) != 0x00000010) {
                            // An empty packed run leaves the list as it is.
                            if (input.getBytesUntilLimit() > 0) {
                                memberList_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000010;
                            }
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            memberList_.add(input.readInt32());
                        }
                        input.popLimit(limit);
                        break;
                    }
                    case 48: {
                        bitField0_ |= 0x00000010;
                        resultCode_ = input.readInt32();
                        break;
                    }
                    case 58: {
                        ByteString value = input.readBytes();
                        bitField0_ |= 0x00000020;
                        reason_ = value;
                        break;
                    }
                    // Tag 162 is field 20, length-delimited: 20*8+2.
                    case 162: {
                        bitField0_ |= 0x00000040;
                        attachData_ = input.readBytes();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets Builder.mergeFrom keep what was read before
            // the error; the finally block still freezes the list and captures unknown fields.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are rethrown as the protobuf exception type, carrying the same
            // partial message.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Only a list this constructor created is wrapped; the shared empty default is left
            // alone.
            if ((mutable_bitField0_ & 0x00000010) == 0x00000010) {
                memberList_ = Collections.unmodifiableList(memberList_);
            }
            try {
                // Flushing moves bytes buffered in output into the ByteString.Output before it is
                // turned into a ByteString.
                output.flush();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFields.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    /**
     * Each parse builds a new message through the stream constructor; parseFrom and
     * Builder.mergeFrom both go through it.
     */
    public static com.google.protobuf.Parser<GroupResponse> parser = new com.google.protobuf.AbstractParser<GroupResponse>() {
        @Override
        public GroupResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new GroupResponse(input, extensionRegistry);
        }
    };

    @Override
    public com.google.protobuf.Parser<GroupResponse> getParserForType() {
        return parser;
    }

    /**
     * Has-bits: 0x01 memberId, 0x02 creatorId, 0x04 groupId, 0x08 name, 0x10 resultCode, 0x20
     * reason, 0x40 attachData. The member list has no bit and counts as present when non-empty.
     */
    private int bitField0_;
    private int memberId_;

    public boolean hasMemberId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public int getMemberId() {
        return memberId_;
    }

    private int creatorId_;

    public boolean hasCreatorId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public int getCreatorId() {
        return creatorId_;
    }

    private int groupId_;

    public boolean hasGroupId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public int getGroupId() {
        return groupId_;
    }

    /**
     * Holds either a String or a ByteString; getNameBytes converts to the byte form and caches it.
     */
    private Object name_;

    public boolean hasName() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public ByteString
    getNameBytes() {
        Object ref = name_;
        // A String from initFields is encoded once as UTF-8 and cached, so later calls return the
        // same ByteString.
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            name_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Either the shared empty list or an unmodifiable wrapper, so callers of getMemberList cannot
     * change it.
     */
    private List<Integer> memberList_;

    public List<Integer> getMemberList() {
        return memberList_;
    }

    private int resultCode_;

    public boolean hasResultCode() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public int getResultCode() {
        return resultCode_;
    }

    private Object reason_;

    public boolean hasReason() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    /**
     * Decodes the stored bytes as UTF-8 on each call until they prove valid, and only then caches
     * the String, so invalid bytes stay available unchanged through getReasonBytes.
     */
    public String getReason() {
        Object ref = reason_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                reason_ = s;
            }
            return s;
        }
    }

    public ByteString
    getReasonBytes() {
        Object ref = reason_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            reason_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private ByteString attachData_;

    public boolean hasAttachData() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }

    public ByteString getAttachData() {
        return attachData_;
    }

    /**
     * Sets each field to its proto default without touching has-bits, so every has* stays false.
     */
    private void initFields() {
        memberId_ = 0;
        creatorId_ = 0;
        groupId_ = 0;
        name_ = "";
        memberList_ = Collections.emptyList();
        resultCode_ = 0;
        reason_ = "";
        attachData_ = ByteString.EMPTY;
    }

    /**
     * -1 unknown, 0 missing a required field, 1 complete; the fields do not change after
     * construction, so one check is enough.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Required fields are memberId, creatorId, groupId, name and resultCode; reason, attachData
     * and the member list are optional.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (!hasMemberId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasCreatorId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasGroupId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasName()) {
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

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the size memo before writing; the write itself does not use the result.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, memberId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, creatorId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, groupId_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, getNameBytes());
        }
        // Members are written unpacked, one tag-5 varint each, so output uses tag 40 even when the
        // input used packed tag 42.
        for (int i = 0; i < memberList_.size(); i++) {
            output.writeInt32(5, memberList_.get(i));
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeInt32(6, resultCode_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeBytes(7, getReasonBytes());
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            output.writeBytes(20, attachData_);
        }
        // Unknown fields go last, byte for byte as they were read.
        output.writeRawBytes(unknownFields);
    }

    /**
     * -1 means not yet computed; the fields that set the size are fixed after construction, so the
     * first result is reused.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(1, memberId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt32Size(2, creatorId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeInt32Size(3, groupId_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeBytesSize(4, getNameBytes());
        }
        {
            // Example: members [1, 300] give 1 + 2 data bytes plus 2 one-byte tags (tag 40 fits in
            // one byte), 5 bytes in all. A negative id takes 10 data bytes as an int32 varint.
            int dataSize = 0;
            for (int i = 0; i < memberList_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeInt32SizeNoTag(memberList_.get(i));
            }
            size += dataSize;
            size += 1 * getMemberList().size();
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeInt32Size(6, resultCode_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream
                    .computeBytesSize(7, getReasonBytes());
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream
                    .computeBytesSize(20, attachData_);
        }
        // Unknown fields count at their raw length because they are written back verbatim.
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

    public static GroupResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return parser.parseFrom(input);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static Builder newBuilder(GroupResponse prototype) {
        return newBuilder().mergeFromResponse(prototype);
    }

    /**
     * Copies the set fields into a fresh builder; the member list is shared until the builder
     * needs to add to it.
     */
    public Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Builder mask bitField0: 0x01 to 0x08 as in the message, 0x10 marks memberList_ as a private
     * mutable copy, 0x20 resultCode, 0x40 reason, 0x80 attachData.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder
            implements
            ConsultAckOrBuilder {
        @Override
        public final boolean isInitialized() {
            // Builds a full snapshot on every call to test the required fields.
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            // The cast throws ClassCastException if other is not a GroupResponse.
            return mergeFromResponse((GroupResponse) other);
        }

        @Override
        public GroupResponse getDefaultInstanceForType() {
            return GroupResponse.getDefaultInstance();
        }


        private int bitField0;

        private int memberId_;

        private int creatorId_;

        private int groupId_;

        private Object name_ = "";

        private List<Integer> memberList_ = Collections.emptyList();

        private int resultCode_;

        private Object reason_ = "";

        private ByteString attachData_ = ByteString.EMPTY;

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        private static Builder create() {
            return new Builder();
        }

        public Builder clone() {
            // buildPartial freezes the member list, so this builder and the clone start by sharing
            // one unmodifiable list; whichever merges more members first copies it through
            // ensureMemberListIsMutable.
            return create().mergeFromResponse(buildPartial());
        }

        public GroupResponse build() {
            GroupResponse result = buildPartial();
            // Fails if any of the five required fields was never set.
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(
                        result);
            }
            return result;
        }

        @Override
        public GroupResponse buildPartial() {
            GroupResponse result = new GroupResponse(this);
            // Example of the remapping: builder bits 0x21 (memberId and resultCode) become message
            // bits 0x11.
            int from_bitField0_ = bitField0;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            // Values are copied whether or not their bit is set; the bits alone decide has* and
            // what gets written.
            result.memberId_ = memberId_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.creatorId_ = creatorId_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.groupId_ = groupId_;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.name_ = name_;
            // The list is frozen and handed to the message, and the mutable bit is cleared so a
            // later change in this builder copies it instead of altering the built message.
            if (((bitField0 & 0x00000010) == 0x00000010)) {
                memberList_ = Collections.unmodifiableList(memberList_);
                bitField0 = (bitField0 & ~0x00000010);
            }
            result.memberList_ = memberList_;
            if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                to_bitField0_ |= 0x00000010;
            }
            result.resultCode_ = resultCode_;
            if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                to_bitField0_ |= 0x00000020;
            }
            result.reason_ = reason_;
            if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                to_bitField0_ |= 0x00000040;
            }
            result.attachData_ = attachData_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        /**
         * Merges the fields set on {@code other} into this builder; list members are appended.
         */
        public Builder mergeFromResponse(GroupResponse other) {
            // The default instance has nothing set, so merging it would change nothing.
            if (other == GroupResponse.getDefaultInstance()) return this;
            if (other.hasMemberId()) {
                setMemberId(other.getMemberId());
            }
            if (other.hasCreatorId()) {
                setCreatorId(other.getCreatorId());
            }
            if (other.hasGroupId()) {
                setGroupId(other.getGroupId());
            }
            if (other.hasName()) {
                bitField0 |= 0x00000008;
                // The raw object, String or ByteString, is copied without decoding.
                name_ = other.name_;
            }
            // An empty builder list simply adopts other's unmodifiable list; otherwise its own
            // list is copied if needed and appended to, keeping duplicates, so [1, 2] merged with
            // [2, 3] gives [1, 2, 2, 3].
            if (!other.memberList_.isEmpty()) {
                if (memberList_.isEmpty()) {
                    memberList_ = other.memberList_;
                    bitField0 = (bitField0 & ~0x00000010);
                } else {
                    ensureMemberListIsMutable();
                    memberList_.addAll(other.memberList_);
                }
            }
            if (other.hasResultCode()) {
                setResultCode(other.getResultCode());
            }
            if (other.hasReason()) {
                bitField0 |= 0x00000040;
                reason_ = other.reason_;
            }
            if (other.hasAttachData()) {
                setAttachData(other.getAttachData());
            }
            // Unknown bytes accumulate, this builder's first and then other's.
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            GroupResponse parsedResponse = null;
            try {
                parsedResponse = parser.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The partial message, if any, is merged in the finally block before the exception
                // reaches the caller.
                parsedResponse = (GroupResponse) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedResponse != null) {
                    mergeFromResponse(parsedResponse);
                }
            }
            return this;
        }

        public Builder setMemberId(int value) {
            bitField0 |= 0x00000001;
            memberId_ = value;
            return this;
        }

        public Builder setCreatorId(int value) {
            bitField0 |= 0x00000002;
            creatorId_ = value;
            return this;
        }

        public Builder setGroupId(int value) {
            bitField0 |= 0x00000004;
            groupId_ = value;
            return this;
        }

        private void ensureMemberListIsMutable() {
            // Copies on the first change after the list was adopted or frozen, leaving the shared
            // list untouched.
            if (!((bitField0 & 0x00000010) == 0x00000010)) {
                memberList_ = new ArrayList<Integer>(memberList_);
                bitField0 |= 0x00000010;
            }
        }

        public Builder setResultCode(int value) {
            bitField0 |= 0x00000020;
            resultCode_ = value;
            return this;
        }

        public Builder setAttachData(ByteString value) {
            // Null is rejected before the has-bit is set, so a failed call leaves the builder
            // unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000080;
            attachData_ = value;
            return this;
        }
    }

    static {
        // The noInit constructor skips initFields, so it is called here; with no has-bit set,
        // every has* of the default instance is false.
        defaultInstance = new GroupResponse(true);
        defaultInstance.initFields();
    }
}
