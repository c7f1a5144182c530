/*
 * Immutable protobuf lite message for a group notice, with six required fields (three int32
 * values, two strings, an update time), an optional string and a repeated int32 member list,
 * together with its builder. Bytes enter through parser into the private stream constructor, which
 * fills the fields and sets presence bits in bitField0. GroupNoticeBuilder.mergeFromStream uses
 * the same parser and folds the result in through mergeNotice, and buildPartial copies builder
 * state into a new message. getSerializedSize and writeTo turn a message back into bytes, keeping
 * unrecognised fields as they were read. String fields switch lazily between String and ByteString
 * forms, and size and initialization checks are cached on the immutable message.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GroupNotice extends
        com.google.protobuf.GeneratedMessageLite implements
        ConsultStatusOrBuilder {
    @Override
    public GroupNotice getDefaultInstanceForType() {
        return getDefaultInstance();
    }


    /**
     * Shared parser that every parse goes through, the builder's mergeFromStream included; it
     * calls the stream constructor, which may throw with the partly read message attached.
     */
    public static com.google.protobuf.Parser<GroupNotice> parser
            = new com.google.protobuf.AbstractParser<GroupNotice>() {
        @Override
        public GroupNotice parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return new GroupNotice(input, extensionRegistry);
        }
    };
    private static final long serialVersionUID = 0L;
    /**
     * Singleton returned by getDefaultInstance, built with the no-init constructor and then
     * initFields, so every field holds its default and no presence bit is set. mergeNotice
     * compares against it by identity to skip merging.
     */
    private static final GroupNotice defaultInstance;

    static {
        defaultInstance = new GroupNotice(true);
        defaultInstance.initFields();
    }

    /**
     * Cache for isInitialized: -1 not yet computed, 0 a required field is missing, 1 complete.
     * Caching is sound because the message does not change after construction.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not computed yet; getSerializedSize stores the result here the first time.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Presence bits: 0x01 notifyType, 0x02 groupId, 0x04 creatorId, 0x08 creatorName, 0x10
     * announce, 0x20 updateTime, 0x40 groupName. memberList has no bit and is written whenever it
     * is non-empty.
     */
    private int bitField0;
    private int notifyType;
    private int groupId;
    private int creatorId;
    /**
     * Holds either a String or the raw ByteString read from the wire; the getters convert on
     * demand and cache the converted form. announce and groupName work the same way.
     */
    private Object creatorName;
    private Object announce;
    private int updateTime;
    private Object groupName;
    private List<Integer> memberList;
    /**
     * Bytes of fields this parser does not recognise, kept so writeTo can emit them again
     * unchanged.
     */
    private final com.google.protobuf.ByteString unknownFields;

    /**
     * Used by buildPartial, which sets the field values and presence bits right after this
     * returns.
     */
    private GroupNotice(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Only for the default instance; fields stay unset until initFields runs in the static block.
     */
    private GroupNotice(boolean noInit) {
        this.unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    private GroupNotice(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // Defaults first, so any field absent from the input keeps its default value.
        initFields();

        // Unrecognised fields are re-encoded into this buffer as they are met and become
        // unknownFields at the end.
        com.google.protobuf.ByteString.Output unknownFieldsBuilder = com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream output = com.google.protobuf.CodedOutputStream.newInstance(unknownFieldsBuilder);

        // Bit 0x80 records that memberList has been replaced by a fresh ArrayList during this
        // parse, so later elements append to it and the finally block knows to wrap it.
        int mutable_bitField0_ = 0;
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number times 8 plus the wire type: 8 is field 1 varint, 34 is
                // field 4 length-delimited (4*8+2), 64 is field 8 varint and 66 is field 8
                // length-delimited, that is, packed.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Copies the unknown field into output; a false result, returned for an
                        // end-group tag, stops the loop.
                        if (!parseUnknownField(input, output, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        this.bitField0 |= 0x00000001;
                        this.notifyType = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.bitField0 |= 0x00000002;
                        this.groupId = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.bitField0 |= 0x00000004;
                        this.creatorId = input.readInt32();
                        break;
                    }
                    case 34: {
                        // Kept as bytes here; UTF-8 decoding and checking wait until
                        // getCreatorName is called.
                        com.google.protobuf.ByteString bs = input.readBytes();
                        this.bitField0 |= 0x00000008;
                        this.creatorName = bs;
                        break;
                    }
                    case 42: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        this.bitField0 |= 0x00000010;
                        this.announce = bs;
                        break;
                    }
                    case 48: {
                        this.bitField0 |= 0x00000020;
                        this.updateTime = input.readInt32();
                        break;
                    }
                    case 58: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        this.bitField0 |= 0x00000040;
                        this.groupName = bs;
                        break;
                    }
                    case 64: {
                        // One unpacked element; the list is created on the first one so the shared
                        // empty list from initFields is never mutated.
                        if ((mutable_bitField0_ & 0x00000080) != 0x00000080) {
                            this.memberList = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000080;
                        }
                        this.memberList.add(input.readInt32());
                        break;
                    }
                    case 66: {
                        // packed encoding of memberList
                        int length = input.pushLimit(input.readRawVarint32());
                        // pushLimit caps reading at the declared payload length so the loop below
                        // stops at the end of this field, and popLimit restores the outer limit.
                        // An empty payload leaves the list untouched.
                        if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)
                                && input.getBytesUntilLimit() > 0) {
                            this.memberList = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000080;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            this.memberList.add(input.readInt32());
                        }
                        input.popLimit(length);
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaching the partial message lets mergeFromStream still merge whatever was read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped so that only InvalidProtocolBufferException leaves
            // the constructor.
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs even after an error, so a partial message also exposes an unmodifiable list.
            if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                this.memberList = Collections.unmodifiableList(this.memberList);
            }
            try {
                output.flush();
            } catch (IOException ignored) {
            } finally {
                // In a nested finally so unknownFields is assigned even when flushing throws.
                this.unknownFields = unknownFieldsBuilder.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    /**
     * Strings start as empty Strings and the list as the shared immutable empty list.
     */
    private void initFields() {
        this.notifyType = 0;
        this.groupId = 0;
        this.creatorId = 0;
        this.creatorName = "";
        this.announce = "";
        this.updateTime = 0;
        this.groupName = "";
        this.memberList = Collections.emptyList();
    }

    public static GroupNotice getDefaultInstance() {
        return defaultInstance;
    }

    public static GroupNoticeBuilder newBuilder() {
        return GroupNoticeBuilder.create();
    }

    /**
     * Unlike parsePartialFrom, the parser's parseFrom also fails when a required field is missing.
     */
    public static GroupNotice parseFrom(com.google.protobuf.CodedInputStream input)
            throws IOException {
        return parser.parseFrom(input);
    }

    public int getGroupId() {
        return groupId;
    }

    /**
     * Decodes the stored ByteString as UTF-8 and caches the String only when the bytes are valid
     * UTF-8. Invalid bytes stay in raw form, so each call decodes again and serialization still
     * writes the exact bytes that were read.
     */
    public String getGroupName() {
        Object ref = groupName;
        if (ref instanceof String) return (String) ref;
        else {
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs
                    .isValidUtf8()) groupName = s;
            return s;
        }
    }

    @Override
    public com.google.protobuf.Parser<GroupNotice> getParserForType() {
        return parser;
    }

    @Override
    public int getSerializedSize() {
        // Returned from the cache after the first call, since the message's fields never change.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, notifyType);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, groupId);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, creatorId);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getCreatorNameBytes());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getAnnounceBytes());
        }
        if (((bitField0 & 0x00000020) == 0x00000020)) {
            size += com.google.protobuf.CodedOutputStream.computeInt32Size(6, updateTime);
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(7, getGroupNameBytes());
        }
        {
            // memberList is written unpacked, one tag per element, so each element costs its
            // varint size plus a one-byte tag (tag 64 fits in one byte). For [5, 300]: data 1 + 2
            // = 3 bytes, tags 2 bytes, 5 in total. A negative element takes 10 data bytes.
            int dataSize = 0;
            for (int i = 0; i < memberList.size(); i++) {
                dataSize += com.google.protobuf.CodedOutputStream
                        .computeInt32SizeNoTag(memberList.get(i));
            }
            size += dataSize;
            size += 1 * getMemberList().size();
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }


    /**
     * Encodes a String to UTF-8 once and stores the ByteString in its place, so later size and
     * write calls reuse it instead of encoding again.
     */
    public com.google.protobuf.ByteString getGroupNameBytes() {
        Object ref = groupName;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            groupName = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * Returned without copying; the list is either the shared empty list or one wrapped as
     * unmodifiable.
     */
    public List<Integer> getMemberList() {
        return memberList;
    }


    @Override
    public final boolean isInitialized() {
        // Required fields are notifyType, groupId, creatorId, creatorName, announce and
        // updateTime; groupName and memberList may be absent. The first answer is cached.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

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
        if (!hasCreatorName()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasAnnounce()) {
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

    public int getNotifyType() {
        return notifyType;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public boolean hasAnnounce() {
        return ((bitField0 & 0x00000010) == 0x00000010);
    }

    public boolean hasCreatorId() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }

    public boolean hasCreatorName() {
        return ((bitField0 & 0x00000008) == 0x00000008);
    }

    public boolean hasGroupId() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    public boolean hasGroupName() {
        return ((bitField0 & 0x00000040) == 0x00000040);
    }

    public boolean hasNotifyType() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    public boolean hasUpdateTime() {
        return ((bitField0 & 0x00000020) == 0x00000020);
    }

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // Fills the size cache before writing. Fields go out in field-number order, checked
        // against the same bits getSerializedSize uses, so the written length matches the computed
        // size.
        getSerializedSize();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, notifyType);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, groupId);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, creatorId);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, getCreatorNameBytes());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            output.writeBytes(5, getAnnounceBytes());
        }
        if (((bitField0 & 0x00000020) == 0x00000020)) {
            output.writeInt32(6, updateTime);
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
            output.writeBytes(7, getGroupNameBytes());
        }
        // Each element gets its own field 8 tag; the parser above accepts both this form and the
        // packed one.
        for (int i = 0; i < memberList.size(); i++) {
            output.writeInt32(8, (int) memberList
                    .get(i));
        }
        // Unknown fields go last, byte for byte as they were read.
        output.writeRawBytes(unknownFields);
    }

    /**
     * Starts a fresh builder and copies in every present field of prototype.
     */
    public static GroupNoticeBuilder newBuilderFrom(GroupNotice prototype) {
        return newBuilder()
                .mergeNotice(prototype);
    }

    @Override
    public GroupNoticeBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public GroupNoticeBuilder toBuilder() {
        return newBuilderFrom(this);
    }

    /**
     * Same lazy decoding as getGroupName: the String is cached only when the bytes are valid
     * UTF-8.
     */
    public String getCreatorName() {
        Object ref = creatorName;
        if (ref instanceof String) return (String) ref;
        else {
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs
                    .isValidUtf8()) creatorName = s;
            return s;
        }
    }

    /**
     * Same caching as getGroupNameBytes; getSerializedSize and writeTo call it.
     */
    public com.google.protobuf.ByteString getCreatorNameBytes() {
        Object ref = creatorName;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            creatorName = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public com.google.protobuf.ByteString getAnnounceBytes() {
        Object ref = announce;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            announce = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public int getCreatorId() {
        return creatorId;
    }

    public String getAnnounce() {
        Object ref = announce;
        if (ref instanceof String) return (String) ref;
        else {
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs
                    .isValidUtf8()) announce = s;
            return s;
        }
    }

    /**
     * Mutable builder for GroupNotice. Each setter also sets the matching presence bit, which
     * buildPartial carries into the message; the string fields and memberList change here only
     * through mergeNotice.
     */
    public static final class GroupNoticeBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder implements
            ConsultStatusOrBuilder {
        @Override
        public final boolean isInitialized() {
            // Builds a throwaway partial message on each call just to check the required fields.
            return buildPartial().isInitialized();
        }

        @Override
        public GroupNoticeBuilder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            return mergeNotice((GroupNotice) other);
        }

        @Override
        public GroupNotice getDefaultInstanceForType() {
            return GroupNotice.getDefaultInstance();
        }

        /**
         * Same presence bits as the message's bitField0, plus 0x80 meaning memberList is an
         * ArrayList owned by this builder.
         */
        private int bitField;
        private int notifyType;
        private int groupId;
        private int creatorId;
        private Object creatorName = "";
        private Object announce = "";
        private int updateTime;
        private Object groupName = "";
        /**
         * Starts as the shared immutable empty list; ensureMemberListIsMutable copies before any
         * change.
         */
        private List<Integer> memberList = Collections.emptyList();

        private GroupNoticeBuilder() {
            maybeForceBuilderInitialization();
        }

        private static GroupNoticeBuilder create() {
            return new GroupNoticeBuilder();
        }

        public GroupNoticeBuilder setNotifyType(int value) {
            bitField |= 0x00000001;
            notifyType = value;

            return this;
        }

        public GroupNoticeBuilder setUpdateTime(int value) {
            bitField |= 0x00000020;
            updateTime = value;

            return this;
        }

        @Override
        public GroupNotice buildPartial() {
            // Values are copied whether or not they were set; only the bits gathered in
            // to_bitField decide which fields count as present and get serialized.
            GroupNotice result = new GroupNotice(this);
            int from_bitField = bitField;
            int to_bitField = 0;
            if (((from_bitField & 0x00000001) == 0x00000001)) {
                to_bitField |= 0x00000001;
            }
            result.notifyType = notifyType;
            if (((from_bitField & 0x00000002) == 0x00000002)) {
                to_bitField |= 0x00000002;
            }
            result.groupId = groupId;
            if (((from_bitField & 0x00000004) == 0x00000004)) {
                to_bitField |= 0x00000004;
            }
            result.creatorId = creatorId;
            if (((from_bitField & 0x00000008) == 0x00000008)) {
                to_bitField |= 0x00000008;
            }
            result.creatorName = creatorName;
            if (((from_bitField & 0x00000010) == 0x00000010)) {
                to_bitField |= 0x00000010;
            }
            result.announce = announce;
            if (((from_bitField & 0x00000020) == 0x00000020)) {
                to_bitField |= 0x00000020;
            }
            result.updateTime = updateTime;
            if (((from_bitField & 0x00000040) == 0x00000040)) {
                to_bitField |= 0x00000040;
            }
            result.groupName = groupName;
            // Hands the list to the message wrapped as unmodifiable and clears 0x80, so a later
            // change in this builder copies the list first instead of altering the built message.
            if (((bitField & 0x00000080) == 0x00000080)) {
                memberList = Collections.unmodifiableList(memberList);
                bitField = (bitField & ~0x00000080);
            }
            result.memberList = memberList;
            result.bitField0 = to_bitField;
            return result;
        }

        @Override
        public GroupNoticeBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        public GroupNoticeBuilder setGroupId(int value) {
            bitField |= 0x00000002;
            groupId = value;

            return this;
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public GroupNotice build() {
            // Throws UninitializedMessageException when any required field is unset.
            GroupNotice result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public GroupNoticeBuilder clone() {
            // Copies state by building a partial message and merging it into a new builder; both
            // then share memberList until one side copies it.
            return create().mergeNotice(buildPartial());
        }

        /**
         * Copies the current list, which may be shared or immutable, into an ArrayList owned by
         * this builder; the 0x80 bit makes this happen once.
         */
        private void ensureMemberListIsMutable() {
            if (!((bitField & 0x00000080) == 0x00000080)) {
                memberList = new ArrayList<Integer>(memberList);
                bitField |= 0x00000080;
            }
        }

        /**
         * Fields present in other overwrite this builder's values; string fields take other's
         * stored object as-is, String or ByteString, with no conversion.
         */
        public GroupNoticeBuilder mergeNotice(GroupNotice other) {
            if (other == GroupNotice.getDefaultInstance()) return this;
            if (other.hasNotifyType()) {
                setNotifyType(other.getNotifyType());
            }
            if (other.hasGroupId()) {
                setGroupId(other.getGroupId());
            }
            if (other.hasCreatorId()) {
                setCreatorId(other.getCreatorId());
            }
            if (other.hasCreatorName()) {
                bitField |= 0x00000008;
                creatorName = other.creatorName;

            }
            if (other.hasAnnounce()) {
                bitField |= 0x00000010;
                announce = other.announce;

            }
            if (other.hasUpdateTime()) {
                setUpdateTime(other.getUpdateTime());
            }
            if (other.hasGroupName()) {
                bitField |= 0x00000040;
                groupName = other.groupName;

            }
            // An empty list here adopts other's unmodifiable list without copying and clears 0x80,
            // so a later change copies it; otherwise other's elements are appended to a mutable
            // copy. For example [1] merged with [2, 3] gives [1, 2, 3].
            if (!other.memberList.isEmpty()) {
                if (memberList.isEmpty()) {
                    memberList = other.memberList;
                    bitField = (bitField & ~0x00000080);
                } else {
                    ensureMemberListIsMutable();
                    memberList.addAll(other.memberList);
                }

            }
            // Unknown bytes are concatenated with this builder's first, then other's.
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        /**
         * On a parse error the partly read message is still merged into this builder before the
         * exception is rethrown, so the builder keeps every field read up to the failure.
         */
        public GroupNoticeBuilder mergeFromStream(com.google.protobuf.CodedInputStream input,
                                                  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            GroupNotice parsedNotice = null;
            try {
                parsedNotice = parser.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                parsedNotice = (GroupNotice) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedNotice != null) {
                    mergeNotice(parsedNotice);
                }
            }
            return this;
        }

        public GroupNoticeBuilder setCreatorId(int value) {
            bitField |= 0x00000004;
            creatorId = value;

            return this;
        }

    }
}
