/*
 * Ack of a sales consult message (service 12): sent back by the server for command 2817 and by the
 * client as 2818, with the message ids, the result and the request/response keys.
 */
package app.im.sdk.core.proto;

import app.group.proto.MessageMarker2;

/**
 * Twenty-four optional fields, numbered 1 to 16 and 20 to 27. The presence of the first seventeen
 * is kept as bits 0x1 to 0x10000 of bitField0_, and of the last seven as bits 0x1 to 0x40 of
 * bitField1_. Values are set only while parsing or by Builder.buildPartial.
 */
public final class ConsultMessageAck extends
    com.google.protobuf.GeneratedMessageLite implements
    MessageMarker2 {
    @Override
    public ConsultMessageAck getDefaultInstanceForType() {
        return getDefaultInstance();
    }

/**
 * Used only by Builder.buildPartial: keeps the builder's unknown fields, and buildPartial assigns
 * the field values and masks after this returns.
 */
private ConsultMessageAck(
        com.google.protobuf.GeneratedMessageLite.Builder builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
}
/**
 * Used only for the default instance; its object fields (msgData_, fromName_, fromPortrait_,
 * attachData_) stay null until the static block at the end of the class runs initFields.
 */
private ConsultMessageAck(boolean noInit) { this.unknownFields = com.google.protobuf.ByteString.EMPTY; }

/**
 * Has no presence bits set, so every has method returns false on it and every getter returns the
 * zero or empty value.
 */
private static final ConsultMessageAck defaultInstance = new ConsultMessageAck(true);
public static ConsultMessageAck getDefaultInstance() {
    return defaultInstance;
}

/**
 * Bytes of fields this class does not read, kept in wire form so writeTo emits them again
 * unchanged; e.g. a field numbered 17, 18, 19 or above 27 lands here.
 */
private final com.google.protobuf.ByteString unknownFields;
/**
 * Parsing constructor behind PARSER. initFields runs first, so any field absent from the input
 * still holds its zero or empty value; each recognised tag sets its presence bit and value, and a
 * field repeated in the input keeps the last value read.
 */
private ConsultMessageAck(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
    throws com.google.protobuf.InvalidProtocolBufferException {
    initFields();
    // Unknown fields are copied into this buffer through unknownFieldsCodedOutput while reading;
    // it becomes the final unknownFields in the finally block.
    com.google.protobuf.ByteString.Output unknownFields =
        com.google.protobuf.ByteString.newOutput();
    com.google.protobuf.CodedOutputStream unknownFieldsCodedOutput =
            com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
    try {
        boolean done = false;
        while (!done) {
        // A tag is the field number shifted left by three plus the wire type (0 varint, 2
        // length-delimited): field 1 as a varint gives 8, field 7 as bytes gives 7*8+2 = 58, and
        // field 27 as a varint gives 216.
        int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input, which ends the message.
                case 0: {
                done = true;
                break;
                }
                // Any other tag, including a known field number that arrives with another wire
                // type (field 1 as bytes is tag 10), is kept as an unknown field;
                // parseUnknownField returns false on an end-group tag, which also stops reading.
                default: {
                    if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                               extensionRegistry, tag)) {
                    done = true;
                    }
                    break;
                }
                case 8: {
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
                msgData_ = input.readBytes();
                break;
                }
                case 64: {
                bitField0_ |= 0x00000080;
                fromSource_ = input.readInt32();
                break;
                }
                case 74: {
                // String fields are stored as the raw ByteString; getFromName turns them into a
                // String on first read, so bytes that are not UTF-8 do not fail parsing.
                com.google.protobuf.ByteString bs = input.readBytes();
                bitField0_ |= 0x00000100;
                fromName_ = bs;
                break;
                }
                case 82: {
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
                case 128: {
                bitField0_ |= 0x00008000;
                result_ = input.readInt32();
                break;
                }
                case 162: {
                bitField0_ |= 0x00010000;
                attachData_ = input.readBytes();
                break;
                }
                // Field 21 is 21*8 = 168. Fields 21 to 27 record their presence in bitField1_,
                // starting again at bit 0x1.
                case 168: {
                bitField1_ |= 0x00000001;
                serviceId_ = input.readInt32();
                break;
                }
                case 176: {
                bitField1_ |= 0x00000002;
                resultCode_ = input.readInt32();
                break;
                }
                case 184: {
                bitField1_ |= 0x00000004;
                flag_ = input.readInt32();
                break;
                }
                case 192: {
                bitField1_ |= 0x00000008;
                fromIpType_ = input.readInt32();
                break;
                }
                case 200: {
                bitField1_ |= 0x00000010;
                userIp_ = input.readInt32();
                break;
                }
                case 208: {
                bitField1_ |= 0x00000020;
                reqkey_ = input.readInt64();
                break;
                }
                case 216: {
                bitField1_ |= 0x00000040;
                reskey_ = input.readInt64();
                break;
                }
            }
        }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches the partly filled message, so Builder.mergeFrom can still keep the fields read
        // before the error.
        throw e.setUnfinishedMessage( this);
    } catch (java.io.IOException e) {
        // Any other I/O error from the stream is rethrown as InvalidProtocolBufferException
        // carrying the same partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage( this);
    } finally {
        try {
            // Runs on success and on failure, so unknownFields is assigned before the constructor
            // exits; a flush error is ignored and whatever reached the buffer is kept.
            unknownFieldsCodedOutput.flush();
        } catch (java.io.IOException e) {
        } finally {
            this.unknownFields = unknownFields.toByteString();
        }
        makeExtensionsImmutable();
    }
}

