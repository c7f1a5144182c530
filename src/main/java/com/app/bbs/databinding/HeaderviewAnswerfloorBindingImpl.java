/*
 * Keeps the answer-floor header views in step with an AnswerFloorViewModel. setVmodel and the
 * change callbacks of its eight observables set bits in mDirtyFlags, and executeBindings later
 * copies and clears those bits and updates only the views whose bits are set. Each pass
 * re-registers this binding on the current observables through updateRegistration slots 0 to 7,
 * and those slot numbers are the localFieldId values that onFieldChange switches on. Click
 * handlers are cached inner-class listeners that forward taps to the view model. The constructor
 * ends with a full invalidate so the first pass fills every view.
 */
package com.app.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.DimenIds;
import com.app.bbs.DrawableIds;
import com.app.bbs.StringResourceIds;
import com.app.bbs.t.ImageBindingAdapter;
import com.app.bbs.t.TextBindingAdapter;
import com.app.core.utils.AccountUtils;
import com.app.core.visibility.ViewBindingAdapters;

public class HeaderviewAnswerfloorBindingImpl extends HeaderviewAnswerfloorBinding  {

    /**
     * Both tables are null, so the layout has no included sub-layouts and mapBindings locates each
     * bound view by its binding tag rather than by a view id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 3 is kept here instead of in the base class; executeBindings gives it the create-time
     * text and the same intentUser listener as the avatar and the name.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    private OnClickListenerImpl mVmodelIntentPraiseAnswerAndroidViewViewOnClickListener;
    /**
     * Each listener field stays null until executeBindings first needs it, and is then reused on
     * later passes with only its target view model swapped through setValue.
     */
    private OnClickListenerImpl1 mVmodelJump2OriginalQuestionAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmodelIntentUserAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmodelReplyCommentAndroidViewViewOnClickListener;

