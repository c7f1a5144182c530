/*
 * Base binding for the item_school_name layout that exposes one TextView, tvNameItemSchoolName, as
 * a public final field for callers to fill directly, since the layout declares no variables. The
 * concrete subclass supplies that view through the protected constructor. inflate creates the
 * layout with the default binding component, and bind wraps an already inflated view.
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

public abstract class ItemSchoolNameBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvNameItemSchoolName;

  protected ItemSchoolNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvNameItemSchoolName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNameItemSchoolName = tvNameItemSchoolName;
  }

  @NonNull
  public static ItemSchoolNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemSchoolNameBinding>inflateInternal(inflater, LayoutIds.item_school_name, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSchoolNameBinding bind(@NonNull View view) {
    return (ItemSchoolNameBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.item_school_name);
  }
}
