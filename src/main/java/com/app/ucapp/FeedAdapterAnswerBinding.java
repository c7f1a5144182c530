/*
 * Holds typed references to the views of the feed answer item layout and to the view model bound
 * to it, as an abstract Android data-binding class whose concrete subclass implements
 * setViewModel. Callers obtain an instance through inflate, which inflates the layout and returns
 * its binding.
 */
package com.app.ucapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;
import com.app.bbs.databinding.LayoutFeedDividerBinding;
import com.app.bbs.databinding.LayoutUserAvatarBinding;
import com.app.bbs.feed.FeedAnswerViewModel;
import com.app.bbs.feed.FeedBadgeView;

public abstract class FeedAdapterAnswerBinding extends ViewDataBinding {
    @NonNull
    public final LayoutUserAvatarBinding userAvatar;

    @NonNull
    public final TextView tvAnswer;

    @NonNull
    public final TextView tvDianZan;

    @NonNull
    public final TextView tvReply;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvGrade;

    @NonNull
    public final TextView tvUser;

    @NonNull
    public final FeedBadgeView vgMedal;

    @NonNull
    public final LayoutFeedDividerBinding feedDivider;

    /**
     * The current view model for the layout's expressions; it stays null until one is supplied
     * through setViewModel.
     */
    @Bindable
    protected FeedAnswerViewModel mViewModel;

    /**
     * The views are assigned by position, so textView through textView7 become tvAnswer
     * through tvUser. Reordering the parameters silently swaps which view each field
     * refers to.
     */
    protected FeedAdapterAnswerBinding(Object obj, View view, int i, LayoutUserAvatarBinding layoutUserAvatarBinding, LayoutFeedDividerBinding layoutFeedDividerBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, FeedBadgeView feedBadgeView) {
        // The int passed on is the count of observable fields the concrete subclass tracks.
        super(obj, view, i);
        this.userAvatar = layoutUserAvatarBinding;
        // Registering an included layout's binding as contained links it to this parent binding,
        // so its pending updates are handled together with the parent's.
        setContainedBinding(this.userAvatar);
        this.feedDivider = layoutFeedDividerBinding;
        setContainedBinding(this.feedDivider);
        this.tvAnswer = textView;
        this.tvDianZan = textView2;
        this.tvReply = textView3;
        this.tvTime = textView4;
        this.tvText = textView5;
        this.tvGrade = textView6;
        this.tvUser = textView7;
        this.vgMedal = feedBadgeView;
    }

    @NonNull
    public static FeedAdapterAnswerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the app-wide default binding component; z decides whether the inflated root is
        // attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedAdapterAnswerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflates the layout with id LayoutIds.item_feed_answer and casts the result, so that
        // layout must produce this binding type or the cast fails at runtime.
        return (FeedAdapterAnswerBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.item_feed_answer, viewGroup, z, obj);
    }

    /**
     * Implemented by the concrete binding; the annotation allows a null view model.
     */
    public abstract void setViewModel(@Nullable FeedAnswerViewModel feedAnswerViewModel);
}
