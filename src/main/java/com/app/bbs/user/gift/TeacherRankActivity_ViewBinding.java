/*
 * Binds TeacherRankActivity's view fields to views in its layout and clears them again. The
 * constructor looks up each view by id in source and assigns it straight into the activity's
 * package-visible fields. findRequiredViewAsType throws, naming the field, when a view is missing
 * or of another type. unbind drops its target reference first, so a second call throws
 * IllegalStateException, then nulls every bound field so the activity no longer holds its views.
 */
package com.app.bbs.user.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class TeacherRankActivity_ViewBinding implements Unbinder {
  private TeacherRankActivity target;

  @UiThread
  public TeacherRankActivity_ViewBinding(TeacherRankActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, ViewIds.gift_rank_list, "field 'list'", RecyclerView.class);
    target.bottomText = Utils.findRequiredViewAsType(source, ViewIds.gift_rank_bottombar, "field 'bottomText'", TextView.class);
    // headerLayout is a plain View, so it is looked up without a type cast.
    target.headerLayout = Utils.findRequiredView(source, ViewIds.rank_header_viewgroup, "field 'headerLayout'");
    target.headerName = Utils.findRequiredViewAsType(source, ViewIds.rank_header_name, "field 'headerName'", TextView.class);
    target.headerIdentity = Utils.findRequiredViewAsType(source, ViewIds.rank_header_identity, "field 'headerIdentity'", TextView.class);
    target.sexImage = Utils.findRequiredViewAsType(source, ViewIds.rank_header_sex, "field 'sexImage'", ImageView.class);
    target.headerPortrait = Utils.findRequiredViewAsType(source, ViewIds.rank_header_image, "field 'headerPortrait'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.bottomText = null;
    target.headerLayout = null;
    target.headerName = null;
    target.headerIdentity = null;
    target.sexImage = null;
    target.headerPortrait = null;
  }
}
