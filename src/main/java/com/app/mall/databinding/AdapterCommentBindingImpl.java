/*
 * Binds one comment row to a CommentEntity, a QuestionEntity, a list position and a
 * QuestionDetailViewModel, and turns two taps into view-model calls. Setters and observable
 * callbacks only OR bits into dirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, and touches just the views whose masks those bits hit. The
 * comment and question are watched through listener slots 0 and 1, so a change to one comment
 * property updates its own view without a new setComment call. The click handler reads the
 * variables at tap time, so it sees whatever was bound last.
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

import com.app.core.greendao.entity.QuestionEntity;
import com.app.core.utils.TimeUtils;
import com.app.core.visibility.ViewBindingAdapters;
import com.app.mall.BR;
import com.app.mall.DimenIds;
import com.app.mall.DrawableIds;
import com.app.mall.listener.IndexedClickListener;
import com.app.mall.entity.CommentEntity;
import com.app.mall.entity.ReplyEntity;
import com.app.mall.question.QuestionDetailViewModel;

import java.util.ArrayList;

/**
 * Implements the click callback so that the two IndexedClickListener objects built with this
 * binding and the ids 1 and 2 reach _internalCallbackOnClick, which switches on those same ids.
 */
public class AdapterCommentBindingImpl extends AdapterCommentBinding implements IndexedClickListener.InternalClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts and no views looked up by id alone, so mapBindings fills
        // all ten slots from views the layout tags for binding.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final View divider;
    @NonNull
    private final TextView likeCountView;
    @NonNull
    private final TextView contentView;
    @NonNull
    private final TextView timeView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener replyClickListener;
    /**
     * Both listeners are built once in the constructor and attached only on a full rebind (bit
     * 0x400).
     */
    @Nullable
    private final android.view.View.OnClickListener likeClickListener;
    /**
     * Bit layout: 0x1 means comment was replaced or all its fields changed, 0x2 question, 0x4
     * position, 0x8 viewModel. 0x10 to 0x200 are single comment properties (imageUrl, nickname, content,
     * likeCount, replyAnswerList, addTime, in that order), and 0x400 is a full rebind. The -1
     * start is overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    /**
     * Collects the ten bound views of the inflated layout into an array; the private constructor
     * reads them from fixed indices in that array.
     */
    public AdapterCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AdapterCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable listener slots: slot 0 watches the comment and slot 1
        // the question, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[5]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        // Once mapBindings has filled the array, the layout's binding tags are no longer needed,
        // so each bound view's tag is reset to null.
        this.nameText.setTag(null);
        this.avatarView.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        this.likeCountView = (android.widget.TextView) bindings[2];
        this.likeCountView.setTag(null);
        this.contentView = (android.widget.TextView) bindings[4];
        this.contentView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[8];
        this.timeView.setTag(null);
        this.likeCountText.setTag(null);
        this.contentText.setTag(null);
        // Links this binding to the root view so that DataBindingUtil.getBinding can find it from
        // the view later.
        setRootTag(root);
        // listeners
        replyClickListener = new IndexedClickListener(this, 2);
        likeClickListener = new IndexedClickListener(this, 1);
        // The full rebind this schedules attaches the two click listeners, so they must already
        // exist at this point.
        invalidateAll();
    }

    /**
     * Setting just 0x400 is enough for a full pass, because every mask tested in executeBindings
     * includes that bit. The listener attachment also tests for that bit alone.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, from a setter or field change until the
     * next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to the typed setter and returns false for ids this layout does
     * not declare. A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.comment == variableId) {
            setComment((CommentEntity) variable);
        } else if (BR.question == variableId) {
            setQuestion((QuestionEntity) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((QuestionDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The position is not observable, so only this setter marks bit 0x4, and that bit drives the
     * divider's visibility alone.
     */
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    /**
     * updateRegistration moves listener slot 0 from the previous comment to this one, or clears it
     * on null, so later property changes arrive in onCommentChange. Bit 0x1 is part of every
     * comment-dependent mask, so a new comment refreshes all of its views.
     */
    @Override
    public void setComment(@Nullable CommentEntity Comment) {
        updateRegistration(0, Comment);
        this.mComment = Comment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    /**
     * Bit 0x2 matches no mask in executeBindings. The question is only read when the like tap
     * fires, so changing it alters no view.
     */
    @Override
    public void setQuestion(@Nullable QuestionEntity Question) {
        updateRegistration(1, Question);
        this.mQuestion = Question;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    /**
     * The view model is not observed, and bit 0x8 appears in no mask; it matters only to the click
     * handler.
     */
    @Override
    public void setViewModel(@Nullable QuestionDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Dispatches by listener slot. Returning true tells the base class that the change dirtied
     * this binding and needs a rebind; returning false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCommentChange((CommentEntity) object, fieldId);
            case 1:
                return onQuestionChange((QuestionEntity) object, fieldId);
        }
        return false;
    }

    /**
     * Gives each comment property its own bit. For example, a likeCount change sets 0x80, and
     * 0x481 is the only view mask containing 0x80, so only that one text is rewritten. BR._all
     * sets 0x1, just as a new comment does, and unknown properties return false without a rebind.
     */
    private boolean onCommentChange(CommentEntity comment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.imageUrl) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.nickname) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.content) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.likeCount) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.replyAnswerList) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.addTime) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-object change counts here; changes to individual question properties are
     * ignored.
     */
    private boolean onQuestionChange(QuestionEntity question, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside one lock, so a change that arrives during the
        // pass sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer position = this.position;
        java.lang.String commentLikeCount = null;
        ArrayList<ReplyEntity> commentReplyAnswerList = null;
        java.lang.String commentNickname = null;
        com.app.mall.entity.CommentEntity comment = this.mComment;
        java.lang.String commentImageUrl = null;
        java.lang.String commentAddTime = null;
        boolean commentFlag = false;
        boolean commentFlag2 = false;
        java.lang.String commentReplyAnswerListSize = null;
        java.lang.String commentContent = null;
        boolean positionNonZero = false;
        int commentReplyAnswerListSize1 = 0;
        boolean commentReplyAnswerListSize2 = false;

        // 0x404 is the position bit plus the full-rebind bit. safeUnbox turns a null position into
        // 0, so null is treated like the first row, while position 3 gives true.
        if ((dirtyFlags & 0x404) != 0) {
            // the divider is hidden for the first position
            positionNonZero = ViewDataBinding.safeUnbox(position) != 0;
        }

        // 0x7f1 is the union of the comment bit, the six property bits and the full-rebind bit.
        // Each inner block tests 0x401 plus at most one property bit, for example 0x441 = 0x401 |
        // 0x40 for content.
        if ((dirtyFlags & 0x7f1) != 0) {

            // The two flags are always opposites: with no comment bound, the single view tied to
            // commentFlag2 gets the true visibility and the other six views get the false one.
            if ((dirtyFlags & 0x401) != 0) {
                // read comment != null
                commentFlag = comment != null;
                // read comment == null
                commentFlag2 = comment == null;
            }
            if ((dirtyFlags & 0x441) != 0) {

                if (comment != null) {
                    // read comment.content
                    commentContent = comment.getContent();
                }
            }
            if ((dirtyFlags & 0x481) != 0) {
                // read ("") + (comment.likeCount), 0 without a comment
                commentLikeCount = "" + (comment != null ? comment.getLikeCount() : 0);
            }
            if ((dirtyFlags & 0x601) != 0) {
                // read TimeUtils.formatTimeAgo(comment.addTime)
                commentAddTime = TimeUtils.formatTimeAgo(comment != null ? comment.getAddTime() : null);
            }
            if ((dirtyFlags & 0x411) != 0) {

                if (comment != null) {
                    // read comment.imageUrl
                    commentImageUrl = comment.getImageUrl();
                }
            }
            // A null comment and a null list both leave the size at 0. For example, three replies
            // give the text "3" and a true visibility, while no replies give "0" and false.
            if ((dirtyFlags & 0x501) != 0) {

                if (comment != null) {
                    // read comment.replyAnswerList
                    commentReplyAnswerList = comment.getReplyAnswerList();
                }

                if (commentReplyAnswerList != null) {
                    // read comment.replyAnswerList.size()
                    commentReplyAnswerListSize1 = commentReplyAnswerList.size();
                }

                // read (comment.replyAnswerList.size()) + ("")
                commentReplyAnswerListSize = (commentReplyAnswerListSize1) + ("");

                // read (comment.replyAnswerList.size()) > (0)
                commentReplyAnswerListSize2 = (commentReplyAnswerListSize1) > (0);
            }
            if ((dirtyFlags & 0x421) != 0) {

                if (comment != null) {
                    // read comment.nickname
                    commentNickname = comment.getNickname();
                }
            }
        }

        // Each write runs only when its mask overlaps the snapshot, and uses the value computed
        // above under that same mask. A value left null because its block was skipped is therefore
        // never written.
        if ((dirtyFlags & 0x441) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, commentContent);
        }
        if ((dirtyFlags & 0x401) != 0) {
            this.nameText.setVisibility(ViewBindingAdapters.booleanToVisibility(commentFlag));
            this.avatarView.setVisibility(ViewBindingAdapters.booleanToVisibility(commentFlag));
            this.likeCountView.setVisibility(ViewBindingAdapters.booleanToVisibility(commentFlag2));
            this.contentView.setVisibility(ViewBindingAdapters.booleanToVisibility(commentFlag));
            this.timeView.setVisibility(ViewBindingAdapters.booleanToVisibility(commentFlag));
            this.likeCountText.setVisibility(ViewBindingAdapters.booleanToVisibility(commentFlag));
            this.contentText.setVisibility(ViewBindingAdapters.booleanToVisibility(commentFlag));
        }
        if ((dirtyFlags & 0x411) != 0) {
            ViewBindingAdapters.loadImageUrl(this.avatarView, commentImageUrl,
                    this.avatarView.getResources().getDimension(DimenIds.dimen35),
                    this.avatarView.getResources().getDimension(DimenIds.dimen35),
                    ViewDataBinding.getDrawableFromResource(this.avatarView, DrawableIds.mall_question_avatar));
        }
        // The container's visibility and the reply-count text both come from the same size, so
        // they always change together.
        if ((dirtyFlags & 0x501) != 0) {
            this.container.setVisibility(ViewBindingAdapters.booleanToVisibility(commentReplyAnswerListSize2));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountText, commentReplyAnswerListSize);
        }
        if ((dirtyFlags & 0x404) != 0) {
            this.divider.setVisibility(ViewBindingAdapters.booleanToVisibility(positionNonZero));
        }
        if ((dirtyFlags & 0x421) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, commentNickname);
        }
        if ((dirtyFlags & 0x601) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, commentAddTime);
        }
        // The listeners hold no bound values, so later variable changes do not need to reattach
        // them.
        if ((dirtyFlags & 0x400) != 0) {
            this.likeCountText.setOnClickListener(replyClickListener);
            this.contentText.setOnClickListener(likeClickListener);
        }
        if ((dirtyFlags & 0x481) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, commentLikeCount);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            // This case needs both a view model and a comment, and passes the comment's id, uid
            // and nickname along with it. A tap with either one missing does nothing.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.mall.question.QuestionDetailViewModel viewModel = this.mViewModel;

                // comment != null
                boolean commentJavaLangObjectNull = false;
                // comment
                com.app.mall.entity.CommentEntity comment = this.mComment;

                viewModelJavaLangObjectNull = ((viewModel) != (null));
                commentJavaLangObjectNull = ((comment) != (null));
                if (viewModelJavaLangObjectNull && commentJavaLangObjectNull) {
                    viewModel.showInputDialog(comment, comment.getId(), comment.getUid(), comment.getNickname());
                }
                break;
            }
            // Only the view model is checked here; the question and the comment are passed as they
            // are, possibly null.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.mall.question.QuestionDetailViewModel viewModel = this.mViewModel;

                // comment
                com.app.mall.entity.CommentEntity comment = this.mComment;
                // question
                com.app.core.greendao.entity.QuestionEntity question = this.mQuestion;

                viewModelJavaLangObjectNull = ((viewModel) != (null));
                if (viewModelJavaLangObjectNull) {
                    viewModel.likeComment(question, comment);
                }
                break;
            }
        }
    }
}
