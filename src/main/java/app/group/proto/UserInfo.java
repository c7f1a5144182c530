/*
 * Holds one user record as an immutable protocol buffer lite message with eleven fields, ten of
 * them required. The private stream constructor, wrapped by PARSER, reads the wire bytes. Each
 * recognised tag stores a value and sets its bit in bitField0_, and other tags are kept verbatim
 * as unknownFields. The nested Builder collects values and has-bits; buildPartial copies them into
 * a new message, and build also rejects a message missing any required bit. String fields are held
 * as either String or ByteString and converted lazily by their getters, and writeTo and
 * getSerializedSize emit only fields whose bit is set.
 */
package app.group.proto;

import java.io.IOException;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * Public methods only read values, but string getters may swap a field between its String and
 * ByteString forms, and the memo fields record computed results.
 */
public final class UserInfo extends
		GeneratedMessageLite implements UserInfoOrBuilder {
	private static final long serialVersionUID = 0L;

	// Use UserInfo.newBuilder() to construct.
	private UserInfo(GeneratedMessageLite.Builder builder) {
		// This runs before any field is filled; buildPartial assigns every value and bitField0_
		// after this constructor returns.
		super(builder);
		// The builder's unknown fields are carried over so bytes kept during a parse survive a
		// rebuild.
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Used only by the static initialiser for the default instance; the flag is not read.
	 */
	private UserInfo(boolean noInit) {
		this.unknownFields = ByteString.EMPTY;
	}

	/**
	 * Shared instance with every field at its default and no has-bit set, so every hasX() on it
	 * returns false; Builder.mergeFrom compares against it by identity to skip merging.
	 */
	private static final UserInfo defaultInstance;

	public static UserInfo getDefaultInstance() {
		return defaultInstance;
	}

	@Override
	public UserInfo getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final ByteString unknownFields;

	/**
	 * Parses one message until end of input or an end-group tag. Each tag is the field number
	 * shifted left by three plus the wire type: for example 8 is field 1 as a varint (1<<3|0), and
	 * 26 is field 3 as length-delimited bytes (3<<3|2).
	 */
	private UserInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		// Defaults go in first, so fields absent from the input read as 0 or the empty string.
		initFields();
		// Tags not matched below are copied into this buffer and become unknownFields, so writeTo
		// can reproduce them.
		ByteString.Output unknownFields = ByteString.newOutput();
		CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFields);
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				// Tag 0 means the input has no more bytes.
				case 0:
					done = true;
					break;
				default: {
					// parseUnknownField returns false at an end-group tag, which ends this
					// message.
					if (!parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry,
							tag)) {
						done = true;
					}
					break;
				}
				case 8: {
					// A repeated tag is accepted: the later value overwrites the earlier one and
					// the bit stays set.
					bitField0_ |= 0x00000001;
					userId_ = input.readInt32();
					break;
				}
				case 16: {
					bitField0_ |= 0x00000002;
					userGender_ = input.readInt32();
					break;
				}
				case 26: {
					// Strings keep their raw bytes here and are decoded only when a getter asks;
					// the bit is set only after the read succeeds.
					ByteString bs = input.readBytes();
					bitField0_ |= 0x00000004;
					userNickName_ = bs;
					break;
				}
				case 34: {
					ByteString bs = input.readBytes();
					bitField0_ |= 0x00000008;
					avatarUrl_ = bs;
					break;
				}
				case 40: {
					bitField0_ |= 0x00000010;
					departmentId_ = input.readInt32();
					break;
				}

				case 50: {
					ByteString bs = input.readBytes();
					bitField0_ |= 0x00000020;
					email_ = bs;
					break;
				}

				case 58: {
					ByteString bs = input.readBytes();
					bitField0_ |= 0x00000040;
					userRealName_ = bs;
					break;
				}
				case 66: {
					ByteString bs = input.readBytes();
					bitField0_ |= 0x00000080;
					userTel_ = bs;
					break;
				}
				case 74: {
					ByteString bs = input.readBytes();
					bitField0_ |= 0x00000100;
					userDomain_ = bs;
					break;
				}
				case 80: {
					bitField0_ |= 0x00000200;
					status_ = input.readInt32();
					break;
				}
				// Tag 90 is field 11 (11<<3|2), the only optional field, so a message without it
				// still passes isInitialized.
				case 90: {
					ByteString bs = input.readBytes();
					bitField0_ |= 0x00000400;
					signInfo_ = bs;
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaching the partly filled message lets Builder.mergeFrom keep what was read before
			// the failure.
			throw e.setUnfinishedMessage(this);
		} catch (java.io.IOException e) {
			// Other I/O errors are rewrapped the same way, so callers see only
			// InvalidProtocolBufferException.
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			try {
				unknownFieldsCodedOutput.flush();
			} catch (java.io.IOException e) {
			} finally {
				// This inner finally assigns unknownFields even if flush throws, so the final
				// field is set before the constructor exits.
				this. unknownFields = unknownFields.toByteString();
			}
			makeExtensionsImmutable();
		}
	}

	/**
	 * Each parse through this parser ends in the stream constructor; the result is partial,
	 * meaning required fields are not checked here.
	 */
	public static Parser<UserInfo> PARSER = new AbstractParser<UserInfo>() {
		@Override
		public UserInfo parsePartialFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return new UserInfo(input, extensionRegistry);
		}
	};

	@Override
	public Parser<UserInfo> getParserForType() {
		return PARSER;
	}

	/**
	 * One has-bit per field in field-number order: bit 0 (0x1) for userId through bit 10 (0x400)
	 * for signInfo.
	 */
	private int bitField0_;
	// required int32 userId = 1;
	private int userId_;

	/**
	 * <code>required int32 userId = 1;</code> 用户ID (UserId)
	 */
	public boolean hasUserId() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	/**
	 * <code>required int32 userId = 1;</code> 用户ID (UserId)
	 */
	public int getUserId() {
		return userId_;
	}

	// required int32 userGender = 2;
	private int userGender_;

	/**
	 * <code>required int32 userGender = 2;</code> 用户性别 (UserGander)
	 */
	public boolean hasUserGender() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	/**
	 * <code>required int32 userGender = 2;</code> 用户性别 (UserGander)
	 */
	public int getUserGender() {
		return userGender_;
	}

	// required string userNickName = 3;
	private Object userNickName_;

	/**
	 * <code> required string userNickName = 3;</code> 用户昵称 (UserNickName)
	 */
	public boolean hasUserNickName() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	/**
	 * <code> required string userNickName = 3;</code> 用户昵称 (UserNickName)
	 */
	public String getUserNickName() {
		// Returns the cached String or decodes the stored bytes. The decoded String replaces the
		// bytes only when they are valid UTF-8; otherwise the bytes stay, so serialization writes
		// them back unchanged and each call decodes again, with invalid sequences shown as
		// replacement characters.
		Object ref = userNickName_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs
					.toStringUtf8();
			if (bs.isValidUtf8()) {
				userNickName_ = s;
			}
			return s;
		}
	}

	/**
	 * <code> required string userNickName = 3;</code> 用户昵称 (UserNickName)
	 */
	public ByteString getUserNickNameBytes() {
		// Encodes a cached String to UTF-8 and keeps the bytes, so later size and write calls
		// reuse them instead of encoding again.
		Object ref = userNickName_;
		if (ref instanceof String) {
			ByteString b = ByteString
					.copyFromUtf8((String) ref);
			userNickName_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	// required string avatarUrl = 4;
	private Object avatarUrl_;

	/**
	 * <code>required string avatarUrl = 4;</code> 用户头像的url (AvatarUrl)
	 */
	public boolean hasAvatarUrl() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	/**
	 * <code>required string avatarUrl = 4;</code> 用户头像的url (AvatarUrl)
	 */
	public String getAvatarUrl() {
		Object ref = avatarUrl_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs
					.toStringUtf8();
			if (bs.isValidUtf8()) {
				avatarUrl_ = s;
			}
			return s;
		}
	}

	/**
	 * <code>required string avatarUrl = 4;</code> 用户头像的url (AvatarUrl)
	 */
	public ByteString getAvatarUrlBytes() {
		Object ref = avatarUrl_;
		if (ref instanceof String) {
			ByteString b = ByteString
					.copyFromUtf8((String) ref);
			avatarUrl_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	// required int32 departmentId = 5;
	private int departmentId_;

	/**
	 * <code>required int32 departmentId = 5;</code> 部门ID (DepartmentId)
	 */
	public boolean hasDepartmentId() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	/**
	 * <code>required int32 departmentId = 5;</code> 部门ID (DepartmentId)
	 */
	public int getDepartmentId() {
		return departmentId_;
	}

	// required string email = 6;
	private Object email_;

	/**
	 * <code>required string email = 6;</code> 邮箱 (Email)
	 */
	public boolean hasEmail() {
		return ((bitField0_ & 0x00000020) == 0x00000020);
	}

	/**
	 * <code>required string email = 6;</code> 邮箱 (Email)
	 */
	public String getEmail() {
		Object ref = email_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs
					.toStringUtf8();
			if (bs.isValidUtf8()) {
				email_ = s;
			}
			return s;
		}
	}

	/**
	 * <code>required string email = 6;</code> 邮箱 (Email)
	 */
	public ByteString getEmailBytes() {
		Object ref = email_;
		if (ref instanceof String) {
			ByteString b = ByteString
					.copyFromUtf8((String) ref);
			email_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	// required string userRealName = 7;
	private Object userRealName_;

	/**
	 * <code>required string userRealName = 7;</code> 用户真实姓名
	 * (UserRealName)
	 */
	public boolean hasUserRealName() {
		return ((bitField0_ & 0x00000040) == 0x00000040);
	}

	/**
	 * <code>required string userRealName = 7;</code> 用户真实姓名
	 * (UserRealName)
	 */
	public String getUserRealName() {
		Object ref = userRealName_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs
					.toStringUtf8();
			if (bs.isValidUtf8()) {
				userRealName_ = s;
			}
			return s;
		}
	}

	/**
	 * <code>required string userRealName = 7;</code> 用户真实姓名
	 * (UserRealName)
	 */
	public ByteString getUserRealNameBytes() {
		Object ref = userRealName_;
		if (ref instanceof String) {
			ByteString b = ByteString
					.copyFromUtf8((String) ref);
			userRealName_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	// required string userTel = 8;
	private Object userTel_;

	/**
	 * <code>required string userTel = 8;</code> 用户电话(UserTel)
	 */
	public boolean hasUserTel() {
		return ((bitField0_ & 0x00000080) == 0x00000080);
	}

	/**
	 * <code>required string userTel = 8;</code> 用户电话(UserTel)
	 */
	public String getUserTel() {
		Object ref = userTel_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs
					.toStringUtf8();
			if (bs.isValidUtf8()) {
				userTel_ = s;
			}
			return s;
		}
	}

	/**
	 * <code>required string userTel = 8;</code> 用户电话(UserTel)
	 */
	public ByteString getUserTelBytes() {
		Object ref = userTel_;
		if (ref instanceof String) {
			ByteString b = ByteString
					.copyFromUtf8((String) ref);
			userTel_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	// required string userDomain = 9;
	private Object userDomain_;

	/**
	 * <code>required string userDomain = 9;</code>
	 */
	public boolean hasUserDomain() {
		return ((bitField0_ & 0x00000100) == 0x00000100);
	}

	/**
	 * <code>required string userDomain = 9;</code>
	 */
	public String getUserDomain() {
		Object ref = userDomain_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs
					.toStringUtf8();
			if (bs.isValidUtf8()) {
				userDomain_ = s;
			}
			return s;
		}
	}

	/**
	 * <code>required string userDomain = 9;</code>
	 */
	public ByteString getUserDomainBytes() {
		Object ref = userDomain_;
		if (ref instanceof String) {
			ByteString b = ByteString
					.copyFromUtf8((String) ref);
			userDomain_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	// required int32 status = 10;
	private int status_;

	/**
	 * <code>required int32 status = 10;</code> 用户状态
	 */
	public boolean hasStatus() {
		return ((bitField0_ & 0x00000200) == 0x00000200);
	}

	/**
	 * <code>required int32 status = 10;</code> 用户状态
	 */
	public int getStatus() {
		return status_;
	}

	// optional string signInfo = 11;
	private Object signInfo_;

	/**
	 * <code>optional string signInfo = 11;</code> 个性签名 (SignInfo)
	 */
	public boolean hasSignInfo() {
		return ((bitField0_ & 0x00000400) == 0x00000400);
	}

	/**
	 * <code>optional string signInfo = 11;</code> 个性签名 (SignInfo)
	 */
	public ByteString getSignInfoBytes() {
		// Same lazy conversion as the other string fields; writeTo and getSerializedSize read
		// signInfo through here.
		Object ref = signInfo_;
		if (ref instanceof String) {
			ByteString b = ByteString
					.copyFromUtf8((String) ref);
			signInfo_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	/**
	 * Resets values but not bitField0_, so the has-bits must already be zero when this runs, as
	 * they are in both callers.
	 */
	private void initFields() {
		userId_ = 0;
		userGender_ = 0;
		userNickName_ = "";
		avatarUrl_ = "";
		departmentId_ = 0;
		email_ = "";
		userRealName_ = "";
		userTel_ = "";
		userDomain_ = "";
		status_ = 0;
		signInfo_ = "";
	}

	/**
	 * Memo for isInitialized: -1 not yet checked, 0 a required field is missing, 1 all required
	 * fields present. It can be cached because the has-bits do not change once buildPartial or the
	 * parser has returned the message.
	 */
	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1)
			return true;
		if (isInitialized == 0)
			return false;

		// Checks run in field order and stop at the first missing required field; signInfo is not
		// checked.
		if (!hasUserId()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasUserGender()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasUserNickName()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasAvatarUrl()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasDepartmentId()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasEmail()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasUserRealName()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasUserTel()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasUserDomain()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasStatus()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(CodedOutputStream output) throws java.io.IOException {
		// Computing the size first also caches the ByteString form of every set string field
		// through its Bytes getter, so the writes below do not encode again.
		getSerializedSize();
		// Fields are written in ascending field number and only when their bit is set; a set field
		// holding 0 or an empty string is still written.
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeInt32(1, userId_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeInt32(2, userGender_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeBytes(3, getUserNickNameBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeBytes(4, getAvatarUrlBytes());
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.writeInt32(5, departmentId_);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			output.writeBytes(6, getEmailBytes());
		}
		if (((bitField0_ & 0x00000040) == 0x00000040)) {
			output.writeBytes(7, getUserRealNameBytes());
		}
		if (((bitField0_ & 0x00000080) == 0x00000080)) {
			output.writeBytes(8, getUserTelBytes());
		}
		if (((bitField0_ & 0x00000100) == 0x00000100)) {
			output.writeBytes(9, getUserDomainBytes());
		}
		if (((bitField0_ & 0x00000200) == 0x00000200)) {
			output.writeInt32(10, status_);
		}
		if (((bitField0_ & 0x00000400) == 0x00000400)) {
			output.writeBytes(11, getSignInfoBytes());
		}
		// Unknown fields go last, as the raw bytes they had on input.
		output.writeRawBytes(unknownFields);
	}

	/**
	 * -1 means not yet computed, since a real size is never negative.
	 */
	private int memoizedSerializedSize = -1;

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			// Example: userId 5 takes 2 bytes, one for tag 8 and one for the varint; a negative
			// int32 is sign-extended to a 10-byte varint, 11 bytes with its tag.
			size += CodedOutputStream.computeInt32Size(1, userId_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream
					.computeInt32Size(2, userGender_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			// computeBytesSize counts the tag, the length prefix and the bytes: a nickname of 3
			// ASCII characters costs 1 + 1 + 3 = 5 bytes.
			size += CodedOutputStream
					.computeBytesSize(3, getUserNickNameBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream
					.computeBytesSize(4, getAvatarUrlBytes());
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			size += CodedOutputStream.computeInt32Size(5,
					departmentId_);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			size += CodedOutputStream
					.computeBytesSize(6, getEmailBytes());
		}
		if (((bitField0_ & 0x00000040) == 0x00000040)) {
			size += CodedOutputStream
					.computeBytesSize(7, getUserRealNameBytes());
		}
		if (((bitField0_ & 0x00000080) == 0x00000080)) {
			size += CodedOutputStream
					.computeBytesSize(8, getUserTelBytes());
		}
		if (((bitField0_ & 0x00000100) == 0x00000100)) {
			size += CodedOutputStream
					.computeBytesSize(9, getUserDomainBytes());
		}
		if (((bitField0_ & 0x00000200) == 0x00000200)) {
			size += CodedOutputStream.computeInt32Size(10,
					status_);
		}
		if (((bitField0_ & 0x00000400) == 0x00000400)) {
			size += CodedOutputStream
					.computeBytesSize(11, getSignInfoBytes());
		}
		// Unknown bytes are counted as they are, matching the raw write in writeTo.
		size += unknownFields.size();
		memoizedSerializedSize = size;
		return size;
	}

	@Override
	protected Object writeReplace()
			throws java.io.ObjectStreamException {
		// Java serialization replacement is left to GeneratedMessageLite.
		return super.writeReplace();
	}

	public static Builder newBuilder() {
		return Builder. create();
	}

	@Override
	public Builder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * Copies only the fields set on prototype, plus its unknown fields, into a fresh builder.
	 */
	public static Builder newBuilder(UserInfo prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	@Override
	public Builder toBuilder() {
		return newBuilder(this);
	}

	/**
	 * Mutable counterpart to UserInfo with its own has-bits in the same positions; setters and
	 * mergeFrom fill it, and buildPartial or build produce messages from it.
	 */
	public static final class Builder extends
			GeneratedMessageLite.Builder<UserInfo, Builder> implements
			UserInfoOrBuilder {
		private int bitField0_;

		private Builder() {
			maybeForceBuilderInitialization();
		}

		/**
		 * Empty hook: the constructor calls it, but it does nothing.
		 */
		private void maybeForceBuilderInitialization() {
		}

		private static Builder create() {
			return new Builder();
		}

		@Override
		public Builder clone() {
			// Copies by building a partial message and merging it into a new builder, so the clone
			// has the same set fields and unknown fields.
			return create().mergeFrom(buildPartial());
		}

		@Override
		public UserInfo getDefaultInstanceForType() {
			return UserInfo.getDefaultInstance();
		}

		@Override
		public UserInfo build() {
			// Throws when any of the ten required fields is unset, for example on a builder given
			// only setUserId; buildPartial returns such an incomplete message instead.
			UserInfo result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		@Override
		public UserInfo buildPartial() {
			// Every value is copied whether or not its bit is set, and only the bits decide which
			// fields count as present. String fields are copied in whichever form, String or
			// ByteString, the builder holds.
			UserInfo result = new UserInfo(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.userId_ = userId_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.userGender_ = userGender_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000004;
			}
			result.userNickName_ = userNickName_;
			if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
				to_bitField0_ |= 0x00000008;
			}
			result.avatarUrl_ = avatarUrl_;
			if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
				to_bitField0_ |= 0x00000010;
			}
			result.departmentId_ = departmentId_;
			if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
				to_bitField0_ |= 0x00000020;
			}
			result.email_ = email_;
			if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
				to_bitField0_ |= 0x00000040;
			}
			result.userRealName_ = userRealName_;
			if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
				to_bitField0_ |= 0x00000080;
			}
			result.userTel_ = userTel_;
			if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
				to_bitField0_ |= 0x00000100;
			}
			result.userDomain_ = userDomain_;
			if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
				to_bitField0_ |= 0x00000200;
			}
			result.status_ = status_;
			if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
				to_bitField0_ |= 0x00000400;
			}
			result.signInfo_ = signInfo_;
			// Bits are assigned last, after all values, on the fresh message.
			result.bitField0_ = to_bitField0_;
			return result;
		}

		@Override
		public Builder mergeFrom(UserInfo other) {
			// Merging the default instance changes nothing because it has no bits set.
			if (other == UserInfo.getDefaultInstance())
				return this;
			if (other.hasUserId()) {
				setUserId(other.getUserId());
			}
			if (other.hasUserGender()) {
				setUserGender(other.getUserGender());
			}
			if (other.hasUserNickName()) {
				// String fields copy the stored String or ByteString directly, without the
				// conversion the getters would do.
				bitField0_ |= 0x00000004;
				userNickName_ = other.userNickName_;
			}
			if (other.hasAvatarUrl()) {
				bitField0_ |= 0x00000008;
				avatarUrl_ = other.avatarUrl_;
			}
			if (other.hasDepartmentId()) {
				setDepartmentId(other.getDepartmentId());
			}
			if (other.hasEmail()) {
				bitField0_ |= 0x00000020;
				email_ = other.email_;
			}
			if (other.hasUserRealName()) {
				bitField0_ |= 0x00000040;
				userRealName_ = other.userRealName_;
			}
			if (other.hasUserTel()) {
				bitField0_ |= 0x00000080;
				userTel_ = other.userTel_;
			}
			if (other.hasUserDomain()) {
				bitField0_ |= 0x00000100;
				userDomain_ = other.userDomain_;
			}
			if (other.hasStatus()) {
				setStatus(other.getStatus());
			}
			if (other.hasSignInfo()) {
				bitField0_ |= 0x00000400;
				signInfo_ = other.signInfo_;
			}
			// Unknown bytes accumulate, this builder's first and then other's, so merging the same
			// message twice keeps two copies of them.
			setUnknownFields(getUnknownFields().concat(other.unknownFields));
			return this;
		}

		@Override
		public final boolean isInitialized() {
			// every field except signInfo (0x400) is required
			return (bitField0_ & 0x000003FF) == 0x000003FF;
		}

		@Override
		public Builder mergeFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			UserInfo parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input,
						extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				// The partly parsed message is still merged in the finally block before the
				// exception propagates, so this builder keeps every field read before the error.
				parsedMessage = (UserInfo) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		/**
		 * Builder values start at defaults; the bit, not the value, records whether a field was
		 * set, so setUserId(0) still marks userId present.
		 */
		private int userId_;

		/**
		 * <code>required int32 userId = 1;</code> 用户ID (UserId)
		 */
		public Builder setUserId(int value) {
			bitField0_ |= 0x00000001;
			userId_ = value;
			return this;
		}

		private int userGender_;

		/**
		 * <code>required int32 userGender = 2;</code> 用户性别 (UserGander)
		 */
		public Builder setUserGender(int value) {
			bitField0_ |= 0x00000002;
			userGender_ = value;
			return this;
		}

		/**
		 * Builder string fields start empty, and within this class only mergeFrom fills them, with
		 * whichever form the source message had.
		 */
		private Object userNickName_ = "";

		private Object avatarUrl_ = "";

		private int departmentId_;

		/**
		 * <code>required int32 departmentId = 5;</code> 部门ID (DepartmentId)
		 */
		public Builder setDepartmentId(int value) {
			bitField0_ |= 0x00000010;
			departmentId_ = value;
			return this;
		}

		private Object email_ = "";

		private Object userRealName_ = "";

		private Object userTel_ = "";

		private Object userDomain_ = "";

		private int status_;

		/**
		 * <code>required int32 status = 10;</code> 用户状态
		 */
		public Builder setStatus(int value) {
			bitField0_ |= 0x00000200;
			status_ = value;
			return this;
		}

		/**
		 * signInfo is the one field left out of the isInitialized mask.
		 */
		private Object signInfo_ = "";
	}

	static {
		// Created without parsing; initFields then fills defaults, leaving every has-bit clear.
		defaultInstance = new UserInfo(true);
		defaultInstance.initFields();
	}
}
