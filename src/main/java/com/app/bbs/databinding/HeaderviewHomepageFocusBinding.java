/*
 * Base binding for the homepage focus header layout, exposing its close icon, the recommendation
 * container and the recommendation list view. The subclass finds these views and passes them to
 * the constructor in that order. The static helpers inflate or bind the layout with the default
 * binding component.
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

public abstract class HeaderviewHomepageFocusBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCloseHeadviewHomepageFocus;

  @NonNull
  public final android.widget.RelativeLayout rlRecommendHeadviewHomepageFocus;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecommendHeadviewHomepageFocus;

  protected HeaderviewHomepageFocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCloseHeadviewHomepageFocus,
      android.widget.RelativeLayout rlRecommendHeadviewHomepageFocus,
      androidx.recyclerview.widget.RecyclerView rvRecommendHeadviewHomepageFocus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseHeadviewHomepageFocus = ivCloseHeadviewHomepageFocus;
    this.rlRecommendHeadviewHomepageFocus = rlRecommendHeadviewHomepageFocus;
    this.rvRecommendHeadviewHomepageFocus = rvRecommendHeadviewHomepageFocus;
  }

  @NonNull
  public static HeaderviewHomepageFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add the root where the
    // header belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderviewHomepageFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the headerview_homepage_focus layout id with the default component to create and return
    // the typed binding.
    return ViewDataBinding.<HeaderviewHomepageFocusBinding>inflateInternal(inflater, LayoutIds.headerview_homepage_focus, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderviewHomepageFocusBinding bind(@NonNull View view) {
    // Binds a view already inflated from that layout; the cast assumes the view's layout matches.
    return (HeaderviewHomepageFocusBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.headerview_homepage_focus);
  }
}
