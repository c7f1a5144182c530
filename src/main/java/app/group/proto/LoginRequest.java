/*
 * Holds a login message of eight fields and converts it to and from the protocol buffer wire
 * format. Parsing goes through the static parser into the stream constructor, which sets a
 * presence bit in bitField0_ for each field it reads and keeps unrecognized fields as raw bytes.
 * Writing and size computation emit only fields whose bit is set, followed by those raw bytes. New
 * messages are assembled in the nested Builder: buildPartial copies its values and bits into a
 * fresh message, and build also rejects a message lacking user name, password, online status or
 * client type. Built messages keep their field values, which lets isInitialized and
 * getSerializedSize cache their answers.
 */
package app.group.proto;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class LoginRequest extends
        com.google.protobuf.GeneratedMessageLite implements
        MemberListOrBuilder {
    @Override
    public LoginRequest getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    // Use LoginRequest.newBuilder() to construct.
    private LoginRequest(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        // Unknown bytes collected by the builder are carried over here; buildPartial fills in the
        // field values and presence bits afterward.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Reached only from the static block; it leaves the object fields null and bitField0_ zero, so
     * the static block must call initFields before the instance is usable.
     */
    private LoginRequest(boolean noInit) {
        this.unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * Shared empty message with no presence bits set; mergeFields recognises it by identity and
     * returns without touching the builder.
     */
    private static final LoginRequest defaultInstance;

    public static LoginRequest getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Raw wire bytes of fields that have no case in the parser, kept in the order read; writeTo
     * appends them after the known fields and getSerializedSize counts them, so they survive a
     * parse-and-write round trip.
     */
    private final com.google.protobuf.ByteString unknownFields;

    // Reads tagged fields until tag 0 or a field that cannot be skipped;
    // fields this message does not know are kept as raw bytes.
    private LoginRequest(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Start from the empty values so a field absent from the input reads as "" or 0 with its
        // bit clear.
        initFields();
        // Unknown fields are re-encoded into this buffer through output and become unknownFields
        // in the finally block.
        com.google.protobuf.ByteString.Output unknownFields =
                com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream output =
                com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                // A tag packs the field number and wire type as (number << 3) | type; readTag
                // returns 0 at the end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Any tag without its own case lands here; Java matches case labels by value,
                    // so the position of default among the cases does not matter.
                    // parseUnknownField copies the field into output and returns false for a tag
                    // that ends the message, such as an end-group tag.
                    default: {
                        if (!parseUnknownField(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited value
                    // stored as a ByteString without decoding it as text.
                    case 10: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000001;
                        userName_ = bs;
                        break;
                    }
                    case 18: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000002;
                        password_ = bs;
                        break;
                    }
                    // Tag 24 is field 3 as a varint (3 << 3 | 0); if the same field appears twice,
                    // the later value overwrites the earlier one.
                    case 24: {
                        bitField0_ |= 0x00000004;
                        onlineStatus_ = input.readInt32();
                        break;
                    }
                    case 32: {
                        bitField0_ |= 0x00000008;
                        clientType_ = input.readInt32();
                        break;
                    }
                    case 42: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000010;
                        clientVersion_ = bs;
                        break;
                    }
                    case 48: {
                        bitField0_ |= 0x00000020;
                        clientIdentity_ = input.readInt32();
                        break;
                    }
                    case 58: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000040;
                        debugInfo_ = bs;
                        break;
                    }
                    // Tag 64 is field 8 as a varint; likewise 42 and 58 are fields 5 and 7 as
                    // length-delimited bytes, and 48 is field 6 as a varint.
                    case 64: {
                        bitField0_ |= 0x00000080;
                        appType_ = input.readInt32();
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly filled message travels on the exception, so Builder.mergeFrom can still
            // merge the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O failures are wrapped in the protocol buffer exception type, with the same
            // partial message attached.
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even a partial message carries the unknown
            // bytes read before the error.
            try {
                output.flush();
            } catch (java.io.IOException e) {
            } finally {
                this.unknownFields = unknownFields.toByteString();
            }
            makeExtensionsImmutable();
        }
    }
    /**
     * Each parse creates a new message through the stream constructor; that constructor does not
     * check required fields, so the result may still fail isInitialized.
     */
    public static com.google.protobuf.Parser<LoginRequest> parser =
            new com.google.protobuf.AbstractParser<LoginRequest>() {
                @Override
                public LoginRequest parsePartialFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new LoginRequest(input, extensionRegistry);
                }
            };

    @Override
    public com.google.protobuf.Parser<LoginRequest> getParserForType() {
        return parser;
    }

    /**
     * Presence bits, one per field in field-number order, from 0x01 for user name to 0x80 for app
     * type; writeTo and getSerializedSize skip a field whose bit is clear, whatever its value.
     */
    private int bitField0_;
    /**
     * Holds either a String set through the Builder or a ByteString from parsing or from an
     * earlier getUserNameBytes call; password_, clientVersion_ and debugInfo_ follow the same
     * rule.
     */
    private Object userName_;
    public boolean hasUserName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.google.protobuf.ByteString
    getUserNameBytes() {
        // A String is encoded as UTF-8 once and the ByteString is stored back in the field, so
        // later calls and serialization reuse it; the cast in the else branch relies on the field
        // holding only these two types.
        Object ref = userName_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            userName_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    private Object password_;
    public boolean hasPassword() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public com.google.protobuf.ByteString
    getPasswordBytes() {
        Object ref = password_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            password_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    private int onlineStatus_;
    public boolean hasOnlineStatus() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getOnlineStatus() {
        return onlineStatus_;
    }

    private int clientType_;
    public boolean hasClientType() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getClientType() {
        return clientType_;
    }

    private Object clientVersion_;
    public boolean hasClientVersion() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public com.google.protobuf.ByteString
    getClientVersionBytes() {
        Object ref = clientVersion_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            clientVersion_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    private int clientIdentity_;
    public boolean hasClientIdentity() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getClientIdentity() {
        return clientIdentity_;
    }

    private Object debugInfo_;
    public boolean hasDebugInfo() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public com.google.protobuf.ByteString
    getDebugInfoBytes() {
        Object ref = debugInfo_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            debugInfo_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    private int appType_;
    public boolean hasAppType() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public int getAppType() {
        return appType_;
    }

    /**
     * Sets the values each field reads as when absent; it sets no presence bits, so every has
     * method stays false.
     */
    private void initFields() {
        userName_ = "";
        password_ = "";
        onlineStatus_ = 0;
        clientType_ = 0;
        clientVersion_ = "";
        clientIdentity_ = 0;
        debugInfo_ = "";
        appType_ = 0;
    }
    /**
     * Cache for isInitialized: -1 not yet checked, 0 missing a required field, 1 complete.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Fields 1 to 4 are required, and the first missing one settles the answer; for example, a
        // message with only user name and password set stops at hasOnlineStatus and caches 0.
        if (!hasUserName()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasPassword()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasOnlineStatus()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasClientType()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // Computing the size first fills memoizedSerializedSize and, through the byte getters,
        // swaps any String field for its cached UTF-8 bytes before writing starts.
        getSerializedSize();
        // Fields go out in field-number order, each only when its presence bit is set.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getUserNameBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getPasswordBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, onlineStatus_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeInt32(4, clientType_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeBytes(5, getClientVersionBytes());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeInt32(6, clientIdentity_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            output.writeBytes(7, getDebugInfoBytes());
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            output.writeInt32(8, appType_);
        }
        output.writeRawBytes(unknownFields);
    }

    /**
     * -1 means not yet computed; the cached size stays correct only because a built message's
     * field values do not change.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // computeBytesSize counts tag, length varint and data, so a five-byte user name adds 1 + 1
        // + 5 = 7 bytes.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(1, getUserNameBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(2, getPasswordBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            // A value of 1 costs 2 bytes (tag plus a one-byte varint), while a negative int32 is
            // sign-extended to a ten-byte varint, 11 bytes in all.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(3, onlineStatus_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(4, clientType_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(5, getClientVersionBytes());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(6, clientIdentity_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(7, getDebugInfoBytes());
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(8, appType_);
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

    public static Builder newBuilder() {
        return Builder.create();
    }

    /**
     * Starts from the prototype's set fields and unknown bytes; passing the default instance gives
     * an empty builder because mergeFields returns at once.
     */
    public static Builder newBuilder(LoginRequest prototype) {
        Builder builder = newBuilder();
        builder.mergeFields(prototype);
        return builder;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Mutable counterpart with its own field values and presence bits; each build or buildPartial
     * call copies its state into a new message and leaves existing messages alone.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder implements
            MemberListOrBuilder {
        @Override
        public final boolean isInitialized() {
            // Builds a throwaway partial message on each call, so the check follows the builder's
            // current fields but allocates every time.
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            // The cast throws ClassCastException when other is a different message type.
            return mergeFields((LoginRequest) other);
        }

        @Override
        public LoginRequest getDefaultInstanceForType() {
            return LoginRequest.getDefaultInstance();
        }

        public Builder setUserName(
                String value) {
            // Null is rejected for the text fields; the int setters take any value, including 0
            // and negatives, and still mark the field present.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            userName_ = value;

            return this;
        }

        public Builder setPassword(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            password_ = value;

            return this;
        }

        public Builder setOnlineStatus(int value) {
            bitField0_ |= 0x00000004;
            onlineStatus_ = value;

            return this;
        }

        public Builder setClientType(int value) {
            bitField0_ |= 0x00000008;
            clientType_ = value;

            return this;
        }

        public Builder setClientVersion(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            clientVersion_ = value;

            return this;
        }

        public Builder setClientIdentity(int value) {
            bitField0_ |= 0x00000020;
            clientIdentity_ = value;

            return this;
        }

        public Builder setDebugInfo(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            debugInfo_ = value;

            return this;
        }

        public Builder setAppType(int value) {
            bitField0_ |= 0x00000080;
            appType_ = value;

            return this;
        }

        private static LoginRequest.Builder create() {
            return new Builder();
        }

        @Override
        public Builder clone() {
            // Goes through a partial message, so a builder can be cloned before its required
            // fields are set.
            return create().mergeFields(buildPartial());
        }

        @Override
        public LoginRequest build() {
            // For example, a builder where only setClientType(2) was called yields a message
            // without a user name, so an UninitializedMessageException is thrown instead of
            // returning it.
            LoginRequest result = buildPartial();
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public LoginRequest buildPartial() {
            LoginRequest result = new LoginRequest(this);
            // Values are copied whether set or not, but only set bits are carried over; with only
            // setClientType(2), the result has bitField0_ 0x08, clientType_ 2 and a userName_ of
            // "" that is never written.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.userName_ = userName_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.password_ = password_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.onlineStatus_ = onlineStatus_;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.clientType_ = clientType_;
            if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                to_bitField0_ |= 0x00000010;
            }
            result.clientVersion_ = clientVersion_;
            if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                to_bitField0_ |= 0x00000020;
            }
            result.clientIdentity_ = clientIdentity_;
            if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                to_bitField0_ |= 0x00000040;
            }
            result.debugInfo_ = debugInfo_;
            if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                to_bitField0_ |= 0x00000080;
            }
            result.appType_ = appType_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        /**
         * Overwrites this builder's fields with those set in other and leaves the rest; the
         * default instance is skipped by identity, while another empty message reaches the same
         * result by failing every check.
         */
        public LoginRequest.Builder mergeFields(LoginRequest other) {
            if (other == LoginRequest.getDefaultInstance()) return this;
            if (other.hasUserName()) {
                bitField0_ |= 0x00000001;
                // The raw object is copied, so a parsed ByteString stays undecoded and a String
                // stays a String.
                userName_ = other.userName_;
            }
            if (other.hasPassword()) {
                bitField0_ |= 0x00000002;
                password_ = other.password_;
            }
            if (other.hasOnlineStatus()) {
                setOnlineStatus(other.getOnlineStatus());
            }
            if (other.hasClientType()) {
                setClientType(other.getClientType());
            }
            if (other.hasClientVersion()) {
                bitField0_ |= 0x00000010;
                clientVersion_ = other.clientVersion_;
            }
            if (other.hasClientIdentity()) {
                setClientIdentity(other.getClientIdentity());
            }
            if (other.hasDebugInfo()) {
                bitField0_ |= 0x00000040;
                debugInfo_ = other.debugInfo_;
            }
            if (other.hasAppType()) {
                setAppType(other.getAppType());
            }
            // Unknown bytes accumulate, with other's appended after the builder's, so merging the
            // same message twice repeats them.
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        @Override
        public LoginRequest.Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // On a parse error the partial message from the exception is merged before the
            // exception propagates, so the builder keeps every field read up to the failure.
            LoginRequest parsedMessage = null;
            try {
                parsedMessage = parser.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                parsedMessage = (LoginRequest) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFields(parsedMessage);
                }
            }
            return this;
        }
        /**
         * The builder's own presence bits, with the same layout as the message's bitField0_.
         */
        private int bitField0_;

        /**
         * String defaults; text set through this builder stays a String until a built message
         * encodes it.
         */
        private Object userName_ = "";
        private Object password_ = "";
        private int onlineStatus_ ;
        private int clientType_ ;
        private Object clientVersion_ = "";
        private int clientIdentity_ ;
        private Object debugInfo_ = "";
        private int appType_ ;

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }
    }

    static {
        // Built once at class load; initFields is needed because the noInit constructor leaves
        // userName_ and the other object fields null.
        defaultInstance = new LoginRequest(true);
        defaultInstance.initFields();
    }
}
