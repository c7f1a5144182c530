/*
 * Follows a gift from the gift list to its address form. It opens MyGiftActivity, clicks the
 * address action on the first gift, and builds FillUpAddressActivity from the started intent. It
 * then fills a name and street, confirms a region in the picker dialog, and submits. Finally it
 * checks the gift's row in the server's myGifts table for its status and full address.
 */
package com.app.ucapp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.ucapp.Shell;
import com.app.ucapp.ui.main.FillUpAddressActivity;
import com.google.gson.JsonObject;
import com.norrovel.app.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import api.ApiServer;

/** A gift waiting for its address: the gift list opens the address form, a region is picked, the address is saved. */
@RunWith(RobolectricTestRunner.class)
public class MyGiftActivityTest {

    @Test
    public void aGiftGetsItsDeliveryAddress() throws Exception {
        Shell.signIn("13800000001");
        MyGiftActivity gifts = Robolectric.buildActivity(MyGiftActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyGiftActivity.class)).setup().get();
        Shell.settle();
        ListView list = gifts.findViewById(R.id.my_gift_listView);
        // Position 0 is the first gift, the one waiting for its address.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Study kit", ((TextView) row.findViewById(R.id.tv_gift_name)).getText().toString());
        row.findViewById(R.id.tv_complement_address).performClick();

        Intent next = shadowOf(gifts).getNextStartedActivity();
        FillUpAddressActivity form = Robolectric.buildActivity(FillUpAddressActivity.class, next).setup().get();
        // The form shows the number carried over in the intent from the gift row.
        assertEquals("1234 5678", ((TextView) form.findViewById(R.id.tv_course_number)).getText().toString());
        ((EditText) form.findViewById(R.id.et_receive_name)).setText("Student One");
        ((EditText) form.findViewById(R.id.et_Address)).setText("1 Garden Road");
        // Opens the region picker. Settle lets its data load before the dialog is searched.
        form.findViewById(R.id.dialogBtn).performClick();
        Shell.settle();
        ArrayList<View> confirm = new ArrayList<>();
        // The confirm button is found by its text in the latest dialog's view tree, and the first
        // match is clicked.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        // The picked region shows with two spaces between its parts. In the stored full address,
        // the region and street are joined by single spaces.
        assertEquals("North  Capital", ((EditText) form.findViewById(R.id.et_area)).getText().toString());
        form.findViewById(R.id.confirmBtn).performClick();
        Shell.settle();

        // The gift is found by its ordDetailId, and after the submit its status reads confirmed.
        JsonObject gift = ApiServer.store().find("myGifts", "ordDetailId", "501");
        assertEquals("confirmed", gift.get("status").getAsString());
        assertEquals("North Capital 1 Garden Road", gift.get("fullAddress").getAsString());
    }
}
