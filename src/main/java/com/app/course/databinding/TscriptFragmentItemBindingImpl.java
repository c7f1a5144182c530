/*
 * Implements the tscript_fragment_item binding, which binds no values of its own and keeps the
 * included list item binding in step with it. Invalidation, the pending check, execution and the
 * lifecycle owner are each passed on to the nested layout binding. A change signalled by that
 * binding through slot 0 marks this one dirty.
 */
package com.app.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.course.BindingVariableIds;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

public class TscriptFragmentItemBindingImpl extends TscriptFragmentItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are four slots: 0 is the root ScrollView, 1 the data container, 2 the included list
    // item binding, and 3 the no-network view. The include entry places tscript_fragment_list_item
    // inside slot 1 and stores its binding at slot 2; noDataView is found by id into slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, 
            new String[] {"tscript_fragment_list_item"},
            new int[] {2},
            new int[] {LayoutRes2.tscript_fragment_list_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.noDataView, 3);
  }
  @NonNull
  private final ScrollView mboundView0;

  private long mDirtyFlags = -1L;
  public TscriptFragmentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TscriptFragmentItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[1]
        , (TscriptFragmentListItemBinding) bindings[2]
        , (SunlandNoNetworkLayout) bindings[3]
        );
    this.dataView.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit; 0x1 is set by onChangeLayout.
        mDirtyFlags = 2;
    }
      // The nested binding is invalidated too, so its views rebind as well.
      layout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
      // Pending work in the included binding counts as pending here, even when this binding's own
      // flags are clear.
      if (layout.hasPendingBindings()) {
        return true;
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
    switch (localFieldId) {
        case 0 :
            return onChangeLayout((TscriptFragmentListItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayout(TscriptFragmentListItemBinding Layout, int fieldId) {
    switch (fieldId) {
      case BindingVariableIds.all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the nested binding's pending bindings within this same pass.
    executeBindingsOn(layout);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed down so that LiveData observed by the included binding follows the same lifecycle.
    layout.setLifecycleOwner(lifecycleOwner);
  }
}
