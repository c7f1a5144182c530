/*
 * Binds PostSearchActivity's five view fields to views found by id in the given source view, and
 * unbind clears them again. findRequiredViewAsType fails when a view is missing or has the wrong
 * type, so the layout must contain all five ids.
 */
package com.app.bbs.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.app.core.PostListView;

public class PostSearchActivity_ViewBinding implements Unbinder {
  private PostSearchActivity target;

  @UiThread
  public PostSearchActivity_ViewBinding(PostSearchActivity target, View source) {
    this.target = target;

    target.etPostSearch = Utils.findRequiredViewAsType(source, ViewIds.et_post_search, "field 'etPostSearch'", EditText.class);
    target.ivSearchDelete = Utils.findRequiredViewAsType(source, ViewIds.iv_search_delete, "field 'ivSearchDelete'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, ViewIds.tv_post_search_cancel, "field 'tvCancel'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, ViewIds.rl_emptyView, "field 'rlEmpty'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, ViewIds.search_post_list_view, "field 'listView'", PostListView.class);
  }

  @Override()
  @CallSuper
  public void unbind() {
    PostSearchActivity target = this.target;
    // A second unbind is rejected because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPostSearch = null;
    target.ivSearchDelete = null;
    target.tvCancel = null;
    target.rlEmpty = null;
    target.listView = null;
  }
}
