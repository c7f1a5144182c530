/*
 * A protobuf-lite message with two required fields: an int32 at field number 1 and a byte string
 * at field number 2. Fields it does not recognise are kept as raw bytes. Input arrives through
 * PARSER, which runs the stream constructor and sets one bitField bit for each field it actually
 * reads. hasImId, hasData, isInitialized, getSerializedSize and writeTo all read those bits. The
 * nested Builder keeps its own values and bits; buildPartial copies them into a new message, and
 * build also rejects a message that lacks either field.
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

public final class SyncPayload extends GeneratedMessageLite implements DeviceAckOrBuilder {
    @Override
    public SyncPayload getDefaultInstanceForType() {
        return getDefaultInstance();
    }

   private static final long serialVersionUID = 0L;
   /**
    * parsePartialFrom returns whatever the stream constructor produced without checking required
    * fields; the library's parseFrom path applies that check on top.
    */
   public static Parser<SyncPayload> PARSER = new AbstractParser<SyncPayload>() {
      public SyncPayload parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new SyncPayload(input, extensionRegistry);
      }
   };
   /**
    * Built with the constructor that reads no input; the static block near the end gives it
    * default field values.
    */
   private static final SyncPayload defaultInstance = new SyncPayload(true);
   /**
    * Bit 1 means imId is present and bit 2 means data is present; a bit is set only when its field
    * is parsed or set, never for defaults.
    */
   private int bitField;
   private int imId;
   private ByteString data;
   /**
    * Raw bytes of unrecognised fields, which writeTo emits again after the known fields, so a
    * parse-then-write round trip keeps them.
    */
   private final ByteString unknownFields;
   /**
    * Holds -1 until isInitialized has run, then 0 when a required field is missing or 1 when both
    * are present.
    */
   private byte memoizedIsInitialized;
   private int memoizedSerializedSize;

   private SyncPayload(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   private SyncPayload(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = ByteString.EMPTY;
   }

   public static SyncPayload getDefaultInstance() {
      return defaultInstance;
   }

   private SyncPayload(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.initFields();
      // Unknown fields are written into this buffer as they are skipped, then stored on the
      // message in the finally block.
      ByteString.Output unknownFields = ByteString.newOutput();
      CodedOutputStream output = CodedOutputStream.newInstance(unknownFields);

      boolean done = false;
      try {
         while(!done) {
            int tag = input.readTag();
            // tag 8 is field 1 (varint), tag 18 is field 2 (length-delimited)
            switch(tag) {
            // readTag returns 0 at end of input, which ends the loop normally.
            case 0:
               done = true;
               break;
            case 8:
               this.bitField |= 1;
               this.imId = input.readInt32();
               break;
            case 18:
               this.bitField |= 2;
               this.data = input.readBytes();
               break;
            default:
               // parseUnknownField copies the field into the buffer and returns false on an
               // end-group tag, which also ends this message.
               if (!this.parseUnknownField(input, output, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaching the partly filled message lets mergeFromStream keep the fields read before
         // the error.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         try {
            output.flush();
         } catch (IOException e) {
            ;
         } finally {
            // Runs even when parsing fails, so an unfinished message still gets its unknown-field
            // bytes.
            this.unknownFields = unknownFields.toByteString();
         }

         this.makeExtensionsImmutable();
      }

   }

   public Parser<SyncPayload> getParserForType() {
      return PARSER;
   }

   public static SyncPayload parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
   }

   public boolean hasImId() {
      return (this.bitField & 1) == 1;
   }

   public int getImId() {
      return this.imId;
   }

   public boolean hasData() {
      return (this.bitField & 2) == 2;
   }

   public ByteString getData() {
      return this.data;
   }

   private void initFields() {
      this.imId = 0;
      this.data = ByteString.EMPTY;
   }

   /**
    * Both bits must be set to return true, and the answer is cached after the first call. Example:
    * input 08 05 sets imId to 5 with bit 1 only, so this returns false and caches 0.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else if (!this.hasImId()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasData()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Fills the size cache before any bytes are written; nothing below reads the result.
      this.getSerializedSize();
      if ((this.bitField & 1) == 1) {
         output.writeInt32(1, this.imId);
      }

      if ((this.bitField & 2) == 2) {
         output.writeBytes(2, this.data);
      }

      output.writeRawBytes(this.unknownFields);
   }

   /**
    * Example: imId 5 costs 1 tag byte plus 1 varint byte, 2 in all, and 3 bytes of data cost 1 tag
    * plus 1 length plus 3, 5 in all, so the size is 7 plus any unknown bytes. A negative imId
    * costs 11 bytes because int32 negatives are sign-extended to ten varint bytes.
    */
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField & 1) == 1) {
            size += CodedOutputStream.computeInt32Size(1, this.imId);
         }

         if ((this.bitField & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, this.data);
         }

         size += this.unknownFields.size();
         // Every field is assigned before the message is handed out, so the cached size stays
         // valid.
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   public static Builder newBuilder() {
      return SyncPayload.Builder.create();
   }

   public Builder newBuilderForType() {
      return newBuilder();
   }

   public static Builder newBuilder(SyncPayload prototype) {
      return newBuilder().combineWith(prototype);
   }

   public Builder toBuilder() {
      return newBuilder(this);
   }

   static {
      // Sets imId to 0 and data to empty while bitField stays 0, so both has methods report false
      // on the default instance.
      defaultInstance.initFields();
   }

   public static final class Builder extends GeneratedMessageLite.Builder implements DeviceAckOrBuilder {
       @Override
       public final boolean isInitialized() {
           // Builds a throwaway message on every call so the message's own required-field check is
           // reused.
           return buildPartial().isInitialized();
       }

       @Override
       public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
           // The cast fails with ClassCastException for any other message type.
           return combineWith((SyncPayload) other);
       }

       @Override
       public SyncPayload getDefaultInstanceForType() {
           return SyncPayload.getDefaultInstance();
       }

      private int bitField;
      private int imId;
      private ByteString data;

      private static Builder create() {
         return new Builder();
      }

      private Builder() {
         this.data = ByteString.EMPTY;
         this.init();
      }

      private void init() {
      }

      public Builder clone() {
         // Copies through buildPartial, so only fields marked as set are carried into the clone.
         return create().combineWith(this.buildPartial());
      }

      public SyncPayload build() {
         SyncPayload result = this.buildPartial();
         if (!result.isInitialized()) {
            // Thrown when imId or data was never set on the builder.
            throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      // Copies the builder's fields into a new message without checking required fields.
      public SyncPayload buildPartial() {
         // The message takes its unknown fields from the builder; the values below are copied
         // whatever the bits say, but the bits are copied one by one.
         SyncPayload result = new SyncPayload(this);
         int from_bitField = this.bitField;
         int to_bitField = 0;
         if ((from_bitField & 1) == 1) {
            to_bitField |= 1;
         }

         // Copied even when unset, in which case the message holds the builder's 0 but hasImId
         // reports false.
         result.imId = this.imId;
         if ((from_bitField & 2) == 2) {
            to_bitField |= 2;
         }

         result.data = this.data;
         result.bitField = to_bitField;
         return result;
      }

      public Builder combineWith(SyncPayload other) {
         // The default instance has no set fields and no unknown bytes, so merging it would change
         // nothing.
         if (other == SyncPayload.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasImId()) {
               this.setImId(other.getImId());
            }

            if (other.hasData()) {
               this.setData(other.getData());
            }

            // Unknown bytes are appended rather than replaced, so merging the same message twice
            // carries its unknown fields twice.
            this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
            return this;
         }
      }

      public Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         SyncPayload parsedMessage = null;

         try {
            // On a parse error, the finally block still merges the unfinished message before the
            // exception propagates, so the builder keeps the fields read before the failure.
            parsedMessage = SyncPayload.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (SyncPayload)e.getUnfinishedMessage();
            throw e;
         } finally {
            if (parsedMessage != null) {
               this.combineWith(parsedMessage);
            }

         }

         return this;
      }

      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return this.mergeFromStream(input, extensionRegistry);
      }

      public Builder setImId(int value) {
         this.bitField |= 1;
         this.imId = value;
         return this;
      }

      public Builder setData(ByteString value) {
         // A null value throws before any state changes, so neither the bit nor the data field is
         // touched.
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField |= 2;
            this.data = value;
            return this;
         }
      }
   }
}
