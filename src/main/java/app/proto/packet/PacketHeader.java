package app.proto.packet;

/**
 * The 16-byte header in front of every packet, big-endian: length (int, header included),
 * version, flag, service id, command id, sequence number and a reserved short. A reply carries
 * the sequence number of its request.
 */
public class PacketHeader {

    public static final int HEADER_LENGTH = 16;

    private int length;
    private short version = 1;
    private short flag;
    private short serviceId;
    private short commandId;
    private short seqNo;
    private short reserved;

    public void decode(DataBuffer buffer) {
        length = buffer.readInt();
        version = buffer.readShort();
        flag = buffer.readShort();
        serviceId = buffer.readShort();
        commandId = buffer.readShort();
        seqNo = buffer.readShort();
        reserved = buffer.readShort();
    }

    public DataBuffer encode() {
        DataBuffer buffer = new DataBuffer();
        buffer.writeInt(length);
        buffer.writeShort(version);
        buffer.writeShort(flag);
        buffer.writeShort(serviceId);
        buffer.writeShort(commandId);
        buffer.writeShort(seqNo);
        buffer.writeShort(reserved);
        return buffer;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public short getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = (short) serviceId;
    }

    public short getCommandId() {
        return commandId;
    }

    public void setCommandId(int commandId) {
        this.commandId = (short) commandId;
    }

    public short getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(short seqNo) {
        this.seqNo = seqNo;
    }
}
