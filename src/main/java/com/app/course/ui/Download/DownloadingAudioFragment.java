/*
 * Shows the list of audio courseware still downloading, with a bottom bar holding a select-all
 * button and a delete button. Each onCreateView inflates the views, builds a fresh presenter that
 * receives this fragment, and makes that presenter the click listener of both buttons. The public
 * view methods post their changes through runOnUiThread on the attached activity, so they may be
 * called from any thread and do nothing before attach. Edit mode is a local flag that
 * toggleEditMode flips and reports to the presenter; onDestroy shuts the presenter down and leaves
 * edit mode if it is on.
 */
package com.app.course.ui.Download;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

import java.util.List;

/**
 * 正在下载列表页
 */

public class DownloadingAudioFragment extends Fragment {

    /**
     * Replaced on every onCreateView, and also the OnClickListener of both bottom buttons.
     */
    private DownloadingAudioPresenter presenter;
    /**
     * Set by both onAttach overloads; every UI method checks it for null and posts its work
     * through it.
     */
    private Activity activity;

    private View rootView;
    private DownloadingListView listView;
    private RelativeLayout bottomLayout;
    private Button selectAllButton;
    private Button deleteButton;

    /**
     * Read only by showCancelSelectAll, so call setSelectedCount before it or the delete label
     * shows the old count.
     */
    private int selectedCount;

    /**
     * Changed only by toggleEditMode; onDestroy reads it to decide whether edit mode still has to
     * be exited.
     */
    private boolean editing = false;

    private void registerListner() {
        selectAllButton.setOnClickListener(presenter);
        deleteButton.setOnClickListener(presenter);
    }

    public void showBottomBar() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Switches the select-all button to its cancel label and writes the stored selectedCount into
     * the delete label.
     */
    public void showCancelSelectAll() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    selectAllButton.setText("取消全选");
                    updateDeleteButton(selectedCount);
                }
            });
        }
    }

    /**
     * Restores the select-all label and resets the delete label to its plain form by passing a
     * count of zero.
     */
    public void showSelectAll() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    selectAllButton.setText("全选");
                    updateDeleteButton(0);
                }
            });
        }
    }

    public void hideBottomBar() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bottomLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Assumes the host context is an Activity; any other context throws ClassCastException
        // here.
        activity = (Activity) context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initViews(inflater);

        // When the view is recreated on the same fragment, the old presenter is shut down with the
        // same three calls onDestroy uses before a new one replaces it.
        if (presenter != null) {
            presenter.unregister();
            presenter.stopRefreshTimer();
            presenter.shutdownExecutor();
        }
        presenter = new DownloadingAudioPresenter(this);

        // Must follow the presenter's creation, because it passes the presenter itself as the
        // listener.
        registerListner();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.unregister();
            presenter.stopRefreshTimer();
            presenter.shutdownExecutor();
        }

        // The null argument is fine because toggleEditMode ignores its view; since editing is true
        // here, the call reaches presenter.exitEditMode.
        if (editing)
            toggleEditMode(null);
    }

    public void setSelectedCount(int count) {
        selectedCount = count;
    }

    public void updateDeleteButton(final int count) {
        // Negative counts are ignored. A count of zero restores the plain label, and other counts
        // show the count in the label.
        if (count < 0)
            return;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count == 0) {
                        deleteButton.setText("删除");
                    } else {
                        // For example, a count of 3 gives the label 删除(3).
                        deleteButton.setText("删除(" + count + ")");
                    }
                }
            });
        }
    }

    /**
     * DownloadingAudioItemView calls this with true when a row drag starts and with false when it
     * ends.
     */
    public void setScrolling(final boolean scrolling) {
        // The list view is null until onCreateView has run, so early calls are dropped.
        if (listView == null) return;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listView.setScrolling(scrolling);
                }
            });
        }
    }


    private void initViews(LayoutInflater inflater) {

        // Inflating with a null parent means the layout_ attributes on the layout's root element
        // are not applied here.
        rootView = inflater.inflate(LayoutRes2.activity_downloading, null);
        listView = (DownloadingListView) rootView.findViewById(ViewIds.activity_downloading_listview);
        bottomLayout = (RelativeLayout) rootView.findViewById(ViewIds.activity_downloading_rl_bottom);
        selectAllButton = (Button) rootView.findViewById(ViewIds.activity_downloading_btn_selectall);
        deleteButton = (Button) rootView.findViewById(ViewIds.activity_downloading_btn_delete);

    }

    /**
     * A row calls this with itself once its drag turns out to be more horizontal than vertical;
     * the row is handed on to the list view.
     */
    public void blockTouchEvent(final View blockView) {
        if (blockView == null) return;
        if (listView == null) return;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listView.setBlockTouchEventView(blockView);
                }
            });
        }
    }

    /**
     * Older attach callback; either path leaves the activity field pointing at the host.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Only the entity list is swapped on the UI thread; the adapter is expected to be the one
     * already set on the list view.
     */
    public void refreshData(final DownloadingAudioAdapter adapter, final List<DownloadCoursewareEntity> entities) {
        if (listView == null) return;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.setEntities(entities);
                }
            });
        }
    }

    public void setAdapter(final DownloadingAudioAdapter adapter) {
        if (listView == null) return;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    listView.setAdapter(adapter);
                }
            });
        }
    }

    /**
     * The view argument is never read. With no presenter the call does nothing and the edit flag
     * keeps its value.
     */
    public void toggleEditMode(View view) {
        if (presenter == null) return;
        editing = !editing;

        if (editing) {
            presenter.enterEditMode();
        } else {
            presenter.exitEditMode();
        }
    }
}
