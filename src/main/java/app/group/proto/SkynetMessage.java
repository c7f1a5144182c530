/*
 * Defines an immutable protocol-buffers-lite message with 34 optional fields (ints, longs, byte
 * strings and strings), together with a mutable Builder that assembles it. Incoming bytes reach
 * the message through PARSER, which runs the stream constructor: each tag is read, routed to its
 * field, and anything unrecognised is kept as raw bytes. Programmatic values go through Builder
 * setters and then build or buildPartial. Presence of every field is one bit in bitField0_ or
 * bitField1_, and those bits alone decide what the has methods report, what writeTo emits and what
 * getSerializedSize counts. toBuilder and newBuilder(prototype) copy a message back into a Builder
 * through mergeFromMessage.
 */
package app.group.proto;

/**
 * Instances are filled only by the constructors, the parse loop or Builder.buildPartial. After
 * that, field values change only when fromName_ or fromPortrait_ swap between their String and
 * ByteString forms, and when the memoized caches are filled in.
 */
public final class SkynetMessage extends
    com.google.protobuf.GeneratedMessageLite implements
    MessageMarker2 {
    @Override
    public SkynetMessage getDefaultInstanceForType() {
        // Returns the shared singleton whose fields all hold their defaults and whose presence
        // bits are all clear.
        return getDefaultInstance();
    }

// Use SkynetMessage.newBuilder() to construct.
private SkynetMessage(
        com.google.protobuf.GeneratedMessageLite.Builder builder) {
    // Used only by Builder.buildPartial, which assigns every field value and both bit sets right
    // after this returns.
    super(builder);
    // Unknown bytes accumulated in the builder become this message's own, so buildPartial carries
    // them into the result.
    this.unknownFields = builder.getUnknownFields();
}
/**
 * Leaves every field at its Java default (null for object fields); only the shared default
 * instance is made this way, and its values are filled by the static block at the end of the
 * class.
 */
private SkynetMessage(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY; }

/**
 * Static initializers run in text order, so this object exists before the closing static block
 * calls initFields on it.
 */
private static final SkynetMessage defaultInstance = new SkynetMessage(true);
public static SkynetMessage getDefaultInstance() {
    return defaultInstance;
}

/**
 * Raw bytes of every field whose tag the parse switch does not handle; writeTo appends them and
 * getSerializedSize counts them, so unrecognised data survives a parse-then-write round trip.
 */
private final com.google.protobuf.ByteString unknownFields;
/**
 * Reads fields until the input ends or an end-group tag stops it; later occurrences of a tag
 * overwrite earlier ones, because each case simply reassigns the field.
 */
private SkynetMessage(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
    throws com.google.protobuf.InvalidProtocolBufferException {
    // Fields absent from the input must read as 0, empty bytes or empty string rather than null.
    initFields();
    // Unknown fields are copied into this buffer through a coded stream; the buffer is snapshotted
    // into unknownFields in the finally block below.
    com.google.protobuf.ByteString.Output unknownFields =
        com.google.protobuf.ByteString.newOutput();
    com.google.protobuf.CodedOutputStream unknownFieldsCodedOutput =
            com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
    try {
        boolean done = false;
        while (!done) {
        // A tag is fieldNumber << 3 | wireType. For example, 8 is 1<<3|0, so field 1 is a varint,
        // and 58 is 7<<3|2, so field 7 is length-delimited. readTag returns 0 at the end of the
        // input.
        int tag = input.readTag();
            switch (tag) {
                case 0: {
                done = true;
                break;
                }
                // In a Java switch the cases match by value, so placing default first does not
                // change dispatch. parseUnknownField copies the field into the unknown-field
                // output and returns false on an end-group tag, which ends the loop.
                default: {
                    if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                               extensionRegistry, tag)) {
                    done = true;
                    }
                    break;
                }
                case 8: {
                // Setting the presence bit is what makes hasFromId true and makes writeTo emit
                // field 1 again.
                bitField0_ |= 0x00000001;
                fromId_ = input.readInt32();
                break;
                }
                case 16: {
                bitField0_ |= 0x00000002;
                toId_ = input.readInt32();
                break;
                }
                case 24: {
                bitField0_ |= 0x00000004;
                msgId_ = input.readInt32();
                break;
                }
                case 32: {
                bitField0_ |= 0x00000008;
                chanceId_ = input.readInt32();
                break;
                }
                case 40: {
                bitField0_ |= 0x00000010;
                createTime_ = input.readInt32();
                break;
                }
                case 48: {
                bitField0_ |= 0x00000020;
                msgType_ = input.readInt32();
                break;
                }
                case 58: {
                bitField0_ |= 0x00000040;
                // Field 7 keeps the payload as an uninterpreted ByteString, without any text
                // decoding.
                msgData_ = input.readBytes();
                break;
                }
                case 64: {
                bitField0_ |= 0x00000080;
                fromSource_ = input.readInt32();
                break;
                }
                case 74: {
                // Field 9 is stored as undecoded bytes, with no UTF-8 check here; decoding is put
                // off until getFromName is first called.
                com.google.protobuf.ByteString bs = input.readBytes();
                bitField0_ |= 0x00000100;
                fromName_ = bs;
                break;
                }
                case 82: {
                // Field 10 follows the same deferred decoding as field 9.
                com.google.protobuf.ByteString bs = input.readBytes();
                bitField0_ |= 0x00000200;
                fromPortrait_ = bs;
                break;
                }
                case 88: {
                bitField0_ |= 0x00000400;
                fromIdentity_ = input.readInt32();
                break;
                }
                case 96: {
                bitField0_ |= 0x00000800;
                toIdentity_ = input.readInt32();
                break;
                }
                case 104: {
                bitField0_ |= 0x00001000;
                consultId_ = input.readInt32();
                break;
                }
                case 112: {
                bitField0_ |= 0x00002000;
                consultStatus_ = input.readInt32();
                break;
                }
                case 120: {
                bitField0_ |= 0x00004000;
                service_ = input.readInt32();
                break;
                }
                // 128 is 16<<3|0; from this tag onward the tag itself is a two-byte varint.
                case 128: {
                bitField0_ |= 0x00008000;
                result_ = input.readInt32();
                break;
                }
                // 162 is 20<<3|2, a length-delimited field 20 whose presence is the highest bit
                // used in bitField0_ (0x10000).
                case 162: {
                bitField0_ |= 0x00010000;
                attachData_ = input.readBytes();
                break;
                }
                case 168: {
                // 168 is 21<<3|0; from field 21 on, presence bits live in bitField1_, starting
                // again at 0x1.
                bitField1_ |= 0x00000001;
                serviceId_ = input.readInt32();
                break;
                }
                case 178: {
                bitField1_ |= 0x00000002;
                content_ = input.readBytes();
                break;
                }
                case 184: {
                bitField1_ |= 0x00000004;
                userKey_ = input.readInt32();
                break;
                }
                case 192: {
                bitField1_ |= 0x00000008;
                longitude_ = input.readInt32();
                break;
                }
                case 200: {
                bitField1_ |= 0x00000010;
                latitude_ = input.readInt32();
                break;
                }
                case 210: {
                bitField1_ |= 0x00000020;
                // Unlike fields 9 and 10, field 26 is decoded right away, and
                // readStringRequireUtf8 throws InvalidProtocolBufferException when the bytes are
                // not valid UTF-8, aborting the whole parse.
                district_ = input.readStringRequireUtf8();
                break;
                }
                case 218: {
                bitField1_ |= 0x00000040;
                city_ = input.readStringRequireUtf8();
                break;
                }
                case 224: {
                bitField1_ |= 0x00000080;
                addressType_ = input.readInt32();
                break;
                }
                case 232: {
                bitField1_ |= 0x00000100;
                addressCode_ = input.readInt32();
                break;
                }
                case 240: {
                bitField1_ |= 0x00000200;
                chanceServiceId_ = input.readInt32();
                break;
                }
                case 248: {
                bitField1_ |= 0x00000400;
                // 248 is 31<<3|0; this field is a 64-bit varint read into a long.
                reqkey_ = input.readInt64();
                break;
                }
                case 258: {
                bitField1_ |= 0x00000800;
                skynetNo_ = input.readStringRequireUtf8();
                break;
                }
                case 264: {
                bitField1_ |= 0x00001000;
                // Field 33 is also 64-bit, kept in reskey_ as a long.
                reskey_ = input.readInt64();
                break;
                }
                case 272: {
                bitField1_ |= 0x00002000;
                toUserId_ = input.readInt32();
                break;
                }
                case 280: {
                bitField1_ |= 0x00004000;
                displayType_ = input.readInt32();
                break;
                }
                case 288: {
                bitField1_ |= 0x00008000;
                extendType_ = input.readInt32();
                break;
                }
                case 296: {
                bitField1_ |= 0x00010000;
                msgFormat_ = input.readInt32();
                break;
                }
            }
        }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaching this partially filled message lets Builder.mergeFrom recover the fields read
        // before the error.
        throw e.setUnfinishedMessage( this);
    } catch (java.io.IOException e) {
        // Other I/O failures are rewrapped so that callers see only
        // InvalidProtocolBufferException, again carrying the partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage( this);
    } finally {
        try {
            // Flushing pushes any buffered unknown bytes into the ByteString output before it is
            // snapshotted. An IOException from flush is dropped, and the inner finally still
            // stores whatever was captured.
            unknownFieldsCodedOutput.flush();
        } catch (java.io.IOException e) {
        } finally {
            // Runs on success and on every exception path, so a partial message handed out through
            // setUnfinishedMessage also has its unknown bytes.
            this.unknownFields = unknownFields.toByteString();
        }
        makeExtensionsImmutable();
    }
}

