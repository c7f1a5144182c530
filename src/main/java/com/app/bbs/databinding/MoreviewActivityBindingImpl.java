/*
 * Concrete binding for the more-view activity layout. It finds the root and one TextView through
 * binding tags alone and wires that TextView's click to the variable's intentActivity method.
 * setView sets bit 0x1 and invalidateAll sets bit 0x2, and executeBindings re-aims the single
 * reused listener whenever either bit is set. A null variable yields no listener.
 */
package com.app.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.BindingVariableIds;

public class MoreviewActivityBindingImpl extends MoreviewActivityBinding {

  /**
   * Both tables are null: the layout has no include tags, and no view has an id, so mapBindings
   * finds both views by their binding tags.
   */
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
  private final android.widget.TextView mboundView1;

  public MoreviewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: the root at 0 and the clickable TextView at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private MoreviewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes no views, so only the root and slot 1 are kept, here in private fields.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    // Removes the marker tag mapBindings used to find this TextView.
    this.mboundView1.setTag(null);
    // Records this binding on the root for later bind lookups.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 stands for a full rebind. After construction the flags are 0x2, which passes the
      // 0x3 test in executeBindings.
      mDirtyFlags = 0x2L;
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
    // Accepts only the view id. A value of another type fails the cast with ClassCastException.
    if (BindingVariableIds.view == variableId) {
      setView((com.app.bbs.homecommunity.HomeBBSActivityMoreView) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setView(@Nullable com.app.bbs.homecommunity.HomeBBSActivityMoreView view) {
    this.mView = view;
    synchronized(this) {
      // OR preserves a pending 0x2 rather than replacing it.
      mDirtyFlags |= 0x1L;
    }
    // Tells property observers that view changed, then schedules executeBindings.
    notifyPropertyChanged(BindingVariableIds.view);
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
    com.app.bbs.homecommunity.HomeBBSActivityMoreView view = mView;
    // For example, after setView alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
    // listener is refreshed.
    if ((dirtyFlags & 0x3L) != 0) {
      // The listener object is created once and reused. When view is null, setValue returns null,
      // and the click handler is removed.
      mboundView1.setOnClickListener((mClick0 == null ? (mClick0 = new OnClickListenerImpl0()) : mClick0).setValue(view));
    }
  }

  private OnClickListenerImpl0 mClick0;

  public static class OnClickListenerImpl0 implements View.OnClickListener {
    private com.app.bbs.homecommunity.HomeBBSActivityMoreView value;

    public OnClickListenerImpl0 setValue(com.app.bbs.homecommunity.HomeBBSActivityMoreView value) {
      this.value = value;
      // Returning null for a null value keeps onClick from ever running with a null target.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      // Forwards the clicked view to intentActivity on the bound variable.
      value.intentActivity(arg0);
    }
  }

  /**
   * Overwritten with 0x2 by the constructor's invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
