package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * Message with three required int32 fields (studentId, orderId, result) and two optional ones
 * (service, attachData). bitField0_ records which fields are present: 0x1 for studentId up to 0x10
 * for attachData.
 */
public final class ServiceOrderResult extends
    com.google.protobuf.n implements
    LoginStateBaseOrBuilder {
  // Use ServiceOrderResult.newBuilder() to construct.
  private ServiceOrderResult(com.google.protobuf.n.a_2 builder) {
    super(builder);
    // Unknown fields come from the builder, so a rebuilt message keeps fields this class does not
    // model.
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the default instance. bitField0_ stays 0 here, so every has-method returns
   * false.
   */
  private ServiceOrderResult(boolean noInit) { this.unknownFields = com.google.protobuf.e_2.a;}

  private static final ServiceOrderResult defaultInstance;
  public static ServiceOrderResult getDefaultInstance() {
    return defaultInstance;
  }

  private final com.google.protobuf.e_2 unknownFields;
  private ServiceOrderResult(
      com.google.protobuf.f_2 input,
      com.google.protobuf.l extensionRegistry)
      throws com.google.protobuf.p {
    // Fields start at their defaults, so a field absent from the input reads as 0 or as the
    // initFields bytes value.
    initFields();
    com.google.protobuf.e_2.d_2 unknownFields =
        com.google.protobuf.e_2.j();
    com.google.protobuf.g_2 output =
        com.google.protobuf.g_2.a(unknownFields);
    try {
      boolean done = false;
      while (!done) {
        // A tag is (field number << 3) | wire type. Tag 0 ends the loop.
        int tag = input.x();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Any tag not listed falls here. Java matches cases by value, so this branch sitting
          // before the numbered cases changes nothing. Reading stops when the call returns false.
          default: {
            if (!a(input, output,
                extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // 8 = 1 << 3 | 0, field 1 as a varint. If a field number repeats, the later value
          // overwrites the earlier one and its bit stays set.
          case 8: {
            bitField0_ |= 0x00000001;
            studentId_ = input.y();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            orderId_ = input.y();
            break;
          }
          case 24: {
            bitField0_ |= 0x00000004;
            result_ = input.y();
            break;
          }
          case 32: {
            bitField0_ |= 0x00000008;
            service_ = input.y();
            break;
          }
          // 162 = 20 << 3 | 2, field 20 as length-delimited bytes.
          case 162: {
            bitField0_ |= 0x00000010;
            attachData_ = input.d();
            break;
          }
        }
      }
    } catch (com.google.protobuf.p e) {
      // Both failure paths attach this partly filled message to the thrown exception.
      throw e.a(this);
    } catch (java.io.IOException e) {
      throw new com.google.protobuf.p(
          e.getMessage()).a(this);
    } finally {
      // Runs on failure too, so the partial message still gets its unknown fields and
      // made-immutable extensions before the exception leaves the constructor.
      try {
        output.b();
      } catch (java.io.IOException ignoredException) {
      } finally {
        this.unknownFields = unknownFields.a();
        makeExtensionsImmutable();
      }
    }
  }
  public static com.google.protobuf.a0<ServiceOrderResult> PARSER =
      new com.google.protobuf.c_2<ServiceOrderResult>() {
    @Override
    public ServiceOrderResult b(
        com.google.protobuf.f_2 input,
        com.google.protobuf.l extensionRegistry)
        throws com.google.protobuf.p {
      return new ServiceOrderResult(input, extensionRegistry);
    }
  };

  @Override
  public com.google.protobuf.a0<ServiceOrderResult> getParserForType() {
    return PARSER;
  }

  private int bitField0_;
  // required int32 studentId = 1;
  private int studentId_;
  /**
   * <code>required int32 studentId = 1;</code>
   */
  public boolean hasStudentId() {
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
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  /**
   * <code>optional int32 service = 4;</code>
   */
  public int getService() {
    return service_;
  }

  // optional bytes attachData = 20;
  private com.google.protobuf.e_2 attachData_;
  /**
   * <code>optional bytes attachData = 20;</code>
   */
  public boolean hasAttachData() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  /**
   * <code>optional bytes attachData = 20;</code>
   */
  public com.google.protobuf.e_2 getAttachData() {
    return attachData_;
  }

  /**
   * These must match the Builder's starting values, so an unset field reads the same before and
   * after build().
   */
  private void initFields() {
    studentId_ = 0;
    orderId_ = 0;
    result_ = 0;
    service_ = 0;
    attachData_ = com.google.protobuf.e_2.a;
  }
  /**
   * -1 means not yet checked, 0 means a required field is missing, 1 means all required fields are
   * present.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Only studentId, orderId and result are checked; service and attachData may be absent.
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
  public void writeTo(com.google.protobuf.g_2 output)
                      throws java.io.IOException {
    // Fills memoizedSerializedSize before any bytes are written.
    getSerializedSize();
    // A field is written only when its bit is set. A value explicitly set to 0 is still sent,
    // while an unset field is not.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.e(1, studentId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.e(2, orderId_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.e(3, result_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.e(4, service_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.a(20, attachData_);
    }
    output.b(unknownFields);
  }

  /**
   * -1 means not yet computed; later calls return the cached sum.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.g_2
        .i(1, studentId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.g_2
        .i(2, orderId_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.g_2
        .i(3, result_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.g_2
        .i(4, service_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.g_2
        .c(20, attachData_);
    }
    // Unknown fields kept from parsing count toward the size, matching writeTo, which writes them
    // last.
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

  public static ServiceOrderResult parseFrom(
      com.google.protobuf.f_2 input)
      throws IOException {
    return PARSER.a(input);
  }

  public static Builder newBuilder() { return Builder.create(); }
  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder(ServiceOrderResult prototype) {
    return newBuilder().mergeFromResult(prototype);
  }
  @Override
  public Builder toBuilder() { return newBuilder(this); }

  /**
   * Each setter sets the matching has-bit, and A() copies those bits into the message.
   */
  public static final class Builder extends
      com.google.protobuf.n.a_2 implements
      LoginStateBaseOrBuilder {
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
      // Copies through A(), so has-bits and unknown fields carry over without build()'s
      // required-field check.
      return create().mergeFromResult(A());
    }

    @Override
    public ServiceOrderResult build() {
      // Throws when studentId, orderId or result is unset. A() alone returns the message
      // unchecked.
      ServiceOrderResult result = A();
      if (!result.isInitialized()) {
        throw com.google.protobuf.b_2.a_2.a(result);
      }
      return result;
    }

    @Override
    public ServiceOrderResult A() {
      // Values are copied regardless of the bits; only the copied bits decide which fields count
      // as present.
      ServiceOrderResult result = new ServiceOrderResult(this);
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

    @Override
    public com.google.protobuf.b_2.a_2 a_6(
        com.google.protobuf.f_2 input,
        com.google.protobuf.l extensionRegistry)
        throws IOException {
      mergeFrom(input, extensionRegistry);
      return this;
    }

    @Override
    public com.google.protobuf.w.a_2 a(
        com.google.protobuf.f_2 input,
        com.google.protobuf.l extensionRegistry)
        throws IOException {
      mergeFrom(input, extensionRegistry);
      return this;
    }

    public Builder mergeFromResult(ServiceOrderResult other) {
      // The default instance has no fields set, so merging it would change nothing.
      if (other == ServiceOrderResult.getDefaultInstance()) return this;
      // Only fields present in other overwrite this builder; absent ones keep their current
      // values.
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
      // Unknown fields are combined with this builder's, not replaced.
      a(getUnknownFields().b(other.unknownFields));
      return this;
    }

    public Builder mergeFrom(
        com.google.protobuf.f_2 input,
        com.google.protobuf.l extensionRegistry)
        throws IOException {
      ServiceOrderResult parsedMessage = null;
      try {
        parsedMessage = PARSER.b(input, extensionRegistry);
      } catch (com.google.protobuf.p e) {
        // On parse failure, the message carried by the exception is merged in finally before the
        // exception propagates, so fields read before the error are kept.
        parsedMessage = (ServiceOrderResult) e.a();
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
      bitField0_ |= 0x00000008;
      service_ = value;
      return this;
    }

    // optional bytes attachData = 20;
    private com.google.protobuf.e_2 attachData_ = com.google.protobuf.e_2.a;
    /**
     * <code>optional bytes attachData = 20;</code>
     */
    public Builder setAttachData(com.google.protobuf.e_2 value) {
      // Rejecting null keeps attachData_ non-null, since A() hands it to a message whose writeTo
      // and getSerializedSize use it unchecked.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
      attachData_ = value;
      return this;
    }
  }

  static {
    // Built with the no-init constructor and then given field defaults. Its bitField0_ is 0, so
    // isInitialized() returns false for it.
    defaultInstance = new ServiceOrderResult(true);
    defaultInstance.initFields();
  }
}
