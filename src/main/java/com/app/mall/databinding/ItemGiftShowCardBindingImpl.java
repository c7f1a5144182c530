/*
 * Binds a GiftEntity and a highlight flag to a gift card. It shows the gift's name and formatted
 * sale price and switches the card background between a red and a yellow drawable. Setters and
 * gift property callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * applies only the changed parts. The bits are: 0x1 gift replaced or changed as a whole, 0x2
 * highlighted, 0x4 salePrice, 0x8 giftName, and 0x10 full invalidation. 0x20 and 0x40 are set only
 * in the local copy during a bind.
 */
package com.app.mall.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.core.utils.TextHelper;
import com.app.mall.BindingVariables;
import com.app.mall.DrawableIds;
import com.app.mall.entity.activity.GiftEntity;

public class ItemGiftShowCardBindingImpl extends ItemGiftShowCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final TextView priceView;
  @NonNull
  private final TextView nameView;

  // update flag
  private long mDirtyFlags = -1L;
  public ItemGiftShowCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: slot 0 is the root card, slot 1 is the price view and slot 2 is the name view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("unchecked")
  private ItemGiftShowCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.priceView = (TextView) bindings[1];
    this.priceView.setTag(null);
    this.nameView = (TextView) bindings[2];
    this.nameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Full refresh bit. It covers the background, price and name together.
      mDirtyFlags = 0x10L;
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
    // The gift is bound under the id named entity and the flag under highlighted. Any other id
    // returns false.
    if (BindingVariables.entity == variableId) {
      setGift((GiftEntity) variable);
    }
    else if (BindingVariables.highlighted == variableId) {
      setHighlighted((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGift(@Nullable GiftEntity Gift) {
    // Observes the gift as local field 0, so salePrice and giftName changes come back through
    // onFieldChange.
    updateRegistration(0, Gift);
    this.gift = Gift;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.entity);
    super.requestRebind();
  }
  @Override
  public void setHighlighted(@Nullable Boolean Highlighted) {
    // The flag is not observed. Only a new call to this setter changes the background.
    this.highlighted = Highlighted;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.highlighted);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onGiftChanged((GiftEntity) object, fieldId);
    }
    return false;
  }
  private boolean onGiftChanged(GiftEntity Gift, int fieldId) {
    // A whole-object change marks the gift as replaced. The two properties set their own bits, and
    // anything else returns false.
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BindingVariables.salePrice) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BindingVariables.giftName) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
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
      // Taken and cleared under the lock, so changes made during binding are kept for the next
      // pass.
      mDirtyFlags = 0;
    }
    GiftEntity gift = this.gift;
    String giftGiftName = null;
    Drawable cardLayoutAndroidDrawableGiftCardRedCardLayoutAndroidDrawableGiftCardYellow = null;
    String giftSalePriceStringFormatDouble = null;
    Boolean highlighted = this.highlighted;
    boolean highlightedBoolean = false;

    if ((dirtyFlags & 0x1dL) != 0) {
      // 0x15 = 0x10 | 0x4 | 0x1. With no gift, 0.0 is formatted instead, so the price view still
      // gets a value.
      if ((dirtyFlags & 0x15L) != 0) {
        // read TextHelper.formatNumber(gift.salePrice)
        giftSalePriceStringFormatDouble = TextHelper.formatNumber(gift != null ? gift.getSalePrice() : 0.0);
      }
      if ((dirtyFlags & 0x19L) != 0) {
          if (gift != null) {
            // read gift.giftName
            giftGiftName = gift.getGiftName();
          }
      }
    }
    // 0x12 = 0x10 | 0x2, so gift changes never touch the background.
    if ((dirtyFlags & 0x12L) != 0) {
        // A null flag unboxes to false, so the yellow card is used.
        highlightedBoolean = ViewDataBinding.safeUnbox(highlighted);
        if((dirtyFlags & 0x12L) != 0) {
          if(highlightedBoolean) {
                  // These branch bits are set only on the local copy, after the shared flags were
                  // cleared.
                  dirtyFlags |= 0x40L;
          }
          else {
                  dirtyFlags |= 0x20L;
          }
        }
        // Example: setHighlighted(true) sets 0x2. That passes 0x12 but not 0x15 or 0x19, so only
        // the background is swapped to the red drawable.
        cardLayoutAndroidDrawableGiftCardRedCardLayoutAndroidDrawableGiftCardYellow = highlightedBoolean ? getDrawableFromResource(mboundView0, DrawableIds.gift_card_red) : getDrawableFromResource(mboundView0, DrawableIds.gift_card_yellow);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      ViewBindingAdapter.setBackground(this.mboundView0, cardLayoutAndroidDrawableGiftCardRedCardLayoutAndroidDrawableGiftCardYellow);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      TextViewBindingAdapter.setText(this.priceView, giftSalePriceStringFormatDouble);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      TextViewBindingAdapter.setText(this.nameView, giftGiftName);
    }
  }
}
