/*
 * Concrete binding for the order confirmation layout. It forwards the region name, class detail,
 * view model and coupon to the course, insurance and price sections, and ties the submit button's
 * enabled state to an observable boolean on the view model. Setters and change callbacks OR bits
 * into mDirtyFlags under the lock and request a rebind; executeBindings clears the mask and
 * forwards only the inputs whose bits are set. A click on the submit button comes back through
 * _internalCallbackOnClick to whatever view model is current.
 */
package com.app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.mall.BindingVariables;
import com.app.mall.entity.ClassDetailEntity;
import com.app.mall.entity.OptimalCoupon;
import com.app.mall.MallViewIds;
import com.app.mall.LayoutIds;
import com.app.mall.listener.IndexedClickListener;
import com.app.mall.order.OrderConfirmViewModel;

/**
 * ActivityOrderConfirmBindingImpl
 *
 * @see OrderConfirmViewModel
 * @see ClassDetailEntity
 * @see String
 * @see OptimalCoupon
 */
public class ActivityOrderConfirmBindingImpl extends ActivityOrderConfirmBinding implements IndexedClickListener.InternalClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots. The three section layouts sit inside the view in slot 2, and their
        // bindings land in slots 4 (course), 5 (insurance) and 6 (price).
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2,
            new String[] {"layout_order_confirm_course", "layout_order_confirm_insurance", "layout_order_confirm_price"},
            new int[] {4, 5, 6},
            new int[] {LayoutIds.layout_order_confirm_course,
                LayoutIds.layout_order_confirm_insurance, LayoutIds.layout_order_confirm_price});
        sViewsWithIds = new SparseIntArray();
        // The toolbar is found by id into slot 3, which the constructor passes on as the indicator
        // view.
        sViewsWithIds.put(MallViewIds.toolbar, 3);
    }
    // bits of pending changes; -1 marks everything dirty
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout topLayout;
    @NonNull
    private final RelativeLayout bottomLayout;
    /**
     * The price section is held privately but is invalidated, polled and executed alongside the
     * two public sections.
     */
    @Nullable
    private final com.app.mall.databinding.LayoutOrderConfirmPriceBinding priceLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;

    public ActivityOrderConfirmBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root,
            @NonNull Object[] bindings) {
        // The 5 is the number of observation slots, matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
                , (android.widget.TextView) bindings[1]
                , (com.app.mall.databinding.LayoutOrderConfirmCourseBinding) bindings[4]
                , (com.app.mall.databinding.LayoutOrderConfirmInsuranceBinding) bindings[5]
                , (android.view.View) bindings[3]
                );
        this.submitButton.setTag(null);
        this.topLayout = (android.widget.RelativeLayout) bindings[0];
        this.topLayout.setTag(null);
        this.bottomLayout = (android.widget.RelativeLayout) bindings[2];
        this.bottomLayout.setTag(null);
        this.priceLayout = (com.app.mall.databinding.LayoutOrderConfirmPriceBinding) bindings[6];
        // Registering the price section as contained links its rebind requests to this binding, as
        // with the two public sections.
        setContainedBinding(this.priceLayout);
        setRootTag(root);
        // listeners
        this.submitClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 replaces any pending bits and is part of every mask executeBindings tests. The
            // next pass therefore re-sends every input to the sections, re-reads the enabled flag
            // and re-attaches the click listener.
            mDirtyFlags = 0x80L;
        }
        courseLayout.invalidateAll();
        insuranceLayout.invalidateAll();
        priceLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any own bit is set or any of the three sections still has pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (courseLayout.hasPendingBindings()) {
            return true;
        }
        if (insuranceLayout.hasPendingBindings()) {
            return true;
        }
        if (priceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner to all three sections so their lifecycle-aware bindings follow this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        courseLayout.setLifecycleOwner(lifecycleOwner);
        insuranceLayout.setLifecycleOwner(lifecycleOwner);
        priceLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Four variable ids are recognised; any other id returns false. A value of the wrong type
        // for a recognised id fails the cast.
        boolean variableSet = true;
        if (BindingVariables.regionName == variableId) {
            setRegionName((String) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((OrderConfirmViewModel) variable);
        }
        else if (BindingVariables.classDetail == variableId) {
            setClassDetail((ClassDetailEntity) variable);
        }
        else if (BindingVariables.coupon == variableId) {
            setCoupon((OptimalCoupon) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRegionName(@Nullable String RegionName) {
        // The string is not observed. Bit 0x20 matches only the 0xa0 test, so only the course
        // section receives the new name.
        this.regionName = RegionName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.regionName);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable OrderConfirmViewModel viewModel) {
        // The observer is moved to the new model before it is stored, or removed when it is null.
        // Change notifications from the model then set 0x2, which re-sends it to the sections and
        // re-reads the enabled flag.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClassDetail(@Nullable ClassDetailEntity ClassDetail) {
        // Registering the class detail in slot 2 lets its change notifications set 0x4, so the
        // course and price sections receive it again.
        updateRegistration(2, ClassDetail);
        this.classDetail = ClassDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.classDetail);
        super.requestRebind();
    }
    @Override
    public void setCoupon(@Nullable OptimalCoupon Coupon) {
        // The coupon is not observed. Bit 0x40 matches only the 0xc0 test, which feeds the price
        // section alone.
        this.coupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.coupon);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 4 is the submit-enable boolean, which executeBindings registers. Slots 1 and 2 are
        // registered by setViewModel and setClassDetail.
        switch (localFieldId) {
            case 0 :
                return onChangeCourseItem((com.app.mall.databinding.LayoutOrderConfirmCourseBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.app.mall.order.OrderConfirmViewModel) object, fieldId);
            case 2 :
                return onChangeClassDetail((com.app.mall.entity.ClassDetailEntity) object, fieldId);
            case 3 :
                return onChangeInsuranceItem((com.app.mall.databinding.LayoutOrderConfirmInsuranceBinding) object, fieldId);
            case 4 :
                return onChangeSubmitEnable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourseItem(com.app.mall.databinding.LayoutOrderConfirmCourseBinding CourseItem, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(OrderConfirmViewModel ViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClassDetail(ClassDetailEntity ClassDetail, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInsuranceItem(com.app.mall.databinding.LayoutOrderConfirmInsuranceBinding InsuranceItem, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmitEnable(androidx.databinding.ObservableBoolean SubmitEnable, int fieldId) {
        // Example: when the boolean flips, 0x10 is set; 0x10 & 0x92 is non-zero, so the next pass
        // re-reads it and calls setEnabled on the submit button.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so changes made during this pass schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // regionName
        java.lang.String regionName = this.regionName;
        // viewModel != null ? viewModel.submitEnable : null
        androidx.databinding.ObservableBoolean viewModelSubmitEnable = null;
        // viewModel.submitEnable.get()
        boolean viewModelSubmitEnableGet = false;
        // viewModel
        com.app.mall.order.OrderConfirmViewModel viewModel = this.viewModel;
        // classDetail
        com.app.mall.entity.ClassDetailEntity classDetail = this.classDetail;
        // coupon
        com.app.mall.entity.OptimalCoupon coupon = this.coupon;

        // 0x92 is the all-bit 0x80, the model bit 0x2 and the boolean bit 0x10. A null model or
        // null field leaves the value false, which disables the submit button.
        if ((dirtyFlags & 0x92L) != 0) {

                if (viewModel != null) {
                        // read viewModel.submitEnable
                        viewModelSubmitEnable = viewModel.getSubmitEnable();
                }

            // Points slot 4 at the current boolean, or drops it when that is null, so only the
            // live field calls back.
            updateRegistration(4, viewModelSubmitEnable);


            if (viewModelSubmitEnable != null) {
                    // read viewModel.submitEnable.get()
                    viewModelSubmitEnableGet = viewModelSubmitEnable.get();
            }
        }
        if ((dirtyFlags & 0x92L) != 0) {

            this.submitButton.setEnabled(viewModelSubmitEnableGet);
        }
        // The listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {

            this.submitButton.setOnClickListener(submitClickListener);
        }
        // 0x84 is the all-bit plus the class detail bit; the course and price sections both
        // receive the entity.
        if ((dirtyFlags & 0x84L) != 0) {

            this.courseLayout.setClassDetail(classDetail);
            this.priceLayout.setClassDetail(classDetail);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.courseLayout.setRegionName(regionName);
        }
        // 0x82 is the all-bit plus the model bit; all three sections receive the same model.
        if ((dirtyFlags & 0x82L) != 0) {

            this.courseLayout.setViewModel(viewModel);
            this.insuranceLayout.setViewModel(viewModel);
            this.priceLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.priceLayout.setCoupon(coupon);
        }
        // Runs the sections' pending bindings now, so the inputs just set reach their views in
        // this same pass.
        executeBindingsOn(courseLayout);
        executeBindingsOn(insuranceLayout);
        executeBindingsOn(priceLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read into a local once, so the null check and the call use the same
        // reference. With no model the click does nothing, and sourceId is not consulted.
        OrderConfirmViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.submitOrder();
        }
    }
}
