/*
 * Concrete binding for the mock course item, which maps its four id-bearing views and the root
 * into the fields of ItemMockCourseBinding. It declares no variables or observable fields, so a
 * rebind only clears the dirty flag.
 */
package com.app.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.course.ViewIds;

public class ItemMockCourseBindingImpl extends ItemMockCourseBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The numbers are slots in the bindings array, and slot 0 is the root RelativeLayout.
    sViewsWithIds.put(ViewIds.mock_exam_name, 1);
    sViewsWithIds.put(ViewIds.score, 2);
    sViewsWithIds.put(ViewIds.time, 3);
    sViewsWithIds.put(ViewIds.check_parse, 4);
  }

  private long mDirtyFlags = -1L;

  public ItemMockCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots in total: the root and the four views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemMockCourseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass order: check_parse (4), name (1), root (0), score (2),
    // time (3).
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.rlMockExam.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one bit is used, because no data reaches any view.
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no field change marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole rebind, which makes hasPendingBindings return false
    // afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
