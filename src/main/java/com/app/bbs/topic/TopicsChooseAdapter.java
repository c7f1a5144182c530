/*
 * Adapts a list of TopicEntity to topic-choice rows, each showing the topic image and its title
 * wrapped in # marks. The ViewHolder binds its views and stores itself as the row's tag, so
 * getView can reuse a recycled row by reading the tag back. setTopics only swaps the list
 * reference, so notifyDataSetChanged is needed for the change to appear.
 */
package com.app.bbs.topic;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.bbs.LayoutIds;
import com.app.core.greendao.entity.TopicEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class TopicsChooseAdapter extends BaseAdapter {
    static class ViewHolder {
        SimpleDraweeView ivIcon;
        TextView tvTopic;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
            // Tagging inside the constructor is what lets the recycled branch of getView cast
            // getTag back to a holder.
            v.setTag(this);
        }

        public void bind(TopicEntity topic) {
            if (topic == null) return;

            // Empty fields are skipped, not cleared, so a recycled row keeps the previous topic's
            // image or title when the new topic lacks one.
            if (!TextUtils.isEmpty(topic.getMediaLinks())) {
                ivIcon.setImageURI(Uri.parse(topic.getMediaLinks()));
            }

            if (!TextUtils.isEmpty(topic.getTopicTitle())) {
                tvTopic.setText("#" + topic.getTopicTitle() + "#");
            }
        }
    }

    private LayoutInflater inflater;
    private ArrayList<TopicEntity> topics = new ArrayList<>();

    public TopicsChooseAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setTopics(ArrayList<TopicEntity> topics) {
        this.topics = topics;
    }

    @Override
    public int getCount() {
        return topics != null ? topics.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (topics == null) return null;
        if (position > topics.size()) return null;
        return topics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View itemView;
        if (convertView == null) {
            itemView = inflater.inflate(LayoutIds.item_choose_topic, parent, false);
            holder = new ViewHolder(itemView);
        } else {
            holder = (ViewHolder) convertView.getTag();
            itemView = convertView;
        }

        holder.bind((TopicEntity) getItem(position));
        return itemView;
    }

}
