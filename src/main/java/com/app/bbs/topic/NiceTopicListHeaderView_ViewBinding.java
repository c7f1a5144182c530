/*
 * Fills the header's tvCancel and etSearch from its inflated layout, and unbind clears them. A
 * missing view, or one of the wrong type, throws and names the field. A second unbind throws
 * IllegalStateException, because target is nulled on the first.
 */
package com.app.bbs.topic;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;

public class NiceTopicListHeaderView_ViewBinding implements Unbinder {
  private NiceTopicListHeaderView target;

  @UiThread
  public NiceTopicListHeaderView_ViewBinding(NiceTopicListHeaderView target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, ViewIds.activity_nice_topic_list_tv_cancel, "field 'tvCancel'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, ViewIds.activity_nice_topic_list_et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NiceTopicListHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.etSearch = null;
  }
}
