package com.app.bbs.topic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;

public class TopicDetailFollowDialog_ViewBinding implements Unbinder {
  private TopicDetailFollowDialog target;

  @UiThread
  public TopicDetailFollowDialog_ViewBinding(TopicDetailFollowDialog target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this view or it is not a TextView.
    target.tvIkonw = Utils.findRequiredViewAsType(source, ViewIds.topic_detail_follow_tv_i_know, "field 'tvIkonw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailFollowDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIkonw = null;
  }
}
