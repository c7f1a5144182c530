/*
 * Concrete toolbar_section_send_post binding: it maps the root RelativeLayout plus the back and
 * send TextViews by id, and keeps the model set through setVmodel. No observables are registered,
 * and executeBindings writes nothing to views, so the model is kept only for getVmodel.
 */
package com.app.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bbs.BindingVariableIds;

public class ToolbarSectionSendPostBindingImpl extends ToolbarSectionSendPostBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // toolbar_bbs_iv_back goes to slot 1 and toolbar_bbs_btn_send to slot 2; the constructor
        // reverses them to fit the superclass order of send first, then back.
        sViewsWithIds.put(com.app.bbs.ViewIds.toolbar_bbs_iv_back, 1);

        sViewsWithIds.put(com.app.bbs.ViewIds.toolbar_bbs_btn_send, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ToolbarSectionSendPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, back 1, send 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarSectionSendPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; hasPendingBindings stays true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        // Only the vmodel id is stored; other ids return false.
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.send.ConcernedAlbumsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.bbs.send.ConcernedAlbumsViewModel Vmodel) {
        // Only stores the reference; it sets no flag and asks for no rebind, since no view here
        // reads the model.
        this.mVmodel = Vmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags; no view values depend on the model.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
