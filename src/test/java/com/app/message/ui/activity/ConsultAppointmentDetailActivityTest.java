/*
 * Opens the appointment detail screen through its route with consult id 7 and settles until the
 * server's reply fills it in. It then reads five contact fields back as text. The expected values
 * are what the test server returns for that id, and the phone is the signed-in user's number.
 */
package com.app.message.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.message.MessageViewIds;
import com.app.ucapp.Shell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The consult appointment a notification opens: asked of the server by its id, shown field by field. */
@RunWith(RobolectricTestRunner.class)
public class ConsultAppointmentDetailActivityTest {

    /**
     * Reads a view's text. Every id passed here must name a TextView, or the cast fails.
     */
    private static String text(ConsultAppointmentDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBookedAppointment() throws Exception {
        Shell.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();

        // The id travels as the int extra "mConsultId". Navigation only records the start, so the
        // next lines pop it and build the activity from it.
        ARouter.getInstance().build("/message/ConsultAppointmentDetailActivity").withInt("mConsultId", 7).navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        ConsultAppointmentDetailActivity activity = Robolectric.buildActivity(ConsultAppointmentDetailActivity.class, started).setup().get();
        // Without settling, the fields would still be empty when they are read, since the reply
        // fills them.
        Shell.settle();

        assertEquals("Student One", text(activity, MessageViewIds.value_contact_name));
        assertEquals("13800000001", text(activity, MessageViewIds.value_contact_phone));
        assertEquals("2026-12-20", text(activity, MessageViewIds.value_contact_date));
        assertEquals("19:00-20:00", text(activity, MessageViewIds.value_contact_time));
        assertEquals("Exam plan for the spring term", text(activity, MessageViewIds.value_contact_remark));
    }
}
