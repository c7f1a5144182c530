/*
 * A protocol-buffer lite message with no public setters, carrying four required int32 fields
 * (userId, peerId, state, resultCode) and an optional byte payload at field 20. PARSER decodes
 * bytes through the stream constructor, which reads tag by tag and records each field seen as a
 * bit in bitField0_. getSerializedSize and writeTo encode only fields whose bits are set, then
 * append unrecognized bytes verbatim. New messages come from the nested Builder: its setters set
 * the same bits, buildPartial copies values and bits into a new message, and build also insists on
 * the required fields. A shared default instance created in the static block stands for the empty
 * message.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class PeerSessionState extends
    com.google.protobuf.GeneratedMessageLite implements
    EmptyMessageOrBuilder {
    @Override
    public PeerSessionState getDefaultInstanceForType() {
        return getDefaultInstance();
    }

  // Use PeerSessionState.newBuilder() to construct.
  private PeerSessionState(com.google.protobuf.GeneratedMessageLite.Builder builder) {
    // Reached from Builder.buildPartial, which copies field values and has-bits in after this
    // returns; the builder's unknown bytes are taken as they stand.
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the default instance: fields keep their Java defaults until the static block
   * runs initFields, and there are no unknown bytes.
   */
  private PeerSessionState(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY;}

  private static final PeerSessionState defaultInstance;
  public static PeerSessionState getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * Bytes of fields this class doesn't recognise, kept so writeTo can re-emit them after the known
   * fields.
   */
  private final com.google.protobuf.ByteString unknownFields;
  /**
   * Decodes until readTag returns 0 at end of input or parseUnknownField meets an end-group tag. A
   * tag is fieldNumber << 3 | wireType, so userId as a varint is 1<<3|0 = 8 and attachData as
   * length-delimited bytes is 20<<3|2 = 162.
   */
  private PeerSessionState(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Defaults are set first, so a field missing from the stream reads as 0 or empty with its
    // has-bit clear.
    initFields();
    com.google.protobuf.ByteString.Output unknownFields =
        com.google.protobuf.ByteString.newOutput();
    com.google.protobuf.CodedOutputStream output =
        com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        // A field number that appears twice is overwritten, so the later value wins.
        switch (tag) {
          case 0:
            done = true;
            break;
          // Any tag not matched below, including a known field number sent with another wire type,
          // is copied to the unknown-field buffer instead of failing.
          default: {
            if (!parseUnknownField(input, output,
                extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            // Masks 0x1, 0x2, 0x4, 0x8 and 0x10 belong to userId, peerId, state, resultCode and
            // attachData; every has-method, encoder and the builder use this layout.
            bitField0_ |= 0x00000001;
            userId_ = input.readInt32();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            peerId_ = input.readInt32();
            break;
          }
          case 24: {
            bitField0_ |= 0x00000004;
            state_ = input.readInt32();
            break;
          }
          case 32: {
            bitField0_ |= 0x00000008;
            resultCode_ = input.readInt32();
            break;
          }
          case 162: {
            bitField0_ |= 0x00000010;
            attachData_ = input.readBytes();
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // The half-filled message travels on the exception so Builder.mergeFrom can keep the fields
      // read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other I/O failures are rewrapped, so callers only see InvalidProtocolBufferException,
      // still carrying the partial message.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on both success and failure, so the final unknownFields is assigned on every path; a
      // flush error is ignored here.
      try {
        output.flush();
      } catch (java.io.IOException ignoredException) {
      } finally {
        this.unknownFields = unknownFields.toByteString();
        makeExtensionsImmutable();
      }
    }
  }
  /**
   * parsePartialFrom returns the message without checking required fields; that check is left to
   * isInitialized or to parseFrom.
   */
  public static com.google.protobuf.Parser<PeerSessionState> PARSER =
      new com.google.protobuf.AbstractParser<PeerSessionState>() {
    @Override
    public PeerSessionState parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return new PeerSessionState(input, extensionRegistry);
    }
  };

  @Override
  public com.google.protobuf.Parser<PeerSessionState> getParserForType() {
    return PARSER;
  }

  /**
   * Has-bits, set only by parsing or copied from the builder; encoders and has-methods look at
   * these bits, not at the values.
   */
  private int bitField0_;
  // required int32 userId = 1;
  private int userId_;
  /**
   * <code>required int32 userId = 1;</code>
   */
  public boolean hasUserId() {
    // Presence comes from the bit, so a userId of 0 that was read or set still counts as present.
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>required int32 userId = 1;</code>
   */
  public int getUserId() {
    return userId_;
  }

  // required int32 peerId = 2;
  private int peerId_;
  /**
   * <code>required int32 peerId = 2;</code>
   */
  public boolean hasPeerId() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * <code>required int32 peerId = 2;</code>
   */
  public int getPeerId() {
    return peerId_;
  }

  // required int32 state = 3;
  private int state_;
  /**
   * <code>required int32 state = 3;</code>
   */
  public boolean hasState() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * <code>required int32 state = 3;</code>
   */
  public int getState() {
    return state_;
  }

  // required int32 resultCode = 4;
  private int resultCode_;
  /**
   * <code>required int32 resultCode = 4;</code>
   */
  public boolean hasResultCode() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  /**
   * <code>required int32 resultCode = 4;</code>
   */
  public int getResultCode() {
    return resultCode_;
  }

  // optional bytes attachData = 20;
  private com.google.protobuf.ByteString attachData_;
  /**
   * <code>optional bytes attachData = 20;</code>
   */
  public boolean hasAttachData() {
    // When absent, getAttachData returns the empty ByteString from initFields rather than null.
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  /**
   * <code>optional bytes attachData = 20;</code>
   */
  public com.google.protobuf.ByteString getAttachData() {
    return attachData_;
  }

  /**
   * Sets the values fields read as when absent; bitField0_ is left alone, so the has-methods keep
   * reporting false.
   */
  private void initFields() {
    userId_ = 0;
    peerId_ = 0;
    state_ = 0;
    resultCode_ = 0;
    attachData_ = com.google.protobuf.ByteString.EMPTY;
  }
  /**
   * -1 means not computed yet, 0 means a required field is missing, and 1 means all required
   * fields are present.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The four required fields are checked in order, stopping at the first one missing; attachData
    // is never checked. Example: with only userId and peerId set, this stops at hasState and
    // caches 0.
    if (!hasUserId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasPeerId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasState()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasResultCode()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Called to fill the size cache before writing; fields then go out in ascending field-number
    // order.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, userId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, peerId_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeInt32(3, state_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeInt32(4, resultCode_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(20, attachData_);
    }
    // Unknown bytes go last, so fields this class doesn't know survive a decode-then-encode round
    // trip.
    output.writeRawBytes(unknownFields);
  }

  /**
   * -1 marks an empty cache; fields aren't reassigned once construction completes, so the stored
   * sum stays valid.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Each present field adds its tag plus its value size: userId 5 costs 1 tag byte + 1 varint
    // byte = 2, while a negative int32 is sign-extended to a 10-byte varint, so -1 costs 11.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, userId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, peerId_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(3, state_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(4, resultCode_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      // Tag 162 is above 127 and takes two varint bytes, so a 3-byte attachData costs 2 + 1 length
      // byte + 3 = 6.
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
    // Java serialization is handed to the superclass's replacement object.
    return super.writeReplace();
  }

  public static PeerSessionState parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    // Unlike parsePartialFrom, the parser's parseFrom rejects a result that lacks a required field
    // by throwing InvalidProtocolBufferException.
    return PARSER.parseFrom(input);
  }

  public static Builder newBuilder() { return Builder.create(); }
  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder(PeerSessionState prototype) {
    // Only fields present in prototype, plus its unknown bytes, are copied into the fresh builder.
    return newBuilder().mergeFromSession(prototype);
  }
  @Override
  public Builder toBuilder() { return newBuilder(this); }

  /**
   * Mutable staging area with its own has-bits and values; build and buildPartial copy its state
   * into a new message and leave the builder usable.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder implements
      EmptyMessageOrBuilder {
      @Override
      public final boolean isInitialized() {
          // Builds a throwaway partial message on every call, so that the message's own check can
          // be reused.
          return buildPartial().isInitialized();
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
          // The cast is unconditional, so passing any other message type throws
          // ClassCastException.
          return mergeFromSession((PeerSessionState) other);
      }

      @Override
      public PeerSessionState getDefaultInstanceForType() {
          return PeerSessionState.getDefaultInstance();
      }

    // Construct using PeerSessionState.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
    }
    private static Builder create() {
      return new Builder();
    }

    @Override
    public Builder clone() {
      // Takes a snapshot through buildPartial and merges it into a new builder, so later changes
      // to either one don't affect the other.
      return create().mergeFromSession(buildPartial());
    }

    @Override
    public PeerSessionState build() {
      PeerSessionState result = buildPartial();
      // Throws UninitializedMessageException if any of the four required fields is unset;
      // buildPartial skips this check.
      if (!result.isInitialized()) {
        throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public PeerSessionState buildPartial() {
      // Values are copied for every field, but a bit is carried over only when it is set here, so
      // unset fields stay absent and are not encoded.
      PeerSessionState result = new PeerSessionState(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.userId_ = userId_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.peerId_ = peerId_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.state_ = state_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.resultCode_ = resultCode_;
      if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000010;
      }
      result.attachData_ = attachData_;
      result.bitField0_ = to_bitField0_;
      return result;
    }

    /**
     * a_6 and a both parse input into this builder through mergeFrom and return the same builder.
     */
    public com.google.protobuf.AbstractMessageLite.Builder a_6(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      mergeFrom(input, extensionRegistry);
      return this;
    }

    public com.google.protobuf.MessageLite.Builder a(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      mergeFrom(input, extensionRegistry);
      return this;
    }

    public Builder mergeFromSession(PeerSessionState other) {
      // Checked by reference: the default instance has no bits set, so merging it would change
      // nothing.
      if (other == PeerSessionState.getDefaultInstance()) return this;
      // Present fields in other overwrite this builder's values, and absent ones leave them alone.
      // Example: a builder with userId 7, merged with a message holding only state 2, ends with
      // userId 7 and state 2.
      if (other.hasUserId()) {
        setUserId(other.getUserId());
      }
      if (other.hasPeerId()) {
        setPeerId(other.getPeerId());
      }
      if (other.hasState()) {
        setState(other.getState());
      }
      if (other.hasResultCode()) {
        setResultCode(other.getResultCode());
      }
      if (other.hasAttachData()) {
        setAttachData(other.getAttachData());
      }
      // Unknown bytes accumulate, with this builder's first and then other's.
      setUnknownFields(getUnknownFields().concat(other.unknownFields));
      return this;
    }

    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      PeerSessionState parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // On a parse error the partial message is still merged by the finally block before the
        // exception propagates.
        parsedMessage = (PeerSessionState) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFromSession(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Same masks as the message's bitField0_; the setters write it and buildPartial reads it.
     */
    private int bitField0_;

    // required int32 userId = 1;
    private int userId_ ;
    /**
     * <code>required int32 userId = 1;</code>
     */
    public Builder setUserId(int value) {
      // Any value, 0 included, marks the field present, so it will be encoded.
      bitField0_ |= 0x00000001;
      userId_ = value;
      return this;
    }

    // required int32 peerId = 2;
    private int peerId_ ;
    /**
     * <code>required int32 peerId = 2;</code>
     */
    public Builder setPeerId(int value) {
      bitField0_ |= 0x00000002;
      peerId_ = value;
      return this;
    }

    // required int32 state = 3;
    private int state_ ;
    /**
     * <code>required int32 state = 3;</code>
     */
    public Builder setState(int value) {
      bitField0_ |= 0x00000004;
      state_ = value;
      return this;
    }

    // required int32 resultCode = 4;
    private int resultCode_ ;
    /**
     * <code>required int32 resultCode = 4;</code>
     */
    public Builder setResultCode(int value) {
      bitField0_ |= 0x00000008;
      resultCode_ = value;
      return this;
    }

    // optional bytes attachData = 20;
    private com.google.protobuf.ByteString attachData_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <code>optional bytes attachData = 20;</code>
     */
    public Builder setAttachData(com.google.protobuf.ByteString value) {
      // Null is refused, so attachData_ never holds null, starting from its EMPTY initial value.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
      attachData_ = value;
      return this;
    }
  }

  static {
    // The noInit constructor leaves attachData_ null until initFields runs. bitField0_ stays 0, so
    // the default instance has no fields present and fails isInitialized.
    defaultInstance = new PeerSessionState(true);
    defaultInstance.initFields();
  }
}
