/*
 * Binds a countdown view model and a course entity to a layout made of a root RelativeLayout, a
 * clickable FrameLayout with its label, a fixed "next" title and a timer text. Setters and
 * observable-change callbacks OR bits into mDirtyFlags under the object lock, and each of these
 * calls requests a rebind. executeBindings then takes and clears those bits, reads the view
 * model's remaining-time text and remind flag, re-registers those observables, and writes only the
 * views whose bits are set. A click on the frame goes through ItemClickListener to
 * _internalCallbackOnClick, which hands the current course to the view model's remind method.
 */
package com.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.course.BindingVariableIds;
import com.app.course.DrawableRes2;
import com.app.course.StringResources;
import com.app.course.callback.ItemClickListener;

/**
 * Implements ClickCallback so that the ItemClickListener built in the constructor can call back
 * into _internalCallbackOnClick.
 */
public class ViewExpNextBindingImpl extends ViewExpNextBinding implements ItemClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ViewExpNextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Both static tables are null, so mapBindings finds the five views only by their layout
        // tags and puts them in slots 0 to 4 of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewExpNextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 reserves local observable ids 0 to 2, which onFieldChange maps to time,
        // course and showRemind. Slots 1 and 2 of the array go to the superclass views.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has picked the view up, so the tag no
        // longer holds the binding marker.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvNext.setTag(null);
        this.tvTimer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new ItemClickListener(this, 1);
        // Marks everything dirty and schedules the first executeBindings, which fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Every mask in executeBindings (0x1d, 0x19, 0x1c,
                // 0x10) contains it, so all branches run after this.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than vmodel or course, which tells the caller this layout
        // has no such variable.
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.course.home.ExpPreCourseView.CountdownViewModel) variable);
        }
        else if (BindingVariableIds.course == variableId) {
            setCourse((com.app.course.entity.FreeCourseEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.course.home.ExpPreCourseView.CountdownViewModel Vmodel) {
        // The view model itself is not registered as an observable. Bit 0x8 instead makes
        // executeBindings re-read and re-register both its time and showRemind fields.
        this.mVmodel = Vmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }
    @Override
    public void setCourse(@Nullable com.app.course.entity.FreeCourseEntity Course) {
        // Registers the course under local id 1, so that its property changes reach
        // onChangeCourse. mCourse is otherwise read only when the frame is clicked.
        updateRegistration(1, Course);
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.course);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateRegistration. Any other id is ignored,
        // and the method returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCourse((com.app.course.entity.FreeCourseEntity) object, fieldId);
            case 2 :
                return onChangeVmodelShowRemind((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelTime(androidx.databinding.ObservableField<java.lang.String> VmodelTime, int fieldId) {
        // Only an _all notification marks the time bit dirty. Notifications for a specific
        // property id return false and leave the flags alone.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourse(com.app.course.entity.FreeCourseEntity Course, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelShowRemind(androidx.databinding.ObservableBoolean VmodelShowRemind, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmodelTime = null;
        com.app.course.home.ExpPreCourseView.CountdownViewModel vmodel = mVmodel;
        boolean vmodelShowRemindGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmodelTime1 = null;
        androidx.databinding.ObservableBoolean vmodelShowRemind = null;
        android.graphics.drawable.Drawable vmodelShowRemindBackground = null;
        java.lang.String vmodelShowRemindBooleanRegisterAndAllremindMeAlreadyRemind1 = null;

        // For example, if only showRemind changed, dirtyFlags is 0x4. 0x1d & 0x4 is nonzero, 0x19
        // & 0x4 is zero so the timer is skipped, and 0x1c & 0x4 is nonzero so only the remind
        // frame and its label are recomputed.
        if ((dirtyFlags & 0x1dL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {

                        if (vmodel != null) {
                            // read vmodel.time
                            vmodelTime1 = vmodel.getRemainText();
                        }
                        // The time observable is re-registered on every pass, so that replacing
                        // the view model, or its time field, moves the change listener to the
                        // current object.
                        updateRegistration(0, vmodelTime1);


                        if (vmodelTime1 != null) {
                            // read vmodel.time.get()
                            vmodelTime = vmodelTime1.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (vmodel != null) {
                            // read vmodel.showRemind
                            vmodelShowRemind = vmodel.getShowRemind();
                        }
                        // Registered under id 2, which onFieldChange routes to
                        // onChangeVmodelShowRemind.
                        updateRegistration(2, vmodelShowRemind);


                        if (vmodelShowRemind != null) {
                            // read vmodel.showRemind.get()
                            vmodelShowRemindGet = vmodelShowRemind.get();
                        }
                    if((dirtyFlags & 0x1cL) != 0) {
                        // When showRemind is true, the remind-me drawable and remind_me text are
                        // chosen. When it is false, which includes a null view model or a null
                        // observable, the already-reminded drawable and already_remind text are
                        // chosen.
                        if(vmodelShowRemindGet) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // read vmodel.showRemind.get() ? @drawable/exp_next_remindme : @drawable/exp_next_already
                        vmodelShowRemindBackground = vmodelShowRemindGet ? getDrawableFromResource(mboundView3, DrawableRes2.exp_next_remindme) : getDrawableFromResource(mboundView3, DrawableRes2.exp_next_already);
                        // read vmodel.showRemind.get() ? @string/remind_me : @string/already_remind
                        java.lang.String vmodelShowRemindBooleanRegisterAndAllremindMeAlreadyRemind = ((vmodelShowRemindGet) ? (mboundView4.getResources().getString(StringResources.remind_me)) : (mboundView4.getResources().getString(StringResources.already_remind)));
                        // read (vmodel.showRemind.get() ? @string/remind_me : @string/already_remind)
                        vmodelShowRemindBooleanRegisterAndAllremindMeAlreadyRemind1 = vmodelShowRemindBooleanRegisterAndAllremindMeAlreadyRemind;
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The background and label are written together, so the frame and its text always
            // reflect the same showRemind value.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, vmodelShowRemindBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmodelShowRemindBooleanRegisterAndAllremindMeAlreadyRemind1);
        }
        // Only invalidateAll sets 0x10, so the click listener and the constant nextOnlive text are
        // set once per full refresh, not on every change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback12);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNext, ((this.tvNext).getResources()).getString(StringResources.nextOnlive));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // vmodelTime stays null when the view model or its time field is null, and in that
            // case the timer text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimer, vmodelTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void _internalCallbackOnClick(int __internalCallbackFnIndex, android.view.View __internalCallbackComponentView) {
        // vmodel
        com.app.course.home.ExpPreCourseView.CountdownViewModel vmodel = mVmodel;
        // vmodel != null
        boolean vmodelJavaLangObjectNull = false;
        // vmodel.remind(course)
        com.app.course.entity.FreeCourseEntity course = mCourse;



        // A click with no view model bound does nothing. The course is passed as it is, even when
        // it is null.
        vmodelJavaLangObjectNull = (vmodel) != (null);
        if (vmodelJavaLangObjectNull) {


            vmodel.remind(course);
        }
    }
}
