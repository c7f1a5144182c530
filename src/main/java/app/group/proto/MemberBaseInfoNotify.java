/*
 * Defines an immutable protobuf-lite message carrying a group notification: seven required
 * int32/string fields (notify type, group, creator, user, name, degree, forbidden) and two
 * repeated int32 lists of members and admins. Messages are made either by the parsing constructor,
 * which PARSER invokes while reading wire tags, or by the nested Builder, whose buildPartial
 * copies its fields into a new instance. A bit in bitField0_ records which scalar fields were set;
 * the has* methods, isInitialized, writeTo and getSerializedSize all test those bits. The two
 * lists are frozen as unmodifiable before a message escapes, and serialized size and
 * initialization status are computed once and memoized.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Once constructed, an instance is not changed through its public API; the only fields updated
 * after construction are the memoized size and initialization flags and the cached form of name_.
 */
public  final class MemberBaseInfoNotify extends
        com.google.protobuf.GeneratedMessageLite implements
        MemberBaseInfoNotifyOrBuilder {
    @Override
    public MemberBaseInfoNotify getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    // Use MemberBaseInfoNotify.newBuilder() to construct.
    private MemberBaseInfoNotify(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
        // Unknown fields collected by the builder are carried into the message so that they are
        // written back out unchanged.
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the shared default instance; the fields keep Java defaults until the static
     * block calls initFields.
     */
    private MemberBaseInfoNotify(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY; }

    private static final MemberBaseInfoNotify defaultInstance;
    public static MemberBaseInfoNotify getDefaultInstance() {
        return defaultInstance;
    }

    private final com.google.protobuf.ByteString unknownFields;
    private MemberBaseInfoNotify(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Defaults are set first so that any field missing from the input reads as 0, "" or an
        // empty list.
        initFields();
        // Local bits that mark which repeated lists have already been replaced by a growable
        // ArrayList; they are separate from bitField0_ and never reach the finished message.
        int mutable_bitField0_ = 0;
        // Fields with unrecognised tags are collected here.
        com.google.protobuf.ByteString.Output unknownFields = com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream output =
                com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left three bits, OR the wire type; for example
                // 42 is field 5 (name) with wire type 2 (length-delimited), and 8 is field 1 with
                // wire type 0 (varint).
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted, which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognised fields are copied into the unknown-fields buffer; a false
                        // return (an end-group tag) also ends parsing.
                        if (!parseUnknownField(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        // The presence bit is set before the value is read, so a repeated
                        // occurrence of the same field simply overwrites the earlier value.
                        bitField0_ |= 0x00000001;
                        notifyType_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        groupId_ = input.readInt32();
                        // Tag 64 is field 8 with varint wire type: one unpacked element, while tag
                        // 66 below is the packed form; both are accepted and appended to the same
                        // list.
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        creatorId_ = input.readInt32();
                        break;
                    }
                    case 32: {
                        bitField0_ |= 0x00000008;
                        userId_ = input.readInt32();
                        break;
                    }
                    case 42: {
                        bitField0_ |= 0x00000010;
                        name_ = input.readBytes();
                        break;
                    }
                    case 48: {
                        bitField0_ |= 0x00000020;
                        degree_ = input.readInt32();
                        break;
                    }
                    case 56: {
                        bitField0_ |= 0x00000040;
                        forbidden_ = input.readInt32();
                        break;
                    }
                    case 64: {
                        // The first element replaces the shared immutable empty list from
                        // initFields with a fresh ArrayList; later elements reuse it.
                        if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                            memberList_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000080;
                        }
                        memberList_.add(input.readInt32());
                        break;
                    }
                    case 66: {
                        // Packed encoding of the member list.
                        int length = input.readRawVarint32();
                        // pushLimit caps reads at the packed payload length. For a payload of
                        // length 3 holding bytes 05 AC 02, the loop reads 5 and then 300 and stops
                        // when no bytes remain before the limit.
                        int limit = input.pushLimit(length);
                        // An empty packed payload leaves the list untouched, so no ArrayList is
                        // allocated for it.
                        if (!((mutable_bitField0_ & 0x00000080) == 0x00000080) && input.getBytesUntilLimit() > 0) {
                            memberList_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000080;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            memberList_.add(input.readInt32());
                        }
                        // Restores the outer limit so that later fields are read from the rest of
                        // the message.
                        input.popLimit(limit);
                        break;
                    }
                    case 72: {
                        if (!((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                            adminList_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000100;
                        }
                        adminList_.add(input.readInt32());
                        break;
                    }
                    case 74: {
                        // Packed encoding of the admin list.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        if (!((mutable_bitField0_ & 0x00000100) == 0x00000100) && input.getBytesUntilLimit() > 0) {
                            adminList_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000100;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            adminList_.add(input.readInt32());
                        }
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly filled message is attached so that callers such as mergeFromStream can
            // still use what was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs even on failure, so a partial message attached to an exception also exposes
            // read-only lists.
            if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                memberList_ = Collections.unmodifiableList(memberList_);
            }
            if (((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                adminList_ = Collections.unmodifiableList(adminList_);
            }
            try {
                output.flush();
            } catch (java.io.IOException e) {
            } finally {
                // Whatever unknown bytes were buffered, even if flushing failed, become this
                // message's unknownFields.
                this.unknownFields = unknownFields.toByteString();
            }
            makeExtensionsImmutable();
        }
    }
    /**
     * Each parse runs the parsing constructor on the given stream; parseFrom and
     * Builder.mergeFromStream both go through it.
     */
    public static com.google.protobuf.Parser<MemberBaseInfoNotify> PARSER =
            new com.google.protobuf.AbstractParser<MemberBaseInfoNotify>() {
                @Override
                public MemberBaseInfoNotify parsePartialFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new MemberBaseInfoNotify(input, extensionRegistry);
                }
            };

    @Override
    public com.google.protobuf.Parser<MemberBaseInfoNotify> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits: 0x01 through 0x40 stand for fields 1 to 7 in order. The lists have no
     * presence bit; empty means absent.
     */
    private int bitField0_;
    private int notifyType_;
    public  boolean hasNotifyType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public  int getNotifyType() {
        return notifyType_;
    }

    private int groupId_;
    public  boolean hasGroupId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public  int getGroupId() {
        return groupId_;
    }

    private int creatorId_;
    public  boolean hasCreatorId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public  int getCreatorId() {
        return creatorId_;
    }

    private int userId_;
    public  boolean hasUserId() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public  int getUserId() {
        return userId_;
    }

    /**
     * Holds either a String or the raw ByteString read from the wire, and is converted lazily by
     * the two accessors below.
     */
    private Object name_;
    public  boolean hasName() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public  String getName() {
        Object ref = name_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            // The decoded String is cached only when the bytes are valid UTF-8, so invalid input
            // keeps its original bytes for getNameBytes and re-serialization.
            if (bs.isValidUtf8()) {
                name_ = s;
            }
            return s;
        }
    }
    public  com.google.protobuf.ByteString
    getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            // The encoded form replaces the cached String, so repeated serialization does not
            // re-encode each time.
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            name_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    private int degree_;
    public  boolean hasDegree() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public  int getDegree() {
        return degree_;
    }

    private int forbidden_;
    public  boolean hasForbidden() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public  int getForbidden() {
        return forbidden_;
    }

    private List<Integer> memberList_;
    public  List<Integer>
    getMemberList() {
        return memberList_;
    }

    private List<Integer> adminList_;
    public  List<Integer>
    getAdminList() {
        return adminList_;
    }

    private void initFields() {
        notifyType_ = 0;
        groupId_ = 0;
        creatorId_ = 0;
        userId_ = 0;
        name_ = "";
        degree_ = 0;
        forbidden_ = 0;
        memberList_ = java.util.Collections.emptyList();
        adminList_ = java.util.Collections.emptyList();
    }
    /**
     * Memo of isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // All seven scalar fields are required; the member and admin lists may be empty.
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
        if (!hasUserId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasName()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasDegree()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasForbidden()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Computes and memoizes the size before any bytes are written, so size and output come
        // from the same field state.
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
            output.writeInt32(4, userId_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeBytes(5, getNameBytes());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeInt32(6, degree_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            output.writeInt32(7, forbidden_);
        }
        // Each list element is written as its own unpacked field 8 or 9 entry.
        for (int i = 0; i < memberList_.size(); i++) {
            output.writeInt32(8, memberList_.get(i));
        }
        for (int i = 0; i < adminList_.size(); i++) {
            output.writeInt32(9, adminList_.get(i));
        }
        output.writeRawBytes(unknownFields);
    }

    /**
     * -1 means not yet computed; the message does not change its fields after construction, so the
     * cached value stays valid.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // computeInt32Size counts the tag and the varint value; for field 1 with value 1 that
            // is 1 + 1 = 2 bytes, while a negative int32 takes a 10-byte varint.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(1, notifyType_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(2, groupId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(3, creatorId_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(4, userId_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(5, getNameBytes());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(6, degree_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(7, forbidden_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < memberList_.size(); i++) {
                dataSize += com.google.protobuf.CodedOutputStream
                        .computeInt32SizeNoTag(memberList_.get(i));
            }
            size += dataSize;
            // Every element carries its own tag, and tags 64 and 72 each fit in one byte; for a
            // member list of 5 and 300 the total is 1 + 2 data bytes plus 2 tag bytes, or 5.
            size += 1 * getMemberList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < adminList_.size(); i++) {
                dataSize += com.google.protobuf.CodedOutputStream
                        .computeInt32SizeNoTag(adminList_.get(i));
            }
            size += dataSize;
            size += 1 * getAdminList().size();
        }
        // Unknown fields are counted as-is because writeTo emits them verbatim after the known
        // fields.
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        // Serialization through Java object streams is delegated to the protobuf-lite base class.
        return super.writeReplace();
    }

    public static MemberBaseInfoNotify parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }


    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(MemberBaseInfoNotify prototype) {
        // Copies every set field and list of the prototype into a fresh builder.
        return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder
            implements MemberBaseInfoNotifyOrBuilder {
        @Override
        public final boolean isInitialized() {
            // Calls buildPartial on each check, which also freezes the builder's lists; a later
            // add then copies the list before changing it.
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            return mergeFrom((MemberBaseInfoNotify) other);
        }

        @Override
        public MemberBaseInfoNotify getDefaultInstanceForType() {
            return MemberBaseInfoNotify.getDefaultInstance();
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
            // Snapshots the current state through buildPartial and merges it into a new builder,
            // so the clone and the original do not share a growable list.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public MemberBaseInfoNotify build() {
            MemberBaseInfoNotify result = buildPartial();
            if (!result.isInitialized()) {
                // Thrown when any of the seven required fields has not been set; buildPartial
                // skips this check.
                throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        // Builds the message without checking required fields.
        @Override
        public MemberBaseInfoNotify buildPartial() {
            MemberBaseInfoNotify result = new MemberBaseInfoNotify(this);
            // Only bits 0x01 to 0x40 are carried into the message; the list bits in the builder
            // mean "list is private and mutable", not presence.
            int fromBits = bitField0_;
            int toBits = 0;
            if (((fromBits & 0x00000001) == 0x00000001)) {
                toBits |= 0x00000001;
            }
            // Values are copied whether or not their bit is set; an unset field still holds its
            // default, and its has* method reports false.
            result.notifyType_ = notifyType_;
            if (((fromBits & 0x00000002) == 0x00000002)) {
                toBits |= 0x00000002;
            }
            result.groupId_ = groupId_;
            if (((fromBits & 0x00000004) == 0x00000004)) {
                toBits |= 0x00000004;
            }
            result.creatorId_ = creatorId_;
            if (((fromBits & 0x00000008) == 0x00000008)) {
                toBits |= 0x00000008;
            }
            result.userId_ = userId_;
            if (((fromBits & 0x00000010) == 0x00000010)) {
                toBits |= 0x00000010;
            }
            result.name_ = name_;
            if (((fromBits & 0x00000020) == 0x00000020)) {
                toBits |= 0x00000020;
            }
            result.degree_ = degree_;
            if (((fromBits & 0x00000040) == 0x00000040)) {
                toBits |= 0x00000040;
            }
            result.forbidden_ = forbidden_;
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                // The list is frozen and handed to the message, and the mutable bit is cleared so
                // the builder copies it before any later change instead of altering the built
                // message.
                memberList_ = Collections.unmodifiableList(memberList_);
                bitField0_ = (bitField0_ & ~0x00000080);
            }
            result.memberList_ = memberList_;
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                adminList_ = Collections.unmodifiableList(adminList_);
                bitField0_ = (bitField0_ & ~0x00000100);
            }
            result.adminList_ = adminList_;
            result.bitField0_ = toBits;
            return result;
        }

        /**
         * Bits 0x01 to 0x40 mark set scalar fields as in the message; 0x80 and 0x100 mark that
         * memberList_ and adminList_ are builder-owned ArrayLists.
         */
        private int bitField0_;

        private int notifyType_;
        public Builder setNotifyType(int value) {
            bitField0_ |= 0x00000001;
            notifyType_ = value;

            return this;
        }

        private int groupId_;
        public Builder setGroupId(int value) {
            bitField0_ |= 0x00000002;
            groupId_ = value;

            return this;
        }

        private int creatorId_;
        public Builder setCreatorId(int value) {
            bitField0_ |= 0x00000004;
            creatorId_ = value;

            return this;
        }

        private int userId_;
        public Builder setUserId(int value) {
            bitField0_ |= 0x00000008;
            userId_ = value;

            return this;
        }

        /**
         * Only mergeFrom(MemberBaseInfoNotify) assigns name_ in this builder; until then it holds
         * "" and its presence bit stays clear.
         */
        private Object name_ = "";

        private int degree_;
        public Builder setDegree(int value) {
            bitField0_ |= 0x00000020;
            degree_ = value;

            return this;
        }

        private int forbidden_;
        public Builder setForbidden(int value) {
            bitField0_ |= 0x00000040;
            forbidden_ = value;

            return this;
        }

        private List<Integer> memberList_ = java.util.Collections.emptyList();
        /**
         * Copy-on-write: a shared or unmodifiable list is replaced by a private copy once, and the
         * bit stops further copying.
         */
        private void ensureMemberListIsMutable() {
            if (!((bitField0_ & 0x00000080) == 0x00000080)) {
                memberList_ = new ArrayList<Integer>(memberList_);
                bitField0_ |= 0x00000080;
            }
        }
        private List<Integer> adminList_ = java.util.Collections.emptyList();
        private void ensureAdminListIsMutable() {
            if (!((bitField0_ & 0x00000100) == 0x00000100)) {
                adminList_ = new ArrayList<Integer>(adminList_);
                bitField0_ |= 0x00000100;
            }
        }

        @Override
        public com.google.protobuf.AbstractMessageLite.Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Stream merging is delegated to mergeFromStream, which parses a whole message and
            // merges its fields here.
            return this.mergeFromStream(input, extensionRegistry);
        }

        public com.google.protobuf.MessageLite.Builder a(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return this.mergeFromStream(input, extensionRegistry);
        }

        public Builder mergeFrom(MemberBaseInfoNotify other) {
            // Merging the default instance would change nothing, so it returns at once.
            if (other == MemberBaseInfoNotify.getDefaultInstance()) return this;
            // Each scalar that is present in other overwrites this builder's value and sets its
            // presence bit; absent ones are left alone.
            if (other.hasNotifyType()) {
                setNotifyType(other.getNotifyType());
            }
            if (other.hasGroupId()) {
                setGroupId(other.getGroupId());
            }
            if (other.hasCreatorId()) {
                setCreatorId(other.getCreatorId());
            }
            if (other.hasUserId()) {
                setUserId(other.getUserId());
            }
            if (other.hasName()) {
                bitField0_ |= 0x00000010;
                // The stored object, String or ByteString, is copied directly, so no UTF-8
                // conversion happens during the merge.
                name_ = other.name_;

            }
            if (other.hasDegree()) {
                setDegree(other.getDegree());
            }
            if (other.hasForbidden()) {
                setForbidden(other.getForbidden());
            }
            if (!other.memberList_.isEmpty()) {
                if (memberList_.isEmpty()) {
                    // With an empty list here, other's unmodifiable list is shared rather than
                    // copied; clearing the bit makes a later add copy it first.
                    memberList_ = other.memberList_;
                    bitField0_ = (bitField0_ & ~0x00000080);
                } else {
                    ensureMemberListIsMutable();
                    // Otherwise elements are appended after the existing ones, so merging lists
                    // 1,2 and 3 gives 1,2,3.
                    memberList_.addAll(other.memberList_);
                }

            }
            if (!other.adminList_.isEmpty()) {
                if (adminList_.isEmpty()) {
                    adminList_ = other.adminList_;
                    bitField0_ = (bitField0_ & ~0x00000100);
                } else {
                    ensureAdminListIsMutable();
                    adminList_.addAll(other.adminList_);
                }

            }
            // Unknown bytes are appended after this builder's own, keeping both sets for
            // re-serialization.
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        public Builder mergeFromStream(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            MemberBaseInfoNotify parsedMessage = null;
            try {
                // Parses a complete message from the stream, then merges it into this builder in
                // the finally block.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The cast relies on the parsing constructor having stored the partly built
                // MemberBaseInfoNotify in the exception. Whatever was read before the error is still merged,
                // and then the error propagates.
                parsedMessage = (MemberBaseInfoNotify) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    // Runs after success or failure, so fields read before a parse error are still
                    // merged into this builder.
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
    }

    static {
        // The default instance has every field at its default and no presence bits set, so its
        // isInitialized returns false.
        defaultInstance = new MemberBaseInfoNotify(true);
        defaultInstance.initFields();
    }
}
