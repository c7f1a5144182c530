/*
 * Holds a user id and an optional attachment byte string, read from and written to the protobuf
 * lite wire format as field 1 (int32) and field 20 (bytes). Each instance records which fields
 * were present in bitField0_, with bit 0x1 for the user id and bit 0x2 for the attachment.
 * isInitialized, writeTo, getSerializedSize and the merge logic all test these bits. Any other tag
 * read from the wire is kept in unknownFields and written back after the known fields. Builder
 * keeps its own values and presence bits, which buildPartial copies into a new message, and build
 * refuses a message that lacks the required user id.
 */
package app.group.proto;

public final class UserAttachment extends com.google.protobuf.GeneratedMessageLite
    implements UserAttachmentOrBuilder_2 {
    @Override
    public UserAttachment getDefaultInstanceForType() {
        return getDefaultInstance();
    }

  // Use UserAttachment.newBuilder() to construct.
  private UserAttachment(com.google.protobuf.GeneratedMessageLite.Builder builder) {
    super(builder);
    // Presence bits and field values are not set here; buildPartial assigns them right after this
    // constructor returns.
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Called only from the static block; initFields then sets the defaults, and bitField0_ stays 0,
   * so the default instance has no field present.
   */
  private UserAttachment(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY;}

  private static final UserAttachment defaultInstance;
  public static UserAttachment getDefaultInstance() {
    return defaultInstance;
  }

  private final com.google.protobuf.ByteString unknownFields;
  private UserAttachment(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    initFields();
    com.google.protobuf.ByteString.Output unknownFields =
            com.google.protobuf.ByteString.newOutput();
    com.google.protobuf.CodedOutputStream output = com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 8 is field 1 shifted left by 3 with wire type 0 (varint), so it carries the user
          // id.
          case 8: {
            bitField0_ |= 0x00000001;
            userId_ = input.readInt32();
            break;
          }
          // Tag 162 is field 20 shifted left by 3 (160) plus wire type 2 (length-delimited), so it
          // carries the attachment bytes.
          case 162: {
            bitField0_ |= 0x00000002;
            attachData_ = input.readBytes();
            break;
          }
          default: {
            // A tag that matches neither field is copied into output as an unknown field, so it
            // survives a parse-and-write round trip.
            if (!parseUnknownField(input, output, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      throw new com.google.protobuf.InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
    } finally {
      try {
        output.flush();
      } catch (java.io.IOException e) {
      } finally {
        // This runs even after a parse failure, so the unfinished message attached to the
        // exception holds both the fields and the unknown bytes read so far.
        this.unknownFields = unknownFields.toByteString();
        makeExtensionsImmutable();
      }
    }
  }
  public static com.google.protobuf.Parser<UserAttachment> PARSER =
          new com.google.protobuf.AbstractParser<UserAttachment>() {
    @Override
    public UserAttachment parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return new UserAttachment(input, extensionRegistry);
    }
  };

  @Override
  public com.google.protobuf.Parser<UserAttachment> getParserForType() {
    return PARSER;
  }

  /**
   * Bit 0x1 marks the user id as present and bit 0x2 the attachment; a field whose bit is clear is
   * neither written nor merged.
   */
  private int bitField0_;
  // required user_id = 1;
  private int userId_;
  public boolean hasUserId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public int getUserId() {
    return userId_;
  }

  // optional bytes attach_data = 20;
  private com.google.protobuf.ByteString attachData_;
  public boolean hasAttachData() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public com.google.protobuf.ByteString getAttachData() {
    return attachData_;
  }

  private void initFields() {
    userId_ = 0;
    attachData_ = com.google.protobuf.ByteString.EMPTY;
  }
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // A missing user id makes the message uninitialized, and the default instance, with no bits
    // set, fails this check.
    if (!hasUserId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
          throws java.io.IOException {
    // Fills the size cache first; the fields are then written in field-number order, followed by
    // the unknown bytes.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, userId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(20, attachData_);
    }
    output.writeRawBytes(unknownFields);
  }

  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // For example, user id 300 costs one tag byte plus two varint bytes, 3 in all; a negative id
      // costs 10 varint bytes plus the tag.
      size += com.google.protobuf.CodedOutputStream
              .computeInt32Size(1, userId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      // For example, a 5-byte attachment costs 2 bytes for tag 162 as a varint, 1 length byte and
      // 5 data bytes, 8 in all.
      size += com.google.protobuf.CodedOutputStream
              .computeBytesSize(20, attachData_);
    }
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected java.lang.Object writeReplace()
          throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static UserAttachment parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
    return PARSER.parseFrom(input);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() { return Builder.create(); }
  public static Builder builderFrom(UserAttachment message) {
    return newBuilder().mergeFrom(message);
  }
  @Override
  public Builder toBuilder() { return builderFrom(this); }
  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder
          implements UserAttachmentOrBuilder_2 {
      @Override
      public final boolean isInitialized() {
          // Each call builds a new message, so the required-id check reflects the builder's
          // current state.
          return buildPartial().isInitialized();
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
          return mergeFrom((UserAttachment) other);
      }

      @Override
      public UserAttachment getDefaultInstanceForType() {
          return UserAttachment.getDefaultInstance();
      }

    // Construct using UserAttachment.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
    }
    private static Builder create() {
      return new Builder();
    }

    @Override
    public Builder clone() { return create().mergeFrom(buildPartial()); }
    @Override
    public UserAttachment build() {
      UserAttachment result = buildPartial();
      if (!result.isInitialized()) {
        // This fires when setUserId was never called and no merged message carried a user id.
        throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
      }
      return result;
    }
    // Builds without checking required fields.
    @Override
    public UserAttachment buildPartial() {
      UserAttachment result = new UserAttachment(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      // Values are always copied, but a presence bit is set only when the builder's matching bit
      // is set, so an unset field reads as its default and reports absent.
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.userId_ = userId_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.attachData_ = attachData_;
      result.bitField0_ = to_bitField0_;
      return result;
    }
    public Builder mergeFrom(UserAttachment other) {
      // Only fields present in other overwrite this builder's values; absent fields leave them
      // unchanged, and unknown bytes are appended after this builder's own.
      if (other == UserAttachment.getDefaultInstance()) return this;
      if (other.hasUserId()) {
        setUserId(other.getUserId());
      }
      if (other.hasAttachData()) {
        setAttachData(other.getAttachData());
      }
      this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
      return this;
    }

    // Parses a message from the stream and merges it into this builder.
    @Override
    public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      UserAttachment parsedMessage = null;
      try {
        parsedMessage = UserAttachment.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        parsedMessage = (UserAttachment) e.getUnfinishedMessage();
        throw e;
      } finally {
        // The merge runs in finally, so fields from a message left unfinished by a failed parse
        // are still merged before the exception propagates.
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int bitField0_;

    // required user_id = 1;
    private int userId_ ;
    public Builder setUserId(int value) {
      bitField0_ |= 0x00000001;
      userId_ = value;

      return this;
    }

    // optional bytes attach_data = 20;
    private com.google.protobuf.ByteString attachData_ = com.google.protobuf.ByteString.EMPTY;
    public Builder setAttachData(com.google.protobuf.ByteString value) {
      // A null attachment is rejected before the presence bit is set, so a failed call leaves the
      // builder unchanged.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      attachData_ = value;

      return this;
    }
  }

  static {
    // The shared default has userId 0, an empty attachment and no presence bits; mergeFrom skips
    // it by reference.
    defaultInstance = new UserAttachment(true);
    defaultInstance.initFields();
  }
}
