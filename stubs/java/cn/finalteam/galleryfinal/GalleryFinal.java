// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), which no registry serves: only what the app
// calls, written from its callers.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.utils.Utils;

/**
 * Opens the photo picker over the activity GalleryFinal.init was given (a grid of the device's
 * photos, see PhotoPickerDialog), and crops or edits a photo; each result goes to the callback
 * with the request code. The picker has no camera tile; crop and edit work without a screen:
 * crop cuts the photo to its centre square when the config asks for a square (else keeps it
 * whole) into a new file, edit hands the photo back as it is.
 */
public class GalleryFinal {
    private static CoreConfig mCoreConfig;

    public static void init(CoreConfig coreConfig) {
        mCoreConfig = coreConfig;
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        Activity activity = mCoreConfig == null ? null : findActivity(mCoreConfig.getContext());
        if (activity == null) {
            fail(requestCode, callback, "请先初始化相册");
            return;
        }
        new PhotoPickerDialog(activity, mCoreConfig, config, requestCode, callback).show();
    }

    public static void openCrop(int requestCode, FunctionConfig config, String photoPath, OnHanlderResultCallback callback) {
        Bitmap source = photoPath == null ? null : BitmapFactory.decodeFile(photoPath);
        if (source == null || mCoreConfig == null) {
            fail(requestCode, callback, "图片打开失败");
            return;
        }
        Bitmap cropped = source;
        if (config != null && config.isCropSquare()) {
            int size = Math.min(source.getWidth(), source.getHeight());
            cropped = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        }
        File out = new File(mCoreConfig.getContext().getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            fail(requestCode, callback, "图片保存失败");
            return;
        }
        succeed(requestCode, callback, out.getPath(), cropped.getWidth(), cropped.getHeight());
    }

    public static void openEdit(int requestCode, String photoPath, OnHanlderResultCallback callback) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        if (photoPath != null) {
            BitmapFactory.decodeFile(photoPath, bounds);
        }
        if (photoPath == null || !new File(photoPath).exists()) {
            fail(requestCode, callback, "图片打开失败");
            return;
        }
        succeed(requestCode, callback, photoPath, bounds.outWidth, bounds.outHeight);
    }

    private static void succeed(int requestCode, OnHanlderResultCallback callback, String path, int width, int height) {
        PhotoInfo info = new PhotoInfo();
        info.setPhotoId(Utils.getRandom(10000, 99999));
        info.setPhotoPath(path);
        info.setWidth(width);
        info.setHeight(height);
        if (callback != null) {
            callback.onHanlderSuccess(requestCode, Collections.singletonList(info), false);
        }
    }

    private static void fail(int requestCode, OnHanlderResultCallback callback, String message) {
        if (callback != null) {
            callback.onHanlderFailure(requestCode, message);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, boolean isOrigin);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
