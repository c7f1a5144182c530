/*
 * Binds MedalActivity's medalList field to the RecyclerView with id medalMainList and fails if
 * that view is absent or of another type. unbind clears the field and throws if it is called a
 * second time.
 */
package com.app.bbs.user.medal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;

public class MedalActivity_ViewBinding implements Unbinder {
  private MedalActivity target;

  @UiThread
  public MedalActivity_ViewBinding(MedalActivity target, View source) {
    this.target = target;

    target.medalList = Utils.findRequiredViewAsType(source, ViewIds.medalMainList, "field 'medalList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medalList = null;
  }
}
