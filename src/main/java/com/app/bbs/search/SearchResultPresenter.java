/*
 * Runs a global search for a keyword and turns the JSON reply into grouped results for
 * SearchResultActivity. search() shows a loading state and posts the keyword with the user id and
 * device info. Its callback parses up to four sections ("user", "post", "lesson", "question") into
 * SearchResultWrapper groups, sorts them and shows either the results or the empty view. detach()
 * clears both references so that a late callback returns without touching the screen.
 */
package com.app.bbs.search;

import android.content.Context;

import com.app.bbs.BbsUrls;
import com.app.core.greendao.entity.SearchResultChildCourseEntity;
import com.app.core.greendao.entity.SearchResultChildPostEntity;
import com.app.core.greendao.entity.SearchResultChildQaEntity;
import com.app.core.greendao.entity.SearchResultChildUserEntity;
import com.app.core.greendao.entity.SearchResultWrapper;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchResultPresenter {

    /**
     * Held as the application context so that requests and toasts do not keep the activity alive;
     * nulled by detach().
     */
    private Context appContext;
    private SearchResultActivity activity;

    /**
     * The passed context must be a SearchResultActivity, or the cast throws ClassCastException;
     * the application context is taken first from the same object.
     */
    public SearchResultPresenter(Context context) {
        this.appContext = context.getApplicationContext();
        this.activity = (SearchResultActivity) context;
    }

    /**
     * Returns at once; the results reach the activity only later, through the asynchronous
     * callback below.
     */
    public void search(String keyWord) {
        activity.showLoading();

        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(BbsUrls.globalSearchUrl);
        // The user id is sent as a string, and device info is added after the keyword.
        builder.putIntString("userId", AccountUtils.getUserIdInt(appContext));
        builder.putValue("keyword", keyWord);
        builder.addDeviceInfo(appContext);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both callbacks check for a null activity, since detach() may run before the
                // reply arrives.
                if (activity == null) {
                    return;
                }
                // On failure the user sees a short toast, and the loading indicator is swapped for
                // the empty view.
                super.onError(call, e, id);
                ToastUtils.showShort(appContext, "似乎已断开与互联网的连接");
                activity.hideLoading();
                activity.showEmptyView();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (activity == null) {
                    return;
                }
                final Gson parser = new Gson();
                // Starts with room for two groups and grows if all four sections produce results.
                final List<SearchResultWrapper> elementData = new ArrayList<>(2);

                // Each section follows the same steps: read resultCount and relevancyScore (0 and
                // 0.0 when absent), parse searchResultList into typed entities, and add a wrapper
                // only when at least one entity came back.
                if (response.has("user")){
                    JSONObject jo = response.optJSONObject("user");
                    int resultCount = jo.optInt("resultCount", 0);
                    double relevancyScore = jo.optDouble("relevancyScore", 0.0);
                    JSONArray ja = jo.optJSONArray("searchResultList");
                    Type listType = new TypeToken<List<SearchResultChildUserEntity>>() {}.getType();
                    // A missing searchResultList passes null to Gson, which returns null, so that
                    // section is skipped.
                    List<SearchResultChildUserEntity> subData = parser.fromJson(ja == null ? null : ja.toString(), listType);
                    if (subData != null && subData.size() != 0) {
                        // The third argument is a fixed per-section code: 1 here, 4 for posts, 2
                        // for lessons and 3 for questions.
                        SearchResultWrapper wrapper = new SearchResultWrapper(resultCount,
                                relevancyScore, 1);
                        wrapper.setElementData(subData);
                        elementData.add(wrapper);
                    }
                }

                // Same steps as the user section, with post entities.
                if (response.has("post")){
                    JSONObject jo = response.optJSONObject("post");
                    int resultCount = jo.optInt("resultCount", 0);
                    double relevancyScore = jo.optDouble("relevancyScore", 0.0);
                    JSONArray ja = jo.optJSONArray("searchResultList");
                    Type listType = new TypeToken<List<SearchResultChildPostEntity>>() {}.getType();
                    List<SearchResultChildPostEntity> subData = parser.fromJson(ja == null ? null : ja.toString(), listType);
                    if (subData != null && subData.size() != 0) {
                        SearchResultWrapper wrapper = new SearchResultWrapper(resultCount,
                                relevancyScore, 4);
                        wrapper.setElementData(subData);
                        elementData.add(wrapper);
                    }
                }

                // Same steps again, with course entities under the "lesson" key.
                if (response.has("lesson")){
                    JSONObject jo = response.optJSONObject("lesson");
                    int resultCount = jo.optInt("resultCount", 0);
                    double relevancyScore = jo.optDouble("relevancyScore", 0.0);
                    JSONArray ja = jo.optJSONArray("searchResultList");
                    Type listType = new TypeToken<List<SearchResultChildCourseEntity>>() {
                    }.getType();
                    List<SearchResultChildCourseEntity> subData = parser.fromJson(ja == null ? null : ja.toString(), listType);
                    if (subData != null && subData.size() != 0) {
                        SearchResultWrapper wrapper = new SearchResultWrapper(resultCount,
                                relevancyScore, 2);
                        wrapper.setElementData(subData);
                        elementData.add(wrapper);
                    }
                }
                // Same steps again, with Q&A entities under the "question" key.
                if (response.has("question")){
                    JSONObject jo = response.optJSONObject("question");
                    int resultCount = jo.optInt("resultCount", 0);
                    double relevancyScore = jo.optDouble("relevancyScore", 0.0);
                    JSONArray ja = jo.optJSONArray("searchResultList");
                    Type listType = new TypeToken<List<SearchResultChildQaEntity>>() {
                    }.getType();
                    List<SearchResultChildQaEntity> subData = parser.fromJson(ja == null ? null : ja.toString(), listType);
                    if (subData != null && subData.size() != 0) {
                        SearchResultWrapper wrapper = new SearchResultWrapper(resultCount,
                                relevancyScore, 3);
                        wrapper.setElementData(subData);
                        elementData.add(wrapper);
                    }
                }
                // If all four sections are absent or empty, the empty view replaces the results.
                if (elementData.size() == 0){
                    activity.showEmptyView();
                } else {
                    // Groups are ordered by SearchResultWrapper's own natural ordering, not by the
                    // order in which the sections were parsed.
                    Collections.sort(elementData);
                    activity.showSearchResults(elementData);
                }
                // Loading is hidden on both branches, after the content has been shown.
                activity.hideLoading();
            }
        });
    }

    /**
     * Call when the view goes away; afterwards, both callbacks return early and search() must not
     * be called again.
     */
    public void detach() {
        appContext = null;
        activity = null;
    }
}
