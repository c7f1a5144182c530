/*
 * Wires the four views of a file message row into a FilesHolderViewrv and clears them again,
 * following ButterKnife's binding contract: ButterKnife.bind on the holder finds this class by its
 * name, the constructor fills the fields, and unbind empties them.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class FilesHolderViewrv_ViewBinding implements Unbinder {
  private FilesHolderViewrv target;

  @UiThread
  public FilesHolderViewrv_ViewBinding(FilesHolderViewrv target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view has another type, so the
    // layout must contain all four ids.
    target.mFileImg = Utils.findRequiredViewAsType(source, MessageViewIds.file_img, "field 'mFileImg'", ImageView.class);
    target.mFileName = Utils.findRequiredViewAsType(source, MessageViewIds.file_name, "field 'mFileName'", TextView.class);
    target.mFileSize = Utils.findRequiredViewAsType(source, MessageViewIds.file_size, "field 'mFileSize'", TextView.class);
    target.mFileLayout = Utils.findRequiredViewAsType(source, MessageViewIds.file_layout, "field 'mFileLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilesHolderViewrv target = this.target;
    // A second unbind fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFileImg = null;
    target.mFileName = null;
    target.mFileSize = null;
    target.mFileLayout = null;
  }
}
