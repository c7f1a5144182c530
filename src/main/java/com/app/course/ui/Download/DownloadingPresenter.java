/*
 * Drives the downloading screen. It loads unfinished download records from the database on a
 * single-thread executor, copies them into one shared list on the UI thread, and builds or
 * refreshes the adapter through the fragment. A Timer reloads every second and each received
 * broadcast reloads too; cancelRefreshTimer stops the timer and shuts the executor down, after
 * which loads are skipped. Selection is a set shared with the adapter that select-all, the row
 * check callbacks and delete clicks update, pushing counts and labels to the fragment. Deleting an
 * entry asks DownloadService to stop it, removes its file and deletes its database row.
 */
package com.app.course.ui.Download;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.app.core.greendao.dao.DownloadIndexDaoUtil;
import com.app.core.greendao.dao.DownloadIndexEntity;
import com.app.course.ViewIds;
import com.app.course.service.DownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadingPresenter extends BroadcastReceiver
        implements DownloadingResourceAdapter.OnCheckStateChangeListener, View.OnClickListener {
    private Activity activity;
    private DownloadingFragment fragment;
    private DownloadIndexDaoUtil daoUtil;
    /**
     * A single thread, so queries run one at a time in submission order.
     */
    private ExecutorService executor;
    private DownloadingResourceAdapter adapter;
    //已选中的条目
    private Set<DownloadIndexEntity> selectedEntities;
    //无任何缓存，每秒重新查询数据库，为了更新界面
    Timer refreshTimer;
    //全选状态标志
    private boolean allSelected;
    //当前界面显示的数据源
    private List<DownloadIndexEntity> undoneEntities;


    //初始化
    public DownloadingPresenter(DownloadingFragment fragment) {
        this.allSelected = false;
        // This one instance is handed to the adapter and is never replaced, only cleared and
        // refilled.
        this.undoneEntities = new ArrayList<>();
        selectedEntities = new HashSet<>();
        this.fragment = fragment;
        activity = fragment.getActivity();
        this.daoUtil = new DownloadIndexDaoUtil(activity);

        //单线程顺序执行查询
        this.executor = Executors.newFixedThreadPool(1);
        // The first load is queued at once; the timer's first reload comes one second later.
        loadUndoneEntities();
        startRefreshTimer();
    }


    /**
     * 改标签
     */
    private void updateSelectAllLabel() {
        if (allSelected) {
            fragment.showCancelSelectAll();


        } else {
            fragment.showSelectAll();
        }
    }

    /**
     * 取消全选
     */
    private void deselectAll() {
        if (this.selectedEntities != null)
            this.selectedEntities.clear();

        allSelected = false;
        // The set was just cleared, so this pushes 0 unless the set is null.
        fragment.setSelectedCount(this.selectedEntities != null
                ? this.selectedEntities.size()
                : 0);
        updateSelectAllLabel();
        if (adapter != null)
            adapter.setCheckedEntities(this.selectedEntities);
    }

    private DownloadIndexDaoUtil getDaoUtil() {
        if (this.daoUtil == null)
            this.daoUtil = new DownloadIndexDaoUtil(activity);
        return this.daoUtil;
    }

    /**
     * 加载adapter的数据源
     */
    private void loadUndoneEntities() {
        // Submitting to a shut-down executor throws RejectedExecutionException, so ticks or
        // broadcasts arriving after cancelRefreshTimer are skipped here.
        if (executor.isShutdown()) return;
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // This same list is held by the adapter, so it is queried off the main thread and
                // refilled in place on the main thread.
                final List<DownloadIndexEntity> loaded = daoUtil.getUnDoneList();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        undoneEntities.clear();
                        undoneEntities.addAll(loaded);
                        setupAdapter(undoneEntities);
                    }
                });
            }
        });
    }

    /**
     * 全选
     */
    private void selectAll() {
        //没有记录
        if (undoneEntities == null) return;
        // Adding an entity that is already in the HashSet leaves the set unchanged, as decided by
        // DownloadIndexEntity's equals and hashCode.
        for (DownloadIndexEntity entity : undoneEntities) {
            selectedEntities.add(entity);
        }

        allSelected = true;
        fragment.setSelectedCount(selectedEntities.size());
        updateSelectAllLabel();
        if (adapter != null) adapter.setCheckedEntities(selectedEntities);
    }

    /**
     * 每秒刷新一次列表
     */
    private void startRefreshTimer() {
        this.refreshTimer = new Timer();
        // Runs first after 1000 ms and then every 1000 ms on the Timer's own thread, which only
        // queues a load on the executor.
        this.refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                loadUndoneEntities();
            }
        }, 1000, 1000);
    }

    /**
     * 退出编辑模式
     */
    public void exitEditMode() {
        if (adapter != null)adapter.setEditMode(false);
        fragment.hideBottomBar();
    }
    /**
     * fragment点击事件处理
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        int idx = view.getId();
        if (idx == ViewIds.activity_downloading_btn_selectall) {
            Log.e("devlog", "onEmojiClick: activity_downloading_btn_selectall");
            // 全选或者取消，标志判断
            if (allSelected)
                deselectAll();

            else
                //全选
                selectAll();

        } else if (idx == ViewIds.activity_downloading_btn_delete) {
            // Each selected entry is deleted. The selection set is then cleared, and the next reload
            // drops deleted rows from the list.
            if (selectedEntities == null || selectedEntities.size() < 1) return;
            // Runs on the main thread; each entry's service stop, file removal and row delete
            // happen in turn before the selection is cleared.
            for (DownloadIndexEntity entity : selectedEntities)
                deleteEntry(entity);
            deselectAll();
        }
    }

    /**
     * 服务更新
     *
     * @param context
     * @param intent
     */


    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not read; every broadcast simply triggers a reload.
        loadUndoneEntities();
    }

    //取消广播
    public void unregisterFromActivity() {
        if (activity == null) return;
        try {
            // unregisterReceiver throws IllegalArgumentException when this receiver is not
            // registered, and that case is ignored here.
            activity.unregisterReceiver(this);
        } catch (Exception e) {

        }
    }

    public void cancelRefreshTimer() {
        if (refreshTimer != null)
            this.refreshTimer.cancel();
        // Shutting the executor down makes every later loadUndoneEntities return early, so this
        // presenter cannot reload again.
        if (executor != null)
            executor.shutdown();
    }

    private void setupAdapter(List<DownloadIndexEntity> entities) {
        // The first completed load creates the adapter and attaches it. Later loads reuse it,
        // reapply the selection and post the new entity list.
        if (adapter == null) {
            adapter = new DownloadingResourceAdapter(fragment);
            adapter.setEntities(entities);

            adapter.setOnCheckStateChangeListener(this);
            fragment.setSelectedCount(selectedEntities.size());
            adapter.setCheckedEntities(selectedEntities);
            fragment.setAdapter(adapter);

        } else {
            fragment.setSelectedCount(selectedEntities.size());
            adapter.setCheckedEntities(selectedEntities);
            fragment.updateAdapterData(adapter, entities);
        }

    }

    private void deleteFromDb(DownloadIndexEntity entity) {
        if (entity == null) return;
        getDaoUtil().deleteEntity(entity);

    }

    /**
     * 删除的时候把文件也删掉
     * @param entity
     */
    private void deleteEntry(DownloadIndexEntity entity) {
        // Order is service stop, then file removal, then database row removal.
        stopDownloadService(entity);
        deleteFile(entity);
        deleteFromDb(entity);
    }

    /**
     * 删除已下载的文件
     */
    private void deleteFile(DownloadIndexEntity entity) {
        if (entity == null || entity.getDir() == null) return;
        File file = new File(entity.getDir());
        if (file.exists()) {
            // File.delete removes only a file or an empty directory, and its result is not
            // checked.
            file.delete();
        }
    }

    /**
     * callback
     * @param entity
     */
    @Override
    public void onEntityDelete(DownloadIndexEntity entity) {
        // A null entity only resets the delete label.
        if (entity == null) {
            fragment.updateDeleteButton(0);
            return;
        }
        // Example: with 3 selected and one reported, the set drops to 2 and updateDeleteButton(2)
        // is posted; updateSelectAllLabel then sees allSelected false, calls showSelectAll, and
        // that posts updateDeleteButton(0) after it.
        if (selectedEntities.size() >= 1 && selectedEntities.contains(entity)) {
            selectedEntities.remove(entity);

            //update
            fragment.updateDeleteButton(selectedEntities.size());

            fragment.setSelectedCount(selectedEntities.size());
            allSelected = false;
            updateSelectAllLabel();

        } else {
            fragment.updateDeleteButton(0);
        }

    }

    /**
     * 条目被选中
     */
    @Override
    public void onEntityAction(DownloadIndexEntity entity) {
        if (entity == null) return;
        // Reporting an already selected entity leaves the size unchanged, and allSelected is not
        // set even when every row ends up checked.
        selectedEntities.add(entity);

        fragment.setSelectedCount(selectedEntities.size());

        fragment.updateDeleteButton(selectedEntities.size());

    }
    private void stopDownloadService(DownloadIndexEntity entity) {
        // Sent to DownloadService with the stop flag set to true and the entity attached, to stop
        // its download before the file and row are removed.
        Intent service = new Intent();
        service.setClass(activity, DownloadService.class);
        service.putExtra("DownloadIndexEntity", entity);
        service.putExtra("stop", true);
        activity.startService(service);
    }

    /**
     * 进入编辑模式
     **/
    public void enterEditMode() {
        // The adapter is null until the first load finishes; the bottom bar is shown either way.
        if (adapter != null)
            adapter.setEditMode(true);
        fragment.showBottomBar();
    }
}
