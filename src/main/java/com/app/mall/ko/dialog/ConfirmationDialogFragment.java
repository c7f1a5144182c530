/*
 * Dialog fragment with cancel and OK buttons that passes each tap to a registered
 * ConfirmationListener. onCreateView makes the dialog window's background transparent, inflates
 * the layout and wires both buttons. onClick never dismisses the fragment, so what follows a tap
 * is left to the listener.
 */
package com.app.mall.ko.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.app.mall.LayoutIds;
import com.app.mall.MallViewIds;

public class ConfirmationDialogFragment extends DialogFragment implements View.OnClickListener {

  private ConfirmationListener listener;
  public interface ConfirmationListener {
    public void onConfirm();
    public void onCancel();
  }

  private void initView(View view) {
    view.findViewById(MallViewIds.ko_confirmation_cancel).setOnClickListener(this);
    view.findViewById(MallViewIds.ko_confirmation_ok).setOnClickListener(this);
  }

  /**
   * Can be set before or after the dialog is shown; taps with no listener do nothing.
   */
  public void setConfirmationListener(ConfirmationListener confirmationListener){
    listener = confirmationListener;
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == MallViewIds.ko_confirmation_cancel) {
      if (listener != null) {
        listener.onCancel();
      }
    } else if (v.getId() == MallViewIds.ko_confirmation_ok) {
      if (listener != null) {
        listener.onConfirm();
      }
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    Dialog dialog = getDialog();
    // getDialog returns null when the fragment is shown as an embedded view rather than as a
    // dialog, and the window change is skipped then.
    if(dialog != null){
      // 设置窗口的背景为透明
      Window window = dialog.getWindow();
      if(window != null) {
        window.setBackgroundDrawableResource(android.R.color.transparent);
      }
    }
    View view = inflater.inflate(LayoutIds.dialogfragment_confirmation, container, false);
    initView(view);
    return view;
  }
}
