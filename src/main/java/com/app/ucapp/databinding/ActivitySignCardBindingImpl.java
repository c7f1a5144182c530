/*
 * Binds the sign-card screen to a SignCardActivity and a SignCardViewModel. The constructor
 * captures the views once. executeBindings copies seven observable string fields of the view model
 * into text views and the resign button's label. It also attaches click stubs that send back,
 * forward and download clicks to the activity and resign clicks to the view model. The shared
 * state is the mDirtyFlags bit mask. The setters, invalidateAll and onFieldChange only mark bits;
 * the setters and invalidateAll also request a rebind. executeBindings later reads and clears the
 * mask and redoes only the work whose bits are set, so setters may be called in any order and no
 * view changes until that pass runs.
 */
package com.app.ucapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrovel.app.R;

public class ActivitySignCardBindingImpl extends ActivitySignCardBinding {

    /**
     * No included layouts, so mapBindings has no include slots to fill for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids listed here land in binding slots 11 to 23. The lower slots 0 to 10 hold the views
        // this class updates; mapBindings finds those through the layout's binding tags, which the
        // constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sl_sign, 11);
        sViewsWithIds.put(R.id.fl_sign_head, 12);
        sViewsWithIds.put(R.id.rl_sign_code, 13);
        sViewsWithIds.put(R.id.sdv_sign_bg, 14);
        sViewsWithIds.put(R.id.ll_current_day, 15);
        sViewsWithIds.put(R.id.rl_continue_sign, 16);
        sViewsWithIds.put(R.id.ry_sign_dates, 17);
        sViewsWithIds.put(R.id.ll_continue_sign, 18);
        sViewsWithIds.put(R.id.tv_continue_day, 19);
        sViewsWithIds.put(R.id.sign_loop_banner, 20);
        sViewsWithIds.put(R.id.rl_sign_toolbar, 21);
        sViewsWithIds.put(R.id.tv_title, 22);
        sViewsWithIds.put(R.id.view_no_network, 23);
    }
    // views
    @NonNull
    private final android.widget.TextView tvContinueSignDay;
    // listeners
    private com.app.ucapp.databinding.ActivitySignCardBindingImpl.ActivityBackClickListener backListener;
    /**
     * The stub fields start null and are created the first time executeBindings needs them. On
     * later passes the same instance is kept and only retargeted through setValue or setViewModel.
     */
    private com.app.ucapp.databinding.ActivitySignCardBindingImpl.ActivityDownloadClickListener downloadListener;
    private com.app.ucapp.databinding.ActivitySignCardBindingImpl.ActivityForwardClickListener forwardListener;
    private com.app.ucapp.databinding.ActivitySignCardBindingImpl.ViewModelResignClickListener resignListener;
    /**
     * Bits 0x1 to 0x40 are the seven observable fields in local-slot order 0 to 6, 0x80 is the
     * activity, 0x100 is the view model and 0x200 is a full rebind. The -1 start value is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree into a 24-entry array, indices 0 to 23, which the
     * private constructor unpacks into fields.
     */
    public ActivitySignCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivitySignCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching cases 0 to 6 of onFieldChange and the
        // first argument of each updateRegistration call in executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[14]
            , (com.app.core.ui.customView.CustomViewPager) bindings[20]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.app.ucapp.ui.signin.NumberScrollTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (com.app.core.ui.SunlandNoNetworkLayout) bindings[23]
            );
        // Views reached through their binding tags have the tag reset to null once they are
        // captured.
        this.btnResign.setTag(null);
        this.ivBack.setTag(null);
        this.ivDownload.setTag(null);
        this.ivForward.setTag(null);
        this.rlSignRoot.setTag(null);
        // tvContinueSignDay is held only by this class; it receives the continueSignDay text
        // unchanged.
        this.tvContinueSignDay = (android.widget.TextView) bindings[1];
        this.tvContinueSignDay.setTag(null);
        this.tvEnglishDay.setTag(null);
        this.tvAwardAmount.setTag(null);
        this.tvCurrentDay.setTag(null);
        this.tvCurrentAmount.setTag(null);
        this.tvCurrentMonth.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass; until that pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Assigns 0x200 instead of ORing it in. No bit is lost, because every mask tested in
     * executeBindings contains 0x200, so the next pass redoes all reads, registrations, listeners
     * and text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True from the moment any bit is marked until executeBindings zeroes the mask.
     */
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
     * Variable id 198 routes to setActivity and 193 to setViewModel. Any other id returns false so
     * the caller knows it was not handled, and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (198 == variableId) {
            setActivity((com.app.ucapp.ui.signin.SignCardActivity) variable);
        }
        else if (193 == variableId) {
            setViewModel((com.app.ucapp.ui.signin.SignCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x80 under the lock, then notifies id 198 and requests a rebind. Only the back,
     * forward and download listeners test this bit, through mask 0x280.
     */
    @Override
    public void setActivity(@Nullable com.app.ucapp.ui.signin.SignCardActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    /**
     * Marks 0x100, which is part of every view-model mask. The next pass therefore re-reads all
     * seven fields from the new model, moves the observable registrations onto it and retargets
     * the resign stub.
     */
    @Override
    public void setViewModel(@Nullable com.app.ucapp.ui.signin.SignCardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    /**
     * The slot number is the one passed to updateRegistration in executeBindings: slot 0 is
     * awardSunlandAmount, on through slot 6 for currentSunlandAmount. A true result means a bit
     * was marked and a rebind is due; slots outside 0 to 6 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAwardSunlandAmountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onContinueSignDayChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onCurrentMonthChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onCurrentDayChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onSurpriseDaysChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onEnglishDayChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onCurrentSunlandAmountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks only its own bit (0x1, 0x2, 0x4 up to 0x40), and only when fieldId
     * is 0; any other fieldId returns false and leaves the mask untouched.
     */
    private boolean onAwardSunlandAmountChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelAwardSunlandAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onContinueSignDayChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelContinueSignDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCurrentMonthChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCurruentMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCurrentDayChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCurruentDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSurpriseDaysChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSurpriseDays, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnglishDayChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelEnglishDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40, the highest field bit, feeds only tvCurrentAmount through mask 0x340.
     */
    private boolean onCurrentSunlandAmountChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentSunlandAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed inside one synchronized block. A change that arrives during
     * the pass sets a fresh bit that survives for the following pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAwardSunlandAmountGet = null;
        java.lang.String viewModelContinueSignDayGet = null;
        java.lang.String viewModelCurruentMonthGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAwardSunlandAmount = null;
        java.lang.String viewModelSurpriseDaysGet = null;
        java.lang.String viewModelCurrentSunlandAmountGet = null;
        java.lang.String viewModelCurruentDayGet = null;
        java.lang.String viewModelCurruentMonthGetStringJavaLangString = null;
        // The activity and view model are read into locals once, so the whole pass works against
        // one consistent pair even if a setter runs meanwhile.
        com.app.ucapp.ui.signin.SignCardViewModel viewModel = this.viewModel;
        ActivityBackClickListener activityBackAndroidViewViewOnClickListenerAtActivityBack = null;
        ActivityDownloadClickListener activityDownloadAndroidViewViewOnClickListenerAtActivityDownload = null;
        ActivityForwardClickListener activityForwardAndroidViewViewOnClickListenerAtActivityForward = null;
        java.lang.String viewModelEnglishDayGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContinueSignDay = null;
        ViewModelResignClickListener viewModelResignAndroidViewViewOnClickListenerAtViewModelResignClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurruentMonth = null;
        com.app.ucapp.ui.signin.SignCardActivity activity = this.activity;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurruentDay = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSurpriseDays = null;
        java.lang.String viewModelAwardSunlandAmountGetStringJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEnglishDay = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentSunlandAmount = null;

        // 0x37f is every bit except the activity bit 0x80, so an activity-only change skips all
        // view-model reads. Example: after setViewModel the mask is 0x100, which matches here and
        // every inner mask from 0x301 to 0x340, so all seven fields are re-read.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Entered for an awardSunlandAmount change (0x1), a new view model (0x100) or a full
            // rebind (0x200).
            if ((dirtyFlags & 0x301L) != 0) {

                    // read viewModel.awardSunlandAmount
                    viewModelAwardSunlandAmount = viewModel != null ? viewModel.awardSunlandAmount : null;
                // Moves observer slot 0 onto the current field, or clears the slot when the model
                // or field is null, so later set calls on this field arrive as onFieldChange case
                // 0.
                updateRegistration(0, viewModelAwardSunlandAmount);


                // The value is prefixed with a plus sign below; a field value of 5 becomes the
                // text +5.
                if (viewModelAwardSunlandAmount != null) {
                    // read viewModel.awardSunlandAmount.get()
                    viewModelAwardSunlandAmountGet = viewModelAwardSunlandAmount.get();
                }


                    // read ("+") + (viewModel.awardSunlandAmount.get())
                    viewModelAwardSunlandAmountGetStringJavaLangString = ("+") + (viewModelAwardSunlandAmountGet);
            }
            // continueSignDay uses slot 1 and bit 0x2 and is passed straight to tvContinueSignDay.
            if ((dirtyFlags & 0x302L) != 0) {

                    // read viewModel.continueSignDay
                    viewModelContinueSignDay = viewModel != null ? viewModel.continueSignDay : null;
                updateRegistration(1, viewModelContinueSignDay);


                if (viewModelContinueSignDay != null) {
                    // read viewModel.continueSignDay.get()
                    viewModelContinueSignDayGet = viewModelContinueSignDay.get();
                }
            }
            // curruentMonth uses slot 2 and bit 0x4; a slash is appended, so 3 becomes 3/ in
            // tvCurrentMonth.
            if ((dirtyFlags & 0x304L) != 0) {

                    // read viewModel.curruentMonth
                    viewModelCurruentMonth = viewModel != null ? viewModel.curruentMonth : null;
                updateRegistration(2, viewModelCurruentMonth);


                if (viewModelCurruentMonth != null) {
                    // read viewModel.curruentMonth.get()
                    viewModelCurruentMonthGet = viewModelCurruentMonth.get();
                }


                    // read (viewModel.curruentMonth.get()) + ("/")
                    viewModelCurruentMonthGetStringJavaLangString = (viewModelCurruentMonthGet) + ("/");
            }
            // curruentDay uses slot 3 and bit 0x8 and is shown unchanged in tvCurrentDay.
            if ((dirtyFlags & 0x308L) != 0) {

                    // read viewModel.curruentDay
                    viewModelCurruentDay = viewModel != null ? viewModel.curruentDay : null;
                updateRegistration(3, viewModelCurruentDay);


                if (viewModelCurruentDay != null) {
                    // read viewModel.curruentDay.get()
                    viewModelCurruentDayGet = viewModelCurruentDay.get();
                }
            }
            // surpriseDays uses slot 4 and bit 0x10; its value becomes the resign button's label.
            if ((dirtyFlags & 0x310L) != 0) {

                    // read viewModel.surpriseDays
                    viewModelSurpriseDays = viewModel != null ? viewModel.surpriseDays : null;
                updateRegistration(4, viewModelSurpriseDays);


                if (viewModelSurpriseDays != null) {
                    // read viewModel.surpriseDays.get()
                    viewModelSurpriseDaysGet = viewModelSurpriseDays.get();
                }
            }
            // The resign stub depends only on which view model is bound, not on its fields, so
            // only 0x300 refreshes it. With a null model the local stays null and the button's
            // click listener is cleared further down.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {

                    // reuse the resign listener, bound to the current view model
                    viewModelResignAndroidViewViewOnClickListenerAtViewModelResignClick = ((resignListener == null) ? (resignListener = new ViewModelResignClickListener()) : resignListener).setViewModel(viewModel);
            }
            // englishDay uses slot 5 and bit 0x20 and goes to tvEnglishDay.
            if ((dirtyFlags & 0x320L) != 0) {

                    // read viewModel.englishDay
                    viewModelEnglishDay = viewModel != null ? viewModel.englishDay : null;
                updateRegistration(5, viewModelEnglishDay);


                if (viewModelEnglishDay != null) {
                    // read viewModel.englishDay.get()
                    viewModelEnglishDayGet = viewModelEnglishDay.get();
                }
            }
            // currentSunlandAmount uses slot 6 and bit 0x40 and goes to tvCurrentAmount.
            if ((dirtyFlags & 0x340L) != 0) {

                    // read viewModel.currentSunlandAmount
                    viewModelCurrentSunlandAmount = viewModel != null ? viewModel.currentSunlandAmount : null;
                updateRegistration(6, viewModelCurrentSunlandAmount);


                if (viewModelCurrentSunlandAmount != null) {
                    // read viewModel.currentSunlandAmount.get()
                    viewModelCurrentSunlandAmountGet = viewModelCurrentSunlandAmount.get();
                }
            }
        }
        // This check sits outside the view-model block because 0x37f excludes 0x80. A null
        // activity leaves all three locals null, which removes the back, forward and download
        // click listeners.
        if ((dirtyFlags & 0x280L) != 0 && activity != null) {

                // reuse the activity listeners, bound to the current activity
                activityBackAndroidViewViewOnClickListenerAtActivityBack = ((backListener == null) ? (backListener = new ActivityBackClickListener()) : backListener).setValue(activity);
                activityForwardAndroidViewViewOnClickListenerAtActivityForward = ((forwardListener == null) ? (forwardListener = new ActivityForwardClickListener()) : forwardListener).setValue(activity);
                activityDownloadAndroidViewViewOnClickListenerAtActivityDownload = ((downloadListener == null) ? (downloadListener = new ActivityDownloadClickListener()) : downloadListener).setValue(activity);
        }

        // Views are written only after all reads, each under the same mask that produced its
        // value, so a view is touched only when its own source changed.
        if ((dirtyFlags & 0x300L) != 0) {

            this.btnResign.setOnClickListener(viewModelResignAndroidViewViewOnClickListenerAtViewModelResignClick);
        }
        // The label of btnResign follows surpriseDays, independently of the click listener set
        // just above.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnResign, viewModelSurpriseDaysGet);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.ivBack.setOnClickListener(activityBackAndroidViewViewOnClickListenerAtActivityBack);
                this.ivDownload.setOnClickListener(activityDownloadAndroidViewViewOnClickListenerAtActivityDownload);
                this.ivForward.setOnClickListener(activityForwardAndroidViewViewOnClickListenerAtActivityForward);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContinueSignDay, viewModelContinueSignDayGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnglishDay, viewModelEnglishDayGet);
        }
        // tvAwardAmount receives the plus-prefixed string built in the read phase, not the raw
        // field value.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAwardAmount, viewModelAwardSunlandAmountGetStringJavaLangString);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentDay, viewModelCurruentDayGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentAmount, viewModelCurrentSunlandAmountGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentMonth, viewModelCurruentMonthGetStringJavaLangString);
        }
    }
