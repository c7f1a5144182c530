/*
 * Binds the views of a TscriptDialogFragment layout to the fragment's fields and wires its two
 * score options to the fragment's onViewClicked. The constructor looks up each required view by id
 * and casts it to the field's type. It keeps the two clickable views so that unbind can later
 * detach their listeners. unbind must run once after binding: it clears the fragment fields and
 * listeners, and it throws if called again.
 */
package com.app.course.ui.transcript;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class TscriptDialogFragment_ViewBinding implements Unbinder {
  private TscriptDialogFragment target;

  private View hasScoresView;

  private View noScoresView;

  @UiThread
  public TscriptDialogFragment_ViewBinding(final TscriptDialogFragment fragment,
      View source) {
    this.target = fragment;

    View view;
    // The description string names the field and method this view serves, and it appears in the
    // failure raised when the id is absent from the layout.
    view = Utils.findRequiredView(source, ViewIds.tv_has_scores, "field 'tvHasScores' and method 'onViewClicked'");
    target.tvHasScores = Utils.castView(view, ViewIds.tv_has_scores, "field 'tvHasScores'", TextView.class);
    hasScoresView = view;
    // Both score views forward to the same onViewClicked, so that method must tell them apart by
    // the view it receives. The debouncing listener drops rapid repeat taps before forwarding
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        fragment.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.tv_no_scores, "field 'tvNoScores' and method 'onViewClicked'");
    target.tvNoScores = Utils.castView(view, ViewIds.tv_no_scores, "field 'tvNoScores'", TextView.class);
    noScoresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        fragment.onViewClicked(source);
      }
    });
    target.llChooseService = Utils.findRequiredViewAsType(source, ViewIds.ll_choose_service, "field 'llChooseService'", LinearLayout.class);
    target.tvAddWarning = Utils.findRequiredViewAsType(source, ViewIds.tv_add_warning, "field 'tvAddWarning'", TextView.class);
    target.tvAddDetail = Utils.findRequiredViewAsType(source, ViewIds.tv_add_detail, "field 'tvAddDetail'", TextView.class);
    target.llAddTicket = Utils.findRequiredViewAsType(source, ViewIds.ll_add_ticket, "field 'llAddTicket'", LinearLayout.class);
    target.ivAddIcon = Utils.findRequiredViewAsType(source, ViewIds.iv_add_icon, "field 'ivAddIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TscriptDialogFragment target = this.target;
    // Clearing target first means a second unbind hits this exception instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHasScores = null;
    target.tvNoScores = null;
    target.llChooseService = null;
    target.tvAddWarning = null;
    target.tvAddDetail = null;
    target.llAddTicket = null;
    target.ivAddIcon = null;

    hasScoresView.setOnClickListener(null);
    hasScoresView = null;
    noScoresView.setOnClickListener(null);
    noScoresView = null;
  }
}