/**
 * Each call builds a fresh message through the stream constructor; the inherited parseFrom
 * overloads wrap parsePartialFrom.
 */
public static com.google.protobuf.Parser<SkynetMessage> PARSER =
        new com.google.protobuf.AbstractParser<SkynetMessage>() {
public SkynetMessage parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return new SkynetMessage(input, extensionRegistry);
        }
    };

@Override
public com.google.protobuf.Parser<SkynetMessage> getParserForType() {
    return PARSER;
}

/**
 * Presence bits for the 17 fields from serviceId_ (0x1) to msgFormat_ (0x10000), in declaration
 * order.
 */
private int bitField1_;
/**
 * Presence bits for the 17 fields from fromId_ (0x1) to attachData_ (0x10000), in declaration
 * order. For example, 0x45 means fromId, msgId and msgData are set, because 0x45 = 0x1 | 0x4 |
 * 0x40.
 */
private int bitField0_;
private int fromId_;

public boolean hasFromId() {
    // The getter below returns 0 both when the field is absent and when it was sent as 0; only
    // this bit tells the two apart.
    return ((bitField0_ & 0x00000001) == 0x00000001);
}

public int getFromId() {
    return fromId_;
}

private int toId_;

public boolean hasToId() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
}

public int getToId() {
    return toId_;
}

