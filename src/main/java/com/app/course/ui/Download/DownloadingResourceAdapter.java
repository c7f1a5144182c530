/*
 * Backs a list of in-progress download index entries, building DownloadingResourceItemView rows
 * linked to the owning DownloadingFragment. The screen fills rows with setEntities, switches
 * checkbox editing with setEditMode and supplies the checked entries with setCheckedEntities, each
 * followed by a redraw. Redraws pass through the overridden notifyDataSetChanged, which skips them
 * while notifyLocked is true.
 */
package com.app.course.ui.Download;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.core.greendao.dao.DownloadIndexEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DownloadingResourceAdapter extends BaseAdapter {

    private boolean editMode = false;

    /**
     * Owned by the adapter: setEntities clears it and copies the caller's elements in.
     */
    private List<DownloadIndexEntity> entities = new ArrayList<>();

    private OnCheckStateChangeListener checkStateListener;

    private DownloadingFragment fragment;
    private boolean notifyLocked = false;

    private Set<DownloadIndexEntity> checkedEntities;

    private Activity activity;

    public DownloadingResourceAdapter(DownloadingFragment fragment) {
        this.fragment = fragment;
        // Null when the fragment is not attached at construction; the setters below then update
        // state without a redraw.
        activity = fragment.getActivity();
    }

    public void setEntities(List<DownloadIndexEntity> entities) {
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
        // No range guard, so position must be below getCount(); e.g. position 4 with 4 rows throws
        // IndexOutOfBoundsException.
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new DownloadingResourceItemView(activity);
            ((DownloadingResourceItemView) convertView).setFragment(fragment);
        }
        DownloadIndexEntity entity = (DownloadIndexEntity) getItem(position);
        if (entity == null) return null;
        ((DownloadingResourceItemView) convertView).setEntity(entity);
        // Edit mode shows the checkbox, hides the delete button and sets the checked state from
        // the shared set; normal mode hides the checkbox.
        if (editMode) {
            ((DownloadingResourceItemView) convertView).showCheckBox();
            ((DownloadingResourceItemView) convertView).hideDeleteButton();
            ((DownloadingResourceItemView) convertView).setInitialChecked(isEntityChecked(entity));
        } else {
            ((DownloadingResourceItemView) convertView).hideCheckBox();
        }
        if (checkStateListener != null) {
            ((DownloadingResourceItemView) convertView).setOnCheckStateChangeListner(checkStateListener);
        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Covers every redraw in the class, including setEntities and the posted runnables.
        if (notifyLocked) return;
        super.notifyDataSetChanged();
    }

    public void setEditMode(boolean mode) {
        this.editMode = mode;
        if (activity == null) return;
        // Runs the redraw on the main thread so the mode can be changed from another thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    public void setCheckedEntities(Set<DownloadIndexEntity> entities) {
        // Kept by reference rather than copied, so the caller's later changes to the set show at
        // the next redraw.
        this.checkedEntities = entities;
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    private boolean isEntityChecked(DownloadIndexEntity entity) {
        if (checkedEntities == null) return false;
        return checkedEntities.contains(entity);
    }

    public void setOnCheckStateChangeListener(OnCheckStateChangeListener listener) {
        this.checkStateListener = listener;
    }

    public interface OnCheckStateChangeListener {
        void onEntityDelete(DownloadIndexEntity entity);

        void onEntityAction(DownloadIndexEntity entity);
    }

}
