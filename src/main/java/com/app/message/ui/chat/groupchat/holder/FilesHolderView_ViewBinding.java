/*
 * Binds FilesHolderView's file icon, name, size and container layout by id from the item view. It
 * clears all four on unbind so the holder no longer references those views.
 */
package com.app.message.ui.chat.groupchat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class FilesHolderView_ViewBinding implements Unbinder {
  private FilesHolderView target;

  @UiThread
  public FilesHolderView_ViewBinding(FilesHolderView target, View source) {
    this.target = target;

    // Lookups run in field order. The first missing or mistyped view throws and stops the rest.
    target.mFileImg = Utils.findRequiredViewAsType(source, MessageViewIds.file_img, "field 'mFileImg'", ImageView.class);
    target.mFileName = Utils.findRequiredViewAsType(source, MessageViewIds.file_name, "field 'mFileName'", TextView.class);
    target.mFileSize = Utils.findRequiredViewAsType(source, MessageViewIds.file_size, "field 'mFileSize'", TextView.class);
    target.mFileLayout = Utils.findRequiredViewAsType(source, MessageViewIds.file_layout, "field 'mFileLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilesHolderView target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFileImg = null;
    target.mFileName = null;
    target.mFileSize = null;
    target.mFileLayout = null;
  }
}
