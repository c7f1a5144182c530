/*
 * Base binding for the adapter_comment layout. It holds the five views a comment row shows and the
 * four values a row is bound with (comment, question, view model, list position), and leaves the
 * setters to a subclass. The static inflate methods inflate the layout through data binding and
 * return the result as this type.
 */
package com.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.core.greendao.entity.QuestionEntity;
import com.app.mall.LayoutIds;
import com.app.mall.entity.CommentEntity;
import com.app.mall.question.QuestionDetailViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class AdapterCommentBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final SimpleDraweeView avatarView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView contentText;

    @Bindable
    protected CommentEntity mComment;

    @Bindable
    protected QuestionEntity mQuestion;

    @Bindable
    protected QuestionDetailViewModel mViewModel;

    /**
     * Boxed, so the setter can accept null.
     */
    @Bindable
    protected Integer position;

    /**
     * Stores the views the subclass located; _localFieldCount is passed to ViewDataBinding
     * unchanged.
     */
    protected AdapterCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView nameText, SimpleDraweeView avatarView, LinearLayout container, TextView likeCountText,
                                    TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.avatarView = avatarView;
        this.container = container;
        this.likeCountText = likeCountText;
        this.contentText = contentText;
    }

    public abstract void setComment(@Nullable CommentEntity comment);

    public abstract void setQuestion(@Nullable QuestionEntity question);

    public abstract void setViewModel(@Nullable QuestionDetailViewModel viewModel);

    public abstract void setPosition(@Nullable Integer position);

    @NonNull
    public static AdapterCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates adapter_comment and returns its ViewDataBinding, which is cast
        // here to this type.
        return (AdapterCommentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.adapter_comment, root, attachToParent, component);
    }
}
