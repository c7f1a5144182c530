/*
 * Drives the community share sheet from a topic page and from a subject page, and checks where
 * each target sends the share. Pages are opened through ARouter or BbsNavigator and built from the
 * recorded intent, and the header's right image opens the sheet. pick then finds a target by its
 * label in the latest dialog and clicks its clickable ancestor. Outcomes are read from the intents
 * Robolectric records, the local ApiServer's tables and the clipboard. The WeChat test installs a
 * package carrying the signature the WeChat SDK reads from its own class, so the SDK will send to
 * it.
 */
package com.app.bbs.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ViewIds;
import com.app.bbs.event.NiceChoiceDetailActivity;
import com.app.bbs.topic.TopicDetailActivity;
import com.app.core.BbsNavigator;
import com.app.core.utils.AccountUtils;
import com.app.ucapp.Shell;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import api.ApiServer;

/** The community's share sheet handing a share to the address book, to WeChat, or to the clipboard as a short link. */
@RunWith(RobolectricTestRunner.class)
public class ShareTargetsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(app, "10001");
        Shell.routeFromThisApplication();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // i == 0 forces one idle and sleep before done is first consulted, so work a click has
        // just posted still runs. For example, if done is already true at the start, one round
        // runs and the loop exits at i = 1.
        for (int i = 0; i < 2000 && (i == 0 || !done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly, or null if there
     * is none.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the share sheet's target labelled so. */
    private static void pick(String target) throws InterruptedException {
        // The sheet is the most recent dialog. Its targets may appear after it shows, so the label
        // is awaited.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        await(() -> withText(sheet, target) != null);
        View item = withText(sheet, target);
        // Climbs from the label to the first ancestor with a click listener, which is the target's
        // tappable item; one must exist.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    /** The chosen subject's page as the community tab opens it, with its share sheet open. */
    private NiceChoiceDetailActivity subjectSheet() throws InterruptedException {
        // Opens subject 1 as the community tab does; the page is then built from the recorded
        // intent.
        BbsNavigator.openSubjectDetail(1);
        NiceChoiceDetailActivity subject = Robolectric.buildActivity(NiceChoiceDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView title = subject.findViewById(ViewIds.actionbarTitle);
        // A title being set shows the subject's data has arrived before the share button is
        // tapped.
        await(() -> title.getText().length() > 0);
        subject.findViewById(ViewIds.headerRightImage).performClick();
        return subject;
    }

    @Test
    public void aTopicGoesToTheAddressBookAndTheShareIsReported() throws Exception {
        // The title and an empty fromTopic are passed as extras, and the page is built from the
        // recorded intent.
        ARouter.getInstance().build("/bbs/topicdetail").withString("topicTitle", "Exam tips").withString("fromTopic", "").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The title becomes #Exam tips# once the topic has loaded.
        await(() -> topic.actionBarTitle.getText().toString().equals("#Exam tips#"));
        topic.findViewById(ViewIds.headerRightImage).performClick();
        pick("私聊和群");

        // The address book is started through the application and identified by class name. It
        // must carry the topic's title and share type 4 as extras.
        Intent contacts = shadowOf(app).getNextStartedActivity();
        assertEquals("com.app.message.ui.addrbook.AddrBookActivity", contacts.getComponent().getClassName());
        assertEquals("#Exam tips#", contacts.getStringExtra("shareTitle"));
        assertEquals(4, contacts.getIntExtra("shareType", 0));
        // the topic page's own listener reports the share to the group chats
        await(() -> ApiServer.store().table("shareReports").size() > 0);
        JsonObject report = ApiServer.store().table("shareReports").get(0).getAsJsonObject();
        // The report must record its source, service id 1 and the signed-in user.
        assertEquals("choose_mygroupchat", report.get("shareSource").getAsString());
        assertEquals("1", report.get("serviceId").getAsString());
        assertEquals("10001", report.get("userId").getAsString());
    }

    @Test
    public void aSubjectGoesToWeChatAsAWebPage() throws Exception {
        // WeChat on the device, signed with the certificate the WeChat SDK checks
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Reads, by reflection, the signature the SDK compares against from its private static
        // field, so the faked package's signature matches what the SDK expects.
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        weChat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        shadowOf(app.getPackageManager()).installPackage(weChat);

        NiceChoiceDetailActivity subject = subjectSheet();
        pick("微信");

        // The SDK starts WeChat from the subject page, so the intent is read from that activity
        // rather than from the application.
        Intent toWeChat = shadowOf(subject).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // Rebuilds the request from the intent's extras to check what WeChat would receive.
        SendMessageToWX.Req req = new SendMessageToWX.Req(toWeChat.getExtras());
        // The share must go to a chat session as a web page carrying the subject's title,
        // description and link.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("How I passed accounting", req.message.title);
        assertEquals("Students share the notes they revised from", req.message.description);
        String link = ((WXWebpageObject) req.message.mediaObject).webpageUrl;
        assertTrue(link, link.contains("/subject/1?param=1&pagedetail=subject"));
    }

    @Test
    public void aSubjectsLinkIsCopiedShortened() throws Exception {
        subjectSheet();
        pick("复制链接");

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying shortens the link on the server first, so the clipboard is filled only after
        // that reply.
        await(() -> clipboard.hasPrimaryClip());
        JsonObject link = ApiServer.store().table("shortChains").get(0).getAsJsonObject();
        assertTrue(link.get("longChain").getAsString().contains("/subject/1?param=1&pagedetail=subject"));
        // The clipboard must hold the local server's /c/ path followed by the id of the stored
        // short chain.
        assertEquals(ApiServer.url() + "/c/" + link.get("id").getAsString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
