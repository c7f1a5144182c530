/*
 * Signs in and opens ChangePassWordActivity before each test. Each test fills the old, new and
 * repeated passwords, clicks save, and settles. It then checks the password stored for the account
 * in the server's users table, along with the toast or whether the screen finishes.
 */
package com.app.ucapp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.app.ucapp.Shell;
import com.norrovel.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ApiServer;

/** Settings, change the password: the server's account takes the new one; a wrong old one or a mismatch is refused. */
@RunWith(RobolectricTestRunner.class)
public class ChangePassWordActivityTest {
    /**
     * Rebuilt before every test by open, so no field text or finishing state carries over between
     * tests.
     */
    private ChangePassWordActivity activity;

    @Before
    public void open() throws Exception {
        Shell.signIn("13800000001");
        activity = Robolectric.setupActivity(ChangePassWordActivity.class);
    }

    /**
     * Fills the three fields in order, clicks save, then settles so the server's reply is handled
     * before the caller asserts.
     */
    private void submit(String old, String next, String again) throws Exception {
        ((EditText) activity.findViewById(R.id.activity_change_old_password)).setText(old);
        ((EditText) activity.findViewById(R.id.activity_change_new_password)).setText(next);
        ((EditText) activity.findViewById(R.id.activity_change_new_password_again)).setText(again);
        activity.findViewById(R.id.tv_save).performClick();
        Shell.settle();
    }

    @Test
    public void theNewPasswordIsStored() throws Exception {
        submit("secret1", "better22", "better22");
        assertTrue(activity.isFinishing());
        // The users row is found by phone, and its password field now holds the new value.
        assertEquals("better22", ApiServer.store().find("users", "phone", "13800000001").get("password").getAsString());
    }

    @Test
    public void aWrongOldPasswordIsRefused() throws Exception {
        submit("wrong11", "better22", "better22");
        // A wrong old password is refused by the server; the toast shows its message and the
        // screen stays open.
        assertEquals("原密码错误", Shell.lastToast());
        assertFalse(activity.isFinishing());
        // The stored password is still the one the account started with.
        assertEquals("secret1", ApiServer.store().find("users", "phone", "13800000001").get("password").getAsString());
    }

    @Test
    public void differentNewPasswordsNeverReachTheServer() throws Exception {
        // The two new passwords differ by one character. The mismatch toast appears and the stored
        // password is unchanged.
        submit("secret1", "better22", "better23");
        assertEquals("两次输入密码不一致", Shell.lastToast());
        assertEquals("secret1", ApiServer.store().find("users", "phone", "13800000001").get("password").getAsString());
    }
}
