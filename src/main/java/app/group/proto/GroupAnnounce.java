/*
 * Defines an immutable protocol-buffers lite message with int32 fields 1, 2, 5 and 6, string
 * fields 3 and 4, and a bytes field 20, plus a Builder that assembles it. Values reach it either
 * from Builder.buildPartial or from the stream constructor behind the static parser, and each path
 * sets one presence bit per field, from 0x1 to 0x40. The two string fields are held as either a
 * String or a ByteString and converted on demand in either direction, with the result cached.
 * Serialization writes only present fields, then the unknown bytes kept from parsing.
 * isInitialized requires every field except field 20.
 */
package app.group.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class GroupAnnounce extends
        GeneratedMessageLite implements
        SettingOrBuilder {
    @Override
    public GroupAnnounce getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    private static final long serialVersionUID = 0L;

    /**
     * Takes only the unknown bytes from the builder; field values and the presence mask are
     * assigned by Builder.buildPartial afterwards.
     */
    private GroupAnnounce(
            GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the shared default instance. It leaves the String, ByteString and Object
     * fields null, so initFields must follow.
     */
    private GroupAnnounce(boolean noInit) {
        this.unknownFields = ByteString.EMPTY;
    }

    public static GroupAnnounce getDefaultInstance() {
        return defaultInstance;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    /**
     * Each call builds a fresh message through the stream constructor; on a parse error the
     * exception carries the partly read message.
     */
    public static Parser<GroupAnnounce> parser = new AbstractParser<GroupAnnounce>() {
        @Override
        public GroupAnnounce parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new GroupAnnounce(input, extensionRegistry);
        }
    };
    private static final GroupAnnounce defaultInstance;

    static {
        // With no presence bits set, the default instance fails isInitialized, and
        // Builder.mergeFrom skips it by identity.
        defaultInstance = new GroupAnnounce(true);
        defaultInstance.initFields();
    }

    /**
     * Already-encoded bytes of unrecognised fields, re-emitted by writeTo after the known fields.
     */
    private final ByteString unknownFields;
    /**
     * Presence mask: 0x1 userId, 0x2 groupId, 0x4 announce, 0x8 creatorName, 0x10 updateTime, 0x20
     * resultCode, 0x40 attachData.
     */
    private int bitField0_;
    private int userId_;
    private int groupId_;
    // Either a String or its UTF-8 ByteString, converted lazily on access.
    private Object announce_;
    /**
     * Uses the same String-or-ByteString storage as announce_, read through getCreatorName and
     * getCreatorNameBytes.
     */
    private Object creatorName_;
    private int updateTime_;
    private int resultCode_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize; -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;
    private ByteString attachData_;
    /**
     * Sets defaults without touching bitField0_, so every field still reads as absent.
     */
    private void initFields() {
        userId_ = 0;
        groupId_ = 0;
        announce_ = "";
        creatorName_ = "";
        updateTime_ = 0;
        resultCode_ = 0;
        attachData_ = ByteString.EMPTY;
    }

    public static Builder builderFrom(
            GroupAnnounce prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Goes through the library parser, which rejects input that leaves one of the required fields
     * missing instead of returning it.
     */
    public static GroupAnnounce parseFrom(CodedInputStream input) throws IOException {
        return parser.parseFrom(input);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        return builderFrom(this);
    }

    public boolean hasUserId() {
        return ((bitField0_ & 1) == 1);
    }

    public int getUserId() {
        return userId_;
    }

    public boolean hasGroupId() {
        return ((bitField0_ & 2) == 2);
    }

    public int getGroupId() {
        return groupId_;
    }

    public boolean hasAnnounce() {
        return ((bitField0_ & 4) == 4);
    }

    public boolean hasCreatorName() {
        return ((bitField0_ & 8) == 8);
    }

    public boolean hasUpdateTime() {
        return ((bitField0_ & 0x10) == 16);
    }
    public String getAnnounce() {
        // Stored bytes are decoded on every call until they prove to be valid UTF-8, and only then
        // is the String cached. Invalid bytes therefore stay intact for getAnnounceBytes, while
        // this method returns a decoded copy with replacement characters.
        Object ref = announce_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                announce_ = s;
            }
            return s;
        }
    }

    public ByteString getAnnounceBytes() {
        Object ref = announce_;
        if (ref instanceof String) {
            // Encodes once and caches the bytes in place of the String. The next getAnnounce
            // decodes them and caches a String again, so the stored form swaps with each
            // alternating call.
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            announce_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public boolean hasResultCode() {
        return ((bitField0_ & 0x20) == 32);
    }

    public boolean hasAttachData() {
        return ((bitField0_ & 0x40) == 64);
    }

    @Override
    public Parser<GroupAnnounce>
    getParserForType() {
        return parser;
    }

    private GroupAnnounce(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults come first, so fields absent from the input keep 0 or empty values.
        initFields();
        ByteString.Output unknownFieldsBuilder =
                ByteString.newOutput();
        CodedOutputStream output = CodedOutputStream.newInstance(
                unknownFieldsBuilder);
        try {
            boolean done = false;
            while (!done) {
                // Tags are fieldNumber << 3 | wireType. For example, 26 is field 3
                // length-delimited (3<<3|2) and 34 is field 4. Tag 162 is field 20 (20<<3|2),
                // which takes two varint bytes on the wire. A field with an unexpected wire type
                // falls to default and is stored as unknown.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Copies the field into output; a false return ends the loop.
                        if (!parseUnknownField(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        bitField0_ |= 1;
                        userId_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 2;
                        groupId_ = input.readInt32();
                        break;
                    }
                    case 26: {
                        // Stores the raw bytes without decoding; UTF-8 checking is deferred to
                        // getAnnounce.
                        ByteString bs = input.readBytes();
                        bitField0_ |= 4;
                        announce_ = bs;
                        break;
                    }
                    case 34: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 8;
                        creatorName_ = bs;
                        break;
                    }
                    case 40: {
                        bitField0_ |= 0x10;
                        updateTime_ = input.readInt32();
                        break;
                    }
                    case 48: {
                        bitField0_ |= 0x20;
                        resultCode_ = input.readInt32();
                        break;
                    }
                    case 162: {
                        bitField0_ |= 0x40;
                        attachData_ = input.readBytes();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets Builder.mergeFrom keep the fields read
            // before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            try {
                output.flush();
            } catch (IOException e) {
            } finally {
                // Runs on success and on failure alike, so unknownFields is assigned before any
                // exception leaves the constructor.
                this.unknownFields = unknownFieldsBuilder.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    public ByteString getCreatorNameBytes() {
        Object ref = creatorName_;
        // Same caching as getAnnounceBytes: encodes the String once and stores the bytes in its
        // place.
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            creatorName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public String getCreatorName() {
        Object ref = creatorName_;
        // Caches the decoded String only when the bytes are valid UTF-8, so invalid input keeps
        // its original bytes.
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                creatorName_ = s;
            }
            return s;
        }
    }

    public int getResultCode() {
        return resultCode_;
    }

    public int getUpdateTime() {
        return updateTime_;
    }

    public ByteString getAttachData() {
        return attachData_;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;
        // Fields 1 to 6 are required; attachData is never checked, so a message without it still
        // passes.
        if (!hasUserId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasGroupId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasAnnounce()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasCreatorName()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasUpdateTime()) {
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

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        // Calling the byte getters here also caches the encoded strings for writeTo. For example,
        // a 3-byte attachData costs 2 tag bytes (162 is over 127), plus 1 length byte, plus 3, for
        // a total of 6.
        size = 0;
        if (((bitField0_ & 0x1) == 0x1)) {
            size += CodedOutputStream
                    .computeInt32Size(1, userId_);
        }
        if (((bitField0_ & 0x2) == 0x2)) {
            size += CodedOutputStream
                    .computeInt32Size(2, groupId_);
        }
        if (((bitField0_ & 0x4) == 0x4)) {
            size += CodedOutputStream
                    .computeBytesSize(3, getAnnounceBytes());
        }
        if (((bitField0_ & 0x8) == 0x8)) {
            size += CodedOutputStream
                    .computeBytesSize(4, getCreatorNameBytes());
        }
        if (((bitField0_ & 0x10) == 0x10)) {
            size += CodedOutputStream
                    .computeInt32Size(5, updateTime_);
        }
        if (((bitField0_ & 0x20) == 0x20)) {
            size += CodedOutputStream
                    .computeInt32Size(6, resultCode_);
        }
        if (((bitField0_ & 0x40) == 0x40)) {
            size += CodedOutputStream
                    .computeBytesSize(20, attachData_);
        }
        // Unknown bytes are already encoded, so only their raw length is added.
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the size cache and, through the byte getters, converts the string fields to bytes
        // before writing.
        getSerializedSize();
        if (((bitField0_ & 0x1) == 0x1)) {
            output.writeInt32(1, userId_);
        }
        if (((bitField0_ & 0x2) == 0x2)) {
            output.writeInt32(2, groupId_);
        }
        if (((bitField0_ & 0x4) == 0x4)) {
            // Reuses the bytes cached by getSerializedSize, so the String is not encoded a second
            // time.
            output.writeBytes(3, getAnnounceBytes());
        }
        if (((bitField0_ & 0x8) == 0x8)) {
            output.writeBytes(4, getCreatorNameBytes());
        }
        if (((bitField0_ & 0x10) == 0x10)) {
            output.writeInt32(5, updateTime_);
        }
        if (((bitField0_ & 0x20) == 0x20)) {
            output.writeInt32(6, resultCode_);
        }
        if (((bitField0_ & 0x40) == 0x40)) {
            output.writeBytes(20, attachData_);
        }
        // Unknown bytes always follow the known fields, whatever their position in the parsed
        // input.
        output.writeRawBytes(unknownFields);
    }

    /**
     * Mutable counterpart whose bitField uses the same bit layout as the message's bitField0_.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder
            implements SettingOrBuilder {
        @Override
        public final boolean isInitialized() {
            // Builds a throwaway partial message on each call just to run the check.
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            // Casts, so passing a different message type throws ClassCastException.
            return mergeFrom((GroupAnnounce) other);
        }

        @Override
        public GroupAnnounce getDefaultInstanceForType() {
            return GroupAnnounce.getDefaultInstance();
        }

        private int bitField;
        private int userId;
        private int groupId;
        /**
         * Same String-or-ByteString storage as the message fields, copied across by buildPartial
         * and mergeFrom without conversion.
         */
        private Object announce = "";
        private Object creatorName = "";
        private int updateTime;
        private int resultCode;
        private ByteString attachData = ByteString.EMPTY;
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private static Builder create() {
            return new Builder();
        }

        @Override
        public GroupAnnounce build() {
            // build rejects a message missing any of fields 1 to 6, whereas buildPartial returns
            // it anyway.
            GroupAnnounce result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder
                        .newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public GroupAnnounce buildPartial() {
            // Every value is copied even when unset, but only set bits carry over, so unset fields
            // read as absent with their defaults.
            GroupAnnounce result = new GroupAnnounce(this);
            int from_bitField = bitField;
            int to_bitField0 = 0;
            if (((from_bitField & 0x1) == 0x1)) {
                to_bitField0 |= 0x1;
            }
            result.userId_ = userId;
            if (((from_bitField & 0x2) == 0x2)) {
                to_bitField0 |= 0x2;
            }
            result.groupId_ = groupId;
            if (((from_bitField & 0x4) == 0x4)) {
                to_bitField0 |= 0x4;
            }
            result.announce_ = announce;
            if (((from_bitField & 0x8) == 0x8)) {
                to_bitField0 |= 0x8;
            }
            result.creatorName_ = creatorName;
            if (((from_bitField & 0x10) == 0x10)) {
                to_bitField0 |= 0x10;
            }
            result.updateTime_ = updateTime;
            if (((from_bitField & 0x20) == 0x20)) {
                to_bitField0 |= 0x20;
            }
            result.resultCode_ = resultCode;
            if (((from_bitField & 0x40) == 0x40)) {
                to_bitField0 |= 0x40;
            }
            result.attachData_ = attachData;
            result.bitField0_ = to_bitField0;
            return result;
        }

        @Override
        public Builder clone() {
            // Round-trips through a partial message, so the copy gets the same set values and
            // unknown bytes.
            return create().mergeFrom(
                    buildPartial());
        }

        private void maybeForceBuilderInitialization() {
        }

        public Builder mergeFrom(GroupAnnounce other) {
            // Identity check: the shared default has nothing set, so merging it would change
            // nothing.
            if (other == GroupAnnounce.getDefaultInstance()) return this;
            if (other.hasUserId()) {
                setUserId(other.getUserId());
            }
            if (other.hasGroupId()) {
                setGroupId(other.getGroupId());
            }
            if (other.hasAnnounce()) {
                // Copies the stored object directly rather than through getAnnounce, so raw bytes
                // pass through without being decoded or checked.
                bitField |= 0x4;
                announce = other.announce_;
            }
            if (other.hasCreatorName()) {
                bitField |= 0x8;
                creatorName = other.creatorName_;
            }
            if (other.hasUpdateTime()) {
                setUpdateTime(other.getUpdateTime());
            }
            if (other.hasResultCode()) {
                setResultCode(other.getResultCode());
            }
            if (other.hasAttachData()) {
                setAttachData(other.getAttachData());
            }

            // Unknown bytes accumulate, with the other message's bytes appended after this
            // builder's own.
            this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
            return this;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // On a parse error, the partly read message is merged before the exception is
            // rethrown, so the builder keeps every field read up to the failure.
            GroupAnnounce parsedMessage = null;
            try {
                parsedMessage = GroupAnnounce.parser.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (GroupAnnounce) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public Builder setUserId(int value) {
            this.bitField |= 0x1;
            this.userId = value;
            return this;
        }

        public Builder setGroupId(int value) {
            this.bitField |= 0x2;
            this.groupId = value;
            return this;
        }

        public Builder setUpdateTime(int value) {
            this.bitField |= 0x10;
            this.updateTime = value;
            return this;
        }

        public Builder setResultCode(int value) {
            this.bitField |= 0x20;
            this.resultCode = value;
            return this;
        }

        public Builder setAttachData(ByteString value) {
            // Rejects null before touching bitField, leaving the builder unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField |= 0x40;
            this.attachData = value;
            return this;
        }
    }
}
