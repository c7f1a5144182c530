/*
 * Fragment that lists a counselor's impressions, loading them lazily the first time it is both
 * visible and has read its arguments, then paging further as the user scrolls. loadData runs at
 * most once. It builds the adapter over the shared impressions list, adds a footer and scroll
 * listener, and starts the presenter's first request. The presenter reports back through the
 * ImpressionView callbacks, which append rows, update the footer and set loadingMore. That flag
 * gates scroll-triggered requests: every footer-showing callback sets it, and only setHasMore
 * clears it.
 */
package com.app.bbs.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.bbs.LayoutIds;
import com.app.bbs.StringResourceIds;
import com.app.bbs.user.profile.UserProfileNewActivity;
import com.app.core.PostRecyclerView;
import com.app.core.greendao.entity.CounselorImpressionEntity;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.customView.ScrollableHelper;
import com.app.core.ui.customView.preload.PreloadFooterView;
import com.app.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CounselorImpressionListFragment extends Fragment implements  ImpressionPresenter.ImpressionView  , ScrollableHelper.ScrollablePage{
    Unbinder binding;
    PostRecyclerView mRecyclerView;
    SunlandNoNetworkLayout viewNoData;
    private ImpressionPresenter presenter;
    private CounselorImpressionAdapter adapter;
    private List<CounselorImpressionEntity> impressions = new ArrayList<>();

    private int teacherId;
    private String teacherEmail;
    private boolean loadingMore;
    /**
     * Cleared by loadData, so visibility changes after the first load do not rebuild the adapter
     * or presenter.
     */
    private boolean needsInitialLoad = true;
    private boolean visibleToUser;
    private boolean argumentsReady;
    private PreloadFooterView footerView;

    public CounselorImpressionListFragment() {
    }

    public static CounselorImpressionListFragment newInstance(int teacherId, String teacherEmail){
        CounselorImpressionListFragment fragment = new CounselorImpressionListFragment();
        Bundle args = new Bundle();
        args.putInt("teacherId", teacherId);
        args.putString("teacherEmail", teacherEmail);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.fragmrnt_single_list, container, false);
        binding = ButterKnife.bind(this, rootView);
        // When the view is recreated after an earlier load, the existing adapter and its rows are
        // reattached instead of loading again.
        if(adapter != null){
            mRecyclerView.getRefreshableView().setAdapter(adapter);
            addScrollListener();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments != null){
            teacherId = arguments.getInt("teacherId", 0);
            teacherEmail = arguments.getString("teacherEmail", "");
            argumentsReady = true;
            // setUserVisibleHint may arrive before the arguments are read. This check covers that
            // order, and the same check there covers the reverse.
            if(canLoadData()){
                loadData();
            }
        }

    }

    private void addScrollListener() {
        mRecyclerView.addScrollListener(new PostRecyclerView.ScrollListener() {
            @Override
            public void onScroll(PostRecyclerView mRecyclerView, int firstVisibleItem, int childCount, int itemCount, int maxRecentId) {
                if(!loadingMore){
                    // Requests the next page when fewer than five rows lie past the visible ones.
                    // For example, 20 items, first visible 10 and 6 on screen leaves 4. The
                    // childCount check skips the case where every item already fits on screen.
                    if((childCount != itemCount) && itemCount - firstVisibleItem - childCount < 5){
                        // Set before the request so further scroll events do not send duplicates
                        // while it is pending.
                        loadingMore = true;
                        presenter.loadImpressions(teacherId, teacherEmail);
                    }
                }
            }
        });
    }

    private boolean canLoadData(){
        return visibleToUser && argumentsReady && needsInitialLoad;
    }

    private void initPresenter() {
        presenter = new ImpressionPresenter(getActivity(), this);
        presenter.loadImpressions(teacherId, teacherEmail);
    }

    private void initAdapter() {
        adapter = new CounselorImpressionAdapter(getActivity(), impressions);
        footerView = new PreloadFooterView(getActivity());
        adapter.addFooter(footerView);
        mRecyclerView.getRefreshableView().setAdapter(adapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if(canLoadData()){
            loadData();
        }
    }

    private void loadData() {
        needsInitialLoad = false;
        initAdapter();
        addScrollListener();
        initPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The RecyclerView stops holding the adapter once its view is gone. The adapter itself is
        // kept for onCreateView to reattach.
        mRecyclerView.getRefreshableView().setAdapter(null);
        binding.unbind();
    }

    @Override
    public void appendImpressions(List<CounselorImpressionEntity> impressions) {
        if(mRecyclerView != null){
            mRecyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
        }
        // Rows are added to the same list the adapter reads, so a full notify is enough to show
        // them. This runs even when the view is already gone.
        this.impressions.addAll(impressions);
        adapter.notifyDataSetChanged();
        if(mRecyclerView == null)
            return;

        mRecyclerView.getRefreshableView().post(new Runnable() {
            @Override
            public void run() {
                FragmentActivity activity = getActivity();
                if(activity==null)
                    return;
                // The host must be UserProfileNewActivity, or this cast throws. The post runs the
                // page switch later on the UI thread.
                UserProfileNewActivity userProfileNewActivity = (UserProfileNewActivity)activity;
                userProfileNewActivity.scrollToPage(2);
            }
        });

    }

    @Override
    public void showEmpty() {
        footerView.setVisibility(View.VISIBLE);
        footerView.setEnd("还没有人发表过印象");
        loadingMore = true;
    }

    @Override
    public void setHasMore() {
        footerView.setVisibility(View.GONE);
        loadingMore = false;
    }

    @Override
    public void setNoMore() {
        footerView.setVisibility(View.VISIBLE);
        footerView.setEnd("没有更多数据了");
        loadingMore = true;
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView != null ? mRecyclerView.getRefreshableView() : null;
    }

    @Override
    public void showLoading() {
        footerView.setVisibility(View.VISIBLE);
        footerView.setLoading();
        loadingMore = true;
    }

    @Override
    public void hideLoading() {
        footerView.setVisibility(View.VISIBLE);
        // The footer becomes a retry button. loadingMore stays true, so scrolling does not retry;
        // only a tap does.
        footerView.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadImpressions(teacherId, teacherEmail);
            }
        });
        loadingMore = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the fragment never became visible with its arguments ready, because only
        // loadData creates the presenter.
        if(presenter!=null)
            presenter.detachView();
    }

    @Override
    public void onFailed() {
        ToastUtils.showShort(getActivity(), getResources().getString(StringResourceIds.network_unavailable));
    }
}
