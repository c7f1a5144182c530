package app.group.proto;

import com.google.protobuf.a0;
import com.google.protobuf.c_2;
import com.google.protobuf.e_2;
import com.google.protobuf.f_2;
import com.google.protobuf.g_2;
import com.google.protobuf.l;
import com.google.protobuf.n;
import com.google.protobuf.p;
import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * Status with userId, peerId and state, all required, plus optional attachData. build() throws
 * unless all three are set.
 */
public final class PeerStatus extends n implements GroupOrBuilder {
   private static final long serialVersionUID = 0L;
   public static a0<PeerStatus> parser = new c_2<PeerStatus>() {
      @Override
      public PeerStatus b(f_2 input, l extensionRegistry) throws p {
         return new PeerStatus(input, extensionRegistry);
      }
   };
   /**
    * Shared empty instance. mergeFrom compares against it by identity and skips copying.
    */
   private static final PeerStatus defaultInstance = new PeerStatus(true);
   /**
    * -1 means not yet checked, 0 means a required field is missing, 1 means complete. Cached
    * because fields never change after construction.
    */
   private byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;
   /**
    * Presence bits: 1 userId, 2 peerId, 4 state, 8 attachData. A clear bit means the field is
    * neither counted nor written.
    */
   private int bitField0;
   private int userId;
   private int peerId;
   private int state;
   private e_2 attachData;
   private final e_2 unknownFields;

   public static PeerStatus getDefaultInstance() {
      return defaultInstance;
   }

   private void initFields() {
      this.userId = 0;
      this.peerId = 0;
      this.state = 0;
      this.attachData = e_2.a;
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
	public a0<PeerStatus> getParserForType() {
      return parser;
   }

   /**
    * Counts only fields with their presence bit set, plus unknown bytes. It must check the same
    * bits as writeTo.
    */
   @Override
	public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0 & 1) == 1) {
            size += g_2.i(1, this.userId);
         }

         if ((this.bitField0 & 2) == 2) {
            size += g_2.i(2, this.peerId);
         }

         if ((this.bitField0 & 4) == 4) {
            size += g_2.i(3, this.state);
         }

         if ((this.bitField0 & 8) == 8) {
            size += g_2.c(20, this.attachData);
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
    * The first missing required field, checked in order, caches 0.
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
	public void writeTo(g_2 output) throws IOException {
      // Fills the size cache before writing. The returned value is unused.
      this.getSerializedSize();
      if ((this.bitField0 & 1) == 1) {
         output.e(1, this.userId);
      }

      if ((this.bitField0 & 2) == 2) {
         output.e(2, this.peerId);
      }

      if ((this.bitField0 & 4) == 4) {
         output.e(3, this.state);
      }

      if ((this.bitField0 & 8) == 8) {
         output.a(20, this.attachData);
      }

      // Unknown fields from parsing are written back, so they survive a round trip.
      output.b(this.unknownFields);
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

   private PeerStatus(n.a_2 builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   public static Builder newBuilderFrom(PeerStatus request) {
      Builder builder = newBuilder();
      builder.mergeFrom(request);
      return builder;
   }

   public e_2 getAttachData() {
      return this.attachData;
   }

   /**
    * Used only for defaultInstance. The static block sets its fields afterwards.
    */
   private PeerStatus(boolean noInit) {
      this.unknownFields = e_2.a;
   }

   /**
    * Tags 8, 16 and 24 are fields 1 to 3 as varints (24 = 3<<3|0), and 162 = 20<<3|2 is field 20,
    * length-delimited. Tag 0 ends the loop. If a tag repeats, the later value wins.
    */
   private PeerStatus(f_2 input, l extensionRegistry) throws p {
      this.initFields();
      e_2.d_2 unknownFieldsBuilder = e_2.j();
      g_2 output = g_2.a(unknownFieldsBuilder);
      boolean done = false;

      try {
         while(!done) {
            int tag = input.x();
            switch(tag) {
            case 0:
               done = true;
               break;
            case 8:
               this.bitField0 |= 1;
               this.userId = input.y();
               break;
            case 16:
               this.bitField0 |= 2;
               this.peerId = input.y();
               break;
            case 24:
               this.bitField0 |= 4;
               this.state = input.y();
               break;
            case 162:
               this.bitField0 |= 8;
               this.attachData = input.d();
               break;
            default:
               // Undeclared tags go with the unknown-field output. A false result stops parsing.
               if (!this.a(input, output, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (p e) {
         // The partly filled message travels with the exception for mergeFromStream to recover.
         throw e.a(this);
      } catch (IOException e) {
         throw new p(e.getMessage()).a(this);
      } finally {
         // Runs on every path, so unknownFields is always assigned. An IOException from output.b()
         // is ignored.
         try {
            output.b();
         } catch (IOException ignored) {
            ;
         } finally {
            this.unknownFields = unknownFieldsBuilder.a();
         }

         this.makeExtensionsImmutable();
      }
   }

   static {
      defaultInstance.initFields();
   }

   /**
    * Setters set presence bits, so 0 still counts as present.
    */
   public static final class Builder
   extends n.a_2 implements GroupOrBuilder {
      private int bitField0;
      private int userId;
      private int peerId;
      private int state;
      private e_2 attachData = e_2.a;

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

      @Override
		public PeerStatus A() {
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
		public com.google.protobuf.b_2.a_2 a_6(f_2 input, l extensionRegistry) throws IOException {
         this.mergeFromStream(input, extensionRegistry);
         return this;
      }

      public PeerStatus.Builder setState(int value) {
         this.bitField0 |= 4;
         this.state = value;
         return this;
      }

      @Override
		public PeerStatus build() {
         PeerStatus result = this.A();
         if (!result.isInitialized()) {
            throw com.google.protobuf.b_2.a_2.a(result);
         } else {
            return result;
         }
      }

      @Override
		public PeerStatus.Builder clone() {
         PeerStatus.Builder builder = create();
         builder.mergeFrom(this.A());
         return builder;
      }

      @Override
		public com.google.protobuf.w.a_2 a(f_2 input, l extensionRegistry) throws IOException {
         this.mergeFromStream(input, extensionRegistry);
         return this;
      }

      /**
       * Only fields present in other overwrite this builder. Unknown fields are combined.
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

            this.a(this.getUnknownFields().b(other.unknownFields));
            return this;
         }
      }

      public PeerStatus.Builder setAttachData(e_2 value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0 |= 8;
            this.attachData = value;
            return this;
         }
      }

      /**
       * On a parse failure, the partial message is merged before the exception is rethrown.
       */
      public PeerStatus.Builder mergeFromStream(f_2 input, l extensionRegistry) throws IOException {
         PeerStatus parsedMessage = null;

         try {
            parsedMessage = PeerStatus.parser.b(input, extensionRegistry);
         } catch (p e) {
            parsedMessage = (PeerStatus)e.a();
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
