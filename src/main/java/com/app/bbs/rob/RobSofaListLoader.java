/*
 * Loads the rob-sofa post list page by page from the server and passes the growing list to the
 * hosting activity. The constructor starts the first load. The pull-to-refresh listener either
 * resets to page 1 (pull down) or asks for the next page (pull up). Each successful response
 * appends to the shared posts list, hands the whole list to the activity and advances pageNo.
 * praisePost sends a separate praise request whose response is not read here.
 */
package com.app.bbs.rob;

import android.util.Log;
import android.widget.ListView;

import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RobSofaListLoader {

    /**
     * Host screen; every callback reports results and refresh completion back through it.
     */
    public HomeRobSofaActivity activity;


    /**
     * Next page to request, 1-based; it is only advanced after a response parses without a
     * JSONException.
     */
    public int pageNo = 1;
    private int pageSize = 10;

    /**
     * Page count reported by the last response; it stays 0 until the first successful load.
     */
    private int totalPages;

    /**
     * Posts accumulated across pages; each response appends to it, and only refreshList empties
     * it.
     */
    private List<PostDetailEntity> posts = new ArrayList<>();

    /**
     * True for a pull-down reset and false for a pull-up page; it is passed to the action log with
     * each batch.
     */
    private boolean refreshing;

    public RobSofaListLoader(HomeRobSofaActivity activity) {
        this.activity = activity;
        loadPosts();
    }

    public void loadPosts() {
        // Tracked on every load, including next-page loads, not only on refresh.
        StatService.trackCustomEvent(activity, "homepage_release_refresh");

        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.ROB_SOFA_LIST_URL);
        builder.putIntString("pageSize", this.pageSize);
        builder.putIntString("pageNo", this.pageNo);
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.addDeviceInfo(activity);
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onResponse(JSONObject jsonObject, int code) {
                // Called before any parsing, so the refresh indicator stops even when the body is
                // null or malformed.
                activity.finishRefresh();
                if (jsonObject == null) return;
                Log.e("sofa_debug", "jsonObject : " + jsonObject.toString());
                try {
                    int totalCount = jsonObject.getInt("totalCount");
                    totalPages = jsonObject.getInt("pageCount");
                    //更新总帖子数目
                    activity.updatePostNum(totalCount);
                    // A null result from parsing skips the append, but the activity is still
                    // updated and pageNo still advances.
                    List<PostDetailEntity> newPosts = PostDetailEntity.parseJsonArray(jsonObject.getJSONArray("resultList"));
                    if (null != newPosts) {
                        posts.addAll(newPosts);
                    }
                    activity.updatePosts(posts);
                    // Example: with pageCount 3, three successful loads leave pageNo at 4, and
                    // pull-up then stops.
                    pageNo++;
                    UserActionLog.recordPostList(activity, newPosts, refreshing,  "rodsofa_list");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int code) {
                // On failure pageNo is unchanged, so the next pull-up asks for the same page
                // again.
                activity.finishRefresh();
            }
        });
    }

    public void refreshList() {
        // Reset the page and the list before loading, so the first page replaces the old contents
        // instead of being appended to them.
        pageNo = 1;
        posts.clear();
        loadPosts();
    }

    public PullToRefreshBase.OnRefreshListener2<ListView> getRefreshListener() {
        return refreshListener;
    }

    public PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            refreshing = true;
            refreshList();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // Once every page has been fetched, the pull-up only stops the indicator and sends no
            // request.
            if (pageNo > totalPages) {
                activity.finishRefresh();
                return;
            }
            refreshing = false;
            loadPosts();
        }
    };

    public void praisePost(int postMasterId, int isPraise, int userId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.PRAISE_POST_URL);
        builder.putIntString("postMasterId", postMasterId);
        builder.putIntString("userId", userId);
        builder.putIntString("isPraise", isPraise);
        builder.addDeviceInfo(activity);
        // No callback is passed, so the praise result is not handled by this class.
        builder.build().enqueue(null);
    }

}
