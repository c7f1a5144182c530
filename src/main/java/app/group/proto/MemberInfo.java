/*
 * Empty marker interface that adds nothing to the protobuf lite MessageLiteOrBuilder contract.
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
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class MemberInfo extends
        GeneratedMessageLite
        implements MemberInfoOrBuilder {
    @Override
    public MemberInfo getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    // Use MemberInfo.newBuilder() to construct.
    private MemberInfo(GeneratedMessageLite.Builder builder) {
        super(builder);
        // Carries over the unknown-field bytes gathered by the builder, so bytes merged from
        // parsed input survive into the built message.
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only by the static block to make the default instance; the fields keep Java defaults
     * until initFields runs.
     */
    private MemberInfo(boolean noInit) { this.unknownFields = ByteString.EMPTY; }

    /**
     * Shared instance with no has-bit set, assigned once in the static block at the end of the
     * class; Builder.mergeFrom compares against it by identity.
     */
    private static final MemberInfo defaultInstance;

    public static MemberInfo getDefaultInstance() {
        return defaultInstance;
    }

    private final ByteString unknownFields;

    /**
     * Gives every field its protobuf default. The parsing constructor and the static block call it
     * first, so unread fields hold 0, "" or an empty ByteString rather than null, and getNameBytes
     * never sees null.
     */
    private void initFields() {
        memberId_ = 0;
        groupId_ = 0;
        name_ = "";
        reason_ = "";
        attachData_ = ByteString.EMPTY;
    }

    /**
     * Caches the outcome of isInitialized: -1 means not yet checked, 0 means a required field is
     * missing, and 1 means all required fields are present.
     */
    private byte memoizedIsInitialized = -1;

    public static Builder newBuilder() {
        return Builder.create();
    }

    public boolean hasAttachData() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public boolean hasGroupId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public boolean hasMemberId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Holds a String when set through the Builder or a ByteString when parsed; getNameBytes
     * converts the String form on first use.
     */
    private Object name_;

    /**
     * Encodes a String value to UTF-8 once and stores the ByteString back in name_, so later calls
     * from getSerializedSize and writeTo reuse it. For example, "Ann" becomes a 3-byte ByteString
     * that replaces the String.
     */
    public ByteString
    getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            name_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public Parser<MemberInfo> getParserForType() {
        return PARSER;
    }

    /**
     * Stays -1 until getSerializedSize first runs; after that the stored total is returned without
     * being computed again.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Adds tag plus payload size for each set field, then the raw unknown bytes. For example,
     * memberId 7, groupId 3 and name "Ann" cost 2 + 2 + (1 tag + 1 length + 3) = 9 bytes. Field 20
     * needs a two-byte tag because 162 is at least 128, so a 4-byte attachData costs 2 + 1 + 4 =
     * 7.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // An int32 is sent as a varint, so a value from 0 to 127 takes one byte after the tag,
            // and a negative value takes ten.
            size += CodedOutputStream
                    .computeInt32Size(1, memberId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt32Size(2, groupId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBytesSize(3, getNameBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeBytesSize(4, getReasonBytes());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeBytesSize(20, attachData_);
        }
        // The unknown bytes are counted at their stored length because writeTo emits them raw,
        // with no added framing.
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    public boolean hasReason() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public boolean hasName() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }


    /**
     * Fields 1, 2 and 3 (memberId, groupId, name) are required, while reason and attachData are
     * optional. The first call stores its result, and the message does not change after
     * buildPartial, so later calls return that stored result.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (!hasMemberId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasGroupId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasName()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Presence bits: 0x01 memberId, 0x02 groupId, 0x04 name, 0x08 reason, 0x10 attachData. The
     * parsing constructor or buildPartial sets them.
     */
    private int bitField0_;

    /**
     * Hands Java serialization to GeneratedMessageLite's replacement object instead of serialising
     * these fields directly.
     */
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Writes the set fields in ascending field-number order, producing exactly the bytes that
     * getSerializedSize counted. The size call at the start fills the size cache, and its return
     * value is not used here.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, memberId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, groupId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getNameBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, getReasonBytes());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeBytes(20, attachData_);
        }
        // Unknown fields are written after all known ones. A parse-and-write round trip keeps
        // them, but they may end up in a different position from the input.
        output.writeRawBytes(unknownFields);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Returns a fresh Builder filled from this message through newBuilderFrom, so changes to it
     * leave this message as it was.
     */
    @Override
    public Builder toBuilder() {
        return newBuilderFrom(this);
    }

    /**
     * Mutable companion that keeps its own field values and presence bits with the same bit layout
     * as the message. Each build or buildPartial call produces a new message.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder
            implements MemberInfoOrBuilder {
        /**
         * Builds a partial message on every call only to test the required fields, so each check
         * costs as much as a build.
         */
        @Override
        public final boolean isInitialized() {
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            return mergeFrom((MemberInfo) other);
        }

        @Override
        public MemberInfo getDefaultInstanceForType() {
            return MemberInfo.getDefaultInstance();
        }

        private static Builder create() {
            return new Builder();
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private int bitField0_;
        private int memberId_ ;

        public Builder setMemberId(int value) {
            bitField0_ |= 0x00000001;
            memberId_ = value;
            return this;
        }
        private int groupId_ ;

        public Builder setGroupId(int value) {
            bitField0_ |= 0x00000002;
            groupId_ = value;
            return this;
        }
        private Object name_ = "";

        /**
         * Rejects null with a NullPointerException and marks field 3 present. An empty string
         * still counts as set and is written as a tag with a zero length.
         */
        public Builder setName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            name_ = value;
            return this;
        }
        private Object reason_ = "";

        public Builder setReason(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            reason_ = value;
            return this;
        }
        private ByteString attachData_ = ByteString.EMPTY;

        /**
         * Rejects null and marks field 20 present, even when the value is ByteString.EMPTY.
         */
        public Builder setAttachData(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            attachData_ = value;
            return this;
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * Throws the library's uninitialized-message exception when memberId, groupId or name was
         * never set. Use buildPartial to get a message without this check.
         */
        @Override
        public MemberInfo build() {
            MemberInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies through buildPartial and mergeFrom, so the clone gets only the set fields and the
         * unknown bytes. A builder that is missing required fields can still be cloned.
         */
        @Override
        public Builder clone() {
            return create().mergeFrom(buildPartial());
        }

        /**
         * Copies every value but only the set presence bits. Unset values are the builder defaults
         * (0, "" or EMPTY), so getters on the result return those. No required-field check is
         * done.
         */
        @Override
        public MemberInfo buildPartial() {
            MemberInfo result = new MemberInfo(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.memberId_ = memberId_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.groupId_ = groupId_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.name_ = name_;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.reason_ = reason_;
            if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                to_bitField0_ |= 0x00000010;
            }
            result.attachData_ = attachData_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        /**
         * Both a_6 and a parse from the stream into this builder through mergeFrom and return this
         * builder under a wider return type.
         */
        public AbstractMessageLite.Builder a_6(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        public MessageLite.Builder a(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        /**
         * Returns at once for the shared default instance. Every field set in other overwrites
         * this builder's value, and fields unset in other keep this builder's value. Name and
         * reason are copied as the stored object, String or ByteString, with no UTF-8 conversion.
         */
        public Builder mergeFrom(MemberInfo other) {
            if (other == getDefaultInstance()) return this;
            if (other.hasMemberId()) {
                setMemberId(other.getMemberId());
            }
            if (other.hasGroupId()) {
                setGroupId(other.getGroupId());
            }
            if (other.hasName()) {
                bitField0_ |= 0x00000004;
                name_ = other.name_;
            }
            if (other.hasReason()) {
                bitField0_ |= 0x00000008;
                reason_ = other.reason_;
            }
            if (other.hasAttachData()) {
                setAttachData(other.getAttachData());
            }
            // Concatenates rather than replaces, so unknown bytes from repeated merges add up in
            // merge order.
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        /**
         * Uses parsePartialFrom, so missing required fields are not reported here. If parsing
         * fails, the finally block merges the partly read message before the exception propagates,
         * which leaves the builder holding every field read before the error.
         */
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            MemberInfo parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (MemberInfo) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
    }
    /**
     * Gives a new builder holding the prototype's set fields and unknown bytes; the prototype
     * itself is not changed.
     */
    public static Builder newBuilderFrom(MemberInfo prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    private Object reason_;

    /**
     * Uses the same lazy UTF-8 encode-and-store as getNameBytes, this time on reason_.
     */
    public ByteString
    getReasonBytes() {
        Object ref = reason_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            reason_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private ByteString attachData_;

    private int memberId_;
    private int groupId_;

    public int getMemberId() {
        return memberId_;
    }
    public int getGroupId() {
        return groupId_;
    }
    public ByteString getAttachData() {
        return attachData_;
    }

    /**
     * Each parse builds a new message through the stream constructor, and the constructor does not
     * check the required fields.
     */
    public static Parser<MemberInfo>
            PARSER = new AbstractParser<MemberInfo>() {
        @Override
        public MemberInfo parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new MemberInfo(input, extensionRegistry);
        }
    };

    private static final long serialVersionUID = 0L;

    /**
     * Runs initFields first, then reads tags until the input ends. If a field number appears more
     * than once, the last value read wins because each case simply assigns.
     */
    private MemberInfo(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        ByteString.Output unknownFields =
                ByteString.newOutput();
        CodedOutputStream unknownFieldsCodedOutput =
                CodedOutputStream.newInstance(
                        unknownFields);
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left by three, ORed with the wire type.
                // readTag returns 0 at the end of the input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Tags not handled below are copied as raw bytes into the unknown-field
                        // buffer. A false return means an end-group tag, which stops the loop.
                        if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with varint wire type (1 << 3 | 0); tag 16 is field 2.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        memberId_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        groupId_ = input.readInt32();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited (3 << 3 | 2). The bytes are stored as
                    // they are, and getNameBytes later returns them unchanged.
                    case 26: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000004;
                        name_ = bs;
                        break;
                    }
                    case 34: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000008;
                        reason_ = bs;
                        break;
                    }
                    // Tag 162 is field 20, length-delimited (20 << 3 | 2).
                    case 162: {
                        bitField0_ |= 0x00000010;
                        attachData_ = input.readBytes();
                        break;
                    }

                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so Builder.mergeFrom can recover the fields read
            // before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rethrown as InvalidProtocolBufferException carrying the same
            // partial message.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
            } finally {
                // The inner finally assigns the final unknownFields on every path, including when
                // flush throws.
                this.unknownFields = unknownFields.toByteString();
            }
            makeExtensionsImmutable();
        }
    }
    static {
        // initFields gives the shared instance default values. Its bitField0_ stays 0, so every
        // has-method on it returns false.
        defaultInstance = new MemberInfo(true);
        defaultInstance.initFields();
    }
}
