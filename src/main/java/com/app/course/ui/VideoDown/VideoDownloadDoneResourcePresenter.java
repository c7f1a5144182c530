/*
 * Holds the list state for the finished-downloads screen: the loaded records, the set of selected
 * records, and the edit and all-selected flags. The fragment's buttons, the adapter's check-state
 * and delete callbacks, and refresh gestures all end here. The presenter answers by pushing
 * counts, button text and adapters back to the fragment. Deleting asks the download service to
 * remove each selected record, leaves edit mode and schedules a reload a second later.
 */
package com.app.course.ui.VideoDown;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.core.greendao.dao.VodDownLoadMyEntity;
import com.app.course.ViewIds;
import com.app.course.download.VodDownloadManager;
import com.app.course.service.VideoDownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class VideoDownloadDoneResourcePresenter implements View.OnClickListener, VideoDownloadDoneAdapter.DoneCheckStateListener,
        VideoDownloadDoneAdapter.DoneDeleteListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    private VodDownloadManager dataManager;
    private VideoDownloadDoneAdapter adapter;
    private VideoDownloadDoneResourceFragment fragment;
    /**
     * loadEntities fills this list in place, and the same list object is handed to the adapter.
     */
    private List<VodDownLoadMyEntity> entities = new ArrayList<VodDownLoadMyEntity>();
    /**
     * Being a set, checking the same record twice keeps one entry; its size is the count shown on
     * the delete button.
     */
    private Set<VodDownLoadMyEntity> selectedEntities = new HashSet<VodDownLoadMyEntity>();
    private boolean editing = false;
    private boolean allSelected = false;
    private Activity activity;
    /**
     * Each startRefreshTimer call creates a new timer here.
     */
    Timer refreshTimer;

    public VideoDownloadDoneResourcePresenter(VideoDownloadDoneResourceFragment f) {
        this.fragment = f;
        // f.getContext returns the fragment's attached activity, so this must run after onAttach;
        // otherwise activity is null and loadEntities does nothing.
        activity = (Activity) f.getContext();
    }

    private void refreshSelectAllText() {
        if (allSelected) {
            this.fragment.showCancelSelectAll();
            return;
        }
        this.fragment.showSelectAll();
    }

    private void deselectAll() {
        // Clears the set in place, hands it to the adapter again, then restores the select-all
        // label.
        if (this.selectedEntities != null) {
            this.selectedEntities.clear();
        }
        allSelected = false;
        if (adapter != null)
            adapter.setSelectedEntities(selectedEntities);
        this.refreshSelectAllText();
    }

    // Reloads the list once, a second after deletion was requested
    private void startRefreshTimer() {
        refreshTimer = new Timer();
        // The task cancels its own timer after the first run, so the 1000 ms period never gives a
        // second reload; loadEntities itself posts the list work to the UI thread.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                loadEntities();
                stopRefreshTimer();
            }
        }, 1000, 1000);
    }

    public void stopRefreshTimer() {
        if (refreshTimer != null)
            refreshTimer.cancel();
    }

    public void exitEditMode() {
        editing = false;
        allSelected = false;
        refreshSelectAllText();
        // A new set is assigned instead of clearing the old one, so the set the adapter received
        // earlier keeps its contents; enterEditMode later passes the current set to the adapter
        // again.
        if (selectedEntities != null) {
            this.selectedEntities = new HashSet<VodDownLoadMyEntity>();
        }
        if (adapter != null) {
            adapter.exitEditMode();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The select-all button toggles: when everything is selected it clears the selection,
        // otherwise it selects all.
        if (id == ViewIds.fragment_video_download_done_btn_select_all) {
            if (allSelected)
                deselectAll();
            else
                this.selectAll();

        } else if (id == ViewIds.fragment_video_download_done_btn_delete) {
            deleteSelected();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions outside the loaded list are ignored.
        if (this.entities == null || this.entities.size() == 0 || this.entities.size() <= i) {
            return;
        }
        openEntity(entities.get(i));
    }

    @Override
    public void onRefresh() {
        loadEntities();
    }

    public void loadEntities() {
        // The data manager is created lazily on the first load.
        if (this.dataManager == null) {
            if (activity != null) {
                this.dataManager = new VodDownloadManager(activity);
            }
        }
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            List<VodDownLoadMyEntity> tempEntities;

            @Override
            public void run() {
                entities.clear();
                this.tempEntities = dataManager.loadAll();
                entities.addAll(this.tempEntities);
                // The first non-empty load builds the adapter, registers this presenter for check
                // and delete callbacks, and shows the adapter. Later loads only refresh the
                // adapter's list. An empty result switches the fragment to its empty view.
                if (entities != null && entities.size() >= 1) {
                    if (adapter == null) {
                        adapter = new VideoDownloadDoneAdapter(fragment);
                        adapter.setCheckStateListener((VideoDownloadDoneAdapter.DoneCheckStateListener) VideoDownloadDoneResourcePresenter.this);
                        adapter.setDeleteListener((VideoDownloadDoneAdapter.DoneDeleteListener) VideoDownloadDoneResourcePresenter.this);
                        adapter.setEntities(entities);
                        fragment.showAdapter(adapter);
                    } else {
                        fragment.updateEntities(adapter, entities);
                    }
                } else {
                    fragment.showEmptyView();
                }
            }

        });
    }

    /**
     * Every loaded record is added, and the reported count is the list size; with 5 records the
     * delete button shows 5. The adapter receives the same set so its rows can show as checked.
     */
    public void selectAll() {
        if (this.entities == null)
            return;
        for (VodDownLoadMyEntity e : this.entities) {
            this.selectedEntities.add(e);
        }
        this.fragment.updateSelectionCount(this.entities.size());
        allSelected = true;
        refreshSelectAllText();
        if (adapter != null)
            adapter.setSelectedEntities(selectedEntities);
    }

    public void enterEditMode() {
        editing = true;
        if (adapter != null) {
            adapter.setSelectedEntities(selectedEntities);
            adapter.enterEditMode();
        }
    }

    /**
     * Does nothing when the selection is empty. After passing each record to deleteEntity, it
     * resets the count, leaves edit mode (which replaces the selection set) and schedules the
     * reload that drops the removed rows.
     */
    public void deleteSelected() {
        if (this.selectedEntities == null || this.selectedEntities.size() < 1) {
            return;
        }

        for (VodDownLoadMyEntity e : this.selectedEntities) {
            deleteEntity(e);
        }

        this.fragment.updateSelectionCount(0);
        this.fragment.showEditMode();
        startRefreshTimer();
    }

    /**
     * Records with no provider or with the baijia provider are left untouched. For the rest, the
     * download service is started with the record and a delete status, and the file at the fixed
     * download directory joined with the record's local path is removed if it exists.
     */
    private void deleteEntity(VodDownLoadMyEntity entity) {
        if (entity == null)
            return;
        if (TextUtils.isEmpty(entity.getLiveProvider()))
            return;
        Intent intent = new Intent();
        if (entity.getLiveProvider().equals("baijia")) {
            return;
        }
        intent.setClass(fragment.getContext(), VideoDownloadService.class);
        intent.putExtra("VodDownLoadMyEntity", entity);
        intent.putExtra("downStatus", "delete");
        fragment.getContext().startService(intent);
        if (!entity.getLiveProvider().equals("baijia")) {
            File file = new File("/storage/emulated/0/GSVod/DownLoad/0/" + entity.getLocalPath());
            if (file.exists())
                file.delete();
        }
    }

    private void openEntity(VodDownLoadMyEntity entity) {
    }

    /**
     * Null is ignored; otherwise the record joins the selection and the new size is shown.
     */
    @Override
    public void onChecked(VodDownLoadMyEntity entity) {
        if (entity == null)
            return;
        this.selectedEntities.add(entity);
        this.fragment.updateSelectionCount(this.selectedEntities.size());
    }

    /**
     * A null record, or one that is not in the selection, resets the shown count to 0 without
     * changing the set. Removing a selected record clears the all-selected flag, so the button
     * goes back to the select-all label.
     */
    @Override
    public void onUnchecked(VodDownLoadMyEntity entity) {
        if (entity == null) {
            this.fragment.updateSelectionCount(0);
            return;
        }
        if (this.selectedEntities.size() < 1 || !this.selectedEntities.contains(entity)) {
            this.fragment.updateSelectionCount(0);
        } else {
            this.selectedEntities.remove(entity);
            this.fragment.updateSelectionCount(this.selectedEntities.size());

            allSelected = false;
            refreshSelectAllText();
        }
    }

    /**
     * A row's long press ends here. Outside edit mode the pressed record is selected and the
     * fragment enters delete mode; while editing, the press is ignored.
     */
    @Override
    public void onDelete(VodDownLoadMyEntity entity) {
        if (!editing) {
            onChecked(entity);
            this.fragment.showDeleteMode();
        }
    }
}
