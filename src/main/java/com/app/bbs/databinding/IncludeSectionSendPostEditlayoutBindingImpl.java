/*
 * Binds the post-editing bar to two view models. The weibo view model's enabled flag picks one
 * view's left drawable, and its showAnim flag sets an animation view's visibility. The albums view
 * model's album name becomes the "send to" text. Setters and observable-field callbacks only set
 * bits in mDirtyFlags and request a rebind: 0x1 weiboEnable, 0x2 albumName, 0x4 showAnim, 0x8
 * wbVmodel, 0x10 vmodel, 0x20 full refresh. executeBindings later takes those bits and updates
 * only the views they cover, and a click on the weibo view calls weiboClick on the current weibo
 * view model.
 */
package com.app.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.ViewIds;
import com.app.bbs.callback.ItemClickListener;
import com.app.core.visibility.ViewBindingAdapters;

public class IncludeSectionSendPostEditlayoutBindingImpl extends IncludeSectionSendPostEditlayoutBinding implements ItemClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the 11-slot array filled by mapBindings; slots 4 to 10
        // are found by id, while slots 0 to 3 have no entry here and are located through their
        // layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.include_section_post_send_post_layout_section, 4);
        sViewsWithIds.put(ViewIds.include_section_post_editlayout_rl_bottom, 5);
        sViewsWithIds.put(ViewIds.include_section_post_editlayout_iv_pic, 6);
        sViewsWithIds.put(ViewIds.include_section_post_editlayout_iv_emoji, 7);
        sViewsWithIds.put(ViewIds.include_section_post_editlayout_iv_topic, 8);
        sViewsWithIds.put(ViewIds.include_section_post_editlayout_iv_at, 9);
        sViewsWithIds.put(ViewIds.include_section_post_editlayout_emoji_viewstub, 10);
    }

    /**
     * Starts with every bit set, but the constructor ends in invalidateAll, which replaces it with
     * 0x20; every read and write after that goes through synchronized (this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    public IncludeSectionSendPostEditlayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of view slots; sIncludes is null because this layout binds no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private IncludeSectionSendPostEditlayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can register, matching local ids 0
        // to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , new ViewStubProxy((ViewStub) bindings[10])
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        );
        // Ties the stub to this binding, so that once the stub is inflated its own binding is run
        // from the end of executeBindings.
        this.includeSectionPostEditlayoutEmojiViewstub.setContainingBinding(this);
        // Clears the tags on the four views located by index rather than by id, now that
        // mapBindings has found them.
        this.includeSectionPostEditlayoutIvWeibo.setTag(null);
        this.includeSectionSendPostEditlayoutMain.setTag(null);
        this.includeSectionSendPostTvSection.setTag(null);
        this.lottieWeibo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new ItemClickListener(this, 1);
        // Must come last: it sets 0x20 so the first pass evaluates every expression and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x20 lies in every mask executeBindings tests (0x2d,
            // 0x29, 0x2c, 0x32, 0x20) and alone forces every view to refresh.
            mDirtyFlags = 0x20L;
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
        // An id matching neither variable returns false and leaves the flags untouched.
        if (BindingVariableIds.wbVmodel == variableId) {
            setWbVmodel((com.app.bbs.send.SectionSendPostWeiboViewModel) variable);
        } else if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.send.ConcernedAlbumsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWbVmodel(@Nullable com.app.bbs.send.SectionSendPostWeiboViewModel WbVmodel) {
        this.mWbVmodel = WbVmodel;
        synchronized (this) {
            // Bit 0x8 lies in masks 0x29 and 0x2c, so a new weibo view model re-reads and
            // re-registers both weiboEnable and showAnim while the album text is left as it is.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariableIds.wbVmodel);
        super.requestRebind();
    }
    @Override
    public void setVmodel(@Nullable com.app.bbs.send.ConcernedAlbumsViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized (this) {
            // Bit 0x10 falls only in mask 0x32, so only the "send to" text is rebuilt.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings (0 weiboEnable, 1
        // albumName, 2 showAnim); returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeWbVmodelWeiboEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmodelAlbumName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeWbVmodelShowAnim((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Sets its bit only when the change arrives as property 0 (BR._all), as an observable field
     * tells every change of its value. Any other field id leaves the flags as they are.
     */
    private boolean onChangeWbVmodelWeiboEnable(androidx.databinding.ObservableBoolean WbVmodelWeiboEnable, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Same rule for albumName with bit 0x2, which only mask 0x32 contains.
     */
    private boolean onChangeVmodelAlbumName(androidx.databinding.ObservableField<java.lang.String> VmodelAlbumName, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Bit 0x4 for showAnim lies only in masks 0x2d and 0x2c, so just the animation view's
     * visibility is refreshed.
     */
    private boolean onChangeWbVmodelShowAnim(androidx.databinding.ObservableBoolean WbVmodelShowAnim, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean wbVmodelWeiboEnable1 = false;
        android.graphics.drawable.Drawable androidGraphicsDrawableWbVmodelWeiboEnableDrawWeiboEnableDrawWeiboDisable = null;
        com.app.bbs.send.SectionSendPostWeiboViewModel wbVmodel = mWbVmodel;
        java.lang.String vmodelAlbumNameSendTo = null;
        androidx.databinding.ObservableField<java.lang.String> vmodelAlbumName = null;
        java.lang.String vmodelAlbumName1 = null;
        boolean wbVmodelShowAnim1 = false;
        androidx.databinding.ObservableBoolean wbVmodelWeiboEnable = null;
        com.app.bbs.send.ConcernedAlbumsViewModel vmodel = mVmodel;
        androidx.databinding.ObservableBoolean wbVmodelShowAnim = null;

        // 0x2d joins the bits that touch the weibo view model (0x1, 0x4, 0x8, 0x20). Example:
        // after setWbVmodel only 0x8 is set; 0x8 & 0x29 and 0x8 & 0x2c are non-zero, so both
        // fields are read, while 0x8 & 0x32 is zero and the text is not rebuilt.
        if ((dirtyFlags & 0x2dL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {

                if (wbVmodel != null) {
                    // read WbVmodel.weiboEnable
                    wbVmodelWeiboEnable = wbVmodel.getWeiboEnable();
                }
                // Called even when the field is null: the id 0 registration moves to the current
                // object, so changes on a previously bound observable no longer reach this
                // binding.
                updateRegistration(0, wbVmodelWeiboEnable);

                if (wbVmodelWeiboEnable != null) {
                    // read WbVmodel.weiboEnable.get()
                    wbVmodelWeiboEnable1 = wbVmodelWeiboEnable.get();
                }
                // With no view model or no field the flag stays false, so the disable drawable is
                // chosen.
                if(wbVmodelWeiboEnable1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                androidGraphicsDrawableWbVmodelWeiboEnableDrawWeiboEnableDrawWeiboDisable = wbVmodelWeiboEnable1? getDrawableFromResource(includeSectionPostEditlayoutIvWeibo, com.app.bbs.DrawableIds.draw_weibo_enable) : getDrawableFromResource(includeSectionPostEditlayoutIvWeibo, com.app.bbs.DrawableIds.draw_weibo_disable);
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                if (wbVmodel != null) {
                    // read WbVmodel.showAnim
                    wbVmodelShowAnim = wbVmodel.getShowAnim();
                }
                updateRegistration(2, wbVmodelShowAnim);

                if (wbVmodelShowAnim != null) {
                    // read WbVmodel.showAnim.get()
                    wbVmodelShowAnim1 = wbVmodelShowAnim.get();
                }
            }
        }
        // Also entered on a full refresh, since 0x20 is part of 0x32.
        if ((dirtyFlags & 0x32L) != 0) {

                if (vmodel != null) {
                    // read Vmodel.albumName
                    vmodelAlbumName = vmodel.albumName;
                }
                updateRegistration(1, vmodelAlbumName);

                if (vmodelAlbumName != null) {
                    // read Vmodel.albumName.get()
                    vmodelAlbumName1 = vmodelAlbumName.get();
                }

                // Joins the sendto string, a space and the album name; when the view model or its
                // field is null the name is null, and Java's string concatenation appends the word
                // null.
                vmodelAlbumNameSendTo = includeSectionSendPostTvSection.getResources().getString(com.app.bbs.StringResourceIds.sendto) + (" ")
                    + vmodelAlbumName1;
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.includeSectionPostEditlayoutIvWeibo, androidGraphicsDrawableWbVmodelWeiboEnableDrawWeiboEnableDrawWeiboDisable);
        }
        // Only a full refresh attaches the listener; per-field changes leave it in place.
        if ((dirtyFlags & 0x20L) != 0) {

            this.includeSectionPostEditlayoutIvWeibo.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.includeSectionSendPostTvSection, vmodelAlbumNameSendTo);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // showAnim's value, false when the view model or field is null, goes through
            // booleanToVisibility.
            this.lottieWeibo.setVisibility(ViewBindingAdapters.booleanToVisibility(wbVmodelShowAnim1));
        }
        // The stub's binding exists only after the stub is inflated; before that there is nothing
        // to refresh.
        if (includeSectionPostEditlayoutEmojiViewstub.getBinding() != null) {
            executeBindingsOn(includeSectionPostEditlayoutEmojiViewstub.getBinding());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.app.bbs.send.SectionSendPostWeiboViewModel wbVmodel = mWbVmodel;
        boolean wbVmodelJavaLangObjectNull = false;



        // A click while no weibo view model is set does nothing.
        wbVmodelJavaLangObjectNull = (wbVmodel) != (null);
        if (wbVmodelJavaLangObjectNull) {



            wbVmodel.weiboClick();
        }
    }
}
