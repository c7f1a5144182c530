/*
 * Backs the schoolmate ListView: it holds the current list of entries, replaces, appends or clears
 * them on request, and draws each row through a recycled view holder. Each row shows an avatar
 * built from the user id, the nickname, signature and online status, and a strip of labels.
 */
package com.app.message.ui.schoolmate;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.message.R;
import com.app.message.entity.SchoolmateEntity;
import com.app.message.widget.LinearLabelView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SchoolmateAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Starts empty so getView and addItems work before the first setItems; after that it may be
     * the very list that was passed to setItems.
     */
    private List<SchoolmateEntity> items = new ArrayList<>();

    public SchoolmateAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void clear() {
        // Skips the redraw when there is nothing to remove.
        if (!CollectionUtils.isEmpty(items)) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public void setItems(List<SchoolmateEntity> results) {
        if (!CollectionUtils.isEmpty(items)) {
            items.clear();
        }
        // Keeps a reference to the caller's list rather than a copy, so later addItems calls
        // append into that same list.
        this.items = results;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Guards against a null list passed to setItems.
        return items == null ? 0 : items.size();
    }

    @Override
    public SchoolmateEntity getItem(int position) {
        return items.get(position);
    }

    public void addItems(List<SchoolmateEntity> results) {
        // results must not be null; the list object stays the same and only grows.
        this.items.addAll(results);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and given a holder only when no recycled view is offered;
        // otherwise the holder stored in the view's tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_schoolmate_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SchoolmateEntity entity = getItem(position);
        if (entity != null) {
            holder.userAvatar.setImageURI(AccountUtils.buildUri(entity.getUserId()));
            // Empty values clear the view, so a reused row shows no text from before.
            if (!TextUtils.isEmpty(entity.getNickName())) {
                holder.userName.setText(entity.getNickName());
            } else {
                holder.userName.setText("");
            }

            if (!TextUtils.isEmpty(entity.getSignature())) {
                holder.userIntro.setText(entity.getSignature());
            } else {
                holder.userIntro.setText("");
            }

            if (!TextUtils.isEmpty(entity.getOnlineStatus())) {
                holder.recentlyTv.setText(entity.getOnlineStatus());
            } else {
                holder.recentlyTv.setText("");
            }

            List<String> labels = entity.getLabelList();
            String tag = "schoolmate labels: " + labels;
            // The strip is emptied before adding so a recycled row does not keep labels from its
            // previous entry. Only the first label is passed true to addLabel. Without labels the
            // strip is hidden.
            if (!CollectionUtils.isEmpty(labels)) {
                holder.labelLl.setVisibility(View.VISIBLE);
                holder.labelLl.removeAllViews();
                for (int i = 0; i < labels.size(); i++) {
                    holder.labelLl.addLabel(i == 0, labels.get(i));
                }
            } else {
                holder.labelLl.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Holds the row's subviews, which ButterKnife fills from the row view.
     */
    static class ViewHolder {
        SimpleDraweeView userAvatar;
        TextView userName;
        LinearLabelView labelLl;
        TextView userIntro;
        TextView recentlyTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
