/*
 * Holds an immutable protobuf lite message with required ints in fields 1, 2 and 4, a repeated int
 * field 3, two string fields 5 and 6 stored as String or bytes, a repeated nested PushInfo field 7
 * and a bytes field 20. Bytes enter through PARSER, whose constructor reads tags in a loop, sets
 * presence bits in bitField0_ and keeps unrecognized fields as raw bytes that writeTo re-emits at
 * the end. GroupResultBuilder collects values under its own, wider set of bits, and buildPartial
 * copies them into a new message. Lists are shared between builder and message and are copied only
 * when the builder next changes them. getSerializedSize and isInitialized cache their results,
 * which relies on a built message's fields not changing after construction.
 */
package app.group.proto;

public final class GroupResult extends
    com.google.protobuf.GeneratedMessageLite implements
    OrderSupplementOrBuilder {
    @Override
    public GroupResult getDefaultInstanceForType() {
        return getDefaultInstance();
    }

  // Use GroupResult.newBuilder() to construct.
  private GroupResult(com.google.protobuf.GeneratedMessageLite.Builder builder) {
    // Used only by buildPartial, which assigns every field and bitField0_ afterwards; only the
    // unknown-field bytes are taken here.
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Leaves every field at its Java default (null lists and strings) until the static block calls
   * initFields; the boolean only selects this overload.
   */
  private GroupResult(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY; }

  /**
   * Shared empty message; mergeGroupResult compares against it by identity to skip merging.
   */
  private static final GroupResult defaultInstance;
  public static GroupResult getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * Raw bytes of fields with tags this class does not handle, kept so writeTo can output them
   * unchanged and getSerializedSize can count them.
   */
  private final com.google.protobuf.ByteString unknownFields;
  private GroupResult(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Defaults must be in place before reading, because a field absent from the input keeps its
    // default and only tags actually seen set presence bits.
    initFields();
    // Local flags saying a repeated field already has a fresh ArrayList: 0x04 is memberList and
    // 0x40 userTokenInfo, the same bits the builder uses, unrelated to the presence bits in
    // bitField0_.
    int mutable_bitField0_ = 0;
    // This local shadows the field; it collects unrecognized field bytes and is turned into the
    // field in the finally block.
    com.google.protobuf.ByteString.Output unknownFields =
        com.google.protobuf.ByteString.newOutput();
    com.google.protobuf.CodedOutputStream output =
        com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
    try {
      boolean done = false;
      while (!done) {
        // Each tag is the field number shifted left by three plus the wire type, e.g. 8 = field 1
        // varint, 26 = field 3 length-delimited, 162 = field 20 length-delimited; readTag returns
        // 0 at end of input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // fields this message does not know are kept as unknown-field bytes
            if (!parseUnknownField(input, output,
                                     extensionRegistry, tag)) {
              // A false return, as for an end-group tag, ends the loop just like end of input.
              done = true;
            }
            break;
          }
          case 8: {
            bitField0_ |= 0x00000001;
            creatorId_ = input.readInt32();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            groupId_ = input.readInt32();
            break;
          }
          case 24: {
            // Unpacked form, one element per tag; the list is replaced on first use because
            // initFields left an immutable empty list.
            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
              memberList_ = new java.util.ArrayList<Integer>();
              mutable_bitField0_ |= 0x00000004;
            }
            memberList_.add(input.readInt32());
            break;
          }
          case 26: {
            // packed encoding of memberList
            int length = input.pushLimit(input.readRawVarint32());
            // A zero-length packed field creates no list and leaves the empty default in place.
            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004) && input.getBytesUntilLimit() > 0) {
              memberList_ = new java.util.ArrayList<Integer>();
              mutable_bitField0_ |= 0x00000004;
            }
            // Reads varints until the pushed limit is reached, e.g. a length of 3 holding 5 (one
            // byte) and 300 (two bytes) yields two elements.
            while (input.getBytesUntilLimit() > 0) {
              memberList_.add(input.readInt32());
            }
            // Restores the enclosing limit so later tags are read from the rest of the message.
            input.popLimit(length);
            break;
          }
          // Field 4 uses message bit 0x04 here; bit 0x04 of mutable_bitField0_ is a separate flag.
          case 32: {
            bitField0_ |= 0x00000004;
            resultCode_ = input.readInt32();
            break;
          }
          case 42: {
            // Strings are kept as raw bytes at parse time; getReason decodes them on first call.
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00000008;
            reason_ = bs;
            break;
          }
          case 50: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00000010;
            groupName_ = bs;
            break;
          }
          case 58: {
            if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
              userTokenInfo_ = new java.util.ArrayList<app.group.proto.PushInfo>();
              mutable_bitField0_ |= 0x00000040;
            }
            // Each element is parsed with PushInfo's parser under the same extension registry; a
            // nested parse error reaches the catch below.
            userTokenInfo_.add(input.readMessage(app.group.proto.PushInfo.parser, extensionRegistry));
            break;
          }
          // Field 20 encodes as 20<<3|2 = 162, which needs a two-byte tag.
          case 162: {
            bitField0_ |= 0x00000020;
            attachData_ = input.readBytes();
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Attaching the partly built message lets GroupResultBuilder.mergeFrom merge the fields read
      // before the error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other I/O failures are rethrown as the protobuf parse exception, also carrying the partial
      // message.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike, so any list made during parsing is wrapped read-only
      // before the message can be seen.
      if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
        memberList_ = java.util.Collections.unmodifiableList(memberList_);
      }
      if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
        userTokenInfo_ = java.util.Collections.unmodifiableList(userTokenInfo_);
      }
      try {
        // Flushing moves buffered unknown-field bytes into the output; a failure here is ignored
        // so the inner finally still sets the field.
        output.flush();
      } catch (java.io.IOException e) {
      } finally {
        this.unknownFields = unknownFields.toByteString();
        makeExtensionsImmutable();
      }
    }
  }

  /**
   * Every parse path here, parseFrom and the builder's mergeFrom, constructs messages through this
   * parser.
   */
  public static com.google.protobuf.Parser<GroupResult> PARSER =
      new com.google.protobuf.AbstractParser<GroupResult>() {
    @Override
    public GroupResult parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return new GroupResult(input, extensionRegistry);
    }
  };

  @Override
  public com.google.protobuf.Parser<GroupResult> getParserForType() {
    return PARSER;
  }

  /**
   * Presence bits of the singular fields: 0x01 creatorId, 0x02 groupId, 0x04 resultCode, 0x08
   * reason, 0x10 groupName, 0x20 attachData; repeated fields have no bit.
   */
  private int bitField0_;
  private int creatorId_;
  public boolean hasCreatorId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * Returns 0 when hasCreatorId is false, so check presence to tell an absent id from a real 0.
   */
  public int getCreatorId() {
    return creatorId_;
  }

  private int groupId_;
  public boolean hasGroupId() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public int getGroupId() {
    return groupId_;
  }

  private java.util.List<Integer> memberList_;
  /**
   * Never null: either the empty default from initFields or a list made read-only by the parser or
   * buildPartial, possibly the same list a builder holds.
   */
  public java.util.List<Integer>
      getMemberList() {
    return memberList_;
  }

  private int resultCode_;
  public boolean hasResultCode() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public int getResultCode() {
    return resultCode_;
  }

  // holds either a String or its UTF-8 bytes, converted lazily
  private Object reason_;
  public boolean hasReason() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  /**
   * Returns "" when reason is unset, the default set by initFields.
   */
  public String getReason() {
    Object ref = reason_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      // Caching only valid UTF-8 keeps the original bytes for getReasonBytes and serialization;
      // invalid input is decoded again on every call, with replacement characters.
      if (bs.isValidUtf8()) {
        reason_ = s;
      }
      return s;
    }
  }
  /**
   * Encodes a cached String back to UTF-8 and stores the bytes in its place, so writeTo and
   * getSerializedSize reuse one encoding.
   */
  public com.google.protobuf.ByteString
      getReasonBytes() {
    Object ref = reason_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      reason_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  private Object groupName_;
  public boolean hasGroupName() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  /**
   * Same lazy String-to-bytes caching as getReasonBytes.
   */
  public com.google.protobuf.ByteString
      getGroupNameBytes() {
    Object ref = groupName_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      groupName_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  private java.util.List<app.group.proto.PushInfo> userTokenInfo_;
  public int getUserTokenInfoCount() {
    return userTokenInfo_.size();
  }
  /**
   * Throws IndexOutOfBoundsException for an index outside 0 to count-1.
   */
  public app.group.proto.PushInfo getUserTokenInfo(int index) {
    return userTokenInfo_.get(index);
  }

  private com.google.protobuf.ByteString attachData_;
  public boolean hasAttachData() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public com.google.protobuf.ByteString getAttachData() {
    return attachData_;
  }

  /**
   * Zeros, empty read-only lists, empty strings and empty bytes; presence bits are kept
   * separately, so these values read as unset.
   */
  private void initFields() {
    creatorId_ = 0;
    groupId_ = 0;
    memberList_ = java.util.Collections.emptyList();
    resultCode_ = 0;
    reason_ = "";
    groupName_ = "";
    userTokenInfo_ = java.util.Collections.emptyList();
    attachData_ = com.google.protobuf.ByteString.EMPTY;
  }
  /**
   * -1 not yet checked, 0 missing a required value, 1 complete.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Fields 1, 2 and 4 are required; a message lacking any of them makes build() throw.
    if (!hasCreatorId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasGroupId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasResultCode()) {
      memoizedIsInitialized = 0;
      return false;
    }
    // Each nested PushInfo must itself be complete; an empty list passes.
    for (int i = 0; i < getUserTokenInfoCount(); i++) {
      if (!getUserTokenInfo(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Computes and memoizes the sizes of this message and nested ones first, since writeMessage
    // emits each nested length prefix.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, creatorId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, groupId_);
    }
    // memberList is written unpacked, one tag 3 per element, even if it was read packed; an empty
    // list writes nothing.
    for (int i = 0; i < memberList_.size(); i++) {
      output.writeInt32(3, memberList_.get(i));
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeInt32(4, resultCode_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      // getReasonBytes may swap a cached String for its bytes here.
      output.writeBytes(5, getReasonBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(6, getGroupNameBytes());
    }
    for (int i = 0; i < userTokenInfo_.size(); i++) {
      output.writeMessage(7, userTokenInfo_.get(i));
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeBytes(20, attachData_);
    }
    // Unknown fields always go after all known fields, wherever they appeared in the input.
    output.writeRawBytes(unknownFields);
  }

  /**
   * -1 until the first getSerializedSize call.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, creatorId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, groupId_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < memberList_.size(); i++) {
        dataSize += com.google.protobuf.CodedOutputStream
          .computeInt32SizeNoTag(memberList_.get(i));
      }
      size += dataSize;
      // Adds one byte per element for tag 3 (value 24, a single varint byte); e.g. members 5 and
      // 300 give data 1 + 2 bytes plus 2 tag bytes, 5 in total.
      size += 1 * getMemberList().size();
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(4, resultCode_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(5, getReasonBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(6, getGroupNameBytes());
    }
    for (int i = 0; i < userTokenInfo_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(7, userTokenInfo_.get(i));
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(20, attachData_);
    }
    // Unknown bytes count at their raw length, matching writeRawBytes in writeTo.
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @java.lang.Override
  protected Object writeReplace()
      throws java.io.ObjectStreamException {
    // Java serialization goes through the lite library's replacement form instead of these fields.
    return super.writeReplace();
  }

  public static app.group.proto.GroupResult parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    // Unlike parsePartialFrom, the library's parseFrom also rejects a result whose isInitialized
    // is false.
    return PARSER.parseFrom(input);
  }

  public static GroupResultBuilder newBuilder() { return GroupResultBuilder.create(); }
  @Override
  public GroupResultBuilder newBuilderForType() { return newBuilder(); }
  public static GroupResultBuilder newBuilder(GroupResult prototype) {
    // Copies the prototype's set fields into a fresh builder; lists are shared until the builder
    // changes them.
    return newBuilder().mergeGroupResult(prototype);
  }
  @Override
  public GroupResultBuilder toBuilder() { return newBuilder(this); }

  /**
   * Mutable staging area for a GroupResult whose bitField has eight bits: 0x01 creatorId, 0x02
   * groupId, 0x04 memberList owned, 0x08 resultCode, 0x10 reason, 0x20 groupName, 0x40
   * userTokenInfo owned, 0x80 attachData; an owned list is an ArrayList the builder may change in
   * place.
   */
  public static final class GroupResultBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder implements
      OrderSupplementOrBuilder {
      @Override
      public final boolean isInitialized() {
          // Builds a message on every call just to check it, which also clears the list ownership
          // bits, so the next list change copies.
          return buildPartial().isInitialized();
      }

      @Override
      public GroupResultBuilder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
          // Throws ClassCastException if other is not a GroupResult.
          return mergeGroupResult((GroupResult) other);
      }

      @Override
      public GroupResult getDefaultInstanceForType() {
          return GroupResult.getDefaultInstance();
      }

    // Construct using app.group.proto.GroupResult.newBuilder()
    private GroupResultBuilder() {
      initDefaults();
    }
    private static GroupResultBuilder create() {
      return new GroupResultBuilder();
    }

    @Override
    public GroupResultBuilder clone() {
      // The copy adopts the lists buildPartial just shared, and both builders now lack ownership
      // bits, so whichever changes a list first copies it.
      return create().mergeGroupResult(buildPartial());
    }

    @Override
    public GroupResult build() {
      GroupResult result = buildPartial();
      // Throws the library's uninitialized-message exception when field 1, 2 or 4 is unset or a
      // nested PushInfo is incomplete; buildPartial skips this check.
      if (!result.isInitialized()) {
        throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    // the builder keeps one bit per field (including the lists); the message
    // only keeps bits for the singular fields, so they are remapped here
    @Override
    public GroupResult buildPartial() {
      GroupResult result = new GroupResult(this);
      // E.g. builder bits 0x01|0x08|0x80 (creatorId, resultCode, attachData) become message bits
      // 0x01|0x04|0x20.
      int from_bitField = bitField;
      int to_bitField = 0;
      if (((from_bitField & 0x00000001) == 0x00000001)) {
        to_bitField |= 0x00000001;
      }
      // Values are copied even when unset; the message reports presence from bitField0_, not from
      // the value.
      result.creatorId_ = creatorId_;
      if (((from_bitField & 0x00000002) == 0x00000002)) {
        to_bitField |= 0x00000002;
      }
      result.groupId_ = groupId_;
      // Reads the live bitField, not the snapshot, because this step clears the bit; after
      // wrapping, the builder no longer owns the list, so its next change copies instead of
      // altering the built message.
      if (((bitField & 0x00000004) == 0x00000004)) {
        memberList_ = java.util.Collections.unmodifiableList(memberList_);
        bitField = (bitField & ~0x00000004);
      }
      result.memberList_ = memberList_;
      if (((from_bitField & 0x00000008) == 0x00000008)) {
        to_bitField |= 0x00000004;
      }
      result.resultCode_ = resultCode_;
      if (((from_bitField & 0x00000010) == 0x00000010)) {
        to_bitField |= 0x00000008;
      }
      result.reason_ = reason_;
      if (((from_bitField & 0x00000020) == 0x00000020)) {
        to_bitField |= 0x00000010;
      }
      result.groupName_ = groupName_;
      if (((bitField & 0x00000040) == 0x00000040)) {
        userTokenInfo_ = java.util.Collections.unmodifiableList(userTokenInfo_);
        bitField = (bitField & ~0x00000040);
      }
      result.userTokenInfo_ = userTokenInfo_;
      if (((from_bitField & 0x00000080) == 0x00000080)) {
        to_bitField |= 0x00000020;
      }
      result.attachData_ = attachData_;
      result.bitField0_ = to_bitField;
      return result;
    }

    public GroupResultBuilder mergeGroupResult(GroupResult other) {
      if (other == app.group.proto.GroupResult.getDefaultInstance()) return this;
      // Scalars set in other overwrite this builder's values; unset ones leave them alone, while
      // lists are appended.
      if (other.hasCreatorId()) {
        setCreatorId(other.getCreatorId());
      }
      if (other.hasGroupId()) {
        setGroupId(other.getGroupId());
      }
      if (!other.memberList_.isEmpty()) {
        // An empty own list adopts other's read-only list without copying and clears the ownership
        // bit, so a later append copies it first.
        if (memberList_.isEmpty()) {
          memberList_ = other.memberList_;
          bitField = (bitField & ~0x00000004);
        } else {
          ensureMemberListIsMutable();
          // E.g. own [1, 2] merged with [3] gives [1, 2, 3].
          memberList_.addAll(other.memberList_);
        }
        
      }
      if (other.hasResultCode()) {
        setResultCode(other.getResultCode());
      }
      if (other.hasReason()) {
        // reason and groupName are copied in whatever form other holds, String or bytes, under
        // builder bits 0x10 and 0x20.
        bitField |= 0x00000010;
        reason_ = other.reason_;
        
      }
      if (other.hasGroupName()) {
        bitField |= 0x00000020;
        groupName_ = other.groupName_;
        
      }
      if (!other.userTokenInfo_.isEmpty()) {
        if (userTokenInfo_.isEmpty()) {
          userTokenInfo_ = other.userTokenInfo_;
          bitField = (bitField & ~0x00000040);
        } else {
          ensureUserTokenInfoIsMutable();
          userTokenInfo_.addAll(other.userTokenInfo_);
        }
        
      }
      if (other.hasAttachData()) {
        setAttachData(other.getAttachData());
      }
      // Unknown bytes are concatenated, other's after this builder's.
      setUnknownFields(getUnknownFields().concat(other.unknownFields));
      return this;
    }

    @Override
    public GroupResultBuilder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      GroupResult parsedMessage = null;
      try {
        parsedMessage = GroupResult.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partly read message is still merged in the finally block before the exception
        // leaves, so the builder keeps fields read up to the failure.
        parsedMessage = (GroupResult) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeGroupResult(parsedMessage);
        }
      }
      return this;
    }
    private int bitField;

    private int creatorId_ ;
    /**
     * Any int, including 0, marks the field present.
     */
    public GroupResultBuilder setCreatorId(int value) {
      bitField |= 0x00000001;
      creatorId_ = value;
      
      return this;
    }

    private int groupId_ ;
    public GroupResultBuilder setGroupId(int value) {
      bitField |= 0x00000002;
      groupId_ = value;
      
      return this;
    }

    private java.util.List<Integer> memberList_ = java.util.Collections.emptyList();
    /**
     * Copies the current list into a new ArrayList the first time the builder must change it, then
     * marks it owned.
     */
    private void ensureMemberListIsMutable() {
      if (!((bitField & 0x00000004) == 0x00000004)) {
        memberList_ = new java.util.ArrayList<Integer>(memberList_);
        bitField |= 0x00000004;
      }
    }

    private int resultCode_ ;
    public GroupResultBuilder setResultCode(int value) {
      bitField |= 0x00000008;
      resultCode_ = value;
      
      return this;
    }

    /**
     * Holds a String or ByteString like the message field; set only through mergeGroupResult.
     */
    private Object reason_ = "";

    private Object groupName_ = "";

    private java.util.List<app.group.proto.PushInfo> userTokenInfo_ =
      java.util.Collections.emptyList();
    private void ensureUserTokenInfoIsMutable() {
      if (!((bitField & 0x00000040) == 0x00000040)) {
        userTokenInfo_ = new java.util.ArrayList<app.group.proto.PushInfo>(userTokenInfo_);
        bitField |= 0x00000040;
      }
    }

    private com.google.protobuf.ByteString attachData_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * Rejects null with NullPointerException; an empty ByteString is accepted and still marks the
     * field present.
     */
    public GroupResultBuilder setAttachData(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000080;
      attachData_ = value;
      
      return this;
    }

    /**
     * Nothing to set: the field initializers already give the defaults.
     */
    private void initDefaults() {}
  }

  static {
    // Built with the no-init constructor and then filled by initFields, so it has default values
    // and no presence bits.
    defaultInstance = new GroupResult(true);
    defaultInstance.initFields();
  }
}
