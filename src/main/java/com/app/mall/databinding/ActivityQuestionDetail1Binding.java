/*
 * Declares the view fields and variable setters for a question-detail screen binding. A concrete
 * subclass supplies the setters and passes in the views it has located, and this constructor only
 * stores them.
 */
package com.app.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.core.greendao.entity.QuestionEntity;

public abstract class ActivityQuestionDetail1Binding extends ViewDataBinding {

    @Bindable
    protected com.app.mall.question.QuestionDetailViewModel viewModel;

    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final RelativeLayout inputContainer;
    @NonNull
    public final RelativeLayout toolbarLayout;
    @NonNull
    public final com.app.mall.question.QuestionDetailLikeView likeView;
    @NonNull
    public final com.app.core.PostRecyclerView listView;

    public abstract void setQuestion(@Nullable QuestionEntity question);

    public abstract void setViewModel(@Nullable com.app.mall.question.QuestionDetailViewModel ViewModel);

    /**
     * localFieldCount is the number of observable slots the subclass will register; it goes to
     * ViewDataBinding unchanged.
     */
    protected ActivityQuestionDetail1Binding(Object bindingComponent, View root
        , int localFieldCount
        , android.widget.ImageView backIcon
        , android.widget.RelativeLayout inputContainer
        , android.widget.RelativeLayout toolbarLayout
        , com.app.mall.question.QuestionDetailLikeView likeView
        , com.app.core.PostRecyclerView listView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.inputContainer = inputContainer;
        this.toolbarLayout = toolbarLayout;
        this.likeView = likeView;
        this.listView = listView;
    }

}
