/*
 * Defines a protobuf-lite message that carries a creator id, a group id, a repeated list of member
 * ids and optional attached bytes, together with its Builder. A message comes either from the
 * parsing constructor, reached through the static parser, or from Builder.buildPartial, which
 * copies the builder's fields and translates the builder's presence bits into the message's own.
 * Each side keeps a bitField0_ whose bits record which singular fields were set. The message
 * memoizes isInitialized and getSerializedSize, and the two sides share the member list through
 * copy-on-write. Only build demands creatorId and groupId; parsing and buildPartial accept partial
 * data.
 */
package app.group.proto;

import com.google.protobuf.AbstractParser;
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

public final class RemoveMembersRequest extends
        GeneratedMessageLite implements
        ConsultMessageMarker1 {
    @Override
    public RemoveMembersRequest getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    // Use RemoveMembersRequest.newBuilder() to construct.
    private RemoveMembersRequest(GeneratedMessageLite.Builder builder) {
        super(builder);
        // Unknown fields gathered by the builder travel into the message, so getSerializedSize and
        // writeTo still count and emit them.
        this.unknownFields = builder.getUnknownFields();
    }

    private RemoveMembersRequest(boolean noInit) {
        // Used only for the default instance; its fields get their defaults afterwards in the
        // static block.
        this.unknownFields = ByteString.EMPTY;
    }

    private static final RemoveMembersRequest defaultInstance;
    private final ByteString unknownFields;
    /**
     * Message presence bits: 0x1 creatorId, 0x2 groupId, 0x4 attachData. memberId has no bit; an
     * empty list stands for absence.
     */
    private int bitField0_;
    // required creatorId = 1;
    private int creatorId_;
    /**
     * <code>required creatorId = 1;</code>
     */
    public boolean hasCreatorId() {
        // For example, bitField0_ = 0b101 makes hasCreatorId and hasAttachData true and hasGroupId
        // false.
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * <code>required creatorId = 1;</code>
     */
    public int getCreatorId() {
        return creatorId_;
    }

    // required groupId = 2;
    private int groupId_;
    /**
     * <code>required groupId = 2;</code>
     */
    public boolean hasGroupId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * <code>required groupId = 2;</code>
     */
    public int getGroupId() {
        return groupId_;
    }

    // repeated memberId = 3;
    private List<Integer> memberId_;
    /**
     * <code>repeated memberId = 3;</code>
     */
    public List<Integer> getMemberIdList() {
        // The list is returned as held: either the empty list, the list made unmodifiable by
        // parsing, or a list frozen by the builder.
        return memberId_;
    }

    // optional bytes attachData = 20;
    private ByteString attachData_;
    /**
     * <code>optional bytes attachData = 20;</code>
     *
     * <pre>
     * 附加数据
     * </pre>
     */
    public boolean hasAttachData() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    /**
     * <code>optional bytes attachData = 20;</code>
     *
     * <pre>
     * 附加数据
     * </pre>
     */
    public ByteString getAttachData() {
        return attachData_;
    }

    /**
     * Sets the defaults that getters report for absent fields. The parsing constructor and the
     * default instance both rely on it.
     */
    private void initFields() {
        creatorId_ = 0;
        groupId_ = 0;
        memberId_ = Collections.emptyList();
        attachData_ = ByteString.EMPTY;
    }

    /**
     * Cache with three states: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Only the two required fields are checked; an empty memberId or a missing attachData
        // still counts as initialized.
        if (!hasCreatorId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasGroupId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * -1 means not yet computed; once set, the size is reused by writeTo.
     */
    private int memoizedSerializedSize = -1;
    @java.lang.Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(1, creatorId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt32Size(2, groupId_);
        }
        {
            int dataSize = 0;
            // Adds each element's varint size without its tag. For values 5 and 300 this gives 1 +
            // 2 = 3 bytes; a negative value takes 10 bytes.
            for (int i = 0; i < memberId_.size(); i ++) {
                dataSize += CodedOutputStream
                        .computeInt32SizeNoTag(memberId_.get(i));
            }
            size += dataSize;
            // Elements are written unpacked, and the tag for field 3 (value 24) fits in one byte,
            // so each element adds one tag byte. Two elements add 2, giving 5 in the example
            // above.
            size += 1 * getMemberIdList().size();
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            // Field 20's tag (162) needs two varint bytes; computeBytesSize counts the tag, the
            // length prefix and the data.
            size += CodedOutputStream
                    .computeBytesSize(20, attachData_);
        }
        // Unrecognized fields kept from parsing are re-emitted byte for byte, so they count toward
        // the size.
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the memoized size before any bytes are written.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, creatorId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, groupId_);
        }
        // Each member id gets its own tag, which matches the one tag byte per element counted in
        // getSerializedSize.
        for (int i = 0; i < memberId_.size(); i ++) {
            output.writeInt32(3, memberId_.get(i));
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(20, attachData_);
        }
        // Unknown fields are written last, after every known field.
        output.writeRawBytes(unknownFields);
    }

    /**
     * Delegates to the parsing constructor; required fields are not checked here.
     */
    public static com.google.protobuf.Parser<RemoveMembersRequest> parser = new AbstractParser<RemoveMembersRequest>() {
        // Parses a message from the input.
        @java.lang.Override
        public RemoveMembersRequest parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new RemoveMembersRequest(input, extensionRegistry);
        }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<RemoveMembersRequest> getParserForType() {
        return parser;
    }

    public static RemoveMembersRequest getDefaultInstance() {
        return defaultInstance;
    }

    private RemoveMembersRequest(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        // Local bit 0x4 records whether memberId_ has been replaced by a fresh ArrayList. It is
        // separate from bitField0_, whose bit 0x4 means attachData.
        int mutable_bitField0_ = 0;
        // Unrecognized fields are copied into this buffer and become unknownFields once parsing
        // ends.
        ByteString.Output unknownFields = ByteString.newOutput();
        CodedOutputStream output = CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 signals the end of input.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Copies the unrecognized field into output; when the call returns false,
                        // parsing stops.
                        if (!parseUnknownField(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // 8 = (1 << 3) | 0, field 1 as a varint.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        creatorId_ = input.readInt32();
                        break;
                    }
                    // 16 = (2 << 3) | 0, field 2 as a varint.
                    case 16: {
                        bitField0_ |= 0x00000002;
                        groupId_ = input.readInt32();
                        break;
                    }
                    // 24 = (3 << 3) | 0, one unpacked member id. The first one replaces the shared
                    // empty list with a fresh ArrayList.
                    case 24: {
                        if ((mutable_bitField0_ & 0x00000004) != 0x00000004) {
                            memberId_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        memberId_.add(input.readInt32());
                        break;
                    }
                    // 26 = (3 << 3) | 2, the packed form: a byte length followed by varints.
                    // pushLimit confines reads to that length, and popLimit restores the outer
                    // limit. Packed and unpacked entries may mix and append to the same list.
                    case 26: {
                        int length = input.pushLimit(input.readRawVarint32());
                        // A fresh list is made only if the packed block holds bytes, so an empty
                        // block leaves the shared empty list untouched.
                        if (((mutable_bitField0_ & 0x00000004) != 0x00000004) && input.getBytesUntilLimit() > 0) {
                            memberId_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            memberId_.add(input.readInt32());
                        }
                        input.popLimit(length);
                        break;
                    }
                    // 162 = (20 << 3) | 2, field 20 as length-delimited bytes.
                    case 162: {
                        bitField0_ |= 0x00000004;
                        attachData_ = input.readBytes();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so Builder.mergeFrom can still merge what was
            // read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so the message never exposes the mutable ArrayList.
            if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                memberId_ = Collections.unmodifiableList(memberId_);
            }
            try {
                output.flush();
            } catch (IOException e) {
            } finally {
                // Set in the inner finally, so unknown fields are recorded even if flushing
                // throws.
                this.unknownFields = unknownFields.toByteString();
                makeExtensionsImmutable();
            }
        }
    }

    public static RemoveMembersRequest.Builder newBuilder() {
        return RemoveMembersRequest.Builder.create();
    }

    @java.lang.Override
    public RemoveMembersRequest.Builder newBuilderForType() {
        return newBuilder();
    }

    public static RemoveMembersRequest.Builder newBuilder(RemoveMembersRequest prototype) {
        // The copy goes through mergeFromMessage, so only the prototype's set fields and non-empty
        // list are taken.
        return newBuilder().mergeFromMessage(prototype);
    }

    @java.lang.Override
    public RemoveMembersRequest.Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Accumulates field values and presence bits, then produces messages through build or
     * buildPartial.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder
            implements ConsultMessageMarker1 {
        @Override
        public final boolean isInitialized() {
            // Builds a partial message on each call. A side effect is that the member list gets
            // frozen, so the next addMemberId copies it.
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            return mergeFromMessage((RemoveMembersRequest) other);
        }

        @Override
        public RemoveMembersRequest getDefaultInstanceForType() {
            return RemoveMembersRequest.getDefaultInstance();
        }

        // Construct using RemoveMembersRequest.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private static Builder create() {
            return new Builder();
        }

        /**
         * Builder bits: 0x1 creatorId, 0x2 groupId, 0x4 memberId_ is a private mutable copy, 0x8
         * attachData.
         */
        private int bitField0_;

        // required creatorId = 1;
        private int creatorId_ ;

        /**
         * <code>required creatorId = 1;</code>
         */
        public Builder setCreatorId(int value) {
            bitField0_ |= 0x00000001;
            creatorId_ = value;

            return this;
        }

        // required groupId = 2;
        private int groupId_ ;

        /**
         * <code>required groupId = 2;</code>
         */
        public Builder setGroupId(int value) {
            bitField0_ |= 0x00000002;
            groupId_ = value;

            return this;
        }

        // repeated memberId = 3;
        private List<Integer> memberId_ = Collections.emptyList();
        private void ensureMemberIdIsMutable() {
            if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                // Copy-on-write: the current list may be the empty list or one shared with a built
                // or merged message, so it is copied before the first change.
                memberId_ = new ArrayList<Integer>(memberId_);
                bitField0_ |= 0x00000004;
            }
        }
        /**
         * <code>repeated memberId = 3;</code>
         */
        public Builder addMemberId(int value) {
            ensureMemberIdIsMutable();
            memberId_.add(value);

            return this;
        }

        // optional bytes attachData = 20;
        private ByteString attachData_ = ByteString.EMPTY;

        /**
         * <code>optional bytes attachData = 20;</code>
         *
         * <pre>
         * 附加数据
         * </pre>
         */
        public Builder setAttachData(ByteString value) {
            // Null is rejected because attachData_ must always hold a ByteString for
            // getSerializedSize and writeTo.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            attachData_ = value;

            return this;
        }

        @java.lang.Override
        public Builder clone() {
            // The copy goes through a built message, so it follows the same list-sharing rules as
            // buildPartial.
            return create().mergeFromMessage(buildPartial());
        }

        @java.lang.Override
        public RemoveMembersRequest build() {
            RemoveMembersRequest result = buildPartial();
            if (!result.isInitialized()) {
                // Thrown when creatorId or groupId was never set.
                throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        // Builds the message without checking the required fields.
        @java.lang.Override
        public RemoveMembersRequest buildPartial() {
            RemoveMembersRequest result = new RemoveMembersRequest(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            // The value is copied whatever the bit says; an unset field carries its default of 0.
            result.creatorId_ = creatorId_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.groupId_ = groupId_;
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // Freezes the list and clears bit 0x4 so the message and the builder can share it.
                // A later addMemberId then copies the list rather than changing the message.
                memberId_ = Collections.unmodifiableList(memberId_);
                bitField0_ = (bitField0_ & ~0x00000004);
            }
            result.memberId_ = memberId_;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                // The builder's attachData bit 0x8 becomes the message's bit 0x4.
                to_bitField0_ |= 0x00000004;
            }
            result.attachData_ = attachData_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        public RemoveMembersRequest.Builder mergeFromMessage(RemoveMembersRequest other) {
            // Merging the default instance would add nothing, so it returns at once.
            if (other == RemoveMembersRequest.getDefaultInstance()) return this;
            if (other.hasCreatorId()) {
                setCreatorId(other.getCreatorId());
            }
            if (other.hasGroupId()) {
                setGroupId(other.getGroupId());
            }
            if (!other.memberId_.isEmpty()) {
                // An empty builder list adopts the other's list without copying, and the bit is
                // cleared so the next add copies it first.
                if (memberId_.isEmpty()) {
                    memberId_ = other.memberId_;
                    bitField0_ = (bitField0_ & ~0x00000004);
                } else {
                    ensureMemberIdIsMutable();
                    memberId_.addAll(other.memberId_);
                }

            }
            if (other.hasAttachData()) {
                setAttachData(other.getAttachData());
            }
            // The builder's unknown bytes come first, then the other message's.
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        // Merges a message parsed from the input; a partly parsed message is merged as well.
        @java.lang.Override
        public RemoveMembersRequest.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            RemoveMembersRequest parsedMessage = null;
            try {
                parsedMessage = parser.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The partly parsed message is merged in finally before the exception propagates,
                // so fields read before the error are kept.
                parsedMessage = (RemoveMembersRequest) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
            }
            return this;
        }

        private void maybeForceBuilderInitialization() {
        }
    }

    static {
        // The default instance holds every default and has bitField0_ at 0, so every has-method on
        // it returns false.
        defaultInstance = new RemoveMembersRequest(true);
        defaultInstance.initFields();
    }
}
