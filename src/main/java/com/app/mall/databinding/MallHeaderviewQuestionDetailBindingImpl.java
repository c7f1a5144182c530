/*
 * Fills the question-detail header from a QuestionEntity and an ObservableInt comment count.
 * Setters and onFieldChange record each change as a bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits and rewrites only the texts whose masks they touch:
 * the question text, the answer text, and a localized comment label with the count appended. The
 * binding is built over an array of root views, and the first one is passed to the base class.
 */
package com.app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.core.greendao.entity.QuestionEntity;
import com.app.mall.BindingVariables;
import com.app.mall.MallStringIds;
import com.app.mall.MallViewIds;

public class MallHeaderviewQuestionDetailBindingImpl extends MallHeaderviewQuestionDetailBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // tv_ask has no tag-based slot, so it is mapped to slot 7 and handed to the base constructor
    // as questionAsk.
    sViewsWithIds.put(MallViewIds.tv_ask, 7);
  }

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final View mboundView4;

  @NonNull
  private final LinearLayout mboundView5;

  @NonNull
  private final TextView mboundView6;

  /**
   * Bits: 0x1 commentCount, 0x2 question, 0x4 its questionContent, 0x8 its answerContent, 0x10
   * full rebind. It starts at -1 until invalidateAll in the constructor sets 0x10.
   */
  private long mDirtyFlags = -1L;

  public MallHeaderviewQuestionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // Fills eight slots, 0 to 7, searching across all the roots.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
  }

  private MallHeaderviewQuestionDetailBindingImpl(DataBindingComponent bindingComponent,
      View[] root, Object[] bindings) {
    // Two local observable fields: id 0 for the comment count and id 1 for the question.
    super(bindingComponent, root[0], 2
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[7]
        , (TextView) bindings[1]
        );
    this.answerLayout.setTag(null);
    this.questionLayout.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (View) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.questionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is in every mask executeBindings tests (0x11, 0x1e, 0x16, 0x1a), so this bit alone
      // redraws all three texts.
      mDirtyFlags = 0x10L;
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
      if (BindingVariables.commentCount == variableId) {
        setCommentCount((ObservableInt) variable);
      } else if (BindingVariables.question == variableId) {
        setQuestion((QuestionEntity) variable);
      } else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCommentCount(@Nullable ObservableInt CommentCount) {
    // Moves observation under local field 0 to the new ObservableInt, so its value changes reach
    // onChangeCommentCount.
    updateRegistration(0, CommentCount);
    this.mCommentCount = CommentCount;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.commentCount);
    super.requestRebind();
  }

  @Override
  public void setQuestion(@Nullable QuestionEntity Question) {
    // Field 1 watches the entity, so its questionContent and answerContent property changes arrive
    // in onChangeQuestion.
    updateRegistration(1, Question);
    this.mQuestion = Question;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.question);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCommentCount((ObservableInt) object, fieldId);
      case 1 :
        return onChangeQuestion((QuestionEntity) object, fieldId);
    }
    return false;
  }

  private boolean onChangeCommentCount(ObservableInt CommentCount,
      int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeQuestion(QuestionEntity Question,
      int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == BindingVariables.questionContent) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    } else if (fieldId == BindingVariables.answerContent) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock, so a change made during this pass sets new bits and
      // schedules another rebind.
      mDirtyFlags = 0;
    }
    ObservableInt commentCount = mCommentCount;
    QuestionEntity question = mQuestion;
    String commentCountText = null;
    String questionAnswerContent = null;
    String questionQuestionContent = null;

    if ((dirtyFlags & 0x11L) != 0) {
        int commentCountGet = 0;
        if (commentCount != null) {
            commentCountGet = commentCount.get();
        }
        // Example: a count of 3 gives the comment string, two spaces, then "3"; a null
        // ObservableInt counts as 0.
        commentCountText = mboundView6.getResources().getString(MallStringIds.comment) + "  " + commentCountGet;
    }

    if ((dirtyFlags & 0x1eL) != 0) {
        // 0x16 covers a replaced question, a changed questionContent, or a full rebind.
        if ((dirtyFlags & 0x16L) != 0 && question != null) {
            questionQuestionContent = question.getQuestionContent();
        }
        // 0x1a covers a replaced question, a changed answerContent, or a full rebind.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (question != null) {
                questionAnswerContent = question.getAnswerContent();
            }
            // answer text is indented with an ideographic space
            questionAnswerContent = "\u3000" + questionAnswerContent;
        }
    }

    if ((dirtyFlags & 0x1aL) != 0) {
        TextViewBindingAdapter.setText(this.mboundView3, questionAnswerContent);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView6, commentCountText);
    }
    if ((dirtyFlags & 0x16L) != 0) {
        TextViewBindingAdapter.setText(this.questionText, questionQuestionContent);
    }
  }
}
