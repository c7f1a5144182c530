/*
 * Tests the medal wall, signed in as user 10001 against the local ApiServer. setUp puts the stored
 * display count to -1 as a sentinel, and each test waits until the list has stored a real count
 * before laying it out. The tests tap medals through MedalAdapter's view holders, build the detail
 * or share screen from the Intent that was started, and check the texts shown and the server's
 * records. editorBox finds the post editor's text box, and idle pumps the looper once with a short
 * sleep.
 */
package com.app.bbs.user.medal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.ViewIds;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.PreferenceHelper;

import com.app.ucapp.Shell;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/**
 * A user's medals, as the home screen opens them: earned ones counted per row, the shown ones stored; a tapped medal's detail
 * shows an earned one on the profile, kept on the server and counted; shared from there to the community, it opens a post
 * about it with its picture.
 */
@RunWith(RobolectricTestRunner.class)
public class MedalTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        // Set per test in setUp and shared by every test method.
        context = RuntimeEnvironment.getApplication();
        AccountUtils.setUserId(context, "10001");
        // the settings store outlives a test's application; the waits below read the count this test's list stores
        PreferenceHelper.getInstance(context).putInt("display_medal_count", -1);
    }

    @Test
    public void theMedalsShowWhatTheUserEarnedAndStoreHowManyAreShown() {
        MedalActivity activity = Robolectric.buildActivity(MedalActivity.class,
                MedalActivity.newIntent(context, "10001")).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.medalMainList);
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        // The list stores how many medals are shown once its data has loaded, so the value moving
        // off -1 means loading is done.
        for (int i = 0; i < 2000 && prefs.getInt("display_medal_count", -1) == -1; i++) {
            idle();
        }
        // Rows exist only after layout, at 480x1600.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);

        // One medal is shown at the start.
        assertEquals(1, prefs.getInt("display_medal_count", -1));
        assertEquals("勋章墙", ((TextView) activity.findViewById(ViewIds.actionbarTitle)).getText().toString());
        View top = list.getChildAt(0);
        // two of the three medals in the first row are earned
        assertEquals("2/3", ((TextView) top.findViewById(ViewIds.medal_item_number)).getText().toString());
        // The first medal is shown and the second is not.
        assertEquals(View.VISIBLE, top.findViewById(ViewIds.medal_item_display_left).getVisibility());
        assertEquals(View.GONE, top.findViewById(ViewIds.medal_item_display_center).getVisibility());
    }

    /**
     * A depth-first search for the first KeyBoardEdittext in the tree, or null if there is none.
     */
    private static TextView editorBox(View view) {
        if (view instanceof com.app.core.ui.customView.weiboview.KeyBoardEdittext) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            TextView found = editorBox(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * One looper pass and a 10 ms sleep. An interruption is rethrown as an AssertionError, so the
     * tests need no throws clause.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void anEarnedMedalTappedIsShownFromItsDetail() {
        MedalActivity activity = Robolectric.buildActivity(MedalActivity.class,
                MedalActivity.newIntent(context, "10001")).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.medalMainList);
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        for (int i = 0; i < 2000 && prefs.getInt("display_medal_count", -1) == -1; i++) {
            idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // the second medal of the first row is earned and not shown
        ((MedalAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0)).centerMedal.performClick();
        // Lets the tap start the detail activity before it is popped.
        idle();

        MedalDetailActivity detail = Robolectric.buildActivity(MedalDetailActivity.class,
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        android.widget.Button show = detail.findViewById(ViewIds.medal_btn_show);
        // The button text before the medal is shown.
        assertEquals("专属展示", show.getText().toString());
        show.performClick();
        // Showing a second medal should raise the stored count from 1 to 2.
        for (int i = 0; i < 2000 && prefs.getInt("display_medal_count", -1) != 2; i++) {
            idle();
        }
        assertEquals(2, prefs.getInt("display_medal_count", -1));
        // After showing, the same button offers to undo it.
        assertEquals("取消展示", show.getText().toString());
        // The server's record for medal 2 must now be marked as displayed.
        for (com.google.gson.JsonElement e : ApiServer.store().table("userMedals")) {
            if (e.getAsJsonObject().get("medalId").getAsInt() == 2) {
                assertEquals(1, e.getAsJsonObject().get("isDisplay").getAsInt());
            }
        }
    }

    @Test
    public void aMedalAloneInItsRowShowsWhatItIsForInItsDetail() {
        // a fourth medal, not earned, alone in the second row
        ApiServer.store().table("medals").add(com.google.gson.JsonParser.parseString("{\"medalId\": 4, \"medalName\": \"Regular\","
                + " \"medalRemark\": \"Study thirty days\", \"priority\": 4, \"medalColorUrl\": \"/static/medal/1.png\","
                + " \"medalGreyUrl\": \"/static/medal/1-grey.png\", \"userCurrentData\": \"3/30\"}"));
        // Built after the seeding, so the list loads four medals. With three per row, the fourth
        // sits alone in row 1.
        MedalActivity activity = Robolectric.buildActivity(MedalActivity.class,
                MedalActivity.newIntent(context, "10001")).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.medalMainList);
        // Waits on the same -1 sentinel as the other tests.
        for (int i = 0; i < 2000 && PreferenceHelper.getInstance(context).getInt("display_medal_count", -1) == -1; i++) {
            idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        ((MedalAdapter.ViewHolder) list.findViewHolderForAdapterPosition(1)).leftMedal.performClick();
        idle();

        MedalDetailActivity detail = Robolectric.buildActivity(MedalDetailActivity.class,
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        // For a medal not yet earned, the detail shows its remark and the seeded progress.
        assertEquals("Study thirty days", ((TextView) detail.findViewById(ViewIds.medal_detail_text_mid)).getText().toString());
        assertEquals("3/30", ((TextView) detail.findViewById(ViewIds.medal_btn_show_)).getText().toString());
    }

    @Test
    public void anEarnedMedalSharedToTheCommunityOpensAPostAboutIt() throws Exception {
        // Only this test in the file calls it, ahead of building the medal wall.
        Shell.routeFromThisApplication();
        MedalActivity activity = Robolectric.buildActivity(MedalActivity.class,
                MedalActivity.newIntent(context, "10001")).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.medalMainList);
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        for (int i = 0; i < 2000 && prefs.getInt("display_medal_count", -1) == -1; i++) {
            idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        ((MedalAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0)).centerMedal.performClick();
        idle();
        MedalDetailActivity detail = Robolectric.buildActivity(MedalDetailActivity.class,
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();

        // The header's right image opens the share screen.
        detail.findViewById(ViewIds.headerRightImage).performClick();
        MedalShareActivity share = Robolectric.buildActivity(MedalShareActivity.class,
                org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity()).setup().get();
        android.content.Intent post = null;
        // the buttons answer once the share picture is downloaded
        for (int i = 0; i < 2000 && post == null; i++) {
            idle();
            share.findViewById(ViewIds.medal_dialog_share_ll_bbs).performClick();
            idle();
            post = org.robolectric.Shadows.shadowOf((android.app.Application) context).getNextStartedActivity();
        }
        // The post editor is built from the Intent the share button started.
        com.app.bbs.send.SectionSendPostActivity editor = Robolectric.buildActivity(com.app.bbs.send.SectionSendPostActivity.class, post).setup().get();
        // The editor is prefilled with text naming the "Early bird" medal.
        assertEquals("我刚刚获得了\"Early bird\"勋章", editorBox(editor.getWindow().getDecorView()).getText().toString());
        // the share picture without the QR code, and the add button after it
        assertEquals(2, ((android.view.ViewGroup) editor.findViewById(ViewIds.layout_image)).getChildCount());
        // The picture is the plain share image on the local server for medalId 2.
        assertEquals(ApiServer.url() + "/static/medal/share-plain.png?medalId=2", post.getStringExtra("image"));
    }
}
