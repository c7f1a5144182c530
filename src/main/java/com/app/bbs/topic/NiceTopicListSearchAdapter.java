/*
 * Shows topic search results in a RecyclerView through BaseRecyclerAdapter, which calls the
 * underscore-prefixed methods here. The activity passes in its own searchTopics list, so it fills
 * and clears that list and then calls notifyDataSetChanged. Each MyViewHolder draws one topic and
 * opens that topic when its row is tapped.
 */
package com.app.bbs.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.bbs.LayoutIds;
import com.app.core.BbsNavigator;
import com.app.core.greendao.entity.TopicEntity;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class NiceTopicListSearchAdapter extends BaseRecyclerAdapter<NiceTopicListSearchAdapter.MyViewHolder> {

    private Context context;
    private List<TopicEntity> topics;
    private LayoutInflater inflater;

    public NiceTopicListSearchAdapter(Context context, List<TopicEntity> topics) {


        this.context = context;
        this.topics = topics;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int _getItemCount() {
        // A null list counts as zero items.
        return topics == null ? 0 : topics.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NiceTopicListSearchAdapter.MyViewHolder(
                inflater.inflate(LayoutIds.item_nice_topic_list_child_normal, parent, false), context);
    }

    @Override
    public void _onBindViewHolder(NiceTopicListSearchAdapter.MyViewHolder holder, int position) {

        // The position passed here is used directly as an index into the topics list.
        holder.bindTopic(topics, position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private TopicEntity topic;
        SimpleDraweeView ivIcon;
        TextView tvTitle;
        TextView tvContent;
        TextView tvNum;
        RelativeLayout rlSearch;

        public MyViewHolder(View itemView, Context context) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {

            ButterKnife.bind(this, itemView);
        }

        public void bindTopic(List<TopicEntity> topics, int position) {
            // The holder keeps the topic it last drew, so a click on a recycled row opens the
            // topic bound most recently.
            this.topic = topics.get(position);
            ivIcon.setImageURI(topic.getMediaLinks());
            // The title is wrapped in hash signs, so "Java" is shown as "#Java#".
            tvTitle.setText("#" + topic.getTopicTitle() + "#");
            tvContent.setText(topic.getTopicBrief());
            // The count is followed by a fixed suffix, so 12 shows as "12人参与讨论".
            tvNum.setText(topic.getDiscussCount() + "人参与讨论");
            // A new listener replaces the old one on every bind.
            rlSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //获取当前点击的话题ID
                    int topicId = topic.getTopicId();
                    //获取当前点击的话题标题
                    String topicTitle = topic.getTopicTitle();
                    //话题标题不为空，跳到话题页面
                    if (topicTitle != null) {

                        // Opens the topic by its title when there is one, and otherwise falls back
                        // to its id.
                        BbsNavigator.openTopicDetailByTitle(topicTitle, null);
                    }
                    //话题标题为空，还是跳到话题页面
                    else {
                        BbsNavigator.openTopicDetail(topicId);
                    }
                }
            });


        }
    }
}
