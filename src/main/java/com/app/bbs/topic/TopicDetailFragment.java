/*
 * Shows one topic's posts as a paged list inside TopicDetailActivity, sorted by the tab the
 * fragment was created for, and fills the topic header and the host's action bar from each server
 * reply. onAttach ties the fragment to its host and gives the adapter the shared postList.
 * onViewCreated then reads the arguments, builds the header and footer, binds the scroll and
 * refresh listeners and requests page one. loadPosts sends a page request, and handleResponse
 * applies the reply: it updates pageIndex and pageCount, appends posts and picks a footer state.
 * The loading flag and the page counters decide when a new request may go out.
 */
package com.app.bbs.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.bbs.ColorIds;
import com.app.bbs.DrawableIds;
import com.app.bbs.HandleClick;
import com.app.bbs.LayoutIds;
import com.app.bbs.PostAdapter;
import com.app.bbs.PostListFooterView;
import com.app.bbs.ViewIds;
import com.app.bbs.feed.PostLayoutManager;
import com.app.bbs.share.SunlandShareDialog;
import com.app.core.BbsNavigator;
import com.app.core.PostRecyclerView;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.AlbumTag;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.ui.customView.SunlandLoadingDialog;
import com.app.core.ui.gallery.ImageGalleryActivity;
import com.app.core.ui.gallery.PathListCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.LoginDialogUtils;
import com.app.core.utils.TimeUtils;
import com.app.core.utils.TipRequester;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.stat.StatService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click handler for the post adapter and the header, and as the callback that opens
 * image galleries.
 */
public class TopicDetailFragment extends Fragment implements HandleClick, PathListCallback {



  /**
   * Last page number requested or reported by the server; zero means nothing has loaded yet, so
   * the next request asks for page 1.
   */
  private int pageIndex = 0;
  /**
   * Total page count from the last reply; with pageIndex it decides whether loadPosts and pull-up
   * may send another request.
   */
  private int pageCount = 0;
  private int pageSize = 10;

  /**
   * Blocks overlapping page requests; the footer helpers, handleResponse and the error path clear
   * it again.
   */
  private boolean loading = false;

  private String topicTitle;

  private int topicId;

  /**
   * True while the list is being dragged or settling; switchTab ignores calls while it is set.
   */
  private boolean scrolling;


  private View.OnClickListener retryListener;

  /**
   * Same instance handed to the adapter in onAttach, so appending here and calling
   * notifyDataSetChanged is enough to show new posts.
   */
  private List<JSONObject> postList = new ArrayList<>();



  private TopicDetailApi presenter;
  private TabType tab;

  PostRecyclerView list;
  RelativeLayout outerLayout;
  TextView tabLeft;
  TextView tabRight;
  View lineIndicatorLeft;
  View lineIndicatorRight;



  private SunlandLoadingDialog loadingDialog;

  private TopicDetailHeaderView headerView;
  private PostListFooterView footerView;


  /**
   * Scroll distance over which the action bar fades in: the header's collapse height minus 48dp;
   * zero until the header reports its height.
   */
  private int headerHeight;

  private TextView titleView;

  private View titleBarView;

  private PostAdapter adapter;

  /**
   * Timestamp sent as reqTime with every page; only initViews and pull-down refresh set a new one,
   * so reload keeps the old value.
   */
  private String requestTime;
  // 排序类型 ,1:最热，2:最新
  private int sortType;
  /**
   * Set only in onAttach when the host is a TopicDetailActivity; most methods dereference it
   * without a null check.
   */
  private TopicDetailActivity activity;

  /**
   * True after a pull-down refresh and false after a pull-up load; passed to the post-list action
   * log.
   */
  private boolean refreshing;

  /**
   * Serializable so it can travel in the fragment's argument Bundle.
   */
  enum TabType implements Serializable {
    LEFT, RIGHT,
  }

