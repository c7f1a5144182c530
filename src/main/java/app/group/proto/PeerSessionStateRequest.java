/*
 * Wraps a small protobuf lite message with two ints and a bytes field, parsed by PARSER and
 * assembled through Builder. The parsing constructor loops over tags, records presence bits in
 * bitField0_ and keeps any unrecognized field as raw bytes that writeTo appends after the known
 * fields. Builder's presence bits match the message's one-to-one, so buildPartial copies them
 * unchanged, and mergeChatMessage overwrites only the fields the other message has set. Size and
 * completeness checks are memoized, relying on fields not changing after construction.
 */
package app.group.proto;

/**
 * Immutable message with required fields 1 (userId) and 2 (peerId) and optional bytes field 20
 * (attachData). Instances come from Builder or PARSER.
 */
public final class PeerSessionStateRequest extends
    com.google.protobuf.GeneratedMessageLite implements
    ExtraOrBuilder {
    @Override
    public PeerSessionStateRequest getDefaultInstanceForType() {
        return getDefaultInstance();
    }

  // Use PeerSessionStateRequest.newBuilder() to construct.
  private PeerSessionStateRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
    // Used by buildPartial, which fills the fields and bitField0_ afterwards; only the
    // unknown-field bytes are taken here.
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Leaves fields at Java defaults until the static block runs initFields; the boolean only
   * selects this overload.
   */
  private PeerSessionStateRequest(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY; }

  /**
   * Shared empty instance; mergeChatMessage skips merging it by identity.
   */
  private static final PeerSessionStateRequest defaultInstance;
  public static PeerSessionStateRequest getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * Bytes of every field other than 1, 2 and 20, output unchanged by writeTo.
   */
  private final com.google.protobuf.ByteString unknownFields;
  private PeerSessionStateRequest(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Defaults first, so fields missing from the input read as unset with their default values.
    initFields();
    com.google.protobuf.ByteString.Output unknownFields =
        com.google.protobuf.ByteString.newOutput();
    com.google.protobuf.CodedOutputStream output =
        com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
    try {
      boolean done = false;
      while (!done) {
        // Tag 8 is field 1 varint, 16 field 2 varint, 162 field 20 length-delimited (20<<3|2); 0
        // means end of input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // fields this message does not know are kept as unknown-field bytes
            if (!parseUnknownField(input, output,
                                     extensionRegistry, tag)) {
              // An end-group tag also stops the loop.
              done = true;
            }
            break;
          }
          case 8: {
            bitField0_ |= 0x00000001;
            // A repeated tag overwrites the earlier value, so the last occurrence wins.
            userId_ = input.readInt32();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            peerId_ = input.readInt32();
            break;
          }
          case 162: {
            bitField0_ |= 0x00000004;
            // readBytes reads a length prefix and then that many bytes.
            attachData_ = input.readBytes();
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // The partial message lets Builder.mergeFrom keep the fields read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      try {
        // A flush error is ignored so the field still receives the bytes collected so far.
        output.flush();
      } catch (java.io.IOException e) {
      } finally {
        this.unknownFields = unknownFields.toByteString();
        makeExtensionsImmutable();
      }
    }
  }

  /**
   * Both parse paths, the static newBuilder-based mergeFrom and direct parsing, construct messages
   * through this parser.
   */
  public static com.google.protobuf.Parser<PeerSessionStateRequest> PARSER =
      new com.google.protobuf.AbstractParser<PeerSessionStateRequest>() {
    @Override
    public PeerSessionStateRequest parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return new PeerSessionStateRequest(input, extensionRegistry);
    }
  };

  @Override
  public com.google.protobuf.Parser<PeerSessionStateRequest> getParserForType() {
    return PARSER;
  }

  /**
   * Presence bits: 0x01 userId, 0x02 peerId, 0x04 attachData.
   */
  private int bitField0_;
  private int userId_;
  public boolean hasUserId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * Returns 0 when unset; use hasUserId to tell an absent id from a real 0.
   */
  public int getUserId() {
    return userId_;
  }

  private int peerId_;
  public boolean hasPeerId() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public int getPeerId() {
    return peerId_;
  }

  private com.google.protobuf.ByteString attachData_;
  public boolean hasAttachData() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * Returns empty bytes when unset; use hasAttachData to tell an absent field from an empty one.
   */
  public com.google.protobuf.ByteString getAttachData() {
    return attachData_;
  }

  private void initFields() {
    userId_ = 0;
    peerId_ = 0;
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

    // A missing field 1 or 2 fails; the answer is cached so later calls skip the checks.
    if (!hasUserId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasPeerId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fills the memoized size before any bytes are written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, userId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, peerId_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(20, attachData_);
    }
    // Unknown fields always go last, wherever they appeared in the input.
    output.writeRawBytes(unknownFields);
  }

  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // E.g. userId 5 and peerId 300 with no attachData: (1 tag + 1) + (1 tag + 2) = 5 bytes, plus
    // any unknown bytes; a negative int takes 10 bytes plus the tag.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, userId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, peerId_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      // Field 20 costs a two-byte tag, a length varint and the data, so 5 bytes of data give 2 + 1
      // + 5 = 8.
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(20, attachData_);
    }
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

  public static Builder newBuilder() { return Builder.create(); }
  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder(PeerSessionStateRequest prototype) {
    // Copies the prototype's set fields into a fresh builder.
    return newBuilder().mergeChatMessage(prototype);
  }
  @Override
  public Builder toBuilder() { return newBuilder(this); }

  /**
   * Holds values and presence bits 0x01 userId, 0x02 peerId, 0x04 attachData, the same layout as
   * the message's bitField0_.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder implements
      ExtraOrBuilder {
      @Override
      public final boolean isInitialized() {
          // Builds a throwaway message on every call just to check the required fields.
          return buildPartial().isInitialized();
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
          // Throws ClassCastException if other is not a PeerSessionStateRequest.
          return mergeChatMessage((PeerSessionStateRequest) other);
      }

      @Override
      public PeerSessionStateRequest getDefaultInstanceForType() {
          return PeerSessionStateRequest.getDefaultInstance();
      }

    // Construct using app.group.proto.PeerSessionStateRequest.newBuilder()
    private Builder() {
      initDefaults();
    }
    private static Builder create() {
      return new Builder();
    }

    @Override
    public Builder clone() {
      // Round-trips through buildPartial, so the copy gets the same values, bits and unknown
      // bytes.
      return create().mergeChatMessage(buildPartial());
    }

    @Override
    public PeerSessionStateRequest build() {
      PeerSessionStateRequest result = buildPartial();
      // Throws the library's uninitialized-message exception when userId or peerId is unset;
      // buildPartial skips this check.
      if (!result.isInitialized()) {
        throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public PeerSessionStateRequest buildPartial() {
      PeerSessionStateRequest result = new PeerSessionStateRequest(this);
      // No remapping is needed because builder and message bits match.
      int from_bitField = bitField;
      int to_bitField = 0;
      if (((from_bitField & 0x00000001) == 0x00000001)) {
        to_bitField |= 0x00000001;
      }
      // Values are copied even when unset; presence comes only from to_bitField.
      result.userId_ = userId_;
      if (((from_bitField & 0x00000002) == 0x00000002)) {
        to_bitField |= 0x00000002;
      }
      result.peerId_ = peerId_;
      if (((from_bitField & 0x00000004) == 0x00000004)) {
        to_bitField |= 0x00000004;
      }
      result.attachData_ = attachData_;
      result.bitField0_ = to_bitField;
      return result;
    }

    public Builder mergeChatMessage(PeerSessionStateRequest other) {
      if (other == app.group.proto.PeerSessionStateRequest.getDefaultInstance()) return this;
      // Fields set in other overwrite this builder's and unset ones leave it alone, e.g. this
      // userId 1 merged with other userId 2 and peerId 3 gives userId 2, peerId 3.
      if (other.hasUserId()) {
        setUserId(other.getUserId());
      }
      if (other.hasPeerId()) {
        setPeerId(other.getPeerId());
      }
      if (other.hasAttachData()) {
        setAttachData(other.getAttachData());
      }
      // Unknown bytes are concatenated, other's after this builder's.
      setUnknownFields(getUnknownFields().concat(other.unknownFields));
      return this;
    }

    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      PeerSessionStateRequest parsedMessage = null;
      try {
        parsedMessage = PeerSessionStateRequest.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partly read message is still merged in the finally block before the exception
        // leaves, so the builder keeps fields read up to the failure.
        parsedMessage = (PeerSessionStateRequest) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeChatMessage(parsedMessage);
        }
      }
      return this;
    }
    private int bitField;

    private int userId_ ;
    /**
     * Any int, including 0, marks the field present.
     */
    public Builder setUserId(int value) {
      bitField |= 0x00000001;
      userId_ = value;
      
      return this;
    }

    private int peerId_ ;
    public Builder setPeerId(int value) {
      bitField |= 0x00000002;
      peerId_ = value;
      
      return this;
    }

    private com.google.protobuf.ByteString attachData_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * Rejects null with NullPointerException; an empty ByteString is accepted and still marks the
     * field present.
     */
    public Builder setAttachData(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000004;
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
    defaultInstance = new PeerSessionStateRequest(true);
    defaultInstance.initFields();
  }
}
