/*
 * A dialog fragment that shows one of two panels, chosen by the "type" argument: a choice between
 * "has scores" and "no scores", or the success or failure result of adding a ticket. newInstance
 * stores the arguments; onViewCreated reads them after ButterKnife binds the views in
 * onCreateView. onStart gives the dialog a transparent background and sizes it to 72% of the
 * screen width. Clicks are forwarded to a ChoiceListener, which must be set through
 * setChoiceListener.
 */
package com.app.course.ui.transcript;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.ViewIds;

public class TscriptDialogFragment extends DialogFragment {
  TextView tvHasScores;
  TextView tvNoScores;
  LinearLayout llAddTicket;
  LinearLayout llChooseService;
  TextView tvAddWarning;
  TextView tvAddDetail;
  ImageView ivAddIcon;

  /**
   * Holds the "type" argument; only "add_ticketId_result" and "choose_service" change which panel
   * is visible.
   */
  private String dialogType;
  /**
   * Read from the arguments only when the type is "choose_service".
   */
  private boolean addSuccess;
  private ChoiceListener listener;

  /**
   * Passing the values as arguments rather than constructor fields lets them survive when the
   * system recreates the fragment.
   */
  public static TscriptDialogFragment newInstance(String type, boolean addSuccess) {
    Bundle bundle = new Bundle();
    bundle.putString("type", type);
    bundle.putBoolean("addSuccess", addSuccess);

    TscriptDialogFragment dialogFragment = new TscriptDialogFragment();
    dialogFragment.setArguments(bundle);
    return dialogFragment;
  }

  /**
   * Picks the icon and both text lines for the add result. It needs the views, so it is called
   * only from onViewCreated.
   */
  private void showAddResult(boolean isSuccess) {
    if(isSuccess) {
      ivAddIcon.setImageResource(DrawableRes2.icon_right_tscript);
      tvAddWarning.setText(getString(StringResources.tscript_add_success));
      tvAddDetail.setText(getString(StringResources.tscript_add_success_detail));
    } else {
      ivAddIcon.setImageResource(DrawableRes2.icon_error_tscript);
      tvAddWarning.setText(getString(StringResources.tscript_add_failed));
      tvAddDetail.setText(getString(StringResources.tscript_add_failed_detail));
    }
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);

  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(LayoutRes2.tscript_dialog_layout, container);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();

    if (dialog != null) {
      Window window = dialog.getWindow();
      if(window != null) {
        window.setBackgroundDrawableResource(android.R.color.transparent);
      }

      // Example: a display 1080px wide gives a dialog width of (int)(1080*0.72)=777px; the height
      // wraps its content.
      DisplayMetrics metrics = new DisplayMetrics();
      getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
      dialog.getWindow().setLayout((int) (metrics.widthPixels * 0.72), WindowManager.LayoutParams.WRAP_CONTENT);
    }
  }

  public void onViewClicked(View view) {
    // With no listener set, clicks do nothing.
    if(listener == null) {
      return;
    }

    if(view.getId() == ViewIds.tv_has_scores) {
      listener.onHasScoresClicked();
    } else if (view.getId() == ViewIds.tv_no_scores) {
      listener.onNoScoresClicked();
    }
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    Bundle bundle = getArguments();
    if(bundle == null) {
      return;
    }

    dialogType = bundle.getString("type");
    // "add_ticketId_result" shows the choose-service panel, and "choose_service" shows the
    // add-ticket result panel using addSuccess. Any other type leaves both panels as the layout
    // sets them.
    if("add_ticketId_result".equals(dialogType)) {
      llAddTicket.setVisibility(View.GONE);
      llChooseService.setVisibility(View.VISIBLE);
    } else if ("choose_service".equals(dialogType)) {
      addSuccess = bundle.getBoolean("addSuccess");

      llChooseService.setVisibility(View.GONE);
      llAddTicket.setVisibility(View.VISIBLE);

      showAddResult(addSuccess);
    }
  }

  @Override public void show(FragmentManager manager, String tag) {
    // Any exception from show is caught and printed, so a failed show leaves no dialog instead of
    // crashing the caller.
    try {
      super.show(manager, tag);
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void setChoiceListener(ChoiceListener listener) {
    this.listener = listener;
  }

  /**
   * The host implements this interface to react to the two choice buttons.
   */
  public static interface ChoiceListener {
    void onHasScoresClicked();
    void onNoScoresClicked();
  }
}
