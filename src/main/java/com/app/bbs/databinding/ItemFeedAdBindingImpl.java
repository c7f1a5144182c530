/*
 * Pushes FeedAdViewModel.contentPic into a GIF loader on the image view, its position into the
 * included divider binding, and its onAdClick into the image's click listener. setVmodel,
 * invalidateAll and the field-change callbacks set dirty bits: 0x1 contentPic, 0x2 the included
 * binding, 0x4 position, 0x8 the model, 0x10 full invalidation. executeBindings consumes these
 * bits once, then runs the included binding's own pending work. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each also act on the include.
 */
package com.app.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.feed.FeedAdViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemFeedAdBindingImpl extends ItemFeedAdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots in total: the root at index 0 contains one include, layout_feed_divider, whose
    // binding is placed in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"layout_feed_divider"},
            new int[] {2},
            new int[] {LayoutIds.layout_feed_divider});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final SimpleDraweeView mboundView1;

  // listeners
  private OnClickListenerImpl mVmodelOnAdClickAndroidViewViewOnClickListener;

  public ItemFeedAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The three slots hold 0 the root RelativeLayout, 1 the image view and 2 the divider binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemFeedAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 3 matches the ids 0 to 2 handled in onFieldChange.
    super(bindingComponent, root, 3, (LayoutFeedDividerBinding) bindings[2]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (SimpleDraweeView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Every mask in executeBindings contains 0x10, so one assignment forces a full refresh; the
      // include is invalidated separately because it keeps its own flags.
      mDirtyFlags = 0x10L;
    }
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work is pending if either this binding or the included divider still has dirty flags.
    if (include.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BindingVariableIds.vmodel == variableId) {
      setVmodel((FeedAdViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVmodel(@Nullable FeedAdViewModel Vmodel) {
    this.mVmodel = Vmodel;
    synchronized (this) {
      // 0x8 lies in 0x19, 0x18 and 0x1c, so a new model re-reads contentPic and position and
      // rebuilds the click listener.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingVariableIds.vmodel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included divider follows the same lifecycle owner as this row.
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Id 1 belongs to the included binding, and ids 0 and 2 match the updateRegistration calls in
    // executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeVmodelContentPic((ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeInclude((LayoutFeedDividerBinding) object, fieldId);
      case 2 :
        return onChangeVmodelPosition((ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVmodelContentPic(ObservableField<java.lang.String> VmodelContentPic,
      int fieldId) {
    if (fieldId == BindingVariableIds.all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeInclude(LayoutFeedDividerBinding Include, int fieldId) {
    if (fieldId == BindingVariableIds.all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmodelPosition(ObservableInt VmodelPosition, int fieldId) {
    if (fieldId == BindingVariableIds.all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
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
      mDirtyFlags = 0;
    }
    java.lang.String VmodelContentPicGet = null;
    ObservableField<java.lang.String> VmodelContentPic = null;
    FeedAdViewModel Vmodel = mVmodel;
    int VmodelPositionGet = 0;
    android.view.View.OnClickListener VmodelOnAdClickAndroidViewViewOnClickListener = null;
    ObservableInt VmodelPosition = null;

    // 0x1d leaves out 0x2, so a change reported only by the include needs no model reads here;
    // executeBindingsOn(include) below rebinds it.
    if ((dirtyFlags & 0x1dL) != 0) {


      if ((dirtyFlags & 0x19L) != 0) {

        if (Vmodel != null) {
          // read Vmodel.contentPic
          VmodelContentPic = Vmodel.contentPic;
        }
        updateRegistration(0, VmodelContentPic);


        if (VmodelContentPic != null) {
          // read Vmodel.contentPic.get()
          VmodelContentPicGet = VmodelContentPic.get();
        }
      }
      if ((dirtyFlags & 0x18L) != 0) {



        // One OnClickListenerImpl is reused across rebinds, and a null model gives a null
        // listener, which clears the image's click handler.
        if (Vmodel != null) {
          // read __me.mVmodelOnAdClickAndroidViewViewOnClickListener == null ? (__me.mVmodelOnAdClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(Vmodel) : __me.mVmodelOnAdClickAndroidViewViewOnClickListener.setValue(Vmodel)
          VmodelOnAdClickAndroidViewViewOnClickListener = ((mVmodelOnAdClickAndroidViewViewOnClickListener == null) ? (mVmodelOnAdClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmodelOnAdClickAndroidViewViewOnClickListener).setValue(Vmodel);
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {

        if (Vmodel != null) {
          // read Vmodel.position
          VmodelPosition = Vmodel.position;
        }
        updateRegistration(2, VmodelPosition);


        if (VmodelPosition != null) {
          // read Vmodel.position.get()
          VmodelPositionGet = VmodelPosition.get();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x1cL) != 0) {

      // Position is 0 when the model or its position field is null.
      this.include.setPosition(VmodelPositionGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      this.mboundView1.setOnClickListener(VmodelOnAdClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      com.app.core.visibility.ViewBindingAdapters.loadGif(this.mboundView1, VmodelContentPicGet);
    }
    // Runs after this binding's own updates, so the divider's pending bindings include the
    // position just set.
    executeBindingsOn(include);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private FeedAdViewModel value;
    public OnClickListenerImpl setValue(FeedAdViewModel value) {
      this.value = value;
      // Null for a null model, so the view gets no listener instead of one that forwards to
      // nothing.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Reachable only when value is non-null, because a null model yields a null listener.
      this.value.onAdClick(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
