package com.app.course.ui.Download;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.core.greendao.dao.DownloadIndexEntity;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.ui.MyDownloadActivity;
import com.app.course.ui.customView.SwipeListViewByDown;
import com.tencent.stat.StatService;

import java.util.List;

public class DownloadDoneResourceFragment extends Fragment {

    /**
     * 根view
     */
    private View rootView;
    private Button selectAllButton;
    private Button deleteButton;
    private SwipeListViewByDown listView;
    private RelativeLayout emptyLayout;

    /**
     * Created in onCreateView and null before that, which is why most callbacks check it first.
     */
    private DownloadDoneResourcePresenter presenter;
    /**
     * Host activity cast in onAttach; used for the title-bar labels and for runOnUiThread.
     */
    private MyDownloadActivity activity;

    /**
     * Removes every selected record and its file through the presenter, then logs an analytics
     * event if the fragment is attached.
     */
    public void deleteSelected() {
        if (presenter != null) {
            presenter.deleteSelectedEntities();
        }
        if (activity == null) {
            return;
        }
        StatService.trackCustomEvent(activity, "mydownloadlist-courseware-delete");
    }

    public void showDeselectAllLabel() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectAllButton.setText("取消全选");
            }
        });
    }

    /**
     * Switches the presenter into edit mode and relabels the activity's right-hand action as
     * delete; the presenter calls this after a long press selects the first item.
     */
    public void showDeleteLabel() {
        if (presenter == null) {
            return;
        }
        presenter.enterEditMode();
        activity.setRightText("删除");
    }

    public void showSelectAllLabel() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectAllButton.setText("全选");
            }
        });
    }

    /**
     * Leaves edit mode, despite the name: the presenter clears its selection and the right-hand
     * action is relabelled to offer editing again.
     */
    public void showEditMode() {
        if (presenter == null || activity == null) {
            return;
        }
        presenter.exitEditMode();
        activity.setRightText("编辑");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be MyDownloadActivity; any other activity makes this cast throw
        // ClassCastException.
        this.activity = (MyDownloadActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        initViews(inflater);

        // The presenter reads getActivity() in its constructor, which is non-null here because
        // onAttach has already run.
        presenter = new DownloadDoneResourcePresenter(this);

        // Must follow presenter creation, or null would be set as the buttons' click listener.
        registerListner();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the finished-download records on every resume, so changes to the stored records
        // show up when the page returns to the foreground.
        if (presenter != null) {
            presenter.loadData();
        }
    }

    /**
     * Called by the presenter when no valid records remain: shows the empty layout, asks the
     * activity to refresh its task counts and hides the list.
     */
    public void showEmptyState() {
        if (listView == null || activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                emptyLayout.setVisibility(View.VISIBLE);
                activity.refreshTaskCounts();
                listView.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Shows the selection size in the activity's back label and on the delete button. For example,
     * count 3 gives "选中3项" and a red "删除(3)", while count 0 gives a plain grey "删除". Negative
     * counts are ignored.
     */
    public void updateSelectionCount(final int count) {
        if (count < 0 || activity == null) {
            return;
        }
        activity.setReturnText("选中" + count + "项");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (count == 0) {
                    deleteButton.setText("删除");
                    deleteButton.setTextColor(Color.parseColor("#62615f"));
                } else {
                    deleteButton.setTextColor(Color.parseColor("#af221a"));
                    deleteButton.setText("删除(" + count + ")");
                }
            }
        });
    }

    private void registerListner() {
        selectAllButton.setOnClickListener(presenter);
        deleteButton.setOnClickListener(presenter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Showing this page always leaves edit mode, so a selection made before the user paged
        // away is dropped.
        if (isVisibleToUser) {
            showEditMode();
        }
    }

    private void initViews(LayoutInflater inflater) {

        rootView = inflater.inflate(LayoutRes2.fragment_download_done, null);

        listView = rootView.findViewById(ViewIds.fragment_download_done_listview);
        selectAllButton = rootView.findViewById(ViewIds.fragment_download_done_btn_select_all);
        deleteButton = rootView.findViewById(ViewIds.fragment_download_done_btn_delete);
        emptyLayout = rootView.findViewById(ViewIds.fragment_download_done_rl_empty);
        // The empty layout starts hidden; showEmptyState or showAdapter sets its visibility after
        // the first load.
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * First-load path: the presenter calls this once, when it creates the adapter, and later loads
     * go through refreshAdapter. It makes the list and the activity's right-hand action visible
     * and labels that action as edit in black.
     */
    public void showAdapter(final DownloadDoneResourceAdapter adapter) {
        if (listView != null && adapter != null && activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    if (activity.rightText != null) {
                        activity.rightText.setVisibility(View.VISIBLE);
                    }
                    listView.setAdapter(adapter);
                    activity.setRightTextWithColor("编辑", "#000000");
                }
            });
        }
    }

    /**
     * Hands the presenter's reloaded list to the existing adapter on the main thread; a null
     * argument or a detached fragment skips the refresh.
     */
    public void refreshAdapter(final DownloadDoneResourceAdapter adapter, final List<DownloadIndexEntity> entities) {
        if (adapter == null || entities == null || activity == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setEntities(entities);
            }
        });

    }
}
