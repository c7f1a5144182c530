/*
 * Adapts a list of TopicListEntity to ListView rows, reusing row views through a ViewHolder stored
 * as the view's tag. getView fills each row with the topic's image, formatted title, brief and
 * discussion count, and hides the divider on the first row. The list is held by reference, so
 * changes to it appear once the adapter is notified.
 */
package com.app.bbs.topic;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.bbs.LayoutIds;
import com.app.bbs.StringResourceIds;
import com.app.core.greendao.entity.TopicListEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class TopicListAdapter extends BaseAdapter {
    static class ViewHolder {
        View itemDivider;
        SimpleDraweeView topicImage;
        TextView tvTopicTitle;
        TextView tvBrief;
        TextView tvNumber;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private Context context;
    private LayoutInflater inflater;
    private List<TopicListEntity> topics;

    public TopicListAdapter(Context context, List<TopicListEntity> topics) {
        this.context = context;
        this.topics = topics;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows, and getItem likewise returns null instead of
        // throwing.
        return topics == null ? 0 : topics.size();
    }

    @Override
    public Object getItem(int position) {
        return topics == null ? null : topics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.topic_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the top row hides its divider; because views are recycled, the else branch must
        // restore visibility on a reused row that once sat at position 0.
        if (position == 0) {
            holder.itemDivider.setVisibility(View.GONE);
        } else {
            holder.itemDivider.setVisibility(View.VISIBLE);
        }

        TopicListEntity topic = topics.get(position);
        String mediaLinks = topic.getMediaLinks();
        // A null link becomes an empty string because Uri.parse throws on null.
        if (mediaLinks == null) {
            mediaLinks = "";
        }
        Uri uri = Uri.parse(mediaLinks);
        holder.topicImage.setImageURI(uri);

        String topicTitle = topic.getTopicTitle();

        holder.tvTopicTitle.setText(context.getString(StringResourceIds.topic_list_item_title, topicTitle));
        String topicBrief = topic.getTopicBrief();

        holder.tvBrief.setText(topicBrief);
        int discussCount = topic.getDiscussCount();
        holder.tvNumber.setText(context.getString(StringResourceIds.topic_list_item_discuss_count, discussCount));

        return convertView;
    }

}
