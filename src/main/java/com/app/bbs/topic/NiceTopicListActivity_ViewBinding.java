/*
 * Fills the four view fields of NiceTopicListActivity from its layout and clears them again in
 * unbind. Each lookup uses findRequiredViewAsType, which throws if the id is missing or the view
 * has another type, and names the field in its message. unbind works once, because it nulls target
 * first.
 */
package com.app.bbs.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

public class NiceTopicListActivity_ViewBinding implements Unbinder {
  private NiceTopicListActivity target;

  @UiThread
  public NiceTopicListActivity_ViewBinding(NiceTopicListActivity target, View source) {
    this.target = target;

    target.lvNiceTopic = Utils.findRequiredViewAsType(source, ViewIds.activity_nice_topic_list_lv, "field 'lvNiceTopic'", PullToRefreshExpandableListView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, ViewIds.toolbar_nice_topic_list_iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.toolbar_nice_topic_list_tv_title, "field 'tvTitle'", TextView.class);
    target.rlError = Utils.findRequiredViewAsType(source, ViewIds.activity_nice_topic_list_error_rl, "field 'rlError'", SunlandNoNetworkLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NiceTopicListActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvNiceTopic = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlError = null;
  }
}
