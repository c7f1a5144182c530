/*
 * Connects SubscribeConsultActivity to its layout: the constructor finds each view by id, stores
 * it in the activity's fields, and attaches click listeners that forward to onViewClicked. The
 * submit button, three date views and four time views get a DebouncingOnClickListener, and those
 * views are also kept here so unbind can detach them. Each required lookup fails at once if its id
 * is missing or of the wrong type, so the layout must contain every id. unbind clears the
 * activity's fields and removes the listeners, and it may run only once.
 */
package com.app.bbs.user.consult;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.bbs.R;

public class SubscribeConsultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private SubscribeConsultActivity target;

  /**
   * These eight views are kept only so unbind can remove the listeners set on them.
   */
  private View submitView;
  private View dateView1;
  private View dateView2;
  private View dateView3;
  private View timeView1;
  private View timeView2;
  private View timeView3;
  private View timeView4;

  @UiThread
  public SubscribeConsultActivity_ViewBinding(final SubscribeConsultActivity target,
      View source) {
    this.target = target;

    View view;
    target.consultUserName = Utils.findRequiredViewAsType(source, R.id.consult_user_name, "field 'consultUserName'", EditText.class);
    target.consultPhone = Utils.findRequiredViewAsType(source, R.id.consult_phone, "field 'consultPhone'", EditText.class);
    target.consultContent = Utils.findRequiredViewAsType(source, R.id.consult_content, "field 'consultContent'", EditText.class);
    target.consultContentCount = Utils.findRequiredViewAsType(source, R.id.consult_content_count, "field 'consultContentCount'", TextView.class);
    // The submit button needs both a field and a click listener, so it is found once and then cast
    // to Button.
    view = Utils.findRequiredView(source, R.id.consult_submit, "field 'consultSubmit' and method 'onViewClicked'");
    target.consultSubmit = Utils.castView(view, R.id.consult_submit, "field 'consultSubmit'", Button.class);
    submitView = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the current
    // one, which limits double taps on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.consultScrollview = Utils.findRequiredViewAsType(source, R.id.consult_scrollview, "field 'consultScrollview'", ScrollView.class);
    // Date and time views are found here for their listeners and again below for the arrays; both
    // lookups return the same view objects.
    view = Utils.findRequiredView(source, R.id.consult_date_1, "method 'onViewClicked'");
    dateView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult_date_2, "method 'onViewClicked'");
    dateView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult_date_3, "method 'onViewClicked'");
    dateView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult_time_1, "method 'onViewClicked'");
    timeView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult_time_2, "method 'onViewClicked'");
    timeView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult_time_3, "method 'onViewClicked'");
    timeView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult_time_4, "method 'onViewClicked'");
    timeView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Builds the arrays in id order, 1 to 3 for dates and 1 to 4 for times, the order the activity
    // relies on when indexing; arrayFilteringNull drops nulls, but required lookups throw rather
    // than return one.
    target.consultDateViews = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.consult_date_1, "field 'consultDateViews'", SubscribeConsultDateView.class), 
        Utils.findRequiredViewAsType(source, R.id.consult_date_2, "field 'consultDateViews'", SubscribeConsultDateView.class), 
        Utils.findRequiredViewAsType(source, R.id.consult_date_3, "field 'consultDateViews'", SubscribeConsultDateView.class));
    target.consultTimeViews = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.consult_time_1, "field 'consultTimeViews'", CheckedTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.consult_time_2, "field 'consultTimeViews'", CheckedTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.consult_time_3, "field 'consultTimeViews'", CheckedTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.consult_time_4, "field 'consultTimeViews'", CheckedTextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeConsultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consultUserName = null;
    target.consultPhone = null;
    target.consultContent = null;
    target.consultContentCount = null;
    target.consultSubmit = null;
    target.consultScrollview = null;
    target.consultDateViews = null;
    target.consultTimeViews = null;

    submitView.setOnClickListener(null);
    submitView = null;
    dateView1.setOnClickListener(null);
    dateView1 = null;
    dateView2.setOnClickListener(null);
    dateView2 = null;
    dateView3.setOnClickListener(null);
    dateView3 = null;
    timeView1.setOnClickListener(null);
    timeView1 = null;
    timeView2.setOnClickListener(null);
    timeView2 = null;
    timeView3.setOnClickListener(null);
    timeView3 = null;
    timeView4.setOnClickListener(null);
    timeView4 = null;
  }
}
