/*
 * Concrete binding for the home tab button. It pushes the HomeTabViewModel's observables into the
 * icon, animation image, title, badge text and notice views, and it routes clicks on the root to
 * the model's onTabClick. Change sources set bits in mDirtyFlags under the object lock: setVmodel
 * sets the model bit, invalidateAll sets the all-bindings bit, and onFieldChange sets one bit for
 * each observable slot from 0 to 7. executeBindings takes and clears these bits in one step. It
 * then re-reads and re-registers only the observables whose views depend on a set bit, and updates
 * only those views.
 */
package com.app.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.ColorIds;
import com.app.bbs.callback.ItemClickListener;
import com.app.core.visibility.ViewBindingAdapters;

public class ButtonHomeBindingImpl extends ButtonHomeBinding implements ItemClickListener.PositionClickCallback {

    /**
     * There are no included layouts and no views found by id, so every view is located through its
     * binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings collects 6 views from the inflated tree into an array indexed 0 to 5, which the
     * private constructor casts into fields.
     */
    public ButtonHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ButtonHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching cases 0 to 7 in onFieldChange. bindings[2]
        // is ivAnim, [1] ivIcon, [5] tvAttention, [3] tvTitle and [4] viewNotice, with [0] the
        // root layout.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Each bound view's tag held the marker mapBindings used to find it. The tag is cleared
        // once the view is held in a field.
        this.ivAnim.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAttention.setTag(null);
        this.tvTitle.setTag(null);
        this.viewNotice.setTag(null);
        // Links the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback18 = new ItemClickListener(this, 1);
        // Starts with only the all-bindings bit set, so the first executeBindings evaluates every
        // expression and installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The all-bindings bit 0x200 is in every mask that
                // executeBindings tests, so any other pending bits are covered by it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still set, that is, before executeBindings has taken the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vmodel variable is known here; for any other id nothing changes and false is
        // returned. The cast throws ClassCastException if variable is not a HomeTabViewModel.
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.home.HomeTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.bbs.home.HomeTabViewModel Vmodel) {
        // The field is set before the bit so the rebind reads the new model. Bit 0x100 is in every
        // sub-mask, so a new or null model recomputes every view.
        this.mVmodel = Vmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Informs property-change listeners on this binding that vmodel changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. Unknown
        // slots mark nothing and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelSelectImage((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmodelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmodelShowNotice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmodelAttention((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmodelUnSelectImage((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmodelAttentionStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmodelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmodelIsAnimateRunning((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1: the icon id used when selected. Like every handler below, it sets its bit
     * and returns true only when fieldId is _all; any other fieldId is ignored and returns false.
     */
    private boolean onChangeVmodelSelectImage(androidx.databinding.ObservableInt VmodelSelectImage, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: the selected flag, which drives both the icon choice and the title color.
     */
    private boolean onChangeVmodelSelected(androidx.databinding.ObservableBoolean VmodelSelected, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: the observable read from getVisible(), which drives viewNotice visibility.
     */
    private boolean onChangeVmodelShowNotice(androidx.databinding.ObservableBoolean VmodelShowNotice, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: the badge count, which drives tvAttention visibility.
     */
    private boolean onChangeVmodelAttention(androidx.databinding.ObservableInt VmodelAttention, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: the icon id used when not selected.
     */
    private boolean onChangeVmodelUnSelectImage(androidx.databinding.ObservableInt VmodelUnSelectImage, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: the text shown in tvAttention.
     */
    private boolean onChangeVmodelAttentionStr(androidx.databinding.ObservableField<java.lang.String> VmodelAttentionStr, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: the text shown in tvTitle.
     */
    private boolean onChangeVmodelTitle(androidx.databinding.ObservableField<java.lang.String> VmodelTitle, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: the observable read from getEnabled(), which drives ivAnim visibility.
     */
    private boolean onChangeVmodelIsAnimateRunning(androidx.databinding.ObservableBoolean VmodelIsAnimateRunning, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits together. Any change that arrives while views are being
        // updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt vmodelSelectImage = null;
        int vmodelSelectedColor = 0;
        boolean vmodelShowNoticeGet = false;
        androidx.databinding.ObservableBoolean vmodelShowNotice = null;
        androidx.databinding.ObservableBoolean vmodelSelected = null;
        androidx.databinding.ObservableInt vmodelAttention = null;
        int vmodelAttentionGet = 0;
        boolean vmodelAttentionNotZero = false;
        int vmodelSelectImageGet = 0;
        androidx.databinding.ObservableBoolean vmodelIsAnimateRunning = null;
        boolean vmodelIsAnimateRunningGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmodelAttentionStr = null;
        java.lang.String vmodelAttentionStrGet = null;
        int vmodelIconImage = 0;
        // Reads the model field once so the whole pass works from one reference.
        com.app.bbs.home.HomeTabViewModel vmodel = mVmodel;
        androidx.databinding.ObservableField<java.lang.String> vmodelTitle = null;
        java.lang.String vmodelTitleGet = null;
        boolean vmodelSelectedBoolean = false;
        androidx.databinding.ObservableInt vmodelUnSelectImage = null;
        int vmodelUnSelectImageGet = 0;

        // 0x3ff covers bits 0 to 9, which are all the source bits. The branch bits 0x400 and up
        // are only set inside this method.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x313 combines the all, model, unselected icon, selected flag and selected icon
            // bits: everything the icon depends on. The selected flag read here also feeds the
            // title color, whose mask 0x302 is a subset of this one.
            if ((dirtyFlags & 0x313L) != 0) {
                    if (vmodel != null) {
                        // read vmodel.selected
                        vmodelSelected = vmodel.isSelected();
                    }
                    // Registers the current selected observable in slot 1 so its later changes
                    // reach onChangeVmodelSelected. A null observable clears the slot.
                    updateRegistration(1, vmodelSelected);
                    if (vmodelSelected != null) {
                        // read vmodel.selected.get()
                        vmodelSelectedBoolean = vmodelSelected.get();
                    }
                // Records which branch was taken: 0x800 when selected, otherwise 0x400. Only the
                // icon observable on that branch is read and registered below. With a null model
                // or null observable the flag stays false, so 0x400 is chosen.
                if((dirtyFlags & 0x313L) != 0) {
                    if(vmodelSelectedBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if(vmodelSelectedBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read vmodel.selected ? @color/color_value_fa5050 : @color/color_value_888888
                    vmodelSelectedColor = ((dirtyFlags & 0x302L) != 0) ? (getColorFromResource(this.tvTitle, vmodelSelectedBoolean ? ColorIds.color_value_fa5050 : ColorIds.color_value_888888)) : 0;
            }
            if ((dirtyFlags & 0x304L) != 0) {


                    // Notice visibility comes from getVisible(). A null model or null observable
                    // leaves the value false.
                    if (vmodel != null) {
                        // read vmodel.showNotice
                        vmodelShowNotice = vmodel.getVisible();
                    }
                    updateRegistration(2, vmodelShowNotice);
                if (vmodelShowNotice != null) {
                    // read vmodel.showNotice.get()
                    vmodelShowNoticeGet = vmodelShowNotice.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {


                    if (vmodel != null) {
                        // read vmodel.attention
                        vmodelAttention = vmodel.getBadgeCount();
                    }
                    updateRegistration(3, vmodelAttention);
                if (vmodelAttention != null) {
                    // read vmodel.attention.get()
                    vmodelAttentionGet = vmodelAttention.get();
                }
                    // For example, a count of 3 gives true and a count of 0 gives false. The badge
                    // text itself comes separately from getBadgeText().
                    vmodelAttentionNotZero = (vmodelAttentionGet) != (0);
            }
            if ((dirtyFlags & 0x320L) != 0) {


                    if (vmodel != null) {
                        // read vmodel.attentionStr
                        vmodelAttentionStr = vmodel.getBadgeText();
                    }
                    updateRegistration(5, vmodelAttentionStr);
                if (vmodelAttentionStr != null) {
                    // read vmodel.attentionStr.get()
                    vmodelAttentionStrGet = vmodelAttentionStr.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {


                    if (vmodel != null) {
                        // read vmodel.title
                        vmodelTitle = vmodel.getTitle();
                    }
                    updateRegistration(6, vmodelTitle);
                if (vmodelTitle != null) {
                    // read vmodel.title.get()
                    vmodelTitleGet = vmodelTitle.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {


                    // ivAnim visibility comes from getEnabled().
                    if (vmodel != null) {
                        // read vmodel.isAnimateRunning
                        vmodelIsAnimateRunning = vmodel.getEnabled();
                    }
                    updateRegistration(7, vmodelIsAnimateRunning);
                if (vmodelIsAnimateRunning != null) {
                    // read vmodel.isAnimateRunning.get()
                    vmodelIsAnimateRunningGet = vmodelIsAnimateRunning.get();
                }
            }
        }
        // Selected branch: reads getIconResId() and registers it in slot 0.
        if ((dirtyFlags & 0x800L) != 0) {

                if (vmodel != null) {
                    // read vmodel.selectImage
                    vmodelSelectImage = vmodel.getIconResId();
                }
                updateRegistration(0, vmodelSelectImage);
            if (vmodelSelectImage != null) {
                // read vmodel.selectImage.get()
                vmodelSelectImageGet = vmodelSelectImage.get();
            }
        }
        // Unselected branch: reads getSelectedIconResId() and registers it in slot 4.
        if ((dirtyFlags & 0x400L) != 0) {

                if (vmodel != null) {
                    // read vmodel.unSelectImage
                    vmodelUnSelectImage = vmodel.getSelectedIconResId();
                }
                updateRegistration(4, vmodelUnSelectImage);
            if (vmodelUnSelectImage != null) {
                // read vmodel.unSelectImage.get()
                vmodelUnSelectImageGet = vmodelUnSelectImage.get();
            }
        }

        // read vmodel.selected ? vmodel.selectImage : vmodel.unSelectImage
        vmodelIconImage = ((dirtyFlags & 0x313L) != 0) ? (vmodelSelectedBoolean ? vmodelSelectImageGet : vmodelUnSelectImageGet) : 0;
        // batch finished
        if ((dirtyFlags & 0x380L) != 0) {

            // For example, getEnabled() holding true passes true to toVisibility. A null model
            // passes false.
            this.ivAnim.setVisibility(ViewBindingAdapters.toVisibility(vmodelIsAnimateRunningGet));
        }
        if ((dirtyFlags & 0x313L) != 0) {

            // With a null model both icon values stay 0, so resource id 0 is passed to
            // loadImageResource.
            ViewBindingAdapters.loadImageResource(this.ivIcon, vmodelIconImage);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Set only on the all-bindings pass, because the listener object never changes with
            // the model.
            this.mboundView0.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // setText receives null when the model or its badge text observable is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttention, vmodelAttentionStrGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.tvAttention.setVisibility(ViewBindingAdapters.toVisibility(vmodelAttentionNotZero));
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmodelTitleGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The color is resolved through tvTitle from ColorIds: color_value_fa5050 when
            // selected, color_value_888888 otherwise, including when there is no model.
            this.tvTitle.setTextColor(vmodelSelectedColor);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.viewNotice.setVisibility(ViewBindingAdapters.toVisibility(vmodelShowNoticeGet));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vmodel != null
        boolean vmodelJavaLangObjectNull = false;

        // vmodel
        com.app.bbs.home.HomeTabViewModel vmodel = mVmodel;


        // sourceId is not consulted. A click that arrives while no model is set does nothing.
        vmodelJavaLangObjectNull = (vmodel) != (null);
        if (vmodelJavaLangObjectNull) {


            vmodel.onTabClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmodel.selectImage
        flag 1 (0x2L): vmodel.selected
        flag 2 (0x4L): vmodel.showNotice
        flag 3 (0x8L): vmodel.attention
        flag 4 (0x10L): vmodel.unSelectImage
        flag 5 (0x20L): vmodel.attentionStr
        flag 6 (0x40L): vmodel.title
        flag 7 (0x80L): vmodel.isAnimateRunning
        flag 8 (0x100L): vmodel
        flag 9 (0x200L): all bindings
        flag 10 (0x400L): vmodel.selected ? vmodel.selectImage : vmodel.unSelectImage
        flag 11 (0x800L): vmodel.selected ? vmodel.selectImage : vmodel.unSelectImage
        flag 12 (0x1000L): vmodel.selected ? @color/color_value_fa5050 : @color/color_value_888888
        flag 13 (0x2000L): vmodel.selected ? @color/color_value_fa5050 : @color/color_value_888888
    flag mapping end*/
}
