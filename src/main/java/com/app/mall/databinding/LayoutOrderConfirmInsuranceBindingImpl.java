/*
 * Binds the insurance agreement block: a check icon whose drawable follows the view model's agree
 * flag, a protocol text, and an OrderConfirmInsuranceView that receives the view model. Setters
 * and observer callbacks OR bits into mDirtyFlags. executeBindings takes and clears those bits and
 * refreshes only the parts they reach. Slot 0 watches the view model and slot 1 its agree
 * ObservableBoolean. Clicks on the icon and on the text go through two IndexedClickListener
 * instances to _internalCallbackOnClick, which forwards them to the view model.
 */
package com.app.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.mall.BindingVariables;
import com.app.mall.DrawableIds;
import com.app.mall.listener.IndexedClickListener;
import com.app.mall.order.OrderConfirmViewModel;

public class LayoutOrderConfirmInsuranceBindingImpl extends LayoutOrderConfirmInsuranceBinding implements IndexedClickListener.InternalClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.ImageView checkIcon;
    @NonNull
    private final android.widget.TextView protocolText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener protocolClickListener;
    @Nullable
    private final android.view.View.OnClickListener agreeClickListener;

    public LayoutOrderConfirmInsuranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutOrderConfirmInsuranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots, 0 for the view model and 1 for its agree flag; bindings[3]
        // is the insurance view handed up to the base field.
        super(bindingComponent, root, 2
                , (com.app.mall.order.OrderConfirmInsuranceView) bindings[3]
        );
        this.insuranceView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.checkIcon = (android.widget.ImageView) bindings[1];
        this.checkIcon.setTag(null);
        this.protocolText = (android.widget.TextView) bindings[2];
        this.protocolText.setTag(null);
        setRootTag(root);
        // listeners
        this.protocolClickListener = new com.app.mall.listener.IndexedClickListener(this, 2);
        this.agreeClickListener = new com.app.mall.listener.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside every mask used in executeBindings, so a full invalidate also attaches
            // the click listeners, which no other bit does.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((OrderConfirmViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderConfirmViewModel ViewModel) {
        // Moves the slot 0 observer to the new view model; the agree flag's slot is re-pointed
        // later, in executeBindings.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChange((OrderConfirmViewModel) object, fieldId);
            case 1:
                // Agree changes mark only 0x2, which refreshes the icon drawable (mask 0x7) but
                // neither the insurance view (0x5) nor the listeners (0x4).
                return onAgreeChange((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(OrderConfirmViewModel ViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onAgreeChange(androidx.databinding.ObservableBoolean Agree, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so bits set during this pass trigger another pass
            // rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.mall.order.OrderConfirmViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean agree = null;
        boolean agreeGet = false;
        android.graphics.drawable.Drawable checkIconAndroidDrawableDrawableFromResourceCheckIconDrawableLayoutOrderConfirmInsuranceNotcheckCheckIconDrawableLayoutOrderConfirmInsuranceChecked = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.agree
                agree = viewModel.getAgree();
            }
            // Re-pointed on every pass that reads the view model, so slot 1 follows whichever
            // agree object is current; a null view model leaves agreeGet false.
            updateRegistration(1, agree);


            if (agree != null) {
                // read viewModel.agree.get()
                agreeGet = agree.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (agreeGet) {
                    // Records the chosen drawable branch in the local copy only: 0x10 for checked,
                    // 0x8 for not checked. mDirtyFlags is unaffected.
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.agree.get() ? @drawable/layout_order_confirm_insurance_checked : @drawable/layout_order_confirm_insurance_notcheck
            checkIconAndroidDrawableDrawableFromResourceCheckIconDrawableLayoutOrderConfirmInsuranceNotcheckCheckIconDrawableLayoutOrderConfirmInsuranceChecked = agreeGet ? getDrawableFromResource(this.checkIcon, DrawableIds.layout_order_confirm_insurance_checked) : getDrawableFromResource(this.checkIcon, DrawableIds.layout_order_confirm_insurance_notcheck);
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // Runs on a view model change or a full refresh, so the custom view receives the
                // new view model even when it is null.
                com.app.mall.order.OrderConfirmInsuranceView.bindViewModel(this.insuranceView, viewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // The listeners do not depend on data, so they are set only on a full refresh.
                this.checkIcon.setOnClickListener(agreeClickListener);
                this.protocolText.setOnClickListener(protocolClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkIcon, checkIconAndroidDrawableDrawableFromResourceCheckIconDrawableLayoutOrderConfirmInsuranceNotcheckCheckIconDrawableLayoutOrderConfirmInsuranceChecked);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.app.mall.order.OrderConfirmViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model, a click does nothing.
        if (viewModelJavaLangObjectNull) {



            switch (sourceId) {
                case 2: {
                    viewModel.checkProtocol();
                    break;
                }
                case 1: {
                    viewModel.clickAgree();
                    break;
                }
            }
        }

    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.agree
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.agree.get() ? @drawable/layout_order_confirm_insurance_checked : @drawable/layout_order_confirm_insurance_notcheck
        flag 4 (0x10L): viewModel.agree.get() ? @drawable/layout_order_confirm_insurance_checked : @drawable/layout_order_confirm_insurance_notcheck
    flag mapping end*/
}
