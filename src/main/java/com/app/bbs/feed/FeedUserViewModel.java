/*
 * Maps a user feed item's JSON into observable fields for a data-bound user card, and opens the
 * user's profile on tap. FeedUserViewHolder.bind builds a new model per bind, sets position and
 * page key, then calls parse and flushes the binding. parse reads each key in its own try block,
 * so a missing key leaves only that field at its default. It then derives the avatar URL from the
 * id and a grade label, colour and background from gradeCode, using the same thresholds as the
 * question card. getUserStatus joins the post, following and follower counts into one line.
 */
package com.app.bbs.feed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.DrawableIds;
import com.app.bbs.StringResourceIds;
import com.app.bbs.databinding.ItemFeedUserBinding;
import com.app.core.IViewModel;
import com.app.core.RouteNavigator;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedUserViewModel implements IViewModel {
    private static final String TAG = "FeedUserViewModel";
    private Context context;
    public ObservableInt position = new ObservableInt();
    public ObservableInt userId = new ObservableInt();
    public ObservableField<String> userNickname = new ObservableField<>();
    public ObservableField<String> userHeadImage = new ObservableField<>();
    public ObservableInt gradeCode = new ObservableInt();
    public ObservableField<String> grade = new ObservableField<>();
    public ObservableInt gradeColor = new ObservableInt();
    public ObservableField<Drawable> gradeDrawable = new ObservableField<>();
    public ObservableInt postCount = new ObservableInt();
    public ObservableInt concernCount = new ObservableInt();
    public ObservableInt concernedCount = new ObservableInt();
    public ObservableField<String> signature = new ObservableField<>();
    public ObservableField<String> pageKey = new ObservableField<>();

    public FeedUserViewModel(Context context) {
        this.context = context;
    }

    /**
     * Example: 3 posts, 10 follows and 25 fans give "帖子 3 | 关注 10 | 粉丝 25". The text is rebuilt
     * from the current counts on each call.
     */
    public ObservableField<String> getUserStatus() {
        int posts = postCount.get();
        int follows = concernCount.get();
        int fans = concernedCount.get();
        String text = "帖子 " + posts + " | 关注 " + follows + " | 粉丝 " + fans;
        return new ObservableField<>(text);
    }

    public void intentUser(View view) {
        // The view is logged before navigating, and only when a page key was set.
        if (!TextUtils.isEmpty(pageKey.get())) {
            UserActionLog.recordAction(context, "view_person", pageKey.get(), userId.get());
        }
        RouteNavigator.openUserProfile(userId.get());
    }

    /**
     * There is no null check on result here, so callers must pass a non-null item.
     */
    public void parse(JSONObject result) {
        try {
            userId.set(result.getInt("id"));
        } catch (JSONException e) {
        }
        try {
            userNickname.set(result.getString("nickname"));
        } catch (JSONException e) {
        }
        // Uses the id parsed just above, so it must stay after that step; a missing id leaves 0 to
        // be passed.
        userHeadImage.set(AccountUtils.buildUserUrl(userId.get()));
        try {
            gradeCode.set(result.getInt("gradeCode"));
        } catch (JSONException e) {
        }
        try {
            postCount.set(result.getInt("postCount"));
        } catch (JSONException e) {
        }
        try {
            concernCount.set(result.getInt("concernCount"));
        } catch (JSONException e) {
        }
        try {
            concernedCount.set(result.getInt("concernedCount"));
        } catch (JSONException e) {
        }
        try {
            signature.set(result.getString("signature"));
        } catch (JSONException e) {
        }

        // Runs even when gradeCode is missing, which leaves 0 and so the low bucket.
        grade.set(context.getString(StringResourceIds.mine_grade_code, gradeCode.get() + ""));
        int drawableId;
        // Up to 5 is low, 6 to 10 is mid, above 10 is high. For example, gradeCode 11 picks the
        // high background and colour.
        if (gradeCode.get() <= 5) {
            drawableId = DrawableIds.item_section_info_post_user_background_grade_low;
            gradeColor.set(Color.parseColor("#6BBFFF"));
        } else if (gradeCode.get() > 5 && gradeCode.get() <= 10) {
            drawableId = DrawableIds.item_section_info_post_user_background_grade_mid;
            gradeColor.set(Color.parseColor("#FDB829"));
        } else {
            drawableId = DrawableIds.item_section_info_post_user_background_grade_high;
            gradeColor.set(Color.parseColor("#FF9865"));
        }
        gradeDrawable.set(ResourcesCompat.getDrawable(context.getResources(), drawableId, null));
    }

    public static class FeedUserViewHolder extends RecyclerView.ViewHolder {
        private ItemFeedUserBinding binding;
        private Context context;

        public FeedUserViewHolder(ItemFeedUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = binding.getRoot().getContext();
        }

        public void bindModel(JSONObject result, int position, String key) {
            FeedUserViewModel model = new FeedUserViewModel(context);
            // parse does not touch position or pageKey, so setting them first is safe with either
            // order.
            model.position.set(position);
            model.pageKey.set(key);
            model.parse(result);
            binding.setVmodel(model);
            binding.executePendingBindings();
        }

        public static void bind(RecyclerView.ViewHolder holder, JSONObject result,
                                int position, String key) {
            // Holders of any other type are ignored without error.
            if (holder != null && holder instanceof FeedUserViewHolder) {
                ((FeedUserViewHolder) holder).bindModel(result, position, key);
            }
        }
    }
}
