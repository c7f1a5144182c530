/*
 * Holds an immutable protobuf-lite message of eight fields (seven int32 values and a byte-string
 * token), with one presence bit per field in bitField0_. Bytes come in through the static parser,
 * whose constructor loops over wire tags, fills fields and keeps unrecognised fields as raw bytes.
 * The nested Builder collects values through setters or mergeFrom, and buildPartial copies them
 * and their presence bits into a new instance. isInitialized, and so build, demands the first five
 * fields. writeTo and getSerializedSize emit only fields whose bits are set, in field-number
 * order, followed by the kept unknown bytes.
 */
package app.group.proto;

import java.io.IOException;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class PushInfo extends
        com.google.protobuf.GeneratedMessageLite implements
        ExtraInfoOrBuilder {
    @Override
    public PushInfo getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    /**
     * Used only by buildPartial: the superclass takes the builder, this constructor keeps the
     * builder's unknown bytes, and buildPartial assigns every field and the presence bits after
     * construction returns.
     */
    private PushInfo(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Builds the shared default instance without touching fields, so token_ stays null until the
     * static block calls initFields; the boolean argument only selects this overload.
     */
    private PushInfo(boolean noInit) {
        this.unknownFields = ByteString.EMPTY;
    }
    /**
     * Assigned once in the static block at the end of the class; all its presence bits are zero,
     * so isInitialized reports false for it and Builder.mergeFrom treats it, by identity, as
     * nothing to merge.
     */
    private static final PushInfo defaultInstance;

    public static PushInfo getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Raw wire bytes of fields this class does not recognise; getSerializedSize counts them and
     * writeTo appends them unchanged after the known fields.
     */
    private final ByteString unknownFields;

    /**
     * Parsing constructor behind the parser: it reads tags until end of input or an end signal
     * from the library, so fields may arrive in any order, and a repeated tag overwrites the
     * earlier value, leaving the last one.
     */
    private PushInfo(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Sets defaults first so fields absent from the input read as 0 or the empty string rather
        // than Java defaults such as a null token_.
        initFields();
        // Unrecognised fields are re-encoded into this in-memory stream by parseUnknownField and
        // turned into unknownFields in the finally block.
        ByteString.Output unknownFields = ByteString.newOutput();
        CodedOutputStream output =
                CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                // readTag yields 0 at end of input; a tag is fieldNumber << 3 | wireType, so 8 is
                // field 1 as a varint and 26 is field 3 length-delimited (3 << 3 = 24, plus 2).
                int tag = input.readTag();

                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Java matches cases by value, so listing default first changes nothing; a tag
                    // not listed, such as one for field 9, is copied to the unknown-field stream,
                    // and a false return from the library ends the loop.
                    default: {
                        if (!parseUnknownField(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        // Presence bits follow field numbers in this class: field n uses bit 1 <<
                        // (n - 1), e.g. field 5, pushType, uses 0x10.
                        bitField0_ |= 0x00000001;
                        userId_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        userType_ = input.readInt32();
                        break;
                    }
                    case 26: {
                        ByteString bs = input.readBytes();
                        // The bit is set only after readBytes returns, so a failure inside the
                        // read leaves token absent in the unfinished message; the raw ByteString
                        // is stored with no UTF-8 check.
                        bitField0_ |= 0x00000004;
                        token_ = bs;
                        break;
                    }
                    case 32: {
                        bitField0_ |= 0x00000008;
                        pushCount_ = input.readInt32();
                        break;
                    }
                    case 40: {
                        bitField0_ |= 0x00000010;
                        pushType_ = input.readInt32();
                        break;
                    }
                    case 48: {
                        bitField0_ |= 0x00000020;
                        allowDisturb_ = input.readInt32();
                        break;
                    }
                    case 56: {
                        bitField0_ |= 0x00000040;
                        appType_ = input.readInt32();
                        break;
                    }
                    case 64: {
                        bitField0_ |= 0x00000080;
                        platformType_ = input.readInt32();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled instance lets Builder.mergeFrom recover and merge the
            // fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped so callers see one exception type, again carrying the
            // partial message.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            try {
                // A failure to flush is ignored and whatever bytes were captured are still stored
                // below.
                output.flush();
            } catch (IOException e) {
            } finally {
                // Assigned in a finally block so the final field is set on every path, including
                // when an exception is carrying this unfinished message out.
                this.unknownFields = unknownFields.toByteString();
                makeExtensionsImmutable();
            }
        }
    }

    /**
     * Read by both getParserForType and Builder.mergeFrom; parsePartialFrom does not check
     * required fields, so its result may lack fields that build would demand.
     */
    public static com.google.protobuf.Parser<PushInfo> parser =
            new com.google.protobuf.AbstractParser<PushInfo>() {
                @Override
                public PushInfo parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new PushInfo(input, extensionRegistry);
                }
            };

    @Override
    public com.google.protobuf.Parser<PushInfo> getParserForType() {
        return parser;
    }

    /**
     * One presence bit per field, set by parsing or copied by buildPartial; the has methods,
     * writeTo and getSerializedSize consult it, while getters return the stored value even when
     * the bit is clear.
     */
    private int bitField0_;
    private int userId_;

    public boolean hasUserId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public int getUserId() {
        return userId_;
    }

    private int userType_;

    public boolean hasUserType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public int getUserType() {
        return userType_;
    }

    /**
     * Typed Object so it can hold either the String default "" or a ByteString from parsing or
     * merging; getTokenBytes converts a String lazily.
     */
    private Object token_;

    public boolean hasToken() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public com.google.protobuf.ByteString
    getTokenBytes() {
        // A String is encoded once as UTF-8 and the resulting ByteString replaces it in token_, so
        // later calls and serialisation reuse the same bytes; e.g. "ab" becomes two bytes.
        Object ref = token_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            token_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    private int pushCount_;

    public boolean hasPushCount() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public int getPushCount() {
        return pushCount_;
    }

    private int pushType_;

    public boolean hasPushType() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public int getPushType() {
        return pushType_;
    }

    private int allowDisturb_;

    public boolean hasAllowDisturb() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    public int getAllowDisturb() {
        return allowDisturb_;
    }

    private int appType_;

    public boolean hasAppType() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }

    public int getAppType() {
        return appType_;
    }

    private int platformType_;

    public boolean hasPlatformType() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
    }

    public int getPlatformType() {
        return platformType_;
    }

    /**
     * These defaults equal the builder's field initialisers, so an unset field carries the same
     * value whichever path built the message.
     */
    private void initFields() {
        userId_ = 0;
        userType_ = 0;
        token_ = "";
        pushCount_ = 0;
        pushType_ = 0;
        allowDisturb_ = 0;
        appType_ = 0;
        platformType_ = 0;
    }

    /**
     * Tri-state cache: -1 not yet computed, 0 a required field is absent, 1 complete; it is
     * computed once because fields are not reassigned after the parser or buildPartial returns.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Fields 1 to 5 are required and allowDisturb, appType and platformType may be absent;
        // e.g. a message with every field but pushCount fails at the fourth check and caches 0.
        if (!hasUserId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasUserType()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasToken()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasPushCount()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasPushType()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // Computes and memoises the size before any bytes are written; the returned value is not
        // used here.
        getSerializedSize();
        // Each field is written only when its presence bit is set, so a field explicitly set to 0
        // is still emitted while an unset one is left out.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, userId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, userType_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getTokenBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeInt32(4, pushCount_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeInt32(5, pushType_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeInt32(6, allowDisturb_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            output.writeInt32(7, appType_);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            output.writeInt32(8, platformType_);
        }
        // Unknown bytes go last, after field 8, and already carry their own tags.
        output.writeRawBytes(unknownFields);
    }

    /**
     * -1 means not yet computed, since a real size is never negative.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // computeInt32Size counts the tag plus a varint: userId 5 costs 1 + 1 = 2 bytes, 300
            // costs 1 + 2 = 3, and any negative value costs 1 + 10 = 11 because int32 is
            // sign-extended to 64 bits.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(1, userId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(2, userType_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            // Length-delimited: tag byte, varint length, then the bytes, so a 20-byte token costs
            // 1 + 1 + 20 = 22; getTokenBytes may convert and cache a String here.
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(3, getTokenBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(4, pushCount_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(5, pushType_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(6, allowDisturb_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(7, appType_);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(8, platformType_);
        }
        size += unknownFields.size();
        // Later writeTo calls reuse this cached value; fields do not change after construction, so
        // it stays correct.
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    /**
     * Java serialisation goes through the replacement object the superclass returns rather than
     * this class's fields directly.
     */
    @Override
    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from a fresh builder and copies only the prototype's present fields and its unknown
     * bytes.
     */
    public static Builder newBuilder(PushInfo prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Mutable collector for PushInfo values: each setter records a presence bit in bitField0 next
     * to its value, and buildPartial copies both into a new message. No token setter exists, so
     * token enters only through mergeFrom.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder
            implements ExtraInfoOrBuilder {
        @Override
        public final boolean isInitialized() {
            // Builds a throwaway message on every call in order to reuse the message's
            // required-field check.
            return buildPartial().isInitialized();
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
            // Casts, so passing any other message type throws ClassCastException.
            return mergeFrom((PushInfo) other);
        }

        @Override
        public PushInfo getDefaultInstanceForType() {
            return PushInfo.getDefaultInstance();
        }


        /**
         * Builder-side presence bits with the same layout as the message's bitField0_; setters and
         * mergeFrom set them and nothing here clears them.
         */
        private int bitField0;

        private Builder() {
            initFields();
        }

        private static Builder create() {
            return new Builder();
        }

        @Override
        public Builder clone() {
            // Copies by building a partial message and merging it into a new builder, so presence
            // bits and unknown bytes carry over.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public PushInfo build() {
            // Throws the library's uninitialised-message exception when any of fields 1 to 5 was
            // never set; buildPartial skips this check.
            PushInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public PushInfo buildPartial() {
            PushInfo result = new PushInfo(this);
            // Bits are copied one for one while values are copied regardless, so an unset field
            // passes its builder default (0 or "") which equals the message default.
            int from_bitField0_ = bitField0;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.userId_ = userId;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.userType_ = userType;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.token_ = token;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.pushCount_ = pushCount;
            if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                to_bitField0_ |= 0x00000010;
            }
            result.pushType_ = pushType;
            if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                to_bitField0_ |= 0x00000020;
            }
            result.allowDisturb_ = allowDisturb;
            if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                to_bitField0_ |= 0x00000040;
            }
            result.appType_ = appType;
            if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                to_bitField0_ |= 0x00000080;
            }
            result.platformType_ = platformType;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        // Library entry point; delegates to mergeFrom.
        public com.google.protobuf.AbstractMessageLite.Builder a_6(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Because the delegate merges in its finally block, fields read before a parse error
            // are merged even though the exception still propagates.
            mergeFrom(input, extensionRegistry);
            return this;
        }

        // Library entry point; delegates to mergeFrom.
        public com.google.protobuf.MessageLite.Builder a(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        public Builder mergeFrom(PushInfo other) {
            // The default instance has no fields present, so merging it would add nothing but its
            // empty unknown bytes.
            if (other == PushInfo.getDefaultInstance()) return this;
            if (other.hasUserId()) {
                setUserId(other.getUserId());
            }
            if (other.hasUserType()) {
                setUserType(other.getUserType());
            }
            if (other.hasToken()) {
                // With no token setter, the raw String or ByteString object is shared as it is and
                // the bit is set by hand.
                bitField0 |= 0x00000004;
                token = other.token_;
            }
            if (other.hasPushCount()) {
                setPushCount(other.getPushCount());
            }
            if (other.hasPushType()) {
                setPushType(other.getPushType());
            }
            if (other.hasAllowDisturb()) {
                setAllowDisturb(other.getAllowDisturb());
            }
            if (other.hasAppType()) {
                setAppType(other.getAppType());
            }
            if (other.hasPlatformType()) {
                setPlatformType(other.getPlatformType());
            }
            // Unknown bytes are appended rather than replaced, so merging the same message twice
            // holds them twice.
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PushInfo parsedMessage = null;
            try {
                // The parsed result is not checked for required fields; call build afterwards to
                // enforce them.
                parsedMessage = parser.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (PushInfo) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    // Runs on success and on failure, merging the partial message when one was
                    // attached to the exception.
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private int userId;

        /**
         * Each setter marks presence even for 0, which makes the field appear in writeTo output;
         * any int is accepted.
         */
        public Builder setUserId(int value) {
            bitField0 |= 0x00000001;
            userId = value;

            return this;
        }

        private int userType;

        public Builder setUserType(int value) {
            bitField0 |= 0x00000002;
            userType = value;

            return this;
        }

        /**
         * Same "" default as initFields, so a token never merged builds to the empty string.
         */
        private Object token = "";

        private int pushCount;

        public Builder setPushCount(int value) {
            bitField0 |= 0x00000008;
            pushCount = value;

            return this;
        }

        private int pushType;

        public Builder setPushType(int value) {
            bitField0 |= 0x00000010;
            pushType = value;

            return this;
        }

        private int allowDisturb;

        public Builder setAllowDisturb(int value) {
            bitField0 |= 0x00000020;
            allowDisturb = value;

            return this;
        }

        private int appType;

        public Builder setAppType(int value) {
            bitField0 |= 0x00000040;
            appType = value;

            return this;
        }

        private int platformType;

        public Builder setPlatformType(int value) {
            bitField0 |= 0x00000080;
            platformType = value;

            return this;
        }

        /**
         * Nothing to do: every builder field already gets its default from its initialiser.
         */
        private void initFields() {
        }
    }

    static {
        // The noInit constructor leaves fields at Java defaults, so initFields must follow to give
        // token_ its "" value before any caller reads the instance.
        defaultInstance = new PushInfo(true);
        defaultInstance.initFields();
    }

}
