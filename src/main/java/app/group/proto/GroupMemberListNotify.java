/*
 * Holds an immutable protocol-buffer message with a required notify type, three repeated lists
 * (user ids, user names, member ids) and optional creator id, group id and group name, together
 * with its Builder. Data comes in either through the parser, which runs the stream constructor tag
 * by tag, or through Builder setters and mergeFrom, after which buildPartial copies builder state
 * into a new message. Presence of singular fields lives in bitField0_, whose bits differ between
 * the two classes: the builder uses 0x10, 0x20 and 0x40 for creator id, group id and group name
 * and 0x2 to 0x8 for list ownership, while the message uses 0x2, 0x4 and 0x8. getSerializedSize
 * and writeTo walk fields in number order and then append the preserved unknown bytes.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

public final class GroupMemberListNotify extends com.google.protobuf.GeneratedMessageLite
        implements ChatRequestOrBuilder {
    @Override
    public GroupMemberListNotify getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    /**
     * Raw bytes of fields this class does not recognise, kept so writeTo can re-emit them
     * unchanged after the known fields.
     */
    private final com.google.protobuf.ByteString unknownFields;

    /**
     * Used by Builder.buildPartial, which then assigns every field directly, so this constructor
     * only captures the builder's unknown fields.
     */
    private GroupMemberListNotify(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Only used for the shared default instance; fields stay unset here and are filled by
     * initFields in the static block below.
     */
    private GroupMemberListNotify(boolean noInit) {
        this.unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    private static final GroupMemberListNotify defaultInstance = new GroupMemberListNotify(true);

    /**
     * Decodes one message from the stream. Each tag is fieldNumber << 3 | wireType, so 8 is field
     * 1 as a varint and 58 is field 7 as length-delimited bytes.
     */
    private GroupMemberListNotify(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Defaults must be in place first, because fields absent from the input are never touched
        // by the loop.
        initFields();
        // Local bits recording which list fields were swapped from their shared empty default to a
        // fresh ArrayList; separate from bitField0_, which records presence of singular fields.
        int mutable_bitField0_ = 0;
        com.google.protobuf.ByteString.Output unknownFields =
                com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream output =
                com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at end of input, which ends the loop.
                    case 0:
                        done = true;
                        break;
                    case 8: {
                        bitField0_ |= 0x00000001;
                        notifyType_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        // Allocates the list on the first element only; later elements of field 2
                        // append to the same list.
                        if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                            userIds = new java.util.ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        userIds.add(input.readInt32());
                        break;
                    }
                    // Field 2 may also arrive packed, as a length prefix followed by back-to-back
                    // varints; the limit confines reading to that span, so a 3-byte block holding
                    // 5 and 300 yields two ids.
                    case 18: {
                        int length = input.pushLimit(input.readRawVarint32());
                        // The byte check avoids allocating a list for an empty packed block.
                        if (!((mutable_bitField0_ & 0x00000002) == 0x00000002) && input.getBytesUntilLimit() > 0) {
                            userIds = new java.util.ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            userIds.add(input.readInt32());
                        }
                        // Restores the outer limit so parsing resumes after the packed block.
                        input.popLimit(length);
                        break;
                    }
                    case 26: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                            // LazyStringArrayList keeps the raw bytes and decodes them to strings
                            // only when read.
                            userName = new com.google.protobuf.LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        userName.add(bs);
                        break;
                    }
                    case 32: {
                        if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                            memberList = new java.util.ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000008;
                        }
                        memberList.add(input.readInt32());
                        break;
                    }
                    case 34: {
                        int length = input.pushLimit(input.readRawVarint32());
                        if (!((mutable_bitField0_ & 0x00000008) == 0x00000008) && input.getBytesUntilLimit() > 0) {
                            memberList = new java.util.ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000008;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            memberList.add(input.readInt32());
                        }
                        input.popLimit(length);
                        break;
                    }
                    case 40: {
                        bitField0_ |= 0x00000002;
                        creatorId_ = input.readInt32();
                        break;
                    }
                    case 48: {
                        bitField0_ |= 0x00000004;
                        groupId_ = input.readInt32();
                        break;
                    }
                    case 58: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000008;
                        groupName_ = bs;
                        break;
                    }
                    // Unrecognised tags are copied into the unknownFields buffer; a false return,
                    // such as for an end-group tag, stops the loop.
                    default: {
                        if (!parseUnknownField(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets Builder.mergeFrom keep the fields read
            // before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on failure as well, so the lists in an unfinished message are frozen too.
            if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                userIds = java.util.Collections.unmodifiableList(userIds);
            }
            if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                userName = userName.getUnmodifiableView();
            }
            if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                memberList = java.util.Collections.unmodifiableList(memberList);
            }
            // A flush failure is swallowed so that unknownFields and immutability are still set in
            // the inner finally.
            try {
                output.flush();
            } catch (java.io.IOException e) {
            } finally {
                this.unknownFields = unknownFields.toByteString();
                makeExtensionsImmutable();
            }
        }
    }

    /**
     * Each parse builds the message through the stream constructor; parsePartialFrom itself does
     * not check that notify type is present.
     */
    public static com.google.protobuf.Parser<GroupMemberListNotify> parser = new com.google.protobuf.AbstractParser<GroupMemberListNotify>() {
        @Override
        public GroupMemberListNotify parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return new GroupMemberListNotify(input, extensionRegistry);
        }
    };

    @Override
    public com.google.protobuf.Parser<GroupMemberListNotify> getParserForType() {
        return parser;
    }

    /**
     * Goes through AbstractParser, which also checks isInitialized after parsing, so input lacking
     * notify type is rejected.
     */
    public static GroupMemberListNotify parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return parser.parseFrom(input);
    }

    /**
     * Presence bits for singular fields: 0x1 notify type, 0x2 creator id, 0x4 group id, 0x8 group
     * name. Lists have no bit; an empty list means absent.
     */
    private int bitField0_;
    private int notifyType_;

    public boolean hasNotifyType() {
        // 0x000000_1 is the value 1 written with a digit separator.
        return ((bitField0_ & 0x00000001) == 0x000000_1);
    }

    public int getNotifyType() {
        return notifyType_;
    }

    /**
     * After parsing or building this holds an unmodifiable list or the shared empty list.
     */
    private List<Integer> userIds;

    public List<Integer> getUserIdList() {
        return userIds;
    }

    public int getUserIdCount() {
        return userIds.size();
    }

    /**
     * Entries are held as bytes; writeTo reads them with getByteString so no decoding happens on
     * output.
     */
    private com.google.protobuf.LazyStringList userName;

    public com.google.protobuf.ProtocolStringList getUserName() {
        return userName;
    }

    private List<Integer> memberList;

    public List<Integer> getMemberList() {
        return memberList;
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
     * Holds either a String (the "" default) or a ByteString from parsing or from the builder.
     */
    private Object groupName_;

    public boolean hasGroupName() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    /**
     * A String is converted to UTF-8 bytes once and cached back into the field, so later calls
     * return the same ByteString.
     */
    public com.google.protobuf.ByteString getGroupName() {
        Object ref = groupName_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            groupName_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * Resets every field to its default; called before parsing and, through the static block, for
     * the default instance.
     */
    private void initFields() {
        notifyType_ = 0;
        userIds = java.util.Collections.emptyList();
        userName = com.google.protobuf.LazyStringArrayList.EMPTY;
        memberList = java.util.Collections.emptyList();
        creatorId_ = 0;
        groupId_ = 0;
        groupName_ = "";
    }

    /**
     * Cache for isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Notify type is the only required field; every other field may be absent.
        if (!hasNotifyType()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * -1 means not computed yet; later calls return the cached value.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(1, notifyType_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < userIds.size(); i++) {
                dataSize += com.google.protobuf.CodedOutputStream
                        .computeInt32SizeNoTag(userIds.get(i));
            }
            size += dataSize;
            // Each element carries its own one-byte tag because lists are written unpacked; ids 5
            // and 300 take 1 + 2 data bytes plus 2 tag bytes, 5 bytes in total.
            size += 1 * getUserIdList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < userName.size(); i++) {
                dataSize += com.google.protobuf.CodedOutputStream
                        .computeBytesSizeNoTag(userName.getByteString(i));
            }
            size += dataSize;
            // Field 3's tag also fits in one byte; computeBytesSizeNoTag already counts each
            // entry's length prefix.
            size += 1 * getUserName().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < memberList.size(); i++) {
                dataSize += com.google.protobuf.CodedOutputStream
                        .computeInt32SizeNoTag(memberList.get(i));
            }
            size += dataSize;
            size += 1 * getMemberList().size();
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(5, creatorId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(6, groupId_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(7, getGroupName());
        }
        // Unknown fields are re-emitted verbatim, so their raw byte count is added as is.
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Result unused here; the call fills memoizedSerializedSize before the fields are written.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, notifyType_);
        }
        // Lists are written unpacked, one tag per element, although the parser also accepts the
        // packed form.
        for (int i = 0; i < userIds.size(); i++) {
            output.writeInt32(2, userIds.get(i));
        }
        for (int i = 0; i < userName.size(); i++) {
            output.writeBytes(3, userName.getByteString(i));
        }
        for (int i = 0; i < memberList.size(); i++) {
            output.writeInt32(4, memberList.get(i));
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(5, creatorId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt32(6, groupId_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeBytes(7, getGroupName());
        }
        // Unknown bytes come last, after fields 1 to 7.
        output.writeRawBytes(unknownFields);
    }

    @Override
    public GroupMemberListNotify.Builder newBuilderForType() {
        return newBuilder();
    }

    public static GroupMemberListNotify.Builder newBuilder() {
        return GroupMemberListNotify.Builder.create();
    }

    @Override
    public GroupMemberListNotify.Builder toBuilder() {
        return newBuilderFrom(this);
    }

    /**
     * Copies every set field, the lists and the unknown bytes of prototype into a fresh builder
     * through mergeFrom.
     */
    public static GroupMemberListNotify.Builder newBuilderFrom(GroupMemberListNotify prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static GroupMemberListNotify getDefaultInstance() {
        return defaultInstance;
    }

    static {
        // Runs after defaultInstance is created at class load, giving it default values before
        // getDefaultInstance can hand it out.
        defaultInstance.initFields();
    }

    /**
     * Collects values before buildPartial snapshots them into a message. Its bitField0_ holds
     * presence bits (0x1 notify type, 0x10 creator id, 0x20 group id, 0x40 group name) and
     * ownership bits 0x2, 0x4, 0x8 meaning the matching list is a private ArrayList this builder
     * may modify.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder implements ChatRequestOrBuilder {
        @Override
        public final boolean isInitialized() {
            // Builds a whole message on each call just to check that notify type is set.
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            // Casts to this message type, so any other message class causes a ClassCastException.
            return mergeFrom((GroupMemberListNotify) other);
        }

        @Override
        public GroupMemberListNotify getDefaultInstanceForType() {
            return GroupMemberListNotify.getDefaultInstance();
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private static GroupMemberListNotify.Builder create() {
            return new GroupMemberListNotify.Builder();
        }

        @Override
        public GroupMemberListNotify.Builder clone() {
            // Copies through a built snapshot, so the clone shares only frozen lists and copies
            // one on its first change.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public GroupMemberListNotify build() {
            GroupMemberListNotify result = buildPartial();
            if (!result.isInitialized()) {
                // Thrown when notify type was never set on this builder.
                throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        // Builds the message without checking required fields.
        @Override
        public GroupMemberListNotify buildPartial() {
            GroupMemberListNotify result = new GroupMemberListNotify(this);
            // Builder presence bits are remapped to the message layout: 0x1 stays, and 0x10, 0x20,
            // 0x40 become 0x2, 0x4, 0x8.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.notifyType_ = notifyType_;
            // Freezes the list and drops ownership, so later edits on this builder copy first
            // instead of changing the built message.
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                userIds = java.util.Collections.unmodifiableList(userIds);
                bitField0_ = (bitField0_ & ~0x00000002);
            }
            result.userIds = userIds;
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                userName = userName.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000004);
            }
            result.userName = userName;
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                memberList = java.util.Collections.unmodifiableList(memberList);
                bitField0_ = (bitField0_ & ~0x00000008);
            }
            result.memberList = memberList;
            if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                to_bitField0_ |= 0x00000002;
            }
            result.creatorId_ = creatorId_;
            if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                to_bitField0_ |= 0x00000004;
            }
            result.groupId_ = groupId_;
            if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                to_bitField0_ |= 0x00000008;
            }
            result.groupName_ = groupName_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        /**
         * Singular fields set in other overwrite this builder's values, lists are appended, and
         * unknown bytes are concatenated.
         */
        public GroupMemberListNotify.Builder mergeFrom(GroupMemberListNotify other) {
            // Merging the default instance adds nothing, so it returns early.
            if (other == GroupMemberListNotify.getDefaultInstance()) return this;
            if (other.hasNotifyType()) {
                setNotifyType(other.getNotifyType());
            }
            if (!other.userIds.isEmpty()) {
                // An empty list adopts other's unmodifiable list without copying; clearing the
                // ownership bit makes a later edit copy it first.
                if (userIds.isEmpty()) {
                    userIds = other.userIds;
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    ensureUserIdIsMutable();
                    userIds.addAll(other.userIds);
                }

            }
            if (!other.userName.isEmpty()) {
                if (userName.isEmpty()) {
                    userName = other.userName;
                    bitField0_ = (bitField0_ & ~0x00000004);
                } else {
                    ensureUserNameIsMutable();
                    userName.addAll(other.userName);
                }

            }
            if (!other.memberList.isEmpty()) {
                if (memberList.isEmpty()) {
                    memberList = other.memberList;
                    bitField0_ = (bitField0_ & ~0x00000008);
                } else {
                    ensureMemberListIsMutable();
                    memberList.addAll(other.memberList);
                }

            }
            if (other.hasCreatorId()) {
                setCreatorId(other.getCreatorId());
            }
            if (other.hasGroupId()) {
                setGroupId(other.getGroupId());
            }
            if (other.hasGroupName()) {
                // Sets the builder's group-name presence bit directly and shares the String or
                // ByteString reference as is.
                bitField0_ |= 0x00000040;
                groupName_ = other.groupName_;

            }
            // concat appends, so other's unknown bytes follow this builder's existing ones.
            this.setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        // Parses a message from the input and merges it into this builder.
        @Override
        public GroupMemberListNotify.Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            GroupMemberListNotify parsedMessage = null;
            try {
                parsedMessage = parser.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // On a parse error the partly read message is still merged in the finally block
                // before the exception propagates, so fields read before the failure are kept.
                parsedMessage = (GroupMemberListNotify) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private int bitField0_;

        private int notifyType_;

        public GroupMemberListNotify.Builder setNotifyType(int value) {
            bitField0_ |= 0x00000001;
            notifyType_ = value;

            return this;
        }

        private List<Integer> userIds = java.util.Collections.emptyList();

        /**
         * Copy-on-write: the first change after adopting a shared or frozen list copies it into a
         * private ArrayList.
         */
        private void ensureUserIdIsMutable() {
            if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                userIds = new ArrayList<Integer>(userIds);
                bitField0_ |= 0x00000002;
            }
        }

        /**
         * Group id presence is bit 0x20 in the builder; buildPartial maps it to 0x4.
         */
        public GroupMemberListNotify.Builder setGroupId(int value) {
            bitField0_ |= 0x00000020;
            groupId_ = value;

            return this;
        }

        private com.google.protobuf.LazyStringList userName = com.google.protobuf.LazyStringArrayList.EMPTY;

        private void ensureUserNameIsMutable() {
            if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                userName = new com.google.protobuf.LazyStringArrayList(userName);
                bitField0_ |= 0x00000004;
            }
        }

        private List<Integer> memberList = java.util.Collections.emptyList();

        private void ensureMemberListIsMutable() {
            if (!((bitField0_ & 0x00000008) == 0x00000008)) {
                memberList = new ArrayList<Integer>(memberList);
                bitField0_ |= 0x00000008;
            }
        }

        private int creatorId_;

        public GroupMemberListNotify.Builder setCreatorId(int value) {
            // Creator id presence is bit 0x10 in the builder; buildPartial maps it to 0x2.
            bitField0_ |= 0x00000010;
            creatorId_ = value;

            return this;
        }

        private int groupId_;

        /**
         * Defaults to an empty String, the same default initFields gives the message.
         */
        private Object groupName_ = "";

        private void maybeForceBuilderInitialization() {
        }

    }

}
