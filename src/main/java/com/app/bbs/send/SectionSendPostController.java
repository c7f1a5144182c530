/*
 * Does the send-post screen's storage and network work for its activity. It saves, restores and
 * deletes a per-user draft in the JSON cache under one fixed key, and it submits the post with
 * section ids, text, image links, mentioned users, device and location data. Results go back to
 * the activity through restoreDraft, onSendSuccess and notifySendFailed.
 */
package com.app.bbs.send;

import android.os.Build;
import android.text.TextUtils;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.span.at.AtUserEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AddressData;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.JsonCache;
import com.app.core.utils.JsonValueUtils;
import com.app.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SectionSendPostController {

    private SectionSendPostActivity activity;

    public SectionSendPostController(SectionSendPostActivity activity) {
        this.activity = activity;
    }

    public void openDraft() {


        // Despite the method name, this only removes the current user's cached draft; the same key
        // is used by saveDraft and loadDraft.
        String cacheKey = "app://sunland/sendpost/draft";
        String userId = AccountUtils.getUserId(activity);
        JsonCache.deleteCacheForUser(cacheKey, userId);
    }

    public void saveDraft(String richWord, List<PhotoInfo> photoInfoList, List<AtUserEntity> atUserEntityList) {

        // The object is saved even if a put fails part way, so a draft can hold fewer keys than
        // listed here.
        JSONObject json = new JSONObject();
        try {

            json.put("richText", richWord);
            if (!CollectionUtils.isEmpty(photoInfoList)) {
                // The postLinks key is left out when there are no photos; loadDraft then reads it
                // as missing.
                json.put("postLinks", PhotoInfo.parseList2Json(photoInfoList));
            }

            json.put("userInfoList", AtUserEntity.toJsonArray(atUserEntityList));
        } catch (JSONException e) {
        }

        String cacheKey = "app://sunland/sendpost/draft";
        JsonCache.saveJsonForUser(activity, cacheKey,
                AccountUtils.getUserId(activity), json);
    }

    public void loadDraft() {

        // 查看草稿
        JsonCache.JsonCallback callback = json -> {

            // Nothing is restored when no draft has been cached for this user (JsonCache answers
            // an empty object then).
            if (json == null || json.length() == 0) {
                return;
            }
            // Each value is read with JsonValueUtils, so a key that was never saved, such as
            // postLinks, still reaches restoreDraft through the parsers.
            String richText = JsonValueUtils.getString(json, "richText");
            List<PhotoInfo> photos = PhotoInfo.parseJsonArray(JsonValueUtils.getJSONArray(json, "postLinks"));
            ArrayList<AtUserEntity> usedEntities = AtUserEntity.fromJsonArray(
                    JsonValueUtils.getJSONArray(json, "userInfoList"));

            activity.restoreDraft(richText, photos, usedEntities);
        };

        String cacheKey = "app://sunland/sendpost/draft";
        JsonCache.loadJsonForUser(activity, cacheKey,
                AccountUtils.getUserId(activity), callback);
    }

    /**
     * parentId and childId are the section ids, content is the plain text, and richText is the
     * text with mention markup; imageLinks must already be resolved, normally by
     * SectionSendPostImageLayout.resolveImageLinks.
     */
    public void submitPost(int parentId, int childId, String content, String richText, ImageLinkEntity[] imageLinks, List<AtUserEntity> atUserEntities) {

        // 发帖
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.URL_SEND_POST);
        builder.putValue("userId",
                AccountUtils.getUserId(activity));
        builder.putIntString("albumParentId",
                parentId);
        builder.putIntString("albumChildId",
                childId);
        // 标题不会传
        builder.putValue("postSubject", "");
        // 使用真实的content文字内容
        builder.putValue("content", content);
        // The rich text is sent only when at least one user is mentioned; otherwise the server
        // gets the plain content alone.
        if (!CollectionUtils.isEmpty(atUserEntities)) {
            builder.putValue("richText", richText);
        }

        // externalLinks flags whether postLinks is present: 0 with no images, which also covers a
        // null array, and 1 with the JSON array of links.
        if (imageLinks == null || imageLinks.length == 0) {
            builder.putIntString("externalLinks", 0);
        } else {
            builder.putIntString("externalLinks", 1);
            builder.putValue("postLinks",
                    ImageLinkEntity.parseArray2JsonArray(imageLinks));
        }

        if (!CollectionUtils.isEmpty(atUserEntities)) {
            builder.putValue("userInfoList", AtUserEntity.toJsonArray(atUserEntities));
        }

        builder.putValue("deviceType", Build.MANUFACTURER
                + " " + Build.MODEL);
        builder.addDeviceInfo(activity);

        String lonlat = AccountUtils.getLatLng(activity);

        // When no location is stored, the pair "-1;-1" is sent in its place.
        builder.putValue("lonLat", TextUtils.isEmpty(lonlat) ? "-1;-1" : lonlat);

        // 所有发帖都默认来自移动端
        builder.putIntString("sourceType", 1);

        // 省份ID
        String provinceName = AccountUtils.getProvinceName(activity);
        builder.putValue("provinceName", provinceName);
        // The province id is looked up from the stored name, and the city id is then looked up
        // within that province, so the city lookup depends on the province result.
        int provinceId = AddressData.getProvinceId(provinceName);
        builder.putIntString("provinceId", provinceId);

        // 城市ID
        String cityName = AccountUtils.getCityName(activity);
        builder.putValue("cityName", cityName);
        int cityId = AddressData.getCityId(provinceId, cityName);
        builder.putIntString("cityId", cityId);

        RawJsonObjectCallback callback = new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                // The same failure path is also entered by hand below for a null body and for any
                // rs other than 1.
                if (SectionSendPostController.this.activity != null) {
                    SectionSendPostController.this.activity.notifySendFailed();
                }
            }

            @Override
            public void onResponse(JSONObject json, int rsDesp) {
                if (json == null) {
                    onError(null, null, 0);
                    return;
                }
                // 发帖结果
                int rs = json.optInt("rs", 0);
                String rsdesp = json.optString("rsdesp");
                int postid = json.optInt("postMasterId", 0);
                int isHide = json.optInt("isHide", 0);

                // Only rs equal to 1 counts as success; any non-zero isHide is passed to the
                // activity as true, together with the new post id and the submitted content.
                if (rs == 1) {
                    ToastUtils.showShort(activity, "发帖成功");

                    if (SectionSendPostController.this.activity != null) {
                        SectionSendPostController.this.activity.onSendSuccess(postid, isHide != 0, content);
                    }

                } else {

                    // The server's own message is shown first when it has one, and the failure
                    // callback then runs as well.
                    if (!TextUtils.isEmpty(rsdesp)) {
                        ToastUtils.showShort(activity, rsdesp);
                    }
                    onError(null, null, 0);
                }
            }
        };

        builder.build().execute(callback);
    }
}
