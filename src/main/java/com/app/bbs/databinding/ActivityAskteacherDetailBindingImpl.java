/*
 * Keeps the back button image of the ask-teacher detail screen in step with an ObservableBoolean
 * taken from the view model's getToolbarTitleVisible: true shows back_white and false shows
 * back_black. setVmodel sets bit 0x2, a change to that boolean sets bit 0x1 through onFieldChange,
 * and invalidateAll sets 0x4. executeBindings reads and clears these flags, re-registers the
 * boolean in slot 0 and sets the drawable whenever any of the three bits is set.
 */
package com.app.bbs.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.BindingVariableIds;

public class ActivityAskteacherDetailBindingImpl extends ActivityAskteacherDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts recyclerView in slot 2 and layout_toolbar in slot 3; the root (0) and btnBack (1)
        // fill the rest of the 4-slot array.
        sViewsWithIds.put(com.app.bbs.ViewIds.recyclerView, 2);
        sViewsWithIds.put(com.app.bbs.ViewIds.layout_toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // 0x1: whiteBack field changed, 0x2: vmodel changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public ActivityAskteacherDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAskteacherDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot (index 0) holds the boolean registered in executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , (com.app.core.PostRecyclerView) bindings[2]
        );
        this.btnBack.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes last so btnBack and rootLayout are set before the first binding pass uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is caught by the single 0x7 mask in executeBindings.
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
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.askteacher.AskTeacherDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.bbs.askteacher.AskTeacherDetailViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized (this) {
            // Bit 0x2 makes the next pass fetch the boolean from the new view model and move the
            // registration in slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the boolean registered by updateRegistration(0, ...).
                return onChangeVmodelWhiteBack((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmodelWhiteBack(androidx.databinding.ObservableBoolean VmodelWhiteBack, int fieldId) {
        // Only a whole-object notification counts; true makes the base class request a rebind.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock leaves any change during this pass to
            // set a new bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmodelWhiteBackGet = false;
        com.app.bbs.askteacher.AskTeacherDetailViewModel vmodel = mVmodel;
        androidx.databinding.ObservableBoolean vmodelWhiteBack = null;
        Drawable btnBackDrawable = null;

        // Example: the view model flips the boolean to true, onChangeVmodelWhiteBack sets 0x1, and
        // this pass loads back_white into btnBack.
        if ((dirtyFlags & 0x7L) != 0) {


            if (vmodel != null) {
                vmodelWhiteBack = vmodel.getToolbarTitleVisible();
            }
            // Registers the current boolean, or clears slot 0 when there is no view model, so a
            // replaced view model's boolean stops causing rebinds.
            updateRegistration(0, vmodelWhiteBack);


            if (vmodelWhiteBack != null) {
                // With no view model or boolean the value stays false, so back_black is shown.
                vmodelWhiteBackGet = vmodelWhiteBack.get();
            }
            // marks which of the two drawables was chosen
            if ((dirtyFlags & 0x7L) != 0) {
                if (vmodelWhiteBackGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // Loads the drawable through btnBack's resources.
            btnBackDrawable = ViewDataBinding.getDrawableFromResource(btnBack, vmodelWhiteBackGet ? com.app.bbs.DrawableIds.back_white : com.app.bbs.DrawableIds.back_black);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Set through ImageViewBindingAdapter on every pass where a 0x7 bit was set, even if
            // the chosen drawable is unchanged.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnBack, btnBackDrawable);
        }
    }

}
