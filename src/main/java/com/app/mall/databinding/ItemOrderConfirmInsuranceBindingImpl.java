/*
 * Binds one insurance offer on the order confirmation screen: a text line with name and price, a
 * check icon showing whether the offer is selected, and two click targets that call back into the
 * view model. Besides its two variables it observes the view model's selected-insurance map and
 * the selected entry, each registered under its own local field id so that a change report arrives
 * in onFieldChange and sets a dirty bit. executeBindings then recomputes only the values whose
 * bits are set. Setters, field callbacks and executeBindings share dirtyFlags and guard it with
 * the object's lock.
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
import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.mall.BindingVariables;
import com.app.mall.DrawableIds;
import com.app.mall.listener.IndexedClickListener;
import com.app.mall.entity.InsuranceShowInfo;
import com.app.mall.order.OrderConfirmViewModel;

public class ItemOrderConfirmInsuranceBindingImpl extends ItemOrderConfirmInsuranceBinding implements IndexedClickListener.InternalClickCallback {

    private static final @Nullable
    ViewDataBinding.IncludedLayouts includedLayouts;
    private static final @Nullable
    SparseIntArray sparseArray;

    private final @NonNull
    RelativeLayout rootLayout;
    private final @NonNull
    TextView priceView;
    private final @NonNull
    ImageView checkIconView;
    private final @NonNull
    TextView buyView;
    /**
     * Both listeners are IndexedClickListener instances created once in the constructor with ids 1
     * and 2; each routes taps to _internalCallbackOnClick with its id.
     */
    private final @Nullable
    View.OnClickListener checkClickListener;
    private final @Nullable
    View.OnClickListener buyClickListener;
    /**
     * Bits: 1 view model, 2 insurance info, 4 selected entry, 8 selection map, 16 premium, 32
     * insurance number, 64 full refresh. Masks combine them: 127 is all seven, 111 leaves out
     * premium, 83 is 1, 2, 16 and 64.
     */
    private long dirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        OrderConfirmViewModel viewModel = this.viewModel;
        InsuranceShowInfo insuranceInfo = this.insuranceInfo;
        String priceText = null;
        Drawable checkIcon;

        // Skips all derived values when none of bits 1 to 64 is set; checkIcon is then null but is
        // not applied, since the apply step tests a subset of the same bits.
        if((dirtyFlags & 127L) != 0L) {
            if((dirtyFlags & 111L) != 0L) {
                ObservableArrayMap<String, InsuranceShowInfo> selectInsur;

                if (viewModel != null) {
                    selectInsur = viewModel.getSelectInsur();
                } else {
                    selectInsur = null;
                }

                // Re-registers the map under field id 3 on each pass, so the binding follows
                // whichever map the current view model returns; a null view model yields a null
                // map and drops the observer for that slot.
                this.updateRegistration(3, selectInsur);

                String insuranceNo;

                if (insuranceInfo != null) {
                    insuranceNo = insuranceInfo.getInsuranceNo();
                } else {
                    insuranceNo = null;
                }

                InsuranceShowInfo selectedInsurance;

                if(selectInsur != null) {
                    // The entry is looked up by this row's insurance number: if the map holds key
                    // A and the row's number is A, the entry is found and the row shows as
                    // selected, while a null map or a missing key leaves it unselected.
                    selectedInsurance = selectInsur.get(insuranceNo);
                } else {
                    selectedInsurance = null;
                }

                // Observes the found entry as field id 2 so a whole-object change reported on it
                // sets bit 4 and redraws the icon.
                this.updateRegistration(2, selectedInsurance);

                boolean isSelected;

                if(selectedInsurance != null) {
                    isSelected = true;
                } else {
                    isSelected = false;
                }

                if ((dirtyFlags & 111L) != 0L) {
                    dirtyFlags |= isSelected ? 256L : 128L;
                }

                int iconResId;

                if (isSelected) {
                    iconResId = DrawableIds.layout_order_confirm_insurance_checked;
                } else {
                    iconResId = DrawableIds.layout_order_confirm_insurance_notcheck;
                }

                checkIcon = getDrawableFromResource(this.checkIconView, iconResId);
            } else {
                checkIcon = null;
            }

            if((dirtyFlags & 83L) != 0L) {
                String shortInsuranceName;
                double premium;

                if(insuranceInfo != null) {
                    shortInsuranceName = insuranceInfo.getShortInsuranceName();
                    premium = insuranceInfo.getPremium();
                } else {
                    shortInsuranceName = null;
                    premium = 0.0;
                }

                // Joins the short name and the view model's formatted premium with a vertical bar;
                // Java concatenation writes any null part as the text null, and a missing
                // insurance entry passes a premium of 0.0.
                priceText = shortInsuranceName + " | " + (viewModel != null ? viewModel.getInsurancePriceText(premium) : null);
            }
        } else {
            checkIcon = null;
        }

        if((dirtyFlags & 83L) != 0L) {
            TextViewBindingAdapter.setText(this.priceView, priceText);
        }

        // Listeners are attached only on a full refresh, which the constructor triggers once;
        // later variable changes do not reattach them.
        if((dirtyFlags & 64L) != 0L) {
            this.checkIconView.setOnClickListener(this.checkClickListener);
            this.buyView.setOnClickListener(this.buyClickListener);
        }

        if((dirtyFlags & 111L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.checkIconView, checkIcon);
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void invalidateAll() {
        synchronized(this) { this.dirtyFlags = 64L; }
        requestRebind();
    }

    /**
     * Dispatches by the local field id given to updateRegistration: 0 view model, 1 insurance
     * info, 2 selected entry, 3 selection map.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;

        switch(localFieldId) {
            case 0:
                changed = onViewModelChanged((OrderConfirmViewModel) object, fieldId);
                break;
            case 1:
                changed = onInsuranceInfoChanged((InsuranceShowInfo) object, fieldId);
                break;
            case 2:
                changed = onSelectedInsuranceChanged((InsuranceShowInfo) object, fieldId);
                break;
            case 3:
                changed = onSelectInsurChanged((ObservableArrayMap) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;

        if(BindingVariables.viewModel == variableId) {
            this.setViewModel((OrderConfirmViewModel) variable);
            handled = true;
        } else if(BindingVariables.insuranceInfo == variableId) {
            this.setInsuranceInfo((InsuranceShowInfo) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable OrderConfirmViewModel viewModel) {
        // Registering before storing makes the binding observe the new view model, so any
        // whole-object change it reports later sets bit 1 through onViewModelChanged.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;

        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    private ItemOrderConfirmInsuranceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);

        this.priceView = (TextView) bindings[1];
        this.priceView.setTag((Object) null);

        this.checkIconView = (ImageView) bindings[2];
        this.checkIconView.setTag((Object) null);

        this.buyView = (TextView) bindings[3];
        this.buyView.setTag((Object) null);

        this.setRootTag(root);
        // Listeners are created after the view fields are set and before invalidateAll, so the
        // first binding pass has them to attach.
        this.checkClickListener = new IndexedClickListener(this, 1);
        this.buyClickListener = new IndexedClickListener(this, 2);
        this.invalidateAll();
    }

    /**
     * Only a report for the whole object (_all) marks the map dirty; any other field id returns
     * false and causes no rebind.
     */
    private boolean onSelectInsurChanged(ObservableArrayMap<String, InsuranceShowInfo> selectInsur, int fieldId) {
        boolean changed;

        if(fieldId == BindingVariables._all) {
            synchronized(this) {
                changed = true;
                this.dirtyFlags |= 8L;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    @Override
    public void setInsuranceInfo(@Nullable InsuranceShowInfo insuranceInfo) {
        updateRegistration(1, insuranceInfo);
        this.insuranceInfo = insuranceInfo;

        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        notifyPropertyChanged(BindingVariables.insuranceInfo);
        super.requestRebind();
    }

    private boolean onViewModelChanged(OrderConfirmViewModel viewModel, int fieldId) {
        boolean changed;

        if(fieldId == BindingVariables._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Id 1 comes from the check icon and calls clickBuyInsurance, id 2 comes from the buy view and
     * calls checkInsurance, each with the current insurance entry, which may be null; with a null
     * view model a tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        switch(sourceId) {
            case 1: {
                OrderConfirmViewModel viewModel = this.viewModel;
                InsuranceShowInfo insuranceInfo = this.insuranceInfo;
                boolean viewModelNotNull = viewModel != null;

                if(viewModelNotNull) {
                    viewModel.clickBuyInsurance(insuranceInfo);
                }

                break;
            }
            case 2: {
                OrderConfirmViewModel viewModel = this.viewModel;
                InsuranceShowInfo insuranceInfo = this.insuranceInfo;
                boolean viewModelNotNull = viewModel != null;

                if(viewModelNotNull) {
                    viewModel.checkInsurance(insuranceInfo);
                }

                break;
            }
        }
    }

    /**
     * Maps property reports to bits: the whole object to 2, premium to 16, insurance number to 32.
     * A premium change redraws only the price text and an insurance number change only the icon,
     * since 16 lies outside mask 111 and 32 outside mask 83; other fields are ignored.
     */
    private boolean onInsuranceInfoChanged(InsuranceShowInfo insuranceInfo, int fieldId) {
        boolean changed;

        if(fieldId == BindingVariables._all) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                changed = true;
            }
        } else if(fieldId == BindingVariables.premium) {
            synchronized(this) {
                this.dirtyFlags |= 16L;
                changed = true;
            }
        } else if(fieldId != BindingVariables.insuranceNo) {
            changed = false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 32L;
                changed = true;
            }
        }

        return changed;
    }

    private boolean onSelectedInsuranceChanged(InsuranceShowInfo selectedInsurance, int fieldId) {
        boolean changed;

        if(fieldId == BindingVariables._all) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                changed = true;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    static {
        sparseArray = null;
        includedLayouts = null;
    }

    public ItemOrderConfirmInsuranceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are collected: root layout, price text, check icon and buy text, in that
        // order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sparseArray));
    }
}
