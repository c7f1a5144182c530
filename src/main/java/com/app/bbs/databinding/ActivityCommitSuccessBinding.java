/*
 * Base binding for the commit success layout, holding its back button and its my-ask text view.
 * Its static inflate and bind helpers all use the default binding component and that one layout
 * id, and the concrete subclass supplies the views.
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

public abstract class ActivityCommitSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnBack;

  @NonNull
  public final android.widget.TextView tvMyask;

  protected ActivityCommitSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnBack,
      android.widget.TextView tvMyask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvMyask = tvMyask;
  }

  @NonNull
  public static ActivityCommitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the caller must add the returned root to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityCommitSuccessBinding>inflateInternal(inflater, LayoutIds.activity_commit_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCommitSuccessBinding bind(@NonNull View view) {
    // Looks the binding up by the commit success layout id; the cast assumes the view was inflated
    // from that layout.
    return (ActivityCommitSuccessBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.activity_commit_success);
  }
}
