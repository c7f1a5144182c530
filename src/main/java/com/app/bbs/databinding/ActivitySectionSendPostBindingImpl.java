/*
 * Implements the send-post binding. It maps the inflated layout into nine slots and keeps the send
 * button, the content hint and the bottom include in step with a ConcernedAlbumsViewModel and a
 * SectionSendPostWeiboViewModel, rebinding only what changed. Setters and observable callbacks OR
 * bits into mDirtyFlags under the binding's lock and ask for a rebind. executeBindings later takes
 * and clears those bits, re-reads the model's isSelected, hintText and isVisible observables,
 * re-registers listeners on them, and writes the views whose masks match. The nested bottom
 * binding shares this cycle: it is invalidated, checked, given the lifecycle owner and executed
 * from here.
 */
package com.app.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.ColorIds;
import com.app.bbs.EditLayout;
import com.app.core.ui.customView.weiboview.KeyBoardEdittext;
import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.bbs.send.ConcernedAlbumsViewModel;
import com.app.bbs.send.SectionSendPostImageLayout;
import com.app.bbs.send.SectionSendPostWeiboViewModel;

public class ActivitySectionSendPostBindingImpl extends ActivitySectionSendPostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 3, the layoutBottom container, holds one include of
        // include_section_send_post_editlayout whose binding lands in slot 4; the array has nine
        // slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(3, 
            new String[] {"include_section_send_post_editlayout"},
            new int[] {4},
            new int[] {LayoutIds.include_section_send_post_editlayout});
        // Id-mapped views take slots 5 to 8; slots 0 to 3 are found by binding tag, which is why
        // those four views get setTag(null) in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.layout_toolbar, 5);
        sViewsWithIds.put(ViewIds.iv_back, 6);
        sViewsWithIds.put(ViewIds.fragment_section_send_rl_content, 7);
        sViewsWithIds.put(ViewIds.layout_image, 8);
    }

    public ActivitySectionSendPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySectionSendPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields: 0 isSelected, 1 hintText, 2 isVisible and 3
        // the bottom include, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (EditLayout) bindings[0]
            , (KeyBoardEdittext) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (IncludeSectionSendPostEditlayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (SectionSendPostImageLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.activitySectionSendPostEditlayout.setTag(null);
        this.etContent.setTag(null);
        this.layoutBottom.setTag(null);
        this.toolbarBbsBtnSend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask tested in executeBindings, so after a full
                // invalidation each view expression runs once.
                mDirtyFlags = 0x40L;
        }
        // The include is invalidated as well, because its own bindings are not covered by this
        // binding's flags.
        includeBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // Pending work in the nested binding also counts, since executeBindings here runs it.
            if (includeBottom.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((ConcernedAlbumsViewModel) variable);
        }
        else if (BindingVariableIds.wbVmodel == variableId) {
            setWbVmodel((SectionSendPostWeiboViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable ConcernedAlbumsViewModel vmodel) {
        // Bit 0x10 feeds the 0x51, 0x52, 0x54 and 0x50 masks. Replacing the model therefore
        // re-reads all three observables, moves the listener registrations to the new model's
        // fields and passes the model to the include.
        this.mVmodel = vmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }
    @Override
    public void setWbVmodel(@Nullable SectionSendPostWeiboViewModel wbVmodel) {
        // Bit 0x20 is tested only by the 0x60 mask, so a new weibo model is just forwarded to the
        // include and leaves this layout's own views alone.
        this.mWbVmodel = wbVmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariableIds.wbVmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include binds with the same lifecycle owner as this binding.
        includeBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true marks the binding
        // dirty and schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelSendable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmodelHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmodelEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeIncludeBottom((IncludeSectionSendPostEditlayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelSendable(androidx.databinding.ObservableBoolean VmodelSendable, int fieldId) {
        // ObservableBoolean and ObservableField report a change of their value as _all, so only
        // that id sets the bit.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelHint(androidx.databinding.ObservableField<java.lang.String> VmodelHint, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelEnable(androidx.databinding.ObservableBoolean VmodelEnable, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBottom(IncludeSectionSendPostEditlayoutBinding IncludeBottom, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means changes that arrive while views
            // are updated set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConcernedAlbumsViewModel vmodel = mVmodel;
        SectionSendPostWeiboViewModel wbVmodel = mWbVmodel;
        boolean vmodelEnableGet = false;
        int vmodelIsPublicOrConcernedToBuluoColor = 0;
        String vmodelHintGet = null;
        ObservableBoolean vmodelSendable = null;
        boolean vmodelSendableGet = false;
        ObservableField<String> vmodelHint = null;
        ObservableBoolean vmodelEnable = null;

        // 0x57 combines the three observable bits with the model bit and the full-invalidate bit;
        // observables are read only when one of them is set.
        if ((dirtyFlags & 0x57L) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {
                    if (vmodel != null) {
                        // read vmodel.sendable
                        vmodelSendable = vmodel.isSelected;
                    }
                    // Registering before reading moves the listener onto the current isSelected
                    // object, or drops it when the model is null, so a later set reaches
                    // onChangeVmodelSendable.
                    updateRegistration(0, vmodelSendable);

                    if (vmodelSendable != null) {
                        // read vmodel.sendable.get()
                        vmodelSendableGet = vmodelSendable.get();
                    }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (vmodelSendableGet) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // read (vmodel.sendable.get()) ? @color/color_value_ce0000 : @color/color_value_888888
                vmodelIsPublicOrConcernedToBuluoColor = getColorFromResource(this.toolbarBbsBtnSend,
                        vmodelSendableGet ? ColorIds.color_value_ce0000 : ColorIds.color_value_888888);
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.hint
                        vmodelHint = vmodel.hintText;
                    }
                    updateRegistration(1, vmodelHint);

                    if (vmodelHint != null) {
                        // read vmodel.hint.get()
                        vmodelHintGet = vmodelHint.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.enable
                        vmodelEnable = vmodel.isVisible;
                    }
                    updateRegistration(2, vmodelEnable);

                    if (vmodelEnable != null) {
                        // read vmodel.enable.get()
                        vmodelEnableGet = vmodelEnable.get();
                    }
            }
        }
        // With a null model or a null hintText, the hint is set to null.
        if ((dirtyFlags & 0x52L) != 0) {
            this.etContent.setHint(vmodelHintGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.includeBottom.setVmodel(vmodel);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.includeBottom.setWbVmodel(wbVmodel);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // A null model or a null isVisible leaves vmodelEnableGet false, so the send button is
            // disabled.
            this.toolbarBbsBtnSend.setEnabled(vmodelEnableGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.toolbarBbsBtnSend.setTextColor(vmodelIsPublicOrConcernedToBuluoColor);
        }
        // Runs last so the include binds with the models just passed to it.
        executeBindingsOn(includeBottom);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vmodel.sendable
        flag 1 (0x2L): vmodel.hint
        flag 2 (0x4L): vmodel.enable
        flag 3 (0x8L): includeBottom
        flag 4 (0x10L): vmodel
        flag 5 (0x20L): wbVmodel
        flag 6 (0x40L): null
        flag 7 (0x80L): vmodel.sendable.get()?@color/color_value_ce0000:@color/color_value_888888
        flag 8 (0x100L): vmodel.sendable.get()?@color/color_value_ce0000:@color/color_value_888888
    flag mapping end*/
}
