/*
 * Carries four protobuf lite fields (three int32 values and a bytes value at field 20) and
 * converts them to and from the protobuf binary format. Input arrives through the stream-reading
 * constructor behind parser, or through the nested Builder, whose buildPartial moves values and
 * presence bits into a new instance. getSerializedSize and writeTo emit only fields whose bit is
 * set, then the preserved unknown bytes. userId, peerId and state are required for isInitialized
 * and build; attachData is optional. Size and initialization results are cached on first use.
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

public final class PeerStatus extends GeneratedMessageLite implements GroupOrBuilder {
    @Override
    public PeerStatus getDefaultInstanceForType() {
        return getDefaultInstance();
    }

   private static final long serialVersionUID = 0L;
   /**
    * parseFrom in AbstractParser checks required fields after this, while Builder.mergeFromStream
    * calls parsePartialFrom directly and skips that check.
    */
   public static Parser<PeerStatus> parser = new AbstractParser<PeerStatus>() {
      @Override
      public PeerStatus parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new PeerStatus(input, extensionRegistry);
      }
   };
   /**
    * Created without initFields, so attachData is null until the static block near the end of the
    * class fills in the defaults.
    */
   private static final PeerStatus defaultInstance = new PeerStatus(true);
   /**
    * -1 means not yet checked, 0 means a required field is missing, and 1 means all three are
    * present.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * -1 marks the size as not computed; once set, it is returned unchanged.
    */
   private int memoizedSerializedSize = -1;
   /**
    * Presence bits, also used by Builder: 1 userId, 2 peerId, 4 state, 8 attachData.
    */
   private int bitField0;
   private int userId;
   private int peerId;
   private int state;
   private ByteString attachData;
   /**
    * Bytes of unrecognised fields, kept from parsing or merging and written back unchanged after
    * the known fields.
    */
   private final ByteString unknownFields;

   public static PeerStatus getDefaultInstance() {
      return defaultInstance;
   }

   /**
    * Gives every field its protobuf default so that fields absent from the input read as 0 or
    * empty, never null. Presence bits are not touched.
    */
   private void initFields() {
      this.userId = 0;
      this.peerId = 0;
      this.state = 0;
      this.attachData = ByteString.EMPTY;
   }

   public static PeerStatus.Builder newBuilder() {
      return PeerStatus.Builder.create();
   }

	public boolean hasAttachData() {
      return (this.bitField0 & 8) == 8;
   }

	public boolean hasPeerId() {
      return (this.bitField0 & 2) == 2;
   }

	public boolean hasState() {
      return (this.bitField0 & 4) == 4;
   }

   @Override
	public Parser<PeerStatus> getParserForType() {
      return parser;
   }

   /**
    * Example: with userId 7, peerId -1 and state 2, the fields cost 2, 11 and 2 bytes, for 15 in
    * total. The negative int32 is sign-extended to 10 varint bytes, plus 1 tag byte. attachData
    * always has a 2-byte tag, because field 20 gives key 162.
    */
   @Override
	public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0 & 1) == 1) {
            size += CodedOutputStream.computeInt32Size(1, this.userId);
         }

         if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.peerId);
         }

         if ((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(3, this.state);
         }

         if ((this.bitField0 & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(20, this.attachData);
         }

         size += this.unknownFields.size();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

	public boolean hasUserId() {
      return (this.bitField0 & 1) == 1;
   }

   /**
    * The three required fields are checked in order. The first one missing stores 0, so later
    * calls skip the checks and return false.
    */
   @Override
	public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else if (!this.hasUserId()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasPeerId()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasState()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   @Override
	public void writeTo(CodedOutputStream output) throws IOException {
      // Makes sure the size cache is filled before writing; the value itself is discarded.
      this.getSerializedSize();
      if ((this.bitField0 & 1) == 1) {
         output.writeInt32(1, this.userId);
      }

      if ((this.bitField0 & 2) == 2) {
         output.writeInt32(2, this.peerId);
      }

      if ((this.bitField0 & 4) == 4) {
         output.writeInt32(3, this.state);
      }

      if ((this.bitField0 & 8) == 8) {
         output.writeBytes(20, this.attachData);
      }

      // Unknown bytes are written raw after all known fields, regardless of where they appeared in
      // the input.
      output.writeRawBytes(this.unknownFields);
   }

   public int getPeerId() {
      return this.peerId;
   }

   public int getState() {
      return this.state;
   }

   public int getUserId() {
      return this.userId;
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
    * Only unknown fields are taken from the builder; buildPartial sets field values and presence
    * bits after construction.
    */
   private PeerStatus(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Starts an empty builder and merges request into it, so only fields present in request are
    * copied.
    */
   public static Builder newBuilderFrom(PeerStatus request) {
      Builder builder = newBuilder();
      builder.mergeFrom(request);
      return builder;
   }

   public ByteString getAttachData() {
      return this.attachData;
   }

   private PeerStatus(boolean noInit) {
      this.unknownFields = ByteString.EMPTY;
   }

   /**
    * Loops over tags until end of input or an end-group tag, storing known fields and collecting
    * unknown ones. The unknown bytes are saved in finally, so they are kept even if parsing fails.
    */
   private PeerStatus(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this.initFields();
      ByteString.Output unknownFieldsBuilder = ByteString.newOutput();
      CodedOutputStream output = CodedOutputStream.newInstance(unknownFieldsBuilder);
      boolean done = false;

      try {
         while(!done) {
            // Tags combine the field number shifted left by 3 with the wire type: 8, 16 and 24 are
            // fields 1 to 3 as varints, and 162 is field 20 length-delimited.
            int tag = input.readTag();
            switch(tag) {
            case 0:
               done = true;
               break;
            case 8:
               // The presence bit is set before the value is read. A repeated field keeps its last
               // value.
               this.bitField0 |= 1;
               this.userId = input.readInt32();
               break;
            case 16:
               this.bitField0 |= 2;
               this.peerId = input.readInt32();
               break;
            case 24:
               this.bitField0 |= 4;
               this.state = input.readInt32();
               break;
            case 162:
               this.bitField0 |= 8;
               this.attachData = input.readBytes();
               break;
            // Unrecognised tags are copied into output. A false result means an end-group tag,
            // which also ends the loop.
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
         // output writes into memory, so a flush error is ignored. The bytes are captured in the
         // inner finally either way.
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
      // Runs once defaultInstance exists and fills its defaults, so getAttachData on it returns an
      // empty ByteString.
      defaultInstance.initFields();
   }

   /**
    * Holds its own values and presence bits. Every setter marks its field present, even for 0 or
    * empty values.
    */
   public static final class Builder
   extends GeneratedMessageLite.Builder implements GroupOrBuilder {
       @Override
       public final boolean isInitialized() {
           // Builds a new PeerStatus on each call; nothing is cached at the builder level.
           return buildPartial().isInitialized();
       }

       @Override
       public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
           // Arguments of any other message type fail this cast with ClassCastException.
           return mergeFrom((PeerStatus) other);
       }

       @Override
       public PeerStatus getDefaultInstanceForType() {
           return PeerStatus.getDefaultInstance();
       }

      private int bitField0;
      private int userId;
      private int peerId;
      private int state;
      /**
       * Initialised to empty so a built message never receives a null attachData.
       */
      private ByteString attachData = ByteString.EMPTY;

      private Builder() {
         this.initBuilder();
      }

      private static PeerStatus.Builder create() {
         return new PeerStatus.Builder();
      }

      public PeerStatus.Builder setUserId(int value) {
         this.bitField0 |= 1;
         this.userId = value;
         return this;
      }

      /**
       * All four values are copied whether set or not, but only set bits are carried over, so an
       * unset field is simply not serialized. No required-field check happens here.
       */
      @Override
		public PeerStatus buildPartial() {
         PeerStatus result = new PeerStatus(this);
         int from_bitField0_ = this.bitField0;
         int to_bitField0_ = 0;
         if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ |= 1;
         }

         result.userId = this.userId;
         if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
         }

         result.peerId = this.peerId;
         if ((from_bitField0_ & 4) == 4) {
            to_bitField0_ |= 4;
         }

         result.state = this.state;
         if ((from_bitField0_ & 8) == 8) {
            to_bitField0_ |= 8;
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

      public PeerStatus.Builder setState(int value) {
         this.bitField0 |= 4;
         this.state = value;
         return this;
      }

      /**
       * Throws an UninitializedMessageException when userId, peerId or state was never set;
       * otherwise returns the result of buildPartial.
       */
      @Override
		public PeerStatus build() {
         PeerStatus result = this.buildPartial();
         if (!result.isInitialized()) {
            throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Copies by building a partial message and merging it into a new builder, carrying values,
       * presence bits and unknown bytes.
       */
      @Override
		public PeerStatus.Builder clone() {
         PeerStatus.Builder builder = create();
         builder.mergeFrom(this.buildPartial());
         return builder;
      }

		/**
		 * Reads from the stream through mergeFromStream, the same as mergeFrom(CodedInputStream,
		 * ExtensionRegistryLite), and returns this builder.
		 */
		public com.google.protobuf.MessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         this.mergeFromStream(input, extensionRegistry);
         return this;
      }

      /**
       * Fields present in other overwrite this builder's values; absent ones are left alone.
       * Example: a builder with state 3 merged with a message holding only userId 4 ends with
       * userId 4 and state 3. Passing the default instance itself returns at once.
       */
      public PeerStatus.Builder mergeFrom(PeerStatus other) {
         if (other == PeerStatus.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasUserId()) {
               this.setUserId(other.getUserId());
            }

            if (other.hasPeerId()) {
               this.setPeerId(other.getPeerId());
            }

            if (other.hasState()) {
               this.setState(other.getState());
            }

            if (other.hasAttachData()) {
               this.setAttachData(other.getAttachData());
            }

            // Appends other's unknown bytes after the builder's own, so repeated merges accumulate
            // them.
            this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
            return this;
         }
      }

      /**
       * null is rejected before the presence bit changes, so a failed call leaves the builder as
       * it was.
       */
      public PeerStatus.Builder setAttachData(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0 |= 8;
            this.attachData = value;
            return this;
         }
      }

      /**
       * If parsing fails, the fields read before the error are still merged before the exception
       * is rethrown. Required fields are not checked on either path.
       */
      public PeerStatus.Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         PeerStatus parsedMessage = null;

         try {
            parsedMessage = PeerStatus.parser.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (PeerStatus)e.getUnfinishedMessage();
            throw e;
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      public PeerStatus.Builder setPeerId(int value) {
         this.bitField0 |= 2;
         this.peerId = value;
         return this;
      }

      private void initBuilder() {
      }
   }
}
