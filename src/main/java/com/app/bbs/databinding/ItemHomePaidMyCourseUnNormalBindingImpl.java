/*
 * Concrete binding for the unnormal paid course row. One mapBindings pass fills a six-slot array:
 * the root RelativeLayout goes into slot 0, which the constructor passes on as the parent's public
 * rlItemHomePaidUnnormal, while the image view and text views take slots from the static id table.
 * With no variables, its only state is a dirty flag that invalidateAll sets to 1 and
 * executeBindings clears to 0.
 */
package com.app.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.ViewIds;

public class ItemHomePaidMyCourseUnNormalBindingImpl extends ItemHomePaidMyCourseUnNormalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The image view takes slot 1 and the three text views slots 3 to 5, which is where the
    // constructor reads them.
    sViewsWithIds.put(ViewIds.iv_status_item_home_paid_course_unnormal, 1);
    sViewsWithIds.put(ViewIds.tv_guoqi_item_home_paid_course_unnormal, 3);
    sViewsWithIds.put(ViewIds.tv_jingpin_item_home_paid_course_unnormal, 4);
    sViewsWithIds.put(ViewIds.tv_name_item_home_paid_course_unnormal, 5);
  }

  public ItemHomePaidMyCourseUnNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots so that index 5, the highest in the table, fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemHomePaidMyCourseUnNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // The root is stored in the parent field, so its plain tag is cleared through it.
    this.rlItemHomePaidUnnormal.setTag(null);
    setRootTag(root);
    // Starts with a pending rebind by setting the dirty flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * No variables are declared, so every id is refused.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only resets the flag; no view is written.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Initialised after super() and before the constructor body, so invalidateAll replaces -1 with
   * 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
