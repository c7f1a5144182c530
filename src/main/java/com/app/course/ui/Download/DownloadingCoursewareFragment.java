/*
 * Fragment that shows the courseware download list and a bottom bar with select-all and delete
 * buttons. onCreateView builds the views, then creates a DownloadingCoursewarePresenter and makes
 * it the click listener for both buttons. The presenter calls back into the public methods, so
 * every UI change is posted with runOnUiThread and skipped while activity is null.
 * setSelectedCount only caches the count; showCancelSelectAll reads it later. onSelectAllClick
 * switches edit mode on and off, and onDestroy switches it off if it is still on.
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

public class DownloadingCoursewareFragment extends Fragment {
    private DownloadingListView listView;
    private Activity activity;
    private RelativeLayout bottomBar;
    private Button selectAllButton, deleteButton;
    private View rootView;
    private DownloadingCoursewarePresenter presenter;
    /**
     * The last count pushed by the presenter; only showCancelSelectAll reads it.
     */
    private int selectedCount ;
    private boolean editing = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity, because the cast fails otherwise.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initViews(inflater);
        // A presenter left from an earlier view creation has its receiver and timer stopped, so it
        // does not keep refreshing alongside the new one.
        if(presenter!=null) {
            presenter.unregisterReceiver();
            presenter.stopRefreshTimer();
        }
        presenter = new DownloadingCoursewarePresenter(this);
        // Must run after initViews and after the presenter exists, because both buttons and the
        // listener are used here.
        registerListner();
        return rootView;
    }

    private void registerListner() {
        selectAllButton.setOnClickListener(presenter);
        deleteButton.setOnClickListener(presenter);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter!=null) {
            presenter.unregisterReceiver();
            presenter.stopRefreshTimer();
        }
        // Leaving edit mode through the toggle lets the presenter run exitSelectMode before the
        // fragment goes away.
        if(editing) {
            onSelectAllClick(null);
        }
    }

    public void setSelectedCount(int count){
        this.selectedCount = count;
    }

    public void updateDeleteButton(final int count){
        // Negative counts are ignored. A count of 0 shows the plain label, and other counts show
        // the count in the label.
        if(count<0) return;
        if(activity!=null) {
            // If this is already the main thread, runOnUiThread runs the task at once, as happens
            // when it is called from showCancelSelectAll.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(count==0) {
                        deleteButton.setText("删除");
                    } else {
                        deleteButton.setText("删除(" + count + ")");
                    }
                }
            });
        }
    }

    /**
     * 设置是否滚动
     * @param scrolling
     */
    public void setListScrolling(final boolean scrolling){
        if(listView!=null && activity!=null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listView.setScrolling(scrolling);
                }
            });
        }
    }

    public void showBottomBar() {
        if(activity!=null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bottomBar.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    private void initViews(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout parameters from XML are not applied.
        rootView = inflater.inflate(LayoutRes2.activity_downloading, null);
        listView = (DownloadingListView) rootView.findViewById(ViewIds.activity_downloading_listview);
        bottomBar = (RelativeLayout) rootView.findViewById(ViewIds.activity_downloading_rl_bottom);
        selectAllButton = (Button) rootView.findViewById(ViewIds.activity_downloading_btn_selectall);
        deleteButton = (Button) rootView.findViewById(ViewIds.activity_downloading_btn_delete);
    }

    /**
     * 设置阻塞view。
     * @param view
     */
    public void setBlockTouchView(final View view) {
        if(view==null || listView==null || activity==null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listView.setBlockTouchEventView(view);
            }
        });
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Also sets activity through the Activity overload of onAttach.
        this.activity = activity;
    }
    public void refreshData(final DownloadingCoursewareAdapter adapter, final List<DownloadCoursewareEntity> entities) {
        if (listView != null && activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.setEntities(entities);
                }
            });
        }
    }

    /**
     * 初始化adapter
     * @param adapter
     */
    public void setupAdapter(final DownloadingCoursewareAdapter adapter) {
        if(listView!=null && activity!=null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listView.setAdapter(adapter);
                }
            });
        }
    }
    /**
     * Uses the cached selectedCount, so setSelectedCount must come first. Example:
     * setSelectedCount(5) followed by this call shows 5 in the delete label.
     */
    public void showCancelSelectAll() {
        if(activity!=null) {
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
     * Resets the delete label to its plain text, whatever count is cached.
     */
    public void showSelectAll() {
        if(activity!=null) {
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
        if(activity!=null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bottomBar.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * The view argument is not read, so onDestroy can pass null. Each call flips editing and calls
     * the matching presenter method.
     */
    public void onSelectAllClick(View v) {
        if(presenter==null) return;
        editing = !editing;
        if(editing){
            //现在是编辑模式
            presenter.enterSelectMode();
        }else {
            presenter.exitSelectMode();
        }
    }
}
