/*
 * Binds one feed answer item to a FeedAnswerViewModel. It fills in the question text, the answer
 * body and time, the author's nickname, grade and medals, and the like and reply counts, and it
 * routes four click actions back to the view model. Each observable on the view model is watched
 * under its own local id, and a change to it sets one bit in a shared long of dirty flags; a new
 * view model and a full invalidation each own one higher bit. executeBindings takes and clears
 * those flags under a lock, rereads only the observables whose bit is set, and writes the matching
 * views. It then runs the included divider and avatar bindings, whose inputs it has just set.
 */
package com.app.ucapp;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.StringResourceIds;
import com.app.bbs.databinding.LayoutFeedDividerBinding;
import com.app.bbs.databinding.LayoutUserAvatarBinding;
import com.app.bbs.feed.FeedAnswerViewModel;
import com.app.bbs.feed.FeedBadgeView;
import com.app.bbs.t.TextBindingAdapter;
import com.app.core.greendao.entity.AnswerEntity;
import com.app.core.visibility.ViewBindingAdapters;

import org.json.JSONArray;

/**
 * Keeps fields for the three views that the parent type does not expose (the root layout, the user
 * row and the grade name label), plus four cached click listeners that are reused on every rebind.
 */
public class FeedAdapterAnswerBindingImpl extends FeedAdapterAnswerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen view slots are mapped. Slot 0, the root, embeds the divider layout at slot 11
        // and the avatar layout at slot 12, which is why the constructor casts those two slots to
        // binding types instead of views.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_feed_divider", "layout_user_avatar"},
            new int[] {11, 12},
            new int[] {LayoutIds.layout_feed_divider,LayoutIds.layout_user_avatar});
        // No view is located by id alone, so every slot comes from the include and tag mapping.
        sViewsWithIds = null;
    }
    /**
     * Each listener is created the first time a non-null view model is bound and is then kept, so
     * later rebinds only change the model it forwards to.
     */
    private AnswerDetailClickListener vmodelAnswerDetail;
    private UserClickListener vmodelUser;
    private PraiseClickListener vmodelPraise;
    private KeyboardClickListener vmodelAnswerWithKeyboard;
    /**
     * Bits 0x1 to 0x40000 match local field ids 0 to 18, 0x80000 means a new view model, and
     * 0x100000 means invalidateAll. The starting value of -1 is overwritten by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView5;

    public FeedAdapterAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the 13 view slots, which the private constructor then
        // splits into fields and base-type views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FeedAdapterAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of local observable ids, one for each case of onFieldChange (0 to 18).
        // Every bindings index used here must match the slot given in sIncludes and in the
        // layout's tags.
        super(bindingComponent, root, 19
            , (com.app.bbs.databinding.LayoutUserAvatarBinding) bindings[12]
            , (com.app.bbs.databinding.LayoutFeedDividerBinding) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.app.bbs.feed.FeedBadgeView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Once the views are found, their binding tags are no longer needed, so each view's tag is
        // cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvAnswer.setTag(null);
        this.tvDianZan.setTag(null);
        this.tvReply.setTag(null);
        this.tvTime.setTag(null);
        this.tvText.setTag(null);
        this.tvGrade.setTag(null);
        this.tvUser.setTag(null);
        this.vgMedal.setTag(null);
        // Attaches this binding to root so that the binding can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even before a view model is
        // set. With no model, every value falls back to 0, false or null, the counts show their
        // text labels, and the click handlers are cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough here because bit 0x100000 is in every mask that
            // executeBindings tests, so any bits this overwrites would be reread anyway.
            mDirtyFlags = 0x100000L;
        }
        // The included bindings keep their own flags and so are invalidated separately.
        // requestRebind then schedules a single pass for this binding, and that pass also runs
        // both includes.
        feedDivider.invalidateAll();
        userAvatar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock that the setters and change handlers use. The
        // includes are asked only when this binding has nothing pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (feedDivider.hasPendingBindings()) {
            return true;
        }
        if (userAvatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vmodel id is accepted; any other id returns false so the caller can tell the
        // variable belongs elsewhere. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (BindingVariableIds.vmodel == variableId) {
            setViewModel((FeedAnswerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedAnswerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80000 is part of every field mask, so a new model makes the next pass reread
            // and re-register every observable and rebind all four listeners.
            mDirtyFlags |= 0x80000L;
        }
        // Notifies listeners of this binding that vmodel changed, then schedules the rebind.
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the divider and avatar bindings observe with the same owner as
        // this binding.
        feedDivider.setLifecycleOwner(lifecycleOwner);
        userAvatar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, and the cast in
        // each case matches the observable registered under that id, so the two methods must keep
        // their ids in step. A result of true makes the base type request a rebind; unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelGradeColor((ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmodelGrade((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmodelUserNickname((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmodelGradeName((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmodelAnswerTime((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmodelPraiseCount((ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmodelMedalList((ObservableField<org.json.JSONArray>) object, fieldId);
            case 7 :
                return onChangeVmodelContent((ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmodelIsPraise((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeInclude((com.app.bbs.databinding.LayoutFeedDividerBinding) object, fieldId);
            case 10 :
                return onChangeVmodelAnswer((ObservableField<com.app.core.greendao.entity.AnswerEntity>) object, fieldId);
            case 11 :
                return onChangeVmodelIsVip((ObservableInt) object, fieldId);
            case 12 :
                return onChangeAvatar((com.app.bbs.databinding.LayoutUserAvatarBinding) object, fieldId);
            case 13 :
                return onChangeVmodelPosition((ObservableInt) object, fieldId);
            case 14 :
                return onChangeVmodelAnswerContent((ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeVmodelBadgeGradeVisible((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeVmodelGradeDrawable((ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 17 :
                return onChangeVmodelUserId((ObservableInt) object, fieldId);
            case 18 :
                return onChangeVmodelAnswerReplyCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelGradeColor(ObservableInt VmodelGradeColor, int fieldId) {
        // Each handler follows the same pattern. Only a change reported with the all id sets its
        // bit (here 0x1, which drives the grade label's color) and returns true; any other field
        // id is ignored.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelGrade(ObservableField<java.lang.String> VmodelGrade, int fieldId) {
        // Bit 0x2 makes the next pass reread grade into tvGrade's text.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelUserNickname(ObservableField<java.lang.String> VmodelUserNickname, int fieldId) {
        // Bit 0x4 makes the next pass rewrite tvUser's text.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelGradeName(ObservableField<java.lang.String> VmodelGradeName, int fieldId) {
        // Bit 0x8 makes the next pass rewrite the grade label's text.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelAnswerTime(ObservableField<java.lang.String> VmodelAnswerTime, int fieldId) {
        // Bit 0x10 makes the next pass rewrite tvTime's text.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelPraiseCount(ObservableInt VmodelPraiseCount, int fieldId) {
        // Bit 0x20 makes the next pass recompute tvDianZan's count text.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelMedalList(ObservableField<org.json.JSONArray> VmodelMedalList, int fieldId) {
        // Bit 0x40 makes the next pass refill vgMedal.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelContent(ObservableField<java.lang.String> VmodelContent, int fieldId) {
        // Bit 0x80 makes the next pass rewrite tvText.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelIsPraise(ObservableBoolean VmodelIsPraise, int fieldId) {
        // Bit 0x100 makes the next pass swap tvDianZan's thumb drawable.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.app.bbs.databinding.LayoutFeedDividerBinding Include, int fieldId) {
        // Bit 0x200 is left out of the 0x1fedff read mask. A divider change alone therefore makes
        // hasPendingBindings true but rereads no view-model value.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelAnswer(ObservableField<com.app.core.greendao.entity.AnswerEntity> VmodelAnswer, int fieldId) {
        // Bit 0x400 makes the next pass recheck whether an answer exists, which controls the
        // visibility of tvAnswer and tvTime.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelIsVip(ObservableInt VmodelIsVip, int fieldId) {
        // Bit 0x800 makes the next pass recompute the avatar's vip and teacher inputs.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatar(com.app.bbs.databinding.LayoutUserAvatarBinding Avatar, int fieldId) {
        // Bit 0x1000, like 0x200, is outside the read mask and only marks the binding as pending.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelPosition(ObservableInt VmodelPosition, int fieldId) {
        // Bit 0x2000 makes the next pass push a new position into the divider.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelAnswerContent(ObservableField<java.lang.String> VmodelAnswerContent, int fieldId) {
        // Bit 0x4000 makes the next pass rewrite the answer body.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelBadgeGradeVisible(ObservableBoolean VmodelBadgeGradeVisible, int fieldId) {
        // Bit 0x8000 makes the next pass update the visibility of both the grade label and the
        // medal row.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelGradeDrawable(ObservableField<android.graphics.drawable.Drawable> VmodelGradeDrawable, int fieldId) {
        // Bit 0x10000 makes the next pass replace tvGrade's background.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelUserId(ObservableInt VmodelUserId, int fieldId) {
        // Bit 0x20000 makes the next pass push a new user id into the avatar.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelAnswerReplyCount(ObservableInt VmodelAnswerReplyCount, int fieldId) {
        // Bit 0x40000 makes the next pass recompute tvReply's count text.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // written then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at a default (0, null or false) and keeps it when the view model or
        // that observable is null. The views are then written with those defaults.
        int vmodelGradeColorGet = 0;
        java.lang.String vmodelGradeGet = null;
        java.lang.String vmodelUserNicknameGet = null;
        java.lang.String vmodelGradeNameGet = null;
        java.lang.String vmodelAnswerTimeGet = null;
        int vmodelPraiseCountGet = 0;
        boolean vmodelPraiseCountNotZero = false;
        java.lang.String vmodelPraiseCountText = null;
        org.json.JSONArray vmodelMedalListGet = null;
        java.lang.String vmodelContentGet = null;
        AnswerDetailClickListener vmodelAnswerDetailListener = null;
        UserClickListener vmodelUserListener = null;
        PraiseClickListener vmodelPraiseListener = null;
        KeyboardClickListener vmodelAnswerWithKeyboardListener = null;
        android.graphics.drawable.Drawable vmodelIsPraiseDrawable = null;
        boolean vmodelAnswerNotNull = false;
        boolean vmodelIsVipOne = false;
        boolean vmodelIsVipTwo = false;
        int vmodelPositionGet = 0;
        java.lang.String vmodelAnswerContentGet = null;
        boolean vmodelBadgeGradeVisibleGet = false;
        android.graphics.drawable.Drawable vmodelGradeDrawableGet = null;
        int vmodelUserIdGet = 0;
        int vmodelAnswerReplyCountGet = 0;
        boolean vmodelAnswerReplyCountNotZero = false;
        java.lang.String vmodelAnswerReplyCountText = null;

        // Read once so the whole pass works on a single view model.
        com.app.bbs.feed.FeedAnswerViewModel viewModel = mViewModel;

        // 0x1fedff covers every field bit and both high bits except 0x200 and 0x1000, the two
        // include bits, which need no view-model reads.
        if ((dirtyFlags & 0x1fedffL) != 0) {


            // Each block tests its own bit together with 0x180000 (new model or full
            // invalidation). For example, if only praiseCount changed, the flags are 0x20, so only
            // the 0x180020 block runs here and only tvDianZan's text is rewritten below.
            if ((dirtyFlags & 0x180001L) != 0) {
                    ObservableInt vmodelGradeColor = null;
                    if (viewModel != null) {
                        vmodelGradeColor = viewModel.gradeColor;
                    }
                    // Registers gradeColor under local id 0 so its later changes come back as
                    // onFieldChange case 0. The call is made even when the value is null, so the
                    // registration for this id follows the current model.
                    updateRegistration(0, vmodelGradeColor);
                    if (vmodelGradeColor != null) {
                        vmodelGradeColorGet = vmodelGradeColor.get();
                    }
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                    ObservableField<java.lang.String> vmodelGrade = null;
                    if (viewModel != null) {
                        vmodelGrade = viewModel.grade;
                    }
                    updateRegistration(1, vmodelGrade);
                    if (vmodelGrade != null) {
                        vmodelGradeGet = vmodelGrade.get();
                    }
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                    ObservableField<java.lang.String> vmodelUserNickname = null;
                    if (viewModel != null) {
                        vmodelUserNickname = viewModel.userNickname;
                    }
                    updateRegistration(2, vmodelUserNickname);
                    if (vmodelUserNickname != null) {
                        vmodelUserNicknameGet = vmodelUserNickname.get();
                    }
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                    ObservableField<java.lang.String> vmodelGradeName = null;
                    if (viewModel != null) {
                        vmodelGradeName = viewModel.gradeName;
                    }
                    updateRegistration(3, vmodelGradeName);
                    if (vmodelGradeName != null) {
                        vmodelGradeNameGet = vmodelGradeName.get();
                    }
            }
            if ((dirtyFlags & 0x180010L) != 0) {
                    ObservableField<java.lang.String> vmodelAnswerTime = null;
                    if (viewModel != null) {
                        vmodelAnswerTime = viewModel.answerTime;
                    }
                    updateRegistration(4, vmodelAnswerTime);
                    if (vmodelAnswerTime != null) {
                        vmodelAnswerTimeGet = vmodelAnswerTime.get();
                    }
            }
            if ((dirtyFlags & 0x180020L) != 0) {
                    ObservableInt vmodelPraiseCount = null;
                    if (viewModel != null) {
                        vmodelPraiseCount = viewModel.praiseCount;
                    }
                    updateRegistration(5, vmodelPraiseCount);
                    if (vmodelPraiseCount != null) {
                        vmodelPraiseCountGet = vmodelPraiseCount.get();
                    }

                // Worked case: a count of 0 takes the label from tvDianZan's resources, while a
                // count of 12 becomes "" + 12, that is "12". The extra bits set just below mark
                // the chosen branch on the local copy only.
                vmodelPraiseCountNotZero = (vmodelPraiseCountGet) != (0);
                if((dirtyFlags & 0x180020L) != 0) {
                    if(vmodelPraiseCountNotZero) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // the count itself, or the "like" label when there are none
                vmodelPraiseCountText = ((vmodelPraiseCountNotZero) ? ("" + vmodelPraiseCountGet) : tvDianZan.getResources().getString(StringResourceIds.like));
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                    ObservableField<org.json.JSONArray> vmodelMedalList = null;
                    if (viewModel != null) {
                        vmodelMedalList = viewModel.medalList;
                    }
                    updateRegistration(6, vmodelMedalList);
                    if (vmodelMedalList != null) {
                        vmodelMedalListGet = vmodelMedalList.get();
                    }
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                    ObservableField<java.lang.String> vmodelContent = null;
                    if (viewModel != null) {
                        vmodelContent = viewModel.content;
                    }
                    updateRegistration(7, vmodelContent);
                    if (vmodelContent != null) {
                        vmodelContentGet = vmodelContent.get();
                    }
            }

                // Listeners are bound only when the model changed or everything did, and only for
                // a non-null model; otherwise all four stay null and the click handlers are
                // cleared below. Each setValue call retargets a cached listener and returns that
                // same listener.
                if ((dirtyFlags & 0x180000L) != 0 && viewModel != null) {
                    // read vmodel::intentAnswerDetail
                    vmodelAnswerDetailListener = (((vmodelAnswerDetail == null) ? (vmodelAnswerDetail = new AnswerDetailClickListener()) : vmodelAnswerDetail)).setValue(viewModel);
                    // read vmodel::intentUser
                    vmodelUserListener = (((vmodelUser == null) ? (vmodelUser = new UserClickListener()) : vmodelUser)).setValue(viewModel);
                    // read vmodel::intentPraise
                    vmodelPraiseListener = (((vmodelPraise == null) ? (vmodelPraise = new PraiseClickListener()) : vmodelPraise)).setValue(viewModel);
                    // read vmodel::intentAnswerWithKeyboard
                    vmodelAnswerWithKeyboardListener = (((vmodelAnswerWithKeyboard == null) ? (vmodelAnswerWithKeyboard = new KeyboardClickListener()) : vmodelAnswerWithKeyboard)).setValue(viewModel);
                }


            // A liked answer gets the clicking thumb drawable and any other state gets the unclick
            // one. Both are loaded from tvDianZan's resources and set as its left drawable.
            if ((dirtyFlags & 0x180100L) != 0) {
                    ObservableBoolean vmodelIsPraise = null;
                    if (viewModel != null) {
                        vmodelIsPraise = viewModel.isPraise;
                    }
                    updateRegistration(8, vmodelIsPraise);
                    boolean vmodelIsPraiseGet = false;
                    if (vmodelIsPraise != null) {
                        vmodelIsPraiseGet = vmodelIsPraise.get();
                    }

                if((dirtyFlags & 0x180100L) != 0) {
                        if((vmodelIsPraiseGet)) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                }


                    // read (vmodelIsPraise) ? (post_more_thumb_up_clicking) : (post_more_thumb_up_unclick)
                    vmodelIsPraiseDrawable = ((vmodelIsPraiseGet) ? (getDrawableFromResource(tvDianZan, DrawableIds.post_more_thumb_up_clicking)) : (getDrawableFromResource(tvDianZan, DrawableIds.post_more_thumb_up_unclick)));
            }
            // Only whether answer is null matters here: a present entity turns on the visibility
            // of tvAnswer and tvTime, and none of its fields are read.
            if ((dirtyFlags & 0x180400L) != 0) {
                    ObservableField<AnswerEntity> vmodelAnswer = null;
                    if (viewModel != null) {
                        vmodelAnswer = viewModel.answer;
                    }
                    updateRegistration(10, vmodelAnswer);
                    AnswerEntity vmodelAnswerGet = null;
                    if (vmodelAnswer != null) {
                        vmodelAnswerGet = vmodelAnswer.get();
                    }


                vmodelAnswerNotNull = (vmodelAnswerGet) != (null);
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                    ObservableInt vmodelIsVip = null;
                    if (viewModel != null) {
                        vmodelIsVip = viewModel.isVip;
                    }
                    updateRegistration(11, vmodelIsVip);
                    int vmodelIsVipGet = 0;
                    if (vmodelIsVip != null) {
                        vmodelIsVipGet = vmodelIsVip.get();
                    }

                    // isVip is a code rather than a flag: 1 sets vip, 2 sets teacher, and any
                    // other value (0 when it is missing) clears both.
                    vmodelIsVipOne = (1) == (vmodelIsVipGet);
                    vmodelIsVipTwo = (2) == (vmodelIsVipGet);
            }
            // The position is read only to be passed into the divider binding.
            if ((dirtyFlags & 0x182000L) != 0) {
                    ObservableInt vmodelPosition = null;
                    if (viewModel != null) {
                        vmodelPosition = viewModel.position;
                    }
                    updateRegistration(13, vmodelPosition);
                    if (vmodelPosition != null) {
                        vmodelPositionGet = vmodelPosition.get();
                    }
            }
            if ((dirtyFlags & 0x184000L) != 0) {
                    ObservableField<java.lang.String> vmodelAnswerContent = null;
                    if (viewModel != null) {
                        vmodelAnswerContent = viewModel.answerContent;
                    }
                    updateRegistration(14, vmodelAnswerContent);
                    if (vmodelAnswerContent != null) {
                        vmodelAnswerContentGet = vmodelAnswerContent.get();
                    }
            }
            // One boolean drives the visibility of both the grade label and the medal row.
            if ((dirtyFlags & 0x188000L) != 0) {
                    ObservableBoolean vmodelBadgeGradeVisible = null;
                    if (viewModel != null) {
                        vmodelBadgeGradeVisible = viewModel.badgeGradeVisible;
                    }
                    updateRegistration(15, vmodelBadgeGradeVisible);
                    if (vmodelBadgeGradeVisible != null) {
                        vmodelBadgeGradeVisibleGet = vmodelBadgeGradeVisible.get();
                    }
            }
            // The drawable becomes tvGrade's background, separate from its text, which comes from
            // grade.
            if ((dirtyFlags & 0x190000L) != 0) {
                    ObservableField<android.graphics.drawable.Drawable> vmodelGradeDrawable = null;
                    if (viewModel != null) {
                        vmodelGradeDrawable = viewModel.gradeDrawable;
                    }
                    updateRegistration(16, vmodelGradeDrawable);
                    if (vmodelGradeDrawable != null) {
                        vmodelGradeDrawableGet = vmodelGradeDrawable.get();
                    }
            }
            if ((dirtyFlags & 0x1a0000L) != 0) {
                    ObservableInt vmodelUserId = null;
                    if (viewModel != null) {
                        vmodelUserId = viewModel.userId;
                    }
                    updateRegistration(17, vmodelUserId);
                    if (vmodelUserId != null) {
                        vmodelUserIdGet = vmodelUserId.get();
                    }
            }
            if ((dirtyFlags & 0x1c0000L) != 0) {
                    ObservableInt vmodelAnswerReplyCount = null;
                    if (viewModel != null) {
                        vmodelAnswerReplyCount = viewModel.answerReplyCount;
                    }
                    updateRegistration(18, vmodelAnswerReplyCount);
                    if (vmodelAnswerReplyCount != null) {
                        vmodelAnswerReplyCountGet = vmodelAnswerReplyCount.get();
                    }

                // Worked case: 0 replies show the label from tvReply's resources, while 5 replies
                // show "5".
                vmodelAnswerReplyCountNotZero = (vmodelAnswerReplyCountGet) != (0);
                if((dirtyFlags & 0x1c0000L) != 0) {
                    if(vmodelAnswerReplyCountNotZero) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // the count itself, or the "comment" label when there are none
                vmodelAnswerReplyCountText = ((vmodelAnswerReplyCountNotZero) ? ("" + vmodelAnswerReplyCountGet) : tvReply.getResources().getString(StringResourceIds.comment));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180800L) != 0) {
            // Values computed above are pushed into the included bindings first; their views
            // change only when executeBindingsOn runs at the end.
            this.userAvatar.setTeacher(vmodelIsVipTwo);
            this.userAvatar.setVip(vmodelIsVipOne);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {
            this.userAvatar.setUserId(vmodelUserIdGet);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            this.feedDivider.setPosition(vmodelPositionGet);
        }
        if ((dirtyFlags & 0x180000L) != 0) {
            // The root forwards to intentAnswerDetail. The user row and the nickname share one
            // listener, and the like and reply views each have their own.
            this.mboundView0.setOnClickListener(vmodelAnswerDetailListener);
            this.mboundView1.setOnClickListener(vmodelUserListener);
            this.tvDianZan.setOnClickListener(vmodelPraiseListener);
            this.tvReply.setOnClickListener(vmodelAnswerWithKeyboardListener);
            this.tvUser.setOnClickListener(vmodelUserListener);
        }
        if ((dirtyFlags & 0x180008L) != 0) {
            // The grade label's text, color and visibility each have their own bit, so a color
            // change alone leaves the text untouched.
            TextViewBindingAdapter.setText(this.mboundView5, vmodelGradeNameGet);
        }
        if ((dirtyFlags & 0x180001L) != 0) {
            this.mboundView5.setTextColor(vmodelGradeColorGet);
        }
        if ((dirtyFlags & 0x188000L) != 0) {
            this.mboundView5.setVisibility(ViewBindingAdapters.booleanToVisibility(vmodelBadgeGradeVisibleGet));
            this.vgMedal.setVisibility(ViewBindingAdapters.booleanToVisibility(vmodelBadgeGradeVisibleGet));
        }
        if ((dirtyFlags & 0x180400L) != 0) {
            this.tvAnswer.setVisibility(ViewBindingAdapters.booleanToVisibility(vmodelAnswerNotNull));
            this.tvTime.setVisibility(ViewBindingAdapters.booleanToVisibility(vmodelAnswerNotNull));
        }
        if ((dirtyFlags & 0x184000L) != 0) {
            // The answer body goes through setEmojiText rather than the plain text setter used for
            // the other labels.
            TextBindingAdapter.setEmojiText(this.tvAnswer, vmodelAnswerContentGet);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.tvDianZan, vmodelIsPraiseDrawable);
        }
        if ((dirtyFlags & 0x180020L) != 0) {
            TextViewBindingAdapter.setText(this.tvDianZan, vmodelPraiseCountText);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {
            TextViewBindingAdapter.setText(this.tvReply, vmodelAnswerReplyCountText);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, vmodelAnswerTimeGet);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            // The question content is set through a static method on FeedAnswerViewModel rather
            // than a standard text adapter.
            com.app.bbs.feed.FeedAnswerViewModel.setAskContent(this.tvText, vmodelContentGet);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
            ViewBindingAdapter.setBackground(this.tvGrade, vmodelGradeDrawableGet);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            TextViewBindingAdapter.setText(this.tvGrade, vmodelGradeGet);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            TextViewBindingAdapter.setText(this.tvUser, vmodelUserNicknameGet);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            // The medal array is passed as is, or as null when it is missing, to
            // FeedBadgeView.setData.
            com.app.bbs.feed.FeedBadgeView.setData(this.vgMedal, vmodelMedalListGet);
        }
        // The includes run last, after their setters above, so they bind with the values from this
        // pass.
        executeBindingsOn(feedDivider);
        executeBindingsOn(userAvatar);
    }
    // Listener Stub Implementations

    public static class KeyboardClickListener implements View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced on each rebind that has a
         * model.
         */
        private FeedAnswerViewModel value;

        /**
         * Returns null for a null model, so no listener is set on the view; otherwise it returns
         * this listener, now pointing at the new model.
         */
        public KeyboardClickListener setValue(FeedAnswerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The model is non-null whenever this listener is attached, because setValue returns
            // null otherwise.
            value.intentAnswerWithKeyboard(arg0);
        }
    }
    public static class PraiseClickListener implements View.OnClickListener{
        private FeedAnswerViewModel value;

        public PraiseClickListener setValue(FeedAnswerViewModel value) {
            // Same contract as the other listeners: a null model yields null, so the like view
            // gets no handler.
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to intentPraise on the bound model.
            value.intentPraise(arg0);
        }
    }
    public static class UserClickListener implements View.OnClickListener{
        private FeedAnswerViewModel value;

        public UserClickListener setValue(FeedAnswerViewModel value) {
            // The same instance serves both the user row and the nickname, so retargeting it
            // updates both views.
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to intentUser, whichever of the two user views was tapped.
            value.intentUser(arg0);
        }
    }
    public static class AnswerDetailClickListener implements View.OnClickListener{
        private FeedAnswerViewModel value;

        public AnswerDetailClickListener setValue(FeedAnswerViewModel value) {
            // Returns null for a null model, which leaves the root with no click handler.
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards a click anywhere on the root, outside the child views that handle their own
            // clicks, to intentAnswerDetail.
            value.intentAnswerDetail(arg0);
        }
    }
}
