package com.app.message.ui.chat.teacher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.utils.CollectionUtils;
import com.app.message.DrawableRes2;
import com.app.message.LayoutRes;

import java.util.List;

public class ConsultMajorAdapter extends BaseAdapter {

    private List<ConsultSessionEntity> sessions;

    private LayoutInflater inflater;

    public ConsultMajorAdapter(Context context, List<ConsultSessionEntity> sessions) {
        this.sessions = sessions;
        this.inflater = LayoutInflater.from(context);
    }

    public void updateSessions(List<ConsultSessionEntity> sessions) {
        if (CollectionUtils.isEmpty(sessions)) {
            return;
        }
        this.sessions = sessions;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null == sessions ? 0 : sessions.size();
    }

    @Override
    public ConsultSessionEntity getItem(int position) {
        return sessions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConsultSessionEntity session = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(LayoutRes.item_conlsult_list_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mMajorNameTv.setText(session.getOrderName());
        int msgCount = session.getUnreadMsgCnt() + session.getUnreadNotifyCnt();
        holder.mMessageCountTv.setText(String.valueOf(msgCount));
        if (msgCount == 0) {
            holder.mMessageCountTv.setVisibility(View.GONE);
        } else {
            holder.mMessageCountTv.setVisibility(View.VISIBLE);
            if (msgCount < 10) {
                holder.mMessageCountTv.setBackgroundResource(DrawableRes2.message_remind_bg_x);
            } else if (msgCount < 100) {
                holder.mMessageCountTv.setBackgroundResource(DrawableRes2.message_remind_bg_xx);
            } else {
                holder.mMessageCountTv.setText("99+");
                holder.mMessageCountTv.setBackgroundResource(DrawableRes2.message_remind_bg_xxx);
            }
        }
        return convertView;
    }

    static class ViewHolder {

        TextView mMajorNameTv;
        TextView mMessageCountTv;
        ImageView mNextPageIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
