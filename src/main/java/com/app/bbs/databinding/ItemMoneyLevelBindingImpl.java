/*
 * Keeps a money-level row in step with its two models: a RelativeLayout whose background marks
 * selection, an avatar image and a score label. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads the models and updates only the views whose bits are set. Three observables are
 * watched through listener slots 0 (vmodel.chooseMoney), 1 (moneyModel.score) and 2
 * (moneyModel.avatar), and these are re-pointed on each pass. The row's click listener is built
 * with this binding as its callback, and _internalCallbackOnClick hands the current score to the
 * view model.
 */
package com.app.bbs.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.DimenIds;
import com.app.bbs.DrawableIds;
import com.app.bbs.callback.ItemClickListener;
import com.app.bbs.t.ImageBindingAdapter;

public class ItemMoneyLevelBindingImpl extends ItemMoneyLevelBinding implements ItemClickListener.PositionClickCallback {

  /**
   * No included layouts and no views located by id, so all three bound views are found through the
   * layout's tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback42;

  public ItemMoneyLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects exactly three views: index 0 is the root layout, 1 the avatar image and 2 the score
    // text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemMoneyLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 3 reserves the three observable listener slots used in executeBindings.
    super(bindingComponent, root, 3
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback42 = new ItemClickListener(this, 1);
    // Forces the first pass to set every view, including the click listener, which is attached
    // only on a full pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit map: 0x1 chooseMoney changed, 0x2 score changed, 0x4 avatar changed, 0x8 vmodel
      // replaced, 0x10 moneyModel replaced, 0x20 full refresh. Assigning instead of OR-ing loses
      // nothing, because 0x20 alone matches every mask tested in executeBindings.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the all-ones start value of the field.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than vmodel and moneyModel.
    boolean variableSet = true;
    if (BindingVariableIds.vmodel == variableId) {
      setVmodel((com.app.bbs.ask.SendBottomViewModel) variable);
    }
    else if (BindingVariableIds.moneyModel == variableId) {
      setMoneyModel((com.app.bbs.ask.SendBottomMoneyLevelLayout.MoneyItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVmodel(@Nullable com.app.bbs.ask.SendBottomViewModel Vmodel) {
    this.mVmodel = Vmodel;
    synchronized(this) {
      // Marks only the vmodel bit; the new chooseMoney observable is registered on the next pass,
      // not here.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingVariableIds.vmodel);
    super.requestRebind();
  }
  @Override
  public void setMoneyModel(@Nullable com.app.bbs.ask.SendBottomMoneyLevelLayout.MoneyItemViewModel MoneyModel) {
    this.mMoneyModel = MoneyModel;
    synchronized(this) {
      // Bit 0x10 is in every content mask, so a new item model refreshes background, avatar and
      // score text together.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BindingVariableIds.moneyModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot ids match the updateRegistration calls in executeBindings; an unknown slot returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeVmodelChooseMoney((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeMoneyModelScore((androidx.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeMoneyModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmodelChooseMoney(androidx.databinding.ObservableInt VmodelChooseMoney, int fieldId) {
    // Only a whole-object change notice counts; any other field id returns false and sets no bit.
    if (fieldId == BindingVariableIds._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMoneyModelScore(androidx.databinding.ObservableInt MoneyModelScore, int fieldId) {
    if (fieldId == BindingVariableIds._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMoneyModelAvatar(androidx.databinding.ObservableField<java.lang.String> MoneyModelAvatar, int fieldId) {
    if (fieldId == BindingVariableIds._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock means a change arriving during this pass sets
      // fresh bits and is bound on the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String moneyModelAvatar = null;
    // These defaults stand when a model is missing. With neither model present, both numbers stay
    // 0, compare equal, and the row gets the checked background.
    int vmodelChooseMoney = 0;
    Drawable mboundView0Background = null;
    int moneyModelScore = 0;
    boolean moneyModelScoreIntVmodelChooseMoney = false;
    java.lang.String stringValueOfMoneyModelScore = null;
    com.app.bbs.ask.SendBottomViewModel Vmodel = mVmodel;
    com.app.bbs.ask.SendBottomMoneyLevelLayout.MoneyItemViewModel moneyModel = mMoneyModel;

    // Mask 0x3b covers either model being replaced, chooseMoney or score changing, or a full pass,
    // since all of these feed the selection test.
    if ((dirtyFlags & 0x3bL) != 0) {
      ObservableInt vmodelChooseMoneyField = null;
      if (Vmodel != null) {
        // read vmodel.chooseMoney
        vmodelChooseMoneyField = Vmodel.chooseMoney;
      }
      // Re-points slot 0 at the current chooseMoney observable so its later changes come back
      // through onFieldChange case 0.
      updateRegistration(0, vmodelChooseMoneyField);
      if (vmodelChooseMoneyField != null) {
        vmodelChooseMoney = vmodelChooseMoneyField.get();
      }
    }
    if ((dirtyFlags & 0x3fL) != 0) {
      // Score is read whenever the background may change, not just when the label does, because
      // the selection test needs it.
      if ((dirtyFlags & 0x3bL) != 0) {
        ObservableInt moneyModelScoreField = null;
        if (moneyModel != null) {
          // read moneyModel.score
          moneyModelScoreField = moneyModel.score;
        }
        updateRegistration(1, moneyModelScoreField);
        if (moneyModelScoreField != null) {
          moneyModelScore = moneyModelScoreField.get();
        }
        if ((dirtyFlags & 0x32L) != 0) {
          // Converts the score to text, e.g. score 50 gives "50".
          stringValueOfMoneyModelScore = "" + moneyModelScore;
        }

        // read (moneyModel.score) == (vmodel.chooseMoney)
        moneyModelScoreIntVmodelChooseMoney = (moneyModelScore) == (vmodelChooseMoney);
        // Records the chosen branch in the local flag copy only: 0x80 when equal, 0x40 otherwise.
        // For example, score 50 with chooseMoney 50 picks the checked drawable, while score 20
        // picks the not-checked one.
        if ((dirtyFlags & 0x3bL) != 0) {
          if (moneyModelScoreIntVmodelChooseMoney) {
            dirtyFlags |= 0x80L;
          }
          else {
            dirtyFlags |= 0x40L;
          }
        }

        // read (moneyModel.score) == (vmodel.chooseMoney) ? @drawable/viewstub_send_bottom_background_checked : @drawable/viewstub_send_bottom_background_notchecked
        mboundView0Background = ViewDataBinding.getDrawableFromResource(mboundView0, ((moneyModelScoreIntVmodelChooseMoney) ? (DrawableIds.viewstub_send_bottom_background_checked) : (DrawableIds.viewstub_send_bottom_background_notchecked)));
      }
      // Avatar is read only for an avatar change, a new moneyModel or a full pass.
      if ((dirtyFlags & 0x34L) != 0) {
        ObservableField<String> moneyModelAvatarField = null;
        if (moneyModel != null) {
          // read moneyModel.avatar
          moneyModelAvatarField = moneyModel.avatar;
        }
        updateRegistration(2, moneyModelAvatarField);
        if (moneyModelAvatarField != null) {
          moneyModelAvatar = moneyModelAvatarField.get();
        }
      }
    }
    if ((dirtyFlags & 0x3bL) != 0) {
      // Applied under the same mask that computed it, so a pass caused only by an avatar change
      // leaves the background untouched.
      ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // Runs only on a full pass, which the constructor guarantees by calling invalidateAll.
      this.mboundView0.setOnClickListener(mCallback42);
    }
    if ((dirtyFlags & 0x34L) != 0) {
          float mboundView1Resources40 = this.mboundView1.getResources().getDimension(DimenIds.dimen40);
          // Both size arguments read the same DimenIds.dimen40 resource, and the last argument
          // passed is null.
          float mboundView1Resources41 = this.mboundView1.getResources().getDimension(DimenIds.dimen40);

          ImageBindingAdapter.loadImage(this.mboundView1, moneyModelAvatar, mboundView1Resources40, mboundView1Resources41, null);
        }
    if ((dirtyFlags & 0x32L) != 0) {
      // The label refreshes on a score change, a new moneyModel or a full pass.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfMoneyModelScore);
    }
  }
  // callback impls
  @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
      // localize variables for thread safety
      // vmodel != null
      boolean vmodelJavaLangObjectNull = false;
      // vmodel
      com.app.bbs.ask.SendBottomViewModel vmodel = mVmodel;
      // moneyModel
      com.app.bbs.ask.SendBottomMoneyLevelLayout.MoneyItemViewModel moneyModel = mMoneyModel;
      // moneyModel.score
      androidx.databinding.ObservableInt moneyModelScore = null;



      // Fields are copied into locals first. moneyClick receives the clicked view and the score
      // value only when vmodel, moneyModel and its score observable are all non-null; otherwise
      // the click does nothing. sourceId is never consulted.
      vmodelJavaLangObjectNull = (vmodel) != (null);
      if (vmodelJavaLangObjectNull) {



          // read moneyModel != null
          boolean moneyModelJavaLangObjectNull = (moneyModel) != (null);
          if (moneyModelJavaLangObjectNull) {


              // read moneyModel.score
              moneyModelScore = moneyModel.score;

              // read moneyModel.score != null
          boolean moneyModelScoreJavaLangObjectNull = (moneyModelScore) != (null);
          if (moneyModelScoreJavaLangObjectNull) {




                  vmodel.moneyClick(callbackArg_0, moneyModelScore.get());
                }
            }
        }
    }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
