package app.proto.packet;

/**
 * Header of a packet the client sends: takes the next sequence number (1..32767, then around
 * again), which the reply echoes.
 */
public class RequestHeader extends PacketHeader {

    private static short lastSeqNo = 0;

    public RequestHeader(int serviceId, int commandId) {
        setServiceId(serviceId);
        setCommandId(commandId);
        setSeqNo(nextSeqNo());
    }

    private static synchronized short nextSeqNo() {
        lastSeqNo = (short) (lastSeqNo == Short.MAX_VALUE ? 1 : lastSeqNo + 1);
        return lastSeqNo;
    }
}
