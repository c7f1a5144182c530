/*
 * Pages through the current account's collected posts from the server and passes each page to
 * MyCollectionsPostAty; it also sends praise and remove-from-collection requests. loadFirstPage
 * takes a new request time and asks for page 1. loadNextPage reuses that time and moves pageNo
 * forward until it reaches the pageCount from the latest response. Results come back through
 * callbacks into the activity: showPosts on success and showErrorState on failure. pageNo,
 * pageCount and reqTime are shared across calls, so loadFirstPage must run before loadNextPage to
 * set reqTime.
 */
package com.app.bbs.collection;

import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.TimeUtils;
import com.app.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectionPostLoader {

    private MyCollectionsPostAty activity;
    /**
     * Number of the last page requested. 0 means nothing has been requested yet. It is raised
     * before each request and lowered again on a network error.
     */
    private int pageNo = 0;
    private int pageSize = 10;
    /**
     * Set only by loadFirstPage and sent with every later page of the same run, so all pages of
     * one run carry the same value.
     */
    private String reqTime;
    /**
     * Total page count from the latest successful response. It stays 0 until the first response
     * arrives.
     */
    private int pageCount;
    private int userId;

    public CollectionPostLoader(MyCollectionsPostAty activity) {
        this.activity = activity;
        userId = AccountUtils.getUserIdInt(this.activity);
    }

    public void loadNextPage() {
        // While pageNo is 0 the limit check is skipped. For example, with pageCount 3 and pageNo 3
        // this stops the pull-up spinner and shows a toast instead of asking for page 4.
        if (pageNo != 0 && pageNo >= pageCount) {
            activity.stopRefreshing();
            ToastUtils.showShort(activity, "没有更多的帖子了！");
            return;
        }

        // Raised before the request. If the request fails, onError subtracts it back, so the next
        // pull asks for the same page again.
        pageNo++;
        requestPage(pageNo, reqTime, false);
    }

    public void loadFirstPage() {
        // A new timestamp starts a new paging run. Lines below set pageNo to 1, and forceRefresh
        // true tells showPosts to replace the list instead of appending to it.
        reqTime = TimeUtils.formatDateTimeDefault(System.currentTimeMillis());
        pageNo = 0;
        pageNo++;
        requestPage(pageNo, reqTime, true);
    }

    /**
     * pNo, reqTime and the fixed pageSize are sent as form values. The anonymous callback captures
     * forceRefresh and passes it on to showPosts.
     */
    private void requestPage(int pNo, String reqTime, final boolean forceRefresh) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.MY_COLLECTION_POSTS);
        builder.addUserId(activity);
        builder.putValue("reqTime", reqTime);
        builder.putIntString("pageNo", pNo);
        builder.putIntString("pageSize", pageSize);
        builder.addDeviceInfo(activity);
        builder.build().execute(new JsonObjectCallback() {
                      @Override
                      public void onError(Call call, Exception e, int i) {
                          activity.showErrorState();
                          pageNo -= 1;
                      }

                      @Override
                      public void onResponse(JSONObject jsonObject, int i) {
                          try {
                              // If pageCount or resultList is missing, a JSONException is thrown
                              // and the catch below shows the error state instead of posts.
                              pageCount = jsonObject.getInt("pageCount");
                              List<JSONObject> results = toJsonList(jsonObject.getJSONArray("resultList"));
                              activity.showPosts(results, forceRefresh);
                          } catch (JSONException e) {
                              e.printStackTrace();
                              activity.showErrorState();
                          }
                      }
                  }
        );
    }

    /**
     * Copies the array's elements into a new list. A null or empty array gives an empty list, and
     * any element that is not a JSON object is skipped without notice.
     */
    private List<JSONObject> toJsonList(JSONArray jsonArray) {
        List<JSONObject> jsonObjects = new ArrayList<>();
        if (jsonArray == null) {
            return jsonObjects;
        }
        int len = jsonArray.length();
        if (len < 1) {
            return jsonObjects;
        }

        for (int i = 0; i < len; i++) {
            try {
                jsonObjects.add(jsonArray.getJSONObject(i));
            } catch (JSONException e) {
            }
        }
        return jsonObjects;
    }

    /**
     * Sends the given postMasterId, userId and isPraise values with device info. No callback is
     * supplied, so the response is not handled here.
     */
    public void sendPraise(int postMasterId, int isPraise, int userId) {
        MyCollectionsPostAty activity = this.activity;
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.PRAISE_POST);
        builder.putIntString("postMasterId", postMasterId);
        builder.putIntString("userId", userId);
        builder.putIntString("isPraise", isPraise);
        builder.addDeviceInfo(activity);
        builder.build().execute(null);
    }

    /**
     * A null entity sends nothing. Otherwise it posts isCollection -1 for the entity's post with
     * the userId read at construction. On failure the activity reloads page 1; on success it only
     * shows a toast.
     */
    public void removeCollection(PostDetailEntity entity) {
        if (entity == null) {
            return;
        }
        MyCollectionsPostAty activity = this.activity;
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.COLLECT_POST);
        builder.putIntString("postMasterId", entity.getPostMasterId());
        builder.putIntString("userId", userId);
        builder.putIntString("isCollection", -1);
        builder.addDeviceInfo(activity);
        builder.build().execute(new JsonObjectCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {
                activity.reloadData();
            }

            @Override
            public void onResponse(JSONObject jsonObject, int i) {
                activity.showToast();
            }
        });
    }
}
