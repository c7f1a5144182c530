/*
 * A protocol-buffer lite message with no public setters, carrying three required int32 fields
 * (studentId, orderId, result), an optional int32 service and an optional byte payload at field
 * 20. PARSER decodes bytes through the stream constructor, which sets a bit in bitField0_ for each
 * field it sees. getSerializedSize and writeTo encode only fields with set bits, followed by
 * unrecognized bytes unchanged. The nested Builder stages values with its own has-bits;
 * buildPartial copies them into a new message, and build also demands the three required fields. A
 * shared default instance from the static block stands for the empty message and is skipped when
 * merged.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class ServiceOrderResult extends
    com.google.protobuf.GeneratedMessageLite implements
    LoginStateBaseOrBuilder {
    @Override
    public ServiceOrderResult getDefaultInstanceForType() {
        return getDefaultInstance();
    }

  // Use ServiceOrderResult.newBuilder() to construct.
  private ServiceOrderResult(com.google.protobuf.GeneratedMessageLite.Builder builder) {
    // Called from Builder.buildPartial, which fills in values and has-bits after this returns; the
    // unknown bytes come straight from the builder.
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Only for the shared default instance: fields stay at Java defaults until the static block
   * calls initFields, and no unknown bytes are kept.
   */
  private ServiceOrderResult(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY;}

  private static final ServiceOrderResult defaultInstance;
  public static ServiceOrderResult getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * Bytes of unrecognised fields captured while parsing and written back unchanged at the end of
   * writeTo.
   */
  private final com.google.protobuf.ByteString unknownFields;
  /**
   * Reads until readTag returns 0 at end of input or parseUnknownField hits an end-group tag. Tags
   * are fieldNumber << 3 | wireType: studentId is 1<<3|0 = 8, service is 4<<3|0 = 32, and
   * attachData is 20<<3|2 = 162.
   */
  private ServiceOrderResult(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Defaults go in first, so a field missing from the stream reads as 0 or empty with its bit
    // clear.
    initFields();
    com.google.protobuf.ByteString.Output unknownFields =
        com.google.protobuf.ByteString.newOutput();
    com.google.protobuf.CodedOutputStream output =
        com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        // A field number seen twice is overwritten, so the later value wins.
        switch (tag) {
          case 0:
            done = true;
            break;
          // Unmatched tags, such as orderId sent length-delimited (2<<3|2 = 18), are kept as
          // unknown bytes instead of failing.
          default: {
            if (!parseUnknownField(input, output,
                extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            // Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark studentId, orderId, result, service and
            // attachData, and the same layout is used everywhere else.
            bitField0_ |= 0x00000001;
            studentId_ = input.readInt32();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            orderId_ = input.readInt32();
            break;
          }
          case 24: {
            bitField0_ |= 0x00000004;
            result_ = input.readInt32();
            break;
          }
          case 32: {
            bitField0_ |= 0x00000008;
            service_ = input.readInt32();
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
      // The partial message rides on the exception so Builder.mergeFrom can keep what was read.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Executes whether or not parsing failed, so unknownFields is assigned on every path; a
      // flush error is swallowed.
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
   * Decodes without checking required fields; parseFrom or isInitialized does that check.
   */
  public static com.google.protobuf.Parser<ServiceOrderResult> PARSER =
      new com.google.protobuf.AbstractParser<ServiceOrderResult>() {
    @Override
    public ServiceOrderResult parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return new ServiceOrderResult(input, extensionRegistry);
    }
  };

  @Override
  public com.google.protobuf.Parser<ServiceOrderResult> getParserForType() {
    return PARSER;
  }

  /**
   * Encoders and has-methods consult only these bits, not the field values.
   */
  private int bitField0_;
  // required int32 studentId = 1;
  private int studentId_;
  /**
   * <code>required int32 studentId = 1;</code>
   */
  public boolean hasStudentId() {
    // Presence is the bit, so a studentId of 0 on the wire still reports present.
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>required int32 studentId = 1;</code>
   */
  public int getStudentId() {
    return studentId_;
  }

  // required int32 orderId = 2;
  private int orderId_;
  /**
   * <code>required int32 orderId = 2;</code>
   */
  public boolean hasOrderId() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * <code>required int32 orderId = 2;</code>
   */
  public int getOrderId() {
    return orderId_;
  }

  // required int32 result = 3;
  private int result_;
  /**
   * <code>required int32 result = 3;</code>
   */
  public boolean hasResult() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * <code>required int32 result = 3;</code>
   */
  public int getResult() {
    return result_;
  }

  // optional int32 service = 4;
  private int service_;
  /**
   * <code>optional int32 service = 4;</code>
   */
  public boolean hasService() {
    // service is optional: when it is unset, getService returns 0 and isInitialized ignores it.
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  /**
   * <code>optional int32 service = 4;</code>
   */
  public int getService() {
    return service_;
  }

  // optional bytes attachData = 20;
  private com.google.protobuf.ByteString attachData_;
  /**
   * <code>optional bytes attachData = 20;</code>
   */
  public boolean hasAttachData() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  /**
   * <code>optional bytes attachData = 20;</code>
   */
  public com.google.protobuf.ByteString getAttachData() {
    return attachData_;
  }

  /**
   * Values that absent fields read as; the has-bits are untouched.
   */
  private void initFields() {
    studentId_ = 0;
    orderId_ = 0;
    result_ = 0;
    service_ = 0;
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

    // Only studentId, orderId and result are required. Example: with studentId and orderId set but
    // result missing, this caches 0 and returns false.
    if (!hasStudentId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasOrderId()) {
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
    // Fills the size cache first, then writes the fields in ascending field-number order, skipping
    // any whose bits are clear.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, studentId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, orderId_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeInt32(3, result_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeInt32(4, service_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(20, attachData_);
    }
    // Appending the unknown bytes last lets unrecognised fields survive a round trip.
    output.writeRawBytes(unknownFields);
  }

  /**
   * -1 means the size hasn't been computed; fields are not reassigned after construction, so the
   * cached sum holds.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Worked sizes: studentId 300 costs 1 tag byte + 2 varint bytes = 3, while orderId -5 is
    // sign-extended to 10 varint bytes, so it costs 11.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, studentId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, orderId_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(3, result_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(4, service_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      // Tag 162 needs two bytes, so even an explicitly set empty attachData costs 2 + 1 length
      // byte = 3.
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
    // Java serialization is delegated to the superclass's replacement object.
    return super.writeReplace();
  }

  public static ServiceOrderResult parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    // The parser's full parseFrom throws InvalidProtocolBufferException when studentId, orderId or
    // result is missing.
    return PARSER.parseFrom(input);
  }

  public static Builder newBuilder() { return Builder.create(); }
  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder(ServiceOrderResult prototype) {
    // Merges prototype into an empty builder, so only its present fields and its unknown bytes
    // carry over.
    return newBuilder().mergeFromResult(prototype);
  }
  @Override
  public Builder toBuilder() { return newBuilder(this); }

  /**
   * Chainable setters record values and bits, and nothing becomes a message until buildPartial or
   * build copies the state.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder implements
      LoginStateBaseOrBuilder {
      @Override
      public final boolean isInitialized() {
          return buildPartial().isInitialized();
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
          // The cast is unconditional, so any other message type throws ClassCastException.
          return mergeFromResult((ServiceOrderResult) other);
      }

      @Override
      public ServiceOrderResult getDefaultInstanceForType() {
          return ServiceOrderResult.getDefaultInstance();
      }

    // Construct using ServiceOrderResult.newBuilder()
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
      // The snapshot taken through buildPartial lets the clone and the original change
      // independently.
      return create().mergeFromResult(buildPartial());
    }

    @Override
    public ServiceOrderResult build() {
      ServiceOrderResult result = buildPartial();
      // Throws UninitializedMessageException when studentId, orderId or result is unset; service
      // and attachData may be absent.
      if (!result.isInitialized()) {
        throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public ServiceOrderResult buildPartial() {
      ServiceOrderResult result = new ServiceOrderResult(this);
      // Every value is copied, but only bits set here are carried, so unset fields stay absent in
      // the result.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.studentId_ = studentId_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.orderId_ = orderId_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.result_ = result_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.service_ = service_;
      if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000010;
      }
      result.attachData_ = attachData_;
      result.bitField0_ = to_bitField0_;
      return result;
    }

    /**
     * a_6 and a both delegate to mergeFrom(input, extensionRegistry) and return this builder.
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

    public Builder mergeFromResult(ServiceOrderResult other) {
      // Merging the shared default is a no-op, detected by reference before any field is touched.
      if (other == ServiceOrderResult.getDefaultInstance()) return this;
      // Present fields replace this builder's values and absent ones leave them alone. Example: a
      // builder with orderId 4, merged with a message carrying only result 1, ends with orderId 4
      // and result 1.
      if (other.hasStudentId()) {
        setStudentId(other.getStudentId());
      }
      if (other.hasOrderId()) {
        setOrderId(other.getOrderId());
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
      // Other's unknown bytes are appended after the builder's existing ones.
      setUnknownFields(getUnknownFields().concat(other.unknownFields));
      return this;
    }

    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      ServiceOrderResult parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // After a parse error, the finally block still merges the partial message before the
        // exception is rethrown.
        parsedMessage = (ServiceOrderResult) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFromResult(parsedMessage);
        }
      }
      return this;
    }
    private int bitField0_;

    // required int32 studentId = 1;
    private int studentId_ ;
    /**
     * <code>required int32 studentId = 1;</code>
     */
    public Builder setStudentId(int value) {
      bitField0_ |= 0x00000001;
      studentId_ = value;
      return this;
    }

    // required int32 orderId = 2;
    private int orderId_ ;
    /**
     * <code>required int32 orderId = 2;</code>
     */
    public Builder setOrderId(int value) {
      bitField0_ |= 0x00000002;
      orderId_ = value;
      return this;
    }

    // required int32 result = 3;
    private int result_ ;
    /**
     * <code>required int32 result = 3;</code>
     */
    public Builder setResult(int value) {
      bitField0_ |= 0x00000004;
      result_ = value;
      return this;
    }

    // optional int32 service = 4;
    private int service_ ;
    /**
     * <code>optional int32 service = 4;</code>
     */
    public Builder setService(int value) {
      // Setting service, even to 0, makes it present, so it is encoded.
      bitField0_ |= 0x00000008;
      service_ = value;
      return this;
    }

    // optional bytes attachData = 20;
    private com.google.protobuf.ByteString attachData_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <code>optional bytes attachData = 20;</code>
     */
    public Builder setAttachData(com.google.protobuf.ByteString value) {
      // Null is refused, so attachData_ stays non-null from its EMPTY start onward.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
      attachData_ = value;
      return this;
    }
  }

  static {
    // The instance receives its defaults after construction; with bitField0_ at 0 it reports no
    // fields present and fails isInitialized.
    defaultInstance = new ServiceOrderResult(true);
    defaultInstance.initFields();
  }
}
