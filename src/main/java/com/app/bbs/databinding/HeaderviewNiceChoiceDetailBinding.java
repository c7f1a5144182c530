/*
 * Base binding for the nice choice detail header, exposing its image view and its brief text view;
 * the static helpers inflate or bind that layout with the default binding component.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;

public abstract class HeaderviewNiceChoiceDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView sdvHeaderviewNcd;

  @NonNull
  public final android.widget.TextView tvBriefHeaderviewNcd;

  protected HeaderviewNiceChoiceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView sdvHeaderviewNcd,
      android.widget.TextView tvBriefHeaderviewNcd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdvHeaderviewNcd = sdvHeaderviewNcd;
    this.tvBriefHeaderviewNcd = tvBriefHeaderviewNcd;
  }

  @NonNull
  public static HeaderviewNiceChoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderviewNiceChoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the headerview_nice_choice_detail layout id and the default component to
    // inflateInternal.
    return ViewDataBinding.<HeaderviewNiceChoiceDetailBinding>inflateInternal(inflater, LayoutIds.headerview_nice_choice_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderviewNiceChoiceDetailBinding bind(@NonNull View view) {
    // Binds a view already inflated from that layout; the cast assumes the layout matches.
    return (HeaderviewNiceChoiceDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.headerview_nice_choice_detail);
  }
}
