/*
 * Binds a live-course view model to a layout with course-name, teacher-name and enter views.
 * Setting the model or an _all change on its observables ORs bits into mDirtyFlags: 0x1 is the
 * course name, 0x2 the teacher name, 0x4 the model, and 0x8 a full refresh. executeBindings clears
 * the flags, rereads and re-registers the two observable fields, and writes the texts. A tap on
 * the enter view goes through ItemClickListener to _internalCallbackOnClick, which calls the
 * model's enterClass.
 */
package com.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.course.BindingVariableIds;
import com.app.course.StringResources;
import com.app.course.ViewIds;
import com.app.course.callback.ItemClickListener;

public class ViewExpOnliveBindingImpl extends ViewExpOnliveBinding implements ItemClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The teacher image has no binding tag, so it is found by its view id and placed in slot 4
        // of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.ivTeacher, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ViewExpOnliveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the root and three tagged texts in slots 0 to 3, plus the
        // id-mapped image in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewExpOnliveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local ids, 0 for the course name and 1 for the teacher name. The slot order 4, 1, 3,
        // 2 matches the superclass parameters: image, course name, enter, teacher name.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCourseName.setTag(null);
        this.tvEnter.setTag(null);
        // ivTeacher is not untagged here, because it was found by id rather than by tag.
        this.tvTeacherName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every mask used in executeBindings, so this forces every view to
                // be written.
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
        // Returns false for any id other than vmodel, so the caller knows the variable was not
        // taken.
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.course.home.ExpOnliveView.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.course.home.ExpOnliveView.ViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // Bit 0x4 is included in both 0xd and 0xe, so a new model refreshes both name texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelCourseName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmodelTeacherName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelCourseName(androidx.databinding.ObservableField<java.lang.String> VmodelCourseName, int fieldId) {
        // Only an _all notification from the course-name observable marks it dirty.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelTeacherName(androidx.databinding.ObservableField<java.lang.String> VmodelTeacherName, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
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
        synchronized(this) {
            // Snapshot and reset under the lock, so bits set by concurrent changes survive until
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmodelCourseNameGet = null;
        com.app.course.home.ExpOnliveView.ViewModel vmodel = mVmodel;
        java.lang.String vmodelTeacherNameGetVmodelTeacherNames = null;
        androidx.databinding.ObservableField<java.lang.String> vmodelCourseName = null;
        androidx.databinding.ObservableField<java.lang.String> vmodelTeacherName = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // Runs for course-name, model or full changes, because 0xd is 0x8 | 0x4 | 0x1.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (vmodel != null) {
                            // read vmodel.courseName
                            vmodelCourseName = vmodel.getCourseName();
                        }
                        // Re-registered on every pass, so that the listener follows whichever
                        // course-name observable the current model returns.
                        updateRegistration(0, vmodelCourseName);


                        if (vmodelCourseName != null) {
                            // read vmodel.courseName.get()
                            vmodelCourseNameGet = vmodelCourseName.get();
                        }
                }
                // Runs for teacher-name, model or full changes, because 0xe is 0x8 | 0x4 | 0x2.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (vmodel != null) {
                            // read vmodel.teacherName
                            vmodelTeacherName = vmodel.getTeacherName();
                        }
                        updateRegistration(1, vmodelTeacherName);


                        // The exp_teacher prefix is always added. With a null name, Java string
                        // concatenation writes the word null after the prefix.
                        if (vmodelTeacherName != null) {
                            // read vmodel.teacherName.get()
                            vmodelTeacherNameGetVmodelTeacherNames = vmodelTeacherName.get();
                        }


                        // read @string/exp_teacher + vmodel.teacherName.get()
                        vmodelTeacherNameGetVmodelTeacherNames = tvTeacherName.getResources().getString(StringResources.exp_teacher) + vmodelTeacherNameGetVmodelTeacherNames;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseName, vmodelCourseNameGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The click listener is attached only on a full refresh (0x8). It reads mVmodel at
            // click time, so later model changes need no reattachment.
            this.tvEnter.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacherName, vmodelTeacherNameGetVmodelTeacherNames);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void _internalCallbackOnClick(int __internalCallbackFnIndex, android.view.View __internalCallbackComponentView) {
        // vmodel
        com.app.course.home.ExpOnliveView.ViewModel vmodel = mVmodel;
        // vmodel != null
        boolean vmodelJavaLangObjectNull = false;



        // When no model is bound, the tap is ignored.
        vmodelJavaLangObjectNull = (vmodel) != (null);
        if (vmodelJavaLangObjectNull) {


            vmodel.enterClass();
        }
    }
}
