/*
 * Reads, holds and writes a protobuf lite record with a sender id, a group id, a repeated list of
 * peer ids, a group-at type, sender and group names, a message id and an attached byte payload.
 * Bytes enter through PARSER, whose stream constructor records each field it sees in a presence
 * bitmask and keeps unrecognised fields so that writeTo can emit them again. Built messages never
 * change; edits go through the nested Builder, whose setters mark its own bitmask. The Builder's
 * buildPartial copies values into a new message and renumbers the presence bits. build also
 * rejects a message that lacks the sender id, group id, group-at type or sender name.
 */
package app.group.proto;

import java.io.ObjectStreamException;
import java.util.List;

/**
 * Presence of each singular field is tracked in bitField0_. The repeated peer ids have no presence
 * bit and count as absent when the list is empty.
 */
public final class GroupMessage extends
        com.google.protobuf.GeneratedMessageLite implements
        ConsultMessageMarker0 {
    @Override
    public GroupMessage getDefaultInstanceForType() {
        return getDefaultInstance();
    }

  // Use GroupMessage.newBuilder() to construct.
  private GroupMessage(com.google.protobuf.GeneratedMessageLite.Builder builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only by the static initializer to make the default instance without reading input. Its
   * fields are filled afterwards by initFields.
   */
  private GroupMessage(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY; }

  /**
   * Shared message with no presence bits set. Builder.mergeFrom compares against it by identity to
   * skip work.
   */
  private static final GroupMessage defaultInstance;
  public static GroupMessage getDefaultInstance() {
    return defaultInstance;
  }

  private final com.google.protobuf.ByteString unknownFields;
  /**
   * Reads tags until a tag of 0 (end of input), or until parseUnknownField returns false. A tag is
   * the field number times eight plus the wire type, so field 20 length-delimited is 20*8+2 = 162.
   * A later value for a singular field replaces the earlier one.
   */
  private GroupMessage(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Start from defaults so fields missing from the input read as zero, empty text or empty
    // bytes.
    initFields();
    // Records whether peerId_ has been swapped for a growable list. It is kept apart from
    // bitField0_ because bit 0x4 there means groupAtType.
    int mutable_bitField0_ = 0;
    com.google.protobuf.ByteString.Output unknownFields =
        com.google.protobuf.ByteString.newOutput();
    com.google.protobuf.CodedOutputStream unknownFieldsCodedOutput =
        com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Unrecognised tags are copied into the unknown-field buffer so they survive
            // re-serialisation. A false return ends the loop.
            if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            bitField0_ |= 0x00000001;
            fromUserId_ = input.readInt32();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            groupId_ = input.readInt32();
            break;
          }
          case 24: {
            // The first peer id replaces the shared empty list with a fresh ArrayList, and later
            // ones append. Unpacked (tag 24) and packed (tag 26) values may both arrive and go
            // into the same list.
            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
              peerId_ = new java.util.ArrayList<Integer>();
              mutable_bitField0_ |= 0x00000004;
            }
            peerId_.add(input.readInt32());
            break;
          }
          case 26: {
            // packed encoding of the repeated peer ids
            int length = input.readRawVarint32();
            // The limit confines reads to the packed block. For example, a length of 3 holding the
            // varints 5 and 300 yields two entries. popLimit then restores the outer limit.
            int limit = input.pushLimit(length);
            // An empty packed block leaves the list untouched.
            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004) && input.getBytesUntilLimit() > 0) {
              peerId_ = new java.util.ArrayList<Integer>();
              mutable_bitField0_ |= 0x00000004;
            }
            while (input.getBytesUntilLimit() > 0) {
              peerId_.add(input.readInt32());
            }
            input.popLimit(limit);
            break;
          }
          case 32: {
            bitField0_ |= 0x00000004;
            groupAtType_ = input.readInt32();
            break;
          }
          case 42: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00000008;
            fromUserName_ = bs;
            break;
          }
          case 50: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00000010;
            groupName_ = bs;
            break;
          }
          case 56: {
            bitField0_ |= 0x00000020;
            msgId_ = input.readInt32();
            break;
          }
          case 162: {
            bitField0_ |= 0x00000040;
            attachData_ = input.readBytes();
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // The exception carries the partly filled message so Builder.mergeFrom can still merge what
      // was read.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure: it freezes the peer list and captures whatever unknown
      // bytes were buffered, so even a partial message holds no growable list.
      if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
        peerId_ = java.util.Collections.unmodifiableList(peerId_);
      }
      try {
        unknownFieldsCodedOutput.flush();
      } catch (java.io.IOException ignored) {
      } finally {
        this.unknownFields = unknownFields.toByteString();
      }
      this.makeExtensionsImmutable();
    }
  }

  /**
   * Each parse builds a new message through the stream constructor. parsePartialFrom does no
   * required-field check.
   */
  public static com.google.protobuf.Parser<GroupMessage> PARSER =
      new com.google.protobuf.AbstractParser<GroupMessage>() {
        @Override
        public GroupMessage parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return new GroupMessage(input, extensionRegistry);
        }
      };

  @Override
  public com.google.protobuf.Parser<GroupMessage> getParserForType() {
    return PARSER;
  }

  /**
   * Message presence bits: 0x1 fromUserId, 0x2 groupId, 0x4 groupAtType, 0x8 fromUserName, 0x10
   * groupName, 0x20 msgId, 0x40 attachData.
   */
  private int bitField0_;
  private int fromUserId_;
  public boolean hasFromUserId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  public int getFromUserId() {
    return fromUserId_;
  }

  private int groupId_;
  public boolean hasGroupId() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }


  public int getGroupId() {
    return groupId_;
  }

  private java.util.List<Integer> peerId_;
  /**
   * Returns the stored list without copying. It is either the shared empty list or an unmodifiable
   * view.
   */
  public List<Integer>
  getPeerIdList() {
    return peerId_;
  }
  private int groupAtType_;
  public boolean hasGroupAtType() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }


  public int getGroupAtType() {
    return groupAtType_;
  }

  /**
   * Holds a String when set through the builder, or a ByteString when parsed.
   */
  private Object fromUserName_;
  public boolean hasFromUserName() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }

  public com.google.protobuf.ByteString
  getFromUserNameBytes() {
    // A String value is encoded as UTF-8 once and stored back, so later calls and serialisation
    // reuse the same bytes.
    Object ref = fromUserName_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      fromUserName_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  /**
   * Uses the same String-or-ByteString scheme as fromUserName_.
   */
  private Object groupName_;
  public boolean hasGroupName() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }

  public com.google.protobuf.ByteString
  getGroupNameBytes() {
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

  private int msgId_;
  public boolean hasMsgId() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }

  public int getMsgId() {
    return msgId_;
  }

  private com.google.protobuf.ByteString attachData_;
  public boolean hasAttachData() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }

  public com.google.protobuf.ByteString getAttachData() {
    return attachData_;
  }

  /**
   * Defaults applied before parsing and to the default instance. Names start as empty String
   * objects, which the bytes getters convert on first use.
   */
  private void initFields() {
    fromUserId_ = 0;
    groupId_ = 0;
    peerId_ = java.util.Collections.emptyList();
    groupAtType_ = 0;
    fromUserName_ = "";
    groupName_ = "";
    msgId_ = 0;
    attachData_ = com.google.protobuf.ByteString.EMPTY;
  }
  /**
   * Cache for isInitialized: -1 means not yet checked, 0 means a required field is missing, 1
   * means complete.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Required fields are fromUserId, groupId, groupAtType and fromUserName. Peer ids, groupName,
    // msgId and attachData may be absent.
    if (!hasFromUserId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasGroupId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasGroupAtType()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasFromUserName()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, fromUserId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, groupId_);
    }
    // Peer ids are written unpacked, one tag per value, even when they were read in packed form.
    for (int i = 0; i < peerId_.size(); i++) {
      output.writeInt32(3, peerId_.get(i));
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeInt32(4, groupAtType_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(5, getFromUserNameBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(6, getGroupNameBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeInt32(7, msgId_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeBytes(20, attachData_);
    }
    // Unknown fields are appended after the known ones, in the order they were read.
    output.writeRawBytes(unknownFields);
  }

  /**
   * -1 means not yet computed. The cache holds because a message never changes after construction.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, fromUserId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, groupId_);
    }
    {
      // Each peer id costs its varint length plus a one-byte tag, since tag 24 fits in one byte.
      // Ids 5 and 300 give 1 + 2 data bytes and 2 tag bytes, 5 in total. A negative id takes 10
      // data bytes.
      int dataSize = 0;
      for (int i = 0; i < peerId_.size(); i++) {
        dataSize += com.google.protobuf.CodedOutputStream
          .computeInt32SizeNoTag(peerId_.get(i));
      }
      size += dataSize;
      size += 1 * getPeerIdList().size();
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(4, groupAtType_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(5, getFromUserNameBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(6, getGroupNameBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(7, msgId_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(20, attachData_);
    }
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace()
      throws ObjectStreamException {
    return super.writeReplace();
  }

  public static GroupMessage.Builder newBuilder() { return GroupMessage.Builder.create(); }
  @Override
  public GroupMessage.Builder newBuilderForType() { return newBuilder(); }
  /**
   * Copies only the fields the prototype marks as present, plus its peer ids and unknown fields.
   */
  public static GroupMessage.Builder newBuilderFrom(GroupMessage prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  @Override
  public GroupMessage.Builder toBuilder() { return newBuilderFrom(this); }

  /**
   * Builder bit 0x4 flags that peerId_ is a private growable copy. So groupAtType, fromUserName,
   * groupName, msgId and attachData sit one bit higher than in the message, at 0x8 through 0x80.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder
      implements ConsultMessageMarker0 {
      @Override
      public final boolean isInitialized() {
          // Builds a throwaway message to check the required fields. This also freezes the peer
          // list, so the next addition copies it.
          return buildPartial().isInitialized();
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
          return mergeFrom((GroupMessage) other);
      }

      @Override
      public GroupMessage getDefaultInstanceForType() {
          return GroupMessage.getDefaultInstance();
      }

    // Construct using GroupMessage.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
    }
    private static GroupMessage.Builder create() {
      return new GroupMessage.Builder();
    }

    @Override
    public GroupMessage.Builder clone() {
      // Goes through a built snapshot. The two builders may then share the frozen peer list, but
      // each copies it before adding.
      return create().mergeFrom(buildPartial());
    }

    @Override
    public GroupMessage build() {
      GroupMessage result = buildPartial();
      if (!result.isInitialized()) {
        // Thrown when any field required by isInitialized is absent.
        throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public GroupMessage buildPartial() {
      GroupMessage result = new GroupMessage(this);
      // Every value is copied whether present or not, and only the bits are translated. Builder
      // bits 0x1 and 0x2 keep their place, while bits 0x8 to 0x80 move down one position. For
      // example, builder msgId bit 0x40 becomes message bit 0x20.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.fromUserId_ = fromUserId_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.groupId_ = groupId_;
      // Hands the list to the message as an unmodifiable view and clears the flag. Later builder
      // changes then go to a new copy instead of altering the built message.
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        peerId_ = java.util.Collections.unmodifiableList(peerId_);
        bitField0_ = (bitField0_ & ~0x00000004);
      }
      result.peerId_ = peerId_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000004;
      }
      result.groupAtType_ = groupAtType_;
      if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000008;
      }
      result.fromUserName_ = fromUserName_;
      if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
        to_bitField0_ |= 0x00000010;
      }
      result.groupName_ = groupName_;
      if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
        to_bitField0_ |= 0x00000020;
      }
      result.msgId_ = msgId_;
      if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
        to_bitField0_ |= 0x00000040;
      }
      result.attachData_ = attachData_;
      result.bitField0_ = to_bitField0_;
      return result;
    }

    public GroupMessage.Builder
    mergeFrom(GroupMessage other) {
      // This is an identity check only. An equal but distinct empty message goes through the full
      // merge without changing anything.
      if (other == GroupMessage.getDefaultInstance()) return this;
      if (other.hasFromUserId()) {
        setFromUserId(other.getFromUserId());
      }
      if (other.hasGroupId()) {
        setGroupId(other.getGroupId());
      }
      // Peer ids append rather than replace. An empty builder list adopts the other message's list
      // without copying, and the flag is cleared so a later add copies first.
      if (!other.peerId_.isEmpty()) {
        if (peerId_.isEmpty()) {
          peerId_ = other.peerId_;
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          ensurePeerIdIsMutable();
          peerId_.addAll(other.peerId_);
        }

      }
      if (other.hasGroupAtType()) {
        setGroupAtType(other.getGroupAtType());
      }
      if (other.hasFromUserName()) {
        // Copied directly rather than through the setter so a ByteString value keeps its form,
        // since the setter takes only a String.
        bitField0_ |= 0x00000010;
        fromUserName_ = other.fromUserName_;

      }
      if (other.hasGroupName()) {
        bitField0_ |= 0x00000020;
        groupName_ = other.groupName_;

      }
      if (other.hasMsgId()) {
        setMsgId(other.getMsgId());
      }
      if (other.hasAttachData()) {
        setAttachData(other.getAttachData());
      }
      // Unknown bytes from the other message follow this builder's existing ones.
      this.setUnknownFields(getUnknownFields().concat(other.unknownFields));
      return this;
    }

    @Override
    public GroupMessage.Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // Parses a complete message and merges it. On a parse error, the partly read message is
      // still merged in the finally block before the exception propagates, so fields read before
      // the error are kept.
      GroupMessage parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        parsedMessage = (GroupMessage) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int bitField0_;

    private int fromUserId_ ;

    public GroupMessage.Builder setFromUserId(int value) {
      bitField0_ |= 0x00000001;
      fromUserId_ = value;
      return this;
    }
    private int groupId_ ;

    public GroupMessage.Builder setGroupId(int value) {
      bitField0_ |= 0x00000002;
      groupId_ = value;
      return this;
    }

    /**
     * Starts as the shared immutable empty list, which ensurePeerIdIsMutable replaces with an
     * ArrayList copy before the first change.
     */
    private java.util.List<Integer> peerId_ = java.util.Collections.emptyList();
    private void ensurePeerIdIsMutable() {
      if (!((bitField0_ & 0x00000004) == 0x00000004)) {
        peerId_ = new java.util.ArrayList<Integer>(peerId_);
        bitField0_ |= 0x00000004;
       }
    }

    public GroupMessage.Builder addAllPeerId(
        Iterable<? extends Integer> values) {
      ensurePeerIdIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, peerId_);
      return this;
    }

    private int groupAtType_ ;

    public GroupMessage.Builder setGroupAtType(int value) {
      bitField0_ |= 0x00000008;
      groupAtType_ = value;
      return this;
    }
    private Object fromUserName_ = "";

    /**
     * Null is refused here, so this setter never stores null in fromUserName_.
     */
    public GroupMessage.Builder setFromUserName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      fromUserName_ = value;
      return this;
    }

    private Object groupName_ = "";

    public GroupMessage.Builder setGroupName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      groupName_ = value;
      return this;
    }

    private int msgId_ ;

    public GroupMessage.Builder setMsgId(int value) {
      bitField0_ |= 0x00000040;
      msgId_ = value;
      return this;
    }

    private com.google.protobuf.ByteString attachData_ = com.google.protobuf.ByteString.EMPTY;

    public GroupMessage.Builder setAttachData(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Bit 0x80 is this builder's attachData flag. buildPartial maps it to message bit 0x40.
      bitField0_ |= 0x00000080;
      attachData_ = value;
      return this;
    }
  }

  static {
    // Built without parsing and then given defaults. No presence bits are set, so its
    // isInitialized returns false.
    defaultInstance = new GroupMessage(true);
    defaultInstance.initFields();
  }
}
