/*
 * Binds two views from a source view into fields of a TestNullPointerForBugly instance and clears
 * them again on unbind.
 */
package com.app.course.ui.video.newVideo;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.R;

public class TestNullPointerForBugly_ViewBinding implements Unbinder {
  private TestNullPointerForBugly target;

  @UiThread
  public TestNullPointerForBugly_ViewBinding(TestNullPointerForBugly target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name appears in that error.
    target.textNullPointBuglyActivity = Utils.findRequiredViewAsType(source, R.id.text_null_point_bugly_activity, "field 'textNullPointBuglyActivity'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.text_null_point_bugly_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestNullPointerForBugly target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textNullPointBuglyActivity = null;
    target.viewPager = null;
  }
}
