/*
 * Opens the group file download screen three ways, each with a signed-in user and mounted storage.
 * It goes once through the route with a pdf address, once through the route with an address
 * lacking an extension, and once directly by intent, after which the screen is closed. The first
 * two tests check the shown name, the "downloading" status and the DownloadIndexEntity stored
 * under the address. That entity's file name joins a prefix, the last path segment without its
 * extension, and the message's file name. The first test also finds the DownloadService start, and
 * the third checks that polling stops after destroy.
 */
package com.app.message.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.greendao.dao.ChatMessageToUserEntity;
import com.app.core.greendao.dao.DownloadIndexDaoUtil;
import com.app.core.greendao.dao.DownloadIndexEntity;
import com.app.course.service.DownloadService;
import com.app.message.MessageViewIds;
import com.app.ucapp.Shell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** A group file opened for download: its download recorded and handed to the download service, the screen showing it under way and, once closed, no longer polling it. */
@RunWith(RobolectricTestRunner.class)
public class ChatFileDownloadActivityTest {

    @Test
    public void recordsTheFilesDownloadAndStartsIt() throws Exception {
        Shell.signIn("13800000001");
        // a device's storage is mounted: the download goes on without the no-SD-card toast
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        // The segment "abc123", without ".pdf", becomes part of the stored name
        // "demoapp_abc123#report.pdf" checked below.
        String url = api.ApiServer.url() + "/static/chat/abc123.pdf";
        ChatMessageToUserEntity file = new ChatMessageToUserEntity();
        file.setMessageId(5001);
        file.setFileName("report.pdf");
        file.setFileSize(2048);
        file.setFileUrl(url);

        // as a group file row opens it
        ARouter.getInstance().build("/message/ChatFileDownloadActivity").withParcelable("chatMsgEntity", file).navigation();
        // Navigation only records the start. Building the activity from that intent hands it the
        // parcelable extra the route set.
        Intent started = shadowOf(app).getNextStartedActivity();
        ChatFileDownloadActivity activity = Robolectric.buildActivity(ChatFileDownloadActivity.class, started).setup().get();
        Shell.settle();

        assertEquals("report.pdf", ((TextView) activity.findViewById(MessageViewIds.file_name)).getText().toString());
        assertTrue(((TextView) activity.findViewById(MessageViewIds.file_download)).getText().toString().startsWith("正在下载..."));
        // A null last toast means nothing was shown, including the no-SD-card toast.
        assertNull(Shell.lastToast());
        // The download record is looked up by the file's address as its key.
        DownloadIndexEntity stored = new DownloadIndexDaoUtil(app).getEntity(url);
        assertEquals("demoapp_abc123#report.pdf", stored.getFileName());
        assertEquals(1, (int) stored.getStatus());
        // Started services are popped in order. The loop skips each one until it finds
        // DownloadService; if none was started, it reaches a null intent and the test fails with
        // an exception.
        Intent service = shadowOf(app).getNextStartedService();
        // the IM service started at sign-in comes first
        while (!DownloadService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();
        }
        // The download entity handed to the service carries the remote address as its file path.
        assertEquals(url, ((DownloadIndexEntity) service.getSerializableExtra("DownloadIndexEntity")).getFilePath());
    }

    @Test
    public void aFileWhoseAddressHasNoExtensionOpensAndIsRecorded() throws Exception {
        Shell.routeFromThisApplication();
        Shell.signIn("13800000001");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        // the last path segment has no "."; the host's dots lie before its last "/"
        String url = api.ApiServer.url() + "/static/chat/abc123";
        ChatMessageToUserEntity file = new ChatMessageToUserEntity();
        file.setMessageId(5002);
        file.setFileName("notes");
        file.setFileSize(1024);
        file.setFileUrl(url);

        ARouter.getInstance().build("/message/ChatFileDownloadActivity").withParcelable("chatMsgEntity", file).navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        ChatFileDownloadActivity activity = Robolectric.buildActivity(ChatFileDownloadActivity.class, started).setup().get();
        Shell.settle();

        assertEquals("notes", ((TextView) activity.findViewById(MessageViewIds.file_name)).getText().toString());
        assertTrue(((TextView) activity.findViewById(MessageViewIds.file_download)).getText().toString().startsWith("正在下载..."));
        // With no extension, the segment "abc123" is kept whole and joined to "notes", giving
        // "demoapp_abc123#notes".
        assertEquals("demoapp_abc123#notes", new DownloadIndexDaoUtil(app).getEntity(url).getFileName());
    }

    @Test
    public void aClosedScreenNoLongerFollowsTheDownload() throws Exception {
        Shell.signIn("13800000001");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ChatMessageToUserEntity file = new ChatMessageToUserEntity();
        file.setMessageId(5003);
        file.setFileName("plan.pdf");
        file.setFileSize(4096);
        file.setFileUrl(api.ApiServer.url() + "/static/chat/plan.pdf");
        // The activity is built straight from an intent, with no route. The extra key is the same
        // one the route uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatFileDownloadActivity.class).putExtra("chatMsgEntity", file);
        org.robolectric.android.controller.ActivityController<ChatFileDownloadActivity> screen = Robolectric.buildActivity(ChatFileDownloadActivity.class, intent).setup();
        Shell.settle();
        // Taking the screen through to destroy is the step that must end the polling.
        screen.pause().stop().destroy();
        TextView status = screen.get().findViewById(MessageViewIds.file_download);
        // Puts a marker in the status view; a poll still running would overwrite it.
        status.setText("closed");

        // the download's state was polled once a second
        Thread.sleep(2500);
        // The 2500 ms wait spans two one-second polls, and settling then runs anything they
        // posted. So a surviving poll would have replaced "closed".
        Shell.settle();
        assertEquals("closed", status.getText().toString());
    }
}