private int msgId_;

public boolean hasMsgId() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
}

public int getMsgId() {
    return msgId_;
}

private int chanceId_;

public boolean hasChanceId() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
}

public int getChanceId() {
    return chanceId_;
}

private int createTime_;

public boolean hasCreateTime() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
}

public int getCreateTime() {
    return createTime_;
}

private int msgType_;

public boolean hasMsgType() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
}

public int getMsgType() {
    return msgType_;
}

private com.google.protobuf.ByteString msgData_;

public boolean hasMsgData() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
}

public com.google.protobuf.ByteString getMsgData() {
    return msgData_;
}

private int fromSource_;

public boolean hasFromSource() {
    return ((bitField0_ & 0x00000080) == 0x00000080);
}

public int getFromSource() {
    return fromSource_;
}

/**
 * Holds either a String or a ByteString: a ByteString straight after parsing, and a String after a
 * setter or a getFromName call that decoded valid UTF-8.
 */
private java.lang.Object fromName_;

public boolean hasFromName() {
    return ((bitField0_ & 0x00000100) == 0x00000100);
}

/**
 * Decodes a ByteString with toStringUtf8, which turns malformed sequences into replacement
 * characters. The String is cached only when the bytes are valid UTF-8, so invalid input keeps its
 * original bytes for re-serialization and is decoded again on every call.
 */
public String getFromName() {
    final java.lang.Object ref = fromName_;
    if (ref instanceof String) {
        return (String) ref;
    } else {
    com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
        fromName_ = s;
    }
    return s;
    }
}

/**
 * Encodes a cached String to UTF-8 and caches the ByteString in its place, so alternating calls to
 * getFromName and this method keep swapping the stored form. writeTo and getSerializedSize use
 * this form.
 */
public com.google.protobuf.ByteString getFromNameBytes() {
    java.lang.Object ref = fromName_;
    if (ref instanceof java.lang.String) {
    com.google.protobuf.ByteString b
                = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        fromName_ = b;
        return b;
    } else {
        return (com.google.protobuf.ByteString) ref;
    }
}

/**
 * Same dual String/ByteString storage and caching as fromName_.
 */
private java.lang.Object fromPortrait_;

public boolean hasFromPortrait() {
    return ((bitField0_ & 0x00000200) == 0x00000200);
}

/**
 * Mirrors getFromName: the String is cached only for valid UTF-8 bytes.
 */
public String getFromPortrait() {
    final java.lang.Object ref = fromPortrait_;
    if (ref instanceof String) {
        return (String) ref;
    } else {
    com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
        fromPortrait_ = s;
    }
    return s;
    }
}

/**
 * Mirrors getFromNameBytes, which caches the encoded bytes in fromPortrait_.
 */
public com.google.protobuf.ByteString getFromPortraitBytes() {
    java.lang.Object ref = fromPortrait_;
    if (ref instanceof java.lang.String) {
    com.google.protobuf.ByteString b
                = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        fromPortrait_ = b;
        return b;
    } else {
        return (com.google.protobuf.ByteString) ref;
    }
}

private int fromIdentity_;

public boolean hasFromIdentity() {
    return ((bitField0_ & 0x00000400) == 0x00000400);
}

public int getFromIdentity() {
    return fromIdentity_;
}

private int toIdentity_;

public boolean hasToIdentity() {
    return ((bitField0_ & 0x00000800) == 0x00000800);
}

public int getToIdentity() {
    return toIdentity_;
}

private int consultId_;

public boolean hasConsultId() {
    return ((bitField0_ & 0x00001000) == 0x00001000);
}

public int getConsultId() {
    return consultId_;
}

private int consultStatus_;

public boolean hasConsultStatus() {
    return ((bitField0_ & 0x00002000) == 0x00002000);
}

public int getConsultStatus() {
    return consultStatus_;
}

private int service_;

public boolean hasService() {
    return ((bitField0_ & 0x00004000) == 0x00004000);
}

public int getService() {
    return service_;
}

private int result_;

public boolean hasResult() {
    return ((bitField0_ & 0x00008000) == 0x00008000);
}

public int getResult() {
    return result_;
}

/**
 * Field 20 is kept as raw bytes; its presence is bit 0x10000 of bitField0_, so bit positions don't
 * match field numbers.
 */
private com.google.protobuf.ByteString attachData_;

public boolean hasAttachData() {
    return ((bitField0_ & 0x00010000) == 0x00010000);
}

public com.google.protobuf.ByteString getAttachData() {
    return attachData_;
}

private int serviceId_;

public boolean hasServiceId() {
    return ((bitField1_ & 0x00000001) == 0x00000001);
}

public int getServiceId() {
    return serviceId_;
}

private com.google.protobuf.ByteString content_;

public boolean hasContent() {
    return ((bitField1_ & 0x00000002) == 0x00000002);
}

