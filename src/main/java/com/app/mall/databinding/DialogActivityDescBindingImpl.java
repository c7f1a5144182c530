/*
 * Implements the dialog_activity_desc binding with one variable, content, which is shown in
 * tvContent. setContent marks bit 0x1 and invalidateAll marks 0x2; both request a rebind.
 * executeBindings clears the flags under the lock and writes the text when either bit is set. No
 * observables are watched, so the text changes only through setContent or setVariable.
 */
package com.app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.mall.BR;
import com.app.mall.MallViewIds;

public class DialogActivityDescBindingImpl extends DialogActivityDescBinding {

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These three views carry ids but no binding expressions, so mapBindings finds them by id
        // and stores them at indices 2 to 4. Index 0 holds the root and index 1 the content text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(MallViewIds.btn_close, 2);
        sViewsWithIds.put(MallViewIds.tv_title, 3);
        sViewsWithIds.put(MallViewIds.iv_bottom, 4);
    }

    public DialogActivityDescBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogActivityDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );

        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        tvContent.setTag(null);
        setRootTag(root);
        // The first pass scheduled here writes tvContent even if setContent is never called, in
        // which case the text written is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any variable id other than content, so a caller can tell the layout
        // lacks that variable.
        if (BR.content == variableId) {
            setContent((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        this.content = Content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = this.content;

        // 0x3 covers both the content bit and the full-rebind bit, so either a setter call or
        // invalidateAll rewrites the text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, content);
        }
    }
}
