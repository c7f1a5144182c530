/*
 * Holds one protobuf-lite record of eleven int32 fields numbered 1 to 11 and a bytes field
 * numbered 20; fields 1 to 7 must all be present for the record to count as initialized. The
 * stream constructor, reached through the static parser, decodes bytes into it. It sets one
 * presence bit in bitField0_ for each field read and keeps unrecognised fields as raw bytes. The
 * nested Builder collects values with its own presence bits, and buildPartial copies values and
 * bits into a new record; build also rejects a record that lacks any required field. Serialization
 * walks the same bits and writes only present fields in field-number order, followed by the saved
 * unknown bytes.
 */
package app.group.proto;

public final class ConsultRecord extends
                                 com.google.protobuf.GeneratedMessageLite implements
                                 UserInfoExtras
{
    /**
     * Returns the same shared object as getDefaultInstance.
     */
    @Override
    public ConsultRecord getDefaultInstanceForType() {
        return getDefaultInstance();
    }

  // Use ConsultRecord.newBuilder() to construct.
  private ConsultRecord(com.google.protobuf.GeneratedMessageLite.Builder builder)
  {
    // Takes only the builder's accumulated unknown-field bytes; field values and presence bits are
    // assigned afterwards by Builder.buildPartial.
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only by the static initializer to create the default instance; initFields then zeroes the
   * fields and bitField0_ stays 0, so every has method of the default returns false.
   */
  private ConsultRecord(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY; }

  /**
   * Shared default record; Builder.mergeFrom treats this exact object as a source with nothing to
   * copy.
   */
  private static final ConsultRecord defaultInstance;
  public static ConsultRecord getDefaultInstance()
  {
    return defaultInstance;
  }

  /**
   * Raw bytes of every field this class does not recognise, kept in arrival order; writeTo writes
   * them back unchanged after the known fields and getSerializedSize counts them.
   */
  private final com.google.protobuf.ByteString unknownFields;

  /**
   * Decodes one record tag by tag until tag 0 marks the end of input or parseUnknownField reports
   * an end-group tag. A tag is the field number times 8 plus the wire type, so 8 is field 1 as a
   * varint and 162 is 20*8+2, field 20 as length-delimited bytes. A field number that appears
   * twice keeps its last value, and on failure the partly filled record rides along on the thrown
   * exception.
   */
  private ConsultRecord(com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException
  {
    // Sets defaults first, so fields absent from the stream read as 0 or an empty ByteString.
    initFields();
    // Unknown fields are re-encoded into this in-memory buffer through the CodedOutputStream
    // wrapped around it.
    com.google.protobuf.ByteString.Output unknownFields =
        com.google.protobuf.ByteString.newOutput();
    com.google.protobuf.CodedOutputStream output = com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
    try
    {
      boolean done = false;
      while (!done)
      {
        int tag = input.readTag();
        switch (tag)
        {
        case 0:
        {
          done = true;
          break;
        }
        // Java chooses a case by value, not by position, so this default runs only for tags other
        // than 0 and the twelve listed below, even though it is written first.
        default:
        {
          // Copies the unrecognised field into output; a false return means an end-group tag was
          // met, which ends this message.
          if (!parseUnknownField(input,
              output, extensionRegistry, tag))
          {
            done = true;
          }
          break;
        }
          case 8:
          {
            // Bit 0x1 marks studentId present, and each following field takes the next bit, up to
            // 0x800 for attachData even though its field number is 20.
            bitField0_ |= 0x00000001;
            studentId_ = input.readInt32();
            break;
          }
          case 16:
          {
            bitField0_ |= 0x00000002;
            orderId_ = input.readInt32();
            break;
          }
          case 24:
          {
            bitField0_ |= 0x00000004;
            state_ = input.readInt32();
            break;
          }
          case 32:
          {
            bitField0_ |= 0x00000008;
            consultId_ = input.readInt32();
            break;
          }
          case 40:
          {
            bitField0_ |= 0x00000010;
            consultTeacherId_ = input.readInt32();
            break;
          }
          case 48:
          {
            bitField0_ |= 0x00000020;
            consultTeacherIdentity_ = input.readInt32();
            break;
          }
          case 56:
          {
            bitField0_ |= 0x00000040;
            result_ = input.readInt32();
            break;
          }
          case 64:
          {
            bitField0_ |= 0x00000080;
            consultType_ = input.readInt32();
            break;
          }
          case 72:
          {
            bitField0_ |= 0x00000100;
            consultStatus_ = input.readInt32();
            break;
          }
          case 80:
          {
            bitField0_ |= 0x00000200;
            service_ = input.readInt32();
            break;
          }
          case 88:
          {
            bitField0_ |= 0x00000400;
            queueCnt_ = input.readInt32();
            break;
          }
          case 162:
          {
            bitField0_ |= 0x00000800;
            // readBytes reads a varint length prefix, then that many bytes.
            attachData_ = input.readBytes();
            break;
          }
        }
      }
    }
    catch (com.google.protobuf.InvalidProtocolBufferException e)
    {
      // Attaches the fields read so far, so Builder.mergeFromStream can still merge them before
      // rethrowing.
      throw e.setUnfinishedMessage(this);
    }
    catch (java.io.IOException e)
    {
      // Other I/O errors are rewrapped, so this constructor only ever throws
      // InvalidProtocolBufferException.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      try
      {
        // The flush must come before toByteString, or bytes still held in the coded stream's
        // buffer would be missing from unknownFields.
        output.flush();
      }
      catch (java.io.IOException e)
      {
      }
      finally
      {
        // Runs on every exit path, success or exception, including a failed flush, so the final
        // unknownFields field is always assigned.
        this.unknownFields =
            unknownFields.toByteString();
        makeExtensionsImmutable();
      }
    }
  }

  /**
   * parsePartialFrom does not check required fields, while the inherited parseFrom used below
   * does.
   */
  public static com.google.protobuf.Parser<ConsultRecord> parser =
      new com.google.protobuf.AbstractParser<ConsultRecord>()
      {
    @Override
    public ConsultRecord parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException
    {
      return new ConsultRecord(input, extensionRegistry);
    }
  };

  @Override
  public com.google.protobuf.Parser<ConsultRecord> getParserForType()
  {
    return parser;
  }

  /**
   * One presence bit per field in declaration order; each has method tests its bit, and each
   * getter returns the stored value whether the bit is set or not.
   */
  private int bitField0_;
  // required studentId = 1;
  private int studentId_;
  public boolean hasStudentId()
  {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public int getStudentId()
  {
    return studentId_;
  }

  // required orderId = 2;
  private int orderId_;
  public boolean hasOrderId()
  {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public int getOrderId()
  {
    return orderId_;
  }

  // required state = 3;
  private int state_;
  public boolean hasState()
  {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public int getState()
  {
    return state_;
  }

  // required consultId = 4;
  private int consultId_;
  public boolean hasConsultId()
  {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public int getConsultId()
  {
    return consultId_;
  }

  // required consultTeacherId = 5;
  private int consultTeacherId_;
  public boolean hasConsultTeacherId()
  {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public int getConsultTeacherId()
  {
    return consultTeacherId_;
  }

  // required consultTeacherIdentity = 6;
  private int consultTeacherIdentity_;
  public boolean hasConsultTeacherIdentity()
  {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public int getConsultTeacherIdentity()
  {
    return consultTeacherIdentity_;
  }

  // required result = 7;
  private int result_;
  public boolean hasResult()
  {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  public int getResult()
  {
    return result_;
  }

  // optional consultType = 8;
  private int consultType_;
  public boolean hasConsultType()
  {
    return ((bitField0_ & 0x00000080) == 0x00000080);
  }
  public int getConsultType()
  {
    return consultType_;
  }

  // optional consultStatus = 9;
  private int consultStatus_;
  public boolean hasConsultStatus()
  {
    return ((bitField0_ & 0x00000100) == 0x00000100);
  }
  public int getConsultStatus()
  {
    return consultStatus_;
  }

  // optional service = 10;
  private int service_;
  public boolean hasService()
  {
    return ((bitField0_ & 0x00000200) == 0x00000200);
  }
  public int getService()
  {
    return service_;
  }

  // optional queueCnt = 11;
  private int queueCnt_;
  public boolean hasQueueCnt()
  {
    return ((bitField0_ & 0x00000400) == 0x00000400);
  }
  public int getQueueCnt()
  {
    return queueCnt_;
  }

  // optional bytes attachData = 20;
  private com.google.protobuf.ByteString attachData_;
  public boolean hasAttachData()
  {
    return ((bitField0_ & 0x00000800) == 0x00000800);
  }
  public com.google.protobuf.ByteString getAttachData()
  {
    // ByteString.EMPTY when the field was never set.
    return attachData_;
  }

  /**
   * Resets every value to its default without touching bitField0_; called by the stream
   * constructor and for the default instance.
   */
  private void initFields()
  {
    studentId_ = 0;
    orderId_ = 0;
    state_ = 0;
    consultId_ = 0;
    consultTeacherId_ = 0;
    consultTeacherIdentity_ = 0;
    result_ = 0;
    consultType_ = 0;
    consultStatus_ = 0;
    service_ = 0;
    queueCnt_ = 0;
    attachData_ = com.google.protobuf.ByteString.EMPTY;
  }
  /**
   * Tri-state cache: -1 means not yet checked, 0 means a required field is missing, and 1 means
   * fields 1 to 7 are all present.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized()
  {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1)
      return true;
    if (isInitialized == 0)
      return false;

    // Fields 1 to 7 are checked in number order, and the first missing one caches false; fields 8
    // to 11 and 20 never affect the result.
    if (!hasStudentId())
    {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasOrderId())
    {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasState())
    {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasConsultId())
    {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasConsultTeacherId())
    {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasConsultTeacherIdentity())
    {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasResult())
    {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
      throws java.io.IOException
  {
    // Called first so the memoized size is filled before any bytes are written; its return value
    // is not needed here.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001))
    {
      output.writeInt32(1, studentId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002))
    {
      output.writeInt32(2, orderId_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004))
    {
      output.writeInt32(3, state_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008))
    {
      output.writeInt32(4, consultId_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010))
    {
      output.writeInt32(5, consultTeacherId_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020))
    {
      output.writeInt32(6, consultTeacherIdentity_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040))
    {
      output.writeInt32(7, result_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080))
    {
      output.writeInt32(8, consultType_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100))
    {
      output.writeInt32(9, consultStatus_);
    }
    if (((bitField0_ & 0x00000200) == 0x00000200))
    {
      output.writeInt32(10, service_);
    }
    if (((bitField0_ & 0x00000400) == 0x00000400))
    {
      output.writeInt32(11, queueCnt_);
    }
    if (((bitField0_ & 0x00000800) == 0x00000800))
    {
      // The tag for field 20 is 162, which needs two varint bytes because it exceeds 127.
      output.writeBytes(20, attachData_);
    }
    // Unknown fields always go last, whatever their position in the original input.
    output.writeRawBytes(unknownFields);
  }

  /**
   * Cached byte count, -1 until first computed; it is never reset, so it assumes the fields no
   * longer change once a size exists.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize()
  {
    int size = memoizedSerializedSize;
    if (size != -1)
      return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001))
    {
      // Fields 1 to 11 each cost one tag byte plus a varint: studentId 150 gives 1 + 2 = 3 bytes,
      // and any negative value takes 10 varint bytes, giving 11.
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, studentId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002))
    {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, orderId_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004))
    {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(3, state_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008))
    {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(4, consultId_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010))
    {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(5, consultTeacherId_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020))
    {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(6, consultTeacherIdentity_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040))
    {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(7, result_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080))
    {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(8, consultType_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100))
    {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(9, consultStatus_);
    }
    if (((bitField0_ & 0x00000200) == 0x00000200))
    {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(10, service_);
    }
    if (((bitField0_ & 0x00000400) == 0x00000400))
    {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(11, queueCnt_);
    }
    if (((bitField0_ & 0x00000800) == 0x00000800))
    {
      // Field 20 costs a two-byte tag, a varint length and the data, so a 3-byte attachData adds 2
      // + 1 + 3 = 6.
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
      throws java.io.ObjectStreamException
  {
    // Hands Java serialization over to the superclass's replacement object.
    return super.writeReplace();
  }

  public static ConsultRecord parseFrom(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException
  {
    // Goes through the parser's checking parseFrom, so a record missing any of fields 1 to 7 ends
    // in InvalidProtocolBufferException.
    return parser.parseFrom(input);
  }

  @Override
  public Builder newBuilderForType()
  {
    return newBuilder();
  }

  public static Builder newBuilder()
  {
    return Builder.create();
  }

  @Override
  public Builder toBuilder()
  {
    return newBuilder(this);
  }

  public static Builder newBuilder(
      ConsultRecord prototype)
  {
    // Starts from a copy of the prototype's present fields and unknown bytes; passing the default
    // instance leaves the builder empty.
    return newBuilder().mergeFrom(prototype);
  }

  static
  {
    // Runs at class load; the default has no presence bits set, so it fails isInitialized.
    defaultInstance = new ConsultRecord(true);
    defaultInstance.initFields();
  }

  /**
   * Mutable accumulator for a record; each setter marks its presence bit, and build or
   * buildPartial turns the current state into a new ConsultRecord. It can be built more than once,
   * and each call produces a separate record.
   */
  public static final class Builder
      extends
      com.google.protobuf.GeneratedMessageLite.Builder implements
      UserInfoExtras
  {
      @Override
      public final boolean isInitialized() {
          // Builds a throwaway record on every call just to run the required-field check.
          return buildPartial().isInitialized();
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
          // The cast means any other message type throws ClassCastException.
          return mergeFrom((ConsultRecord) other);
      }

      @Override
      public ConsultRecord getDefaultInstanceForType() {
          return ConsultRecord.getDefaultInstance();
      }

    private Builder()
    {
      initFields();
    }

    /**
     * Nothing to reset, because the field initializers already hold the defaults.
     */
    private void initFields()
    {}

    private static Builder create()
    {
      return new Builder();
    }

    @Override
    public Builder clone()
    {
      // Copies through a partial build, so present fields and unknown bytes carry over and unset
      // fields stay at their defaults.
      return create().mergeFrom(buildPartial());
    }

    @Override
    public ConsultRecord build()
    {
      ConsultRecord result = buildPartial();
      // Throws UninitializedMessageException when any of fields 1 to 7 was never set.
      if (!result.isInitialized())
      {
        throw com.google.protobuf.AbstractMessageLite.Builder
            .newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public ConsultRecord buildPartial()
    {
      // Each value is copied whether it is set or not, but only set bits carry over: a builder
      // with just setStudentId(5) yields bitField0_ 0x1, hasOrderId false and getOrderId 0.
      ConsultRecord result = new ConsultRecord(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001))
      {
        to_bitField0_ |= 0x00000001;
      }
      result.studentId_ = studentId_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002))
      {
        to_bitField0_ |= 0x00000002;
      }
      result.orderId_ = orderId_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004))
      {
        to_bitField0_ |= 0x00000004;
      }
      result.state_ = state_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008))
      {
        to_bitField0_ |= 0x00000008;
      }
      result.consultId_ = consultId_;
      if (((from_bitField0_ & 0x00000010) == 0x00000010))
      {
        to_bitField0_ |= 0x00000010;
      }
      result.consultTeacherId_ = consultTeacherId_;
      if (((from_bitField0_ & 0x00000020) == 0x00000020))
      {
        to_bitField0_ |= 0x00000020;
      }
      result.consultTeacherIdentity_ = consultTeacherIdentity_;
      if (((from_bitField0_ & 0x00000040) == 0x00000040))
      {
        to_bitField0_ |= 0x00000040;
      }
      result.result_ = result_;
      if (((from_bitField0_ & 0x00000080) == 0x00000080))
      {
        to_bitField0_ |= 0x00000080;
      }
      result.consultType_ = consultType_;
      if (((from_bitField0_ & 0x00000100) == 0x00000100))
      {
        to_bitField0_ |= 0x00000100;
      }
      result.consultStatus_ = consultStatus_;
      if (((from_bitField0_ & 0x00000200) == 0x00000200))
      {
        to_bitField0_ |= 0x00000200;
      }
      result.service_ = service_;
      if (((from_bitField0_ & 0x00000400) == 0x00000400))
      {
        to_bitField0_ |= 0x00000400;
      }
      result.queueCnt_ = queueCnt_;
      if (((from_bitField0_ & 0x00000800) == 0x00000800))
      {
        to_bitField0_ |= 0x00000800;
      }
      result.attachData_ = attachData_;
      result.bitField0_ = to_bitField0_;
      return result;
    }

    // Both stream overrides merge through mergeFromStream.
    @Override
    public com.google.protobuf.AbstractMessageLite.Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException
    {
      // Even after a parse error, the fields read up to that point are merged before the exception
      // propagates.
      mergeFromStream(input, extensionRegistry);
      return this;
    }

    public com.google.protobuf.MessageLite.Builder a(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException
    {
      // Same merge as the override above; mergeFromStream returns this builder.
      return mergeFromStream(input, extensionRegistry);
    }

    public Builder mergeFrom(
        ConsultRecord other)
    {
      // The reference check returns at once for the default instance only; any other record with
      // no fields set still runs every check below.
      if (other == ConsultRecord
          .getDefaultInstance())
        return this;
      // Only fields present in other are copied, each through its setter so the bit is set; a
      // present value, even 0, overwrites this builder's value.
      if (other.hasStudentId())
      {
        setStudentId(other.getStudentId());
      }
      if (other.hasOrderId())
      {
        setOrderId(other.getOrderId());
      }
      if (other.hasState())
      {
        setState(other.getState());
      }
      if (other.hasConsultId())
      {
        setConsultId(other.getConsultId());
      }
      if (other.hasConsultTeacherId())
      {
        setConsultTeacherId(other.getConsultTeacherId());
      }
      if (other
          .hasConsultTeacherIdentity())
      {
        setConsultTeacherIdentity(
            other.getConsultTeacherIdentity());
      }
      if (other.hasResult())
      {
        setResult(other.getResult());
      }
      if (other.hasConsultType())
      {
        setConsultType(other.getConsultType());
      }
      if (other.hasConsultStatus())
      {
        setConsultStatus(other.getConsultStatus());
      }
      if (other.hasService())
      {
        setService(other.getService());
      }
      if (other.hasQueueCnt())
      {
        setQueueCnt(other.getQueueCnt());
      }
      if (other.hasAttachData())
      {
        setAttachData(other.getAttachData());
      }
      // Appends the other record's unknown bytes after the builder's own, so repeated merges keep
      // both in merge order.
      this.setUnknownFields(getUnknownFields().concat(
          other.unknownFields));
      return this;
    }

    /**
     * Parses a whole record from input and merges it in. On a parse error, the partial record
     * taken from the exception is merged in the finally block before the exception propagates, so
     * the builder keeps every field read up to the error.
     */
    public Builder mergeFromStream(com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException
    {
      ConsultRecord parsedMessage = null;
      try
      {
        parsedMessage = parser
            .parsePartialFrom(input, extensionRegistry);
      }
      catch (com.google.protobuf.InvalidProtocolBufferException e)
      {
        parsedMessage = (ConsultRecord) e.getUnfinishedMessage();
        throw e;
      }
      finally
      {
        // Null only when the exception carried no partial record or a different exception escaped
        // before assignment.
        if (parsedMessage != null)
        {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Same bit layout as the record's bitField0_. Bits are only ever OR-ed in, so once a setter
     * runs, that field stays present for every later build.
     */
    private int bitField0_;

    // required studentId = 1;
    private int studentId_;
    /**
     * The bit is set even for 0, so setStudentId(0) still satisfies the required-field check.
     */
    public Builder setStudentId(int value)
    {
      bitField0_ |= 0x00000001;
      studentId_ = value;

      return this;
    }

    // required orderId = 2;
    private int orderId_;
    public Builder setOrderId(int value)
    {
      bitField0_ |= 0x00000002;
      orderId_ = value;

      return this;
    }

    // required state = 3;
    private int state_;
    public Builder setState(int value)
    {
      bitField0_ |= 0x00000004;
      state_ = value;

      return this;
    }

    // required consultId = 4;
    private int consultId_;
    public Builder setConsultId(int value)
    {
      bitField0_ |= 0x00000008;
      consultId_ = value;

      return this;
    }

    // required consultTeacherId = 5;
    private int consultTeacherId_;
    public Builder setConsultTeacherId(int value)
    {
      bitField0_ |= 0x00000010;
      consultTeacherId_ = value;

      return this;
    }

    // required consultTeacherIdentity = 6;
    private int consultTeacherIdentity_;
    public Builder setConsultTeacherIdentity(int value)
    {
      bitField0_ |= 0x00000020;
      consultTeacherIdentity_ = value;

      return this;
    }

    // required result = 7;
    private int result_;
    public Builder setResult(int value)
    {
      bitField0_ |= 0x00000040;
      result_ = value;

      return this;
    }

    // optional consultType = 8;
    private int consultType_;
    public Builder setConsultType(int value)
    {
      bitField0_ |= 0x00000080;
      consultType_ = value;

      return this;
    }

    // optional consultStatus = 9;
    private int consultStatus_;
    public Builder setConsultStatus(int value)
    {
      bitField0_ |= 0x00000100;
      consultStatus_ = value;

      return this;
    }

    // optional service = 10;
    private int service_;
    public Builder setService(int value)
    {
      bitField0_ |= 0x00000200;
      service_ = value;

      return this;
    }

    // optional queueCnt = 11;
    private int queueCnt_;
    public Builder setQueueCnt(int value)
    {
      bitField0_ |= 0x00000400;
      queueCnt_ = value;

      return this;
    }

    // optional bytes attachData = 20;
    private com.google.protobuf.ByteString attachData_ = com.google.protobuf.ByteString.EMPTY;
    public Builder setAttachData(com.google.protobuf.ByteString value)
    {
      // Rejects null before touching the presence bit, so a failed call leaves the builder
      // unchanged.
      if (value == null)
      {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000800;
      attachData_ = value;

      return this;
    }
  }

}
