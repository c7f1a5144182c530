/*
 * Binds one feed user row by pushing a FeedUserViewModel's observable grade, grade drawable,
 * nickname, signature, user status, head image and position into the row's text views, avatar and
 * included divider, and by routing taps on the row to the model's intentUser. The observables sit
 * in local field slots 0, 1 and 3–7, slot 2 is the included divider binding, setVmodel marks bit 8
 * and invalidateAll marks bit 9. Change callbacks only set bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings later takes and clears those bits, re-reads and
 * re-registers just the observables whose masks match, and writes only the affected views. It then
 * binds the divider in the same pass.
 */
package com.app.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.BindingVariableIds;

/**
 * Concrete binding that holds the bound model and the dirty bits, and turns them into view
 * updates.
 */
public class ItemFeedUserBindingImpl extends ItemFeedUserBinding  {

    /**
     * Layout index 0 (the root) includes layout_feed_divider, whose binding lands in slot 6 of the
     * seven-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_feed_divider"},
            new int[] {6},
            new int[] {com.app.bbs.LayoutIds.layout_feed_divider});
        // No views are looked up by id alone, so the root and slots 1–5 are all found through
        // their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Reused click listener: executeBindings creates it once and afterwards only swaps the model
     * it forwards to.
     */
    private OnClickListenerImpl mVmodelIntentUserAndroidViewViewOnClickListener;

    // Dirty flag.
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated hierarchy into seven slots and hands the array to the private constructor.
     */
    public ItemFeedUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFeedUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 8 matches the eight slots in onFieldChange; array slots are root 0,
        // avatar 1, name 2, grade 3, friends 4, signature 5, divider 6.
        super(bindingComponent, root, 8
            , (com.app.bbs.databinding.LayoutFeedDividerBinding) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The tags only served mapBindings in locating these views, so they are cleared once the
        // views are held in fields.
        this.itemSectionInfoPostUserTvGrade.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFriends.setTag(null);
        this.tvName.setTag(null);
        this.tvSignature.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until then mDirtyFlags still holds -1, with every bit
        // set.
        invalidateAll();
    }

