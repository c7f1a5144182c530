/*
 * Fills the five view fields of one SchoolmateAdapter row holder from the inflated row view and
 * clears them again on unbind. Each lookup fails when its id is missing or its view has the wrong
 * type, and unbind throws if called a second time.
 */
package com.app.message.ui.schoolmate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.R;
import com.app.message.widget.LinearLabelView;
import com.facebook.drawee.view.SimpleDraweeView;

public class SchoolmateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SchoolmateAdapter.ViewHolder target;

  @UiThread
  public SchoolmateAdapter$ViewHolder_ViewBinding(SchoolmateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.labelLl = Utils.findRequiredViewAsType(source, R.id.label_ll, "field 'labelLl'", LinearLabelView.class);
    target.userIntro = Utils.findRequiredViewAsType(source, R.id.user_intro, "field 'userIntro'", TextView.class);
    target.recentlyTv = Utils.findRequiredViewAsType(source, R.id.recently_tv, "field 'recentlyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolmateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the check above; the holder's fields are then nulled
    // so it no longer refers to the row's views.
    this.target = null;

    target.userAvatar = null;
    target.userName = null;
    target.labelLl = null;
    target.userIntro = null;
    target.recentlyTv = null;
  }
}
