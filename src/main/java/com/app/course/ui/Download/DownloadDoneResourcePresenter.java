/*
 * Holds the state behind the finished-downloads page: the records read through
 * DownloadIndexDaoUtil, the adapter, the edit-mode flag and the set of selected records. loadData
 * reads the done list, drops entries whose file name fails validation, and then either shows the
 * empty state or binds or refreshes the adapter. Row events from the adapter add or remove records
 * from the selection. Button clicks forwarded by the fragment select all, deselect all or delete.
 * Each change pushes the new count and labels back through the fragment. Deleting removes each
 * file and its record, leaves edit mode and reloads.
 */
package com.app.course.ui.Download;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.core.greendao.dao.DownloadIndexDaoUtil;
import com.app.core.greendao.dao.DownloadIndexEntity;
import com.app.core.utils.DensityUtils;
import com.app.course.ViewIds;
import com.tencent.stat.StatService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DownloadDoneResourcePresenter implements View.OnClickListener
        , DownloadDoneResourceAdapter.OnCheckStateChangeListener
        , DownloadDoneResourceAdapter.OnDeleteFileListener
        , SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener {

    private DownloadDoneResourceFragment fragment;
    /**
     * Captured at construction, so the presenter must be built after the fragment is attached.
     */
    private Activity activity;
    private List<DownloadIndexEntity> entities = new ArrayList<>();
    private DownloadDoneResourceAdapter adapter;
    /**
     * Created lazily by loadData from the activity.
     */
    private DownloadIndexDaoUtil daoUtil;

    private boolean editMode = false;
    private boolean allSelected = false;

    /**
     * Records currently ticked. It is a HashSet, so adding an already selected record does not
     * raise the count.
     */
    private Set<DownloadIndexEntity> selectedEntities = new HashSet<>();

    public DownloadDoneResourcePresenter(DownloadDoneResourceFragment fragment) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
    }

    /**
     * 更新全选按钮文字
     */
    private void updateSelectAllButton() {
        if (allSelected) {
            fragment.showDeselectAllLabel();
        } else {
            fragment.showSelectAllLabel();
        }
    }

    /**
     * 取消全选
     */
    private void deselectAll() {
        if (selectedEntities != null) selectedEntities.clear();
        allSelected = false;
        if (adapter != null) adapter.setCheckedEntities(selectedEntities);
        fragment.updateSelectionCount(0);
        updateSelectAllButton();
    }

    /**
     * Does nothing when nothing is selected. Otherwise it deletes each selected file and record,
     * resets the select-all state and zeroes the count. It then leaves edit mode through the
     * fragment and reloads, so the deleted rows disappear.
     */
    public void deleteSelectedEntities() {
        if (selectedEntities == null || selectedEntities.size() < 1) {
            return;
        }

        for (DownloadIndexEntity entity : selectedEntities) {
            deleteEntityAndFile(entity);
        }
        selectedEntities.clear();
        allSelected = false;
        updateSelectAllButton();

        fragment.updateSelectionCount(0);
        // fragment.showEditMode calls back into exitEditMode here and relabels the activity
        // action.
        fragment.showEditMode();
        loadData();
    }

    public void loadData() {
        if (daoUtil == null && activity != null) {
            daoUtil = new DownloadIndexDaoUtil(activity);
        }

        entities.clear();

        entities.addAll(daoUtil.getDoneList());

        // Walks backwards, so removing index i does not shift entries not yet checked. With [a, b,
        // c] and b invalid: i=2 keeps c, i=1 removes b, i=0 keeps a.
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (!DensityUtils.isValidFileName(entities.get(i).getFileName())) {
                entities.remove(i);
            }
        }


        // An empty result shows the empty layout and leaves any existing adapter untouched.
        if (entities == null || entities.size() < 1) {
            fragment.showEmptyState();
            return;
        }

        // The first load builds the adapter, registers this presenter for its check and delete
        // callbacks and asks the fragment to attach it; later loads only pass the refreshed list.
        if (adapter == null) {
            adapter = new DownloadDoneResourceAdapter(fragment);
            adapter.setOnCheckStateChangeListener(this);
            adapter.setOnDeleteFileListener(this);
            adapter.setEntities(entities);
            fragment.showAdapter(adapter);
        } else {
            fragment.refreshAdapter(adapter, entities);
        }
    }

    /**
     * Adds every loaded record to the selection and reports the full list size as the count; for
     * example, 5 records give "删除(5)".
     */
    public void selectAll() {
        //添加全选
        if (entities == null) {
            return;
        }
        for (DownloadIndexEntity entity : entities) {
            selectedEntities.add(entity);
        }

        fragment.updateSelectionCount(entities.size());
        allSelected = true;
        updateSelectAllButton();

        if (adapter != null) {
            adapter.setCheckedEntities(selectedEntities);
        }
    }

    public void enterEditMode() {
        editMode = true;
        if (adapter != null) {
            adapter.setCheckedEntities(selectedEntities);
            adapter.enterEditMode();
        }
    }

    /**
     * Replaces the selection with a new empty set and resets the select-all label before the
     * adapter leaves edit mode.
     */
    public void exitEditMode() {
        editMode = false;
        if (selectedEntities != null) {
            selectedEntities = new HashSet<>();
        }
        allSelected = false;
        updateSelectAllButton();
        if (adapter != null) {
            adapter.exitEditMode();
        }
    }

    @Override
    public void onClick(View v) {
        // The select-all button toggles, so a second press after selecting all clears the
        // selection.
        if (v.getId() == ViewIds.fragment_download_done_btn_select_all) {
            if (allSelected) {
                deselectAll();
            } else {
                selectAll();
            }

        } else if (v.getId() == ViewIds.fragment_download_done_btn_delete) {
            deleteSelectedEntities();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside the loaded list are ignored.
        if (entities == null || entities.size() == 0 || entities.size() <= position) {
            return;
        }

        openEntity(entities.get(position));
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * 删除文件和记录
     */
    private void deleteEntityAndFile(DownloadIndexEntity entity) {
        if (entity == null) {
            return;
        }

        // The file is removed only when a path is stored and the file exists; the database record
        // is deleted either way.
        if (entity.getDir() != null && entity.getDir().length() > 0) {


            File file = new File(entity.getDir());
            if (file.exists()) {
                file.delete();
            }

        }

        daoUtil.deleteEntity(entity);
    }

    /**
     * 打开文件
     */
    private void openEntity(DownloadIndexEntity entity) {
        // The analytics event is logged before the path check, so it is counted even when nothing
        // opens.
        StatService.trackCustomEvent(activity, "mydownload-opendocument");

        if (entity == null
                || entity.getDir() == null
                || entity.getDir().length() < 1) { //路径不可用

            return;
        }

        if (!entity.getHasOpen()) {
            entity.setHasOpen(true);
            daoUtil.updateEntity(entity);
        }

        Intent intent = DensityUtils.getOpenFileIntent(activity, entity.getDir());

        if (intent != null) {
            fragment.startActivity(intent);
        }
    }

    /**
     * Called when a row's checkbox becomes checked: adds the record and reports the new selection
     * size.
     */
    @Override
    public void onItemOpen(DownloadIndexEntity entity) {
        if (entity == null) {
            return;
        }

        selectedEntities.add(entity);

        fragment.updateSelectionCount(selectedEntities.size());
    }

    /**
     * Outside edit mode, a long press selects the pressed record and switches the page into edit
     * mode; during edit mode it is ignored.
     */
    @Override
    public void onItemCheck(DownloadIndexEntity entity) {
        if (!editMode) {
            onItemOpen(entity);

            fragment.showDeleteLabel();
        }
    }

    /**
     * Called when a row's checkbox is unchecked. For a null record, or one not in the selection,
     * it only sets the shown count to zero. Otherwise it removes the record, shows the remaining
     * count and resets the label to select all.
     */
    @Override
    public void onItemDelete(DownloadIndexEntity entity) {
        if (entity == null) {
            fragment.updateSelectionCount(0);
            return;
        }

        if (selectedEntities.size() >= 1 && selectedEntities.contains(entity)) {
            selectedEntities.remove(entity);
        } else {
            fragment.updateSelectionCount(0);
            return;
        }

        fragment.updateSelectionCount(selectedEntities.size());
        allSelected = false;
        updateSelectAllButton();

    }
}
