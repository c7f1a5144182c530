/*
 * Follows a signed-in student with an unsigned order from home to signing. Once its startup
 * requests settle, HomeActivity starts SunlandProtocolActivity, which is built from that intent
 * and shows the order and the student's name from the server. An invalid email is refused with a
 * toast before anything starts. A valid one starts ProtocolConfirmActivity for a result, and
 * confirming there finishes it after the server stores the signature. The end checks read
 * ApiServer's store: the order moved from the list to sign to the completed list, and a signature
 * row holds the certificate type and exam period.
 */
package com.app.ucapp.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.app.ucapp.Shell;
import com.app.ucapp.ui.main.HomeActivity;
import com.google.gson.JsonObject;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** Home's pending protocols: home opens them, the orders to sign are listed, and confirming signs them on the server. */
@RunWith(RobolectricTestRunner.class)
public class SunlandProtocolActivityTest {

    @Test
    public void theListedOrderIsSignedWithTheGivenDocument() throws Exception {
        // This phone's user has an order to sign; the rows checked at the end are that user's,
        // under userId 10002.
        Shell.signIn("13800000002");
        // home opens the protocols for a student with an order to sign
        Application app = RuntimeEnvironment.getApplication();
        // Home is built only to see what it starts; its instance is not kept.
        Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        Shell.settle();
        // Home may start several screens, so the loop drains the whole queue and keeps the last
        // protocol intent, whatever order the others came in.
        Intent opened = null;
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            boolean protocols = next.getComponent() != null
                    && SunlandProtocolActivity.class.getName().equals(next.getComponent().getClassName());
            opened = protocols ? next : opened;
        }
        assertNotNull(opened);
        SunlandProtocolActivity activity = Robolectric.buildActivity(SunlandProtocolActivity.class, opened).setup().get();
        Shell.settle();
        // Shows the order's name and the student's name, both from the server after settle.
        assertEquals("Accounting diploma", ((TextView) activity.findViewById(R.id.tv_protocol_orders)).getText().toString());
        assertEquals("Student Two", ((TextView) activity.findViewById(R.id.tv_protocol_name)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_protocol_cert_no)).setText("110101200102020000");
        ((EditText) activity.findViewById(R.id.et_protocol_email)).setText("wrong-mail");
        activity.findViewById(R.id.btn_protocol_next).performClick();
        Shell.settle();
        // A malformed email is caught on the client: a toast and no next screen.
        assertEquals("请输入正确的邮箱", Shell.lastToast());
        // An empty started queue shows the failed check opened nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.et_protocol_email)).setText("two@example.com");
        activity.findViewById(R.id.btn_protocol_next).performClick();
        // Next is started for a result, so its intent sits in the for-result queue rather than
        // under getNextStartedActivity.
        Intent confirmIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        ProtocolConfirmActivity confirm = Robolectric.buildActivity(ProtocolConfirmActivity.class, confirmIntent).setup().get();
        // The screen shows the label "ID card" for the code it sends, ID_CARD, as checked below.
        assertEquals("ID card", ((TextView) confirm.findViewById(R.id.activity_protocol_confirm_tv_licensetype)).getText().toString());
        confirm.findViewById(R.id.activity_protocol_confirm_btn_confirm).performClick();
        Shell.settle();

        // The confirm screen finishes only after the signing request has been answered, which
        // settle waited for.
        assertTrue(confirm.isFinishing());
        JsonObject row = ApiServer.store().find("protocols", "userId", "10002");
        assertEquals(0, row.getAsJsonArray("signOrderList").size());
        // The order with stuProtocolId 9001 is now the first completed entry, and the list to sign
        // is empty.
        assertEquals(9001, row.getAsJsonArray("completeOrderList").get(0).getAsJsonObject().get("stuProtocolId").getAsInt());
        JsonObject signature = ApiServer.store().find("signatures", "userId", "10002");
        assertEquals("ID_CARD", signature.get("certType").getAsString());
        // The exam period is not typed in this test; the signing flow supplies it.
        assertEquals("2026-10", signature.get("examPeriod").getAsString());
    }
}
