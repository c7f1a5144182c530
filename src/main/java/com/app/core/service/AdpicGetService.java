/*
 * Background service that downloads the advertisement picture list and warms the image cache with
 * pictures whose display window includes the current time. Each handled intent posts a request.
 * When the response holds a resultMessage array, the raw array is saved to preferences under
 * adPicEntityList, then parsed and filtered by start and end time, and each matching image is
 * fetched into the Fresco pipeline.
 */
package com.app.core.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.app.core.greendao.entity.AdPicEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.PreferenceHelper;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class AdpicGetService extends IntentService {

    /**
     * The name is given to the IntentService worker thread.
     */
    public AdpicGetService(String name) {
        super(name);
    }

    /**
     * Android creates services through a public no-argument constructor, which supplies the fixed
     * name here.
     */
    public AdpicGetService() {
        this("AdpicGetService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // The intent's contents are not read; every delivery triggers a fresh fetch.
        fetchAdPics();
    }

    public void fetchAdPics() {
        PostBuilder request = RequestFactory.newPost();
        request.setUrl(ApiUrls.groupEntity);
        request.addDeviceInfo(this);
        request.putValue("userId", AccountUtils.getUserId(this));
        request.putIntString("infoType", 2);
        request.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onResponse(JSONObject json, int id) {
                // The array is stored before filtering, so the full list is cached even when no ad
                // is active. A response without the array changes nothing, and request errors are
                // ignored.
                if (json != null && json.optJSONArray("resultMessage") != null) {
                    String resultMessage = json.optJSONArray("resultMessage").toString();
                    PreferenceHelper.getInstance(AdpicGetService.this)
                            .putString("adPicEntityList", resultMessage);
                    showActiveAds(resultMessage);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    private void showActiveAds(String jsonString) {
        if (jsonString != null && !jsonString.equals("")) {
            Gson gson = new Gson();
            List<AdPicEntity> adPicList = gson.fromJson(jsonString, new TypeToken
                    <List<AdPicEntity>>() {
            }.getType());

            if (adPicList.size() == 0) {
                return;
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            for (AdPicEntity adEntity : adPicList) {
                try {
                    // Times must match yyyy-MM-dd HH:mm:ss in the device's default time zone. An
                    // entry that fails to parse is skipped while the rest of the loop continues.
                    Date startDate = sdf.parse(adEntity.getStartTime());
                    Date endDate = sdf.parse(adEntity.getEndTime());

                    long start = startDate.getTime();
                    long end = endDate.getTime();
                    long curTime = new Timestamp(System.currentTimeMillis()).getTime();

                    // Both bounds are inclusive, so an ad whose end equals the current millisecond
                    // is still loaded.
                    if (curTime >= start && curTime <= end) {
                        loadAdImage(adEntity.getInfoImage(), this);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void loadAdImage(String url, Context context) {
        if (url != null && !url.equals("")) {
            // Null or empty URLs are skipped. Progressive rendering lets the pipeline decode
            // partial JPEG scans as they arrive.
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
            builder.setProgressiveRenderingEnabled(true);
            ImageRequest imageRequest = builder.build();

            // Loads the image ahead of time; the result itself is not used
            Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context).subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(Bitmap bitmap) {
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                }
            }, CallerThreadExecutor.getInstance());
        }
    }
}
