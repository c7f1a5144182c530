/*
 * Shows the list of unfinished audio downloads and handles selecting and deleting them. Records
 * are loaded from the DAO on a single-thread executor: once at construction, then every second
 * from a Timer, and on each broadcast received. Each loaded list goes to setupAdapter. Checked
 * entries live in one set that is shared with the adapter. The adapter reports check changes back
 * through onEntityAction and onEntityDelete. The select-all and delete buttons reach onClick.
 * Deleting an entry stops its download service, then deletes its file, then its database row. The
 * owner tears the presenter down with stopRefreshTimer, shutdownExecutor and unregister.
 */
package com.app.course.ui.Download;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.app.core.greendao.dao.DownloadCoursewareDaoUtil;
import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.course.ViewIds;
import com.app.course.service.DownloadCoursewareService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadingAudioPresenter extends BroadcastReceiver implements DownloadingAudioAdapter.OnCheckStateChangeListener, View.OnClickListener {

    //-------------------------------------------------------------------------------------------
    //
    //		Private Variables
    //
    //-------------------------------------------------------------------------------------------
    /*---------------------
	 * 声明
	 *-------------------*/
    private Activity activity;
    private DownloadingAudioFragment fragment;
    private DownloadCoursewareDaoUtil daoUtil;
    /**
     * One worker thread, so list loads run one at a time in the order they were submitted.
     */
    private ExecutorService executor;
    Timer refreshTimer;
    /**
     * Replaced as a whole by each load on the worker thread, never changed in place, so selectAll
     * iterates over a complete snapshot.
     */
    private List<DownloadCoursewareEntity> entities = new ArrayList<>();
    private DownloadingAudioAdapter adapter;
    //已经被选择的对应的数据
    private Set<DownloadCoursewareEntity> selectedEntities = new HashSet<>();
    //是否全部被选中了
    private boolean allSelected = false;

    /**
     * 一系列初始化工作，必须调用。
     *
     * @param downloadingAudioFragment
     */
    public DownloadingAudioPresenter(DownloadingAudioFragment downloadingAudioFragment) {
        fragment = downloadingAudioFragment;
        // getActivity() returns null while the fragment is detached, which is why getDaoUtil and
        // stopDownloadService check activity.
        activity = fragment.getActivity();
        //准备数据访问工具类
        daoUtil = new DownloadCoursewareDaoUtil(activity);
        //准备线程池
        executor = Executors.newFixedThreadPool(1);
        // Queues the first load now, because the timer's first tick only comes after 1000 ms.
        refreshList();
        //开启定时器进行刷新;
        startRefreshTimer();
    }

    private void updateSelectAllText(){
        if(allSelected) {
            fragment.showCancelSelectAll();
        }else {
            fragment.showSelectAll();
        }
    }
    //设置所有都没有选中，初始化
    private void deselectAll() {
        if (selectedEntities != null) selectedEntities.clear();
        allSelected = false;
        // The count is pushed before updateSelectAllText so the label change sees the cleared
        // selection.
        fragment.setSelectedCount(selectedEntities != null ? selectedEntities.size() : 0);
        updateSelectAllText();
        if(adapter!=null){
            adapter.setCheckedEntities(selectedEntities);
        }
    }

    /**
     * Rebuilds the DAO helper on demand if it is null and an activity is available; the delete
     * path uses it.
     */
    private DownloadCoursewareDaoUtil getDaoUtil() {
        if (daoUtil == null && this.activity != null) {
            daoUtil = new DownloadCoursewareDaoUtil(activity);
        }
        return daoUtil;
    }


    private void refreshList() {
        if (executor == null) return;
        // After shutdownExecutor, timer ticks and broadcasts become no-ops here. The empty catch
        // also absorbs a rejection if shutdown happens between this check and submit.
        if (executor.isShutdown()) return;
        try{
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    // A fresh list is filled on the worker thread and then published, and
                    // that instance is what setupAdapter receives.
                    List<DownloadCoursewareEntity> loaded = new ArrayList<>(daoUtil.getUnDoneAudioList());
                    entities = loaded;
                    // Runs on the executor thread, not the main thread.
                    setupAdapter(loaded);
                }
            });
        }catch (Exception e){
        }

    }

    /**
     * Adds every entity in the current snapshot; the set ignores duplicates. Example: with 3
     * loaded and 1 already checked, the set ends with 3 and the count shown is 3. Entries loaded
     * later are not added automatically.
     */
    private void selectAll(){
        if(entities==null) return;
        for(DownloadCoursewareEntity entity : entities){
            selectedEntities.add(entity);
        }
        allSelected = true;
        fragment.setSelectedCount(selectedEntities.size());
        updateSelectAllText();
        if(adapter!=null){
            adapter.setCheckedEntities(selectedEntities);
        }
    }
    private void startRefreshTimer() {
        refreshTimer = new Timer();
        // The task runs on the Timer's own thread, starting after 1 s and repeating every 1 s;
        // each tick only queues a load.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                refreshList();
            }
        }, 1000, 1000);
    }

    /**
     * Only stops the periodic refresh; broadcasts still trigger loads until unregister is called.
     */
    public void stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }
    public void exitEditMode(){
        if(adapter!=null){
            adapter.setEditMode(false);
        }
        fragment.hideBottomBar();
    }
    public void enterEditMode(){
        if(adapter!=null){
            adapter.setEditMode(true);
        }
        fragment.showBottomBar();
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == ViewIds.activity_downloading_btn_selectall){
            Log.e("duoduo","onEmojiClick: activity_downloading_btn_selectall");
            if(allSelected){
                //已经全部选中的情况下再次点击就取消全选
                deselectAll();
            }else {
                //没有全部被全部选中的情况下，点击立即全部选中
                selectAll();
            }
        }else if(id == ViewIds.activity_downloading_btn_delete){
            if(selectedEntities==null || selectedEntities.size()<1) return;
            // removeEntity does not touch selectedEntities, so iterating over the set while
            // deleting is fine. The list shrinks on the next load.
            for(DownloadCoursewareEntity entity : selectedEntities){
                removeEntity(entity);
            }
            deselectAll();
        }
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        refreshList();
    }

    /**
     * Lets an already queued load finish but rejects new ones, which refreshList then skips.
     */
    public void shutdownExecutor(){
        if(executor!=null) {
            executor.shutdown();
        }
    }

    public void unregister() {
        try {
            // Throws IllegalArgumentException if the receiver was never registered; the empty
            // catch swallows it.
            activity.unregisterReceiver(this);
        }catch (Exception e){
        }
    }

    /**
     * The first call creates the adapter, sets this presenter as its listener, gives it the shared
     * selection set and installs it. Later calls reuse it and pass the new list through
     * refreshData. Because the set is shared, the adapter sees the presenter's later changes to
     * it.
     */
    private void setupAdapter(List<DownloadCoursewareEntity> entities) {
        if (adapter == null) {
            adapter = new DownloadingAudioAdapter(fragment);
            adapter.setEntities(entities);
            adapter.setOnCheckStateChangeListener(this);
            fragment.setSelectedCount(selectedEntities.size());
            adapter.setCheckedEntities(selectedEntities);
            fragment.setAdapter(adapter);
        } else {
            fragment.setSelectedCount(selectedEntities.size());
            adapter.setCheckedEntities(selectedEntities);
            fragment.refreshData(adapter, entities);
        }
    }

    /**
     * 从数据库删除
     *
     * @param entity
     */
    private void deleteFromDb(DownloadCoursewareEntity entity) {
        if (entity == null) return;
        getDaoUtil().deleteEntity(entity);
    }

    /**
     * The download is stopped first so it does not keep writing to the file that is deleted next.
     * The database row goes last.
     */
    private void removeEntity(DownloadCoursewareEntity entity) {
        //1.停止service
        stopDownloadService(entity);
        //2、删除文件
        deleteFile(entity);
        //3、删除数据库记录
        deleteFromDb(entity);
    }

    private void deleteFile(DownloadCoursewareEntity entity) {
        if (entity == null || entity.getDir() == null) return;
        File file = new File(entity.getDir());
        if (file.exists()) {
            // The result of delete() is ignored, so a failed deletion still goes on to remove the
            // record.
            file.delete();
        }
    }

    private void stopDownloadService(DownloadCoursewareEntity entity) {
        if (activity == null) return;
        Intent intent = new Intent();
        intent.setClass(activity, DownloadCoursewareService.class);
        intent.putExtra("DownloadCoursewareEntity", entity);
        // The "stop" extra together with the entity asks the service to stop that entity's
        // download instead of starting it.
        intent.putExtra("stop", true);
        activity.startService(intent);
    }

    @Override
    public void onEntityDelete(DownloadCoursewareEntity entity) {
        if(entity==null){
            fragment.updateDeleteButton( 0);
            return;
        }
        // Unchecking a selected entry means not all entries are checked any more, so allSelected
        // is cleared. Example: with 3 checked, unchecking one leaves 2, and that 2 is shown.
        if(selectedEntities.size()>=1 && selectedEntities.contains(entity)) {
            selectedEntities.remove(entity);
            fragment.updateDeleteButton( selectedEntities.size());
            fragment.setSelectedCount(selectedEntities.size());
            allSelected = false;
            updateSelectAllText();
        }else{
            fragment.updateDeleteButton(0);
        }
    }

    @Override
    public void onEntityAction(DownloadCoursewareEntity entity) {
        if(entity==null) return;
        // Checking an entry never sets allSelected, even when every entry ends up checked.
        selectedEntities.add(entity);
        fragment.setSelectedCount(selectedEntities.size());
        fragment.updateDeleteButton(selectedEntities.size());
    }
}
