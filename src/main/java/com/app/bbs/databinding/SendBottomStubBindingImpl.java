/*
 * Binds a bottom send panel to a SendBottomViewModel: it shows or hides the ask and emoji sections
 * and the root frame, sets the money text, passes the level list to a level layout, and links the
 * page indicator to the emoji pager. Setting the model, or a change to one of its four observable
 * fields, sets bits in mDirtyFlags and asks for a rebind. Later, executeBindings takes and clears
 * those bits, re-registers listeners on the observables it reads, and pushes only the affected
 * values to views. The bit meanings are listed in the flag mapping block at the end.
 */
package com.app.bbs.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bbs.BindingVariableIds;
import com.app.core.visibility.ViewBindingAdapters;

import org.json.JSONArray;

public class SendBottomStubBindingImpl extends SendBottomStubBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots in the bindings array: pagerEmoji goes to slot 6 and tv_ask_title
        // to slot 7, and the private constructor passes both slots to the superclass.
        sViewsWithIds.put(com.app.bbs.ViewIds.pagerEmoji, 6);

        sViewsWithIds.put(com.app.bbs.ViewIds.tv_ask_title, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.app.core.ui.customView.viewpagerindicator.CirclePageIndicator mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.app.bbs.ask.SendBottomMoneyLevelLayout mboundView5;

    public SendBottomStubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array; the private constructor casts slots 0 to 7, so
        // this count must cover the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SendBottomStubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching localFieldId 0 to 3 in onFieldChange and
        // the first argument of each updateRegistration call.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.app.bbs.KeyboardEmojiPager) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The views are cleared of their tags once mapBindings has placed them in the array.
        this.layoutAsk.setTag(null);
        this.layoutEmoji.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.app.core.ui.customView.viewpagerindicator.CirclePageIndicator) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.app.bbs.ask.SendBottomMoneyLevelLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so views get values even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, and every mask that executeBindings tests (0x31, 0x32, 0x34,
                // 0x38, 0x3c, 0x20) contains it, so a full invalidate refreshes every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag set since the last executeBindings is still unprocessed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vmodel id is accepted; for any other id it returns false and stores nothing.
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.ask.SendBottomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.bbs.ask.SendBottomViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // 0x10 is flag 4, which is part of the 0x31, 0x32, 0x38 and 0x3c masks, so a new
            // model, or null, makes all four observables be read again and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot passed to updateRegistration: 0 is levels, 1 is haveMoney,
        // 2 is showStubAsk and 3 is showStubEmoji; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelLevels((androidx.databinding.ObservableField<JSONArray>) object, fieldId);
            case 1 :
                return onChangeVmodelHaveMoney((androidx.databinding.ObservableField<Spanned>) object, fieldId);
            case 2 :
                return onChangeVmodelShowStubAsk((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmodelShowStubEmoji((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelLevels(androidx.databinding.ObservableField<JSONArray> VmodelLevels, int fieldId) {
        // Only a whole-object change (_all) marks levels dirty; returning true tells the base
        // class that a rebind is needed, and other property ids return false.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelHaveMoney(androidx.databinding.ObservableField<Spanned> VmodelHaveMoney, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelShowStubAsk(androidx.databinding.ObservableBoolean VmodelShowStubAsk, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelShowStubEmoji(androidx.databinding.ObservableBoolean VmodelShowStubEmoji, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the lock, so changes that arrive while views are
        // being set start a fresh set of flags for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JSONArray vmodelLevels = null;
        boolean vmodelShowStubAskGet = false;
        com.app.bbs.ask.SendBottomViewModel vmodel = mVmodel;
        android.text.Spanned vmodelHaveMoneyGet = null;
        androidx.databinding.ObservableField<android.text.Spanned> vmodelHaveMoney = null;
        androidx.databinding.ObservableField<JSONArray> vmodelLevels1 = null;
        boolean vmodelShowStubEmojiGet = false;
        androidx.databinding.ObservableBoolean vmodelShowStubAsk = null;
        androidx.databinding.ObservableBoolean vmodelShowStubEmoji = null;

        // 0x3f covers flags 0 to 5; if none is set, no observable is read in this block.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Levels is read when levels (0x1), the model (0x10) or a full invalidate (0x20) is
            // pending.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.levels
                        vmodelLevels1 = vmodel.levels;
                    }
                // Runs even when vmodelLevels1 is null, so a missing model moves slot 0 to null
                // instead of keeping the old listener.
                updateRegistration(0, vmodelLevels1);


                if (vmodelLevels1 != null) {
                    // read vmodel.levels.get()
                    vmodelLevels = vmodelLevels1.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.haveMoney
                        vmodelHaveMoney = vmodel.getHaveMoney();
                    }
                updateRegistration(1, vmodelHaveMoney);


                if (vmodelHaveMoney != null) {
                    // read vmodel.haveMoney.get()
                    vmodelHaveMoneyGet = vmodelHaveMoney.get();
                }
            }
            // 0x3c includes the emoji flag 0x8 as well as 0x4, because the root visibility ORs
            // showStubAsk with showStubEmoji and so needs showStubAsk again when only the emoji
            // value changes.
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (vmodel != null) {
                        // read vmodel.showStubAsk
                        vmodelShowStubAsk = vmodel.showStubAsk;
                    }
                updateRegistration(2, vmodelShowStubAsk);


                if (vmodelShowStubAsk != null) {
                    // read vmodel.showStubAsk.get()
                    vmodelShowStubAskGet = vmodelShowStubAsk.get();
                }
                // Records the result only in the local copy: 0x80 when showStubAsk is true and
                // 0x40 when it is false; mDirtyFlags never carries these bits.
                if((dirtyFlags & 0x3cL) != 0) {
                    if(vmodelShowStubAskGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // Emoji is read when its own flag, the model or a full invalidate is pending.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.showStubEmoji
                        vmodelShowStubEmoji = vmodel.showStubEmoji;
                    }
                updateRegistration(3, vmodelShowStubEmoji);


                if (vmodelShowStubEmoji != null) {
                    // read vmodel.showStubEmoji.get()
                    vmodelShowStubEmojiGet = vmodelShowStubEmoji.get();
                }
            }
        }
        // showStubEmoji is only needed for the root visibility when showStubAsk is false
        if ((dirtyFlags & 0x40L) != 0) {

                // Covers the case the 0x38 block skips. For example, with dirtyFlags 0x4 and
                // showStubAsk false, 0x40 is added, the 0x38 block is skipped, and showStubEmoji
                // is read here so the root gets false || emoji.
                if (vmodel != null) {
                    // read vmodel.showStubEmoji
                    vmodelShowStubEmoji = vmodel.showStubEmoji;
                }
            updateRegistration(3, vmodelShowStubEmoji);


            if (vmodelShowStubEmoji != null) {
                // read vmodel.showStubEmoji.get()
                vmodelShowStubEmojiGet = vmodelShowStubEmoji.get();
            }
        }

        // Stays false when no visibility flag is pending; it is used only under the same 0x3c
        // mask.
        boolean androidxDatabindingViewDataBindingSafeUnboxShowStubAskShowStubEmoji = false;
        if ((dirtyFlags & 0x3cL) != 0) {

                // read (showStubAsk) || (showStubEmoji)
                androidxDatabindingViewDataBindingSafeUnboxShowStubAskShowStubEmoji = vmodelShowStubAskGet || vmodelShowStubEmojiGet;
        }
        // 0x34 is the ask flag plus the model and invalidate flags; emoji changes alone do not
        // touch layoutAsk.
        if ((dirtyFlags & 0x34L) != 0) {

            this.layoutAsk.setVisibility(ViewBindingAdapters.toVisibility(vmodelShowStubAskGet));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.layoutEmoji.setVisibility(ViewBindingAdapters.toVisibility(vmodelShowStubEmojiGet));
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // The root frame takes the OR of the two flags; for example, ask false and emoji true
            // give toVisibility(true).
            this.mboundView0.setVisibility(ViewBindingAdapters.toVisibility(androidxDatabindingViewDataBindingSafeUnboxShowStubAskShowStubEmoji));
        }
        // Only a full invalidate (0x20) links the indicator, because pagerEmoji is a fixed view
        // and not an observable.
        if ((dirtyFlags & 0x20L) != 0) {

            ViewBindingAdapters.bindViewPager(this.mboundView2, pagerEmoji);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // vmodelHaveMoneyGet is null when the model or its haveMoney field is null, and it is
            // passed on as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmodelHaveMoneyGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The level list and the model are passed together; either one may be null at this
            // point.
            com.app.bbs.ask.SendBottomMoneyLevelLayout.bindLevels(this.mboundView5, vmodelLevels, vmodel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmodel.levels
        flag 1 (0x2L): vmodel.haveMoney
        flag 2 (0x4L): vmodel.showStubAsk
        flag 3 (0x8L): vmodel.showStubEmoji
        flag 4 (0x10L): vmodel
        flag 5 (0x20L): null
        flag 6 (0x40L): vmodel.showStubAsk.get() is false
        flag 7 (0x80L): vmodel.showStubAsk.get() is true
    flag mapping end*/
}
