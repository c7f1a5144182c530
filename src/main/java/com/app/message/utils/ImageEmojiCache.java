/*
 * Holds the image emoji list in static fields, backed by a JSON disk cache and a network request.
 * getEmojis fills the list from disk when it is empty. If the list is still empty, it starts an
 * asynchronous fetch and returns null. Otherwise it returns the list and starts a refresh when the
 * list is over a week old. A fetch replaces the list and writes {"imgs": [...], "updateTime": ms}
 * to disk, and loadFromCache reads that same shape back.
 */
package com.app.message.utils;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import com.app.core.greendao.entity.ImageEmojiEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.http.callback.JavaBeanCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.JsonCache;
import com.app.core.utils.JsonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageEmojiCache {

    private static List<ImageEmojiEntity> emojis;
    private static long lastUpdateTime;

    public static List<ImageEmojiEntity> getEmojis(final Context context) {
        // 如果缓存为空
        if (CollectionUtils.isEmpty(emojis)) {
            // 尝试从磁盘缓存中读取
            loadFromCache(context);
        }

        // 仍然为空
        if (CollectionUtils.isEmpty(emojis)) {
            // 请求网络
            fetchEmojis(context);
            // The fetch is asynchronous, so the first caller gets null and a later call sees the
            // list.
            return null;
        }

        // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which fits in an int. Math.abs also triggers a
        // refresh when the clock has moved back more than a week.
        if (Math.abs(System.currentTimeMillis() - lastUpdateTime) > 7 * 24 * 60 * 60 * 1_000) {
            // 超过1周，重新请求
            fetchEmojis(context);
        }

        return emojis;
    }

    private static void fetchEmojis(final Context context) {
        PostBuilder post = RequestFactory.newPost();
        post.setUrl(ApiUrls.EMOJI_LIST);
        post.addDeviceInfo(context);
        post.build().enqueue(new JavaBeanCallback<List<ImageEmojiEntity>>() {
            @Override
            public void onResponse(List<ImageEmojiEntity> response, int id) {
                // An empty or null response keeps the previous list and the disk copy unchanged.
                if (!CollectionUtils.isEmpty(response)) {
                    emojis = response;
                    lastUpdateTime = System.currentTimeMillis();
                    JsonObject root = new JsonObject();
                    root.add("imgs", new JsonParser().parse(JsonUtils.toJson(response)));
                    root.addProperty("updateTime", lastUpdateTime);
                    try {
                        // Any existing cache entry is deleted before the new one is written.
                        if (JsonCache.isCached(ApiUrls.EMOJI_LIST)) {
                            JsonCache.deleteCache(ApiUrls.EMOJI_LIST);
                        }
                        JsonCache.saveJson(context, ApiUrls.EMOJI_LIST, new JSONObject(root.toString()));
                    } catch (JSONException | JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private static void loadFromCache(Context context) {
        JSONObject jsonObject = JsonCache.loadJsonObject(context, ApiUrls.EMOJI_LIST);
        if (jsonObject == null) {
            return;
        }
        try {
            emojis = JsonUtils.fromJson(jsonObject.getJSONArray("imgs").toString(),
                    new com.google.gson.reflect.TypeToken<List<ImageEmojiEntity>>() {
                    });
            // If updateTime is missing, emojis are already set but lastUpdateTime keeps its old
            // value. From the initial 0, the next getEmojis sees a gap over a week and refetches.
            lastUpdateTime = jsonObject.getLong("updateTime");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
