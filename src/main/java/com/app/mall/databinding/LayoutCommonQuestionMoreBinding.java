/*
 * Abstract binding for the more-questions layout. It holds only the bindable view model, exposes
 * no views, and its inflate methods build the concrete binding from layout_common_question_more.
 */
package com.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.mall.LayoutIds;
import com.app.mall.question.CommonQuestionVmodel;

public abstract class LayoutCommonQuestionMoreBinding extends ViewDataBinding {

    @Bindable
    protected CommonQuestionVmodel mViewModel;

    protected LayoutCommonQuestionMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // The concrete binding passes 0 here, because nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutCommonQuestionMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the binding component set as default in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutCommonQuestionMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, the caller must add the returned root view to a parent itself.
        return (LayoutCommonQuestionMoreBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_common_question_more, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable CommonQuestionVmodel ViewModel);
}
