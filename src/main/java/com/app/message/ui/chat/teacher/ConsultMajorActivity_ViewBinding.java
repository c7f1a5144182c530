/*
 * Connects ConsultMajorActivity to its layout. It finds the list view by id, stores it in the
 * activity's field and sends each row click's position to onItemClicked. unbind undoes both steps
 * and may run only once.
 */
package com.app.message.ui.chat.teacher;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class ConsultMajorActivity_ViewBinding implements Unbinder {
  private ConsultMajorActivity target;

  private View itemClickView;

  @UiThread
  public ConsultMajorActivity_ViewBinding(final ConsultMajorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view; the description string
    // goes into that error message.
    view = Utils.findRequiredView(source, MessageViewIds.m_consult_list, "field 'mConsultListView' and method 'onItemClicked'");
    target.mConsultListView = Utils.castView(view, MessageViewIds.m_consult_list, "field 'mConsultListView'", ListView.class);
    // Kept separately so unbind can still detach the click listener after the activity's field is
    // nulled.
    itemClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClicked(position);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultMajorActivity target = this.target;
    // target is cleared just below, so a second unbind call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConsultListView = null;

    ((AdapterView<?>) itemClickView).setOnItemClickListener(null);
    itemClickView = null;
  }
}
