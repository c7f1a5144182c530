/*
 * Concrete binding for the insurance layout. It pulls the views and the four included item
 * bindings out of the inflated tree, then keeps the subject label and the item subtitles in step
 * with the view model's observable string fields. Setters and change callbacks OR bits into
 * mDirtyFlags under the object's lock and request a rebind. executeBindings takes and clears that
 * mask, re-reads only the fields whose bits are set, re-points observers at them and writes the
 * values out. The four included items are invalidated, polled, given the lifecycle owner and
 * executed together with this binding.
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
import com.app.mall.ColorIds;
import com.app.mall.MallStringIds;
import com.app.mall.MallViewIds;
import com.app.mall.LayoutIds;
import com.app.mall.insurance.InsuranceInfoViewModel;

/**
 * ActivityInsuranceBindingImpl
 *
 * @see InsuranceInfoViewModel
 */
public class ActivityInsuranceBindingImpl extends ActivityInsuranceBinding  {

    /**
     * Nine binding slots in all. Four item_insurance_info layouts sit inside the view in slot 1,
     * and their bindings land in slots 4 to 7, which the constructor reads as premium, region,
     * coverage and maximum coverage.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by tag: the toolbar goes to slot 3 and the container to slot
     * 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[] {"item_insurance_info", "item_insurance_info", "item_insurance_info", "item_insurance_info"},
            new int[] {4, 5, 6, 7},
            new int[] {LayoutIds.item_insurance_info, LayoutIds.item_insurance_info,
                LayoutIds.item_insurance_info, LayoutIds.item_insurance_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(MallViewIds.toolbar, 3);
        sViewsWithIds.put(MallViewIds.container, 8);
    }
    // bits of pending changes; -1 marks everything dirty
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout topLayout;
    @NonNull
    private final RelativeLayout bottomLayout;

    /**
     * mapBindings walks the root and fills a nine-entry array from sIncludes and sViewsWithIds.
     * The private constructor then casts each slot to its view or binding type.
     */
    public ActivityInsuranceBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityInsuranceBindingImpl(DataBindingComponent bindingComponent, View root,
            @NonNull Object[] bindings) {
        // The 9 is the number of observation slots, matching localFieldId 0 to 8 in onFieldChange.
        // Slot 3 is passed on as the top indicator view and slot 2 as the subject label.
        super(bindingComponent, root, 9
                , (android.widget.LinearLayout) bindings[8], (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[2], (com.app.mall.databinding.ItemInsuranceInfoBinding) bindings[6]
                , (com.app.mall.databinding.ItemInsuranceInfoBinding) bindings[7], (com.app.mall.databinding.ItemInsuranceInfoBinding) bindings[4]
                , (com.app.mall.databinding.ItemInsuranceInfoBinding) bindings[5]
                );
        this.topLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the lookup tag the layout placed on the view, so the tag is free once the view
        // has been found.
        this.topLayout.setTag(null);
        this.bottomLayout = (android.widget.RelativeLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.subjectLabelView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Makes the first executeBindings pass write every view, including the fixed titles and
        // colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any pending bits are replaced by 0x400, a bit included in every mask executeBindings
            // tests. The next pass therefore re-reads all five model fields and re-applies the
            // titles and colours, and the items are invalidated so their own views are rewritten
            // too.
            mDirtyFlags = 0x400L;
        }
        premiumItem.invalidateAll();
        regionItem.invalidateAll();
        coverageItem.invalidateAll();
        maxCoverageItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding has any dirty bit or any included item still has work.
        // The lock is released before the items are asked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (premiumItem.hasPendingBindings()) {
            return true;
        }
        if (regionItem.hasPendingBindings()) {
            return true;
        }
        if (coverageItem.hasPendingBindings()) {
            return true;
        }
        if (maxCoverageItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner to each included item so their lifecycle-aware bindings follow this
        // screen's owner.
        super.setLifecycleOwner(lifecycleOwner);
        premiumItem.setLifecycleOwner(lifecycleOwner);
        regionItem.setLifecycleOwner(lifecycleOwner);
        coverageItem.setLifecycleOwner(lifecycleOwner);
        maxCoverageItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel id is recognised; any other id returns false so the caller knows the
        // value was not taken. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((InsuranceInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InsuranceInfoViewModel viewModel) {
        // The model object is not registered for change notifications here; only its fields are,
        // during executeBindings. Bit 0x200 is part of all five field masks, so a new model, or
        // null, makes the label and every subtitle be re-read.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was given to updateRegistration. A handler
        // returning true makes the base class schedule a rebind, while false leaves the change
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePremiumItem((com.app.mall.databinding.ItemInsuranceInfoBinding) object, fieldId);
            case 1 :
                return onChangePremium((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRegion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMaxCoverageItem((com.app.mall.databinding.ItemInsuranceInfoBinding) object, fieldId);
            case 4 :
                return onChangeSubjectLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeCoverageItem((com.app.mall.databinding.ItemInsuranceInfoBinding) object, fieldId);
            case 6 :
                return onChangeRegionItem((com.app.mall.databinding.ItemInsuranceInfoBinding) object, fieldId);
            case 7 :
                return onChangeCoverage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeMaxCoverage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePremiumItem(com.app.mall.databinding.ItemInsuranceInfoBinding PremiumItem, int fieldId) {
        // Handlers react only to BindingVariables._all, the id sent when the whole observed object
        // reports a change; any narrower property id returns false without marking anything.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePremium(androidx.databinding.ObservableField<java.lang.String> Premium, int fieldId) {
        // Example: a new premium value sets 0x2, which matches only the 0x602 test in
        // executeBindings. The next pass re-reads the premium field and rewrites just the premium
        // item's subtitle.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegion(androidx.databinding.ObservableField<java.lang.String> Region, int fieldId) {
        // Bit 0x4 belongs to the 0x604 mask, which drives the region item's subtitle.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMaxCoverageItem(com.app.mall.databinding.ItemInsuranceInfoBinding MaxCoverageItem, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubjectLabel(androidx.databinding.ObservableField<java.lang.String> SubjectLabel, int fieldId) {
        // Bit 0x10 belongs to the 0x610 mask, which drives the subject label text.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoverageItem(com.app.mall.databinding.ItemInsuranceInfoBinding CoverageItem, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegionItem(com.app.mall.databinding.ItemInsuranceInfoBinding RegionItem, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoverage(androidx.databinding.ObservableField<java.lang.String> Coverage, int fieldId) {
        // Bit 0x80 belongs to the 0x680 mask, which drives the coverage item's subtitle.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMaxCoverage(androidx.databinding.ObservableField<java.lang.String> MaxCoverage, int fieldId) {
        // Bit 0x100 belongs to the 0x700 mask, which drives the maximum coverage item's subtitle.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step. A change that arrives while views are
        // being written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.Premium
        androidx.databinding.ObservableField<java.lang.String> viewModelPremium = null;
        // viewModel.Premium.get()
        java.lang.String viewModelPremiumGet = null;
        // viewModel.Coverage.get()
        java.lang.String viewModelCoverageGet = null;
        // viewModel
        com.app.mall.insurance.InsuranceInfoViewModel viewModel = this.viewModel;
        // viewModel.SubjectLabel
        androidx.databinding.ObservableField<java.lang.String> viewModelSubjectLabel = null;
        // viewModel.Region
        androidx.databinding.ObservableField<java.lang.String> viewModelRegion = null;
        // viewModel.Coverage
        androidx.databinding.ObservableField<java.lang.String> viewModelCoverage = null;
        // viewModel.SubjectLabel.get()
        java.lang.String viewModelSubjectLabelGet = null;
        // viewModel.Region.get()
        java.lang.String viewModelRegionGet = null;
        // viewModel.MaxCoverage
        androidx.databinding.ObservableField<java.lang.String> viewModelMaxCoverage = null;
        // viewModel.MaxCoverage.get()
        java.lang.String viewModelMaxCoverageGet = null;

        // 0x796 is the union of the five field masks below: the all-bit 0x400, the model bit 0x200
        // and the bits of the five string fields. When none of them is set, no model field is
        // read.
        if ((dirtyFlags & 0x796L) != 0) {

            // After setViewModel alone, dirtyFlags is 0x200, and 0x200 & 0x602 is non-zero, so
            // this branch runs. The same holds for the other four field branches.
            if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    // read viewModel.Premium
                    viewModelPremium = viewModel.getPremium();
                }
                // Moves observation slot 1 to the field just read, or drops it when that is null.
                // Later changes to the new field then reach onChangePremium, and the previous
                // field stops calling back.
                updateRegistration(1, viewModelPremium);
                // With a null model or a null field the value stays null, and the premium subtitle
                // is set to null further down.
                if (viewModelPremium != null) {
                    // read viewModel.Premium.get()
                    viewModelPremiumGet = viewModelPremium.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    // read viewModel.Region
                    viewModelRegion = viewModel.getRegion();
                }
                updateRegistration(2, viewModelRegion);
                if (viewModelRegion != null) {
                    // read viewModel.Region.get()
                    viewModelRegionGet = viewModelRegion.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    // read viewModel.SubjectLabel
                    viewModelSubjectLabel = viewModel.getSubjectLabel();
                }
                updateRegistration(4, viewModelSubjectLabel);
                if (viewModelSubjectLabel != null) {
                    // read viewModel.SubjectLabel.get()
                    viewModelSubjectLabelGet = viewModelSubjectLabel.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    // read viewModel.Coverage
                    viewModelCoverage = viewModel.getCoverage();
                }
                updateRegistration(7, viewModelCoverage);
                if (viewModelCoverage != null) {
                    // read viewModel.Coverage.get()
                    viewModelCoverageGet = viewModelCoverage.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                if (viewModel != null) {
                    // read viewModel.MaxCoverage
                    viewModelMaxCoverage = viewModel.getMaxCoverage();
                }
                updateRegistration(8, viewModelMaxCoverage);
                if (viewModelMaxCoverage != null) {
                    // read viewModel.MaxCoverage.get()
                    viewModelMaxCoverageGet = viewModelMaxCoverage.get();
                }
            }
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The label is rewritten when its field, the model or the all-bit changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectLabelView, viewModelSubjectLabelGet);
        }
        // Titles and text colours come from resources and not from the model, so they are set only
        // on a full invalidation. The premium item uses a different colour resource from the other
        // three.
        if ((dirtyFlags & 0x400L) != 0) {

            this.coverageItem.setTextColor(getColorFromResource(getRoot(), ColorIds.color_value_141414));
            this.coverageItem.setTitle(getRoot().getResources().getString(MallStringIds.insurance_Coverage));
            this.maxCoverageItem.setTextColor(getColorFromResource(getRoot(), ColorIds.color_value_141414));
            this.maxCoverageItem.setTitle(getRoot().getResources().getString(MallStringIds.insurance_MaxCoverage));
            this.premiumItem.setTextColor(getColorFromResource(getRoot(), ColorIds.color_value_ff7767));
            this.premiumItem.setTitle(getRoot().getResources().getString(MallStringIds.insurance_premium));
            this.regionItem.setTextColor(getColorFromResource(getRoot(), ColorIds.color_value_141414));
            this.regionItem.setTitle(getRoot().getResources().getString(MallStringIds.insurance_region));
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Each subtitle write uses the same mask as its read above, so a subtitle is only
            // touched in a pass where its value was re-read.
            this.coverageItem.setSubtitle(viewModelCoverageGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.maxCoverageItem.setSubtitle(viewModelMaxCoverageGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.premiumItem.setSubtitle(viewModelPremiumGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.regionItem.setSubtitle(viewModelRegionGet);
        }
        // Runs the included items' pending bindings now, so the titles and subtitles just pushed
        // into them reach their views in this same pass.
        executeBindingsOn(premiumItem);
        executeBindingsOn(regionItem);
        executeBindingsOn(coverageItem);
        executeBindingsOn(maxCoverageItem);
    }
}
