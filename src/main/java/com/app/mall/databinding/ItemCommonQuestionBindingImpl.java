/*
 * Binds a QuestionEntity to a question list row and forwards row clicks to
 * CommonQuestionItemViewModel. Setters and entity property callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then updates only the views whose bits are set. The bits are:
 * 0x1 question replaced or changed as a whole, 0x2 view model replaced, 0x4 questionContent, 0x8
 * answerContent, 0x10 replyCount, 0x20 likeCount, and 0x40 full invalidation. The view model
 * affects no view text, so it is read only when a click arrives.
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

import com.app.core.greendao.entity.QuestionEntity;
import com.app.mall.BindingVariables;
import com.app.mall.listener.IndexedClickListener;
import com.app.mall.question.CommonQuestionItemViewModel;

public class ItemCommonQuestionBindingImpl extends ItemCommonQuestionBinding implements IndexedClickListener.InternalClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views need id lookup. All bound views are found by their layout tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RelativeLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback1;

  // update flag
  private long mDirtyFlags = -1L;
  public ItemCommonQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slot 0 is the root row and slots 1 to 4 are the title, answer, reply and like text views,
    // matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("unchecked")
  private ItemCommonQuestionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.replyCountView.setTag(null);
    this.likeCountView.setTag(null);
    this.answerView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 is the only bit that re-attaches the click listener, and it also forces every text
      // view to refresh.
      mDirtyFlags = 0x40L;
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
    // The view model and question are routed by their variable ids. Any other id returns false so
    // the caller knows it was not used.
    if (BindingVariables.viewModel == variableId) {
      setViewModel((CommonQuestionItemViewModel) variable);
    }
    else if (BindingVariables.question == variableId) {
      setQuestion((QuestionEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CommonQuestionItemViewModel ViewModel) {
    // The view model is not observed and sets only bit 0x2, which no view update checks. It
    // therefore takes effect at the next click.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }
  @Override
  public void setQuestion(@Nullable QuestionEntity Question) {
    // Observes the question as local field 0, so its property changes arrive through
    // onFieldChange.
    updateRegistration(0, Question);
    this.question = Question;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.question);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onQuestionChanged((QuestionEntity) object, fieldId);
    }
    return false;
  }
  private boolean onQuestionChanged(QuestionEntity Question, int fieldId) {
    // Each listed property sets its own bit, so a single field change refreshes only one view. Any
    // unlisted property is ignored.
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BindingVariables.questionContent) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BindingVariables.answerContent) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BindingVariables.replyCount) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BindingVariables.likeCount) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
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
      // Snapshot and clear under the lock, so bits set while binding wait for the next pass.
      mDirtyFlags = 0;
    }
    QuestionEntity question = this.question;
    String questionQuestionContent = null;
    String questionAnswerContent = null;
    String questionReplyCountInt = null;
    int questionReplyCount = 0;
    int questionLikeCount = 0;
    String questionLikeCountInt = null;
    boolean questionNonNull = false;

    // 0x7d is every bit except 0x2. A change to the view model alone therefore reads nothing from
    // the question.
    if ((dirtyFlags & 0x7dL) != 0) {
      // Each inner mask is its property bit plus 0x1 (question replaced) and 0x40 (full refresh).
      // For example, 0x45 = 0x40 | 0x4 | 0x1.
      if ((dirtyFlags & 0x45L) != 0) {
          // read question != null
          questionNonNull = (question) != (null);
        if (questionNonNull) {
          // read question.questionContent
          questionQuestionContent = question.getQuestionContent();
        }
      }
      if ((dirtyFlags & 0x49L) != 0) {
          if (question != null) {
            // read question.answerContent
            questionAnswerContent = question.getAnswerContent();
          }
      }
      // A null question leaves the count at 0, so the view shows "0", not an empty string.
      if ((dirtyFlags & 0x61L) != 0) {
          if (question != null) {
            // read question.likeCount
            questionLikeCount = question.getLikeCount();
          }

          // read "" + question.likeCount
          questionLikeCountInt = ""
              + questionLikeCount;
      }
      // Example: a replyCount change sets 0x10. Of the masks, only 0x51 and 0x7d match, so only
      // the reply view is rewritten.
      if ((dirtyFlags & 0x51L) != 0) {
          if (question != null) {
            // read question.replyCount
            questionReplyCount = question.getReplyCount();
          }

          // read "" + question.replyCount
          questionReplyCountInt = ""
              + questionReplyCount;
      }
    }
    if ((dirtyFlags & 0x45L) != 0) {
      // The title goes through the view model's static helper rather than a plain setText.
      CommonQuestionItemViewModel.setQuestionTitle(this.titleView, questionQuestionContent);
    }
    if ((dirtyFlags & 0x40L) != 0) {
      // Attached only on full invalidation, because the listener object never changes.
      this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x49L) != 0) {
      TextViewBindingAdapter.setText(this.answerView, questionAnswerContent);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      TextViewBindingAdapter.setText(this.likeCountView, questionLikeCountInt);
    }
    if ((dirtyFlags & 0x51L) != 0) {
      TextViewBindingAdapter.setText(this.replyCountView, questionReplyCountInt);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    CommonQuestionItemViewModel viewModel = this.viewModel;
    // The question is passed through even if it is null. Only a null view model skips the call.
    QuestionEntity question = this.question;
    boolean viewModelNonNull = false;

    viewModelNonNull = (viewModel) != (null);
    if (viewModelNonNull) {
      viewModel.intentQuestion(question);
    }
  }
}
