/*
 * Holds a consult record of nine int32 fields and one bytes field as an immutable protobuf lite
 * message, with a nested Builder to construct it. Incoming bytes reach the private stream
 * constructor through the static parser. That constructor fills the fields, sets one presence bit
 * per field in bitField0_ and keeps unrecognised tags as raw bytes. writeTo and getSerializedSize
 * turn the message back into the same wire form. The Builder keeps its own copy of the fields and
 * bits, buildPartial copies them into a new message, and build also demands fields one through
 * eight.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class ConsultMessage
    extends com.google.protobuf.GeneratedMessageLite
    implements MessageOrBuilder2 {
    /**
     * Returns the shared default instance, on which no has-method reports true.
     */
    @Override
    public ConsultMessage getDefaultInstanceForType() {
        return getDefaultInstance();
    }


  /**
   * Called from Builder.buildPartial; only the builder's unknown bytes are taken here, and
   * buildPartial assigns the field values and bits after this returns.
   */
  private ConsultMessage(com.google.protobuf.GeneratedMessageLite.Builder builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }

  /**
   * Used only for the default instance; the flag is ignored, and the fields get their defaults
   * when the static block calls initFields.
   */
  private ConsultMessage(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY; }

  private static final ConsultMessage defaultInstance = new ConsultMessage(true);

  static {
    // Sets zeros and an empty byte string but leaves bitField0_ at zero, so the default instance
    // has no present fields and fails isInitialized.
    defaultInstance.initFields();
  }

  public static ConsultMessage getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * Raw bytes of every tag this class does not recognise, kept so writeTo can emit them again
   * unchanged.
   */
  private final com.google.protobuf.ByteString unknownFields;
  /**
   * Reads tags until tag zero marks the end of input or parseUnknownField reports an end-group
   * tag. A tag is the field number times eight plus the wire type, so 8, 16 through 72 are varint
   * fields 1 to 9 and 162 is field 20 (20 times 8 plus 2) as length-delimited bytes. A field seen
   * twice keeps its last value.
   */
  private ConsultMessage(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Starts from defaults so fields absent from the input read as zero or empty.
    initFields();
    com.google.protobuf.ByteString.Output unknownFields =
        com.google.protobuf.ByteString.newOutput();
    // Unrecognised tags are re-encoded into this in-memory output, which becomes unknownFields in
    // the finally block.
    com.google.protobuf.CodedOutputStream output =
        com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        // The default branch comes first in the source, but Java matches cases by value, so the
        // numbered cases still take their tags.
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // parseUnknownField copies the tag and its payload into output; false means an
            // end-group tag, which ends this message.
            if (!parseUnknownField(input, output,
                extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            // Each case turns on its field's presence bit before storing the value, e.g. tag 24
            // sets 0x4 and fills msgId_.
            bitField0_ |= 0x00000001;
            fromId_ = input.readInt32();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            toId_ = input.readInt32();
            break;
          }
          case 24: {
            bitField0_ |= 0x00000004;
            msgId_ = input.readInt32();
            break;
          }
          case 32: {
            bitField0_ |= 0x00000008;
            orderId_ = input.readInt32();
            break;
          }
          case 40: {
            bitField0_ |= 0x00000010;
            consultId_ = input.readInt32();
            break;
          }
          case 48: {
            bitField0_ |= 0x00000020;
            consultStatus_ = input.readInt32();
            break;
          }
          case 56: {
            bitField0_ |= 0x00000040;
            createTime_ = input.readInt32();
            break;
          }
          case 64: {
            bitField0_ |= 0x00000080;
            result_ = input.readInt32();
            break;
          }
          case 72: {
            bitField0_ |= 0x00000100;
            service_ = input.readInt32();
            break;
          }
          case 162: {
            bitField0_ |= 0x00000200;
            attachData_ = input.readBytes();
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Attaches the partly filled message so Builder.mergeFrom can still merge what was read
      // before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other I/O failures are rewrapped as the protobuf exception type, carrying the same partial
      // message.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      try {
        output.flush();
      } catch (java.io.IOException e) {
        // ignored: the output only writes into an in-memory buffer
      } finally {
        // Runs even when parsing fails, so a partial message still holds the unknown bytes read so
        // far.
        this.unknownFields = unknownFields.toByteString();
      }
      makeExtensionsImmutable();
    }
  }
  /**
   * Used by parseFrom and Builder.mergeFrom; each parse builds a new message through the stream
   * constructor.
   */
  public static com.google.protobuf.Parser<ConsultMessage> parser =
      new com.google.protobuf.AbstractParser<ConsultMessage>() {
    @Override
    public ConsultMessage parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return new ConsultMessage(input, extensionRegistry);
    }
  };

  @Override
  public com.google.protobuf.Parser<ConsultMessage> getParserForType() {
    return parser;
  }

  /**
   * Presence bits in declaration order, from 0x1 for fromId through 0x200 for attachData; a zero
   * value whose bit is off is only the default, not a sent value.
   */
  private int bitField0_;
  private int fromId_;

  public boolean hasFromId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  /**
   * Returns 0 when the field is absent, so callers check hasFromId to tell absence from a real
   * zero.
   */
  public int getFromId() {
    return fromId_;
  }

  private int toId_;

  public boolean hasToId() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }

  public int getToId() {
    return toId_;
  }

  private int msgId_;

  public boolean hasMsgId() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }

  public int getMsgId() {
    return msgId_;
  }

  private int orderId_;

  public boolean hasOrderId() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }

  public int getOrderId() {
    return orderId_;
  }

  private int consultId_;

  public boolean hasConsultId() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }

  public int getConsultId() {
    return consultId_;
  }

  private int consultStatus_;

  public boolean hasConsultStatus() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }

  public int getConsultStatus() {
    return consultStatus_;
  }

  private int createTime_;

  public boolean hasCreateTime() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }

  public int getCreateTime() {
    return createTime_;
  }

  private int result_;

  public boolean hasResult() {
    return ((bitField0_ & 0x00000080) == 0x00000080);
  }

  public int getResult() {
    return result_;
  }

  private int service_;

  public boolean hasService() {
    return ((bitField0_ & 0x00000100) == 0x00000100);
  }

  public int getService() {
    return service_;
  }

  private com.google.protobuf.ByteString attachData_;

  public boolean hasAttachData() {
    return ((bitField0_ & 0x00000200) == 0x00000200);
  }

  public com.google.protobuf.ByteString getAttachData() {
    return attachData_;
  }

  /**
   * Resets values only; bitField0_ is untouched, so no field becomes present here.
   */
  private void initFields() {
    fromId_ = 0;
    toId_ = 0;
    msgId_ = 0;
    orderId_ = 0;
    consultId_ = 0;
    consultStatus_ = 0;
    createTime_ = 0;
    result_ = 0;
    service_ = 0;
    attachData_ = com.google.protobuf.ByteString.EMPTY;
  }
  /**
   * Cache for isInitialized: -1 not yet checked, 0 a required field was missing, 1 all present.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The eight checks cover fromId through result; service and attachData are optional. The first
    // missing field stores 0 and returns false.
    if (!hasFromId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasToId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasMsgId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasOrderId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasConsultId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasConsultStatus()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasCreateTime()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasResult()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fills the size cache before writing; the returned value is not used here.
    getSerializedSize();
    // Present fields are written in field-number order, and an absent field writes nothing, not
    // even a zero.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, fromId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, toId_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeInt32(3, msgId_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeInt32(4, orderId_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeInt32(5, consultId_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeInt32(6, consultStatus_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeInt32(7, createTime_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.writeInt32(8, result_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      output.writeInt32(9, service_);
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      output.writeBytes(20, attachData_);
    }
    // Unknown bytes go last, exactly as they were read.
    output.writeRawBytes(unknownFields);
  }

  /**
   * -1 means not yet computed; after the first call the stored size is returned as is.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Each present int32 costs one tag byte plus its varint, e.g. fromId 5 adds 2 bytes, while a
    // negative value takes ten varint bytes and adds 11.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, fromId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, toId_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(3, msgId_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(4, orderId_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(5, consultId_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(6, consultStatus_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(7, createTime_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(8, result_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(9, service_);
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      // Tag 162 needs two varint bytes, followed by a length varint and the data, e.g. three data
      // bytes add 2 + 1 + 3 = 6.
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(20, attachData_);
    }
    // Unknown bytes count at their stored length, since writeTo copies them raw.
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

  /**
   * Parses a full message; the library parser also throws InvalidProtocolBufferException when a
   * required field is missing.
   */
  public static ConsultMessage parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return parser.parseFrom(input);
  }

  public static Builder newBuilder() { return Builder.create(); }
  @Override
  public Builder newBuilderForType() { return newBuilder(); }

  /**
   * Starts a builder holding every present field of prototype and its unknown bytes.
   */
  public static Builder newBuilderFrom(ConsultMessage prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public Builder toBuilder() { return newBuilderFrom(this); }

  /**
   * Mutable staging copy of each field and presence bit; setters only turn bits on, and nothing in
   * the builder turns one off.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder
      implements MessageOrBuilder2 {
      @Override
      public final boolean isInitialized() {
          // Builds a throwaway message on every call, so the answer tracks the builder's current
          // bits.
          return buildPartial().isInitialized();
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
          // Casts other, so a message of another type fails with ClassCastException.
          return mergeFrom((ConsultMessage) other);
      }

      @Override
      public ConsultMessage getDefaultInstanceForType() {
          return ConsultMessage.getDefaultInstance();
      }


    private Builder() {
      initializeBuilder();
    }

    private static Builder create() {
      return new Builder();
    }

    @Override
    public Builder clone() {
      // Goes through a partial build, so the new builder starts with the same values, bits and
      // unknown bytes, and later setters on either builder leave the other alone.
      return create().mergeFrom(buildPartial());
    }

    @Override
    public ConsultMessage build() {
      // If setResult was never called, bit 0x80 is off and this throws, whereas buildPartial would
      // return the message anyway.
      ConsultMessage result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public ConsultMessage buildPartial() {
      // A presence bit is copied only if set in the builder, but every value is copied regardless,
      // so an unset field carries the builder's zero or empty default.
      ConsultMessage result = new ConsultMessage(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.fromId_ = fromId_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.toId_ = toId_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.msgId_ = msgId_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.orderId_ = orderId_;
      if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000010;
      }
      result.consultId_ = consultId_;
      if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
        to_bitField0_ |= 0x00000020;
      }
      result.consultStatus_ = consultStatus_;
      if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
        to_bitField0_ |= 0x00000040;
      }
      result.createTime_ = createTime_;
      if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
        to_bitField0_ |= 0x00000080;
      }
      result.result_ = result_;
      if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
        to_bitField0_ |= 0x00000100;
      }
      result.service_ = service_;
      if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
        to_bitField0_ |= 0x00000200;
      }
      result.attachData_ = attachData_;
      result.bitField0_ = to_bitField0_;
      return result;
    }

    public Builder mergeFrom(ConsultMessage other) {
      // The shared default instance, compared by identity, has no present fields, so merging it
      // would change nothing.
      if (other == ConsultMessage.getDefaultInstance()) return this;
      // Only fields present in other are copied; each overwrites this builder's value and turns
      // its bit on, and fields absent in other keep their current values.
      if (other.hasFromId()) {
        setFromId(other.getFromId());
      }
      if (other.hasToId()) {
        setToId(other.getToId());
      }
      if (other.hasMsgId()) {
        setMsgId(other.getMsgId());
      }
      if (other.hasOrderId()) {
        setOrderId(other.getOrderId());
      }
      if (other.hasConsultId()) {
        setConsultId(other.getConsultId());
      }
      if (other.hasConsultStatus()) {
        setConsultStatus(other.getConsultStatus());
      }
      if (other.hasCreateTime()) {
        setCreateTime(other.getCreateTime());
      }
      if (other.hasResult()) {
        setResult(other.getResult());
      }
      if (other.hasService()) {
        setService(other.getService());
      }
      if (other.hasAttachData()) {
        setAttachData(other.getAttachData());
      }
      // Unknown bytes are appended rather than replaced, so both sides' bytes are kept.
      setUnknownFields(getUnknownFields().concat(other.unknownFields));
      return this;
    }

    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // On a parse error, whatever was read before the failure is merged into this builder before
      // the exception is rethrown; on success the whole message is merged.
      ConsultMessage parsedMessage = null;
      try {
        parsedMessage = parser.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        parsedMessage = (ConsultMessage) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Same bit layout as the message's bitField0_, which buildPartial copies across.
     */
    private int bitField0_;

    private int fromId_ ;
    /**
     * Setters mark the field present even for zero, so an explicit 0 is written out and counts
     * toward isInitialized.
     */
    public Builder setFromId(int value) {
      bitField0_ |= 0x00000001;
      fromId_ = value;
      
      return this;
    }

    private int toId_ ;
    public Builder setToId(int value) {
      bitField0_ |= 0x00000002;
      toId_ = value;
      
      return this;
    }

    private int msgId_ ;
    public Builder setMsgId(int value) {
      bitField0_ |= 0x00000004;
      msgId_ = value;
      
      return this;
    }

    private int orderId_ ;
    public Builder setOrderId(int value) {
      bitField0_ |= 0x00000008;
      orderId_ = value;
      
      return this;
    }

    private int consultId_ ;
    public Builder setConsultId(int value) {
      bitField0_ |= 0x00000010;
      consultId_ = value;
      
      return this;
    }

    private int consultStatus_ ;
    public Builder setConsultStatus(int value) {
      bitField0_ |= 0x00000020;
      consultStatus_ = value;
      
      return this;
    }

    private int createTime_ ;
    public Builder setCreateTime(int value) {
      bitField0_ |= 0x00000040;
      createTime_ = value;
      
      return this;
    }

    private int result_ ;
    public Builder setResult(int value) {
      bitField0_ |= 0x00000080;
      result_ = value;
      
      return this;
    }

    private int service_ ;
    public Builder setService(int value) {
      bitField0_ |= 0x00000100;
      service_ = value;
      
      return this;
    }

    private com.google.protobuf.ByteString attachData_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
     */
    public Builder setAttachData(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
      attachData_ = value;
      
      return this;
    }

    // nothing to set up beyond the field defaults
    private void initializeBuilder() {}

  }
}
