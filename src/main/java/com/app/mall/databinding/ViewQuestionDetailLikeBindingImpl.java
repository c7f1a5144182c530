/*
 * Shows a QuestionEntity's like count followed by a localized suffix in likeCountText. setQuestion
 * and onChangeQuestion set bits in mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears them and, when any bit is set, rebuilds and writes the text. The entity is watched under
 * local field 0, so its like-count property changes refresh the view too.
 */
package com.app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.core.greendao.entity.QuestionEntity;
import com.app.mall.BindingVariables;
import com.app.mall.MallStringIds;

public class ViewQuestionDetailLikeBindingImpl extends ViewQuestionDetailLikeBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * No id-to-slot entries, so mapBindings fills both slots from the layout's tagged views alone.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits: 0x1 question, 0x2 its likeCount, 0x4 full rebind; -1 until the constructor's
   * invalidateAll sets 0x4.
   */
  private long mDirtyFlags = -1L;

  public ViewQuestionDetailLikeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }

  private ViewQuestionDetailLikeBindingImpl(DataBindingComponent bindingComponent, View[] root,
      Object[] bindings) {
    // Slot 1 holds the icon and slot 0 the count text; 1 is the single local observable field, the
    // question.
    super(bindingComponent, root[0], 1
        , (ImageView) bindings[1]
        , (TextView) bindings[0]
        );
    this.likeIcon.setTag(null);
    this.likeCountText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 lies within the only mask tested, 0x7, so it forces the text to be rebuilt.
      mDirtyFlags = 0x4L;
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
      if (BindingVariables.question == variableId) {
        setQuestion((QuestionEntity) variable);
      } else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setQuestion(@Nullable QuestionEntity Question) {
    // Moves observation under local field 0 to the new entity, or drops it for null.
    updateRegistration(0, Question);
    this.mQuestion = Question;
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
        return onChangeQuestion((QuestionEntity) object, fieldId);
    }
    return false;
  }

  private boolean onChangeQuestion(QuestionEntity Question,
      int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == BindingVariables.likeCount) {
      // A likeCount property change sets 0x2, which also falls in 0x7, so it rebuilds the same
      // text.
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the lock, so a change made during this pass schedules another
      // rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int questionGetLikeCount = 0;
    QuestionEntity question = mQuestion;
    String likeCountWithSuffix = null;

    // All three bits lie in 0x7, so any change reruns this block. Example: 12 likes give "12"
    // followed by the suffix string; a null question gives 0.
    if ((dirtyFlags & 0x7L) != 0) {
            if (question != null) {
                questionGetLikeCount = question.getLikeCount();
            }
            likeCountWithSuffix = questionGetLikeCount + likeCountText.getResources().getString(MallStringIds.mall_like_count_suff);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        TextViewBindingAdapter.setText(this.likeCountText, likeCountWithSuffix);
    }
  }
}
