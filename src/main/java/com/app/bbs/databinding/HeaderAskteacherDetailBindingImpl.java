/*
 * Fills the ask-teacher detail header from vmodel.askEntity, an ObservableField that holds an
 * AskTeacherEntity. It watches that field in observable slot 1 and the entity inside it in slot 0.
 * Each change notification sets a bit in mDirtyFlags, and executeBindings rewrites only the views
 * whose masks share a set bit (see the flag mapping at the end). Text goes into the question time,
 * teacher name, reply time, question and answer views. Visibility follows whether imageUrl and
 * replyTime are empty. A tap on imageView reaches _internalCallbackOnClick, which passes the
 * current image URL to vmodel.openImage.
 */
package com.app.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.ViewIds;

public class HeaderAskteacherDetailBindingImpl extends HeaderAskteacherDetailBinding implements com.app.bbs.callback.ItemClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_ask has no expression, so it is placed in slot 10 by id; the other views sit in slots
        // 0 to 9.
        sViewsWithIds.put(ViewIds.tv_ask, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    public HeaderAskteacherDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Eleven slots: ten views that carry expressions plus tv_ask.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
    }
    private HeaderAskteacherDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root becomes the binding's root. The 2 reserves observable slots 0 (the
        // entity) and 1 (the ObservableField) for updateRegistration.
        super(bindingComponent, roots[0], 2
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        this.imageView.setTag(null);
        this.ivAvatar.setTag(null);
        this.layoutQuestion.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAnswer.setTag(null);
        this.tvAnswerContent.setTag(null);
        this.tvQuestion.setTag(null);
        // Links every root view to this binding.
        setRootTag(roots);
        // listeners
        mCallback36 = new com.app.bbs.callback.ItemClickListener(this, 1);
        // Sets bit 0x400 and schedules the first pass, which writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 appears in every mask in executeBindings, so a full invalidation
                // rewrites every view and also sets up the listener and round corner.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left in mDirtyFlags means a pass has been scheduled but has not run yet.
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
        // Only the vmodel id is accepted; other ids return false.
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.askteacher.AskTeacherDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.bbs.askteacher.AskTeacherDetailViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // Bit 0x4 is in every field mask. Replacing the model therefore re-reads askEntity and
            // every entity property in the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        // Schedules a pass and does not bind right away; views change when executeBindings runs.
        super.requestRebind();
    }

    /**
     * Handles notifications from the ObservableField in slot 1. Each known property id sets its
     * bit and returns true, which makes the base class schedule a rebind. Any other id returns
     * false and causes no update.
     */
    private boolean onChangeVmodelAskEntity(androidx.databinding.ObservableField<com.app.core.greendao.entity.AskTeacherEntity> VmodelAskEntity, int fieldId) {
        if (fieldId == BindingVariableIds.askEntity) {
            synchronized(this) {
                    // 0x2 is in every field mask, so a new entity in the field refreshes all
                    // entity-backed views.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.replyTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles notifications from the entity in slot 0; each property has its own bit. Example: a
     * teacherName change sets 0x80. Of all the masks, only 0x487 contains 0x80, so the next pass
     * rewrites only mboundView5's text.
     */
    private boolean onChangeVmodelAskEntityGet(com.app.core.greendao.entity.AskTeacherEntity VmodelAskEntityGet, int fieldId) {
        if (fieldId == BindingVariableIds.askEntity) {
            synchronized(this) {
                    // A notification for the whole entity sets 0x1, which is in every field mask.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.questionContent) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.questionTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.teacherImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.teacherName) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.replyTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BindingVariableIds.answerContent) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 is the entity and
        // 1 is the ObservableField.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelAskEntityGet((com.app.core.greendao.entity.AskTeacherEntity) object, fieldId);
            case 1 :
                return onChangeVmodelAskEntity((androidx.databinding.ObservableField<com.app.core.greendao.entity.AskTeacherEntity>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmodelAskEntityImageUrl = null;
        java.lang.String vmodelAskQuestionTime = null;
        com.app.bbs.askteacher.AskTeacherDetailViewModel vmodel = mVmodel;
        java.lang.String vmodelAskQuestionContent = null;
        java.lang.String vmodelAskTeacherImageUrl = null;
        androidx.databinding.ObservableField<com.app.core.greendao.entity.AskTeacherEntity> vmodelAskEntity = null;
        com.app.core.greendao.entity.AskTeacherEntity vmodelAskEntityGet = null;
        boolean vmodelAskReplyTimeEmptyViewVisibleBooleanViewGONEViewVISIBLE = false;
        boolean vmodelObtainVmodelAskEntityImageUrlEmptyViewVisibleBooleanViewGONEViewVISIBLE = false;
        java.lang.String vmodelAskReplyTime = null;
        java.lang.String vmodelAskAnswerContent = null;
        boolean vmodelAskReplyTimeEmptyViewGONEViewVISIBLE = false;
        java.lang.String vmodelAskTeacherName = null;

        // 0x7ff covers all eleven bits, so any pending change re-reads the model chain.
        if ((dirtyFlags & 0x7ffL) != 0) {
                if (vmodel != null) {
                    // read vmodel.askEntity
                    vmodelAskEntity = vmodel.getAskEntity();
                }
                // Moves the slot 1 listener to the current field; passing null leaves the slot
                // unregistered when the model or field is missing.
                updateRegistration(1, vmodelAskEntity);


                if (vmodelAskEntity != null) {
                    // read vmodel.askEntity.get()
                    vmodelAskEntityGet = vmodelAskEntity.get();
                }
                // Re-registers slot 0 on the entity held now, so notifications from a replaced
                // entity stop reaching this binding.
                updateRegistration(0, vmodelAskEntityGet);

                // 0x487 combines bit 10, the teacherName bit 0x80, and the low bits for entity,
                // field and model, any of which can change the name.
                if ((dirtyFlags & 0x487L) != 0) {

                        if (vmodelAskEntityGet != null) {
                            // read vmodel.askEntity.get().teacherName
                            vmodelAskTeacherName = vmodelAskEntityGet.getTeacherName();
                        }
                }
                if ((dirtyFlags & 0x40fL) != 0) {

                        if (vmodelAskEntityGet != null) {
                            // read vmodel.askEntity.get().questionContent
                            vmodelAskQuestionContent = vmodelAskEntityGet.getQuestionContent();
                        }
                }
                if ((dirtyFlags & 0x417L) != 0) {

                        if (vmodelAskEntityGet != null) {
                            // read vmodel.askEntity.get().imageUrl
                            vmodelAskEntityImageUrl = vmodelAskEntityGet.getImageUrl();
                        }


                        // read !TextUtils.isEmpty(vmodel.askEntity.get().imageUrl)
                        vmodelObtainVmodelAskEntityImageUrlEmptyViewVisibleBooleanViewGONEViewVISIBLE = !android.text.TextUtils.isEmpty(vmodelAskEntityImageUrl);
                }
                if ((dirtyFlags & 0x607L) != 0) {

                        if (vmodelAskEntityGet != null) {
                            // read vmodel.askEntity.get().answerContent
                            vmodelAskAnswerContent = vmodelAskEntityGet.getAnswerContent();
                        }
                }
                if ((dirtyFlags & 0x447L) != 0) {

                        if (vmodelAskEntityGet != null) {
                            // read vmodel.askEntity.get().teacherImageUrl
                            vmodelAskTeacherImageUrl = vmodelAskEntityGet.getTeacherImageUrl();
                        }
                }
                if ((dirtyFlags & 0x507L) != 0) {

                        if (vmodelAskEntityGet != null) {
                            // read vmodel.askEntity.get().replyTime
                            vmodelAskReplyTime = vmodelAskEntityGet.getReplyTime();
                        }


                        // read TextUtils.isEmpty(vmodel.askEntity.get().replyTime)
                        vmodelAskReplyTimeEmptyViewVisibleBooleanViewGONEViewVISIBLE = android.text.TextUtils.isEmpty(vmodelAskReplyTime);
                        // read !TextUtils.isEmpty(vmodel.askEntity.get().replyTime)
                        vmodelAskReplyTimeEmptyViewGONEViewVISIBLE = !(vmodelAskReplyTimeEmptyViewVisibleBooleanViewGONEViewVISIBLE);
                }
                if ((dirtyFlags & 0x427L) != 0) {

                        if (vmodelAskEntityGet != null) {
                            // read vmodel.askEntity.get().questionTime
                            vmodelAskQuestionTime = vmodelAskEntityGet.getQuestionTime();
                        }
                }
        }
        // Only a full invalidation carries 0x400 without other bits, so the listener and
        // round-corner setup normally run once.
        if ((dirtyFlags & 0x400L) != 0) {

            this.imageView.setOnClickListener(mCallback36);
            com.app.bbs.t.ImageBindingAdapter.setRoundCorner(this.ivAvatar, true, 0, 0.0F);
        }
        if ((dirtyFlags & 0x417L) != 0) {

            this.imageView.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(vmodelObtainVmodelAskEntityImageUrlEmptyViewVisibleBooleanViewGONEViewVISIBLE));
            // Runs with a null URL too when the entity is missing, together with the visibility
            // update.
            com.app.bbs.t.ImageBindingAdapter.loadImage(this.imageView, vmodelAskEntityImageUrl, 0.0F, 0.0F, null);
        }
        if ((dirtyFlags & 0x447L) != 0) {

            // Both size arguments come from dimen28, and the avatar_square drawable is passed as
            // the last argument.
            com.app.bbs.t.ImageBindingAdapter.loadImage(this.ivAvatar, vmodelAskTeacherImageUrl, this.ivAvatar.getResources().getDimension(com.app.bbs.DimenIds.dimen28), this.ivAvatar.getResources().getDimension(com.app.bbs.DimenIds.dimen28), getDrawableFromResource(this.ivAvatar, com.app.bbs.DrawableIds.avatar_square));
        }
        if ((dirtyFlags & 0x427L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmodelAskQuestionTime);
        }
        if ((dirtyFlags & 0x487L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmodelAskTeacherName);
        }
        // The reply-time text and the four visibility switches share one mask, so they always
        // update together.
        if ((dirtyFlags & 0x507L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmodelAskReplyTime);
            this.mboundView8.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(vmodelAskReplyTimeEmptyViewGONEViewVISIBLE));
            this.mboundView9.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(vmodelAskReplyTimeEmptyViewVisibleBooleanViewGONEViewVISIBLE));
            this.tvAnswer.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(vmodelAskReplyTimeEmptyViewGONEViewVISIBLE));
            this.tvAnswerContent.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(vmodelAskReplyTimeEmptyViewGONEViewVISIBLE));
        }
        if ((dirtyFlags & 0x607L) != 0) {

            // Writes the answer text even while the view may be hidden by the reply-time rule.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnswerContent, vmodelAskAnswerContent);
        }
        if ((dirtyFlags & 0x40fL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestion, vmodelAskQuestionContent);
        }
    }
    /**
     * Reads the model, the field and the entity at click time instead of the values from the last
     * pass. Any null in the chain ends the handler without calling openImage.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.app.bbs.askteacher.AskTeacherDetailViewModel vmodel = mVmodel;
        com.app.core.greendao.entity.AskTeacherEntity vmodelAskEntityGet = null;
        boolean vmodelAskEntityGetNull = false;
        androidx.databinding.ObservableField<com.app.core.greendao.entity.AskTeacherEntity> vmodelAskEntity = null;
        java.lang.String vmodelAskEntityImageUrl = null;
        boolean vmodelAskEntityNull = false;
        boolean vmodelNull = false;
        boolean vmodelAskEntityGetNullVmodelAskEntityNull = false;



        vmodelNull = (vmodel) != (null);
        if (vmodelNull) {


            // read vmodel.askEntity
            vmodelAskEntity = vmodel.getAskEntity();

            vmodelAskEntityNull = (vmodelAskEntity) != (null);
            if (vmodelAskEntityNull) {




                // read vmodel.askEntity.get()
                vmodelAskEntityGet = vmodelAskEntity.get();

                vmodelAskEntityGetNull = (vmodelAskEntityGet) != (null);
                vmodelAskEntityGetNullVmodelAskEntityNull = (vmodelAskEntityGetNull) && (vmodelAskEntityNull);
                if (vmodelAskEntityGetNullVmodelAskEntityNull) {

                    // read vmodel.askEntity.get().imageUrl
                    vmodelAskEntityImageUrl = vmodelAskEntityGet.getImageUrl();

                    // The URL may be null or empty; openImage receives it unchanged.
                    vmodel.openImage(vmodelAskEntityImageUrl);
                }
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmodel.askEntity.get()
        flag 1 (0x2L): vmodel.askEntity
        flag 2 (0x4L): vmodel
        flag 3 (0x8L): vmodel.askEntity.get().questionContent
        flag 4 (0x10L): vmodel.askEntity.get().imageUrl
        flag 5 (0x20L): vmodel.askEntity.get().questionTime
        flag 6 (0x40L): vmodel.askEntity.get().teacherImageUrl
        flag 7 (0x80L): vmodel.askEntity.get().teacherName
        flag 8 (0x100L): vmodel.askEntity.get().replyTime
        flag 9 (0x200L): vmodel.askEntity.get().answerContent
        flag 10 (0x400L): null
        flag mapping end*/
}
