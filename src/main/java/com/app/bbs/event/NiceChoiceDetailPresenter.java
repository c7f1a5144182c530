/*
 * Drives a subject detail screen by fetching the subject header and a paged post list from the
 * server and handing the results to the owning NiceChoiceDetailActivity, which must be the Context
 * passed in. Paging state (pageIndex, pageCount, loading, hasLoaded) is shared by loadPostList,
 * its callbacks, the pull-down listener that resets it and the scroll listener that asks for the
 * next page near the end of the list. It also builds the share URL and sends share-report and
 * praise requests without acting on their results.
 */
package com.app.bbs.event;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.BbsUrls;
import com.app.bbs.PostAdapter;
import com.app.bbs.StringResourceIds;
import com.app.core.PostRecyclerView;
import com.app.core.net.ApiUrls;
import com.app.core.net.ServerConfig;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.security.AesCipher;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import okhttp3.Call;

import org.json.JSONObject;

public class NiceChoiceDetailPresenter {

    private Context context;
    private NiceChoiceDetailActivity activity;
    private int subjectId;

    private int pageIndex = 1;
    /**
     * Placeholder upper bound so the first loadPostList passes its guard; each response overwrites
     * it with the server's pageCount.
     */
    private int pageCount = 100;
    /**
     * True while a page request is in flight, and kept true after a failed later page so the
     * scroll listener stops asking again until a load succeeds.
     */
    private boolean loading = false;
    /**
     * Set after the first successful page; decides whether a failure shows the empty-state view or
     * a toast with a retry footer.
     */
    private boolean hasLoaded;

    public NiceChoiceDetailPresenter(Context context, int subjectId) {
        this.context = context;
        // The cast throws ClassCastException unless the context is a NiceChoiceDetailActivity.
        this.activity = (NiceChoiceDetailActivity) context;
        this.subjectId = subjectId;
    }

    public String buildShareUrl() {
        String userId;
        try {
            // The user id is encrypted with AesCipher.keyTwo for the query; if that throws, the
            // catch puts the plain id there instead so a link is still returned.
            userId = "userid=" + AesCipher.encrypt(AccountUtils.getUserId(context), AesCipher.keyTwo);
        } catch (Exception e) {
            userId = "userid=" + AccountUtils.getUserId(context);
        }
        return DensityUtils.buildUrl(
                ServerConfig.getSubjectUrl() + subjectId,
                ("param=" + subjectId),
                ("pagedetail=subject"),
                userId,
                "shorturl=AbDt");
    }

    /**
     * Requests page pageIndex with 10 posts per page. Trace: a response with pageIndex 3 and
     * pageCount 3 hides the footer and bumps pageIndex to 4, so the next call returns at the guard
     * without a request.
     */
    public void loadPostList() {
        if (pageIndex > pageCount) {
            return;
        }
        loading = true;

        PostBuilder post = RequestFactory.newPost();
        post.setUrl(BbsUrls.subjectPostListUrl);
        post.putIntString("userId", AccountUtils.getUserIdInt(context));
        post.putIntString("subjectId",subjectId);
        post.putIntString("pageNo", pageIndex);
        post.putIntString("pageSize", 10);
        post.addDeviceInfo(context);
        post.build().execute(new JsonObjectCallback(){
            @Override
            public void onError(Call call, Exception e, int id) {
                loading = false;
                // UI calls are skipped once the activity is finishing, but loading has already
                // been cleared.
                if (activity == null || activity.isFinishing()) return;
                activity.finishRefresh();
                activity.hideFooter();
                // A failure before any page arrived shows the empty-state view; later failures
                // keep the list and offer a retry footer.
                if (!hasLoaded) {
                    activity.setNoDataVisible(true);
                } else {
                    ToastUtils.showShort(activity, StringResourceIds.no_network_when_refresh);
                    activity.showFooterRetry();
                    loading = true;
                }
            }

            @Override
            public void onResponse(JSONObject json, int id) {
                activity.setNoDataVisible(false);
                loading = false;
                activity.finishRefresh();

                if (json == null) {
                    return;
                }

                // The server's page numbers replace the local ones, so the page actually returned
                // decides the footer state and the next page requested.
                pageIndex = json.optInt("pageIndex");
                pageCount = json.optInt("pageCount");
                if (pageIndex >= pageCount) {
                    activity.hideFooter();
                } else {
                    activity.showFooterLoading();
                }
                // The flag is true only for page 1, which is what a pull-down refresh produces.
                activity.onListLoaded(json.optJSONArray("resultList"), pageIndex==1);
                // Advanced only after a success, so a failed page is requested again with the same
                // pageIndex.
                pageIndex++;
                hasLoaded = true;
            }
        });
    }

