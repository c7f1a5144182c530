/*
 * View model for one topic row. It copies a TopicEntity's fields into observables for the item
 * layout, formats the title and participant count for display, and opens the topic's detail page
 * on click. Its view holder builds a new view model for every bind and pushes it into the item
 * binding at once.
 */
package com.app.bbs.topic;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.databinding.ItemClassifyTopicBinding;
import com.app.core.BbsNavigator;
import com.app.core.IViewModel;
import com.app.core.greendao.entity.TopicEntity;

public class ItemClassifyTopicViewModel implements IViewModel {
    private static final String TAG = "ItemClassifyTopicViewModel";
    private Context context;
    public ObservableInt topicId = new ObservableInt();
    public ObservableField<String> topicTitle = new ObservableField<>();
    public ObservableField<String> topicBrief = new ObservableField<>();
    public ObservableInt discussCount = new ObservableInt();
    public ObservableField<String> mediaLinks = new ObservableField<>();
    public ObservableBoolean isConcerned = new ObservableBoolean();
    public ObservableBoolean isPostedRead = new ObservableBoolean();

    public ItemClassifyTopicViewModel(Context context) {
        this.context = context;
    }

    /**
     * Builds a new field from the count at the moment of the call, so a count of 12 gives
     * "12人参与讨论". Later changes to discussCount do not update a field already returned.
     */
    public ObservableField<String> getDiscussCount() {
        ObservableField countField = new ObservableField<>(discussCount.get() + "人参与讨论");
        return countField;
    }

    /**
     * Wraps the stored title in hashes, so "Java" becomes "#Java#". It is also a new field per
     * call and does not follow later changes.
     */
    public ObservableField<String> getTopicTitle() {
        ObservableField titleField = new ObservableField<>("#" + topicTitle.get() + "#");
        return titleField;
    }

    /**
     * Marks the row as read before navigating, so the layout can restyle it; only this view
     * model's flag changes, not the entity.
     */
    public void intentTopic(View v) {
        isPostedRead.set(true);
        BbsNavigator.openTopicDetail(topicId.get());
    }
    public void setData(TopicEntity topic) {
        // A null topic leaves every field at its earlier value.
        if (topic == null) {
            return ;
        }
        topicId.set(topic.getTopicId());
        topicTitle.set(topic.getTopicTitle());
        topicBrief.set(topic.getTopicBrief());
        discussCount.set(topic.getDiscussCount());
        isConcerned.set(topic.isConcerned());
        isPostedRead.set(topic.isPostedRead());
        mediaLinks.set(topic.getMediaLinks());
    }
    public static class ItemClassifyTopicViewHolder extends RecyclerView.ViewHolder {
        private ItemClassifyTopicBinding binding;
        private Context context;

        public ItemClassifyTopicViewHolder(ItemClassifyTopicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            context = binding.getRoot().getContext();
        }

        public void bind(TopicEntity topic) {
            if (topic == null) {
                return ;
            }
            // A new view model for each bind keeps a recycled row from carrying over the previous
            // topic's state.
            ItemClassifyTopicViewModel model = new ItemClassifyTopicViewModel(context);
            model.setData(topic);
            this.binding.setVmodel(model);
            // Applies the new values at once rather than on the next frame, so a recycled row does
            // not briefly show the old topic.
            this.binding.executePendingBindings();
        }
        public static void bindHolder(RecyclerView.ViewHolder holder,TopicEntity topic) {
            // Holders of any other type are left unbound.
            if (holder != null && holder instanceof ItemClassifyTopicViewHolder) {
                ((ItemClassifyTopicViewHolder) holder).bind(topic);
            }
        }
    }
}
