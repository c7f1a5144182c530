/*
 * Drives a focus button from a post and a view model: the root FrameLayout's visibility follows
 * vmodel.showFocus, the TextView's icon, text and color follow post.isRelation, and a click on the
 * root calls vmodel.intentFocus with the current post. Setters and observed-field callbacks OR
 * bits into mDirtyFlags under the object lock and request a rebind. executeBindings takes and
 * clears those bits, then recomputes only the view groups whose bits are set. Observed slot 0 is
 * vmodel.showFocus and slot 1 is the post.
 */
package com.app.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.ColorIds;
import com.app.bbs.DrawableIds;
import com.app.bbs.StringResourceIds;
import com.app.bbs.callback.ItemClickListener;
import com.app.core.visibility.ViewBindingAdapters;

public class ViewPostFocusBindingImpl extends ViewPostFocusBinding implements ItemClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * One listener, created in the constructor with source id 1, is reused for the lifetime of the
     * binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public ViewPostFocusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 2 views: index 0 is the root FrameLayout and index 1 is the TextView
        // passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewPostFocusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, matching the slot numbers 0 and 1 used with updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.adapterPostFocus.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit: it falls in both masks 0x15 and 0x1a and is the
                // only bit that attaches the click listener, so this pass sets every view.
                mDirtyFlags = 0x10L;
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
            setVmodel((com.app.bbs.post.PostFocusViewModel) variable);
        }
        else if (BindingVariableIds.post == variableId) {
            setPost((com.app.core.greendao.entity.PostDetailEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.bbs.post.PostFocusViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // 0x4 falls only in mask 0x15, so a new vmodel re-reads showFocus and visibility but
            // leaves the post's icon and text alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }
    @Override
    public void setPost(@Nullable com.app.core.greendao.entity.PostDetailEntity Post) {
        // Moves observation slot 1 to the new post, so later notifications from it arrive in
        // onFieldChange with localFieldId 1.
        updateRegistration(1, Post);
        this.mPost = Post;
        synchronized(this) {
            // 0x2 lies in mask 0x1a, so the icon, text and color are recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.post);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelShowFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePost((com.app.core.greendao.entity.PostDetailEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelShowFocus(androidx.databinding.ObservableBoolean VmodelShowFocus, int fieldId) {
        // Only a whole-object notification counts; any other field id returns false and leaves the
        // flags unchanged.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePost(com.app.core.greendao.entity.PostDetailEntity Post, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.isRelation) {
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
        // Copying and resetting under the lock means a change that arrives during this pass sets
        // fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String postFocusRelationFocusAndroidStringPostFocusFocusPostFocusUnfocus = null;
        com.app.bbs.post.PostFocusViewModel vmodel = mVmodel;
        com.app.core.greendao.entity.PostDetailEntity post = mPost;
        android.graphics.drawable.Drawable postFocusRelationAdapterIconFocusedAdapterIconNotFocus = null;
        androidx.databinding.ObservableBoolean vmodelShowFocus = null;
        boolean vmodelShowFocusGet = false;
        int postFocusRelationColorColorValueCeColorColorValueAcacac = 0;
        boolean postIsRelation = false;

        // 0x15 combines showFocus changed (0x1), vmodel set (0x4) and full refresh (0x10).
        if ((dirtyFlags & 0x15L) != 0) {


                if (vmodel != null) {
                    // read vmodel.showFocus
                    vmodelShowFocus = vmodel.showFocus;
                }
                // Re-points slot 0 at the current showFocus, or at null when vmodel is null, so
                // later set() calls on it reach onChangeVmodelShowFocus.
                updateRegistration(0, vmodelShowFocus);


                // When there is no vmodel or no showFocus, the value stays false.
                if (vmodelShowFocus != null) {
                    // read vmodel.showFocus.get()
                    vmodelShowFocusGet = vmodelShowFocus.get();
                }
        }
        // 0x1a combines post set or changed (0x2), isRelation changed (0x8) and full refresh
        // (0x10); a null post reads as not related.
        if ((dirtyFlags & 0x1aL) != 0) {


            if (post != null) {
                // read post.isRelation
                postIsRelation = post.isRelation();
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (postIsRelation) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


            // read post.isRelation ? color_value_acacac : color_value_ce0000
            postFocusRelationColorColorValueCeColorColorValueAcacac = (postIsRelation) ? getColorFromResource(adapterPostFocus, ColorIds.color_value_acacac) : getColorFromResource(adapterPostFocus, ColorIds.color_value_ce0000);
            // read post.isRelation ? adapter_icon_focused : adapter_icon_not_focus
            postFocusRelationAdapterIconFocusedAdapterIconNotFocus = (postIsRelation) ? getDrawableFromResource(adapterPostFocus, DrawableIds.adapter_icon_focused) : getDrawableFromResource(adapterPostFocus, DrawableIds.adapter_icon_not_focus);
            // read post.isRelation ? unfocus : focus
            postFocusRelationFocusAndroidStringPostFocusFocusPostFocusUnfocus = postIsRelation ? adapterPostFocus.getResources().getString(StringResourceIds.unfocus) : adapterPostFocus.getResources().getString(StringResourceIds.focus);
        }
        // Example: isRelation true gives adapter_icon_focused, the unfocus string and
        // color_value_acacac; false gives adapter_icon_not_focus, the focus string and
        // color_value_ce0000.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.adapterPostFocus, postFocusRelationAdapterIconFocusedAdapterIconNotFocus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adapterPostFocus, postFocusRelationFocusAndroidStringPostFocusFocusPostFocusUnfocus);
            this.adapterPostFocus.setTextColor(postFocusRelationColorColorValueCeColorColorValueAcacac);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is attached only on a full refresh; it reads mVmodel and mPost at click
            // time, so changing either one needs no re-attach.
            this.mboundView0.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Recomputed whenever showFocus, vmodel or the full-refresh bit fires.
            this.mboundView0.setVisibility(ViewBindingAdapters.booleanToVisibility(vmodelShowFocusGet));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vmodel
        com.app.bbs.post.PostFocusViewModel vmodel = mVmodel;
        // post
        com.app.core.greendao.entity.PostDetailEntity post = mPost;
        // vmodel != null
        boolean vmodelJavaLangObjectNull = false;



        // With a null vmodel the click does nothing, while a null post is still passed through to
        // intentFocus.
        vmodelJavaLangObjectNull = (vmodel) != (null);
        if (vmodelJavaLangObjectNull) {

            vmodel.intentFocus(post);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
