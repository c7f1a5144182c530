/*
 * Acts as the UserProfileView for a DynamicListPresenter, which is created in initLoad and drives
 * the footer. footerBusy mirrors the footer's state and blocks scroll-started loads until
 * hideFooter clears it. Scrolling near the end, or a list short enough to fit on screen, asks for
 * the next page. Praise and item clicks update or open the tapped item. Tearing down the view
 * detaches and drops the presenter and readies the next view for a fresh load.
 */
package com.app.bbs.user.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.bbs.LayoutIds;
import com.app.bbs.PostListFooterView;
import com.app.bbs.StringResourceIds;
import com.app.bbs.qa.AnswerDetailActivity;
import com.app.bbs.qa.QuestionDetailActivity;
import com.app.core.PostRecyclerView;
import com.app.core.greendao.entity.MyDynamicEntity;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.ui.customView.ScrollableHelper.ScrollablePage;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a user's questions and answers. Loading starts once per view, and only after the visibility hint is
 * true and the arguments have been read in onActivityCreated.
 */
public class UserProfileQuestionFragment extends Fragment implements PostRecyclerView.ScrollListener, UserProfileView, UserProfileQuestionAdapter.ItemClickListener, ScrollablePage {

  private List<MyDynamicEntity> dynamics;
  private DynamicPresenter presenter;
  private PostListFooterView footerView;
  /**
   * True while the footer shows loading, end, empty or error. onScroll starts no load while it is
   * set.
   */
  private boolean footerBusy;
  /**
   * Stays true until initLoad runs for the current view. onDestroyView sets it back so that a
   * recreated view loads again.
   */
  private boolean needsInit = true;
  private boolean userVisible;
  private boolean argumentsLoaded;
  private int teacherId;

  PostRecyclerView recyclerView;
  SunlandNoNetworkLayout viewNoData;

  Unbinder unbinder;

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    Bundle arguments = getArguments();
    if (arguments != null) {
      // teacherId is 0 when the argument is missing.
      teacherId = arguments.getInt("teacherId", 0);
      argumentsLoaded = true;

      // Either this method or setUserVisibleHint can be the one that completes the conditions.
      // Example: if the hint turned true earlier, loading starts here; if the hint arrives later,
      // it starts there.
      if (isReadyToLoad()) {
        initLoad();
      }
    }
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(LayoutIds.fragmrnt_single_list, container, false);
    unbinder = ButterKnife.bind(this, v);
    return v;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // onDestroyView runs before this and normally clears the presenter, so this acts only on a
    // presenter that is still held.
    if (presenter != null) {
      presenter.detach();
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    if (presenter != null) {
      presenter.detach();
      presenter = null;
    }
    // Lets the next view run initLoad again once it becomes visible.
    needsInit = true;
  }

  @Override
  public void onScroll(PostRecyclerView recyclerView, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollY) {
    // A list that fits on screen cannot be scrolled to its end, so the next page is requested
    // directly. The presenter's showFooterLoading then sets footerBusy.
    if (!footerBusy && (visibleItemCount == totalItemCount)) {  // every item fits on screen
      presenter.loadMore(teacherId, 2);
      return;
    } else if (footerBusy) {
      return;
    }

    // close to the end of the list
    if ((totalItemCount - firstVisibleItem - visibleItemCount) < 5) {
      // Set before the request so that further scroll events do not start more loads.
      footerBusy = true;
      presenter.loadMore(teacherId, 2);
    }
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    userVisible = isVisibleToUser;
    if (isReadyToLoad()) {
      initLoad();
    }
  }

