/*
 * Looks up six views of ChatFileDownloadActivity by id in a source view, stores them in its
 * fields, and sets those fields back to null on unbind. findRequiredViewAsType throws if an id is
 * missing or the view has the wrong type, so the layout must contain all six views.
 */
package com.app.message.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class ChatFileDownloadActivity_ViewBinding implements Unbinder {
  private ChatFileDownloadActivity target;

  @UiThread
  public ChatFileDownloadActivity_ViewBinding(ChatFileDownloadActivity target, View source) {
    this.target = target;

    target.fileTypeImg = Utils.findRequiredViewAsType(source, MessageViewIds.file_type_img, "field 'fileTypeImg'", ImageView.class);
    // The file_name id bound here is the same id onClick compares against to open a finished file.
    target.fileNameTv = Utils.findRequiredViewAsType(source, MessageViewIds.file_name, "field 'fileNameTv'", TextView.class);
    target.fileDownload = Utils.findRequiredViewAsType(source, MessageViewIds.file_download, "field 'fileDownload'", TextView.class);
    target.fileDownProgress = Utils.findRequiredViewAsType(source, MessageViewIds.file_down_progress, "field 'fileDownProgress'", ProgressBar.class);
    target.fileDownStatusImg = Utils.findRequiredViewAsType(source, MessageViewIds.file_down_status_img, "field 'fileDownStatusImg'", ImageView.class);
    target.fileLocTips = Utils.findRequiredViewAsType(source, MessageViewIds.file_loc_tips, "field 'fileLocTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFileDownloadActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileTypeImg = null;
    target.fileNameTv = null;
    target.fileDownload = null;
    target.fileDownProgress = null;
    target.fileDownStatusImg = null;
    target.fileLocTips = null;
  }
}
