/*
 * Shows a GroupWorkItemEntity's paperName in the item's text view and shows it again when the
 * entity reports a change. setEntity registers the entity for observation and marks it dirty, and
 * onFieldChange marks it dirty again on later paperName or whole-object changes. executeBindings
 * then reads the name and sets the text.
 */
package com.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.course.BindingVariableIds;

/**
 * Binds entity.paperName into the item's name text. The entity is observed in slot 0. Dirty bits:
 * 0x1 the entity or its paperName changed, 0x2 a full rebind.
 */
public class GroupWorkItemBindingImpl extends GroupWorkItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only item_line is found by id, in slot 2; slot 0 is the root LinearLayout and slot 1 the
    // text view.
    sViewsWithIds.put(com.app.course.ViewIds.item_line, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public GroupWorkItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private GroupWorkItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: the entity in slot 0.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned, not OR-ed, because 0x2 by itself passes the 0x3 test.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingVariableIds.entity == variableId) {
        setEntity((com.app.course.entity.GroupWorkItemEntity) variable);
    }
    else {
        variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setEntity(@Nullable com.app.course.entity.GroupWorkItemEntity Entity) {
    // Registering before storing the field drops the previous entity's listener, so changes from
    // the new entity reach onFieldChange; a null entity just drops it.
    updateRegistration(0, Entity);
    this.mEntity = Entity;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariableIds.entity);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any other property of the entity, or any other slot, returns false and leaves the text
    // alone.
    if (localFieldId == 0 && (fieldId == BindingVariableIds._all || fieldId == BindingVariableIds.paperName)) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.app.course.entity.GroupWorkItemEntity entity = mEntity;
    java.lang.String entityPaperName = null;

    // Either bit re-reads the name.
    if ((dirtyFlags & 0x3L) != 0) {
            if (entity != null) {
                // read entity.paperName
                entityPaperName = entity.getPaperName();
            }
        // A null entity gives null text, so the view is cleared instead of keeping the previous
        // name.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entityPaperName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): entity
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
