/*
 * Keeps the image and the text of the adapter_empty row in step with an EmptyViewModel. setVmodel
 * and the two observable fields set bits in mDirtyFlags, and requestRebind schedules
 * executeBindings. executeBindings reads and clears those bits under the object lock, re-registers
 * listeners on emptyNote and emptyDrawable, and writes only the views whose bits are set. Bits 0x1
 * and 0x2 come from the fields, 0x4 comes from a new view model, and 0x8 comes from invalidateAll.
 */
package com.app.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bbs.BindingVariableIds;

public class AdapterEmptyBindingImpl extends AdapterEmptyBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public AdapterEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree under root and returns three views by binding index: 0 is the
    // root LinearLayout, 1 the ImageView and 2 the TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AdapterEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observable slots: slot 0 for emptyNote and slot 1 for emptyDrawable, the
    // same ids used by updateRegistration and onFieldChange.
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears each view's tag once it has been mapped.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings write both views even when no view model has been set yet;
    // in that case both are cleared to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x8 lies inside both the 0xd and 0xe masks, so the next pass
        // rewrites every view.
        mDirtyFlags = 0x8L;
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
      // Any other id returns false, so the caller can tell that the variable is not part of this
      // layout.
      if (BindingVariableIds.vmodel == variableId) {
          setVmodel((com.app.bbs.feed.EmptyViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setVmodel(@Nullable com.app.bbs.feed.EmptyViewModel Vmodel) {
    // The view model itself is not registered for change events; only its two observable fields
    // are, and that happens inside executeBindings.
    this.mVmodel = Vmodel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariableIds.vmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration; an unknown slot is ignored and no
    // rebind follows.
    switch (localFieldId) {
        case 0 :
            return onChangeVmodelEmptyNote((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeVmodelEmptyDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmodelEmptyNote(androidx.databinding.ObservableField<java.lang.String> VmodelEmptyNote, int fieldId) {
    // Only the whole-object notification id marks the note dirty, and that id is the one
    // ObservableField.set reports.
    if (fieldId == BindingVariableIds._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeVmodelEmptyDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> VmodelEmptyDrawable, int fieldId) {
    if (fieldId == BindingVariableIds._all) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a change that arrives while views are being written
    // sets fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.app.bbs.feed.EmptyViewModel Vmodel = mVmodel;
    androidx.databinding.ObservableField<java.lang.String> VmodelEmptyNote = null;
    java.lang.String VmodelEmptyNoteGet = null;
    android.graphics.drawable.Drawable VmodelEmptyDrawableGet = null;
    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> VmodelEmptyDrawable = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is 0x1|0x4|0x8, so the text is recomputed on a note change, a new view model or a
        // full invalidate; a drawable-only change (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (Vmodel != null) {
                    // read Vmodel.emptyNote
                    VmodelEmptyNote = Vmodel.emptyNote;
                }
                // Runs even when the field is null: this drops any listener still held on a
                // previous view model's field, so that old model no longer triggers rebinds.
                updateRegistration(0, VmodelEmptyNote);


                if (VmodelEmptyNote != null) {
                    // read Vmodel.emptyNote.get()
                    VmodelEmptyNoteGet = VmodelEmptyNote.get();
                }
        }
        // 0xe is 0x2|0x4|0x8, the drawable counterpart of the 0xd mask above.
        if ((dirtyFlags & 0xeL) != 0) {

                if (Vmodel != null) {
                    // read Vmodel.emptyDrawable
                    VmodelEmptyDrawable = Vmodel.emptyDrawable;
                }
                updateRegistration(1, VmodelEmptyDrawable);


                if (VmodelEmptyDrawable != null) {
                    // read Vmodel.emptyDrawable.get()
                    VmodelEmptyDrawableGet = VmodelEmptyDrawable.get();
                }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // With no view model, or a null field, the drawable passed is null, which clears the
        // image.
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, VmodelEmptyDrawableGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // As with the image, a missing view model or field sets null text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, VmodelEmptyNoteGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Vmodel.emptyNote
      flag 1 (0x2L): Vmodel.emptyDrawable
      flag 2 (0x4L): Vmodel
      flag 3 (0x8L): null
    flag mapping end*/
}
