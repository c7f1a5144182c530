/*
 * Holds a protobuf-lite reply whose single int32 field, resultCode, is field 1 and is required.
 * The static parser decodes bytes through the stream constructor, which sets the presence bit when
 * tag 8 arrives and keeps every other field as raw bytes. The nested Builder stores the value with
 * its own presence bit; buildPartial copies value and bit into a new record, and build also
 * rejects a record without resultCode. writeTo emits resultCode only when present, followed by the
 * saved unknown bytes.
 */
package app.group.proto;

public final class ConsultResult extends
                                 com.google.protobuf.GeneratedMessageLite implements
                                 ConsultResultOrBuilder
{
    @Override
    public ConsultResult getDefaultInstanceForType() {
        return getDefaultInstance();
    }

  // Use ConsultResult.newBuilder() to construct.
  private ConsultResult(com.google.protobuf.GeneratedMessageLite.Builder builder)
  {
    // Takes only the builder's unknown bytes; buildPartial assigns resultCode and the presence bit
    // afterwards.
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only by the static initializer; the default keeps bitField0_ at 0, so hasResultCode is
   * false on it.
   */
  private ConsultResult(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY; }

  private static final ConsultResult defaultInstance;
  public static ConsultResult getDefaultInstance()
  {
    return defaultInstance;
  }

  /**
   * Unrecognised fields in arrival order, written back after resultCode and counted in the
   * serialized size.
   */
  private final com.google.protobuf.ByteString unknownFields;

  /**
   * Reads tags until tag 0 or an end-group tag. Tag 8 is field 1 as a varint (1*8+0), and every
   * other tag goes to the unknown bytes; if tag 8 appears twice, the last value wins.
   */
  private ConsultResult(com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException
  {
    initFields();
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
        // Java matches cases by value, so this default handles every tag except 0 and 8, even
        // though it is written before case 8.
        default:
        {
          if (!parseUnknownField(input,
              output, extensionRegistry, tag))
          {
            done = true;
          }
          break;
        }
          case 8:
          {
            bitField0_ |= 0x00000001;
            resultCode_ = input.readInt32();
            break;
          }
        }
      }
    }
    catch (com.google.protobuf.InvalidProtocolBufferException e)
    {
      // Carries the partly read record, so Builder.mergeFromStream can still merge it.
      throw e.setUnfinishedMessage(this);
    }
    catch (java.io.IOException e)
    {
      // Rewraps other I/O errors, so only InvalidProtocolBufferException leaves this constructor.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      try
      {
        // Must flush before toByteString, or buffered unknown bytes would be lost.
        output.flush();
      }
      catch (java.io.IOException e)
      {
      }
      finally
      {
        // Runs on every exit path, so the final unknownFields field is always assigned.
        this.unknownFields =
            unknownFields.toByteString();
        makeExtensionsImmutable();
      }
    }
  }

  /**
   * parsePartialFrom skips the required-field check; the inherited parseFrom performs it.
   */
  public static com.google.protobuf.Parser<ConsultResult> parser =
      new com.google.protobuf.AbstractParser<ConsultResult>()
      {
    @Override
    public ConsultResult parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException
    {
      return new ConsultResult(input,
          extensionRegistry);
    }
  };

  @Override
  public com.google.protobuf.Parser<ConsultResult> getParserForType()
  {
    return parser;
  }

  /**
   * Only bit 0x1 is used, marking resultCode present.
   */
  private int bitField0_;
  // required resultCode = 1;
  private int resultCode_;
  public boolean hasResultCode()
  {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public int getResultCode()
  {
    // Returns 0 when the field was never set; use hasResultCode to tell that apart from a real 0.
    return resultCode_;
  }

  private void initFields()
  {
    resultCode_ = 0;
  }
  /**
   * Tri-state cache: -1 unchecked, 0 resultCode missing, 1 present.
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

    if (!hasResultCode())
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
    // Fills the memoized size before writing; the returned value is unused.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001))
    {
      output.writeInt32(1, resultCode_);
    }
    // Unknown bytes always follow resultCode, whatever their original position.
    output.writeRawBytes(unknownFields);
  }

  /**
   * Never reset once computed, so it assumes the record no longer changes.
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
      // One tag byte plus a varint: resultCode 1 costs 2 bytes, 300 costs 3, and any negative
      // value costs 11.
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, resultCode_);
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
    return super.writeReplace();
  }

  public static ConsultResult parseFrom(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException
  {
    // Uses the checking parseFrom, so input lacking field 1 ends in
    // InvalidProtocolBufferException.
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
      ConsultResult prototype)
  {
    // Copies resultCode only if present, plus the prototype's unknown bytes.
    return newBuilder().mergeFrom(prototype);
  }

  static
  {
    // The default has no presence bit set, so it fails isInitialized.
    defaultInstance = new ConsultResult(true);
    defaultInstance.initFields();
  }

  /**
   * Mutable accumulator for a ConsultResult; setResultCode marks the bit, and each build produces
   * a separate record.
   */
  public static final class Builder
      extends
      com.google.protobuf.GeneratedMessageLite.Builder implements
      ConsultResultOrBuilder
  {
      @Override
      public final boolean isInitialized() {
          // Builds a throwaway record just to check for resultCode.
          return buildPartial().isInitialized();
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
          // Casts, so any other message type throws ClassCastException.
          return mergeFrom((ConsultResult) other);
      }

      @Override
      public ConsultResult getDefaultInstanceForType() {
          return ConsultResult.getDefaultInstance();
      }

    private Builder()
    {
      initFields();
    }

    private void initFields()
    {}

    private static Builder create()
    {
      return new Builder();
    }

    @Override
    public Builder clone()
    {
      // Copies the current value, bit and unknown bytes into a fresh builder.
      return create().mergeFrom(buildPartial());
    }

    @Override
    public ConsultResult build()
    {
      ConsultResult result = buildPartial();
      // Throws UninitializedMessageException when resultCode was never set.
      if (!result.isInitialized())
      {
        throw com.google.protobuf.AbstractMessageLite.Builder
            .newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public ConsultResult buildPartial()
    {
      ConsultResult result = new ConsultResult(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      // The value is always copied but the bit only when set, so a fresh builder yields resultCode
      // 0 with hasResultCode false.
      if (((from_bitField0_ & 0x00000001) == 0x00000001))
      {
        to_bitField0_ |= 0x00000001;
      }
      result.resultCode_ = resultCode_;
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
      mergeFromStream(input, extensionRegistry);
      return this;
    }

    public com.google.protobuf.MessageLite.Builder a(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException
    {
      return mergeFromStream(input, extensionRegistry);
    }

    public Builder mergeFrom(
        ConsultResult other)
    {
      // Only this exact default object returns early; other records still run the check below.
      if (other == ConsultResult
          .getDefaultInstance())
        return this;
      if (other.hasResultCode())
      {
        // A present value, even 0, overwrites the builder's current one.
        setResultCode(other.getResultCode());
      }
      // Appends the other record's unknown bytes after the builder's own.
      this.setUnknownFields(getUnknownFields().concat(
          other.unknownFields));
      return this;
    }

    /**
     * Merges the parsed record, or the partial one from a parse error before rethrowing it, so
     * values read before the error are kept.
     */
    public Builder mergeFromStream(com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException
    {
      ConsultResult parsedMessage = null;
      try
      {
        parsedMessage = parser
            .parsePartialFrom(input, extensionRegistry);
      }
      catch (com.google.protobuf.InvalidProtocolBufferException e)
      {
        parsedMessage = (ConsultResult) e.getUnfinishedMessage();
        throw e;
      }
      finally
      {
        if (parsedMessage != null)
        {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    private int bitField0_;

    // required resultCode = 1;
    private int resultCode_;
    /**
     * The bit is set even for 0, which still satisfies the required-field check; nothing shown
     * ever clears it.
     */
    public Builder setResultCode(int value)
    {
      bitField0_ |= 0x00000001;
      resultCode_ = value;

      return this;
    }
  }

}
