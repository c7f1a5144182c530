package com.app.bbs.rob;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;

/**
 * Sets the header's six view fields by looking up ids under the inflated header layout, and nulls
 * them again on unbind. Every lookup is required and checked against the field's widget class, so
 * the layout must contain all six ids with matching types or construction fails. The binder holds
 * its target until unbind; after that, a further unbind throws. Once the fields are cleared, the
 * header's setPostNum sees a null label and skips its update.
 */
public class RobSofaHeaderView_ViewBinding implements Unbinder {
  private RobSofaHeaderView target;

  @UiThread
  public RobSofaHeaderView_ViewBinding(RobSofaHeaderView target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view has another type, and the quoted field
    // name appears in that error.
    target.activityRoboSofaImageLeft = Utils.findRequiredViewAsType(source, ViewIds.activity_robo_sofa_image_left, "field 'activityRoboSofaImageLeft'", ImageView.class);
    target.activityRoboSofaTextLeft = Utils.findRequiredViewAsType(source, ViewIds.activity_robo_sofa_text_left, "field 'activityRoboSofaTextLeft'", TextView.class);
    target.activityRoboSofaNum = Utils.findRequiredViewAsType(source, ViewIds.activity_robo_sofa_num, "field 'activityRoboSofaNum'", TextView.class);
    target.activityRoboSofaTextRight = Utils.findRequiredViewAsType(source, ViewIds.activity_robo_sofa_text_right, "field 'activityRoboSofaTextRight'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, ViewIds.imageView2, "field 'imageView2'", ImageView.class);
    target.activityRoboSofaLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_robo_sofa_layout, "field 'activityRoboSofaLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RobSofaHeaderView target = this.target;
    // Guards against a double unbind by failing loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the header's references to the inflated child views.
    target.activityRoboSofaImageLeft = null;
    target.activityRoboSofaTextLeft = null;
    target.activityRoboSofaNum = null;
    target.activityRoboSofaTextRight = null;
    target.imageView2 = null;
    target.activityRoboSofaLayout = null;
  }
}
