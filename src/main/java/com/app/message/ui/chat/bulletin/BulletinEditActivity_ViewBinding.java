/*
 * Wires BulletinEditActivity's edit text, clear text and toolbar actions to views found under the
 * source view, and undoes that wiring in unbind. The constructor fills the activity's two view
 * fields and routes clicks on the clear text to onViewClicked. Clicks on both the toolbar right
 * icon and the toolbar right text go to onRightViewClicked. Each clickable view is also kept in a
 * field of its own so that unbind can detach its listener after the target reference is cleared.
 */
package com.app.message.ui.chat.bulletin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

@SuppressWarnings("all")
public class BulletinEditActivity_ViewBinding implements Unbinder {
  private BulletinEditActivity target;

  private View clearView;

  private View rightIvView;

  private View rightTvView;

  @UiThread
  public BulletinEditActivity_ViewBinding(BulletinEditActivity target, View source) {
    this.target = target;

    target.mEditBulletin = Utils.findRequiredViewAsType(source, MessageViewIds.m_edit_bulletin, "field 'mEditBulletin'", EditText.class);
    View view = Utils.findRequiredView(source, MessageViewIds.m_clear_tv, "field 'mClearTv' and method 'onViewClicked'");
    target.mClearTv = Utils.castView(view, MessageViewIds.m_clear_tv, "field 'mClearTv'", TextView.class);
    clearView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, MessageViewIds.toolbar_right_iv, "method 'onRightViewClicked'");
    rightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRightViewClicked();
      }
    });
    view = Utils.findRequiredView(source, MessageViewIds.toolbar_right_tv, "method 'onRightViewClicked'");
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRightViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BulletinEditActivity target = this.target;
    // A second call throws because target and the three view fields were already nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditBulletin = null;
    target.mClearTv = null;

    clearView.setOnClickListener(null);
    clearView = null;
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
