/*
 * Backs one feed ad row. FeedAdViewHolder.bind creates a fresh view model for each bind, fills it
 * from the ad JSON and the page key, and attaches it to the binding. A click on the ad logs a view
 * action when a page key is set, navigates with the skip fields through PageJumper and reports a
 * click statistic.
 */
package com.app.bbs.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.databinding.ItemFeedAdBinding;
import com.app.core.IViewModel;
import com.app.core.PageJumper;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.stats.SlogStatisticUtil;

import org.json.JSONObject;

public class FeedAdViewModel implements IViewModel {
    private static final String TAG = "FeedAdViewModel";

    private Context context;
    public FeedAdViewModel(Context ctx) {
        context = ctx;
    }
    public ObservableInt position = new ObservableInt();
    public ObservableField<String> pageKey = new ObservableField<>();

    public ObservableInt skipType = new ObservableInt();
    public ObservableField<String> skipName = new ObservableField<>();
    public ObservableInt skipId = new ObservableInt();
    public ObservableField<String> contentPic = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();

    /**
     * A null object leaves every field at its default; missing keys become 0 or empty strings
     * through optInt and optString. The title comes from the skipTitle key.
     */
    public void parse(JSONObject data) {
        if (data == null) return;

        skipType.set(data.optInt("skipType"));
        skipName.set(data.optString("skipName"));
        skipId.set(data.optInt("skipId"));
        contentPic.set(data.optString("contentPic"));
        title.set(data.optString("skipTitle"));
    }

    /**
     * Logging is skipped for a null or empty page key, but navigation and the statistic report
     * happen either way.
     */
    public void onAdClick(View view) {
        if (!TextUtils.isEmpty(pageKey.get())) {
            UserActionLog.recordAction(context, "view_pic", pageKey.get(), contentPic.get());
        }

        PageJumper.navigate(context
                , skipType.get()
                , skipName.get()
                , skipId.get()
                , title.get());

        SlogStatisticUtil.report(context, "click_feed_ad");
    }

    public static class FeedAdViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private ItemFeedAdBinding binding;

        public FeedAdViewHolder(ItemFeedAdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            context = binding.getRoot().getContext();
        }

        public void bind(JSONObject json, int position, String pageKey) {
            FeedAdViewModel viewModel = new FeedAdViewModel(context);
            viewModel.position.set(position);
            viewModel.parse(json);
            viewModel.pageKey.set(pageKey);
            binding.setVmodel(viewModel);
            // Applies the new model at once rather than on the next frame, so a recycled row does
            // not briefly show the previous ad.
            binding.executePendingBindings();
        }

        /**
         * Null holders and holders of any other type are ignored, so callers can pass any holder
         * from a mixed list.
         */
        public static void bindHolder(RecyclerView.ViewHolder holder, JSONObject json, int position, String pageKey) {
            if (null == holder || !(holder instanceof FeedAdViewHolder)) {
                return;
            }
            FeedAdViewHolder feedHolder = (FeedAdViewHolder) holder;
            feedHolder.bind(json, position, pageKey);
        }
    }
}
