package com.app.bbs.homecommunity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.BbsUrls;
import com.app.bbs.DrawableIds;
import com.app.bbs.HandleClick;
import com.app.bbs.PostAdapter;
import com.app.bbs.PostListFooterView;
import com.app.bbs.StringResourceIds;
import com.app.bbs.databinding.FragmentHomebbsFocusBinding;
import com.app.bbs.feed.EmptyAdapter;
import com.app.bbs.share.SunlandShareDialog;
import com.app.core.PostRecyclerView;
import com.app.core.UnreadCountManager;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.ServerConfig;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.security.AesCipher;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.LoginDialogUtils;
import com.app.core.utils.TipRequester;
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

public class HomeBBSFocusFragment extends Fragment implements UnreadCountManager.RefreshListener {

  private static final String TAG = HomeBBSFocusFragment.class.getSimpleName();

  private Context context;
  private PostAdapter adapter;
  private PostListFooterView footerView;
  private EmptyAdapter emptyAdapter;
  private FragmentHomebbsFocusBinding binding;
  private HomeCommunityFocusHeaderview headerView;

  private boolean parentVisible = false;
  private boolean selfVisible = false;//fragment是否显示

  private boolean isLoading = false;
  private boolean isEnd = false;

  private PostDetailEntity mPostDetailEntity;
  private ViewModel viewModel;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    viewModel = new ViewModel();
    binding = FragmentHomebbsFocusBinding.inflate(inflater);
    binding.setVmodel(viewModel);
    return binding.getRoot();
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    headerView = new HomeCommunityFocusHeaderview(view.getContext());