// Listener Stub Implementations
    public static class ActivityBackClickListener implements android.view.View.OnClickListener{
        private com.app.ucapp.ui.signin.SignCardActivity value;
        /**
         * Returns null for a null activity, so setOnClickListener receives null rather than a stub
         * with no target.
         */
        public ActivityBackClickListener setValue(com.app.ucapp.ui.signin.SignCardActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click, with its view, to onBack on the activity stored by setValue.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBack(arg0);
        }
    }
    /**
     * Same pattern as the back stub, forwarding to onForward.
     */
    public static class ActivityForwardClickListener implements android.view.View.OnClickListener{
        private com.app.ucapp.ui.signin.SignCardActivity value;
        public ActivityForwardClickListener setValue(com.app.ucapp.ui.signin.SignCardActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onForward(arg0);
        }
    }
    /**
     * Same pattern as the back stub, forwarding to onDownload.
     */
    public static class ActivityDownloadClickListener implements android.view.View.OnClickListener{
        private com.app.ucapp.ui.signin.SignCardActivity value;
        public ActivityDownloadClickListener setValue(com.app.ucapp.ui.signin.SignCardActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDownload(arg0);
        }
    }
    public static class ViewModelResignClickListener implements android.view.View.OnClickListener{
        private com.app.ucapp.ui.signin.SignCardViewModel value;
        /**
         * Returns null for a null view model. onClick forwards the click to onResignClick on the
         * stored model.
         */
        public ViewModelResignClickListener setViewModel(com.app.ucapp.ui.signin.SignCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onResignClick(arg0);
        }
    }
}
