/*
 * Loads the question list page by page and exposes it as observables for AskListActivity.
 * getQuestionList posts a request for page pageNo + 1 unless pageNo has reached pageCount. The
 * response updates both counters from the server, caches a non-empty first page to disk and
 * appends items to jsonList, which the PostAdapter shows by reference. refreshListener2 and
 * refreshQuestionList reset the counters before requesting, and the next first-page response
 * clears the old items. Adapter clicks arrive through HandleClick and open the matching screens.
 */
package com.app.bbs.ask;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.HandleClick;
import com.app.bbs.PostAdapter;
import com.app.bbs.StringResourceIds;
import com.app.core.BbsNavigator;
import com.app.core.IViewModel;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.AlbumTag;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.JsonCache;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AskListViewModel implements IViewModel, HandleClick {

    public final ObservableField<PostAdapter> adapter = new ObservableField<>();
    public final ObservableInt footerState = new ObservableInt();
    public final ObservableBoolean refreshing = new ObservableBoolean();

    public final ObservableBoolean isLoading = new ObservableBoolean(false);
    public final ObservableBoolean isHasNetwork = new ObservableBoolean(true);

    /**
     * While empty, each request sends the current time in milliseconds as reqTime instead.
     */
    private String reqTime = "";
    private int pageSize = 10;
    /**
     * pageNo is the last page loaded, with 0 meaning none. pageCount starts at 1 so that the first
     * request passes the guard in getQuestionList.
     */
    private int pageNo = 0;
    private int pageCount = 1;
    private Context cxt;
    private List<JSONObject> jsonList = new ArrayList<>();

    public AskListViewModel(Context cxt) {
        this.cxt = cxt;
        refreshing.set(true);
    }

    /**
     * Resets paging so the request fetches page 1, whose response then clears the list and
     * refreshes the cache.
     */
    public PullToRefreshBase.OnRefreshListener<RecyclerView> refreshListener2 = new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
        @Override
        public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            pageNo = 0;
            pageCount = 1;
            getQuestionList();
        }
    };

    public final ObservableBoolean finish = new ObservableBoolean(false);

    /**
     * Creates the adapter on first use; setting the field makes the activity attach it. Items are
     * then appended with one insert notification each.
     */
    private void handleList(JSONArray list) {
        PostAdapter myPostAdapter = adapter.get();
        if (myPostAdapter == null) {
            // 创建appAdapter
            myPostAdapter = new PostAdapter(cxt, "QuestionLIST");
            myPostAdapter.setItems(jsonList);
            myPostAdapter.setClickHandler(this);
            adapter.set(myPostAdapter);
        }

        int len = list.length();
        for (int i = 0; i < len; i++) {
            try {
                JSONObject json = list.getJSONObject(i);
                jsonList.add(json);
                // Position is the index just appended, so an adapter without headers lines up with
                // jsonList.
                myPostAdapter.notifyItemInserted(jsonList.size() - 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void saveData2Disk(JSONObject response) {
        JsonCache.saveJson(cxt, ApiUrls.URL_QUESTION_LIST, response);
    }

    /**
     * Shows the last cached first page at once, before the network request completes.
     */
    void getDatafromDisk() {
        JsonCache.loadJson(cxt, ApiUrls.URL_QUESTION_LIST, new JsonCache.JsonCallback() {
            @Override
            public void onLoaded(JSONObject json) {
                if (json == null) {
                    return;
                }
                try {
                    JSONArray resultList = json.getJSONArray("resultList");
                    handleList(resultList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getQuestionList() {
        // For example, with pageCount 3 and pageNo 3 the call returns without a request, which
        // also makes extra scroll-triggered calls harmless.
        if (pageNo >= pageCount) {
            return;
        }
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.URL_QUESTION_LIST);
        Object userId = AccountUtils.getUserId(cxt);
        postBuilder.putValue("userId", userId);
        Object time = reqTime;
        if (TextUtils.isEmpty(reqTime)) {
            time = Long.valueOf(System.currentTimeMillis());
        }
        postBuilder.putValue("reqTime", time);
        postBuilder.putIntString("pageSize", pageSize);
        // Server pages count from 1, so pageNo 0 requests page 1.
        postBuilder.putIntString("pageNo", pageNo + 1);

        postBuilder.addDeviceInfo(cxt);
        postBuilder.putValue("channelCode", "CS_APP_ANDROID");

        postBuilder.build().execute(new JsonObjectCallback() {
            // Per-request flag, set in onError and read in onAfter to choose the footer state.
            private boolean failed = false;

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                isLoading.set(true);
                refreshing.set(true);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                isLoading.set(false);
                refreshing.set(false);
                if (failed) {
                    footerState.set(3);
                } else if (pageNo >= pageCount) {
                    footerState.set(2);
                } else {
                    footerState.set(1);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A failure with nothing shown swaps in the no-network layout. Otherwise a toast
                // keeps the existing list visible.
                if (pageNo == 0 && (jsonList == null || jsonList.size() < 1)) {
                    isHasNetwork.set(false);
                } else {
                    ToastUtils.showShort(cxt, cxt.getString(StringResourceIds.network_unavailable));
                }
                failed = true;
                footerState.set(3);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                isHasNetwork.set(true);
                if (response == null) {
                    return;
                }
                try {
                    // Prefers the server's page index and falls back to counting one page further.
                    pageNo = response.getInt("pageIndex");
                } catch (JSONException e) {
                    pageNo++;
                }

                try {
                    pageCount = response.getInt("pageCount");
                } catch (JSONException e) {
                }

                try {
                    JSONArray resultList = response.getJSONArray("resultList");
                    // Only a non-empty page 1 replaces the cache and clears the list. An empty
                    // first page leaves both the old items and the old cache in place.
                    if (pageNo == 1 && resultList != null && resultList.length() > 0) {
                        saveData2Disk(response);
                        jsonList.clear();
                        if (adapter.get() != null) {
                            adapter.get().notifyDataSetChanged();
                        }
                    }
                    handleList(resultList);
                } catch (JSONException e) {
                }
                if (jsonList == null) {
                    return;
                }
                // Fills a short screen. For example, if page 1 returns 3 items and pageCount is 2,
                // page 2 is requested at once.
                if (jsonList.size() < 5 && pageNo < pageCount) {
                    getQuestionList();
                }
            }
        });
    }

    public void goBack(View v) {
        finish.set(true);
    }

    public void refreshQuestionList() {
        pageNo = 0;
        pageCount = 1;
        getQuestionList();
    }

    @Override
    public void toCardDetail(int sectionId, int cardId) {
        RouteNavigator.openCardDetail(3, cardId, sectionId);
    }

    @Override
    public void toPostDetail(int postId) {
        StatService.trackCustomEvent(cxt, "homepage_post");
        BbsNavigator.openPostDetail(postId);
    }

    @Override
    public void toSection(int sectionId, int cardId) {
        BbsNavigator.openSection(sectionId, cardId);
    }

    public void toSendAsk(View v) {
        BbsNavigator.openSendAsk();
        UserActionLog.recordAction(cxt, "quiz", "QuestionLIST");
    }

    @Override
    public void toUser(int userId) {
        RouteNavigator.openUserProfile(userId);

        StatService.trackCustomEvent(cxt, "homepage_post_avatar");
    }

    @Override
    public void toWebView(String url, String title) {
        RouteNavigator.openInformWebPage(DensityUtils.buildUrl(cxt, url), title);
    }

    @Override
    public void onAlbumClick(AlbumTag tag) {
    }

    @Override
    public void onPostDelete(PostDetailEntity post) {
    }

    @Override
    public void onShareClick(PostDetailEntity post) {
    }

    @Override
    public void onUpClick(int position) {
    }

    @Override
    public void praisePost(PostDetailEntity post) {
    }
}
