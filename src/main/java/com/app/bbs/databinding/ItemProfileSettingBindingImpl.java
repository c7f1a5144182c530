/*
 * Drives a settings row from five variables: title and content set the two TextViews, while
 * showArrow, showDivider and visibility choose whether the arrow, the divider and the whole row
 * are shown. Each setter writes its field, ORs in one dirty bit (0x1 title, 0x2 content, 0x4
 * showArrow, 0x8 showDivider, 0x10 visibility), notifies listeners and requests a rebind.
 * executeBindings then clears the flags and touches only the views whose bit, or the all-bit 0x20,
 * is set.
 */
package com.app.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.bbs.BindingVariableIds;
import com.app.core.visibility.ViewBindingAdapters;

public class ItemProfileSettingBindingImpl extends ItemProfileSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemProfileSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots found by binding tag: root 0, title 1, content 2, arrow 3, divider 4; the casts
    // in the private constructor depend on this order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemProfileSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[4]
        );
    // The tags on the bound views are cleared once mapBindings has used them.
    this.ivArrow.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvContent.setTag(null);
    this.tvTitle.setTag(null);
    this.viewDivider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is the all-bit; every mask below includes it, so the first rebind sets all five
      // views.
      mDirtyFlags = 0x20L;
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
    // Dispatches by id to the typed setters; an unknown id returns false, and a value of the wrong
    // type fails on the cast.
    boolean variableSet = true;
    if (BindingVariableIds.title == variableId) {
      setTitle((String) variable);
    }
    else if (BindingVariableIds.content == variableId) {
      setContent((String) variable);
    }
    else if (BindingVariableIds.showArrow == variableId) {
      setShowArrow((Boolean) variable);
    }
    else if (BindingVariableIds.showDivider == variableId) {
      setShowDivider((Boolean) variable);
    }
    else if (BindingVariableIds.visibility == variableId) {
      setVisibility((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTitle(@Nullable String Title) {
    // The field is written before the dirty bit, so executeBindings, which reads the fields after
    // taking the flags, sees the new value.
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariableIds.title);
    super.requestRebind();
  }

  public void setContent(@Nullable String Content) {
    this.mContent = Content;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariableIds.content);
    super.requestRebind();
  }

  public void setShowArrow(@Nullable Boolean ShowArrow) {
    this.mShowArrow = ShowArrow;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariableIds.showArrow);
    super.requestRebind();
  }

  public void setShowDivider(@Nullable Boolean ShowDivider) {
    this.mShowDivider = ShowDivider;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingVariableIds.showDivider);
    super.requestRebind();
  }

  public void setVisibility(@Nullable Boolean Visibility) {
    this.mVisibility = Visibility;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BindingVariableIds.visibility);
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
      // Snapshot, then reset under the lock: setters called during the view updates set new bits
      // for the next pass.
      mDirtyFlags = 0;
    }
    String title = mTitle;
    String content = mContent;
    Boolean showArrow = mShowArrow;
    Boolean showDivider = mShowDivider;
    Boolean visibility = mVisibility;

    // Each mask pairs one variable bit with the all-bit 0x20. For example, setContent alone leaves
    // 0x2, which matches only 0x22, so only tvContent is updated.
    if ((dirtyFlags & 0x21L) != 0) {
      TextViewBindingAdapter.setText(this.tvTitle, title);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      TextViewBindingAdapter.setText(this.tvContent, content);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      // safeUnbox maps a null Boolean to false before toVisibility converts it, so an unset
      // showArrow is treated as false.
      this.ivArrow.setVisibility(ViewBindingAdapters.toVisibility(safeUnbox(showArrow)));
    }
    if ((dirtyFlags & 0x28L) != 0) {
      this.viewDivider.setVisibility(ViewBindingAdapters.toVisibility(safeUnbox(showDivider)));
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // This sets the visibility of the root LinearLayout, so this variable affects the whole row.
      this.mboundView0.setVisibility(ViewBindingAdapters.toVisibility(safeUnbox(visibility)));
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
