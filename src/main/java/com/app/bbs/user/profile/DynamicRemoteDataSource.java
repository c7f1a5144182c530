/*
 * Fetches a user's dynamics page by page and sends praise requests as POSTs, reporting back
 * through ListCallback and ResultCallback. The current page number lives in this object. Every
 * loadDynamics call, whether it comes from a refresh or a load-more, therefore asks for the page
 * after the last one the server answered.
 */
package com.app.bbs.user.profile;

import android.content.Context;
import android.os.Build;

import com.app.core.greendao.entity.MyDynamicEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

class DynamicRemoteDataSource implements DynamicRepository {

  private Context appContext;
  /**
   * Starts at page 1. After each non-empty response it becomes the server's pageIndex plus one.
   */
  private int pageNo = 1;

  public DynamicRemoteDataSource(Context context) {
    appContext = context.getApplicationContext();
  }

  @Override
  public void loadDynamics(int friendId, int pageSize, final ListCallback<List<MyDynamicEntity>> callback) {
    PostBuilder b = RequestFactory.newPost();
    b.setUrl(ApiUrls.MY_DYNAMICS);
    b.putIntString("userId", AccountUtils.getUserIdInt(appContext));
    b.putIntString("personalUserId", friendId);
    // The page size sent is fixed at 10. The method's pageSize argument is sent as homeType
    // instead.
    b.putIntString("pageSize", 10);
    b.putIntString("pageNo", pageNo);
    b.putValue("osVersion", "Android-" + android.os.Build.VERSION.SDK_INT);
    b.putValue("appVersion", DensityUtils.getAppVersion(appContext));
    b.putValue("channelCode", "CS_APP_ANDROID");
    b.putIntString("homeType", pageSize);

    b.build().execute(new JsonObjectCallback() {

      @Override public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        callback.onError(e);
      }

      @Override public void onResponse(JSONObject response, int id) {
        if ((response == null) || (response.length() == 0)) {
          // An absent or empty response reaches neither callback, so the caller's loading state
          // stays as it was.
          return;
        }

        JSONArray resultList = response.optJSONArray("resultList");
        int pageIndex = response.optInt("pageIndex");
        int pageCount = response.optInt("pageCount");
        // Example: pageIndex 3 of pageCount 3 marks the last page, but pageIndex 2 of 3 does not.
        // A missing field reads as 0, so 0 >= 0 also counts as last.
        boolean last = pageIndex >= pageCount;
        List<MyDynamicEntity> dynamics = MyDynamicEntity.parseJSONArray(resultList);
        callback.onLoaded(dynamics, last);

        pageNo = pageIndex + 1;
      }
    });
  }

  @Override public void praiseDynamic(int relId, int isPraising, final ResultCallback<Integer> callback) {
    PostBuilder b = RequestFactory.newPost();
    b.setUrl(ApiUrls.PRAISE_ANSWER);

    b.putIntString("answerId", relId);
    b.putIntString("isPraise", isPraising);
    b.putIntString("userId", AccountUtils.getUserIdInt(appContext));
    b.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
    b.putValue("appVersion", DensityUtils.getAppVersion(appContext));
    b.putValue("channelCode", "CS_APP_ANDROID");

    b.build().execute(new JsonObjectCallback() {
      @Override public void onError(Call call, Exception e, int id) {
        callback.onError(e);
      }

      @Override public void onResponse(JSONObject response, int id) {
        // Any response, whatever its content, is reported as success with the value 0.
        callback.onSuccess(0);
      }
    });
  }

}
