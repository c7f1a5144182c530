/*
 * Runnable that ContentUnfoldListener posts to the UI thread: it sets the bound content view to
 * the post's full content, rendered through EmoticonHelper, then invalidates the view so it
 * redraws.
 */
package com.app.bbs.rob;

import android.widget.TextView;

import com.app.core.ui.emoji.EmoticonHelper;

class RoboSofaAdapter$ContentUnfoldListener$ContentUnfoldRefresh implements Runnable {
  private final RoboSofaAdapter$ContentUnfoldListener listener;

  RoboSofaAdapter$ContentUnfoldListener$ContentUnfoldRefresh(
      RoboSofaAdapter$ContentUnfoldListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    this.listener.holder.tvContent.setText(EmoticonHelper.toEmoticonSpannable((TextView) this.listener.holder.tvContent, (CharSequence) this.listener.entity.getContent()));
    this.listener.holder.tvContent.invalidate();
  }
}
