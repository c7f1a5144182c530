/*
 * Holds an immutable protobuf-lite group record (member, creator and group ids, a name, a list of
 * member ids, a result code, a reason text and attached bytes) along with a mutable Builder.
 * PARSER runs the stream constructor, which reads tags into fields and sets presence bits in
 * bitField0_. writeTo and getSerializedSize emit present fields in field-number order and then
 * append unrecognized bytes. The Builder keeps its own bit layout, with one extra bit marking the
 * member list as privately mutable, and buildPartial remaps those bits onto the message's layout.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Nothing changes after construction except lazy caches: the String or byte form of name and
 * reason, the serialized size and the initialization result.
 */
public final class GroupInfo extends com.google.protobuf.GeneratedMessageLite implements GroupInfoOrBuilder {
    @Override
    public GroupInfo getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    /**
     * Called from Builder.buildPartial, which then assigns every field and the remapped presence
     * bits directly; unknown fields come from the builder's accumulated copy.
     */
    private GroupInfo(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Skips initFields, so its one caller, the static block at the end, must call initFields
     * before the default instance is used.
     */
    private GroupInfo(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY; }

    /**
     * Shared empty message; Builder.mergeFrom returns at once when handed this exact instance,
     * compared by reference.
     */
    private static final GroupInfo DEFAULT_INSTANCE;
    public static GroupInfo getDefaultInstance() { return DEFAULT_INSTANCE; }

    /**
     * Bytes of fields this class does not recognize, kept so writeTo can emit them unchanged after
     * the known fields.
     */
    private final com.google.protobuf.ByteString unknownFields;

    /**
     * Reads tags until tag 0 or until parseUnknownField returns false. Each tag is field number *
     * 8 + wire type, so 34 is field 4 length-delimited and 40 is field 5 varint. A repeated
     * singular field keeps its last value, while member ids accumulate.
     */
    private GroupInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        initFields();
        // Local to this parse: 0x10 here means memberList_ now holds a fresh ArrayList; it is
        // unrelated to bit 0x10 of bitField0_, which marks resultCode.
        int mutable_bitField0_ = 0;
        // Unknown fields are re-encoded into this buffer and frozen into a ByteString in the
        // finally block.
        com.google.protobuf.ByteString.Output unknownFields = com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream output = com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: done = true; break;
                    // The bit is set before the read, so if readInt32 fails the unfinished message
                    // still reports memberId as present with value 0.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        this.memberId_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        this.creatorId_ = input.readInt32();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        this.groupId_ = input.readInt32();
                        break;
                    }
                    // Kept as raw bytes with no UTF-8 check; getNameBytes hands them back as they
                    // are.
                    case 34: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000008;
                        this.name_ = bs;
                        break;
                    }
                    // Unpacked form: one id per tag. The first id replaces the shared empty list
                    // with a fresh ArrayList so later ids append to it.
                    case 40: {
                        if (((mutable_bitField0_ & 0x00000010)) != 0x00000010) {
                            this.memberList_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000010;
                        }
                        this.memberList_.add(input.readInt32());
                        break;
                    }
                    case 42: {
                        // Packed encoding of the member list
                        int limit = input.pushLimit(input.readRawVarint32());
                        // The length prefix bounds the ids, e.g. a length of 3 can hold ids 3 and
                        // 300 (1 + 2 varint bytes); a length of 0 leaves the list untouched.
                        if (((mutable_bitField0_ & 0x00000010)) != 0x00000010 && input.getBytesUntilLimit() > 0) {
                            this.memberList_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000010;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            this.memberList_.add(input.readInt32());
                        }
                        // Restores the outer limit so parsing continues with the enclosing
                        // message's next tag.
                        input.popLimit(limit);
                        break;
                    }
                    // Field 6 gets message bit 0x10 because the list needs no presence bit.
                    case 48: {
                        bitField0_ |= 0x00000010;
                        this.resultCode_ = input.readInt32();
                        break;
                    }
                    case 58: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000020;
                        this.reason_ = bs;
                        break;
                    }
                    // 162 = 20 * 8 + 2: field 20, length-delimited, whose tag takes two varint
                    // bytes.
                    case 162: {
                        bitField0_ |= 0x00000040;
                        this.attachData_ = input.readBytes();
                        break;
                    }
                    default: {
                        // Unrecognized tags are copied into the unknown-field buffer; a false
                        // return ends the loop.
                        if (!parseUnknownField(input, output, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        }
        catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaching this partly filled object lets Builder.mergeFrom(CodedInputStream, ...)
            // merge whatever was read before the error.
            throw e.setUnfinishedMessage(this);
        }
        catch (java.io.IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs on failure too, so getMemberList never hands out a modifiable list; with no ids
            // read, the list stays the immutable empty list from initFields.
            if (((mutable_bitField0_ & 0x00000010)) == 0x00000010) {
                this.memberList_ = Collections.unmodifiableList(this.memberList_);
            }
            // Flush errors are swallowed; the inner finally still captures whatever reached the
            // buffer.
            try { output.flush(); } catch (java.io.IOException e) {} finally { this.unknownFields = unknownFields.toByteString(); }
            makeExtensionsImmutable();
        }
    }

    /**
     * Each parse builds a new message through the stream constructor; parsePartialFrom does not
     * check required fields, while AbstractParser's parseFrom methods do.
     */
    public static com.google.protobuf.Parser<GroupInfo> PARSER = new com.google.protobuf.AbstractParser<GroupInfo>() {
        @Override
        public GroupInfo parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return new GroupInfo(input, extensionRegistry);
        }
    };

    /**
     * Throws InvalidProtocolBufferException if the bytes are malformed or any of the five required
     * fields is missing.
     */
    public static GroupInfo parseFrom(com.google.protobuf.CodedInputStream input) throws IOException { return PARSER.parseFrom(input); }

    @Override
    public com.google.protobuf.Parser<GroupInfo> getParserForType() { return PARSER; }
    
    /**
     * Presence bits: 0x01 memberId, 0x02 creatorId, 0x04 groupId, 0x08 name, 0x10 resultCode, 0x20
     * reason, 0x40 attachData. The member list has no bit; an empty list means absent.
     */
    private int bitField0_;
    
    private int memberId_;
    public boolean hasMemberId() { return ((bitField0_ & 0x00000001) == 0x00000001); }
    public int getMemberId() { return this.memberId_; }
    
    private int creatorId_;
    public boolean hasCreatorId() { return ((bitField0_ & 0x00000002) == 0x00000002); }
    public int getCreatorId() { return this.creatorId_; }
    
    private int groupId_;
    public boolean hasGroupId() { return ((bitField0_ & 0x00000004) == 0x00000004); }
    public int getGroupId() { return this.groupId_; }
    
    /**
     * Holds a String or a ByteString; getNameBytes encodes a String form once and stores the bytes
     * back here.
     */
    private Object name_;
    public boolean hasName() { return ((bitField0_ & 0x00000008) == 0x00000008); }
    public com.google.protobuf.ByteString getNameBytes() {
        final Object ref = this.name_;
        if (ref instanceof String) {
            final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            this.name_ = b;
            return b;
        }
        return (com.google.protobuf.ByteString) ref;
    }
    
    /**
     * Unmodifiable on every path that sets it: the empty list, the list wrapped at parse end, or a
     * list the builder wrapped or adopted from another message.
     */
    private List<Integer> memberList_;
    public List<Integer> getMemberList() { return this.memberList_; }
    
    private int resultCode_;
    public boolean hasResultCode() { return ((bitField0_ & 0x00000010) == 0x00000010); }
    public int getResultCode() { return this.resultCode_; }
    
    private Object reason_;
    public boolean hasReason() { return ((bitField0_ & 0x00000020) == 0x00000020); }
    /**
     * Decodes bytes on first call and caches the String only if the bytes are valid UTF-8, so
     * getReasonBytes can still return the original invalid bytes.
     */
    public String getReason() {
        final Object ref = this.reason_;
        if (ref instanceof String) return (String) ref;
        final com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) this.reason_ = s;
        return s;
    }
    /**
     * A String form is encoded to UTF-8 once and stored back, replacing the String.
     */
    public com.google.protobuf.ByteString getReasonBytes() {
        final Object ref = this.reason_;
        if (ref instanceof String) {
            final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            this.reason_ = b;
            return b;
        }
        return (com.google.protobuf.ByteString) ref;
    }
    
    private com.google.protobuf.ByteString attachData_;
    public boolean hasAttachData() { return ((bitField0_ & 0x00000040) == 0x00000040); }
    public com.google.protobuf.ByteString getAttachData() { return this.attachData_; }

    /**
     * Values that absent fields read as: zeros, empty strings, the shared empty list and empty
     * bytes. Runs before parsing and for the default instance.
     */
    private void initFields() {
        this.memberId_ = 0;
        this.creatorId_ = 0;
        this.groupId_ = 0;
        this.name_ = "";
        this.memberList_ = Collections.emptyList();
        this.resultCode_ = 0;
        this.reason_ = "";
        this.attachData_ = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * -1 means not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;
        // memberList, reason and attachData are optional; the other five must all be present. E.g.
        // a message with only memberId and groupId fails at the creatorId check and caches 0.
        if (!hasMemberId()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasCreatorId()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasGroupId()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasName()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasResultCode()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
        // Fills the size cache; the returned value is not needed here.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) output.writeInt32(1, this.memberId_);
        if (((bitField0_ & 0x00000002) == 0x00000002)) output.writeInt32(2, this.creatorId_);
        if (((bitField0_ & 0x00000004) == 0x00000004)) output.writeInt32(3, this.groupId_);
        if (((bitField0_ & 0x00000008) == 0x00000008)) output.writeBytes(4, getNameBytes());
        // Written unpacked, one tag 40 per id, although the parser also accepts the packed form.
        for (int i = 0; i < this.memberList_.size(); i++) output.writeInt32(5, this.memberList_.get(i));
        if (((bitField0_ & 0x00000010) == 0x00000010)) output.writeInt32(6, this.resultCode_);
        if (((bitField0_ & 0x00000020) == 0x00000020)) output.writeBytes(7, getReasonBytes());
        if (((bitField0_ & 0x00000040) == 0x00000040)) output.writeBytes(20, this.attachData_);
        // Unknown fields go last, after all known fields.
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
        if (((bitField0_ & 0x00000001) == 0x00000001)) size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, this.memberId_);
        if (((bitField0_ & 0x00000002) == 0x00000002)) size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, this.creatorId_);
        if (((bitField0_ & 0x00000004) == 0x00000004)) size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, this.groupId_);
        if (((bitField0_ & 0x00000008) == 0x00000008)) size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getNameBytes());
        {
            int dataSize = 0;
            // Each id costs its varint size, and negative ids take 10 bytes; one tag byte per
            // element is then added because tag 40 fits in one byte. E.g. ids [3, 300] give
            // dataSize 3 plus 2 tag bytes, 5 in total.
            for (int i = 0; i < this.memberList_.size(); i++) dataSize += com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(this.memberList_.get(i));
            size += dataSize;
            size += 1 * getMemberList().size();
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) size += com.google.protobuf.CodedOutputStream.computeInt32Size(6, this.resultCode_);
        if (((bitField0_ & 0x00000020) == 0x00000020)) size += com.google.protobuf.CodedOutputStream.computeBytesSize(7, getReasonBytes());
        if (((bitField0_ & 0x00000040) == 0x00000040)) size += com.google.protobuf.CodedOutputStream.computeBytesSize(20, this.attachData_);
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace() throws ObjectStreamException { return super.writeReplace(); }

    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }

    /**
     * Copies through mergeFrom, so only present fields and a non-empty member list carry over.
     */
    public static Builder newBuilder(GroupInfo prototype) { return newBuilder().mergeFrom(prototype); }
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable accumulator for GroupInfo. Its bits use 0x01 to 0x08 for the first four fields, 0x10
     * to mark memberList_ as a private ArrayList, and 0x20, 0x40 and 0x80 for resultCode, reason
     * and attachData.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder implements GroupInfoOrBuilder {
        @Override
        public final boolean isInitialized() {
            // Builds a whole message on every call, which also freezes the member list, so each
            // check allocates.
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            return mergeFrom((GroupInfo) other);
        }

        @Override
        public GroupInfo getDefaultInstanceForType() {
            return GroupInfo.getDefaultInstance();
        }


        private Builder() {
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
        }

        private static Builder create() { return new Builder(); }

        /**
         * Goes through buildPartial, so the clone and this builder share the now read-only member
         * list until a merge copies it.
         */
        @Override
        public Builder clone() { return create().mergeFrom(buildPartial()); }

        @Override
        public GroupInfo build() {
            GroupInfo result = buildPartial();
            // Throws the library's uninitialized-message exception when any of the five required
            // fields is unset.
            if (!result.isInitialized()) throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
            return result;
        }

        @Override
        public GroupInfo buildPartial() {
            GroupInfo result = new GroupInfo(this);
            // Every value is copied whatever its bit; only the remapped bits decide the result's
            // hasX answers.
            int from_bitField0_ = this.bits;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) to_bitField0_ |= 0x00000001;
            result.memberId_ = this.memberId_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) to_bitField0_ |= 0x00000002;
            result.creatorId_ = this.creatorId_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) to_bitField0_ |= 0x00000004;
            result.groupId_ = this.groupId_;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) to_bitField0_ |= 0x00000008;
            result.name_ = this.name_;
            // Wraps the list and drops the mutable bit so the message and this builder share one
            // read-only list; a later merge copies it before appending.
            if (((this.bits & 0x00000010) == 0x00000010)) {
                this.memberList_ = Collections.unmodifiableList(this.memberList_);
                this.bits &= ~0x00000010;
            }
            result.memberList_ = this.memberList_;
            // The builder keeps an extra bit for the member list, so later bits shift down by one
            if (((from_bitField0_ & 0x00000020) == 0x00000020)) to_bitField0_ |= 0x00000010;
            result.resultCode_ = this.resultCode_;
            if (((from_bitField0_ & 0x00000040) == 0x00000040)) to_bitField0_ |= 0x00000020;
            result.reason_ = this.reason_;
            // E.g. builder bits 0xA1 (memberId, resultCode, attachData) become message bits 0x51.
            if (((from_bitField0_ & 0x00000080) == 0x00000080)) to_bitField0_ |= 0x00000040;
            result.attachData_ = this.attachData_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        /**
         * Present singular fields overwrite this builder's values and absent ones leave them
         * untouched; member ids are appended, not replaced.
         */
        public Builder mergeFrom(GroupInfo other) {
            if (other == GroupInfo.getDefaultInstance()) return this;
            if (other.hasMemberId()) setMemberId(other.getMemberId());
            if (other.hasCreatorId()) setCreatorId(other.getCreatorId());
            if (other.hasGroupId()) setGroupId(other.getGroupId());
            if (other.hasName()) {
                // name and reason are taken in whatever String or ByteString form other holds,
                // without re-encoding.
                this.bits |= 0x00000008;
                this.name_ = other.name_;
            }
            if (!other.memberList_.isEmpty()) {
                // An empty builder list adopts other's read-only list and clears the mutable bit,
                // so a later merge copies before appending instead of writing into other's list.
                if (this.memberList_.isEmpty()) {
                    this.memberList_ = other.memberList_;
                    bits = (bits & ~0x00000010);
                } else {
                    ensureMemberListIsMutable();
                    this.memberList_.addAll(other.memberList_);
                }
            }
            if (other.hasResultCode()) setResultCode(other.getResultCode());
            if (other.hasReason()) {
                this.bits |= 0x00000040;
                this.reason_ = other.reason_;
            }
            if (other.hasAttachData()) setAttachData(other.getAttachData());
            // Unknown bytes from both sides are kept, this builder's first.
            this.setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        // Both library entry points delegate to mergeFrom
        public com.google.protobuf.AbstractMessageLite.Builder a_6(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        public com.google.protobuf.MessageLite.Builder a(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        /**
         * Parses a whole message and merges it in; on a parse error the finally block still merges
         * the fields read before the failure, then the exception propagates.
         */
        public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            GroupInfo parsedMessage = null;
            try { parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry); }
            catch (com.google.protobuf.InvalidProtocolBufferException e) {
                parsedMessage = (GroupInfo) e.getUnfinishedMessage();
                throw e;
            }
            finally { if (parsedMessage != null) mergeFrom(parsedMessage); }
            return this;
        }

        private int bits;

        private int memberId_;
        public Builder setMemberId(int value) {
            this.bits |= 0x00000001;
            this.memberId_ = value;
            return this;
        }

        private int creatorId_;
        public Builder setCreatorId(int value) {
            this.bits |= 0x00000002;
            this.creatorId_ = value;
            return this;
        }

        private int groupId_;
        public Builder setGroupId(int value) {
            this.bits |= 0x00000004;
            this.groupId_ = value;
            return this;
        }

        /**
         * String or ByteString, as in the message; starts as the empty String.
         */
        private Object name_ = "";

        private List<Integer> memberList_ = Collections.emptyList();
        /**
         * Copy-on-write: the first call copies the current list into a private ArrayList and sets
         * bit 0x10 so later calls skip the copy.
         */
        private void ensureMemberListIsMutable() {
            if (!((bits & 0x00000010) == 0x00000010)) {
                this.memberList_ = new ArrayList<Integer>(this.memberList_);
                this.bits |= 0x00000010;
            }
        }

        private int resultCode_;
        public Builder setResultCode(int value) {
            this.bits |= 0x00000020;
            this.resultCode_ = value;
            return this;
        }

        private Object reason_ = "";

        private com.google.protobuf.ByteString attachData_ = com.google.protobuf.ByteString.EMPTY;
        public Builder setAttachData(com.google.protobuf.ByteString value) {
            // Null is rejected up front; bit 0x80 set here becomes message bit 0x40 in
            // buildPartial.
            if (value == null) throw new NullPointerException();
            this.bits |= 0x00000080;
            this.attachData_ = value;
            return this;
        }
    }

    static {
        // The noInit constructor leaves fields unset, so initFields must follow before the
        // instance is shared.
        DEFAULT_INSTANCE = new GroupInfo(true);
        DEFAULT_INSTANCE.initFields();
    }
}
