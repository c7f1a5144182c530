/*
 * Holds typed references to the views of the answer-floor detail layout and the bound
 * AnswerFloorViewModel, and offers static factories that inflate that layout or wrap a view that
 * is already inflated. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with LayoutIds.activity_answerfloor_detail and casts the result to this
 * type, so the concrete binding created for that layout must extend this class. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). Moving model values
 * into the views is left to the subclass through setVmodel.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.EditLayout;
import com.app.core.ui.customView.weiboview.KeyBoardEdittext;
import com.app.bbs.KeyboardEmojiPager;
import com.app.bbs.LayoutIds;
import com.app.bbs.ask.AnswerFloorViewModel;
import com.app.core.PostRecyclerView;

public abstract class ActivityAnswerfloorDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSend;
    @NonNull
    public final KeyBoardEdittext edittext;
    @NonNull
    public final ImageView ivEmoji;
    @NonNull
    public final RelativeLayout layoutBottom;
    @NonNull
    public final RelativeLayout layoutEmoji;
    @NonNull
    public final LinearLayout layoutTool;
    @NonNull
    public final RelativeLayout layoutToolbar;
    @NonNull
    public final EditLayout main;
    @NonNull
    public final KeyboardEmojiPager pagerEmoji;
    @NonNull
    public final PostRecyclerView recyclerView;
    /**
     * Current view model, read by getVmodel and by the subclass while binding; it starts null
     * until setVmodel is called.
     */
    @Bindable
    protected AnswerFloorViewModel mVmodel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will track.
     * Each view argument is stored unchanged in its final field.
     */
    protected ActivityAnswerfloorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSend, KeyBoardEdittext edittext, ImageView ivEmoji, RelativeLayout layoutBottom,
            RelativeLayout layoutEmoji, LinearLayout layoutTool, RelativeLayout layoutToolbar, EditLayout main,
            KeyboardEmojiPager pagerEmoji, PostRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.edittext = edittext;
        this.ivEmoji = ivEmoji;
        this.layoutBottom = layoutBottom;
        this.layoutEmoji = layoutEmoji;
        this.layoutTool = layoutTool;
        this.layoutToolbar = layoutToolbar;
        this.main = main;
        this.pagerEmoji = pagerEmoji;
        this.recyclerView = recyclerView;
    }

    /**
     * The subclass stores the model and schedules a rebind. Null is accepted, and the next pass
     * then resets the bound views to their no-model values.
     */
    public abstract void setVmodel(@Nullable AnswerFloorViewModel Vmodel);

    @Nullable
    public AnswerFloorViewModel getVmodel() {
        return mVmodel;
    }

    @NonNull
    public static ActivityAnswerfloorDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAnswerfloorDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityAnswerfloorDetailBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.activity_answerfloor_detail, null, false, component);
    }

    @NonNull
    public static ActivityAnswerfloorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAnswerfloorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ActivityAnswerfloorDetailBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.activity_answerfloor_detail, root, attachToRoot, component);
    }

    /**
     * Wraps an existing view tree instead of inflating one. The binding is looked up by
     * LayoutIds.activity_answerfloor_detail, so the view should be the root of that layout.
     */
    public static ActivityAnswerfloorDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAnswerfloorDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAnswerfloorDetailBinding) ViewDataBinding.bind(component, view,
                LayoutIds.activity_answerfloor_detail);
    }
}
