/*
 * Fills the activity's three view fields from the inflated view tree and clears them again. Each
 * lookup is required and typed, so a missing id or a wrong widget class stops construction instead
 * of leaving a null field. After unbind, the activity's fields are null and this binder can no
 * longer be used.
 */
package com.app.bbs.rob;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class HomeRobSofaActivity_ViewBinding implements Unbinder {
  private HomeRobSofaActivity target;

  @UiThread
  public HomeRobSofaActivity_ViewBinding(HomeRobSofaActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not the named type, and the quoted field name is
    // used in that error message.
    target.fragmentHomepageListView = Utils.findRequiredViewAsType(source, ViewIds.fragment_rob_sofa_list_view, "field 'fragmentHomepageListView'", PullToRefreshListView.class);
    target.activityRobSofaNullData = Utils.findRequiredViewAsType(source, ViewIds.activity_rob_sofa_null_data, "field 'activityRobSofaNullData'", ImageView.class);
    target.activityRoboSofaNum = Utils.findRequiredViewAsType(source, ViewIds.activity_robo_sofa_num, "field 'activityRoboSofaNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRobSofaActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentHomepageListView = null;
    target.activityRobSofaNullData = null;
    target.activityRoboSofaNum = null;
  }
}