  /**
   * Starts the next page early: with 1 header, 1 footer and 20 posts (22 items), 10 first visible
   * and 8 visible, 22 - 10 - 8 = 4 items remain below, which is under 5, so loadPosts runs.
   */
  private void addPreLoadListner() {
    list.addScrollListener(new PostRecyclerView.ScrollListener() {
      @Override public void onScroll(PostRecyclerView list, int firstVisibleItem, int visibleItemCount, int
          totalItemCount, int scrollY) {
        if (loading) {
          return;
        }
        // Skips the check while the adapter holds only header and footer rows, so an empty list
        // does not keep firing requests.
        if (totalItemCount > adapter.getHeaderCount() + adapter.getFooterCount()) {
          int itemsBelowTheMiddle = totalItemCount - firstVisibleItem - visibleItemCount;
          if (itemsBelowTheMiddle < 5) {
            loadPosts();
          }
        }
      }
    });
  }

  /**
   * Needs activity from onAttach and the tab views, so it runs from onViewCreated; with no
   * arguments it leaves the defaults untouched.
   */
  private void readArguments() {
    Bundle bundle = getArguments();
    if (bundle == null) {
      return;
    }
    int topicId = bundle.getInt("topicId");
    // getInt yields 0 for a missing key, so 0 is treated as "no id supplied".
    if (topicId != 0) {
      this.topicId = topicId;
    }

    tab = (TabType) bundle.getSerializable("tab");
    String topicTitle = bundle.getString("topicTitle");
    String fromTopic = bundle.getString("fromTopic");
    if (!TextUtils.isEmpty(topicTitle)) {
      this.topicTitle = topicTitle;
      //设置标题
      activity.actionBarTitle.setText("#"+topicTitle+"#");
    }

    // Without a tab, sortType stays 0 and titleView is never looked up.
    if (tab == null) {
      return;
    }
    titleView = (TextView) activity.getRootContentView().findViewById(ViewIds.actionbarTitle);
    switch (tab) {
      case LEFT:
        tabLeft.setTextColor(ContextCompat.getColor(activity, ColorIds.color_value_323232));
        tabRight.setTextColor(ContextCompat.getColor(activity, ColorIds.color_value_999999));
        lineIndicatorLeft.setVisibility(View.VISIBLE);
        lineIndicatorRight.setVisibility(View.GONE);
        // This sortType is sent with every request and is also read by showEmpty and
        // handleResponse to choose the empty-page behaviour.
        sortType = 1;
        break;
      case RIGHT:
        lineIndicatorLeft.setVisibility(View.GONE);
        lineIndicatorRight.setVisibility(View.VISIBLE);
        tabRight.setTextColor(ContextCompat.getColor(activity, ColorIds.color_value_323232));
        tabLeft.setTextColor(ContextCompat.getColor(activity, ColorIds.color_value_999999));
        sortType = 2;
        break;
    }
  }

  private PullToRefreshBase.OnRefreshListener2<RecyclerView> createRefreshListener() {
    return new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
      // Starts over from page 1: resets the page counter, takes a fresh request time and empties
      // the shared list before loading.
      @Override public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        refreshing = true;
        TopicDetailFragment.this.pageIndex = 0;

        requestTime = TimeUtils.formatDateTimeDefault(System.currentTimeMillis());
        postList.clear();
        adapter.notifyDataSetChanged();
        showLoading();
        loadPosts();
        if (list != null) {
          // The pull indicator is released right away; finishRefresh releases it again when the
          // reply arrives.
          list.onRefreshComplete();
        }
      }

