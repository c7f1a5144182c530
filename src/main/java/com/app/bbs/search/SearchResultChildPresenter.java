/*
 * Loads one category of search results page by page and feeds them back to
 * SearchResultChildActivity. searchType picks the category. It also decides which entity type the
 * response list is parsed into and which show method receives the list. Paging state comes from
 * each response. The scroll listener requests the next page when the list nears its end and no
 * request is running. Both callbacks check that the activity is still alive before updating it.
 */
package com.app.bbs.search;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.BbsUrls;
import com.app.core.PostRecyclerView;
import com.app.core.greendao.entity.SearchResultChildCourseEntity;
import com.app.core.greendao.entity.SearchResultChildPostEntity;
import com.app.core.greendao.entity.SearchResultChildQaEntity;
import com.app.core.greendao.entity.SearchResultChildUserEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class SearchResultChildPresenter {

    private Context context;

    /**
     * This is the same object as context, cast in the constructor. A context that is not a
     * SearchResultChildActivity makes construction throw ClassCastException.
     */
    private SearchResultChildActivity activity;

    private int searchType;

    private String keyword;

    /**
     * pageIndex is the last page the server confirmed and pageCount is its reported total. Both
     * stay 0 until the first response.
     */
    private int pageIndex = 0;
    private int pageCount = 0;

    /**
     * Checked only by the scroll listener. loadNextPage itself does not test it, so direct calls
     * can overlap.
     */
    private boolean loading;

    public SearchResultChildPresenter(Context context, int searchType, String keyword) {
        this.context = context;
        this.activity = (SearchResultChildActivity) context;
        this.searchType = searchType;
        this.keyword = keyword;
    }

    public void loadNextPage() {
        // A pageCount of 0 means nothing has loaded yet, so the first call always sends a request.
        // Afterwards requests stop once pageIndex reaches pageCount, e.g. 3 of 3. If the server
        // reports 0 pages, this branch stays open.
        if (pageIndex < pageCount || pageCount == 0) {
            loading = true;
            PostBuilder builder = RequestFactory.newPost();
            builder.setUrl(BbsUrls.searchByTypeUrl);
            builder.putIntString("userId", AccountUtils.getUserIdInt(context));
            builder.putValue("keyword", keyword);
            builder.putIntString("searchType", searchType);
            // Asks for the page after the confirmed one: after pageIndex 1 comes pageNo 2.
            builder.putIntString("pageNo", pageIndex + 1);
            builder.putIntString("pageSize", 10);
            builder.addDeviceInfo(context);
            builder.build().enqueue(new JsonObjectCallback() {
                @Override
                public void onResponse(JSONObject json, int entity) {
                    // Cleared before the alive check, so a finishing activity does not leave the
                    // flag stuck at true.
                    loading = false;
                    if (activity == null || activity.isFinishing() || json == null) {
                        return;
                    }
                    // optInt yields 0 for a missing key. A missing pageCount would therefore keep
                    // the first-load condition true.
                    pageIndex = json.optInt("pageIndex");
                    pageCount = json.optInt("pageCount");
                    // The footer shows whether more pages remain: index 2 of 3 keeps loading, and
                    // 3 of 3 shows no more data.
                    if (pageIndex >= pageCount) {
                        activity.showNoMoreData();
                    } else {
                        activity.showFooterLoading();
                    }
                    Gson gson = new Gson();
                    Type type;
                    List list;
                    // Type 1 parses user entities for showUsers, 2 parses courses, 3 parses
                    // questions and 4 parses posts. Any other type parses nothing but still
                    // refreshes the header below.
                    switch (searchType) {
                        case 1:
                            type = new TypeToken<List<SearchResultChildUserEntity>>() {
                            }.getType();
                            list = gson.fromJson(json.optJSONArray("resultList").toString(), type);
                            activity.showUsers(list);
                            break;
                        case 2:
                            type = new TypeToken<List<SearchResultChildCourseEntity>>() {
                            }.getType();
                            list = gson.fromJson(json.optJSONArray("resultList").toString(), type);
                            activity.showCourses(list);
                            break;
                        case 3:
                            type = new TypeToken<List<SearchResultChildQaEntity>>() {
                            }.getType();
                            list = gson.fromJson(json.optJSONArray("resultList").toString(), type);
                            activity.showQuestions(list);
                            break;
                        case 4:
                            type = new TypeToken<List<SearchResultChildPostEntity>>() {
                            }.getType();
                            list = gson.fromJson(json.optJSONArray("resultList").toString(), type);
                            activity.showPosts(list);
                            break;
                    }
                    // Receives the total hit count, which is 0 when the key is absent.
                    activity.refreshHeader(json.optInt("totalCount"));
                }

                @Override
                public void onError(Call call, Exception e, int entity) {
                    loading = false;
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    // After a failure the footer shows no more data, but the paging state is
                    // unchanged and loading is false. A later scroll can therefore request the
                    // same page again.
                    ToastUtils.showShort(activity, "网络异常");
                    activity.showNoMoreData();
                }
            });
        }
    }


    /**
     * 滑动到接近底部时加载更多
     */
    public PostRecyclerView.ScrollListener scrollListener = new PostRecyclerView.ScrollListener() {
        @Override
        public void onScroll(PostRecyclerView container, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount, int moveState) {
            RecyclerView recyclerView = container.getRefreshableView();
            if (recyclerView == null) {
                return;
            }
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (!(adapter instanceof BaseRecyclerAdapter)) {
                return;
            }
            BaseRecyclerAdapter decorateAdapter = (BaseRecyclerAdapter) adapter;
            // Skips while a request is running, and while the list holds only header and footer
            // rows, so an empty result does not keep triggering loads.
            if (loading || totalItemCount <= decorateAdapter.getHeaderCount() + decorateAdapter.getFooterCount()) {
                return;
            }
            // Near the bottom means fewer than five items lie below the visible window. With 30
            // total, first visible 20 and 6 visible, 4 remain, so the next page loads.
            boolean reachBottom = totalItemCount - firstVisibleItem - visibleItemCount < 5;
            if (!reachBottom) {
                return;
            }
            loadNextPage();
        }
    };
}
