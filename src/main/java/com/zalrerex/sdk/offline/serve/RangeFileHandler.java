/*
 * Serves a cached OfflineStore file with HTTP byte-range support. prepare stores the request
 * headers and the resolved file in instance fields, and resolveResponse reads them to build a 206,
 * 416, 304 or 200 response. Headers saved with the file are then laid over the computed ones,
 * except Accept-Ranges and Content-Length, which keep their computed values.
 */
package com.zalrerex.sdk.offline.serve;

import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.media.player.util.ColorUtils;
import com.zalrerex.sdk.log.ZalreRexLogger;
import com.zalrerex.sdk.offline.OfflineStore;
import com.zalrerex.sdk.offline.mode.OfflineRequest;
import com.zalrerex.sdk.offline.mode.OfflineResponse;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

public final class RangeFileHandler extends ResponseHandler {
    /**
     * These fields hold the state of the most recently prepared request and are read by
     * resolveResponse.
     */
    private Map<String, String> requestHeaders = null;

    private Context context;
    private File file = null;

    public RangeFileHandler(Context context) {
        this.context = context;
    }

    @Override
    public final OfflineResponse handleRequest(OfflineRequest r) {
        return super.handleRequest(r);
    }

    /**
     * 解析请求
     */
    @Override
    final void prepare() {
        if (request == null) return;

        requestHeaders = request.getHeaders();

        String path = request.getPath();
        file = OfflineStore.getFile(context, path);
    }

    /**
     * 解析文件响应
     */
    @Override
    final OfflineResponse resolveResponse() {
        // With no file on disk, no response is built.
        if (file == null || !file.exists()) return null;

        return buildRangeResponse();
    }

    /**
     * 构造断点续传文件响应
     */
    private OfflineResponse buildRangeResponse() {
        if (file == null) return null;

        OfflineResponse response = new OfflineResponse();
        Map<String, String> headers = new HashMap<>();
        response.setMimeType(OfflineStore.getMimeType(file.getName()));

        // The ETag is the hex hash of path, modification time and length joined together, so it
        // changes whenever the file is replaced, touched or resized.
        try {
            // Calculate etag
            String eTag = Integer.toHexString(
                (file.getAbsolutePath() + file.lastModified() + file.length()).hashCode());

            // Support (simple) skipping:
            long startFrom = 0;
            long endAt = -1;

            // Looked up under the lowercase name range.
            String range = requestHeaders != null ? requestHeaders.get("range") : null;
            if (range != null) {
                if (range.startsWith("bytes=")) {
                    range = range.substring("bytes=".length());
                    // For bytes=100-199, start is 100 and end is 199. For bytes=100-, the start is
                    // parsed, the empty end throws and is logged, and end stays -1. For the suffix
                    // form bytes=-500, the dash comes first, nothing is parsed, and start 0 with
                    // end -1 are kept.
                    int minus = range.indexOf('-');
                    try {
                        if (minus > 0) {
                            startFrom = Long.parseLong(range.substring(0, minus));
                            endAt = Long.parseLong(range.substring(minus + 1));
                        }
                    } catch (Exception ex) {
                        ZalreRexLogger.e(ex.getMessage());
                    }
                }
            }

            long fileLength = file.length();
            // Any Range header takes this branch, even one without the bytes= prefix, which is
            // then served from byte 0.
            if (range != null && startFrom >= 0) {
                // A start at or past the end of the file gets 416 with an empty text body.
                if (startFrom >= fileLength) {
                    headers.put("Accept-Ranges", "bytes");
                    headers.put("Content-Range", "bytes 0-0/" + fileLength);
                    response.setStatus(NanoHTTPD.Response.Status.RANGE_NOT_SATISFIABLE);
                    response.setMimeType("text/plain");
                    response.setData(new ByteArrayInputStream("".getBytes("UTF-8")));
                } else {
                    // An open or too large end is clamped to the last byte. With length 1000,
                    // bytes=900-2000 becomes 900-999, giving newLen 100 and Content-Range bytes
                    // 900-999/1000.
                    if (endAt < 0 || endAt >= fileLength) {
                        endAt = fileLength - 1;
                    }
                    long newLen = endAt - startFrom + 1;
                    // An end before the start, such as bytes=500-100, gives -399, which is clamped
                    // to an empty body; Content-Range still reports 500-100.
                    if (newLen < 0) {
                        newLen = 0;
                    }

                    // The stream is given the range length and skipped by startFrom before being
                    // handed to the response.
                    RangeInputStream fis = new RangeInputStream(this, file, newLen);
                    fis.skip(startFrom);

                    headers.put("Accept-Ranges", "bytes");
                    headers.put("Content-Length", "" + newLen);
                    headers.put("Content-Range",
                        "bytes " + startFrom + "-" + endAt + "/" + fileLength);
                    response.setStatus(NanoHTTPD.Response.Status.PARTIAL_CONTENT);
                    response.setData(fis);
                }
            } else {
                // With no Range header, a matching If-None-Match gets 304 with an empty body;
                // otherwise the whole file is sent with its ETag.
                if (eTag.equals(requestHeaders.get("if-none-match"))) {
                    headers.put("Accept-Ranges", "bytes");
                    response.setStatus(NanoHTTPD.Response.Status.NOT_MODIFIED);
                    response.setData(new ByteArrayInputStream("".getBytes("UTF-8")));
                } else {
                    response.setStatus(NanoHTTPD.Response.Status.OK);
                    response.setData(new FileInputStream(file));
                    headers.put("Accept-Ranges", "bytes");
                    headers.put("Content-Length", "" + fileLength);
                    headers.put("ETag", eTag);
                }
            }
        } catch (Exception ioe) {
            ioe.printStackTrace();
            ZalreRexLogger.e("", ioe);
            // Any failure returns null before the stored headers are read.
            return null;
        }

        // When OfflineStore has no headers for the file, they are read from ColorUtils by absolute
        // path and saved back when found.
        String response_headers = OfflineStore.getResponseHeaders(file);
        if (TextUtils.isEmpty(response_headers)) {
            {
                //头信息为空时另行读取并保存
                response_headers =
                    ColorUtils.getString(context, "ResponseHeader", file.getAbsolutePath());
                if (!TextUtils.isEmpty(response_headers)) {
                    OfflineStore.saveResponseHeaders(file, response_headers);
                }
            }
        }
        if (!TextUtils.isEmpty(response_headers)) {
            {
                // Parsed as in LocalFileHandler. A segment with no colon, or whose name is empty
                // or contains whitespace, is appended to the previous header's value.
                String[] resps = response_headers.split(",");
                String lastKey = null;
                for (int i = 0; i < resps.length; i++) {
                    if (TextUtils.isEmpty(resps[i])) continue;

                    String[] resp = resps[i].split(":", 2);
                    if (resp.length == 1 || resp[0].trim().isEmpty() || resp[0].trim().matches(".*\\s.*")) {
                        //值中含逗号时，该段属于上一个头的值
                        if (lastKey != null) headers.put(lastKey, headers.get(lastKey) + "," + resps[i]);
                        continue;
                    }
                    // Reset first, so continuation segments of skipped headers are dropped.
                    lastKey = null;

                    //这两部分不使用本地的配置，已动态配置
                    if (resp[0].equals("Accept-Ranges") || resp[0].equals("Content-Length")) continue;
                    // A stored name that exactly matches a computed one, such as Content-Range or
                    // ETag, replaces the computed value because it is put afterwards; the match is
                    // case-sensitive.
                    headers.put(resp[0], resp[1]);
                    lastKey = resp[0];
                }
            }
        }

        response.setHeaders(headers);

        return response;
    }
}