    footerView = new PostListFooterView(context);
    adapter = new PostAdapter(context, "");
    adapter.enableAddButton();
    adapter.setHideAuthor(true);
    adapter.addHeader(headerView);
    adapter.addFooter(footerView);
    // In this listener, onShareClick toggles the praise state and praisePost opens the share
    // dialog. Login is required before any praise request is sent.
    adapter.setClickHandler(new HandleClick.PostActionListener(context) {
      @Override
      public void onShareClick(PostDetailEntity entity) {
        //通过判断是否点击过去实现了点赞或者取消点赞的功能
        if (!AccountUtils.isLoggedIn(getContext())) {
          LoginDialogUtils.showLoginDialog(getContext());
          return;
        }

        // An isPraise of 1 sends -1 (unpraise) and 0 sends 1. Any other value sends nothing. The
        // entity itself is not updated here.
        if(entity.getIsPraise()==1){
          // 取消点赞
          masterThumbUpFunction(entity.getPostMasterId(),-1, AccountUtils.getUserIdInt(getContext()));

        }else if(entity.getIsPraise() == 0){
          // 执行点赞
          masterThumbUpFunction(entity.getPostMasterId(), 1, AccountUtils.getUserIdInt(getContext()));

        }
      }

      @Override
      public void praisePost(PostDetailEntity entity) {
        showShareDialog(entity);
      }
    });
    binding.listView.setAdapter(adapter);
    registerListner();
  }

  @Override public void refresh() {
    if (viewModel != null) {
      viewModel.refresh();
      UserActionLog.recordAction(context, "bbspage1", "bbspage", AccountUtils.getUserIdInt(context));
    }
  }

  public void setParentVisible(boolean isVisible) {
    this.parentVisible = isVisible;
    lazyLoad();
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    this.selfVisible = isVisibleToUser;
    // The visible page registers itself, so unread-count refreshes reach it.
    if (isVisibleToUser) {
      UnreadCountManager.getInstance().setRefreshListener(this);
    }
    lazyLoad();
  }

  /**
   * Loads only when both this page and its parent are visible and onCreateView has created the
   * view model.
   */
  private void lazyLoad() {
    if (parentVisible && selfVisible && viewModel != null) {
      viewModel.getFirst();
    }
  }

  private void addRefreshListner() {
    binding.listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
      @Override public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        viewModel.refresh();
        // This hides the no-network layout before the request result is known.
        viewModel.isHasNetwork.set(true);
      }
    });
  }

  private void removeRefreshListner() {
    binding.listView.setOnRefreshListener((PullToRefreshBase.OnRefreshListener<RecyclerView>) null);
  }

  private void addPreLoadListner() {
    binding.listView.addScrollListener(new PostRecyclerView.ScrollListener() {
      @Override public void onScroll(PostRecyclerView postRecyclerView, int firstVisibleItem,
          int visibleItemCount, int totalItemCount, int scrollState) {
        RecyclerView recyclerView = postRecyclerView.getRefreshableView();
        if (recyclerView == null) return;
        RecyclerView.Adapter localAdapter = recyclerView.getAdapter();
        if (!(localAdapter instanceof PostAdapter)) return;

        PostAdapter localAdpater = (PostAdapter) localAdapter;

        int PRELOAD_ITEM = 5;
        // Only counts real rows. A list holding just the header and footer never preloads, and no
        // new request starts while one is in flight.
        if (!isLoading && totalItemCount > localAdpater.getHeaderCount() + localAdpater.getFooterCount()) {
          // Loads the next page when fewer than 5 items remain below the viewport. For example,
          // with 22 total, first visible 14 and 5 visible, 22-14-5=3, which is under 5, so it
          // loads.
          if (totalItemCount - firstVisibleItem - visibleItemCount < PRELOAD_ITEM) {
            viewModel.retrieveFeed();
          }
        }
      }
    });
  }

  private void addErrorListner() {
    binding.viewNoNetwork.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        if (viewModel != null) {
          viewModel.refresh();
        }
      }
    });
  }

  private void registerListner() {
    addRefreshListner();
    addPreLoadListner();
    addErrorListner();
  }

  public class ViewModel {
    private long lastFeedId = 0;
    private List<JSONObject> jsonList;
    private boolean hasFocus = true;

    public final ObservableBoolean isHasNetwork = new ObservableBoolean(true);

    public ViewModel() {
      jsonList = new ArrayList<>();
    }

    /**
     * Only fetches when the list is empty. Repeated visibility changes do not reload loaded data.
     */
    private void getFirst() {
      if (jsonList != null && !CollectionUtils.isEmpty(jsonList)) return;
      retrieveFeed();
    }

    /**
     * Resets the cursor and the end flag, so the next request fetches the first page again and
     * reloads the header.
     */
    public void refresh() {
      Log.e(TAG, "refresh: ");
      lastFeedId = 0;
      isEnd = false;
      binding.listView.getRefreshableView().scrollToPosition(0);
      headerView.getRecommendList();
      retrieveFeed();
    }

    private void retrieveFeed() {
      if (!isLoading) {
        if (isEnd) return;
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(BbsUrls.feedUrl);
        postBuilder.putLong("feedId", lastFeedId);
        postBuilder.putIntString("userId", AccountUtils.getUserIdInt(context));
        postBuilder.addDeviceInfo(context);
        postBuilder.build().execute(new JsonObjectCallback() {
          @Override public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            isLoading = true;
            // A cursor of 0 means the first page, so only then is the pull-to-refresh spinner
            // forced on.
            if (lastFeedId == 0) {
              binding.listView.setStateWithoutCallListner(PullToRefreshBase.State.REFRESHING, true);
            }
          }

          @Override public void onAfter(int id) {
            super.onAfter(id);
            isLoading = false;
            // While the refresh indicator closes over the 500 ms delay, no pull listener is
            // attached, so a pull in that window starts no request. The listener is re-added once
            // the refresh completes.
            removeRefreshListner();
            binding.listView.postDelayed(new Runnable() {
              @Override public void run() {
                binding.listView.onRefreshComplete();
                addRefreshListner();
              }
            }, 500);
          }

          @Override public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // With nothing shown yet, the full no-network layout replaces the list. Otherwise the
            // items stay, and the footer becomes a retry button.
            if (jsonList == null || CollectionUtils.isEmpty(jsonList)) {
              isHasNetwork.set(false);
            } else {
              ToastUtils.showShort(context, StringResourceIds.no_network_when_refresh);
              footerView.setClick(footerErrorListner);
            }
          }

          @Override public void onResponse(JSONObject jsonObject, int id) {
            if (jsonObject == null) {
              onError(null, null, 0);
              return;
            }
            // Views may already be gone once the fragment is detached, so nothing is touched then.
            if (!isAdded()) return;
            isHasNetwork.set(true);
            showUnreadCount(jsonObject.optInt("unreadCount"));
            // attentFlag 1 sets hasFocus, which picks the note showEmpty displays.
            hasFocus = jsonObject.optInt("attentFlag", 0) == 1;
            // On the first page, old items are dropped only after a non-null response arrives. A
            // failed refresh therefore keeps the previous list.
            if (lastFeedId == 0) {
              UnreadCountManager.getInstance().clearUnread();
              jsonList.clear();
              adapter.notifyDataSetChanged();
              footerView.setEnd();
            }
            // If the response lacks lastFeedId, the cursor stays unchanged and the next request
            // asks for the same page.
            lastFeedId = jsonObject.optLong("lastFeedId", lastFeedId);
            footerView.setLoading();
            handleList(jsonObject.optJSONArray("resultList"));
          }
        });
      }
    }

    private void handleList(JSONArray jsonArray) {
      // An empty page shows the empty view if nothing is loaded yet. Otherwise it marks the end,
      // which stops retrieveFeed until refresh resets isEnd.
      if (jsonArray == null || jsonArray.length() < 1) {
        if (CollectionUtils.isEmpty(jsonList)) {
          showEmpty();
        } else {
          footerView.setEnd();
          isEnd = true;
        }
        return;
      }
      List<JSONObject> list = new ArrayList<>();
      int jsonArrayLength = jsonArray.length();
      // Entries that are not JSON objects are skipped silently.
      for (int i = 0; i < jsonArrayLength; i++) {
        try {
          list.add(jsonArray.getJSONObject(i));
        } catch (JSONException e) {

        }
      }
      jsonList.addAll(list);
      adapter.setItems(jsonList);
      // showEmpty may have swapped in the empty adapter, so the post adapter is put back once
      // items arrive.
      if (!(binding.listView.getRefreshableView().getAdapter() instanceof PostAdapter)) {
        binding.listView.setAdapter(adapter);
      }
      adapter.notifyDataSetChanged();
    }

    private void showEmpty() {
      binding.listView.setAdapter(getEmptyAdapter());
      if (hasFocus) {
        emptyAdapter.setEmptyNote("您还没有发过帖子哦~\n快去社区中发帖和同学们交流沟通吧~");
      } else {
        emptyAdapter.setEmptyNote("还没有关注任何人哟，快去社区里加关注吧~\n不再错过小伙伴们的精彩动态");
        // When nothing is followed, the first follow click in the header changes the note once and
        // then detaches itself.
        headerView.setOnFocusClickListener(new HeaderviewHomepageFocusAdapter.OnFocusClickListener() {
          @Override public void onFocusClick() {
            emptyAdapter.setEmptyNote("下拉刷新就可以看到关注人的精彩动态啦");
            headerView.setOnFocusClickListener(null);
          }
        });
      }
    }

    private void showUnreadCount(int count) {
      if (count <= 0) return;
      binding.tvUnreadToast.setText(getString(StringResourceIds.home_bbsfocus_unread_toast, count));
      // The hide timer starts only when the toast becomes visible. Later counts within the 3 s
      // update the text without extending it.
      if (binding.tvUnreadToast.getVisibility() != View.VISIBLE) {
        binding.tvUnreadToast.setVisibility(View.VISIBLE);
        binding.tvUnreadToast.postDelayed(new Runnable() {
          @Override public void run() {
            binding.tvUnreadToast.setVisibility(View.GONE);
          }
        }, 3000);
      }
    }

    private View.OnClickListener footerErrorListner = new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Retries with the current cursor, so it fetches the page that failed.
        if (viewModel != null) viewModel.retrieveFeed();
      }
    };
  }

  private EmptyAdapter getEmptyAdapter() {
    // Created once and reused. It carries the same header view as the post adapter.
    if (emptyAdapter != null) return emptyAdapter;
    emptyAdapter = new EmptyAdapter(context, DrawableIds.sunland_empty_pic, "空页面");
    emptyAdapter.addHeader(headerView);
    return emptyAdapter;
  }

  private void showShareDialog(PostDetailEntity entity) {
    if (entity == null) return;
    mPostDetailEntity = entity;
    UserActionLog.recordAction(context, "Share", "homepage", entity.getPostMasterId());
    SunlandShareDialog.Builder builder = new SunlandShareDialog.Builder(context);
    builder.fromPostDetail(entity, new SunlandShareDialog.OnShareClickListener() {
      @Override
      public void onShare(int shareResultCode) {
        int postId = entity.getPostMasterId();
        TipRequester.requestTip(context,postId);
        // Only codes 1, 2 and 4 are counted. A tip is requested for every result code.
        switch (shareResultCode) {
          case 1:
            UserActionLog.recordAction(context, "Share group", "homepage", postId);
            countShareNum(postId,1,"Share_group");
            break;
          case 2:
            UserActionLog.recordAction(context, "Share weixin", "homepage", postId);
            StatService.trackCustomEvent(context, "bbs_postdetail_share_wechat");
            countShareNum(postId,1,"Share_weixin");
            break;
          case 4:
            UserActionLog.recordAction(context, "Share friends", "homepage", postId);
            countShareNum(postId,1,"Share_friends");
            break;
        }
      }
    });
    builder.build().show();
  }

  private String getAimUrl(PostDetailEntity entity) {
    StringBuilder sb = new StringBuilder();
    sb.append(ServerConfig.getPostUrl());
    sb.append(entity.getPostMasterId());
    String param = "param=" + entity.getPostMasterId();
    String pagedetail = "pagedetail=" + "postdetail";
    String shortUrl = "shorturl=" + "Acw9";
    String userId;
    try {
      userId = "userid="
          + AesCipher.encrypt(AccountUtils.getUserId(context), AesCipher.keyTwo);
    } catch (Exception e) {
      userId = "userid=" + AccountUtils.getUserId(context);
    }
    return DensityUtils.buildUrl(sb.toString(), param, pagedetail, userId, shortUrl);
  }

  public void countShareNum(int serviceId, int serviceType, String mShareType) {

    PostBuilder mPostBuilder = RequestFactory.newPost();
    mPostBuilder.setUrl(ApiUrls.countShareUrl);
    mPostBuilder.putIntString("userId", AccountUtils.getUserIdInt(context));
    mPostBuilder.addDeviceInfo(context);
    mPostBuilder.putIntString("serviceId", serviceId);
    mPostBuilder.putIntString("serviceType", serviceType);
    mPostBuilder.putIntString("operateType", 1);
    mPostBuilder.putValue("shareSource", mShareType);
    // The outcome is ignored both on success and on failure.
    mPostBuilder.build().execute(new RawJsonObjectCallback() {
      @Override public void onError(Call call, Exception e, int id) {

      }

      @Override public void onResponse(JSONObject jsonObject, int id) {

      }
    });
  }

  public void masterThumbUpFunction(int masterId, int isPraise, int userId) {

    PostBuilder postBuilder = RequestFactory.newPost();
    postBuilder.setUrl(ApiUrls.praisePostUrl);
    postBuilder.putIntString("postMasterId", masterId);
    postBuilder.putIntString("userId", userId);
    postBuilder.putIntString("isPraise", isPraise); // 1 表示点赞 -1表示取消点赞

    postBuilder.addDeviceInfo(context);
    // No callback is given, so the result of the praise request is not observed.
    postBuilder.build().execute(null);
  }
}
