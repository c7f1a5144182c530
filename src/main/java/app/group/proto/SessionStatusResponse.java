package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * Immutable message whose bitField0_ records which fields were present: bit 0x1 for serverTime,
 * 0x2 for resultCode, 0x4 for resultString, 0x8 for onlineStatus and 0x10 for userInfo. This keeps
 * a zero value and an absent field distinguishable.
 */
public final class SessionStatusResponse extends com.google.protobuf.n
    implements NoticeOrBuilder {
  // Use SessionStatusResponse.newBuilder() to construct.
  private SessionStatusResponse(Builder builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the default instance. Its fields are filled by initFields in the static block.
   */
  private SessionStatusResponse(boolean noInit) {
    this.unknownFields = com.google.protobuf.e_2.a;
  }
  
  private static final SessionStatusResponse defaultInstance;
  public static SessionStatusResponse getDefaultInstance() {
    return defaultInstance;
  }
  
  private final com.google.protobuf.e_2 unknownFields;

  /**
   * Fields absent from the input keep the initFields defaults, and their presence bits stay clear.
   */
  private SessionStatusResponse(
      com.google.protobuf.f_2 input,
      com.google.protobuf.l extensionRegistry)
      throws com.google.protobuf.p {
    initFields();
    com.google.protobuf.e_2.d_2 unknownFields =
        com.google.protobuf.e_2.j();
    com.google.protobuf.g_2 unknownFieldsCodedOutput =
        com.google.protobuf.g_2.a(unknownFields);
    try {
      boolean done = false;
      while (!done) {
        int tag = input.x();
        // Case values are protobuf tags, computed as (field number << 3) | wire type. For example,
        // 8 is field 1 as a varint, 26 is field 3 length-delimited and 42 is field 5
        // length-delimited. A zero tag ends the loop.
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Tags not listed here are kept as unknown fields. When this call returns false,
            // parsing stops.
            if (!a(input, unknownFieldsCodedOutput,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // For scalar fields, a later occurrence of the same tag overwrites the earlier value.
          case 8: {
            bitField0_ |= 0x00000001;
            serverTime_ = input.y();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            resultCode_ = input.y();
            break;
          }
          case 26: {
            com.google.protobuf.e_2 bs = input.d();
            bitField0_ |= 0x00000004;
            resultString_ = bs;
            break;
          }
          case 32: {
            bitField0_ |= 0x00000008;
            onlineStatus_ = input.y();
            break;
          }
          case 42: {
            // If field 5 was already read, the new occurrence is merged into the earlier one
            // rather than replacing it.
            UserInfo.Builder subBuilder = null;
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
              subBuilder = userInfo_.toBuilder();
            }
            userInfo_ = input.a(UserInfo.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(userInfo_);
              userInfo_ = subBuilder.A();
            }
            bitField0_ |= 0x00000010;
            break;
          }
        }
      }
    } catch (com.google.protobuf.p e) {
      throw e.a(this);
    } catch (IOException e) {
      throw new com.google.protobuf.p(
          e.getMessage()).a(this);
    } finally {
      // Runs even when parsing throws, so this instance, which is passed along with the exception,
      // still ends with its unknown fields set.
      try {
        unknownFieldsCodedOutput.b();
      } catch (IOException e) {
        // flushing into an in-memory buffer; nothing to handle
      } finally {
        this.unknownFields = unknownFields.a();
      }
      makeExtensionsImmutable();
    }
  }

  public static com.google.protobuf.a0<SessionStatusResponse> PARSER =
      new com.google.protobuf.c_2<SessionStatusResponse>() {
    @Override
    public SessionStatusResponse b(
        com.google.protobuf.f_2 input,
        com.google.protobuf.l extensionRegistry)
        throws com.google.protobuf.p {
      return new SessionStatusResponse(input, extensionRegistry);
    }
  };

  @Override
  public com.google.protobuf.a0<SessionStatusResponse> getParserForType() {
    return PARSER;
  }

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
   * Holds either a String or the byte form. On its first call, getResultStringBytes replaces a
   * String with its byte form, and later calls and serialization reuse it.
   */
  private Object resultString_;
  public boolean hasResultString() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }

  public com.google.protobuf.e_2
      getResultStringBytes() {
    Object ref = resultString_;
    if (ref instanceof String) {
      com.google.protobuf.e_2 b = 
          com.google.protobuf.e_2.b((String) ref);
      resultString_ = b;
      return b;
    } else {
      return (com.google.protobuf.e_2) ref;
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

  /**
   * These are the values getters report when a field is absent. Presence bits are not touched
   * here.
   */
  private void initFields() {
    serverTime_ = 0;
    resultCode_ = 0;
    resultString_ = "";
    onlineStatus_ = 0;
    userInfo_ = UserInfo.getDefaultInstance();
  }
  /**
   * -1 means not yet computed, 0 false and 1 true. Caching holds because the message's fields are
   * not changed after construction.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // serverTime and resultCode are required. userInfo is checked only when present; onlineStatus
    // and resultString are never checked.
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
  public void writeTo(com.google.protobuf.g_2 output)
                      throws IOException {
    // Fills the size cache before any field is written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.e(1, serverTime_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.e(2, resultCode_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.a(3, getResultStringBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.e(4, onlineStatus_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.b(5, userInfo_);
    }
    output.b(unknownFields);
  }

  /**
   * -1 means not yet computed. Once computed, the value is never reset, and it includes the size
   * of the unknown fields.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.g_2
        .i(1, serverTime_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.g_2
        .i(2, resultCode_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.g_2
        .c(3, getResultStringBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.g_2
        .i(4, onlineStatus_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.g_2
        .f(5, userInfo_);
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
      com.google.protobuf.f_2 input)
      throws IOException {
    return PARSER.a(input);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() { return Builder.create(); }
  @Override
  public Builder toBuilder() { return newBuilder(this); }

  public static Builder newBuilder(SessionStatusResponse prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.n.a_2
     implements NoticeOrBuilder {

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
      // Goes through A(), so cloning works even when required fields are missing.
      return create().mergeFrom(A());
    }
    
    @Override
    public SessionStatusResponse build() {
      // Throws instead of returning a message that lacks serverTime or resultCode.
      SessionStatusResponse result = A();
      if (!result.isInitialized()) {
        throw com.google.protobuf.b_2.a_2.a(result);
      }
      return result;
    }
    
    @Override
    public SessionStatusResponse A() {
      SessionStatusResponse result = new SessionStatusResponse(this);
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

    public Builder mergeFrom(SessionStatusResponse other) {
      // Merging the default instance is a no-op. Otherwise each present field of other overwrites
      // this builder's value, except userInfo, which is merged.
      if (other == SessionStatusResponse.getDefaultInstance()) return this;
      if (other.hasServerTime()) {
        setServerTime(other.getServerTime());
      }
      if (other.hasResultCode()) {
        setResultCode(other.getResultCode());
      }
      // Copies the stored object as is, whether String or byte form, without conversion.
      if (other.hasResultString()) {
        bitField0_ |= 0x00000004;
        resultString_ = other.resultString_;
      }
      if (other.hasOnlineStatus()) {
        setOnlineStatus(other.getOnlineStatus());
      }
      if (other.hasUserInfo()) {
        mergeUserInfo(other.getUserInfo());
      }
      // Unknown fields of other are combined with this builder's.
      a(getUnknownFields().b(other.unknownFields));
      return this;
    }

    public Builder mergeFrom(
        com.google.protobuf.f_2 input,
        com.google.protobuf.l extensionRegistry)
        throws IOException {
      // When parsing fails, a non-null value taken from the exception is still merged in the
      // finally block before the exception propagates. This keeps the fields read before the
      // error.
      SessionStatusResponse parsedMessage = null;
      try {
        parsedMessage = PARSER.b(input, extensionRegistry);
      } catch (com.google.protobuf.p e) {
        parsedMessage = (SessionStatusResponse) e.a();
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
     * Merges into the current value only when one is set and is not the default instance;
     * otherwise value replaces it. The presence bit is set in both cases.
     */
    public Builder mergeUserInfo(UserInfo value) {
      if (((bitField0_ & 0x00000010) == 0x00000010) &&
          userInfo_ != UserInfo.getDefaultInstance()) {
        userInfo_ =
          UserInfo.newBuilder(userInfo_).mergeFrom(value).A();
      } else {
        userInfo_ = value;
      }
      bitField0_ |= 0x00000010;
      return this;
    }

  }

  static {
    // The default instance has no presence bits set, so every has method returns false for it.
    defaultInstance = new SessionStatusResponse(true);
    defaultInstance.initFields();
  }

  
}
