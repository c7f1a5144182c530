/*
 * Encodes and decodes an immutable protobuf-lite message of eleven fields: seven int32 values, two
 * raw byte fields, and two text fields held either as a String or as UTF-8 bytes. Bytes enter
 * through parser, whose private constructor reads tags in a loop, marks each present field with a
 * bit in bitField0 and keeps unrecognised fields as raw bytes. writeTo and getSerializedSize emit
 * only fields whose bit is set, followed by those kept bytes. The nested Builder keeps its own
 * values and presence bits. Its buildPartial copies them into a new message, and build also
 * rejects a message that lacks any of the five fields isInitialized checks.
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

/**
 * Callers cannot change an instance after construction; the only later writes are the memoized
 * check and size and the cached String or ByteString form of the two text fields.
 */
public final class ConsultCreatedNotify extends
		GeneratedMessageLite implements
		ConsultAckOrBuilder2 {
    @Override
    public ConsultCreatedNotify getDefaultInstanceForType() {
        return getDefaultInstance();
    }

	// Use ConsultCreatedNotify.newBuilder() to construct.
	private ConsultCreatedNotify(GeneratedMessageLite.Builder builder) {
		// Takes the unknown bytes the builder gathered; buildPartial assigns the field values and
		// presence bits afterwards.
		super(builder);
		unknownFields = builder.getUnknownFields();
	}

	/**
	 * Used only for the shared default instance; the static block fills its fields through
	 * initFields, and bitField0 stays zero, so every has method returns false.
	 */
	private ConsultCreatedNotify(boolean noInit) {
		unknownFields = ByteString.EMPTY;
	}

	// Reads fields until the end of input; unrecognised fields are kept in unknownFields.
	private ConsultCreatedNotify(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Defaults come first, so any field absent from the input reads as 0, empty bytes or an
		// empty string.
		initFields();
		ByteString.Output unknownFieldsOutput = ByteString.newOutput();
		CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
		try {
			boolean done = false;
			while (!done) {
				// readTag returns 0 at the end of input; any other tag is the field number times
				// eight plus the wire type, e.g. 8 is field 1 as a varint and 50 is field 6 as
				// length-delimited bytes.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				case 8:
					bitField0 |= 0x00000001;
					consultId = input.readInt32();
					break;
				case 16:
					bitField0 |= 0x00000002;
					studentId = input.readInt32();
					break;
				case 24:
					bitField0 |= 0x00000004;
					teacherId = input.readInt32();
					break;
				case 32:
					bitField0 |= 0x00000008;
					orderId = input.readInt32();
					break;
				case 40:
					bitField0 |= 0x00000010;
					createType = input.readInt32();
					break;
				case 50:
					bitField0 |= 0x00000020;
					script = input.readBytes();
					break;
				// Both text fields are stored as raw bytes here and their getters decode them
				// lazily, so invalid UTF-8 does not fail the parse.
				case 58: {
					ByteString bs = input.readBytes();
					bitField0 |= 0x00000040;
					managerName = bs;
					break;
				}
				case 66: {
					ByteString bs = input.readBytes();
					bitField0 |= 0x00000080;
					managerPortrait = bs;
					break;
				}
				case 72:
					bitField0 |= 0x00000100;
					teacherIdentity = input.readInt32();
					break;
				case 80:
					bitField0 |= 0x00000200;
					service = input.readInt32();
					break;
				// 162 is field 20 (20 * 8 + 2), the one field number above 10.
				case 162:
					bitField0 |= 0x00000400;
					attachData = input.readBytes();
					break;
				default:
					// Unrecognised fields are copied into unknownFieldsCodedOutput; a false
					// return, as for a tag that closes a group, ends the loop.
					if (!parseUnknownField(input, unknownFieldsCodedOutput,
							extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partly filled message travels with the exception, so Builder.mergeFrom can still
			// merge what was read.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(
					e.getMessage()).setUnfinishedMessage(this);
		} finally {
			try {
				unknownFieldsCodedOutput.flush();
			} catch (IOException e) {
				// writing into memory; a failure here is ignored
			} finally {
				// Runs whether parsing succeeded or failed, so the final unknownFields is assigned
				// on every path.
				unknownFields = unknownFieldsOutput.toByteString();
			}
			makeExtensionsImmutable();
		}
	}

	/**
	 * Shared empty message: all presence bits are clear, and isInitialized returns false for it
	 * because the five checked fields are absent.
	 */
	private static final ConsultCreatedNotify defaultInstance;

	public static ConsultCreatedNotify getDefaultInstance() {
		return defaultInstance;
	}

	private final ByteString unknownFields;

	/**
	 * Presence bits in field order, from 0x1 for consultId up to 0x400 for attachData; a getter
	 * still returns its default while the bit is clear.
	 */
	private int bitField0;

	private int consultId;

	public boolean hasConsultId() {
		return ((bitField0 & 0x00000001) == 0x00000001);
	}

	public int getConsultId() {
		return consultId;
	}

	private int studentId;

	public boolean hasStudentId() {
		return ((bitField0 & 0x00000002) == 0x00000002);
	}

	public int getStudentId() {
		return studentId;
	}

	private int teacherId;

	public boolean hasTeacherId() {
		return ((bitField0 & 0x00000004) == 0x00000004);
	}

	public int getTeacherId() {
		return teacherId;
	}

	private int orderId;

	public boolean hasOrderId() {
		return ((bitField0 & 0x00000008) == 0x00000008);
	}

	public int getOrderId() {
		return orderId;
	}

	private int createType;

	public boolean hasCreateType() {
		return ((bitField0 & 0x00000010) == 0x00000010);
	}

	public int getCreateType() {
		return createType;
	}

	private ByteString script;

	public boolean hasScript() {
		return ((bitField0 & 0x00000020) == 0x00000020);
	}

	public ByteString getScript() {
		return script;
	}

	/**
	 * Holds either the wire ByteString or a decoded String; the two getters below swap the cached
	 * form.
	 */
	private Object managerName;

	public boolean hasManagerName() {
		return ((bitField0 & 0x00000040) == 0x00000040);
	}

	/**
	 * Decodes the bytes on each call and caches the String only when they are valid UTF-8; invalid
	 * bytes stay stored and are decoded again next time, with replacement characters in the
	 * result.
	 */
	public String getManagerName() {
		Object ref = managerName;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				managerName = s;
			}
			return s;
		}
	}

	/**
	 * Encodes a String form back to bytes and caches them, so later writeTo and getSerializedSize
	 * calls do not re-encode.
	 */
	public ByteString getManagerNameBytes() {
		Object ref = managerName;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			managerName = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	private Object managerPortrait;

	public boolean hasManagerPortrait() {
		return ((bitField0 & 0x00000080) == 0x00000080);
	}

	/**
	 * Same lazy decoding and caching as getManagerName, applied to managerPortrait.
	 */
	public String getManagerPortrait() {
		Object ref = managerPortrait;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				managerPortrait = s;
			}
			return s;
		}
	}

	public ByteString getManagerPortraitBytes() {
		Object ref = managerPortrait;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			managerPortrait = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	private int teacherIdentity;

	public boolean hasTeacherIdentity() {
		return ((bitField0 & 0x00000100) == 0x00000100);
	}

	public int getTeacherIdentity() {
		return teacherIdentity;
	}

	private int service;

	public boolean hasService() {
		return ((bitField0 & 0x00000200) == 0x00000200);
	}

	public int getService() {
		return service;
	}

	private ByteString attachData;

	public boolean hasAttachData() {
		return ((bitField0 & 0x00000400) == 0x00000400);
	}

	public ByteString getAttachData() {
		return attachData;
	}

	/**
	 * Sets the same empty defaults that a new Builder starts from.
	 */
	private void initFields() {
		consultId = 0;
		studentId = 0;
		teacherId = 0;
		orderId = 0;
		createType = 0;
		script = ByteString.EMPTY;
		managerName = "";
		managerPortrait = "";
		teacherIdentity = 0;
		service = 0;
		attachData = ByteString.EMPTY;
	}

	/**
	 * -1 means not yet checked, 0 means false, 1 means true.
	 */
	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1)
			return true;
		if (isInitialized == 0)
			return false;

		// Only the first five fields are required here; the rest may be absent.
		if (!hasConsultId()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasStudentId()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasTeacherId()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasOrderId()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasCreateType()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// Computes and memoizes the size before any bytes are written; the returned value is not
		// used here.
		getSerializedSize();
		if (((bitField0 & 0x00000001) == 0x00000001)) {
			output.writeInt32(1, consultId);
		}
		if (((bitField0 & 0x00000002) == 0x00000002)) {
			output.writeInt32(2, studentId);
		}
		if (((bitField0 & 0x00000004) == 0x00000004)) {
			output.writeInt32(3, teacherId);
		}
		if (((bitField0 & 0x00000008) == 0x00000008)) {
			output.writeInt32(4, orderId);
		}
		if (((bitField0 & 0x00000010) == 0x00000010)) {
			output.writeInt32(5, createType);
		}
		if (((bitField0 & 0x00000020) == 0x00000020)) {
			output.writeBytes(6, script);
		}
		if (((bitField0 & 0x00000040) == 0x00000040)) {
			// Writes the byte form, first converting and caching it if the field currently holds a
			// String.
			output.writeBytes(7, getManagerNameBytes());
		}
		if (((bitField0 & 0x00000080) == 0x00000080)) {
			output.writeBytes(8, getManagerPortraitBytes());
		}
		if (((bitField0 & 0x00000100) == 0x00000100)) {
			output.writeInt32(9, teacherIdentity);
		}
		if (((bitField0 & 0x00000200) == 0x00000200)) {
			output.writeInt32(10, service);
		}
		if (((bitField0 & 0x00000400) == 0x00000400)) {
			output.writeBytes(20, attachData);
		}
		// Unknown fields kept from parsing or merging are appended verbatim after the known ones,
		// so they survive a round trip.
		output.writeRawBytes(unknownFields);
	}

	/**
	 * -1 marks not computed; once set, the value is never recomputed for this instance.
	 */
	private int memoizedSerializedSize = -1;

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		if (((bitField0 & 0x00000001) == 0x00000001)) {
			// computeInt32Size counts a one-byte tag plus the varint, e.g. consultId 300 costs 1 +
			// 2 = 3 bytes, while a negative value takes a 10-byte varint.
			size += CodedOutputStream.computeInt32Size(1, consultId);
		}
		if (((bitField0 & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeInt32Size(2, studentId);
		}
		if (((bitField0 & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeInt32Size(3, teacherId);
		}
		if (((bitField0 & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeInt32Size(4, orderId);
		}
		if (((bitField0 & 0x00000010) == 0x00000010)) {
			size += CodedOutputStream.computeInt32Size(5, createType);
		}
		if (((bitField0 & 0x00000020) == 0x00000020)) {
			size += CodedOutputStream.computeBytesSize(6, script);
		}
		if (((bitField0 & 0x00000040) == 0x00000040)) {
			size += CodedOutputStream.computeBytesSize(7, getManagerNameBytes());
		}
		if (((bitField0 & 0x00000080) == 0x00000080)) {
			size += CodedOutputStream.computeBytesSize(8, getManagerPortraitBytes());
		}
		if (((bitField0 & 0x00000100) == 0x00000100)) {
			size += CodedOutputStream.computeInt32Size(9, teacherIdentity);
		}
		if (((bitField0 & 0x00000200) == 0x00000200)) {
			size += CodedOutputStream.computeInt32Size(10, service);
		}
		if (((bitField0 & 0x00000400) == 0x00000400)) {
			// The tag 162 needs two varint bytes, so attachData costs 2 + length prefix + data,
			// e.g. 5 bytes of data gives 2 + 1 + 5 = 8.
			size += CodedOutputStream.computeBytesSize(20, attachData);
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

	public static ConsultCreatedNotify parseFrom(
			CodedInputStream input) throws IOException {
		// The parser's parseFrom also rejects a result that fails isInitialized.
		return parser.parseFrom(input);
	}

	/**
	 * Each parse creates a new message through the private stream constructor; parsePartialFrom
	 * itself runs no isInitialized check.
	 */
	public static Parser<ConsultCreatedNotify> parser
			= new AbstractParser<ConsultCreatedNotify>() {
		@Override
		public ConsultCreatedNotify parsePartialFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return new ConsultCreatedNotify(input, extensionRegistry);
		}
	};

	@Override
	public Parser<ConsultCreatedNotify> getParserForType() {
		return parser;
	}

	public static ConsultCreatedNotify.Builder newBuilder() {
		return ConsultCreatedNotify.Builder.create();
	}

	@Override
	public ConsultCreatedNotify.Builder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * Starts from the prototype's set fields; the default instance adds nothing, because mergeFrom
	 * returns early for it.
	 */
	public static ConsultCreatedNotify.Builder newBuilder(ConsultCreatedNotify prototype) {
		ConsultCreatedNotify.Builder builder = newBuilder();
		builder.mergeFrom(prototype);
		return builder;
	}

	@Override
	public ConsultCreatedNotify.Builder toBuilder() {
		return newBuilder(this);
	}

	static {
		// Runs at class load; getDefaultInstance and the identity check in mergeFrom use this one
		// shared object.
		defaultInstance = new ConsultCreatedNotify(true);
		defaultInstance.initFields();
	}

	/**
	 * Collects values and presence bits through chained setters. Setters exist for nine fields;
	 * the two text fields are filled only through mergeFrom.
	 */
	public static final class Builder extends
			GeneratedMessageLite.Builder<ConsultCreatedNotify, ConsultCreatedNotify.Builder> implements
			ConsultAckOrBuilder2 {
		@Override
		public final boolean isInitialized() {
		    // Builds a new partial message on every call to run the check; the builder keeps no
		    // memo.
		    return buildPartial().isInitialized();
		}

		@Override
		public ConsultCreatedNotify getDefaultInstanceForType() {
		    return ConsultCreatedNotify.getDefaultInstance();
		}

		// Construct using ConsultCreatedNotify.newBuilder()
		private Builder() {
			// Object fields get the same empty defaults as initFields; the int fields start at
			// Java's zero.
			super();
			script = ByteString.EMPTY;
			managerName = "";
			managerPortrait = "";
			attachData = ByteString.EMPTY;
			initBuilder();
		}

		private void initBuilder() {
		}

		private static ConsultCreatedNotify.Builder create() {
			return new ConsultCreatedNotify.Builder();
		}

		@Override
		public ConsultCreatedNotify.Builder clone() {
			// Copies by building a snapshot and merging it into a fresh builder, so only fields
			// with set bits and the unknown bytes carry over.
			return ConsultCreatedNotify.Builder.create().mergeFrom(buildPartial());
		}

		@Override
		public ConsultCreatedNotify build() {
			ConsultCreatedNotify result = buildPartial();
			// Throws when any of the five checked fields was never set, e.g. for a builder given
			// only setConsultId.
			if (!result.isInitialized()) {
				throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
			}
			return result;
		}

		@Override
		public ConsultCreatedNotify.Builder mergeFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			ConsultCreatedNotify parsedOrder = null;
			try {
				parsedOrder = parser.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				// Keeps what was parsed before the error and rethrows; the finally block merges it
				// on both the success and failure paths.
				parsedOrder = (ConsultCreatedNotify) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedOrder != null) {
					mergeFrom(parsedOrder);
				}
			}
			return this;
		}

		@Override
		public ConsultCreatedNotify buildPartial() {
			// Values are copied even when unset, so the message holds defaults, but only the set
			// bits are carried into the message's bitField0.
			ConsultCreatedNotify result = new ConsultCreatedNotify(this);
			int from_bitField0 = bitField0;
			int to_bitField0 = 0;
			if (((from_bitField0 & 0x00000001) == 0x00000001)) {
				to_bitField0 |= 0x00000001;
			}
			result.consultId = consultId;
			if (((from_bitField0 & 0x00000002) == 0x00000002)) {
				to_bitField0 |= 0x00000002;
			}
			result.studentId = studentId;
			if (((from_bitField0 & 0x00000004) == 0x00000004)) {
				to_bitField0 |= 0x00000004;
			}
			result.teacherId = teacherId;
			if (((from_bitField0 & 0x00000008) == 0x00000008)) {
				to_bitField0 |= 0x00000008;
			}
			result.orderId = orderId;
			if (((from_bitField0 & 0x00000010) == 0x00000010)) {
				to_bitField0 |= 0x00000010;
			}
			result.createType = createType;
			if (((from_bitField0 & 0x00000020) == 0x00000020)) {
				to_bitField0 |= 0x00000020;
			}
			result.script = script;
			if (((from_bitField0 & 0x00000040) == 0x00000040)) {
				to_bitField0 |= 0x00000040;
			}
			result.managerName = managerName;
			if (((from_bitField0 & 0x00000080) == 0x00000080)) {
				to_bitField0 |= 0x00000080;
			}
			result.managerPortrait = managerPortrait;
			if (((from_bitField0 & 0x00000100) == 0x00000100)) {
				to_bitField0 |= 0x00000100;
			}
			result.teacherIdentity = teacherIdentity;
			if (((from_bitField0 & 0x00000200) == 0x00000200)) {
				to_bitField0 |= 0x00000200;
			}
			result.service = service;
			if (((from_bitField0 & 0x00000400) == 0x00000400)) {
				to_bitField0 |= 0x00000400;
			}
			result.attachData = attachData;
			result.bitField0 = to_bitField0;
			return result;
		}

		public ConsultCreatedNotify.Builder mergeFrom(ConsultCreatedNotify other) {
			// Identity check only; a separate message with no fields set still goes through every
			// branch.
			if (other == ConsultCreatedNotify.getDefaultInstance())
				return this;
			if (other.hasConsultId()) {
				setConsultId(other.getConsultId());
			}
			if (other.hasStudentId()) {
				setStudentId(other.getStudentId());
			}
			if (other.hasTeacherId()) {
				setTeacherId(other.getTeacherId());
			}
			if (other.hasOrderId()) {
				setOrderId(other.getOrderId());
			}
			if (other.hasCreateType()) {
				setCreateType(other.getCreateType());
			}
			if (other.hasScript()) {
				setScript(other.getScript());
			}
			if (other.hasManagerName()) {
				// The text fields are copied in their current form, String or ByteString, without
				// conversion.
				bitField0 |= 0x00000040;
				managerName = other.managerName;
			}
			if (other.hasManagerPortrait()) {
				bitField0 |= 0x00000080;
				managerPortrait = other.managerPortrait;
			}
			if (other.hasTeacherIdentity()) {
				setTeacherIdentity(other.getTeacherIdentity());
			}
			if (other.hasService()) {
				setService(other.getService());
			}
			if (other.hasAttachData()) {
				setAttachData(other.getAttachData());
			}
			// Unknown bytes are appended, so merging the same message twice duplicates them.
			setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
			return this;
		}

		/**
		 * Uses the same bit layout as the message's bitField0.
		 */
		private int bitField0;

		private int consultId;

		public ConsultCreatedNotify.Builder setConsultId(int value) {
			bitField0 |= 0x00000001;
			consultId = value;
			return this;
		}

		private int studentId;

		public ConsultCreatedNotify.Builder setStudentId(int value) {
			bitField0 |= 0x00000002;
			studentId = value;
			return this;
		}

		private int teacherId;

		public ConsultCreatedNotify.Builder setTeacherId(int value) {
			bitField0 |= 0x00000004;
			teacherId = value;
			return this;
		}

		private int orderId;

		public ConsultCreatedNotify.Builder setOrderId(int value) {
			bitField0 |= 0x00000008;
			orderId = value;
			return this;
		}

		private int createType;

		public ConsultCreatedNotify.Builder setCreateType(int value) {
			bitField0 |= 0x00000010;
			createType = value;
			return this;
		}

		private ByteString script;

		public ConsultCreatedNotify.Builder setScript(ByteString value) {
			// Null is rejected, so script stays a ByteString for later size and write calls.
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0 |= 0x00000020;
			script = value;
			return this;
		}

		private Object managerName;

		private Object managerPortrait;

		private int teacherIdentity;

		public ConsultCreatedNotify.Builder setTeacherIdentity(int value) {
			bitField0 |= 0x00000100;
			teacherIdentity = value;
			return this;
		}

		private int service;

		public ConsultCreatedNotify.Builder setService(int value) {
			bitField0 |= 0x00000200;
			service = value;
			return this;
		}

		private ByteString attachData;

		public ConsultCreatedNotify.Builder setAttachData(ByteString value) {
			// Same null rule as setScript, keeping attachData a ByteString.
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0 |= 0x00000400;
			attachData = value;
			return this;
		}
	}
}