/**
 * Builds each message with the parsing constructor above; parseFrom and Builder.mergeFrom both go
 * through it.
 */
public static com.google.protobuf.Parser<ConsultMessageAck> PARSER =
        new com.google.protobuf.AbstractParser<ConsultMessageAck>() {
public ConsultMessageAck parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return new ConsultMessageAck(input, extensionRegistry);
        }
    };

/**
 * Returns the same parser the static parseFrom uses.
 */
@Override
public com.google.protobuf.Parser<ConsultMessageAck> getParserForType() {
    return PARSER;
}

/**
 * Presence bits for fields 21 to 27; e.g. with only reqkey set it is 0x20.
 */
private int bitField1_;
/**
 * Presence bits for fields 1 to 16 and 20; e.g. after reading only msgId and fromName it is 0x4 |
 * 0x100 = 0x104.
 */
private int bitField0_;
private int fromId_;

/**
 * True only if field 1 came in the input or was set on the builder. getFromId returns 0 when the
 * field is absent, so this tells a zero that was sent from one that was not.
 */
public boolean hasFromId() {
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
 * Holds either a ByteString, as parsed, or a String, after a valid UTF-8 read or when set on the
 * builder; the two getters below switch it between these forms.
 */
private java.lang.Object fromName_;

public boolean hasFromName() {
    return ((bitField0_ & 0x00000100) == 0x00000100);
}

/**
 * Decodes on the first call; the String replaces the bytes only when they are valid UTF-8, so
 * invalid bytes stay intact for writeTo, and every call decodes them again.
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
 * The reverse of getFromName: encodes a held String once and keeps the bytes, which writeTo and
 * getSerializedSize both need.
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

private java.lang.Object fromPortrait_;

public boolean hasFromPortrait() {
    return ((bitField0_ & 0x00000200) == 0x00000200);
}

/**
 * Same caching as getFromName, for field 10.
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
 * Field 20, kept only as bytes with no String view.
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

private int resultCode_;

public boolean hasResultCode() {
    return ((bitField1_ & 0x00000002) == 0x00000002);
}

public int getResultCode() {
    return resultCode_;
}

private int flag_;

public boolean hasFlag() {
    return ((bitField1_ & 0x00000004) == 0x00000004);
}

public int getFlag() {
    return flag_;
}

private int fromIpType_;

public boolean hasFromIpType() {
    return ((bitField1_ & 0x00000008) == 0x00000008);
}

public int getFromIpType() {
    return fromIpType_;
}

private int userIp_;

public boolean hasUserIp() {
    return ((bitField1_ & 0x00000010) == 0x00000010);
}

public int getUserIp() {
    return userIp_;
}

private long reqkey_;

public boolean hasReqkey() {
    return ((bitField1_ & 0x00000020) == 0x00000020);
}

public long getReqkey() {
    return reqkey_;
}

private long reskey_;

public boolean hasReskey() {
    return ((bitField1_ & 0x00000040) == 0x00000040);
}

public long getReskey() {
    return reskey_;
}

/**
 * Sets each field to its zero or empty value without touching the presence bits, so the has
 * methods still return false for these values.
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
    resultCode_ = 0;
    flag_ = 0;
    fromIpType_ = 0;
    userIp_ = 0;
    reqkey_ = 0L;
    reskey_ = 0L;
}


/**
 * -1 means not yet checked and 1 means complete. The first call stores 1, so every call returns
 * true: any subset of fields counts as a complete message.
 */
private byte memoizedIsInitialized = -1;
@Override
public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
}

