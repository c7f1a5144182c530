/*
 * Declares a list row binding with one nullable subject name and provides the static factories
 * that inflate its layout.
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

public abstract class ItemInsuranceSubjectBinding extends ViewDataBinding {


    //field variables
    @Bindable
    protected @Nullable String subjectName;

    protected ItemInsuranceSubjectBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Delegates to the four-argument overload with whatever default component DataBindingUtil
     * holds, so callers need not pass one.
     */
    public static @NonNull
    ItemInsuranceSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull
    ItemInsuranceSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates the item_insurance_subject layout and returns its binding; the
        // cast holds only if that layout is bound to this class.
        return (ItemInsuranceSubjectBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_insurance_subject, root, attachToParent, bindingComponent);
    }


    public abstract void setSubjectName(@Nullable String subjectName);
}
