/*
 * Binds a title, subtitle and text color onto a root layout that holds two text views. Each setter
 * stores its value, sets one bit in dirtyFlags under the object's lock, notifies observers and
 * requests a rebind. executeBindings then copies and clears the bits and updates only the views
 * whose bits are set. invalidateAll sets a separate bit that every check includes, so a full
 * rebind refreshes all three values.
 */
package com.app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.mall.BindingVariables;

public class ItemInsuranceInfoBindingImpl extends ItemInsuranceInfoBinding{

    private static final @Nullable
    ViewDataBinding.IncludedLayouts includedLayouts;
    private static final @Nullable
    SparseIntArray sparseArray;

    private final @NonNull
    RelativeLayout rootLayout;
    private final @NonNull
    TextView subtitleView;
    private final @NonNull
    TextView titleView;
    /**
     * Bit set of pending changes: 1 title, 2 subtitle, 4 text color, 8 full refresh. Starting at
     * -1L makes hasPendingBindings true until the constructor's invalidateAll narrows it to 8.
     */
    private long dirtyFlags = -1L;

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;

        synchronized(this) { this.dirtyFlags |= 1L; }

        notifyPropertyChanged(BindingVariables.title);
         super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;

        synchronized(this) { this.dirtyFlags |= 2L; }

        notifyPropertyChanged(BindingVariables.subtitle);
         super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot and clear under the same lock the setters use, so a setter running during
        // binding leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = this.title;
        String subtitle = this.subtitle;
        int textColor = this.textColor;

        // Mask 9 is bits 1 and 8: after only setTitle the flags are 1, so 1 & 9 is nonzero and the
        // title is written, while 1 & 10 and 1 & 12 are zero and the other views stay as they are.
        if((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }

        if((dirtyFlags & 10L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }

        // Only the subtitle view takes this color; the title view keeps its own.
        if((dirtyFlags & 12L) != 0L) {
            this.subtitleView.setTextColor(textColor);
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
        synchronized(this) { this.dirtyFlags = 8L; }
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;

        if(BindingVariables.title == variableId) {
            this.setTitle((String) variable);
            handled = true;
        } else if(BindingVariables.subtitle == variableId) {
            setSubtitle((String) variable);
            handled = true;
        } else if(BindingVariables.textColor == variableId) {
            // The value is cast to Integer and unboxed, so a null or non-Integer argument throws
            // instead of returning false.
            this.setTextColor((Integer) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;

        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        notifyPropertyChanged(BindingVariables.textColor);
         super.requestRebind();
    }

    private ItemInsuranceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];

        this.rootLayout.setTag((Object) null);

        this.titleView = (TextView) bindings[1];

        this.titleView.setTag((Object) null);

        this.subtitleView = (TextView) bindings[2];

        this.subtitleView.setTag((Object) null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    static {
        sparseArray = null;
        includedLayouts = null;
    }

    public ItemInsuranceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sparseArray));
    }
}
