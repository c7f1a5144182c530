/*
 * Binds a course summary on the order confirmation screen: an item name, a price text and a region
 * line, drawn from a ClassDetailEntity, an OrderConfirmViewModel and a region name string. Setters
 * and observer callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and refreshes just the views whose masks they
 * hit. Three observables are watched through local slots 0 to 2: the view model, its
 * flexible-service ObservableBoolean and the class detail. Bit 0x40 is part of every mask, so
 * invalidateAll refreshes every view.
 */
package com.app.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.mall.BindingVariables;
import com.app.mall.entity.ClassDetailEntity;
import com.app.mall.order.OrderConfirmViewModel;

public class LayoutOrderConfirmCourseBindingImpl extends LayoutOrderConfirmCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView itemNameText;
    @NonNull
    private final android.widget.TextView priceText;
    @NonNull
    private final android.widget.TextView regionText;

    public LayoutOrderConfirmCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four views of the layout into an array, in the index order that
        // the private constructor casts them from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutOrderConfirmCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 sets the number of local observable slots: 0 for the view model, 1 for its
        // flexible-service flag and 2 for the class detail, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemNameText = (android.widget.TextView) bindings[1];
        this.itemNameText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        this.regionText = (android.widget.TextView) bindings[3];
        this.regionText.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the views show data before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone is enough because it belongs to every mask
                // tested in executeBindings, so one pass refreshes all four views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still shows stale data until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell this layout has no such variable; a
        // value of the wrong type for a known id fails with ClassCastException.
        if (BindingVariables.regionName == variableId) {
            setRegionName((String) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((OrderConfirmViewModel) variable);
        }
        else if (BindingVariables.classDetail == variableId) {
            setClassDetail((ClassDetailEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegionName(@Nullable String RegionName) {
        // Only 0x8 is marked, so the next pass rebuilds the region line alone. For example, a new
        // name leaves the item name, price and visibility untouched, because 0x8 appears only in
        // mask 0x48.
        this.mRegionName = RegionName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.regionName);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable OrderConfirmViewModel ViewModel) {
        // Moves the slot 0 observer from the old view model to the new one before storing it, so
        // later change notices from the old one no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClassDetail(@Nullable ClassDetailEntity ClassDetail) {
        // Slot 2 watches the class detail; its itemName and price notices arrive through
        // onClassDetailChange.
        updateRegistration(2, ClassDetail);
        this.mClassDetail = ClassDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.classDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateRegistration; a true return tells the
                // base class that a rebind is needed.
                return onViewModelChange((OrderConfirmViewModel) object, fieldId);
            case 1 :
                return onFlexibleChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onClassDetailChange((ClassDetailEntity) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(OrderConfirmViewModel ViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlexibleChange(androidx.databinding.ObservableBoolean Flexible, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object notice marks 0x4, which reaches both the item name and price masks. A
     * single-property notice marks only 0x10 for itemName or 0x20 for price, so a price change
     * refreshes priceText but not itemNameText.
     */
    private boolean onClassDetailChange(ClassDetailEntity ClassDetail, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.itemName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.price) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a setter that runs during this pass leaves
            // fresh bits and another rebind, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String regionName = this.mRegionName;
        com.app.mall.order.OrderConfirmViewModel viewModel = this.mViewModel;
        boolean flexible = false;
        androidx.databinding.ObservableBoolean viewModelFlexibleService = null;
        java.lang.String priceText = null;
        android.content.res.Resources resources = null;
        java.lang.String regionTextRegionTextAndStringsExamCity = null;
        java.lang.String viewModelPriceText = null;
        String regionTextRegionTextAndStringsExamCityRegionText = null;
        com.app.mall.entity.ClassDetailEntity classDetail = this.mClassDetail;
        double classDetailGetPrice = 0.0;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x48L) != 0) {



                if (regionText != null) {
                    // read regionText.getResources()
                    resources = regionText.getResources();
                }
            // Joins the examCity and colon string resources directly, and the next step appends
            // regionName, giving the examCity text, then the colon text, then the name.
            regionTextRegionTextAndStringsExamCity = (((resources != null) ? resources.getString(com.app.mall.MallStringIds.examCity) : (null)) + ((resources != null) ? resources.getString(com.app.mall.MallStringIds.colon) : (null)));


                // read regionText.getResources().getString(StringsExamCity) + regionText.getResources().getString(StringsColon)
                regionTextRegionTextAndStringsExamCityRegionText = regionTextRegionTextAndStringsExamCity + regionName;
        }
        if ((dirtyFlags & 0x67L) != 0) {


                // Flexibility is read only when the view model (0x1), its flag (0x2) or a full
                // refresh (0x40) is dirty. Otherwise flexible stays false, and the 0x43 visibility
                // step below is skipped too.
                if ((dirtyFlags & 0x43L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isFlexibleService()
                            viewModelFlexibleService = viewModel.isFlexibleService();
                        }
                        // Re-registered on every such pass, so slot 1 follows whichever
                        // ObservableBoolean the current view model returns, and a null stops
                        // watching the previous one.
                        updateRegistration(1, viewModelFlexibleService);


                        if (viewModelFlexibleService != null) {
                            // read viewModel.isFlexibleService().get()
                            flexible = viewModelFlexibleService.get();
                        }
                }
        }
        if ((dirtyFlags & 0x75L) != 0) {


                if ((dirtyFlags & 0x65L) != 0) {
                        if (classDetail != null) {
                            // read classDetail.getPrice()
                            classDetailGetPrice = classDetail.getPrice();
                        } else {
                            // A missing class detail is priced as 0.0, and that zero still goes to
                            // getPriceText when a view model is present; with no view model the
                            // price text stays null.
                            classDetailGetPrice = 0.0;
                        }

                        if (viewModel != null) {
                            // read viewModel.getPriceText(classDetail.getPrice())
                            viewModelPriceText = viewModel.getPriceText(classDetailGetPrice);
                        }
                }
                // The item name needs only class detail bits (0x4, 0x10) or 0x40, so a price-only
                // change (0x20) skips it.
                if ((dirtyFlags & 0x54L) != 0) {


                        if (classDetail != null) {
                            // read classDetail.getItemName()
                            itemName = classDetail.getItemName();
                        }
                }
            priceText = viewModelPriceText;
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameText, itemName);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceText);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regionText, regionTextRegionTextAndStringsExamCityRegionText);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // Visibility follows the flexible-service flag through
            // ViewBindingAdapters.booleanToVisibility; a null view model or flag passes false.
            this.regionText.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(flexible));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isFlexibleService()
        flag 2 (0x4L): classDetail
        flag 3 (0x8L): regionName
        flag 4 (0x10L): classDetail.itemName
        flag 5 (0x20L): classDetail.price
        flag 6 (0x40L): null
    flag mapping end*/
}
