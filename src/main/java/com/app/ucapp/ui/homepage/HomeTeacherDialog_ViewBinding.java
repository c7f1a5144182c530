/*
 * Binds a HomeTeacherDialog to its inflated view: the WebView and cancel button are looked up by
 * id and cast into the dialog's fields. The cancel button gets a debounced listener that calls the
 * dialog's no-argument onClick. unbind nulls those fields and removes the listener; calling it a
 * second time throws IllegalStateException.
 */
package com.app.ucapp.ui.homepage;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrovel.app.R;

public class HomeTeacherDialog_ViewBinding implements Unbinder {
  private HomeTeacherDialog target;

  private View viewCancel;

  @UiThread
  public HomeTeacherDialog_ViewBinding(final HomeTeacherDialog target, View source) {
    this.target = target;

    View view;
    // The WebView needs no listener, so only the field is set and no view reference is kept for
    // unbind.
    target.webView = Utils.findRequiredViewAsType(source, R.id.fragment_home_teacher_webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.fragment_home_teacher_btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.fragment_home_teacher_btn_cancel, "field 'btnCancel'", Button.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTeacherDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.webView = null;
    target.btnCancel = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
