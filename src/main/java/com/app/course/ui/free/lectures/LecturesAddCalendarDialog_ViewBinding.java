/*
 * Connects LecturesAddCalendarDialog to its layout in the ButterKnife style. The constructor finds
 * the confirm button, checkbox and close view in source and stores the first two in the dialog's
 * fields. It routes clicks to onViewClicked and check changes to onCheck. unbind reverses this,
 * clearing the fields and listeners, and may run only once.
 */
package com.app.course.ui.free.lectures;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class LecturesAddCalendarDialog_ViewBinding implements Unbinder {
    private LecturesAddCalendarDialog target;

    /**
     * These views are kept so that unbind can detach the listeners set on them.
     */
    private View confirmView;
    private View checkboxView;
    private View closeView;

    @UiThread
    public LecturesAddCalendarDialog_ViewBinding(final LecturesAddCalendarDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the message names the field
        // and method that needed it.
        view = Utils.findRequiredView(source, ViewIds.lectures_calendar_confirm, "field 'lecturesCalendarConfirm' and method 'onViewClicked'");
        target.lecturesCalendarConfirm = Utils.castView(view, ViewIds.lectures_calendar_confirm, "field 'lecturesCalendarConfirm'", Button.class);
        confirmView = view;
        // DebouncingOnClickListener ignores further clicks until the main loop has run again, so a
        // double tap on confirm does not save the setting and call the listener twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {        target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.lectures_calendar_checkbox, "field 'lecturesCalendarCheckbox' and method 'onCheck'");
        target.lecturesCalendarCheckbox = Utils.castView(view, ViewIds.lectures_calendar_checkbox, "field 'lecturesCalendarCheckbox'", CheckBox.class);
        checkboxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Fires on every checked-state change, including changes made from code, and passes
            // the new state to onCheck.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {        target.onCheck(b);
            }
        });
        // The close view has no field; only its click is bound.
        view = Utils.findRequiredView(source, ViewIds.lectures_calendar_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {        target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LecturesAddCalendarDialog target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lecturesCalendarConfirm = null;
        target.lecturesCalendarCheckbox = null;

        // Clearing the listeners drops the views' references to the dialog held by the anonymous
        // listeners.
        confirmView.setOnClickListener(null);
        confirmView = null;
        ((CompoundButton) checkboxView).setOnCheckedChangeListener(null);
        checkboxView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