public com.google.protobuf.ByteString getContent() {
    return content_;
}

private int userKey_;

public boolean hasUserKey() {
    return ((bitField1_ & 0x00000004) == 0x00000004);
}

public int getUserKey() {
    return userKey_;
}

private int longitude_;

public boolean hasLongitude() {
    return ((bitField1_ & 0x00000008) == 0x00000008);
}

public int getLongitude() {
    return longitude_;
}

private int latitude_;

public boolean hasLatitude() {
    return ((bitField1_ & 0x00000010) == 0x00000010);
}

public int getLatitude() {
    return latitude_;
}

/**
 * Always a String here, since parsing decodes it eagerly; writeTo and getSerializedSize encode it
 * again each time they run.
 */
private String district_;

public boolean hasDistrict() {
    return ((bitField1_ & 0x00000020) == 0x00000020);
}

public String getDistrict() {
    return district_;
}

private String city_;

public boolean hasCity() {
    return ((bitField1_ & 0x00000040) == 0x00000040);
}

public String getCity() {
    return city_;
}

private int addressType_;

public boolean hasAddressType() {
    return ((bitField1_ & 0x00000080) == 0x00000080);
}

public int getAddressType() {
    return addressType_;
}

private int addressCode_;

public boolean hasAddressCode() {
    return ((bitField1_ & 0x00000100) == 0x00000100);
}

public int getAddressCode() {
    return addressCode_;
}

private int chanceServiceId_;

public boolean hasChanceServiceId() {
    return ((bitField1_ & 0x00000200) == 0x00000200);
}

public int getChanceServiceId() {
    return chanceServiceId_;
}

/**
 * A 64-bit value; a negative value takes ten varint bytes on the wire.
 */
private long reqkey_;

public boolean hasReqkey() {
    return ((bitField1_ & 0x00000400) == 0x00000400);
}

public long getReqkey() {
    return reqkey_;
}

private String skynetNo_;

public boolean hasSkynetNo() {
    return ((bitField1_ & 0x00000800) == 0x00000800);
}

public String getSkynetNo() {
    return skynetNo_;
}

private long reskey_;

public boolean hasReskey() {
    return ((bitField1_ & 0x00001000) == 0x00001000);
}

public long getReskey() {
    return reskey_;
}

private int toUserId_;

public boolean hasToUserId() {
    return ((bitField1_ & 0x00002000) == 0x00002000);
}

public int getToUserId() {
    return toUserId_;
}

private int displayType_;

public boolean hasDisplayType() {
    return ((bitField1_ & 0x00004000) == 0x00004000);
}

public int getDisplayType() {
    return displayType_;
}

private int extendType_;

public boolean hasExtendType() {
    return ((bitField1_ & 0x00008000) == 0x00008000);
}

public int getExtendType() {
    return extendType_;
}

private int msgFormat_;

public boolean hasMsgFormat() {
    return ((bitField1_ & 0x00010000) == 0x00010000);
}

public int getMsgFormat() {
    return msgFormat_;
}

/**
 * Sets the default values but does not touch the presence bits, so after this every has method
 * still reports false.
 */
private void initFields() {
    fromId_ = 0;
    toId_ = 0;
    msgId_ = 0;
    chanceId_ = 0;
    createTime_ = 0;
    msgType_ = 0;
    msgData_ = com.google.protobuf.ByteString.EMPTY;
    fromSource_ = 0;
    fromName_ = "";
    fromPortrait_ = "";
    fromIdentity_ = 0;
    toIdentity_ = 0;
    consultId_ = 0;
    consultStatus_ = 0;
    service_ = 0;
    result_ = 0;
    attachData_ = com.google.protobuf.ByteString.EMPTY;
    serviceId_ = 0;
    content_ = com.google.protobuf.ByteString.EMPTY;
    userKey_ = 0;
    longitude_ = 0;
    latitude_ = 0;
    district_ = "";
    city_ = "";
    addressType_ = 0;
    addressCode_ = 0;
    chanceServiceId_ = 0;
    reqkey_ = 0L;
    skynetNo_ = "";
    reskey_ = 0L;
    toUserId_ = 0;
    displayType_ = 0;
    extendType_ = 0;
    msgFormat_ = 0;
}


/**
 * Cache of the initialization check: -1 means not yet computed, 1 means true and 0 means false.
 */
private byte memoizedIsInitialized = -1;
@Override
public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field is checked here, so the first call records 1 and every later call returns true from
    // the cache.
    memoizedIsInitialized = 1;
    return true;
}

