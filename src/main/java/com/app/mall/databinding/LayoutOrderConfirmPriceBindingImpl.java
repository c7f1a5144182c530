/*
 * Binds the order-confirmation price block. It watches a ClassDetailEntity and several observables
 * on OrderConfirmViewModel, then writes formatted prices, a threshold label, a gift note and row
 * visibilities into the inflated views. Setters and change callbacks record each change as a bit
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, and recomputes only the values whose masks they touch. It re-registers the view model's
 * observable children under local field ids 1 to 7 each time their branch runs, so a replaced view
 * model moves listening to the new instance's observables.
 */
package com.app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.core.utils.CollectionUtils;
import com.app.core.visibility.ViewBindingAdapters;
import com.app.mall.BindingVariables;
import com.app.mall.MallViewIds;
import com.app.mall.listener.IndexedClickListener;
import com.app.mall.entity.ClassDetailEntity;
import com.app.mall.entity.InsuranceShowInfo;
import com.app.mall.entity.OptimalCoupon;
import com.app.mall.entity.activity.ThresholdEntity;
import com.app.mall.order.OrderConfirmViewModel;

public class LayoutOrderConfirmPriceBindingImpl extends LayoutOrderConfirmPriceBinding implements IndexedClickListener.InternalClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps three view ids to the fixed slots 13, 14 and 15 of the 16-slot bindings array,
        // which mapBindings fills alongside the tagged views in the lower slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(MallViewIds.tvCouponTitle, 13);
        sViewsWithIds.put(MallViewIds.tv_gift_title, 14);
        sViewsWithIds.put(MallViewIds.tvRMB, 15);
    }

    /**
     * The one click listener, created in the constructor and attached to mboundView9 during a full
     * rebind.
     */
    @Nullable
    private final View.OnClickListener mInternalCallback2;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final View mboundView8;
    @NonNull
    private final RelativeLayout mboundView9;
    /**
     * Bits: 0x1 classDetail, 0x2 insurList, 0x4 payPrice, 0x8 sumCouponValue, 0x10 viewModel, 0x20
     * sumInsurAmmount, 0x40 currentThreshold, 0x80 giftNote, 0x200 classDetail's price property,
     * 0x400 the threshold's thresholdTypeLabel, and 0x800 full rebind. It starts at -1, with every
     * bit set, until the constructor's invalidateAll narrows it to 0x800.
     */
    private long mDirtyFlags = -1L;

    public LayoutOrderConfirmPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 16 views (slots 0 to 15) from the inflated tree using the layout's tags and
        // sViewsWithIds, then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LayoutOrderConfirmPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable fields, matching the ids 0 to 7 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
                , (TextView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has located the view in the bindings
        // array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.priceText.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // The listener is given this binding as callback target and source id 1;
        // _internalCallbackOnClick does not read the id.
        mInternalCallback2 = new IndexedClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment instead of OR is enough here: every mask tested in executeBindings
            // includes 0x800, so this bit alone reruns every branch.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or change callback until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not applied. A value of the wrong type for a known id fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BindingVariables.classDetail == variableId) {
            setClassDetail((ClassDetailEntity) variable);
        } else if (BindingVariables.coupon == variableId) {
            setCoupon((OptimalCoupon) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((OrderConfirmViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCoupon(@Nullable OptimalCoupon Coupon) {
    }

    @Override
    public void setClassDetail(@Nullable ClassDetailEntity ClassDetail) {
        // Moves observation under local field 0 to the new entity, or drops it for null, so the
        // entity's later property changes reach onChangeClassDetail.
        updateRegistration(0, ClassDetail);
        this.classDetail = ClassDetail;
        synchronized (this) {
            // 0x1 lies only in mask 0xa11, so setting the class detail recomputes just the "+"
            // price text in mboundView1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.classDetail);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable OrderConfirmViewModel ViewModel) {
        // Field 4 watches the view model object itself; its currentThreshold property change
        // arrives in onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in every value mask (0xa11, 0x812, 0x814, 0x818, 0x830, 0xc50, 0x850,
            // 0x890). A new view model therefore refreshes all texts and visibilities and
            // re-registers all its observables; only the listener attachment waits for 0x800.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id given to updateRegistration; returning true tells the
        // base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeClassDetail((ClassDetailEntity) object, fieldId);
            case 1:
                return onChangeViewModelInsurList((ObservableArrayList<InsuranceShowInfo>) object, fieldId);
            case 2:
                return onChangeViewModelPayPrice((ObservableDouble) object, fieldId);
            case 3:
                return onChangeViewModelSumCoupon((ObservableDouble) object, fieldId);
            case 4:
                return onChangeViewModel((OrderConfirmViewModel) object, fieldId);
            case 5:
                return onChangeViewModelSumInsurAmmount((ObservableDouble) object, fieldId);
            case 6:
                return onChangeViewModelCurrentThreshold((ThresholdEntity) object, fieldId);
            case 7:
                return onChangeViewModelGiftNote((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeClassDetail(ClassDetailEntity ClassDetail, int fieldId) {
        // _all means the whole entity changed. A change to only its price sets 0x200, which is
        // also in 0xa11, so it reruns the same price text.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BindingVariables.price) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInsurList(ObservableArrayList<InsuranceShowInfo> ViewModelInsurList, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPayPrice(ObservableDouble ViewModelPayPrice, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSumCoupon(ObservableDouble ViewModelSumCoupon, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(OrderConfirmViewModel ViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BindingVariables.currentThreshold) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSumInsurAmmount(ObservableDouble ViewModelSumInsurAmmount, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCurrentThreshold(ThresholdEntity ViewModelCurrentThreshold, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BindingVariables.thresholdTypeLabel) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGiftNote(ObservableField<String> ViewModelGiftNote, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock: a change that arrives while views are being
            // written sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassDetailEntity classDetail = this.classDetail;
        OrderConfirmViewModel viewModel = this.viewModel;
        // Defaults used when a source is missing: 0.0 for amounts, false for visibility flags,
        // null for texts.
        double classDetailGetPrice = 0.0;
        String classDetailPriceText = null;
        boolean viewModelInsurListNotEmpty = false;
        String viewModelGetPriceTextWithOutYuan = null;
        boolean viewModelSumCouponGetDouble0 = false;
        String viewModelSumCouponGetPriceText = null;
        String viewModelSumInsurAmmountText = null;
        boolean viewModelCurrentThresholdNotNull = false;
        String viewModelCurrentThresholdThresholdTypeLabel = null;
        String viewModelGiftNoteGet = null;

        // The price is read only when a class detail is bound; otherwise 0.0 is formatted.
        if ((dirtyFlags & 0xa11L) != 0 && classDetail != null) {
            classDetailGetPrice = classDetail.getPrice();
        }

        // 0xeff is exactly the union of the inner masks, so this guard skips the whole computation
        // when no relevant bit is set.
        if ((dirtyFlags & 0xeffL) != 0) {

            if ((dirtyFlags & 0xa11L) != 0) {
                // Example: a class price of 99.0 with a bound view model gives "+" followed by
                // getPriceTextWithOutYuan(99.0).
                classDetailPriceText = "+" + (viewModel != null ? viewModel.getPriceTextWithOutYuan(classDetailGetPrice) : null);
            }
            if ((dirtyFlags & 0x812L) != 0) {
                ObservableArrayList<InsuranceShowInfo> viewModelInsurList = null;
                if (viewModel != null) {
                    viewModelInsurList = viewModel.getInsurList();
                }
                // Re-registers field 1 on the current list, which is null when there is no view
                // model, so later list changes come through onChangeViewModelInsurList.
                updateRegistration(1, viewModelInsurList);

                // This one flag drives the visibility of both mboundView5 and mboundView6.
                viewModelInsurListNotEmpty = CollectionUtils.isNotEmpty(viewModelInsurList);
            }
            if ((dirtyFlags & 0x814L) != 0) {
                ObservableDouble viewModelPayPrice = null;
                if (viewModel != null) {
                    viewModelPayPrice = viewModel.getPayPrice();
                }
                updateRegistration(2, viewModelPayPrice);

                // A missing view model or observable leaves the amount at 0.0, and without a view
                // model the text for mboundView12 stays null.
                double viewModelPayPriceGet = 0.0;
                if (viewModelPayPrice != null) {
                    viewModelPayPriceGet = viewModelPayPrice.get();
                }
                if (viewModel != null) {
                    viewModelGetPriceTextWithOutYuan = viewModel.getPriceTextWithOutYuan(viewModelPayPriceGet);
                }
            }
            if ((dirtyFlags & 0x818L) != 0) {
                ObservableDouble viewModelSumCouponValue = null;
                if (viewModel != null) {
                    viewModelSumCouponValue = viewModel.getSumCouponValue();
                }
                updateRegistration(3, viewModelSumCouponValue);

                double viewModelSumCouponGet = 0.0;
                if (viewModelSumCouponValue != null) {
                    viewModelSumCouponGet = viewModelSumCouponValue.get();
                }

                // Exactly 0.0 gives false; any other sum, for example 15.0, gives true, and the
                // text becomes "-" followed by getPriceText(15.0).
                viewModelSumCouponGetDouble0 = viewModelSumCouponGet != 0.0;
                viewModelSumCouponGetPriceText = "-" + (viewModel != null ? viewModel.getPriceText(viewModelSumCouponGet) : null);
            }
            if ((dirtyFlags & 0x830L) != 0) {
                ObservableDouble viewModelSumInsurAmmount = null;
                if (viewModel != null) {
                    viewModelSumInsurAmmount = viewModel.getSumInsurAmmount();
                }
                updateRegistration(5, viewModelSumInsurAmmount);

                double viewModelSumInsurAmmountGet = 0.0;
                if (viewModelSumInsurAmmount != null) {
                    viewModelSumInsurAmmountGet = viewModelSumInsurAmmount.get();
                }
                // Example: an insurance sum of 8.0 gives "+" followed by getPriceText(8.0) for
                // mboundView7.
                viewModelSumInsurAmmountText = "+" + (viewModel != null ? viewModel.getPriceText(viewModelSumInsurAmmountGet) : null);
            }
            if ((dirtyFlags & 0xc50L) != 0) {
                ThresholdEntity viewModelCurrentThreshold = null;
                if (viewModel != null) {
                    viewModelCurrentThreshold = viewModel.getCurrentThreshold();
                }
                // Field 6 follows whichever threshold the view model currently returns, so
                // thresholdTypeLabel changes on it reach onChangeViewModelCurrentThreshold.
                updateRegistration(6, viewModelCurrentThreshold);

                // The flag is true only when a threshold exists and one of the 0x850 bits is set;
                // on a label-only pass it stays false, but it is not applied then either, because
                // the visibility setters test 0x850.
                viewModelCurrentThresholdNotNull = (dirtyFlags & 0x850L) != 0 && viewModelCurrentThreshold != null;
                if (viewModelCurrentThreshold != null) {
                    viewModelCurrentThresholdThresholdTypeLabel = viewModelCurrentThreshold.getThresholdTypeLabel();
                }
            }
            if ((dirtyFlags & 0x890L) != 0) {
                ObservableField<String> viewModelGiftNote = null;
                if (viewModel != null) {
                    viewModelGiftNote = viewModel.getGiftNote();
                }
                // Field 7 tracks the gift-note observable, so setting a new note string on it
                // triggers a rebind of priceText.
                updateRegistration(7, viewModelGiftNote);

                if (viewModelGiftNote != null) {
                    viewModelGiftNoteGet = viewModelGiftNote.get();
                }
            }
        }
        if ((dirtyFlags & 0xa11L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, classDetailPriceText);
        }
        if ((dirtyFlags & 0xc50L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, viewModelCurrentThresholdThresholdTypeLabel);
        }
        if ((dirtyFlags & 0x814L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, viewModelGetPriceTextWithOutYuan);
        }
        if ((dirtyFlags & 0x818L) != 0) {
            // mboundView2 and mboundView3 share one flag, so both take the same visibility from
            // booleanToVisibility.
            this.mboundView2.setVisibility(ViewBindingAdapters.booleanToVisibility(viewModelSumCouponGetDouble0));
            this.mboundView3.setVisibility(ViewBindingAdapters.booleanToVisibility(viewModelSumCouponGetDouble0));
            TextViewBindingAdapter.setText(this.mboundView4, viewModelSumCouponGetPriceText);
        }
        if ((dirtyFlags & 0x812L) != 0) {
            this.mboundView5.setVisibility(ViewBindingAdapters.booleanToVisibility(viewModelInsurListNotEmpty));
            this.mboundView6.setVisibility(ViewBindingAdapters.booleanToVisibility(viewModelInsurListNotEmpty));
        }
        if ((dirtyFlags & 0x830L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelSumInsurAmmountText);
        }
        if ((dirtyFlags & 0x850L) != 0) {
            // Both threshold views switch together from whether a current threshold exists.
            this.mboundView8.setVisibility(ViewBindingAdapters.booleanToVisibility(viewModelCurrentThresholdNotNull));
            this.mboundView9.setVisibility(ViewBindingAdapters.booleanToVisibility(viewModelCurrentThresholdNotNull));
        }
        // The listener is attached only on a full rebind, that is, the first pass after
        // construction or any later invalidateAll.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView9.setOnClickListener(mInternalCallback2);
        }
        if ((dirtyFlags & 0x890L) != 0) {
            // The gift note string is what is written into priceText.
            TextViewBindingAdapter.setText(this.priceText, viewModelGiftNoteGet);
        }
    }

    // Gift row click: forwards to the view model if one is bound.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the field once, so the null check and the call use the same instance even if
        // setViewModel replaces it meanwhile.
        OrderConfirmViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.selectGift();
        }
    }
}
