/*
 * Walks the whole creation flow in one test. The message tab's menu starts the permission screen,
 * and the agreement must be ticked before create starts the form. The form's avatar, subject, name
 * and description are filled before submit. Screens are built by hand from the intents recorded as
 * started, and answers from the picker and the editors are fed back with receiveResult. The
 * outcome is checked in the test server's stored tables and in the detail screen that starts; a
 * second test opens the name editor directly with a preset name and checks its length counter.
 */
package com.app.message.ui.learngroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.message.MessageViewIds;
import com.app.message.ui.chat.group.GroupDetailActivity;
import com.app.message.ui.learngroup.choose.SubjectModule;
import com.app.message.utils.edittext.ABSEditTextActivity;
import com.app.ucapp.Shell;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;

import api.ApiServer;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * Creating a learning group from the message tab's menu: the permission screen (the agreement
 * ticked first), the create screen with its avatar, subject, name and description editors, then the
 * group kept by the server and its detail opened.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnGroupCreateActivityTest {

    /**
     * Shared by the helpers and tests; started reads the starts recorded on its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Pops recorded starts until one targets the given class, discarding the others on the way,
     * and returns null once the queue runs out.
     */
    private Intent started(Class<?> screen) {
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

    /**
     * Reads a private field by reflection; getDeclaredField looks only at the owner's exact
     * runtime class, so an inherited field throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The editor the row opens, the text typed and submitted, its answer handed back to the create screen. */
    private static <T extends ABSEditTextActivity> T edit(Activity create, int row, Class<T> editor, String text) {
        create.findViewById(row).performClick();
        // The row starts the editor for a result, so the request is taken from the for-result
        // queue and is later used to route the answer back.
        Intent request = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(editor.getName(), request.getComponent().getClassName());
        T screen = Robolectric.buildActivity(editor, request).setup().get();
        ((EditText) screen.findViewById(MessageViewIds.et_feed_back)).setText(text);
        screen.findSubmitView().performClick();
        assertTrue(screen.isFinishing());
        // Passing the same request lets the create screen match its request code and read the
        // editor's result code and intent as if the editor had returned.
        shadowOf(create).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    @Test
    public void createsAGroupFromTheMessageTabMenu() throws Exception {
        Shell.signIn("13800000001");
        FragmentActivity home = Robolectric.setupActivity(FragmentActivity.class);
        Fragment tab = (Fragment) ARouter.getInstance().build("/message/HomeMessageFragment").navigation();
        // commitNow adds the fragment synchronously, so its view exists for the click on the next
        // line.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.getView().findViewById(MessageViewIds.toolbar_iv_learn_group).performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewById(MessageViewIds.btn_learn_group_create).performClick();
        assertFalse(menu.isShowing());

        LearnGroupCreatePermissionActivity permission = Robolectric.buildActivity(LearnGroupCreatePermissionActivity.class,
                started(LearnGroupCreatePermissionActivity.class)).setup().get();
        Shell.settle();
        // The empty view stays hidden once the permission screen's load has settled.
        assertEquals(View.GONE, permission.findViewById(MessageViewIds.l_empty).getVisibility());
        View create = permission.findViewById(MessageViewIds.btn_learn_group_create);
        create.performClick();
        Shell.settle();
        // Before agreeing, create shows this toast; after btn_agree is tapped, the same view
        // starts the form.
        assertEquals("请先同意《学习小组说明》", Shell.lastToast());
        permission.findViewById(MessageViewIds.btn_agree).performClick();
        create.performClick();

        LearnGroupCreateActivity form = Robolectric.buildActivity(LearnGroupCreateActivity.class,
                started(LearnGroupCreateActivity.class)).setup().get();
        // the photo the picker's square crop hands back
        File photo = new File(app.getCacheDir(), "group-avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PhotoInfo picked = new PhotoInfo();
        picked.setPhotoPath(photo.getPath());
        // The chooser dialog's result handler is reached through two private fields and called as
        // the picker would call it, with the one photo.
        GalleryFinal.OnHanlderResultCallback chooser = (GalleryFinal.OnHanlderResultCallback) field(field(form, "imageChooseDialog"), "resultHandler");
        chooser.onHanlderSuccess(1002, Collections.singletonList(picked), false);
        // Settles up to 30 times, stopping as soon as the uploading bar is no longer visible.
        for (int i = 0; i < 30 && form.findViewById(MessageViewIds.bar_avatar_uploading).getVisibility() == View.VISIBLE; i++) {
            Shell.settle();
        }

        form.findViewById(MessageViewIds.rl_subject).performClick();
        Intent choose = shadowOf(form).getNextStartedActivityForResult().intent;
        SubjectModule subject = new SubjectModule();
        subject.setSubjectId(703);
        subject.setSubjectName("Tax Law");
        // The subject screen's answer is fed back directly: RESULT_OK with a SubjectModule for id
        // 703 under the key subject.
        shadowOf(form).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("subject", subject));
        LearnGroupNameEditTextActivity name = edit(form, MessageViewIds.rl_name, LearnGroupNameEditTextActivity.class, "TaxLaw2027");
        // its tip names what its filter lets through: no "_"
        assertEquals("只能由中文、英文或数字组成", ((TextView) name.findViewById(MessageViewIds.tv_content_format_tip)).getText().toString());
        EditText nameBox = name.findViewById(MessageViewIds.et_feed_back);
        // setText runs the box's input filters, and Tax_Law comes out as an empty string, so the
        // filter rejects the whole input rather than dropping just the underscore.
        nameBox.setText("Tax_Law");
        assertEquals("", nameBox.getText().toString());
        edit(form, MessageViewIds.rl_desp, LearnGroupDespEditTextActivity.class, "Weekly mock exams");
        assertEquals("TaxLaw2027", ((TextView) form.findViewById(MessageViewIds.tv_name)).getText().toString());
        assertEquals("Weekly mock exams", ((TextView) form.findViewById(MessageViewIds.tv_desp)).getText().toString());

        form.findViewById(MessageViewIds.btn_submit).performClick();
        // Settles up to 30 times, stopping once the form is finishing after submit.
        for (int i = 0; i < 30 && !form.isFinishing(); i++) {
            Shell.settle();
        }
        JsonObject group = null;
        // Scans the stored groups and keeps the last row whose createrImId is 20001.
        for (com.google.gson.JsonElement row : ApiServer.store().table("teamGroups")) {
            if (row.getAsJsonObject().get("createrImId").getAsString().equals("20001")) {
                group = row.getAsJsonObject();
            }
        }
        assertNotNull(group);
        assertEquals("TaxLaw2027", group.get("groupName").getAsString());
        assertEquals("Weekly mock exams", group.get("groupDesp").getAsString());
        assertEquals("Tax Law", group.get("subjectName").getAsString());
        // The stored portrait only has to end in .jpg; the rest of its path isn't pinned.
        assertTrue(group.get("groupPortrait").getAsString().endsWith(".jpg"));
        // its chat is among the creator's sessions a sign-in gets
        assertEquals("TaxLaw2027", ApiServer.store().find("imSessions", "object_id", group.get("group_id").getAsString()).get("group_name").getAsString());
        // the new group's detail opens in place of the form
        assertTrue(form.isFinishing());
        // The detail screen is started for a result and carries the new group's id under
        // EXTRA_GROUP_ID.
        Intent detail = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(GroupDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(group.get("group_id").getAsInt(), detail.getIntExtra("EXTRA_GROUP_ID", 0));
    }

    @Test
    public void theNameEditorCountsTheNameItOpensWith() throws Exception {
        Shell.signIn("13800000001");
        // the create screen's name row, as it opens the editor with the name it shows
        Intent request = new Intent(app, LearnGroupNameEditTextActivity.class).putExtra("oldTxt", "TaxLaw2027");
        LearnGroupNameEditTextActivity name = Robolectric.buildActivity(LearnGroupNameEditTextActivity.class, request).setup().get();
        assertEquals("TaxLaw2027", ((EditText) name.findViewById(MessageViewIds.et_feed_back)).getText().toString());
        // TaxLaw2027 is ten characters, so the counter shows its length over a limit of ten:
        // 10/10.
        assertEquals("10/10", ((TextView) name.findViewById(MessageViewIds.tv_limit_length)).getText().toString());
    }
}
