/*
 * Asks whether signed-up lectures should be added to the system calendar. onCreate sets the
 * layout, sizes the window and binds the views through LecturesAddCalendarDialog_ViewBinding.
 * After that, the checkbox drives onCheck and both buttons drive onViewClicked. Confirm stores the
 * answer with AccountUtils.setSignUpCourseSyncCalendar, as 1 when checked or 2 when unchecked, and
 * then hands the lecture to the listener. LecturesListActivity uses that listener to run its
 * sign-up handling again.
 */
package com.app.course.ui.free.lectures;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.ViewIds;
import com.app.course.entity.LecturesCourseLiveEntity;

public class LecturesAddCalendarDialog extends Dialog {
    Button lecturesCalendarConfirm;
    CheckBox lecturesCalendarCheckbox;

    /**
     * The lecture is passed back unchanged to the listener on confirm.
     */
    private LecturesCourseLiveEntity entity;
    private AddCalendarListener listener;

    /**
     * The back key is ignored; together with setCanceledOnTouchOutside(false), this class closes
     * the dialog only through onViewClicked.
     */
    @Override
    public void onBackPressed() {
    }

    public LecturesAddCalendarDialog(Context context, int themeResId, LecturesCourseLiveEntity entity,
                                     AddCalendarListener listener) {
        super(context, themeResId);
        this.entity = entity;
        this.listener = listener;
    }

    private void initWindowLayout() {
        Window window = this.getWindow();
        if(window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // A fixed 290 x 480 dp window, converted for the screen density; at density 2.0 that is
        // 580 x 960 px.
        params.height = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 480, getContext().getResources().getDisplayMetrics());
        params.width = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 290, getContext().getResources().getDisplayMetrics());

        window.setAttributes(params);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Called by the checkbox's change listener after binding; both branches log the same action
     * and differ only in the confirm button's label.
     */
    public void onCheck(boolean checked) {
        if (checked) {
            UserActionLog.recordAction(getContext(), "Cancle_default_Calendar", "Authorize_Calendar_system");
            lecturesCalendarConfirm.setText(StringResources.add_the_calendar);
        } else {
            UserActionLog.recordAction(getContext(), "Cancle_default_Calendar", "Authorize_Calendar_system");
            lecturesCalendarConfirm.setText(StringResources.not_add_the_calendar);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.lectures_add_calendar_dialog);
        UserActionLog.recordAction(getContext(),"OpenView","Authorize_Calendar_system");
        initWindowLayout();
        // Binding must follow setContentView because the views are looked up in that content;
        // until it runs, the button and checkbox fields are null.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == ViewIds.lectures_calendar_confirm) {
            if (!lecturesCalendarCheckbox.isChecked()) {
                UserActionLog.recordAction(getContext(),"OpenView", "nonues_authorize");
            } else {
                UserActionLog.recordAction(getContext(), "ues_authorize", "Authorize_Calendar_system");
            }
            // Saved before the listener runs, so LecturesListActivity.showApplySuccess no longer
            // reads 0 and does not open this dialog again.
            AccountUtils.setSignUpCourseSyncCalendar(getContext(), lecturesCalendarCheckbox.isChecked()?1:2);
            dismiss();
            if (listener != null) {
                listener.onCalendarConfirm(entity);
            }
        } else if (id == ViewIds.lectures_calendar_close) {
            dismiss();
        }
    }

    public interface AddCalendarListener {
        void onCalendarConfirm(LecturesCourseLiveEntity entity);
    }
}
