/*
 * Checks a topic's page, opened through ARouter for Exam tips. On a 320 by 470 layout, its header
 * inside the posts list shows the title, participant count and brief. Its follow button stores a
 * follow and shows a dialog whose 我知道了 closes it. The second test seeds a follow and draws the
 * follow button into a bitmap with native graphics. It then checks that no pixel of the mark's
 * colour falls inside the text area. Both tests build the page from the intent ARouter records and
 * poll the main looper while data loads.
 */
package com.app.bbs.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ViewIds;
import com.app.core.PostRecyclerView;
import com.app.core.utils.AccountUtils;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import api.ApiServer;

/** A topic's page: its header (title, figures, brief) on the screen, following it, and 已关注 readable beside its mark. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(app, "10001");
    }

    /**
     * Up to 2000 rounds of running due main-looper work and sleeping 10 ms, stopping once done
     * holds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theTopicShowsItsTitleAndCanBeFollowed() throws Exception {
        ARouter.getInstance().build("/bbs/topicdetail").withString("topicTitle", "Exam tips").withString("fromTopic", "").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> topic.actionBarTitle.getText().toString().equals("#Exam tips#"));
        assertEquals("#Exam tips#", topic.actionBarTitle.getText().toString());
        // The header lives in the first fragment's post list, reached through PostRecyclerView's
        // inner RecyclerView.
        RecyclerView posts = ((PostRecyclerView) topic.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(ViewIds.list)).getRefreshableView();
        // the page laid out on the phone's screen: the header with the topic's name, figures and brief shows under the bar
        View screen = topic.getWindow().getDecorView();
        // Measuring and laying out the window at exactly 320 by 470 gives the views real
        // positions. getGlobalVisibleRect then returns true only if some of the name falls inside
        // that area.
        screen.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 320, 470);
        TextView name = posts.findViewById(ViewIds.topic_top);
        assertNotNull(name);
        assertTrue(name.getGlobalVisibleRect(new Rect()));
        assertEquals("#Exam tips#", name.getText().toString());
        assertEquals("12人参与讨论", ((TextView) posts.findViewById(ViewIds.num_people)).getText().toString());
        assertEquals("How you prepare", ((TextView) posts.findViewById(ViewIds.signature)).getText().toString());

        posts.findViewById(ViewIds.topic_detail_header_btn_follow).performClick();
        await(() -> ApiServer.store().table("topicFollows").size() > 0);
        // The follow must be stored for topic 1, which reads back as the string "1".
        assertNotNull(ApiServer.store().find("topicFollows", "topicId", "1"));
        // the pop-up that follows says so, and its 我知道了 closes it
        await(() -> topic.getFragmentManager().findFragmentByTag("followdialog") != null);
        android.app.DialogFragment follow = (android.app.DialogFragment) topic.getFragmentManager().findFragmentByTag("followdialog");
        TextView iKnow = follow.getView().findViewById(ViewIds.topic_detail_follow_tv_i_know);
        assertEquals("我知道了", iKnow.getText().toString());
        iKnow.performClick();
        // The dialog's removal is awaited because dismissing a fragment is committed
        // asynchronously.
        await(() -> topic.getFragmentManager().findFragmentByTag("followdialog") == null);
        assertNull(topic.getFragmentManager().findFragmentByTag("followdialog"));
    }

    /**
     * Native graphics mode makes drawing produce real pixels, which the colour count below reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFollowedMarkLeavesItsWordsUncovered() throws Exception {
        // A follow by user 10001 for topic 1 is stored before the page opens, so the page loads
        // already followed.
        JsonObject followed = new JsonObject();
        followed.addProperty("userId", "10001");
        followed.addProperty("topicId", 1);
        ApiServer.store().table("topicFollows").add(followed);
        ARouter.getInstance().build("/bbs/topicdetail").withString("topicTitle", "Exam tips").withString("fromTopic", "").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View screen = topic.getWindow().getDecorView();
        // The button's text ends with 已关注 once the followed state is shown.
        await(() -> screen.findViewById(ViewIds.topic_detail_header_btn_follow) != null
                && ((TextView) screen.findViewById(ViewIds.topic_detail_header_btn_follow)).getText().toString().endsWith("已关注"));
        screen.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 320, 470);
        TextView follow = screen.findViewById(ViewIds.topic_detail_header_btn_follow);
        // A bitmap the size of the button; drawing into it captures the mark and the words
        // together.
        Bitmap shot = Bitmap.createBitmap(follow.getWidth(), follow.getHeight(), Bitmap.Config.ARGB_8888);
        follow.draw(new Canvas(shot));
        // the mark's colour, where the mark begins; none of it where the words 已关注 are written
        int mark = shot.getPixel(follow.getPaddingLeft() + follow.getCompoundDrawables()[0].getBounds().left + 2, follow.getHeight() / 2);
        int covered = 0;
        // getCompoundPaddingLeft and getCompoundPaddingRight include the drawables and their
        // padding, so x runs over the text area only. Each column is scanned top to bottom, and
        // every pixel of exactly the mark's colour is counted.
        for (int x = follow.getCompoundPaddingLeft(); x < follow.getWidth() - follow.getCompoundPaddingRight(); x++) {
            for (int y = 0; y < follow.getHeight(); y++) covered += shot.getPixel(x, y) == mark ? 1 : 0;
        }
        assertEquals(0, covered);
    }
}
