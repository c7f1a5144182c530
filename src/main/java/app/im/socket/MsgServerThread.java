/*
 * Runs one client connection to the message server on its own thread. run connects, reports the
 * outcome to the socket manager, then blocks on the close future until the link drops. send and
 * close are called from other threads, and the volatile channel and closed fields are all they
 * share with run. Setting closed through close() decides whether run reports a failure, a
 * disconnect or nothing.
 */
package app.im.socket;

import app.im.manager.IMSocketManager;
import app.proto.packet.DataBuffer;
import app.proto.packet.PacketHeader;

import com.google.protobuf.GeneratedMessageLite;

import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;

/**
 * One link to the message server on Netty 3: connects, tells IMSocketManager whether that
 * worked, then waits until the link closes. A close that close() did not ask for is reported as
 * a disconnect.
 */
public class MsgServerThread extends Thread {

    private final String host;
    private final int port;
    private final MsgPipelineFactory pipelineFactory;
    /**
     * Null until the connect attempt finishes; send and close read it once into a local so a
     * concurrent change can't split their check from their use.
     */
    private volatile Channel channel;
    private volatile boolean closed;

    public MsgServerThread(String host, int port, MsgPipelineFactory pipelineFactory) {
        super("MsgServerThread");
        this.host = host;
        this.port = port;
        this.pipelineFactory = pipelineFactory;
    }

    @Override
    public void run() {
        // Cached pools for the boss and worker threads, with a single worker thread for the one
        // channel.
        NioClientSocketChannelFactory factory = new NioClientSocketChannelFactory(
                Executors.newCachedThreadPool(), Executors.newCachedThreadPool(), 1);
        ClientBootstrap bootstrap = new ClientBootstrap(factory);
        bootstrap.setPipelineFactory(pipelineFactory);
        bootstrap.setOption("tcpNoDelay", true);
        bootstrap.setOption("keepAlive", true);
        bootstrap.setOption("connectTimeoutMillis", 10000);
        try {
            ChannelFuture future = bootstrap.connect(new InetSocketAddress(host, port));
            future.awaitUninterruptibly();
            channel = future.getChannel();
            // close() may have run while the connect was pending; a channel that did connect is
            // then closed here, and the manager hears a failure instead of a connect.
            if (!future.isSuccess() || closed) {
                if (future.isSuccess()) {
                    future.getChannel().close().awaitUninterruptibly();
                }
                closed = true;
                IMSocketManager.getInstance().onMsgServerConnectFailed();
                return;
            }
            IMSocketManager.getInstance().onMsgServerConnected();
            channel.getCloseFuture().awaitUninterruptibly();
            // A close that came through close() has already set the flag, so only an unrequested
            // drop is reported.
            if (!closed) {
                closed = true;
                IMSocketManager.getInstance().onMsgServerDisconnected();
            }
        } finally {
            // Runs on every exit path, including a failed connect; the pools are released on a
            // short-lived thread so run returns without waiting for that.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    bootstrap.releaseExternalResources();
                }
            }).start();
        }
    }

    /**
     * Writes the header (its length already set) and the body. False when the link is not up.
     */
    public boolean send(GeneratedMessageLite body, PacketHeader header) {
        Channel ch = channel;
        if (closed || ch == null || !ch.isConnected()) {
            return false;
        }
        // encode builds a fresh buffer and the body follows its 16 bytes; the length is written as
        // the caller set it and is not checked against the body size here.
        DataBuffer buffer = header.encode();
        buffer.writeBytes(body.toByteArray());
        // The write is asynchronous: true means the packet was queued, not delivered.
        ch.write(buffer.getBuffer());
        return true;
    }

    public void close() {
        // Set before closing the channel so run sees a requested close and skips the disconnect
        // report.
        closed = true;
        Channel ch = channel;
        if (ch != null) {
            ch.close();
        }
    }

    public boolean isClosed() {
        return closed;
    }
}
