/*
 * Binds a PayGiftActivityEntity to the included gift panel by showing its activity description in
 * one text view. The setter, or a property-change callback from the entity, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes those bits and writes the
 * description if any relevant bit is set. Bit 0x1 means the entity was replaced or changed as a
 * whole, 0x2 means only activityDesc changed, and 0x4 means a full invalidation.
 */
package com.app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.mall.BindingVariables;
import com.app.mall.MallViewIds;
import com.app.mall.entity.activity.PayGiftActivityEntity;

public class IncludeGiftShowBindingImpl extends IncludeGiftShowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array that mapBindings fills. Slots 0 and 1 hold the
   * root scroll view and the tagged description view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(MallViewIds.layout_content, 2);
    sViewsWithIds.put(MallViewIds.tv_gift_title, 3);
    sViewsWithIds.put(MallViewIds.layout_gift, 4);
  }

  @NonNull
  private final TextView mboundView1;

  // update flag
  private long mDirtyFlags = -1L;
  public IncludeGiftShowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots are reserved: slots 0 to 4 cover every index used by sViewsWithIds and by the
    // constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("unchecked")
  private IncludeGiftShowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[2]
        , (LinearLayout) bindings[4]
        , (ScrollView) bindings[0]
        , (TextView) bindings[3]
        );
    this.mboundView1 = (TextView) bindings[1];
    // Clearing the tags after mapping leaves the views without the marker tags that were used to
    // find them.
    this.mboundView1.setTag(null);
    this.scrollView.setTag(null);
    setRootTag(root);
    // Replaces the initial all-ones flag value with 0x4, so the first executeBindings writes the
    // description even if no entity has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending partial bits are folded into the single
      // full-refresh bit.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the all-ones value held before construction ends, counts as pending
      // work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The gift activity is bound under the variable id named entity. Any other id is rejected and
    // returns false.
    if (BindingVariables.entity == variableId) {
      setGiftActivity((PayGiftActivityEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGiftActivity(@Nullable PayGiftActivityEntity GiftActivity) {
    // Registers the entity as observed local field 0, so its property changes come back through
    // onFieldChange with id 0.
    updateRegistration(0, GiftActivity);
    this.giftActivity = GiftActivity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.entity);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onActivityChanged((PayGiftActivityEntity) object, fieldId);
    }
    return false;
  }
  private boolean onActivityChanged(PayGiftActivityEntity Activity, int fieldId) {
    // A whole-object change is treated like a fresh set (0x1). A change to activityDesc sets 0x2.
    // Other properties are ignored and return false.
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BindingVariables.activityDesc) {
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
    synchronized(this) {
      // Reading and clearing the flags under the lock means that changes arriving during the bind
      // set new bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PayGiftActivityEntity giftActivity = this.giftActivity;
    String giftActivityActivityDesc = null;

    // Mask 0x7 covers all three bits. For example, an activityDesc change sets 0x2, and 0x2 & 0x7
    // is non-zero, so the text is rewritten. A null entity leaves the string null, which is
    // written to the view.
    if ((dirtyFlags & 0x7L) != 0) {
        if (giftActivity != null) {
          // read activity.activityDesc
          giftActivityActivityDesc = giftActivity.getActivityDesc();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, giftActivityActivityDesc);
    }
  }
}
