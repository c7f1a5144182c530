/*
 * A protobuf-lite message that carries four required int32 values (fields 1 to 4), a repeated
 * int32 member list (field 5), an optional bytes field (field 20), and the raw bytes of any fields
 * it does not recognise. Instances come from two paths. The static parser runs the stream
 * constructor, which turns each tag into a field value and a presence bit. The Builder collects
 * values through setters and merges, and buildPartial copies them into a new instance. writeTo and
 * getSerializedSize walk the same fields in field-number order and share a size that is memoized
 * after the first computation. isInitialized caches whether all four required fields are present,
 * and Builder.build refuses a message that lacks any of them.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Instances are never changed after construction or buildPartial, which is what lets the two memo
 * fields below be computed once and reused.
 */
public final class GroupInfo2 extends com.google.protobuf.GeneratedMessageLite implements OrderDetailOrBuilder {
    @Override
    public GroupInfo2 getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    private static final long serialVersionUID = 0;
    /**
     * Each parse builds a fresh message through the stream constructor; parseFrom and the
     * Builder's stream merge both go through this object.
     */
    public static com.google.protobuf.Parser<GroupInfo2> parser = new com.google.protobuf.AbstractParser<GroupInfo2>() {
        @Override
        public GroupInfo2 parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return new GroupInfo2(input, extensionRegistry);
        }
    };
    /**
     * A shared empty message used as the "nothing to merge" marker in mergeFromGroupInfo; its
     * lists and bytes are filled by the static block at the end of the class.
     */
    private static final GroupInfo2 defaultInstance = new GroupInfo2(true);
    /**
     * Presence bits in the message: 1 creatorId, 2 groupId, 4 updateTime, 8 resultCode, 16
     * attachData. The member list has no bit; an empty list means absent.
     */
    private int bitField;
    private int creatorId;
    private int groupId;
    private int updateTime;
    private int resultCode;
    /**
     * After parsing or building, this list is either the shared empty list or an unmodifiable
     * wrapper, so callers of getMemberList cannot change the message through it.
     */
    private List<Integer> memberList;
    private com.google.protobuf.ByteString attachData;
    /**
     * -1 means not yet checked, 0 means a required field is missing, 1 means all four are present.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first runs; after that it holds the byte count.
     */
    private int memoizedSerializedSize;
    /**
     * Bytes of fields this class does not decode; they are written back unchanged and concatenated
     * on merge, so they survive a parse-then-write round trip.
     */
    private final com.google.protobuf.ByteString unknownFields;

    /**
     * Takes only the unknown fields from the builder; buildPartial assigns every other field
     * afterwards.
     */
    private GroupInfo2(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance; its fields stay at Java defaults until the static
     * initializer calls initFields.
     */
    private GroupInfo2(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    public static GroupInfo2 getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Reads tags until the end of input and sets a presence bit for each scalar it meets. If the
     * same field appears twice, the later value wins. Repeated member entries are appended in both
     * plain and packed form.
     */
    private GroupInfo2(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        com.google.protobuf.ByteString.Output unknownFields = com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream output = com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
        // Local bit 16 marks that memberList is a fresh ArrayList owned by this parse, so later
        // entries append to it instead of to the shared empty list from initFields.
        int mutable_bitField0_ = 0;

        try {
            boolean done = false;

            while(true) {
                while(!done) {
                    // A tag is the field number shifted left by three, ORed with the wire type.
                    // For example, 8 is field 1 as a varint, and 162 is field 20 as
                    // length-delimited bytes.
                    int tag = input.readTag();
                    switch(tag) {
                        // Tag 0 is what readTag returns at the end of input, which ends the loop.
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField |= 1;
                            this.creatorId = input.readInt32();
                            break;
                        case 16:
                            this.bitField |= 2;
                            this.groupId = input.readInt32();
                            break;
                        case 24:
                            this.bitField |= 4;
                            this.updateTime = input.readInt32();
                            break;
                        case 32:
                            this.bitField |= 8;
                            this.resultCode = input.readInt32();
                            break;
                        // Tag 40 is one unpacked varint member entry; the list is created on its
                        // first occurrence.
                        case 40:
                            if ((mutable_bitField0_ & 16) != 16) {
                                this.memberList = new ArrayList();
                                mutable_bitField0_ |= 16;
                            }

                            this.memberList.add(input.readInt32());
                            break;
                        case 42:
                            // Packed form of the member list
                            int length = input.pushLimit(input.readRawVarint32());
                            // The list is created only when the packed block is non-empty. A
                            // zero-length block then leaves the shared empty list untouched, and
                            // the while loop below does not run.
                            if ((mutable_bitField0_ & 16) != 16 && input.getBytesUntilLimit() > 0) {
                                this.memberList = new ArrayList();
                                mutable_bitField0_ |= 16;
                            }

                            // pushLimit confines reads to the block. For example, bytes 42, 3, 1,
                            // 2, 3 decode as a three-byte block holding members 1, 2 and 3.
                            while(input.getBytesUntilLimit() > 0) {
                                this.memberList.add(input.readInt32());
                            }

                            // Restores the outer limit so that tags after the packed block are
                            // read normally.
                            input.popLimit(length);
                            break;
                        // attachData uses presence bit 16 in the message; this is not the local
                        // mutable_bitField0_ bit 16 used for the list.
                        case 162:
                            this.bitField |= 16;
                            this.attachData = input.readBytes();
                            break;
                        // Unrecognised tags are copied into the unknown-field buffer. Parsing
                        // stops when parseUnknownField returns false.
                        default:
                            if (!this.parseUnknownField(input, output, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
                break;
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets mergeFromStream merge whatever was read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw (new com.google.protobuf.InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so a partial message also gets an unmodifiable
            // list.
            if ((mutable_bitField0_ & 16) == 16) {
                this.memberList = Collections.unmodifiableList(this.memberList);
            }

            try {
                output.flush();
            } catch (IOException ignored) {
            } finally {
                // Runs even if the flush fails, so that the final unknownFields field is always
                // assigned.
                this.unknownFields = unknownFields.toByteString();
            }

            this.makeExtensionsImmutable();
        }

    }

    @Override
    public com.google.protobuf.Parser<GroupInfo2> getParserForType() {
        return parser;
    }

    public boolean hasCreatorId() {
        return (this.bitField & 1) == 1;
    }

    public int getCreatorId() {
        return this.creatorId;
    }

    public boolean hasGroupId() {
        return (this.bitField & 2) == 2;
    }

    public int getGroupId() {
        return this.groupId;
    }

    public boolean hasUpdateTime() {
        return (this.bitField & 4) == 4;
    }

    public int getUpdateTime() {
        return this.updateTime;
    }

    public boolean hasResultCode() {
        return (this.bitField & 8) == 8;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    /**
     * Returns the message's own list, which is unmodifiable or the empty list after parsing or
     * building.
     */
    public List<Integer> getMemberList() {
        return this.memberList;
    }

    public boolean hasAttachData() {
        return (this.bitField & 16) == 16;
    }

    public com.google.protobuf.ByteString getAttachData() {
        return this.attachData;
    }

    private void initFields() {
        this.creatorId = 0;
        this.groupId = 0;
        this.updateTime = 0;
        this.resultCode = 0;
        this.memberList = Collections.emptyList();
        this.attachData = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * Checks are memoized: the first missing required field records 0, and success records 1.
     * Later calls return the cached answer.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else if (!this.hasCreatorId()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasGroupId()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasUpdateTime()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasResultCode()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Fills the memoized size before any bytes are written.
        this.getSerializedSize();
        if ((this.bitField & 1) == 1) {
            output.writeInt32(1, this.creatorId);
        }

        if ((this.bitField & 2) == 2) {
            output.writeInt32(2, this.groupId);
        }

        if ((this.bitField & 4) == 4) {
            output.writeInt32(3, this.updateTime);
        }

        if ((this.bitField & 8) == 8) {
            output.writeInt32(4, this.resultCode);
        }

        // Members are always written unpacked, one tag and value per entry, even when they were
        // parsed from a packed block.
        for(int i = 0; i < this.memberList.size(); ++i) {
            output.writeInt32(5, (Integer)this.memberList.get(i));
        }

        if ((this.bitField & 16) == 16) {
            output.writeBytes(20, this.attachData);
        }

        // Unknown fields go last, after all known fields.
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public int getSerializedSize() {
        // Returns the cached count when present. Otherwise it sums each set field's tag and value
        // size. For example, creatorId 1 alone adds two bytes.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField & 1) == 1) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, this.creatorId);
            }

            if ((this.bitField & 2) == 2) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, this.groupId);
            }

            if ((this.bitField & 4) == 4) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, this.updateTime);
            }

            if ((this.bitField & 8) == 8) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, this.resultCode);
            }

            // dataSize counts only the member values. A member of 300 is a two-byte varint, and a
            // negative int32 takes ten bytes.
            int dataSize = 0;

            for(int i = 0; i < this.memberList.size(); ++i) {
                dataSize += com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag((Integer)this.memberList.get(i));
            }

            size += dataSize;
            // Adds one byte per member for tag 40, which fits in a single byte. So a member list
            // of [300] costs three bytes in total.
            size += 1 * this.getMemberList().size();
            if ((this.bitField & 16) == 16) {
                // Field 20's tag needs two bytes, and computeBytesSize adds the length prefix and
                // the payload on top of that.
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(20, this.attachData);
            }

            size += this.unknownFields.size();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    /**
     * Java serialization is handed to whatever replacement object the superclass supplies.
     */
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Delegates to the static parser, which also rejects a message that is missing any of the four
     * required fields.
     */
    public static GroupInfo2 parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return (GroupInfo2)parser.parseFrom(input);
    }

    public static GroupInfo2.Builder newBuilder() {
        return GroupInfo2.Builder.create();
    }

    @Override
    public GroupInfo2.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies a message into a fresh builder through the ordinary merge path.
     */
    public static GroupInfo2.Builder newBuilder(GroupInfo2 prototype) {
        return newBuilder().mergeFromGroupInfo(prototype);
    }

    @Override
    public GroupInfo2.Builder toBuilder() {
        return newBuilder(this);
    }

    static {
        // Gives the default instance an empty list and empty bytes instead of nulls, since its
        // constructor skips initFields.
        defaultInstance.initFields();
    }

    /**
     * Mutable counterpart of the message. It keeps its own presence bits (1, 2, 4, 8 for the
     * scalars, 16 for "member list is a private mutable copy", 32 for attachData) and translates
     * them in buildPartial.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder implements OrderDetailOrBuilder {
        /**
         * Answers by building a partial message. As a side effect it freezes the member list, so
         * the next member change copies it.
         */
        @Override
        public final boolean isInitialized() {
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            return mergeFromGroupInfo((GroupInfo2) other);
        }

        @Override
        public GroupInfo2 getDefaultInstanceForType() {
            return GroupInfo2.getDefaultInstance();
        }

        /**
         * See the bit layout in the Builder's class comment; the bits differ from the message's
         * own bitField.
         */
        private int bitField;
        private int creatorId;
        private int groupId;
        private int updateTime;
        private int resultCode;
        /**
         * May be the shared empty list, another message's list, or a private ArrayList; only bit
         * 16 says it may be changed in place.
         */
        private List<Integer> memberList;
        private com.google.protobuf.ByteString attachData;

        /**
         * The int fields start at 0 and their presence bits are clear, so build fails until the
         * four required setters are called.
         */
        private Builder() {
            this.memberList = Collections.emptyList();
            this.attachData = com.google.protobuf.ByteString.EMPTY;
            this.maybeForceBuilderInitialization();
        }

        private static GroupInfo2.Builder create() {
            return new GroupInfo2.Builder();
        }

        @Override
        public GroupInfo2.Builder clone() {
            // Copies the current state by building a partial message and merging it into a new
            // builder.
            return create().mergeFromGroupInfo(this.buildPartial());
        }

        @Override
        public GroupInfo2 build() {
            GroupInfo2 result = this.buildPartial();
            // Any missing required field raises the exception returned by
            // newUninitializedMessageException instead of returning the message.
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        // In the builder, bit 16 marks a mutable member list, so attachData's presence is bit 32
        @Override
        public GroupInfo2 buildPartial() {
            // Scalar values are copied whether or not they are set; only the translated presence
            // bits decide whether has and write see them.
            GroupInfo2 result = new GroupInfo2(this);
            int from_bitField0_ = this.bitField;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
                to_bitField0_ |= 1;
            }

            result.creatorId = this.creatorId;
            if ((from_bitField0_ & 2) == 2) {
                to_bitField0_ |= 2;
            }

            result.groupId = this.groupId;
            if ((from_bitField0_ & 4) == 4) {
                to_bitField0_ |= 4;
            }

            result.updateTime = this.updateTime;
            if ((from_bitField0_ & 8) == 8) {
                to_bitField0_ |= 8;
            }

            result.resultCode = this.resultCode;
            // Wraps the list and clears bit 16, so the message and the builder can share it. A
            // later change in the builder makes a copy first, which leaves the built message
            // unchanged.
            if ((this.bitField & 16) == 16) {
                this.memberList = Collections.unmodifiableList(this.memberList);
                this.bitField &= -17;
            }

            result.memberList = this.memberList;
            // Builder bit 32 becomes message bit 16.
            if ((from_bitField0_ & 32) == 32) {
                to_bitField0_ |= 16;
            }

            result.attachData = this.attachData;
            result.bitField = to_bitField0_;
            return result;
        }

        @Override
        public com.google.protobuf.AbstractMessageLite.Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            this.mergeFromStream(input, extensionRegistry);
            return this;
        }

        /**
         * Same behaviour as the mergeFrom override above: it merges the stream into this builder
         * and returns it.
         */
        public com.google.protobuf.MessageLite.Builder a(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            this.mergeFromStream(input, extensionRegistry);
            return this;
        }

        public GroupInfo2.Builder mergeFromGroupInfo(GroupInfo2 other) {
            // Merging the default instance is a no-op, by identity check.
            if (other == GroupInfo2.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasCreatorId()) {
                    this.setCreatorId(other.getCreatorId());
                }

                if (other.hasGroupId()) {
                    this.setGroupId(other.getGroupId());
                }

                if (other.hasUpdateTime()) {
                    this.setUpdateTime(other.getUpdateTime());
                }

                if (other.hasResultCode()) {
                    this.setResultCode(other.getResultCode());
                }

                // Member lists are appended, not replaced. For example, [1] merged with [2, 3]
                // gives [1, 2, 3].
                if (!other.memberList.isEmpty()) {
                    // With nothing here yet, the other message's list is shared without copying,
                    // and bit 16 is cleared so that a later change copies it first.
                    if (this.memberList.isEmpty()) {
                        this.memberList = other.memberList;
                        this.bitField &= -17;
                    } else {
                        this.ensureMemberListIsMutable();
                        this.memberList.addAll(other.memberList);
                    }
                }

                // Set scalars and attachData from other overwrite this builder's values; unset
                // ones leave them as they are.
                if (other.hasAttachData()) {
                    this.setAttachData(other.getAttachData());
                }

                // Unknown bytes accumulate: this builder's bytes come first, then those of other.
                this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
                return this;
            }
        }

        /**
         * Parses a whole message and merges it into this builder.
         */
        public GroupInfo2.Builder mergeFromStream(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            GroupInfo2 parsedMessage = null;

            try {
                parsedMessage = (GroupInfo2) GroupInfo2.parser.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // On a parse error, the partial message carried by the exception is taken so that
                // the finally block below can merge what was read before rethrowing.
                parsedMessage = (GroupInfo2)e.getUnfinishedMessage();
                throw e;
            } finally {
                // parsedMessage stays null only when no message, not even a partial one, was
                // produced.
                if (parsedMessage != null) {
                    this.mergeFromGroupInfo(parsedMessage);
                }

            }

            return this;
        }

        public GroupInfo2.Builder setCreatorId(int value) {
            this.bitField |= 1;
            this.creatorId = value;
            return this;
        }

        public GroupInfo2.Builder setGroupId(int value) {
            this.bitField |= 2;
            this.groupId = value;
            return this;
        }

        public GroupInfo2.Builder setUpdateTime(int value) {
            this.bitField |= 4;
            this.updateTime = value;
            return this;
        }

        public GroupInfo2.Builder setResultCode(int value) {
            this.bitField |= 8;
            this.resultCode = value;
            return this;
        }

        /**
         * Copies the list into a private ArrayList on the first change after it was shared or
         * frozen. Later changes skip the copy until buildPartial or a sharing merge clears bit 16
         * again.
         */
        private void ensureMemberListIsMutable() {
            if ((this.bitField & 16) != 16) {
                this.memberList = new ArrayList(this.memberList);
                this.bitField |= 16;
            }

        }

        public GroupInfo2.Builder setAttachData(com.google.protobuf.ByteString value) {
            // A null value is rejected before any state changes, so the presence bit and the old
            // value stay as they were.
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField |= 32;
                this.attachData = value;
                return this;
            }
        }

        private void maybeForceBuilderInitialization() {
        }
    }
}
