/*
 * Connects a RelativeLayout holding three tab TextViews, an ImageView and a TextView to a
 * HomeBBSFragment.ViewModel. Calls to setVmodel and changes to the model's currTab ObservableInt
 * set bits in mDirtyFlags and request a rebind. executeBindings then clears those bits, compares
 * currTab with 1, 2 and 3 to pick at most one selected tab, and applies a background and text
 * colour to each tab. Tab clicks go through ItemClickListener instances with ids 1 to 3 into
 * _internalCallbackOnClick, which calls clickTab on the model current at click time. The other two
 * views get cached stubs that forward clicks to intentSearch and intentSendPost.
 */
package com.app.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.ColorIds;
import com.app.bbs.ViewIds;
import com.app.bbs.callback.ItemClickListener;
import com.app.bbs.homecommunity.HomeBBSFragment;

public class FragmentHomeBbsBindingImpl extends FragmentHomeBbsBinding implements ItemClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id, not by layout tag; 6 and 7 are their slots in the array
        // that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.layout_tabs, 6);
        sViewsWithIds.put(ViewIds.viewPager, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    private OnClickListenerImpl mVmodelIntentSearchAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmodelIntentSendPostAndroidViewViewOnClickListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public FragmentHomeBbsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an 8-slot array, and the private constructor then reads
        // each view by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBbsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only currTab, which executeBindings
        // registers as field 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.app.core.ui.customView.CustomViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags served only to find these views during mapping, so they are cleared once each view
        // is held.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tabFocus.setTag(null);
        this.tabSchool.setTag(null);
        this.tabSelect.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new ItemClickListener(this, 2);
        // Each ItemClickListener carries a source id that _internalCallbackOnClick switches on: id
        // 1 goes to tabFocus, 2 to tabSelect and 3 to tabSchool.
        mCallback26 = new ItemClickListener(this, 3);
        mCallback24 = new ItemClickListener(this, 1);
        // This leaves only the rebind-all bit 0x4 set, so the first pass attaches the tab
        // listeners and paints the tabs even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The bits are overwritten rather than ORed, because 0x4 alone already runs every
            // apply step: the masks 0x7, 0x6 and 0x4 used below all contain it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.homecommunity.HomeBBSFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.bbs.homecommunity.HomeBBSFragment.ViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // Bit 0x2 rebuilds the intentSearch and intentSendPost listeners and, through the 0x7
            // mask, the tab state. The model object itself is not observed; only its currTab is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the currTab registration made in executeBindings, and no other field id
        // is registered.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelCurrTab((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelCurrTab(androidx.databinding.ObservableInt VmodelCurrTab, int fieldId) {
        // Only the _all field id marks currTab dirty. Returning true tells the base class to
        // schedule a rebind.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and reset under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.bbs.homecommunity.HomeBBSFragment.ViewModel vmodel = mVmodel;
        long rebindFlags = dirtyFlags & 0x7L;
        ObservableInt vmodelCurrTab = null;
        OnClickListenerImpl vmodelIntentSearchAndroidViewViewOnClickL = null;
        OnClickListenerImpl1 vmodelIntentSendPostAndroidViewViewOnClickL;
        boolean tabSelectSelected;
        boolean tabSchoolSelected;
        boolean tabFocusSelected;
        int tabSelectTextColor;
        int tabSchoolTextColor;
        int tabFocusTextColor;

        if (rebindFlags != 0) {
            // If only currTab changed, this branch yields null listeners, but they are never
            // applied because the setOnClickListener step checks 0x6. With a null model, the
            // listeners come out null and the clicks are cleared.
            if ((dirtyFlags & 0x6L) != 0 && vmodel != null) {
                // read vmodel::intentSearch
                vmodelIntentSearchAndroidViewViewOnClickL = (((mVmodelIntentSearchAndroidViewViewOnClickListener == null) ? (mVmodelIntentSearchAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmodelIntentSearchAndroidViewViewOnClickListener).setValue(vmodel));
                // read vmodel::intentSendPost
                vmodelIntentSendPostAndroidViewViewOnClickL = (((mVmodelIntentSendPostAndroidViewViewOnClickListener == null) ? (mVmodelIntentSendPostAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmodelIntentSendPostAndroidViewViewOnClickListener).setValue(vmodel));
            }
            else {
                vmodelIntentSearchAndroidViewViewOnClickL = null;
                vmodelIntentSendPostAndroidViewViewOnClickL = null;
            }

            if (vmodel != null) {
                // read vmodel.currTab
                vmodelCurrTab = vmodel.currTab;
            }
            // Registering null, when there is no model or it has no currTab, drops the earlier
            // observer, so changes to an old model's tab no longer trigger rebinds.
            updateRegistration(0, vmodelCurrTab);

            int vmodelCurrTabGet;
            if (vmodelCurrTab != null) {
                // read vmodel.currTab.get()
                vmodelCurrTabGet = vmodelCurrTab.get();
            }
            else {
                // A value of 0 matches none of 1, 2 or 3, so every tab is drawn unselected.
                vmodelCurrTabGet = 0;
            }

            // For example, currTab 2 selects only tabFocus, 3 selects tabSchool and 1 selects
            // tabSelect. These are the same numbers the tab callbacks pass to clickTab.
            tabFocusSelected = vmodelCurrTabGet == 2;
            tabSchoolSelected = vmodelCurrTabGet == 3;
            tabSelectSelected = vmodelCurrTabGet == 1;

            if (rebindFlags != 0) {
                if (tabFocusSelected) {
                        dirtyFlags |= 0x400L | 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L | 0x800L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (tabSchoolSelected) {
                        dirtyFlags |= 0x10L | 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x80L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (tabSelectSelected) {
                        dirtyFlags |= 0x40L | 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L | 0x2000L;
                }
            }

            // the selected tab is drawn in the highlight colour
            tabFocusTextColor = ViewDataBinding.getColorFromResource(tabFocus, tabFocusSelected ? ColorIds.color_value_ce0000 : ColorIds.color_value_323232);
            tabSchoolTextColor = ViewDataBinding.getColorFromResource(tabSchool, tabSchoolSelected ? ColorIds.color_value_ce0000 : ColorIds.color_value_323232);
            tabSelectTextColor = ViewDataBinding.getColorFromResource(tabSelect, tabSelectSelected ? ColorIds.color_value_ce0000 : ColorIds.color_value_323232);
        }
        else {
            // With no bits set, every apply step below is skipped, so these defaults never reach a
            // view.
            vmodelIntentSendPostAndroidViewViewOnClickL = null;
            tabFocusSelected = false;
            tabFocusTextColor = 0;
            tabSchoolTextColor = 0;
            tabSchoolSelected = false;
            tabSelectTextColor = 0;
            tabSelectSelected = false;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView4.setOnClickListener(vmodelIntentSearchAndroidViewViewOnClickL);
            this.mboundView5.setOnClickListener(vmodelIntentSendPostAndroidViewViewOnClickL);
        }
        // The tab callbacks read mVmodel when clicked, so they are attached only on a full rebind
        // and need no update when the model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tabFocus.setOnClickListener(mCallback24);
            this.tabSchool.setOnClickListener(mCallback26);
            this.tabSelect.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Each tab's selected flag drives both its background through
            // HomeBBSFragment.setBackground and its choice between two colour resources.
            HomeBBSFragment.setBackground(this.tabFocus, tabFocusSelected);
            this.tabFocus.setTextColor(tabFocusTextColor);
            HomeBBSFragment.setBackground(this.tabSchool, tabSchoolSelected);
            this.tabSchool.setTextColor(tabSchoolTextColor);
            HomeBBSFragment.setBackground(this.tabSelect, tabSelectSelected);
            this.tabSelect.setTextColor(tabSelectTextColor);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * One instance is kept per binding and reused across rebinds; setValue swaps the model it
         * forwards to.
         */
        private com.app.bbs.homecommunity.HomeBBSFragment.ViewModel value;
        public OnClickListenerImpl setValue(com.app.bbs.homecommunity.HomeBBSFragment.ViewModel value) {
            this.value = value;
            // Returning null for a null model makes setOnClickListener remove the listener,
            // instead of keeping one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.intentSearch(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.app.bbs.homecommunity.HomeBBSFragment.ViewModel value;
        public OnClickListenerImpl1 setValue(com.app.bbs.homecommunity.HomeBBSFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.intentSendPost(arg0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vmodel != null
        boolean vmodelJavaLangObjectNull = false;
        // vmodel
        com.app.bbs.homecommunity.HomeBBSFragment.ViewModel vmodel = mVmodel;

        // Source id 1 (tabFocus) sends 2, id 2 (tabSelect) sends 1 and id 3 (tabSchool) sends 3,
        // matching the currTab value that selects each tab. With no model, the click is ignored.
        switch(sourceId) {
            case 1: {
                vmodelJavaLangObjectNull = (vmodel) != (null);
                if (vmodelJavaLangObjectNull) {
                    vmodel.clickTab(2);
                }
                break;
            }
            case 2: {
                vmodelJavaLangObjectNull = (vmodel) != (null);
                if (vmodelJavaLangObjectNull) {
                    vmodel.clickTab(1);
                }
                break;
            }
            case 3: {
                vmodelJavaLangObjectNull = (vmodel) != (null);
                if (vmodelJavaLangObjectNull) {
                    vmodel.clickTab(3);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 vmodel.currTab, 0x2 vmodel, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
