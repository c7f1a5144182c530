package com.app.ucapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.app.ucapp.Shell;
import com.app.ucapp.ui.homepage.setpwd.SetPwdDialog;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** Home's pop-ups, as home opens after sign-in: the password to set, the survey, the advisor's ad, the push prompt. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static HomeActivity openHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        Shell.settle();
        return home;
    }

    @Test
    public void aUserWithoutPasswordSetsOne() throws Exception {
        Shell.signIn("13800000001");
        ApiServer.store().find("users", "userId", "10001").addProperty("password", "");
        HomeActivity home = openHome();
        SetPwdDialog dialog = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SetPwdDialog) {
                dialog = (SetPwdDialog) f;
            }
        }
        assertNotNull(dialog);
        Dialog shown = dialog.getDialog();
        ((EditText) shown.findViewById(R.id.et_pwd_new)).setText("newpass1");
        ((EditText) shown.findViewById(R.id.et_pwd_new_confirm)).setText("newpass1");
        shown.findViewById(R.id.btn_confirm).performClick();
        Shell.settle();
        assertEquals("newpass1", ApiServer.store().find("users", "userId", "10001").get("password").getAsString());
        assertFalse(dialog.isAdded());
    }
}
