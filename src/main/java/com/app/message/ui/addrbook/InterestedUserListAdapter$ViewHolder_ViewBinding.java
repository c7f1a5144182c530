/*
 * Connects the four views of a user list row to the fields of
 * InterestedUserListAdapter.ViewHolder, and clears them again in unbind. ButterKnife.bind in the
 * holder's constructor finds this class by its name and runs this constructor. The constructor
 * looks up each id in the inflated row through findRequiredViewAsType, which throws if an id is
 * missing or a view has the wrong type, naming the quoted field in the message.
 */
package com.app.message.ui.addrbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class InterestedUserListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InterestedUserListAdapter.ViewHolder holder;

  @UiThread
  public InterestedUserListAdapter$ViewHolder_ViewBinding(InterestedUserListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;
    holder.mHeadPortrait = Utils.findRequiredViewAsType(source, MessageViewIds.image_user_head, "field 'mHeadPortrait'", SimpleDraweeView.class);
    holder.mVipSymbol = Utils.findRequiredViewAsType(source, MessageViewIds.iv_user_vip, "field 'mVipSymbol'", ImageView.class);
    holder.mTeacherSymbol = Utils.findRequiredViewAsType(source, MessageViewIds.iv_user_teacher, "field 'mTeacherSymbol'", ImageView.class);
    holder.mTxtName = Utils.findRequiredViewAsType(source, MessageViewIds.txt_user_name, "field 'mTxtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works only once: the holder reference is read and nulled first, so a second call
    // finds null and throws instead of clearing again.
    InterestedUserListAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mHeadPortrait = null;
    holder.mVipSymbol = null;
    holder.mTeacherSymbol = null;
    holder.mTxtName = null;
  }
}