    /**
     * Fills the header with the subject name, abstract and image URL; a failure or a null body
     * leaves the header unchanged.
     */
    public void loadSubjectInfo() {
        PostBuilder post = RequestFactory.newPost();
        post.setUrl(BbsUrls.subjectDetailUrl);
        post.putIntString("userId", AccountUtils.getUserIdInt(context));
        post.putIntString("subjectId",subjectId);
        post.addDeviceInfo(context);

        post.build().execute(new JsonObjectCallback(){
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject json, int id) {
                if (json == null) {
                    return;
                }

                String name = json.optString("subjectName");
                String desc = json.optString("subjectAbstract");
                String imageUrl = json.optString("subjectImageUrl");
                activity.setHeaderInfo(name, desc, imageUrl);
            }
        });

    }

    /**
     * Reports a share: answerId goes out as serviceId, type as serviceType, params as shareSource,
     * with operateType fixed at 1; both callbacks do nothing.
     */
    public void reportShare(int answerId,int type, String params) {
        PostBuilder post = RequestFactory.newPost();
        post.setUrl(ApiUrls.reportShareUrl);
        post.putIntString("userId", AccountUtils.getUserIdInt(context));
        post.addDeviceInfo(context);
        post.putIntString("serviceId", answerId);
        post.putIntString("serviceType", type);
        post.putIntString("operateType", 1);
        post.putValue("shareSource", params);
        post.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject json, int id) {
                // 分享上报
            }
        });
    }

    /**
     * Sends postId, op as isPraise and object as userId; execute gets no callback, so nothing here
     * reacts to the outcome.
     */
    public void praisePost(int postId, int op, int object) {
        PostBuilder post = RequestFactory.newPost();
        post.setUrl(ApiUrls.praisePostUrl);
        post.putIntString("postMasterId", postId);
        post.putIntString("userId", object);
        post.putIntString("isPraise", op);
        post.addDeviceInfo(context);

        post.build().execute(null);
    }

        /**
         * Pull-down restarts paging at page 1 with the placeholder bound, so the guard passes even
         * after the last page, and it also reloads the header.
         */
        public PullToRefreshBase.OnRefreshListener2<RecyclerView> pullToRefreshListener = new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            pageIndex = 1;
            pageCount = 100;
            loadPostList();
            loadSubjectInfo();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        }
    };

    /**
     * With dy of 250 the title alpha is 250 / 500 = 0.5; above 500 the title is opaque with icon
     * theme 2, and at 0 or below it is transparent and the content is shown.
     */
    public PostRecyclerView.ScrollListener scrollListener = new PostRecyclerView.ScrollListener() {
        @Override
        public void onScroll(PostRecyclerView recyclerView, int firstVisibleItem, int visibleItemCount, int totalItemCount, int dy) {
            if (dy > 500) {
                activity.setTitleAlpha(1);
                activity.applyIconTheme(2);
                activity.applyTitleTheme(1);
                activity.hideContent();
            } else if (dy <= 0) {
                activity.setTitleAlpha(0);
                activity.applyIconTheme(1);
                activity.applyTitleTheme(0);
                activity.showContent();
            } else {
                activity.setTitleAlpha(dy * 1f / 500);
                activity.applyIconTheme(1);
                activity.applyTitleTheme(1);
                activity.hideContent();
            }

            RecyclerView rv = recyclerView.getRefreshableView();
            if (rv == null) return;

            RecyclerView.Adapter ra = rv.getAdapter();
            if (!(ra instanceof PostAdapter)) return;

            // The item count must exceed headers plus footers, so a list holding only those never
            // triggers a load. Example: 20 items, first visible 12 and 4 visible leave 4 rows
            // below, which is under 5, so the next page loads.
            PostAdapter adapter = (PostAdapter) ra;

            // 超出5条之内(加上尾view),开始加载
            if (!loading && totalItemCount > adapter.getHeaderCount()+adapter.getFooterCount()
                    && (totalItemCount - firstVisibleItem - visibleItemCount) < 5) {
                loadPostList();
            }

        }
    };


}
