/*
 * Binds the order gift-selection screen. It copies a pay-gift activity's name, present-type label
 * and start/end times into three text views, dims the select button by the view model's canConfirm
 * flag, and sends taps on the threshold layout to the view model. Setters and observable change
 * callbacks only set bits in mDirtyFlags and schedule a rebind. executeBindings later snapshots
 * those bits and refreshes only the views whose masks match. Bits 0x4 and 0x10–0x80 track the
 * pay-gift object and its fields, 0x2 and 0x8 track the canConfirm flag and the view model, and
 * 0x100 forces a full pass.
 */
package com.app.mall.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.mall.BindingVariables;
import com.app.mall.MallStringIds;
import com.app.mall.entity.activity.PayGiftActivityEntity;
import com.app.mall.entity.activity.ThresholdEntity;
import com.app.mall.listener.IndexedClickListener;
import com.app.mall.order.OrderSelectGiftViewModel;

public class ActivityOrderSelectgiftBindingImpl extends ActivityOrderSelectgiftBinding implements IndexedClickListener.InternalClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view IDs that have no binding expression to slots after the tagged views 0–6, so
        // the constructor can read toolbar, iv_warn and layout_gifts from slots 7, 8 and 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.mall.MallViewIds.toolbar, 7);
        sViewsWithIds.put(com.app.mall.MallViewIds.iv_warn, 8);
        sViewsWithIds.put(com.app.mall.MallViewIds.layout_gifts, 9);
    }
    @NonNull
    private final android.widget.ScrollView mScrollView;
    @NonNull
    private final android.widget.RelativeLayout mContainer;
    /**
     * A single click listener created with this binding and index 1; it is final and shared by
     * every binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ActivityOrderSelectgiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 10 slots: 0–6 for tagged views in the layout plus 7–9 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOrderSelectgiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here is the number of observable slots, matching local field ids 0 to 2
        // dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the binding markers the layout left on these views once they
        // have been mapped into fields.
        this.selectButton.setTag(null);
        this.thresholdLayout.setTag(null);
        this.mScrollView = (android.widget.ScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mContainer = (android.widget.RelativeLayout) bindings[1];
        this.mContainer.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        mCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x100. Every mask tested in executeBindings
                // includes 0x100, so the next pass recomputes and writes every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a change that arrived after the last pass, means the
            // views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was ignored; threshold is accepted but its setter stores nothing.
        boolean variableSet = true;
        if (BindingVariables.threshold == variableId) {
            setThreshold((com.app.mall.entity.activity.ThresholdEntity) variable);
        }
        else if (BindingVariables.payGift == variableId) {
            setPayGift((com.app.mall.entity.activity.PayGiftActivityEntity) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((com.app.mall.order.OrderSelectGiftViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThreshold(@Nullable ThresholdEntity Threshold) {
    }
    @Override
    public void setPayGift(@Nullable com.app.mall.entity.activity.PayGiftActivityEntity PayGift) {
        // Registers the new object in observable slot 2, replacing the previous registration, so
        // later property changes reach onChangePayGift.
        updateRegistration(2, PayGift);
        this.payGift = PayGift;
        synchronized(this) {
            // Bit 0x4 is part of the name, label and time masks, so a new pay-gift object
            // refreshes all three text views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.payGift);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.app.mall.order.OrderSelectGiftViewModel ViewModel) {
        // The view model itself is not observed; its canConfirm flag is registered inside
        // executeBindings instead.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is only in mask 0x10a, so a new view model re-reads canConfirm and the
            // button alpha but leaves the text views alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class a rebind is needed; an unlisted slot returns false
        // and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeThreshold((com.app.mall.entity.activity.ThresholdEntity) object, fieldId);
            case 1 :
                return onChangeViewModelFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePayGift((com.app.mall.entity.activity.PayGiftActivityEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThreshold(com.app.mall.entity.activity.ThresholdEntity Threshold, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(androidx.databinding.ObservableBoolean ViewModelFlag, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayGift(com.app.mall.entity.activity.PayGiftActivityEntity PayGift, int fieldId) {
        // A whole-object change marks 0x4, while each property maps to its own bit so only the
        // matching view is rewritten. For example, activityName sets 0x10, which passes mask 0x114
        // (title) but not 0x184 (label) or 0x164 (times).
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.activityName) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.startTime) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.endTime) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.presentTypeLabel) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Any other property id is ignored and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayGiftActivityEntity payGiftActivity = this.payGift;
        OrderSelectGiftViewModel viewModel = this.viewModel;
        boolean timeVisible = false;
        ObservableBoolean viewModelFlag = null;
        String payGiftActivityPresentTypeLabel;
        String payGiftActivityEndTime;
        boolean startTimeNotEmpty;
        String activityTimeText;
        String payGiftActivityActivityName;

        // 0x1f4 is the union of the pay-gift masks: 0x114 for the name, 0x184 for the label and
        // 0x164 for the times. A null pay-gift yields null strings for the views.
        if ((dirtyFlags & 0x1f4L) != 0) {
            payGiftActivityPresentTypeLabel = (dirtyFlags & 0x184L) != 0 && payGiftActivity != null ? payGiftActivity.getPresentTypeLabel() : null;
            if ((dirtyFlags & 0x164L) != 0) {
                String payGiftActivityStartTime;
                if (payGiftActivity != null) {
                    payGiftActivityStartTime = payGiftActivity.getStartTime();
                    payGiftActivityEndTime = payGiftActivity.getEndTime();
                } else {
                    payGiftActivityStartTime = null;
                    payGiftActivityEndTime = null;
                }
                // The prefix comes from the activity_time string resource via descriptionText's
                // resources. For example, start "10:00" and end "12:00" give prefix + "10:00 -
                // 12:00".
                String activityTimeStart = descriptionText.getResources().getString(MallStringIds.activity_time) + payGiftActivityStartTime;
                startTimeNotEmpty = !TextUtils.isEmpty(payGiftActivityStartTime);
                // Bits 0x1000 and 0x800 are set only on the local copy; of the two, only 0x1000 is
                // read, to gate the end-time check below.
                if(startTimeNotEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                activityTimeText = activityTimeStart + " - " + payGiftActivityEndTime;
            } else {
                activityTimeText = null;
                payGiftActivityEndTime = null;
                startTimeNotEmpty = false;
            }
            payGiftActivityActivityName = (dirtyFlags & 0x114L) != 0 && payGiftActivity != null ? payGiftActivity.getActivityName() : null;
        } else {
            payGiftActivityActivityName = null;
            payGiftActivityPresentTypeLabel = null;
            activityTimeText = null;
            payGiftActivityEndTime = null;
            startTimeNotEmpty = false;
        }
        float viewModelFlagGetViewAlpha1Float0Point5f;
        // Mask 0x10a covers the canConfirm flag (0x2), a new view model (0x8) and a full pass; a
        // missing view model or flag counts as false.
        if ((dirtyFlags & 0x10aL) != 0) {
            if (viewModel != null) {
                viewModelFlag = viewModel.getCanConfirm();
            }
            // Re-registering slot 1 on each pass keeps the listener on whichever ObservableBoolean
            // the current view model returns.
            updateRegistration(1, viewModelFlag);
            boolean viewModelFlagGet = false;
            if (viewModelFlag != null) {
                viewModelFlagGet = viewModelFlag.get();
            }
            if(viewModelFlagGet) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            // Full opacity when confirming is allowed, half otherwise. The 0.0f in the else branch
            // is never applied, because setAlpha is guarded by the same mask.
            viewModelFlagGetViewAlpha1Float0Point5f = viewModelFlagGet ? 1.0f : 0.5f;
        } else {
            viewModelFlagGetViewAlpha1Float0Point5f = 0.0f;
        }
        // the end time is only checked when the start time is present
        boolean endTimeNotEmpty = (dirtyFlags & 0x1000L) != 0 ? !TextUtils.isEmpty(payGiftActivityEndTime) : false;
        // timeVisible ends up true only when both start and end times are non-empty; otherwise it
        // stays false.
        if ((dirtyFlags & 0x164L) != 0 && startTimeNotEmpty) {
            timeVisible = endTimeNotEmpty;
        }

        // setAlpha exists from API 11, hence the build check.
        if ((dirtyFlags & 0x10aL) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.selectButton.setAlpha(viewModelFlagGetViewAlpha1Float0Point5f);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The listener is final, so it is attached only on a full pass (0x100).
            this.thresholdLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, payGiftActivityActivityName);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, payGiftActivityPresentTypeLabel);
        }
        if ((dirtyFlags & 0x164L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, activityTimeText);
            // Visibility is set from timeVisible through the shared booleanToVisibility adapter,
            // in the same pass as the text.
            this.descriptionText.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(timeVisible));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        OrderSelectGiftViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openGuideline();
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x100 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
