/*
 * Binds one ask-style feed item to a FeedAskViewModel. Each observable field of the model has its
 * own bit in mDirtyFlags and its own local field id, so a change marks only that bit and the next
 * executeBindings pass re-reads only the affected values. setViewModel and invalidateAll set the
 * two high bits, 0x80000 and 0x100000, and every block's mask includes both, so a new model or a
 * full invalidation refreshes everything. executeBindings copies and clears the flags under the
 * object lock, re-reads the selected fields while re-registering their observables, then writes
 * the results to the text views, the badge view and the two included layouts, whose own bindings
 * run last. Each binding caches its two click listeners and points them at the current model on
 * every rebind.
 */
package com.app.ucapp;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;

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

import com.app.bbs.ColorIds;
import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.StringResourceIds;
import com.app.bbs.feed.FeedAskViewModel;
import com.app.bbs.feed.FeedBadgeView;
import com.app.core.greendao.entity.AnswerEntity;
import com.app.core.visibility.ViewBindingAdapters;

import org.json.JSONArray;

/**
 * In mDirtyFlags, bits 0 to 18 match the local field ids used by onFieldChange and
 * updateRegistration, bit 19 (0x80000) marks a new view model and bit 20 (0x100000) marks a full
 * invalidation.
 */
public class FeedAdapterAskBindingImpl extends FeedAdapterAskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The array has 14 slots, filled by mapBindings. Slot 0, the root, hosts two included
        // layouts, and their bindings land in slots 12 and 13, which the private constructor casts
        // to the avatar and divider bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
                new String[]{"layout_feed_divider", "layout_user_avatar"},
                new int[]{12, 13},
                new int[]{LayoutIds.layout_feed_divider, LayoutIds.layout_user_avatar});
        // Null means no view is looked up by id alone; every bound view is reached through the
        // tags that mapBindings reads.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Receives the user click listener, like textSeventh, while the root receives the ask-detail
     * listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Its visibility flag is true only when the model has no answer, the opposite of textFirst,
     * textSecond and textFifth.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Shows the grade name in the grade colour, and its visibility follows badgeGradeVisible
     * together with badgeView.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // OnClickListeners
    private FeedAdapterAskBindingImpl.UserClickListener userClickListener;
    /**
     * Both listeners are created lazily in executeBindings and kept for the binding's lifetime;
     * each rebind points them at the current model rather than allocating new ones.
     */
    private com.app.ucapp.FeedAdapterAskBindingImpl.AskDetailClickListener askDetailClickListener;
    // one bit per observable field, included binding and the view model variable
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once and returns the 14 views and included bindings in slot
     * order, and the private constructor unpacks that array.
     */
    public FeedAdapterAskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * The 19 passed to super is the count of local field ids, 0 to 18, that onFieldChange
     * dispatches on. The remaining arguments are the included bindings and exposed views, taken
     * from their slots in the mapped array.
     */
    private FeedAdapterAskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 19
                , (com.app.bbs.databinding.LayoutUserAvatarBinding) bindings[13]
                , (com.app.bbs.databinding.LayoutFeedDividerBinding) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (com.app.bbs.feed.FeedBadgeView) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view's tag is cleared once the view has been mapped, so the tag mapBindings used to
        // find it does not stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        this.textFifth.setTag(null);
        this.textSixth.setTag(null);
        this.textSeventh.setTag(null);
        this.badgeView.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Forces the first full bind, because no variable or field has been marked dirty yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the initial all-ones value. Bit 20 alone is
            // enough, since every mask in executeBindings includes it.
            mDirtyFlags = 0x100000L;
        }
        // The included bindings are invalidated too, so that executeBindingsOn at the end of the
        // pass rebinds them fully.
        feedDividerBinding.invalidateAll();
        userAvatarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if this binding's flags are non-zero or if either included binding still
     * has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (feedDividerBinding.hasPendingBindings()) {
            return true;
        }
        if (userAvatarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.vmodel is accepted. Any other id returns false so the caller knows this layout has
     * no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.app.bbs.BR.vmodel == variableId) {
            setViewModel((FeedAskViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedAskViewModel ViewModel) {
        // No null check: a null model makes every read in executeBindings fall back to null, 0 or
        // false, and both click listeners resolve to null.
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 19 is part of every field mask, so a new model re-reads and re-registers all
            // nineteen observables in the next pass.
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(com.app.bbs.BR.vmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to both included bindings so that they observe with the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        feedDividerBinding.setLifecycleOwner(lifecycleOwner);
        userAvatarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable, and each case
        // sets the bit 1 << id. For example, isEnd is registered as 2, so a change to it reaches
        // case 2 and sets 0x4. Ids 8 and 11 belong to the included divider and avatar bindings.
        switch (localFieldId) {
            case 0:
                return onChangeVmodelGradeColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeVmodelGrade((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeVmodelIsEnd((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeVmodelUserNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeVmodelGradeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeVmodelMedalList((androidx.databinding.ObservableField<org.json.JSONArray>) object, fieldId);
            case 6:
                return onChangeVmodelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeVmodelDisCount((androidx.databinding.ObservableInt) object, fieldId);
            case 8:
                return onChangeInclude((com.app.bbs.databinding.LayoutFeedDividerBinding) object, fieldId);
            case 9:
                return onChangeVmodelAnswer((androidx.databinding.ObservableField<com.app.core.greendao.entity.AnswerEntity>) object, fieldId);
            case 10:
                return onChangeVmodelIsVip((androidx.databinding.ObservableInt) object, fieldId);
            case 11:
                return onChangeAvatar((com.app.bbs.databinding.LayoutUserAvatarBinding) object, fieldId);
            case 12:
                return onChangeVmodelPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 13:
                return onChangeVmodelAnswerCount((androidx.databinding.ObservableInt) object, fieldId);
            case 14:
                return onChangeVmodelScores((androidx.databinding.ObservableInt) object, fieldId);
            case 15:
                return onChangeVmodelAnswerContent((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 16:
                return onChangeVmodelBadgeGradeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17:
                return onChangeVmodelGradeDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 18:
                return onChangeVmodelUserId((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmodelGradeColor(androidx.databinding.ObservableInt VmodelGradeColor, int fieldId) {
        // Only a whole-object notification, BR._all, which is what ObservableField and
        // ObservableInt send from set, marks the bit. Returning true tells the base class the
        // change matters so it schedules a rebind; any other field id is ignored.
        if (fieldId == com.app.bbs.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmodelGrade(androidx.databinding.ObservableField<java.lang.String> VmodelGrade, int fieldId) {
        if (fieldId == com.app.bbs.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmodelIsEnd(androidx.databinding.ObservableBoolean VmodelIsEnd, int fieldId) {
        if (fieldId == com.app.bbs.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmodelUserNickname(androidx.databinding.ObservableField<java.lang.String> VmodelUserNickname, int fieldId) {
        if (fieldId == com.app.bbs.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmodelGradeName(androidx.databinding.ObservableField<java.lang.String> VmodelGradeName, int fieldId) {
        if (fieldId == com.app.bbs.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmodelMedalList(androidx.databinding.ObservableField<org.json.JSONArray> VmodelMedalList, int fieldId) {
        if (fieldId == com.app.bbs.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmodelContent(androidx.databinding.ObservableField<java.lang.String> VmodelContent, int fieldId) {
        if (fieldId == com.app.bbs.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmodelDisCount(androidx.databinding.ObservableInt VmodelDisCount, int fieldId) {
        if (fieldId == com.app.bbs.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInclude(com.app.bbs.databinding.LayoutFeedDividerBinding Include, int fieldId) {
        if (fieldId == com.app.bbs.BR._all) {
            synchronized (this) {
                // Bit 0x100 lies outside every mask in executeBindings; it keeps
                // hasPendingBindings true until the next pass clears the flags, and that pass runs
                // the divider binding through executeBindingsOn.
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmodelAnswer(androidx.databinding.ObservableField<com.app.core.greendao.entity.AnswerEntity> VmodelAnswer, int fieldId) {
        if (fieldId == com.app.bbs.BR._all) {
            synchronized (this) {
                // Bit 0x200 drives the visibility of four views at once, since only whether the
                // answer is null is read.
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmodelIsVip(androidx.databinding.ObservableInt VmodelIsVip, int fieldId) {
        if (fieldId == com.app.bbs.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAvatar(com.app.bbs.databinding.LayoutUserAvatarBinding Avatar, int fieldId) {
        if (fieldId == com.app.bbs.BR._all) {
            synchronized (this) {
                // Bit 0x800, like 0x100 for the divider, is not tested by executeBindings; the
                // scheduled pass reaches the avatar binding through executeBindingsOn.
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmodelPosition(androidx.databinding.ObservableInt VmodelPosition, int fieldId) {
        if (fieldId == com.app.bbs.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmodelAnswerCount(androidx.databinding.ObservableInt VmodelAnswerCount, int fieldId) {
        if (fieldId == com.app.bbs.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmodelScores(androidx.databinding.ObservableInt VmodelScores, int fieldId) {
        if (fieldId == com.app.bbs.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmodelAnswerContent(androidx.databinding.ObservableField<android.text.Spanned> VmodelAnswerContent, int fieldId) {
        if (fieldId == com.app.bbs.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmodelBadgeGradeVisible(androidx.databinding.ObservableBoolean VmodelBadgeGradeVisible, int fieldId) {
        if (fieldId == com.app.bbs.BR._all) {
            synchronized (this) {
                // This one bit controls both mboundView5 and badgeView, which share the visibility
                // flag.
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmodelGradeDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> VmodelGradeDrawable, int fieldId) {
        if (fieldId == com.app.bbs.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmodelUserId(androidx.databinding.ObservableInt VmodelUserId, int fieldId) {
        if (fieldId == com.app.bbs.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied into a local and cleared inside the lock, so a change that arrives
        // from another thread during this pass sets a fresh bit and is handled by the next pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so that every block in this pass sees the same model
        // even if setViewModel runs meanwhile.
        FeedAskViewModel vModel = viewModel;
        // These defaults are the values written when the model or a field is null, but a view is
        // written only when its own mask matches.
        int vModelGradeColorGet = 0;
        String vModelGradeGet = null;
        Drawable textSixthDrawableRight = null;
        int textSixthTextColor = 0;
        String vModelUserNicknameGet = null;
        String vModelGradeNameGet = null;
        JSONArray vModelMedalListGet = null;
        String vModelContentGet = null;
        String disCountText = null;
        UserClickListener vModelIntentUser = null;
        AskDetailClickListener vModelIntentAskDetail = null;
        boolean vModelAnswerNotNull = false;
        boolean vModelAnswerNull = false;
        // isVip == 1
        boolean vModelVip = false;
        // isVip == 2
        boolean vModelTeacher = false;
        int vModelPositionGet = 0;
        String answerCountText = null;
        boolean vModelScoresNotZero = false;
        String scoresText = null;
        Spanned vModelAnswerContentGet = null;
        boolean vModelBadgeGradeVisibleGet = false;
        Drawable vModelGradeDrawableGet = null;
        int vModelUserIdGet = 0;

        // 0x1ff6ff covers bits 0 to 7, 9, 10 and 12 to 20, meaning every model field plus the
        // model and invalidate bits, but not the include bits 8 and 11. When only an included
        // binding changed, the model is not read at all.
        if ((dirtyFlags & 0x1ff6ffL) != 0) {

            // Each block tests its own bit ORed with 0x180000. For example, after setViewModel the
            // flags hold 0x80000, 0x80000 & 0x180001 is non-zero, and the grade colour is re-read
            // even though it did not change.
            if ((dirtyFlags & 0x180001L) != 0) {
                ObservableInt vModelGradeColor = null;
                if (vModel != null) {
                    // read vModel.gradeColor
                    vModelGradeColor = vModel.gradeColor;
                }
                // updateRegistration moves the listener for id 0 onto the current observable.
                // Calling it with null drops the registration left from a previous model.
                updateRegistration(0, vModelGradeColor);
                if (vModelGradeColor != null) {
                    vModelGradeColorGet = vModelGradeColor.get();
                }
            }

            if ((dirtyFlags & 0x180002L) != 0) {
                ObservableField<String> vModelGrade = null;
                if (vModel != null) {
                    // read vModel.grade
                    vModelGrade = vModel.grade;
                }
                updateRegistration(1, vModelGrade);
                if (vModelGrade != null) {
                    vModelGradeGet = vModelGrade.get();
                }
            }

            if ((dirtyFlags & 0x180004L) != 0) {
                ObservableBoolean vModelIsEnd = null;
                if (vModel != null) {
                    // read vModel.isEnd
                    vModelIsEnd = vModel.isEnd;
                }
                updateRegistration(2, vModelIsEnd);
                boolean vModelIsEndGet = false;
                if (vModelIsEnd != null) {
                    // A null ObservableBoolean counts as not ended, so textSixth gets the normal
                    // drawable and colour.
                    vModelIsEndGet = vModelIsEnd.get();
                }
                if ((dirtyFlags & 0x180004L) != 0) {
                    if (vModelIsEndGet) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                    }
                }
                // The drawable and colour are chosen together. When isEnd is true, textSixth gets
                // item_feed_ask_drawable_money_end and color_value_c0c0c0; when it is false, it
                // gets item_feed_ask_drawable_money and color_value_fcbc34.
                textSixthDrawableRight = ViewDataBinding.getDrawableFromResource(textSixth,
                        vModelIsEndGet ? DrawableIds.item_feed_ask_drawable_money_end : DrawableIds.item_feed_ask_drawable_money);
                textSixthTextColor = vModelIsEndGet
                        ? ViewDataBinding.getColorFromResource(textSixth, ColorIds.color_value_c0c0c0)
                        : ViewDataBinding.getColorFromResource(textSixth, ColorIds.color_value_fcbc34);
            }

            if ((dirtyFlags & 0x180008L) != 0) {
                ObservableField<String> vModelUserNickname = null;
                if (vModel != null) {
                    // read vModel.userNickname
                    vModelUserNickname = vModel.userNickname;
                }
                updateRegistration(3, vModelUserNickname);
                if (vModelUserNickname != null) {
                    vModelUserNicknameGet = vModelUserNickname.get();
                }
            }

            if ((dirtyFlags & 0x180010L) != 0) {
                ObservableField<String> vModelGradeName = null;
                if (vModel != null) {
                    // read vModel.gradeName
                    vModelGradeName = vModel.gradeName;
                }
                updateRegistration(4, vModelGradeName);
                if (vModelGradeName != null) {
                    vModelGradeNameGet = vModelGradeName.get();
                }
            }

            if ((dirtyFlags & 0x180020L) != 0) {
                ObservableField<JSONArray> vModelMedalList = null;
                if (vModel != null) {
                    // read vModel.medalList
                    vModelMedalList = vModel.medalList;
                }
                updateRegistration(5, vModelMedalList);
                if (vModelMedalList != null) {
                    vModelMedalListGet = vModelMedalList.get();
                }
            }

            if ((dirtyFlags & 0x180040L) != 0) {
                ObservableField<String> vModelContent = null;
                if (vModel != null) {
                    // read vModel.content
                    vModelContent = vModel.content;
                }
                updateRegistration(6, vModelContent);
                if (vModelContent != null) {
                    vModelContentGet = vModelContent.get();
                }
            }

            if ((dirtyFlags & 0x180080L) != 0) {
                ObservableInt vModelDisCount = null;
                if (vModel != null) {
                    // read vModel.disCount
                    vModelDisCount = vModel.disCount;
                }
                updateRegistration(7, vModelDisCount);
                // A null field counts as 0. The number is followed by the discussnum string loaded
                // through textFifth's resources; for example, 5 gives "5" followed by that text.
                disCountText = (vModelDisCount != null ? vModelDisCount.get() : 0)
                        + textFifth.getResources().getString(StringResourceIds.discussnum);
            }

            // Listeners are set up only on a new model or a full invalidation, and only when a
            // model exists. With a null model both locals stay null, so the root, mboundView1 and
            // textSeventh have their click listeners cleared below.
            if ((dirtyFlags & 0x180000L) != 0 && vModel != null) {
                if (userClickListener == null) {
                    userClickListener = new UserClickListener();
                }
                // The cached listener is pointed at the current model and reused, so rebinding
                // does not allocate a new listener each time.
                vModelIntentUser = userClickListener.withViewModel(vModel);
                if (askDetailClickListener == null) {
                    askDetailClickListener = new AskDetailClickListener();
                }
                vModelIntentAskDetail = askDetailClickListener.withViewModel(vModel);
            }

            if ((dirtyFlags & 0x180200L) != 0) {
                ObservableField<AnswerEntity> vModelAnswer = null;
                if (vModel != null) {
                    // read vModel.answer
                    vModelAnswer = vModel.answer;
                }
                updateRegistration(9, vModelAnswer);
                AnswerEntity vModelAnswerGet = null;
                if (vModelAnswer != null) {
                    vModelAnswerGet = vModelAnswer.get();
                }
                // Only null-ness is kept: a null ObservableField and a null entity inside it both
                // count as no answer.
                vModelAnswerNotNull = vModelAnswerGet != null;
                vModelAnswerNull = vModelAnswerGet == null;
            }

            if ((dirtyFlags & 0x180400L) != 0) {
                ObservableInt vModelIsVip = null;
                if (vModel != null) {
                    // read vModel.isVip
                    vModelIsVip = vModel.isVip;
                }
                updateRegistration(10, vModelIsVip);
                int vModelIsVipGet = 0;
                if (vModelIsVip != null) {
                    vModelIsVipGet = vModelIsVip.get();
                }
                // For example, isVip 1 gives vip true and teacher false, 2 gives teacher true and
                // vip false, and 0, 3 or a null field give false for both.
                vModelVip = vModelIsVipGet == 1;
                vModelTeacher = vModelIsVipGet == 2;
            }

            if ((dirtyFlags & 0x181000L) != 0) {
                ObservableInt vModelPosition = null;
                if (vModel != null) {
                    // read vModel.position
                    vModelPosition = vModel.position;
                }
                updateRegistration(12, vModelPosition);
                if (vModelPosition != null) {
                    vModelPositionGet = vModelPosition.get();
                }
            }

            if ((dirtyFlags & 0x182000L) != 0) {
                ObservableInt vModelAnswerCount = null;
                if (vModel != null) {
                    // read vModel.answerCount
                    vModelAnswerCount = vModel.answerCount;
                }
                updateRegistration(13, vModelAnswerCount);
                // This works like the discussion count: a null field gives 0, followed by the
                // answernum string read through textSecond's resources.
                answerCountText = (vModelAnswerCount != null ? vModelAnswerCount.get() : 0)
                        + textSecond.getResources().getString(StringResourceIds.answernum);
            }

            if ((dirtyFlags & 0x184000L) != 0) {
                ObservableInt vModelScores = null;
                if (vModel != null) {
                    // read vModel.scores
                    vModelScores = vModel.scores;
                }
                updateRegistration(14, vModelScores);
                int vModelScoresGet = 0;
                if (vModelScores != null) {
                    vModelScoresGet = vModelScores.get();
                }
                // A score of 0 still produces the text "0", but gives false for textSixth's
                // visibility flag.
                vModelScoresNotZero = vModelScoresGet != 0;
                scoresText = "" + vModelScoresGet;
            }

            if ((dirtyFlags & 0x188000L) != 0) {
                ObservableField<Spanned> vModelAnswerContent = null;
                if (vModel != null) {
                    // read vModel.getAnswerContent()
                    vModelAnswerContent = vModel.getAnswerContent();
                }
                updateRegistration(15, vModelAnswerContent);
                if (vModelAnswerContent != null) {
                    vModelAnswerContentGet = vModelAnswerContent.get();
                }
            }

            if ((dirtyFlags & 0x190000L) != 0) {
                ObservableBoolean vModelBadgeGradeVisible = null;
                if (vModel != null) {
                    // read vModel.badgeGradeVisible
                    vModelBadgeGradeVisible = vModel.badgeGradeVisible;
                }
                updateRegistration(16, vModelBadgeGradeVisible);
                if (vModelBadgeGradeVisible != null) {
                    vModelBadgeGradeVisibleGet = vModelBadgeGradeVisible.get();
                }
            }

            if ((dirtyFlags & 0x1a0000L) != 0) {
                ObservableField<Drawable> vModelGradeDrawable = null;
                if (vModel != null) {
                    // read vModel.gradeDrawable
                    vModelGradeDrawable = vModel.gradeDrawable;
                }
                updateRegistration(17, vModelGradeDrawable);
                if (vModelGradeDrawable != null) {
                    vModelGradeDrawableGet = vModelGradeDrawable.get();
                }
            }

            if ((dirtyFlags & 0x1c0000L) != 0) {
                ObservableInt vModelUserId = null;
                if (vModel != null) {
                    // read vModel.userId
                    vModelUserId = vModel.userId;
                }
                updateRegistration(18, vModelUserId);
                if (vModelUserId != null) {
                    vModelUserIdGet = vModelUserId.get();
                }
            }
        }

        // From here on, each view write is guarded by the same mask as the value it uses, so views
        // whose inputs did not change are left untouched. The include-only bits never reach these
        // writes.
        if ((dirtyFlags & 0x180400L) != 0) {
            // The avatar layout gets its role flags and user id as variables; its own
            // executeBindings applies them when executeBindingsOn runs at the end.
            userAvatarBinding.setTeacher(vModelTeacher);
            userAvatarBinding.setVip(vModelVip);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {
            userAvatarBinding.setUserId(vModelUserIdGet);
        }
        if ((dirtyFlags & 0x181000L) != 0) {
            // Passes the item position to the divider layout, where it is applied by the divider's
            // own bindings.
            feedDividerBinding.setPosition(vModelPositionGet);
        }
        if ((0x180000L & dirtyFlags) != 0) {
            // A click on the whole row goes to the ask detail, while the user container and the
            // nickname text both go to the user.
            this.mboundView0.setOnClickListener(vModelIntentAskDetail);
            this.mboundView1.setOnClickListener(vModelIntentUser);
            this.textSeventh.setOnClickListener(vModelIntentUser);
        }
        if ((0x180200L & dirtyFlags) != 0) {
            // mboundView11 gets the opposite flag to the three answer views, so the two groups
            // switch together whenever the answer appears or disappears.
            this.mboundView11.setVisibility(ViewBindingAdapters.toVisibility(vModelAnswerNull));
            this.textFirst.setVisibility(ViewBindingAdapters.toVisibility(vModelAnswerNotNull));
            this.textSecond.setVisibility(ViewBindingAdapters.toVisibility(vModelAnswerNotNull));
            this.textFifth.setVisibility(ViewBindingAdapters.toVisibility(vModelAnswerNotNull));
        }
        if ((0x180010L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, vModelGradeNameGet);
        }
        if ((dirtyFlags & 0x180001L) != 0) {
            // The colour comes from an ObservableInt and is passed straight through as the text
            // colour, so it must already be a colour value and not a resource id.
            this.mboundView5.setTextColor(vModelGradeColorGet);
        }
        if ((0x190000L & dirtyFlags) != 0) {
            this.mboundView5.setVisibility(ViewBindingAdapters.toVisibility(vModelBadgeGradeVisibleGet));
            this.badgeView.setVisibility(ViewBindingAdapters.toVisibility(vModelBadgeGradeVisibleGet));
        }
        if ((0x188000L & dirtyFlags) != 0) {
            // The answer content is a Spanned and is set through setEmojiText instead of the plain
            // text adapter.
            ViewBindingAdapters.setEmojiText(this.textFirst, vModelAnswerContentGet);
        }
        if ((0x182000L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textSecond, answerCountText);
        }
        if ((0x180040L & dirtyFlags) != 0) {
            // A static method on the view model formats the ask text into textThird.
            FeedAskViewModel.setAskContent(this.textThird, vModelContentGet);
        }
        if ((0x1a0000L & dirtyFlags) != 0) {
            // textFourth's background and text come from separate fields with separate bits, so
            // either can update without the other.
            ViewBindingAdapter.setBackground(this.textFourth, vModelGradeDrawableGet);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            TextViewBindingAdapter.setText(this.textFourth, vModelGradeGet);
        }
        if ((0x180080L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textFifth, disCountText);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            // textSixth is written by two blocks: this one sets the drawable and colour from
            // isEnd, and the next one sets the text and visibility from scores.
            TextViewBindingAdapter.setDrawableRight(this.textSixth, textSixthDrawableRight);
            this.textSixth.setTextColor(textSixthTextColor);
        }
        if ((0x184000L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textSixth, scoresText);
            this.textSixth.setVisibility(ViewBindingAdapters.toVisibility(vModelScoresNotZero));
        }
        if ((0x180008L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textSeventh, vModelUserNicknameGet);
        }
        if ((dirtyFlags & 0x180020L) != 0) {
            // The medal list is handed to the badge view as is, and may be null when the model or
            // field is null.
            FeedBadgeView.setData(this.badgeView, vModelMedalListGet);
        }
        // The included bindings run last, so they apply the variables set above within this same
        // pass.
        ViewDataBinding.executeBindingsOn(feedDividerBinding);
        ViewDataBinding.executeBindingsOn(userAvatarBinding);
    }

// Listener Stub Implementations
    public static class AskDetailClickListener implements android.view.View.OnClickListener{
        private FeedAskViewModel viewModel;
        /**
         * Points this listener at a model and returns it, or returns null when the model is null
         * so that setOnClickListener receives null and clears the click handler.
         */
        public AskDetailClickListener withViewModel(FeedAskViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is only installed on a view while it holds a non-null model, and
            // forwards the clicked view to the model.
            this.viewModel.intentAskDetail(arg0);
        }
    }
    public static class UserClickListener implements android.view.View.OnClickListener{
        private FeedAskViewModel viewModel;
        /**
         * Same pattern as AskDetailClickListener, but the click is routed to the model's user
         * handler.
         */
        public UserClickListener withViewModel(FeedAskViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on both mboundView1 and textSeventh, so either view opens the user through
            // the same model.
            this.viewModel.intentUser(arg0);
        }
    }
}
