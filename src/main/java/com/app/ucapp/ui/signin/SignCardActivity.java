/*
 * Hosts the sign-in card screen. onCreate binds the layout and builds the view model, which sends
 * its network requests right away and later switches this screen between showDarkStyle and
 * showLightStyle. The download and forward actions each capture two bound views, stack them into
 * one bitmap, and then save it to external storage and the gallery or pass it to a share dialog.
 * onReSign, from ReSignListener, hands the re-sign request to the view model.
 */
package com.app.ucapp.ui.signin;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.BbsNavigator;
import com.app.core.ui.CourseShareDialog;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.ScreenshotUtils;
import com.app.core.utils.WeChatShare;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.ucapp.databinding.ActivitySignCardBinding;
import com.norrovel.app.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

@Route(path = "/app/signcardactivity")
public class SignCardActivity extends BaseActivity implements ReSignListener {

    private Context context;
    private ActivitySignCardBinding binding;
    private SignCardViewModel viewModel;
    /**
     * Kept in a field because the share callbacks run later, after the dialog is shown, and both
     * send this same bitmap.
     */
    private Bitmap shareBitmap;

    public void onBack(View view){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_card);
        // The binding must exist before this line, because the view model's constructor uses it at
        // once to set up views and start requests.
        viewModel = new SignCardViewModel(this, binding);
        binding.setViewModel(viewModel);
        binding.setActivity(this);
    }

    public void onDownload(View v){//下载图片
        UserActionLog.recordAction(this, "Click_download", "Signin_Page");
        // The background capture is passed as the top bitmap and the share card as the bottom one.
        // A true result gives the success toast and false gives the failure toast.
        if (saveBitmap(this, mergeBitmaps(getBackgroundBitmap(), getShareCardBitmap()))){
            ToastUtils.showIconToast(this, R.raw.json_complete, "图片已保存手机相册");
        }else {
            ToastUtils.showIconToast(this, R.raw.json_warning, "图片保存失败");
        }
    }

    public void onForward(View v){//转发
        UserActionLog.recordAction(this, "Click_Share", "Signin_Page");
        // The image is built before the dialog opens, so it reflects the card as it looked when
        // forward was tapped.
        shareBitmap = mergeBitmaps(getBackgroundBitmap(), getShareCardBitmap());
        CourseShareDialog dialog = new CourseShareDialog(this, R.style.shareDialogTheme,
                new CourseShareDialog.GroupListener() {
            @Override
            public void onGroupClick() {
                UserActionLog.recordAction(context, "Click_Class", "Signin_Page");
                // The message embeds the current streak text from the view model. For example, "7"
                // gives a message saying seven days in a row.
                BbsNavigator.shareTextToContacts("每日签到赢示例币",
                        "我已连续学习"+viewModel.continueSignDay.get()+"天，快来试试吧。");
            }
        }, new CourseShareDialog.ShareListener() {
            @Override
            public void onShareSession(String name, String classId, String groupName, Bitmap groupAvatar) {
                UserActionLog.recordAction(context, "Click_WeChatFriends", "Signin_Page");
                WeChatShare.shareImage(context, shareBitmap);
            }

            @Override
            public void onShareTimeline(String name, String classId, String groupName, Bitmap groupAvatar) {
                UserActionLog.recordAction(context, "Click_WeChatMoments", "Signin_Page");
                WeChatShare.shareImageToTimeline(context, shareBitmap);
            }

            @Override
            public void onCancel() {
            }
        }, null,3);
        dialog.setCancelable(true);
        dialog.show();
        // The group name is set after show() has been called on the dialog.
        dialog.setGroupName("私聊和群");
    }

    private Bitmap getShareCardBitmap(){
        return ScreenshotUtils.captureView(binding.shareCard);
    }

    private Bitmap getBackgroundBitmap(){
        return ScreenshotUtils.captureView(binding.cardBackground);
    }
    private Bitmap mergeBitmaps(Bitmap bitmapTop, Bitmap bitmapBottom){
        return ScreenshotUtils.mergeBitmaps(this, bitmapTop, bitmapBottom);
    }

    @Override
    public void onReSign() {
        viewModel.getReSignInInfo();
    }

    /**
     * Called by the view model when the sign-in request succeeds. It shows the card content, hides
     * the no-network layout, shows download and forward, and uses a white back icon over a
     * transparent title bar.
     */
    public void showDarkStyle() {
        binding.noNetworkLayout.setVisibility(View.GONE);
        binding.signContent.setVisibility(View.VISIBLE);
        binding.ivBack.setImageResource(R.drawable.back_white);
        binding.tvTitle.setTextColor(getResources().getColor(R.color.color_value_ffffff));
        binding.ivDownload.setVisibility(View.VISIBLE);
        binding.ivForward.setVisibility(View.VISIBLE);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * Called by the view model when the sign-in request fails. It hides the card and the download
     * and forward icons, and shows the no-network layout under a black back icon.
     */
    public void showLightStyle() {
        binding.signContent.setVisibility(View.GONE);
        binding.noNetworkLayout.setVisibility(View.VISIBLE);
        binding.ivBack.setImageResource(R.drawable.back_black);
        binding.tvTitle.setTextColor(getResources().getColor(R.color.color_value_323232));
        binding.ivDownload.setVisibility(View.GONE);
        binding.ivForward.setVisibility(View.GONE);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.color_value_t0_ffffff));
    }

    /**
     * save bitmap
     */
    public boolean saveBitmap(Context context, Bitmap mBitmap) {
        // The file goes in a folder under the external storage root, which is created if it is
        // missing. It is named by the current millisecond count, such as 1234567890123.jpg, and
        // written as JPEG at quality 100. Any exception makes the method return false. If the
        // folder cannot be created, opening the stream fails and the method returns false.
        File savePath;
        File root = Environment.getExternalStorageDirectory();
        File appDir = new File(root, "示例应用");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        savePath = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(savePath)) {
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // A FileNotFoundException from the gallery insert is caught by the same handler. In
            // that case the result is false even though the file was already written.
            insertToGallery(context, savePath, fileName);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * insert to album gallery
     */

    public void insertToGallery(Context context, File file, String fileName) throws FileNotFoundException {//把文件插入到系统图库
        // MediaStore stores a copy of the file and returns its content URI as a string. A null
        // result ends the method without a media scan.
        String uriStr = MediaStore.Images.Media.insertImage(context.getContentResolver(),file.getAbsolutePath(), fileName, null);
        if(uriStr == null) return;
        // The content URI is resolved back to a filesystem path, and that path is broadcast for
        // scanning.
        File saveFile = new File(getRealPath(Uri.parse(uriStr), context));
        scanFile(saveFile, context);
    }
    private String getRealPath(Uri uri, Context context) {//获得文件的绝对路径
        String result;
        String[] proj = {MediaStore.Images.Media.DATA};
        // Only the DATA column is requested. A null cursor gives an empty path string.
        Cursor cursor = context.getContentResolver().query(uri,proj,null,null,null);
        if (cursor != null) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // The first row is read. It is the single image behind the URI.
            cursor.moveToFirst();
            result = cursor.getString(column_index);
            cursor.close();
        } else {
            result = "";
        }
        return result;
    }

    /**
     * Asks the media scanner to index the file, so gallery apps can list it.
     */
    private void scanFile(File imageFile, Context context) {//刷新系统图库
        Intent scanIntent = new Intent();
        scanIntent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(imageFile));
        context.sendBroadcast(scanIntent);
    }

}
