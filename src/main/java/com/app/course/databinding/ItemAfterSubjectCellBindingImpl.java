/*
 * Implements the subject row binding with a long used as a set of dirty flags. Setters and
 * property notifications from the observed item set bits and call requestRebind, which schedules
 * executeBindings. executeBindings takes and clears the mask under the lock, then refreshes only
 * the views whose inputs changed. item.isFirstPosition() chooses the divider background colour,
 * item.getSubjectName() fills tvSubject, and one ItemClickListener on the row routes taps through
 * _internalCallbackOnClick to activity.onSubjectClick. The item is observed at local field 0. The
 * activity is not observed, so changing it only sets flag 0x2, which touches no view.
 */
package com.app.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.course.BindingVariableIds;
import com.app.course.ColorRes2;
import com.app.course.ViewIds;
import com.app.course.callback.ItemClickListener;

public class ItemAfterSubjectCellBindingImpl extends ItemAfterSubjectCellBinding implements ItemClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // iv_goto has no binding expression, so it is found by its id and stored at index 3 of the
    // bindings array.
    sViewsWithIds.put(ViewIds.iv_goto, 3);
  }
  /**
   * One listener instance serves the row for its whole life. Its id 1 comes back as sourceId, but
   * the click handler does not branch on it.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback11;

  public ItemAfterSubjectCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 views are collected, at indices 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemAfterSubjectCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 0 is the root RelativeLayout, 1 the divider, 3 iv_goto and 2 the subject text. The
    // leading 1 is the one observed variable.
    super(bindingComponent, root, 1
        , (View) bindings[1]
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[2]
        );
    // Once the views are captured their binding tags are cleared. setRootTag then ties the root to
    // this binding, so bind() can find it again.
    this.dividerLine.setTag(null);
    this.rlExtraItem.setTag(null);
    this.tvSubject.setTag(null);
    setRootTag(root);
    // listeners
    mCallback11 = new ItemClickListener(this, 1);
    // Schedules the first full bind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the mask rather than ORing into it. 0x10 alone is enough, because every
        // view update checks a mask that contains it, e.g. 0x10 & 0x15 != 0 refreshes the divider.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The mask is read under the same lock the setters use, so a flag set on another thread is
        // seen.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns false for an undeclared id, and the value is then ignored. A value of the wrong type
   * for a declared id throws ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingVariableIds.item == variableId) {
      setItem((com.app.course.entity.AfterClassTermEntity.CurrentSubjectEntity) variable);
    }
    else if (BindingVariableIds.activity == variableId) {
      setActivity((com.app.course.newquestionlibrary.extra.ExtraWorkActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.app.course.entity.AfterClassTermEntity.CurrentSubjectEntity Item) {
    // Runs before the field is replaced. It moves the change listener from the old item to the new
    // one at local field 0, so later property changes on the item reach onFieldChange.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariableIds.item);
    super.requestRebind();
  }

  @Override
  public void setActivity(@Nullable com.app.course.newquestionlibrary.extra.ExtraWorkActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariableIds.activity);
    super.requestRebind();
  }

  /**
   * Only local field 0, the item, is observed. Any other id returns false, meaning no rebind is
   * needed.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((com.app.course.entity.AfterClassTermEntity.CurrentSubjectEntity) object, fieldId);
    }
    return false;
  }
  /**
   * _all means every property may have changed, so it sets 0x1, the same flag as replacing the
   * item. firstPosition sets 0x4 and subjectName sets 0x8, so only the dependent view is
   * refreshed. Any other property returns false and causes no rebind.
   */
  private boolean onChangeItem(com.app.course.entity.AfterClassTermEntity.CurrentSubjectEntity Item, int fieldId) {
    if (fieldId == BindingVariableIds._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BindingVariableIds.firstPosition) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BindingVariableIds.subjectName) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The mask is taken and cleared under the lock. Changes that arrive during the pass set fresh
    // bits and start another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int itemDividerLineColor = 0;
    java.lang.String itemSubjectName = null;
    boolean itemFirstPosition = false;
    // The field is read once, so the whole pass works on one item even if setItem runs at the same
    // time.
    com.app.course.entity.AfterClassTermEntity.CurrentSubjectEntity item = mItem;

    // 0x1d is item (0x1), firstPosition (0x4), subjectName (0x8) and full invalidate (0x10). A
    // change of activity alone (0x2) skips all reads.
    if ((dirtyFlags & 0x1dL) != 0) {
      // Example: a firstPosition notification sets 0x4, and 0x4 & 0x15 = 0x4, so the colour is
      // recomputed. The subject text, checked against 0x19, is left alone.
      if ((dirtyFlags & 0x15L) != 0) {
        if (item != null) {
          // read item.firstPosition
          itemFirstPosition = item.isFirstPosition();
        }
        if(itemFirstPosition)
        {
                dirtyFlags |= 0x40L;

        }
        else
        {
                dirtyFlags |= 0x20L;

        }
        // read item.firstPosition ? @color/color_value_d9d9d9 :@color/color_value_e5e5e5
        itemDividerLineColor = ViewDataBinding.getColorFromResource(dividerLine, itemFirstPosition ? ColorRes2.color_value_d9d9d9 : ColorRes2.color_value_e5e5e5);
      }
      if ((dirtyFlags & 0x19L) != 0) {


        // With a null item the name stays null, and setText below then empties tvSubject.
        if (item != null) {
          // read item.subjectName
          itemSubjectName = item.getSubjectName();
        }
      }
    }
    if ((dirtyFlags & 0x15L) != 0) {
      // The colour int is wrapped in a ColorDrawable that serves as the divider background.
      ViewBindingAdapter.setBackground(this.dividerLine, Converters.convertColorToDrawable(itemDividerLineColor));
    }
    // The listener is attached only on a full invalidate, because it never changes after
    // construction.
    if ((dirtyFlags & 0x10L) != 0) {
      this.rlExtraItem.setOnClickListener(mCallback11);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubject, itemSubjectName);
    }
  }
  /**
   * Called by mCallback11 when the row is tapped. It reads item and activity at tap time, so the
   * current values are used, and passes on the tapped view together with the item, which may be
   * null.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // item
    com.app.course.entity.AfterClassTermEntity.CurrentSubjectEntity item = mItem;
    // activity
    com.app.course.newquestionlibrary.extra.ExtraWorkActivity activity = mActivity;
    // activity != null
    boolean activityJavaLangObjectNull = false;



    // With no activity set, the tap is ignored.
    activityJavaLangObjectNull = (activity) != (null);
    if (activityJavaLangObjectNull) {




      activity.onSubjectClick(callbackArg_0, item);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item._all
      flag 1 (0x2L): activity
      flag 2 (0x4L): item.firstPosition
      flag 3 (0x8L): item.subjectName
      flag 4 (0x10L): null
      flag 5 (0x20L): item.firstPosition ? @color/color_value_d9d9d9 :@color/color_value_e5e5e5
      flag 6 (0x40L): item.firstPosition ? @color/color_value_d9d9d9 :@color/color_value_e5e5e5
    flag mapping end*/
}
