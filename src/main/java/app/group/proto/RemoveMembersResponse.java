/*
 * Holds a protobuf-lite message with a creator id, a group id, three repeated member fields, a
 * result code, a reason string, nested PushInfo entries and an attach-data blob, and converts it
 * to and from the wire format. Parsing goes through PARSER into a private stream constructor that
 * fills fields tag by tag, records presence bits and freezes lists in a finally block. writeTo and
 * getSerializedSize walk the same fields in field-number order. The nested Builder collects values
 * under its own bit layout, and buildPartial maps those bits onto the message's and hands its
 * lists over as unmodifiable views. Apart from the cached reason conversion, fields are not
 * reassigned after construction, which is what lets the size and initialization results be
 * memoized.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RemoveMembersResponse extends com.google.protobuf.GeneratedMessageLite implements ConsultRequestOrBuilder {
    @Override
    public RemoveMembersResponse getDefaultInstanceForType() {
        return getDefaultInstance();
    }


    /**
     * Every parse path ends in the stream constructor; parsePartialFrom itself does not check
     * required fields, so callers that need that check must use isInitialized or build.
     */
    public static com.google.protobuf.Parser<RemoveMembersResponse> PARSER = new com.google.protobuf.AbstractParser<RemoveMembersResponse>() {

        public RemoveMembersResponse parsePartialFrom(com.google.protobuf.CodedInputStream input,
                             com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return new RemoveMembersResponse(input, extensionRegistry);
        }
    };
    /**
     * Bytes for any tag the parser does not recognise are kept here and written back unchanged at
     * the end of writeTo.
     */
    private final com.google.protobuf.ByteString unknownFields;
    private static final long serialVersionUID = 0L;
    /**
     * Presence bits for the optional scalars: 0x01 creatorId, 0x02 groupId, 0x04 resultCode, 0x08
     * reason, 0x10 attachData; repeated fields have no bit and are judged by their size.
     */
    private int bitField0_;

    private int creatorId_;

    private int groupId_;

    private List<Integer> memberId_;

    private com.google.protobuf.LazyStringList memberName_;

    private List<Integer> memberList_;

    private int resultCode_;

    /**
     * Holds either a String or a ByteString; parsing stores the raw ByteString, and getReasonBytes
     * swaps a String for its UTF-8 bytes on first use.
     */
    private Object reason_;

    private List<PushInfo> userTokenInfo_;

    private com.google.protobuf.ByteString attachData_;

    /**
     * Tri-state cache: -1 not yet computed, 0 missing a required value, 1 fully initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not computed yet; the cached value stays valid only because the fields are not
     * changed after construction.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Resets to protobuf defaults, with lists set to shared empty lists so list getters return an
     * empty list rather than null.
     */
    private void initFields() {
        creatorId_ = 0;
        groupId_ = 0;
        memberId_ = Collections.emptyList();
        memberName_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        memberList_ = Collections.emptyList();
        resultCode_ = 0;
        reason_ = "";
        userTokenInfo_ = Collections.emptyList();
        attachData_ = com.google.protobuf.ByteString.EMPTY;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static RemoveMembersResponse getDefaultInstance() {
        return defaultInstance;
    }

    private RemoveMembersResponse(com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        initFields();
        // Tracks which repeated lists this parse has already replaced with a fresh ArrayList; its
        // bits 0x04, 0x08, 0x10 and 0x80 are separate from the presence bits in bitField0_ even
        // where the values overlap.
        int mutable_bitField0_ = 0;
        com.google.protobuf.ByteString.Output unknownFields =
                com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream output =
                com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left by three plus the wire type; readTag
                // returns 0 at the end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Case order does not matter in a switch; unknown tags are copied into output,
                    // and parseUnknownField returning false (an end-group tag) stops the loop.
                    default: {
                        if (!parseUnknownField(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 8 is field 1 as a varint, tag 16 field 2; a repeated scalar tag simply
                    // overwrites the earlier value.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        creatorId_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        groupId_ = input.readInt32();
                        break;
                    }
                    // Tag 24 is one unpacked element of field 3; tag 26 below is the packed form,
                    // and both append to the same list, so mixed encodings accumulate.
                    case 24: {
                        if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                            memberId_ = new ArrayList<>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        memberId_.add(input.readInt32());
                        break;
                    }
                    case 26: {
                        // pushLimit confines reads to the length prefix so the loop stops at the
                        // end of the packed run; popLimit restores the outer limit. An empty
                        // packed run leaves the shared empty list untouched.
                        int length = input.pushLimit(input.readRawVarint32());
                        if (!((mutable_bitField0_ & 0x00000004) == 0x00000004) && input.getBytesUntilLimit() > 0) {
                            memberId_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            memberId_.add(input.readInt32());
                        }
                        input.popLimit(length);
                        break;
                    }
                    case 34: {
                        // Field 4 elements are stored as raw bytes; LazyStringArrayList decodes
                        // each one to a String only when it is read.
                        com.google.protobuf.ByteString bs = input.readBytes();
                        if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                            memberName_ = new com.google.protobuf.LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000008;
                        }
                        memberName_.add(bs);
                        break;
                    }
                    case 40: {
                        if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                            memberList_ = new ArrayList<>();
                            mutable_bitField0_ |= 0x00000010;
                        }
                        memberList_.add(input.readInt32());
                        break;
                    }
                    // Packed form of field 5, handled the same way as the packed field 3 above.
                    case 42: {
                        int length = input.pushLimit(input.readRawVarint32());
                        if (!((mutable_bitField0_ & 0x00000010) == 0x00000010) && input.getBytesUntilLimit() > 0) {
                            memberList_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000010;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            memberList_.add(input.readInt32());
                        }
                        input.popLimit(length);
                        break;
                    }
                    case 48: {
                        bitField0_ |= 0x00000004;
                        resultCode_ = input.readInt32();
                        break;
                    }
                    // Tag 58 is field 7; the reason text is kept as bytes and decoded or reused
                    // later.
                    case 58: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000008;
                        reason_ = bs;
                        break;
                    }
                    case 66: {
                        if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                            userTokenInfo_ = new ArrayList<>();
                            mutable_bitField0_ |= 0x00000080;
                        }
                        // Tag 66 is field 8; each occurrence is a length-delimited PushInfo parsed
                        // with the same extension registry and appended.
                        userTokenInfo_.add(input.readMessage(PushInfo.parser,
                                extensionRegistry));
                        break;
                    }
                    // 162 is field 20 with wire type 2 (20 × 8 + 2); this tag takes two bytes on
                    // the wire.
                    case 162: {
                        bitField0_ |= 0x00000010;
                        attachData_ = input.readBytes();
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaching the partially filled message lets callers such as mergeFromStream keep
            // whatever was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                memberId_ = java.util.Collections.unmodifiableList(memberId_);
            }
            if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                memberName_ = memberName_.getUnmodifiableView();
            }
            if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                memberList_ = java.util.Collections.unmodifiableList(memberList_);
            }
            if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                userTokenInfo_ = java.util.Collections.unmodifiableList(userTokenInfo_);
            }
            try {
                // Flushing moves any buffered unknown-field bytes into the ByteString output
                // before toByteString; skipping it could drop trailing bytes.
                output.flush();
            } catch (java.io.IOException e) {
            } finally {
                this.unknownFields = unknownFields.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    /**
     * Converts a String reason to UTF-8 once and stores the result back into reason_, so repeated
     * serialization does not re-encode it.
     */
    public com.google.protobuf.ByteString
    getReasonBytes() {
        Object ref = reason_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            reason_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * Copies only the unknown fields; buildPartial assigns every other field and the presence bits
     * afterwards.
     */
    private RemoveMembersResponse(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance; fields keep Java defaults until the static block runs
     * initFields.
     */
    private RemoveMembersResponse(boolean noInit) {
        this.unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    private static final RemoveMembersResponse defaultInstance;
    static {
        defaultInstance = new RemoveMembersResponse(true);
        defaultInstance.initFields();
    }

    @Override
    public com.google.protobuf.Parser<RemoveMembersResponse> getParserForType() {
        return PARSER;
    }

    public List<Integer> getMemberListList() {
        return memberList_;
    }

    public int getMemberId(int index) {
        return memberId_.get(index);
    }

    public com.google.protobuf.ProtocolStringList
    getMemberNameList() {
        return memberName_;
    }

    public boolean hasResultCode() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public PushInfo getUserTokenInfo(int index) {
        return userTokenInfo_.get(index);
    }

    public int getUserTokenInfoCount() {
        return userTokenInfo_.size();
    }

    public boolean hasAttachData() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public int getCreatorId() {
        return creatorId_;
    }
    public boolean hasCreatorId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getGroupId() {
        return groupId_;
    }
    public boolean hasGroupId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public List<Integer>
    getMemberIdList() {
        return memberId_;
    }
    /**
     * Returns the element as a String, decoding stored bytes as UTF-8 when the element was parsed
     * from the wire.
     */
    public String getMemberName(int index) {
        return memberName_.get(index);
    }
    public int getResultCode() {
        return resultCode_;
    }

    public boolean hasReason() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public com.google.protobuf.ByteString getAttachData() {
        return attachData_;
    }

    /**
     * Requires creatorId, groupId and resultCode to be present and every PushInfo to be
     * initialized; memberId, memberName, memberList, reason and attachData may be absent.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (!hasCreatorId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasGroupId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasResultCode()) {
            memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < getUserTokenInfoCount(); i++) {
            if (!getUserTokenInfo(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Calling getSerializedSize first fills the memoized size of this message and, through
     * computeMessageSize, of each nested PushInfo before any bytes are written.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, creatorId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, groupId_);
        }
        // Repeated integers are written unpacked, one tag per element, even though the parser also
        // accepts the packed form.
        for (int i = 0; i < memberId_.size(); i++) {
            output.writeInt32(3, memberId_.get(i));
        }
        for (int i = 0; i < memberName_.size(); i++) {
            output.writeBytes(4, memberName_.getByteString(i));
        }
        for (int i = 0; i < memberList_.size(); i++) {
            output.writeInt32(5, memberList_.get(i));
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt32(6, resultCode_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeBytes(7, getReasonBytes());
        }
        for (int i = 0; i < userTokenInfo_.size(); i++) {
            output.writeMessage(8, userTokenInfo_.get(i));
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeBytes(20, attachData_);
        }
        // Unknown fields always go last, so re-serialized output can order fields differently from
        // the input.
        output.writeRawBytes(unknownFields);
    }

    /**
     * Sums tag and value sizes per present field. For example creatorId 5 costs 2 bytes (1 tag, 1
     * value), while a negative int32 value costs 10 value bytes.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(1, creatorId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(2, groupId_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < memberId_.size(); i++) {
                dataSize += com.google.protobuf.CodedOutputStream
                        .computeInt32SizeNoTag(memberId_.get(i));
            }
            size += dataSize;
            // Adds one tag byte per element, since tags 24, 34 and 40 each fit in one byte;
            // memberId [1, 300] gives dataSize 1 + 2 = 3, plus 2, so 5 bytes.
            size += getMemberIdList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < memberName_.size(); i++) {
                dataSize += com.google.protobuf.CodedOutputStream.computeBytesSizeNoTag(memberName_.getByteString(i));
            }
            size += dataSize;
            // For strings, computeBytesSizeNoTag already counts the length prefix, so only the
            // one-byte tag per element is added here.
            size += getMemberNameList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < memberList_.size(); i++) {
                dataSize += com.google.protobuf.CodedOutputStream
                        .computeInt32SizeNoTag(memberList_.get(i));
            }
            size += dataSize;
            size += getMemberListList().size();
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(6, resultCode_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(7, getReasonBytes());
        }
        for (int i = 0; i < userTokenInfo_.size(); i++) {
            // Counts the tag, the length prefix and the nested message's own memoized size for
            // each entry.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(8, userTokenInfo_.get(i));
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(20, attachData_);
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    public static RemoveMembersResponse parseFrom(com.google.protobuf.CodedInputStream input)
            throws IOException {
        // The parser's parseFrom rejects a message whose required fields are missing, unlike
        // parsePartialFrom.
        return PARSER.parseFrom(input);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder(RemoveMembersResponse prototype) {
        // Starts from an empty builder and merges the prototype, so only the fields the prototype
        // marks as present are copied.
        return newBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
        return newBuilder(this);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder
            implements ConsultRequestOrBuilder {
        @Override
        public final boolean isInitialized() {
            // Builds a partial message on every call; as a side effect buildPartial freezes the
            // builder's lists, so the next add copies them first.
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            return mergeFrom((RemoveMembersResponse) other);
        }

        @Override
        public RemoveMembersResponse getDefaultInstanceForType() {
            return RemoveMembersResponse.getDefaultInstance();
        }



        /**
         * Builder bits differ from the message's: 0x01 creatorId, 0x02 groupId, 0x04/0x08/0x10
         * mark memberId/memberName/memberList as a private mutable copy, 0x20 resultCode, 0x40
         * reason, 0x80 userTokenInfo mutable copy, 0x100 attachData.
         */
        private int bitField0_;

        private int creatorId_;
        public Builder setCreatorId(int value) {
            bitField0_ |= 0x00000001;
            creatorId_ = value;

            return this;
        }

        private int groupId_;
        public Builder setGroupId(int value) {
            bitField0_ |= 0x00000002;
            groupId_ = value;

            return this;
        }
        private List<Integer> memberId_ = Collections.emptyList();
        /**
         * Copy-on-write: the list may be a shared empty list or one borrowed from a built or
         * merged message, so it is copied before the first change after each hand-off.
         */
        private void ensureMemberIdIsMutable() {
            if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                memberId_ = new ArrayList<>(memberId_);
                bitField0_ |= 0x00000004;
            }
        }
        private com.google.protobuf.LazyStringList memberName_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        private void ensureMemberNameIsMutable() {
            if (!((bitField0_ & 0x00000008) == 0x00000008)) {
                memberName_ = new com.google.protobuf.LazyStringArrayList(memberName_);
                bitField0_ |= 0x00000008;
            }
        }
        private List<Integer> memberList_ = Collections.emptyList();
        private void ensureMemberListIsMutable() {
            if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                memberList_ = new ArrayList<>(memberList_);
                bitField0_ |= 0x00000010;
            }
        }
        private int resultCode_;
        /**
         * Uses 0x20 because 0x04 in the builder is the memberId mutable flag; buildPartial maps it
         * back to 0x04.
         */
        public Builder setResultCode(int value) {
            bitField0_ |= 0x00000020;
            resultCode_ = value;

            return this;
        }
        private Object reason_ = "";
        private List<PushInfo> userTokenInfo_ = Collections.emptyList();
        private void ensureUserTokenInfoIsMutable() {
            if (!((bitField0_ & 0x00000080) == 0x00000080)) {
                userTokenInfo_ = new ArrayList<>(userTokenInfo_);
                bitField0_ |= 0x00000080;
            }
        }
        private com.google.protobuf.ByteString attachData_ = com.google.protobuf.ByteString.EMPTY;
        /**
         * Rejects null, so a present attachData always holds a ByteString.
         */
        public Builder setAttachData(com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000100;
            attachData_ = value;

            return this;
        }
        private Builder() {
            maybeForceBuilderInitialization();
        }
        private static Builder create() {
            return new Builder();
        }

        public Builder clone() {
            // Goes through buildPartial, so the clone and this builder share frozen lists until
            // either one modifies them and takes its own copy.
            return create().mergeFrom(buildPartial());
        }

        /**
         * Throws when creatorId, groupId or resultCode is unset or any PushInfo is uninitialized;
         * buildPartial skips that check.
         */
        public RemoveMembersResponse build() {
            RemoveMembersResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public RemoveMembersResponse buildPartial() {
            RemoveMembersResponse result = new RemoveMembersResponse(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.creatorId_ = creatorId_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.groupId_ = groupId_;
            // Here bitField0_ rather than from_bitField0_ is read, since the list bits only say
            // whether this builder owns a mutable copy and must be cleared after the hand-off.
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                memberId_ = Collections.unmodifiableList(memberId_);
                bitField0_ = (bitField0_ & ~0x00000004);
            }
            result.memberId_ = memberId_;
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                memberName_ = memberName_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000008);
            }
            result.memberName_ = memberName_;
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                memberList_ = Collections.unmodifiableList(memberList_);
                bitField0_ = (bitField0_ & ~0x00000010);
            }
            result.memberList_ = memberList_;
            if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                to_bitField0_ |= 0x00000004;
            }
            result.resultCode_ = resultCode_;
            if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                to_bitField0_ |= 0x00000008;
            }
            result.reason_ = reason_;
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                userTokenInfo_ = Collections.unmodifiableList(userTokenInfo_);
                bitField0_ = (bitField0_ & ~0x00000080);
            }
            result.userTokenInfo_ = userTokenInfo_;
            if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                to_bitField0_ |= 0x00000010;
            }
            result.attachData_ = attachData_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        /**
         * Scalars present in other overwrite this builder's values; lists append. If this
         * builder's memberId is empty and other's is [1, 2], the list is adopted directly and the
         * mutable bit cleared, and a later add copies it; if it holds [7], the result is [7, 1,
         * 2].
         */
        public Builder mergeFrom(RemoveMembersResponse other) {
            // The identity check against the default instance skips work when nothing could be
            // merged.
            if (other == RemoveMembersResponse.getDefaultInstance())
                return this;
            if (other.hasCreatorId()) {
                setCreatorId(other.getCreatorId());
            }
            if (other.hasGroupId()) {
                setGroupId(other.getGroupId());
            }
            if (!other.memberId_.isEmpty()) {
                if (memberId_.isEmpty()) {
                    memberId_ = other.memberId_;
                    bitField0_ = (bitField0_ & ~0x00000004);
                } else {
                    ensureMemberIdIsMutable();
                    memberId_.addAll(other.memberId_);
                }
            }
            if (!other.memberName_.isEmpty()) {
                if (memberName_.isEmpty()) {
                    memberName_ = other.memberName_;
                    bitField0_ = (bitField0_ & ~0x00000008);
                } else {
                    ensureMemberNameIsMutable();
                    memberName_.addAll(other.memberName_);
                }
            }
            if (!other.memberList_.isEmpty()) {
                if (memberList_.isEmpty()) {
                    memberList_ = other.memberList_;
                    bitField0_ = (bitField0_ & ~0x00000010);
                } else {
                    ensureMemberListIsMutable();
                    memberList_.addAll(other.memberList_);
                }
            }
            if (other.hasResultCode()) {
                setResultCode(other.getResultCode());
            }
            if (other.hasReason()) {
                bitField0_ |= 0x00000040;
                // Copies the stored object as it is, String or ByteString, without converting it.
                reason_ = other.reason_;

            }
            if (!other.userTokenInfo_.isEmpty()) {
                if (userTokenInfo_.isEmpty()) {
                    userTokenInfo_ = other.userTokenInfo_;
                    bitField0_ = (bitField0_ & ~0x00000080);
                } else {
                    ensureUserTokenInfoIsMutable();
                    userTokenInfo_.addAll(other.userTokenInfo_);
                }

            }
            if (other.hasAttachData()) {
                setAttachData(other.getAttachData());
            }
            // Keeps this builder's unknown bytes first and appends other's after them.
            this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
            return this;
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * On a parse error the partially read message is still merged in the finally block before
         * the exception propagates, so the builder keeps every field read up to the failure.
         */
        public Builder mergeFromStream(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            RemoveMembersResponse parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                parsedMessage = (RemoveMembersResponse) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Same as mergeFromStream with the same arguments.
         */
        public Builder a_6(com.google.protobuf.CodedInputStream input,
                                          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }

        /**
         * Same as mergeFromStream with the same arguments.
         */
        public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
                                             com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }
    }
}
