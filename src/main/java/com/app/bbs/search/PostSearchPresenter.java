/*
 * Loads post search results page by page and pushes each page to PostSearchActivity. search starts
 * a fresh query through resetSearch, which clears old results and requests page one. loadNextPage
 * then asks for the page after the last one the server confirmed. A loading flag allows only one
 * request at a time, and a serial number lets callbacks from an older search be dropped.
 */
package com.app.bbs.search;

import android.text.TextUtils;

import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.TimeUtils;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostSearchPresenter {
    private static final String TAG = "a";
    /**
     * Last page index the server reported. It is 0 while no page has arrived for the current
     * search.
     */
    private int loadedPage = 0;
    private int pageCount = 0;
    private int pageSize = 10;

    private String searchKeyword;

    private PostSearchActivity activity;

    /**
     * Fixed when a search starts and sent with every page of that search, so all pages of one
     * query carry the same reqTime.
     */
    private String requestTime;

    /**
     * Incremented on every new search. Each request captures the value, and its callback is
     * ignored once the number has moved on.
     */
    private int requestSerial = 0;
    private boolean loading = false;

    public PostSearchPresenter(PostSearchActivity activity) {
        this.activity = activity;
    }

    private void resetSearch() {
        loadedPage = 0;
        // Bumping the serial and clearing loading lets a request still running for the old keyword
        // neither block the new search nor write into its results.
        requestSerial++;
        loading = false;
        requestTime = TimeUtils.formatDateTimeDefault(System.currentTimeMillis());
        activity.clearResults();
        loadNextPage();
    }

    /**
     * 搜索
     */
    public void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        this.searchKeyword = keyword;
        resetSearch();
    }


    /**
     * 加载下一页
     */
    public void loadNextPage() {
        // Before the first page loadedPage is 0, so the request always goes out. Afterwards
        // loading stops once the reported index reaches pageCount, e.g. index 3 of 3.
        if (loadedPage > 0 && loadedPage >= pageCount) {
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        final int serial = requestSerial;
        final PostSearchActivity activity = this.activity;
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.searchPostUrl);
        builder.putValue("searchContent", searchKeyword);
        builder.putValue("reqTime", requestTime);
        builder.putIntString("pageSize", pageSize);
        // Requests the page after the confirmed one: a pageIndex of 2 from the server leads to
        // pageNo 3.
        builder.putIntString("pageNo", loadedPage + 1);
        builder.addDeviceInfo(activity);
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A stale callback returns without touching loading, because the newer search now
                // owns that flag.
                if (serial != requestSerial) {
                    return;
                }
                loading = false;
                String tag = TAG;
                PostSearchPresenter.this.activity.stopRefreshing();
                PostSearchPresenter.this.activity.showEmptyState();
                PostSearchPresenter.this.activity.showFooterRetry();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (serial != requestSerial) {
                    return;
                }
                loading = false;
                activity.stopRefreshing();
                // A null body leaves loading cleared and refreshing stopped, but the page counters
                // are not changed.
                if (response == null) {
                    return;
                }
                try {
                    loadedPage = response.getInt("pageIndex");
                    pageCount = response.getInt("pageCount");
                    // More pages remain while the index is below the count. At 2 of 3 the footer
                    // keeps loading; at 3 of 3 it shows the end.
                    if (loadedPage < pageCount) {
                        activity.showFooterLoading();
                    } else {
                        activity.showFooterEnd();
                    }
                    JSONArray contentArray = response.getJSONArray("resultList");
                    List<PostDetailEntity> resultList = PostDetailEntity.parseJsonArray(contentArray);
                    activity.showResults(resultList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
