/*
 * Defines a protobuf lite message with an int32 user id as field 1, which isInitialized requires,
 * and a bytes payload as field 20; other fields are kept as raw unknown bytes. The stream
 * constructor decodes known tags and sets presence bits in bitField0_. getSerializedSize and
 * writeTo emit only fields whose bit is set, followed by the unknown bytes. The Builder keeps its
 * own values and bits, merges other messages field by field, and copies its state into a new
 * message in buildPartial.
 */
package app.group.proto;

import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class UserAttachData extends GeneratedMessageLite
        implements GroupExtraOrBuilder {
    @Override
    public UserAttachData getDefaultInstanceForType() {
        return getDefaultInstance();
    }


    /**
     * Every parse goes through the stream constructor, so a failed parse still exposes the fields
     * read before the error.
     */
    public static Parser<UserAttachData> parser =
            new AbstractParser<UserAttachData>() {
                @Override
                public UserAttachData parsePartialFrom(
                        CodedInputStream parser, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new UserAttachData(parser, extensionRegistry);
                }
            };

    private static final long serialVersionUID = 0L;
    /**
     * Built without parsing; the static block then sets userId_ to 0 and attachData_ to empty,
     * with no presence bits set.
     */
    private static final UserAttachData DEFAULT_INSTANCE = new UserAttachData(true);
    static {
        DEFAULT_INSTANCE.initFields();
    }
    private final ByteString unknownFields;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * Bit 0x1 means userId_ was set and bit 0x2 means attachData_ was set; a field whose bit is
     * clear is not serialized, whatever value it holds.
     */
    private int bitField0_;

    private ByteString attachData_;
    private int userId_;

    static public UserAttachData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Tests presence, not value, so a user id of 0 that was explicitly set still reports true.
     */
    public boolean hasUserId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getUserId() {
        return this.userId_;
    }
    public boolean hasAttachData() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public ByteString getAttachData() {
        return this.attachData_;
    }

    /**
     * Resets values only; presence bits are untouched.
     */
    private void initFields() {
        userId_ = 0;
        attachData_ = ByteString.EMPTY;
    }

    static public UserAttachData.Builder newBuilder() { return UserAttachData.Builder.create(); }

    public static UserAttachData.Builder createBuilderFrom(UserAttachData prototype) {
        UserAttachData.Builder builder = newBuilder();
        builder.mergeFromUserData(prototype);
        return builder;
    }

    @Override
    public Parser<UserAttachData> getParserForType() { return parser; }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(1, userId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(20, attachData_);
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;

        if (!hasUserId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, this.userId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(20, this.attachData_);
        }
        output.writeRawBytes(unknownFields);
    }

    @Override
    public UserAttachData.Builder newBuilderForType() { return newBuilder(); }

    @Override
    public UserAttachData.Builder toBuilder() {
        return createBuilderFrom(this);
    }

    private UserAttachData(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    private UserAttachData(boolean noInit) { this.unknownFields = ByteString.EMPTY; }

    /**
     * Tag 8 is (1 << 3) | 0, field 1 as a varint, and tag 162 is (20 << 3) | 2, field 20 as
     * length-delimited. Any other tag goes to the unknown bytes, including those field numbers
     * with another wire type. A known field that repeats overwrites its earlier value. As in the
     * finally block, fields read before an error stay in the unfinished message attached to the
     * exception.
     */
    private UserAttachData(CodedInputStream i, ExtensionRegistryLite ir) throws InvalidProtocolBufferException {
        initFields();
        ByteString.Output out = ByteString.newOutput();
        CodedOutputStream ob = CodedOutputStream.newInstance(out);
        try {
            boolean notDone = false;
            while (!notDone) {
                int tag = i.readTag();
                if (tag != 0) {
                    // tag 8: field 1 (user id), tag 162: field 20 (attach data)
                    if (tag == 8) {
                        bitField0_ |= 0x00000001;
                        userId_ = i.readInt32();
                    } else if (tag == 162) {
                        bitField0_ |= 0x00000002;
                        attachData_ = i.readBytes();
                    } else {
                        if (!parseUnknownField(i, ob, ir, tag)) notDone = true;
                    }
                } else { notDone = true; }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            try {
                ob.flush();
            } catch (IOException e) {
                // flush errors are ignored
            } finally {
                unknownFields = out.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    /**
     * Keeps its own values and presence bits apart from any built message.
     */
    public static final class Builder extends GeneratedMessageLite.Builder
            implements GroupExtraOrBuilder {
        @Override
        public final boolean isInitialized() {
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            return mergeFromUserData((UserAttachData) other);
        }

        @Override
        public UserAttachData getDefaultInstanceForType() {
            return UserAttachData.getDefaultInstance();
        }

        private int bitField0_;

        private int userId_;
        private ByteString attachData_ = ByteString.EMPTY;

        static private UserAttachData.Builder create() {
            return new UserAttachData.Builder();
        }

        private Builder() {
            initBuilder();
        }

        @Override
        public UserAttachData.Builder clone() {
            UserAttachData.Builder builder = create();
            builder.mergeFromUserData(buildPartial());
            return builder;
        }

        @Override
        public UserAttachData build() {
            UserAttachData result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public UserAttachData buildPartial() {
            UserAttachData result = new UserAttachData(this);
            int fromBitField0_ = bitField0_;
            int toBitField0_ = 0;
            if (((fromBitField0_ & 0x00000001) == 0x00000001)) {
                toBitField0_ |= 0x00000001;
            }
            result.userId_ = this.userId_;
            if (((fromBitField0_ & 0x00000002) == 0x00000002)) {
                toBitField0_ |= 0x00000002;
            }
            result.attachData_ = this.attachData_;
            result.bitField0_ = toBitField0_;
            return result;
        }

        @Override
        public AbstractMessageLite.Builder mergeFrom(CodedInputStream i, ExtensionRegistryLite ir) throws IOException {
            mergeFromStream(i, ir);
            return this;
        }

        public MessageLite.Builder a(CodedInputStream i, ExtensionRegistryLite ir) throws IOException {
            mergeFromStream(i, ir);
            return this;
        }

        public UserAttachData.Builder mergeFromUserData(UserAttachData other) {
            // Skips only the shared default instance, compared by identity. Each field present in
            // other overwrites this builder's value and sets its bit, and absent fields leave this
            // builder unchanged. Unknown bytes are appended, not replaced.
            if (other ==
                    UserAttachData.getDefaultInstance()) return this;
            if (other.hasUserId()) {
                setUserId(other.getUserId());
            }
            if (other.hasAttachData()) {
                setAttachData(other.getAttachData());
            }

            this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
            return this;
        }

        public UserAttachData.Builder mergeFromStream(
                CodedInputStream i, ExtensionRegistryLite ir)
                throws IOException {
            UserAttachData parsedUserData = null;
            try {
                parsedUserData = UserAttachData.parser.parsePartialFrom(i, ir);
            } catch (InvalidProtocolBufferException e) {
                parsedUserData = (UserAttachData) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedUserData != null)
                    mergeFromUserData(parsedUserData);
            }
            return this;
        }

        public UserAttachData.Builder setAttachData(ByteString value) {
            // Null is rejected before any state changes; an empty ByteString is accepted and still
            // marks the field present.
            if (value ==
                    null) throw new NullPointerException();
            this.bitField0_ |= 0x00000002;
            this.attachData_ = value;
            return this;
        }

        public UserAttachData.Builder setUserId(int value) {
            // Any int, including 0 and negatives, marks the field present, which is all build()
            // checks.
            this.bitField0_ |= 0x00000001;
            this.userId_ = value;
            return this;
        }

        private void initBuilder() {
        }
    }
}
