/*
 * Holds typed references to the views of the activity_sendask layout and the SendAskViewModel they
 * show, and provides the static entry points that create or attach such a binding. Each inflate
 * overload ends in inflateInternal with LayoutIds.activity_sendask, and fills in DataBindingUtil's
 * default component when the caller gives none. bind does the same for a view that is already
 * inflated. setVmodel is abstract so that the subclass can also mark its own rebind state when the
 * model is stored.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.EditLayout;
import com.app.core.ui.customView.weiboview.KeyBoardEdittext;
import com.app.bbs.LayoutIds;
import com.app.bbs.ask.SendAskViewModel;
import com.app.bbs.ask.SendBottomLayout;
import com.app.bbs.send.SectionSendPostImageLayout;

public abstract class SendAskBinding extends ViewDataBinding {
  @NonNull
  public final KeyBoardEdittext etAsk;

  @NonNull
  public final RelativeLayout fragmentSectionSendRlContent;

  @NonNull
  public final SendBottomLayout layoutBottom;

  @NonNull
  public final EditLayout layoutEdit;

  @NonNull
  public final SectionSendPostImageLayout layoutImage;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final TextView toolbarHomepageTvTitle;

  /**
   * Read by getVmodel and written by the subclass in setVmodel, which also schedules a rebind.
   * Assigning this field directly would leave the views stale.
   */
  @Bindable
  protected SendAskViewModel mVmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register for change
   * tracking. The view arguments arrive already resolved from the inflated hierarchy and are
   * stored as given.
   */
  protected SendAskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KeyBoardEdittext etAsk, RelativeLayout fragmentSectionSendRlContent,
      SendBottomLayout layoutBottom, EditLayout layoutEdit,
      SectionSendPostImageLayout layoutImage, RelativeLayout layoutToolbar,
      TextView toolbarHomepageTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAsk = etAsk;
    this.fragmentSectionSendRlContent = fragmentSectionSendRlContent;
    this.layoutBottom = layoutBottom;
    this.layoutEdit = layoutEdit;
    this.layoutImage = layoutImage;
    this.layoutToolbar = layoutToolbar;
    this.toolbarHomepageTvTitle = toolbarHomepageTvTitle;
  }

  public abstract void setVmodel(@Nullable SendAskViewModel vmodel);

  @Nullable
  public SendAskViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static SendAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component. A caller that needs a specific component must
    // use the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SendAskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SendAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout params are applied during
    // inflation.
    return ViewDataBinding.<SendAskBinding>inflateInternal(inflater, LayoutIds.activity_sendask, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SendAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SendAskBinding>inflateInternal(inflater, LayoutIds.activity_sendask, root, attachToRoot, component);
  }

  public static SendAskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SendAskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_sendask. The layout id lets the library
    // pick the matching binding class.
    return (SendAskBinding)bind(component, view, LayoutIds.activity_sendask);
  }
}
