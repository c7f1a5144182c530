/*
 * Dialog fragment with one acknowledgement button whose tap goes to NonSupportListener.onConfirm.
 * onCreateView makes the dialog window transparent, inflates the layout and wires the button.
 * Dismissing the dialog is left to the listener.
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

public class NonSupportDialogFragment extends DialogFragment implements View.OnClickListener {

  private NonSupportListener listener;
  public interface NonSupportListener {
    public void onConfirm();
  }

  private void initView(View view) {
    view.findViewById(MallViewIds.btn_nonsupport_isee).setOnClickListener(this);
  }

  public void setNonSupportListener(NonSupportListener nonSupportListener){
    listener = nonSupportListener;
  }

  @Override
  public void onClick(View v) {
    // Ids are compared, so only the acknowledgement button reaches the listener; with no listener
    // set, the tap is ignored.
    if (v.getId() == MallViewIds.btn_nonsupport_isee) {
      if (listener != null) {
        listener.onConfirm();
      }
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    Dialog dialog = getDialog();
    if(dialog != null){
      // 设置窗口的背景为透明
      Window window = dialog.getWindow();
      if(window != null) {
        window.setBackgroundDrawableResource(android.R.color.transparent);
      }
    }
    View view = inflater.inflate(LayoutIds.dialogfragment_nonsupport, container, false);
    initView(view);
    return view;
  }
}
