/*
 * Concrete binding that keeps the feedback screen and its FeedbackViewModel in step. The model's
 * feedbackContent observable drives the EditText text, a TextView showing the text's length and
 * the submit button's background. Text the user types flows back into the same observable through
 * an inverse listener. setVmodel, onFieldChange and invalidateAll record changes as bits in
 * mDirtyFlags and request a rebind; executeBindings then takes and clears the bits under the lock
 * and updates only the views those bits cover. The button's click listener is a cached wrapper
 * that forwards to the model's submitFeedback.
 */
package com.app.bbs.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.DrawableIds;
import com.app.bbs.ViewIds;
import com.app.bbs.search.FeedbackViewModel;

public class ActivitySearchFeedbackBindingImpl extends ActivitySearchFeedbackBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have ids but no bound expressions get slots 4 to 8 in the bindings array; slots 0
    // to 3 go to the root and the three views with expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.toolbar, 4);
    sViewsWithIds.put(ViewIds.layout_description, 5);
    sViewsWithIds.put(ViewIds.search_description, 6);
    sViewsWithIds.put(ViewIds.layout_feedback, 7);
    sViewsWithIds.put(ViewIds.tv200, 8);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final Button mboundView3;
  // listeners
  private OnClickListenerImpl mVmodelSubmitFeedbackAndroidViewViewOnClickListener;

  public ActivitySearchFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps the hierarchy into a 9-slot array, which the private constructor then casts slot by
    // slot to each view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivitySearchFeedbackBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1: slot 0, vmodel.feedbackContent, is the only observable watched.
    super(bindingComponent, root, 1
        , (EditText) bindings[1]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[7]
        , (TextView) bindings[6]
        , (View) bindings[4]
        , (TextView) bindings[8]
        );
    // The tags served only to locate these views during mapBindings, so they are cleared.
    this.etFeedback.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (Button) bindings[3];
    this.mboundView3.setTag(null);
    // Tags the root with this binding so a later bind on the same view returns this instance.
    setRootTag(root);
    // Starts with the full-rebind bit so the first executeBindings fills every view and attaches
    // the text watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x4 alone passes every test in executeBindings (0x7, 0x6 and
        // 0x4), so a single pass refreshes text, counter, background, listener and watcher.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, since each bit names work executeBindings has not done yet.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the vmodel variable is known; any other id returns false and leaves the binding
    // unchanged.
    if (BindingVariableIds.vmodel == variableId) {
      setVmodel((FeedbackViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVmodel(@Nullable FeedbackViewModel Vmodel) {
    this.mVmodel = Vmodel;
    synchronized(this) {
      // 0x2 lies inside both the 0x7 and 0x6 masks, so a new model rebuilds the click listener as
      // well as rereading the text.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariableIds.vmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The unchecked cast holds because executeBindings registers slot 0 with feedbackContent.
        return onChangeVmodelFeedback((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmodelFeedback(ObservableField<String> VmodelFeedback,
      int fieldId) {
    // Only a change of the observable's value (notified as property 0, BR._all) marks the text
    // dirty. Other property ids return false and trigger no rebind.
    if (fieldId == BindingVariableIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes the bits and clears them in one locked step, so a change that arrives during binding
    // sets fresh bits and gets its own pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String vmodelFeedbackGet = null;
    FeedbackViewModel vmodel = mVmodel;
    int vmodelFeedbackGetLength = 0;
    Drawable submitButtonBackground = null;
    String javaLangStringValueOfVmodelFeedbackGetLength = null;
    OnClickListenerImpl vmodelSubmitFeedbackAndroidViewViewOnClickListener = null;
    boolean vmodelFeedbackEmpty = false;
    ObservableField<String> vmodelFeedback = null;

    // Example: after the user types, only 0x1 is set, so this block runs but both 0x6 steps,
    // building and setting the listener, are skipped.
    if ((dirtyFlags & 0x7L) != 0) {
        // With no pending model change, or with a null model, the local stays null; if 0x6 is set,
        // that null then clears the button's listener below.
        if ((dirtyFlags & 0x6L) != 0 && vmodel != null) {
          // read vmodel.submitFeedback(android.view.View)
          vmodelSubmitFeedbackAndroidViewViewOnClickListener = (((mVmodelSubmitFeedbackAndroidViewViewOnClickListener == null) ? (mVmodelSubmitFeedbackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmodelSubmitFeedbackAndroidViewViewOnClickListener).setValue(vmodel));
        }
        if (vmodel != null) {
          // read vmodel.feedbackContent
          vmodelFeedback = vmodel.feedbackContent;
        }
        // Runs even when vmodelFeedback is null, so a null model stops the old observable from
        // triggering rebinds.
        updateRegistration(0, vmodelFeedback);

        if (vmodelFeedback != null) {
          // read vmodel.feedbackContent.get()
          vmodelFeedbackGet = vmodelFeedback.get();
        }
        // Null text counts as length 0, so a model with no feedback shows "0" and the not-submit
        // background.
        if (vmodelFeedbackGet != null) {
          // read vmodel.feedbackContent.get().length()
          vmodelFeedbackGetLength = vmodelFeedbackGet.length();
        }

        // Example: "hello" gives length 5, so the counter shows "5" and, being non-empty, the
        // button gets the submit background.
        javaLangStringValueOfVmodelFeedbackGetLength = (vmodelFeedbackGetLength) + ("");
        vmodelFeedbackEmpty = vmodelFeedbackGetLength == 0;
      if((dirtyFlags & 0x7L) != 0) {
        if(vmodelFeedbackEmpty) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }

        // an empty feedback shows the "not submittable" background
        submitButtonBackground = vmodelFeedbackEmpty ? (getDrawableFromResource(mboundView3, DrawableIds.activity_search_feedback_background_notsubmit)) : (getDrawableFromResource(mboundView3, DrawableIds.activity_search_feedback_background_submit));
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Runs on any of the three bits, including a text change the user caused through the inverse
      // listener.
      TextViewBindingAdapter.setText(this.etFeedback, vmodelFeedbackGet);
      TextViewBindingAdapter.setText(this.mboundView2, javaLangStringValueOfVmodelFeedbackGetLength);
      ViewBindingAdapter.setBackground(this.mboundView3, submitButtonBackground);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Attached only when 0x4 is set, so once per full rebind; the watcher sends each edit
      // through etFeedbackandroidTextAttrChanged.
      TextViewBindingAdapter.setTextWatcher(this.etFeedback, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etFeedbackandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Runs only when the model changes or on a full rebind, so a null model removes the listener
      // and the button stops submitting.
      this.mboundView3.setOnClickListener(vmodelSubmitFeedbackAndroidViewViewOnClickListener);
    }
  }

  /**
   * setValue returns null for a null model, so the button gets no listener rather than one whose
   * onClick would dereference null.
   */
  public static class OnClickListenerImpl implements View.OnClickListener{
    private FeedbackViewModel value;
    public OnClickListenerImpl setValue(FeedbackViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      // Passes the clicked view straight on to the model.
      value.submitFeedback(arg0);
    }
  }
    /**
     * Called by the text watcher after each edit. It writes the EditText's current string into
     * vmodel.feedbackContent, which notifies slot 0 and sets bit 0x1, so the counter and
     * background follow on the next pass. With no model or no field, the edit stays only in the
     * view.
     */
    private InverseBindingListener etFeedbackandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.feedbackContent.get()
            //         is vmodel.feedbackContent.set((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(etFeedback);
            // localize variables for thread safety
            // vmodel.feedbackContent
            ObservableField<String> vmodelFeedback = null;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;
            // vmodel
            FeedbackViewModel vmodel = mVmodel;
            // vmodel.feedbackContent != null
            boolean vmodelFeedbackJavaLangObjectNull = false;

            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {
                vmodelFeedback = vmodel.feedbackContent;

                vmodelFeedbackJavaLangObjectNull = (vmodelFeedback) != (null);
                if (vmodelFeedbackJavaLangObjectNull) {

                    vmodelFeedback.set((callbackArg0));
                }
            }
        }
    };
  // dirty flag: 0x1 vmodel.feedbackContent, 0x2 vmodel, 0x4 full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;
}
