/*
 * Wraps a Netty ChannelBuffer and reads or writes through that buffer's own reader and writer
 * indexes, in its default big-endian order, so header fields come out in the order they went in.
 */
package app.proto.packet;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;

/**
 * A packet's bytes: the 16-byte header read or written in order, then the body.
 */
public class DataBuffer {

    private final ChannelBuffer buffer;

    public DataBuffer() {
        // A dynamic buffer grows as writes pass its capacity, so the header encoder needs no size
        // up front.
        this(ChannelBuffers.dynamicBuffer());
    }

    public DataBuffer(ChannelBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Returns the wrapped buffer itself, so its indexes are shared with this object.
     */
    public ChannelBuffer getBuffer() {
        return buffer;
    }

    public int readInt() {
        return buffer.readInt();
    }

    public short readShort() {
        return buffer.readShort();
    }

    public void writeInt(int value) {
        buffer.writeInt(value);
    }

    public void writeShort(short value) {
        buffer.writeShort(value);
    }

    public void writeBytes(byte[] bytes) {
        buffer.writeBytes(bytes);
    }
}
