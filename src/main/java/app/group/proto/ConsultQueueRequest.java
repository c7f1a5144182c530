/*
 * Carries seven protobuf lite fields (six int32 values and one bytes value) and converts them to
 * and from the protobuf binary format. Data comes in through the stream-reading constructor,
 * reached via parser, or through the nested Builder, whose buildPartial copies values and presence
 * bits into a new instance. getSerializedSize and writeTo then emit only fields whose presence bit
 * is set, followed by the preserved unknown bytes. Both the size and the required-field check are
 * cached on first use, so they stay correct only while an instance's fields are not changed
 * afterwards.
 */
package app.group.proto;

import com.google.protobuf.Parser;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.ObjectStreamException;

public final class ConsultQueueRequest extends GeneratedMessageLite implements QueueConsultOrBuilder {
    @Override
    public ConsultQueueRequest getDefaultInstanceForType() {
        return getDefaultInstance();
    }

   private static final long serialVersionUID = 0L;
   /**
    * Every parse path goes through this parser, which runs the stream-reading constructor.
    * parseFrom, through AbstractParser, rejects a result that lacks required fields, while
    * Builder.mergeFromStream calls parsePartialFrom directly and accepts an incomplete result.
    */
   public static Parser<ConsultQueueRequest> parser = new AbstractParser<ConsultQueueRequest>() {
      @Override
      public ConsultQueueRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new ConsultQueueRequest(input, extensionRegistry);
      }
   };
   /**
    * Built with the constructor that skips initFields, so attachData stays null until the static
    * block at the end of the class runs.
    */
   private static final ConsultQueueRequest defaultInstance = new ConsultQueueRequest(true);
   /**
    * Three states: -1 not yet checked, 0 a required field is missing, 1 all required fields are
    * present.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * -1 means the size has not been computed yet; any other value is returned as is.
    */
   private int memoizedSerializedSize = -1;
   /**
    * Presence bits shared with Builder: 1 studentId, 2 teacherId, 4 orderId, 8 queueTs, 16
    * service, 32 robotConsultId, 64 attachData. A field is written only when its bit is set,
    * whatever its value.
    */
   private int bitField0;
   private int studentId;
   private int teacherId;
   private int orderId;
   private int queueTs;
   private int service;
   private int robotConsultId;
   private ByteString attachData;
   /**
    * Raw bytes of fields whose tags this class does not recognise, kept so that re-serializing
    * writes them back unchanged.
    */
   private final ByteString unknownFields;

   public static ConsultQueueRequest getDefaultInstance() {
      return defaultInstance;
   }

   /**
    * Resets every value to its protobuf default before parsing, so a field absent from the input
    * reads as 0 or empty rather than null. Presence bits are left alone.
    */
   private void initFields() {
      this.studentId = 0;
      this.teacherId = 0;
      this.orderId = 0;
      this.queueTs = 0;
      this.service = 0;
      this.robotConsultId = 0;
      this.attachData = ByteString.EMPTY;
   }

   public static ConsultQueueRequest.Builder newBuilder() {
      return ConsultQueueRequest.Builder.create();
   }

   /**
    * Throws if any of the four required fields is missing, because AbstractParser checks
    * initialization after parsePartialFrom.
    */
   public static ConsultQueueRequest parseFrom(CodedInputStream input) throws IOException {
      return parser.parseFrom(input);
   }

   @Override
	public Parser<ConsultQueueRequest> getParserForType() {
      return parser;
   }

   @Override
	public int getSerializedSize() {
      // Example: with only studentId 5 and teacherId 300 set, field 1 costs 1 tag byte plus 1
      // value byte, and field 2 costs 1 tag byte plus 2 varint bytes, for 5 in total. A negative
      // int32 is sign-extended and always takes 10 value bytes. Field 20 needs a 2-byte tag
      // because its key, 162, is above 127, so attachData of 3 bytes costs 2 + 1 + 3 = 6.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0 & 1) == 1) {
            size += CodedOutputStream.computeInt32Size(1, this.studentId);
         }

         if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.teacherId);
         }

         if ((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(3, this.orderId);
         }

         if ((this.bitField0 & 8) == 8) {
            size += CodedOutputStream.computeInt32Size(4, this.queueTs);
         }

         if ((this.bitField0 & 16) == 16) {
            size += CodedOutputStream.computeInt32Size(5, this.service);
         }

         if ((this.bitField0 & 32) == 32) {
            size += CodedOutputStream.computeInt32Size(6, this.robotConsultId);
         }

         if ((this.bitField0 & 64) == 64) {
            size += CodedOutputStream.computeBytesSize(20, this.attachData);
         }

         // Unknown bytes are counted as stored because writeTo copies them raw.
         size += this.unknownFields.size();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

	public boolean hasAttachData() {
      return (this.bitField0 & 64) == 64;
   }

	public boolean hasOrderId() {
      return (this.bitField0 & 4) == 4;
   }

   /**
    * studentId, teacherId, orderId and queueTs are required; service, robotConsultId and
    * attachData are optional. The first missing field caches 0, and later calls return that
    * without checking again.
    */
   @Override
	public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else if (!this.hasStudentId()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasTeacherId()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasOrderId()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasQueueTs()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

	public boolean hasQueueTs() {
      return (this.bitField0 & 8) == 8;
   }

	public boolean hasRobotConsultId() {
      return (this.bitField0 & 32) == 32;
   }

	public boolean hasService() {
      return (this.bitField0 & 16) == 16;
   }

	public boolean hasStudentId() {
      return (this.bitField0 & 1) == 1;
   }

	public boolean hasTeacherId() {
      return (this.bitField0 & 2) == 2;
   }

   @Override
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   @Override
	public void writeTo(CodedOutputStream output) throws IOException {
      // Fills the size cache before writing; the returned value is not used here.
      this.getSerializedSize();
      if ((this.bitField0 & 1) == 1) {
         output.writeInt32(1, this.studentId);
      }

      if ((this.bitField0 & 2) == 2) {
         output.writeInt32(2, this.teacherId);
      }

      if ((this.bitField0 & 4) == 4) {
         output.writeInt32(3, this.orderId);
      }

      if ((this.bitField0 & 8) == 8) {
         output.writeInt32(4, this.queueTs);
      }

      if ((this.bitField0 & 16) == 16) {
         output.writeInt32(5, this.service);
      }

      if ((this.bitField0 & 32) == 32) {
         output.writeInt32(6, this.robotConsultId);
      }

      if ((this.bitField0 & 64) == 64) {
         output.writeBytes(20, this.attachData);
      }

      // Unknown fields always follow the known ones, so the output can order fields differently
      // from the bytes that were parsed.
      output.writeRawBytes(this.unknownFields);
   }

   public int getOrderId() {
      return this.orderId;
   }

   public int getQueueTs() {
      return this.queueTs;
   }

   public int getRobotConsultId() {
      return this.robotConsultId;
   }

   public int getService() {
      return this.service;
   }

   public int getStudentId() {
      return this.studentId;
   }

   public int getTeacherId() {
      return this.teacherId;
   }

   @Override
	public Builder newBuilderForType() {
      return newBuilder();
   }

   @Override
	public Builder toBuilder() {
      return newBuilderFrom(this);
   }

   /**
    * Takes only the builder's unknown fields; buildPartial assigns the field values and presence
    * bits right after this returns.
    */
   private ConsultQueueRequest(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Copies only the fields present in request. Passing the default instance itself yields an
    * empty builder because of the identity check in mergeFrom.
    */
   public static Builder newBuilderFrom(ConsultQueueRequest request) {
      Builder builder = newBuilder();
      builder.mergeFrom(request);
      return builder;
   }

   public ByteString getAttachData() {
      return this.attachData;
   }

   private ConsultQueueRequest(boolean noInit) {
      this.unknownFields = ByteString.EMPTY;
   }

   /**
    * Reads tag after tag until end of input, storing each known field and setting its presence
    * bit. Whatever happens, the finally block stores the unknown bytes collected so far.
    */
   private ConsultQueueRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this.initFields();
      ByteString.Output unknownFieldsBuilder = ByteString.newOutput();
      CodedOutputStream output = CodedOutputStream.newInstance(unknownFieldsBuilder);
      boolean done = false;

      try {
         while(!done) {
            // A tag is the field number shifted left by 3, combined with the wire type: 8 is field
            // 1 varint, 48 is field 6 varint, and 162 is field 20 length-delimited (20 × 8 + 2).
            int tag = input.readTag();
            switch(tag) {
            // readTag returns 0 at end of input, which ends the loop normally.
            case 0:
               done = true;
               break;
            case 8:
               // The bit is set before the value is read, so an unfinished message from a failed
               // read can show the field as present. If a field appears more than once, the last
               // value wins.
               this.bitField0 |= 1;
               this.studentId = input.readInt32();
               break;
            case 16:
               this.bitField0 |= 2;
               this.teacherId = input.readInt32();
               break;
            case 24:
               this.bitField0 |= 4;
               this.orderId = input.readInt32();
               break;
            case 32:
               this.bitField0 |= 8;
               this.queueTs = input.readInt32();
               break;
            case 40:
               this.bitField0 |= 16;
               this.service = input.readInt32();
               break;
            case 48:
               this.bitField0 |= 32;
               this.robotConsultId = input.readInt32();
               break;
            case 162:
               this.bitField0 |= 64;
               this.attachData = input.readBytes();
               break;
            // Unrecognised tags are copied into output. parseUnknownField returns false on an
            // end-group tag, which also stops the loop.
            default:
               if (!this.parseUnknownField(input, output, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
         // Flush errors are ignored because output writes to an in-memory buffer. The inner
         // finally still captures the collected bytes.
         try {
            output.flush();
         } catch (IOException ignored) {
            ;
         } finally {
            this.unknownFields = unknownFieldsBuilder.toByteString();
         }

         this.makeExtensionsImmutable();
      }
   }

   static {
      // Runs after defaultInstance is assigned and gives it default values, so getAttachData on
      // the default instance returns an empty ByteString rather than null.
      defaultInstance.initFields();
   }

   /**
    * Mutable staging area with its own copies of the values and presence bits. Each setter marks
    * its field present even when the value is 0.
    */
   public static final class Builder extends GeneratedMessageLite.Builder implements QueueConsultOrBuilder {
       @Override
       public final boolean isInitialized() {
           // Builds a new message on every call, so the check is not cached at the builder level.
           return buildPartial().isInitialized();
       }

       @Override
       public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
           // Any argument that is not a ConsultQueueRequest fails this cast with
           // ClassCastException.
           return mergeFrom((ConsultQueueRequest) other);
       }

       @Override
       public ConsultQueueRequest getDefaultInstanceForType() {
           return ConsultQueueRequest.getDefaultInstance();
       }

      private int bitField0;
      private int studentId;
      private int teacherId;
      private int orderId;
      private int queueTs;
      private int service;
      private int robotConsultId;
      /**
       * Starts as empty rather than null, so buildPartial never copies a null into a message.
       */
      private ByteString attachData = ByteString.EMPTY;

      private Builder() {
         this.initBuilder();
      }

      private static Builder create() {
         return new Builder();
      }

      public Builder setRobotConsultId(int value) {
         this.bitField0 |= 32;
         this.robotConsultId = value;
         return this;
      }

      public Builder setService(int value) {
         this.bitField0 |= 16;
         this.service = value;
         return this;
      }

      public Builder setStudentId(int value) {
         this.bitField0 |= 1;
         this.studentId = value;
         return this;
      }

      public Builder setTeacherId(int value) {
         this.bitField0 |= 2;
         this.teacherId = value;
         return this;
      }

      @Override
		public ConsultQueueRequest buildPartial() {
         ConsultQueueRequest result = new ConsultQueueRequest(this);
         int from_bitField0_ = this.bitField0;
         int to_bitField0_ = 0;
         if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ |= 1;
         }

         result.studentId = this.studentId;
         if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
         }

         result.teacherId = this.teacherId;
         if ((from_bitField0_ & 4) == 4) {
            to_bitField0_ |= 4;
         }

         result.orderId = this.orderId;
         if ((from_bitField0_ & 8) == 8) {
            to_bitField0_ |= 8;
         }

         result.queueTs = this.queueTs;
         if ((from_bitField0_ & 16) == 16) {
            to_bitField0_ |= 16;
         }

         result.service = this.service;
         if ((from_bitField0_ & 32) == 32) {
            to_bitField0_ |= 32;
         }

         result.robotConsultId = this.robotConsultId;
         if ((from_bitField0_ & 64) == 64) {
            to_bitField0_ |= 64;
         }

         result.attachData = this.attachData;
         result.bitField0 = to_bitField0_;
         return result;
      }

      @Override
		public com.google.protobuf.AbstractMessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         this.mergeFromStream(input, extensionRegistry);
         return this;
      }

      public Builder setQueueTs(int value) {
         this.bitField0 |= 8;
         this.queueTs = value;
         return this;
      }

      @Override
		public ConsultQueueRequest build() {
         ConsultQueueRequest result = this.buildPartial();
         if (!result.isInitialized()) {
            throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      @Override
		public Builder clone() {
         Builder builder = create();
         builder.mergeFrom(this.buildPartial());
         return builder;
      }

		/**
		 * Parses from the stream exactly as mergeFrom(CodedInputStream, ExtensionRegistryLite)
		 * does and returns this builder.
		 */
		public com.google.protobuf.MessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         this.mergeFromStream(input, extensionRegistry);
         return this;
      }

      /**
       * Only fields present in other overwrite this builder; the rest keep their values. Example:
       * a builder with studentId 1 and teacherId 9, merged with a message holding only studentId
       * 2, ends with studentId 2 and teacherId 9.
       */
      public Builder mergeFrom(ConsultQueueRequest other) {
         if (other == ConsultQueueRequest.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasStudentId()) {
               this.setStudentId(other.getStudentId());
            }

            if (other.hasTeacherId()) {
               this.setTeacherId(other.getTeacherId());
            }

            if (other.hasOrderId()) {
               this.setOrderId(other.getOrderId());
            }

            if (other.hasQueueTs()) {
               this.setQueueTs(other.getQueueTs());
            }

            if (other.hasService()) {
               this.setService(other.getService());
            }

            if (other.hasRobotConsultId()) {
               this.setRobotConsultId(other.getRobotConsultId());
            }

            if (other.hasAttachData()) {
               this.setAttachData(other.getAttachData());
            }

            // The builder's unknown bytes come first, then other's, so merging the same message
            // twice duplicates them.
            this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
            return this;
         }
      }

      /**
       * A null argument throws before the presence bit is touched, so the builder is left
       * unchanged.
       */
      public Builder setAttachData(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0 |= 64;
            this.attachData = value;
            return this;
         }
      }

      /**
       * On a parse failure, merges whatever was read before the error and then rethrows. A
       * successful parse is merged without checking required fields.
       */
      public Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         ConsultQueueRequest parsedMessage = null;

         try {
            parsedMessage = ConsultQueueRequest.parser.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ConsultQueueRequest)e.getUnfinishedMessage();
            throw e;
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      public Builder setOrderId(int value) {
         this.bitField0 |= 4;
         this.orderId = value;
         return this;
      }

      private void initBuilder() {
      }
   }
}