@Override
public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
    // The size is computed for its side effect of filling memoizedSerializedSize; the return value
    // is unused here.
    getSerializedSize();
    // Set fields are written in ascending field-number order, 1 to 16 and then 20 to 37, each
    // guarded by the same bit that hasX tests.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, fromId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, toId_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, msgId_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, chanceId_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, createTime_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, msgType_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, msgData_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, fromSource_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
        // Going through getFromNameBytes leaves the encoded ByteString cached in fromName_ once
        // writing is done.
        output.writeBytes(9, getFromNameBytes());
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getFromPortraitBytes());
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeInt32(11, fromIdentity_);
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeInt32(12, toIdentity_);
    }
    if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeInt32(13, consultId_);
    }
    if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeInt32(14, consultStatus_);
    }
    if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeInt32(15, service_);
    }
    if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeInt32(16, result_);
    }
    if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeBytes(20, attachData_);
    }
    if (((bitField1_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(21, serviceId_);
    }
    if (((bitField1_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(22, content_);
    }
    if (((bitField1_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(23, userKey_);
    }
    if (((bitField1_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(24, longitude_);
    }
    if (((bitField1_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(25, latitude_);
    }
    if (((bitField1_ & 0x00000020) == 0x00000020)) {
        // writeString encodes the String as UTF-8 with a length prefix, which is the same wire
        // shape as writeBytes.
        output.writeString(26, district_);
    }
    if (((bitField1_ & 0x00000040) == 0x00000040)) {
        output.writeString(27, city_);
    }
    if (((bitField1_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(28, addressType_);
    }
    if (((bitField1_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(29, addressCode_);
    }
    if (((bitField1_ & 0x00000200) == 0x00000200)) {
        output.writeInt32(30, chanceServiceId_);
    }
    if (((bitField1_ & 0x00000400) == 0x00000400)) {
        output.writeInt64(31, reqkey_);
    }
    if (((bitField1_ & 0x00000800) == 0x00000800)) {
        output.writeString(32, skynetNo_);
    }
    if (((bitField1_ & 0x00001000) == 0x00001000)) {
        output.writeInt64(33, reskey_);
    }
    if (((bitField1_ & 0x00002000) == 0x00002000)) {
        output.writeInt32(34, toUserId_);
    }
    if (((bitField1_ & 0x00004000) == 0x00004000)) {
        output.writeInt32(35, displayType_);
    }
    if (((bitField1_ & 0x00008000) == 0x00008000)) {
        output.writeInt32(36, extendType_);
    }
    if (((bitField1_ & 0x00010000) == 0x00010000)) {
        output.writeInt32(37, msgFormat_);
    }
    // Unknown bytes go last, so unrecognised fields end up after all known ones whatever their
    // position in the original input.
    output.writeRawBytes(unknownFields);
}

/**
 * -1 means the size has not been computed; the cache is never reset, and it relies on field values
 * not changing after construction.
 */
private int memoizedSerializedSize = -1;
@Override
public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Each set field adds its tag size plus its value size. For example, with only fromId = 1 the
    // total is 1 + 1 = 2, and with fromId = -1 it is 1 + 10 = 11, because negative int32 values
    // use a ten-byte varint.
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(1, fromId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(2, toId_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(3, msgId_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(4, chanceId_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(5, createTime_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(6, msgType_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
            .computeBytesSize(7, msgData_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(8, fromSource_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
        // A length-delimited field costs its tag, a length varint and the bytes; fromName "abc"
        // gives 1 + 1 + 3 = 5.
        size += com.google.protobuf.CodedOutputStream
            .computeBytesSize(9, getFromNameBytes());
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
            .computeBytesSize(10, getFromPortraitBytes());
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(11, fromIdentity_);
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(12, toIdentity_);
    }
    if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(13, consultId_);
    }
    if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(14, consultStatus_);
    }
    if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(15, service_);
    }
    if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(16, result_);
    }
    if (((bitField0_ & 0x00010000) == 0x00010000)) {
        // Tag 162 needs two varint bytes, so a 4-byte attachData costs 2 + 1 + 4 = 7.
        size += com.google.protobuf.CodedOutputStream
            .computeBytesSize(20, attachData_);
    }
    if (((bitField1_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(21, serviceId_);
    }
    if (((bitField1_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
            .computeBytesSize(22, content_);
    }
    if (((bitField1_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(23, userKey_);
    }
    if (((bitField1_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(24, longitude_);
    }
    if (((bitField1_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(25, latitude_);
    }
    if (((bitField1_ & 0x00000020) == 0x00000020)) {
        // computeStringSize measures the UTF-8 encoding, so non-ASCII characters count for more
        // than one byte each.
        size += com.google.protobuf.CodedOutputStream
            .computeStringSize(26, district_);
    }
    if (((bitField1_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
            .computeStringSize(27, city_);
    }
    if (((bitField1_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(28, addressType_);
    }
    if (((bitField1_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(29, addressCode_);
    }
    if (((bitField1_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(30, chanceServiceId_);
    }
    if (((bitField1_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(31, reqkey_);
    }
    if (((bitField1_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
            .computeStringSize(32, skynetNo_);
    }
    if (((bitField1_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(33, reskey_);
    }
    if (((bitField1_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(34, toUserId_);
    }
    if (((bitField1_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(35, displayType_);
    }
    if (((bitField1_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(36, extendType_);
    }
    if (((bitField1_ & 0x00010000) == 0x00010000)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(37, msgFormat_);
    }
    // Must match the writeRawBytes call at the end of writeTo, or the size reported for the
    // message would differ from the bytes written.
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
}

private static final long serialVersionUID = 0L;
/**
 * Java serialization is handed to the superclass's replacement object rather than to this class's
 * fields.
 */
@Override
protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
    return super.writeReplace();
}

/**
 * Delegates to PARSER without an extension registry.
 */
public static SkynetMessage parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
    return PARSER.parseFrom(input);
}

public static Builder newBuilder() {
    return Builder.create();
}

@Override
public Builder newBuilderForType() {
    return newBuilder();
}

/**
 * Only fields whose presence bits are set in the prototype, plus its unknown bytes, are copied
 * into the new builder.
 */
public static Builder newBuilder(SkynetMessage prototype) {
    Builder builder = newBuilder();
    builder.mergeFromMessage(prototype);
    return builder;
}

@Override
public Builder toBuilder() {
    // The returned builder is independent: changing it does not affect this message.
    return newBuilder(this);
}

/**
 * Mutable companion holding its own copies of every field and both bit sets; setters mark
 * presence, and buildPartial snapshots the state into a new message.
 */
public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder
        implements MessageMarker2 {
    @Override
    public final boolean isInitialized() {
        // Builds a throwaway message each time so the message's own check decides the answer.
        return buildPartial().isInitialized();
    }

    @Override
    public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
        // Casts without checking, so passing any other message type throws ClassCastException.
        return mergeFromMessage((SkynetMessage) other);
    }

    @Override
    public SkynetMessage getDefaultInstanceForType() {
        return SkynetMessage.getDefaultInstance();
    }

// Construct using SkynetMessage.newBuilder()
private Builder() {
    // The hook called here has an empty body, so construction just leaves the field initializers'
    // defaults.
    maybeForceBuilderInitialization();
}

private void maybeForceBuilderInitialization() {
}
private static Builder create() {
    return new Builder();
}

public Builder clone() {
    // Snapshots the current state through buildPartial and merges it into a fresh builder, so
    // later changes to either builder stay apart.
    return create().mergeFromMessage(buildPartial());
}

public SkynetMessage build() {
    SkynetMessage result = buildPartial();
    // Because isInitialized returns true or its cached 1 in the code shown, this check passes and
    // the result is returned.
    if (!result.isInitialized()) {
    throw newUninitializedMessageException(result);
    }
    return result;
}

@Override
public SkynetMessage buildPartial() {
    // The constructor copies only the unknown bytes; everything below transfers field values and
    // presence.
    SkynetMessage result = new SkynetMessage(this);
    // bitField0_ is rebuilt bit by bit into to_bitField0_. For example, builder bits 0x41 give the
    // result fromId and msgData as present and all others as absent.
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
    }
    // Values are copied whether or not their bit is set; an unset field carries the builder's
    // default, and writeTo skips it.
    result.fromId_ = fromId_;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
    }
    result.toId_ = toId_;
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
    }
    result.msgId_ = msgId_;
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
    }
    result.chanceId_ = chanceId_;
    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000010;
    }
    result.createTime_ = createTime_;
    if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
        to_bitField0_ |= 0x00000020;
    }
    result.msgType_ = msgType_;
    if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
        to_bitField0_ |= 0x00000040;
    }
    result.msgData_ = msgData_;
    if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
        to_bitField0_ |= 0x00000080;
    }
    result.fromSource_ = fromSource_;
    if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
        to_bitField0_ |= 0x00000100;
    }
    result.fromName_ = fromName_;
    if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
        to_bitField0_ |= 0x00000200;
    }
    result.fromPortrait_ = fromPortrait_;
    if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
        to_bitField0_ |= 0x00000400;
    }
    result.fromIdentity_ = fromIdentity_;
    if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
        to_bitField0_ |= 0x00000800;
    }
    result.toIdentity_ = toIdentity_;
    if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
        to_bitField0_ |= 0x00001000;
    }
    result.consultId_ = consultId_;
    if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
        to_bitField0_ |= 0x00002000;
    }
    result.consultStatus_ = consultStatus_;
    if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
        to_bitField0_ |= 0x00004000;
    }
    result.service_ = service_;
    if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
        to_bitField0_ |= 0x00008000;
    }
    result.result_ = result_;
    if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
        to_bitField0_ |= 0x00010000;
    }
    result.attachData_ = attachData_;
        // bitField1_ is copied whole in one assignment; this gives the same result as the
        // bit-by-bit copy, because the message uses the same layout.
        result.bitField1_ = bitField1_;
        result.serviceId_ = serviceId_;
        result.content_ = content_;
        result.userKey_ = userKey_;
        result.longitude_ = longitude_;
        result.latitude_ = latitude_;
        result.district_ = district_;
        result.city_ = city_;
        result.addressType_ = addressType_;
        result.addressCode_ = addressCode_;
        result.chanceServiceId_ = chanceServiceId_;
        result.reqkey_ = reqkey_;
        result.skynetNo_ = skynetNo_;
        result.reskey_ = reskey_;
        result.toUserId_ = toUserId_;
        result.displayType_ = displayType_;
        result.extendType_ = extendType_;
        result.msgFormat_ = msgFormat_;
    // The rebuilt bits are assigned once all field values are in place; the builder stays usable,
    // and later setter calls change only its own fields.
    result.bitField0_ = to_bitField0_;
    return result;
}

/**
 * Each field set in other overwrites the builder's value and sets its bit; fields unset in other
 * leave the builder untouched. The identity check skips the work only for the shared default
 * instance itself.
 */
public Builder mergeFromMessage(SkynetMessage other) {
    if (other == SkynetMessage.getDefaultInstance()) return this;
    if (other.hasFromId()) {
    setFromId(other.getFromId());
    }
    if (other.hasToId()) {
    setToId(other.getToId());
    }
    if (other.hasMsgId()) {
    setMsgId(other.getMsgId());
    }
    if (other.hasChanceId()) {
    setChanceId(other.getChanceId());
    }
    if (other.hasCreateTime()) {
    setCreateTime(other.getCreateTime());
    }
    if (other.hasMsgType()) {
    setMsgType(other.getMsgType());
    }
    if (other.hasMsgData()) {
    setMsgData(other.getMsgData());
    }
    if (other.hasFromSource()) {
    setFromSource(other.getFromSource());
    }
    if (other.hasFromName()) {
        // The raw stored object, String or ByteString, is copied without going through
        // getFromName, so no decoding happens and invalid UTF-8 bytes are carried over unchanged.
        bitField0_ |= 0x00000100;
        fromName_ = other.fromName_;

    }
    if (other.hasFromPortrait()) {
        // Copied raw in the same way as fromName_, keeping either stored form as it is.
        bitField0_ |= 0x00000200;
        fromPortrait_ = other.fromPortrait_;

    }
    if (other.hasFromIdentity()) {
    setFromIdentity(other.getFromIdentity());
    }
    if (other.hasToIdentity()) {
    setToIdentity(other.getToIdentity());
    }
    if (other.hasConsultId()) {
    setConsultId(other.getConsultId());
    }
    if (other.hasConsultStatus()) {
    setConsultStatus(other.getConsultStatus());
    }
    if (other.hasService()) {
    setService(other.getService());
    }
    if (other.hasResult()) {
    setResult(other.getResult());
    }
    if (other.hasAttachData()) {
    setAttachData(other.getAttachData());
    }
    if (other.hasServiceId()) {
    setServiceId(other.getServiceId());
    }
    if (other.hasContent()) {
    setContent(other.getContent());
    }
    if (other.hasUserKey()) {
    setUserKey(other.getUserKey());
    }
    if (other.hasLongitude()) {
    setLongitude(other.getLongitude());
    }
    if (other.hasLatitude()) {
    setLatitude(other.getLatitude());
    }
    if (other.hasDistrict()) {
    setDistrict(other.getDistrict());
    }
    if (other.hasCity()) {
    setCity(other.getCity());
    }
    if (other.hasAddressType()) {
    setAddressType(other.getAddressType());
    }
    if (other.hasAddressCode()) {
    setAddressCode(other.getAddressCode());
    }
    if (other.hasChanceServiceId()) {
    setChanceServiceId(other.getChanceServiceId());
    }
    if (other.hasReqkey()) {
    setReqkey(other.getReqkey());
    }
    if (other.hasSkynetNo()) {
    // getSkynetNo returns a String, and the setter below rejects null; a parsed or built message
    // holds "" or a real value.
    setSkynetNo(other.getSkynetNo());
    }
    if (other.hasReskey()) {
    setReskey(other.getReskey());
    }
    if (other.hasToUserId()) {
    setToUserId(other.getToUserId());
    }
    if (other.hasDisplayType()) {
    setDisplayType(other.getDisplayType());
    }
    if (other.hasExtendType()) {
    setExtendType(other.getExtendType());
    }
    if (other.hasMsgFormat()) {
    setMsgFormat(other.getMsgFormat());
    }
    // The builder's existing unknown bytes come first, followed by other's, so repeated merges
    // keep every unrecognised field in merge order.
    setUnknownFields(getUnknownFields().concat(other.unknownFields));
    return this;
}

/**
 * Parses a whole message from the stream and merges it into this builder, field by field.
 */
public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
    SkynetMessage parsedMessage = null;
    try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partial message recovered from the exception is merged in the finally block before
        // the exception propagates, so fields read before the error still land in the builder.
        parsedMessage = (SkynetMessage) e.getUnfinishedMessage();
        throw e;
    } finally {
    if (parsedMessage != null) {
        mergeFromMessage(parsedMessage);
    }
    }
    return this;
}
/**
 * Same bit layout as the message's own bit sets, which is what lets buildPartial copy bitField1_
 * in one assignment.
 */
private int bitField1_;
private int bitField0_;

private int fromId_ ;

public Builder setFromId(int value) {
    // The bit is set before the value is stored, and returning this lets setter calls be chained.
    bitField0_ |= 0x00000001;
    fromId_ = value;
    return this;
}

private int toId_ ;

public Builder setToId(int value) {
    bitField0_ |= 0x00000002;
    toId_ = value;
    return this;
}

private int msgId_ ;

public Builder setMsgId(int value) {
    bitField0_ |= 0x00000004;
    msgId_ = value;
    return this;
}

private int chanceId_ ;

public Builder setChanceId(int value) {
    bitField0_ |= 0x00000008;
    chanceId_ = value;
    return this;
}

private int createTime_ ;

public Builder setCreateTime(int value) {
    bitField0_ |= 0x00000010;
    createTime_ = value;
    return this;
}

private int msgType_ ;

public Builder setMsgType(int value) {
    bitField0_ |= 0x00000020;
    msgType_ = value;
    return this;
}

private com.google.protobuf.ByteString msgData_ = com.google.protobuf.ByteString.EMPTY;

public Builder setMsgData(com.google.protobuf.ByteString value) {
    // Null is rejected before any state changes, so a failed call leaves both the bit and the
    // value unchanged.
    if (value == null) {
    throw new NullPointerException();
    }
    bitField0_ |= 0x00000040;
    msgData_ = value;
    return this;
}

private int fromSource_ ;

public Builder setFromSource(int value) {
    bitField0_ |= 0x00000080;
    fromSource_ = value;
    return this;
}

/**
 * Setters store a String here, but mergeFromMessage may store the message's ByteString;
 * buildPartial hands over whichever it is.
 */
private java.lang.Object fromName_ = "";

public Builder setFromName(
        String value) {
    // Rejecting null keeps getFromName and getFromNameBytes from hitting a null reference later.
    if (value == null) {
    throw new NullPointerException();
    }
    bitField0_ |= 0x00000100;
    fromName_ = value;
    return this;
}

private java.lang.Object fromPortrait_ = "";

public Builder setFromPortrait(
        String value) {
    if (value == null) {
    throw new NullPointerException();
    }
    bitField0_ |= 0x00000200;
    fromPortrait_ = value;
    return this;
}

private int fromIdentity_ ;

public Builder setFromIdentity(int value) {
    bitField0_ |= 0x00000400;
    fromIdentity_ = value;
    return this;
}

private int toIdentity_ ;

public Builder setToIdentity(int value) {
    bitField0_ |= 0x00000800;
    toIdentity_ = value;
    return this;
}

private int consultId_ ;

public Builder setConsultId(int value) {
    bitField0_ |= 0x00001000;
    consultId_ = value;
    return this;
}

private int consultStatus_ ;

public Builder setConsultStatus(int value) {
    bitField0_ |= 0x00002000;
    consultStatus_ = value;
    return this;
}

private int service_ ;

public Builder setService(int value) {
    bitField0_ |= 0x00004000;
    service_ = value;
    return this;
}

private int result_ ;

public Builder setResult(int value) {
    bitField0_ |= 0x00008000;
    result_ = value;
    return this;
}

private com.google.protobuf.ByteString attachData_ = com.google.protobuf.ByteString.EMPTY;

public Builder setAttachData(com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
    }
    bitField0_ |= 0x00010000;
    attachData_ = value;
    return this;
}

private int serviceId_ = 0;

public Builder setServiceId(int value) {
    // First field tracked in the builder's bitField1_, at bit 0x1.
    bitField1_ |= 0x00000001;
    serviceId_ = value;
    return this;
}

private com.google.protobuf.ByteString content_ = com.google.protobuf.ByteString.EMPTY;

public Builder setContent(com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
    }
    bitField1_ |= 0x00000002;
    content_ = value;
    return this;
}

private int userKey_ = 0;

public Builder setUserKey(int value) {
    bitField1_ |= 0x00000004;
    userKey_ = value;
    return this;
}

private int longitude_ = 0;

public Builder setLongitude(int value) {
    bitField1_ |= 0x00000008;
    longitude_ = value;
    return this;
}

private int latitude_ = 0;

public Builder setLatitude(int value) {
    bitField1_ |= 0x00000010;
    latitude_ = value;
    return this;
}

private String district_ = "";

public Builder setDistrict(String value) {
    // Rejecting null matters because writeTo and getSerializedSize encode this String directly.
    if (value == null) {
    throw new NullPointerException();
    }
    bitField1_ |= 0x00000020;
    district_ = value;
    return this;
}

private String city_ = "";

public Builder setCity(String value) {
    if (value == null) {
    throw new NullPointerException();
    }
    bitField1_ |= 0x00000040;
    city_ = value;
    return this;
}

private int addressType_ = 0;

public Builder setAddressType(int value) {
    bitField1_ |= 0x00000080;
    addressType_ = value;
    return this;
}

private int addressCode_ = 0;

public Builder setAddressCode(int value) {
    bitField1_ |= 0x00000100;
    addressCode_ = value;
    return this;
}

private int chanceServiceId_ = 0;

public Builder setChanceServiceId(int value) {
    bitField1_ |= 0x00000200;
    chanceServiceId_ = value;
    return this;
}

private long reqkey_ = 0L;

public Builder setReqkey(long value) {
    // Stored as a full 64-bit long and written with writeInt64 on output.
    bitField1_ |= 0x00000400;
    reqkey_ = value;
    return this;
}

private String skynetNo_ = "";

public Builder setSkynetNo(String value) {
    if (value == null) {
    throw new NullPointerException();
    }
    bitField1_ |= 0x00000800;
    skynetNo_ = value;
    return this;
}

private long reskey_ = 0L;

public Builder setReskey(long value) {
    bitField1_ |= 0x00001000;
    reskey_ = value;
    return this;
}

private int toUserId_ = 0;

public Builder setToUserId(int value) {
    bitField1_ |= 0x00002000;
    toUserId_ = value;
    return this;
}

private int displayType_ = 0;

public Builder setDisplayType(int value) {
    bitField1_ |= 0x00004000;
    displayType_ = value;
    return this;
}

private int extendType_ = 0;

public Builder setExtendType(int value) {
    bitField1_ |= 0x00008000;
    extendType_ = value;
    return this;
}

private int msgFormat_ = 0;

public Builder setMsgFormat(int value) {
    // Highest bit used in bitField1_, matching hasMsgFormat's mask.
    bitField1_ |= 0x00010000;
    msgFormat_ = value;
    return this;
}

}

static {
    // Gives the default instance its field defaults (0, empty bytes and empty strings); until this
    // runs, its object fields are null.
    defaultInstance.initFields();
}

}
