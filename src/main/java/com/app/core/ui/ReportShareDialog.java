/*
 * A full-screen dialog that shows a report screenshot and either sends it as an image through
 * WeChatShare, to a session or a timeline, or saves it as a JPEG for the gallery. Each handled tap
 * logs an action with UserActionLog under scoresharepage with the current user id, runs its
 * action, then cancels the dialog. setScreenshot supplies the bitmap and needs the views bound in
 * onCreate first.
 */
package com.app.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.app.core.AppIds;
import com.app.core.LayoutRes;
import com.app.core.StringResources;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.WeChatShare;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class ReportShareDialog extends Dialog implements View.OnClickListener {
    ImageView ivClose;
    SimpleDraweeView ivScreenshot;
    LinearLayout llWeChat;
    LinearLayout llWxTimeLine;
    LinearLayout llSave;

    private Context context;
    private Bitmap screenshot;

    public ReportShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // A touch outside the window leaves the dialog open.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_report_share);
        setupWindow();
        // Binding must follow setContentView, since the views are looked up in the content just
        // set, and setClickListeners relies on them.
        ButterKnife.bind(this);
        setClickListeners();
    }

    public void setClickListeners() {
        ivClose.setOnClickListener(this);
        llWeChat.setOnClickListener(this);
        llWxTimeLine.setOnClickListener(this);
        llSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppIds.dialog_share_ll_wechat) {
            UserActionLog.recordAction(context, "share_wechat", "scoresharepage", AccountUtils.getUserId(context));
            WeChatShare.shareImage(context, screenshot);

        } else if (id == AppIds.dialog_share_ll_wxtimeline) {
            UserActionLog.recordAction(context, "share_pyq", "scoresharepage", AccountUtils.getUserId(context));
            WeChatShare.shareImageToTimeline(context, screenshot);

        } else if (id == AppIds.dialog_share_ll_save) {
            UserActionLog.recordAction(context, "share_bendi", "scoresharepage", AccountUtils.getUserId(context));
            if (saveToGallery()) {
                ToastUtils.showShort(context, context.getString(StringResources.core_save_suc));
            } else {
                ToastUtils.showShort(context, context.getString(StringResources.core_save_fail));
            }

        } else if (id == AppIds.dialog_share_iv_close) {
            UserActionLog.recordAction(context, "share_close", "scoresharepage", AccountUtils.getUserId(context));
        }
        // This runs after every branch, so any tap, including a failed save, closes the dialog.
        cancel();
    }

    private boolean saveToGallery() {
        // mkdir creates only this one level and its result is not checked. If the folder is
        // missing, opening the stream throws and the method returns false.
        File carefileFolder = new File(Environment.getExternalStorageDirectory(), context.getString(StringResources.core_melsanor));
        if (!carefileFolder.exists()) {
            carefileFolder.mkdir();
        }

        // The current time in milliseconds keeps file names apart between saves.
        String fileName = context.getString(StringResources.tv_report_paper) + System.currentTimeMillis() + ".jpg";
        File file = new File(carefileFolder, fileName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);

            // The image is written as JPEG at quality 100. A null screenshot throws here and lands
            // in the catch, which returns false.
            screenshot.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception ignored) {
                }
            }
            return false;
        }

        try {
            // A FileNotFoundException here counts the save as failed, even though the file has
            // already been written.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        Uri uri = Uri.fromFile(file);
        // The media scanner is asked to index the file so that gallery apps list it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        return true;
    }

    public void setScreenshot(Bitmap screenshot) {
        this.screenshot = screenshot;
        // ivScreenshot is bound only in onCreate, so call this after the dialog has been shown.
        ivScreenshot.setImageBitmap(screenshot);
    }
}
