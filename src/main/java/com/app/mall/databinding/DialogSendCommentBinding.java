/*
 * Declares the binding for the dialog_send_comment layout: it exposes three views and holds six
 * bindable variables, which the subclass setters store and its click handling passes on. Both
 * inflate overloads create the layout with no parent and attachToRoot false, so attaching the
 * returned root is left to the caller.
 */
package com.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.core.greendao.entity.QuestionEntity;
import com.app.core.ui.customView.weiboview.KeyBoardEdittext;
import com.app.mall.LayoutIds;
import com.app.mall.entity.CommentEntity;
import com.app.mall.question.QuestionDetailViewModel;

public abstract class DialogSendCommentBinding extends ViewDataBinding {

    @Bindable
    protected Integer position;
    @Bindable
    protected CommentEntity comment;
    @Bindable
    protected Integer replyToId;
    @Bindable
    protected String sendHint;
    @Bindable
    protected QuestionDetailViewModel viewModel;
    @Bindable
    protected QuestionEntity question;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnSend;
    @NonNull
    public final KeyBoardEdittext inputEdit;

    protected DialogSendCommentBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView btnCancel
            , android.widget.TextView btnSend
            , KeyBoardEdittext inputEdit
    ) {
        super(bindingComponent, root, localFieldCount);

        this.btnCancel = btnCancel;
        this.btnSend = btnSend;
        this.inputEdit = inputEdit;
    }


    /**
     * The implementation accepts this value through setVariable under BR.itemPosition, not
     * BR.position.
     */
    public abstract void setPosition(@Nullable Integer position);

    public abstract void setQuestion(@Nullable QuestionEntity question);

    public abstract void setComment(@Nullable CommentEntity comment);

    public abstract void setViewModel(@Nullable QuestionDetailViewModel viewModel);


    /**
     * replyToId, like comment, question and sendHint, is stored for the send action rather than
     * shown in any view.
     */
    public abstract void setReplyToId(@Nullable Integer replyToId);

    public abstract void setSendHint(@Nullable String sendHint);

    @NonNull
    public static DialogSendCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSendCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, the layout's root layout parameters are not resolved against a
        // container during inflation.
        return (DialogSendCommentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.dialog_send_comment, null, false, bindingComponent);
    }
}
