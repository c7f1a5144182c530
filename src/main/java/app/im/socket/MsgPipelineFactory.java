/*
 * Builds the Netty 3 pipeline for the message server link in two stages. A frame decoder turns the
 * TCP byte stream into whole packets, and an anonymous upstream handler passes each packet on or
 * closes the channel on any error.
 */
package app.im.socket;

import app.im.manager.IMSocketManager;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;
import org.jboss.netty.handler.codec.frame.LengthFieldBasedFrameDecoder;

/**
 * Pipeline of the message server link: whole packets are cut by the length at the head of the
 * 16-byte header (which counts itself), then handed to IMSocketManager.dispatchPacket.
 */
public class MsgPipelineFactory implements ChannelPipelineFactory {

    /**
     * Largest frame the decoder accepts, header included (4 MiB = 4,194,304 bytes); a longer
     * length makes the decoder raise an error, which ends in exceptionCaught.
     */
    private static final int MAX_PACKET = 4 * 1024 * 1024;

    @Override
    public ChannelPipeline getPipeline() {
        ChannelPipeline pipeline = Channels.pipeline();
        // Length field at offset 0 and 4 bytes wide; the -4 adjustment is needed because the value
        // counts its own 4 bytes, and nothing is stripped. Example: a length of 30 yields a
        // 30-byte frame, 16 header bytes plus 14 body bytes.
        pipeline.addLast("decoder", new LengthFieldBasedFrameDecoder(MAX_PACKET, 0, 4, -4, 0));
        pipeline.addLast("handler", new SimpleChannelUpstreamHandler() {
            @Override
            public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
                // Each frame arrives as one ChannelBuffer that still starts at the length field.
                IMSocketManager.getInstance().dispatchPacket((ChannelBuffer) e.getMessage());
            }

            @Override
            public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) {
                // Closing completes the close future that MsgServerThread.run waits on, so the
                // failure reaches the manager as a disconnect.
                e.getChannel().close();
            }
        });
        return pipeline;
    }
}
