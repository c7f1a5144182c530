/*
 * Keeps a question row in step with one AskTeacherEntity. It shows the question text, a
 * teacher-name-plus-answer line whose visibility follows the answer, and a picture marker whose
 * visibility follows the image URL. The entity is observed in listener slot 0, and each property
 * change notice sets its own bit so executeBindings refreshes just the affected views. The view
 * model is never read during binding; it is used only when the row is clicked, to open the entity.
 */
package com.app.bbs.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.ViewIds;
import com.app.bbs.callback.ItemClickListener;
import com.app.core.greendao.entity.AskTeacherEntity;
import com.app.core.visibility.ViewBindingAdapters;

public class ItemMyaskNormalBindingImpl extends ItemMyaskNormalBinding implements ItemClickListener.PositionClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only iv_ask is found by its view id, at index 4; the other views are found through layout
    // tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.iv_ask, 4);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback22;

  public ItemMyaskNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects five views: 0 root, 1 question text, 2 picture marker, 3 answer text, 4 image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemMyaskNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One listener slot, used for the entity.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvAnswer.setTag(null);
    this.tvAsk.setTag(null);
    this.tvPic.setTag(null);
    setRootTag(root);
    // listeners
    mCallback22 = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit map: 0x1 entity replaced or wholly changed, 0x2 vmodel replaced, 0x4 questionContent,
      // 0x8 imageUrl, 0x10 teacherName, 0x20 answerContent, 0x40 full refresh. Bit 0x40 is part of
      // every mask in executeBindings.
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
    if (BindingVariableIds.vmodel == variableId) {
      setVmodel((com.app.bbs.askteacher.MyAskListViewModel) variable);
    }
    else if (BindingVariableIds.ask == variableId) {
      setAsk((com.app.core.greendao.entity.AskTeacherEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVmodel(@Nullable com.app.bbs.askteacher.MyAskListViewModel Vmodel) {
    this.mVmodel = Vmodel;
    synchronized(this) {
      // Bit 0x2 appears in no mask of executeBindings, so a new view model updates no view; the
      // click handler reads the field directly.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariableIds.vmodel);
    super.requestRebind();
  }
  @Override
  public void setAsk(@Nullable com.app.core.greendao.entity.AskTeacherEntity Ask) {
    // Points slot 0 at the new entity before storing it, so the entity's property notices arrive
    // through onFieldChange case 0.
    updateRegistration(0, Ask);
    this.mAsk = Ask;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariableIds.ask);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAsk((com.app.core.greendao.entity.AskTeacherEntity) object, fieldId);
    }
    return false;
  }
  /**
   * Maps each entity property id to its bit; an unlisted property returns false and triggers
   * nothing.
   */
  private boolean onChangeAsk(com.app.core.greendao.entity.AskTeacherEntity Ask, int fieldId) {
    if (fieldId == BindingVariableIds._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BindingVariableIds.questionContent) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BindingVariableIds.imageUrl) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BindingVariableIds.teacherName) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BindingVariableIds.answerContent) {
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
      // Taking and clearing the flags under the lock means changes made during this pass set fresh
      // bits for the next one.
      mDirtyFlags = 0;
    }
    AskTeacherEntity Ask = mAsk;
    java.lang.String askQuestionContent = null;
    java.lang.String askTeacherNameAnswerContent = null;
    boolean tvAnswerVisible = false;
    boolean tvPicVisible = false;

    // Mask 0x7d is every bit except 0x2, since the view model feeds no view.
    if ((dirtyFlags & 0x7dL) != 0) {
        if ((dirtyFlags & 0x45L) != 0) {
            if (Ask != null) {
                // read ask.questionContent
                askQuestionContent = Ask.getQuestionContent();
            }
        }
        // The answer line depends on both teacherName and answerContent, so a change to either
        // rebuilds it.
        if ((dirtyFlags & 0x71L) != 0) {
            java.lang.String askAnswerContent = null;
            java.lang.String askTeacherName = null;
            if (Ask != null) {
                // read ask.answerContent
                askAnswerContent = Ask.getAnswerContent();
                // read ask.teacherName
                askTeacherName = Ask.getTeacherName();
            }

            // Visibility depends only on answerContent, so a teacherName change leaves it alone:
            // mask 0x61 lacks 0x10.
            if ((dirtyFlags & 0x61L) != 0) {
                // read !TextUtils.isEmpty(ask.answerContent)
                tvAnswerVisible = !TextUtils.isEmpty(askAnswerContent);
            }

            // read (ask.teacherName) + full-width colon + (ask.answerContent)
            java.lang.String askTeacherNameColon = (askTeacherName) + "\uff1a";
            // Joins name, full-width colon and answer; e.g. teacherName "T" and answerContent "ok"
            // give T, the full-width colon, then ok.
            askTeacherNameAnswerContent = (askTeacherNameColon) + (askAnswerContent);
        }
        // The picture marker is visible only when imageUrl is non-empty, and TextUtils.isEmpty
        // treats null as empty.
        if ((dirtyFlags & 0x49L) != 0) {
            java.lang.String askImageUrl = null;
            if (Ask != null) {
                // read ask.imageUrl
                askImageUrl = Ask.getImageUrl();
            }

            // read !TextUtils.isEmpty(ask.imageUrl)
            tvPicVisible = !TextUtils.isEmpty(askImageUrl);
        }
    }
    if ((dirtyFlags & 0x40L) != 0) {
      // The listener is attached only on a full pass, which the constructor triggers through
      // invalidateAll.
      this.mboundView0.setOnClickListener(mCallback22);
    }
    if ((dirtyFlags & 0x71L) != 0) {
      TextViewBindingAdapter.setText(this.tvAnswer, askTeacherNameAnswerContent);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      this.tvAnswer.setVisibility(ViewBindingAdapters.toVisibility(tvAnswerVisible));
    }
    if ((dirtyFlags & 0x45L) != 0) {
      TextViewBindingAdapter.setText(this.tvAsk, askQuestionContent);
    }
    if ((dirtyFlags & 0x49L) != 0) {
      this.tvPic.setVisibility(ViewBindingAdapters.toVisibility(tvPicVisible));
    }
  }
  // callback impls
  @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
      // localize variables for thread safety
      // vmodel != null
      boolean vmodelJavaLangObjectNull = false;
      // ask
      com.app.core.greendao.entity.AskTeacherEntity ask = mAsk;
      // vmodel
      com.app.bbs.askteacher.MyAskListViewModel vmodel = mVmodel;



      // Calls openAsk with the current entity as it stands, which may be null, whenever a view
      // model is set; sourceId is not checked.
      vmodelJavaLangObjectNull = (vmodel) != (null);
      if (vmodelJavaLangObjectNull) {






                  vmodel.openAsk(ask);
                  }
    }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
