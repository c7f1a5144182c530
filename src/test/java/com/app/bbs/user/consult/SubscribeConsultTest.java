/*
 * Drives the consultation booking form under Robolectric against the local ApiServer, signed in as
 * user 10001. fill opens the form for teacher 30001, waits until the first date view has loaded,
 * enters a name and the given phone, then clicks the first date, the first time slot and submit.
 * The first test waits for the form to finish and reads the booking back from the server's
 * consultBookings table. The second checks that a bad phone leaves the form open and stores
 * nothing.
 */
package com.app.bbs.user.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.app.core.utils.AccountUtils;
import com.google.gson.JsonObject;
import com.norrovel.app.R;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** Booking a consultation with a teacher: the form's checks, and the booking the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeConsultTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        // Set in setUp, so it is stored before any activity is built.
        AccountUtils.setUserId(app, "10001");
    }

    private SubscribeConsultActivity fill(String phone) throws Exception {
        SubscribeConsultActivity form = Robolectric.buildActivity(SubscribeConsultActivity.class,
                SubscribeConsultActivity.createIntent(app, "30001")).setup().get();
        // Polls up to 2000 times with a 10 ms sleep, about 20 s at most, until the date view
        // reports a non-zero show time, meaning its dates have loaded. A timeout ends the loop
        // silently, and a later assertion fails instead.
        for (int i = 0; i < 2000 && ((SubscribeConsultDateView) form.findViewById(R.id.consult_date_1)).getShowTime() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        ((EditText) form.findViewById(R.id.consult_user_name)).setText("LiLei");
        ((EditText) form.findViewById(R.id.consult_phone)).setText(phone);
        // The order matters: a date, then a slot, then submit. Idling after each click runs the
        // work it posted before the next click.
        for (int id : new int[]{R.id.consult_date_1, R.id.consult_time_1, R.id.consult_submit}) {
            form.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return form;
    }

    @Test
    public void aBookingForTomorrowIsKeptAndTheFormCloses() throws Exception {
        SubscribeConsultActivity form = fill("13800000001");
        // Submitting is asynchronous, so wait up to about 20 s for the form to start finishing.
        for (int i = 0; i < 2000 && !form.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(form.isFinishing());
        JsonObject booking = ApiServer.store().find("consultBookings", "teacherId", "30001");
        assertEquals("13800000001", booking.get("mobile").getAsString());
        // The server keeps the date under the key "data" as LocalDate's ISO text for tomorrow.
        assertEquals(LocalDate.now().plusDays(1).toString(), booking.get("data").getAsString());
        // The first slot clicked is stored as this period.
        assertEquals("09:00-11:00", booking.get("timePeriod").getAsString());
    }

    @Test
    public void aPhoneThatIsNoMobileNumberSendsNothing() throws Exception {
        // Five digits are not a mobile number.
        SubscribeConsultActivity form = fill("12345");
        // A fixed 200 ms pause and one idle give any request time to reach the server before the
        // checks.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
        assertEquals(0, ApiServer.store().table("consultBookings").size());
    }
}
