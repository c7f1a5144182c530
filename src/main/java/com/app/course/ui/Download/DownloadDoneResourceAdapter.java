/*
 * Feeds a list view with finished download index entries, building one
 * DownloadDoneResourceItemView per row and switching between a normal mode and an edit mode that
 * shows checkboxes. The owning screen pushes rows in with setEntities, flips the mode with
 * enterEditMode or exitEditMode, and supplies the checked entries with setCheckedEntities. Each of
 * these leads to a redraw, and getView then reads the current mode and checked set for every row.
 * Listeners registered on the adapter are handed on to each row view as it is bound.
 */
package com.app.course.ui.Download;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.core.greendao.dao.DownloadIndexEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DownloadDoneResourceAdapter extends BaseAdapter {

    /**
     * The adapter's own list of rows: setEntities clears and refills it, so later changes to the
     * caller's list do not reach the adapter until it is called again.
     */
    private List<DownloadIndexEntity> entities = new ArrayList<>();
    private Activity activity;

    private boolean editMode = false;

    private OnCheckStateChangeListener checkStateListener;
    private OnDeleteFileListener deleteFileListener;

    /**
     * Held by reference, not copied; null means no row is checked.
     */
    private Set<DownloadIndexEntity> checkedEntities;

    public DownloadDoneResourceAdapter(DownloadDoneResourceFragment fragment) {
        // getActivity() is null while the fragment is not attached; in that case the mode and
        // checked-set setters below still store their value but post no redraw.
        this.activity = fragment.getActivity();
        LayoutInflater.from(activity);
    }

    public void setEntities(List<DownloadIndexEntity> entities) {
        this.entities.clear();
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }

    public void enterEditMode() {
        editMode = true;
        if (activity == null) return;
        // Posting through runOnUiThread lets callers switch modes from any thread while the redraw
        // itself runs on the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    public void exitEditMode() {
        editMode = false;
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    public void setCheckedEntities(Set<DownloadIndexEntity> entities) {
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

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the end gives null instead of throwing, e.g. position 3 with 3
        // rows; bindItemView checks for that.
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

    /**
     * A recycled row view still carries the previous row's state, so checkbox visibility, checked
     * state, tag and entity are all set again on every call.
     */
    private View bindItemView(View convertView, int position) {
        if (convertView == null) {
            convertView = new DownloadDoneResourceItemView(activity);
        }
        DownloadIndexEntity entity = (DownloadIndexEntity) getItem(position);
        if (entity == null) return convertView;
        if (editMode) {
            ((DownloadDoneResourceItemView) convertView).showCheckBox();
        } else {
            ((DownloadDoneResourceItemView) convertView).hideCheckBox();
        }
        ((DownloadDoneResourceItemView) convertView).setInitialChecked(isEntityChecked(entity));
        // The tag carries the row position as a boxed Integer, e.g. 2 for the third row.
        convertView.setTag(Integer.valueOf(position));
        ((DownloadDoneResourceItemView) convertView).setEntity(entity);
        ((DownloadDoneResourceItemView) convertView).scrollToStart();

        // Listeners are passed on only when set; a recycled view otherwise keeps whatever listener
        // it was given before.
        if (checkStateListener != null) {
            ((DownloadDoneResourceItemView) convertView).setOnCheckStateChangeListner(checkStateListener);
        }
        if (deleteFileListener != null) {
            ((DownloadDoneResourceItemView) convertView).setOnDeleteFileListner(deleteFileListener);
        }
        return convertView;
    }

    public void setOnCheckStateChangeListener(OnCheckStateChangeListener listener) {
        this.checkStateListener = listener;
    }

    public void setOnDeleteFileListener(OnDeleteFileListener listener) {
        this.deleteFileListener = listener;
    }

    public interface OnCheckStateChangeListener {
        void onItemOpen(DownloadIndexEntity entity);

        void onItemDelete(DownloadIndexEntity entity);

        void onItemCheck(DownloadIndexEntity entity);
    }

    public interface OnDeleteFileListener {
    }

}
