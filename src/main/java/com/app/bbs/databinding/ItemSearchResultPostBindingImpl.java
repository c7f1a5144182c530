/*
 * Concrete binding for the post search-result item. One mapBindings pass locates the root
 * LinearLayout and twelve children by view id. The children go to the parent constructor in slot
 * order, and the root is kept locally. With no variables declared, setVariable and onFieldChange
 * refuse everything, and the dirty flags only record that a rebind was requested; executeBindings
 * leaves every view as inflated.
 */
package com.app.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.ViewIds;

public class ItemSearchResultPostBindingImpl extends ItemSearchResultPostBinding {

  /**
   * Null because no include tags are present. The static block gives each of the twelve ids a slot
   * from 1 upward.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers follow alphabetical order of the view ids, which is the same order as the
    // parent constructor's parameters.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.iv_avatar_post, 1);
    sViewsWithIds.put(ViewIds.iv_post_location, 2);
    sViewsWithIds.put(ViewIds.iv_post_praise, 3);
    sViewsWithIds.put(ViewIds.ll_praise_post, 4);
    sViewsWithIds.put(ViewIds.tv_name_post, 5);
    sViewsWithIds.put(ViewIds.tv_post_content, 6);
    sViewsWithIds.put(ViewIds.tv_post_location, 7);
    sViewsWithIds.put(ViewIds.tv_post_praise, 8);
    sViewsWithIds.put(ViewIds.tv_post_reply, 9);
    sViewsWithIds.put(ViewIds.tv_post_share, 10);
    sViewsWithIds.put(ViewIds.tv_post_time, 11);
    sViewsWithIds.put(ViewIds.tv_post_title, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemSearchResultPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the root plus the twelve mapped children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ItemSearchResultPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must agree with the slot assigned above. Slot 1 must be the SimpleDraweeView and
    // slot 4 the LinearLayout, or a ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the marker tag that mapBindings used to find the root.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view for later bind lookups.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the single flag used; assigning it also drops the all-ones start value.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value, including the initial all-ones, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable ids exist for this layout, so nothing is accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, since the local field count is 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swaps the flags out under the lock; no view updates follow because nothing is bound to
      // data.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Replaced by 0x1 in the constructor, because field initializers run before the constructor
   * body.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
