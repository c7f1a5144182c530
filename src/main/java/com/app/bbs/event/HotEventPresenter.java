/*
 * Drives paging for the hot event list. It posts page requests, parses each reply into a
 * HotEventEntity, and pushes the results and the footer state back to HotEventListActivity. The
 * pageIndex and pageCount fields come from the last reply and decide which page is requested next.
 * The loading flag is set when a request starts and cleared in either callback, which keeps the
 * scroll listener from starting overlapping loads. Pull-down refresh resets the index and clears
 * the list before reloading.
 */
package com.app.bbs.event;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.app.bbs.BbsUrls;
import com.app.core.PostRecyclerView;
import com.app.core.greendao.entity.HotEventEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import okhttp3.Call;

import org.json.JSONObject;

public class HotEventPresenter {

    private int pageIndex = 0;
    private int pageCount = 0;
    private int pageSize = 10;
    private boolean loading = false;
    private Context context;
    private HotEventListActivity view;
    private HotEventEntity result;

    /**
     * The context must be the HotEventListActivity itself, since it is cast to that type to serve
     * as the view.
     */
    public HotEventPresenter(Context context) {
        this.context = context;
        view = (HotEventListActivity) context;
    }

    public void loadNextPage() {
        // Stops only once the stored index passes the stored count; with index 1 and count 3 from
        // the last reply, the next request asks for pageNo 2.
        if (this.pageIndex > this.pageCount) {
            return;
        }

        this.loading = true;
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(BbsUrls.hotActivityListUrl);
        builder.putIntString("userId", AccountUtils.getUserIdInt(context));
        builder.putIntString("pageSize", this.pageSize);
        builder.putIntString("pageNo", this.pageIndex+1);
        builder.addDeviceInfo(context);
        JsonObjectCallback callback = new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                loading = false;
                if (view == null || view.isFinishing()) {
                    return;
                }
                ToastUtils.showShort(view, "网络异常");
                view.finishRefresh();
                view.hideFooter();
            }

            @Override
            public void onResponse(JSONObject response, int i) {
                loading = false; // 恢复加载更多的可用性
                view.finishRefresh();
                if (response == null) {
                    return;
                }
                // Missing fields read as 0 through optInt.
                pageIndex = response.optInt("pageIndex");
                pageCount = response.optInt("pageCount");
                // While pages remain, the footer stays as a loading indicator (for example at
                // index 1 of 3); on the last page it is hidden.
                if (pageIndex >= pageCount) {
                    view.hideFooter();
                } else {
                    view.showFooterLoading();
                }
                Gson parser = new Gson();
                try {
                    result = parser.fromJson(response.toString(), HotEventEntity.class);
                } catch (Exception e) {
                    result = null;
                }

                if (result == null) {
                    return;
                }
                view.onDataLoaded(result);
            }
        };
        builder.execute().enqueue(callback);
    }

    public PullToRefreshBase.OnRefreshListener2<RecyclerView> refreshListener = new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            // Resetting to 0 makes the next request ask for pageNo 1; the list is cleared first so
            // the new first page isn't appended to old items.
            pageIndex = 0;
            view.clearData();
            loadNextPage();
            view.finishRefresh();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

        }
    };

    public PostRecyclerView.ScrollListener scrollListener = new PostRecyclerView.ScrollListener() {
        @Override
        public void onScroll(PostRecyclerView recyclerView, int firstVisibleItem, int visibleItemCount, int totalItemCount, int state) {
            RecyclerView actualView = recyclerView.getRefreshableView();
            if (actualView == null) {
                return;
            }
            RecyclerView.Adapter adapter = actualView.getAdapter();
            if (!(adapter instanceof HotEventListAdapter)) {
                return;
            }
            HotEventListAdapter postAdapter = (HotEventListAdapter) adapter;
            // The second condition skips lists that hold only header and footer rows.
            if (!loading &&
                    totalItemCount > postAdapter.getHeaderCount() + postAdapter.getFooterCount()
                    ) {
                // Loads ahead when fewer than 5 items lie below the visible window: a total of 12,
                // first 4 and 5 visible leaves 3, which triggers a load.
                if (totalItemCount - firstVisibleItem - visibleItemCount < 5 ) {
                    loadNextPage();
                }
            }
        }
    };
}
