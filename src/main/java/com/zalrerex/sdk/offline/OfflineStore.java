/*
 * Maps store-relative paths to files under the app's private files folder and returns null for
 * paths whose canonical form lands outside it. It picks a content type for a name by its
 * extension. Response headers go in a sibling file named by adding a suffix, and they are written
 * and read as one string.
 */
package com.zalrerex.sdk.offline;

import android.content.Context;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * Where downloaded playback files live: under the app's files, at the path of their address. The
 * response headers of a file, "Name:value,Name:value", are kept beside it.
 */
public class OfflineStore {
    private static final String ROOT = "zalrerex_offline";
    private static final String HEADERS_SUFFIX = ".headers";
    private static final Map<String, String> MEDIA_TYPES = new HashMap<>();

    static {
        // Checked before the platform's own guess, so these extensions always get these types.
        MEDIA_TYPES.put("m3u8", "application/vnd.apple.mpegurl");
        MEDIA_TYPES.put("ts", "video/mp2t");
        MEDIA_TYPES.put("mp4", "video/mp4");
        MEDIA_TYPES.put("flv", "video/x-flv");
        MEDIA_TYPES.put("mp3", "audio/mpeg");
        MEDIA_TYPES.put("json", "application/json");
        MEDIA_TYPES.put("js", "application/javascript");
    }

    public static File getRoot(Context context) {
        return new File(context.getFilesDir(), ROOT);
    }

    public static File getFile(Context context, String path) {
        if (path == null) return null;
        File root = getRoot(context);
        File file = new File(root, path);
        try {
            // a path may not leave the store
            if (!file.getCanonicalPath().startsWith(root.getCanonicalPath())) return null;
        } catch (java.io.IOException e) {
            return null;
        }
        return file;
    }

    public static String getMimeType(String fileName) {
        // Takes the text after the last dot, lowercased, and a name without a dot uses the whole
        // name. Example: "seg/01.TS" gives "ts", which maps to video/mp2t.
        String ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
        String type = MEDIA_TYPES.get(ext);
        if (type == null) type = URLConnection.guessContentTypeFromName(fileName);
        return type != null ? type : OfflineConstants.DEFAULT_MIME_TYPE;
    }

    public static String getResponseHeaders(File file) {
        File headers = new File(file.getPath() + HEADERS_SUFFIX);
        // A missing headers file gives null, not an empty string.
        return headers.exists() ? FileIOUtils.readFile2String(headers) : null;
    }

    public static void saveResponseHeaders(File file, String headers) {
        FileIOUtils.writeFileFromString(new File(file.getPath() + HEADERS_SUFFIX), headers);
    }
}
