/*
 * Holds one chat message as an immutable protocol buffer lite message: sender and session ids,
 * message id, creation time, type, payload bytes, a result code, a list of member ids, and
 * optional names, degree and extra bytes. The stream constructor, reached through PARSER, reads
 * tagged values into the fields and records each one seen in bitField0_. getSerializedSize and
 * writeTo emit only those recorded fields, then the member list and any unknown bytes kept from
 * parsing. Builder gathers values under its own presence bits, which buildPartial shifts into the
 * message layout; build also rejects a result lacking any of the seven fields isInitialized
 * requires. String fields hold either a String or a ByteString and convert lazily when read.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChatMessage4 extends com.google.protobuf.GeneratedMessageLite implements ConsultStatusOrBuilder2 {
    @Override
    public ChatMessage4 getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    /**
     * All parsing, including parseFrom and Builder.mergeFromStream, goes through this parser,
     * which builds a new instance straight from the stream. parsePartialFrom does no
     * required-field check, so its result may fail isInitialized.
     */
    public static com.google.protobuf.Parser<ChatMessage4> PARSER = new com.google.protobuf.AbstractParser<ChatMessage4>() {
        @Override
        public ChatMessage4 parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return new ChatMessage4(input, extensionRegistry);
        }
    };
    /**
     * Shared instance with every field at its default and no presence bits; mergeChatMessage
     * compares against it by identity to skip merging entirely.
     */
    private static final ChatMessage4 DEFAULT_INSTANCE;
    private static final long serialVersionUID = 0L;

    static {
        (DEFAULT_INSTANCE = new ChatMessage4(true)).initFields();
    }

    /**
     * Raw bytes of tags the parser did not match, copied out during parsing and written back
     * unchanged at the end of writeTo, so they survive a round trip.
     */
    private final com.google.protobuf.ByteString unknownFields;
    /**
     * Message presence bits: 0x1 fromUserId through 0x40 resultCode, then 0x80 uniqueKey up to
     * 0x10000 attachData. memberList_ has no bit; its presence is its size. The Builder uses a
     * different layout.
     */
    private int bitField0_;
    private int fromUserId_;
    private int toSessionId_;
    private int msgId_;
    private int createTime_;
    private int msgType_;
    private com.google.protobuf.ByteString msgData_;
    private int resultCode_;
    /**
     * Unmodifiable once parsing or building finishes; parsed values arrive either one per tag 8 or
     * packed under tag 66.
     */
    private List<Integer> memberList_;
    private com.google.protobuf.ByteString uniqueKey_;
    /**
     * Holds a String or a ByteString; the getter pair converts and caches on demand.
     * toSessionName_, fromUserRealName_ and fromUserPortrait_ work the same way.
     */
    private Object fromUserName_;
    private Object toSessionName_;
    private int appFromUserId_;
    private int senderIdentity_;
    private int singleChatType_;
    private Object fromUserRealName_;
    private int fromUserMemberDegree_;
    private Object fromUserPortrait_;
    private com.google.protobuf.ByteString attachData_;
    /**
     * -1 not yet checked, 0 missing a required field, 1 complete; set by isInitialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; getSerializedSize fills it in once.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Used only for DEFAULT_INSTANCE; fields stay unset until initFields runs in the static block.
     */
    private ChatMessage4(boolean noInit) {
        this.unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * Only unknown fields come from the builder here; buildPartial then assigns every value and
     * bitField0_ directly.
     */
    private ChatMessage4(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Reads tag and value pairs until tag 0 marks the end of input or parseUnknownField returns
     * false. A tag is the field number shifted left three bits, ORed with the wire type: 50 = (6
     * << 3) | 2 is field 6, length-delimited, and 162 = (20 << 3) | 2 is field 20.
     */
    private ChatMessage4(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // Defaults go in first, so fields missing from the stream read as zero, empty bytes or
        // empty strings.
        this.initFields();
        // Local bit 0x80 means memberList_ has been swapped for a fresh ArrayList during this
        // parse. It is separate from bitField0_'s 0x80, which is uniqueKey.
        int mutable_bitField0_ = 0;
        // Unmatched tags are copied into this buffer and become unknownFields in the finally
        // block.
        com.google.protobuf.ByteString.Output unknownFieldsCodedBuilder = com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream unknownFieldsCodedOutput = com.google.protobuf.CodedOutputStream.newInstance(unknownFieldsCodedBuilder);
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                int length;
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    default: {
                        // Unmatched tags are copied into the unknown-field buffer. A false return
                        // ends the loop, as tag 0 does.
                        if (!this.parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                            done = true;
                            break;
                        }
                        break;
                    }
                    // Tag 8 is field 1 as a varint; the other int32 cases follow the same pattern
                    // with their own field numbers.
                    case 8: {
                        this.bitField0_ |= 0x1;
                        this.fromUserId_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.bitField0_ |= 0x2;
                        this.toSessionId_ = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.bitField0_ |= 0x4;
                        this.msgId_ = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.bitField0_ |= 0x8;
                        this.createTime_ = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.bitField0_ |= 0x10;
                        this.msgType_ = input.readInt32();
                        break;
                    }
                    case 50: {
                        this.bitField0_ |= 0x20;
                        this.msgData_ = input.readBytes();
                        break;
                    }
                    case 56: {
                        this.bitField0_ |= 0x40;
                        this.resultCode_ = input.readInt32();
                        break;
                    }
                    // Unpacked member id, one tag per element; the first one replaces the shared
                    // empty list with an ArrayList.
                    case 64: {
                        if ((mutable_bitField0_ & 0x80) != 0x80) {
                            this.memberList_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x80;
                        }
                        this.memberList_.add(input.readInt32());
                        break;
                    }
                    case 66: {
                        // packed encoding of the member list
                        length = input.pushLimit(input.readRawVarint32());
                        // A zero-length packed block leaves the list untouched. Example: bytes 66
                        // 03 01 02 05 give limit 3 and add 1, 2 and 5.
                        if ((mutable_bitField0_ & 0x80) != 0x80 && input.getBytesUntilLimit() > 0) {
                            this.memberList_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x80;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            this.memberList_.add(input.readInt32());
                        }
                        // Restores the outer limit so parsing resumes after the packed block.
                        input.popLimit(length);
                        break;
                    }
                    // Field 9 uses message bit 0x80; each later field's bit is one position lower
                    // than its place in field order would give, because the member list takes no
                    // bit.
                    case 74: {
                        this.bitField0_ |= 0x80;
                        this.uniqueKey_ = input.readBytes();
                        break;
                    }
                    case 82: {
                        // String fields keep the raw bytes; UTF-8 decoding waits until a getter
                        // asks for it.
                        final com.google.protobuf.ByteString bs = input.readBytes();
                        this.bitField0_ |= 0x100;
                        this.fromUserName_ = bs;
                        break;
                    }
                    case 90: {
                        final com.google.protobuf.ByteString bs = input.readBytes();
                        this.bitField0_ |= 0x200;
                        this.toSessionName_ = bs;
                        break;
                    }
                    case 96: {
                        this.bitField0_ |= 0x400;
                        this.appFromUserId_ = input.readInt32();
                        break;
                    }
                    case 104: {
                        this.bitField0_ |= 0x800;
                        this.senderIdentity_ = input.readInt32();
                        break;
                    }
                    case 112: {
                        this.bitField0_ |= 0x1000;
                        this.singleChatType_ = input.readInt32();
                        break;
                    }
                    case 122: {
                        final com.google.protobuf.ByteString bs = input.readBytes();
                        this.bitField0_ |= 0x2000;
                        this.fromUserRealName_ = bs;
                        break;
                    }
                    // Field 16 needs a two-byte tag: 128 = 16 << 3 with wire type 0.
                    case 128: {
                        this.bitField0_ |= 0x4000;
                        this.fromUserMemberDegree_ = input.readInt32();
                        break;
                    }
                    case 138: {
                        final com.google.protobuf.ByteString bs = input.readBytes();
                        this.bitField0_ |= 0x8000;
                        this.fromUserPortrait_ = bs;
                        break;
                    }
                    case 162: {
                        this.bitField0_ |= 0x10000;
                        this.attachData_ = input.readBytes();
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers such as mergeFromStream can still use
            // what was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Any other I/O failure is wrapped the same way, with the partial message attached.
            throw new com.google.protobuf.InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so a list built during this parse is frozen before
            // the message leaves the constructor.
            if ((mutable_bitField0_ & 0x80) == 0x80) {
                this.memberList_ = Collections.unmodifiableList(this.memberList_);
            }
            try {
                // A flush failure is ignored; whatever reached the buffer becomes unknownFields.
                unknownFieldsCodedOutput.flush();
            } catch (IOException ex) {
            } finally {
                this.unknownFields = unknownFieldsCodedBuilder.toByteString();
                this.makeExtensionsImmutable();
            }
        }
    }

    public static ChatMessage4 getDefaultInstance() {
        return ChatMessage4.DEFAULT_INSTANCE;
    }

    /**
     * Proto defaults; the four string fields start as empty String objects, not ByteStrings.
     */
    private void initFields() {
        this.fromUserId_ = 0;
        this.toSessionId_ = 0;
        this.msgId_ = 0;
        this.createTime_ = 0;
        this.msgType_ = 0;
        this.msgData_ = com.google.protobuf.ByteString.EMPTY;
        this.resultCode_ = 0;
        this.memberList_ = Collections.emptyList();
        this.uniqueKey_ = com.google.protobuf.ByteString.EMPTY;
        this.fromUserName_ = "";
        this.toSessionName_ = "";
        this.appFromUserId_ = 0;
        this.senderIdentity_ = 0;
        this.singleChatType_ = 0;
        this.fromUserRealName_ = "";
        this.fromUserMemberDegree_ = 0;
        this.fromUserPortrait_ = "";
        this.attachData_ = com.google.protobuf.ByteString.EMPTY;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    /**
     * Goes through AbstractParser.parseFrom, which, unlike the raw parsePartialFrom, rejects a
     * result that fails isInitialized.
     */
    public static ChatMessage4 parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return ChatMessage4.PARSER.parseFrom(input);
    }

    @Override
    public com.google.protobuf.Parser<ChatMessage4> getParserForType() {
        return ChatMessage4.PARSER;
    }

    @Override
    public int getSerializedSize() {
        // Adds tag plus value bytes for each present field, then the member list and unknown
        // bytes, and caches the total. Example: fromUserId 150 alone gives 1 tag byte + 2 varint
        // bytes = 3.
        final int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField0_ & 0x1) == 0x1) {
            size2 += com.google.protobuf.CodedOutputStream.computeInt32Size(1, this.fromUserId_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            size2 += com.google.protobuf.CodedOutputStream.computeInt32Size(2, this.toSessionId_);
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            size2 += com.google.protobuf.CodedOutputStream.computeInt32Size(3, this.msgId_);
        }
        if ((this.bitField0_ & 0x8) == 0x8) {
            size2 += com.google.protobuf.CodedOutputStream.computeInt32Size(4, this.createTime_);
        }
        if ((this.bitField0_ & 0x10) == 0x10) {
            size2 += com.google.protobuf.CodedOutputStream.computeInt32Size(5, this.msgType_);
        }
        if ((this.bitField0_ & 0x20) == 0x20) {
            size2 += com.google.protobuf.CodedOutputStream.computeBytesSize(6, this.msgData_);
        }
        if ((this.bitField0_ & 0x40) == 0x40) {
            size2 += com.google.protobuf.CodedOutputStream.computeInt32Size(7, this.resultCode_);
        }
        // Members count only when the list is non-empty: element varints are summed here and tags
        // are added below. Example: members 1 and 300 give 1 + 2 = 3 data bytes plus 2 tag bytes =
        // 5. A negative int32 takes 10 varint bytes.
        int dataSize = 0;
        for (int i = 0; i < this.memberList_.size(); ++i) {
            dataSize += com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(this.memberList_.get(i));
        }
        // one tag byte per list element
        size2 = size2 + dataSize + this.getMemberList().size() * 1;
        if ((this.bitField0_ & 0x80) == 0x80) {
            size2 += com.google.protobuf.CodedOutputStream.computeBytesSize(9, this.uniqueKey_);
        }
        if ((this.bitField0_ & 0x100) == 0x100) {
            size2 += com.google.protobuf.CodedOutputStream.computeBytesSize(10, this.getFromUserNameBytes());
        }
        if ((this.bitField0_ & 0x200) == 0x200) {
            size2 += com.google.protobuf.CodedOutputStream.computeBytesSize(11, this.getToSessionNameBytes());
        }
        if ((this.bitField0_ & 0x400) == 0x400) {
            size2 += com.google.protobuf.CodedOutputStream.computeInt32Size(12, this.appFromUserId_);
        }
        if ((this.bitField0_ & 0x800) == 0x800) {
            size2 += com.google.protobuf.CodedOutputStream.computeInt32Size(13, this.senderIdentity_);
        }
        if ((this.bitField0_ & 0x1000) == 0x1000) {
            size2 += com.google.protobuf.CodedOutputStream.computeInt32Size(14, this.singleChatType_);
        }
        if ((this.bitField0_ & 0x2000) == 0x2000) {
            size2 += com.google.protobuf.CodedOutputStream.computeBytesSize(15, this.getFromUserRealNameBytes());
        }
        if ((this.bitField0_ & 0x4000) == 0x4000) {
            size2 += com.google.protobuf.CodedOutputStream.computeInt32Size(16, this.fromUserMemberDegree_);
        }
        if ((this.bitField0_ & 0x8000) == 0x8000) {
            size2 += com.google.protobuf.CodedOutputStream.computeBytesSize(17, this.getFromUserPortraitBytes());
        }
        if ((this.bitField0_ & 0x10000) == 0x10000) {
            size2 += com.google.protobuf.CodedOutputStream.computeBytesSize(20, this.attachData_);
        }
        // Unknown bytes add their raw length, since writeTo copies them verbatim.
        return this.memoizedSerializedSize = size2 + this.unknownFields.size();
    }

    @Override
    public final boolean isInitialized() {
        // The first seven fields, fromUserId through resultCode, are required; the list and the
        // later fields are optional. Whichever result is found is cached.
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // Checks stop at the first missing field and cache 0, so later calls return at once.
        if (!this.hasFromUserId()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasToSessionId()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasMsgId()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasCreateTime()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasMsgType()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasMsgData()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasResultCode()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Java serialization is handed to the lite base class's replacement object.
        return super.writeReplace();
    }

    /**
     * Each has method tests one message presence bit, using the message layout rather than the
     * Builder's.
     */
    public boolean hasAttachData() {
        return (this.bitField0_ & 0x10000) == 0x10000;
    }

    public boolean hasAppFromUserId() {
        return (this.bitField0_ & 0x400) == 0x400;
    }

    public boolean hasCreateTime() {
        return (this.bitField0_ & 0x8) == 0x8;
    }

    public boolean hasFromUserId() {
        return (this.bitField0_ & 0x1) == 0x1;
    }

    public boolean hasFromUserMemberDegree() {
        return (this.bitField0_ & 0x4000) == 0x4000;
    }

    public boolean hasFromUserName() {
        return (this.bitField0_ & 0x100) == 0x100;
    }

    public boolean hasFromUserPortrait() {
        return (this.bitField0_ & 0x8000) == 0x8000;
    }

    public boolean hasFromUserRealName() {
        return (this.bitField0_ & 0x2000) == 0x2000;
    }

    public boolean hasMsgData() {
        return (this.bitField0_ & 0x20) == 0x20;
    }

    public boolean hasMsgId() {
        return (this.bitField0_ & 0x4) == 0x4;
    }

    public boolean hasMsgType() {
        return (this.bitField0_ & 0x10) == 0x10;
    }

    public boolean hasResultCode() {
        return (this.bitField0_ & 0x40) == 0x40;
    }

    public boolean hasSenderIdentity() {
        return (this.bitField0_ & 0x800) == 0x800;
    }

    public boolean hasSingleChatType() {
        return (this.bitField0_ & 0x1000) == 0x1000;
    }

    public boolean hasToSessionId() {
        return (this.bitField0_ & 0x2) == 0x2;
    }

    public boolean hasToSessionName() {
        return (this.bitField0_ & 0x200) == 0x200;
    }

    public boolean hasUniqueKey() {
        return (this.bitField0_ & 0x80) == 0x80;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Fills the size cache first. Fields go out in field-number order, matching what
        // getSerializedSize counts.
        this.getSerializedSize();
        if ((this.bitField0_ & 0x1) == 0x1) {
            output.writeInt32(1, this.fromUserId_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            output.writeInt32(2, this.toSessionId_);
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            output.writeInt32(3, this.msgId_);
        }
        if ((this.bitField0_ & 0x8) == 0x8) {
            output.writeInt32(4, this.createTime_);
        }
        if ((this.bitField0_ & 0x10) == 0x10) {
            output.writeInt32(5, this.msgType_);
        }
        if ((this.bitField0_ & 0x20) == 0x20) {
            output.writeBytes(6, this.msgData_);
        }
        if ((this.bitField0_ & 0x40) == 0x40) {
            output.writeInt32(7, this.resultCode_);
        }
        // Members are written unpacked, one tag 8 per element, even if they arrived packed; the
        // parser accepts both forms.
        for (int i = 0; i < this.memberList_.size(); ++i) {
            output.writeInt32(8, this.memberList_.get(i));
        }
        if ((this.bitField0_ & 0x80) == 0x80) {
            output.writeBytes(9, this.uniqueKey_);
        }
        if ((this.bitField0_ & 0x100) == 0x100) {
            output.writeBytes(10, this.getFromUserNameBytes());
        }
        if ((this.bitField0_ & 0x200) == 0x200) {
            output.writeBytes(11, this.getToSessionNameBytes());
        }
        if ((this.bitField0_ & 0x400) == 0x400) {
            output.writeInt32(12, this.appFromUserId_);
        }
        if ((this.bitField0_ & 0x800) == 0x800) {
            output.writeInt32(13, this.senderIdentity_);
        }
        if ((this.bitField0_ & 0x1000) == 0x1000) {
            output.writeInt32(14, this.singleChatType_);
        }
        if ((this.bitField0_ & 0x2000) == 0x2000) {
            output.writeBytes(15, this.getFromUserRealNameBytes());
        }
        if ((this.bitField0_ & 0x4000) == 0x4000) {
            output.writeInt32(16, this.fromUserMemberDegree_);
        }
        if ((this.bitField0_ & 0x8000) == 0x8000) {
            output.writeBytes(17, this.getFromUserPortraitBytes());
        }
        if ((this.bitField0_ & 0x10000) == 0x10000) {
            output.writeBytes(20, this.attachData_);
        }
        // Unknown fields go last, byte for byte as parsed.
        output.writeRawBytes(this.unknownFields);
    }

    public int getAppFromUserId() {
        return this.appFromUserId_;
    }

    public com.google.protobuf.ByteString getAttachData() {
        return this.attachData_;
    }

    public int getCreateTime() {
        return this.createTime_;
    }

    public int getFromUserId() {
        return this.fromUserId_;
    }

    public int getFromUserMemberDegree() {
        return this.fromUserMemberDegree_;
    }

    /**
     * On first use decodes stored bytes as UTF-8. The String replaces the bytes only when they are
     * valid UTF-8, so invalid input is decoded again on every call while its original bytes still
     * serialise unchanged.
     */
    public String getFromUserName() {
        final Object ref = this.fromUserName_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.fromUserName_ = s;
        }
        return s;
    }

    /**
     * Reverse conversion: a String is encoded once and the ByteString cached, which
     * getSerializedSize and writeTo use.
     */
    public com.google.protobuf.ByteString getFromUserNameBytes() {
        final Object ref = this.fromUserName_;
        if (ref instanceof String) {
            return (com.google.protobuf.ByteString) (this.fromUserName_ = com.google.protobuf.ByteString.copyFromUtf8((String) ref));
        }
        return (com.google.protobuf.ByteString) ref;
    }

    /**
     * Same lazy conversion as getFromUserName, for the portrait field.
     */
    public String getFromUserPortrait() {
        final Object ref = this.fromUserPortrait_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.fromUserPortrait_ = s;
        }
        return s;
    }

    public com.google.protobuf.ByteString getFromUserPortraitBytes() {
        final Object ref = this.fromUserPortrait_;
        if (ref instanceof String) {
            return (com.google.protobuf.ByteString) (this.fromUserPortrait_ = com.google.protobuf.ByteString.copyFromUtf8((String) ref));
        }
        return (com.google.protobuf.ByteString) ref;
    }

    /**
     * Same lazy conversion as getFromUserName, for the real-name field.
     */
    public String getFromUserRealName() {
        final Object ref = this.fromUserRealName_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.fromUserRealName_ = s;
        }
        return s;
    }

    public com.google.protobuf.ByteString getFromUserRealNameBytes() {
        final Object ref = this.fromUserRealName_;
        if (ref instanceof String) {
            return (com.google.protobuf.ByteString) (this.fromUserRealName_ = com.google.protobuf.ByteString.copyFromUtf8((String) ref));
        }
        return (com.google.protobuf.ByteString) ref;
    }

    /**
     * Returns the stored list itself: unmodifiable after parsing or building, or the shared empty
     * list.
     */
    public List<Integer> getMemberList() {
        return this.memberList_;
    }

    public com.google.protobuf.ByteString getMsgData() {
        return this.msgData_;
    }

    public int getMsgId() {
        return this.msgId_;
    }

    public int getMsgType() {
        return this.msgType_;
    }

    public int getResultCode() {
        return this.resultCode_;
    }

    public int getSenderIdentity() {
        return this.senderIdentity_;
    }

    public int getSingleChatType() {
        return this.singleChatType_;
    }

    public int getToSessionId() {
        return this.toSessionId_;
    }

    /**
     * Same lazy conversion as getFromUserName, for the session name.
     */
    public String getToSessionName() {
        final Object ref = this.toSessionName_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.toSessionName_ = s;
        }
        return s;
    }

    public com.google.protobuf.ByteString getToSessionNameBytes() {
        final Object ref = this.toSessionName_;
        if (ref instanceof String) {
            return (com.google.protobuf.ByteString) (this.toSessionName_ = com.google.protobuf.ByteString.copyFromUtf8((String) ref));
        }
        return (com.google.protobuf.ByteString) ref;
    }

    public com.google.protobuf.ByteString getUniqueKey() {
        return this.uniqueKey_;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies only the prototype's present fields, plus its members and unknown bytes.
     */
    public static Builder newBuilderFrom(final ChatMessage4 prototype) {
        return newBuilder().mergeChatMessage(prototype);
    }

    @Override
    public Builder toBuilder() {
        return newBuilderFrom(this);
    }

    /**
     * Mutable collector that buildPartial turns into a message. After a build the builder stays
     * usable, because its member list is frozen and handed over rather than copied.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder implements ConsultStatusOrBuilder2 {
        @Override
        public final boolean isInitialized() {
            // Builds a throwaway message to check, so the required-field rules live only in the
            // message class.
            return buildPartial().isInitialized();
        }

        /**
         * Casts without checking, so a message of another type throws ClassCastException.
         */
        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            return mergeChatMessage((ChatMessage4) other);
        }

        @Override
        public ChatMessage4 getDefaultInstanceForType() {
            return ChatMessage4.getDefaultInstance();
        }

        // presence bits; 0x80 marks memberList as a private mutable copy
        private int bitField0;
        private int fromUserId;
        private int toSessionId;
        private int msgId;
        private int createTime;
        private int msgType;
        private com.google.protobuf.ByteString msgData;
        private int resultCode;
        private List<Integer> memberList;
        private com.google.protobuf.ByteString uniqueKey;
        private Object fromUserName;
        private Object toSessionName;
        private int appFromUserId;
        private int senderIdentity;
        private int singleChatType;
        private Object fromUserRealName;
        private int fromUserMemberDegree;
        private Object fromUserPortrait;
        private com.google.protobuf.ByteString attachData;

        /**
         * Non-numeric fields start at the same defaults as initFields; numeric ones rely on Java's
         * zero.
         */
        private Builder() {
            this.msgData = com.google.protobuf.ByteString.EMPTY;
            this.memberList = Collections.emptyList();
            this.uniqueKey = com.google.protobuf.ByteString.EMPTY;
            this.fromUserName = "";
            this.toSessionName = "";
            this.fromUserRealName = "";
            this.fromUserPortrait = "";
            this.attachData = com.google.protobuf.ByteString.EMPTY;
            this.maybeForceBuilderInitialization();
        }

        private static Builder create() {
            return new Builder();
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * Builder presence bits: 0x1 to 0x40 match the message, 0x80 marks list ownership, then
         * uniqueKey 0x100 up to attachData 0x20000, one position above the message bits.
         */
        public Builder setFromUserId(final int value) {
            this.bitField0 |= 0x1;
            this.fromUserId = value;
            return this;
        }

        /**
         * Null is rejected up front; builder bit 0x100 becomes message bit 0x80 in buildPartial.
         */
        public Builder setUniqueKey(final com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x100;
            this.uniqueKey = value;
            return this;
        }

        public Builder setMsgId(final int value) {
            this.bitField0 |= 0x4;
            this.msgId = value;
            return this;
        }

        public Builder setMsgType(final int value) {
            this.bitField0 |= 0x10;
            this.msgType = value;
            return this;
        }

        public Builder setResultCode(final int value) {
            this.bitField0 |= 0x40;
            this.resultCode = value;
            return this;
        }

        /**
         * Builder bit 0x1000 becomes message bit 0x800.
         */
        public Builder setSenderIdentity(final int value) {
            this.bitField0 |= 0x1000;
            this.senderIdentity = value;
            return this;
        }

        /**
         * Builder bit 0x2000 becomes message bit 0x1000.
         */
        public Builder setSingleChatType(final int value) {
            this.bitField0 |= 0x2000;
            this.singleChatType = value;
            return this;
        }

        public Builder setToSessionId(final int value) {
            this.bitField0 |= 0x2;
            this.toSessionId = value;
            return this;
        }

        @Override
        public ChatMessage4 buildPartial() {
            // Copies every value whether set or not, then translates presence: bits up to 0x40
            // carry over and each bit from 0x100 up shifts right one place. Example: builder bits
            // 0x100 | 0x20000 (uniqueKey, attachData) become 0x80 | 0x10000.
            final ChatMessage4 result = new ChatMessage4(this);
            int from_bitField0_ = this.bitField0;
            int to_bitField0_ = 0;
            // the message's presence bits skip the builder's list bit 0x80
            if ((from_bitField0_ & 0x1) == 0x1) {
                to_bitField0_ |= 0x1;
            }
            result.fromUserId_ = this.fromUserId;
            if ((from_bitField0_ & 0x2) == 0x2) {
                to_bitField0_ |= 0x2;
            }
            result.toSessionId_ = this.toSessionId;
            if ((from_bitField0_ & 0x4) == 0x4) {
                to_bitField0_ |= 0x4;
            }
            result.msgId_ = this.msgId;
            if ((from_bitField0_ & 0x8) == 0x8) {
                to_bitField0_ |= 0x8;
            }
            result.createTime_ = this.createTime;
            if ((from_bitField0_ & 0x10) == 0x10) {
                to_bitField0_ |= 0x10;
            }
            result.msgType_ = this.msgType;
            if ((from_bitField0_ & 0x20) == 0x20) {
                to_bitField0_ |= 0x20;
            }
            result.msgData_ = this.msgData;
            if ((from_bitField0_ & 0x40) == 0x40) {
                to_bitField0_ |= 0x40;
            }
            result.resultCode_ = this.resultCode;
            // Freezes the list and clears ownership, so the message and the builder share one
            // unmodifiable list; a later change in the builder copies it first through
            // ensureMemberListIsMutable.
            if ((this.bitField0 & 0x80) == 0x80) {
                this.memberList = Collections.unmodifiableList(this.memberList);
                this.bitField0 &= 0xFFFFFF7F;
            }
            result.memberList_ = this.memberList;
            if ((from_bitField0_ & 0x100) == 0x100) {
                to_bitField0_ |= 0x80;
            }
            result.uniqueKey_ = this.uniqueKey;
            if ((from_bitField0_ & 0x200) == 0x200) {
                to_bitField0_ |= 0x100;
            }
            result.fromUserName_ = this.fromUserName;
            if ((from_bitField0_ & 0x400) == 0x400) {
                to_bitField0_ |= 0x200;
            }
            result.toSessionName_ = this.toSessionName;
            if ((from_bitField0_ & 0x800) == 0x800) {
                to_bitField0_ |= 0x400;
            }
            result.appFromUserId_ = this.appFromUserId;
            if ((from_bitField0_ & 0x1000) == 0x1000) {
                to_bitField0_ |= 0x800;
            }
            result.senderIdentity_ = this.senderIdentity;
            if ((from_bitField0_ & 0x2000) == 0x2000) {
                to_bitField0_ |= 0x1000;
            }
            result.singleChatType_ = this.singleChatType;
            if ((from_bitField0_ & 0x4000) == 0x4000) {
                to_bitField0_ |= 0x2000;
            }
            result.fromUserRealName_ = this.fromUserRealName;
            if ((from_bitField0_ & 0x8000) == 0x8000) {
                to_bitField0_ |= 0x4000;
            }
            result.fromUserMemberDegree_ = this.fromUserMemberDegree;
            if ((from_bitField0_ & 0x10000) == 0x10000) {
                to_bitField0_ |= 0x8000;
            }
            result.fromUserPortrait_ = this.fromUserPortrait;
            if ((from_bitField0_ & 0x20000) == 0x20000) {
                to_bitField0_ |= 0x10000;
            }
            result.attachData_ = this.attachData;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        public Builder setCreateTime(final int value) {
            this.bitField0 |= 0x8;
            this.createTime = value;
            return this;
        }

        public Builder setMsgData(final com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x20;
            this.msgData = value;
            return this;
        }

        @Override
        public ChatMessage4 build() {
            // Throws when any of the seven required fields is unset. buildPartial has already run,
            // so the builder's list is frozen either way.
            final ChatMessage4 result = this.buildPartial();
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Builder clone() {
            // Goes through buildPartial, so the clone shares the frozen member list and the stored
            // string objects with this builder.
            return create().mergeChatMessage(this.buildPartial());
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return this.mergeFromStream(input, extensionRegistry);
        }

        /**
         * Values present in other overwrite this builder's, members are appended and unknown bytes
         * concatenated. Merging the default instance changes nothing.
         */
        public Builder mergeChatMessage(ChatMessage4 other) {
            if (other == ChatMessage4.getDefaultInstance()) {
                return this;
            }
            if (other.hasFromUserId()) {
                this.setFromUserId(other.getFromUserId());
            }
            if (other.hasToSessionId()) {
                this.setToSessionId(other.getToSessionId());
            }
            if (other.hasMsgId()) {
                this.setMsgId(other.getMsgId());
            }
            if (other.hasCreateTime()) {
                this.setCreateTime(other.getCreateTime());
            }
            if (other.hasMsgType()) {
                this.setMsgType(other.getMsgType());
            }
            if (other.hasMsgData()) {
                this.setMsgData(other.getMsgData());
            }
            if (other.hasResultCode()) {
                this.setResultCode(other.getResultCode());
            }
            // An empty builder list adopts other's unmodifiable list without copying and gives up
            // ownership; otherwise the list is made private if needed and extended. Example:
            // builder [1] merged with other [2, 3] gives [1, 2, 3].
            if (!other.memberList_.isEmpty()) {
                if (this.memberList.isEmpty()) {
                    this.memberList = other.memberList_;
                    this.bitField0 &= 0xFFFFFF7F;
                } else {
                    this.ensureMemberListIsMutable();
                    this.memberList.addAll(other.memberList_);
                }
            }
            if (other.hasUniqueKey()) {
                this.setUniqueKey(other.getUniqueKey());
            }
            // String fields copy the raw stored object, String or ByteString, so no decoding
            // happens while merging.
            if (other.hasFromUserName()) {
                this.bitField0 |= 0x200;
                this.fromUserName = other.fromUserName_;
            }
            if (other.hasToSessionName()) {
                this.bitField0 |= 0x400;
                this.toSessionName = other.toSessionName_;
            }
            if (other.hasAppFromUserId()) {
                this.setAppFromUserId(other.getAppFromUserId());
            }
            if (other.hasSenderIdentity()) {
                this.setSenderIdentity(other.getSenderIdentity());
            }
            if (other.hasSingleChatType()) {
                this.setSingleChatType(other.getSingleChatType());
            }
            if (other.hasFromUserRealName()) {
                this.bitField0 |= 0x4000;
                this.fromUserRealName = other.fromUserRealName_;
            }
            if (other.hasFromUserMemberDegree()) {
                this.setFromUserMemberDegree(other.getFromUserMemberDegree());
            }
            if (other.hasFromUserPortrait()) {
                this.bitField0 |= 0x10000;
                this.fromUserPortrait = other.fromUserPortrait_;
            }
            if (other.hasAttachData()) {
                this.setAttachData(other.getAttachData());
            }
            // Unknown bytes accumulate, this builder's first and other's after.
            this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
            return this;
        }

        /**
         * Builder bit 0x10000 becomes message bit 0x8000.
         */
        public Builder setFromUserPortrait(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x10000;
            this.fromUserPortrait = value;
            return this;
        }

        public Builder setToSessionName(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x400;
            this.toSessionName = value;
            return this;
        }

        /**
         * Copies into a private ArrayList the first time the builder must change a list it may
         * share with a message or with the shared empty list.
         */
        private void ensureMemberListIsMutable() {
            if ((this.bitField0 & 0x80) != 0x80) {
                this.memberList = new ArrayList<Integer>(this.memberList);
                this.bitField0 |= 0x80;
            }
        }

        /**
         * Builder bit 0x20000 becomes message bit 0x10000.
         */
        public Builder setAttachData(final com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x20000;
            this.attachData = value;
            return this;
        }

        /**
         * Builder bit 0x8000 becomes message bit 0x4000.
         */
        public Builder setFromUserMemberDegree(final int value) {
            this.bitField0 |= 0x8000;
            this.fromUserMemberDegree = value;
            return this;
        }

        public Builder setFromUserRealName(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x4000;
            this.fromUserRealName = value;
            return this;
        }

        /**
         * Parses a whole message and merges it in. On a protocol error the finally block still
         * merges what was read before the exception propagates.
         */
        public Builder mergeFromStream(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            ChatMessage4 parsedMessage = null;
            try {
                parsedMessage = ChatMessage4.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // keep whatever was read before the failure
                parsedMessage = (ChatMessage4) e.getUnfinishedMessage();
                throw e;
            } finally {
                // Stays null when no message was produced or attached to the exception; nothing is
                // merged then.
                if (parsedMessage != null) {
                    this.mergeChatMessage(parsedMessage);
                }
            }
            return this;
        }

        public Builder setFromUserName(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x200;
            this.fromUserName = value;
            return this;
        }

        /**
         * Builder bit 0x800 becomes message bit 0x400.
         */
        public Builder setAppFromUserId(final int value) {
            this.bitField0 |= 0x800;
            this.appFromUserId = value;
            return this;
        }
    }
}
