/*
 * Abstract binding for the common-question layout. It exposes the content LinearLayout and holds
 * the bindable view model, and its inflate methods create the concrete binding for
 * layout_common_question.
 */
package com.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.mall.LayoutIds;
import com.app.mall.question.CommonQuestionVmodel;

public abstract class LayoutCommonQuestionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;
    @Bindable
    protected CommonQuestionVmodel mViewModel;

    protected LayoutCommonQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , LinearLayout contentLayout
    ) {
        // The local field count is passed through unchanged; the concrete binding uses one slot
        // for the view model's count.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }

    public abstract void setViewModel(@Nullable CommonQuestionVmodel ViewModel);

    @NonNull
    public static LayoutCommonQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the binding component set as default in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutCommonQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates layout_common_question and returns its binding; with
        // attachToRoot false, the root parameter only supplies layout parameters and the view is
        // not added to it.
        return (LayoutCommonQuestionBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_common_question, root, attachToRoot, bindingComponent);
    }
}