      @Override public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull-up only loads while the last reply reported more pages; otherwise it releases the
        // indicator and shows a toast.
        if (pageIndex < pageCount) {
          refreshing = false;
          loadPosts();
        } else {
          if (list != null) {
            list.onRefreshComplete();
          }
          ToastUtils.showShort(activity, "没有更多贴子了!");
        }
      }
    };
  }


  private void initViews() {

    // The presenter receives this fragment, presumably to call back into the public methods below.
    presenter = new TopicDetailApi(this);
    requestTime = TimeUtils.formatDateTimeDefault(System.currentTimeMillis());
    headerView = new TopicDetailHeaderView(activity, this, tab);
    // The callback fires once the header is measured; until then headerHeight stays 0 and the
    // scroll listener keeps the bar transparent.
    headerView.setOnMeasureChildHeight(new TopicDetailHeaderView.CollapseHeightListener() {
      @Override public void onCollapseHeight(int height) {
        headerHeight = (int) (height - DensityUtils.dpToPx(activity, 48.0F));
      }
    });
    headerView.setTopicTop(topicTitle);

    if (titleBarView != null) {
      // Runs once after the title bar's first layout and then unregisters itself; it pushes
      // outerLayout down by the bar's measured height so the two do not overlap.
      titleBarView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override public void onGlobalLayout() {
          ViewTreeObserver viewTreeObserver = titleBarView.getViewTreeObserver();
          viewTreeObserver.removeOnGlobalLayoutListener(this);
          ViewGroup.LayoutParams layoutParams = outerLayout.getLayoutParams();
          // Reuses the existing params when they already carry margins; otherwise it wraps them so
          // a top margin can be set.
          ViewGroup.MarginLayoutParams marginLayoutParams = (layoutParams instanceof ViewGroup.MarginLayoutParams) ?
              (ViewGroup.MarginLayoutParams) layoutParams :
              new ViewGroup.MarginLayoutParams(layoutParams);
          marginLayoutParams.topMargin = titleBarView.getMeasuredHeight();
          outerLayout.setLayoutParams(marginLayoutParams);
        }
      });

    }


    footerView = new PostListFooterView(activity);

    // The header and footer are registered before the adapter is attached, so the first layout
    // already includes them.
    adapter.addHeader(headerView);
    adapter.addFooter(footerView);
    adapter.setClickHandler(this);
    list.setAdapter(adapter);
    list.getRefreshableView().setLayoutManager(new PostLayoutManager(activity));
  }

  private void bindListeners() {
    list.setOnRefreshListener(createRefreshListener());
    // Fades the host's action bar in as the header scrolls out of view, and swaps white icons for
    // dark ones once it is fully opaque.
    list.addScrollListener(new PostRecyclerView.ScrollListener() {
      @Override public void onScroll(PostRecyclerView list, int firstVisibleItem, int visibleItemCount, int
          totalItemCount, int scrollY) {
        if (headerHeight == 0) {
          //说明headerView高度还未被测量
          activity.setBackgroundAlpha(0);
          titleView.setAlpha(0);
          activity.ivBack.setImageResource(DrawableIds.actionbar_button_back_white);
          activity.ivShare.setImageResource(DrawableIds.activity_topic_detail_drawable_share_white);
          outerLayout.setVisibility(View.GONE);
        }
        // Past the header, the bar is opaque and outerLayout is shown. Before the header is
        // measured, headerHeight is 0, so any positive scroll lands here and the block above can
        // never divide by zero.
        if (scrollY > headerHeight) {
          activity.setBackgroundAlpha(1);
          outerLayout.setVisibility(View.VISIBLE);
          titleView.setAlpha(1);
          activity.ivBack.setImageResource(DrawableIds.actionbar_button_back);
          activity.ivShare.setImageResource(DrawableIds.activity_topic_detail_drawable_share);
        } else {
          if (scrollY <= 0) {
            activity.setBackgroundAlpha(0);
            titleView.setAlpha(0);
            activity.ivBack.setImageResource(DrawableIds.actionbar_button_back_white);
            activity.ivShare.setImageResource(DrawableIds.activity_topic_detail_drawable_share_white);
            outerLayout.setVisibility(View.GONE);
          } else {
            // Linear fade: with headerHeight 400 and scrollY 100 the alpha is 100 / 400 = 0.25.
            float alpha = scrollY * 1.0f / headerHeight;
            activity.setBackgroundAlpha(alpha);
            titleView.setAlpha(alpha);
            activity.ivBack.setImageResource(DrawableIds.actionbar_button_back_white);
            activity.ivShare.setImageResource(DrawableIds.activity_topic_detail_drawable_share_white);
            outerLayout.setVisibility(View.GONE);
          }
        }
      }
    });

    addPreLoadListner();
    list.addScrollStateListener(new PostRecyclerView.ScrollStateListener() {
      @Override public void onScrollStateChanged2(PostRecyclerView view, int scrollState) {
        // Any state other than idle counts as scrolling.
        scrolling = scrollState != RecyclerView.SCROLL_STATE_IDLE;
      }
    });

  }

  /**
   * Runs on every successful reply; it hides the empty view and re-enables the bottom bar and
   * sharing that showRetryFooter may have turned off.
   */
  private void finishRefresh() {
    if (list == null) {
      return;
    }
    list.onRefreshComplete();
    headerView.setEmptyViewVisible(false);
    activity.setBottomVisible(true);
    activity.setShareEnabled(true);
  }

  private void showEmpty() {
    // Returns early if the host is finishing or the views and adapter are not built yet.
    if (activity.isFinishing() || headerView == null || footerView == null || adapter == null || postList == null) {
      return;
    }
    headerView.setEmptyViewVisible(true);
    activity.setShareEnabled(false);
    footerView.setVisibility(View.GONE);
    postList.clear();
    // Hands the now-empty shared list back to the adapter, so the header is the only content left.
    adapter.setItems(postList);
    adapter.notifyDataSetChanged();
    // On the second sort tab it asks the host to show that tab.
    if(sortType == 2){
      switchTab(TabType.RIGHT);
    }
  }

  private void showShareDialog(final PostDetailEntity entity) {
    if (entity == null) {
      return;
    }
    UserActionLog.recordAction(activity, "Share", "Post detail", entity.getPostMasterId());
    SunlandShareDialog.Builder builder = new SunlandShareDialog.Builder(activity);
    builder.fromPostDetail(entity, new SunlandShareDialog.OnShareClickListener() {
      @Override
      public void onShare(int shareType) {
        // Every share first requests a tip for the post. Types 2, 4 and 1 each log their own
        // action and record the share with the value 1; any other type only gets the tip request.
        final int postMasterId = entity.getPostMasterId();
        TipRequester.requestTip(activity, postMasterId);
        switch (shareType) {
          case 2:
            //分享到微信
            UserActionLog.recordAction(activity, "Share weixin", "Post detail", postMasterId);
            StatService.trackCustomEvent(activity, "bbs_postdetail_share_wechat");
            presenter.recordShare(postMasterId, 1, "Share_weixin");
            break;
          case 4:
            UserActionLog.recordAction(activity, "Share friends", "Post detail", postMasterId);
            StatService.trackCustomEvent(activity, "bbs_postdetail_share_wxtimeline");
            presenter.recordShare(postMasterId, 1, "Share_friends");
            break;
          case 1:
            UserActionLog.recordAction(activity, "Share group", "Post detail", postMasterId);
            presenter.recordShare(postMasterId, 1, "Share_group");
            break;
        }
      }
    });
    builder.build().show();
  }

  /**
   * Always posted to the UI thread, so network callbacks can call it. It skips the dismiss once
   * the host is finishing or destroyed.
   */
  public void dismissLoading() {
    activity.runOnUiThread(new Runnable() {
      @Override public void run() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
          if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            loadingDialog.dismiss();
          }
        }
      }
    });
  }

  public void loadPosts() {
    // loading is set in onBefore and cleared once the response or error has been handled, so page
    // requests that overlap are dropped.
    if (loading) {
      return;
    }
    // Requests stop only when pageIndex is strictly greater than pageCount. Both start at 0, so
    // the first call goes through and sends pageNo 1.
    if (pageIndex > pageCount) {
      return;
    }

    PostBuilder builder = RequestFactory.newPost().setUrl(ApiUrls.GET_POST_BY_TOPIC)
        .putValue("userId", AccountUtils.getUserId(activity))
        .putIntString("sortType", sortType) //此处动态变化,注意逻辑
        .putValue("reqTime", requestTime)
        .putIntString("pageSize", pageSize)
        .putIntString("pageNo", ++pageIndex)
        .addDeviceInfo(activity);
    // A title takes priority: the id is sent only when no title was supplied.
    if (topicTitle != null) {
      builder.putValue("topicName", topicTitle);
    } else if (topicId != 0) {
      builder.putIntString("topicId", topicId);
    }
    builder.build().execute(new RawJsonObjectCallback() {
      @Override public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        loading = true;
      }

      // handleResponse clears the loading flag and parses the reply before the loading dialog is
      // dismissed.
      @Override public void onResponse(JSONObject response, int id) {
        String message = "getPostByTopic onResponse: " + response + "topic" + topicTitle;
        handleResponse(response);
        dismissLoading();
      }

      @Override public void onError(Call call, Exception e, int id) {
        String message = "getPostByTopic onError: " + e;
        loading = false;
        if (list != null) {
          list.onRefreshComplete();
        }
        dismissLoading();
        // Shows a tap-to-retry footer for any failed page. Because pageIndex was already
        // incremented, a value of 1 means the first page failed, so the header's no-network state
        // is also shown.
        showClickFooter();
        if (pageIndex == 1) {
          showRetryFooter();
        }
      }
    });
  }

  public void showDeleteFailed() {
    activity.runOnUiThread(new Runnable() {
      @Override public void run() {
        ToastUtils.showShort(activity, "删除贴子失败,请稍后再试");
      }
    });
  }

  /**
   * Clears posts before the adapter check, so an unattached fragment still starts again from page
   * 1 on its next load; requestTime is kept.
   */
  public void reload() {
    pageIndex = 0;
    postList.clear();
    if (adapter == null) {
      return;
    }
    adapter.notifyDataSetChanged();
    showLoading();
    loadPosts();
  }

  public void updateHeader() {
    if (headerView == null) {
      return;
    }
    headerView.refreshFollowButton();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // With any other host, activity and adapter stay null.
    if (context instanceof TopicDetailActivity) {
      activity = (TopicDetailActivity) context;
      titleBarView = activity.getRootContentView();
      adapter = new PostAdapter(activity, "");
      // Shares the list instance with the adapter; later appends to postList are shown without
      // calling setItems again.
      adapter.setItems(postList);
    }
  }

  /**
   * Tab taps log the action, then ask the host to show the chosen tab's fragment; switchTab
   * ignores them during a scroll.
   */
  public void onClick(View v) {
    int i = v.getId();
    if (i == ViewIds.tab_left) {
      UserActionLog.recordAction(activity, "view_hottab", "topicdetailpage", -1);
      switchTab(TabType.LEFT);
    } else if (i == ViewIds.tab_right) {
      UserActionLog.recordAction(activity, "view_newtab", "topicdetailpage", -1);
      switchTab(TabType.RIGHT);
    }
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(LayoutIds.fragment_topic_detail, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onPostDelete(final PostDetailEntity entity) {
    BaseDialog.Builder builder = new BaseDialog.Builder(activity);
    builder.setContent("删除此贴子后，其中的所有回复都会被删除");
    builder.setLeftText("取消");
    builder.setRightText("删除贴子");
    builder.setRightClickListener(new View.OnClickListener() {
      // On confirm it passes the entity to presenter.loadPostDetail; cancel does nothing.
      @Override public void onClick(View view) {
        if (presenter != null) {
          presenter.loadPostDetail(entity);
        }
      }
    });
    builder.build().show();
  }

  @Override public void onResume() {
    super.onResume();
    AccountUtils.setPageKey(activity, "topicdetailpage");
  }

  /**
   * Requires login first. An isPraise value of 1 sends -1 and 0 sends 1, both for the current
   * user; any other value sends nothing.
   */
  @Override public void onShareClick(PostDetailEntity item) {
    if (!AccountUtils.isLoggedIn(activity)) {
      LoginDialogUtils.showLoginDialog(activity);
      return;
    }

    if (item.getIsPraise() == 1) {
      if (presenter != null) {
        presenter.setPraise(item.getPostMasterId(), -1, AccountUtils.getUserIdInt(getContext()));
      }
    } else if (item.getIsPraise() == 0) {
      if (presenter != null) {
        presenter.setPraise(item.getPostMasterId(), 1, AccountUtils.getUserIdInt(getContext()));
      }
    }
  }

  @Override public void onUpClick(int position) {

  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Order matters: the arguments set sortType and the title before the views, listeners and
    // first request use them.
    readArguments();
    initViews();
    bindListeners();
    showLoading();
    loadPosts();
  }

  /**
   * Opens the share dialog for the post.
   */
  @Override public void praisePost(PostDetailEntity entity) {
    showShareDialog(entity);
  }

  @Override public void toCardDetail(int pid, int msgCatId) {
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/carddetailactivity").withInt("pageType", 3).withInt("categoryId", msgCatId)
        .withInt("prodId", pid).navigation();
  }

  /**
   * Launched for a result through the host activity with request code 4661.
   */
  @Override public void toPostDetail(int postId) {
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bbs/postdetail").withInt("postMasterId", postId)
        .navigation(activity, 4661);
  }

  @Override public void toSection(int fatherId, int sonId) {
    BbsNavigator.openSection(fatherId, sonId);
  }

  @Override public void toUser(int uid) {
    RouteNavigator.openUserProfile(uid);
  }

  @Override public void toWebView(String url, String title) {
    // A null url is ignored; the title is not passed on.
    if (url == null) {
      return;
    }
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/SunlandWebActivity").withString("url", url).navigation();
  }

  /**
   * Replaces the list with the header's no-network state and hides the bottom bar and sharing
   * until finishRefresh shows them again. The header's refresh action asks the host to reload all
   * its fragments.
   */
  private void showRetryFooter() {
    if (activity == null || activity.isFinishing()) {
      return;
    }
    headerView.showNoNetwork();
    activity.setBottomVisible(false);
    activity.setShareEnabled(false);
    footerView.setVisibility(View.GONE);
    headerView.setOnRefreshListener(new TopicDetailHeaderView.RefreshListener() {
      @Override public void onRefresh() {
        activity.refreshFragments();
      }
    });
  }

  /**
   * Each footer state setter also clears the loading flag, so handleResponse may call any of them
   * to unblock the next page.
   */
  public void showLoadingFooter() {
    footerView.setVisibility(View.VISIBLE);
    footerView.setLoading();
    loading = false;
  }

  public void showEndFooter() {
    footerView.setVisibility(View.VISIBLE);
    footerView.setEnd();
    loading = false;
  }

  /**
   * Creates the retry listener once and reuses it; a tap calls loadPosts again with the same page
   * counters.
   */
  public void showClickFooter() {
    if (retryListener == null) {
      retryListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
          loadPosts();
        }
      };
    }
    footerView.setVisibility(View.VISIBLE);
    footerView.setClick(retryListener);
  }

  @Override public void onPathListReady(ArrayList<String> paths, int position) {
    // A null path list is ignored; otherwise the gallery opens at the given position.
    if (paths == null) {
      return;
    }

    Intent data = ImageGalleryActivity.createIntent(activity, paths, position);
    if (data != null) {
      startActivity(data);
    }
  }

  /**
   * Keeps a single dialog and reuses it; if it is already showing, nothing happens. Any exception
   * from show is printed and swallowed.
   */
  public void showLoading() {
    activity.runOnUiThread(new Runnable() {
      @Override public void run() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
          return;
        }

        if (loadingDialog == null) {
          loadingDialog = new SunlandLoadingDialog(activity);
        }

        try {
          loadingDialog.show();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }


  /**
   * Title-based factory. With a title present, loadPosts sends topicName and ignores any id.
   */
  public static TopicDetailFragment newInstanceByTitle(TabType tab, String topicTitle,String fromTopic) {
    TopicDetailFragment fragment = new TopicDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("tab", tab);
    bundle.putString("topicTitle", topicTitle);
    bundle.putString("fromTopic", fromTopic);
    fragment.setArguments(bundle);
    return fragment;
  }
  public void showEmptyMessage(String message) {
    footerView.setVisibility(View.VISIBLE);
    footerView.setContentText(message);
    loading = false;
  }

  /**
   * Id-based factory; readArguments ignores a topicId of 0.
   */
  public static TopicDetailFragment newInstanceById(TabType tab, int topicId,String fromTopic) {
    TopicDetailFragment fragment = new TopicDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("tab", tab);
    bundle.putInt("topicId", topicId);
    bundle.putString("fromTopic", fromTopic);
    fragment.setArguments(bundle);
    return fragment;
  }


  /**
   * Only asks the host to show the fragment for that tab; it does nothing while the list is
   * scrolling.
   */
  public void switchTab(TabType type) {
    if(scrolling){
      return;
    }
    switch (type) {
      case LEFT:
        activity.showFragment(TabType.LEFT);
        break;
      case RIGHT:
        activity.showFragment(TabType.RIGHT);
        break;
    }
  }


  private void handleResponse(JSONObject response) {
    // Ignores replies that arrive after the host starts finishing.
    if (activity.isFinishing()) {
      return;
    }
    finishRefresh();
    loading = false;
    try {
      int status = response.getInt("rs");
      // An rs of 0 shows the empty state, but parsing goes on. Any missing required key throws
      // JSONException, which is printed, and the rest of the reply is skipped.
      if (status == 0) {
        showEmpty();
        String message = "getPostByTopic rs =0 onResponse: " + response;
      }

      String topicTitle = response.optString("topicTitle");
      if (!TextUtils.isEmpty(topicTitle)) {
        activity.actionBarTitle.setText("#"+topicTitle+"#");
        // A non-empty title from the server overrides the action bar text and the host's topic
        // title.
        activity.topicTitle = topicTitle;
      }
      boolean isShow = response.getBoolean("isShow");
      activity.setBottomVisible(isShow);

      int discussCount = response.getInt("discussCount");
      int pendingTopicId = response.getInt("topicId");
      activity.setPendingTopicId(pendingTopicId);
      int topicType = response.getInt("topicType");
      headerView.setTopicTop(topicTitle);
      headerView.setNumPeople(discussCount);

      String topicBrief = response.getString("topicBrief");
      headerView.setSignature(topicBrief);
      activity.setShareUrl(topicBrief);
      String mediaLinks = response.getString("mediaLinks");
      headerView.setViewTopBg(mediaLinks);

      int isConcerned = response.optInt("isConcerned");
      headerView.setFollowState(isConcerned, topicType, pendingTopicId);
      String resultMessage = response.getString("resultMessage");
      footerView.setVisibility(View.VISIBLE);
      // resultMessage is read as text. Only when that text contains '[' is it parsed as an object
      // holding paging data and resultList; otherwise the page is treated as empty.
      if (!resultMessage.contains("[")) {
        showEmpty();
      } else {
        JSONObject resultObj = response.getJSONObject("resultMessage");
         // Server paging replaces the local counters. With pageIndex 2 and pageCount 3 the loading
         // footer is shown and the next request sends pageNo 3; at 3 and 3 the end footer is
         // shown.
         pageIndex = resultObj.getInt("pageIndex");
         pageCount = resultObj.getInt("pageCount");
        if (pageIndex >= pageCount) {
          showEndFooter();
        } else {
          showLoadingFooter();
        }
        JSONArray array = resultObj.getJSONArray("resultList");
        List<JSONObject> postItemJSONObjectList = parsePosts(array);
        if (postItemJSONObjectList == null || postItemJSONObjectList.size() == 0) {
          // An empty later page changes nothing. An empty first page under sortType 1 shows a
          // message and switches to the second tab; under any other sort it shows the empty state.
          if (pageIndex == 1) {
            if (sortType == 1) {
              showEmptyMessage("最热内容正在层层选拔的路上，过会再来看看吧~");
              switchTab(TabType.RIGHT);
            } else {
              showEmpty();
            }
          }
          return;
        }
        postList.addAll(postItemJSONObjectList);
        adapter.notifyDataSetChanged();
        UserActionLog.recordJsonList(activity, postItemJSONObjectList,refreshing,"topicdetailpage");
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }


  /**
   * Never returns null. Elements that are not JSON objects are skipped, so the result can be
   * shorter than the array.
   */
  private List<JSONObject> parsePosts(JSONArray array) {
    List<JSONObject> jsonObjectList = new ArrayList<>();
    if (array == null) {
      return jsonObjectList;
    }

    int size = array.length();
    if (size < 1) {
      return jsonObjectList;
    }
    JSONObject obj;
    for (int i = 0; i < size; i++) {
      try {
        obj = array.getJSONObject(i);
      } catch (JSONException e) {
        continue;
      }
      jsonObjectList.add(obj);
    }
    return jsonObjectList;
  }

  /**
   * Runs on the UI thread. It removes the entity from the shared list if it is found, redraws, and
   * asks the host to refresh all fragments.
   */
  public void removePost(final PostDetailEntity entity) {
    if(entity == null){
      return;
    }
    activity.runOnUiThread(new Runnable() {
      @Override public void run() {
        if(postList != null){
          postList.remove(entity);
        }
        adapter.notifyDataSetChanged();
        activity.refreshFragments();
      }
    });
  }

  @Override public void onAlbumClick(AlbumTag item) {

  }
}
