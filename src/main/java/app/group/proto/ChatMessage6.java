/*
 * Holds an immutable chat message of eighteen optional int, bytes and string fields, decodes it
 * from and encodes it to the protobuf wire format, and creates it through a mutable nested
 * Builder. Parsing runs through PARSER into a private constructor. That constructor records each
 * field it sees as a presence bit in bitField0_ and keeps unrecognized tags as raw bytes.
 * Serializing writes only the fields whose bit is set, followed by those raw bytes. The Builder
 * uses the same values and bit layout: buildPartial copies them into a new message, and build also
 * requires fourteen of the fields to be present. String fields are held as either a String or a
 * ByteString and are converted lazily in each direction, with the result cached in place.
 */
package app.group.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.io.ObjectStreamException;

public final class ChatMessage6 extends GeneratedMessageLite implements ChatMessageOrBuilder {
    @Override
    public ChatMessage6 getDefaultInstanceForType() {
        // Returns the one shared static default, so callers can compare against it with ==, as
        // mergeFromMessage does.
        return getDefaultInstance();
    }

   /**
    * Shared empty message, created with the constructor that reads no input; it receives its
    * default field values only later, in the static block near the end of the class.
    */
   private static final ChatMessage6 defaultInstance = new ChatMessage6(true);
   /**
    * Presence bits, one per field in declaration order: bit value 1 for fromId up to 131072
    * (1<<17) for attachData. A field counts as present only when its bit is set, whatever its
    * value, so an explicit 0 is different from an absent field.
    */
   private int bitField0_;
   private int fromId_;
   private int toId_;
   private int msgId_;
   private int orderId_;
   private int consultId_;
   private int createTime_;
   private int msgType_;
   private ByteString msgData_;
   private int fromSource_;
   /**
    * fromName_, fromPortrait_ and extra_ each hold either the ByteString read by the parser or a
    * String; the getters swap in whichever form they last produced.
    */
   private Object fromName_;
   private Object fromPortrait_;
   private int fromIdentity_;
   private int toIdentity_;
   private int result_;
   private int consultStatus_;
   private int service_;
   private Object extra_;
   private ByteString attachData_;
   /**
    * Raw bytes of fields this class does not recognize; writeTo writes them out unchanged after
    * the known fields.
    */
   private final ByteString unknownFields;
   /**
    * Cached isInitialized result: -1 not yet computed, 0 a required field is missing, 1 complete.
    */
   private byte memoizedIsInitialized;
   /**
    * Cached encoded length, -1 until getSerializedSize first computes it.
    */
   private int memoizedSerializedSize;
   private static final long serialVersionUID = 0L;
   /**
    * Entry point for decoding; parsePartialFrom skips the required-field check, so its result may
    * report false from isInitialized.
    */
   public static Parser<ChatMessage6> PARSER = new AbstractParser<ChatMessage6>() {
      @Override
      public ChatMessage6 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new ChatMessage6(input, extensionRegistry);
      }
   };

   /**
    * Used by Builder.buildPartial, which then assigns every field directly; only the unknown
    * fields are taken from the builder here.
    */
   private ChatMessage6(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Builds the default instance without reading input; its fields stay null or zero until
    * initFields runs in the static block.
    */
   private ChatMessage6(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = ByteString.EMPTY;
   }

   public static ChatMessage6 getDefaultInstance() {
      return defaultInstance;
   }

   // Reads fields until the end of input or a tag that cannot be kept as an unknown field.
   private ChatMessage6(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      // Defaults are set first, so fields missing from the input read as 0, empty bytes or an
      // empty string rather than null.
      this.initFields();
      boolean done = false;
      // Unrecognized fields are re-encoded into this buffer as they are skipped, then frozen into
      // unknownFields when parsing ends.
      ByteString.Output unknownFields = ByteString.newOutput();
      CodedOutputStream unknownFieldsOutput = CodedOutputStream.newInstance(unknownFields);

      try {
         while(!done) {
            // A tag is the field number shifted left by three, ORed with the wire type: 8 is field
            // 1 as a varint (1<<3|0), 66 is field 8 length-delimited (8<<3|2), and 162 is field 20
            // length-delimited (20<<3|2). Tag 0 marks the end of input. A field that appears twice
            // keeps the later value.
            int tag = input.readTag();
            ByteString value;
            switch (tag) {
            case 0:
               done = true;
               continue;
            case 8:
               this.bitField0_ |= 1;
               this.fromId_ = input.readInt32();
               continue;
            case 16:
               this.bitField0_ |= 2;
               this.toId_ = input.readInt32();
               continue;
            case 24:
               this.bitField0_ |= 4;
               this.msgId_ = input.readInt32();
               continue;
            case 32:
               this.bitField0_ |= 8;
               this.orderId_ = input.readInt32();
               continue;
            case 40:
               this.bitField0_ |= 16;
               this.consultId_ = input.readInt32();
               continue;
            case 48:
               this.bitField0_ |= 32;
               this.createTime_ = input.readInt32();
               continue;
            case 56:
               this.bitField0_ |= 64;
               this.msgType_ = input.readInt32();
               continue;
            case 66:
               this.bitField0_ |= 128;
               this.msgData_ = input.readBytes();
               continue;
            case 72:
               this.bitField0_ |= 256;
               this.fromSource_ = input.readInt32();
               continue;
            case 82:
               // The raw bytes are kept undecoded; UTF-8 is checked only when a getter asks for a
               // String.
               value = input.readBytes();
               this.bitField0_ |= 512;
               this.fromName_ = value;
               continue;
            case 90:
               value = input.readBytes();
               this.bitField0_ |= 1024;
               this.fromPortrait_ = value;
               continue;
            case 96:
               this.bitField0_ |= 2048;
               this.fromIdentity_ = input.readInt32();
               continue;
            case 104:
               this.bitField0_ |= 4096;
               this.toIdentity_ = input.readInt32();
               continue;
            case 112:
               this.bitField0_ |= 8192;
               this.result_ = input.readInt32();
               continue;
            case 120:
               this.bitField0_ |= 16384;
               this.consultStatus_ = input.readInt32();
               continue;
            case 128:
               this.bitField0_ |= 32768;
               this.service_ = input.readInt32();
               continue;
            case 138:
               value = input.readBytes();
               this.bitField0_ |= 65536;
               this.extra_ = value;
               continue;
            // Fields 18 and 19 have no case, so they go to parseUnknownField like any other
            // unlisted tag.
            case 162:
               this.bitField0_ |= 131072;
               this.attachData_ = input.readBytes();
               continue;
            }

            if (!this.parseUnknownField(input, unknownFieldsOutput, extensionRegistry, tag)) {
               done = true;
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaches the half-built message so a caller such as Builder.mergeFrom can still use the
         // fields read before the error.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Other I/O failures are rewrapped, so callers see only InvalidProtocolBufferException,
         // which also carries the partial message.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure, so unknown fields read before an error are still kept;
         // a flush error is ignored, and whatever reached the buffer is used.
         try {
            unknownFieldsOutput.flush();
         } catch (IOException e) {
         } finally {
            this.unknownFields = unknownFields.toByteString();
         }

         this.makeExtensionsImmutable();
      }

   }

   @Override
   public Parser<ChatMessage6> getParserForType() {
      return PARSER;
   }

   public boolean hasFromId() {
      return (this.bitField0_ & 1) == 1;
   }

   /**
    * Returns 0 when absent; call hasFromId to tell an explicit 0 from a missing value.
    */
   public int getFromId() {
      return this.fromId_;
   }

   public boolean hasToId() {
      return (this.bitField0_ & 2) == 2;
   }

   public int getToId() {
      return this.toId_;
   }

   public boolean hasMsgId() {
      return (this.bitField0_ & 4) == 4;
   }

   public int getMsgId() {
      return this.msgId_;
   }

   public boolean hasOrderId() {
      return (this.bitField0_ & 8) == 8;
   }

   public int getOrderId() {
      return this.orderId_;
   }

   public boolean hasConsultId() {
      return (this.bitField0_ & 16) == 16;
   }

   public int getConsultId() {
      return this.consultId_;
   }

   public boolean hasCreateTime() {
      return (this.bitField0_ & 32) == 32;
   }

   public int getCreateTime() {
      return this.createTime_;
   }

   public boolean hasMsgType() {
      return (this.bitField0_ & 64) == 64;
   }

   public int getMsgType() {
      return this.msgType_;
   }

   public boolean hasMsgData() {
      return (this.bitField0_ & 128) == 128;
   }

   public ByteString getMsgData() {
      return this.msgData_;
   }

   public boolean hasFromSource() {
      return (this.bitField0_ & 256) == 256;
   }

   public int getFromSource() {
      return this.fromSource_;
   }

   public boolean hasFromName() {
      return (this.bitField0_ & 512) == 512;
   }

   /**
    * Decodes the parsed bytes on the first call and caches the String only when the bytes are
    * valid UTF-8. Otherwise a lossily decoded string is returned on every call and the original
    * bytes stay stored, so getFromNameBytes still returns them unchanged.
    */
   public String getFromName() {
      Object ref = this.fromName_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.fromName_ = s;
         }

         return s;
      }
   }

   /**
    * Inverse of getFromName: encodes a String form to UTF-8 once and caches the ByteString, which
    * writeTo and getSerializedSize then reuse for the wire form.
    */
   public ByteString getFromNameBytes() {
      Object ref = this.fromName_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.fromName_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasFromPortrait() {
      return (this.bitField0_ & 1024) == 1024;
   }

   /**
    * Same lazy String caching as getFromName, applied to fromPortrait_.
    */
   public String getFromPortrait() {
      Object ref = this.fromPortrait_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.fromPortrait_ = s;
         }

         return s;
      }
   }

   /**
    * Same ByteString caching as getFromNameBytes, applied to fromPortrait_.
    */
   public ByteString getFromPortraitBytes() {
      Object ref = this.fromPortrait_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.fromPortrait_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasFromIdentity() {
      return (this.bitField0_ & 2048) == 2048;
   }

   public int getFromIdentity() {
      return this.fromIdentity_;
   }

   public boolean hasToIdentity() {
      return (this.bitField0_ & 4096) == 4096;
   }

   public int getToIdentity() {
      return this.toIdentity_;
   }

   public boolean hasResult() {
      return (this.bitField0_ & 8192) == 8192;
   }

   public int getResult() {
      return this.result_;
   }

   public boolean hasConsultStatus() {
      return (this.bitField0_ & 16384) == 16384;
   }

   public int getConsultStatus() {
      return this.consultStatus_;
   }

   public boolean hasService() {
      return (this.bitField0_ & 32768) == 32768;
   }

   public int getService() {
      return this.service_;
   }

   public boolean hasExtra() {
      return (this.bitField0_ & 65536) == 65536;
   }

   /**
    * Same caching rules as getFromName, applied to extra_.
    */
   public String getExtra() {
      Object ref = this.extra_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.extra_ = s;
         }

         return s;
      }
   }

   public ByteString getExtraBytes() {
      Object ref = this.extra_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.extra_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasAttachData() {
      // 131072 is 1<<17, the eighteenth presence bit, although the wire field number is 20.
      return (this.bitField0_ & 131072) == 131072;
   }

   /**
    * Empty ByteString when absent.
    */
   public ByteString getAttachData() {
      return this.attachData_;
   }

   /**
    * Sets each type's default without touching bitField0_, so every field still reads as absent
    * afterwards.
    */
   private void initFields() {
      this.fromId_ = 0;
      this.toId_ = 0;
      this.msgId_ = 0;
      this.orderId_ = 0;
      this.consultId_ = 0;
      this.createTime_ = 0;
      this.msgType_ = 0;
      this.msgData_ = ByteString.EMPTY;
      this.fromSource_ = 0;
      this.fromName_ = "";
      this.fromPortrait_ = "";
      this.fromIdentity_ = 0;
      this.toIdentity_ = 0;
      this.result_ = 0;
      this.consultStatus_ = 0;
      this.service_ = 0;
      this.extra_ = "";
      this.attachData_ = ByteString.EMPTY;
   }

   /**
    * Checks the fourteen fields from fromId through result, in order, and caches the outcome;
    * consultStatus, service, extra and attachData may be absent. The cached answer is never
    * recomputed, which holds because bitField0_ is assigned only during construction or
    * buildPartial.
    */
   @Override
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else if (!this.hasFromId()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasToId()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasMsgId()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasOrderId()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasConsultId()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasCreateTime()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasMsgType()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasMsgData()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasFromSource()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasFromName()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasFromPortrait()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasFromIdentity()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasToIdentity()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasResult()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Computes and caches the size first. Through the *Bytes getters this also converts any
      // String-form string fields to ByteString, so the writes below reuse those cached bytes.
      this.getSerializedSize();
      // Fields are written in ascending field number, each only when its presence bit is set.
      if ((this.bitField0_ & 1) == 1) {
         output.writeInt32(1, this.fromId_);
      }

      if ((this.bitField0_ & 2) == 2) {
         output.writeInt32(2, this.toId_);
      }

      if ((this.bitField0_ & 4) == 4) {
         output.writeInt32(3, this.msgId_);
      }

      if ((this.bitField0_ & 8) == 8) {
         output.writeInt32(4, this.orderId_);
      }

      if ((this.bitField0_ & 16) == 16) {
         output.writeInt32(5, this.consultId_);
      }

      if ((this.bitField0_ & 32) == 32) {
         output.writeInt32(6, this.createTime_);
      }

      if ((this.bitField0_ & 64) == 64) {
         output.writeInt32(7, this.msgType_);
      }

      if ((this.bitField0_ & 128) == 128) {
         output.writeBytes(8, this.msgData_);
      }

      if ((this.bitField0_ & 256) == 256) {
         output.writeInt32(9, this.fromSource_);
      }

      if ((this.bitField0_ & 512) == 512) {
         output.writeBytes(10, this.getFromNameBytes());
      }

      if ((this.bitField0_ & 1024) == 1024) {
         output.writeBytes(11, this.getFromPortraitBytes());
      }

      if ((this.bitField0_ & 2048) == 2048) {
         output.writeInt32(12, this.fromIdentity_);
      }

      if ((this.bitField0_ & 4096) == 4096) {
         output.writeInt32(13, this.toIdentity_);
      }

      if ((this.bitField0_ & 8192) == 8192) {
         output.writeInt32(14, this.result_);
      }

      if ((this.bitField0_ & 16384) == 16384) {
         output.writeInt32(15, this.consultStatus_);
      }

      if ((this.bitField0_ & 32768) == 32768) {
         output.writeInt32(16, this.service_);
      }

      if ((this.bitField0_ & 65536) == 65536) {
         output.writeBytes(17, this.getExtraBytes());
      }

      if ((this.bitField0_ & 131072) == 131072) {
         output.writeBytes(20, this.attachData_);
      }

      // Unknown fields are appended last, so a field 18 or 19 that was read before field 20 is
      // written after it.
      output.writeRawBytes(this.unknownFields);
   }

   @Override
   public int getSerializedSize() {
      // For fields 1 to 15, each int32 costs one tag byte plus its varint: fromId 5 gives 1+1=2
      // bytes, fromId 300 gives 1+2=3, and any negative value is sign-extended to ten varint
      // bytes, giving 11. Fields 16 and up need a two-byte tag.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeInt32Size(1, this.fromId_);
         }

         if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.toId_);
         }

         if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(3, this.msgId_);
         }

         if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeInt32Size(4, this.orderId_);
         }

         if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeInt32Size(5, this.consultId_);
         }

         if ((this.bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeInt32Size(6, this.createTime_);
         }

         if ((this.bitField0_ & 64) == 64) {
            size += CodedOutputStream.computeInt32Size(7, this.msgType_);
         }

         if ((this.bitField0_ & 128) == 128) {
            size += CodedOutputStream.computeBytesSize(8, this.msgData_);
         }

         if ((this.bitField0_ & 256) == 256) {
            size += CodedOutputStream.computeInt32Size(9, this.fromSource_);
         }

         if ((this.bitField0_ & 512) == 512) {
            size += CodedOutputStream.computeBytesSize(10, this.getFromNameBytes());
         }

         if ((this.bitField0_ & 1024) == 1024) {
            size += CodedOutputStream.computeBytesSize(11, this.getFromPortraitBytes());
         }

         if ((this.bitField0_ & 2048) == 2048) {
            size += CodedOutputStream.computeInt32Size(12, this.fromIdentity_);
         }

         if ((this.bitField0_ & 4096) == 4096) {
            size += CodedOutputStream.computeInt32Size(13, this.toIdentity_);
         }

         if ((this.bitField0_ & 8192) == 8192) {
            size += CodedOutputStream.computeInt32Size(14, this.result_);
         }

         if ((this.bitField0_ & 16384) == 16384) {
            size += CodedOutputStream.computeInt32Size(15, this.consultStatus_);
         }

         if ((this.bitField0_ & 32768) == 32768) {
            size += CodedOutputStream.computeInt32Size(16, this.service_);
         }

         if ((this.bitField0_ & 65536) == 65536) {
            // A bytes field costs its tag plus a length varint plus the payload: an extra of "hi"
            // gives 2+1+2=5 bytes.
            size += CodedOutputStream.computeBytesSize(17, this.getExtraBytes());
         }

         if ((this.bitField0_ & 131072) == 131072) {
            size += CodedOutputStream.computeBytesSize(20, this.attachData_);
         }

         // Unknown fields are counted at their raw stored length, which matches writeRawBytes in
         // writeTo.
         size += this.unknownFields.size();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   /**
    * Unlike parsePartialFrom, the parser's parseFrom rejects a decoded message that is missing any
    * required field.
    */
   public static ChatMessage6 parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
   }

   public static Builder newBuilder() {
      return ChatMessage6.Builder.create();
   }

   @Override
   public Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Starts a builder holding the prototype's present fields and unknown fields; absent fields
    * keep the builder defaults.
    */
   public static Builder newBuilderFrom(ChatMessage6 prototype) {
      return newBuilder().mergeFromMessage(prototype);
   }

   @Override
   public Builder toBuilder() {
      return newBuilderFrom(this);
   }

   static {
      // Fills in the default instance's fields; this runs after defaultInstance and PARSER are
      // assigned, because static initializers execute in source order.
      defaultInstance.initFields();
   }

   /**
    * Mutable counterpart using the same presence-bit layout. Each setter sets its bit and returns
    * this for chaining, and the setters that take objects reject null with NullPointerException.
    */
   public static final class Builder extends GeneratedMessageLite.Builder implements ChatMessageOrBuilder {
       @Override
       public final boolean isInitialized() {
           // Builds a fresh partial message on every call to get the answer, so repeated checks
           // allocate each time, and no result is cached on the builder.
           return buildPartial().isInitialized();
       }

       @Override
       public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
           // Casts its argument, so passing a message of another type throws ClassCastException.
           return mergeFromMessage((ChatMessage6) other);
       }

       @Override
       public ChatMessage6 getDefaultInstanceForType() {
           return ChatMessage6.getDefaultInstance();
       }

      private int bitField0_;
      private int fromId;
      private int toId;
      private int msgId;
      private int orderId;
      private int consultId;
      private int createTime;
      private int msgType;
      private ByteString msgData;
      private int fromSource;
      /**
       * As in the message, these hold either a String from a setter or a ByteString copied from a
       * parsed message.
       */
      private Object fromName;
      private Object fromPortrait;
      private int fromIdentity;
      private int toIdentity;
      private int result;
      private int consultStatus;
      private int service;
      private Object extra;
      private ByteString attachData;

      /**
       * Starts with the same defaults as initFields and no presence bits set.
       */
      private Builder() {
         this.msgData = ByteString.EMPTY;
         this.fromName = "";
         this.fromPortrait = "";
         this.extra = "";
         this.attachData = ByteString.EMPTY;
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }

      private static Builder create() {
         return new Builder();
      }

      @Override
      public Builder clone() {
         // Copies through a partial message, so the clone receives the set fields and the unknown
         // fields; its own field values and bits can be changed independently of this builder.
         return create().mergeFromMessage(this.buildPartial());
      }

      @Override
      public ChatMessage6 build() {
         // Throws UninitializedMessageException when any of the fourteen fields checked by
         // isInitialized is absent; buildPartial returns an incomplete message instead.
         ChatMessage6 result = this.buildPartial();
         if (result.isInitialized()) {
            return result;
         } else {
            throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
         }
      }

      @Override
      public ChatMessage6 buildPartial() {
         ChatMessage6 result = new ChatMessage6(this);
         // Values are copied whether or not they are set, so an unset field carries the builder's
         // default. Only the bits that were set are copied into the new mask, which uses the same
         // layout.
         int from_bitField0_ = this.bitField0_;
         int to_bitField0_ = 0;
         if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ |= 1;
         }

         result.fromId_ = this.fromId;
         if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
         }

         result.toId_ = this.toId;
         if ((from_bitField0_ & 4) == 4) {
            to_bitField0_ |= 4;
         }

         result.msgId_ = this.msgId;
         if ((from_bitField0_ & 8) == 8) {
            to_bitField0_ |= 8;
         }

         result.orderId_ = this.orderId;
         if ((from_bitField0_ & 16) == 16) {
            to_bitField0_ |= 16;
         }

         result.consultId_ = this.consultId;
         if ((from_bitField0_ & 32) == 32) {
            to_bitField0_ |= 32;
         }

         result.createTime_ = this.createTime;
         if ((from_bitField0_ & 64) == 64) {
            to_bitField0_ |= 64;
         }

         result.msgType_ = this.msgType;
         if ((from_bitField0_ & 128) == 128) {
            to_bitField0_ |= 128;
         }

         result.msgData_ = this.msgData;
         if ((from_bitField0_ & 256) == 256) {
            to_bitField0_ |= 256;
         }

         result.fromSource_ = this.fromSource;
         if ((from_bitField0_ & 512) == 512) {
            to_bitField0_ |= 512;
         }

         result.fromName_ = this.fromName;
         if ((from_bitField0_ & 1024) == 1024) {
            to_bitField0_ |= 1024;
         }

         result.fromPortrait_ = this.fromPortrait;
         if ((from_bitField0_ & 2048) == 2048) {
            to_bitField0_ |= 2048;
         }

         result.fromIdentity_ = this.fromIdentity;
         if ((from_bitField0_ & 4096) == 4096) {
            to_bitField0_ |= 4096;
         }

         result.toIdentity_ = this.toIdentity;
         if ((from_bitField0_ & 8192) == 8192) {
            to_bitField0_ |= 8192;
         }

         result.result_ = this.result;
         if ((from_bitField0_ & 16384) == 16384) {
            to_bitField0_ |= 16384;
         }

         result.consultStatus_ = this.consultStatus;
         if ((from_bitField0_ & 32768) == 32768) {
            to_bitField0_ |= 32768;
         }

         result.service_ = this.service;
         if ((from_bitField0_ & 65536) == 65536) {
            to_bitField0_ |= 65536;
         }

         // String fields are passed over in whichever form they currently hold, with no UTF-8
         // check or conversion.
         result.extra_ = this.extra;
         if ((from_bitField0_ & 131072) == 131072) {
            to_bitField0_ |= 131072;
         }

         result.attachData_ = this.attachData;
         result.bitField0_ = to_bitField0_;
         return result;
      }

      @Override
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         // The finally block merges whatever was read. On a parse error, the fields decoded before
         // it are kept in this builder before the exception propagates; if no partial message is
         // available, nothing is merged.
         ChatMessage6 parsedMessage = null;

         try {
            parsedMessage = ChatMessage6.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ChatMessage6)e.getUnfinishedMessage();
            throw e;
         } finally {
            if (parsedMessage != null) {
               this.mergeFromMessage(parsedMessage);
            }

         }

         return this;
      }

      public Builder mergeFromMessage(ChatMessage6 other) {
         // Identity check against the shared default, since merging it would change nothing.
         if (other == ChatMessage6.getDefaultInstance()) {
            return this;
         } else {
            // Only fields present in other overwrite this builder; fields absent there keep their
            // current values here.
            if (other.hasFromId()) {
               this.setFromId(other.getFromId());
            }

            if (other.hasToId()) {
               this.setToId(other.getToId());
            }

            if (other.hasMsgId()) {
               this.setMsgId(other.getMsgId());
            }

            if (other.hasOrderId()) {
               this.setOrderId(other.getOrderId());
            }

            if (other.hasConsultId()) {
               this.setConsultId(other.getConsultId());
            }

            if (other.hasCreateTime()) {
               this.setCreateTime(other.getCreateTime());
            }

            if (other.hasMsgType()) {
               this.setMsgType(other.getMsgType());
            }

            if (other.hasMsgData()) {
               this.setMsgData(other.getMsgData());
            }

            if (other.hasFromSource()) {
               this.setFromSource(other.getFromSource());
            }

            if (other.hasFromName()) {
               // The string is copied in its stored form, skipping the setter's null check and any
               // decoding.
               this.bitField0_ |= 512;
               this.fromName = other.fromName_;
            }

            if (other.hasFromPortrait()) {
               this.bitField0_ |= 1024;
               this.fromPortrait = other.fromPortrait_;
            }

            if (other.hasFromIdentity()) {
               this.setFromIdentity(other.getFromIdentity());
            }

            if (other.hasToIdentity()) {
               this.setToIdentity(other.getToIdentity());
            }

            if (other.hasResult()) {
               this.setResult(other.getResult());
            }

            if (other.hasConsultStatus()) {
               this.setConsultStatus(other.getConsultStatus());
            }

            if (other.hasService()) {
               this.setService(other.getService());
            }

            if (other.hasExtra()) {
               this.bitField0_ |= 65536;
               this.extra = other.extra_;
            }

            if (other.hasAttachData()) {
               this.setAttachData(other.getAttachData());
            }

            // Unknown fields accumulate, with this builder's bytes first and then other's, so
            // merging the same message twice repeats them.
            this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
            return this;
         }
      }

      /**
       * Any int is accepted; a negative value is written as a ten-byte varint on the wire.
       */
      public Builder setFromId(int value) {
         this.bitField0_ |= 1;
         this.fromId = value;
         return this;
      }

      public Builder setToId(int value) {
         this.bitField0_ |= 2;
         this.toId = value;
         return this;
      }

      public Builder setMsgId(int value) {
         this.bitField0_ |= 4;
         this.msgId = value;
         return this;
      }

      /**
       * Returns the builder's value whether or not setOrderId was called; 0 by default.
       */
      public int getOrderId() {
         return this.orderId;
      }

      public Builder setOrderId(int value) {
         this.bitField0_ |= 8;
         this.orderId = value;
         return this;
      }

      public Builder setConsultId(int value) {
         this.bitField0_ |= 16;
         this.consultId = value;
         return this;
      }

      public Builder setCreateTime(int value) {
         this.bitField0_ |= 32;
         this.createTime = value;
         return this;
      }

      public Builder setMsgType(int value) {
         this.bitField0_ |= 64;
         this.msgType = value;
         return this;
      }

      /**
       * Null is refused, so absence is expressed only by the presence bit and never by a null
       * reference.
       */
      public Builder setMsgData(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 128;
            this.msgData = value;
            return this;
         }
      }

      public Builder setFromSource(int value) {
         this.bitField0_ |= 256;
         this.fromSource = value;
         return this;
      }

      public Builder setFromName(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 512;
            this.fromName = value;
            return this;
         }
      }

      public Builder setFromPortrait(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 1024;
            this.fromPortrait = value;
            return this;
         }
      }

      public int getFromIdentity() {
         return this.fromIdentity;
      }

      public Builder setFromIdentity(int value) {
         this.bitField0_ |= 2048;
         this.fromIdentity = value;
         return this;
      }

      public int getToIdentity() {
         return this.toIdentity;
      }

      public Builder setToIdentity(int value) {
         this.bitField0_ |= 4096;
         this.toIdentity = value;
         return this;
      }

      public Builder setResult(int value) {
         this.bitField0_ |= 8192;
         this.result = value;
         return this;
      }

      public Builder setConsultStatus(int value) {
         this.bitField0_ |= 16384;
         this.consultStatus = value;
         return this;
      }

      public Builder setService(int value) {
         this.bitField0_ |= 32768;
         this.service = value;
         return this;
      }

      /**
       * Same lazy decoding as the message's getExtra, caching the String only when the bytes are
       * valid UTF-8.
       */
      public String getExtra() {
         Object ref = this.extra;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.extra = s;
            }

            return s;
         } else {
            return (String)ref;
         }
      }

      /**
       * Stores the String as given; encoding to UTF-8 happens only once the built message is sized
       * or written.
       */
      public Builder setExtra(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 65536;
            this.extra = value;
            return this;
         }
      }

      /**
       * Sets presence bit 131072, which maps to wire field 20.
       */
      public Builder setAttachData(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 131072;
            this.attachData = value;
            return this;
         }
      }
   }
}
