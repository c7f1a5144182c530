/*
 * Stores JSON responses as AES-encrypted text files in a norrovel_cache folder under
 * DensityUtils.getCacheRootPath(), one file per key derived from the URL. Saving wraps the
 * response in an envelope with an optional userId and an expireTime. Loading decrypts and parses
 * the file and returns the inner response only when the stored user matches the current account
 * and the entry has not expired. The ForUser methods append the userId to the URL before the file
 * name is derived, so save, load, check and delete must use the same URL and userId to reach the
 * same file.
 */
package com.app.core.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.app.core.net.security.AesCipher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * JSON 缓存工具
 */
public class JsonCache {
    public interface JsonCallback {
        /**
         * 读取到 JSON 对象后的回调
         */
        void onLoaded(JSONObject jsonObject);
    }

    public static void saveJson(Context context, final String url, final JSONObject response) {
        saveJsonWithExpiry(context, url, "", 0, response);
    }

    /**
     * AES 加密内容
     */
    private static String encrypt(String raw) {
        String encryptedStr = "";
        try {
            encryptedStr = AesCipher.encrypt(raw, AesCipher.KEY_TWO);
        } catch (Exception e) {
            String logStr = "AES encryption exception: " + e.toString();
        }
        return encryptedStr;
    }

    private static String cacheFileName(final String url) {
        String fileName = "";
        if (null != url && !TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                fileName = DensityUtils.toFileKey(uri.getPath());
            }
        }
        fileName = TextUtils.isEmpty(fileName) ? DensityUtils.toFileKey(url) : fileName;
        return fileName + ".txt";
    }


    /**
     * 缓存是否存在
     *
     * @param url 链接
     */
    public static boolean isCached(final String url) {
        File directory = new File(DensityUtils.getCacheRootPath() + "/norrovel_cache/");
        return new File(directory, cacheFileName(url)).exists();
    }

    public static void deleteCache(final String url) {
        File directory = new File(DensityUtils.getCacheRootPath() + "/norrovel_cache/");
        File file = new File(directory, cacheFileName(url));
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 保存 JSON 内容，可附带 userId 和过期时间
     *
     * @param refreshPeriod 0代表永久缓存，其他正值代表缓存的毫秒数
     */
    public static void saveJsonWithExpiry(Context context, String api, String userId, long refreshPeriod, JSONObject response) {
        JSONObject jsonWrapper = new JSONObject();
        try {
            if (!TextUtils.isEmpty(userId)) {
                jsonWrapper.put("userId", userId);
            }
            jsonWrapper.put("response", response);
            // A positive refreshPeriod sets expireTime to now plus the period, e.g. 60000 ms saved
            // at time T expires at T+60000. Zero or a negative value stores Long.MAX_VALUE, which
            // never expires.
            if (refreshPeriod > 0) {
                long expireTime = refreshPeriod + System.currentTimeMillis();
                jsonWrapper.put("expireTime", expireTime);
            } else {
                jsonWrapper.put("expireTime", Long.MAX_VALUE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        File directory = new File(DensityUtils.getCacheRootPath() + "/norrovel_cache/");
        if (!directory.exists()) {
            // mkdir makes only the last folder, so the cache root must already exist.
            directory.mkdir();
        }

        File file = new File(DensityUtils.getCacheRootPath() + "/norrovel_cache/" + cacheFileName(api + userId));
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                return;
            }
        }
        BufferedSink sink = null;
        try {
            // Okio.sink(File) replaces any previous content of the file. If encryption failed an
            // empty string is written, which later fails to parse and loads as an empty object.
            sink = Okio.buffer(Okio.sink(file));
            String encryptStr = encrypt(jsonWrapper.toString());
            sink.write(encryptStr.getBytes());
            sink.flush();
            sink.close();
        } catch (FileNotFoundException e) {

        } catch (IOException e) {

        } finally {
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException e) {

                }
            }
        }
    }

    /**
     * 按用户保存 JSON 内容
     */
    public static void saveJsonForUser(Context context, final String url, String userId, final JSONObject response) {
        saveJson(context, url + userId, response);
    }

    public static void loadJson(final Context context, final String url, final JsonCallback callback) {
        JSONObject retJson = loadJsonObject(context, url);
        if (callback != null) {
            // Runs synchronously on the caller's thread with the result of loadJsonObject, which
            // is never null.
            callback.onLoaded(retJson);
        }
    }

    public static JSONObject loadJsonObject(Context context, String url) {
        File directory = new File(DensityUtils.getCacheRootPath() + "/norrovel_cache/");
        File file = new File(directory, cacheFileName(url));
        // Every failure path leaves this empty object: a missing file, a read error, bad
        // decryption or JSON, a user mismatch or expiry. Callers therefore get a non-null result
        // and cannot tell a miss from an empty response.
        JSONObject retJson = new JSONObject();

        BufferedSource source = null;
        try {
            source = Okio.buffer(Okio.source(file));
            String contentStr = new String(source.readByteArray());
            JSONObject obj = new JSONObject(decrypt(contentStr));

            if (isUserMatch(context, obj) && isNotExpired(obj)) {
                retJson = obj.getJSONObject("response");
            }
        } catch (FileNotFoundException e) {

        } catch (IOException e) {

        } catch (JSONException e) {

        } finally {
            if (source != null) {
                try {
                    source.close();
                } catch (IOException e) {

                }
            }
        }

        return retJson;
    }

    public static void loadJsonForUser(final Context context, final String url, String userId, final JsonCallback callback) {
        loadJson(context, url + userId, callback);
    }

    public static boolean isUserMatch(Context context, JSONObject obj) {
        // Entries saved without a userId match any account; otherwise the stored id must equal
        // AccountUtils.getUserId(context).
        return obj != null && (!obj.has("userId") || obj.optString("userId").equals(AccountUtils.getUserId(context)));

    }

    public static boolean isNotExpired(JSONObject obj) {
        // A missing expireTime counts as never expiring, and an entry is still valid at exactly
        // its expireTime.
        return obj.optLong("expireTime", Long.MAX_VALUE) >= System.currentTimeMillis();
    }

    /**
     * 删除 userId 的用户缓存
     */
    public static void deleteCacheForUser(final String url, String userId) {
        deleteCache(url + userId);
    }

    /**
     * AES 解密内容
     */
    private static String decrypt(String encryptedStr) {

        String raw = "";
        try {
            raw = AesCipher.decrypt(encryptedStr, AesCipher.KEY_TWO);
        } catch (Exception e) {

        }
        return raw;
    }

}
