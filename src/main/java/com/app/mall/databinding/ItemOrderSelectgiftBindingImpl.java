/*
 * Binds one selectable gift row. The gift supplies the price text, the name text and a checked or
 * unchecked icon. The separate selected Boolean picks a red or yellow card background for the root
 * layout. Setters and gift property callbacks only OR bits into mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits are set. A click on the root row goes through IndexedClickListener into
 * _internalCallbackOnClick, which passes the current gift to the view model's toggleGift when a
 * view model is set.
 */
package com.app.mall.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.core.utils.TextHelper;
import com.app.mall.BindingVariables;
import com.app.mall.DrawableIds;
import com.app.mall.listener.IndexedClickListener;
import com.app.mall.entity.activity.GiftEntity;
import com.app.mall.order.OrderSelectGiftViewModel;

public class ItemOrderSelectgiftBindingImpl extends ItemOrderSelectgiftBinding implements IndexedClickListener.InternalClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so the four views (root, two texts, image) are
        // all found through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback87;

    public ItemOrderSelectgiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array; the private constructor reads index 3 as the gift
        // image, 0 as the root layout, and 1 and 2 as the price and name texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOrderSelectgiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local observable field count: slot 0 is the gift, registered in setGift
        // through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            );
        // Each view's binding tag is only needed to locate it during mapBindings, so it is cleared
        // once the view is stored.
        this.giftImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback87 = new IndexedClickListener(this, 1);
        // The constructor ends with invalidateAll so that the first pass binds every view and
        // attaches the click listener; the IndexedClickListener id 1 comes back as sourceId, which
        // the click handler does not need because there is only one listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough for a full refresh because every mask tested in
                // executeBindings (0x79, 0x49, 0x51, 0x61, 0x44, 0x40) contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including the all-ones starting value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not applied; vmodel maps to setViewModel and isSelected maps to setSelected.
        boolean variableSet = true;
        if (BindingVariables.gift == variableId) {
            setGift((com.app.mall.entity.activity.GiftEntity) variable);
        }
        else if (BindingVariables.vmodel == variableId) {
            setViewModel((com.app.mall.order.OrderSelectGiftViewModel) variable);
        }
        else if (BindingVariables.isSelected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGift(@Nullable com.app.mall.entity.activity.GiftEntity Gift) {
        // Moves the change listener in slot 0 to the new gift, so later gift property changes
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Gift);
        this.gift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.gift);
        // Only schedules a pass; bits from several setters called in a row add up and are consumed
        // together by one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.app.mall.order.OrderSelectGiftViewModel ViewModel) {
        // Bit 0x2 is in none of the masks in executeBindings, so a new view model updates no view;
        // the click handler reads the field when the click happens.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.vmodel);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        // Bit 0x4 feeds only the background choice (mask 0x44).
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.isSelected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGift((com.app.mall.entity.activity.GiftEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGift(com.app.mall.entity.activity.GiftEntity Gift, int fieldId) {
        // Each gift property has its own bit, so a change redraws just its view: salePrice 0x8
        // reaches only the price text (0x49), giftName 0x10 only the name (0x51), selected 0x20
        // only the icon (0x61), and _all 0x1 reaches all three. Returning false for other fields
        // means no rebind is requested.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        else if (fieldId == BindingVariables.salePrice) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        else if (fieldId == BindingVariables.giftName) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
                return true;
            }
        }
        else if (fieldId == BindingVariables.selected) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change that arrives during
            // binding sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftEntity gift = this.gift;
        // With no gift, this default makes the price text TextHelper.formatNumber(0.0).
        double giftSalePrice = 0.0;
        java.lang.Boolean selected = this.selected;
        boolean giftSelected = false;
        Drawable selectedBackground = null;
        java.lang.String mboundView1SalePrice;
        java.lang.String mboundView2GiftName;
        Drawable selectedIcon;

        // 0x79 is the union of the gift-driven masks. For example, a salePrice change (0x8) passes
        // this test and 0x49, but fails 0x51 and 0x61, so the name and icon are computed as null
        // and never written, because their setters below use the same masks.
        if ((dirtyFlags & 0x79L) != 0) {
            // read TextHelper.formatNumber(gift.salePrice)
            mboundView1SalePrice = (dirtyFlags & 0x49L) != 0
                    ? TextHelper.formatNumber(gift != null ? gift.getSalePrice() : giftSalePrice) : null;
            // read gift.giftName
            mboundView2GiftName = (dirtyFlags & 0x51L) != 0 && gift != null ? gift.getGiftName() : null;
            if ((dirtyFlags & 0x61L) != 0) {
                // With no gift, giftSelected stays false and the unchecked icon is shown.
                if (gift != null) {
                    // read gift.selected
                    giftSelected = gift.getSelected();
                }
                if((dirtyFlags & 0x61L) != 0) {
                    dirtyFlags |= giftSelected ? 0x100L : 0x80L;
                }
                selectedIcon = ViewDataBinding.getDrawableFromResource(giftImage,
                        giftSelected ? DrawableIds.item_order_selectgift_icon_checked : DrawableIds.item_order_selectgift_icon_notcheck);
            }
            else {
                selectedIcon = null;
            }
        }
        else {
            selectedIcon = null;
            mboundView1SalePrice = null;
            mboundView2GiftName = null;
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // safeUnbox turns a null selected into false, so an unset value gives the yellow card.
            boolean selectedValue = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= selectedValue ? 0x400L : 0x200L;
            }
            selectedBackground = ViewDataBinding.getDrawableFromResource(mboundView0,
                    selectedValue ? DrawableIds.gift_card_red : DrawableIds.gift_card_yellow);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.giftImage, selectedIcon);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener is final and never changes, so it is only set on a full rebind.
            this.mboundView0.setOnClickListener(mCallback87);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, selectedBackground);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1SalePrice);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2GiftName);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // gift
        com.app.mall.entity.activity.GiftEntity gift = this.gift;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.app.mall.order.OrderSelectGiftViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Gets whatever gift is set when the click happens; it can be null if no gift was
            // bound.
            viewModel.toggleGift(gift);
        }
    }
    // dirty flags: 0x1 gift, 0x2 viewModel, 0x4 selected, 0x8 gift.salePrice, 0x10 gift.giftName,
    // 0x20 gift.selected, 0x40 full rebind; 0x80-0x400 record the chosen drawable branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
