/*
 * Binds the home VIP fragment to two view models. A HomeVipLearnViewModel supplies the schedule
 * click handler. A HomeMyCourseViewModel supplies an int tab status and a tab drawable, which
 * decide the text colors and backgrounds of two tab views. Setter calls and observable changes
 * only mark bits in mDirtyFlags (the setters also request a rebind); executeBindings then
 * snapshots and clears those bits and updates only the affected views. Tab clicks go through
 * ViewClickListener into _internalCallbackOnClick, which reads the current course view model at
 * click time, so a new model needs no listener rebind.
 */
package com.app.ucapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.ucapp.click.ViewClickListener;
import com.norrovel.app.R;

public class FragmentHomevipBindingImpl extends FragmentHomevipBinding implements ViewClickListener.OnClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 4 to 7. Slots 0 to 3 hold the root, the two tab views and
        // tvSchedule.
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.nav_container, 5);
        sViewsWithIds.put(R.id.tv_mycoruse_title, 6);
        sViewsWithIds.put(R.id.layout_tabs, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private com.app.ucapp.databinding.FragmentHomevipBindingImpl.IntentScheduleClickListener intentScheduleListener;
    /**
     * Built once in the constructor and attached on the first full pass. The ids 1 and 2 they
     * carry are the sourceId values that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 tabStatus, 0x2 tabDrawable, 0x4 vipLearnViewModel, 0x8 myCourseViewModel, 0x10
     * full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomevipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-entry array, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHomevipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, one per case of onFieldChange. bindings 7, 5, 4, 6
        // and 3 fill layoutTabs, navContainer, recyclerView, tvMyCourseTitle and tvSchedule, in
        // the order of the base constructor's parameters.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.app.core.PostRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSchedule.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        mCallback2 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    /**
     * 0x10 is contained in every mask tested in executeBindings, so the next pass refreshes
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Variable id 193 routes to setVipLearnViewModel and 277 to setMyCourseViewModel; any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (193 == variableId) {
            setVipLearnViewModel((com.app.ucapp.ui.main.HomeVipLearnViewModel) variable);
        }
        else if (277 == variableId) {
            setMyCourseViewModel((com.app.ucapp.ui.main.HomeMyCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 affects only the schedule listener, through mask 0x14.
     */
    @Override
    public void setVipLearnViewModel(@Nullable com.app.ucapp.ui.main.HomeVipLearnViewModel VipLearnViewModel) {
        this.vipLearnViewModel = VipLearnViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls in masks 0x1b and 0x19. Tab status and drawable are re-read and their
     * observers moved to the new model, then colors and backgrounds are reapplied.
     */
    @Override
    public void setMyCourseViewModel(@Nullable com.app.ucapp.ui.main.HomeMyCourseViewModel MyCourseViewModel) {
        this.myCourseViewModel = MyCourseViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }

    /**
     * Slot 0 is the ObservableInt tabStatus and slot 1 the drawable field, matching the
     * updateRegistration calls in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTabStatusChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onTabDrawableChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks a bit; any other id returns false and leaves the mask unchanged.
     */
    private boolean onTabStatusChanged(androidx.databinding.ObservableInt ViewModelTabStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTabDrawableChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelTabDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the mask under the lock, so a change arriving during the pass is kept for
     * the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelTabDrawableGet = null;
        int viewModelTabStatus = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelTabDrawable = null;
        androidx.databinding.ObservableInt viewModelTabStatus1 = null;
        com.app.ucapp.ui.main.HomeVipLearnViewModel vipLearnViewModel = this.vipLearnViewModel;
        IntentScheduleClickListener vipLearnViewModelIntentScheduleAndroidViewViewOnClickListenerAtVipLearnViewModelIntentSchedule = null;
        boolean viewModelTabStatusBoolean00 = false;
        boolean viewModelTabStatusBoolean10 = false;
        com.app.ucapp.ui.main.HomeMyCourseViewModel myCourseViewModel = this.myCourseViewModel;
        int mboundView1TextColor = 0;
        int mboundView2TextColor = 0;

        // The schedule stub is retargeted only for a new learn view model or a full rebind. A null
        // model leaves the local null, which clears tvSchedule's click listener.
        if ((dirtyFlags & 0x14L) != 0 && vipLearnViewModel != null) {

                // reuse the schedule listener, bound to the current view model
                vipLearnViewModelIntentScheduleAndroidViewViewOnClickListenerAtVipLearnViewModelIntentSchedule = ((intentScheduleListener == null) ? (intentScheduleListener = new IntentScheduleClickListener()) : intentScheduleListener).setViewModel(vipLearnViewModel);
        }
        // 0x1b covers either tab field, the course view model and a full rebind. Both observables
        // are re-registered together even when only one of them changed.
        if ((dirtyFlags & 0x1bL) != 0) {

                    // read myCourseViewModel.tabStatus
                    viewModelTabStatus1 = myCourseViewModel != null ? myCourseViewModel.tabStatus : null;
                    // read myCourseViewModel.tabDrawable
                    viewModelTabDrawable = myCourseViewModel != null ? myCourseViewModel.tabDrawable : null;
                updateRegistration(0, viewModelTabStatus1);
                updateRegistration(1, viewModelTabDrawable);


                // With no model or field the status stays 0, so the first tab counts as selected.
                if (viewModelTabStatus1 != null) {
                    // read myCourseViewModel.tabStatus.get()
                    viewModelTabStatus = viewModelTabStatus1.get();
                }
                if (viewModelTabDrawable != null) {
                    // read myCourseViewModel.tabDrawable.get()
                    viewModelTabDrawableGet = viewModelTabDrawable.get();
                }


                // read (myCourseViewModel.tabStatus.get()) == (0)
                viewModelTabStatusBoolean00 = (viewModelTabStatus) == (0);
                // read (myCourseViewModel.tabStatus.get()) == (1)
                viewModelTabStatusBoolean10 = (viewModelTabStatus) == (1);
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelTabStatusBoolean00) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelTabStatusBoolean10) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Colors are recomputed only under 0x19, which excludes a drawable-only change (0x2).
            // Example: status 1 gives the second view color_value_ce0000 and the first
            // color_value_323232. Status 2 matches neither tab, so both views get
            // color_value_323232.
            if ((dirtyFlags & 0x19L) != 0) {

                    // the selected tab is highlighted, the other one uses the default text color
                    mboundView1TextColor = ((viewModelTabStatusBoolean00) ? (getColorFromResource(mboundView1, R.color.color_value_ce0000)) : (getColorFromResource(mboundView1, R.color.color_value_323232)));
                    mboundView2TextColor = ((viewModelTabStatusBoolean10) ? (getColorFromResource(mboundView2, R.color.color_value_ce0000)) : (getColorFromResource(mboundView2, R.color.color_value_323232)));
            }
        }

        // The tab callbacks never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.tvSchedule.setOnClickListener(vipLearnViewModelIntentScheduleAndroidViewViewOnClickListenerAtVipLearnViewModelIntentSchedule);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView1.setTextColor(mboundView1TextColor);
            this.mboundView2.setTextColor(mboundView2TextColor);
        }
        // Backgrounds use 0x1b, so a drawable change alone repaints both tabs. Each view passes
        // the shared drawable and its own selected flag to the static
        // HomeMyCourseViewModel.setBackground.
        if ((dirtyFlags & 0x1bL) != 0) {

            com.app.ucapp.ui.main.HomeMyCourseViewModel.setBackground(this.mboundView1, viewModelTabStatusBoolean00, viewModelTabDrawableGet);
            com.app.ucapp.ui.main.HomeMyCourseViewModel.setBackground(this.mboundView2, viewModelTabStatusBoolean10, viewModelTabDrawableGet);
        }
    }
    // Listener Stub Implementations
    public static class IntentScheduleClickListener implements android.view.View.OnClickListener{
        private com.app.ucapp.ui.main.HomeVipLearnViewModel value;
        /**
         * Returns null for a null model, so tvSchedule gets no listener rather than a stub with no
         * target.
         */
        public IntentScheduleClickListener setViewModel(com.app.ucapp.ui.main.HomeVipLearnViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click, with its view, to intentSchedule on the stored learn view model.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.intentSchedule(arg0);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // myCourseViewModel != null
        boolean myCourseViewModelJavaLangObjectNull = false;
        // myCourseViewModel
        com.app.ucapp.ui.main.HomeMyCourseViewModel myCourseViewModel = this.myCourseViewModel;

        // sourceId 1 calls switchTodayTask and 2 calls switchMyCourse. A null course view model or
        // any other id makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // myCourseViewModel != null
                myCourseViewModelJavaLangObjectNull = (myCourseViewModel) != (null);
                if (myCourseViewModelJavaLangObjectNull) {
                    // myCourseViewModel.switchTodayTask()
                    myCourseViewModel.switchTodayTask();
                }
                break;
            }
            case 2: {
                // myCourseViewModel != null
                myCourseViewModelJavaLangObjectNull = (myCourseViewModel) != (null);
                if (myCourseViewModelJavaLangObjectNull) {
                    // myCourseViewModel.switchMyCourse()
                    myCourseViewModel.switchMyCourse();
                }
                break;
            }
        }
    }
}
