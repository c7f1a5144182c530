/*
 * Drives the in-progress download screen. It loads entities from VodDownloadManager on a single
 * worker thread and posts them to the UI thread into its own list. On the first load it creates
 * and configures the adapter; on later loads it passes the list to the fragment to reload. Loads
 * run at construction, once a second from a timer, and on any broadcast this receiver gets. It
 * keeps the selection set shared with the adapter, updates the fragment's count, select-all and
 * delete buttons as rows change, and its click handler selects, deletes through
 * VideoDownloadService, or closes the activity.
 */
package com.app.course.ui.VideoDown;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.core.greendao.dao.VodDownLoadMyEntity;
import com.app.course.ViewIds;
import com.app.course.download.VodDownloadManager;
import com.app.course.service.VideoDownloadService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoDownloadingPresenter extends BroadcastReceiver implements VideoDownloadingAdapter.DownloadingCheckListener, View.OnClickListener {

    private final VideoDownloadingFragment fragment;
    private Activity activity;
    private ExecutorService executor;
    private VideoDownloadingAdapter adapter;
    private VodDownloadManager loader;
    private List<VodDownLoadMyEntity> entities = new ArrayList<>();
    /**
     * The same set object is handed to the adapter on every load, so adding or removing entries
     * here changes which rows show as checked at the next refresh.
     */
    private Set<VodDownLoadMyEntity> selectedEntities = new HashSet<>();
    /**
     * Picks what the select-all button does: set by selectAll, cleared by clearSelection and by
     * unchecking a selected row.
     */
    private boolean allSelected = false;
    Timer refreshTimer;

    public VideoDownloadingPresenter(Fragment fragment) {
        this.fragment = (VideoDownloadingFragment) fragment;
        activity = fragment.getActivity();
        loader = new VodDownloadManager(activity);
        // With one thread, loads from construction, the timer and broadcasts run one after another
        // and post their results in submission order.
        executor = Executors.newFixedThreadPool(1);
        reloadEntities();
        startRefreshTimer();

    }

    // Reloads the list once a second
    private void startRefreshTimer() {
        refreshTimer = new Timer();
        // First runs one second after construction, on the Timer's own background thread, which is
        // why reloadEntities passes the work to the executor and then to the UI thread; it repeats
        // until stopRefreshTimer cancels it.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                VideoDownloadingPresenter.this.reloadEntities();
            }
        }, 1000, 1000);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.activity_downloading_btn_selectall) {
            Log.e("duoduo", "onEmojiClick: " + "activity_downloading_btn_selectall");
            // The same button toggles: when everything was selected it clears, otherwise it
            // selects all.
            if (allSelected) {
                clearSelection();
            } else {
                selectAll();
            }
        } else if (id == ViewIds.activity_downloading_btn_delete) {
            // With nothing selected, the delete button does nothing and the activity stays open.
            if (selectedEntities == null || selectedEntities.size() < 1) {
                return;
            }
            // Each selected download is stopped and then deleted, and the activity is closed after
            // the loop.
            for (VodDownLoadMyEntity entity : selectedEntities) {
                removeDownload(entity);
            }
            if (activity == null) {
                return;
            }
            activity.finish();
        } else if (id == ViewIds.activity_download_return_image) {
            if (activity == null) {
                return;
            }
            activity.finish();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any broadcast delivered to this receiver triggers a reload, whatever its action or
        // extras.
        reloadEntities();
    }

    private void clearSelection() {
        if (selectedEntities != null) {
            selectedEntities.clear();
        }
        allSelected = false;
        // selectedEntities is only assigned at its declaration, so after the clear this passes 0.
        fragment.setSelectedCount(selectedEntities != null ? selectedEntities.size() : 0);
        updateSelectAllButton();
        if (adapter != null) {
            adapter.setSelectedEntities(selectedEntities);
        }
    }

    private void removeDownload(VodDownLoadMyEntity entity) {
        // Stop is sent before delete, so the service receives the two requests in that order for
        // each entity.
        stopDownload(entity);
        deleteDownload(entity);
    }

    private void deleteDownload(VodDownLoadMyEntity entity) {
        if (entity == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        // Baijia downloads are not sent to the service
        if (entity.getLiveProvider().equals("baijia")) {
            return;
        }
        intent.setClass(activity, VideoDownloadService.class);
        // The service gets the download id under this key, with downStatus naming the action.
        intent.putExtra("VodDownLoadMyEntity", entity.getDownLoadId());
        intent.putExtra("downStatus", "delete");
        activity.startService(intent);
    }

    private void stopDownload(VodDownLoadMyEntity entity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        if (entity.getLiveProvider().equals("baijia")) {
            return;
        }
        intent.setClass(activity, VideoDownloadService.class);
        intent.putExtra("VodDownLoadMyEntity", entity.getDownLoadId());
        intent.putExtra("downStatus", "stop");
        activity.startService(intent);
    }

    /**
     * Runs loader.loadFinished() on the executor thread, then posts the result to the UI thread,
     * where the shared entities list is refilled. Does nothing if there is no executor.
     */
    private void reloadEntities() {
        if (executor == null) {
            return;
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // The result is copied into a new list before being posted, so the UI-thread code
                // works on a list no other thread holds.
                final List<VodDownLoadMyEntity> loaded = new ArrayList<>(loader.loadFinished());
                showEntities(loaded);
            }
        });

    }


    @Override
    public void onChecked(VodDownLoadMyEntity entity) {
        if (entity == null) {
            return;
        }
        // A Set ignores repeats, so checking an already selected row leaves the count unchanged.
        selectedEntities.add(entity);
        fragment.setSelectedCount(selectedEntities.size());
        fragment.updateDeleteButton(selectedEntities.size());
    }

    public void unregister() {
        if (activity == null) {
            return;
        }
        try {
            // unregisterReceiver throws when this receiver is not registered; the exception is
            // caught and dropped, so repeated calls return quietly.
            activity.unregisterReceiver(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onUnchecked(VodDownLoadMyEntity entity) {
        if (entity == null) {
            fragment.updateDeleteButton(0);
            return;
        }
        // Example: with 3 selected, unchecking one of them leaves 2, updates both counts and turns
        // select-all off; unchecking a row not in the set only sets the delete button to 0.
        if (selectedEntities.size() >= 1 && selectedEntities.contains(entity)) {
            selectedEntities.remove(entity);
            fragment.updateDeleteButton(selectedEntities.size());
            fragment.setSelectedCount(selectedEntities.size());
            allSelected = false;
            updateSelectAllButton();
        } else {
            fragment.updateDeleteButton(0);
        }
    }

    private void updateSelectAllButton() {
        if (allSelected) {
            fragment.selectAll();
        } else {
            fragment.deselectAll();
        }
    }

    private void selectAll() {
        if (entities == null) {
            return;
        }
        // Adds each entity in the currently loaded list; earlier selections stay in the set.
        for (VodDownLoadMyEntity entity : entities) {
            selectedEntities.add(entity);
        }
        allSelected = true;
        fragment.setSelectedCount(selectedEntities.size());
        updateSelectAllButton();
        if (adapter != null) {
            adapter.setSelectedEntities(selectedEntities);
        }
    }


    public void stopRefreshTimer() {
        // A cancelled Timer can't be restarted, so after this, reloads come only from broadcasts.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    private void showEntities(List<VodDownLoadMyEntity> entities) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Refilled on the UI thread, where selectAll also runs, so selectAll always
                // iterates a complete list.
                VideoDownloadingPresenter.this.entities.clear();
                VideoDownloadingPresenter.this.entities.addAll(entities);
                if (adapter == null) {
                    adapter = new VideoDownloadingAdapter(fragment);
                    // The fragment's account name is passed as the course id and its account id as
                    // the start time that getView compares and binds with.
                    adapter.setData(VideoDownloadingPresenter.this.entities, fragment.getAccountName(), fragment.getAccountId());
                    adapter.setCheckStateListener(VideoDownloadingPresenter.this);
                    fragment.setSelectedCount(selectedEntities.size());
                    adapter.setSelectedEntities(selectedEntities);
                    fragment.setAdapter(adapter);
                } else {
                    // Later loads don't call setData again; the fragment receives the adapter and
                    // the refreshed list through loadItems.
                    fragment.setSelectedCount(selectedEntities.size());
                    adapter.setSelectedEntities(selectedEntities);
                    fragment.loadItems(adapter, VideoDownloadingPresenter.this.entities);
                }
            }
        });
    }


}
