/*
 * Shared setup for the IM tests. Before each test it starts an in-process IM server with accounts
 * 1001, 1002 and 1003, the API server, and the app's IMService under Robolectric. After each test
 * it logs out, resets the socket, login and reconnect managers and closes the server. login drives
 * the app-side account through LoginManager, while Peer plays any other account over a bare socket
 * with the same 16-byte-header framing. waitFor lets main-looper callbacks run while a test waits.
 */
package app.im.manager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.core.net.security.AesCipher;
import com.app.internal.imsdk.imservice.service.IMService;

import api.ApiServer;
import im.ImServer;

import app.group.proto.ServerTimeRequest;
import app.group.proto.LoginRequest;
import app.group.proto.ServerTime;
import app.proto.packet.DataBuffer;
import app.proto.packet.PacketHeader;
import app.proto.packet.RequestHeader;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jboss.netty.buffer.ChannelBuffers;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import app.config.ServerConfig;
import app.im.state.LoginState;

/**
 * Starts the API and IM stand-ins and the app's IMService, gives the SDK the app's msg-server URL,
 * and logs accounts in through LoginManager as the app does.
 */
public abstract class ImTestBase {

    protected ImServer server;

    @Before
    public void startServer() throws Exception {
        // Created with port 0; Peer connects to whatever getPort() reports rather than to a fixed
        // number.
        server = new ImServer(0);
        server.addAccount(1001);
        server.addAccount(1002);
        server.addAccount(1003);
        // as MessageModuleManager does: the SDK asks the app's msg-server URL, which the API stand-in answers
        ApiServer.start();
        // The imported app.config.ServerConfig and com.app.core.net.ServerConfig are different
        // classes: the URL is read from the latter and stored in the former.
        ServerConfig.setMsgServerUrl(com.app.core.net.ServerConfig.getMsgServerUrl());
        // Robolectric creates the service and runs its creation callbacks, so the IM service
        // exists before any test logs in.
        Robolectric.setupService(IMService.class);
        // as the app's SecretEncryptor does
        LoginManager.getInstance().setEncryptionProvider(content -> AesCipher.encrypt(content, AesCipher.keyTwo));
    }

    @After
    public void stopServer() throws Exception {
        // Logout runs while the server is still up; the singletons are then reset so the next test
        // starts without this test's connection or login state, and the server closes last.
        LoginManager.getInstance().logOut();
        IMSocketManager.getInstance().reset();
        LoginManager.getInstance().reset();
        ReconnectManager.getInstance().reset();
        server.close();
    }

    protected void login(int imId) {
        // Returns only once LoginManager reports one of the two states below; otherwise waitFor
        // fails with "timed out" after 20 s.
        LoginManager.getInstance().login(String.valueOf(imId), "");
        waitFor(() -> LoginManager.getInstance().getLoginStatus() == LoginState.LOGIN_OK
                || LoginManager.getInstance().getLoginStatus() == LoginState.LOCAL_LOGIN_MSG_SERVICE);
    }

    /**
     * Another device of another account, on a plain socket with the app's packet header: it logs
     * in, sends packets and collects what the server sends it.
     */
    protected class Peer implements AutoCloseable {
        final Socket socket;
        final BlockingQueue<Object[]> packets = new LinkedBlockingQueue<>();

        Peer(int imId) throws IOException {
            socket = new Socket("127.0.0.1", server.getPort());
            Thread reader = new Thread(() -> {
                try {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    while (true) {
                        // A frame's first int is its total length, including those 4 bytes, so the
                        // rest is read in from offset 4 and header offsets match the sent layout;
                        // a 10-byte body gives length 26.
                        byte[] bytes = new byte[in.readInt()];
                        in.readFully(bytes, 4, bytes.length - 4);
                        DataBuffer buffer = new DataBuffer(ChannelBuffers.wrappedBuffer(bytes));
                        PacketHeader header = new PacketHeader();
                        header.decode(buffer);
                        // Each entry keeps the decoded header and the whole frame; next strips the
                        // first 16 bytes to get the body.
                        packets.add(new Object[]{header, buffer.getBuffer().array()});
                    }
                } catch (IOException ignored) {
                }
            });
            // The loop ends when close() shuts the socket and the read throws; as a daemon the
            // thread never holds the JVM open.
            reader.setDaemon(true);
            reader.start();
            // Login needs the server time first: the password is the account id and that time
            // joined by "&", encrypted with the same key LoginManager gets in startServer.
            send(3, 773, ServerTimeRequest.newBuilder().build());
            int serverTime = ServerTime.parseFrom(CodedInputStream.newInstance(next(3, 773))).getServerTime();
            send(1, 259, LoginRequest.newBuilder().setUserName(String.valueOf(imId))
                    .setPassword(AesCipher.encrypt(imId + "&" + serverTime, AesCipher.keyTwo))
                    .setOnlineStatus(1).setClientType(18).setClientVersion("1").setClientIdentity(1)
                    .setDebugInfo("").setAppType(0).build());
            // Waits for the login reply without reading it, so the constructor returns once the
            // server has answered, whatever the outcome.
            next(1, 259);
        }

        void send(int sid, int cid, GeneratedMessageLite body) throws IOException {
            RequestHeader header = new RequestHeader(sid, cid);
            // The length counts the 16-byte header plus the body: a 10-byte body gives 26.
            header.setLength(body.getSerializedSize() + 16);
            DataBuffer packet = header.encode();
            packet.writeBytes(body.toByteArray());
            // Only up to writerIndex is written, since the backing array can be longer than the
            // encoded packet.
            socket.getOutputStream().write(packet.getBuffer().array(), 0, packet.getBuffer().writerIndex());
        }

        /** The body of the next packet on sid/cid (others are skipped), or fails after 10 s. */
        byte[] next(int sid, int cid) {
            try {
                while (true) {
                    // The 10 s limit applies to each poll, so a stream of unrelated packets
                    // extends the wait; skipped packets are dropped for good.
                    Object[] packet = packets.poll(10, TimeUnit.SECONDS);
                    assertTrue("no packet " + sid + "/" + cid, packet != null);
                    PacketHeader header = (PacketHeader) packet[0];
                    byte[] bytes = (byte[]) packet[1];
                    if (header.getServiceId() == sid && header.getCommandId() == cid) {
                        return java.util.Arrays.copyOfRange(bytes, 16, bytes.length);
                    }
                }
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }

    /** Runs the main looper and waits (up to 20 s) until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            // The "timed out" AssertionError is an Error, not an Exception, so it passes the catch
            // unchanged; exceptions from the condition or the sleep are wrapped instead.
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                // Runs the callbacks queued on Robolectric's main looper, so results the managers
                // deliver there reach the lists and queues the condition reads.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
