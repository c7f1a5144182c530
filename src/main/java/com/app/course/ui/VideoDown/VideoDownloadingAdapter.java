/*
 * Backs the list of in-progress downloads, building a VideoDownloadingItemVIew per row and giving
 * it the owning fragment. setData copies the entities and stores a course id and a start time. A
 * row whose provider matches the one checked in getView and whose course id equals the stored id
 * is bound with that start time; any other row only gets its entity. In edit mode, rows show a
 * check box, scroll back and start checked from the selection set. A flag can hold back every
 * refresh request.
 */
package com.app.course.ui.VideoDown;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.core.greendao.dao.VodDownLoadMyEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class VideoDownloadingAdapter extends BaseAdapter {

    private List<VodDownLoadMyEntity> entities = new ArrayList<>();
    private Set<VodDownLoadMyEntity> selectedEntities;
    private DownloadingCheckListener checkStateListener;
    private boolean editMode = false;
    /**
     * While true, the overridden notifyDataSetChanged drops refresh requests, including those made
     * by setData and setSelectedEntities.
     */
    private boolean suppressNotify = false;
    private Activity activity;
    private String courseId;
    private long startTime;
    private VideoDownloadingFragment fragment;

    public VideoDownloadingAdapter(VideoDownloadingFragment fragment) {
        this.fragment = fragment;
        activity = (Activity) fragment.getContext();
    }

    /**
     * The caller's list is copied, so clearing or refilling it later leaves the adapter's rows
     * unchanged until the next setData call.
     */
    public void setData(List<VodDownLoadMyEntity> entities, String courseId, long startTime) {
        this.entities.clear();
        this.entities.addAll(entities);
        this.courseId = courseId;
        this.startTime = startTime;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.size() > position ? entities.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The fragment is handed over only when a row is created; reused rows already hold it.
            convertView = new VideoDownloadingItemVIew(activity);
            ((VideoDownloadingItemVIew) convertView).setFragment(fragment);
        }

        VodDownLoadMyEntity vodDownLoadMyEntity = (VodDownLoadMyEntity) getItem(position);
        // Returns the row view unbound when the row is missing or has no provider or course id.
        if (vodDownLoadMyEntity == null) {
            return convertView;
        }
        if (vodDownLoadMyEntity.getLiveProvider() == null || vodDownLoadMyEntity.getCourseId() == null) {
            return convertView;
        }

        // Example: with a stored courseId of "42", an entity with this provider and course id "42"
        // gets bind(entity, startTime), while the same provider with course id "7" only gets
        // setEntity.
        if (vodDownLoadMyEntity.getLiveProvider().equals("baijia") && vodDownLoadMyEntity.getCourseId().equals(courseId)) {
            ((VideoDownloadingItemVIew) convertView).bind(vodDownLoadMyEntity, startTime);
        } else {
            ((VideoDownloadingItemVIew) convertView).setEntity(vodDownLoadMyEntity);
        }


        // The selection set sets the initial checked state only in edit mode; outside it, the box
        // is just hidden.
        if (editMode) {
            ((VideoDownloadingItemVIew) convertView).showCheckBox();
            ((VideoDownloadingItemVIew) convertView).scrollBack();
            ((VideoDownloadingItemVIew) convertView).setInitialChecked(isSelected(vodDownLoadMyEntity));
        } else {
            ((VideoDownloadingItemVIew) convertView).hideCheckBox();
        }
        if (checkStateListener != null) {
            ((VideoDownloadingItemVIew) convertView).setOnCheckStateChangeListner(checkStateListener);
        }

        return convertView;
    }


    @Override
    public void notifyDataSetChanged() {
        // Every refresh made by this adapter passes through here, because setData and
        // setSelectedEntities both call this override.
        if (!suppressNotify) {
            super.notifyDataSetChanged();
        }
    }


    public void setSelectedEntities(Set<VodDownLoadMyEntity> entities) {
        this.selectedEntities = entities;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Posted to the UI thread so the set can be replaced from any thread; with no
                    // activity, the set is stored without a refresh.
                    notifyDataSetChanged();
                }
            });
        }
    }

    private boolean isSelected(VodDownLoadMyEntity entity) {
        if (selectedEntities == null) {
            return false;
        }
        return selectedEntities.contains(entity);
    }

    public void setCheckStateListener(DownloadingCheckListener checkStateListener) {
        this.checkStateListener = checkStateListener;
    }

    public interface DownloadingCheckListener {

        void onUnchecked(VodDownLoadMyEntity entity);

        void onChecked(VodDownLoadMyEntity entity);
    }
}
