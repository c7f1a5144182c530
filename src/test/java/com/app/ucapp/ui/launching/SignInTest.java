/*
 * Drives the sign-in screens under Robolectric against ApiServer's accounts. Each test builds a
 * screen with open, types into its fields and clicks. Shell.settle then runs the pending work
 * before the test checks which screen was started next and what ApiServer's store holds. The SMS
 * code screen is built by typeCode from the Intent the previous screen queued, and typeCode reads
 * the code ApiServer stored for the number. Success is judged by assertWentHome, which drains the
 * started-activity queue looking for HomeActivity.
 */
package com.app.ucapp.ui.launching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.app.ucapp.Shell;
import com.app.ucapp.ViewIds;
import com.app.ucapp.ui.main.HomeActivity;
import com.norrovel.app.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import api.ApiServer;

/** The sign-in screens as the landing screen opens them, against the API stand-in's accounts. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * typeCode and aWrongCodeIsRefused look this number up in ApiServer's smsCodes table by its
     * mobile field.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void start() throws Exception {
        // Called before each test, because every test reads and writes ApiServer's store and
        // relies on it holding the accounts it signs in with.
        ApiServer.start();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start and resume, so the views exist and any work the screen does
        // on opening is queued before the caller touches it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The code screen sends its code on opening; the code is typed digit by digit into its hidden field. */
    private static VerificationCodeActivity typeCode(Intent codePage, String code) throws Exception {
        return typeCode(codePage, code, PHONE);
    }

    private static VerificationCodeActivity typeCode(Intent codePage, String code, String phone) throws Exception {
        VerificationCodeActivity page = open(VerificationCodeActivity.class, codePage);
        // Lets the code request the screen makes on opening reach ApiServer, so the smsCodes row
        // read next exists.
        Shell.settle();
        // The code ApiServer stored for this number is used when code is null, so passing null
        // means typing the right code.
        String sent = ApiServer.store().find("smsCodes", "mobile", phone).get("code").getAsString();
        // Each digit is set on its own, replacing the field's text each time; for example "0000"
        // becomes four setText("0") calls.
        for (char digit : (code == null ? sent : code).toCharArray()) {
            ((EditText) page.findViewById(ViewIds.et_code)).setText(String.valueOf(digit));
        }
        // Lets the verify request, and any screen start it causes, finish before the caller checks
        // the queue.
        Shell.settle();
        return page;
    }

    /** Home is among the screens started (sign-in's IM and push steps may start others after it). */
    private static void assertWentHome(Activity page) {
        Intent started;
        boolean home = false;
        // Each getNextStartedActivity call pops one Intent, so the loop empties the queue, and |=
        // keeps home true once seen whatever screens follow it.
        while ((started = shadowOf(page).getNextStartedActivity()) != null) {
            home |= HomeActivity.class.getName().equals(started.getComponent().getClassName());
        }
        assertTrue(home);
    }

    @Test
    public void theSmsCodeSignsIn() throws Exception {
        FreeLoginActivity login = open(FreeLoginActivity.class, new Intent());
        ((EditText) login.findViewById(ViewIds.et_phone)).setText(PHONE);
        login.findViewById(ViewIds.btn_sms_code).performClick();
        // The code screen's Intent is the one FreeLoginActivity queued on the click; null types
        // the code ApiServer sent.
        assertWentHome(typeCode(shadowOf(login).getNextStartedActivity(), null));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        FreeLoginActivity login = open(FreeLoginActivity.class, new Intent());
        ((EditText) login.findViewById(ViewIds.et_phone)).setText(PHONE);
        login.findViewById(ViewIds.btn_sms_code).performClick();
        VerificationCodeActivity page = typeCode(shadowOf(login).getNextStartedActivity(), "0000");
        // No screen started from the code page means the wrong code did not sign in.
        assertNull(shadowOf(page).getNextStartedActivity());
        // The stored code is still there after the refusal.
        assertTrue(ApiServer.store().find("smsCodes", "mobile", PHONE).has("code"));
    }

    @Test
    public void thePasswordSignsIn() throws Exception {
        PasswordLoginActivity login = open(PasswordLoginActivity.class, new Intent());
        ((EditText) login.findViewById(ViewIds.et_phone)).setText(PHONE);
        ((EditText) login.findViewById(ViewIds.et_password)).setText("secret1");
        login.findViewById(ViewIds.btn_start_learn).performClick();
        // Checked before Shell.settle, while the sign-in request is still pending, so the loading
        // animation in the latest dialog is showing.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(com.app.core.AppIds.lav_load).isShown());
        Shell.settle();
        assertWentHome(login);
    }

    @Test
    public void aSafeAccountsPasswordNeedsTheSmsStep() throws Exception {
        PasswordLoginActivity login = open(PasswordLoginActivity.class, new Intent());
        ((EditText) login.findViewById(ViewIds.et_phone)).setText("13800000003");
        ((EditText) login.findViewById(ViewIds.et_password)).setText("secret3");
        login.findViewById(ViewIds.btn_start_learn).performClick();
        Shell.settle();
        Intent codePage = shadowOf(login).getNextStartedActivity();
        // For this account the password step starts the code screen with type 3 instead of going
        // home; 0 is only the default when the extra is absent.
        assertEquals(3, codePage.getIntExtra("type", 0));
        // The code goes to 13800000003, not PHONE, so the three-argument typeCode is used.
        assertWentHome(typeCode(codePage, null, "13800000003"));
    }

    @Test
    public void aNewWechatAccountIsBoundToTheCheckedNumber() throws Exception {
        FreeLoginActivity login = open(FreeLoginActivity.class, new Intent());
        // Posting WxLoginEvent on the default EventBus hands the WeChat code to the open
        // FreeLoginActivity, which then queues the phone-binding screen whose Intent is taken
        // next.
        EventBus.getDefault().post(new WxLoginEvent("wx-code-new"));
        Shell.settle();
        WxPhoneActivity bind = open(WxPhoneActivity.class, shadowOf(login).getNextStartedActivity());
        ((EditText) bind.findViewById(ViewIds.et_phone)).setText(PHONE);
        bind.findViewById(ViewIds.btn_sms_code).performClick();
        assertWentHome(typeCode(shadowOf(bind).getNextStartedActivity(), null));
        // The binding row for this WeChat code now holds userId 10001.
        assertEquals("10001", ApiServer.store().find("wechatBindings", "wechatCode", "wx-code-new").get("userId").getAsString());
    }

    @Test
    public void aForgottenPasswordIsReset() throws Exception {
        ForgetPassWordActivity forgot = open(ForgetPassWordActivity.class, new Intent());
        // the code is asked for beside its field, the form goes on by Next; the voice code is offered only later
        assertEquals(forgot.getString(R.string.protocol_next), ((Button) forgot.findViewById(ViewIds.btn_next_step)).getText().toString());
        // GONE, not INVISIBLE, so the voice-code tip takes no space on the form.
        assertEquals(View.GONE, forgot.findViewById(ViewIds.tv_voice_tips).getVisibility());
        ((EditText) forgot.findViewById(ViewIds.et_user_num)).setText("13800000002");
        forgot.findViewById(ViewIds.tv_get_identity_code).performClick();
        Shell.settle();
        // The code ApiServer texted to 13800000002 after the get-code click is typed as the user
        // would type it.
        String sent = ApiServer.store().find("smsCodes", "mobile", "13800000002").get("code").getAsString();
        ((EditText) forgot.findViewById(ViewIds.et_identity_num)).setText(sent);
        forgot.findViewById(ViewIds.btn_next_step).performClick();
        Shell.settle();
        // SetPwdActivity is built from the Intent ForgetPassWordActivity queued after Next, so it
        // receives whatever extras the form passed.
        SetPwdActivity reset = open(SetPwdActivity.class, shadowOf(forgot).getNextStartedActivity());
        // nothing typed yet: no warning, and the button confirms
        assertEquals(View.INVISIBLE, reset.findViewById(ViewIds.tv_warning_user).getVisibility());
        assertEquals(View.INVISIBLE, reset.findViewById(ViewIds.tv_warning_code).getVisibility());
        assertEquals(reset.getString(R.string.set_pwd_confirm), ((Button) reset.findViewById(ViewIds.btn_next_step)).getText().toString());
        ((EditText) reset.findViewById(ViewIds.et_user_num)).setText("newpass_2");
        ((EditText) reset.findViewById(ViewIds.et_identity_num)).setText("newpass_2");
        // The same value was typed into the fields with ids et_user_num and et_identity_num on
        // this screen before confirming.
        reset.findViewById(ViewIds.btn_next_step).performClick();
        Shell.settle();
        // ApiServer's users row for the number now holds the typed password as it was typed.
        assertEquals("newpass_2", ApiServer.store().find("users", "phone", "13800000002").get("password").getAsString());
    }
}
