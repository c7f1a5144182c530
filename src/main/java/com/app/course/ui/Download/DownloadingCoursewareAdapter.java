/*
 * Backs a list of in-progress courseware downloads, building DownloadingCoursewareItemView rows
 * that are tied to the owning fragment. The screen replaces rows with setEntities, toggles
 * checkbox editing with setEditMode, and passes the checked entities with setCheckedEntities;
 * getView reads the mode and set for each row it binds. All redraws go through the overridden
 * notifyDataSetChanged, which does nothing while notifyLocked is true.
 */
package com.app.course.ui.Download;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.core.greendao.dao.DownloadCoursewareEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DownloadingCoursewareAdapter extends BaseAdapter {

    private List<DownloadCoursewareEntity> entities = new ArrayList<>();

    /**
     * Registered once on the adapter and copied onto each row view as it is bound.
     */
    private OnCheckStateChangeListener checkStateListener;

    private DownloadingCoursewareFragment fragment;

    private boolean editMode = false;
    private boolean notifyLocked = false;

    private Set<DownloadCoursewareEntity> checkedEntities;

    private Activity activity;

    public DownloadingCoursewareAdapter(DownloadingCoursewareFragment fragment) {
        this.fragment = fragment;
        // Taken once at construction; if the fragment is not attached yet this is null and later
        // mode or checked-set changes are stored without a redraw.
        activity = fragment.getActivity();
    }

    public void setEntities(List<DownloadCoursewareEntity> entities) {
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
        // Guards the index, e.g. position 5 with 5 rows gives null instead of an
        // IndexOutOfBoundsException.
        return entities.size() > position ? entities.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new DownloadingCoursewareItemView(activity);
            ((DownloadingCoursewareItemView) convertView).setFragment(fragment);
        }
        DownloadCoursewareEntity entity = (DownloadCoursewareEntity) getItem(position);
        if (entity == null) return null;
        ((DownloadingCoursewareItemView) convertView).setEntity(entity);
        // In edit mode the row shows a checkbox instead of its delete button and takes its checked
        // state from the shared set; in normal mode only the checkbox is hidden.
        if (editMode) {
            ((DownloadingCoursewareItemView) convertView).showCheckBox();
            ((DownloadingCoursewareItemView) convertView).hideDeleteButton();
            ((DownloadingCoursewareItemView) convertView).setInitialChecked(isEntityChecked(entity));
        } else {
            ((DownloadingCoursewareItemView) convertView).hideCheckBox();
        }
        if (checkStateListener != null) {
            ((DownloadingCoursewareItemView) convertView).setOnCheckStateChangeListner(checkStateListener);
        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Single gate for every redraw in this class, including setEntities and the posted
        // runnables.
        if (notifyLocked) return;
        super.notifyDataSetChanged();
    }

    public void setEditMode(boolean mode) {
        this.editMode = mode;
        if (activity == null) return;
        // Lets callers flip the mode from any thread; the list is only redrawn on the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    public void setCheckedEntities(Set<DownloadCoursewareEntity> entities) {
        // The set is kept by reference, so later edits by the caller apply at the next redraw.
        this.checkedEntities = entities;
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    private boolean isEntityChecked(DownloadCoursewareEntity entity) {
        if (checkedEntities == null) return false;
        return checkedEntities.contains(entity);
    }

    public void setOnCheckStateChangeListener(OnCheckStateChangeListener listener) {
        this.checkStateListener = listener;
    }

    public interface OnCheckStateChangeListener {
        void onEntityDelete(DownloadCoursewareEntity entity);

        void onEntityAction(DownloadCoursewareEntity entity);
    }

}
