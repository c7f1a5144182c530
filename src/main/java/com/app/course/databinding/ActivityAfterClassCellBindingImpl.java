/*
 * Concrete binding for one after-class cell: it shows the entity's package name as the title and
 * switches views on its emptyList value. setExtraItem registers the entity in observer slot 0, so
 * later property changes come back through onFieldChange and onChangeExtraItem as dirty bits. Bit
 * 0x1 marks the whole item, 0x2 list, 0x4 hiddenView and 0x8 a full rebind. executeBindings
 * snapshots and clears the flags under the lock, then updates visibility when any bit in 0xd is
 * set and the title when any bit in 0xb is set.
 */
package com.app.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.course.BindingVariableIds;

public class ActivityAfterClassCellBindingImpl extends ActivityAfterClassCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id-based mapping, so mapBindings finds every view by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAfterClassCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four tagged views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAfterClassCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot that setExtraItem uses for
        // the entity.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.dividerLine.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvCourseCellRow.setTag(null);
        this.tvCourseCellRowTitle.setTag(null);
        this.tvNoCourse.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; it falls within both 0xd and 0xb, so the first pass
                // sets the title and the visibility.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariableIds.extraItem == variableId) {
            setExtraItem((com.app.course.entity.AfterClassTermEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExtraItem(@Nullable com.app.course.entity.AfterClassTermEntity ExtraItem) {
        // Swaps the observer in slot 0 to the new entity, so changes to the old entity no longer
        // dirty this cell.
        updateRegistration(0, ExtraItem);
        this.mExtraItem = ExtraItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.extraItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so every other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeExtraItem((com.app.course.entity.AfterClassTermEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExtraItem(com.app.course.entity.AfterClassTermEntity ExtraItem, int fieldId) {
        // _all means any property may have changed, so the item bit is set and both masks in
        // executeBindings match.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.list) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.hiddenView) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.course.entity.AfterClassTermEntity extraItem = mExtraItem;
        java.lang.String extraItemPackageName = null;
        int extraItemEmptyListViewVISIBLEViewGONE = 0;
        int extraItemEmptyListViewGONEViewVISIBLE;

        // 0xf is any of the four source bits; if none is set, nothing is read from the entity.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = item, hiddenView or full rebind, the bits that can change emptyList.
            if ((dirtyFlags & 0xdL) != 0) {
                boolean extraItemEmptyList;
                if (extraItem != null) {
                    // read extraItem.emptyList
                    extraItemEmptyList = extraItem.isEmptyList();
                }
                else {
                    // A null entity counts as non-empty, so the row list is shown and the divider
                    // and "no course" text are gone.
                    extraItemEmptyList = false;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (extraItemEmptyList) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // an empty list shows the "no course" views and hides the row list
                extraItemEmptyListViewVISIBLEViewGONE = ((extraItemEmptyList) ? (View.VISIBLE) : (View.GONE));
                extraItemEmptyListViewGONEViewVISIBLE = ((extraItemEmptyList) ? (View.GONE) : (View.VISIBLE));
            }
            else {
                // The value is placeholder only; it is applied only under the 0xd mask, which is
                // clear on this path.
                extraItemEmptyListViewGONEViewVISIBLE = 0;
            }
            // 0xb = item, list or full rebind, the bits that can change the title.
            if ((dirtyFlags & 0xbL) != 0) {

                // With a null entity the title stays null and is still passed to setText below.
                if (extraItem != null) {
                    // read extraItem.packageName
                    extraItemPackageName = extraItem.getPackageName();
                }
            }
        }
        else {
            // Same placeholder as above; it satisfies definite assignment and is not applied when
            // 0xd is clear.
            extraItemEmptyListViewGONEViewVISIBLE = 0;
        }
        // Example: emptyList true with flags 0x1 gives 0x1 & 0xd nonzero, so the divider and
        // tvNoCourse become VISIBLE and the row list GONE.
        if ((dirtyFlags & 0xdL) != 0) {
            this.dividerLine.setVisibility(extraItemEmptyListViewVISIBLEViewGONE);
            this.rvCourseCellRow.setVisibility(extraItemEmptyListViewGONEViewVISIBLE);
            this.tvNoCourse.setVisibility(extraItemEmptyListViewVISIBLEViewGONE);
        }
        // Example: a hiddenView-only change (0x4) gives 0x4 & 0xb == 0, so the title is not
        // touched.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseCellRowTitle, extraItemPackageName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
