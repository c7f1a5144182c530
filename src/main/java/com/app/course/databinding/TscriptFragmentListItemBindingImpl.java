/*
 * Builds the tscript_fragment_list_item binding by locating its views and binds no expressions.
 * executeBindings only clears the dirty flag, so the views keep whatever the owning code sets on
 * them. The constructor collects six slots with mapBindings, passes five to the base class, keeps
 * the root itself, and then invalidates once.
 */
package com.app.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.course.ViewIds;

public class TscriptFragmentListItemBindingImpl extends TscriptFragmentListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots by id: 1 layout, 2 tscriptFgtTerm, 3 tscriptFgtLayout, 4 tscriptFgtEmptyTips, 5
    // tscriptFgtLine. Slot 0 is the root, found by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.layout, 1);
    sViewsWithIds.put(ViewIds.tscript_fgt_term, 2);
    sViewsWithIds.put(ViewIds.tscript_fgt_layout, 3);
    sViewsWithIds.put(ViewIds.tscript_fgt_empty_tips, 4);
    sViewsWithIds.put(ViewIds.tscript_fgt_line, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public TscriptFragmentListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private TscriptFragmentListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local field slots, since nothing is observed. Slots are reordered to match the base
    // constructor's parameters; for example, slot 4 goes to tscriptFgtEmptyTips and slot 2 to
    // tscriptFgtTerm.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[3]
        , (View) bindings[5]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, every slot id falls through to false and no rebind is requested.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
