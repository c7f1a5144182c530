/*
 * Binds ClassMessageFragment's three view fields to views in the inflated layout and clears them
 * on unbind. Each lookup is required, so a view that is missing or of the wrong type fails during
 * binding rather than later.
 */
package com.app.message.ui.fragment.messagenotify;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.message.MessageViewIds;

public class ClassMessageFragment_ViewBinding implements Unbinder {
  private ClassMessageFragment target;

  @UiThread
  public ClassMessageFragment_ViewBinding(ClassMessageFragment target, View source) {
    this.target = target;

    target.msgRecyclerView = Utils.findRequiredViewAsType(source, MessageViewIds.msg_recycler_view, "field 'msgRecyclerView'", PostRecyclerView.class);
    target.notifyNoDate = Utils.findRequiredViewAsType(source, MessageViewIds.notify_no_date, "field 'notifyNoDate'", LinearLayout.class);
    target.notifyNoNetwork = Utils.findRequiredViewAsType(source, MessageViewIds.notify_no_network, "field 'notifyNoNetwork'", SunlandNoNetworkLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassMessageFragment target = this.target;
    // A second unbind throws, because the first one dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; after this the fragment's view methods must not run.
    target.msgRecyclerView = null;
    target.notifyNoDate = null;
    target.notifyNoNetwork = null;
  }
}
