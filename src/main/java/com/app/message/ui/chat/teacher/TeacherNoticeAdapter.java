package com.app.message.ui.chat.teacher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.message.LayoutRes;
import com.app.message.entity.TeacherNotifyEntity;

import java.util.ArrayList;
import java.util.List;

public class TeacherNoticeAdapter extends BaseAdapter {

    /**
     * Assigned only here, so it is never null in the code shown.
     */
    private List<TeacherNotifyEntity> items = new ArrayList<>();

    private LayoutInflater inflater;

    public TeacherNoticeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * With clear set, the new page replaces the current rows, otherwise it is appended. items must
     * not be null.
     */
    public void updateItems(List<TeacherNotifyEntity> items, boolean clear){
        if (clear) {
            this.items.clear();
        }
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public TeacherNotifyEntity getItem(int position) {
        // Returns null only when the list is empty. Otherwise the position must be in range.
        return (items == null || items.size() == 0) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item is used without a null check, which relies on getView being asked only for
        // positions below getCount.
        TeacherNotifyEntity item = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(LayoutRes.item_teacher_notice_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row carries its holder in the tag set when it was inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mNoticeContentTv.setText(item.getContent());
        // A readFlag of 0 shows the unread marker, and any other value hides it.
        if (item.getReadFlag() == 0){
            viewHolder.mUnreadIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mUnreadIv.setVisibility(View.GONE);
        }
        viewHolder.mTimeTv.setText(item.getModifyTime());
        return convertView;
    }

    static class ViewHolder {
        TextView mTimeTv;
        ImageView mUnreadIv;
        TextView mNoticeContentTv;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
