/*
 * Keeps a two-tab header in step with a HomeMyCourseViewModel. The TextViews in slots 2 and 3 get
 * text colors and backgrounds from the model's tabStatus and tabDrawable, and the LinearLayout
 * tabsLayout is shifted by tabsTranslationX. Setters and observable change callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the object lock and recomputes just the values whose bits are set. Clicks on the two TextViews
 * come back through ViewClickListener with ids 1 and 2 and call the model's switch methods.
 */
package com.app.ucapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.norrovel.app.R;

public class LayoutHomeCourseBindingImpl extends LayoutHomeCourseBinding implements com.app.ucapp.click.ViewClickListener.OnClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the RecyclerView's id to slot 4 of the array built by mapBindings, which the
        // private constructor reads as bindings[4].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LayoutHomeCourseBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 5 is the size of the bindings array, slots 0 to 4, matching the indexes read in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutHomeCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding tracks, local ids 0 to 2 as dispatched
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.tabsLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.app.ucapp.click.ViewClickListener(this, 1);
        mCallback2 = new com.app.ucapp.click.ViewClickListener(this, 2);
        // Sets flag 0x10 so the first binding pass attaches the click listeners and computes every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough: 0x10 is contained in every mask executeBindings
                // tests (0x19, 0x1a, 0x1d, 0x10), so any other pending bit adds nothing. It also
                // replaces the all-ones start value.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 193: id of the viewModel variable
        if (193 == variableId) {
            setViewModel((com.app.ucapp.ui.main.HomeMyCourseViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.app.ucapp.ui.main.HomeMyCourseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19, 0x1a and 0x1d, so a new model recomputes every
            // derived value and moves the observable registrations to the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is tabStatus, 1 is
        // tabsTranslationX and 2 is tabDrawable. Returning true makes the library schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTabStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTabsTranslationX((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeViewModelTabDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTabStatus(androidx.databinding.ObservableInt ViewModelTabStatus, int fieldId) {
        // These observables report a value change with fieldId 0. Any other id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabsTranslationX(androidx.databinding.ObservableFloat ViewModelTabsTranslationX, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelTabDrawable, int fieldId) {
        if (fieldId == 0) {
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or a field is null. For example, a null model gives
        // tabStatus 0, so the today-task tab counts as selected and the other does not.
        boolean myCourseSelected = false;
        boolean todayTaskSelected = false;
        android.graphics.drawable.Drawable tabDrawable = null;
        float tabsTranslationX = 0f;
        int myCourseTextColor = 0;
        int todayTaskTextColor = 0;

        com.app.ucapp.ui.main.HomeMyCourseViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1d is tabStatus (0x1), tabDrawable (0x4), new model (0x8) or invalidate all
            // (0x10). A translation-only change (0x2) skips this block.
            if ((dirtyFlags & 0x1dL) != 0) {
                androidx.databinding.ObservableInt viewModelTabStatus = null;
                androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelTabDrawable = null;
                if (viewModel != null) {
                    // read viewModel.tabStatus
                    viewModelTabStatus = viewModel.tabStatus;
                    // read viewModel.tabDrawable
                    viewModelTabDrawable = viewModel.tabDrawable;
                }
                // Re-registering ties future set() calls on these observables to slots 0 and 2 of
                // onFieldChange. Passing null drops any earlier registration.
                updateRegistration(0, viewModelTabStatus);
                updateRegistration(2, viewModelTabDrawable);

                int tabStatus = 0;
                if (viewModelTabStatus != null) {
                    tabStatus = viewModelTabStatus.get();
                }
                if (viewModelTabDrawable != null) {
                    tabDrawable = viewModelTabDrawable.get();
                }

                // read viewModel.tabStatus == 1
                myCourseSelected = (tabStatus) == (1);
                // read viewModel.tabStatus == 0
                todayTaskSelected = (tabStatus) == (0);
                if((dirtyFlags & 0x19L) != 0) {
                    if(myCourseSelected) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(todayTaskSelected) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // Colors depend only on tabStatus, so a drawable-only change (0x4) does not
                // recompute them.
                if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.tabStatus == 1 ? @color/color_value_ce0000 : @color/color_value_323232
                    myCourseTextColor = ((myCourseSelected) ? (getColorFromResource(mboundView3, R.color.color_value_ce0000)) : (getColorFromResource(mboundView3, R.color.color_value_323232)));
                    // read viewModel.tabStatus == 0 ? @color/color_value_ce0000 : @color/color_value_323232
                    todayTaskTextColor = ((todayTaskSelected) ? (getColorFromResource(mboundView2, R.color.color_value_ce0000)) : (getColorFromResource(mboundView2, R.color.color_value_323232)));
                }
            }
            // 0x1a is translation (0x2), new model (0x8) or invalidate all (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.ObservableFloat viewModelTabsTranslationX = null;
                if (viewModel != null) {
                    // read viewModel.tabsTranslationX
                    viewModelTabsTranslationX = viewModel.tabsTranslationX;
                }
                updateRegistration(1, viewModelTabsTranslationX);

                if (viewModelTabsTranslationX != null) {
                    tabsTranslationX = viewModelTabsTranslationX.get();
                }
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // View.setTranslationX exists only from API level 11.
            if (getBuildSdkInt() >= 11) {
                this.tabsLayout.setTranslationX(tabsTranslationX);
            }
        }
        // The listeners read mViewModel when the click happens, so they are attached once on a
        // full invalidate and need no reattaching when the model changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView2.setTextColor(todayTaskTextColor);
            this.mboundView3.setTextColor(myCourseTextColor);
        }
        // A drawable-only change still reaches this block, and the 0x1d branch above has
        // recomputed both selected flags, so each tab gets the current drawable with its current
        // state.
        if ((dirtyFlags & 0x1dL) != 0) {
            com.app.ucapp.ui.main.HomeMyCourseViewModel.setBackground(this.mboundView2, todayTaskSelected, tabDrawable);
            com.app.ucapp.ui.main.HomeMyCourseViewModel.setBackground(this.mboundView3, myCourseSelected, tabDrawable);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from the listener on mboundView2 and 2 from the one on mboundView3. A
        // null model makes the click do nothing.
        switch (sourceId) {
            case 1: {
                com.app.ucapp.ui.main.HomeMyCourseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.switchTodayTask();
                }
                break;
            }
            case 2: {
                com.app.ucapp.ui.main.HomeMyCourseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.switchMyCourse();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
