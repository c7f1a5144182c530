/*
 * Backs the list of finished downloads, with one VideoDownloadDoneItemView per row, reused when
 * the list hands one back. setEntities copies a list in and refreshes. Each bound row shows or
 * hides its check box from the shared edit-mode flag and starts checked when its entity is in a
 * selection set supplied from outside. Entering or leaving edit mode and replacing the selection
 * set each post a refresh to the activity's UI thread. The check-state and delete listeners are
 * passed to every row that gets bound.
 */
package com.app.course.ui.VideoDown;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.core.greendao.dao.VodDownLoadMyEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class VideoDownloadDoneAdapter extends BaseAdapter {

    /**
     * Holds the adapter's own copy of the rows, so later changes to the list passed to setEntities
     * only show after the next setEntities call.
     */
    private List<VodDownLoadMyEntity> entities = new ArrayList<>();
    private boolean editMode = false;
    private Activity activity;
    private DoneDeleteListener deleteListener;
    private Set<VodDownLoadMyEntity> selectedEntities;
    private DoneCheckStateListener checkStateListener;

    public VideoDownloadDoneAdapter(VideoDownloadDoneResourceFragment videoDownRecordFragmentActivity) {
        // The fragment's context is cast to Activity. Rows are only created, and refreshes only
        // posted, while this is non-null.
        activity = (Activity) videoDownRecordFragmentActivity.getContext();
        LayoutInflater.from(activity);
    }


    public void setEntities(List<VodDownLoadMyEntity> entities) {
        this.entities.clear();
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end give null; for example, with 3 entities, position 3 returns
        // null, and bindItemView then leaves the row unbound.
        return entities.size() > position ? entities.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindItemView(convertView, position);
    }


    private View bindItemView(View convertView, int position) {
        // A recycled row is reused as it is; a new item view is built only when none is passed in.
        if (convertView == null) {
            if (activity != null) {
                convertView = new VideoDownloadDoneItemView(activity);
            }

        }

        VodDownLoadMyEntity entity = (VodDownLoadMyEntity) getItem(position);
        // Without an entity the row is returned as it was, still showing whatever it last
        // displayed.
        if (entity == null) {
            return convertView;
        }
        if (editMode) {
            ((VideoDownloadDoneItemView) convertView).showCheckBox();
        } else {
            ((VideoDownloadDoneItemView) convertView).hideCheckBox();
        }
        ((VideoDownloadDoneItemView) convertView).setInitialChecked(isSelected(entity));
        // The position is stored as the tag on every bind, so it stays correct when views are
        // recycled.
        convertView.setTag(position);
        ((VideoDownloadDoneItemView) convertView).setEntity(entity);
        ((VideoDownloadDoneItemView) convertView).updateContent();
        // Listeners are set only when present, so a recycled row keeps any listener it got on an
        // earlier bind.
        if (checkStateListener != null) {
            ((VideoDownloadDoneItemView) convertView).setOnCheckStateChangeListner(checkStateListener);
        }
        if (deleteListener != null) {
            ((VideoDownloadDoneItemView) convertView).setOnDeleteFileListner(deleteListener);
        }

        return convertView;
    }

    public void enterEditMode() {
        // The flag is set before the refresh is posted, so rows rebound by that refresh see the
        // new mode; with no activity, only the flag changes.
        this.editMode = true;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    public void exitEditMode() {
        this.editMode = false;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }


    public void setSelectedEntities(Set<VodDownLoadMyEntity> entities) {
        // The set is kept by reference, so later changes made by its owner appear at the next
        // refresh without calling this again.
        this.selectedEntities = entities;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });

    }

    private boolean isSelected(VodDownLoadMyEntity entity) {
        // A null set means no row starts checked.
        if (selectedEntities == null) {
            return false;
        }
        return selectedEntities.contains(entity);
    }

    public void setCheckStateListener(DoneCheckStateListener checkStateListener) {
        this.checkStateListener = checkStateListener;
    }

    public void setDeleteListener(DoneDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface DoneCheckStateListener {

        void onUnchecked(VodDownLoadMyEntity entity);

        void onDelete(VodDownLoadMyEntity entity);

        void onChecked(VodDownLoadMyEntity entity);
    }

    /**
     * Declares no methods; an instance is only stored and handed to each bound row.
     */
    public interface DoneDeleteListener {

    }
}
