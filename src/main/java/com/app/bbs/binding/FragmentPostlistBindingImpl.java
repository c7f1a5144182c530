/*
 * Keeps the post list views in step with the fragment and two view models. It records what changed
 * in a 12-bit dirty mask and reapplies only the affected views. Setters and observable callbacks
 * only set bits and request a rebind. executeBindings later snapshots and clears the mask, reads
 * the needed values and pushes them to the recycler view, the coupon button and the back-to-top
 * button. Bits 0x1 to 0x80 mirror the eight observable slots. Bits 0x100, 0x200 and 0x400 mark the
 * fragment, list view model and coupon view model variables, and 0x800 forces every update. The
 * mask is always read and written under the instance lock.
 */
package com.app.bbs.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.BindingVariableIds;
import com.app.core.visibility.ViewBindingAdapters;

public class FragmentPostlistBindingImpl extends FragmentPostlistBinding  {

    /**
     * Both are null, so mapBindings finds views only by their binding index, not through included
     * layouts or an id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private OnClickListenerImpl mFragmentBack2TopAndroidViewViewOnClickListener;

    public FragmentPostlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of four views, indexed 0 to 3, which the private constructor
        // then casts to their concrete types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPostlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 reserves one observable slot for each field watched in onFieldChange. Index 0 is
        // the root RelativeLayout, 1 the recycler view, 2 the back-to-top button and 3 the coupon
        // button.
        super(bindingComponent, root, 8
            , (android.widget.ImageButton) bindings[3]
            , (com.app.core.PostRecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Each mapped view's tag is nulled once mapping is done, and the root is then tagged with
        // this binding.
        this.fragmentPostlistBtnCoupon.setTag(null);
        this.fragmentPostlistview.setTag(null);
        this.layoutRefresh.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so every view gets initial values even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask that executeBindings tests contains 0x800,
                // so this single bit selects every block, and it also replaces the all-ones
                // starting value.
                mDirtyFlags = 0x800L;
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
        // Returns false for an id this layout does not declare. A value of the wrong type fails
        // its cast with ClassCastException.
        boolean variableSet = true;
        if (BindingVariableIds.fragment == variableId) {
            setFragment((com.app.bbs.PostlistFragment) variable);
        }
        else if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.viewmodel.PostlistViewModel) variable);
        }
        else if (BindingVariableIds.couponVModel == variableId) {
            setCouponVModel((com.app.bbs.viewmodel.PostlistCouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.app.bbs.PostlistFragment Fragment) {
        // Each setter stores the value, sets its own bit, then notifies and requests a rebind.
        // Setting the same value again still marks it dirty.
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x100 appears only in the 0x900 mask, so a new fragment rebuilds just the
            // back-to-top click handler.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingVariableIds.fragment);
        super.requestRebind();
    }
    @Override
    public void setVmodel(@Nullable com.app.bbs.viewmodel.PostlistViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // 0x200 is in every list view model mask (0xa01, 0xa02, 0xa14, 0xa68). A new view
            // model therefore re-reads and re-registers all seven of its observables.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }
    @Override
    public void setCouponVModel(@Nullable com.app.bbs.viewmodel.PostlistCouponViewModel CouponVModel) {
        this.mCouponVModel = CouponVModel;
        synchronized(this) {
            // 0x400 appears only in 0xc80, so a new coupon view model touches only the coupon
            // button.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BindingVariableIds.couponVModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, and the
        // dirty bit is 1 << id. For example, slot 3 (preload) sets 0x8 and slot 7 (couponVisible)
        // sets 0x80.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelPostAdapter((androidx.databinding.ObservableField<com.app.bbs.PostAdapter>) object, fieldId);
            case 1 :
                return onChangeVmodelOnRefresh((androidx.databinding.ObservableField<com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener>) object, fieldId);
            case 2 :
                return onChangeVmodelStyleUpVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmodelPreload((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmodelStyleRefreshComplete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmodelOnPreLoad((androidx.databinding.ObservableField<com.app.bbs.TaskCallback>) object, fieldId);
            case 6 :
                return onChangeVmodelPreloading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeCouponVModelCouponVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot returns false, which leaves the mask untouched and requests no rebind.
        return false;
    }
    private boolean onChangeVmodelPostAdapter(androidx.databinding.ObservableField<com.app.bbs.PostAdapter> VmodelPostAdapter, int fieldId) {
        // Only a whole-object change (_all, which ObservableField sends when its value is set)
        // marks the slot dirty. Any other property id is ignored and returns false.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelOnRefresh(androidx.databinding.ObservableField<com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener> VmodelOnRefresh, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelStyleUpVisible(androidx.databinding.ObservableBoolean VmodelStyleUpVisible, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelPreload(androidx.databinding.ObservableInt VmodelPreload, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelStyleRefreshComplete(androidx.databinding.ObservableBoolean VmodelStyleRefreshComplete, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelOnPreLoad(androidx.databinding.ObservableField<com.app.bbs.TaskCallback> VmodelOnPreLoad, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelPreloading(androidx.databinding.ObservableBoolean VmodelPreloading, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCouponVModelCouponVisible(androidx.databinding.ObservableBoolean CouponVModelCouponVisible, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed inside the lock. A change that arrives while views are
        // being updated then sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so every block in this pass works on the same
        // objects.
        com.app.bbs.PostlistFragment fragment = mFragment;
        androidx.databinding.ObservableField<com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener> vmodelOnRefresh = null;
        com.app.bbs.viewmodel.PostlistViewModel vmodel = mVmodel;
        // These defaults are what the binding adapters receive when the view model or an
        // observable is null: 0, false or null.
        int androidxDatabindingViewDataBindingSafeUnboxVmodelPreload = 0;
        com.app.bbs.viewmodel.PostlistViewModel.ViewStyle vmodelStyle = null;
        androidx.databinding.ObservableField<com.app.bbs.TaskCallback> vmodelOnPreLoad = null;
        androidx.databinding.ObservableField<com.app.bbs.PostAdapter> vmodelPostAdapter = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmodelStyleUpVisible = false;
        com.app.bbs.viewmodel.PostlistCouponViewModel couponVModel = mCouponVModel;
        androidx.databinding.ObservableBoolean vmodelPreloading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmodelStyleRefreshComplete = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmodelPreloading = false;
        androidx.databinding.ObservableBoolean couponVModelCouponVisibleObservable = null;
        boolean couponVModelCouponVisible = false;
        androidx.databinding.ObservableInt vmodelPreload = null;
        androidx.databinding.ObservableBoolean vmodelStyleRefreshComplete = null;
        androidx.databinding.ObservableBoolean vmodelStyleUpVisible = null;
        com.app.bbs.TaskCallback vmodelOnPreLoadGet = null;
        com.app.bbs.PostAdapter vmodelPostAdapterGet = null;
        android.view.View.OnClickListener fragmentBack2TopAndroidViewViewOnClickListener = null;
        com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener vmodelOnRefreshGet = null;

        // 0x900 is the fragment bit plus the force bit. With a null fragment the listener stays
        // null, so the later setOnClickListener removes any earlier handler.
        if ((dirtyFlags & 0x900L) != 0) {



                if (fragment != null) {
                    fragmentBack2TopAndroidViewViewOnClickListener = (((mFragmentBack2TopAndroidViewViewOnClickListener == null) ? (mFragmentBack2TopAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentBack2TopAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // 0xa7f combines the view model bit (0x200), the force bit and slots 0 to 6 (0x7f). For
        // example, a change to only couponVisible (0x80) skips this whole section.
        if ((dirtyFlags & 0xa7fL) != 0) {


            if ((dirtyFlags & 0xa01L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.postAdapter
                        vmodelPostAdapter = vmodel.postAdapter;
                    }
                // Registering even when the value is null replaces whatever was in slot 0. An old
                // view model's postAdapter therefore stops marking this binding dirty.
                updateRegistration(0, vmodelPostAdapter);


                if (vmodelPostAdapter != null) {
                    // read vmodel.postAdapter.get()
                    vmodelPostAdapterGet = vmodelPostAdapter.get();
                }
            }
            if ((dirtyFlags & 0xa02L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.onRefresh
                        vmodelOnRefresh = vmodel.onRefresh;
                    }
                updateRegistration(1, vmodelOnRefresh);


                if (vmodelOnRefresh != null) {
                    // read vmodel.onRefresh.get()
                    vmodelOnRefreshGet = vmodelOnRefresh.get();
                }
            }
            // 0xa14 is the union of the upVisible (0x04) and refreshComplete (0x10) masks, so
            // style is read once when either is needed.
            if ((dirtyFlags & 0xa14L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.style
                        vmodelStyle = vmodel.style;
                    }

                if ((dirtyFlags & 0xa04L) != 0) {

                        if (vmodelStyle != null) {
                            // read vmodel.style.upVisible
                            vmodelStyleUpVisible = vmodelStyle.upVisible;
                        }
                    // Only the nested boolean is watched. Replacing vmodel.style itself is not
                    // observed and is picked up only on a new vmodel or a forced pass.
                    updateRegistration(2, vmodelStyleUpVisible);


                    if (vmodelStyleUpVisible != null) {
                        // read vmodel.style.upVisible.get()
                        androidxDatabindingViewDataBindingSafeUnboxVmodelStyleUpVisible = vmodelStyleUpVisible.get();
                    }
                }
                if ((dirtyFlags & 0xa10L) != 0) {

                        if (vmodelStyle != null) {
                            // read vmodel.style.refreshComplete
                            vmodelStyleRefreshComplete = vmodelStyle.refreshComplete;
                        }
                    updateRegistration(4, vmodelStyleRefreshComplete);


                    if (vmodelStyleRefreshComplete != null) {
                        // read vmodel.style.refreshComplete.get()
                        androidxDatabindingViewDataBindingSafeUnboxVmodelStyleRefreshComplete = vmodelStyleRefreshComplete.get();
                    }
                }
            }
            // The three preload values share one mask (0x08 | 0x20 | 0x40, plus the view model and
            // force bits) because bindPreload takes them together. A change to any one of them
            // re-reads and re-sends all three.
            if ((dirtyFlags & 0xa68L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.preload
                        vmodelPreload = vmodel.preload;
                        // read vmodel.onPreLoad
                        vmodelOnPreLoad = vmodel.onPreLoad;
                        // read vmodel.preloading
                        vmodelPreloading = vmodel.preloading;
                    }
                updateRegistration(3, vmodelPreload);
                updateRegistration(5, vmodelOnPreLoad);
                updateRegistration(6, vmodelPreloading);


                if (vmodelPreload != null) {
                    // read vmodel.preload.get()
                    androidxDatabindingViewDataBindingSafeUnboxVmodelPreload = vmodelPreload.get();
                }
                if (vmodelOnPreLoad != null) {
                    // read vmodel.onPreLoad.get()
                    vmodelOnPreLoadGet = vmodelOnPreLoad.get();
                }
                if (vmodelPreloading != null) {
                    // read vmodel.preloading.get()
                    androidxDatabindingViewDataBindingSafeUnboxVmodelPreloading = vmodelPreloading.get();
                }
            }
        }
        // 0xc80 is the coupon variable bit 0x400, the force bit 0x800 and slot 7's 0x80.
        if ((dirtyFlags & 0xc80L) != 0) {

                if (couponVModel != null) {
                    // read couponVModel.couponVisible
                    couponVModelCouponVisibleObservable = couponVModel.couponVisible;
                }
            updateRegistration(7, couponVModelCouponVisibleObservable);


            if (couponVModelCouponVisibleObservable != null) {
                // read couponVModel.couponVisible.get()
                couponVModelCouponVisible = couponVModelCouponVisibleObservable.get();
            }
        }
        // Each view update below uses the same mask as the read that feeds it, so a view is
        // touched only when its input was recomputed in this pass. A null coupon view model or a
        // null couponVisible field yields false before the visibility conversion.
        if ((dirtyFlags & 0xc80L) != 0) {

            this.fragmentPostlistBtnCoupon.setVisibility(ViewBindingAdapters.booleanToVisibility(couponVModelCouponVisible));
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            com.app.bbs.t.RecyclerBindingAdapter.bindOnRefresh(this.fragmentPostlistview, vmodelOnRefreshGet);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            com.app.bbs.t.RecyclerBindingAdapter.bindRefreshComplete(this.fragmentPostlistview, androidxDatabindingViewDataBindingSafeUnboxVmodelStyleRefreshComplete);
        }
        if ((dirtyFlags & 0xa68L) != 0) {

            com.app.bbs.t.RecyclerBindingAdapter.bindPreload(this.fragmentPostlistview, androidxDatabindingViewDataBindingSafeUnboxVmodelPreload, androidxDatabindingViewDataBindingSafeUnboxVmodelPreloading, vmodelOnPreLoadGet);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            // The third argument to bindAdapter is always null from this class.
            com.app.bbs.t.RecyclerBindingAdapter.bindAdapter(this.fragmentPostlistview, vmodelPostAdapterGet, null);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            this.mboundView2.setOnClickListener(fragmentBack2TopAndroidViewViewOnClickListener);
        }
        // The button's visibility follows vmodel.style.upVisible (0xa04), while its click handler
        // follows the fragment (0x900), so the two update independently.
        if ((dirtyFlags & 0xa04L) != 0) {

            this.mboundView2.setVisibility(ViewBindingAdapters.booleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxVmodelStyleUpVisible));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks are forwarded to. A rebind replaces it instead of creating a
         * new listener.
         */
        private com.app.bbs.PostlistFragment value;
        public OnClickListenerImpl setValue(com.app.bbs.PostlistFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the result can be passed straight to
            // setOnClickListener to remove the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the fragment's scrollToTop.
            value.scrollToTop(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
