/*
 * Exercises the profile settings screen and its helper screens for user 10001 against a fresh
 * ApiServer. Each change is checked both in AccountUtils, where the app keeps it on the phone, and
 * in the server's store. The settings page is a column of rows found by index under the content
 * view: row 2 is the avatar, 3 the nickname, 4 the gender and 5 the birthday. Each test clicks a
 * row and works the dialog, sheet or screen it opens. await polls the main looper, toastText and
 * viewsOf walk view trees, and pick turns a wheel to a named item.
 */
package com.app.bbs.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ViewIds;
import com.app.core.ui.customView.LoadingDialog;
import com.app.core.ui.customView.picker.AreaPickerDialog;
import com.app.core.ui.customView.pickerViewWheel.WheelView;
import com.app.core.utils.AccountUtils;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiServer;

/**
 * Editing my profile: a new nickname typed in its dialog is saved on the server and kept on the phone; one another user has
 * is refused. A signature, on the screen the profile page starts for it, is kept. A cropped avatar, on the upload screen the
 * crop starts, reaches the server whole (file part and sender) and the profile page gets RESULT_OK. A birth year and month
 * picked on the wheels (years and months from assets/address.txt) are saved as a date and the age is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        // Sets the signed-in user and a known starting nickname, so every test begins from the
        // same account state.
        AccountUtils.setUserId(app, "10001");
        AccountUtils.setNickName(app, "Old name");
    }

    /**
     * Polls up to 2000 rounds of idling the main looper and sleeping 10 ms, about 20 seconds. On
     * timeout it gives up silently, so the next assertion fails instead.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Returns the view's own text if it is a TextView, else the text of the first TextView found
     * depth-first beneath it, else null. Used for toasts, rows and sheet buttons whose text sits
     * inside nested layouts.
     */
    private static String toastText(android.view.View view) {
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText().toString();
        String text = null;
        // Stops at the first child subtree that yields text; for a view that is not a group the
        // loop never runs and null is returned.
        for (int i = 0; view instanceof ViewGroup && text == null && i < ((ViewGroup) view).getChildCount(); i++) {
            text = toastText(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }

    /**
     * Opens the nickname dialog from row 3, types the name and presses save. The dialog is taken
     * as the last fragment the support manager holds, which after idling is the one just shown.
     */
    private void changeNickname(ProfileSettingActivity settings, String nickname) {
        ViewGroup rows = (ViewGroup) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        rows.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<androidx.fragment.app.Fragment> shown = settings.getSupportFragmentManager().getFragments();
        DialogFragment dialog = (DialogFragment) shown.get(shown.size() - 1);
        ((EditText) dialog.getDialog().findViewById(ViewIds.et_nickname)).setText(nickname);
        dialog.getDialog().findViewById(ViewIds.tv_save).performClick();
    }

    @Test
    public void aNewNicknameIsSavedAndATakenOneRefused() throws Exception {
        ARouter.getInstance().build("/bbs/personalsettingactivity").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        ProfileSettingActivity settings = Robolectric.buildActivity(ProfileSettingActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // on the phone's screen the rows lie one under another: the nickname row shows, under its title
        android.view.View screen = settings.getWindow().getDecorView();
        // Lays the window out at exactly 320 by 470 pixels so that getGlobalVisibleRect can tell
        // whether row 3 falls within the visible area.
        screen.measure(android.view.View.MeasureSpec.makeMeasureSpec(320, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(470, android.view.View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 320, 470);
        ViewGroup rows = (ViewGroup) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        // True only if some part of row 3 lies inside the 470-pixel-high window.
        assertTrue(rows.getChildAt(3).getGlobalVisibleRect(new android.graphics.Rect()));
        assertEquals("昵称", toastText(rows.getChildAt(3)));

        changeNickname(settings, "小明同学");
        // Waiting on the stored local value covers the whole path: the save reaches the server and
        // then the app keeps the name.
        await(() -> "小明同学".equals(AccountUtils.getNickName(app)));
        assertEquals("小明同学", AccountUtils.getNickName(app));
        assertEquals("小明同学", ApiServer.store().find("users", "userId", "10001").get("nickName").getAsString());

        // Giving user 10002 this name makes it taken, so the server refuses the next save.
        ApiServer.store().find("users", "userId", "10002").addProperty("nickName", "Taken");
        // The count before the save lets await notice a new toast whatever earlier tests showed.
        int toasts = ShadowToast.shownToastCount();
        changeNickname(settings, "Taken");
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("该昵称已被使用", toastText(ShadowToast.getLatestToast().getView()));
        // The refused name leaves the phone's nickname at the one saved before.
        assertEquals("小明同学", AccountUtils.getNickName(app));
    }

    @Test
    public void aGenderChosenFromTheSheetIsSaved() throws Exception {
        // Starting as MALE makes the first sheet item, the female choice, a real change.
        AccountUtils.setSex(app, "MALE");
        ARouter.getInstance().build("/bbs/personalsettingactivity").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        ProfileSettingActivity settings = Robolectric.buildActivity(ProfileSettingActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup rows = (ViewGroup) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        rows.getChildAt(4).performClick();
        // The sheet is the latest dialog; its choices sit in ll_buttons from the core ids, with a
        // separate cancel view.
        ViewGroup choices = ShadowDialog.getLatestDialog().findViewById(com.app.core.AppIds.ll_buttons);
        assertEquals("女", toastText(choices.getChildAt(0)));
        assertEquals("取消", toastText(ShadowDialog.getLatestDialog().findViewById(com.app.core.AppIds.tv_cancel)));
        choices.getChildAt(0).performClick();
        // The choice is kept as FEMALE both locally and in the server's profile record.
        await(() -> "FEMALE".equals(AccountUtils.getSex(app)));
        assertEquals("FEMALE", ApiServer.store().find("profiles", "userId", "10001").get("sex").getAsString());
    }

    @Test
    public void aSignatureIsKept() throws Exception {
        // Started directly rather than from the profile page; the screen saves by itself and
        // finishes with RESULT_OK for its caller.
        SignatureActivity signature = Robolectric.buildActivity(SignatureActivity.class, new Intent(app, SignatureActivity.class)).setup().get();
        ((EditText) signature.findViewById(ViewIds.et_signature)).setText("Exam in June");
        // The note counts typed characters against 30: "Exam in June" is 12 characters, giving
        // 12/30.
        assertEquals("12/30", ((android.widget.TextView) signature.findViewById(ViewIds.activity_signature_tv_note)).getText().toString());
        signature.findViewById(ViewIds.tv_save).performClick();
        // The screen finishing is the sign that the save has returned.
        await(signature::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signature).getResultCode());
        assertEquals("Exam in June", AccountUtils.getSignature(app));
        assertEquals("Exam in June", ApiServer.store().find("profiles", "userId", "10001").get("signature").getAsString());
    }

    @Test
    public void aCroppedAvatarIsUploaded() throws Exception {
        // Writes a real 40 by 40 JPEG into the cache, so the upload has a file with bytes to send.
        java.io.File picture = new java.io.File(app.getCacheDir(), "crop.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The avatarUrl extra carries the local file path; the screen uploads it on start and
        // finishes with RESULT_OK.
        UploadAvatarActivity upload = Robolectric.buildActivity(UploadAvatarActivity.class,
                new Intent(app, UploadAvatarActivity.class).putExtra("avatarUrl", picture.getPath())).setup().get();
        await(upload::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        com.google.gson.JsonObject stored = ApiServer.store().find("uploads", "userId", "10001");
        // The server records the size it received, so an equal length means the whole file
        // arrived.
        assertEquals(picture.length(), stored.get("size").getAsLong());
    }

    @Test
    public void aPhotoPickedFromTheAlbumBecomesMyAvatar() throws Exception {
        com.app.ucapp.Shell.photosOnDevice(app);
        ARouter.getInstance().build("/bbs/personalsettingactivity").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the controller and not just the activity, so the page can be stopped and restarted
        // around the upload as it would be while another screen is in front.
        org.robolectric.android.controller.ActivityController<ProfileSettingActivity> screen = Robolectric.buildActivity(
                ProfileSettingActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ProfileSettingActivity settings = screen.get();
        ViewGroup rows = (ViewGroup) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        // The binding of the row column gives the view model, whose avatar field holds the link
        // the page shows.
        com.app.bbs.databinding.ActivityProfileSettingBinding page = androidx.databinding.DataBindingUtil.bind(rows);
        String before = page.getVmodel().avatar.get();
        // 头像 → 从相册选择 → the first photo → 确定(1/1)
        rows.getChildAt(2).performClick();
        android.view.View gallery = null;
        // Finds the album choice by its text anywhere in the sheet's window. The loop then climbs
        // to the nearest ancestor with a click listener, since the text view itself may not take
        // clicks.
        for (android.widget.TextView item : viewsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.TextView.class, new java.util.ArrayList<>())) {
            if ("从相册选择".equals(item.getText().toString())) gallery = item;
        }
        while (!gallery.hasOnClickListeners()) gallery = (android.view.View) gallery.getParent();
        gallery.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The first GridView in the picker is the photo grid; selecting item 0 makes the confirm
        // button read 1/1.
        viewsOf(picker, android.widget.GridView.class, new java.util.ArrayList<>()).get(0).performItemClick(null, 0, 0);
        for (android.widget.Button button : viewsOf(picker, android.widget.Button.class, new java.util.ArrayList<>())) {
            if ("确定(1/1)".equals(button.getText().toString())) button.performClick();
        }
        // the crop starts the upload screen; back from it, the page shows the picture the server now gives as mine
        Intent upload = shadowOf(settings).getNextStartedActivityForResult().intent;
        // Pausing and stopping the page matches its lifecycle while the upload screen is on top.
        screen.pause().stop();
        UploadAvatarActivity uploading = Robolectric.buildActivity(UploadAvatarActivity.class, upload).setup().get();
        await(uploading::isFinishing);
        // Hands the upload screen's result code back to the page as the system would.
        shadowOf(settings).receiveResult(upload, shadowOf(uploading).getResultCode(), null);
        // Restarting and resuming gives the page the chance to take the new avatar from the
        // server.
        screen.restart().resume();
        String after = page.getVmodel().avatar.get();
        assertFalse(before.equals(after));
        byte[] shown;
        // Downloads the new avatar link from the local server; its byte count must equal that of
        // the file named by the upload intent's avatarUrl extra.
        try (java.io.InputStream in = new java.net.URL(after).openStream()) {
            shown = in.readAllBytes();
        }
        assertEquals(new java.io.File(upload.getStringExtra("avatarUrl")).length(), shown.length);
    }

    /**
     * Collects every view that is an instance of type, starting with view itself and then its
     * children depth-first in child order. Matches are appended to found, which is returned.
     */
    private static <T> java.util.List<T> viewsOf(android.view.View view, Class<T> type, java.util.List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            viewsOf(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    /**
     * Sets the wheel to the last item whose text equals name. If no item has that text, the
     * current item's text differs from name and the assertion fails here.
     */
    private static void pick(WheelView wheel, String name) {
        for (int i = 0; i < wheel.getViewAdapter().getItemsCount(); i++) {
            if (name.equals(wheel.getViewAdapter().getItemText(i).toString())) wheel.setCurrentItem(i);
        }
        assertEquals(name, wheel.getViewAdapter().getItemText(wheel.getCurrentItem()).toString());
    }

    @Test
    public void theLoadingDialogClosesWithoutHoldingTheScreen() {
        // Built without a route intent, since only the dialog's show and dismiss matter here.
        ProfileSettingActivity settings = Robolectric.buildActivity(ProfileSettingActivity.class).setup().get();
        LoadingDialog loading = new LoadingDialog(settings, "请稍等...");
        loading.show();
        // dismiss must return within 500 ms and leave the dialog hidden.
        long start = System.currentTimeMillis();
        loading.dismiss();
        assertTrue(System.currentTimeMillis() - start < 500);
        assertFalse(loading.isShowing());
    }

    @Test
    public void aBirthMonthPickedOnTheWheelsIsSavedWithTheAge() throws Exception {
        AccountUtils.setBirthday(app, "");
        ARouter.getInstance().build("/bbs/personalsettingactivity").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        ProfileSettingActivity settings = Robolectric.buildActivity(ProfileSettingActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup rows = (ViewGroup) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        rows.getChildAt(5).performClick();
        // The birthday row loads the wheel data before showing the picker, so the test waits until
        // AreaPickerDialog is the latest dialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof AreaPickerDialog);
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        // Any loading dialog shown while the data was read must already be closed once the picker
        // is up.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof LoadingDialog) assertFalse(shown.isShowing());
        }
        // In tree order the first wheel holds years and the second holds months.
        java.util.List<WheelView> wheels = viewsOf(picker.getWindow().getDecorView(), WheelView.class, new java.util.ArrayList<>());
        pick(wheels.get(0), "1990年");
        pick(wheels.get(1), "10月");
        for (android.widget.TextView button : viewsOf(picker.getWindow().getDecorView(), android.widget.TextView.class, new java.util.ArrayList<>())) {
            // contentEquals compares with the button's CharSequence directly, without converting
            // it first.
            if ("确定".contentEquals(button.getText())) button.performClick();
        }
        // A year and month are saved as a date on the first day of that month, so 1990年 and 10月
        // become 1990-10-01.
        await(() -> "1990-10-01".equals(AccountUtils.getBirthday(app)));
        assertEquals("1990-10-01", AccountUtils.getBirthday(app));
        assertEquals("1990-10-01", ApiServer.store().find("profiles", "userId", "10001").get("birthday").getAsString());
        // The age text is the second child of the first child of the first child of row 5.
        android.widget.TextView age = (android.widget.TextView) ((ViewGroup) ((ViewGroup) ((ViewGroup) rows.getChildAt(5)).getChildAt(0)).getChildAt(0)).getChildAt(1);
        // The age is the current year minus the birth year, so the month does not change it.
        assertEquals(String.valueOf(java.time.Year.now().getValue() - 1990), age.getText().toString());
    }
}
