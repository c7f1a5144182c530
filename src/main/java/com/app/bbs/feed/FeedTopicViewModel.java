/*
 * Maps a topic feed item's JSON into observable fields for a data-bound topic card, and opens the
 * topic on tap. FeedTopicViewHolder.bind builds a new model per bind, parses the JSON, sets the
 * page key and position, then flushes the binding. Each key is read in its own try block, so a
 * missing or mistyped key leaves only that field at its default. getCount derives the participant
 * label from discussCount each time it is called.
 */
package com.app.bbs.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.databinding.ItemFeedTopicBinding;
import com.app.core.BbsNavigator;
import com.app.core.IViewModel;
import com.app.core.utils.UserActionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedTopicViewModel implements IViewModel {
    private static final String TAG = "FeedTopicViewModel";
    private Context context;
    public ObservableInt position = new ObservableInt();
    public ObservableInt topicId = new ObservableInt();
    public ObservableField<String> topicTitle = new ObservableField<>();
    public ObservableField<String> topicBrief = new ObservableField<>();
    public ObservableInt discussCount = new ObservableInt();
    /**
     * Stored as the raw string value of the JSON key, not parsed into a list.
     */
    public ObservableField<String> mediaLinks = new ObservableField<>();
    public ObservableField<String> pageKey = new ObservableField<>();

    public FeedTopicViewModel(Context context) {
        this.context = context;
    }

    /**
     * Example: discussCount 12 gives "12人参与". A new field is returned on each call, so it reflects
     * the count at call time.
     */
    public ObservableField<String> getCount() {
        return new ObservableField<>(discussCount.get() + "人参与");
    }

    public void intentTopic(View view) {
        // The view is logged before navigating, and only when a page key was set.
        if (!TextUtils.isEmpty(pageKey.get())) {
            UserActionLog.recordAction(context, "view_topic", pageKey.get(), topicId.get());
        }
        BbsNavigator.openTopicDetail(topicId.get());
    }

    public void parseJson(JSONObject result) {
        // A null item leaves every field at its default.
        if (result == null) {
            return;
        }
        // Separate try blocks let the remaining keys still load when one fails.
        try {
            topicId.set(result.getInt("topicId"));
        } catch (JSONException e) {
        }
        try {
            // The title is wrapped in '#' marks for display. When the key is missing, the field
            // stays null.
            topicTitle.set("#" + result.getString("topicTitle") + "#");
        } catch (JSONException e) {
        }
        try {
            topicBrief.set(result.getString("topicBrief"));
        } catch (JSONException e) {
        }
        try {
            discussCount.set(result.getInt("discussCount"));
        } catch (JSONException e) {
        }
        try {
            mediaLinks.set(result.getString("mediaLinks"));
        } catch (JSONException e) {
        }
    }


    public static class FeedTopicViewHolder extends RecyclerView.ViewHolder {
        private ItemFeedTopicBinding binding;
        private Context context;

        public FeedTopicViewHolder(ItemFeedTopicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = binding.getRoot().getContext();
        }

        private void bindModel(JSONObject result, int position, String key) {
            FeedTopicViewModel model = new FeedTopicViewModel(context);
            model.parseJson(result);
            // parseJson does not read pageKey, so setting it after parsing is fine.
            model.pageKey.set(key);
            model.position.set(position);
            binding.setVmodel(model);
            binding.executePendingBindings();
        }

        public static void bind(RecyclerView.ViewHolder holder, JSONObject result,
                                int position, String key) {
            if (holder != null && holder instanceof FeedTopicViewHolder) {
                ((FeedTopicViewHolder) holder).bindModel(result, position, key);
            }
        }
    }
}
