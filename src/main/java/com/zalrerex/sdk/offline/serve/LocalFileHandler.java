/*
 * Answers an offline request from a file cached by OfflineStore. The request path is resolved to a
 * file, the file's stream becomes a 200 body, and headers saved with the file are replayed onto
 * the response. A missing file, a directory or any exception yields null.
 */
package com.zalrerex.sdk.offline.serve;

import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.media.player.util.ColorUtils;
import com.zalrerex.sdk.log.ZalreRexLogger;
import com.zalrerex.sdk.offline.OfflineConstants;
import com.zalrerex.sdk.offline.OfflineStore;
import com.zalrerex.sdk.offline.mode.OfflineRequest;
import com.zalrerex.sdk.offline.mode.OfflineResponse;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

public final class LocalFileHandler extends ResponseHandler {
    private Context context;

    public LocalFileHandler(Context context) {
        this.context = context;
    }

    @Override
    public final OfflineResponse handleRequest(OfflineRequest r) {
        return super.handleRequest(r);
    }

    /**
     * 直接解析为文件响应
     */
    @Override
    final OfflineResponse resolveResponse() {
        // request is the inherited field set before this runs; without it there is nothing to
        // resolve.
        if (request == null) return null;

        OfflineResponse response = new OfflineResponse();
        try {
            String path = request.getPath();
            File f = OfflineStore.getFile(context, path);

            if (f != null && !f.isDirectory() && f.exists()) {
                // The stream is handed to the response as its body and isn't closed here.
                FileInputStream fileInputStream = new FileInputStream(f);
                String fileName = f.getName();
                String mimiType = OfflineStore.getMimeType(fileName);
                // Files whose names contain any of these words get the default MIME type instead
                // of the one inferred from the file name.
                String retUnknowContentType = fileName.contains("playback")
                    || fileName.contains("questions")
                    || fileName.contains("heartbeat")
                    || fileName.contains("commands")
                    ? OfflineConstants.DEFAULT_MIME_TYPE : mimiType;

                response.setStatus(NanoHTTPD.Response.Status.OK);
                response.setMimeType(retUnknowContentType);
                response.setData(fileInputStream);
                String response_headers = OfflineStore.getResponseHeaders(f);
                // When OfflineStore has no headers for the file, they are read from ColorUtils
                // under the file's absolute path. If found, they are saved to OfflineStore so
                // later requests skip this lookup.
                if (TextUtils.isEmpty(response_headers)) {
                    {
                        //头信息为空时另行读取并保存
                        response_headers =
                            ColorUtils.getString(context, "ResponseHeader", f.getAbsolutePath());
                        if (!TextUtils.isEmpty(response_headers)) {
                            OfflineStore.saveResponseHeaders(f, response_headers);
                        }
                    }
                }

                Map<String, String> headers = new HashMap<>();

                if (!TextUtils.isEmpty(response_headers)) {
                    // Header text is a list of comma-separated Name:value segments. A segment with
                    // no colon, or whose name is empty or contains whitespace, continues the
                    // previous header. For example, Cache-Control:no-cache, no-store splits into
                    // Cache-Control:no-cache and " no-store", which are rejoined as no-cache,
                    // no-store.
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
                        // Reset before filtering, so continuation segments of a skipped header are
                        // dropped instead of being attached to an earlier header.
                        lastKey = null;

                        //过滤掉这两类头
                        if (resp[0].contains("Transfer-Encoding")) continue;
                        if (resp[0].contains("X-Android")) continue;

                        // A later segment with the same name replaces the earlier value.
                        headers.put(resp[0], resp[1]);
                        lastKey = resp[0];
                    }
                }

                response.setHeaders(headers);

                return response;
            }
        } catch (Exception e) {
            String mes = "return local file exception : " + e.getMessage();
            // Logged and swallowed; the method then returns null.
            ZalreRexLogger.e("", e);
        }
        return null;
    }
}
