/*
 * Opens the floor screen for postSlaveId 1 through the "/bbs/floor" route and waits for the
 * floor's text. It then sends a reply from the editor. The store must keep the reply under that
 * floor, and the reply must appear on screen after layout. The second test puts an emoji over a
 * selection through onMessage and checks the text and the cursor. setUp starts the server and
 * signs in user 10001 before each test.
 */
package com.app.bbs.floor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ViewIds;
import com.app.core.utils.AccountUtils;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** A floor of a post: its text at the top, and a reply sent from its editor kept and listed under it. */
@RunWith(RobolectricTestRunner.class)
public class PostFloorTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(app, "10001");
        AccountUtils.setHasLogin(app, true);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Matches on contains and returns the first TextView found depth first, or null.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theFloorShowsAndAReplyIsKeptAndListed() throws Exception {
        // Navigating from the application context records the start there. Idling lets it be
        // recorded before it is read.
        ARouter.getInstance().build("/bbs/floor").withInt("postSlaveId", 1).navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        PostFloorActivity floor = Robolectric.buildActivity(PostFloorActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View root = floor.getWindow().getDecorView();
        await(() -> findText(root, "Read the outline first") != null);
        assertNotNull(findText(root, "Read the outline first"));

        ((EditText) floor.findViewById(ViewIds.include_section_post_editlayout_edittext)).setText("Thanks, will do");
        floor.findViewById(ViewIds.include_section_post_editlayout_btn_send).performClick();
        // find returns null until a reply with this content is stored, which is what ends the
        // wait.
        await(() -> ApiServer.store().find("floorReplies", "content", "Thanks, will do") != null);
        // The route passed postSlaveId as the int 1, and the stored reply's field is read back as
        // the string "1".
        assertEquals("1", ApiServer.store().find("floorReplies", "content", "Thanks, will do").get("postSlaveId").getAsString());
        // The window is laid out before waiting, so the list has a size in which to place the new
        // reply's row.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        await(() -> findText(root, "Thanks, will do") != null);
        assertNotNull(findText(root, "Thanks, will do"));
    }

    @Test
    public void anEmojiThatReplacesASelectionLeavesTheCursorRightAfterIt() throws Exception {
        ARouter.getInstance().build("/bbs/floor").withInt("postSlaveId", 1).navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        PostFloorActivity floor = Robolectric.buildActivity(PostFloorActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        EditText edit = floor.findViewById(ViewIds.include_section_post_editlayout_edittext);
        edit.setText("abcd");
        // Selects "bc", characters 1 up to 3. Replacing it with "X" gives "a" + "X" + "d", and the
        // cursor lands at 1 + 1 = 2.
        edit.setSelection(1, 3);
        floor.onMessage("X");
        assertEquals("aXd", edit.getText().toString());
        assertEquals(2, edit.getSelectionStart());
    }
}
