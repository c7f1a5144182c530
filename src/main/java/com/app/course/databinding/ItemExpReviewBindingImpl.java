/*
 * Binds one review list row, where a course entity and a view model drive a teacher image, the
 * course name text and the teacher name text, and a tap on the row hands the current course to the
 * view model. Setters and observable change callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings copies and clears those bits under the lock, then touches only the views
 * whose bits are set. The course is watched in local field slot 0 and its teacher in slot 1, so
 * edits to either object come back through onFieldChange.
 */
package com.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.course.BindingVariableIds;
import com.app.course.ViewIds;

public class ItemExpReviewBindingImpl extends ItemExpReviewBinding implements com.app.course.callback.ItemClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The layout view with this id is stored in slot 4 of the bindings array, which the
        // constructor passes on as the icon ImageView.
        sViewsWithIds.put(ViewIds.ivIcon, 4);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows it
     * to 0x40.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemExpReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, slots 0 to 4, filled from the inflated root and the
        // id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemExpReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observable slots: 0 holds the course and 1 holds the course's teacher.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[4]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // Clearing the tags removes the markers left in the layout for finding the bound views.
        this.ivTeacher.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIndex.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.app.course.callback.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-refresh bit and appears in every view mask in executeBindings, so a
            // single bit forces all views to update, including the one-time rounding and the click
            // listener.
            mDirtyFlags = 0x40L;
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
        // Ids that match neither variable return false, so callers can tell the variable does not
        // belong to this layout.
        if (com.app.course.BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.course.home.ExpReviewItemView.ViewModel) variable);
        } else if (BindingVariableIds.course == variableId) {
            setCourse((com.app.course.entity.FreeCourseEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.course.home.ExpReviewItemView.ViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized (this) {
            // Bit 0x4 is tested by no mask in executeBindings, so a new view model changes no view
            // and is only read when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.app.course.BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    public void setCourse(@Nullable com.app.course.entity.FreeCourseEntity Course) {
        // Moves the slot 0 observer from the previous course to the new one before the field is
        // replaced.
        updateRegistration(0, Course);
        this.mCourse = Course;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.course);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCourse((com.app.course.entity.FreeCourseEntity) object, fieldId);
            case 1:
                return onChangeCourseFreeTeacher((com.app.course.entity.FreeTeacherEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCourse(com.app.course.entity.FreeCourseEntity Course, int fieldId) {
        // _all means any property may have changed, so the whole course bit is raised, which
        // covers name and teacher.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BindingVariableIds.freeTeacher) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BindingVariableIds.name) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCourseFreeTeacher(com.app.course.entity.FreeTeacherEntity CourseFreeTeacher, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BindingVariableIds.name) {
            // Bits 0x10 and 0x20 mark the teacher's name and picture URL separately, so each edit
            // refreshes only its own view.
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BindingVariableIds.appBodyPicUrl) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so the whole pass works on the same course object.
        com.app.course.entity.FreeCourseEntity course = mCourse;

        java.lang.String courseFreeTeacherAppBodyPicUrl = null;
        java.lang.String courseName = null;
        java.lang.String courseFreeTeacherName = null;

        // 0x7b covers every bit except 0x4, the view model bit.
        if ((dirtyFlags & 0x7bL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                if (course != null) {
                    // read course.name
                    courseName = course.getName();
                }
            }
            if ((dirtyFlags & 0x73L) != 0) {
                com.app.course.entity.FreeTeacherEntity courseFreeTeacher = null;
                if (course != null) {
                    // read course.FreeTeacher
                    courseFreeTeacher = course.getFreeTeacher();
                }
                // Registering the teacher read in this pass, or null when there is no course or
                // teacher, drops any watch on a previous teacher.
                updateRegistration(1, courseFreeTeacher);

                if ((dirtyFlags & 0x53L) != 0) {
                    if (courseFreeTeacher != null) {
                        courseFreeTeacherName = courseFreeTeacher.getName();
                    }
                }
                if ((dirtyFlags & 0x63L) != 0) {
                    if (courseFreeTeacher != null) {
                        courseFreeTeacherAppBodyPicUrl = courseFreeTeacher.getAppBodyPicUrl();
                    }
                }
            }
        }
        // For example, when only the picture URL changes the flags are 0x20: 0x20 & 0x73 reads the
        // teacher, 0x20 & 0x63 reloads the image, and 0x20 & 0x53 is zero, so the name text stays
        // as it is.
        if ((dirtyFlags & 0x63L) != 0) {
            com.app.core.visibility.ViewBindingAdapters.loadImageUrl(this.ivTeacher, courseFreeTeacherAppBodyPicUrl, (float) 0, (float) 0
                    , getDrawableFromResource(this.ivTeacher, com.app.course.DrawableRes2.exp_review_teacher));
        }
        // This runs only after invalidateAll, because only that sets 0x40.
        if ((dirtyFlags & 0x40L) != 0) {
            com.app.core.visibility.ViewBindingAdapters.setRounding(this.ivTeacher, true, 0, (float) 0);
            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIndex, courseName);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, courseFreeTeacherName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        com.app.course.home.ExpReviewItemView.ViewModel vmodel = mVmodel;
        // vmodel != null
        boolean vmodelJavaLangObjectNull = false;
        com.app.course.entity.FreeCourseEntity course = mCourse;

        // A tap with no view model does nothing, but a null course is still passed through when a
        // view model exists.
        vmodelJavaLangObjectNull = (vmodel) != (null);
        if (vmodelJavaLangObjectNull) {

            vmodel.intentCourse(course);
        }
    }

}
