/*
 * Binds MyFollowFragment's list, empty layout and tips text from the fragment's view, and nulls
 * them on unbind.
 */
package com.app.ucapp.ui.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.app.core.ui.customView.preload.PreloadListView;
import com.norrovel.app.R;

import butterknife.internal.Utils;

public class MyFollowFragment_ViewBinding implements Unbinder {
  private MyFollowFragment target;

  @UiThread
  public MyFollowFragment_ViewBinding(MyFollowFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so the layout must hold all
    // three views.
    target.lvFollow = Utils.findRequiredViewAsType(source, R.id.lv_follow, "field 'lvFollow'", PreloadListView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_my_follow_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_empty_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowFragment target = this.target;
    // Unbind runs once; with target already nulled, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvFollow = null;
    target.rlEmpty = null;
    target.tvTips = null;
  }
}
