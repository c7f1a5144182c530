/*
 * Drives the welfare-code screen with Robolectric: a helper opens it, types a code and taps
 * receive, and each test checks either the welfare list or the refusal and the stored records.
 * Both tests sign in the same phone number; the refusal test marks the code as used in the fake
 * server's store before the screen opens.
 */
package com.app.ucapp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ucapp.Shell;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ApiServer;

/** Welfare: a new user enters a welfare code and then sees the welfare it gave; a used code is refused. */
@RunWith(RobolectricTestRunner.class)
public class MyWelfareActivityTest {
    /**
     * Settles once after setup so start-up work is done before the code is typed, and once after
     * the tap so the claim's result is in place when the caller asserts.
     */
    private MyWelfareActivity enter(String code) throws Exception {
        MyWelfareActivity activity = Robolectric.setupActivity(MyWelfareActivity.class);
        Shell.settle();
        ((EditText) activity.findViewById(R.id.et_input_code)).setText(code);
        activity.findViewById(R.id.btn_receive).performClick();
        Shell.settle();
        return activity;
    }

    @Test
    public void aCodeGivesItsWelfare() throws Exception {
        Shell.signIn("13800000001");
        MyWelfareActivity activity = enter("246810");
        RecyclerView list = activity.findViewById(R.id.welfare_list);
        assertNotNull(list);
        // A RecyclerView creates no child rows until it is measured and laid out, so getChildAt(0)
        // below depends on these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Free lesson: Tax basics", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aUsedCodeIsRefused() throws Exception {
        Shell.signIn("13800000001");
        ApiServer.store().find("welfareCodes", "code", "246810").addProperty("usedBy", "10002");
        enter("246810");
        assertEquals("This welfare code is invalid or already used", Shell.lastToast());
        assertEquals(0, ApiServer.store().table("welfareRecords").size());
    }
}
