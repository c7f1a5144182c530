/*
 * Checks a SocketManager round trip against a real loopback server socket. The manager connects
 * and reports CONNECTED to its listener, writes an enqueued command as a line, and hands a line
 * read from the peer to its parser. Listener and parser both feed one queue, so each poll takes
 * events in the order they arrived.
 */
package com.youzan.mobile.zanim.socket;

import static org.junit.Assert.assertEquals;

import com.youzan.mobile.zanim.connection.command.WriteCommand;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SocketManagerTest {

    @Test
    public void writesAndReadsLines() throws Exception {
        BlockingQueue<Object> events = new LinkedBlockingQueue<>();
        // Port 0 lets the system choose a free port, and a backlog of 1 covers the single
        // connection.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            SocketManager manager = new SocketManager();
            manager.setListener(events::add);
            manager.addParser(events::add);
            manager.connect("127.0.0.1", server.getLocalPort());
            try (Socket peer = server.accept()) {
                // Each poll waits at most five seconds, so a missing event fails the test instead
                // of hanging it.
                assertEquals(ConnectionListener.CONNECTED, events.poll(5, TimeUnit.SECONDS));
                manager.enqueue(new WriteCommand("ping"));
                BufferedReader in = new BufferedReader(new InputStreamReader(peer.getInputStream(), StandardCharsets.UTF_8));
                // readLine drops the line ending, so this checks only the text written before it.
                assertEquals("ping", in.readLine());
                OutputStream out = peer.getOutputStream();
                // The reply ends in CRLF, and the parser is expected to get the text without it.
                out.write("pong\r\n".getBytes(StandardCharsets.UTF_8));
                out.flush();
                assertEquals("pong", events.poll(5, TimeUnit.SECONDS));
            }
            manager.disconnect();
        }
    }
}
