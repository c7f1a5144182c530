/*
 * Binds a home VIP course card to a HomeCourseItemCardViewModel. Setting the view model or a
 * change in any of its nine observables sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, re-registers the nine observables, and writes
 * every view from their current values. A click on the study result link reaches
 * _internalCallbackOnClick, which forwards it to the view model. mDirtyFlags is guarded by
 * synchronized(this), since changes can arrive while bindings run.
 */
package com.app.ucapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.ucapp.click.ViewClickListener;
import com.norrovel.app.R;

/**
 * The binding of item_homevip_course: the card's colours, its course title, the progress and exam
 * labels, and the study result link (callback 1, intentStudyResult). Local fields 0-8 are the view
 * model's observables, bit 0x200 is the view model itself, 0x400 a full rebind.
 */
public class ItemHomevipCourseBindingImpl extends ItemHomevipCourseBinding implements ViewClickListener.OnClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expressions get fixed slots 5 and 6 here, so mapBindings places
        // them at bindings[5] and bindings[6] for the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_button, 5);
        sViewsWithIds.put(R.id.layout_score, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with all bits set, but the constructor's invalidateAll at once narrows it to the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ItemHomevipCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of view slots: the tagged views 0 to 4 plus the two id views 5 and
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHomevipCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local fields, one per view model observable, ids 0 to 8.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag used to find the view in the layout, so the tag is not left on
        // the view after binding.
        this.mboundView0.setTag(null);
        this.tvCourseTitle.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs, any pending bits with 0x400. executeBindings treats
                // that as a full pass and attaches the click listener on it.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, whether an observable, the view model or the full rebind, counts as a
            // pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 193: the view model variable, as in the module's other bindings
        if (193 == variableId) {
            // A variable of any other type under id 193 throws ClassCastException at this cast.
            setCourseItemCardViewModel((com.app.ucapp.ui.main.HomeCourseItemCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Ids other than 193 return false, which tells the caller this binding has no such
            // variable.
            return variableSet;
    }

    @Override
    public void setCourseItemCardViewModel(@Nullable com.app.ucapp.ui.main.HomeCourseItemCardViewModel CourseItemCardViewModel) {
        this.courseItemCardViewModel = CourseItemCardViewModel;
        synchronized(this) {
            // The 0x200 bit marks the view model as replaced. The next executeBindings then
            // re-reads all of its observables and moves the registrations to the new ones.
            mDirtyFlags |= 0x200L;
        }
        // Notifies listeners on this binding that property 193 changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every local field is one of the view model's observables; fieldId 0 is a change of its value
        if (localFieldId >= 0 && localFieldId < 9 && fieldId == 0) {
            synchronized(this) {
                    // For example, a change in reportTextColor (local field 3) sets 1 << 3 = 0x8.
                    mDirtyFlags |= 1L << localFieldId;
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
            // Bits are taken and cleared under the lock, so a change that lands during the pass
            // sets fresh bits and gets its own rebind.
            mDirtyFlags = 0;
        }
        com.app.ucapp.ui.main.HomeCourseItemCardViewModel viewModel = this.courseItemCardViewModel;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBack = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelExamBack = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelProgressBack = null;
        androidx.databinding.ObservableInt viewModelReportTextColor = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPackageName = null;
        androidx.databinding.ObservableInt viewModelAttendTeachUnitCount = null;
        androidx.databinding.ObservableInt viewModelTeachUnitCount = null;
        androidx.databinding.ObservableInt viewModelDaysLeftForExam = null;
        androidx.databinding.ObservableInt viewModelMarginLeft = null;
        // 0x7ff covers bits 0 to 10: the nine observables (0x1 to 0x100), the view model (0x200)
        // and the full rebind (0x400).
        if ((dirtyFlags & 0x7ffL) == 0) {
            return;
        }
        // With no view model, every observable stays null, so backgrounds and the title become
        // null and the counts below fall back to 0.
        if (viewModel != null) {
            // read courseItemCardViewModel.back, .examBack, .progressBack, ... and getMarginLeft()
            viewModelBack = viewModel.back;
            viewModelExamBack = viewModel.examBack;
            viewModelProgressBack = viewModel.progressBack;
            viewModelReportTextColor = viewModel.reportTextColor;
            viewModelPackageName = viewModel.packageName;
            viewModelAttendTeachUnitCount = viewModel.attendTeachUnitCount;
            viewModelTeachUnitCount = viewModel.teachUnitCount;
            viewModelDaysLeftForExam = viewModel.daysLeftForExam;
            viewModelMarginLeft = viewModel.getMarginLeft();
        }
        // Each call moves local field N's listener to the given observable, or drops it when null.
        // Later changes in that observable come back through onFieldChange with that id.
        updateRegistration(0, viewModelBack);
        updateRegistration(1, viewModelExamBack);
        updateRegistration(2, viewModelProgressBack);
        updateRegistration(3, viewModelReportTextColor);
        updateRegistration(4, viewModelPackageName);
        updateRegistration(5, viewModelAttendTeachUnitCount);
        updateRegistration(6, viewModelTeachUnitCount);
        updateRegistration(7, viewModelDaysLeftForExam);
        updateRegistration(8, viewModelMarginLeft);

        // Absent counts default to 0, so with no view model the exam label is visible and shows 0.
        int daysLeftForExam = viewModelDaysLeftForExam != null ? viewModelDaysLeftForExam.get() : 0;
        int attendTeachUnitCount = viewModelAttendTeachUnitCount != null ? viewModelAttendTeachUnitCount.get() : 0;
        int teachUnitCount = viewModelTeachUnitCount != null ? viewModelTeachUnitCount.get() : 0;
        // read daysLeftForExam >= 0 ? View.VISIBLE : View.GONE (a card without an exam date has -1)
        int examVisibility = daysLeftForExam >= 0 ? View.VISIBLE : View.GONE;

        // mCallback1 never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x400L) != 0) {
            this.mboundView4.setOnClickListener(mCallback1);
        }
        // Past the early return, every view is rewritten whichever bit was set; no write is
        // limited to its own field's bit.
        androidx.core.view.ViewCompat.setBackground(this.mboundView0, viewModelBack != null ? viewModelBack.get() : null);
        // The left margin is only set when the observable exists, so a null view model leaves the
        // last margin in place.
        if (viewModelMarginLeft != null) {
            com.app.ucapp.ui.main.HomeCourseItemCardViewModel.setLeftMargin(this.mboundView0, viewModelMarginLeft.get());
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseTitle, viewModelPackageName != null ? viewModelPackageName.get() : null);
        androidx.core.view.ViewCompat.setBackground(this.mboundView2, viewModelExamBack != null ? viewModelExamBack.get() : null);
        // The day count is the format argument; 30 days gives the string homevip_course_exam_days
        // filled with 30. The text is set even when the visibility is GONE.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, this.mboundView2.getResources().getString(R.string.homevip_course_exam_days, daysLeftForExam));
        this.mboundView2.setVisibility(examVisibility);
        androidx.core.view.ViewCompat.setBackground(this.mboundView3, viewModelProgressBack != null ? viewModelProgressBack.get() : null);
        // The attended count and the total count fill the format in that order, for example 3 and
        // 10.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, this.mboundView3.getResources().getString(R.string.homevip_course_progress, attendTeachUnitCount, teachUnitCount));
        // With no observable, the link keeps its current text colour.
        if (viewModelReportTextColor != null) {
            this.mboundView4.setTextColor(viewModelReportTextColor.get());
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the view model into a local once, so a null check and the call see the same
        // object; with no view model the click does nothing.
        com.app.ucapp.ui.main.HomeCourseItemCardViewModel viewModel = this.courseItemCardViewModel;
        if (viewModel != null) {
            // courseItemCardViewModel.intentStudyResult()
            viewModel.intentStudyResult();
        }
    }
}
