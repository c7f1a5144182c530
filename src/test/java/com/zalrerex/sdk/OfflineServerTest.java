/*
 * Tests the local HTTP server that PlaybackDownloader serves downloaded class files from, using
 * files written straight into OfflineStore's root. setUp writes a 1000-byte video and a
 * playback.json with a stored header list, calls init on the downloader, and keeps its server URL
 * as the base of every request. Each test sends plain OkHttp requests to that base and checks the
 * status, headers and body. The tests cover byte ranges (206 and 416), ETag revalidation (304),
 * stored headers on a playback file, and a missing file (404).
 */
package com.zalrerex.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.zalrerex.sdk.offline.OfflineStore;
import com.zalrerex.sdk.offline.PlaybackDownloader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The player reading a downloaded class from the offline server: ranges, ETags, stored headers. */
@RunWith(RobolectricTestRunner.class)
public class OfflineServerTest {
    /**
     * One client serves every request, and each Response is closed by try-with-resources so its
     * connection is released.
     */
    private final OkHttpClient http = new OkHttpClient();
    /**
     * 1000 bytes, so a range inside the file (100-199) and one past its end (2000-2100) can both
     * be checked against the total size.
     */
    private final byte[] video = new byte[1000];
    private String base;

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Byte i holds i cast to byte, so values wrap every 256 bytes (byte 300 holds 44); a wrong
        // offset still shows up as a mismatch.
        for (int i = 0; i < video.length; i++) video[i] = (byte) i;
        File root = OfflineStore.getRoot(app);
        // The folders are made first because Files.write does not create missing parent
        // directories.
        new File(root, "course/9").mkdirs();
        Files.write(new File(root, "course/9/part1.mp4").toPath(), video);
        File playback = new File(root, "course/9/playback.json");
        Files.write(playback.toPath(), "{\"ok\":1}".getBytes());
        // Comma-separated name:value pairs; the test below expects Cache-Control no-cache back
        // with playback.json.
        OfflineStore.saveResponseHeaders(playback, "Cache-Control:no-cache,Transfer-Encoding:chunked");
        PlaybackDownloader downloader = PlaybackDownloader.getInstance();
        // init runs before getServerUrl is read, and base is taken from the downloader afterwards.
        downloader.init(app);
        base = downloader.getServerUrl();
    }

    private Response get(String path, String header, String value) throws IOException {
        Request.Builder b = new Request.Builder().url(base + path);
        // A null header sends a plain GET with no extra header.
        if (header != null) b.header(header, value);
        return http.newCall(b.build()).execute();
    }

    @Test
    public void servesAByteRange() throws IOException {
        // A Range of bytes=100-199 includes both ends, so 100 bytes come back; copyOfRange(100,
        // 200) excludes its end and matches them.
        try (Response r = get("/course/9/part1.mp4", "Range", "bytes=100-199")) {
            assertEquals(206, r.code());
            assertEquals("bytes 100-199/1000", r.header("Content-Range"));
            assertArrayEquals(Arrays.copyOfRange(video, 100, 200), r.body().bytes());
        }
        // Start 2000 lies past the 1000-byte file, so the range cannot be served and the answer is
        // 416.
        try (Response r = get("/course/9/part1.mp4", "Range", "bytes=2000-2100")) {
            assertEquals(416, r.code());
        }
    }

    @Test
    public void aFileUnchangedSinceItsETagIsNotSentAgain() throws IOException {
        String etag;
        try (Response r = get("/course/9/part1.mp4", null, null)) {
            assertEquals(200, r.code());
            assertArrayEquals(video, r.body().bytes());
            // The ETag from the full 200 answer is sent back unchanged in If-None-Match below.
            etag = r.header("ETag");
            assertNotNull(etag);
        }
        try (Response r = get("/course/9/part1.mp4", "If-None-Match", etag)) {
            assertEquals(304, r.code());
        }
    }

    @Test
    public void aPlaybackFileComesWithItsStoredHeaders() throws IOException {
        try (Response r = get("/course/9/playback.json", null, null)) {
            assertEquals(200, r.code());
            // Octet-stream is expected even though the file name ends in .json.
            assertEquals("application/octet-stream", r.header("Content-Type"));
            assertEquals("no-cache", r.header("Cache-Control"));
            assertEquals("{\"ok\":1}", r.body().string());
        }
        // A name that was never written under the same folder gives 404.
        try (Response r = get("/course/9/missing.mp4", null, null)) {
            assertEquals(404, r.code());
        }
    }
}
