/*
 * Holds one group-member record as an immutable protocol-buffer lite message with int32 fields 1
 * and 2, text field 3 and bytes field 20, and converts it to and from the protobuf wire format.
 * The nested GroupMemberBuilder collects values and presence bits and copies them into a new
 * message in buildPartial. The static parser's private constructor reads tags from a
 * CodedInputStream. The int bitField0_ records which fields are present and drives size
 * computation, writing, the required-field check and merging.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class GroupMember extends com.google.protobuf.GeneratedMessageLite implements ConsultOrderOptions {
    @Override
    public GroupMember getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    private static final long serialVersionUID = 0L;
    /**
     * Each parse builds a fresh message through the stream-reading constructor. parsePartialFrom
     * does not apply the required-field check, so an incomplete member can be returned.
     */
    public static com.google.protobuf.Parser<GroupMember> parser = new com.google.protobuf.AbstractParser<GroupMember>() {
        @Override
        public GroupMember parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return new GroupMember(input, extensionRegistry);
        }
    };
    /**
     * Created with no fields set and then given defaults. Its empty bitField0_ makes every
     * has-method false, and mergeMember skips merging when handed this exact object.
     */
    private static final GroupMember defaultInstance;

    static {
        defaultInstance = new GroupMember(true);
        defaultInstance.initFields();
    }

    /**
     * Presence bits: 1 memberId, 2 groupId, 4 name, 8 attachData. attachData uses bit 8 here but
     * bit 32 in GroupInfo4, even though both are field 20.
     */
    private int bitField0_;
    private com.google.protobuf.ByteString attachData_;
    /**
     * Holds a String from setName or a ByteString from parsing or from getNameBytes.
     */
    private Object name_;
    private int groupId_;
    private int memberId_;
    /**
     * Cache for isInitialized: -1 unknown, 0 a required field is missing, 1 all required fields
     * are present.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize, -1 until first computed. getNameBytes only changes the field's
     * representation, so the cached size stays valid.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Bytes of unrecognised fields from parsing, written back unchanged by writeTo.
     */
    private final com.google.protobuf.ByteString unknownFields;

    public static GroupMember getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Sets the defaults without touching bitField0_, so every field stays absent until a tag or a
     * builder marks it.
     */
    private void initFields() {
        this.memberId_ = 0;
        this.groupId_ = 0;
        this.name_ = "";
        this.attachData_ = com.google.protobuf.ByteString.EMPTY;
    }

    public static GroupMemberBuilder newBuilder() {
        return GroupMemberBuilder.create();
    }

    public boolean hasAttachData() {
        return (this.bitField0_ & 8) == 8;
    }

    public boolean hasGroupId() {
        return (this.bitField0_ & 2) == 2;
    }

    public boolean hasMemberId() {
        return (this.bitField0_ & 1) == 1;
    }

    /**
     * Encodes a String name as UTF-8 once and caches the ByteString in name_. A parsed name is
     * already a ByteString and is returned directly.
     */
    public com.google.protobuf.ByteString getNameBytes() {
        Object obj = this.name_;
        if (!(obj instanceof String)) {
            return (com.google.protobuf.ByteString) obj;
        }
        com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) obj);
        this.name_ = bytes;
        return bytes;
    }

    @Override
    public com.google.protobuf.Parser<GroupMember> getParserForType() {
        return parser;
    }

    @Override
    public int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        // Example with memberId 5, groupId 300 and name "ab": 1 + 1 for field 1, 1 + 2 for field 2
        // (300 needs two varint bytes) and 1 + 1 + 2 for field 3, which totals 9 before unknown
        // fields are added.
        int result = 0;
        if ((this.bitField0_ & 1) == 1) {
            result = 0 + com.google.protobuf.CodedOutputStream.computeInt32Size(1, this.memberId_);
        }
        if ((this.bitField0_ & 2) == 2) {
            result += com.google.protobuf.CodedOutputStream.computeInt32Size(2, this.groupId_);
        }
        if ((this.bitField0_ & 4) == 4) {
            result += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getNameBytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            result += com.google.protobuf.CodedOutputStream.computeBytesSize(20, this.attachData_);
        }
        // Unknown fields are counted at their raw length, just as writeTo writes them raw.
        int size = result + this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    public boolean hasName() {
        return (this.bitField0_ & 4) == 4;
    }

    @Override
    public final boolean isInitialized() {
        byte memoized = this.memoizedIsInitialized;
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        // memberId, groupId and name are required; attachData is optional. The first missing field
        // in this order decides, and the outcome is cached.
        if (!hasMemberId()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!hasGroupId()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!hasName()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream codedOutputStream) throws IOException {
        // The size is discarded. The call caches memoizedSerializedSize and converts a String name
        // to bytes before writing.
        getSerializedSize();
        // Written in ascending field number with the same presence tests as getSerializedSize, so
        // the output length matches the computed size.
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeInt32(1, this.memberId_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeInt32(2, this.groupId_);
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeBytes(3, getNameBytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            codedOutputStream.writeBytes(20, this.attachData_);
        }
        // Unrecognised fields go out last, unchanged.
        codedOutputStream.writeRawBytes(this.unknownFields);
    }

    public int getMemberId() {
        return this.memberId_;
    }

    @Override
    public GroupMemberBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public GroupMemberBuilder toBuilder() {
        return builderFrom(this);
    }

    /**
     * buildPartial fills in fields and bits after this returns; only unknown fields are taken from
     * the builder here.
     */
    private GroupMember(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Returns a fresh builder preloaded with the message's present fields and unknown fields,
     * leaving groupMember unchanged.
     */
    public static GroupMemberBuilder builderFrom(GroupMember groupMember) {
        GroupMemberBuilder newBuilder = newBuilder();
        newBuilder.mergeMember(groupMember);
        return newBuilder;
    }

    public int getGroupId() {
        return this.groupId_;
    }

    public com.google.protobuf.ByteString getAttachData() {
        return this.attachData_;
    }

    /**
     * Leaves fields at Java defaults; the default instance is created this way and then calls
     * initFields.
     */
    private GroupMember(boolean noInit) {
        this.unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    // Reads tagged fields until the end of input; unrecognised fields are kept in unknownFields.
    private GroupMember(com.google.protobuf.CodedInputStream codedInputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
        // Defaults are set first, so absent fields read back as 0, an empty name or empty bytes.
        initFields();
        com.google.protobuf.ByteString.Output unknownOutput = com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream unknownCodedOutput = com.google.protobuf.CodedOutputStream.newInstance(unknownOutput);
        boolean done = false;
        while (!done) {
            try {
                try {
                    // 8 and 16 are fields 1 and 2 as varints, 26 is field 3 length-delimited, and
                    // 162 is field 20 length-delimited (20 << 3 | 2). Other tags go to
                    // parseUnknownField. A repeated field overwrites the earlier value.
                    int tag = codedInputStream.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        this.bitField0_ |= 1;
                        this.memberId_ = codedInputStream.readInt32();
                    } else if (tag == 16) {
                        this.bitField0_ |= 2;
                        this.groupId_ = codedInputStream.readInt32();
                    } else if (tag == 26) {
                        // The name is kept as raw bytes, with no UTF-8 check here.
                        com.google.protobuf.ByteString nameBytes = codedInputStream.readBytes();
                        this.bitField0_ |= 4;
                        this.name_ = nameBytes;
                    } else if (tag == 162) {
                        this.bitField0_ |= 8;
                        this.attachData_ = codedInputStream.readBytes();
                    } else if (!parseUnknownField(codedInputStream, unknownCodedOutput, extensionRegistryLite, tag)) {
                        done = true;
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // The partly read message travels with the exception so the builder can keep
                    // what was parsed.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // Even on failure, the buffered unknown bytes are flushed and stored before
                // rethrowing.
                try {
                    unknownCodedOutput.flush();
                } catch (IOException unused) {
                } finally {
                    this.unknownFields = unknownOutput.toByteString();
                }
                makeExtensionsImmutable();
                throw th;
            }
        }
        // The flush must happen before toByteString, or buffered bytes would be missing from
        // unknownFields.
        try {
            unknownCodedOutput.flush();
        } catch (IOException unused2) {
        } finally {
            this.unknownFields = unknownOutput.toByteString();
        }
        makeExtensionsImmutable();
    }

    /**
     * Mutable counterpart of GroupMember. Setters and mergeMember set values and presence bits,
     * and build or buildPartial copy them into a new message without resetting the builder.
     */
    public static final class GroupMemberBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements ConsultOrderOptions {
        @Override
        public final boolean isInitialized() {
            // Builds a throwaway message on each call to reuse GroupMember's required-field rule.
            return buildPartial().isInitialized();
        }

        @Override
        public GroupMemberBuilder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            // Throws ClassCastException if other is not a GroupMember.
            return mergeMember((GroupMember) other);
        }

        @Override
        public GroupMember getDefaultInstanceForType() {
            return GroupMember.getDefaultInstance();
        }

        /**
         * Uses the same bit layout as GroupMember.bitField0_, where attachData is bit 8.
         */
        private int bitField0;
        private com.google.protobuf.ByteString attachData = com.google.protobuf.ByteString.EMPTY;
        private int groupId;
        private int memberId;
        private Object name = "";

        private GroupMemberBuilder() {
            initBuilder();
        }

        private static GroupMemberBuilder create() {
            return new GroupMemberBuilder();
        }

        @Override
        public GroupMember buildPartial() {
            // Every value is copied, set or not, but only set bits are carried over, so unset
            // fields keep their defaults and report absent.
            GroupMember memberVar = new GroupMember(this);
            int fromBits = this.bitField0;
            int toBits = 0;
            if ((fromBits & 1) == 1) {
                toBits = 0 | 1;
            }
            memberVar.memberId_ = this.memberId;
            if ((fromBits & 2) == 2) {
                toBits |= 2;
            }
            memberVar.groupId_ = this.groupId;
            if ((fromBits & 4) == 4) {
                toBits |= 4;
            }
            memberVar.name_ = this.name;
            if ((fromBits & 8) == 8) {
                toBits |= 8;
            }
            memberVar.attachData_ = this.attachData;
            memberVar.bitField0_ = toBits;
            return memberVar;
        }

        // Both inherited merge entry points delegate to parsePartialFrom.
        @Override
        public com.google.protobuf.AbstractMessageLite.Builder mergeFrom(com.google.protobuf.CodedInputStream codedInputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws IOException {
            parsePartialFrom(codedInputStream, extensionRegistryLite);
            return this;
        }

        public GroupMemberBuilder setMemberId(int value) {
            this.bitField0 |= 1;
            this.memberId = value;
            return this;
        }

        @Override
        public GroupMember build() {
            // Example: a builder given only setMemberId(1) and setGroupId(2) has bitField0 3, so
            // isInitialized fails at hasName and this throws.
            GroupMember result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }

        @Override
        public GroupMemberBuilder clone() {
            // Going through buildPartial lets an incomplete builder be cloned without error.
            GroupMemberBuilder create = create();
            create.mergeMember(buildPartial());
            return create;
        }

        /**
         * Parses the input, merges it into this builder and returns this builder, the same as
         * mergeFrom(CodedInputStream, ExtensionRegistryLite).
         */
        public com.google.protobuf.MessageLite.Builder a(com.google.protobuf.CodedInputStream codedInputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws IOException {
            parsePartialFrom(codedInputStream, extensionRegistryLite);
            return this;
        }

        public GroupMemberBuilder mergeMember(GroupMember groupMember) {
            // Identity check against the default instance, which has no presence bits or unknown
            // fields, so merging it would change nothing.
            if (groupMember == GroupMember.getDefaultInstance()) {
                return this;
            }
            // Only fields present in groupMember overwrite values; absent ones keep this builder's
            // current values.
            if (groupMember.hasMemberId()) {
                setMemberId(groupMember.getMemberId());
            }
            if (groupMember.hasGroupId()) {
                setGroupId(groupMember.getGroupId());
            }
            if (groupMember.hasName()) {
                this.bitField0 |= 4;
                // Copies the stored String or ByteString directly, so no conversion happens.
                this.name = groupMember.name_;
            }
            if (groupMember.hasAttachData()) {
                setAttachData(groupMember.getAttachData());
            }
            // The other message's unknown fields are appended after those already held.
            setUnknownFields(getUnknownFields().concat(groupMember.unknownFields));
            return this;
        }

        public GroupMemberBuilder setAttachData(com.google.protobuf.ByteString value) {
            // Rejects null before changing state; setName follows the same rule.
            if (value != null) {
                this.bitField0 |= 8;
                this.attachData = value;
                return this;
            }
            throw new NullPointerException();
        }

        public GroupMemberBuilder parsePartialFrom(com.google.protobuf.CodedInputStream codedInputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws IOException {
            // Receives the partial message only when parsing throws
            // InvalidProtocolBufferException.
            GroupMember memberVar = null;
            GroupMember parsed;
            try {
                try {
                    parsed = GroupMember.parser.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    memberVar = (GroupMember) e.getUnfinishedMessage();
                    throw e;
                }
            } catch (Throwable th) {
                // Whatever was parsed before the error is merged before the exception is rethrown.
                if (memberVar != null) {
                    mergeMember(memberVar);
                }
                throw th;
            }
            if (parsed != null) {
                mergeMember(parsed);
            }
            return this;
        }

        public GroupMemberBuilder setGroupId(int value) {
            this.bitField0 |= 2;
            this.groupId = value;
            return this;
        }

        public GroupMemberBuilder setName(String str) {
            if (str != null) {
                this.bitField0 |= 4;
                this.name = str;
                return this;
            }
            throw new NullPointerException();
        }

        private void initBuilder() {
        }
    }
}
