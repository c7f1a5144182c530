/*
 * Concrete binding that links the search history screen to SearchHistoryViewModel. The model's
 * inputText observable sets the search EditText and the visibility of the clear button, and typed
 * text goes back into inputText through an inverse listener. Three cached click listeners forward
 * the search field, btnCancel and the clear button to the model's onInputFocus, onCancel and
 * onClearInput. setVmodel, onFieldChange and invalidateAll mark bits in mDirtyFlags and request a
 * rebind; executeBindings takes and clears those bits under the lock, then refreshes only what
 * they cover.
 */
package com.app.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.ViewIds;
import com.app.bbs.search.SearchHistoryViewModel;
import com.app.core.visibility.ViewBindingAdapters;

public class ActivitySearchHistoryBindingImpl extends ActivitySearchHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the two layout containers get slots by id, 4 and 5; slots 0 to 3 hold the root,
    // btnCancel, etSearch and the clear ImageButton.
    sViewsWithIds.put(ViewIds.layout_top, 4);
    sViewsWithIds.put(ViewIds.layout_result, 5);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final ImageButton mboundView3;
  // listeners
  private OnClickListenerImpl mVmodelClickEditTextAndroidViewViewOnClickListener;
  private OnClickListenerImpl1 mVmodelFinishAndroidViewViewOnClickListener;
  private OnClickListenerImpl2 mVmodelClearSearchContentAndroidViewViewOnClickListener;

  public ActivitySearchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: four views with bound expressions plus the two id-only containers.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivitySearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The single local field, slot 0, is inputText; the casts follow the slot order set by
    // mapBindings.
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
        , (EditText) bindings[2]
        , (LinearLayout) bindings[5]
        , (RelativeLayout) bindings[4]
        );
    this.btnCancel.setTag(null);
    this.etSearch.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (ImageButton) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Ensures the first pass binds the text, visibility, listeners and text watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 passes the 0x7, 0x6 and 0x4 tests in executeBindings, so a full pass runs every
        // step.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, because each bit marks work executeBindings has not done yet.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id is refused with false, leaving the binding unchanged.
    if (BindingVariableIds.vmodel == variableId) {
      setVmodel((SearchHistoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVmodel(@Nullable SearchHistoryViewModel Vmodel) {
    this.mVmodel = Vmodel;
    synchronized(this) {
      // 0x2 lies in both 0x7 and 0x6, so a new model rebuilds the listeners and rereads the text.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariableIds.vmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is registered with vmodel.inputText in executeBindings, which makes this cast
        // hold.
        return onChangeVmodelSearchText((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmodelSearchText(ObservableField<String> VmodelSearchText,
      int fieldId) {
    // Only a change of the observable's value (notified as property 0, BR._all) marks the text
    // dirty. Other property ids trigger no rebind.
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
    // Snapshot, then clear under the lock: bits set while binding is in progress are kept for the
    // next pass, not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String vmodelSearchTextGet = null;
    ObservableField<String> vmodelSearchText = null;
    int vmodelSearchTextGetLengthInt = 0;
    boolean vmodelSearchTextGetLength0 = false;
    SearchHistoryViewModel vmodel = mVmodel;
    OnClickListenerImpl vmodelClickEditTextAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 vmodelFinishAndroidViewViewOnClickListener = null;
    OnClickListenerImpl2 vmodelClearSearchContentAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x7L) != 0) {
        if (vmodel != null) {
          // read vmodel.inputText
          vmodelSearchText = vmodel.inputText;
        }
        // A null argument unregisters slot 0, so an old model's inputText stops triggering rebinds
        // once the model is replaced or cleared.
        updateRegistration(0, vmodelSearchText);

        if (vmodelSearchText != null) {
          // read vmodel.inputText.get()
          vmodelSearchTextGet = vmodelSearchText.get();
        }
        // Null text leaves the length at 0.
        if (vmodelSearchTextGet != null) {
          // read vmodel.inputText.get().length()
          vmodelSearchTextGetLengthInt = vmodelSearchTextGet.length();
        }

        // read (vmodel.inputText.get().length()) > (0)
        vmodelSearchTextGetLength0 = (vmodelSearchTextGetLengthInt) > (0);

        // Listeners are built only on a model change or a full rebind, and only with a non-null
        // model; otherwise the locals stay null and the views lose their listeners in the step
        // below.
        if ((dirtyFlags & 0x6L) != 0 && vmodel != null) {
          vmodelClickEditTextAndroidViewViewOnClickListener = (((mVmodelClickEditTextAndroidViewViewOnClickListener == null) ? (mVmodelClickEditTextAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmodelClickEditTextAndroidViewViewOnClickListener).setValue(vmodel));
          vmodelFinishAndroidViewViewOnClickListener = (((mVmodelFinishAndroidViewViewOnClickListener == null) ? (mVmodelFinishAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmodelFinishAndroidViewViewOnClickListener).setValue(vmodel));
          vmodelClearSearchContentAndroidViewViewOnClickListener = (((mVmodelClearSearchContentAndroidViewViewOnClickListener == null) ? (mVmodelClearSearchContentAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmodelClearSearchContentAndroidViewViewOnClickListener).setValue(vmodel));
        }
    }
    // All three listeners are set together, so a null model clears every one of them.
    if ((dirtyFlags & 0x6L) != 0) {
      this.btnCancel.setOnClickListener(vmodelFinishAndroidViewViewOnClickListener);
      this.etSearch.setOnClickListener(vmodelClickEditTextAndroidViewViewOnClickListener);
      this.mboundView3.setOnClickListener(vmodelClearSearchContentAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Runs on any of the three bits, including a text change the user caused through the inverse
      // listener.
      TextViewBindingAdapter.setText(this.etSearch, vmodelSearchTextGet);
      // the clear button is only shown while there is input
      this.mboundView3.setVisibility(ViewBindingAdapters.booleanToVisibility(vmodelSearchTextGetLength0));
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Attached only when 0x4 is set, so once per full rebind; the watcher sends each edit
      // through etSearchandroidTextAttrChanged.
      TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
    }
  }

  /**
   * setValue returns null for a null model, so the view is given no listener rather than one that
   * would dereference null on click.
   */
  public static class OnClickListenerImpl implements View.OnClickListener{
    private SearchHistoryViewModel value;
    public OnClickListenerImpl setValue(SearchHistoryViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      value.onInputFocus(arg0);
    }
  }
  /**
   * Same pattern, forwarding clicks on btnCancel to onCancel.
   */
  public static class OnClickListenerImpl1 implements View.OnClickListener{
    private SearchHistoryViewModel value;
    public OnClickListenerImpl1 setValue(SearchHistoryViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      value.onCancel(arg0);
    }
  }
  /**
   * Same pattern, forwarding clicks on the clear ImageButton to onClearInput.
   */
  public static class OnClickListenerImpl2 implements View.OnClickListener{
    private SearchHistoryViewModel value;
    public OnClickListenerImpl2 setValue(SearchHistoryViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      value.onClearInput(arg0);
    }
  }
    /**
     * Runs after each edit in etSearch and writes the current text into vmodel.inputText, which
     * fires slot 0, sets bit 0x1 and reruns the text and visibility step. Example: typing a first
     * character moves the length from 0 to 1, so the clear button's visibility flag turns true.
     * Without a model or an inputText field, the text is not stored.
     */
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.inputText.get()
            //         is vmodel.inputText.set((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // vmodel.inputText
            ObservableField<String> vmodelSearchText = null;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;
            // vmodel
            SearchHistoryViewModel vmodel = mVmodel;
            // vmodel.inputText != null
            boolean vmodelSearchTextJavaLangObjectNull = false;

            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {
                vmodelSearchText = vmodel.inputText;

                vmodelSearchTextJavaLangObjectNull = (vmodelSearchText) != (null);
                if (vmodelSearchTextJavaLangObjectNull) {

                    vmodelSearchText.set((callbackArg0));
                }
            }
        }
    };
  // dirty flag: 0x1 vmodel.inputText, 0x2 vmodel, 0x4 full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;
}
