/*
 * Shows one user's posts as a paged list inside a profile page, with share and praise actions on
 * each post. The first page loads only after both the visibility hint and the arguments have
 * arrived, in either order. A DynamicListPresenter is given this fragment as its view. The
 * UserProfileView methods turn each batch of entities into JSON objects for the PostAdapter and
 * set the footer state. The collected jsonPosts list outlives the view, so a recreated view is
 * refilled from it, and footerBusy controls whether scrolling may ask for another page.
 */
package com.app.bbs.user.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.bbs.HandleClick;
import com.app.bbs.LayoutIds;
import com.app.bbs.PostAdapter;
import com.app.bbs.PostListFooterView;
import com.app.bbs.StringResourceIds;
import com.app.bbs.share.SunlandShareDialog;
import com.app.core.BbsNavigator;
import com.app.core.PostRecyclerView;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.AlbumTag;
import com.app.core.greendao.entity.MyDynamicEntity;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.greendao.entity.UserProfilePostEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.customView.ScrollableHelper;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.google.gson.Gson;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileMessageFragment extends Fragment
    implements PostRecyclerView.ScrollListener,UserProfileView,ScrollableHelper.ScrollablePage,HandleClick,RetryListener {
  /**
   * Bundle keys written by newInstance and read back in onActivityCreated.
   */
  private static final String KEY_TEACHER_ID = "teacherId";
  private static final String KEY_NICKNAME = "nickname";
  private static final String KEY_GRADE_CODE = "gradeCode";
  private static final String KEY_IS_VIP = "isVip";

  PostRecyclerView recyclerView;

  SunlandNoNetworkLayout viewNoData;

  Unbinder unbinder;
  private int teacherId, gradeCode, isVip;
  private String nickname;

  private PostListFooterView footerView;
  private DynamicPresenter presenter;

  private boolean userVisible;
  private boolean argsReady;
  /**
   * True until loadFirstPage runs; once false it also tells onActivityCreated that a recreated
   * view needs its adapter again.
   */
  private boolean initialLoaded = true;

  /**
   * While true, scrolling asks for no page; the loading, end, empty and error footers set it, and
   * hideFooter clears it.
   */
  private boolean footerBusy;

  /**
   * Every post received so far, in arrival order; created on the first append and kept across view
   * recreation.
   */
  private List<JSONObject> jsonPosts;

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(LayoutIds.fragmrnt_single_list, container, false);
    unbinder = ButterKnife.bind(this, root);

    return root;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle state) {
    super.onActivityCreated(state);

    // A recreated view needs its adapter again, with the posts gathered so far.
    if (!initialLoaded) {
      setupRecyclerView();
      if (jsonPosts != null) {
        ((PostAdapter) recyclerView.getRefreshableView().getAdapter()).setItems(jsonPosts);
      }
    }

    Bundle arguments = getArguments();
    if (arguments != null) {
      // Missing keys fall back to 0, or to an empty nickname.
      teacherId = arguments.getInt(KEY_TEACHER_ID, 0);
      gradeCode = arguments.getInt(KEY_GRADE_CODE, 0);
      nickname = arguments.getString(KEY_NICKNAME, "");
      isVip = arguments.getInt(KEY_IS_VIP, 0);

      argsReady = true;

      // If the page became visible before the arguments were read, the first load starts here;
      // otherwise setUserVisibleHint starts it.
      if (isReadyToLoad()) {
        loadFirstPage();
      }
    }
  }

  // The first page loads once, when the page is visible and the arguments are read.
  private boolean isReadyToLoad() {
    return userVisible && argsReady && initialLoaded;
  }

  private void loadFirstPage() {
    initialLoaded = false;

    // The adapter must be in place before refresh, because results are appended to the adapter
    // found on the recycler view.
    setupRecyclerView();

    // The presenter is created here and detached in onDestroy, not in onDestroyView, so it
    // outlives a destroyed view.
    presenter = new DynamicListPresenter(getActivity(), this);
    presenter.refresh(teacherId, 1);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls the bound views; presenter and jsonPosts stay until the fragment itself is destroyed.
    unbinder.unbind();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if(presenter!=null){
      presenter.detach();
    }
  }

  private void setupRecyclerView() {
    // Each call makes a new footer and adapter, so the footer methods below act on the latest
    // footer.
    footerView = new PostListFooterView(getActivity());

    PostAdapter postAdapter = new PostAdapter(getActivity(), "personal_homepage");
    postAdapter.enableAddButton();
    postAdapter.setClickHandler(this);
    postAdapter.addFooter(footerView);

    SimpleItemAnimator animator =
        (SimpleItemAnimator) recyclerView.getRefreshableView().getItemAnimator();
    // Turning off change animations stops rows from fading when notifyDataSetChanged rebinds them.
    animator.setSupportsChangeAnimations(false);

    recyclerView.setAdapter(postAdapter);
    recyclerView.addScrollListener(this);
  }

  @Override
  public void onScroll(PostRecyclerView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int visibleThreshold) {

    // When every item is already on screen, the threshold check below is skipped and the next page
    // is requested at once, without setting footerBusy.
    if (!footerBusy && visibleItemCount == totalItemCount) {
      presenter.loadMore(teacherId, 1);
      return;
    }

    if (footerBusy) return;

    // Load the next page when fewer than 5 items are left below the visible ones.
    if (totalItemCount - firstVisibleItem - visibleItemCount < 5) {
      // Example: 40 items, with item 30 first and 6 on screen, leave 4 below, so loading starts;
      // footerBusy then blocks repeats until hideFooter.
      footerBusy = true;
      presenter.loadMore(teacherId, 1);
    }
  }

  @Override
  public View getScrollableView() {
    // Null before binding or after unbind.
    return recyclerView != null ? recyclerView.getRefreshableView() : null;
  }

  @Override
  public void showDynamics(List<MyDynamicEntity> entities) {
    appendPosts(entities);
  }

  @Override
  public void showNetworkError() {
    ToastUtils.showShort(getContext(), getResources().getString(StringResourceIds.network_unavailable));
  }

  @Override
  public void showEmpty() {
    // Ends the list with a no-posts message; footerBusy stays set, so scrolling never asks for
    // more.
    footerView.setVisibility(View.VISIBLE);
    footerView.setEnd("还没有发过帖子哦~");
    footerBusy = true;
  }

  @Override
  public void appendDynamics(List<MyDynamicEntity> myDynamicEntityList) {
    appendPosts(myDynamicEntityList);
  }

  @Override
  public void hideFooter() {
    footerView.setVisibility(View.GONE);
    // Clearing footerBusy lets scrolling request pages again after a page has arrived.
    footerBusy = false;
  }

  @Override
  public void showLoadError(final boolean isRefresh) {
    // Tapping the footer retries the failed call: isRefresh picks between reloading the first page
    // and loading the next.
    footerBusy = true;
    footerView.setVisibility(View.VISIBLE);
    footerView.setClick(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (isRefresh) {
          presenter.refresh(teacherId, 1);
        } else {
          presenter.loadMore(teacherId, 1);
        }
      }
    });
  }

  @Override
  public void showFooterLoading() {
    footerView.setVisibility(View.VISIBLE);
    footerView.setLoading();
    footerBusy = true;
  }

  @Override
  public void showNoMore() {
    footerView.setVisibility(View.VISIBLE);
    footerView.setEnd("没有更多数据了");
    // Once the end is reached footerBusy stays set, so scrolling requests nothing further.
    footerBusy = true;
  }

  private void appendPosts(List<MyDynamicEntity> entities) {
    // Null when the view has been destroyed; the posts are still stored below.
    PostAdapter postAdapter =
        recyclerView == null ? null : (PostAdapter) recyclerView.getRefreshableView().getAdapter();

    // The local name and the field refer to the same list, created on first use.
    List<JSONObject> jsonPosts;
    if (this.jsonPosts == null) {
      this.jsonPosts = new ArrayList<>();
      jsonPosts = this.jsonPosts;
    } else {
      jsonPosts = this.jsonPosts;
    }

    Gson parser = new Gson();

    for (MyDynamicEntity entity : entities) {
      // Each entity is wrapped with this profile's user details, turned into JSON by Gson and
      // parsed into a JSONObject, the item type this adapter takes.
      UserProfilePostEntity profilePostEntity = new UserProfilePostEntity(entity, teacherId, gradeCode, isVip, nickname);
      String json = parser.toJson(profilePostEntity);
      JSONObject object = null;
      try {
        object = new JSONObject(json);
      } catch (JSONException e) {
        e.printStackTrace();
      }

      if (object != null) {
        jsonPosts.add(object);
      }
    }

    // Without a view the posts are kept and shown when the view is recreated.
    if (postAdapter == null) return;

    // The whole list is handed over again, not just the new page.
    postAdapter.setItems(jsonPosts);
    postAdapter.notifyDataSetChanged();

    // Posted so the scroll runs after the data change. The host must be a UserProfileNewActivity,
    // and a detached fragment skips the scroll.
    recyclerView.getRefreshableView().post(new Runnable() {
      @Override
      public void run() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        ((UserProfileNewActivity) activity).scrollToPage(0);
      }
    });
  }

  @Override public void onRetry() {
    if (recyclerView == null) return;

    RecyclerView rv = (RecyclerView) recyclerView.getRefreshableView();
    if (rv == null) return;

    RecyclerView.Adapter adapter = rv.getAdapter();
    if (adapter == null) return;

    // Only rebinds the rows already present; no data is loaded.
    adapter.notifyDataSetChanged();
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    // Loading also needs argsReady and initialLoaded, so a hint that arrives before
    // onActivityCreated only records visibility.
    userVisible = isVisibleToUser;

    if (isReadyToLoad()) {
      loadFirstPage();
    }
  }

  @Override public void toCardDetail(int postId, int addTime) {
    RouteNavigator.openCardDetail(3,addTime,postId);
  }

  /**
   * Album, delete, user and up clicks do nothing on this page.
   */
  @Override public void onAlbumClick(AlbumTag album) {

  }

  @Override public void toPostDetail(int postMasterId) {
    BbsNavigator.openPostDetail(postMasterId);
  }

  @Override public void toSection(int sectionId, int subSectionId) {
    BbsNavigator.openSection(sectionId, subSectionId);
  }

  @Override public void onPostDelete(PostDetailEntity postDetailEntity) {

  }

  @Override public void toUser(int appUserId) {

  }

  @Override public void onShareClick(final PostDetailEntity entity) {
    // Toggles praise: a post with isPraise 1 sends -1, any other value sends 1.
    final int param = entity.getIsPraise() == 1 ? -1 : 1;

    PostBuilder builder = RequestFactory.newPost();
    builder.url(ApiUrls.PRAISE_POST);
    builder.putInt("postMasterId", entity.getPostMasterId());
    builder.putInt("userId", AccountUtils.getUserIdInt(getContext()));
    builder.putInt("isPraise", param);
    builder.addDeviceInfo(getContext());
    // No callback is passed, so the result is not handled here and the entity is not updated.
    builder.build().execute(null);
  }

  @Override public void onUpClick(int postId) {

  }

  @Override
  public void toWebView(String param1, String param2) {
    RouteNavigator.openWebPage(DensityUtils.buildUrl(getContext(), param1), param2, false);
  }

  @Override public void praisePost(final PostDetailEntity entity) {
    // Opens the share dialog for this post; the chosen target is logged through shareTo.
    SunlandShareDialog.Builder builder = new SunlandShareDialog.Builder(getContext());
    builder.fromPostDetail(entity, new SunlandShareDialog.OnShareClickListener() {
      @Override public void onShare(int type) {
        shareTo(type, entity.getPostMasterId());
      }
    });

    builder.build().show();
  }

  private void shareTo(int type, int postId) {
    Context context = getContext();
    String shareSource;
    // Only types 1, 2 and 4 are logged; for example, type 3 returns at default and sends no
    // request.
    switch (type) {
      case 1:
        UserActionLog.recordAction(context, "Share group", "personal_homepage", postId);
        shareSource = "Share_group";
        break;

      case 2:
        UserActionLog.recordAction(context, "Share weixin", "personal_homepage", postId);
        StatService.trackCustomEvent(context, "bbs_postdetail_share_wechat");
        shareSource = "Share_weixin";
        break;

      case 4:
        UserActionLog.recordAction(context, "Share friends", "personal_homepage", postId);
        StatService.trackCustomEvent(context, "bbs_postdetail_share_wxtimeline");
        shareSource = "Share_friends";
        break;

      default:
        return;
    }

    PostBuilder builder = RequestFactory.newPost();
    builder.url(ApiUrls.RECORD_SHARE);
    builder.putInt("userId", AccountUtils.getUserIdInt(context));
    builder.addDeviceInfo(context);
    builder.putInt("serviceId", postId);
    builder.putInt("serviceType", 3);
    builder.putInt("operateType", 1);
    builder.putValue("shareSource", shareSource);
    builder.build().execute(null);
  }

  public static UserProfileMessageFragment newInstance(int teacherId, String nickname, int gradeCode, int isVip) {

    // Arguments go in a Bundle so they survive fragment recreation and are read back in
    // onActivityCreated.
    Bundle args = new Bundle();
    args.putInt(KEY_TEACHER_ID, teacherId);
    args.putString(KEY_NICKNAME, nickname);
    args.putInt(KEY_GRADE_CODE, gradeCode);
    args.putInt(KEY_IS_VIP, isVip);

    UserProfileMessageFragment fragment = new UserProfileMessageFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
