/*
 * Holds a protobuf-lite message made of seven int32 fields, an optional byte payload, a repeated
 * ChatMessage list and two optional strings, with field presence tracked in bitField0_. Data comes
 * in through the stream constructor, which reads tagged fields until tag 0 and is reached via
 * parser, parseFrom or Builder.mergeFrom. Data also comes in through Builder setters and
 * buildPartial, which copies the builder's values and remapped presence bits into a new message.
 * writeTo and getSerializedSize emit only the set fields in field-number order, followed by any
 * unknown bytes kept from parsing. isInitialized and Builder.build reject a message that lacks any
 * of fields 1 to 7 or holds a nested message that fails its own check.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * After parsing or buildPartial, field values stay fixed; the only later writes are lazy caches:
 * the two string fields switching between String and ByteString form, and the memoized
 * initialization and size values.
 */
public final class ConsultDeliver extends       com.google.protobuf.GeneratedMessageLite
  implements ChatNoticeOrBuilder {
    @Override
    public ConsultDeliver getDefaultInstanceForType() {
        return getDefaultInstance();
    }

  // Use ConsultDeliver.newBuilder() to construct.
  private ConsultDeliver(com.google.protobuf.GeneratedMessageLite.Builder builder) {
    // Only unknown fields come from the builder here; buildPartial assigns every field value right
    // after this constructor returns.
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Leaves every field at its Java default (null for objects); the static block then calls
   * initFields so the default instance gets protobuf defaults.
   */
  private ConsultDeliver(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY; }
  
  /**
   * mergeFrom compares against this object by identity to skip a merge that would copy nothing.
   */
  private static final ConsultDeliver defaultInstance;
  public static ConsultDeliver getDefaultInstance() {
    return defaultInstance;
  }
  
  private final com.google.protobuf.ByteString unknownFields;
  private ConsultDeliver(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Runs first so any field missing from the stream keeps its protobuf default: 0, empty bytes,
    // empty list or "".
    initFields();
    // Bit 0x100 of this local records that consultMsgList_ has been swapped for a fresh ArrayList
    // during this parse; it is separate from bitField0_, where 0x100 means managerName is present.
    int mutable_bitField0_ = 0;
    // Tags this switch does not handle are re-encoded into this buffer so writeTo can emit them
    // again.
    com.google.protobuf.ByteString.Output unknownFields =
        com.google.protobuf.ByteString.newOutput();
    com.google.protobuf.CodedOutputStream unknownFieldsOutput =
        com.google.protobuf.CodedOutputStream.newInstance(
            unknownFields);
    try {
      boolean done = false;
      while (!done) {
        // A tag is (field number << 3) | wire type, so 8 is field 1 as a varint, 66 is field 8
        // length-delimited (8<<3|2) and 74 is field 9.
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at end of input, which ends the loop normally.
          case 0:
            done = true;
            break;
          default: {
            // parseUnknownField returns false on an end-group tag, which also ends this message.
            if (!parseUnknownField(input, unknownFieldsOutput,
                                     extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            bitField0_ |= 0x00000001;
            oldConsultId_ = input.readInt32();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            newConsultId_ = input.readInt32();
            break;
          }
          case 24: {
            bitField0_ |= 0x00000004;
            studentId_ = input.readInt32();
            break;
          }
          case 32: {
            bitField0_ |= 0x00000008;
            dutyId_ = input.readInt32();
            break;
          }
          case 40: {
            bitField0_ |= 0x00000010;
            managerId_ = input.readInt32();
            break;
          }
          case 48: {
            bitField0_ |= 0x00000020;
            orderId_ = input.readInt32();
            break;
          }
          case 56: {
            bitField0_ |= 0x00000040;
            deliverType_ = input.readInt32();
            break;
          }
          case 66: {
            bitField0_ |= 0x00000080;
            // Kept as raw bytes with no UTF-8 check, unlike the two string fields.
            script_ = input.readBytes();
            break;
          }
          case 74: {
            // The first element replaces the shared empty list with an ArrayList; later elements
            // append to it, so two field-9 entries in the stream give one list of size 2.
            if (!((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
              consultMsgList_ = new ArrayList<app.group.proto.ChatMessage>();
              mutable_bitField0_ |= 0x00000100;
            }
            consultMsgList_.add(input.readMessage(app.group.proto.ChatMessage.PARSER, extensionRegistry));
            break;
          }
          case 82: {
            // Stored as a ByteString; decoding to String is deferred to getManagerName.
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00000100;
            managerName_ = bs;
            break;
          }
          case 90: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00000200;
            managerPortrait_ = bs;
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Attaches this partly filled message so that a caller such as Builder.mergeFrom can keep
      // the fields read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other I/O failures are rethrown as the protocol exception type, carrying the same partial
      // message.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // This block runs on both success and failure, so the list is frozen and unknownFields is
      // assigned even for an unfinished message.
      if (((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
        consultMsgList_ = Collections.unmodifiableList(consultMsgList_);
      }
      try {
        unknownFieldsOutput.flush();
      } catch (java.io.IOException e) {
      } finally {
        this.unknownFields = unknownFields.toByteString();
      }
      this.makeExtensionsImmutable();
    }
  }
  public static com.google.protobuf.Parser<ConsultDeliver> parser =
      new com.google.protobuf.AbstractParser<ConsultDeliver>() {
    @Override
    public ConsultDeliver parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // parsePartialFrom does not check required fields; it just runs the stream constructor.
      return new ConsultDeliver(input, extensionRegistry);
    }
  };
  
  @Override
  public com.google.protobuf.Parser<ConsultDeliver> getParserForType() {
    return parser;
  }
  
  /**
   * Bits 0x1 to 0x80 mark fields 1 to 8, 0x100 marks managerName and 0x200 managerPortrait; the
   * list has no bit, and its size alone shows whether it is present.
   */
  private int bitField0_;
  private int oldConsultId_;
  public boolean hasOldConsultId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public int getOldConsultId() {
    // Returns 0 when the field was never set; only hasOldConsultId tells 0 apart from absent.
    return oldConsultId_;
  }
  
  private int newConsultId_;
  public boolean hasNewConsultId() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public int getNewConsultId() {
    return newConsultId_;
  }
  
  private int studentId_;
  public boolean hasStudentId() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public int getStudentId() {
    return studentId_;
  }
  
  private int dutyId_;
  public boolean hasDutyId() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public int getDutyId() {
    return dutyId_;
  }
  
  private int managerId_;
  public boolean hasManagerId() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public int getManagerId() {
    return managerId_;
  }
  
  private int orderId_;
  public boolean hasOrderId() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public int getOrderId() {
    return orderId_;
  }
  
  private int deliverType_;
  public boolean hasDeliverType() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  public int getDeliverType() {
    return deliverType_;
  }
  
  private com.google.protobuf.ByteString script_;
  public boolean hasScript() {
    return ((bitField0_ & 0x00000080) == 0x00000080);
  }
  public com.google.protobuf.ByteString getScript() {
    return script_;
  }
  
  private List<app.group.proto.ChatMessage> consultMsgList_;
  /**
   * The list has no has-method; a count of 0 means absent. getConsultMsg throws
   * IndexOutOfBoundsException for an index outside 0 to count-1.
   */
  public int getConsultMsgCount() {
    return consultMsgList_.size();
  }
  public app.group.proto.ChatMessage getConsultMsg(int index) {
    return consultMsgList_.get(index);
  }
  
  /**
   * Holds a ByteString after parsing or a String after decoding; both getters below replace the
   * cached form.
   */
  private Object managerName_;
  public boolean hasManagerName() {
    return ((bitField0_ & 0x00000100) == 0x00000100);
  }
  public String getManagerName() {
    // Decodes UTF-8 on the first call and caches the String only when the bytes are valid UTF-8,
    // so invalid bytes are decoded again on every call and keep their original byte form for
    // writing.
    Object ref = managerName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        managerName_ = s;
      }
      return s;
    }
  }
  public com.google.protobuf.ByteString
      getManagerNameBytes() {
    // Encodes a cached String back to bytes and keeps those bytes, so getSerializedSize and
    // writeTo reuse one ByteString instead of encoding twice.
    Object ref = managerName_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      managerName_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  private Object managerPortrait_;
  public boolean hasManagerPortrait() {
    return ((bitField0_ & 0x00000200) == 0x00000200);
  }
  public String getManagerPortrait() {
    // Same lazy String/ByteString swap as getManagerName, applied to field 11.
    Object ref = managerPortrait_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        managerPortrait_ = s;
      }
      return s;
    }
  }
  public com.google.protobuf.ByteString
      getManagerPortraitBytes() {
    Object ref = managerPortrait_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      managerPortrait_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  private void initFields() {
    // Applied before parsing and to the default instance.
    oldConsultId_ = 0;
    newConsultId_ = 0;
    studentId_ = 0;
    dutyId_ = 0;
    managerId_ = 0;
    orderId_ = 0;
    deliverType_ = 0;
    script_ = com.google.protobuf.ByteString.EMPTY;
    consultMsgList_ = Collections.emptyList();
    managerName_ = "";
    managerPortrait_ = "";
  }
  /**
   * -1 means not yet checked, 0 means a check failed and 1 means it passed; the result can be
   * cached because the fields do not change after construction.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;
    
    // Fields 1 to 7 must all be present; script, managerName, managerPortrait and an empty list
    // are allowed to be absent.
    if (!hasOldConsultId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasNewConsultId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasStudentId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasDutyId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasManagerId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasOrderId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasDeliverType()) {
      memoizedIsInitialized = 0;
      return false;
    }
    // Every nested ChatMessage must pass its own isInitialized; the first failure caches 0.
    for (int i = 0; i < getConsultMsgCount(); i++) {
      if (!getConsultMsg(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Computes and memoizes this message's size before any field is written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, oldConsultId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, newConsultId_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeInt32(3, studentId_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeInt32(4, dutyId_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeInt32(5, managerId_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeInt32(6, orderId_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeInt32(7, deliverType_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.writeBytes(8, script_);
    }
    // Each element is written as its own length-delimited field-9 entry, in list order.
    for (int i = 0; i < consultMsgList_.size(); i++) {
      output.writeMessage(9, consultMsgList_.get(i));
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      output.writeBytes(10, getManagerNameBytes());
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      output.writeBytes(11, getManagerPortraitBytes());
    }
    // Unknown bytes go last, so fields kept from parsing are written back out even though this
    // class does not decode them.
    output.writeRawBytes(unknownFields);
  }
  
  /**
   * -1 means the size has not been computed yet.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, oldConsultId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, newConsultId_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(3, studentId_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(4, dutyId_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(5, managerId_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(6, orderId_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(7, deliverType_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(8, script_);
    }
    for (int i = 0; i < consultMsgList_.size(); i++) {
      // computeMessageSize counts the tag, the length prefix and the nested message's own size.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(9, consultMsgList_.get(i));
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(10, getManagerNameBytes());
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(11, getManagerPortraitBytes());
    }
    // Adds the kept unknown bytes so the total matches exactly what writeTo emits.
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
  
  public static ConsultDeliver parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    // AbstractParser.parseFrom also throws when the parsed message fails isInitialized, unlike
    // parsePartialFrom.
    return parser.parseFrom(input);
  }
  
  public static ConsultDeliver.Builder newBuilder() {
    return ConsultDeliver.Builder.create();
  }
  @Override
  public ConsultDeliver.Builder newBuilderForType() {
    return newBuilder();
  }
  public static ConsultDeliver.Builder newBuilder(ConsultDeliver prototype) {
    // Merging into an empty builder copies only the fields set in the prototype, so presence bits
    // carry over unchanged.
    ConsultDeliver.Builder builder = newBuilder();
    builder.mergeFrom(prototype);
    return builder;
  }
  @Override
  public ConsultDeliver.Builder toBuilder() {
    return newBuilder(this);
  }
  
  /**
   * Builder bits differ from the message's: 0x1 to 0x80 match fields 1 to 8, 0x100 means the
   * builder owns a mutable list, 0x200 marks managerName and 0x400 managerPortrait.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder
     implements ChatNoticeOrBuilder {
      @Override
      public final boolean isInitialized() {
          // Each call runs buildPartial, which also freezes the builder's current list.
          return buildPartial().isInitialized();
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
          // The cast throws ClassCastException when given any other message type.
          return mergeFrom((ConsultDeliver) other);
      }

      @Override
      public ConsultDeliver getDefaultInstanceForType() {
          return ConsultDeliver.getDefaultInstance();
      }

    // Construct using ConsultDeliver.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private void maybeForceBuilderInitialization() {
    }
    private static ConsultDeliver.Builder create() {
      return new ConsultDeliver.Builder();
    }
    
    @Override
    public ConsultDeliver.Builder clone() {
      // buildPartial freezes the list, so the clone and this builder share it until one of them
      // appends and makes its own copy.
      return create().mergeFrom(buildPartial());
    }
    
    @Override
    public ConsultDeliver build() {
      ConsultDeliver result = buildPartial();
      // For example, a builder with fields 1 to 6 set but no deliverType fails here with an
      // uninitialized-message exception.
      if (!result.isInitialized()) {
        throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
      }
      return result;
    }
    
    // Builds the message without checking required fields.
    @Override
    public ConsultDeliver buildPartial() {
      ConsultDeliver result = new ConsultDeliver(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      // Values are copied even when unset; only the presence bits decide what has-methods report
      // and what writeTo emits.
      result.oldConsultId_ = oldConsultId_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.newConsultId_ = newConsultId_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.studentId_ = studentId_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.dutyId_ = dutyId_;
      if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000010;
      }
      result.managerId_ = managerId_;
      if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
        to_bitField0_ |= 0x00000020;
      }
      result.orderId_ = orderId_;
      if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
        to_bitField0_ |= 0x00000040;
      }
      result.deliverType_ = deliverType_;
      if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
        to_bitField0_ |= 0x00000080;
      }
      result.script_ = script_;
      // Freezes the list and clears the ownership bit so the message and builder can share one
      // list object; a later append in the builder copies it first instead of changing the built
      // message.
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        consultMsgList_ = Collections.unmodifiableList(consultMsgList_);
        bitField0_ = (bitField0_ & ~0x00000100);
      }
      result.consultMsgList_ = consultMsgList_;
      // Builder bits 0x200 and 0x400 move down to message bits 0x100 and 0x200, because the
      // builder's 0x100 is taken by list ownership.
      if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
        to_bitField0_ |= 0x00000100;
      }
      result.managerName_ = managerName_;
      if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
        to_bitField0_ |= 0x00000200;
      }
      result.managerPortrait_ = managerPortrait_;
      result.bitField0_ = to_bitField0_;
      return result;
    }
    
    public ConsultDeliver.Builder mergeFrom(ConsultDeliver other) {
      if (other == ConsultDeliver.getDefaultInstance()) return this;
      // Only fields set in other overwrite this builder; fields other lacks keep their current
      // builder values.
      if (other.hasOldConsultId()) {
        setOldConsultId(other.getOldConsultId());
      }
      if (other.hasNewConsultId()) {
        setNewConsultId(other.getNewConsultId());
      }
      if (other.hasStudentId()) {
        setStudentId(other.getStudentId());
      }
      if (other.hasDutyId()) {
        setDutyId(other.getDutyId());
      }
      if (other.hasManagerId()) {
        setManagerId(other.getManagerId());
      }
      if (other.hasOrderId()) {
        setOrderId(other.getOrderId());
      }
      if (other.hasDeliverType()) {
        setDeliverType(other.getDeliverType());
      }
      if (other.hasScript()) {
        setScript(other.getScript());
      }
      // An empty builder list just adopts other's immutable list and clears ownership; otherwise
      // the builder copies and appends, so [a] merged with [b, c] gives [a, b, c].
      if (!other.consultMsgList_.isEmpty()) {
        if (consultMsgList_.isEmpty()) {
          consultMsgList_ = other.consultMsgList_;
          bitField0_ = (bitField0_ & ~0x00000100);
        } else {
          ensureConsultMsgListIsMutable();
          consultMsgList_.addAll(other.consultMsgList_);
        }
      }
      if (other.hasManagerName()) {
        bitField0_ |= 0x00000200;
        // Copies whichever form, String or ByteString, other currently caches.
        managerName_ = other.managerName_;
      }
      if (other.hasManagerPortrait()) {
        bitField0_ |= 0x00000400;
        managerPortrait_ = other.managerPortrait_;
      }
      // Other's unknown bytes are appended after the builder's own.
      setUnknownFields(getUnknownFields().concat(other.unknownFields));
      return this;
    }
    
    @Override
    public ConsultDeliver.Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      ConsultDeliver parsedMessage = null;
      try {
        // On a parse failure the partial message is merged in the finally block before the
        // exception propagates, so fields read before the error stay in the builder.
        parsedMessage = ConsultDeliver.parser.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        parsedMessage = (ConsultDeliver) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Presence and list-ownership bits for the builder, in the layout described on the class.
     */
    private int bitField0_;
    
    //  oldConsultId = 1;
    private int oldConsultId_ ;
    /**
     * Setting the bit even for 0 makes the field present, so setOldConsultId(0) still satisfies
     * isInitialized.
     */
    public ConsultDeliver.Builder setOldConsultId(int value) {
      bitField0_ |= 0x00000001;
      oldConsultId_ = value;
      return this;
    }
    
    //  newConsultId = 2;
    private int newConsultId_ ;
    public ConsultDeliver.Builder setNewConsultId(int value) {
      bitField0_ |= 0x00000002;
      newConsultId_ = value;
      return this;
    }
    
    //  studentId = 3;
    private int studentId_ ;
    public ConsultDeliver.Builder setStudentId(int value) {
      bitField0_ |= 0x00000004;
      studentId_ = value;
      return this;
    }
    
    //  dutyId = 4;
    private int dutyId_ ;
    public ConsultDeliver.Builder setDutyId(int value) {
      bitField0_ |= 0x00000008;
      dutyId_ = value;
      return this;
    }
    
    //  managerId = 5;
    private int managerId_ ;
    public ConsultDeliver.Builder setManagerId(int value) {
      bitField0_ |= 0x00000010;
      managerId_ = value;
      return this;
    }
    
    //  orderId = 6;
    private int orderId_ ;
    public ConsultDeliver.Builder setOrderId(int value) {
      bitField0_ |= 0x00000020;
      orderId_ = value;
      return this;
    }
    
    //  deliverType = 7;
    private int deliverType_ ;
    public ConsultDeliver.Builder setDeliverType(int value) {
      bitField0_ |= 0x00000040;
      deliverType_ = value;
      return this;
    }
    
    //  script = 8;
    private com.google.protobuf.ByteString script_ = com.google.protobuf.ByteString.EMPTY;
    public ConsultDeliver.Builder setScript(com.google.protobuf.ByteString value) {
      // Rejects null; an empty ByteString is accepted and still marks the field present.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
      script_ = value;
      return this;
    }
    
    //  consultMsg = 9;
    private List<app.group.proto.ChatMessage> consultMsgList_ =
      Collections.emptyList();
    /**
     * Copy-on-write: the first mutation copies the current contents into a builder-owned
     * ArrayList, so a list shared with a built message or with another message is never changed.
     */
    private void ensureConsultMsgListIsMutable() {
      if (!((bitField0_ & 0x00000100) == 0x00000100)) {
        consultMsgList_ = new ArrayList<app.group.proto.ChatMessage>(consultMsgList_);
        bitField0_ |= 0x00000100;
       }
    }
    
    //  managerName = 10;
    private Object managerName_ = "";
    
    //  managerPortrait = 11;
    private Object managerPortrait_ = "";
  }
  
  static {
    // Static blocks run in source order, so this runs after the parser field initializer; the
    // noInit constructor then gets its protobuf defaults from initFields.
    defaultInstance = new ConsultDeliver(true);
    defaultInstance.initFields();
  }
}
