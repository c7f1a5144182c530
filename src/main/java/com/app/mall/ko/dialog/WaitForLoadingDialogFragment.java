/*
 * Non-cancellable progress dialog with three states. onCreateView shows the in-progress texts and
 * the spinner. Callers then switch it to showSuccess or showFailure, which hide the spinner and
 * show a result image with matching texts. The four view fields are filled by
 * WaitForLoadingDialogFragment_ViewBinding during onCreateView and are null before then, so the
 * show methods only work once the view exists.
 */
package com.app.mall.ko.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.app.mall.AppStyles;
import com.app.mall.DrawableIds;
import com.app.mall.LayoutIds;

public class WaitForLoadingDialogFragment extends DialogFragment {

  /**
   * Not private, because WaitForLoadingDialogFragment_ViewBinding in this package assigns these
   * fields directly.
   */
  ProgressBar loadingProgress;
  TextView loadingTitle;
  TextView loadingContent;
  ImageView flagImg;

  private void showLoading(){
      loadingTitle.setText("正在报名中");
      loadingContent.setText("请耐心等待");
      flagImg.setVisibility(View.GONE);
      loadingProgress.setVisibility(View.VISIBLE);
  }

  public void showSuccess() {
    loadingProgress.setVisibility(View.GONE);
    flagImg.setVisibility(View.VISIBLE);
    flagImg.setImageResource(DrawableIds.ko_wait_for_loading_sucess);
    loadingTitle.setText("报名完成");
    loadingContent.setText("即将前往学习页");
  }

  public void showFailure() {
    loadingProgress.setVisibility(View.GONE);
    flagImg.setVisibility(View.VISIBLE);
    flagImg.setImageResource(DrawableIds.ko_wait_for_loading_fail);
    loadingTitle.setText("报名失败");
    loadingContent.setText("请重试");
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The style has to be set in onCreate, before the dialog is created, for the no-title style
    // and the theme to take effect.
    setStyle(STYLE_NO_TITLE,  AppStyles.ko_wait_for_loading);
  }


  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    Dialog dialog = getDialog();
    if (dialog != null) {
      // 设置窗口的背景为透明
      Window window = dialog.getWindow();
      if (window != null) {
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // A dim amount of zero leaves the screen behind the dialog undarkened.
        window.setDimAmount(0);
      }
      // Back presses and taps outside cannot close it, so it ends only when code dismisses it.
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
    }
    View view = inflater.inflate(LayoutIds.dialgofragmnet_wait_for_loading, container, false);
    // Binding has to come before showLoading, which uses the bound fields.
    ButterKnife.bind(this, view);
    showLoading();
    return view;
  }
}