    /**
     * Collects the 8 tagged views of the inflated layout into an array indexed by binding slot and
     * hands it to the private constructor.
     */
    public HeaderviewAnswerfloorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HeaderviewAnswerfloorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 given to the base class is the number of observable slots, matching the
        // updateRegistration indexes 0 to 7 used in executeBindings.
        super(bindingComponent, root, 8
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Removes the binding tags that mapBindings used to find each view.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvContent.setTag(null);
        this.tvGoOriginQuestion.setTag(null);
        this.tvName.setTag(null);
        this.tvPraise.setTag(null);
        this.tvReply.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Without this first invalidate nothing would be shown until a variable or an observable
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing is enough because every update mask in executeBindings
        // includes 0x200 (0x301, 0x340 and so on), so this single bit reruns every block.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from the constructor's invalidate or any change until executeBindings zeroes
        // the flags.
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
        // Only the vmodel id is accepted; any other id leaves state untouched and returns false,
        // and a value of the wrong type fails at the cast.
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.ask.AnswerFloorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.bbs.ask.AnswerFloorViewModel Vmodel) {
        // The view model is stored even when it is the same object or null; with null, every read
        // in executeBindings falls back to null, 0 or false.
        this.mVmodel = Vmodel;
        synchronized(this) {
            // Bit 0x100 reruns every block whose mask includes it, which is every
            // view-model-dependent block.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the observable type that executeBindings registered in that slot (0
        // nickname, 1 praise count, 2 origin-question flag, 3 praised flag, 4 create time, 5
        // content, 6 user id, 7 reply count); an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelUserNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmodelPraiseCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmodelShowOriginQuestion((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmodelIsPraise((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmodelCreateTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmodelFloorContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmodelUserId((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeVmodelAnswerReplyCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelUserNickname(androidx.databinding.ObservableField<java.lang.String> VmodelUserNickname, int fieldId) {
        // Only a whole-value change reported as BindingVariableIds.all marks the bit; returning
        // true makes the base class schedule a rebind, and other ids are ignored. The seven
        // handlers below follow the same rule, each for its own bit.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelPraiseCount(androidx.databinding.ObservableInt VmodelPraiseCount, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelShowOriginQuestion(androidx.databinding.ObservableBoolean VmodelShowOriginQuestion, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelIsPraise(androidx.databinding.ObservableBoolean VmodelIsPraise, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelCreateTime(androidx.databinding.ObservableField<java.lang.String> VmodelCreateTime, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelFloorContent(androidx.databinding.ObservableField<java.lang.String> VmodelFloorContent, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelUserId(androidx.databinding.ObservableInt VmodelUserId, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelAnswerReplyCount(androidx.databinding.ObservableInt VmodelAnswerReplyCount, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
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
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmodelUserNicknameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmodelCreateTime = null;
        int vmodelPraiseCount1024 = 0;
        androidx.databinding.ObservableInt vmodelAnswerReplyCount = null;
        androidx.databinding.ObservableInt vmodelUserId = null;
        androidx.databinding.ObservableField<java.lang.String> vmodelFloorContent = null;
        // Read once, so the whole pass works from a single view model reference.
        com.app.bbs.ask.AnswerFloorViewModel vmodel = mVmodel;
        android.view.View.OnClickListener vmodelIntentPraiseAnswerAndroidViewViewOnClickListener = null;
        boolean vmodelShowOriginQuestion0 = false;
        java.lang.String vmodelCreateTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmodelUserNickname = null;
        androidx.databinding.ObservableInt vmodelPraiseCount = null;
        java.lang.String vmodelFloorContentGet = null;
        int vmodelAnswerReplyCount1024 = 0;
        android.view.View.OnClickListener vmodelJump2OriginalQuestionAndroidViewViewOnClickListener = null;
        java.lang.String vmodelAnswerReplyCountTvReplyAndroidStringCommentJavaLangString = null;
        androidx.databinding.ObservableBoolean vmodelIsPraise = null;
        androidx.databinding.ObservableBoolean vmodelShowOriginQuestion = null;
        java.lang.String vmodelAvatarUrl = null;
        android.view.View.OnClickListener vmodelIntentUserAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable vmodelIsPraiseTvPraiseAndroidDrawablePostMoreThumbUpClicking = null;
        boolean vmodelAnswerReplyCount0 = false;
        java.lang.String vmodelPraiseCountTvPraiseAndroidStringPostPraiseJavaLangString = null;
        boolean vmodelIsPraise0 = false;
        boolean vmodelPraiseCount0 = false;
        java.lang.String vmodelAnswerReplyCountTvReplyAndroidStringCommentCom = null;
        int vmodelUserId0 = 0;
        android.view.View.OnClickListener vmodelReplyCommentAndroidViewViewOnClickListener = null;
        java.lang.String vmodelPraiseCountJavaLangString = null;

        // 0x3ff covers the eight observable bits plus the view-model and invalidate bits; these
        // are the cases that need fresh reads, while bits 0x400 and above are only set on the
        // local copy further down.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Mask 0x301 means the nickname changed, a new view model was set, or everything was
            // invalidated.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.userNickname
                        vmodelUserNickname = vmodel.userNickname;
                    }
                    // Runs even when the observable is null, so the registration on a previously
                    // watched field is dropped and an old view model can no longer dirty this
                    // binding.
                    updateRegistration(0, vmodelUserNickname);


                    if (vmodelUserNickname != null) {
                        // read vmodel.userNickname.get()
                        vmodelUserNicknameGet = vmodelUserNickname.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.praiseCount
                        vmodelPraiseCount = vmodel.praiseCount;
                    }
                    updateRegistration(1, vmodelPraiseCount);


                    if (vmodelPraiseCount != null) {
                        // read vmodel.praiseCount.get()
                        vmodelPraiseCount1024 = vmodelPraiseCount.get();
                    }


                    // read (vmodel.praiseCount.get()) > (0)
                    vmodelPraiseCount0 = (vmodelPraiseCount1024) > (0);
                // Records which label branch applies: for a count of 3 the pass sets 0x2000 and
                // later shows "3", while a count of 0, a negative count or a null view model sets
                // 0x1000 and shows the post_praise string.
                if((dirtyFlags & 0x302L) != 0) {
                    if(vmodelPraiseCount0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // The listeners depend only on which view model is set, so observable changes never
            // rebuild them; with a null view model all four locals stay null and the click
            // listeners are cleared further down.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (vmodel != null) {
                        // read vmodel::intentPraiseAnswer
                        vmodelIntentPraiseAnswerAndroidViewViewOnClickListener = (((mVmodelIntentPraiseAnswerAndroidViewViewOnClickListener == null) ? (mVmodelIntentPraiseAnswerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmodelIntentPraiseAnswerAndroidViewViewOnClickListener).setValue(vmodel));
                        // read vmodel::jump2OriginalQuestion
                        vmodelJump2OriginalQuestionAndroidViewViewOnClickListener = (((mVmodelJump2OriginalQuestionAndroidViewViewOnClickListener == null) ? (mVmodelJump2OriginalQuestionAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmodelJump2OriginalQuestionAndroidViewViewOnClickListener).setValue(vmodel));
                        // read vmodel::intentUser
                        vmodelIntentUserAndroidViewViewOnClickListener = (((mVmodelIntentUserAndroidViewViewOnClickListener == null) ? (mVmodelIntentUserAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmodelIntentUserAndroidViewViewOnClickListener).setValue(vmodel));
                        // read vmodel::replyComment
                        vmodelReplyCommentAndroidViewViewOnClickListener = (((mVmodelReplyCommentAndroidViewViewOnClickListener == null) ? (mVmodelReplyCommentAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmodelReplyCommentAndroidViewViewOnClickListener).setValue(vmodel));
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.showOriginQuestion
                        vmodelShowOriginQuestion = vmodel.showOriginQuestion;
                    }
                    // Slot 2 must match the case in onFieldChange that casts to ObservableBoolean.
                    updateRegistration(2, vmodelShowOriginQuestion);


                    if (vmodelShowOriginQuestion != null) {
                        // read vmodel.showOriginQuestion.get()
                        vmodelShowOriginQuestion0 = vmodelShowOriginQuestion.get();
                    }
            }
            // The thumb drawable is chosen here as well: true selects post_more_thumb_up_clicking
            // and false, including a null view model or field, selects post_more_thumb_up_unclick,
            // both loaded through tvPraise.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.isPraise
                        vmodelIsPraise = vmodel.isPraise;
                    }
                    updateRegistration(3, vmodelIsPraise);


                    if (vmodelIsPraise != null) {
                        // read vmodel.isPraise.get()
                        vmodelIsPraise0 = vmodelIsPraise.get();
                    }
                if((dirtyFlags & 0x308L) != 0) {
                    if(vmodelIsPraise0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read vmodel.isPraise.get() ? @drawable/post_more_thumb_up_clicking : @drawable/post_more_thumb_up_unclick
                    vmodelIsPraiseTvPraiseAndroidDrawablePostMoreThumbUpClicking = vmodelIsPraise0 ? ViewDataBinding.getDrawableFromResource(tvPraise, DrawableIds.post_more_thumb_up_clicking)
                        :
                    ViewDataBinding.getDrawableFromResource(tvPraise, DrawableIds.post_more_thumb_up_unclick);
            }
            // CreateTime is read through getCreateTime, while the other fields are read directly.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.CreateTime
                        vmodelCreateTime = vmodel.getCreateTime();
                    }
                    updateRegistration(4, vmodelCreateTime);


                    if (vmodelCreateTime != null) {
                        // read vmodel.CreateTime.get()
                        vmodelCreateTimeGet = vmodelCreateTime.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.floorContent
                        vmodelFloorContent = vmodel.floorContent;
                    }
                    updateRegistration(5, vmodelFloorContent);


                    if (vmodelFloorContent != null) {
                        // read vmodel.floorContent.get()
                        vmodelFloorContentGet = vmodelFloorContent.get();
                    }
            }
            // The avatar URL depends only on userId; with a null view model or field the id stays
            // 0 and buildUserUrl is still called with 0.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.userId
                        vmodelUserId = vmodel.userId;
                    }
                    updateRegistration(6, vmodelUserId);


                    if (vmodelUserId != null) {
                        // read vmodel.userId.get()
                        vmodelUserId0 = vmodelUserId.get();
                    }


                    // avatar url for vmodel.userId.get()
                    vmodelAvatarUrl = AccountUtils.buildUserUrl(vmodelUserId0);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.answerReplyCount
                        vmodelAnswerReplyCount = vmodel.answerReplyCount;
                    }
                    updateRegistration(7, vmodelAnswerReplyCount);


                    if (vmodelAnswerReplyCount != null) {
                        // read vmodel.answerReplyCount.get()
                        vmodelAnswerReplyCount1024 = vmodelAnswerReplyCount.get();
                    }


                    // read (vmodel.answerReplyCount.get()) > (0)
                    vmodelAnswerReplyCount0 = (vmodelAnswerReplyCount1024) > (0);
                // Same branch choice as for praise: 5 replies later show "5", while 0 selects the
                // comment string resource.
                if((dirtyFlags & 0x380L) != 0) {
                    if(vmodelAnswerReplyCount0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
        }

            // This sits outside the 0x3ff block because 0x2000 can only have been set by the
            // branch above in this same pass; concatenation with "" turns 12 into "12".
            if ((dirtyFlags & 0x2000L) != 0) {

                    // read ("") + (vmodel.praiseCount.get())
                    vmodelPraiseCountJavaLangString = "" + (vmodelPraiseCount1024);
            }
            if ((dirtyFlags & 0x8000L) != 0) {

                    // read ("") + (vmodel.answerReplyCount.get())
                    vmodelAnswerReplyCountTvReplyAndroidStringCommentJavaLangString = "" + (vmodelAnswerReplyCount1024);
            }
        // Picks the final praise label from the branch computed earlier; the string resource is
        // looked up only when the count is not positive.
        if ((dirtyFlags & 0x302L) != 0) {

                // read (vmodel.praiseCount.get()) > (0) ? (("") + (vmodel.praiseCount.get())) : @string/post_praise
                vmodelPraiseCountTvPraiseAndroidStringPostPraiseJavaLangString = ((vmodelPraiseCount0) ? (vmodelPraiseCountJavaLangString) : (tvPraise.getResources().getString(StringResourceIds.post_praise)));
        }
        if ((dirtyFlags & 0x380L) != 0) {

                // read (vmodel.answerReplyCount.get()) > (0) ? (("") + (vmodel.answerReplyCount.get())) : @string/comment
                vmodelAnswerReplyCountTvReplyAndroidStringCommentCom = ((vmodelAnswerReplyCount0) ? (vmodelAnswerReplyCountTvReplyAndroidStringCommentJavaLangString) : (tvReply.getResources().getString(StringResourceIds.comment)));
        }
        // intentUser is attached to three views (avatar, time and name), so tapping any of them
        // runs the same handler.
        if ((dirtyFlags & 0x300L) != 0) {

            this.ivAvatar.setOnClickListener(vmodelIntentUserAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(vmodelIntentUserAndroidViewViewOnClickListener);
            this.tvGoOriginQuestion.setOnClickListener(vmodelJump2OriginalQuestionAndroidViewViewOnClickListener);
            this.tvName.setOnClickListener(vmodelIntentUserAndroidViewViewOnClickListener);
            this.tvPraise.setOnClickListener(vmodelIntentPraiseAnswerAndroidViewViewOnClickListener);
            this.tvReply.setOnClickListener(vmodelReplyCommentAndroidViewViewOnClickListener);
        }
        // Only a full invalidate sets 0x200, so the fixed 4.0 radius is applied on the first pass
        // and after invalidateAll, not on ordinary data changes.
        if ((dirtyFlags & 0x200L) != 0) {

            ViewBindingAdapters.setRadius(this.ivAvatar, 4.0F);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Both size arguments come from the same dimen35 resource, and the avatar_square
            // drawable goes in as the last argument; the image is reloaded whenever the user id or
            // the view model changes.
            float ivAvatarAndroidDimenDimen35 = ivAvatar.getResources().getDimension(DimenIds.dimen35);
            float ivAvatarAndroidDimenDimen351 = this.ivAvatar.getResources().getDimension(DimenIds.dimen35);
            android.graphics.drawable.Drawable vmodelUserIdGetIvAvatarAndroidDrawableAvatar1Int35Int352 = ViewDataBinding.getDrawableFromResource(this.ivAvatar, DrawableIds.avatar_square);
            ImageBindingAdapter.loadImage(this.ivAvatar, vmodelAvatarUrl, ivAvatarAndroidDimenDimen35, ivAvatarAndroidDimenDimen351, vmodelUserIdGetIvAvatarAndroidDrawableAvatar1Int35Int352);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, vmodelCreateTimeGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextBindingAdapter.setEmojiText(this.tvContent, vmodelFloorContentGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Follows showOriginQuestion; a null view model or field passes false.
            this.tvGoOriginQuestion.setVisibility(ViewBindingAdapters.booleanToVisibility(vmodelShowOriginQuestion0));
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, vmodelUserNicknameGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Updates only the left drawable, so the praise count text set below is left alone.
            TextViewBindingAdapter.setDrawableLeft(this.tvPraise, vmodelIsPraiseTvPraiseAndroidDrawablePostMoreThumbUpClicking);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.tvPraise, vmodelPraiseCountTvPraiseAndroidStringPostPraiseJavaLangString);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.tvReply, vmodelAnswerReplyCountTvReplyAndroidStringCommentCom);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue returns null for a null view model, so the caller gets no listener at all
         * instead of one without a target.
         */
        private com.app.bbs.ask.AnswerFloorViewModel value;
        public OnClickListenerImpl setValue(com.app.bbs.ask.AnswerFloorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to whichever view model setValue last stored.
            this.value.intentPraiseAnswer(arg0); 
        }
    }
    /**
     * Same caching and null rule as OnClickListenerImpl; this one forwards to
     * jump2OriginalQuestion and is attached to tvGoOriginQuestion.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.app.bbs.ask.AnswerFloorViewModel value;
        public OnClickListenerImpl1 setValue(com.app.bbs.ask.AnswerFloorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jump2OriginalQuestion(arg0); 
        }
    }
    /**
     * Forwards to intentUser and is shared by the avatar, time and name views.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.app.bbs.ask.AnswerFloorViewModel value;
        public OnClickListenerImpl2 setValue(com.app.bbs.ask.AnswerFloorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.intentUser(arg0); 
        }
    }
    /**
     * Forwards to replyComment and is attached to tvReply.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.app.bbs.ask.AnswerFloorViewModel value;
        public OnClickListenerImpl3 setValue(com.app.bbs.ask.AnswerFloorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.replyComment(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmodel.userNickname
        flag 1 (0x2L): vmodel.praiseCount
        flag 2 (0x4L): vmodel.showOriginQuestion
        flag 3 (0x8L): vmodel.isPraise
        flag 4 (0x10L): vmodel.CreateTime
        flag 5 (0x20L): vmodel.floorContent
        flag 6 (0x40L): vmodel.userId
        flag 7 (0x80L): vmodel.answerReplyCount
        flag 8 (0x100L): vmodel
        flag 9 (0x200L): null
        flag 10 (0x400L): vmodel.isPraise
        flag 11 (0x800L): vmodel.isPraise
        flag 12 (0x1000L): vmodel.praiseCount
        flag 13 (0x2000L): vmodel.praiseCount
        flag 14 (0x4000L): vmodel.answerReplyCount
        flag 15 (0x8000L): vmodel.answerReplyCount
    flag mapping end*/
}
