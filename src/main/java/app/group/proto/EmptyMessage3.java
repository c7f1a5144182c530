package app.group.proto;

public final class EmptyMessage3 extends com.google.protobuf.GeneratedMessageLite
    implements EmptyMessage3OrBuilder {
    @Override
    public EmptyMessage3 getDefaultInstanceForType() {
        return getDefaultInstance();
    }

  // Use EmptyMessage3.newBuilder() to construct.
  private EmptyMessage3(com.google.protobuf.GeneratedMessageLite.Builder builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  private EmptyMessage3(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY;}

  private static final EmptyMessage3 defaultInstance;
  public static EmptyMessage3 getDefaultInstance() {
    return defaultInstance;
  }

  private final com.google.protobuf.ByteString unknownFields;
  private EmptyMessage3(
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
        // With no fields declared, every tag other than 0 goes to the default branch.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // When this returns false, parsing stops without an error.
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
        // Assigned in the finally block, so a failed parse still leaves unknownFields set on the
        // object.
        this.unknownFields = unknownFields.toByteString();
        makeExtensionsImmutable();
      }
    }
  }

  public static com.google.protobuf.Parser<EmptyMessage3> PARSER =
          new com.google.protobuf.AbstractParser<EmptyMessage3>() {
    @Override
    public EmptyMessage3 parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return new EmptyMessage3(input, extensionRegistry);
    }
  };

  @Override
  public com.google.protobuf.Parser<EmptyMessage3> getParserForType() {
    return PARSER;
  }

  private void initFields() {
  }
  /**
   * There are no required fields, so the first check stores 1 and every check returns true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
          throws java.io.IOException {
    // Computed for its memo effect only. Only unknown fields are written.
    getSerializedSize();
    output.writeRawBytes(unknownFields);
  }

  /**
   * -1 means not yet computed. The size is just the size of the unknown fields, so a freshly built
   * message gives 0.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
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

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() { return EmptyMessage3.Builder.create(); }
  public static Builder builderFrom(EmptyMessage3 message) {
    return newBuilder().mergeFrom(message);
  }
  @Override
  public Builder toBuilder() { return builderFrom(this); }
  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder
          implements EmptyMessage3OrBuilder {
      @Override
      public final boolean isInitialized() {
          return buildPartial().isInitialized();
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
          return mergeFrom((EmptyMessage3) other);
      }

      @Override
      public EmptyMessage3 getDefaultInstanceForType() {
          return EmptyMessage3.getDefaultInstance();
      }

    // Construct using EmptyMessage3.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
    }
    private static EmptyMessage3.Builder create() {
      return new EmptyMessage3.Builder();
    }

    @Override
    public EmptyMessage3.Builder clone() { return create().mergeFrom(buildPartial()); }
    @Override
    public EmptyMessage3 build() {
      EmptyMessage3 result = buildPartial();
      if (!result.isInitialized()) {
        throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
      }
      return result;
    }
    // Builds without checking required fields.
    @Override
    public EmptyMessage3 buildPartial() {
      // With no fields to copy, the result carries only what the builder holds.
      EmptyMessage3 result = new EmptyMessage3(this);
      return result;
    }
    public EmptyMessage3.Builder mergeFrom(EmptyMessage3 other) {
      // Merging the default instance is a no-op, so it returns early.
      if (other == EmptyMessage3.getDefaultInstance()) return this;
      // Unknown fields are the only content there is to merge.
      this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
      return this;
    }

    // Parses a message from the stream and merges it into this builder.
    @Override
    public EmptyMessage3.Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      EmptyMessage3 parsedMessage = null;
      try {
        parsedMessage = EmptyMessage3.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The message carried by the exception is merged in the finally block before the exception
        // is rethrown.
        parsedMessage = (EmptyMessage3) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
  }

  static {
    defaultInstance = new EmptyMessage3(true);
    defaultInstance.initFields();
  }
}
