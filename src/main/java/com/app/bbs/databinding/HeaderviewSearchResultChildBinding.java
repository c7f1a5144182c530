/*
 * Gives typed access to the two text views of a search result child row, a name and a number,
 * inflated from one layout. An instance comes from inflate, which inflates the layout first, or
 * from bind on a view already inflated from it. The abstract constructor only stores views that a
 * subclass has already found.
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

public abstract class HeaderviewSearchResultChildBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvNameSearchResultChild;

  @NonNull
  public final android.widget.TextView tvNumSearchResultChild;

  protected HeaderviewSearchResultChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvNameSearchResultChild,
      android.widget.TextView tvNumSearchResultChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNameSearchResultChild = tvNameSearchResultChild;
    this.tvNumSearchResultChild = tvNumSearchResultChild;
  }

  @NonNull
  public static HeaderviewSearchResultChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller adds the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderviewSearchResultChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Always uses the default binding component together with this layout's id.
    return ViewDataBinding.<HeaderviewSearchResultChildBinding>inflateInternal(inflater, LayoutIds.headerview_search_result_child, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderviewSearchResultChildBinding bind(@NonNull View view) {
    // The cast narrows the library's generic ViewDataBinding result to this type, so the view must
    // come from this layout.
    return (HeaderviewSearchResultChildBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.headerview_search_result_child);
  }
}
