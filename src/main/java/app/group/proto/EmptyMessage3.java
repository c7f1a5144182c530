package app.group.proto;

public final class EmptyMessage3 extends com.google.protobuf.n
    implements EmptyMessage3OrBuilder {
  // Use EmptyMessage3.newBuilder() to construct.
  private EmptyMessage3(com.google.protobuf.n.a_2 builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  private EmptyMessage3(boolean noInit) { this.unknownFields = com.google.protobuf.e_2.a;}

  private static final EmptyMessage3 defaultInstance;
  public static EmptyMessage3 getDefaultInstance() {
    return defaultInstance;
  }

  private final com.google.protobuf.e_2 unknownFields;
  private EmptyMessage3(
          com.google.protobuf.f_2 input,
          com.google.protobuf.l extensionRegistry)
          throws com.google.protobuf.p {
    initFields();
    com.google.protobuf.e_2.d_2 unknownFields =
            com.google.protobuf.e_2.j();
    com.google.protobuf.g_2 output = com.google.protobuf.g_2.a(unknownFields);
    try {
      boolean done = false;
      while (!done) {
        // With no fields declared, every tag other than 0 goes to the default branch.
        int tag = input.x();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // When this returns false, parsing stops without an error.
            if (!a(input, output, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (com.google.protobuf.p e) {
      throw e.a(this);
    } catch (java.io.IOException e) {
      throw new com.google.protobuf.p(
              e.getMessage()).a(this);
    } finally {
      try {
        output.b();
      } catch (java.io.IOException e) {
      } finally {
        // Assigned in the finally block, so a failed parse still leaves unknownFields set on the
        // object.
        this.unknownFields = unknownFields.a();
        makeExtensionsImmutable();
      }
    }
  }

  public static com.google.protobuf.a0<EmptyMessage3> PARSER =
          new com.google.protobuf.c_2<EmptyMessage3>() {
    @Override
    public EmptyMessage3 b(
            com.google.protobuf.f_2 input,
            com.google.protobuf.l extensionRegistry)
            throws com.google.protobuf.p {
      return new EmptyMessage3(input, extensionRegistry);
    }
  };

  @Override
  public com.google.protobuf.a0<EmptyMessage3> getParserForType() {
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
  public void writeTo(com.google.protobuf.g_2 output)
          throws java.io.IOException {
    // Computed for its memo effect only. Only unknown fields are written.
    getSerializedSize();
    output.b(unknownFields);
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
          com.google.protobuf.n.a_2
          implements EmptyMessage3OrBuilder {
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
    public EmptyMessage3.Builder clone() { return create().mergeFrom(A()); }
    @Override
    public EmptyMessage3 build() {
      EmptyMessage3 result = A();
      if (!result.isInitialized()) {
        throw com.google.protobuf.b_2.a_2.a(result);
      }
      return result;
    }
    // Builds without checking required fields.
    @Override
    public EmptyMessage3 A() {
      // With no fields to copy, the result carries only what the builder holds.
      EmptyMessage3 result = new EmptyMessage3(this);
      return result;
    }
    public EmptyMessage3.Builder mergeFrom(EmptyMessage3 other) {
      // Merging the default instance is a no-op, so it returns early.
      if (other == EmptyMessage3.getDefaultInstance()) return this;
      // Unknown fields are the only content there is to merge.
      this.a(this.getUnknownFields().b(other.unknownFields));
      return this;
    }

    // Parses a message from the stream and merges it into this builder.
    @Override
    public EmptyMessage3.Builder a(
            com.google.protobuf.f_2 input,
            com.google.protobuf.l extensionRegistry)
            throws java.io.IOException {
      EmptyMessage3 parsedMessage = null;
      try {
        parsedMessage = EmptyMessage3.PARSER.b(input, extensionRegistry);
      } catch (com.google.protobuf.p e) {
        // The message carried by the exception is merged in the finally block before the exception
        // is rethrown.
        parsedMessage = (EmptyMessage3) e.a();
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
