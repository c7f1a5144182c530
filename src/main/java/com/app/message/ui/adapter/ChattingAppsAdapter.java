/*
 * Shows a list of app entries, each with an icon and a name, and reports the tapped position
 * through the OnItemPhotoClickListener given to setItemListener. The adapter keeps the caller's
 * list by reference rather than making its own copy.
 */
package com.app.message.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.entity.AppBean;
import com.app.message.LayoutRes;
import com.app.message.MessageViewIds;
import com.app.message.widget.SunlandAddPhotoView;

import java.util.ArrayList;

public class ChattingAppsAdapter extends RecyclerView.Adapter<ChattingAppsAdapter.PhotoViewHolder> {
    private ArrayList<AppBean> items;
    private SunlandAddPhotoView.OnItemPhotoClickListener listener;

    public ChattingAppsAdapter(ArrayList<AppBean> list) {
        // A null list leaves items null, which getItemCount reports as 0, so onBindViewHolder is
        // never reached.
        if (null != list) {
            items = list;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an entry's id changes when the list changes.
        return position;
    }

    @Override
    public int getItemCount() {
        return (null == items || items.size() == 0) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder photoViewHolder, final int position) {
        AppBean item = items.get(position);
        if (null != item) {
            // getIcon is used as a drawable resource id and set as the view background.
            photoViewHolder.icon.setBackgroundResource(item.getIcon());
            photoViewHolder.name.setText(item.getFuncName());
            photoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so setting it after binding still takes
                    // effect. With no listener set, taps are ignored.
                    if (null != listener) {
                        listener.onPhotoClick(position);
                    }
                }
            });
        }
    }

    @Override
    @NonNull
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent drops the layout_* attributes of the item layout's root.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.item_app_userdef, null);
        PhotoViewHolder holder = new PhotoViewHolder(v);
        return holder;
    }

    public void setItemListener(SunlandAddPhotoView.OnItemPhotoClickListener listener) {
        this.listener = listener;
    }

    public final static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(MessageViewIds.iv_icon);
            name = itemView.findViewById(MessageViewIds.tv_name);
        }
    }
}
