/*
 * Connects AlbumActivity fields to views by id and routes bottom button clicks to the activity's
 * onClick. The constructor fills the fields and fails when a required view is missing or of the
 * wrong type. unbind clears the fields and the click listener, and a second call throws.
 */
package com.app.bbs.user.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;

public class AlbumActivity_ViewBinding implements Unbinder {
  private AlbumActivity target;

  private View bottomButtonView;

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target, View source) {
    this.target = target;

    target.photoList = Utils.findRequiredViewAsType(source, ViewIds.usercenter_recyclerView, "field 'photoList'", RecyclerView.class);
    target.viewAddPhoto = Utils.findRequiredViewAsType(source, ViewIds.usercenter_album_addphoto, "field 'viewAddPhoto'", TextView.class);
    target.addImage = Utils.findRequiredViewAsType(source, ViewIds.album_add_image, "field 'addImage'", ImageView.class);
    target.deleteImage = Utils.findRequiredViewAsType(source, ViewIds.album_delete_image, "field 'deleteImage'", ImageView.class);
    View view = Utils.findRequiredView(source, ViewIds.usercenter_album_bottom_btn, "field 'bottomButton' and method 'onClick'");
    target.bottomButton = view;
    bottomButtonView = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumActivity target = this.target;
    // A null target means the bindings were already released, so unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoList = null;
    target.viewAddPhoto = null;
    target.addImage = null;
    target.deleteImage = null;
    target.bottomButton = null;

    bottomButtonView.setOnClickListener(null);
    bottomButtonView = null;
  }
}
