/*
 * Concrete binding for the paid mock item. One mapBindings pass fills a fifteen-slot array.
 * Because the root is itself one of the parent's public fields, slot 0 goes straight to the parent
 * as rlItemMock instead of to a private root field. The remaining views are found through the
 * static id table, and the constructor casts each slot to the type the parent declares. With no
 * variables, the whole state is the dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.app.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.ViewIds;

public class ItemHomePaidMockBindingImpl extends ItemHomePaidMockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id is paired with the slot the constructor reads it from: ImageViews at 1 and 2, the
    // LinearLayout at 3, the avatar at 5, and the text views from 6 to 14.
    sViewsWithIds.put(ViewIds.iv_status_mock, 1);
    sViewsWithIds.put(ViewIds.iv_yuejuan_item_home_paid_mock, 2);
    sViewsWithIds.put(ViewIds.ll_status_mock, 3);
    sViewsWithIds.put(ViewIds.siv_teacher_avater, 5);
    sViewsWithIds.put(ViewIds.tv_analyse_item_home_paid_mock, 6);
    sViewsWithIds.put(ViewIds.tv_class_time, 7);
    sViewsWithIds.put(ViewIds.tv_data_item_home_paid_mock, 8);
    sViewsWithIds.put(ViewIds.tv_desc_item_home_paid_mock, 9);
    sViewsWithIds.put(ViewIds.tv_name_item_home_paid_mock, 10);
    sViewsWithIds.put(ViewIds.tv_prepare_item_home_paid_mock, 11);
    sViewsWithIds.put(ViewIds.tv_status_mock, 12);
    sViewsWithIds.put(ViewIds.tv_teacher_name_item_home_paid_mock, 13);
    sViewsWithIds.put(ViewIds.tv_work_item_home_paid_mock, 14);
  }

  public ItemHomePaidMockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen slots so that index 14, the highest in the table, fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ItemHomePaidMockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        );
    // The root reaches this class through the parent field, so its plain tag is cleared through
    // rlItemMock.
    this.rlItemMock.setTag(null);
    // Attaches this binding to the root so it can be looked up from the view later.
    setRootTag(root);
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
