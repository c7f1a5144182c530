/*
 * Drives the downloading-courseware screen by loading unfinished download records from the
 * database on one background thread, handing them to the fragment's adapter on the main thread,
 * and tracking which records are selected for batch deletion. Reloads happen once at construction,
 * every second from a Timer, and on each broadcast delivered to onReceive. The selection set is
 * passed to the adapter through setCheckedEntities, and rows report checkbox changes back through
 * onEntityAction and onEntityDelete. stopRefreshTimer shuts the executor down, after which each
 * reload request returns at once.
 */
package com.app.course.ui.Download;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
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

/**
 * 下载中课件列表的控制类
 */
public class DownloadingCoursewarePresenter extends BroadcastReceiver
		implements View.OnClickListener, DownloadingCoursewareAdapter.OnCheckStateChangeListener {

	private List<DownloadCoursewareEntity> entities;// 所有记录的集合
	private DownloadCoursewareDaoUtil daoUtil;
	private ExecutorService executor;
	private DownloadingCoursewareAdapter adapter;
	private Activity activity;
	/**
	 * A HashSet, so selecting the same entity twice counts once; matching relies on the entity's
	 * equals and hashCode.
	 */
	private Set<DownloadCoursewareEntity> selectedEntities;// 选中的数据
	private DownloadingCoursewareFragment fragment;
	/**
	 * Set by select-all and cleared by clearing the selection or deselecting any row.
	 */
	private boolean allSelected = false;// 是否全选
	Timer refreshTimer;

	// 初始化数据库、线程池并开始定时刷新
	public DownloadingCoursewarePresenter(DownloadingCoursewareFragment fragment) {
		entities = new ArrayList<DownloadCoursewareEntity>();
		selectedEntities = new HashSet<DownloadCoursewareEntity>();
		this.fragment = fragment;
		activity = fragment.getActivity();
		daoUtil = new DownloadCoursewareDaoUtil(activity);
		// One worker thread, so database reloads run one at a time in submission order.
		executor = Executors.newFixedThreadPool(1);
		loadUnDoneList();
		startRefreshTimer();
	}

	private void startRefreshTimer() {
		refreshTimer = new Timer();
		TimerTask task = new TimerTask() {

			@Override
			public void run() {
				loadUnDoneList();
			}
		};
		// First reload one second after construction, then every second; the task runs on the
		// Timer's own thread and only queues work on the executor.
		refreshTimer.schedule(task, 1000, 1000);
	}

	// 停止定时刷新任务
	public void stopRefreshTimer() {
		if (refreshTimer != null) {
			// A cancelled Timer cannot be scheduled again. The executor is shut down as well.
			refreshTimer.cancel();
		}
		if (executor != null) {
			executor.shutdown();
		}
	}

	// 监听全选或者取消全选、批量删除
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.activity_downloading_btn_selectall) {// 全选得处理
			Log.e("dbgtag", "onEmojiClick: activity_downloading_btn_selectall");
			// The same button toggles: it clears the selection when everything is selected and
			// selects all otherwise.
			if (allSelected) {
				clearSelection();
			} else {
				selectAll();
			}
		} else if (id == ViewIds.activity_downloading_btn_delete) {

			if (selectedEntities == null || selectedEntities.size() < 1) {
				return;
			}

			// Deletes each selected record, then empties the selection; the list itself changes on
			// the next timer tick or broadcast.
			for (DownloadCoursewareEntity downloadEntity : selectedEntities) {
				deleteCourseware(downloadEntity);
			}
			clearSelection();
		}
	}

	// 处理课件的广播
	@Override
	public void onReceive(Context context, Intent intent) {
		// Any broadcast reaching this receiver triggers a reload; the intent's contents are not
		// read.
		loadUnDoneList();
	}

	private DownloadCoursewareDaoUtil getDaoUtil() {
		if (daoUtil == null && activity != null) {
			daoUtil = new DownloadCoursewareDaoUtil(activity);
		}
		return daoUtil;
	}

	// 加载未完成的课件列表
	private void loadUnDoneList() {
		if (executor == null || executor.isShutdown()) {
			return;
		}
		executor.submit(new Runnable() {

			@Override
			public void run() {
				// The same list object is cleared and refilled on the main thread on every reload
				// and passed to the adapter each time.
				final List<DownloadCoursewareEntity> loaded = daoUtil.getUnDoneCoursewareList();
				// The results are applied on the main thread, so the shared list and the adapter
				// are changed on the UI thread.
				new Handler(Looper.getMainLooper()).post(new Runnable() {

					@Override
					public void run() {
						entities.clear();
						entities.addAll(loaded);
						setupAdapter(entities);
					}
				});
			}
		});
	}

	// 清除选中条目
	private void clearSelection() {

		if (selectedEntities != null) {
			selectedEntities.clear();
		}

		allSelected = false;

		// Reports the now-empty count, switches the button back to select-all, and sends the empty
		// set to the adapter.
		fragment.setSelectedCount(selectedEntities != null ? selectedEntities
				.size() : 0);

		updateSelectAllState();

		if (adapter != null) {
			adapter.setCheckedEntities(selectedEntities);
		}

	}

	// 全选条目
	private void selectAll() {

		if (this.entities == null) {
			return;
		}

		// Adds every currently loaded entity; records loaded later are not added, although
		// allSelected stays true.
		for (DownloadCoursewareEntity entity : entities) {
			selectedEntities.add(entity);
		}
		allSelected = true;
		fragment.setSelectedCount(selectedEntities.size());
		updateSelectAllState();
		if (adapter != null) {
			adapter.setCheckedEntities(selectedEntities);
		}
	}

	// 修改选择的全部显示
	private void updateSelectAllState() {
		if (allSelected) {
			fragment.showCancelSelectAll();
		} else {
			fragment.showSelectAll();
		}
	}

	private void setupAdapter(List<DownloadCoursewareEntity> list) {
		// The first load builds the adapter and hands it to the fragment; later loads keep it and
		// pass the refreshed list through refreshData. Both paths resend the selection count and
		// set.
		if (adapter == null) {
			adapter = new DownloadingCoursewareAdapter(fragment);
			adapter.setEntities(list);
			adapter.setOnCheckStateChangeListener(this);
			fragment.setSelectedCount(selectedEntities.size());
			adapter.setCheckedEntities(selectedEntities);
			fragment.setupAdapter(adapter);
		} else {
			fragment.setSelectedCount(selectedEntities.size());
			adapter.setCheckedEntities(selectedEntities);
			fragment.refreshData(adapter, list);
		}
	}

	public void unregisterReceiver() {
		if (activity == null) {
			return;
		}
		// Exceptions are caught and ignored, so calling this when the receiver is not registered,
		// or calling it twice, has no effect.
		try {
			activity.unregisterReceiver(this);
		} catch (Exception e) {
		}
	}

	// 删除单个课件
	private void deleteCourseware(DownloadCoursewareEntity entity) {

		// Stop request, then file removal, then database removal, without the status-2 write that
		// a single row's delete does first.
		stopDownloadService(entity);
		deleteLocalFile(entity);
		deleteEntityFromDb(entity);

	}

	// 删除本地文件
	private void deleteLocalFile(DownloadCoursewareEntity entity) {

		if (entity == null || entity.getDir() == null) {
			return;
		}

		File local = new File(entity.getDir());
		if (local.exists()) {
			local.delete();
		}
	}

	// 从数据库中删除
	private void deleteEntityFromDb(DownloadCoursewareEntity entity) {
		if (entity == null) {
			return;
		}
		getDaoUtil().deleteEntity(entity);
	}

	// 关闭后台服务
	private void stopDownloadService(DownloadCoursewareEntity entity) {
		if (activity == null) {
			return;
		}

		Intent intent = new Intent();
		intent.setClass(activity, DownloadCoursewareService.class);
		intent.putExtra("DownloadCoursewareEntity", entity);
		intent.putExtra("stop", true);
		// The stop flag asks the service to stop the download for this entity.
		activity.startService(intent);
	}

	// 选择删除条目
	@Override
	public void onEntityDelete(DownloadCoursewareEntity entity) {
		if(entity==null){
			fragment.updateDeleteButton(0);
			return;
		}
		
		// An unselected entity only resets the delete button to 0; a selected one is removed, the
		// counts update, and select-all is cleared because the set is no longer complete.
		if((selectedEntities.size()<1)||(!selectedEntities.contains(entity))){//是否已选中
			fragment.updateDeleteButton(0);
			return;
		}

		selectedEntities.remove(entity);
		fragment.updateDeleteButton(selectedEntities.size());
		fragment.setSelectedCount(selectedEntities.size());
		allSelected = false;
		updateSelectAllState();

	}

	// 选择添加条目
	@Override
	public void onEntityAction(DownloadCoursewareEntity entity) {
		if (entity == null) {
			return;
		}

		// allSelected is not set here, even when this adds the last unselected entity.
		selectedEntities.add(entity);
		fragment.setSelectedCount(selectedEntities.size());
		fragment.updateDeleteButton(selectedEntities.size());

	}

	// 进入选择模式
	public void enterSelectMode() {
		// The adapter exists only after the first load has been applied, so before that only the
		// bottom bar changes.
		if (adapter != null) {
			adapter.setEditMode(true);
		}
		fragment.showBottomBar();
	}

	// 退出选择模式
	public void exitSelectMode() {
		if (adapter != null) {
			adapter.setEditMode(false);
		}
		fragment.hideBottomBar();
	}
}
