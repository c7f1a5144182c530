/*
 * Draws one selectable money-level item: an avatar image, the score as text, and a background that
 * shows as checked when the item's score equals the shared model's chosen amount, with clicks
 * passed back to the shared model. Three observables are watched in slots 0 to 2:
 * vmodel.chooseMoney, moneyModel.score and moneyModel.avatar, and executeBindings re-registers
 * each one whenever its owning variable may have changed. The dirty bits are 0x1 chooseMoney, 0x2
 * score, 0x4 avatar, 0x8 vmodel set, 0x10 moneyModel set and 0x20 full invalidation; 0x40 and 0x80
 * exist only in the local copy during a pass.
 */
package com.app.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.BindingVariableIds;

public class ItemLayoutLevelBindingImpl extends ItemLayoutLevelBinding implements com.app.bbs.callback.ItemClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all three bound views are found by binding tag, at slots 0 to 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows the value to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ItemLayoutLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLayoutLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots, matching the three cases in onFieldChange; the views are held in
        // the private fields below instead of in the base class.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.app.bbs.callback.ItemClickListener(this, 1);
        // The listener already exists at this point, so the pass triggered by this invalidation
        // has it ready to install on the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only full invalidation carries 0x20, and only that bit installs the click
                // listener, so the listener is set once per invalidation rather than on every
                // change.
                mDirtyFlags = 0x20L;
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
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.ask.SendBottomViewModel) variable);
        }
        else if (BindingVariableIds.moneyModel == variableId) {
            setMoneyModel((com.app.bbs.ask.SendBottomMoneyLevelLayout.MoneyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.bbs.ask.SendBottomViewModel Vmodel) {
        // The model objects themselves are not registered as observers; changes inside them other
        // than the three watched observables show only after a setter or invalidateAll runs.
        this.mVmodel = Vmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }
    @Override
    public void setMoneyModel(@Nullable com.app.bbs.ask.SendBottomMoneyLevelLayout.MoneyItemViewModel MoneyModel) {
        this.mMoneyModel = MoneyModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariableIds.moneyModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelChooseMoney((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeMoneyModelScore((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeMoneyModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-value notifications mark the bit; any other property id returns false and causes
     * no rebind.
     */
    private boolean onChangeVmodelChooseMoney(androidx.databinding.ObservableInt ChooseMoney, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMoneyModelScore(androidx.databinding.ObservableInt Score, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMoneyModelAvatar(androidx.databinding.ObservableField<java.lang.String> Avatar, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        int vmodelChooseMoneyGet = 0;
        int moneyModelScoreGet = 0;
        android.graphics.drawable.Drawable mboundView0Background = null;
        androidx.databinding.ObservableInt vmodelChooseMoney = null;
        androidx.databinding.ObservableField<java.lang.String> moneyModelAvatar = null;
        java.lang.String moneyModelScoreString = null;
        java.lang.String moneyModelAvatarGet = null;
        boolean scoreIsChosen = false;
        com.app.bbs.ask.SendBottomViewModel vmodel = mVmodel;
        androidx.databinding.ObservableInt moneyModelScore = null;
        com.app.bbs.ask.SendBottomMoneyLevelLayout.MoneyItemViewModel moneyModel = mMoneyModel;

        // 0x3b is 0x20, 0x10, 0x8, 0x2 or 0x1, meaning any change to either model or to
        // chooseMoney or score, because the background compares those two values.
        if ((dirtyFlags & 0x3bL) != 0) {
                if (vmodel != null) {
                    // read vmodel.chooseMoney
                    vmodelChooseMoney = vmodel.chooseMoney;
                }
                // This call runs even when the field is null, so it drops the old registration and
                // a replaced vmodel no longer triggers rebinds through its former chooseMoney.
                updateRegistration(0, vmodelChooseMoney);

                if (vmodelChooseMoney != null) {
                    // read vmodel.chooseMoney.get()
                    vmodelChooseMoneyGet = vmodelChooseMoney.get();
                }
        }
        // 0x3f covers every bit that the setters, callbacks and invalidateAll can set, so this
        // block is skipped only when a pass finds no dirty bits.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x3bL) != 0) {
                if (moneyModel != null) {
                    // read moneyModel.score
                    moneyModelScore = moneyModel.score;
                }
                updateRegistration(1, moneyModelScore);

                if (moneyModelScore != null) {
                    // read moneyModel.score.get()
                    moneyModelScoreGet = moneyModelScore.get();
                }
                // 0x32 limits the text to score-related changes (0x2, 0x10, 0x20); a chooseMoney
                // change alone leaves the string null, and the same mask skips the setText below.
                if ((dirtyFlags & 0x32L) != 0) {
                    moneyModelScoreString = ("" + (moneyModelScoreGet));
                }

                // the item is highlighted when its score is the chosen amount
                scoreIsChosen = (moneyModelScoreGet) == (vmodelChooseMoneyGet);
                // Worked case: score 50 with chooseMoney 50 gives the checked drawable, and
                // chooseMoney 20 gives the not-checked one; with neither model set both reads
                // default to 0, so the item gets the checked drawable. The 0x80 or 0x40 bit goes
                // only into the local copy, and no later mask in this pass reads it.
                if(scoreIsChosen) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                mboundView0Background = getDrawableFromResource(mboundView0, scoreIsChosen ? com.app.bbs.DrawableIds.viewstub_send_bottom_background_checked : com.app.bbs.DrawableIds.viewstub_send_bottom_background_notchecked);
            }
            // 0x34 covers the avatar field (0x4), a new moneyModel (0x10) or full invalidation
            // (0x20).
            if ((dirtyFlags & 0x34L) != 0) {
                if (moneyModel != null) {
                    // read moneyModel.avatar
                    moneyModelAvatar = moneyModel.avatar;
                }
                updateRegistration(2, moneyModelAvatar);

                if (moneyModelAvatar != null) {
                    // read moneyModel.avatar.get()
                    moneyModelAvatarGet = moneyModelAvatar.get();
                }
            }
        }
        if ((dirtyFlags & 0x3bL) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                this.mboundView0.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                // Both size arguments come from the dimen40 resource, which getDimension converts
                // to pixels.
                com.app.bbs.t.ImageBindingAdapter.loadImage(this.mboundView1, moneyModelAvatarGet, mboundView1.getResources().getDimension(com.app.bbs.DimenIds.dimen40), mboundView1.getResources().getDimension(com.app.bbs.DimenIds.dimen40), null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, moneyModelScoreString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.app.bbs.ask.SendBottomViewModel vmodel = mVmodel;
        com.app.bbs.ask.SendBottomMoneyLevelLayout.MoneyItemViewModel moneyModel = mMoneyModel;
        // A click does nothing unless vmodel, moneyModel and its score field are all non-null;
        // otherwise it passes the clicked view and the current score to moneyClick, and sourceId
        // is not consulted.
        if ((vmodel != null) && (moneyModel != null)) {
                androidx.databinding.ObservableInt moneyModelScore = moneyModel.score;
                if (moneyModelScore != null) {
                    // vmodel.moneyClick
                    vmodel.moneyClick(callbackArg_0, moneyModelScore.get());
                }
        }
    }
}
