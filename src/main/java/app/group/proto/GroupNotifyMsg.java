/*
 * Holds an immutable protobuf-lite group notification message with required int32 fields 1, 2, 3
 * and 5, a required string field 4, a repeated int32 field 6, an optional string field 7 and an
 * optional int32 field 8. Bytes come in through PARSER, whose private constructor reads tags in a
 * loop into fields and presence bits, keeps unrecognized tags as raw unknown bytes, and freezes
 * the list. writeTo emits the present fields in field-number order, then the unknown bytes. The
 * nested Builder collects values under its own bit layout, and buildPartial translates that layout
 * into the message's bits. String fields hold either a String or a ByteString and convert lazily
 * in each direction.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GroupNotifyMsg extends com.google.protobuf.GeneratedMessageLite implements ConsultOpOrBuilder
{
    @Override
    public GroupNotifyMsg getDefaultInstanceForType() {
        return getDefaultInstance();
    }

  private static final long serialVersionUID = 0L;

  /**
   * Only the unknown fields come from the builder here; buildPartial assigns every other field and
   * the presence bits after this constructor returns.
   */
  private GroupNotifyMsg(com.google.protobuf.GeneratedMessageLite.Builder builder)
  {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }

  /**
   * Used only for the default instance; its fields stay unset until the static block runs
   * initFields, so strings are "" rather than null and the list is empty.
   */
  private GroupNotifyMsg(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY; }

  private static final GroupNotifyMsg defaultInstance = new GroupNotifyMsg(true);

  static {
    defaultInstance.initFields();
  }

  public static GroupNotifyMsg getDefaultInstance()
  {
    return defaultInstance;
  }

  private final com.google.protobuf.ByteString unknownFields;

  /**
   * Each case sets the field's presence bit and stores the decoded value; the tag value is the
   * field number shifted left by three, ORed with the wire type, so 8 is field 1 varint and 34 is
   * field 4 length-delimited.
   */
  private GroupNotifyMsg(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException
  {
    initFields();
    // Bit 0x20 here only records that peerId_ was replaced by a fresh ArrayList during this parse,
    // since initFields leaves the shared immutable empty list in place.
    int mutable_bitField0_ = 0;
    com.google.protobuf.ByteString.Output unknownFields = com.google.protobuf.ByteString.newOutput();
    com.google.protobuf.CodedOutputStream output = com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
    try
    {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          done = true;
          break;
        // parseUnknownField copies the unrecognized field into output and returns true; false
        // signals an end-group tag, which ends this message.
        default:
          if (parseUnknownField(input, output, extensionRegistry, tag))
            continue;
          done = true;
          break;
        case 8:
          bitField0_ |= 1;
          this.notifyType_ = input.readInt32();
          break;
        case 16:
          bitField0_ |= 2;
          this.groupId_ = input.readInt32();
          break;
        case 24:
          bitField0_ |= 4;
          this.fromUserId_ = input.readInt32();
          break;
        case 34: {
          // The string is kept as raw bytes, and UTF-8 decoding is deferred to getFromUserName.
          com.google.protobuf.ByteString bs = input.readBytes();
          bitField0_ |= 8;
          this.fromUserName_ = bs;
          break;
        }
        case 40:
          bitField0_ |= 16;
          this.groupAtType_ = input.readInt32();
          break;
        case 48:
          // Unpacked element: the list is allocated on the first element, and later elements
          // append to it.
          if ((mutable_bitField0_ & 0x20) != 32) {
            this.peerId_ = new ArrayList<Integer>();
            mutable_bitField0_ |= 32;
          }
          this.peerId_.add(Integer.valueOf(input.readInt32()));
          break;
        case 50:
          // packed encoding of peerId
          int length = input.pushLimit(input.readRawVarint32());
          // The list is allocated only when bytes remain, so an empty packed run leaves the shared
          // empty list untouched.
          if (((mutable_bitField0_ & 0x20) != 32) && 
            (input.getBytesUntilLimit() > 0)) {
            this.peerId_ = new ArrayList<Integer>();
            mutable_bitField0_ |= 32;
          }
          while (input.getBytesUntilLimit() > 0) {
            this.peerId_.add(Integer.valueOf(input.readInt32()));
          }
          input.popLimit(length);
          break;
        case 58: {
          com.google.protobuf.ByteString bs = input.readBytes();
          // In the message, bit 32 marks groupName as present; it is unrelated to the parse-local
          // bit 0x20 used for peerId.
          bitField0_ |= 32;
          this.groupName_ = bs;
          break;
        }
        case 64:
          bitField0_ |= 64;
          this.msgId_ = input.readInt32();
          break;
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Attaching the partial message lets Builder.mergeFrom keep the fields that were read before
      // the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // This runs on failure too, so even an unfinished message exposes its list only as
      // unmodifiable.
      if ((mutable_bitField0_ & 0x20) == 32) {
        this.peerId_ = Collections.unmodifiableList(this.peerId_);
      }
      try
      {
        // Without the flush, bytes still buffered in the CodedOutputStream would be missing from
        // the captured unknown fields.
        output.flush();
      } catch (IOException e) {
      }
      finally {
        // Being in the inner finally, unknownFields is assigned even if the flush throws.
        this.unknownFields = unknownFields.toByteString();
      }
      makeExtensionsImmutable();
    }
  }

  /**
   * parsePartialFrom does not check required fields; the parseFrom methods inherited from
   * AbstractParser also reject results whose isInitialized is false.
   */
  public static com.google.protobuf.Parser<GroupNotifyMsg> PARSER = new com.google.protobuf.AbstractParser<GroupNotifyMsg>()
  {
    @Override
    public GroupNotifyMsg parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException
    {
      return new GroupNotifyMsg(input, extensionRegistry);
    }
  };
  /**
   * Presence bits: 1 notifyType, 2 groupId, 4 fromUserId, 8 fromUserName, 16 groupAtType, 32
   * groupName, 64 msgId; peerId has no bit.
   */
  private int bitField0_;
  private int notifyType_;
  private int groupId_;
  private int fromUserId_;
  /**
   * Holds either a String or a ByteString, whichever the getters last cached.
   */
  private Object fromUserName_;
  private int groupAtType_;
  private List<Integer> peerId_;
  private Object groupName_;
  private int msgId_;
  /**
   * -1 means not yet computed, 0 false, 1 true; caching works because presence bits never change
   * after construction.
   */
  private byte memoizedIsInitialized = -1;

  /**
   * -1 means not yet computed; otherwise it holds the cached byte count returned by
   * getSerializedSize.
   */
  private int memoizedSerializedSize = -1;

  public static GroupNotifyMsg parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
    return PARSER.parseFrom(input);
  }

  @Override
  public final boolean isInitialized()
  {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Only fields 1 through 5 are checked; groupName, msgId and peerId never affect the result.
    if (!hasNotifyType()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasGroupId()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasFromUserId()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasFromUserName()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasGroupAtType()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1; return true;
  }

  @Override
  public com.google.protobuf.Parser<GroupNotifyMsg> getParserForType() {
    return PARSER;
  }

  public boolean hasNotifyType()
  {
    return (this.bitField0_ & 0x1) == 1;
  }

  /**
   * Like the other scalar getters, this returns the default 0 when the field is absent; check
   * hasNotifyType to tell the two apart.
   */
  public int getNotifyType() {
    return this.notifyType_;
  }

  public boolean hasGroupId() {
    return (this.bitField0_ & 0x2) == 2;
  }

  public int getGroupId() {
    return this.groupId_;
  }

  public boolean hasFromUserId() {
    return (this.bitField0_ & 0x4) == 4;
  }

  public int getFromUserId()
  {
    return this.fromUserId_;
  }

  public boolean hasFromUserName() {
    return (this.bitField0_ & 0x8) == 8;
  }

  /**
   * If the bytes are not valid UTF-8, the decoded string is returned but not cached, so
   * getFromUserNameBytes still returns the original bytes.
   */
  public String getFromUserName()
  {
    Object ref = this.fromUserName_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
      this.fromUserName_ = s;
    }
    return s;
  }

  /**
   * The encoded bytes replace the cached String, so the repeated calls from getSerializedSize and
   * writeTo do not encode again.
   */
  public com.google.protobuf.ByteString getFromUserNameBytes()
  {
    Object ref = this.fromUserName_;
    if ((ref instanceof String)) {
      com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
      this.fromUserName_ = b;
      return b;
    }
    return (com.google.protobuf.ByteString)ref;
  }

  public boolean hasGroupAtType()
  {
    return (this.bitField0_ & 0x10) == 16;
  }

  public int getGroupAtType() {
    return this.groupAtType_;
  }

  /**
   * Returns the stored list itself, which is unmodifiable in parsed, built and default messages.
   */
  public List<Integer> getPeerIdList() {
    return this.peerId_;
  }

  public boolean hasGroupName() {
    return (this.bitField0_ & 0x20) == 32;
  }

  public String getGroupName()
  {
    Object ref = this.groupName_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
      this.groupName_ = s;
    }
    return s;
  }

  public com.google.protobuf.ByteString getGroupNameBytes()
  {
    Object ref = this.groupName_;
    if ((ref instanceof String)) {
      com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
      this.groupName_ = b;
      return b;
    }
    return (com.google.protobuf.ByteString)ref;
  }

  public boolean hasMsgId() {
    return (this.bitField0_ & 0x40) == 64;
  }

  public int getMsgId() {
    return this.msgId_;
  }

  /**
   * These defaults are what the getters return for absent fields.
   */
  private void initFields()
  {
    this.notifyType_ = 0;
    this.groupId_ = 0;
    this.fromUserId_ = 0;
    this.fromUserName_ = "";
    this.groupAtType_ = 0;
    this.peerId_ = Collections.emptyList();
    this.groupName_ = "";
    this.msgId_ = 0;
  }

  @Override
  public int getSerializedSize()
  {
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((this.bitField0_ & 0x1) == 1)
    {
      size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, this.notifyType_);
    }
    if ((this.bitField0_ & 0x2) == 2)
    {
      size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, this.groupId_);
    }
    if ((this.bitField0_ & 0x4) == 4)
    {
      size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, this.fromUserId_);
    }
    if ((this.bitField0_ & 0x8) == 8)
    {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getFromUserNameBytes());
    }
    if ((this.bitField0_ & 0x10) == 16)
    {
      size += com.google.protobuf.CodedOutputStream.computeInt32Size(5, this.groupAtType_);
    }
    // Example: peerId [1, 300, -1] gives varint sizes 1, 2 and 10 (a negative int32 takes ten
    // bytes), so dataSize is 13; adding three tag bytes gives 16, with no length prefix because
    // writeTo writes the elements unpacked.
    int dataSize = 0;
    for (int i = 0; i < this.peerId_.size(); i++) {
      dataSize += com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(((Integer)this.peerId_.get(i)).intValue());
    }
    size += dataSize;
    // one tag byte per peerId element
    size += 1 * getPeerIdList().size();
    if ((this.bitField0_ & 0x20) == 32)
    {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(7, getGroupNameBytes());
    }
    if ((this.bitField0_ & 0x40) == 64)
    {
      size += com.google.protobuf.CodedOutputStream.computeInt32Size(8, this.msgId_);
    }
    // Unknown bytes are counted so that a message written again keeps fields this code does not
    // recognize.
    size += this.unknownFields.size();
    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
    // This call fills memoizedSerializedSize before writing; the writes below follow the same
    // order and conditions as that sum.
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeInt32(1, this.notifyType_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      output.writeInt32(2, this.groupId_);
    }
    if ((this.bitField0_ & 0x4) == 4) {
      output.writeInt32(3, this.fromUserId_);
    }
    if ((this.bitField0_ & 0x8) == 8) {
      output.writeBytes(4, getFromUserNameBytes());
    }
    if ((this.bitField0_ & 0x10) == 16) {
      output.writeInt32(5, this.groupAtType_);
    }
    // Each element gets its own tag 6 as a varint, so a packed run read by the parser is written
    // back unpacked.
    for (int i = 0; i < this.peerId_.size(); i++) {
      output.writeInt32(6, ((Integer)this.peerId_.get(i)).intValue());
    }
    if ((this.bitField0_ & 0x20) == 32) {
      output.writeBytes(7, getGroupNameBytes());
    }
    if ((this.bitField0_ & 0x40) == 64) {
      output.writeInt32(8, this.msgId_);
    }
    // Unknown fields always go last, after all known fields.
    output.writeRawBytes(this.unknownFields);
  }

  public static GroupNotifyMsg.Builder newBuilder()
  {
    return GroupNotifyMsg.Builder.create();
  }

  @Override
  public GroupNotifyMsg.Builder newBuilderForType() {
    return newBuilder();
  }

  /**
   * Copies every present field of the prototype into a fresh builder through mergeFrom.
   */
  public static GroupNotifyMsg.Builder newBuilder(GroupNotifyMsg prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public GroupNotifyMsg.Builder toBuilder() {
    return newBuilder(this);
  }

  /**
   * Builder bits differ from the message's bits: 1 to 16 as in the message, 32 means peerId_ is a
   * private ArrayList, 64 groupName, 128 msgId.
   */
  public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder
    implements ConsultOpOrBuilder
  {
      @Override
      public final boolean isInitialized() {
          // Builds a partial message on every call to check the required fields.
          return buildPartial().isInitialized();
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
          // The argument must be a GroupNotifyMsg; the cast throws ClassCastException otherwise.
          return mergeFrom((GroupNotifyMsg) other);
      }

      @Override
      public GroupNotifyMsg getDefaultInstanceForType() {
          return GroupNotifyMsg.getDefaultInstance();
      }

    private int bitField0_;
    private int notifyType_;
    private int groupId_;
    private int fromUserId_;
    private Object fromUserName_;
    private int groupAtType_;
    private List<Integer> peerId_;
    private Object groupName_;
    private int msgId_;

    private static GroupNotifyMsg.Builder create()
    {
      return new GroupNotifyMsg.Builder();
    }

    @Override
    public GroupNotifyMsg.Builder clone()
    {
      // buildPartial freezes the peerId list, so the clone and this builder may share it until one
      // of them copies it before appending.
      return create().mergeFrom(buildPartial());
    }

    @Override
    public GroupNotifyMsg build() {
      GroupNotifyMsg result = buildPartial();
      if (!result.isInitialized()) {
        // Fails with UninitializedMessageException when any of fields 1 to 5 was never set.
        throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public GroupNotifyMsg buildPartial()
    {
      GroupNotifyMsg result = new GroupNotifyMsg(this);
      // Scalar values are copied whether or not their bit is set; only the bits decide presence.
      // Example: builder bits 0xC8 (fromUserName, groupName, msgId) become message bits 0x08 |
      // 0x20 | 0x40 = 0x68.
      int from_bitField0_ = this.bitField0_;
      int to_bitField0_ = 0;
      if ((from_bitField0_ & 0x1) == 1) {
        to_bitField0_ |= 1;
      }
      result.notifyType_ = this.notifyType_;
      if ((from_bitField0_ & 0x2) == 2) {
        to_bitField0_ |= 2;
      }
      result.groupId_ = this.groupId_;
      if ((from_bitField0_ & 0x4) == 4) {
        to_bitField0_ |= 4;
      }
      result.fromUserId_ = this.fromUserId_;
      if ((from_bitField0_ & 0x8) == 8) {
        to_bitField0_ |= 8;
      }
      result.fromUserName_ = this.fromUserName_;
      if ((from_bitField0_ & 0x10) == 16) {
        to_bitField0_ |= 16;
      }
      result.groupAtType_ = this.groupAtType_;
      // After freezing, the message and builder share one unmodifiable list; clearing bit 32 makes
      // the next append in this builder copy the list first through ensurePeerIdIsMutable.
      if ((this.bitField0_ & 0x20) == 32) {
        this.peerId_ = Collections.unmodifiableList(this.peerId_);
        this.bitField0_ &= -33;
      }
      result.peerId_ = this.peerId_;
      // the message has no presence bit for peerId, so later bits shift down by one
      if ((from_bitField0_ & 0x40) == 64) {
        to_bitField0_ |= 32;
      }
      result.groupName_ = this.groupName_;
      if ((from_bitField0_ & 0x80) == 128) {
        to_bitField0_ |= 64;
      }
      result.msgId_ = this.msgId_;
      result.bitField0_ = to_bitField0_;
      return result;
    }

    public GroupNotifyMsg.Builder mergeFrom(GroupNotifyMsg other) {
      // A reference check on the default instance skips a merge that would add nothing.
      if (other == GroupNotifyMsg.getDefaultInstance()) return this;
      if (other.hasNotifyType()) {
        setNotifyType(other.getNotifyType());
      }
      if (other.hasGroupId()) {
        setGroupId(other.getGroupId());
      }
      if (other.hasFromUserId()) {
        setFromUserId(other.getFromUserId());
      }
      if (other.hasFromUserName()) {
        this.bitField0_ |= 8;
        // Copies the raw String or ByteString representation without converting it.
        this.fromUserName_ = other.fromUserName_;

      }

      if (other.hasGroupAtType()) {
        setGroupAtType(other.getGroupAtType());
      }
      if (!other.peerId_.isEmpty()) {
        // Example: merging [4, 5] into an empty builder shares the other list; a later merge of
        // [6] copies it into an ArrayList holding [4, 5, 6].
        if (this.peerId_.isEmpty()) {
          this.peerId_ = other.peerId_;
          this.bitField0_ &= -33;
        } else {
          ensurePeerIdIsMutable();
          this.peerId_.addAll(other.peerId_);
        }

      }

      if (other.hasGroupName()) {
        // other.hasGroupName reads message bit 0x20, while this sets builder bit 64.
        this.bitField0_ |= 64;
        this.groupName_ = other.groupName_;

      }

      if (other.hasMsgId()) {
        setMsgId(other.getMsgId());
      }
      // The other message's unknown bytes are appended after this builder's own.
      setUnknownFields(getUnknownFields().concat(other.unknownFields));
      return this;
    }

    /**
     * Even when parsing fails, the fields read before the failure are merged, and then the
     * exception is rethrown.
     */
    public GroupNotifyMsg.Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
      GroupNotifyMsg parsedMessage = null;
      try {
        parsedMessage = (GroupNotifyMsg)GroupNotifyMsg.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        parsedMessage = (GroupNotifyMsg)e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * This method and the next both delegate to mergeFrom(input, extensionRegistry) and return
     * this builder.
     */
    public com.google.protobuf.AbstractMessageLite.Builder a_6(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
      mergeFrom(input, extensionRegistry);
      return this;
    }

    public com.google.protobuf.MessageLite.Builder a(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
      mergeFrom(input, extensionRegistry);
      return this;
    }

    /**
     * Each setter sets its builder presence bit, so the value counts as present even when it
     * equals the default 0.
     */
    public GroupNotifyMsg.Builder setNotifyType(int value) {
      this.bitField0_ |= 1;
      this.notifyType_ = value;

      return this;
    }

    public GroupNotifyMsg.Builder setGroupId(int value) {
      this.bitField0_ |= 2;
      this.groupId_ = value;

      return this;
    }

    public GroupNotifyMsg.Builder setFromUserId(int value) {
      this.bitField0_ |= 4;
      this.fromUserId_ = value;

      return this;
    }

    public GroupNotifyMsg.Builder setGroupAtType(int value) {
      this.bitField0_ |= 16;
      this.groupAtType_ = value;

      return this;
    }

    /**
     * Copy-on-write: the list is copied into an ArrayList only when it is not already this
     * builder's own copy.
     */
    private void ensurePeerIdIsMutable()
    {
      if ((this.bitField0_ & 0x20) != 32) {
        this.peerId_ = new ArrayList<Integer>(this.peerId_);
        this.bitField0_ |= 32;
      }
    }

    public GroupNotifyMsg.Builder setMsgId(int value) {
      // Bit 128 is the builder's msgId bit; buildPartial maps it to message bit 64.
      this.bitField0_ |= 128;
      this.msgId_ = value;

      return this;
    }

    /**
     * String and list defaults match initFields; int fields keep Java's default 0.
     */
    private Builder()
    {
      this.fromUserName_ = "";

      this.peerId_ = Collections.emptyList();

      this.groupName_ = "";


      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
    }

  }
}
