/*
 * Binds two nullable variables, showSpace and title, onto a layout whose root holds a spacer View
 * and a TextView. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings later snapshots and clears the flags under the lock and updates only the views
 * whose bits are set. Bit 0x1 is showSpace, 0x2 is title and 0x4 means everything, which is the
 * bit invalidateAll sets.
 */
package com.app.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.bbs.BindingVariableIds;
import com.app.core.visibility.ViewBindingAdapters;

public class ItemMyaskTitleBindingImpl extends ItemMyaskTitleBinding {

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
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.view.View mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ItemMyaskTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots, all found by binding tag since no view has an id mapping: root, spacer and
    // text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemMyaskTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the all-bit 0x4, which both masks in executeBindings include, so a full rebind
      // refreshes both views.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Unknown ids fall through to false so the caller knows this binding ignores that variable; a
    // value of the wrong type for a known id fails on the cast.
    if (BindingVariableIds.showSpace == variableId) {
      setShowSpace((Boolean) variable);
    }
    else if (BindingVariableIds.title == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setShowSpace(@Nullable Boolean ShowSpace) {
    this.mShowSpace = ShowSpace;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariableIds.showSpace);
    super.requestRebind();
  }

  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariableIds.title);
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
      // Flags are copied and zeroed under the lock, so setter calls made while views are being
      // updated mark a fresh rebind instead of being lost.
      mDirtyFlags = 0;
    }
    Boolean showSpace = mShowSpace;
    String title = mTitle;

    // Mask 0x5 is showSpace or all. For example, setTitle alone leaves 0x2, and 0x2 & 0x5 is 0, so
    // the spacer is skipped. safeUnbox turns a null showSpace into false.
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView1.setVisibility(ViewBindingAdapters.toVisibility(safeUnbox(showSpace)));
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, title);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
