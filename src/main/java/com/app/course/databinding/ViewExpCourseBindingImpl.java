/*
 * Binds a course card layout to a course entity and a view model. The setters and the
 * observed-field callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes a snapshot of those bits, reads only the values whose bits are set, and writes text,
 * visibility, an image and click listeners into the views. Four observables are registered by
 * local id: 0 is course, 1 is vmodel.showRemind, 2 is vmodel.time and 3 is course.freeTeacher.
 * onFieldChange routes each change to a handler that turns the property id into a bit. Clicks come
 * back through _internalCallbackOnClick with a source id and are passed to the view model together
 * with the current course.
 */
package com.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.core.visibility.ViewBindingAdapters;
import com.app.course.BindingVariableIds;
import com.app.course.DrawableRes2;
import com.app.course.StringResources;
import com.app.course.callback.ItemClickListener;

public class ViewExpCourseBindingImpl extends ViewExpCourseBinding implements ItemClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Pending work as bits: 0x1 course, 0x2 showRemind, 0x4 time, 0x8 freeTeacher, 0x10 vmodel,
     * 0x20 course name, 0x40 status, 0x80 teacher picture URL, 0x100 teacher name and 0x200 full
     * refresh. The constructor's invalidateAll replaces the all-ones start value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Listener with source id 2; executeBindings puts it on tvEnter, and a click calls enterClass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Listener with source id 1; executeBindings puts it on mboundView5, and a click calls
     * toRemind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewExpCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 8 views into an array by index, and the private
        // constructor casts them into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewExpCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag each bound view carried in the layout, now that mapBindings has found it.
        this.ivTeacher.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvCourseName.setTag(null);
        this.tvEnter.setTag(null);
        this.tvTeacherName.setTag(null);
        this.tvTimer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this, 2);
        // The listeners are created before invalidateAll so that the first executeBindings pass
        // can attach them under bit 0x200.
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not OR-ed. Bit 0x200 is in every mask executeBindings
                // tests, so this one bit rewrites every view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was ignored.
        if (BindingVariableIds.course == variableId) {
            setCourse((com.app.course.entity.FreeCourseEntity) variable);
        }
        else if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.course.home.ExpCourseView.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable com.app.course.entity.FreeCourseEntity Course) {
        // Moves observation at slot 0 to the new course, so later property changes on it reach
        // onChangeCourse.
        updateRegistration(0, Course);
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.course);
        super.requestRebind();
    }
    @Override
    public void setVmodel(@Nullable com.app.course.home.ExpCourseView.ViewModel Vmodel) {
        // The view model itself is not registered. Only its showRemind and time fields are
        // observed, and executeBindings registers them when it reads them.
        this.mVmodel = Vmodel;
        synchronized(this) {
            // Bit 0x10 is in the showRemind, time and status masks, so a new view model refreshes
            // the remind text, the timer text and the remind visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. An unknown slot returns false,
        // which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCourse((com.app.course.entity.FreeCourseEntity) object, fieldId);
            case 1 :
                return onChangeVmodelShowRemind((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmodelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCourseFreeTeacher((com.app.course.entity.FreeTeacherEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourse(com.app.course.entity.FreeCourseEntity Course, int fieldId) {
        // _all sets only 0x1, which is already in every course-dependent mask.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.freeTeacher) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.name) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.status) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelShowRemind(androidx.databinding.ObservableBoolean VmodelShowRemind, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelTime(androidx.databinding.ObservableField<java.lang.String> VmodelTime, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseFreeTeacher(com.app.course.entity.FreeTeacherEntity CourseFreeTeacher, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.appBodyPicUrl) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.name) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change made while views are being
        // written then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseName = null;
        java.lang.String coursePreName = null;
        int courseStatus = 0;
        boolean courseValue = false;
        com.app.course.entity.FreeCourseEntity course = mCourse;
        java.lang.String teacherName = null;
        com.app.course.home.ExpCourseView.ViewModel vmodel = mVmodel;
        java.lang.String teacherString = null;
        java.lang.String teacherPicUrl = null;
        com.app.course.entity.FreeTeacherEntity courseFreeTeacher = null;
        java.lang.String vmodelTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmodelTime = null;
        androidx.databinding.ObservableBoolean vmodelShowRemind = null;
        boolean vmodelShowRemindGet = false;
        java.lang.String remindText = null;
        boolean enterVisible = false;
        boolean vmodelShowRemindNot = false;
        boolean remindVisible = false;
        boolean alreadyRemindVisible = false;

        // 0x3fb covers every bit except time (0x4), that is, all work that needs the course or the
        // remind visibility.
        if ((dirtyFlags & 0x3fbL) != 0) {


            if ((dirtyFlags & 0x221L) != 0) {

                    if (course != null) {
                        // read course.name
                        courseName = course.getName();
                    }
            }
            // 0x389 is full refresh, teacher name, picture URL, freeTeacher or course. The teacher
            // is read again and registered at slot 3, so a replaced teacher object is the one
            // observed.
            if ((dirtyFlags & 0x389L) != 0) {

                    if (course != null) {
                        // read course.freeTeacher
                        courseFreeTeacher = course.getFreeTeacher();
                    }
                    updateRegistration(3, courseFreeTeacher);


                    if ((dirtyFlags & 0x309L) != 0) {

                            if (courseFreeTeacher != null) {
                                // read course.freeTeacher.name
                                teacherName = courseFreeTeacher.getName();
                            }


                            // read exp_teacher + course.freeTeacher.name
                        coursePreName = tvTeacherName.getResources().getString(StringResources.exp_teacher);
                        // The prefix text is followed directly by the teacher name, with no
                        // separator added here.
                        teacherString = coursePreName + teacherName;
                    }
                    if ((dirtyFlags & 0x289L) != 0) {

                            if (courseFreeTeacher != null) {
                                // read course.freeTeacher.appBodyPicUrl
                                teacherPicUrl = courseFreeTeacher.getAppBodyPicUrl();
                            }
                    }
            }
            // Besides status, 0x253 includes vmodel (0x10) and showRemind (0x2), because the
            // visibility of the remind views depends on both status and showRemind.
            if ((dirtyFlags & 0x253L) != 0) {

                    if (course != null) {
                        // read course.status
                        courseStatus = course.getStatus();
                    }

                    // enterVisible depends only on course and status, so it uses the narrower mask
                    // 0x241.
                    if ((dirtyFlags & 0x241L) != 0) {
                        // read (course.status) != (1)
                        enterVisible = (courseStatus) != (1);
                    }

                    // read (course.status) == (1)
                    courseValue = (courseStatus) == (1);
                // When status is 1, bits 0x2000 and 0x8000 are added to the local copy. For
                // example, with only 0x40 set and status now 1, the 0x216 block is skipped, but
                // 0xa000 matches, so showRemind is still read and negated for the remind views.
                if((dirtyFlags & 0x253L) != 0) {
                    if(courseValue) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
        }
        // 0x216 is full refresh, vmodel, time or showRemind.
        if ((dirtyFlags & 0x216L) != 0) {


            // A true showRemind selects remind_me. A false one, including when the view model is
            // null, selects already_remind.
            if ((dirtyFlags & 0x212L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.showRemind
                        vmodelShowRemind = vmodel.getShowRemind();
                    }
                    updateRegistration(1, vmodelShowRemind);


                    if (vmodelShowRemind != null) {
                        // read vmodel.showRemind.get()
                        vmodelShowRemindGet = vmodelShowRemind.get();
                    }
                if((dirtyFlags & 0x212L) != 0) {
                    if(vmodelShowRemindGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read vmodel.showRemind.get() ? remind_me : already_remind
                    remindText = mboundView5.getResources().getString(vmodelShowRemindGet ? StringResources.remind_me : StringResources.already_remind);
            }
            if ((dirtyFlags & 0x214L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.time
                        vmodelTime = vmodel.getTime();
                    }
                    // Registering slot 2 makes later time updates reach onChangeVmodelTime and
                    // rewrite tvTimer.
                    updateRegistration(2, vmodelTime);


                    if (vmodelTime != null) {
                        // read vmodel.time.get()
                        vmodelTimeGet = vmodelTime.get();
                    }
            }
        }
        // Reached only when status is 1. It repeats the showRemind read and registration so the
        // two remind views use the current value even when the 0x212 block was skipped.
        if ((dirtyFlags & 0xa000L) != 0) {


            if (vmodel != null) {
                // read vmodel.showRemind
                vmodelShowRemind = vmodel.getShowRemind();
            }
            updateRegistration(1, vmodelShowRemind);


            if (vmodelShowRemind != null) {
                // read vmodel.showRemind.get()
                vmodelShowRemindGet = vmodelShowRemind.get();
            }
            if((dirtyFlags & 0x212L) != 0) {
                if(vmodelShowRemindGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x8000L) != 0) {
                // read !vmodel.showRemind.get()
                vmodelShowRemindNot = !vmodelShowRemindGet;
            }
        }
        // Both remind views stay hidden unless status is 1. Then exactly one shows: mboundView5
        // when showRemind is true, mboundView6 when it is false. With no course the status stays 0
        // and both are hidden.
        if ((dirtyFlags & 0x253L) != 0) {

                // read (course.status == 1) ? vmodel.showRemind.get() : false
            remindVisible = (courseValue) ? (vmodelShowRemindGet) : (false);
                // read (course.status == 1) ? !vmodel.showRemind.get() : false
            alreadyRemindVisible = (courseValue) ? (vmodelShowRemindNot) : (false);
        }

        // The listeners are attached only on a full refresh. They read mVmodel and mCourse at
        // click time, so later setter calls need no reattachment.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView5.setOnClickListener(mCallback1);
            this.tvEnter.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, remindText);
        }
        if ((dirtyFlags & 0x253L) != 0) {

            this.mboundView5.setVisibility(ViewBindingAdapters.toVisibility(remindVisible));
            this.mboundView6.setVisibility(ViewBindingAdapters.toVisibility(alreadyRemindVisible));
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseName, courseName);
        }
        // Status 1 shows tvTimer and hides tvEnter. Any other status, including the default 0 when
        // there is no course, does the reverse.
        if ((dirtyFlags & 0x241L) != 0) {

            this.tvEnter.setVisibility(ViewBindingAdapters.toVisibility(enterVisible));
            this.tvTimer.setVisibility(ViewBindingAdapters.toVisibility(courseValue));
        }
        if ((dirtyFlags & 0x289L) != 0) {

            // Runs when the URL, the teacher or the course changed. A null URL is passed as is,
            // with the exp_course_teacher drawable as the last argument.
            ViewBindingAdapters.loadImage(this.ivTeacher, teacherPicUrl, 0.0F, 0.0F,
                    getDrawableFromResource(this.ivTeacher, DrawableRes2.exp_course_teacher));
        }
        if ((dirtyFlags & 0x309L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacherName, teacherString);
        }
        if ((dirtyFlags & 0x214L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimer, vmodelTimeGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vmodel
        com.app.course.home.ExpCourseView.ViewModel vmodel = mVmodel;
        // vmodel != null
        boolean vmodelJavaLangObjectNull = false;
        // course
        com.app.course.entity.FreeCourseEntity course = mCourse;



        // Source ids match the ItemClickListener constructors: 1 comes from mboundView5 and calls
        // toRemind, 2 comes from tvEnter and calls enterClass. With no view model the click does
        // nothing, while a null course is passed on.
        switch(sourceId) {
            case 1: {
                // vmodel != null
                vmodelJavaLangObjectNull = (vmodel) != (null);
                if (vmodelJavaLangObjectNull) {


                    vmodel.toRemind(course);
                }
                break;
            }
            case 2: {
                // vmodel != null
                vmodelJavaLangObjectNull = (vmodel) != (null);
                if (vmodelJavaLangObjectNull) {


                    vmodel.enterClass(course);
                }
                break;
            }
        }
    }
}
