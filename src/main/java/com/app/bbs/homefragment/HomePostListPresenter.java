/*
 * Drives the home post list: it pages through the post-list endpoint with POST requests and hands
 * each page's post objects to HomepageFragment for display. It also sends praise, delete and
 * share-record requests for single posts. pageIndex, pageCount and reqTime are shared between the
 * pull-to-refresh listener and loadNextPage. The server's reply sets the page counters, and a
 * pull-down resets pageIndex to 0 and takes a new reqTime before reloading. On construction the
 * cached copy of the last first page is shown, then page 1 is requested; a non-empty first page
 * from the server clears the list and replaces that cache.
 */
package com.app.bbs.homefragment;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.JsonCache;
import com.app.core.utils.TimeUtils;
import com.app.core.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePostListPresenter
{
    private static final String TAG = "a";

    /**
     * Receives every UI update and supplies the Context each request needs.
     */
    private HomepageFragment fragment;
    /**
     * Last page number the server reported; 0 means nothing is loaded yet, and the next request
     * asks for pageIndex + 1.
     */
    private int pageIndex = 0;
    /**
     * Total pages the server reported; starting at 1 lets the first loadNextPage pass its
     * pageIndex < pageCount guard.
     */
    private int pageCount = 1;
    private boolean refreshing;
    /**
     * Pull-down restarts from page 1; pull-up loads the next page or, once pageIndex reaches
     * pageCount, ends the refresh and shows a no-more-posts toast.
     */
    public PullToRefreshBase.OnRefreshListener2<RecyclerView> refreshListener = new PullToRefreshBase.OnRefreshListener2<RecyclerView>()
    {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView)
        {
            refreshing = true;
            // Resetting to 0 reopens the page guard in loadNextPage and makes the request ask for
            // pageNo 1, whose non-empty reply clears the list.
            pageIndex = 0;
            // The new timestamp is sent with every page request until the next pull-down.
            reqTime = TimeUtils.formatDateTimeDefault(System.currentTimeMillis());
            fragment.refresh();
            loadNextPage();
            // completeRefresh is also called from the request's onResponse and onError.
            fragment.completeRefresh();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView)
        {
            if (pageIndex < pageCount)
            {
                String tag = TAG;

                refreshing = false;
                loadNextPage();
            }
            else
            {
                // No page is left, so no request will run to stop the pull indicator; it is
                // stopped here.
                fragment.completeRefresh();
                ToastUtils.showShort(fragment.getContext(), "没有更多贴子了!");
            }
        }
    };

    /**
     * Timestamp formatted by TimeUtils and sent as reqTime on each page request; it is set only in
     * the constructor and on pull-down.
     */
    private String reqTime;

    public HomePostListPresenter(HomepageFragment fragment)
    {
        this.fragment = fragment;
        // Shows the cached first page, then requests page 1 from the network; the initial
        // pageIndex 0 and pageCount 1 pass the guard.
        loadCachedPosts();
        loadNextPage();

        reqTime = TimeUtils.formatDateTimeDefault(System.currentTimeMillis());
    }

    private void loadCachedPosts()
    {
        // Reads the JSON that onResponse saves under the HOME_POST_LIST key; a null result means
        // nothing is cached, and a result without resultList is only logged.
        JsonCache.loadJson(fragment.getContext(),
                           ApiUrls.HOME_POST_LIST,
                           new JsonCache.JsonCallback()
                           {
                               @Override
                               public void onLoaded(JSONObject result)
                               {
                                   if (result == null)
                                       return;
                                   try
                                   {
                                       JSONArray data = result.getJSONArray("resultList");
                                       parsePosts(data);
                                   }
                                   catch (JSONException e)
                                   {
                                       e.printStackTrace();
                                   }
                               }
                           });
    }

    /**
     * Sends a praise request for post id with isPraise as given; the third argument is sent under
     * the userId key. Passing null to execute means the reply is not handled.
     */
    public void praisePost(int id, int isPraise, int type)
    {
        Context context = fragment.getContext();
        PostBuilder praise = RequestFactory.newPost();
        praise.setUrl(ApiUrls.PRAISE_POST);

        praise.putIntString("postMasterId", id);
        praise.putIntString("userId", type);
        praise.putIntString("isPraise", isPraise);
        praise.addDeviceInfo(context);

        praise.build().execute(null);
    }

    /**
     * Requests page pageIndex + 1 with 10 posts per page and does nothing once pageIndex has
     * reached pageCount. onBefore and onAfter switch the fragment's loading state on and off
     * around the call.
     */
    public void loadNextPage()
    {
        final Context context = fragment.getContext();

        if (pageIndex >= pageCount)
        {
            return;
        }

        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.HOME_POST_LIST);
        builder.putValue("reqTime", reqTime);
        builder.putIntString("pageSize", 10);
        // Example: after a reply with pageIndex 2 and pageCount 5, the next call sends pageNo 3.
        builder.putIntString("pageNo", pageIndex + 1);
        builder.addUserId(context);
        builder.addDeviceInfo(context);

        builder.build().execute(new JsonObjectCallback()
        {
            @Override
            public void onBefore(Request request, int id)
            {
                super.onBefore(request, id);
                fragment.setLoading(true);
            }

            @Override
            public void onAfter(int id)
            {
                super.onAfter(id);
                fragment.setLoading(false);
            }

            @Override
            public void onError(Call call, Exception e, int id)
            {
                // A failed page leaves pageIndex unchanged, so a later loadNextPage asks for the
                // same page again.
                fragment.completeRefresh();
                fragment.showFooterRetry();
                String tag = TAG;
            }

            @Override
            public void onResponse(JSONObject response, int id)
            {
                fragment.completeRefresh();
                if (response == null)
                    return;

                // If either counter is missing, the exception is only logged and the earlier
                // values stay in place for the guard and the footer.
                try
                {
                    pageIndex = response.getInt("pageIndex");
                    pageCount = response.getInt("pageCount");
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                // Example: pageIndex 5 of pageCount 5 shows the end footer; 4 of 5 shows the
                // loading footer.
                if (pageIndex >= pageCount)
                    fragment.showFooterEnd();
                else
                    fragment.showFooterLoading();

                try
                {
                    StatService.trackCustomEvent(context,
                                                 "homepage_post_refresh");
                    JSONArray data = response.getJSONArray("resultList");
                    // Only a non-empty first page clears the list and overwrites the cache, so an
                    // empty page 1 keeps both what is shown and what was cached.
                    if (pageIndex == 1 && data != null && data.length() > 0)
                    {
                        fragment.clearPosts();
                        JsonCache.saveJson(context, ApiUrls.HOME_POST_LIST, response);
                    }
                    // Later pages skip the clear and are appended after what is already shown.
                    parsePosts(data);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Turns the array into a list of its objects and appends them. Null or empty arrays return
     * early, and elements that are not JSON objects are skipped silently, so the list can be
     * shorter than the array.
     */
    private void parsePosts(JSONArray data)
    {
        if (data == null)
            return;

        int count = data.length();
        if (count < 1)
        {
            return;
        }

        List<JSONObject> datas = new ArrayList<JSONObject>();
        for (int i = 0; i < count; i++)
        {
            try
            {
                datas.add(data.getJSONObject(i));
            }
            catch (JSONException e)
            {
            }
        }
        showPosts(datas);
    }

    private void showPosts(List<JSONObject> datas)
    {
        if (datas != null)
            fragment.appendPosts(datas);
    }

    /**
     * Posts to the remove-post endpoint with the current user id and the post's master id. On any
     * reply it removes the post from the list without checking the body; on error it shows a
     * delete-failed toast.
     */
    public void queryPostDetail(final PostDetailEntity post)
    {
        if (post == null)
            return;

        final Context context = fragment.getContext();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.REMOVE_POST);
        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.putIntString("postMasterId", post.getPostMasterId());
        builder.addDeviceInfo(context);

        builder.build().execute(new JsonObjectCallback()
        {
            @Override
            public void onError(Call call, Exception e, int id)
            {
                fragment.showDeleteFailedToast();
            }

            @Override
            public void onResponse(JSONObject response, int id)
            {
                fragment.removePost(post);
            }
        });
    }

    /**
     * Records a share of item id: categoryId is sent as serviceType, type as shareSource, and
     * operateType is always 1. The reply and any error are ignored.
     */
    public void sharePost(int id, int categoryId, String type)
    {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.SHARE_RECORD);

        builder.putIntString("userId",
                             AccountUtils.getUserIdInt(fragment.getContext()));
        builder.addDeviceInfo(fragment.getContext());
        builder.putIntString("serviceId", id);
        builder.putIntString("serviceType", categoryId);
        builder.putIntString("operateType", 1);
        builder.putValue("shareSource", type);

        builder.build().execute(new RawJsonObjectCallback()
        {
            @Override
            public void onError(Call call, Exception e, int id)
            {
            }

            @Override
            public void onResponse(JSONObject response, int id)
            {
            }
        });
    }
}
