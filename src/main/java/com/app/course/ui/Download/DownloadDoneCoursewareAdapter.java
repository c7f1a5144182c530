/*
 * Backs a ListView of finished courseware downloads, building or reusing a
 * DownloadDoneCoursewareItemView for each DownloadCoursewareEntity. The fragment supplies rows
 * through setEntities, toggles checkbox display with enterSelectionMode and exitSelectionMode, and
 * passes its selection set through setSelectedEntities. These setters record state and request a
 * redraw, and bindItemView applies that state to each row as the list draws it. The check-state
 * and delete-file listeners are attached to each bound row.
 */
package com.app.course.ui.Download;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.core.greendao.dao.DownloadCoursewareEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DownloadDoneCoursewareAdapter extends BaseAdapter {
    /**
     * Owned by the adapter: setEntities clears it and copies in the given items rather than
     * keeping the caller's list.
     */
    private List<DownloadCoursewareEntity> entityList;
    private boolean showOption;
    private CheckStateListener listener;
    /**
     * Taken from the fragment when the adapter is built. If the fragment was not attached yet it
     * is null, and the mode and selection setters then update their flag or set without redrawing.
     */
    private Activity activity;
    /**
     * Stored as given, not copied, so edits the caller makes to the set show on the next redraw.
     */
    private Set<DownloadCoursewareEntity> selectedEntitySet;

    private DeleteFileListener fileListener;

    public DownloadDoneCoursewareAdapter(DownloadDoneCoursewareFragment fragment) {
        entityList = new ArrayList<DownloadCoursewareEntity>();
        activity = fragment.getActivity();

        LayoutInflater.from(activity);
    }

    /**
     * Notifies directly on the caller's thread, whereas the other setters post the refresh to the
     * UI thread.
     */
    public void setEntities(List<DownloadCoursewareEntity> list) {
        entityList.clear();
        entityList.addAll(list);

        notifyDataSetChanged();
    }

   public void exitSelectionMode() {
        this.showOption = false;
        if (null == activity) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    public int getCount() {
        return entityList.size();
    }

    public Object getItem(int i) {
        // Out-of-range positions past the end return null, and bindItemView then hands back the
        // view without binding it.
        return entityList.size()>i?entityList.get(i):null;
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View convertView, ViewGroup viewgroup) {
        return bindItemView(convertView, i);
    }

    /**
     * Because convertView may have shown a different row before, the checkbox visibility, checked
     * state, entity and scroll position are all reapplied on every bind.
     */
    private View bindItemView(View convertView, int i) {
        if(convertView==null) {
            convertView = new DownloadDoneCoursewareItemView(activity);
        }

        DownloadCoursewareEntity entity = null;
        entity = (DownloadCoursewareEntity)getItem(i);
        if (null == entity) {
            return convertView;
        }

        if (showOption) {
            ((DownloadDoneCoursewareItemView)convertView).showCheckBox();
        } else {
            ((DownloadDoneCoursewareItemView)convertView).hideCheckBox();
        }

        ((DownloadDoneCoursewareItemView)convertView).setInitialChecked(isSelected(entity));

        // The row's position is kept as the view's tag.
        convertView.setTag(i);
        ((DownloadDoneCoursewareItemView) convertView).setEntity(entity);
        ((DownloadDoneCoursewareItemView) convertView).scrollToStart();

        if (null != listener) {
            ((DownloadDoneCoursewareItemView) convertView).setOnCheckStateChangeListner(listener);
        }

        if (null != fileListener) {
            ((DownloadDoneCoursewareItemView) convertView).setOnDeleteFileListner(fileListener);
        }

        return convertView;
    }

    public void enterSelectionMode() {
        this.showOption = true;
        if (null == activity) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    public void setSelectedEntities(Set<DownloadCoursewareEntity> selectedEntitySet) {
        this.selectedEntitySet = selectedEntitySet;
        if (null == activity) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Uses contains on the given set, so a match depends on DownloadCoursewareEntity's equals and
     * hashCode. A missing set means nothing is selected.
     */
    private boolean isSelected(DownloadCoursewareEntity entity) {
        if (null == selectedEntitySet) {
            return false;
        }

        return selectedEntitySet.contains(entity);
    }

    public static interface CheckStateListener {
        void onItemSelected(DownloadCoursewareEntity entity);
        void onItemDeselected(DownloadCoursewareEntity entity);
        void onItemRemoved(DownloadCoursewareEntity entity);
    }

    public static interface DeleteFileListener {

    }

    public void setCheckStateListener(CheckStateListener listener) {
        this.listener = listener;
    }

    public void setDeleteFileListener(DeleteFileListener listener) {
        this.fileListener = listener;
    }
}