  private void bindAdapter(UserProfileQuestionAdapter adapter) {
    adapter.setData(dynamics);

    adapter.notifyDataSetChanged();
    // Posted so it runs after the pending layout. The activity check skips it once the fragment is
    // detached, and the host must be a UserProfileNewActivity.
    recyclerView.getRefreshableView().post(new Runnable() {

      @Override public void run() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
          return;
        }
        UserProfileNewActivity uploadRecordActivity = (UserProfileNewActivity) activity;

        uploadRecordActivity.scrollToPage(1);
      }
    });
  }

  private boolean isReadyToLoad() {
    // All three must hold: the fragment is visible to the user, the arguments have been read, and
    // this view has not loaded yet.
    return userVisible && argumentsLoaded && needsInit;
  }

  private void initLoad() {
    needsInit = false;
    setupRecycler();

    // A new presenter is made for each view, after setupRecycler, because its first call sets the
    // footer that setupRecycler creates.
    presenter = new DynamicListPresenter(getActivity(), this);
    // Every call here passes 2 as the pageSize argument, which the data source sends as homeType.
    presenter.refresh(teacherId, 2);
  }

  private void setupRecycler() {
    footerView = new PostListFooterView(getActivity());
    UserProfileQuestionAdapter adapter = new UserProfileQuestionAdapter(getActivity());

    adapter.addFooter(footerView);
    // The adapter starts with a null list until the first page arrives through showDynamics or
    // appendDynamics.
    adapter.setData(null);
    ((SimpleItemAnimator) recyclerView.getRefreshableView().getItemAnimator()).setSupportsChangeAnimations(false);
    recyclerView.setAdapter(adapter);
    adapter.setItemClickListener(this);
    recyclerView.addScrollListener(this);
  }

  @Override public void onPraiseClick(final MyDynamicEntity dynamic, final int position, final View view) {
    final int relId = dynamic.getRelId();
    final int isPraise = dynamic.getIsPraise();
    // A liked item (isPraise 1) sends -1 and any other sends 1, passed on as isPraising. On
    // success the flag flips and the count moves by one the same way, so a liked item with count 7
    // becomes unliked with 6. A failure leaves the item unchanged.
    int postCount = (isPraise == 1) ? -1 : 1;

    presenter.praise(relId, postCount, new ResultCallback<Integer>() {

      @Override public void onError(Exception e) {
      }

      @Override public void onSuccess(Integer result) {
        dynamic.setIsPraise((isPraise == 1) ? 0 : 1);
        dynamic.setPraiseCount((isPraise == 1) ? dynamic.getPraiseCount() - 1 : dynamic.getPraiseCount() + 1);

        // The animation receives the state from before the click.
        DensityUtils.playPraiseAnimation(isPraise, getContext(), view);

        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) recyclerView.getRefreshableView().getAdapter();
        // Adapter positions include header rows, so the header count is added to the item's data
        // position.
        adapter.notifyItemChanged(adapter.getHeaderCount() + position);
      }
    });
  }

  @Override public void onItemClick(MyDynamicEntity itemData) {
    // relType values other than 3 and 4 open nothing.
    if (itemData.getRelType() == 3) {//3: question
      int relId = itemData.getRelId();
      Intent intent = QuestionDetailActivity.createIntentById(getContext(), relId);
      startActivity(intent);
      UserActionLog.recordAction(getContext(), "Click question", "My dynamic", relId);
    } else if (itemData.getRelType() == 4) {//4: answer
      int relId = itemData.getRelId();
      Intent intent = AnswerDetailActivity.newIntentById(getContext(), relId);
      startActivity(intent);
      UserActionLog.recordAction(getContext(), "Click answer", "My dynamic", relId);
    }
  }

  /**
   * Stores teacherId in the arguments, where onActivityCreated reads it back.
   */
  public static UserProfileQuestionFragment newInstance(int teacherId) {
    UserProfileQuestionFragment fragment = new UserProfileQuestionFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("teacherId", teacherId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public View getScrollableView() {
    // Null before the view is bound and after it is unbound.
    return (recyclerView != null) ? recyclerView.getRefreshableView() : null;
  }

  @Override public void showDynamics(List<MyDynamicEntity> dynamics) {
    UserProfileQuestionAdapter adapter = (UserProfileQuestionAdapter) recyclerView.getRefreshableView().getAdapter();
    // Copied so that later appends change this fragment's list, not the list the presenter passed
    // in.
    this.dynamics = new ArrayList<>(dynamics);

    bindAdapter(adapter);
  }

  @Override public void appendDynamics(List<MyDynamicEntity> dynamics) {
    if (this.dynamics == null) {
      this.dynamics = new ArrayList<>();
    }
    this.dynamics.addAll(dynamics);
    bindAdapter((UserProfileQuestionAdapter) recyclerView.getRefreshableView().getAdapter());
  }

  @Override public void showNetworkError() {
    ToastUtils.showShort(getContext(), getResources().getString(StringResourceIds.network_unavailable));
  }

  @Override public void showEmpty() {
    footerView.setVisibility(View.VISIBLE);
    // footerBusy stays true, so scrolling starts no further loads.
    footerView.setEnd("还没有提问或者回答过问题哦~");
    footerBusy = true;
  }

  @Override public void hideFooter() {
    footerView.setVisibility(View.GONE);
    // The only place footerBusy is cleared, which lets scrolling start loads again.
    footerBusy = false;
  }

  @Override public void showFooterLoading() {
    footerView.setVisibility(View.VISIBLE);
    footerView.setLoading();
    footerBusy = true;
  }

  @Override public void showNoMore() {
    footerView.setVisibility(View.VISIBLE);
    footerView.setEnd("没有更多数据了");
    footerBusy = true;
  }

  @Override public void showLoadError(final boolean isRefreshing) {
    footerBusy = true;
    footerView.setVisibility(View.VISIBLE);
    // Tapping the footer retries the call that failed: refresh when isRefreshing is true,
    // otherwise loadMore.
    footerView.setClick(new View.OnClickListener() {

      @Override public void onClick(View v) {
        if (isRefreshing) {
          presenter.refresh(teacherId, 2);
        } else {
          presenter.loadMore(teacherId, 2);
        }
      }
    });
  }
}
