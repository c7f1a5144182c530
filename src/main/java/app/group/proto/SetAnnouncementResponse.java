/*
 * Holds a read-only protobuf-lite message with five required fields (creator id, group id, creator
 * name, update time, result code), a repeated integer member list, and optional group name,
 * announcement text and attached bytes. Wire data comes in through PARSER, which runs the stream
 * constructor. The resulting message answers getters, memoizes its size and its required-field
 * check, and writes itself back with writeTo. Changes go through the nested Builder: newBuilder or
 * toBuilder copies values in with mergeFromGroupInfo, setters adjust them, and buildPartial or
 * build produces a new message. String fields are held as either String or ByteString, and their
 * getters convert them lazily in either direction.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SetAnnouncementResponse extends GeneratedMessageLite implements ConsultListOrBuilder {
    @Override
    public SetAnnouncementResponse getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    /**
     * Each parse builds a fresh message through the stream constructor; parseFrom,
     * getParserForType and Builder.mergeFrom all go through this instance.
     */
    public static Parser<SetAnnouncementResponse> PARSER             = new AbstractParser<SetAnnouncementResponse>() {
                                                        @Override
                                                        public SetAnnouncementResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                                                            return new SetAnnouncementResponse(input, extensionRegistry);
                                                        }
                                                    };
    private static final long             serialVersionUID = 0L;

    /**
     * Shared empty message built without reading input; the static block fills its fields with
     * initFields, and mergeFromGroupInfo returns early when handed this exact instance.
     */
    private static final SetAnnouncementResponse defaultInstance = new SetAnnouncementResponse(true);

    static {
        defaultInstance.initFields();
    }

    public static SetAnnouncementResponse getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Used by Builder.buildPartial, which then assigns every field and the presence bits directly;
     * only the unknown fields come from the builder here.
     */
    private SetAnnouncementResponse(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * The flag is ignored; this constructor builds the default instance without running
     * initFields, and the static block calls initFields afterwards.
     */
    private SetAnnouncementResponse(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Reads tagged fields until end of input (tag 0) or an end-group tag. Each tag is the field
     * number shifted left three bits plus the wire type: for example, 162 is field 20 (20 × 8 =
     * 160) with wire type 2, a length-delimited value, and 50 is field 6 in its packed form.
     */
    private SetAnnouncementResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Start from defaults so that fields missing from the input read as 0, an empty string or
        // an empty list.
        this.initFields();
        // Unrecognized fields are copied into this buffer so that they survive re-serialization.
        ByteString.Output unknownFields = ByteString.newOutput();
        CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFields);
        boolean done = false;
        // Tracks only whether memberList_ has been replaced by a private ArrayList. It is separate
        // from bitField0_, whose bit 32 means group name, and it prevents adding to the shared
        // empty list that initFields installed.
        int mutable_bitField0_ = 0;

        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    done = true;
                    break;
                // Scalar and string fields overwrite on repeat, so if a field appears twice the
                // last value wins; reading also sets the field's presence bit.
                case 8:
                    this.bitField0_ |= 1;
                    this.creatorId_ = input.readInt32();
                    break;
                case 16:
                    this.bitField0_ |= 2;
                    this.groupId_ = input.readInt32();
                    break;
                case 26:
                    ByteString creatorNameBytes = input.readBytes();
                    this.bitField0_ |= 4;
                    this.creatorName_ = creatorNameBytes;
                    break;
                case 32:
                    this.bitField0_ |= 8;
                    this.updateTime_ = input.readInt32();
                    break;
                case 40:
                    this.bitField0_ |= 16;
                    this.resultCode_ = input.readInt32();
                    break;
                // Field 6 read unpacked: one varint per tag, appended in arrival order.
                case 48:
                    if((mutable_bitField0_ & 32) != 32) {
                        this.memberList_ = new ArrayList();
                        mutable_bitField0_ |= 32;
                    }

                    this.memberList_.add(Integer.valueOf(input.readInt32()));
                    break;
                case 50:
                    // packed member list
                    int limit = input.pushLimit(input.readRawVarint32());
                    // A zero-length packed block allocates nothing and leaves the list as it was;
                    // packed and unpacked entries can mix and append to the same list.
                    if((mutable_bitField0_ & 32) != 32 && input.getBytesUntilLimit() > 0) {
                        this.memberList_ = new ArrayList();
                        mutable_bitField0_ |= 32;
                    }

                    while(input.getBytesUntilLimit() > 0) {
                        this.memberList_.add(Integer.valueOf(input.readInt32()));
                    }

                    input.popLimit(limit);
                    break;
                case 58:
                    ByteString groupNameBytes = input.readBytes();
                    this.bitField0_ |= 32;
                    this.groupName_ = groupNameBytes;
                    break;
                case 66:
                    ByteString announceBytes = input.readBytes();
                    this.bitField0_ |= 64;
                    this.announce_ = announceBytes;
                    break;
                case 162:
                    this.bitField0_ |= 128;
                    this.attachData_ = input.readBytes();
                    break;
                // parseUnknownField saves the field into the unknown-field buffer and returns
                // false only for an end-group tag, which ends this message.
                default:
                    if(!this.parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            }
        } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
            throw invalidProtocolBufferException.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            if((mutable_bitField0_ & 32) == 32) {
                this.memberList_ = Collections.unmodifiableList(this.memberList_);
            }

            try {
                // Flushing pushes any buffered unknown-field bytes into the ByteString output
                // before that output is captured.
                unknownFieldsCodedOutput.flush();
            } catch (IOException ignored) {
                ;
            } finally {
                this.unknownFields = unknownFields.toByteString();
            }

            this.makeExtensionsImmutable();
        }

    }

    public int getCreatorId() {
        return creatorId_;
    }

    /**
     * Decodes the stored bytes on the first call. The String replaces the bytes only when they are
     * valid UTF-8, so invalid input keeps its original bytes for serialization, and each call
     * returns a freshly decoded copy with replacement characters.
     */
    public String getCreatorName() {
        Object ref = this.creatorName_;
        if(ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if(bs.isValidUtf8()) {
                // cache the decoded string
                this.creatorName_ = s;
            }
            return s;
        }
    }

    /**
     * Encodes a stored String once and keeps the bytes. getSerializedSize and writeTo both call
     * this, so the conversion is not repeated; a later getCreatorName decodes the bytes again.
     */
    public ByteString getCreatorNameBytes() {
        Object ref = this.creatorName_;
        if(ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.creatorName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public int getGroupId() {
        return groupId_;
    }

    /**
     * Same lazy String/ByteString caching as getCreatorName, applied to groupName_.
     */
    public String getGroupName() {
        Object ref = this.groupName_;
        if(ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if(bs.isValidUtf8()) {
                // cache the decoded string
                this.groupName_ = s;
            }
            return s;
        }
    }

    /**
     * Same one-time encoding as getCreatorNameBytes, applied to groupName_.
     */
    public ByteString getGroupNameBytes() {
        Object ref = this.groupName_;
        if(ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.groupName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Returns the message's own list; parsing and buildPartial both hand the message an
     * unmodifiable list.
     */
    public List<Integer> getMemberList() {
        return memberList_;
    }

    public int getResultCode() {
        return resultCode_;
    }

    public int getUpdateTime() {
        return updateTime_;
    }

    /**
     * Same lazy String/ByteString caching as getCreatorName, applied to announce_.
     */
    public String getAnnounce() {
        Object ref = this.announce_;
        if(ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if(bs.isValidUtf8()) {
                // cache the decoded string
                this.announce_ = s;
            }
            return s;
        }
    }

    /**
     * Same one-time encoding as getCreatorNameBytes, applied to announce_.
     */
    public ByteString getAnnounceBytes() {
        Object ref = this.announce_;
        if(ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.announce_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public ByteString getAttachData() {
        return attachData_;
    }

    /**
     * A field reports present only if parsing set its bit or buildPartial copied it. A present
     * field may still hold its default value, for example a creator id of 0 that was sent
     * explicitly.
     */
    public boolean hasAnnounce() {
        return (bitField0_ & 0x00000040) == 0x00000040;
    }

    public boolean hasAttachData() {
        return (bitField0_ & 0x00000080) == 0x00000080;
    }

    public boolean hasCreatorId() {
        return (bitField0_ & 0x00000001) == 0x00000001;
    }

    public boolean hasCreatorName() {
        return (bitField0_ & 0x00000004) == 0x00000004;
    }

    public boolean hasGroupId() {
        return (bitField0_ & 0x00000002) == 0x00000002;
    }

    public boolean hasGroupName() {
        return (bitField0_ & 0x00000020) == 0x00000020;
    }

    public boolean hasResultCode() {
        return (bitField0_ & 0x00000010) == 0x00000010;
    }

    public boolean hasUpdateTime() {
        return (bitField0_ & 0x00000008) == 0x00000008;
    }

    /**
     * AbstractParser.parseFrom also checks the required fields and throws if any of the five is
     * missing, unlike parsePartialFrom.
     */
    public static SetAnnouncementResponse parseFrom(CodedInputStream input) throws IOException {
        return (SetAnnouncementResponse) PARSER.parseFrom(input);
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static SetAnnouncementResponse.Builder newBuilder() {
        return Builder.create();
    }

    public SetAnnouncementResponse.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies every present field of prototype into a fresh builder; the prototype's member list is
     * shared, not copied, until the builder changes it.
     */
    public static SetAnnouncementResponse.Builder builderFrom(SetAnnouncementResponse prototype) {
        return newBuilder().mergeFromGroupInfo(prototype);
    }

    public SetAnnouncementResponse.Builder toBuilder() {
        return builderFrom(this);
    }

    public Parser<SetAnnouncementResponse> getParserForType() {
        return PARSER;
    }

    /**
     * -1 means not yet computed; getSerializedSize fills it on the first call and returns it
     * afterwards.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Sums tag size plus value size for each present field, the member list and the raw unknown
     * fields. For example, creator id 5 adds 2 bytes (tag 8 and value 5), while a negative int32
     * value takes 10 value bytes.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if(size != -1) {
            return size;
        } else {
            size = 0;
            if((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeInt32Size(1, this.creatorId_);
            }

            if((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, this.groupId_);
            }

            if((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, this.getCreatorNameBytes());
            }

            if((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeInt32Size(4, this.updateTime_);
            }

            if((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeInt32Size(5, this.resultCode_);
            }

            // Member entries are sized unpacked to match writeTo: one single-byte tag (48) each
            // plus the varint. Members [5, 300] give dataSize 1 + 2 = 3 plus 2 tag bytes, 5 bytes
            // in all.
            int dataSize = 0;

            int i;
            for(i = 0; i < this.memberList_.size(); ++i) {
                dataSize += CodedOutputStream.computeInt32SizeNoTag(((Integer) this.memberList_.get(i)).intValue());
            }

            size += dataSize;
            size += 1 * this.getMemberList().size();
            if((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeBytesSize(7, this.getGroupNameBytes());
            }

            if((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeBytesSize(8, this.getAnnounceBytes());
            }

            if((this.bitField0_ & 128) == 128) {
                // The tag of field 20, 162, needs two varint bytes; computeBytesSize counts them
                // along with the length prefix.
                size += CodedOutputStream.computeBytesSize(20, this.attachData_);
            }

            size += this.unknownFields.size();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    /**
     * getSerializedSize is called first so that sizes are memoized and string fields are turned
     * into bytes before writing. Fields go out in field-number order, each only when its bit is
     * set, with unknown fields last.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if((this.bitField0_ & 1) == 1) {
            output.writeInt32(1, this.creatorId_);
        }

        if((this.bitField0_ & 2) == 2) {
            output.writeInt32(2, this.groupId_);
        }

        if((this.bitField0_ & 4) == 4) {
            output.writeBytes(3, this.getCreatorNameBytes());
        }

        if((this.bitField0_ & 8) == 8) {
            output.writeInt32(4, this.updateTime_);
        }

        if((this.bitField0_ & 16) == 16) {
            output.writeInt32(5, this.resultCode_);
        }

        // Members are written with one tag each (field 6, unpacked), even if they arrived packed.
        for(int i = 0; i < this.memberList_.size(); ++i) {
            output.writeInt32(6, ((Integer) this.memberList_.get(i)).intValue());
        }

        if((this.bitField0_ & 32) == 32) {
            output.writeBytes(7, this.getGroupNameBytes());
        }

        if((this.bitField0_ & 64) == 64) {
            output.writeBytes(8, this.getAnnounceBytes());
        }

        if((this.bitField0_ & 128) == 128) {
            output.writeBytes(20, this.attachData_);
        }

        output.writeRawBytes(this.unknownFields);
    }

    /**
     * 1 means all required fields are present, 0 means at least one is missing, and -1 means not
     * yet checked.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Requires creator id, group id, creator name, update time and result code; the member list,
     * group name, announce and attach data are optional. The check runs in that order and stores
     * its verdict on the first call.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if(isInitialized == 1) {
            return true;
        } else if(isInitialized == 0) {
            return false;
        } else if(!this.hasCreatorId()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if(!this.hasGroupId()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if(!this.hasCreatorName()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if(!this.hasUpdateTime()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if(!this.hasResultCode()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Mutable counterpart of SetAnnouncementResponse. Its bits differ from the message's: 0x20 marks a member
     * list this builder owns and may change, and group name, announce and attach data sit one bit
     * higher (0x40, 0x80, 0x100).
     */
    public static final class Builder extends GeneratedMessageLite.Builder
            implements ConsultListOrBuilder {
        /**
         * Builds a snapshot and checks it. buildPartial also freezes the member list, so the next
         * member change makes a copy.
         */
        @Override
        public final boolean isInitialized() {
            return buildPartial().isInitialized();
        }

        /**
         * Accepts only SetAnnouncementResponse; any other message type fails the cast.
         */
        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            return mergeFromGroupInfo((SetAnnouncementResponse) other);
        }

        @Override
        public SetAnnouncementResponse getDefaultInstanceForType() {
            return SetAnnouncementResponse.getDefaultInstance();
        }


        private static SetAnnouncementResponse.Builder create() {
            return new SetAnnouncementResponse.Builder();
        }

        /**
         * For these five scalar fields the builder's presence bits equal the message's bits.
         */
        public SetAnnouncementResponse.Builder setResultCode(int value) {
            bitField0 |= 0x00000010;
            resultCode = value;
            return this;
        }

        public SetAnnouncementResponse.Builder setUpdateTime(int value) {
            bitField0 |= 0x00000008;
            updateTime = value;
            return this;
        }

        /**
         * Copies every field value, present or not, and remaps presence: builder bits 0x40, 0x80
         * and 0x100 become message bits 0x20, 0x40 and 0x80. So builder bits 0x1C0 give message
         * bits 0xE0, while bits 0x01 to 0x10 pass through unchanged.
         */
        @Override
        public SetAnnouncementResponse buildPartial() {
            SetAnnouncementResponse result = new SetAnnouncementResponse(this);
            int from_bitField0_ = bitField0;
            int to_bitField0_ = 0;
            if((from_bitField0_ & 0x00000001) == 0x00000001) {
                to_bitField0_ |= 0x00000001;
            }
            result.creatorId_ = creatorId;
            if((from_bitField0_ & 0x00000002) == 0x00000002) {
                to_bitField0_ |= 0x00000002;
            }
            result.groupId_ = groupId;
            if((from_bitField0_ & 0x00000004) == 0x00000004) {
                to_bitField0_ |= 0x00000004;
            }
            result.creatorName_ = creatorName;
            if((from_bitField0_ & 0x00000008) == 0x00000008) {
                to_bitField0_ |= 0x00000008;
            }
            result.updateTime_ = updateTime;
            if((from_bitField0_ & 0x00000010) == 0x00000010) {
                to_bitField0_ |= 0x00000010;
            }
            result.resultCode_ = resultCode;
            // Freezes the owned list and drops ownership, so the builder and the message share one
            // unmodifiable list; a later builder change copies it first through
            // ensureMemberListIsMutable.
            if((bitField0 & 0x00000020) == 0x00000020) {
                memberList = Collections.unmodifiableList(memberList);
                bitField0 = (bitField0 & ~0x00000020);
            }
            result.memberList_ = memberList;
            if((from_bitField0_ & 0x00000040) == 0x00000040) {
                to_bitField0_ |= 0x00000020;
            }
            result.groupName_ = groupName;
            if((from_bitField0_ & 0x00000080) == 0x00000080) {
                to_bitField0_ |= 0x00000040;
            }
            result.announce_ = announce;
            if((from_bitField0_ & 0x00000100) == 0x00000100) {
                to_bitField0_ |= 0x00000080;
            }
            result.attachData_ = attachData;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        public SetAnnouncementResponse.Builder setGroupId(int value) {
            bitField0 |= 0x00000002;
            groupId = value;
            return this;
        }

        /**
         * Throws an UninitializedMessageException when any of the five required fields was never
         * set; buildPartial skips this check.
         */
        public SetAnnouncementResponse build() {
            SetAnnouncementResponse result = buildPartial();
            if(!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies through a built snapshot, so the clone and this builder share the frozen member
         * list.
         */
        public SetAnnouncementResponse.Builder clone() {
            return create().mergeFromGroupInfo(buildPartial());
        }

        /**
         * Copies the current list, once, into an ArrayList the builder owns before any change. The
         * copy is needed because the list may be the shared empty list or one shared with a
         * message.
         */
        private void ensureMemberListIsMutable() {
            if((bitField0 & 0x00000020) != 0x00000020) {
                memberList = new ArrayList<Integer>(memberList);
                bitField0 |= 0x00000020;
            }
        }

        /**
         * Present fields of other overwrite this builder's fields. String fields are copied in
         * whatever form other holds, String or ByteString, without conversion. Absent fields and
         * an empty member list leave the builder unchanged, and unknown fields are appended.
         */
        public SetAnnouncementResponse.Builder mergeFromGroupInfo(SetAnnouncementResponse other) {
            if(other == SetAnnouncementResponse.getDefaultInstance()) return this;
            if(other.hasCreatorId()) {
                setCreatorId(other.getCreatorId());
            }
            if(other.hasGroupId()) {
                setGroupId(other.getGroupId());
            }
            if(other.hasCreatorName()) {
                bitField0 |= 0x00000004;
                creatorName = other.creatorName_;

            }
            if(other.hasUpdateTime()) {
                setUpdateTime(other.getUpdateTime());
            }
            if(other.hasResultCode()) {
                setResultCode(other.getResultCode());
            }
            // An empty builder list takes other's list by reference and gives up ownership;
            // otherwise other's members are appended, so [1] merged with [2, 3] gives [1, 2, 3].
            if(!other.memberList_.isEmpty()) {
                if(memberList.isEmpty()) {
                    memberList = other.memberList_;
                    bitField0 = (bitField0 & ~0x00000020);
                } else {
                    ensureMemberListIsMutable();
                    memberList.addAll(other.memberList_);
                }

            }
            if(other.hasGroupName()) {
                bitField0 |= 0x00000040;
                groupName = other.groupName_;

            }
            if(other.hasAnnounce()) {
                bitField0 |= 0x00000080;
                announce = other.announce_;

            }
            if(other.hasAttachData()) {
                setAttachData(other.getAttachData());
            }
            this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
            return this;
        }

        /**
         * Rejects null with a NullPointerException; the presence bit is 0x100 in the builder.
         */
        public SetAnnouncementResponse.Builder setAttachData(ByteString value) {
            if(value == null) {
                throw new NullPointerException();
            } else {
                bitField0 |= 0x00000100;
                attachData = value;

                return this;
            }
        }

        /**
         * Parses a whole message and merges it. On a parse error, the partial message attached to
         * the exception is merged before the exception is rethrown.
         */
        @Override
        public SetAnnouncementResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            SetAnnouncementResponse parsedMessage = null;

            try {
                parsedMessage = (SetAnnouncementResponse) PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (SetAnnouncementResponse) e.getUnfinishedMessage();
                throw e;
            } finally {
                if(parsedMessage != null) {
                    this.mergeFromGroupInfo(parsedMessage);
                }

            }

            return this;
        }

        public SetAnnouncementResponse.Builder setCreatorId(int value) {
            bitField0 |= 0x00000001;
            creatorId = value;
            return this;
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * These defaults match initFields, so an untouched builder builds a message whose values
         * equal the default instance's values, with no presence bits set.
         */
        private Builder() {
            creatorName = "";
            memberList = Collections.emptyList();
            groupName = "";
            announce = "";
            attachData = ByteString.EMPTY;
            maybeForceBuilderInitialization();
        }

        private int bitField0;
        private int creatorId;
        private int groupId;
        private Object creatorName;
        private int updateTime;
        private int resultCode;
        private List<Integer> memberList;
        private Object groupName;
        private Object announce;
        private ByteString attachData;
    }

    /**
     * Sets every field to its protobuf default; both the default instance and the stream
     * constructor call this before anything else fills the fields.
     */
    private void initFields() {
        creatorId_ = 0;
        groupId_ = 0;
        creatorName_ = "";
        updateTime_ = 0;
        resultCode_ = 0;
        memberList_ = Collections.emptyList();
        groupName_ = "";
        announce_ = "";
        attachData_ = ByteString.EMPTY;
    }

    /**
     * Presence bits: 0x01 creator id, 0x02 group id, 0x04 creator name, 0x08 update time, 0x10
     * result code, 0x20 group name, 0x40 announce, 0x80 attach data. The member list has no bit
     * and is simply empty when absent.
     */
    private int bitField0_;
    private int creatorId_;
    private int groupId_;
    /**
     * Holds either a String or its UTF-8 ByteString, swapped by the getters; groupName_ and
     * announce_ work the same way.
     */
    private Object creatorName_;
    private int updateTime_;
    private int resultCode_;
    private List<Integer> memberList_;
    private Object groupName_;
    private Object announce_;
    private ByteString attachData_;
    /**
     * Raw bytes of fields this class does not recognize, kept in arrival order and written back
     * after the known fields.
     */
    private final ByteString unknownFields;
}
