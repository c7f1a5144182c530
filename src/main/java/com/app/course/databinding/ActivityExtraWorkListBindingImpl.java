/*
 * Keeps two tab headers in step with two ObservableBoolean fields of ExtraWorkListViewModel and
 * forwards header clicks to that model. Changes arrive through setVModel, invalidateAll or the
 * observer callbacks in onFieldChange, and each ORs a bit into mDirtyFlags under the instance
 * lock. executeBindings later snapshots and clears those bits, then recomputes and writes only the
 * half of the screen whose bits are set. The left flag drives tvGroupWork's text color and
 * viewLineLeft's visibility, and the right flag drives tvGroupLink and viewLineRight. Clicks on
 * the two header containers reach _internalCallbackOnClick, which reads the model at click time.
 */
package com.app.course.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.course.BindingVariableIds;
import com.app.course.ColorRes2;
import com.app.course.ViewIds;
import com.app.course.callback.ItemClickListener;

public class ActivityExtraWorkListBindingImpl extends ActivityExtraWorkListBinding implements ItemClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 7);
        sViewsWithIds.put(ViewIds.fragment_content, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback9;
    /**
     * mCallback9 (id 1) goes on mboundView1 and mCallback10 (id 2) on mboundView4; both are
     * created once here and reused for the binding's lifetime.
     */
    @Nullable
    private final View.OnClickListener mCallback10;
    // Dirty flag value
    private long mDirtyFlags = -1L;

    public ActivityExtraWorkListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the size of the view array mapBindings fills; the private constructor reads
        // indices 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityExtraWorkListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slots 0 and 1, which updateRegistration uses for selectLeft and
        // selectRight and onFieldChange dispatches on.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[8]
            , (View) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvGroupLink.setTag(null);
        this.tvGroupWork.setTag(null);
        this.viewLineLeft.setTag(null);
        this.viewLineRight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new ItemClickListener(this, 2);
        mCallback9 = new ItemClickListener(this, 1);
        // Sets the 0x8 bit and requests a rebind, so the first executeBindings attaches the click
        // listeners and computes both headers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 lies inside both masks 0xd and 0xe and is the only
                // bit that re-attaches the click listeners, so it alone forces a full refresh.
                mDirtyFlags = 0x8L;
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
        // Only the VMODEL id is accepted; any other id leaves state untouched and returns false.
        if (BindingVariableIds.VMODEL == variableId) {
            setVModel((com.app.course.newquestionlibrary.extra.ExtraWorkListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVModel(@Nullable com.app.course.newquestionlibrary.extra.ExtraWorkListViewModel VModel) {
        this.mVModel = VModel;
        synchronized(this) {
            // 0x4 is inside both 0xd and 0xe, so a new model recomputes both headers and moves
            // both observer registrations to its fields. The listeners are not re-set, because the
            // click handler reads mVModel when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariableIds.VMODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is selectLeft and slot 1 is selectRight, matching the indices passed to
        // updateRegistration; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVModelSelectLeft((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVModelSelectRight((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVModelSelectLeft(androidx.databinding.ObservableBoolean VModelSelectLeft, int fieldId) {
        // Only a change of the whole ObservableBoolean (field id ALL) marks 0x1. Returning true
        // makes the base class schedule a rebind that recomputes the left header.
        if (fieldId == BindingVariableIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModelSelectRight(androidx.databinding.ObservableBoolean VModelSelectRight, int fieldId) {
        if (fieldId == BindingVariableIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that lands while the views are
        // updated sets fresh bits and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.course.newquestionlibrary.extra.ExtraWorkListViewModel vModel = mVModel;
        boolean vModelSelectLeftBoolean = false;
        androidx.databinding.ObservableBoolean vModelSelectLeft = null;
        boolean vModelSelectRightBoolean = false;
        androidx.databinding.ObservableBoolean vModelSelectRight = null;
        int vModelSelectRightViewTvGroupLinkAndroidColorColorValue323232 = 0;
        int vModelSelectLeftViewTvGroupWorkAndroidColorColorValue323232ViewTvGroupWorkAndroidColorColorValue666666 = 0;
        int vModelSelectRightViewViewLineRightAndroidViewVISIBLEViewViewLineRightAndroidViewGONE = 0;
        int vModelSelectLeftViewViewLineLeftAndroidViewVISIBLEViewViewLineLeftAndroidViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a selectLeft change alone gives 0x1, which matches 0xd but not 0xe, so only
            // tvGroupWork and viewLineLeft are recomputed and written.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read vModel != null ? vModel.selectLeft : null
                    vModelSelectLeft = ((vModel) != (null)) ? vModel.selectLeft : null;
                    // Re-registering on each pass follows the current model. A null model passes
                    // null here, which drops the old observer, and the flag then reads false,
                    // giving color_value_666666 and GONE.
                    updateRegistration(0, vModelSelectLeft);


                    // read vModel.selectLeft.get()
                    vModelSelectLeftBoolean = vModelSelectLeft != null ? vModelSelectLeft.get() : false;
                if((dirtyFlags & 0xdL) != 0) {
                    if(vModelSelectLeftBoolean) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read vModel.selectLeft.get() ? @color/color_value_323232 : @color/color_value_666666
                    vModelSelectLeftViewTvGroupWorkAndroidColorColorValue323232ViewTvGroupWorkAndroidColorColorValue666666 = vModelSelectLeftBoolean ? getColorFromResource(tvGroupWork, ColorRes2.color_value_323232) : getColorFromResource(tvGroupWork, ColorRes2.color_value_666666);
                    // read vModel.selectLeft.get() ? View.VISIBLE : View.GONE
                    vModelSelectLeftViewViewLineLeftAndroidViewVISIBLEViewViewLineLeftAndroidViewGONE = vModelSelectLeftBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Mirrors the left branch for selectRight and is gated by the right change bit 0x2
            // plus the shared 0x4 and 0x8.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read vModel != null ? vModel.selectRight : null
                    vModelSelectRight = ((vModel) != (null)) ? vModel.selectRight : null;
                    updateRegistration(1, vModelSelectRight);


                    // read vModel.selectRight.get()
                    vModelSelectRightBoolean = vModelSelectRight != null ? vModelSelectRight.get() : false;
                if((dirtyFlags & 0xeL) != 0) {
                    if(vModelSelectRightBoolean) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read vModel.selectRight.get() ? View.VISIBLE : View.GONE
                    vModelSelectRightViewViewLineRightAndroidViewVISIBLEViewViewLineRightAndroidViewGONE = vModelSelectRightBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read vModel.selectRight.get() ? @color/color_value_323232 : @color/color_value_666666
                    vModelSelectRightViewTvGroupLinkAndroidColorColorValue323232 = vModelSelectRightBoolean ? getColorFromResource(tvGroupLink, ColorRes2.color_value_323232) : getColorFromResource(tvGroupLink, ColorRes2.color_value_666666);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Only 0x8 attaches these, so the listeners are set after invalidateAll but not on
            // every model or flag change.
            this.mboundView1.setOnClickListener(mCallback9);
            this.mboundView4.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.tvGroupLink.setTextColor(vModelSelectRightViewTvGroupLinkAndroidColorColorValue323232);
            this.viewLineRight.setVisibility(vModelSelectRightViewViewLineRightAndroidViewVISIBLEViewViewLineRightAndroidViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.tvGroupWork.setTextColor(vModelSelectLeftViewTvGroupWorkAndroidColorColorValue323232ViewTvGroupWorkAndroidColorColorValue666666);
            this.viewLineLeft.setVisibility(vModelSelectLeftViewViewLineLeftAndroidViewVISIBLEViewViewLineLeftAndroidViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vModel != null
        boolean vModelJavaLangObjectNull = false;
        // vModel
        com.app.course.newquestionlibrary.extra.ExtraWorkListViewModel vModel = mVModel;



        // sourceId is the id each ItemClickListener was built with: 1 belongs to mboundView1 and
        // calls onGroupWork, and 2 belongs to mboundView4 and calls onGroupLink. With a null model
        // the click does nothing.
        switch(sourceId) {
            case 1: {
                // vModel != null
                vModelJavaLangObjectNull = (vModel) != (null);
                if (vModelJavaLangObjectNull) {



                    vModel.onGroupWork();
                }
                break;
            }
            case 2: {
                // vModel != null
                vModelJavaLangObjectNull = (vModel) != (null);
                if (vModelJavaLangObjectNull) {



                    vModel.onGroupLink();
                }
                break;
            }
        }
    }
}
