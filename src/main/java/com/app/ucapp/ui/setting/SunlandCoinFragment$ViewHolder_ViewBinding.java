/*
 * Fills the text views and the two plain views of one SunlandCoinFragment list-row holder from its
 * row view, and clears them on unbind. The adapter creates one holder, and so one binding, for
 * each newly inflated row.
 */
package com.app.ucapp.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrovel.app.R;

public class SunlandCoinFragment$ViewHolder_ViewBinding implements Unbinder {
  private SunlandCoinFragment.ViewHolder holder;

  @UiThread
  public SunlandCoinFragment$ViewHolder_ViewBinding(SunlandCoinFragment.ViewHolder target,
      View source) {
    this.holder = target;

    // The three TextView lookups check the type of the found view, while the two lookups below
    // return an untyped View.
    target.textSignIn = Utils.findRequiredViewAsType(source, R.id.signin, "field 'textSignIn'", TextView.class);
    target.textRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'textRemark'", TextView.class);
    target.textIncreasedCoin = Utils.findRequiredViewAsType(source, R.id.increasedCoin, "field 'textIncreasedCoin'", TextView.class);
    // progressLayout and imageArrow are only shown or hidden by the adapter, so a plain View
    // reference is enough.
    target.progressLayout = Utils.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.imageArrow = Utils.findRequiredView(source, R.id.imageArrow, "field 'imageArrow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SunlandCoinFragment.ViewHolder target = this.holder;
    // A second unbind on the same binding throws, because the holder reference has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.textSignIn = null;
    target.textRemark = null;
    target.textIncreasedCoin = null;
    target.progressLayout = null;
    target.imageArrow = null;
  }
}
