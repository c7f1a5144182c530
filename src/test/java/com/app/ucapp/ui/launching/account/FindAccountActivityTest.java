package com.app.ucapp.ui.launching.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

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
    private static void type(FindAccountActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void anAppealReachesTheServer() throws Exception {
        ApiServer.start();
        FindAccountActivity find = Robolectric.setupActivity(FindAccountActivity.class);
        type(find, R.id.et_old_phone_num, "13800000001");
        type(find, R.id.et_user_name, "张三");
        type(find, R.id.et_id_number, "110101200001011234");
        type(find, R.id.et_new_phone_num, "13900000009");
        find.findViewById(R.id.btn_sendVerifyCode).performClick();
        Shell.settle();
        // the code the stand-in texted to the new number is what the user types
        type(find, R.id.et_verification_code,
                ApiServer.store().find("smsCodes", "mobile", "13900000009").get("code").getAsString());
        find.findViewById(R.id.btn_find_account).performClick();
        Shell.settle();
        assertEquals("toast: " + Shell.lastToast(), 1, ApiServer.store().table("accountAppeals").size());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.btn_top).performClick();
        Intent next = shadowOf(find).getNextStartedActivity();
        assertEquals(SubmitAppealActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("oldMobile"));

        SubmitAppealActivity appeal = Robolectric.buildActivity(SubmitAppealActivity.class, next).setup().get();
        new SubmitAppealPresenter(appeal).submitAppeal(next.getStringExtra("oldMobile"), "https://img.example/0.jpg",
                "https://img.example/1.jpg");
        Shell.settle();
        assertEquals(1, ApiServer.store().table("appealSubmissions").size());
        JsonObject stored = ApiServer.store().table("appealSubmissions").get(0).getAsJsonObject();
        assertEquals("13800000001", stored.get("oldMobile").getAsString());
    }
}
