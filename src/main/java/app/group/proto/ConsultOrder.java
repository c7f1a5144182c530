/*
 * Holds one protobuf-lite message with nine optional-or-required fields: five int32 values, script
 * bytes, service, robotType, and attachData bytes at field number 20. Each field has one bit in
 * bitField0_ that records whether it was set. Parsing, size calculation, writing, building and
 * merging all test or set those bits, so only set fields travel. A Builder collects values through
 * setters, and build refuses a message missing any of the first five fields. Bytes of unrecognised
 * fields are kept in unknownFields and written back after the known fields.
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

public final class ConsultOrder extends GeneratedMessageLite implements MessageOrBuilder
{
    @Override
    public ConsultOrder getDefaultInstanceForType() {
        return getDefaultInstance();
    }

	private static final long serialVersionUID = 0L;

	/**
	 * Takes only the builder's unknown fields; buildPartial copies the field values and presence
	 * bits in afterwards.
	 */
	private ConsultOrder(GeneratedMessageLite.Builder builder)
	{
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Used only by the static block to make the default instance, whose fields initFields then
	 * fills.
	 */
	private ConsultOrder(boolean noInit)
	{
		this.unknownFields = ByteString.EMPTY;
	}

	/**
	 * Default instance: no presence bits set, all values zero or empty; Builder.mergeFrom skips it
	 * by identity.
	 */
	private static final ConsultOrder DEFAULT_INSTANCE;
	/**
	 * Raw bytes of fields the parser did not recognise, kept so writeTo can emit them unchanged.
	 */
	private final ByteString unknownFields;

	public static ConsultOrder getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}

	// Reads fields by tag until the end of input or a tag that cannot be kept as an unknown field.
	private ConsultOrder(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
	{
		// Resets values first so fields absent from the input read as zero or empty.
		this.initFields();
		ByteString.Output unknownFields = ByteString.newOutput();
		// parseUnknownField copies each unrecognised field into this stream.
		CodedOutputStream unknownFieldsOutput = CodedOutputStream.newInstance(unknownFields);
		boolean done = false;

		int tag;

		try
		{
			while (true)
			{
				while (!done)
				{
					// readTag returns 0 at end of input, which ends the loop.
					tag = input.readTag();
					// Each tag is field number shifted left by 3 plus wire type, e.g. 8 is field 1
					// as a varint; a repeated tag overwrites the earlier value.
					switch (tag)
					{
						case 0:
							done = true;
							break;
						case 8:
							this.bitField0_ |= 1;
							this.consultId_ = input.readInt32();
							break;
						case 16:
							this.bitField0_ |= 2;
							this.studentId_ = input.readInt32();
							break;
						case 24:
							this.bitField0_ |= 4;
							this.teacherId_ = input.readInt32();
							break;
						case 32:
							this.bitField0_ |= 8;
							this.orderId_ = input.readInt32();
							break;
						case 40:
							this.bitField0_ |= 16;
							this.closeType_ = input.readInt32();
							break;
						// 50 is field 6 with wire type 2, a length-prefixed byte string.
						case 50:
							this.bitField0_ |= 32;
							this.script_ = input.readBytes();
							break;
						case 56:
							this.bitField0_ |= 64;
							this.service_ = input.readInt32();
							break;
						case 64:
							this.bitField0_ |= 128;
							this.robotType_ = input.readInt32();
							break;
						// 162 is field 20 with wire type 2, so attachData is field 20, not 9.
						case 162:
							this.bitField0_ |= 256;
							this.attachData_ = input.readBytes();
							break;
						default:
							// parseUnknownField returns false for an end-group tag, which stops
							// reading without error.
							if (!this.parseUnknownField(input, unknownFieldsOutput, extensionRegistry, tag))
							{
								done = true;
							}
					}
				}

				return;
			}
		}
		catch (InvalidProtocolBufferException e)
		{
			// Attaches the partly filled message so Builder.mergeFrom can keep fields read before
			// the failure.
			throw e.setUnfinishedMessage(this);
		}
		catch (IOException e)
		{
			// Other I/O errors are wrapped so callers see one exception type carrying the partial
			// message.
			throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
		}
		finally
		{
			// Runs on success and on failure, so unknownFields is set on the partial message too.
			try
			{
				unknownFieldsOutput.flush();
			}
			catch (IOException ignored)
			{
				;
			}
			finally
			{
				this.unknownFields = unknownFields.toByteString();
			}

			this.makeExtensionsImmutable();
		}

	}

	/**
	 * Every parse, including parseFrom and Builder.mergeFrom, reaches the stream constructor
	 * through this parser.
	 */
	public static Parser<ConsultOrder> PARSER = new AbstractParser<ConsultOrder>()
	{
		@Override
		public ConsultOrder parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			return new ConsultOrder(input, extensionRegistry);
		}
	};
	/**
	 * Presence bits: 1 consultId, 2 studentId, 4 teacherId, 8 orderId, 16 closeType, 32 script, 64
	 * service, 128 robotType, 256 attachData.
	 */
	private int bitField0_;
	private int consultId_;

	/**
	 * Returns 0 when the field is absent; hasConsultId tells an explicit 0 from a missing value.
	 */
	public int getConsultId()
	{
		return this.consultId_;
	}

	private int studentId_;

	public int getStudentId()
	{
		return this.studentId_;
	}

	private int teacherId_;

	public int getTeacherId()
	{
		return this.teacherId_;
	}

	private int orderId_;

	public int getOrderId()
	{
		return this.orderId_;
	}

	private int closeType_;

	public int getCloseType()
	{
		return this.closeType_;
	}

	private ByteString script_;

	/**
	 * Returned as raw bytes; no text decoding is applied.
	 */
	public ByteString getScript()
	{
		return this.script_;
	}

	private int service_;

	public int getService()
	{
		return this.service_;
	}

	private int robotType_;

	public int getRobotType()
	{
		return this.robotType_;
	}

	private ByteString attachData_;

	public ByteString getAttachData()
	{
		return this.attachData_;
	}

	/**
	 * Sets values only; presence bits are left as they are.
	 */
	private void initFields()
	{
		this.consultId_ = 0;
		this.studentId_ = 0;
		this.teacherId_ = 0;
		this.orderId_ = 0;
		this.closeType_ = 0;
		this.script_ = ByteString.EMPTY;
		this.service_ = 0;
		this.robotType_ = 0;
		this.attachData_ = ByteString.EMPTY;
	}

	public boolean hasConsultId()
	{
		// For example bitField0_ 5 (1 + 4) makes this and hasTeacherId true but hasStudentId
		// false.
		return (((this.bitField0_ & 1) == 1) ? (true) : (false));
	}

	public boolean hasStudentId()
	{
		return (((this.bitField0_ & 2) == 2) ? (true) : (false));
	}

	public boolean hasTeacherId()
	{
		return (((this.bitField0_ & 4) == 4) ? (true) : (false));
	}

	public boolean hasOrderId()
	{
		return (((this.bitField0_ & 8) == 8) ? (true) : (false));
	}

	public boolean hasCloseType()
	{
		return (((this.bitField0_ & 16) == 16) ? (true) : (false));
	}

	public boolean hasScript()
	{
		return (((this.bitField0_ & 32) == 32) ? (true) : (false));
	}

	public boolean hasService()
	{
		return (((this.bitField0_ & 64) == 64) ? (true) : (false));
	}

	public boolean hasRobotType()
	{
		return (((this.bitField0_ & 128) == 128) ? (true) : (false));
	}

	public boolean hasAttachData()
	{
		return (((this.bitField0_ & 256) == 256) ? (true) : (false));
	}

	/**
	 * -1 means not yet checked, 0 missing a required field, 1 complete.
	 */
	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean isInitialized()
	{
		// Only consultId, studentId, teacherId, orderId and closeType are required; for example
		// bits 31 pass, bits 15 fail because closeType is missing.
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized == 1)
		{
			return true;
		}
		else if (isInitialized == 0)
		{
			return false;
		}
		else if (!this.hasConsultId())
		{
			this.memoizedIsInitialized = 0;
			return false;
		}
		else if (!this.hasStudentId())
		{
			this.memoizedIsInitialized = 0;
			return false;
		}
		else if (!this.hasTeacherId())
		{
			this.memoizedIsInitialized = 0;
			return false;
		}
		else if (!this.hasOrderId())
		{
			this.memoizedIsInitialized = 0;
			return false;
		}
		else if (!this.hasCloseType())
		{
			this.memoizedIsInitialized = 0;
			return false;
		}
		else
		{
			this.memoizedIsInitialized = 1;
			return true;
		}
	}

	/**
	 * -1 until first computed; the cached size is reused on later calls.
	 */
	private int memoizedSerializedSize = -1;

	@Override
	public int getSerializedSize()
	{
		int size = this.memoizedSerializedSize;
		if (size != -1)
		{
			return size;
		}
		else
		{
			size = 0;
			if ((this.bitField0_ & 1) == 1)
			{
				// Counts the tag byte plus the varint, e.g. consultId 150 takes 1 + 2 = 3 bytes; a
				// negative int32 takes ten varint bytes.
				size += CodedOutputStream.computeInt32Size(1, this.consultId_);
			}

			if ((this.bitField0_ & 2) == 2)
			{
				size += CodedOutputStream.computeInt32Size(2, this.studentId_);
			}

			if ((this.bitField0_ & 4) == 4)
			{
				size += CodedOutputStream.computeInt32Size(3, this.teacherId_);
			}

			if ((this.bitField0_ & 8) == 8)
			{
				size += CodedOutputStream.computeInt32Size(4, this.orderId_);
			}

			if ((this.bitField0_ & 16) == 16)
			{
				size += CodedOutputStream.computeInt32Size(5, this.closeType_);
			}

			if ((this.bitField0_ & 32) == 32)
			{
				size += CodedOutputStream.computeBytesSize(6, this.script_);
			}

			if ((this.bitField0_ & 64) == 64)
			{
				size += CodedOutputStream.computeInt32Size(7, this.service_);
			}

			if ((this.bitField0_ & 128) == 128)
			{
				size += CodedOutputStream.computeInt32Size(8, this.robotType_);
			}

			if ((this.bitField0_ & 256) == 256)
			{
				size += CodedOutputStream.computeBytesSize(20, this.attachData_);
			}

			// Unknown fields count at their raw stored length.
			size += this.unknownFields.size();
			this.memoizedSerializedSize = size;
			return size;
		}
	}

	@Override
	protected Object writeReplace() throws ObjectStreamException
	{
		return super.writeReplace();
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException
	{
		// Fills the size cache before writing; the returned value is not used here.
		this.getSerializedSize();
		if ((this.bitField0_ & 1) == 1)
		{
			output.writeInt32(1, this.consultId_);
		}

		if ((this.bitField0_ & 2) == 2)
		{
			output.writeInt32(2, this.studentId_);
		}

		if ((this.bitField0_ & 4) == 4)
		{
			output.writeInt32(3, this.teacherId_);
		}

		if ((this.bitField0_ & 8) == 8)
		{
			output.writeInt32(4, this.orderId_);
		}

		if ((this.bitField0_ & 16) == 16)
		{
			output.writeInt32(5, this.closeType_);
		}

		if ((this.bitField0_ & 32) == 32)
		{
			output.writeBytes(6, this.script_);
		}

		if ((this.bitField0_ & 64) == 64)
		{
			output.writeInt32(7, this.service_);
		}

		if ((this.bitField0_ & 128) == 128)
		{
			output.writeInt32(8, this.robotType_);
		}

		if ((this.bitField0_ & 256) == 256)
		{
			output.writeBytes(20, this.attachData_);
		}

		// Unknown bytes always go after the known fields, whatever their position in the input.
		output.writeRawBytes(this.unknownFields);
	}

	@Override
	public ConsultOrder.Builder newBuilderForType()
	{
		return ConsultOrder.newBuilder();
	}

	/**
	 * Copies through mergeFrom, so only fields with presence bits set reach the new builder.
	 */
	@Override
	public ConsultOrder.Builder toBuilder()
	{
		return ConsultOrder.newBuilderFrom(this);
	}

	static
	{
		// Built with the no-init constructor so no presence bits are set.
		DEFAULT_INSTANCE = new ConsultOrder(true);
		DEFAULT_INSTANCE.initFields();
	}

	public static ConsultOrder.Builder newBuilder()
	{
		return ConsultOrder.Builder.create();
	}

	@Override
	public Parser<ConsultOrder> getParserForType()
	{
		return PARSER;
	}

	public static ConsultOrder parseFrom(CodedInputStream input) throws IOException
	{
		return PARSER.parseFrom(input);
	}

	public static ConsultOrder.Builder newBuilderFrom(ConsultOrder prototype)
	{
		return ConsultOrder.newBuilder().mergeFrom(prototype);
	}

	/**
	 * Mutable counterpart of the message; each setter stores a value and sets the same presence
	 * bit the message uses.
	 */
	public static final class Builder extends GeneratedMessageLite.Builder<ConsultOrder, ConsultOrder.Builder> implements MessageOrBuilder
	{
		@Override
		public final boolean isInitialized() {
		    // Builds a fresh partial message on every call to run the required-field check.
		    return buildPartial().isInitialized();
		}

		@Override
		public ConsultOrder getDefaultInstanceForType() {
		    return ConsultOrder.getDefaultInstance();
		}

		/**
		 * Bytes fields start empty rather than null, and the setters reject null, so buildPartial
		 * never copies a null into a message.
		 */
		private Builder()
		{
			this.script_ = ByteString.EMPTY;
			this.attachData_ = ByteString.EMPTY;
			this.init();
		}

		private static ConsultOrder.Builder create()
		{
			return new ConsultOrder.Builder();
		}

		@Override
		public ConsultOrder.Builder clone()
		{
			// Round-trips through buildPartial and mergeFrom, so values, presence bits and unknown
			// fields all carry over.
			return create().mergeFrom(this.buildPartial());
		}

		@Override
		public ConsultOrder build()
		{
			// buildPartial does no checks; the required-field test happens here and throws if any
			// of the five is unset.
			ConsultOrder result = this.buildPartial();
			if (result.isInitialized())
			{
				return result;
			}
			else
			{
				throw (AbstractMessageLite.Builder.newUninitializedMessageException(result));
			}
		}

		@Override
		public ConsultOrder buildPartial()
		{
			ConsultOrder result = new ConsultOrder(this);
			// Values are copied whether or not set, but only bits that are set carry over; e.g.
			// builder bits 3 give a message with only consultId and studentId present.
			int bitField0_ = this.bitField0_;
			int from_bitField0_ = 0;
			if ((bitField0_ & 1) == 1)
			{
				from_bitField0_ |= 1;
			}

			result.consultId_ = this.consultId_;
			if ((bitField0_ & 2) == 2)
			{
				from_bitField0_ |= 2;
			}

			result.studentId_ = this.studentId_;
			if ((bitField0_ & 4) == 4)
			{
				from_bitField0_ |= 4;
			}

			result.teacherId_ = this.teacherId_;
			if ((bitField0_ & 8) == 8)
			{
				from_bitField0_ |= 8;
			}

			result.orderId_ = this.orderId_;
			if ((bitField0_ & 16) == 16)
			{
				from_bitField0_ |= 16;
			}

			result.closeType_ = this.closeType_;
			if ((bitField0_ & 32) == 32)
			{
				from_bitField0_ |= 32;
			}

			result.script_ = this.script_;
			if ((bitField0_ & 64) == 64)
			{
				from_bitField0_ |= 64;
			}

			result.service_ = this.service_;
			if ((bitField0_ & 128) == 128)
			{
				from_bitField0_ |= 128;
			}

			result.robotType_ = this.robotType_;
			if ((bitField0_ & 256) == 256)
			{
				from_bitField0_ |= 256;
			}

			result.attachData_ = this.attachData_;
			result.bitField0_ = from_bitField0_;
			return result;
		}

		private void init()
		{
		}

		private ByteString script_;

		public ConsultOrder.Builder setScript(ByteString value)
		{
			// Checks before touching the bit, so a rejected call leaves the builder unchanged.
			if (value == null)
			{
				throw (new NullPointerException());
			}
			else
			{
				this.bitField0_ |= 32;
				this.script_ = value;
				return this;
			}
		}

		private int service_;

		public ConsultOrder.Builder setService(int value)
		{
			this.bitField0_ |= 64;
			this.service_ = value;
			return this;
		}

		private int robotType_;

		public ConsultOrder.Builder setRobotType(int value)
		{
			this.bitField0_ |= 128;
			this.robotType_ = value;
			return this;
		}

		private ByteString attachData_;

		public ConsultOrder.Builder setAttachData(ByteString value)
		{
			if (value == null)
			{
				throw (new NullPointerException());
			}
			else
			{
				this.bitField0_ |= 256;
				this.attachData_ = value;
				return this;
			}
		}

		// Merges whatever was parsed, also when parsing failed part way.
		@Override
		public ConsultOrder.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
		{
			ConsultOrder parsedMessage = null;

			try
			{
				parsedMessage = (ConsultOrder.PARSER.parsePartialFrom(input, extensionRegistry));
			}
			catch (InvalidProtocolBufferException e)
			{
				// Keeps whatever fields were read before the error so the finally block still
				// merges them.
				parsedMessage = ((ConsultOrder) e.getUnfinishedMessage());
				throw e;
			}
			finally
			{
				if (parsedMessage != null)
				{
					this.mergeFrom(parsedMessage);
				}

			}

			return this;
		}

		/**
		 * Same bit layout as the message's bitField0_.
		 */
		private int bitField0_;
		private int consultId_;

		public ConsultOrder.Builder setConsultId(int value)
		{
			this.bitField0_ |= 1;
			this.consultId_ = value;
			return this;
		}

		private int studentId_;

		public ConsultOrder.Builder setStudentId(int value)
		{
			this.bitField0_ |= 2;
			this.studentId_ = value;
			return this;
		}

		private int teacherId_;

		public ConsultOrder.Builder setTeacherId(int value)
		{
			this.bitField0_ |= 4;
			this.teacherId_ = value;
			return this;
		}

		private int orderId_;

		public ConsultOrder.Builder setOrderId(int value)
		{
			this.bitField0_ |= 8;
			this.orderId_ = value;
			return this;
		}

		private int closeType_;

		public ConsultOrder.Builder setCloseType(int value)
		{
			this.bitField0_ |= 16;
			this.closeType_ = value;
			return this;
		}

		@Override
		public ConsultOrder.Builder mergeFrom(ConsultOrder other)
		{
			// The default instance has nothing set, so merging it would change nothing.
			if (other == ConsultOrder.getDefaultInstance())
			{
				return this;
			}
			else
			{
				// A field set in other overwrites the builder's value; a field unset in other
				// keeps the builder's, e.g. consultId 7 merged with other's 9 becomes 9.
				if (other.hasConsultId())
				{
					this.setConsultId(other.getConsultId());
				}

				if (other.hasStudentId())
				{
					this.setStudentId(other.getStudentId());
				}

				if (other.hasTeacherId())
				{
					this.setTeacherId(other.getTeacherId());
				}

				if (other.hasOrderId())
				{
					this.setOrderId(other.getOrderId());
				}

				if (other.hasCloseType())
				{
					this.setCloseType(other.getCloseType());
				}

				if (other.hasScript())
				{
					this.setScript(other.getScript());
				}

				if (other.hasService())
				{
					this.setService(other.getService());
				}

				if (other.hasRobotType())
				{
					this.setRobotType(other.getRobotType());
				}

				if (other.hasAttachData())
				{
					this.setAttachData(other.getAttachData());
				}

				// Appends rather than replaces, so repeated merges accumulate unknown bytes,
				// duplicates included.
				this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
				return this;
			}
		}
	}
}
