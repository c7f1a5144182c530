/*
 * Drives the post editor end to end under Robolectric. Each test routes to the editor through
 * ARouter and builds SectionSendPostActivity from the recorded intent. It then works the editor's
 * widgets, taps send, and polls the local ApiServer store until the post, upload or share log is
 * stored. The @ picker and its search screen are built by hand from the intents the editor
 * records, and their results are passed back by hand. The Weibo test rebuilds the shared OkHttp
 * client with an interceptor that answers api.weibo.com itself and records what is posted there.
 */
package com.app.bbs.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.widget.GFImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.KeyboardEmojiPager;
import com.app.bbs.ViewIds;
import com.app.core.span.emoji.EditEmojiSpan;
import com.app.core.ui.customView.weiboview.KeyBoardEdittext;
import com.app.core.utils.AccountUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import api.ApiServer;

/** Writing a post: an emoji from the panel, a user found on the @ search, a picture uploaded, the Weibo sync after sending. */
@RunWith(RobolectricTestRunner.class)
public class SendPostMediaTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Each test starts the local API server and signs in as user 10001 before any screen is
        // built, so the editor's requests have a server and a user.
        ApiServer.start();
        AccountUtils.setUserId(app, "10001");
    }

    /**
     * Polls done up to 2000 times. Each round advances the main looper by 20 ms of fake time,
     * running posted and delayed work, then checks done, then sleeps 10 ms of real time so network
     * threads can progress. If done never holds, it returns quietly after about 20 s of sleep and
     * 40 s of looper time, and the assertion that follows reports the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
    }

    /**
     * Depth-first, pre-order search for the first TextView whose whole text equals text exactly.
     * Children are visited in index order, and null means there is no match anywhere under view.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        // The instanceof test comes first, so a leaf view ends the loop before the cast is
        // reached.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Same walk as withText but matches by type: it returns the first view, view itself included,
     * that is an instance of type or one of its subclasses.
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
    public void aUserFoundBySearchIsNamedInThePost() throws Exception {
        // The route only records the editor's intent on the application. Idling runs any work the
        // navigation left on the main thread, and the test then builds the editor itself from that
        // intent.
        ARouter.getInstance().build("/bbs/sendpost").withInt("albumParentId", 40).withString("albumName", "Accounting").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        SectionSendPostActivity editor = Robolectric.buildActivity(SectionSendPostActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        KeyBoardEdittext box = find(editor.getWindow().getDecorView(), KeyBoardEdittext.class);
        // With the caret at the end, the mention goes in after the typed text, which the final
        // assertion expects as a prefix.
        box.setText("Read this ");
        box.setSelection(box.length());
        // Number of stored posts before sending. The new post is then read at this index, which
        // relies on the store appending.
        int before = ApiServer.store().table("posts").size();

        editor.findViewById(ViewIds.include_section_post_editlayout_iv_at).performClick();
        // Robolectric only records an activity started for a result, so each picker screen is
        // built from its recorded intent.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        RemindingSeeActivity users = Robolectric.buildActivity(RemindingSeeActivity.class, pick.intent).setup().get();
        // A click before the search view has a listener would do nothing, so the test waits for
        // the listener.
        await(() -> users.findViewById(ViewIds.searchView).hasOnClickListeners());
        users.findViewById(ViewIds.searchView).performClick();
        ShadowActivity.IntentForResult search = shadowOf(users).getNextStartedActivityForResult();
        RemindingSeeSearchActivity searching = Robolectric.buildActivity(RemindingSeeSearchActivity.class, search.intent).setup().get();
        ((EditText) searching.findViewById(ViewIds.editText)).setText("three");
        View list = searching.getWindow().getDecorView();
        await(() -> withText(list, "Student Three") != null);
        View row = withText(list, "Student Three");
        // The matched text view usually has no listener of its own. Climbing to the nearest
        // ancestor that has one reaches the tappable row, so such an ancestor must exist.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Picking a user finishes the search screen with its result set.
        assertTrue(searching.isFinishing());
        // Results travel back by hand, innermost first. The user list receives the search's result
        // before its own result is read and handed to the editor.
        shadowOf(users).receiveResult(search.intent, shadowOf(searching).getResultCode(), shadowOf(searching).getResultIntent());
        shadowOf(editor).receiveResult(pick.intent, shadowOf(users).getResultCode(), shadowOf(users).getResultIntent());
        editor.findViewById(ViewIds.toolbar_bbs_btn_send).performClick();

        await(() -> ApiServer.store().table("posts").size() > before);
        String content = ApiServer.store().table("posts").get(before).getAsJsonObject().get("content").getAsString();
        // The content is the failure message, so a mismatch shows what was actually sent.
        assertTrue(content, content.startsWith("Read this ") && content.contains("Student Three"));
    }

    @Test
    public void anEmojiTappedOnThePanelIsSentInThePost() throws Exception {
        ARouter.getInstance().build("/bbs/sendpost").withInt("albumParentId", 40).withString("albumName", "Accounting").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        SectionSendPostActivity editor = Robolectric.buildActivity(SectionSendPostActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        KeyBoardEdittext box = find(editor.getWindow().getDecorView(), KeyBoardEdittext.class);
        // the user taps the box (the panel writes into the box that has the caret) and types
        box.requestFocus();
        box.setText("Passed ");
        box.setSelection(box.length());

        // Opens the emoji panel. Idling lets the panel build its pages before the first page is
        // looked up.
        editor.findViewById(ViewIds.include_section_post_editlayout_iv_emoji).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        KeyboardEmojiPager panel = editor.findViewById(ViewIds.viewstub_section_post_emojilayout);
        // child 0 of a page is the delete key, the emojis follow in the emoji map's order
        ((ViewGroup) panel.getChildAt(0)).getChildAt(1).performClick();
        // The tap must leave exactly one EditEmojiSpan in the box's text.
        assertEquals(1, box.getText().getSpans(0, box.length(), EditEmojiSpan.class).length);
        editor.findViewById(ViewIds.toolbar_bbs_btn_send).performClick();

        // The stored content must be the typed text followed directly by the emoji's code in text
        // form.
        await(() -> ApiServer.store().find("posts", "content", "Passed [棒棒哒]") != null);
        assertNotNull(ApiServer.store().find("posts", "content", "Passed [棒棒哒]"));
    }

    @Test
    public void anEmojiTappedWithTheCaretAtTheStartKeepsTheText() throws Exception {
        ARouter.getInstance().build("/bbs/sendpost").withInt("albumParentId", 40).withString("albumName", "Accounting").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        SectionSendPostActivity editor = Robolectric.buildActivity(SectionSendPostActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        KeyBoardEdittext box = find(editor.getWindow().getDecorView(), KeyBoardEdittext.class);
        box.requestFocus();
        box.setText(" passed");
        // With the caret at 0, the emoji must go in before the existing text, and " passed" must
        // remain unchanged after it.
        box.setSelection(0);

        editor.findViewById(ViewIds.include_section_post_editlayout_iv_emoji).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        KeyboardEmojiPager panel = editor.findViewById(ViewIds.viewstub_section_post_emojilayout);
        ((ViewGroup) panel.getChildAt(0)).getChildAt(1).performClick();
        assertEquals("[棒棒哒] passed", box.getText().toString());
    }

    @Test
    public void aPictureFromThePickerShowsAndIsUploadedAndSentWithThePost() throws Exception {
        ARouter.getInstance().build("/bbs/sendpost").withInt("albumParentId", 40).withString("albumName", "Accounting").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        SectionSendPostActivity editor = Robolectric.buildActivity(SectionSendPostActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // the photos on the device, where the picker looks for them
        com.app.ucapp.Shell.photosOnDevice(editor);
        find(editor.getWindow().getDecorView(), KeyBoardEdittext.class).setText("My notes");
        // The picture button opens the picker as a dialog, so the grid and the confirm button are
        // looked up inside the latest dialog's views.
        editor.findViewById(ViewIds.include_section_post_editlayout_iv_pic).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        GridView grid = find(picker, GridView.class);
        // Clicks grid position 0 with no item view, selecting the first photo on the device.
        grid.performItemClick(null, 0, 0);
        // The confirm label must match exactly, count included, so it is looked up only after the
        // single pick.
        withText(picker, "确定(1/9)").performClick();
        // the editor shows the picked photo beside its add tile
        assertNotNull(find(find(editor.getWindow().getDecorView(), SectionAddImageView.class), GFImageView.class).getDrawable());
        editor.findViewById(ViewIds.toolbar_bbs_btn_send).performClick();

        // Once the post is stored, the first upload row is read. The test relies on the upload
        // already being stored by then.
        await(() -> ApiServer.store().find("posts", "content", "My notes") != null);
        JsonObject post = ApiServer.store().find("posts", "content", "My notes");
        assertNotNull(post);
        JsonObject upload = ApiServer.store().table("uploads").get(0).getAsJsonObject();
        // A size above zero shows that the photo's bytes reached the server.
        assertTrue(upload.get("size").getAsInt() > 0);
        // The post must refer to the picture by the link its upload was given.
        assertTrue(post.get("postLinks").getAsString(), post.get("postLinks").getAsString().contains(upload.get("linkUrl").getAsString()));
    }

    @Test
    public void aPostSentWithWeiboSyncOnGoesToWeiboWithItsShortLink() throws Exception {
        // Weibo's server, as the app's HTTP client reaches it
        List<String> statuses = new CopyOnWriteArrayList<>();
        // statuses is a CopyOnWriteArrayList because the interceptor adds to it on OkHttp's worker
        // threads while the test thread reads it.
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        // Requests to any other host proceed unchanged to the local server. Those to api.weibo.com
        // are answered here with a 200 and a small JSON body after their form is recorded.
        OkHttpUtils.initClient(client.newBuilder().addInterceptor(chain -> {
            if (!"api.weibo.com".equals(chain.request().url().host())) {
                return chain.proceed(chain.request());
            }
            Buffer body = new Buffer();
            // Copies the request body into a buffer. The form is URL-encoded, so it is decoded as
            // UTF-8 before being kept.
            chain.request().body().writeTo(body);
            statuses.add(URLDecoder.decode(body.readUtf8(), "UTF-8"));
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), "{\"id\": 1}")).build();
        }).build());
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        // Installing a package with this name makes the app find the Weibo client on the device.
        shadowOf(app.getPackageManager()).installPackage(weibo);

        ARouter.getInstance().build("/bbs/sendpost").withInt("albumParentId", 40).withString("albumName", "Accounting").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        SectionSendPostActivity editor = Robolectric.buildActivity(SectionSendPostActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // the Weibo switch of the bottom bar
        editor.findViewById(ViewIds.include_section_post_editlayout_iv_weibo).performClick();
        // the Weibo client signs the user in and answers with a token
        ShadowActivity.IntentForResult signIn = shadowOf(editor).getNextStartedActivityForResult();
        // The sign-in request must be addressed to the Weibo package.
        assertEquals("com.sina.weibo", signIn.intent.getPackage());
        // Fakes a successful sign-in: the token wb-token-7 with an expiry of 3600, and the later
        // status request must carry that token.
        shadowOf(editor).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("access_token", "wb-token-7").putExtra("expires_in", 3600L));
        find(editor.getWindow().getDecorView(), KeyBoardEdittext.class).setText("Synced to Weibo");
        editor.findViewById(ViewIds.toolbar_bbs_btn_send).performClick();

        // Waits for the first share log, then expects the post to be stored as well.
        await(() -> ApiServer.store().table("postShareLogs").size() > 0);
        JsonObject post = ApiServer.store().find("posts", "content", "Synced to Weibo");
        assertNotNull(post);
        assertEquals(post.get("postMasterId").getAsString(),
                ApiServer.store().table("postShareLogs").get(0).getAsJsonObject().get("postMasterId").getAsString());
        // Exactly one status request must have reached the interceptor.
        assertEquals(1, statuses.size());
        // the form's one field "data" holds the request's values
        JsonObject status = JsonParser.parseString(statuses.get(0).substring("data=".length())).getAsJsonObject();
        assertEquals("wb-token-7", status.get("access_token").getAsString());
        String text = status.get("status").getAsString();
        // The status text is the post's content, a space, then a short link under the local
        // server's /s/ path.
        assertTrue(text, text.startsWith("Synced to Weibo " + ApiServer.url() + "/s/"));
        // the short link points at this post's page (an earlier test's late share may have shortened another)
        JsonObject link = ApiServer.store().find("bbsShortLinks", "shortUrl", text.split(" ")[3]);
        // The long URL carries this post's id as param, which ties the link to this post.
        assertTrue(link.get("longUrl").getAsString(), link.get("longUrl").getAsString().contains("param=" + post.get("postMasterId").getAsString()));
    }
}
