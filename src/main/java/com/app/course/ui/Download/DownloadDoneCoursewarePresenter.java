/*
 * Presenter for the downloaded-courseware list: it loads finished download records from the
 * database, owns the adapter and keeps the selection used for batch delete. The fragment sends
 * button clicks here, item checkbox changes and long presses come through the adapter's listener
 * interfaces, and results go back through fragment methods that update labels and the list. A long
 * press outside delete mode selects that item and puts the fragment into delete mode; delete
 * removes each selected file and its record, returns to edit mode and reloads. daoUtil is created
 * only by loadList, so loadList has to run before delete or open use the database.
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

/**
 *  处理与已缓存文档有关的事务
 */

public class DownloadDoneCoursewarePresenter implements View.OnClickListener,
        DownloadDoneCoursewareAdapter.CheckStateListener,
        DownloadDoneCoursewareAdapter.DeleteFileListener,
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    /**
     * One list instance, cleared and refilled on each load; the adapter is given this same
     * instance.
     */
    private List<DownloadCoursewareEntity> entities = new ArrayList<>();
    private DownloadDoneCoursewareFragment fragment;
    private DownloadDoneCoursewareAdapter adapter;
    /**
     * Decides whether a long press starts delete mode.
     */
    private boolean inDeleteMode =false;
    private DownloadCoursewareDaoUtil daoUtil;
    /**
     * Chooses the select-all button label and whether the button selects or deselects.
     */
    private boolean allSelected = false;
    private Set<DownloadCoursewareEntity> selectedEntities = new HashSet<>();
    private Activity activity;
    public DownloadDoneCoursewarePresenter(DownloadDoneCoursewareFragment
                                                     fragment) {

        this.fragment = fragment;
        // Taken at construction; the fragment builds the presenter in onCreateView, after attach.
        activity = fragment.getActivity();
    }

    private void updateSelectAllText(){
     if(allSelected){
         fragment.showCancelSelectAllText();
     }else {
         fragment.showSelectAllText();
     }
    }

    /**
     * Empties the set in place and hands it to the adapter again, then resets the count to 0 and
     * the button label.
     */
    private void deselectAll(){
        if(selectedEntities!=null){
            selectedEntities.clear();
        }
        allSelected = false;
        if(adapter!=null){
            adapter.setSelectedEntities(selectedEntities);
        }
        fragment.updateSelectedCount(0);
        updateSelectAllText();
    }
    /**
     * Does nothing with an empty selection. After deleting, showEditMode calls exitDeleteMode,
     * which replaces the selection, and loadList shows either the remaining files or the empty
     * view.
     */
    public void deleteSelected(){
     if(selectedEntities==null|| selectedEntities.size()<1){
         return;
     }
     for (DownloadCoursewareEntity entity:selectedEntities
          ) {
         deleteEntityAndFile(entity);
     }
     fragment.updateSelectedCount(0);
     fragment.showEditMode();
     loadList();

    }

    /**
     * An empty result shows the empty view and keeps any existing adapter. The first non-empty
     * result creates the adapter, wires both listeners and shows the list; later results only push
     * the list to it.
     */
    public void loadList(){
        if(daoUtil==null){
            daoUtil = new DownloadCoursewareDaoUtil(fragment.getActivity
                    ());
        }
        entities.clear();
        entities.addAll(daoUtil.getDoneCoursewareList());
      if(entities==null||entities.size()<1){
          fragment.showEmptyView();
        }else {
          if(adapter==null){
              adapter = new DownloadDoneCoursewareAdapter(fragment);
              adapter.setCheckStateListener(this);
              adapter.setDeleteFileListener(this);
              adapter.setEntities(entities);
              fragment.showList(adapter);
          }else {
              fragment.updateAdapterData(adapter,entities);
          }

      }



    }

    /**
     * The count sent is the list size. Example: five files with two already selected leaves five
     * in the set and shows 5.
     */
    public void selectAll(){
        if(entities==null)
            return;
        for (DownloadCoursewareEntity entity:entities
             ) {
            selectedEntities.add(entity);
        }
        fragment.updateSelectedCount(entities.size());
        allSelected = true;
        updateSelectAllText();
        if(adapter!=null){
            adapter.setSelectedEntities(selectedEntities);
        }
    }
    /**
     * Passes the current selection, which may already hold the long-pressed item, to the adapter
     * before it enters selection mode.
     */
    public void enterDeleteMode(){
        inDeleteMode = true;
        if(adapter!=null){
            adapter.setSelectedEntities(selectedEntities);
            adapter.enterSelectionMode();
        }

    }

    /**
     * Replaces the selection with a new empty set instead of clearing it; the adapter receives the
     * new set on the next enterDeleteMode.
     */
    public void exitDeleteMode(){
        inDeleteMode = false;
        if(selectedEntities!=null){
            selectedEntities =  new HashSet<>();
        }
        allSelected = false;
        updateSelectAllText();
        if(adapter!=null){
            adapter.exitSelectionMode();
        }


    }

    @Override
    public void onClick(View v) {
       int id = v.getId();
       if(id ==ViewIds
               .fragment_download_done_btn_select_all){
           if(allSelected){
               deselectAll();
           }else {
               selectAll();
           }

       }else if(id ==ViewIds
               .fragment_download_done_btn_delete){
           deleteSelected();

       }

    }

    /**
     * Ignores positions outside the current list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(entities==null||entities.size()==0||entities.size()<=position){
            return;
        }
        DownloadCoursewareEntity entity = entities.get(position);
        openEntity(entity);
    }

    @Override
    public void onRefresh() {
        loadList();
    }

    /**
     * The file is deleted only when its path is non-empty and exists; the database record is
     * deleted either way.
     */
    private void deleteEntityAndFile(DownloadCoursewareEntity entity) {
        if(entity==null) {
            return;
        }
        //删除文件
        if (entity.getDir() != null && entity.getDir().length() > 0) {
            File file = new File(entity.getDir());
            if (file.exists()) {
                file.delete();
            }
        }
        //删除数据库记录
        daoUtil.deleteEntity(entity);
    }

    /**
     * The first open sets the opened flag and saves it; the intent is started through the
     * fragment, and the analytics event needs the activity.
     */
    private void openEntity(DownloadCoursewareEntity entity){
        if(entity==null||entity.getDir()==null||entity.getDir().length()<1){
            return;
        }
        if(!entity.getHasOpen()){
            entity.setHasOpen(true);
            daoUtil.updateEntity(entity);
        }
        Intent intent = DensityUtils.getOpenFileIntent(activity,entity.getDir());
        if(intent!=null){
            fragment.startActivity(intent);
        }
        if(activity==null){
            return;
        }
        StatService.trackCustomEvent(activity, "coursewareTAB-opencourseware");
    }

    /**
     * The selection is a set, so selecting the same object again leaves the count unchanged.
     */
    @Override
    public void onItemSelected(DownloadCoursewareEntity entity) {
        if(entity==null)
               return;
        selectedEntities.add(entity);
        fragment.updateSelectedCount(selectedEntities.size());

    }

    /**
     * Called on a long press; in delete mode it does nothing, since the checkbox handles selection
     * there.
     */
    @Override
    public void onItemRemoved(DownloadCoursewareEntity entity) {

        if(!inDeleteMode){
            onItemSelected(entity);//选择当前与改变状态要调用的方法不同。
            fragment.showDeleteMode();
        }

    }

    /**
     * Removing an item also clears allSelected. Example: with all four selected, unchecking one
     * reports 3 and restores the select-all label; an entity not in the set reports 0.
     */
    @Override
    public void onItemDeselected(DownloadCoursewareEntity entity) {
        if(entity==null) {
            fragment.updateSelectedCount(0);
            return;
        }
        if(selectedEntities.size()>=1&&selectedEntities.contains(entity)){
            selectedEntities.remove(entity);
            fragment.updateSelectedCount(selectedEntities.size());
            allSelected =false;
            updateSelectAllText();
        }else {
            fragment.updateSelectedCount(0);
        }
    }
}
