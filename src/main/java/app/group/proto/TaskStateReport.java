/*
 * Encodes and decodes a protobuf-lite message with four required integers (userId, state,
 * httpHandle, resultCode) and an optional byte payload in field 20. PARSER hands input to the
 * stream constructor, which stores each recognised field and sets its presence bit.
 * getSerializedSize and writeTo emit only fields with a set bit, followed by the unrecognised
 * bytes kept from parsing. The nested Builder tracks the same bits, and build refuses a message
 * missing any of the four integers.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * Instances come only from PARSER, the Builder or the default instance, because every constructor
 * is private.
 */
public final class TaskStateReport extends com.google.protobuf.GeneratedMessageLite
    implements ReplyOrBuilder {
    @Override
    public TaskStateReport getDefaultInstanceForType() {
        return getDefaultInstance();
    }

  // Use TaskStateReport.newBuilder() to construct.
  private TaskStateReport(Builder builder) {
    super(builder);
    // The builder's unknown bytes become this message's, so fields merged from other messages are
    // kept.
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Called only by the static initialiser, so fields keep Java defaults until initFields runs
   * there.
   */
  private TaskStateReport(boolean noInit) {
    this.unknownFields = com.google.protobuf.ByteString.EMPTY;
  }
  
  private static final TaskStateReport defaultInstance;
  public static TaskStateReport getDefaultInstance() {
    return defaultInstance;
  }
  
  /**
   * Bytes of unrecognised fields, written back unchanged after the known fields.
   */
  private final com.google.protobuf.ByteString unknownFields;

  private TaskStateReport(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Defaults are set before reading, so absent fields read as 0 or empty bytes.
    initFields();
    com.google.protobuf.ByteString.Output unknownFields =
        com.google.protobuf.ByteString.newOutput();
    com.google.protobuf.CodedOutputStream unknownFieldsCodedOutput =
        com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
    try {
      boolean done = false;
      while (!done) {
        // Loops until tag 0 (end of input) or until parseUnknownField reports an end-group tag.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // 8 = (1 << 3) | 0, a varint. Each case sets its presence bit and then stores the value.
          case 8: {
            bitField0_ |= 0x00000001;
            userId_ = input.readInt32();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            state_ = input.readInt32();
            break;
          }
          case 24: {
            bitField0_ |= 0x00000004;
            httpHandle_ = input.readInt32();
            break;
          }
          case 32: {
            bitField0_ |= 0x00000008;
            resultCode_ = input.readInt32();
            break;
          }
          // 162 = (20 << 3) | 2, a length-delimited field. Because 162 is at least 128, its tag
          // takes two varint bytes on the wire.
          case 162: {
            bitField0_ |= 0x00000010;
            attachData_ = input.readBytes();
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // The partly filled message travels with the exception so that Builder.mergeFrom can still
      // merge it.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are rethrown as parse errors that also carry the partial message.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      try {
        unknownFieldsCodedOutput.flush();
      } catch (IOException e) {
        // flushing into an in-memory buffer; nothing to handle
      } finally {
        // Runs on success and on failure alike, so unknownFields is always assigned.
        this.unknownFields = unknownFields.toByteString();
      }
      makeExtensionsImmutable();
    }
  }

  public static com.google.protobuf.Parser<TaskStateReport> PARSER =
      new com.google.protobuf.AbstractParser<TaskStateReport>() {
    @Override
    public TaskStateReport parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Each parse makes a new instance, and required fields are not checked here.
      return new TaskStateReport(input, extensionRegistry);
    }
  };

  @Override
  public com.google.protobuf.Parser<TaskStateReport> getParserForType() {
    return PARSER;
  }

  /**
   * Presence bits: 0x01 userId, 0x02 state, 0x04 httpHandle, 0x08 resultCode, 0x10 attachData.
   * Getters return defaults when a bit is clear.
   */
  private int bitField0_;
  private int userId_;
  public boolean hasUserId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  public int getUserId() {
    return userId_;
  }

  private int state_;
  public boolean hasState() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }

  public int getState() {
    return state_;
  }

  private int httpHandle_;
  public boolean hasHttpHandle() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }

  public int getHttpHandle() {
    return httpHandle_;
  }

  private int resultCode_;
  public boolean hasResultCode() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }

  public int getResultCode() {
    return resultCode_;
  }

  private com.google.protobuf.ByteString attachData_;
  public boolean hasAttachData() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }

  public com.google.protobuf.ByteString getAttachData() {
    return attachData_;
  }

  private void initFields() {
    userId_ = 0;
    state_ = 0;
    httpHandle_ = 0;
    resultCode_ = 0;
    attachData_ = com.google.protobuf.ByteString.EMPTY;
  }
  /**
   * Caches the check as -1 (unknown), 0 (false) or 1 (true).
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // All four integers are required, and attachData may be absent.
    if (!hasUserId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasState()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasHttpHandle()) {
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
                      throws IOException {
    // Fills the size cache before any bytes are written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, userId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, state_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeInt32(3, httpHandle_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeInt32(4, resultCode_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(20, attachData_);
    }
    output.writeRawBytes(unknownFields);
  }

  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Computed once and cached. For example, an attachData of 3 bytes alone costs 2 tag bytes, 1
    // length byte and 3 data bytes, giving 6.
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, userId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, state_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(3, httpHandle_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(4, resultCode_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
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
    return super.writeReplace();
  }

  public static TaskStateReport parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    // Parses and then checks required fields, throwing if any of the four integers is missing.
    return PARSER.parseFrom(input);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() { return Builder.create(); }
  @Override
  public Builder toBuilder() { return newBuilder(this); }

  public static Builder newBuilder(TaskStateReport prototype) {
    // Only the prototype's fields with set bits are copied, plus its unknown bytes.
    return newBuilder().mergeFrom(prototype);
  }

  /**
   * Mutable counterpart with its own presence bits, copied into a new message by buildPartial.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder
     implements ReplyOrBuilder {
      @Override
      public final boolean isInitialized() {
          // Makes a full partial copy on every call just to run the message's check.
          return buildPartial().isInitialized();
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
          return mergeFrom((TaskStateReport) other);
      }

      @Override
      public TaskStateReport getDefaultInstanceForType() {
          return TaskStateReport.getDefaultInstance();
      }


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
      // Goes through a built message, so set fields and unknown bytes carry over to the clone.
      return create().mergeFrom(buildPartial());
    }
    
    @Override
    public TaskStateReport build() {
      // Throws unless userId, state, httpHandle and resultCode are all set.
      TaskStateReport result = buildPartial();
      if (!result.isInitialized()) {
        throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
      }
      return result;
    }
    
    @Override
    public TaskStateReport buildPartial() {
      TaskStateReport result = new TaskStateReport(this);
      // Values are always copied, but only set bits are, so unset fields read as absent in the
      // result.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.userId_ = userId_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.state_ = state_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.httpHandle_ = httpHandle_;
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
     * Parses from the stream into this builder through mergeFrom and returns the builder.
     */
    public com.google.protobuf.AbstractMessageLite.Builder a_6(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      mergeFrom(input, extensionRegistry);
      return this;
    }

    /**
     * Same as a_6: parses into this builder through mergeFrom and returns it.
     */
    public com.google.protobuf.MessageLite.Builder a(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      mergeFrom(input, extensionRegistry);
      return this;
    }

    public Builder mergeFrom(TaskStateReport other) {
      // Merging the default instance changes nothing. Otherwise each present field overwrites this
      // builder's value.
      if (other == TaskStateReport.getDefaultInstance()) return this;
      if (other.hasUserId()) {
        setUserId(other.getUserId());
      }
      if (other.hasState()) {
        setState(other.getState());
      }
      if (other.hasHttpHandle()) {
        setHttpHandle(other.getHttpHandle());
      }
      if (other.hasResultCode()) {
        setResultCode(other.getResultCode());
      }
      if (other.hasAttachData()) {
        setAttachData(other.getAttachData());
      }
      // Appends the other message's unknown bytes after this builder's own.
      setUnknownFields(getUnknownFields().concat(other.unknownFields));
      return this;
    }

    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      TaskStateReport parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // On a parse error, the part read before the failure is merged in the finally block and
        // the error is then rethrown.
        parsedMessage = (TaskStateReport) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int bitField0_;

    private int userId_ ;

    public Builder setUserId(int value) {
      bitField0_ |= 0x00000001;
      userId_ = value;
      return this;
    }

    private int state_ ;

    public Builder setState(int value) {
      bitField0_ |= 0x00000002;
      state_ = value;
      return this;
    }

    private int httpHandle_ ;

    public Builder setHttpHandle(int value) {
      bitField0_ |= 0x00000004;
      httpHandle_ = value;
      return this;
    }

    private int resultCode_ ;

    public Builder setResultCode(int value) {
      bitField0_ |= 0x00000008;
      resultCode_ = value;
      return this;
    }

    private com.google.protobuf.ByteString attachData_ = com.google.protobuf.ByteString.EMPTY;

    public Builder setAttachData(com.google.protobuf.ByteString value) {
      // A null payload is rejected before any state changes, so the presence bit is never set
      // without a value.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      attachData_ = value;
      return this;
    }

  }

  static {
    // The default instance has no bits set and all fields at their defaults.
    defaultInstance = new TaskStateReport(true);
    defaultInstance.initFields();
  }

  
}
