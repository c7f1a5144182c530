/*
 * Shows a paged list of class notifications in a RecyclerView, with an empty view and a no-network
 * view as alternatives. Loading is lazy: the first page is requested only when the fragment is
 * both resumed and visible and nothing has been shown yet. Further pages are requested as the user
 * scrolls near the end. A ClassMessagePresenter fetches and calls back through the NotifyListView
 * methods, which swap the visible view, fill the adapter and clear the loadingMore flag that keeps
 * page requests from overlapping. Every page request passes -1 as its argument.
 */
package com.app.message.ui.fragment.messagenotify;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.PostRecyclerView;
import com.app.core.greendao.entity.NotifyListItemEntity;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseFragment;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.ui.customView.SunlandLoadingDialog;
import com.app.message.ColorRes2;
import com.app.message.LayoutRes;
import com.app.message.ui.activity.MessageNotifyHomeActivity;
import com.app.message.ui.activity.messagenotifylist.ClassMessageAdapter;
import com.app.message.ui.activity.messagenotifylist.ClassMessagePresenter;
import com.app.message.ui.activity.notifylist.NotifyListPresenter;
import com.app.message.ui.activity.notifylist.NotifyListView;
import com.app.message.utils.RecycleViewLineDivider;
import com.app.message.widget.PostListFooterView;

import java.util.List;

@Route(path = "/message/ClassMessageFragment")
public class ClassMessageFragment extends BaseFragment implements NotifyListView {
    /**
     * Assigned by ClassMessageFragment_ViewBinding from the inflated layout; the field is
     * package-visible so the binding can set it.
     */
    PostRecyclerView msgRecyclerView;
    LinearLayout notifyNoDate;
    SunlandNoNetworkLayout notifyNoNetwork;
    ClassMessageAdapter adapter;
    private NotifyListPresenter presenter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * True while a next-page request is pending; the scroll listener sends no more requests until
     * a callback clears it.
     */
    private boolean loadingMore = false;
    private PostListFooterView footerView;
    private SunlandLoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutRes.fragment_message_notify, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Both visibleToUser and resumed must be true before lazyLoad fetches anything.
     */
    private boolean visibleToUser;//Fragment是否可见
    private boolean resumed;//暂停或恢复 Activity
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        lazyLoad();
    }

    /**
     * Called from onResume and setUserVisibleHint; whichever of the two makes both flags true
     * starts the load.
     */
    private void lazyLoad() {
        if (!visibleToUser || !resumed) {
            return;
        }
        // A list with items, or an empty view already shown, counts as loaded, so returning to the
        // tab does not fetch again.
        boolean isLoaded = adapter != null && adapter._getItemCount() > 0
                || notifyNoDate.getVisibility() == View.VISIBLE;
        if (isLoaded) {
            return;
        }
        showList();
        // loadingDialog is created in initViews, so the first-page request is only sent after the
        // views have been set up.
        if (loadingDialog != null) {
            loadingDialog.show();
            presenter.loadFirstPage(-1);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before initViews, whose listeners call it.
        presenter = new ClassMessagePresenter(this);
        initViews();
    }

    private void initViews() {
        loadingDialog = new SunlandLoadingDialog(getActivity());

        // Retrying from the no-network view repeats the first-page load with the loading dialog.
        notifyNoNetwork.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showList();
                if (loadingDialog != null) {
                    loadingDialog.show();
                    presenter.loadFirstPage(-1);
                }
            }
        });
        adapter = new ClassMessageAdapter(getActivity());
        footerView = new PostListFooterView(getActivity());
        // The footer is added once and stays hidden until a load-more callback shows it.
        adapter.addFooter(footerView);
        hideLoadMore();
        msgRecyclerView.getRefreshableView().setAdapter(adapter);
        // Puts a 10dp divider between rows, converted to pixels for the current screen density.
        msgRecyclerView.getRefreshableView().addItemDecoration(new RecycleViewLineDivider(getActivity(), LinearLayoutManager.VERTICAL, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()), getResources().getColor(ColorRes2.color_value_t100_000000)));
        addPreLoadListner();
    }

    private void addPreLoadListner() {
        msgRecyclerView.addScrollListener(new PostRecyclerView.ScrollListener() {
            @Override
            public void onScroll(PostRecyclerView v, int firstVisibleItem, int visibleItemCount, int totalItemCount, int dy) {
                RecyclerView recyclerView = v.getRefreshableView();
                if (recyclerView == null) {
                    return;
                }
                RecyclerView.Adapter a = recyclerView.getAdapter();
                if (!(a instanceof BaseRecyclerAdapter)) {
                    return;
                }
                BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) a;
                // Scrolling up or not moving hides the title bar line of the host activity, and
                // scrolling down shows it; the cast requires MessageNotifyHomeActivity as the
                // host.
                if (dy <=0 ){
                    ((MessageNotifyHomeActivity)getActivity()).setTitleBarLineVisible(false);
                }else {
                    ((MessageNotifyHomeActivity)getActivity()).setTitleBarLineVisible(true);
                }
                // Checks only when no page is pending and the list holds more rows than its header
                // and footer.
                if (!loadingMore && totalItemCount > adapter.getHeaderCount() + adapter.getFooterCount()) {
                    int TO_BOTTOM_THRESHOLD = 5;
                    // Example: with 20 rows, 12 as the first visible and 4 visible, 4 rows remain
                    // below, which is under the threshold of 5, so the next page is requested.
                    if (totalItemCount - firstVisibleItem - visibleItemCount >= TO_BOTTOM_THRESHOLD) {
                        return;
                    }
                    loadingMore = true;
                    presenter.loadNextPage(-1);
                }
            }
        });
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before lazyLoad runs, so the check sees the new visibility.
        visibleToUser = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public void showList() {
        notifyNoDate.setVisibility(View.GONE);
        notifyNoNetwork.setVisibility(View.GONE);
        msgRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreLoading() {
        // Makes the footer visible in its no-more state and clears loadingMore, so later scrolling
        // can send another request.
        footerView.setVisibility(View.VISIBLE);
        footerView.showNoMore();
        loadingMore = false;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showLoadMoreEnd() {
        footerView.setVisibility(View.VISIBLE);
        // Makes the footer visible in its loading state and clears loadingMore.
        footerView.showLoading();
        loadingMore = false;
    }

    @Override
    public void hideLoadMore() {
        footerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void appendItems(List<NotifyListItemEntity> items) {
        adapter.appendItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setItems(List<NotifyListItemEntity> items) {
        // A callback may arrive after the fragment has been detached; in that case nothing is
        // touched.
        if (getActivity() == null) {
            return;
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // Replaces the whole list for a first-page result; appendItems adds later pages to the
        // end.
        adapter.replaceItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Only the empty view stays visible, and lazyLoad later reads that visibility as already
        // loaded.
        notifyNoDate.setVisibility(View.VISIBLE);
        notifyNoNetwork.setVisibility(View.GONE);
        msgRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showNoNetwork(boolean noNetwork) {
        if (noNetwork && getActivity() != null) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            notifyNoDate.setVisibility(View.GONE);
            notifyNoNetwork.setVisibility(View.VISIBLE);
            msgRecyclerView.setVisibility(View.GONE);
        } else {
            // A false flag only clears loadingMore, so a failed next-page load can be retried by
            // scrolling.
            loadingMore = false;
        }
    }

}
