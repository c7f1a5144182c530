/*
 * Fills the five views of a search result row in NiceTopicListSearchAdapter.MyViewHolder from the
 * row layout: the icon, title, brief, discussion count and the clickable container. Each lookup
 * uses findRequiredViewAsType, so a missing id or a view of another type throws and names the
 * field. unbind nulls target before clearing the fields, so it can run only once, and a second
 * call throws IllegalStateException.
 */
package com.app.bbs.topic;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class NiceTopicListSearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NiceTopicListSearchAdapter.MyViewHolder target;

  @UiThread
  public NiceTopicListSearchAdapter$MyViewHolder_ViewBinding(
      NiceTopicListSearchAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, ViewIds.activity_nice_topic_list_item_child_iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.activity_nice_topic_list_item_child_tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, ViewIds.activity_nice_topic_list_item_child_tv_content, "field 'tvContent'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, ViewIds.activity_nice_topic_list_item_child_tv_num, "field 'tvNum'", TextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, ViewIds.activity_nice_topic_list_item_child_rl, "field 'rlSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NiceTopicListSearchAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvNum = null;
    target.rlSearch = null;
  }
}
