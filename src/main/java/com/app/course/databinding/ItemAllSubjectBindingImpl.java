/*
 * Binds an AfterAllTermEntity to a subject group row with a set of dirty flags. setSubjectItem and
 * property notifications from the observed entity set bits. executeBindings takes and clears the
 * mask, then refreshes only the affected views. getPackageName() fills tvSubjectName.
 * isEmptyList() makes dividerLine and tvNoCourse VISIBLE when true and GONE when false. The root
 * LinearLayout and the RecyclerView carry no expressions and are only captured.
 */
package com.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.course.BindingVariableIds;
import com.app.course.ViewIds;

public class ItemAllSubjectBindingImpl extends ItemAllSubjectBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // rv_term_list has no binding expression, so it is found by id and stored at index 4 of the
    // bindings array.
    sViewsWithIds.put(ViewIds.rv_term_list, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemAllSubjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 views are collected, at indices 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemAllSubjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The array order is 2 for the divider, 4 for the term list, 3 for the no-course text and 1
    // for the subject name. The leading 1 is the single observed variable.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.dividerLine.setTag(null);
    // The root has no field in the abstract class and is kept here only so its tag can be cleared.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvNoCourse.setTag(null);
    this.tvSubjectName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-invalidate bit, and every mask below includes it, so the first pass sets
        // both the title and the visibility.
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
    // Only subjectItem is declared. Any other id returns false, and the value is ignored.
    if (BindingVariableIds.subjectItem == variableId) {
      setSubjectItem((com.app.course.entity.AfterAllTermEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubjectItem(@Nullable com.app.course.entity.AfterAllTermEntity SubjectItem) {
    // Moves the property listener to the new entity at local field 0 before the field is replaced.
    updateRegistration(0, SubjectItem);
    this.mSubjectItem = SubjectItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariableIds.subjectItem);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSubjectItem((com.app.course.entity.AfterAllTermEntity) object, fieldId);
    }
    return false;
  }
  /**
   * _all maps to 0x1, like a new item; packageName maps to 0x2 and emptyList to 0x4. Any other
   * property returns false and causes no rebind.
   */
  private boolean onChangeSubjectItem(com.app.course.entity.AfterAllTermEntity SubjectItem, int fieldId) {
    if (fieldId == BindingVariableIds._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BindingVariableIds.packageName) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BindingVariableIds.emptyList) {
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
      // Clearing the mask under the lock keeps changes made during this pass for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean subjectItemEmptyList = false;
    java.lang.String subjectItemPackageName = null;
    int noCourseVisibility = 0;
    com.app.course.entity.AfterAllTermEntity subjectItem = mSubjectItem;

    if ((dirtyFlags & 0xfL) != 0) {
      // 0xb is item, packageName and full invalidate, so a change of emptyList alone (0x4) skips
      // the name read.
      if ((dirtyFlags & 0xbL) != 0) {
        if (subjectItem != null) {
          // read subjectItem.packageName
          subjectItemPackageName = subjectItem.getPackageName();
        }
      }
      // 0xd is item, emptyList and full invalidate. With a null item the empty-list flag stays
      // false, so the no-course views end up GONE.
      if ((dirtyFlags & 0xdL) != 0) {
        if (subjectItem != null) {
          // read subjectItem.emptyList
          subjectItemEmptyList = subjectItem.isEmptyList();
        }
        if(subjectItemEmptyList)
        {
                dirtyFlags |= 0x20L;

        }
        else
        {
                dirtyFlags |= 0x10L;

        }
        // read subjectItem.emptyList ? View.VISIBLE : View.GONE
        noCourseVisibility = subjectItemEmptyList ? android.view.View.VISIBLE : android.view.View.GONE;
      }
    }
    // One value serves both views. For example, isEmptyList() true shows the divider and the
    // no-course label, while false sets both to GONE, which also frees their space.
    if ((dirtyFlags & 0xdL) != 0) {
      this.dividerLine.setVisibility(noCourseVisibility);
      this.tvNoCourse.setVisibility(noCourseVisibility);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      // A null package name, or a null item, clears the title.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubjectName, subjectItemPackageName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): subjectItem._all
      flag 1 (0x2L): subjectItem.packageName
      flag 2 (0x4L): subjectItem.emptyList
      flag 3 (0x8L): null
      flag 4 (0x10L): subjectItem.emptyList ? View.VISIBLE : View.GONE
      flag 5 (0x20L): subjectItem.emptyList ? View.VISIBLE : View.GONE
    flag mapping end*/
}