@Override
public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
    // Computes and memoizes the size first; for fields 9 and 10 that also converts the stored
    // String to bytes, which the writes below reuse.
    getSerializedSize();
    // Fields are written in number order, and only when their presence bit is set: a field set
    // explicitly to 0 is still written, while one never set is skipped.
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
        output.writeInt32(22, resultCode_);
    }
    if (((bitField1_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(23, flag_);
    }
    if (((bitField1_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(24, fromIpType_);
    }
    if (((bitField1_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(25, userIp_);
    }
    if (((bitField1_ & 0x00000020) == 0x00000020)) {
        output.writeInt64(26, reqkey_);
    }
    if (((bitField1_ & 0x00000040) == 0x00000040)) {
        output.writeInt64(27, reskey_);
    }
    // Unknown fields from parsing follow the known ones, byte for byte.
    output.writeRawBytes(unknownFields);
}

/**
 * -1 means not yet computed. The cached value stays valid because a built message's field values
 * do not change afterwards.
 */
private int memoizedSerializedSize = -1;
@Override
public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Each set field adds its tag size plus its value size: fromId = 5 costs 1 + 1 = 2 bytes,
    // while a negative int32 costs 1 + 10 = 11, since it is sign-extended to 64 bits as a varint.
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
        size += com.google.protobuf.CodedOutputStream
            .computeBytesSize(20, attachData_);
    }
    if (((bitField1_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(21, serviceId_);
    }
    if (((bitField1_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(22, resultCode_);
    }
    if (((bitField1_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(23, flag_);
    }
    if (((bitField1_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(24, fromIpType_);
    }
    if (((bitField1_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(25, userIp_);
    }
    if (((bitField1_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(26, reqkey_);
    }
    if (((bitField1_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(27, reskey_);
    }
    // Unknown field bytes count in full, matching what writeTo appends.
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
}

private static final long serialVersionUID = 0L;
@Override
protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
    return super.writeReplace();
}

/**
 * Throws InvalidProtocolBufferException on malformed input; the missing-field check cannot fail,
 * because isInitialized is always true.
 */
public static ConsultMessageAck parseFrom(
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
 * Copies only the fields whose has method is true, plus the unknown fields, into a fresh builder.
 */
public static Builder newBuilder(ConsultMessageAck prototype) {
    Builder builder = newBuilder();
    builder.mergeFromMessage(prototype);
    return builder;
}

@Override
public Builder toBuilder() {
    return newBuilder(this);
}

/**
 * Mutable counterpart of the message: setters record a value and its presence bit, and build or
 * buildPartial copy them into a new message, so later changes to the builder do not reach messages
 * already built.
 */
public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder
        implements MessageMarker2 {
    @Override
    public final boolean isInitialized() {
        // Builds a throwaway message to answer, and the answer is always true.
        return buildPartial().isInitialized();
    }

    @Override
    public Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
        // Throws ClassCastException when other is a different message type.
        return mergeFromMessage((ConsultMessageAck) other);
    }

    @Override
    public ConsultMessageAck getDefaultInstanceForType() {
        return ConsultMessageAck.getDefaultInstance();
    }

private Builder() {
    maybeForceBuilderInitialization();
}

private void maybeForceBuilderInitialization() {
}
private static Builder create() {
    return new Builder();
}

/**
 * Builds a message from this builder and merges it into a new one, so the copy keeps the same
 * values, presence bits and unknown fields.
 */
public Builder clone() {
    return create().mergeFromMessage(buildPartial());
}

/**
 * Never throws here, because isInitialized is always true.
 */
public ConsultMessageAck build() {
    ConsultMessageAck result = buildPartial();
    if (!result.isInitialized()) {
    throw newUninitializedMessageException(result);
    }
    return result;
}

@Override
public ConsultMessageAck buildPartial() {
    ConsultMessageAck result = new ConsultMessageAck(this);
    // Values are copied whether or not their bit is set; a field never set still holds its initial
    // default, so only the masks decide what gets written.
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
    }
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
        // bitField1_ and fields 21 to 27 are copied whole, which gives the same result as the
        // bit-by-bit copy used for bitField0_.
        result.bitField1_ = bitField1_;
        result.serviceId_ = serviceId_;
        result.resultCode_ = resultCode_;
        result.flag_ = flag_;
        result.fromIpType_ = fromIpType_;
        result.userIp_ = userIp_;
        result.reqkey_ = reqkey_;
        result.reskey_ = reskey_;
    // E.g. a builder on which only setMsgId and setFlag were called yields bitField0_ = 0x4 and
    // bitField1_ = 0x4.
    result.bitField0_ = to_bitField0_;
    return result;
}

public Builder mergeFromMessage(ConsultMessageAck other) {
    // Compares by identity: merging the shared default instance changes nothing, and not even its
    // unknown fields are appended.
    if (other == ConsultMessageAck.getDefaultInstance()) return this;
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
    // Copies the stored object, String or ByteString, as it is, with no decode or encode.
    if (other.hasFromName()) {
        bitField0_ |= 0x00000100;
        fromName_ = other.fromName_;

    }
    if (other.hasFromPortrait()) {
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
    if (other.hasResultCode()) {
    setResultCode(other.getResultCode());
    }
    if (other.hasFlag()) {
    setFlag(other.getFlag());
    }
    if (other.hasFromIpType()) {
    setFromIpType(other.getFromIpType());
    }
    if (other.hasUserIp()) {
    setUserIp(other.getUserIp());
    }
    if (other.hasReqkey()) {
    setReqkey(other.getReqkey());
    }
    if (other.hasReskey()) {
    setReskey(other.getReskey());
    }
    // Appends other's unknown bytes after this builder's own, so merging the same message twice
    // keeps both copies.
    setUnknownFields(getUnknownFields().concat(other.unknownFields));
    return this;
}

/**
 * Fields read before a parse error are still merged into this builder in the finally block, and
 * then the error is rethrown.
 */
public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
    ConsultMessageAck parsedMessage = null;
    try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partial message attached by the parsing constructor; it is merged in the finally
        // block before the rethrow.
        parsedMessage = (ConsultMessageAck) e.getUnfinishedMessage();
        throw e;
    } finally {
    if (parsedMessage != null) {
        mergeFromMessage(parsedMessage);
    }
    }
    return this;
}
/**
 * The builder's own presence masks, with the same bit layout as the message's.
 */
private int bitField1_;
private int bitField0_;

private int fromId_ ;

/**
 * Int setters accept any value, including 0 and negatives, and always set the presence bit, so the
 * field is written even when it is 0.
 */
public Builder setFromId(int value) {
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

/**
 * Byte and String setters throw NullPointerException on null before touching the builder, so a
 * failed call leaves the value and bit as they were.
 */
public Builder setMsgData(com.google.protobuf.ByteString value) {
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
 * Starts as the empty String; setFromName stores a String, while mergeFromMessage may store a
 * ByteString.
 */
private java.lang.Object fromName_ = "";

public Builder setFromName(
        String value) {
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

/**
 * Fields 21 to 27 start at 0, and their setters set bits in bitField1_ rather than bitField0_.
 */
private int serviceId_ = 0;

public Builder setServiceId(int value) {
    bitField1_ |= 0x00000001;
    serviceId_ = value;
    return this;
}

private int resultCode_ = 0;

public Builder setResultCode(int value) {
    bitField1_ |= 0x00000002;
    resultCode_ = value;
    return this;
}

private int flag_ = 0;

public Builder setFlag(int value) {
    bitField1_ |= 0x00000004;
    flag_ = value;
    return this;
}

private int fromIpType_ = 0;

public Builder setFromIpType(int value) {
    bitField1_ |= 0x00000008;
    fromIpType_ = value;
    return this;
}

private int userIp_ = 0;

public Builder setUserIp(int value) {
    bitField1_ |= 0x00000010;
    userIp_ = value;
    return this;
}

private long reqkey_ = 0L;

/**
 * Takes a full long, written as the int64 field 26.
 */
public Builder setReqkey(long value) {
    bitField1_ |= 0x00000020;
    reqkey_ = value;
    return this;
}

private long reskey_ = 0L;

public Builder setReskey(long value) {
    bitField1_ |= 0x00000040;
    reskey_ = value;
    return this;
}

}

static {
    // Static initializers run in source order, so this runs after defaultInstance and PARSER exist
    // and replaces the default instance's null object fields with empty values.
    defaultInstance.initFields();
}

}
