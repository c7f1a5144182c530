package app.group.proto;

/**
 * Message with one required int field, resultCode (field 1). Its presence is bit 0x1 of
 * bitField0_.
 */
public final class ConsultResult extends
                                 com.google.protobuf.n implements
                                 ConsultResultOrBuilder
{
  // Use ConsultResult.newBuilder() to construct.
  private ConsultResult(com.google.protobuf.n.a_2 builder)
  {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  private ConsultResult(boolean noInit) { this.unknownFields = com.google.protobuf.e_2.a; }

  private static final ConsultResult defaultInstance;
  public static ConsultResult getDefaultInstance()
  {
    return defaultInstance;
  }

  private final com.google.protobuf.e_2 unknownFields;

  /**
   * Parsing constructor. It does not check that resultCode was present. A repeated resultCode
   * keeps the last value read.
   */
  private ConsultResult(com.google.protobuf.f_2 input,
      com.google.protobuf.l extensionRegistry) throws com.google.protobuf.p
  {
    initFields();
    com.google.protobuf.e_2.d_2 unknownFields =
        com.google.protobuf.e_2.j();
    com.google.protobuf.g_2 output = com.google.protobuf.g_2.a(unknownFields);
    try
    {
      boolean done = false;
      while (!done)
      {
        int tag = input.x();
        switch (tag)
        {
        case 0:
        {
          done = true;
          break;
        }
        // Any tag without its own case goes to this call with the unknown-field output. A false
        // result ends the loop.
        default:
        {
          if (!a(input,
              output, extensionRegistry, tag))
          {
            done = true;
          }
          break;
        }
          // Tag 8 is field 1 with wire type 0: 1 << 3 | 0.
          case 8:
          {
            bitField0_ |= 0x00000001;
            resultCode_ = input.y();
            break;
          }
        }
      }
    }
    catch (com.google.protobuf.p e)
    {
      // This instance travels with the rethrown exception. mergeFromStream reads it back and
      // merges whatever was parsed.
      throw e.a(this);
    }
    catch (java.io.IOException e)
    {
      throw new com.google.protobuf.p(
          e.getMessage()).a(this);
    }
    finally
    {
      // Runs even when parsing throws, so the instance carried by the exception still has
      // unknownFields assigned.
      try
      {
        output.b();
      }
      catch (java.io.IOException e)
      {
      }
      finally
      {
        this.unknownFields =
            unknownFields.a();
        makeExtensionsImmutable();
      }
    }
  }

  public static com.google.protobuf.a0<ConsultResult> parser =
      new com.google.protobuf.c_2<ConsultResult>()
      {
    @Override
    public ConsultResult b(com.google.protobuf.f_2 input,
          com.google.protobuf.l extensionRegistry) throws com.google.protobuf.p
    {
      return new ConsultResult(input,
          extensionRegistry);
    }
  };

  @Override
  public com.google.protobuf.a0<ConsultResult> getParserForType()
  {
    return parser;
  }

  private int bitField0_;
  // required resultCode = 1;
  private int resultCode_;
  public boolean hasResultCode()
  {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public int getResultCode()
  {
    return resultCode_;
  }

  private void initFields()
  {
    resultCode_ = 0;
  }
  /**
   * -1 means not computed, 0 means resultCode is missing, 1 means it is present.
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
  public void writeTo(com.google.protobuf.g_2 output)
      throws java.io.IOException
  {
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001))
    {
      output.e(1, resultCode_);
    }
    output.b(unknownFields);
  }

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
      size += com.google.protobuf.g_2
        .i(1, resultCode_);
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

  public static ConsultResult parseFrom(com.google.protobuf.f_2 input)
      throws java.io.IOException
  {
    return parser.a(input);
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
    return newBuilder().mergeFrom(prototype);
  }

  static
  {
    // The has-bit stays clear, so isInitialized is false for the default instance.
    defaultInstance = new ConsultResult(true);
    defaultInstance.initFields();
  }

  public static final class Builder
      extends
      com.google.protobuf.n.a_2 implements
      ConsultResultOrBuilder
  {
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
      // Uses A(), not build(), so a builder without resultCode can still be cloned.
      return create().mergeFrom(A());
    }

    @Override
    public ConsultResult build()
    {
      // Throws when resultCode was never set, directly or through a merge.
      ConsultResult result = A();
      if (!result.isInitialized())
      {
        throw com.google.protobuf.b_2.a_2
            .a(result);
      }
      return result;
    }

    @Override
    public ConsultResult A()
    {
      ConsultResult result = new ConsultResult(this);
      // resultCode is always copied, but its has-bit only when set. An unset value reads as
      // absent.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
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
    public com.google.protobuf.b_2.a_2 a_6(
        com.google.protobuf.f_2 input,
        com.google.protobuf.l extensionRegistry)
        throws java.io.IOException
    {
      mergeFromStream(input, extensionRegistry);
      return this;
    }

    @Override
    public com.google.protobuf.w.a_2 a(
        com.google.protobuf.f_2 input,
        com.google.protobuf.l extensionRegistry)
        throws java.io.IOException
    {
      return mergeFromStream(input, extensionRegistry);
    }

    public Builder mergeFrom(
        ConsultResult other)
    {
      // The default instance has no has-bit set, so merging it would copy nothing.
      if (other == ConsultResult
          .getDefaultInstance())
        return this;
      if (other.hasResultCode())
      {
        setResultCode(other.getResultCode());
      }
      this.a(getUnknownFields().b(
          other.unknownFields));
      return this;
    }

    public Builder mergeFromStream(com.google.protobuf.f_2 input,
        com.google.protobuf.l extensionRegistry)
        throws java.io.IOException
    {
      ConsultResult parsedMessage = null;
      try
      {
        // On a parse error, the partial message from the exception is merged before the exception
        // is rethrown.
        parsedMessage = parser
            .b(input, extensionRegistry);
      }
      catch (com.google.protobuf.p e)
      {
        parsedMessage = (ConsultResult) e.a();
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
     * Any int is accepted. Even 0 marks the field present and satisfies build().
     */
    public Builder setResultCode(int value)
    {
      bitField0_ |= 0x00000001;
      resultCode_ = value;

      return this;
    }
  }

}
