/*
 * Walks account recovery under Robolectric. The find-account form is filled and a code is
 * requested for the new number. Submitting is checked first with a name that does not match and
 * then with one that does, each time against ApiServer's accountAppeals table. The accepted
 * result's dialog leads to SubmitAppealActivity, where two photos are picked through dialogs and
 * the appeal is sent. withText and find search a view tree depth first and return the first match
 * or null, so the dialogs are driven without knowing their ids.
 */
package com.app.ucapp.ui.launching.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.app.ucapp.Shell;
import com.google.gson.JsonObject;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import api.ApiServer;

/** Account recovery: the find-account form is accepted by the stand-in, the appeal screen opens and its submission is stored. */
@RunWith(RobolectricTestRunner.class)
public class FindAccountActivityTest {
    /**
     * Replaces the text of the EditText with this id on the find screen.
     */
    private static void type(FindAccountActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The view itself is tested before its children, so an outer TextView with the text wins over
     * an inner one; contentEquals compares against the CharSequence directly.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test in the loop condition ends the loop at once for a leaf view, so no
        // cast is made on it.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Same walk as withText but matching by class; isInstance also accepts subclasses of the type.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void anAppealReachesTheServer() throws Exception {
        // Started inside the test, as this class has no @Before.
        ApiServer.start();
        FindAccountActivity find = Robolectric.setupActivity(FindAccountActivity.class);
        type(find, R.id.et_old_phone_num, "13800000001");
        type(find, R.id.et_user_name, "李四"); // not the owner's name, with the owner's ID number
        type(find, R.id.et_id_number, "110101200001011234");
        type(find, R.id.et_new_phone_num, "13900000009");
        // Requests a code for the new number, so that after settle smsCodes has a row for
        // 13900000009.
        find.findViewById(R.id.btn_sendVerifyCode).performClick();
        Shell.settle();
        // the code the stand-in texted to the new number is what the user types
        type(find, R.id.et_verification_code,
                ApiServer.store().find("smsCodes", "mobile", "13900000009").get("code").getAsString());
        find.findViewById(R.id.btn_find_account).performClick();
        Shell.settle();
        // With the mismatched name no appeal is stored, and the latest dialog shows the mismatch
        // text.
        assertEquals(0, ApiServer.store().table("accountAppeals").size());
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "No account matches these details"));

        // Only the name changes; the code typed earlier is sent again.
        type(find, R.id.et_user_name, "张三");
        find.findViewById(R.id.btn_find_account).performClick();
        Shell.settle();
        // The failure message carries the last toast, so a failed run shows what the screen
        // reported.
        assertEquals("toast: " + Shell.lastToast(), 1, ApiServer.store().table("accountAppeals").size());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("Upload ID card photos", ((TextView) dialog.findViewById(R.id.btn_top)).getText().toString());
        dialog.findViewById(R.id.btn_top).performClick();
        Intent next = shadowOf(find).getNextStartedActivity();
        assertEquals(SubmitAppealActivity.class.getName(), next.getComponent().getClassName());
        // The old number reaches the appeal screen as the oldMobile extra.
        assertEquals("13800000001", next.getStringExtra("oldMobile"));

        SubmitAppealActivity appeal = Robolectric.buildActivity(SubmitAppealActivity.class, next).setup().get();
        // each side of the card picked from the device's photos, then the appeal sent
        Shell.photosOnDevice(appeal);
        // Each side's button opens a sheet, and the option with that label opens a picker dialog
        // whose grid is found by class.
        for (int side : new int[]{R.id.tv_add_positive, R.id.tv_add_negative}) {
            appeal.findViewById(side).performClick();
            withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择").performClick();
            View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            GridView grid = find(picker, GridView.class);
            // Picks by position only: index 0 for tv_add_positive and 1 for tv_add_negative.
            grid.performItemClick(null, side == R.id.tv_add_positive ? 0 : 1, 0);
            // The confirm label counts the selection, so it matches only with one photo picked.
            withText(picker, "确定(1/1)").performClick();
        }
        appeal.findViewById(R.id.btn_submit).performClick();
        Shell.settle();
        assertEquals("Your appeal was sent", ((TextView) withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Your appeal was sent")).getText().toString());
        JsonObject stored = ApiServer.store().table("appealSubmissions").get(0).getAsJsonObject();
        assertEquals("13800000001", stored.get("oldMobile").getAsString());
        // substring(0, 15) is exactly the length of "/static/upload/", so only the folder is
        // compared, not the file name.
        assertEquals("/static/upload/", stored.get("userImageUrl1").getAsString().substring(0, 15));
        // Two uploads, one for each side picked.
        assertEquals(2, ApiServer.store().table("uploads").size());
    }
}
