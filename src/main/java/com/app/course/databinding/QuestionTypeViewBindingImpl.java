/*
 * Tints the progress and type text views with a day or night color chosen from the model's
 * night-mode LiveData. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, reads the model,
 * observes its LiveData in slot 0, and applies both colors. A change to that LiveData comes back
 * through onFieldChange, sets a bit, and runs the same path again.
 */
package com.app.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.course.BindingVariableIds;
import com.app.course.ColorRes2;
import com.app.course.questionbank.baseview.DayNightModel;

public class QuestionTypeViewBindingImpl extends QuestionTypeViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bit 0x1 marks a night-mode LiveData change, 0x2 a new model, and 0x4 a full invalidation. It
   * starts with all bits set, and the constructor's invalidateAll replaces that with 0x4.
   */
  private long mDirtyFlags = -1L;
  public QuestionTypeViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // With no id table, the three views are found by tag; slot 0 is the root LinearLayout, which
    // is also llType.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private QuestionTypeViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.llType.setTag(null);
    this.tvQuestionProgress.setTag(null);
    this.tvQuestionType.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, dropping other pending bits. 0x4 alone still passes the
        // 0x7 mask in executeBindings, so a full pass runs.
        mDirtyFlags = 4;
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
      if (BindingVariableIds.vModel == variableId) {
        setVModel((DayNightModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setVModel(@Nullable DayNightModel VModel) {
    this.mVModel = VModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariableIds.vModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVModelIsNightModel((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Called when the observed night-mode LiveData emits. A LiveData change arrives with the all id,
   * so only that id sets bit 0x1 and returns true, which makes the base class request a rebind.
   */
  private boolean onChangeVModelIsNightModel(MutableLiveData<Boolean> VModelIsNightMode, int fieldId) {
    switch (fieldId) {
      case BindingVariableIds.all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change that lands during this pass sets fresh bits
      // and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData vModelIsNightMode = null;
    Boolean vModelIsNightModeGetValue = null;
    DayNightModel vModel = mVModel;
    boolean nightMode = false;
    int tvQuestionProgressTextColor = 0;
    int tvQuestionTypeTextColor = 0;

    if ((dirtyFlags & 0x7L) != 0) {
        if (vModel != null) {
            vModelIsNightMode = vModel.getNightMode();
        }
        // Points observer slot 0 at the current LiveData. With a null model this passes null,
        // which drops the old observer so a replaced model stops driving colors.
        updateLiveDataRegistration(0, vModelIsNightMode);

        if (vModelIsNightMode != null) {
            vModelIsNightModeGetValue = (Boolean) vModelIsNightMode.getValue();
        }
        // A null model, null LiveData or null value all unbox to false, which gives day colors.
        // Example: setVModel with a model whose LiveData holds true sets 0x2; this pass reads
        // true, and both views get exam_tiku_question_sequence_night.
        nightMode = safeUnbox(vModelIsNightModeGetValue);
        if((dirtyFlags & 0x7L) != 0) {
            if(nightMode) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }

        tvQuestionProgressTextColor = nightMode ? getColorFromResource(tvQuestionProgress, ColorRes2.exam_tiku_question_sequence_night) : getColorFromResource(tvQuestionProgress, ColorRes2.exam_tiku_question_sequence);
        tvQuestionTypeTextColor = nightMode ? getColorFromResource(tvQuestionType, ColorRes2.exam_tiku_question_sequence_night) : getColorFromResource(tvQuestionType, ColorRes2.exam_tiku_question_sequence);
    }

    if ((dirtyFlags & 0x7L) != 0) {
        this.tvQuestionProgress.setTextColor(tvQuestionProgressTextColor);
        this.tvQuestionType.setTextColor(tvQuestionTypeTextColor);
    }
  }
}
