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

/**
 * Binding for the item_feed_answer layout. The generated subclass implements setViewModel and
 * pushes the view model's values into these views.
 */
public abstract class FeedAdapterAnswerBinding extends ViewDataBinding {
    @NonNull
    public final LayoutUserAvatarBinding userAvatar;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final TextView fifthTextView;

    @NonNull
    public final TextView sixthTextView;

    @NonNull
    public final TextView seventhTextView;

    @NonNull
    public final FeedBadgeView feedBadge;

    @NonNull
    public final LayoutFeedDividerBinding feedDivider;

    @Bindable
    protected FeedAnswerViewModel viewModel;

    /**
     * The views are assigned by position, so textView through textView7 become firstTextView
     * through seventhTextView. Reordering the parameters silently swaps which view each field
     * refers to.
     */
    protected FeedAdapterAnswerBinding(Object obj, View view, int i, LayoutUserAvatarBinding layoutUserAvatarBinding, LayoutFeedDividerBinding layoutFeedDividerBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, FeedBadgeView feedBadgeView) {
        super(obj, view, i);
        this.userAvatar = layoutUserAvatarBinding;
        // This registers the included avatar layout's binding with this one, so the nested binding
        // is tied to this parent binding; the divider is registered the same way.
        setContainedBinding(this.userAvatar);
        this.feedDivider = layoutFeedDividerBinding;
        setContainedBinding(this.feedDivider);
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
        this.fourthTextView = textView4;
        this.fifthTextView = textView5;
        this.sixthTextView = textView6;
        this.seventhTextView = textView7;
        this.feedBadge = feedBadgeView;
    }

    @NonNull
    public static FeedAdapterAnswerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // This uses the process-wide default binding component.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedAdapterAnswerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast holds only because item_feed_answer generates a subclass of this class. z is
        // the usual attach-to-parent flag of layout inflation.
        return (FeedAdapterAnswerBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.item_feed_answer, viewGroup, z, obj);
    }

    public abstract void setViewModel(@Nullable FeedAnswerViewModel feedAnswerViewModel);
}
