/*
 * Assigns the activity's four view fields from required lookups in source, throwing if an id is
 * missing or has the wrong type. No click listeners are set here, because the activity attaches
 * its own in bindListeners. unbind nulls the fields and throws IllegalStateException if it is
 * called a second time.
 */
package com.app.bbs.topic;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;

public class TopicListActivity_ViewBinding implements Unbinder {
  private TopicListActivity target;

  @UiThread
  public TopicListActivity_ViewBinding(TopicListActivity target, View source) {
    this.target = target;

    target.lvTopic = Utils.findRequiredViewAsType(source, ViewIds.lv_topic, "field 'lvTopic'", ListView.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, ViewIds.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.btnRefresh = Utils.findRequiredViewAsType(source, ViewIds.btn_topic_list_refresh, "field 'btnRefresh'", Button.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, ViewIds.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTopic = null;
    target.llNoNetwork = null;
    target.btnRefresh = null;
    target.llEmpty = null;
  }
}
