/*
 * Converts a protobuf-lite message between objects and wire bytes. The message has five fields: a
 * server time, a result code, a result string, an online status and a nested UserInfo. Parsing
 * goes through PARSER into the stream constructor, which stores each recognised field and sets one
 * presence bit for it. writeTo and getSerializedSize then emit only the fields whose bit is set,
 * followed by unrecognised bytes kept verbatim. The nested Builder uses the same bit scheme,
 * copies its values into a new instance in buildPartial, and build rejects a result lacking the
 * server time or result code.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * Instances come only from PARSER, the Builder or the shared default instance, because every
 * constructor is private.
 */
public final class SessionStatusResponse extends com.google.protobuf.GeneratedMessageLite
    implements NoticeOrBuilder {
    @Override
    public SessionStatusResponse getDefaultInstanceForType() {
        return getDefaultInstance();
    }

  // Use SessionStatusResponse.newBuilder() to construct.
  private SessionStatusResponse(Builder builder) {
    super(builder);
    // Takes the builder's unknown bytes so that data merged in from other messages survives the
    // build.
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Called only by the static initialiser to make the default instance, so no field is set until
   * initFields runs there.
   */
  private SessionStatusResponse(boolean noInit) {
    this.unknownFields = com.google.protobuf.ByteString.EMPTY;
  }
  
  private static final SessionStatusResponse defaultInstance;
  public static SessionStatusResponse getDefaultInstance() {
    return defaultInstance;
  }
  
  /**
   * Raw bytes of fields with tags this class does not handle, kept so that writeTo can emit them
   * again unchanged.
   */
  private final com.google.protobuf.ByteString unknownFields;

  private SessionStatusResponse(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Defaults are set first, so a field absent from the input reads as 0, an empty string or the
    // default UserInfo.
    initFields();
    // Unrecognised fields are copied into this in-memory buffer as they are read and become
    // unknownFields at the end.
    com.google.protobuf.ByteString.Output unknownFields =
        com.google.protobuf.ByteString.newOutput();
    com.google.protobuf.CodedOutputStream unknownFieldsCodedOutput =
        com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
    try {
      boolean done = false;
      while (!done) {
        // A tag packs (field number << 3) | wire type, and 0 means the input has ended.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // parseUnknownField returns false on an end-group tag, which also ends this message.
            if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // 8 = (1 << 3) | 0, a varint. Each case sets its field's presence bit along with the
          // value.
          case 8: {
            bitField0_ |= 0x00000001;
            serverTime_ = input.readInt32();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            resultCode_ = input.readInt32();
            break;
          }
          // 26 = (3 << 3) | 2, a length-delimited field, stored as raw bytes and not decoded as
          // text here.
          case 26: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00000004;
            resultString_ = bs;
            break;
          }
          case 32: {
            bitField0_ |= 0x00000008;
            onlineStatus_ = input.readInt32();
            break;
          }
          // 42 = (5 << 3) | 2. If field 5 already appeared in this input, the new occurrence is
          // merged into the earlier one instead of replacing it.
          case 42: {
            UserInfo.Builder subBuilder = null;
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
              subBuilder = userInfo_.toBuilder();
            }
            userInfo_ = input.readMessage(UserInfo.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(userInfo_);
              userInfo_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000010;
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Attaches the partly filled message so that Builder.mergeFrom can still keep what was read
      // before the error.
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
        // Runs even when parsing fails, so the final unknownFields field is always assigned.
        this.unknownFields = unknownFields.toByteString();
      }
      makeExtensionsImmutable();
    }
  }

  /**
   * Each parse builds a new instance through the stream constructor, and parsePartialFrom does not
   * check required fields.
   */
  public static com.google.protobuf.Parser<SessionStatusResponse> PARSER =
      new com.google.protobuf.AbstractParser<SessionStatusResponse>() {
    @Override
    public SessionStatusResponse parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return new SessionStatusResponse(input, extensionRegistry);
    }
  };

  @Override
  public com.google.protobuf.Parser<SessionStatusResponse> getParserForType() {
    return PARSER;
  }

  /**
   * Presence bits: 0x01 server time, 0x02 result code, 0x04 result string, 0x08 online status,
   * 0x10 user info. Getters return the stored default when a bit is clear, so only has* tells
   * "unset" apart from zero.
   */
  private int bitField0_;
  private int serverTime_;
  public boolean hasServerTime() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  public int getServerTime() {
    return serverTime_;
  }

  private int resultCode_;
  public boolean hasResultCode() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }

  public int getResultCode() {
    return resultCode_;
  }

  /**
   * Holds either a String (the "" set by initFields) or a ByteString (after parsing or after
   * getResultStringBytes).
   */
  private Object resultString_;
  public boolean hasResultString() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }

  public com.google.protobuf.ByteString
      getResultStringBytes() {
    // A String is encoded to UTF-8 once and the ByteString is stored back, so later calls and
    // serialisation reuse it. For example, the default "" becomes an empty ByteString on the first
    // call.
    Object ref = resultString_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      resultString_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  private int onlineStatus_;
  public boolean hasOnlineStatus() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }

  public int getOnlineStatus() {
    return onlineStatus_;
  }

  private UserInfo userInfo_;
  public boolean hasUserInfo() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }

  public UserInfo getUserInfo() {
    return userInfo_;
  }

  private void initFields() {
    serverTime_ = 0;
    resultCode_ = 0;
    resultString_ = "";
    onlineStatus_ = 0;
    userInfo_ = UserInfo.getDefaultInstance();
  }
  /**
   * Caches the result of the check: -1 means not yet computed, 0 false, 1 true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Server time and result code are required. User info is optional, but when present it must
    // pass its own check.
    if (!hasServerTime()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasResultCode()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (hasUserInfo()) {
      if (!getUserInfo().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Computes and caches the sizes first, including the nested message's, before that length
    // prefix is written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, serverTime_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, resultCode_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getResultStringBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeInt32(4, onlineStatus_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeMessage(5, userInfo_);
    }
    // Unrecognised fields are written last, as the raw bytes captured during parsing or merging.
    output.writeRawBytes(unknownFields);
  }

  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Computed once and cached. For example, with only server time 5 and result code 0 set, each
    // field takes one tag byte plus one varint byte, giving 4.
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, serverTime_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, resultCode_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(3, getResultStringBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(4, onlineStatus_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, userInfo_);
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

  public static SessionStatusResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() { return Builder.create(); }
  @Override
  public Builder toBuilder() { return newBuilder(this); }

  public static Builder newBuilder(SessionStatusResponse prototype) {
    // Copies only the prototype fields whose presence bits are set, plus its unknown bytes.
    return newBuilder().mergeFrom(prototype);
  }

  /**
   * Mutable counterpart with its own presence bits. buildPartial does not reset it, so the builder
   * can keep being changed after a build.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder
     implements NoticeOrBuilder {
      @Override
      public final boolean isInitialized() {
          // Builds a full partial copy on every call just to run the message's check.
          return buildPartial().isInitialized();
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
          return mergeFrom((SessionStatusResponse) other);
      }

      @Override
      public SessionStatusResponse getDefaultInstanceForType() {
          return SessionStatusResponse.getDefaultInstance();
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
    public SessionStatusResponse build() {
      // Throws if server time or result code is unset, or if a present user info fails its own
      // check.
      SessionStatusResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
      }
      return result;
    }
    
    @Override
    public SessionStatusResponse buildPartial() {
      SessionStatusResponse result = new SessionStatusResponse(this);
      // Every value is copied, but a bit is copied only when set, so unset fields keep their
      // defaults and read as absent.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.serverTime_ = serverTime_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.resultCode_ = resultCode_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.resultString_ = resultString_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.onlineStatus_ = onlineStatus_;
      if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000010;
      }
      result.userInfo_ = userInfo_;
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

    public Builder mergeFrom(SessionStatusResponse other) {
      // The default instance has no bits set, so merging it changes nothing. Otherwise each
      // present field overwrites this builder's value, except user info, which is merged.
      if (other == SessionStatusResponse.getDefaultInstance()) return this;
      if (other.hasServerTime()) {
        setServerTime(other.getServerTime());
      }
      if (other.hasResultCode()) {
        setResultCode(other.getResultCode());
      }
      if (other.hasResultString()) {
        bitField0_ |= 0x00000004;
        // Copies the stored object as it is, String or ByteString, and sets the bit directly.
        resultString_ = other.resultString_;
      }
      if (other.hasOnlineStatus()) {
        setOnlineStatus(other.getOnlineStatus());
      }
      if (other.hasUserInfo()) {
        mergeUserInfo(other.getUserInfo());
      }
      // Unknown bytes are appended, so the unknown fields of both sources survive.
      setUnknownFields(getUnknownFields().concat(other.unknownFields));
      return this;
    }

    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      SessionStatusResponse parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Whatever was read before the failure is still merged by the finally block before the
        // exception propagates.
        parsedMessage = (SessionStatusResponse) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int bitField0_;

    private int serverTime_ ;

    public Builder setServerTime(int value) {
      bitField0_ |= 0x00000001;
      serverTime_ = value;
      return this;
    }

    private int resultCode_ ;

    public Builder setResultCode(int value) {
      bitField0_ |= 0x00000002;
      resultCode_ = value;
      return this;
    }

    private Object resultString_ = "";

    private int onlineStatus_ ;

    public Builder setOnlineStatus(int value) {
      bitField0_ |= 0x00000008;
      onlineStatus_ = value;
      return this;
    }

    private UserInfo userInfo_ = UserInfo.getDefaultInstance();
    /**
     * Merges field by field only when a user info is already set and is not the shared default.
     * Otherwise value is stored directly: a first call stores it as is, and a second call merges
     * its set fields over the first.
     */
    public Builder mergeUserInfo(UserInfo value) {
      if (((bitField0_ & 0x00000010) == 0x00000010) &&
          userInfo_ != UserInfo.getDefaultInstance()) {
        userInfo_ =
          UserInfo.newBuilder(userInfo_).mergeFrom(value).buildPartial();
      } else {
        userInfo_ = value;
      }
      bitField0_ |= 0x00000010;
      return this;
    }

  }

  static {
    // Built with the no-init constructor and then given defaults, so every field reads as its
    // default and no presence bit is set.
    defaultInstance = new SessionStatusResponse(true);
    defaultInstance.initFields();
  }

  
}
