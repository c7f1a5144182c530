/*
 * Shows the list of finished audio downloads and acts as the view for DownloadDoneAudioPresenter.
 * onCreateView finds the views first, then builds the presenter around this fragment and makes it
 * the click listener for the select-all and delete buttons. The presenter drives the screen by
 * calling back the show, refresh and count methods, most of which post their view changes to the
 * host's UI thread. The host, cast to MyDownloadActivity in onAttach, owns the title-bar texts and
 * task counts. onResume reloads the data on each resume.
 */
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

import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.ui.MyDownloadActivity;
import com.app.course.ui.customView.SwipeListViewByDown;
import com.tencent.stat.StatService;

import java.util.List;

public class DownloadDoneAudioFragment extends Fragment {

    /**
     * Set in onAttach by casting the host, so attaching to any other activity throws
     * ClassCastException; null before attach, which most methods below check.
     */
    private MyDownloadActivity activity;
    private DownloadDoneAudioPresenter presenter;
    private View rootView;
    private SwipeListViewByDown listView;
    private Button deleteButton;
    private Button selectAllButton;
    private RelativeLayout emptyLayout;

    private void registerListner() {
        selectAllButton.setOnClickListener(presenter);
        deleteButton.setOnClickListener(presenter);
    }

    /**
     * The presenter deletes first; the stat event is recorded only while attached.
     */
    public void onDeleteClicked() {
        if (presenter != null) {
            presenter.deleteSelected();
        }
        if (activity == null) {
            return;
        }
        StatService.trackCustomEvent(activity, "mydownloadlist-radio-delete");
    }

    public void showCancelSelectAll() {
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
     * Called by the presenter after a long press outside edit mode: selection mode is entered and
     * the right-hand title text switches to the delete label.
     */
    public void showDeleteMode() {
        if (presenter == null) {
            return;
        }
        presenter.enterEditMode();
        activity.setRightText("删除");
    }

    public void showSelectAll() {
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
     * Leaves edit mode: the presenter drops its selection and the right-hand text returns to the
     * edit label; the presenter also calls this after deleting, and setUserVisibleHint calls it
     * when the page becomes visible.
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
        this.activity = (MyDownloadActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: registerListner uses buttons found in initViews, and the presenter
        // constructor reads getActivity(), which onAttach has already set by now.
        initViews(inflater);
        presenter = new DownloadDoneAudioPresenter(this);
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
        // The presenter is null only before onCreateView; each resume rereads the database so the
        // list matches the files on record.
        if (presenter != null) {
            presenter.loadData();
        }
    }

    /**
     * Called when the presenter loads no entries: the list is hidden, the empty layout shown and
     * the host's task counts refreshed.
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
     * Negative counts are ignored. The return text is set on the calling thread while the button
     * change is posted: for 3 the label becomes "删除(3)" in the selected colour, for 0 the plain
     * label and the other colour come back.
     */
    public void updateSelectedCount(final int count) {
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, edit mode is left; before onCreateView the presenter
        // is null and showEditMode returns at once.
        if (isVisibleToUser) {
            showEditMode();
        }
    }

    private void initViews(LayoutInflater inflater) {
        rootView = inflater.inflate(LayoutRes2.fragment_download_done, null);
        listView = (SwipeListViewByDown) rootView.findViewById(ViewIds.fragment_download_done_listview);
        selectAllButton = (Button) rootView.findViewById(ViewIds.fragment_download_done_btn_select_all);
        deleteButton = (Button) rootView.findViewById(ViewIds.fragment_download_done_btn_delete);
        emptyLayout = (RelativeLayout) rootView.findViewById(ViewIds.fragment_download_done_rl_empty);
        // The empty layout starts hidden until the presenter reports no data.
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Called once, when the presenter builds its adapter on the first non-empty load; later loads
     * go through refreshList.
     */
    public void showList(final DownloadDoneAudioAdapter adapter) {
        if (listView == null || adapter == null || activity == null) {
            return;
        }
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

    /**
     * Later loads reuse the adapter and only hand it the presenter's refilled list, on the UI
     * thread.
     */
    public void refreshList(final DownloadDoneAudioAdapter adapter, final List<DownloadCoursewareEntity> entities) {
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