    /**
     * Assigning 0x200 instead of OR-ing is enough because bit 9 is part of every mask that
     * executeBindings tests, so the next pass rewrites every view. The divider binding is
     * invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.feed.FeedUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.bbs.feed.FeedUserViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelGrade((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmodelUserStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInclude((com.app.bbs.databinding.LayoutFeedDividerBinding) object, fieldId);
            case 3 :
                return onChangeVmodelUserNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmodelPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmodelUserHeadImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmodelGradeDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 7 :
                return onChangeVmodelSignature((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets its own bit only for the whole-object id _all and returns true so a
     * rebind is requested; any other property id is ignored. Grade uses bit 0 (0x1).
     */
    private boolean onChangeVmodelGrade(androidx.databinding.ObservableField<java.lang.String> VmodelGrade, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * User status uses bit 1 (0x2).
     */
    private boolean onChangeVmodelUserStatus(androidx.databinding.ObservableField<java.lang.String> VmodelUserStatus, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Divider changes set bit 2 (0x4), which no mask in executeBindings reads; the divider is
     * refreshed by executeBindingsOn at the end of each pass instead.
     */
    private boolean onChangeInclude(com.app.bbs.databinding.LayoutFeedDividerBinding Include, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Nickname uses bit 3 (0x8).
     */
    private boolean onChangeVmodelUserNickname(androidx.databinding.ObservableField<java.lang.String> VmodelUserNickname, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Position uses bit 4 (0x10).
     */
    private boolean onChangeVmodelPosition(androidx.databinding.ObservableInt VmodelPosition, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Head image uses bit 5 (0x20).
     */
    private boolean onChangeVmodelUserHeadImage(androidx.databinding.ObservableField<java.lang.String> VmodelUserHeadImage, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Grade drawable uses bit 6 (0x40).
     */
    private boolean onChangeVmodelGradeDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> VmodelGradeDrawable, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Signature uses bit 7 (0x80).
     */
    private boolean onChangeVmodelSignature(androidx.databinding.ObservableField<java.lang.String> VmodelSignature, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null or 0, so a null model or a null observable passes null (or
        // position 0) on to the matching view.
        java.lang.String vmodelGradeGet = null;
        java.lang.String vmodelUserStatusGet = null;
        android.view.View.OnClickListener vmodelIntentUserAndroidViewViewOnClickListener = null;
        com.app.bbs.feed.FeedUserViewModel vmodel = mVmodel;
        int position = 0;
        java.lang.String vmodelUserNicknameGet = null;
        java.lang.String vmodelUserHeadImageGet = null;
        android.graphics.drawable.Drawable vmodelGradeDrawableGet = null;
        androidx.databinding.ObservableInt vmodelPosition = null;
        androidx.databinding.ObservableField<java.lang.String> vmodelGrade = null;
        java.lang.String vmodelSignatureGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmodelUserStatus = null;
        androidx.databinding.ObservableField<java.lang.String> vmodelSignature = null;
        androidx.databinding.ObservableField<java.lang.String> vmodelUserNickname = null;
        androidx.databinding.ObservableField<java.lang.String> vmodelUserHeadImage = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> vmodelGradeDrawable = null;

        // 0x3fb covers every bit except bit 2, so a change that touches only the divider skips
        // reading the model entirely.
        if ((dirtyFlags & 0x3fbL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.grade
                        vmodelGrade = vmodel.grade;
                    }
                    // Re-registers slot 0 with the current grade observable, so later grade
                    // changes arrive as onFieldChange case 0.
                    updateRegistration(0, vmodelGrade);


                    if (vmodelGrade != null) {
                        // read vmodel.grade.get()
                        vmodelGradeGet = vmodelGrade.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.userStatus
                        vmodelUserStatus = vmodel.getUserStatus();
                    }
                    updateRegistration(1, vmodelUserStatus);


                    if (vmodelUserStatus != null) {
                        // read vmodel.userStatus.get()
                        vmodelUserStatusGet = vmodelUserStatus.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.userNickname
                        vmodelUserNickname = vmodel.userNickname;
                    }
                    updateRegistration(3, vmodelUserNickname);


                    if (vmodelUserNickname != null) {
                        // read vmodel.userNickname.get()
                        vmodelUserNicknameGet = vmodelUserNickname.get();
                    }
            }
            // No observable is involved here, so the listener is refreshed only when the model is
            // set (bit 8) or everything is invalidated (bit 9).
            if ((dirtyFlags & 0x300L) != 0) {



                    // Creates the listener on first use and points it at the current model;
                    // setValue returns the listener itself because the model is non-null here.
                    if (vmodel != null) {
                        // read vmodel::intentUser
                        vmodelIntentUserAndroidViewViewOnClickListener = (((mVmodelIntentUserAndroidViewViewOnClickListener == null) ? (mVmodelIntentUserAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmodelIntentUserAndroidViewViewOnClickListener).setValue(vmodel));
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.position
                        vmodelPosition = vmodel.position;
                    }
                    // Position is registered like the others but feeds the divider binding rather
                    // than a view in this row.
                    updateRegistration(4, vmodelPosition);


                    if (vmodelPosition != null) {
                        // read vmodel.position.get()
                        position = vmodelPosition.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.userHeadImage
                        vmodelUserHeadImage = vmodel.userHeadImage;
                    }
                    updateRegistration(5, vmodelUserHeadImage);


                    if (vmodelUserHeadImage != null) {
                        // read vmodel.userHeadImage.get()
                        vmodelUserHeadImageGet = vmodelUserHeadImage.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.gradeDrawable
                        vmodelGradeDrawable = vmodel.gradeDrawable;
                    }
                    updateRegistration(6, vmodelGradeDrawable);


                    if (vmodelGradeDrawable != null) {
                        // read vmodel.gradeDrawable.get()
                        vmodelGradeDrawableGet = vmodelGradeDrawable.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.signature
                        vmodelSignature = vmodel.signature;
                    }
                    updateRegistration(7, vmodelSignature);


                    if (vmodelSignature != null) {
                        // read vmodel.signature.get()
                        vmodelSignatureGet = vmodelSignature.get();
                    }
            }
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Hands the position to the included divider binding.
            this.include.setPosition(position);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The grade view takes its background from gradeDrawable and its text from grade,
            // under the separate bits 6 and 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemSectionInfoPostUserTvGrade, vmodelGradeDrawableGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSectionInfoPostUserTvGrade, vmodelGradeGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Loads the head-image string into the avatar, passing the dimen60 size for both
            // dimension arguments and the button_avatar_default drawable as the last argument.
            com.app.bbs.t.ImageBindingAdapter.loadImage(this.ivAvatar, vmodelUserHeadImageGet, this.ivAvatar.getResources().getDimension(com.app.bbs.DimenIds.dimen60), this.ivAvatar.getResources().getDimension(com.app.bbs.DimenIds.dimen60), getDrawableFromResource(this.ivAvatar, com.app.bbs.DrawableIds.button_avatar_default));
        }
        // The rounded-corner call depends on no model value, so it runs only on a full
        // invalidation (bit 9).
        if ((dirtyFlags & 0x200L) != 0) {

            com.app.bbs.t.ImageBindingAdapter.setRoundCorner(this.ivAvatar, true, 0, (float) 0.0);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // With a null model the listener stays null here, which removes click handling from
            // the row.
            this.mboundView0.setOnClickListener(vmodelIntentUserAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFriends, vmodelUserStatusGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmodelUserNicknameGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignature, vmodelSignatureGet);
        }
        // The divider is bound last, so it picks up the position that was just set on it.
        executeBindingsOn(include);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to the divider binding as well, so both bindings share
        // it.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Listener that forwards each click to the model's intentUser, passing the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.bbs.feed.FeedUserViewModel value;
        /**
         * Returns null for a null model, so the result can go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.app.bbs.feed.FeedUserViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.intentUser(view); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): vmodel.grade
        flag 1 (0x2L): vmodel.userStatus
        flag 2 (0x4L): include
        flag 3 (0x8L): vmodel.userNickname
        flag 4 (0x10L): vmodel.position
        flag 5 (0x20L): vmodel.userHeadImage
        flag 6 (0x40L): vmodel.gradeDrawable
        flag 7 (0x80L): vmodel.signature
        flag 8 (0x100L): vmodel
        flag 9 (0x200L): null
    flag mapping end*/
}
