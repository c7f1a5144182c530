/*
 * Fills a recorded-lesson card from a FreeCourseEntity and routes its two clicks to the view
 * model. setCourse and setVmodel store their values and request a rebind. executeBindings writes
 * the course name and, on a full rebind only, attaches the two click listeners. At click time,
 * _internalCallbackOnClick reads the current vmodel and course fields. Neither variable is
 * observed, so a change inside the entity shows only after setCourse runs again.
 */
package com.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.course.R;

import com.app.course.BindingVariableIds;
import com.app.course.callback.ItemClickListener;

/**
 * Binds the recorded lesson card: tv_status names the lesson, the root opens the recording through
 * vmodel.intentRecord(course) and the link below it the series' full list (vmodel.intentWholeCourse()).
 * Dirty bits: 0x1 course, 0x2 vmodel, 0x4 a full rebind.
 */
public class ViewExpRecordBindingImpl extends ViewExpRecordBinding implements ItemClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // iv_teacher and tv_status are found by id in slots 1 and 2; the root FrameLayout is slot 0
    // and the link text is slot 3.
    sViewsWithIds.put(com.app.course.R.id.iv_teacher, 1);
    sViewsWithIds.put(com.app.course.R.id.tv_status, 2);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public ViewExpRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewExpRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, so onFieldChange returns false for everything.
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ItemClickListener(this, 1);
    // The second argument of each ItemClickListener is the sourceId that _internalCallbackOnClick
    // tests: 1 for the root, 2 for the link.
    mCallback2 = new ItemClickListener(this, 2);
    // Must follow the listener creation so the first pass attaches non-null listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    if (BindingVariableIds.course == variableId) {
        setCourse((com.app.course.entity.FreeCourseEntity) variable);
    }
    else if (BindingVariableIds.vmodel == variableId) {
        setVmodel((com.app.course.home.ExpPostCourseView.ViewModel) variable);
    }
    else {
        variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setCourse(@Nullable com.app.course.entity.FreeCourseEntity Course) {
    this.mCourse = Course;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariableIds.course);
    super.requestRebind();
  }

  @Override
  public void setVmodel(@Nullable com.app.course.home.ExpPostCourseView.ViewModel Vmodel) {
    this.mVmodel = Vmodel;
    synchronized(this) {
        // Nothing in executeBindings tests 0x2 alone; the model is read at click time, so this bit
        // only schedules a pass.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariableIds.vmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // Reads mCourse directly; a null course clears the name text.
        this.tvStatus.setText(mCourse != null ? mCourse.getName() : null);
    }
    // Listeners are set only on a full rebind, since they are final and look up vmodel and course
    // when clicked.
    if ((dirtyFlags & 0x4L) != 0) {
        this.mboundView0.setOnClickListener(mCallback1);
        this.mboundView3.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // vmodel
    com.app.course.home.ExpPostCourseView.ViewModel vmodel = mVmodel;
    // course
    com.app.course.entity.FreeCourseEntity course = mCourse;
    // Worked case: a click on the link (sourceId 2) with a model present calls intentWholeCourse.
    // A click on the root (sourceId 1) calls intentRecord with the current course, which may be
    // null. With no model, neither click does anything.
    if ((vmodel) != (null) && sourceId == 2) {
        vmodel.intentWholeCourse();
    } else if ((vmodel) != (null)) {
        vmodel.intentRecord(course);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): course
      flag 1 (0x2L): vmodel
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
