/*
 * Binds an AskListViewModel to the ask list screen. Its isHasNetwork observable switches
 * visibility between the recycler view and the no-network view. Its goBack and toSendAsk methods
 * become click handlers on two image views. Bits 0x1 (network value changed), 0x2 (model replaced)
 * and 0x4 (full invalidation) record changes; executeBindings takes and clears them and re-reads
 * only what those bits cover. The two listener objects are created once, then re-pointed at the
 * current model on each rebind.
 */
package com.app.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.ViewIds;

@SuppressWarnings("all")
public class AskListBindingImpl extends AskListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // layout_toolbar has an id but no expressions; it lands in slot 5 and is passed up as
    // layoutToolbar.
    sViewsWithIds.put(ViewIds.layout_toolbar, 5);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final ImageView mboundView2;

  // listeners
    private OnClickListenerImpl mVmodelGoBackAndroidViewViewOnClickListener;
    /**
     * Created on first use and kept; each rebind calls setValue to swap in the current model.
     */
    private OnClickListenerImpl1 mVmodelToSendAskAndroidViewViewOnClickListener;

  // Dirty Flag
  private long mDirtyFlags = -1L;

  public AskListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: 0 to 4 for views with expressions, 5 for the toolbar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AskListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[5]
        , (com.app.core.PostRecyclerView) bindings[3]
        , (com.app.core.ui.SunlandNoNetworkLayout) bindings[4]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.recyclerView.setTag(null);
    this.viewNoNetwork.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
      setVmodel((com.app.bbs.ask.AskListViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setVmodel(@Nullable com.app.bbs.ask.AskListViewModel Vmodel) {
    // No registration here; the observable is a field of the model, so executeBindings registers
    // it once it has read the model.
    this.mVmodel = Vmodel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariableIds.vmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is the isHasNetwork observable of whichever model was current at the last
            // rebind.
            return onChangeVmodelIsHasNetwork((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmodelIsHasNetwork(androidx.databinding.ObservableBoolean VmodelIsHasNetwork, int fieldId) {
      // The observable's value changes arrive with the _all id and set 0x1; any other id is
      // ignored.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnClickListenerImpl vmodelGoBackAndroidViewViewOnClickListener = null;
    boolean vmodelIsHasNetwork = false;
    boolean vmodelIsHasNetworkNot = false;
    com.app.bbs.ask.AskListViewModel vmodel = mVmodel;
    OnClickListenerImpl1 vmodelToSendAskAndroidViewViewOnClickListener = null;
    androidx.databinding.ObservableBoolean vmodelIsHasNetwork1 = null;


    // 0x7 covers every bit, so network state is re-read on any change, including a new model.
    if ((dirtyFlags & 0x7L) != 0) {


        if (vmodel != null) {
            // read vmodel.isHasNetwork
            vmodelIsHasNetwork1 = vmodel.isHasNetwork;
        }
        // Re-registering slot 0 each pass moves observation to the current model's observable;
        // with a null model it is passed null, so the old observable no longer drives this
        // binding.
        updateRegistration(0, vmodelIsHasNetwork1);


        // A null model or null observable leaves the value false, so the list gets
        // booleanToVisibility(false) and the no-network view gets true.
        if (vmodelIsHasNetwork1 != null) {
            // read vmodel.isHasNetwork.get()
            vmodelIsHasNetwork = vmodelIsHasNetwork1.get();
        }

        // read !vmodel.isHasNetwork.get()
        vmodelIsHasNetworkNot = !vmodelIsHasNetwork;
    }
    // Listeners depend only on which model is set, so a network change (0x1) alone does not touch
    // them.
    if ((dirtyFlags & 0x6L) != 0) {




        // With a null model both locals stay null, and setOnClickListener(null) then removes the
        // handlers.
        if (vmodel != null) {
            // read vmodel::goBack
            vmodelGoBackAndroidViewViewOnClickListener = (((mVmodelGoBackAndroidViewViewOnClickListener == null) ? (mVmodelGoBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmodelGoBackAndroidViewViewOnClickListener).setValue(vmodel));
            // read vmodel::toSendAsk
            vmodelToSendAskAndroidViewViewOnClickListener = (((mVmodelToSendAskAndroidViewViewOnClickListener == null) ? (mVmodelToSendAskAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmodelToSendAskAndroidViewViewOnClickListener).setValue(vmodel));
        }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setOnClickListener(vmodelGoBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmodelToSendAskAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
            this.recyclerView.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(vmodelIsHasNetwork));
            this.viewNoNetwork.setVisibility(com.app.core.visibility.ViewBindingAdapters.booleanToVisibility(vmodelIsHasNetworkNot));
    }
  }
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.bbs.ask.AskListViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
             // setValue returns null for a null model, and that null is what executeBindings
             // installs, so an installed listener always holds a model here.
             value.goBack(arg0); 
        }

        public OnClickListenerImpl setValue(com.app.bbs.ask.AskListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, routing to toSendAsk instead of goBack.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.app.bbs.ask.AskListViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
             value.toSendAsk(arg0); 
        }

        public OnClickListenerImpl1 setValue(com.app.bbs.ask.AskListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
