/*
 * Concrete binding for the homepage focus header item. mapBindings walks the inflated tree once
 * into a ten-slot array, with the outer RelativeLayout root in slot 0 and the nine views with ids
 * in slots 1 to 9. The private constructor then casts each slot to the view type the parent
 * expects. Nothing is bound from data: invalidateAll marks the single dirty bit and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports the bit in between.
 */
package com.app.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.ViewIds;

public class ItemHeaderviewHomepageFocusBindingImpl extends ItemHeaderviewHomepageFocusBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the parent constructor's parameter order, so slot 5 is the inner
    // RelativeLayout and slot 0 stays free for the root.
    sViewsWithIds.put(ViewIds.iv_avater_bac_homecommunity_focus_header, 1);
    sViewsWithIds.put(ViewIds.iv_focused_homecommunity_focus_header, 2);
    sViewsWithIds.put(ViewIds.iv_identity_item_headerview_homepage_focus, 3);
    sViewsWithIds.put(ViewIds.ll_focus_homecommunity_focus_header, 4);
    sViewsWithIds.put(ViewIds.rl_whole_item_headerview_homepage_focus, 5);
    sViewsWithIds.put(ViewIds.sdv_avater_homecommunity_focus_header, 6);
    sViewsWithIds.put(ViewIds.tv_focus_homecommunity_focus_header, 7);
    sViewsWithIds.put(ViewIds.tv_name_item_headerview_homepage_focus, 8);
    sViewsWithIds.put(ViewIds.tv_score_item_headerview_homepage_focus, 9);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ItemHeaderviewHomepageFocusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots, the root plus nine views; a smaller count would put indexes up to 9 out of range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemHeaderviewHomepageFocusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A slot holding a view of a different type fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's plain tag after mapping, and setRootTag then attaches this binding to the
    // root.
    this.mboundView0.setTag(null);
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
   * Only resets the flag; there are no expressions to evaluate.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Initialised after super() and before the constructor body, so invalidateAll replaces -1 with 1
   * right away.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
