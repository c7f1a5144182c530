/*
 * Holds a heartbeat message that declares no fields of its own, so every tag read from the wire is
 * kept as raw unknown-field bytes and written back out unchanged. PARSER builds instances through
 * the stream constructor, and Builder.mergeFrom with a stream runs that parser and merges the
 * result. Builder gathers unknown bytes from merged messages, and buildPartial passes them to the
 * private builder constructor. A shared default instance, made in the static block, stands for the
 * empty message. Each immutable instance caches its size and initialization check after the first
 * call.
 */
package app.group.proto;

public final class HeartBeatRequest extends com.google.protobuf.GeneratedMessageLite
    implements HeartBeatRequestOrBuilder {
    @Override
    public HeartBeatRequest getDefaultInstanceForType() {
        return getDefaultInstance();
    }

  // Use HeartBeatRequest.newBuilder() to construct.
  private HeartBeatRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
    super(builder);
    // The built message takes all of the builder's gathered unknown bytes as its whole content.
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Called only from the static block, to make the default instance with an empty unknown-field
   * payload without reading a stream.
   */
  private HeartBeatRequest(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY;}

  private static final HeartBeatRequest defaultInstance;
  public static HeartBeatRequest getDefaultInstance() {
    return defaultInstance;
  }

  private final com.google.protobuf.ByteString unknownFields;
  private HeartBeatRequest(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    initFields();
    com.google.protobuf.ByteString.Output unknownFields =
            com.google.protobuf.ByteString.newOutput();
    // Each unrecognised field is re-encoded into this buffer so that writeTo can emit it byte for
    // byte.
    com.google.protobuf.CodedOutputStream output = com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
    try {
      boolean done = false;
      // The loop ends on tag 0, which readTag returns at end of input, or when parseUnknownField
      // reports an end-group tag; it copies every other tag with its value into output.
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            if (!parseUnknownField(input, output, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // The partly parsed message rides on the exception so that Builder.mergeFrom can still merge
      // what was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other stream errors are wrapped, so callers only ever see InvalidProtocolBufferException,
      // carrying the unfinished message.
      throw new com.google.protobuf.InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
    } finally {
      try {
        output.flush();
      } catch (java.io.IOException e) {
      } finally {
        // This runs even after a parse failure, so the unfinished message attached to the
        // exception already holds the bytes read so far.
        this.unknownFields = unknownFields.toByteString();
        makeExtensionsImmutable();
      }
    }
  }

  public static com.google.protobuf.Parser<HeartBeatRequest> PARSER =
          new com.google.protobuf.AbstractParser<HeartBeatRequest>() {
    @Override
    public HeartBeatRequest parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return new HeartBeatRequest(input, extensionRegistry);
    }
  };

  @Override
  public com.google.protobuf.Parser<HeartBeatRequest> getParserForType() {
    return PARSER;
  }

  private void initFields() {
  }
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    // -1 means not yet computed, 1 true and 0 false; with no required fields the check always
    // settles on true.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
          throws java.io.IOException {
    getSerializedSize();
    output.writeRawBytes(unknownFields);
  }

  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // The cached size is reused because unknownFields is final; a message holding 3 unknown bytes
    // reports 3 on every later call.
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
  public static Builder newBuilder() { return HeartBeatRequest.Builder.create(); }
  public static Builder builderFrom(HeartBeatRequest message) {
    return newBuilder().mergeFrom(message);
  }
  @Override
  public Builder toBuilder() { return builderFrom(this); }
  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder
          implements HeartBeatRequestOrBuilder {
      @Override
      public final boolean isInitialized() {
          // Each call builds a fresh message from the current builder state, so the answer follows
          // later merges.
          return buildPartial().isInitialized();
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
          return mergeFrom((HeartBeatRequest) other);
      }

      @Override
      public HeartBeatRequest getDefaultInstanceForType() {
          return HeartBeatRequest.getDefaultInstance();
      }

    // Construct using HeartBeatRequest.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
    }
    private static HeartBeatRequest.Builder create() {
      return new HeartBeatRequest.Builder();
    }

    @Override
    public HeartBeatRequest.Builder clone() { return create().mergeFrom(buildPartial()); }
    @Override
    public HeartBeatRequest build() {
      HeartBeatRequest result = buildPartial();
      if (!result.isInitialized()) {
        // This cannot be reached for this type, because isInitialized always returns true.
        throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
      }
      return result;
    }
    // Builds without checking required fields.
    @Override
    public HeartBeatRequest buildPartial() {
      HeartBeatRequest result = new HeartBeatRequest(this);
      return result;
    }
    public HeartBeatRequest.Builder mergeFrom(HeartBeatRequest other) {
      // The shared default carries no bytes and is skipped by reference; any other message has its
      // unknown bytes appended after this builder's own.
      if (other == HeartBeatRequest.getDefaultInstance()) return this;
      this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
      return this;
    }

    // Parses a message from the stream and merges it into this builder.
    @Override
    public HeartBeatRequest.Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      HeartBeatRequest parsedMessage = null;
      try {
        parsedMessage = HeartBeatRequest.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        parsedMessage = (HeartBeatRequest) e.getUnfinishedMessage();
        throw e;
      } finally {
        // The merge runs in finally, so a message left unfinished by a failed parse is still
        // merged before the exception propagates to the caller.
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
  }

  static {
    // Built once at class load; getDefaultInstance and the identity checks in mergeFrom rely on
    // this single shared object.
    defaultInstance = new HeartBeatRequest(true);
    defaultInstance.initFields();
  }
}
