/*
 * Holds a group member record as an immutable protobuf lite message with a nested Builder. It has
 * two required int32 fields and an optional bytes field. Parsing goes through the static parser
 * into the private stream constructor, which sets a presence bit per field in bitField0_ and keeps
 * unrecognised tags as raw bytes. writeTo emits present fields and then those raw bytes. The
 * Builder stages values and bits, and build refuses a result lacking userId or groupId.
 */
package app.group.proto;

import java.io.ObjectStreamException;

public final class GroupMember2
    extends com.google.protobuf.GeneratedMessageLite
    implements ExtraInfoOrBuilder2 {
    @Override
    public GroupMember2 getDefaultInstanceForType() {
        return getDefaultInstance();
    }


  private GroupMember2(com.google.protobuf.GeneratedMessageLite.Builder builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }

  /**
   * Used only for the default instance; its fields get defaults from the static block and no
   * presence bit is ever set.
   */
  private GroupMember2(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY; }

  private static final GroupMember2 defaultInstance = new GroupMember2(true);

  static {
    defaultInstance.initFields();
  }

  public static GroupMember2 getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * Unrecognised tag bytes, written back unchanged by writeTo and counted by getSerializedSize.
   */
  private final com.google.protobuf.ByteString unknownFields;
  /**
   * Reads until tag zero or an end-group tag; 8 and 16 are varint fields 1 and 2, and 162 (20
   * times 8 plus 2) is field 20 as length-delimited bytes. A repeated field keeps its last value.
   */
  private GroupMember2(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    initFields();
    com.google.protobuf.ByteString.Output unknownFields =
        com.google.protobuf.ByteString.newOutput();
    com.google.protobuf.CodedOutputStream output =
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
            // Unmatched tags, with their payloads, are copied into output; false means an
            // end-group tag ends this message.
            if (!parseUnknownField(input, output,
                extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            bitField0_ |= 0x00000001;
            userId_ = input.readInt32();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            groupId_ = input.readInt32();
            break;
          }
          case 162: {
            bitField0_ |= 0x00000004;
            attachData_ = input.readBytes();
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // The partial message rides on the exception so Builder.mergeFrom can still merge it.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      try {
        output.flush();
      } catch (java.io.IOException e) {
        // ignored: the output only writes into an in-memory buffer
      } finally {
        // Runs on failure too, so unknown bytes read before an error are kept.
        this.unknownFields = unknownFields.toByteString();
      }
      makeExtensionsImmutable();
    }
  }
  /**
   * Used by Builder.mergeFrom; each parse builds a new message through the stream constructor.
   */
  public static com.google.protobuf.Parser<GroupMember2> parser =
      new com.google.protobuf.AbstractParser<GroupMember2>() {
    @Override
    public GroupMember2 parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return new GroupMember2(input, extensionRegistry);
    }
  };

  @Override
  public com.google.protobuf.Parser<GroupMember2> getParserForType() {
    return parser;
  }

  /**
   * Presence bits: 0x1 userId, 0x2 groupId, 0x4 attachData.
   */
  private int bitField0_;
  private int userId_;

  public boolean hasUserId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  /**
   * Returns 0 when absent; hasUserId tells absence from a real zero.
   */
  public int getUserId() {
    return userId_;
  }

  private int groupId_;

  public boolean hasGroupId() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }

  public int getGroupId() {
    return groupId_;
  }

  private com.google.protobuf.ByteString attachData_;

  public boolean hasAttachData() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }

  public com.google.protobuf.ByteString getAttachData() {
    return attachData_;
  }

  private void initFields() {
    userId_ = 0;
    groupId_ = 0;
    attachData_ = com.google.protobuf.ByteString.EMPTY;
  }
  /**
   * Cache for isInitialized: -1 unchecked, 0 incomplete, 1 complete.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Only userId and groupId are required; attachData may be absent.
    if (!hasUserId()) {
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

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fills the size cache before writing; the value is not used here.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, userId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, groupId_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(20, attachData_);
    }
    // Unknown bytes are appended after the known fields, as read.
    output.writeRawBytes(unknownFields);
  }

  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // A present int32 adds one tag byte plus its varint, e.g. userId 300 needs two varint bytes,
    // so 3 in all.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, userId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, groupId_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      // Tag 162 takes two bytes, then the length varint and the data.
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

  public static Builder newBuilder() { return Builder.create(); }
  @Override
  public Builder newBuilderForType() { return newBuilder(); }

  /**
   * Starts a builder with every present field and the unknown bytes of prototype.
   */
  public static Builder newBuilderFrom(GroupMember2 prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public Builder toBuilder() { return newBuilderFrom(this); }

  /**
   * Mutable staging copy; setters only turn presence bits on.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder
      implements ExtraInfoOrBuilder2 {
      @Override
      public final boolean isInitialized() {
          // Builds a throwaway message on each call to check the current bits.
          return buildPartial().isInitialized();
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
          // Casts other, so a message of another type fails with ClassCastException.
          return mergeFrom((GroupMember2) other);
      }

      @Override
      public GroupMember2 getDefaultInstanceForType() {
          return GroupMember2.getDefaultInstance();
      }


    private Builder() {
      initializeBuilder();
    }

    private static Builder create() {
      return new Builder();
    }

    @Override
    public Builder clone() {
      // Copies values, bits and unknown bytes through a partial build into a fresh builder.
      return create().mergeFrom(buildPartial());
    }

    @Override
    public GroupMember2 build() {
      // Throws if setUserId or setGroupId was never called, even when the value would be zero.
      GroupMember2 result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public GroupMember2 buildPartial() {
      // Bits are copied only when set, but every value is copied, so an unset field carries the
      // builder default.
      GroupMember2 result = new GroupMember2(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.userId_ = userId_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.groupId_ = groupId_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.attachData_ = attachData_;
      result.bitField0_ = to_bitField0_;
      return result;
    }

    public Builder mergeFrom(GroupMember2 other) {
      // The shared default instance, compared by identity, has no present fields, so merging it is
      // skipped.
      if (other == GroupMember2.getDefaultInstance()) return this;
      // Present fields of other overwrite this builder's values; absent ones leave them alone.
      if (other.hasUserId()) {
        setUserId(other.getUserId());
      }
      if (other.hasGroupId()) {
        setGroupId(other.getGroupId());
      }
      if (other.hasAttachData()) {
        setAttachData(other.getAttachData());
      }
      // Unknown bytes from both sides are kept, this builder's first.
      setUnknownFields(getUnknownFields().concat(other.unknownFields));
      return this;
    }

    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // On a parse error the partial message is merged before the exception is rethrown.
      GroupMember2 parsedMessage = null;
      try {
        parsedMessage = parser.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        parsedMessage = (GroupMember2) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int bitField0_;

    private int userId_ ;
    /**
     * Marks the field present even for zero, so an explicit 0 satisfies isInitialized.
     */
    public Builder setUserId(int value) {
      bitField0_ |= 0x00000001;
      userId_ = value;
      
      return this;
    }

    private int groupId_ ;
    public Builder setGroupId(int value) {
      bitField0_ |= 0x00000002;
      groupId_ = value;
      
      return this;
    }

    private com.google.protobuf.ByteString attachData_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * Null is rejected before the bit is set, leaving the builder unchanged.
     */
    public Builder setAttachData(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      attachData_ = value;
      
      return this;
    }

    // nothing to set up beyond the field defaults
    private void initializeBuilder() {}

  }
}
