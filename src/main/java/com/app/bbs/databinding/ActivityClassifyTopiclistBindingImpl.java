/*
 * Binds the classify topic list layout. One walk of the view tree fills an array, and the list
 * view and toolbar go to the base constructor. One dirty bit tracks the single view model variable
 * and a second bit stands for a full rebind. Setting the model marks its bit and schedules a
 * rebind; executeBindings later takes and clears all bits under the instance lock.
 */
package com.app.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.ViewIds;

public class ActivityClassifyTopiclistBindingImpl extends ActivityClassifyTopiclistBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids resolve to array slots: the list view to 1 and the toolbar to 2. Slot 0 is kept for the
    // root, so the array has 3 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.listView, 1);
    sViewsWithIds.put(ViewIds.toolbar, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityClassifyTopiclistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityClassifyTopiclistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.app.core.PostRecyclerView) bindings[1]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means rebind everything; 0x1 alone means only the view model changed.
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
    // Only the vmodel id is accepted; a value of another type fails the cast with
    // ClassCastException.
    if (BindingVariableIds.vmodel == variableId) {
      setVmodel((com.app.bbs.topic.ClassifyTopicListViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVmodel(@Nullable com.app.bbs.topic.ClassifyTopicListViewModel vmodel) {
    this.mVmodel = vmodel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
    com.app.bbs.topic.ClassifyTopicListViewModel vmodel = mVmodel;
  }

  /**
   * Field initializers run after the super constructor returns, so this all-ones value is set
   * before invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
