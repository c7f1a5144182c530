/*
 * Keeps the state behind the finished-audio list: the entities loaded from the database, an
 * adapter made on the first non-empty load, an edit-mode flag and the set of selected entities.
 * The fragment builds it in onCreateView and uses it as the click listener for its buttons; rows
 * report checks and long presses through the adapter's listener interfaces. Each selection change
 * updates the set and then the fragment's count and select-all label. Deleting removes the files
 * and rows, leaves edit mode and reloads.
 */
package com.app.course.ui.Download;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.core.greendao.dao.DownloadCoursewareDaoUtil;
import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.core.utils.DensityUtils;
import com.app.course.ViewIds;
import com.tencent.stat.StatService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DownloadDoneAudioPresenter implements DownloadDoneAudioAdapter.DeleteFileListener,
        DownloadDoneAudioAdapter.CheckStateListener, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    private DownloadDoneAudioFragment fragment;
    /**
     * Read from the fragment at construction, so the presenter must be built after attach; it
     * serves as the Context for the DAO and file intents.
     */
    private Activity activity;
    private DownloadCoursewareDaoUtil daoUtil;
    /**
     * The same list is handed to the adapter and refilled in place on each load, never replaced.
     */
    private List<DownloadCoursewareEntity> entities = new ArrayList<DownloadCoursewareEntity>();
    private DownloadDoneAudioAdapter adapter;
    private boolean editMode = false;
    private boolean allSelected = false;
    /**
     * Shared with the adapter through setSelectedEntities; exitEditMode swaps in a new set without
     * passing it on, and enterEditMode passes the current set again.
     */
    private Set<DownloadCoursewareEntity> selectedEntities = new HashSet<DownloadCoursewareEntity>();

    public DownloadDoneAudioPresenter(DownloadDoneAudioFragment fragment) {
        this.fragment = fragment;
        activity = fragment.getActivity();
    }

    private void updateSelectAllText() {
        if (allSelected) {
            fragment.showCancelSelectAll();
        } else {
            fragment.showSelectAll();
        }
    }

    /**
     * Clears in place so the adapter keeps the same set, then resets the count to 0 and the label
     * to select-all.
     */
    private void clearSelection() {
        if (selectedEntities != null) {
            selectedEntities.clear();
        }
        allSelected = false;
        if (adapter != null) {
            adapter.setSelectedEntities(selectedEntities);
        }
        fragment.updateSelectedCount(0);
        updateSelectAllText();

    }

    /**
     * An empty selection does nothing. The loop finishes before showEditMode swaps in a new set,
     * and the reload shows what is left.
     */
    public void deleteSelected() {
        if (selectedEntities == null || selectedEntities.size() < 1) {
            return;
        }
        for (DownloadCoursewareEntity entity : selectedEntities) {
            deleteCourseware(entity);
        }
        fragment.updateSelectedCount(0);
        fragment.showEditMode();

        loadData();

    }

    /**
     * The DAO is created on the first load. Since entities is cleared and refilled, it is never
     * null and only its size decides: empty shows the empty state and leaves any adapter
     * untouched; the first non-empty load builds and wires the adapter, later ones refresh it.
     */
    public void loadData() {
        if (daoUtil == null) {
            daoUtil = new DownloadCoursewareDaoUtil(activity);
        }
        entities.clear();

        entities.addAll(daoUtil.getDoneAudioList());

        if (entities == null || entities.size() < 1) {
            fragment.showEmptyState();
            return;
        }

        if (adapter == null) {
            adapter = new DownloadDoneAudioAdapter(fragment);
            adapter.setCheckStateListener(this);
            adapter.setDeleteFileListener(this);
            adapter.setEntities(entities);
            fragment.showList(adapter);

        } else {
            fragment.refreshList(adapter, entities);
        }

    }

    /**
     * Duplicates are ignored by the set, and the count shown is entities.size(): 5 entries give
     * "选中5项".
     */
    public void selectAll() {
        if (entities == null) {
            return;
        }
        for (DownloadCoursewareEntity entity : entities) {
            selectedEntities.add(entity);
        }
        fragment.updateSelectedCount(entities.size());
        allSelected = true;
        updateSelectAllText();
        if (adapter != null) {
            adapter.setSelectedEntities(selectedEntities);
        }
    }

    /**
     * The current set is passed before selection mode starts so the checkboxes match it.
     */
    public void enterEditMode() {
        editMode = true;
        if (adapter != null) {
            adapter.setSelectedEntities(selectedEntities);
            adapter.enterSelectionMode();
        }
    }

    public void exitEditMode() {
        editMode = false;
        if (selectedEntities != null) {
            selectedEntities = new HashSet<DownloadCoursewareEntity>();
        }
        allSelected = false;
        updateSelectAllText();
        if (adapter != null) {
            adapter.exitSelectionMode();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The select-all button toggles on allSelected: a second press clears the selection.
        if (id == ViewIds.fragment_download_done_btn_select_all) {
            if (allSelected) {
                clearSelection();
            } else {
                selectAll();
            }
        } else if (id == ViewIds.fragment_download_done_btn_delete) {
            deleteSelected();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (entities == null || entities.size() == 0) {
            return;
        }
        // Positions past the end of the list are ignored.
        if (entities.size() <= position) {
            return;
        }
        playCourseware(entities.get(position));
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * The file is deleted only when the path is non-empty and exists; the database row is removed
     * in every case.
     */
    private void deleteCourseware(DownloadCoursewareEntity entity) {
        if (entity == null) {
            return;
        }
        if (entity.getDir() != null && entity.getDir().length() > 0) {
            File file = new File(entity.getDir());

            if (file.exists()) {
                file.delete();
            }
        }
        daoUtil.deleteEntity(entity);

    }

    /**
     * Like the row's openFile, but the intent is started from the fragment with no catch, and a
     * stat event follows.
     */
    private void playCourseware(DownloadCoursewareEntity entity) {
        if (entity == null || entity.getDir() == null || entity.getDir().length() < 1) {
            return;
        }
        // read it
        if (!entity.getHasOpen()) {
            entity.setHasOpen(true);
            daoUtil.updateEntity(entity);
        }
        Intent intent = null;
        intent = DensityUtils.getOpenFileIntent(activity, entity.getDir());
        if (intent != null) {
            fragment.startActivity(intent);
        }
        if (activity == null) {
            return;
        }
        StatService.trackCustomEvent(activity, "radioTAB-playradio");
    }

    @Override
    public void onItemSelected(DownloadCoursewareEntity entity) {
        if (entity == null) {
            return;
        }
        // Adding an entity already in the set leaves the count unchanged.
        selectedEntities.add(entity);
        fragment.updateSelectedCount(selectedEntities.size());

    }

    /**
     * Outside edit mode a long press selects the pressed item and switches to delete mode, whose
     * enterEditMode then hands the set with that item to the adapter; in edit mode it is ignored.
     */
    @Override
    public void onItemRemoved(DownloadCoursewareEntity entity) {
        if (!editMode) {
            onItemSelected(entity);
            fragment.showDeleteMode();
        }
    }

    @Override
    public void onItemDeselected(DownloadCoursewareEntity entity) {
        // Each early exit shows a count of 0 and leaves the set as it was.
        if (entity == null) {
            fragment.updateSelectedCount(0);
            return;
        }
        if (selectedEntities.size() < 1) {
            fragment.updateSelectedCount(0);
            return;
        }
        if (!selectedEntities.contains(entity)) {
            fragment.updateSelectedCount(0);
            return;
        }
        // With all 4 selected, unchecking one shows 3 and the button returns to select-all.
        selectedEntities.remove(entity);
        fragment.updateSelectedCount(selectedEntities.size());
        allSelected = false;
        updateSelectAllText();
    }

}
