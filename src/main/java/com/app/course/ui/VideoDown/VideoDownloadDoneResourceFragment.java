/*
 * Hosts the finished-downloads list screen and acts as the view for
 * VideoDownloadDoneResourcePresenter, which it creates in onCreateView and sets as the click
 * listener for the select-all and delete buttons. The presenter calls back into showAdapter,
 * updateEntities, showEmptyView, updateSelectionCount and the select-all text methods, and most of
 * these post their work to the owning MyDownloadActivity's UI thread. The activity reference is
 * captured in onAttach and also serves as the fragment's context. Each resume reloads the list.
 */
package com.app.course.ui.VideoDown;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.core.greendao.dao.VodDownLoadMyEntity;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.ui.MyDownloadActivity;
import com.app.course.ui.customView.SwipeListViewByDown;
import com.tencent.stat.StatService;

import java.util.List;

public class VideoDownloadDoneResourceFragment extends Fragment {

    /**
     * Set in onAttach by casting the host activity; UI updates and the context returned by
     * getContext go through it.
     */
    private MyDownloadActivity downloadActivity;
    private VideoDownloadDoneResourcePresenter presenter;
    private SwipeListViewByDown listView;
    private Button selectAllButton;
    private Button deleteButton;
    private RelativeLayout emptyLayout;
    private View rootView;

    private void registerListner() {
        // The presenter handles both buttons; its onClick tells them apart by view id.
        this.selectAllButton.setOnClickListener(this.presenter);
        this.deleteButton.setOnClickListener(this.presenter);
    }

    public void deleteSelected() {
        StatService.trackCustomEvent(downloadActivity, "mydownloadlist-lesson-delete");
        if (this.presenter != null) {
            presenter.deleteSelected();
        }
    }

    /**
     * Returns the attached activity instead of the framework context. The presenter reads this in
     * its constructor, and it is null before onAttach.
     */
    @Override
    public Context getContext() {
        return downloadActivity;
    }

    public void showCancelSelectAll() {
        if (downloadActivity != null) {
            downloadActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    selectAllButton.setText("取消全选");
                }
            });
        }
    }

    /**
     * Switches the presenter into edit mode and changes the activity's right text to the delete
     * label; the presenter's onDelete calls this after a long press.
     */
    public void showDeleteMode() {
        if (this.presenter == null)
            return;
        this.presenter.enterEditMode();
        downloadActivity.setRightText("删除");
    }

    public void showSelectAll() {
        if (downloadActivity != null) {
            downloadActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    selectAllButton.setText("全选");
                }
            });
        }
    }

    /**
     * Takes the presenter out of edit mode, which also resets its select-all state, and restores
     * the edit label.
     */
    public void showEditMode() {
        if (this.presenter == null || downloadActivity == null)
            return;
        this.presenter.exitEditMode();
        downloadActivity.setRightText("编辑");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        downloadActivity = (MyDownloadActivity) activity;
    }

    /**
     * Views must exist before registerListner attaches the presenter to the buttons, and onAttach
     * must already have run so the presenter's constructor gets a context.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initViews(inflater);
        this.presenter = new VideoDownloadDoneResourcePresenter(this);
        this.registerListner();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Reloading on every resume keeps the list matched to the stored download records.
        super.onResume();
        if (this.presenter != null)
            this.presenter.loadEntities();
    }

    public void showEmptyView() {
        // Returns without effect until initViews has created the list.
        if (listView == null)
            return;
        if (downloadActivity == null) {
            return;
        }
        downloadActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                emptyLayout.setVisibility(View.VISIBLE);
                downloadActivity.refreshTaskCounts();
                listView.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Negative counts are ignored. The title text is set directly, while the button change is
     * posted to the UI thread: 0 gives the plain grey label, and 3 gives the red label with "(3)"
     * appended.
     */
    public void updateSelectionCount(final int count) {
        if (count < 0) return;
        if (downloadActivity == null)
            return;
        downloadActivity.setReturnText("选中" + count + "项");
        this.downloadActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (count == 0) {
                    deleteButton.setText("删除");
                    deleteButton.setTextColor(Color.parseColor("#62615f"));
                } else {
                    deleteButton.setTextColor(Color.parseColor("#af221a"));
                    deleteButton.setText("删除" + "(" + count + ")");
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Whenever the page becomes visible it is taken out of edit mode.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
            showEditMode();
    }

    public void initViews(LayoutInflater inflater) {
        this.rootView = inflater.inflate(LayoutRes2.fragment_video_download_done, null);
        listView = (SwipeListViewByDown) this.rootView.findViewById(ViewIds.fragment_video_download_done_listview);
        selectAllButton = (Button) this.rootView.findViewById(ViewIds.fragment_video_download_done_btn_select_all);
        deleteButton = (Button) this.rootView.findViewById(ViewIds.fragment_video_download_done_btn_delete);
        emptyLayout = (RelativeLayout) rootView.findViewById(ViewIds.fragment_video_download_done_rl_empty);
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Called on the first non-empty load. It makes the list and the activity's right text visible
     * and sets that text to the edit label in black.
     */
    public void showAdapter(final VideoDownloadDoneAdapter adapter) {
        if (listView == null || adapter == null || downloadActivity == null)
            return;
        downloadActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                listView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                if (downloadActivity.rightText != null) {
                    downloadActivity.rightText.setVisibility(View.VISIBLE);
                }
                listView.setAdapter(adapter);
                downloadActivity.setRightTextWithColor("编辑", "#000000");
            }
        });
    }

    /**
     * Later loads reuse the existing adapter and only hand it the refreshed list on the UI thread.
     */
    public void updateEntities(final VideoDownloadDoneAdapter adapter, final List<VodDownLoadMyEntity> entities) {
        if (downloadActivity == null) {
            return;
        }
        downloadActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setEntities(entities);
            }
        });

    }

}
