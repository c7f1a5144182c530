/*
 * Holds one group record as an immutable protocol-buffer lite message with two int32 fields
 * (numbers 1 and 2), three text fields (3, 4, 5) and one bytes field (20), and converts it to and
 * from the protobuf wire format. Values arrive either through the nested GroupInfoBuilder, whose
 * setters mark presence bits that buildPartial copies into a new message, or through the static
 * parser, whose private constructor reads tags from a CodedInputStream. The int bitField0_ records
 * which fields are present, and getSerializedSize, writeTo, isInitialized and the builder's
 * mergeMember all test it. The message caches the size and required-field check after the first
 * call.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class GroupInfo4 extends com.google.protobuf.GeneratedMessageLite implements ConsultOrderSettings {
    @Override
    public GroupInfo4 getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    private static final long serialVersionUID = 0;
    /**
     * Each parse builds a fresh message through the stream-reading constructor. parsePartialFrom
     * does not run the required-field check in isInitialized, so a message missing creatorId or
     * announce can still come back from it.
     */
    public static com.google.protobuf.Parser<GroupInfo4> parser = new com.google.protobuf.AbstractParser<GroupInfo4>() {
        @Override
        public GroupInfo4 parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return new GroupInfo4(input, extensionRegistry);
        }
    };
    /**
     * Built with the constructor that sets nothing and then given defaults by initFields. Its
     * bitField0_ stays 0, so every has-method returns false on it, and mergeMember compares
     * against this exact object to skip work.
     */
    private static final GroupInfo4 defaultInstance;

    static {
        defaultInstance = new GroupInfo4(true);
        defaultInstance.initFields();
    }

    /**
     * Presence bits: 1 creatorId, 2 groupId, 4 creatorName, 8 announce, 16 groupName, 32
     * attachData. The parsing constructor and buildPartial write it.
     */
    private int bitField0_;
    /**
     * The three text fields hold either a String (from a builder setter) or a ByteString (from
     * parsing, or after a get...Bytes call), so any code reading them must handle both types.
     */
    private Object announce_;
    private com.google.protobuf.ByteString attachData_;
    private int creatorId_;
    private Object creatorName_;
    private Object groupName_;
    private int groupId_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means a required field is absent, 1
     * means all required fields are present.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize, -1 until first computed. The get...Bytes methods only swap a
     * String for its own UTF-8 bytes, so the cached size stays correct.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Raw bytes of fields the parser did not recognise. writeTo writes them back unchanged at the
     * end, so they survive a parse and re-serialize.
     */
    private final com.google.protobuf.ByteString unknownFields;

    public static GroupInfo4 getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Sets the defaults: 0 for the ints, an empty string for the text fields and ByteString.EMPTY
     * for attachData. It leaves bitField0_ untouched, so each field counts as absent until a tag
     * or a builder sets its bit.
     */
    private void initFields() {
        this.creatorId_ = 0;
        this.groupId_ = 0;
        this.creatorName_ = "";
        this.announce_ = "";
        this.groupName_ = "";
        this.attachData_ = com.google.protobuf.ByteString.EMPTY;
    }

    public static GroupInfoBuilder newBuilder() {
        return GroupInfoBuilder.create();
    }

    public int getCreatorId() {
        return this.creatorId_;
    }

    public int getGroupId() {
        return this.groupId_;
    }

    /**
     * Converts a String value to UTF-8 once and stores the ByteString back in the field, so later
     * calls and writeTo reuse it. A value that came from parsing is already a ByteString and is
     * returned as is.
     */
    public com.google.protobuf.ByteString getCreatorNameBytes() {
        Object obj = this.creatorName_;
        if (!(obj instanceof String)) {
            return (com.google.protobuf.ByteString) obj;
        }
        com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) obj);
        this.creatorName_ = bytes;
        return bytes;
    }

    /**
     * Same lazy UTF-8 conversion and caching as getCreatorNameBytes, applied to groupName_.
     */
    public com.google.protobuf.ByteString getGroupNameBytes() {
        Object obj = this.groupName_;
        if (!(obj instanceof String)) {
            return (com.google.protobuf.ByteString) obj;
        }
        com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) obj);
        this.groupName_ = bytes;
        return bytes;
    }

    /**
     * Same lazy UTF-8 conversion and caching as getCreatorNameBytes, applied to announce_.
     */
    public com.google.protobuf.ByteString getAnnounceBytes() {
        Object obj = this.announce_;
        if (!(obj instanceof String)) {
            return (com.google.protobuf.ByteString) obj;
        }
        com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) obj);
        this.announce_ = bytes;
        return bytes;
    }

    public com.google.protobuf.ByteString getAttachData() {
        return this.attachData_;
    }

    public boolean hasAnnounce() {
        return (this.bitField0_ & 8) == 8;
    }

    @Override
    public com.google.protobuf.Parser<GroupInfo4> getParserForType() {
        return parser;
    }

    public boolean hasAttachData() {
        return (this.bitField0_ & 32) == 32;
    }

    @Override
    public int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        // Example with only creatorId 150 and a 3-byte attachData set. Field 1 costs 1 tag byte
        // plus a 2-byte varint, which is 3. Field 20 costs a 2-byte tag (162 exceeds 127), 1
        // length byte and 3 data bytes, which is 6. The result is 9 plus unknownFields.size().
        int result = 0;
        if ((this.bitField0_ & 1) == 1) {
            result = 0 + com.google.protobuf.CodedOutputStream.computeInt32Size(1, this.creatorId_);
        }
        if ((this.bitField0_ & 2) == 2) {
            result += com.google.protobuf.CodedOutputStream.computeInt32Size(2, this.groupId_);
        }
        if ((this.bitField0_ & 4) == 4) {
            // Calling getCreatorNameBytes here also caches the UTF-8 form that writeTo will write
            // later.
            result += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getCreatorNameBytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            result += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getAnnounceBytes());
        }
        if ((this.bitField0_ & 16) == 16) {
            result += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getGroupNameBytes());
        }
        if ((this.bitField0_ & 32) == 32) {
            result += com.google.protobuf.CodedOutputStream.computeBytesSize(20, this.attachData_);
        }
        // Unknown fields count at their raw length, which matches the writeRawBytes call in
        // writeTo.
        int size = result + this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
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
        // Only creatorId, groupId, creatorName and announce are required; groupName and attachData
        // may be absent. The first missing one in this order decides the result, which is cached
        // either way.
        if (!hasCreatorId()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!hasGroupId()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!hasCreatorName()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!hasAnnounce()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    public boolean hasCreatorId() {
        return (this.bitField0_ & 1) == 1;
    }

    public boolean hasCreatorName() {
        return (this.bitField0_ & 4) == 4;
    }

    public boolean hasGroupId() {
        return (this.bitField0_ & 2) == 2;
    }

    public boolean hasGroupName() {
        return (this.bitField0_ & 16) == 16;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream codedOutputStream) throws IOException {
        // The returned size is discarded. The call fills memoizedSerializedSize and turns any
        // String fields into cached ByteStrings before anything is written.
        getSerializedSize();
        // Fields go out in ascending field number, with the same presence tests as
        // getSerializedSize, so the bytes written match the computed size.
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeInt32(1, this.creatorId_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeInt32(2, this.groupId_);
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeBytes(3, getCreatorNameBytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            codedOutputStream.writeBytes(4, getAnnounceBytes());
        }
        if ((this.bitField0_ & 16) == 16) {
            codedOutputStream.writeBytes(5, getGroupNameBytes());
        }
        if ((this.bitField0_ & 32) == 32) {
            codedOutputStream.writeBytes(20, this.attachData_);
        }
        // Unrecognised fields from an earlier parse go out last, unchanged.
        codedOutputStream.writeRawBytes(this.unknownFields);
    }

    /**
     * Returns a new builder preloaded with every present field and the unknown fields of
     * groupInfo. toBuilder uses it, so the message itself is never modified.
     */
    public static GroupInfoBuilder builderFrom(GroupInfo4 groupInfo) {
        GroupInfoBuilder newBuilder = newBuilder();
        newBuilder.mergeMember(groupInfo);
        return newBuilder;
    }

    @Override
    public GroupInfoBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public GroupInfoBuilder toBuilder() {
        return builderFrom(this);
    }

    /**
     * Used by buildPartial, which fills in the field values and bits after this returns; only the
     * builder's unknown fields are taken here.
     */
    private GroupInfo4(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Leaves every field at its Java default. The default instance is created with it and then
     * calls initFields.
     */
    private GroupInfo4(boolean noInit) {
        this.unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    // Reads tagged fields until the end of input; unrecognised fields are kept in unknownFields.
    private GroupInfo4(com.google.protobuf.CodedInputStream codedInputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
        // Defaults come first, so fields absent from the input read back as 0, an empty string or
        // empty bytes.
        initFields();
        // Fields with unrecognised tags are copied into this buffer as they are skipped.
        com.google.protobuf.ByteString.Output unknownOutput = com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream unknownCodedOutput = com.google.protobuf.CodedOutputStream.newInstance(unknownOutput);
        boolean done = false;
        while (!done) {
            try {
                try {
                    // A tag is fieldNumber << 3 | wireType. 8 and 16 are fields 1 and 2 as
                    // varints; 26, 34 and 42 are fields 3, 4 and 5 as length-delimited; 162 is
                    // field 20 as length-delimited (20 << 3 = 160, plus 2). A repeated field
                    // overwrites the earlier value.
                    int tag = codedInputStream.readTag();
                    // readTag returns 0 at the end of the input.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        this.bitField0_ |= 1;
                        this.creatorId_ = codedInputStream.readInt32();
                    } else if (tag == 16) {
                        this.bitField0_ |= 2;
                        this.groupId_ = codedInputStream.readInt32();
                    } else if (tag == 26) {
                        // Text fields are stored as raw bytes; nothing here checks that they are
                        // valid UTF-8.
                        com.google.protobuf.ByteString creatorNameBytes = codedInputStream.readBytes();
                        this.bitField0_ |= 4;
                        this.creatorName_ = creatorNameBytes;
                    } else if (tag == 34) {
                        com.google.protobuf.ByteString announceBytes = codedInputStream.readBytes();
                        this.bitField0_ |= 8;
                        this.announce_ = announceBytes;
                    } else if (tag == 42) {
                        com.google.protobuf.ByteString groupNameBytes = codedInputStream.readBytes();
                        this.bitField0_ |= 16;
                        this.groupName_ = groupNameBytes;
                    } else if (tag == 162) {
                        this.bitField0_ |= 32;
                        this.attachData_ = codedInputStream.readBytes();
                    } else if (!parseUnknownField(codedInputStream, unknownCodedOutput, extensionRegistryLite, tag)) {
                        done = true;
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Attaching this lets a caller, such as the builder's parsePartialFrom,
                    // recover the fields read before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Other I/O errors are rewrapped, so callers see
                    // InvalidProtocolBufferException carrying the partial message.
                    throw new com.google.protobuf.InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // On failure, the unknown bytes gathered so far are still flushed and stored
                // before rethrowing, so the partial message attached to the exception has them.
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
        try {
            // The flush must come before toByteString, or bytes still buffered in
            // unknownCodedOutput would be lost.
            unknownCodedOutput.flush();
        } catch (IOException unused2) {
        } finally {
            this.unknownFields = unknownOutput.toByteString();
        }
        makeExtensionsImmutable();
    }

    /**
     * A mutable staging area for a GroupInfo4. Setters and mergeMember set values and presence
     * bits, and build or buildPartial copy them into a new message. Building does not reset the
     * builder, and later setter calls do not reach a message already built.
     */
    public static final class GroupInfoBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements ConsultOrderSettings {
        @Override
        public final boolean isInitialized() {
            // Builds a throwaway message on each call, so the required-field rule is defined once,
            // in GroupInfo4.isInitialized.
            return buildPartial().isInitialized();
        }

        @Override
        public GroupInfoBuilder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            // The cast throws ClassCastException if other is not a GroupInfo4.
            return mergeMember((GroupInfo4) other);
        }

        @Override
        public GroupInfo4 getDefaultInstanceForType() {
            return GroupInfo4.getDefaultInstance();
        }

        /**
         * Uses the same bit layout as the message's bitField0_.
         */
        private int bitField0;
        private com.google.protobuf.ByteString attachData = com.google.protobuf.ByteString.EMPTY;
        private Object announce = "";
        private int creatorId;
        private Object creatorName = "";
        private Object groupName = "";
        private int groupId;

        private GroupInfoBuilder() {
            initBuilder();
        }

        private static GroupInfoBuilder create() {
            return new GroupInfoBuilder();
        }

        @Override
        public GroupInfo4 buildPartial() {
            // Every value is copied even when its bit is clear, in which case it holds the
            // default. Only set bits reach the message, so its has-methods reflect what was
            // actually set or merged.
            GroupInfo4 groupInfo4 = new GroupInfo4(this);
            int fromBits = this.bitField0;
            int toBits = 0;
            if ((fromBits & 1) == 1) {
                toBits = 0 | 1;
            }
            groupInfo4.creatorId_ = this.creatorId;
            if ((fromBits & 2) == 2) {
                toBits |= 2;
            }
            groupInfo4.groupId_ = this.groupId;
            if ((fromBits & 4) == 4) {
                toBits |= 4;
            }
            // The message shares the builder's String or ByteString object; both types are
            // immutable.
            groupInfo4.creatorName_ = this.creatorName;
            if ((fromBits & 8) == 8) {
                toBits |= 8;
            }
            groupInfo4.announce_ = this.announce;
            if ((fromBits & 16) == 16) {
                toBits |= 16;
            }
            groupInfo4.groupName_ = this.groupName;
            if ((fromBits & 32) == 32) {
                toBits |= 32;
            }
            groupInfo4.attachData_ = this.attachData;
            groupInfo4.bitField0_ = toBits;
            return groupInfo4;
        }

        /**
         * A null argument throws NullPointerException before any state changes, so a failed call
         * leaves the builder as it was; setCreatorName, setAnnounce and setAttachData follow the
         * same rule.
         */
        public GroupInfoBuilder setGroupName(String str) {
            if (str != null) {
                this.bitField0 |= 16;
                this.groupName = str;
                return this;
            }
            throw new NullPointerException();
        }

        // Both inherited merge entry points delegate to parsePartialFrom.
        @Override
        public com.google.protobuf.AbstractMessageLite.Builder mergeFrom(com.google.protobuf.CodedInputStream codedInputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws IOException {
            parsePartialFrom(codedInputStream, extensionRegistryLite);
            return this;
        }

        public GroupInfoBuilder setGroupId(int value) {
            this.bitField0 |= 2;
            this.groupId = value;
            return this;
        }

        @Override
        public GroupInfo4 build() {
            // Example: a builder given only setGroupId(7) has bitField0 2, so isInitialized fails
            // at hasCreatorId and this throws instead of returning.
            GroupInfo4 result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }

        @Override
        public GroupInfoBuilder clone() {
            // Copies through buildPartial, so incomplete state clones without error, and the
            // copy's later setters do not affect this builder.
            GroupInfoBuilder create = create();
            create.mergeMember(buildPartial());
            return create;
        }

        /**
         * Behaves like mergeFrom(CodedInputStream, ExtensionRegistryLite): it parses the input,
         * merges the result into this builder and returns this builder.
         */
        public com.google.protobuf.MessageLite.Builder a(com.google.protobuf.CodedInputStream codedInputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws IOException {
            parsePartialFrom(codedInputStream, extensionRegistryLite);
            return this;
        }

        public GroupInfoBuilder mergeMember(GroupInfo4 groupInfo4) {
            // Identity check: merging the default instance would change nothing, because it has no
            // presence bits and no unknown fields.
            if (groupInfo4 == GroupInfo4.getDefaultInstance()) {
                return this;
            }
            // Only fields present in groupInfo4 overwrite this builder's values; absent fields
            // leave them as they are.
            if (groupInfo4.hasCreatorId()) {
                setCreatorId(groupInfo4.getCreatorId());
            }
            if (groupInfo4.hasGroupId()) {
                setGroupId(groupInfo4.getGroupId());
            }
            if (groupInfo4.hasCreatorName()) {
                // The stored object, String or ByteString, is copied as is rather than through
                // setCreatorName, which takes only String, so no conversion happens.
                this.bitField0 |= 4;
                this.creatorName = groupInfo4.creatorName_;
            }
            if (groupInfo4.hasAnnounce()) {
                this.bitField0 |= 8;
                this.announce = groupInfo4.announce_;
            }
            if (groupInfo4.hasGroupName()) {
                this.bitField0 |= 16;
                this.groupName = groupInfo4.groupName_;
            }
            if (groupInfo4.hasAttachData()) {
                setAttachData(groupInfo4.getAttachData());
            }
            // Unknown fields accumulate: the other message's bytes are appended after any this
            // builder already holds.
            setUnknownFields(getUnknownFields().concat(groupInfo4.unknownFields));
            return this;
        }

        public GroupInfoBuilder setCreatorName(String str) {
            if (str != null) {
                this.bitField0 |= 4;
                this.creatorName = str;
                return this;
            }
            throw new NullPointerException();
        }

        public GroupInfoBuilder setAttachData(com.google.protobuf.ByteString value) {
            if (value != null) {
                this.bitField0 |= 32;
                this.attachData = value;
                return this;
            }
            throw new NullPointerException();
        }

        public GroupInfoBuilder parsePartialFrom(com.google.protobuf.CodedInputStream codedInputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws IOException {
            // Set only when parsing fails, to the partly parsed message attached to the exception.
            GroupInfo4 groupInfo4 = null;
            GroupInfo4 parsed;
            try {
                try {
                    parsed = GroupInfo4.parser.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    groupInfo4 = (GroupInfo4) e.getUnfinishedMessage();
                    throw e;
                }
            } catch (Throwable th) {
                // Fields read before the error are merged before rethrowing, so the builder keeps
                // whatever parsed successfully.
                if (groupInfo4 != null) {
                    mergeMember(groupInfo4);
                }
                throw th;
            }
            if (parsed != null) {
                mergeMember(parsed);
            }
            return this;
        }

        public GroupInfoBuilder setCreatorId(int value) {
            this.bitField0 |= 1;
            this.creatorId = value;
            return this;
        }

        public GroupInfoBuilder setAnnounce(String str) {
            if (str != null) {
                this.bitField0 |= 8;
                this.announce = str;
                return this;
            }
            throw new NullPointerException();
        }

        private void initBuilder() {
        }
    }
}
