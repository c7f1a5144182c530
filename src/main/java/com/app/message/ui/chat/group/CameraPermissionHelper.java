/*
 * Requests the camera permission for GroupDetailActivity and calls its takePhoto once the
 * permission is held, either right away or after the system dialog grants it. When Android advises
 * a rationale, the activity shows it first, and a weak-referenced callback makes the request only
 * if the user proceeds. Request and result share request code 1, so the activity must forward
 * onRequestPermissionsResult here, and calls with any other code are ignored.
 */
package com.app.message.ui.chat.group;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

/**
 * 动态请求权限
 */
final class CameraPermissionHelper {
    private static final String[] PERMISSIONS = {"android.permission.CAMERA"};

    /**
     * 请求相机权限
     */
    static void requestCameraPermission(@NonNull GroupDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.takePhoto();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
                activity.showPermissionRationale(new PermissionRequestCallback(activity));
            } else {
                ActivityCompat.requestPermissions(activity, PERMISSIONS, 1);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull GroupDetailActivity activity, int requestCode, int[] grantResults) {
        if (requestCode != 1) {
            return;
        }

        if (PermissionUtils.verifyPermissions(grantResults)) {
            activity.takePhoto();
        } else {
            // After a denial, showPermissionDialog runs only when no rationale is advised, which
            // on Android usually means the user chose not to be asked again; otherwise nothing is
            // shown.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
                activity.showPermissionDialog();
            }
        }
    }

    private static final class PermissionRequestCallback implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep a destroyed activity alive; proceed
         * does nothing once the activity has been collected.
         */
        private final WeakReference<GroupDetailActivity> activityRef;

        private PermissionRequestCallback(@NonNull GroupDetailActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            GroupDetailActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            ActivityCompat.requestPermissions(activity, PERMISSIONS, 1);
        }

        @Override
        public void cancel() {
        }
    }
}
