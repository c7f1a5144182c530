/*
 * Offers a two-item dialog that gets one image from the camera or from a gallery picker. The image
 * then goes through the GalleryFinal library for editing and a forced square crop, and the final
 * file path is handed to an OnImagePathListener. The gallery item opens GalleryFinal at once. The
 * camera item first asks for camera permission through CameraPermissionHelper, then starts a
 * capture intent from the host activity. That result comes back through handleActivityResult,
 * which opens the edit screen. Request code 1001 marks the pick or edit step and 1002 the crop.
 * ImageResultHandler turns a 1001 result into a crop and delivers the path on 1002.
 * setResultHandler must be called before either item is used, because every GalleryFinal call
 * receives that handler.
 */
package com.app.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.utils.Utils;

import com.app.core.ui.FrescoImageLoader;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.BaseSelectDialog;
import com.app.core.utils.FileShareUtils;
import com.app.core.utils.GalleryThemeHolder;
import com.app.core.utils.ToastUtils;

import permissions.dispatcher.PermissionRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageChooseDialogFragment extends DialogFragment {
    /**
     * This is the target file of the latest camera capture, replaced on each capture.
     * handleActivityResult reads it, so it must still be set when the capture result arrives.
     */
    private File tempFile;
    /**
     * Passed to the picker and edit configurations as the preselected photos.
     */
    private List<PhotoInfo> selectedPhotos = new ArrayList<>();
    /**
     * One handler carries the pick, edit and crop results. It stays null until setResultHandler is
     * called.
     */
    private ImageResultHandler resultHandler;

    private String getImageFileName() {
        // The millisecond timestamp keeps file names from successive captures apart.
        return "IMG_CAMERA_PHOTO" + System.currentTimeMillis() + ".jpg";
    }


    private void takePhoto() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String filename = getImageFileName();
        // The photo is saved in the root of external storage under the name built above.
        tempFile = new File(Environment.getExternalStorageDirectory(), filename);

        Uri uri = FileShareUtils.INSTANCE.getUriForFile(getContext(), tempFile);

        FileShareUtils.INSTANCE.grantUriPermissions(getContext(), captureIntent);

        // Setting EXTRA_OUTPUT makes the camera app write the full-size photo into tempFile
        // instead of returning a thumbnail.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The capture starts on the activity, not on this fragment, so the result with request
        // code 1 reaches the activity's onActivityResult. The activity must forward it to
        // handleActivityResult.
        getActivity().startActivityForResult(captureIntent, 1);
    }

    private void choosePhoto() {
        FrescoImageLoader imageloader = new FrescoImageLoader(getContext());
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();

        // Only one image can be picked, and the picker may also open the camera. The result comes
        // back to resultHandler under request code 1001.
        functionConfigBuilder.setMutiSelectMaxSize(1);
        functionConfigBuilder.setEnableRotate(true);
        functionConfigBuilder.setRotateReplaceSource(true);
        functionConfigBuilder.setEnableCamera(true);
        functionConfigBuilder.setSelected(selectedPhotos);

        FunctionConfig functionConfig = functionConfigBuilder.build();

        final CoreConfig coreConfig = new CoreConfig.Builder(getContext(), imageloader, GalleryThemeHolder.getThemeConfig()).setFunctionConfig(functionConfig).setPauseOnScrollListener(null).setNoAnimcation(true).setCanSelectOriginPic(false).build();
        // Each path that opens GalleryFinal calls init with its own configuration first, so the
        // screen opened next uses the options just built.
        GalleryFinal.init(coreConfig);
        GalleryFinal.openGalleryMuti(1001, functionConfig, resultHandler);
    }


    public static class ImageResultHandler implements GalleryFinal.OnHanlderResultCallback {

        /**
         * Error toasts and the follow-up crop screen both need this activity. When it is null,
         * both callbacks return without doing anything.
         */
        private Activity activity;

        private OnImagePathListener callback;

        /**
         * Used only for the crop-step configuration, not for the first pick.
         */
        private int maxSelectCount;

        public ImageResultHandler(Activity activity, OnImagePathListener callback, int maxSelectCount) {
            this.activity = activity;
            this.callback = callback;
            this.maxSelectCount = maxSelectCount;
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            if (activity == null) return;
            ToastUtils.showError(activity, errorMsg);
        }

        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, boolean isFromCrop) {
            // A null or empty result list is ignored. Otherwise only the first photo's path is
            // used.
            if (resultList == null || resultList.size() == 0) {
                return;
            }
            if (this.activity == null) return;
            final String path = resultList.get(0).getPhotoPath();
            Log.e("iii", "照片地址 = " + path);

            // 1001 means a pick or edit has finished, so a forced square crop is opened with its
            // preview hidden. Passing this handler again brings the crop result back here under
            // 1002.
            if (requestCode == 1001) {
                FrescoImageLoader imageloader = new FrescoImageLoader(this.activity);
                FunctionConfig.Builder configBuilder = new FunctionConfig.Builder();
                configBuilder.setMutiSelectMaxSize(maxSelectCount);
                configBuilder.setEnableRotate(true);
                configBuilder.setRotateReplaceSource(true);
                configBuilder.setEnableCamera(true);

                configBuilder.setHidenCropPreview(true);
                configBuilder.setForceCrop(true);
                configBuilder.setForceCropEdit(false);
                configBuilder.setCropSquare(true);//裁剪为正方形


                FunctionConfig functionConfig = configBuilder.build();

                final CoreConfig coreConfig = new CoreConfig.Builder(activity, imageloader, GalleryThemeHolder.getThemeConfig()).setFunctionConfig(functionConfig).setPauseOnScrollListener(null).setNoAnimcation(true).build();
                GalleryFinal.init(coreConfig);
                GalleryFinal.openCrop(1002, functionConfig, path, this);

            } else if (requestCode == 1002) {
                String msg = "上传照片到服务器(不压缩) : " + path;
                if(callback!=null) {
                    callback.onPathChosen(path);
                }
            }


        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        BaseSelectDialog.Builder builder = new BaseSelectDialog.Builder(getActivity());
        builder.setCancelText(getString(R.string.register_dialog_cancel));
        builder.setItems(getString(R.string.dialog_menu_camera), getString(R.string.dialog_menu_gallery));
        // Tapping an item does not close the dialog by itself. The gallery branch dismisses it
        // directly, and the camera branch goes through the permission request first.
        builder.setDismissOnItemClick(false);
        builder.setItemClickListener(new BaseSelectDialog.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 0 is the camera item, the first argument of setItems. Every other
                // position opens the gallery.
                if(position==0){
                    checkPermission();
                }else{
                    choosePhoto();
                    dismiss();
                }
            }

            @Override
            public void onDismiss() {

            }
        });
        return builder.build();
    }

    /**
     * The camera capture only starts after CameraPermissionHelper has handled the camera
     * permission request for this fragment.
     */
    public void checkPermission(){
        CameraPermissionHelper.requestCameraPermission(this);
    }

    void takePhotoAndDismiss() {
        takePhoto();
        dismiss();
    }


    void showPermissionDialog(final PermissionRequest callback) {
        BaseDialog.Builder builder = new BaseDialog.Builder(getContext());
        builder.setTitle("请允许获取相册及拍照权限");
        builder.setContent("我们需要获取相册及拍照的权限，为您拍摄照片及显示图片；否则您将无法正常使用示例课堂");
        builder.setGravity(Gravity.START);
        builder.setRightText("确定");
        // The right button continues through callback.proceed(); the left one calls cancel().
        builder.setRightClickListener(view -> callback.proceed());
        builder.setLeftText("取消");
        builder.setLeftClickListener(view -> callback.cancel());
        builder.build().show();

    }


    public interface OnImagePathListener {
        void onPathChosen(String path);
    }

    /**
     * Handles results forwarded by the host activity. Request code 1 is the camera capture from
     * takePhoto, and request code 1001 leads to checkPermission.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {

                // tempFile is a plain field, so it is null in an instance where takePhoto never
                // ran, and the capture result is then dropped.
                if (tempFile != null) {
                    String photoPath = tempFile.getPath();
                    File photo_file = new File(photoPath);

                    // If the capture file does not exist, nothing further happens.
                    if (photo_file.exists()) {

                        PhotoInfo tempPhotoInfo = new PhotoInfo();
                        tempPhotoInfo.setPhotoId(Utils.getRandom(10000, 99999));
                        tempPhotoInfo.setPhotoPath(photoPath);


                        FrescoImageLoader imageloader = new FrescoImageLoader(activity);
                        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();

                        functionConfigBuilder.setMutiSelectMaxSize(1);
                        functionConfigBuilder.setEnableRotate(true);
                        functionConfigBuilder.setRotateReplaceSource(true);
                        functionConfigBuilder.setEnableCamera(true);
                        functionConfigBuilder.setSelected(selectedPhotos);
                        functionConfigBuilder.setEnableOrigin(false);
                        FunctionConfig functionConfig = functionConfigBuilder.build();

                        final CoreConfig coreConfig = new CoreConfig.Builder(activity, imageloader, GalleryThemeHolder.getThemeConfig()).setFunctionConfig(functionConfig).setPauseOnScrollListener(null).setNoAnimcation(true).setCanSelectOriginPic(false).build();
                        GalleryFinal.init(coreConfig);
                        // The edit screen opens on the captured file with request code 1001. When
                        // editing ends, the handler sends the image to the square crop, exactly as
                        // it does for a gallery pick.
                        GalleryFinal.openEdit(1001, photoPath, resultHandler);

                    }

                }

            }
        } else if (requestCode == 1001) {
            checkPermission();
        }
    }

    /**
     * Must be called before the dialog's items are used, since the gallery, edit and crop steps
     * all report to this handler.
     */
    public void setResultHandler(ImageResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }
}
