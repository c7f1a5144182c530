/*
 * Drives the camera permission for ProfileSettingActivity in three steps. requestCameraPermission
 * chooses between taking the photo, showing a rationale and asking the system. The activity passes
 * its permission result to handlePermissionResult, which matches it by REQUEST_CAMERA. The
 * rationale dialog then resumes or ends the flow through CameraPermissionCallback.
 */
package com.app.bbs.user;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

/**
 * The camera permission of the profile screen, in the form PermissionsDispatcher gives: take the
 * photo when granted, explain first when the system asks for it, else request.
 */
final class CameraPermissionHelper {

    /**
     * Request code that links the system's answer back to handlePermissionResult; results carrying
     * any other code are ignored there.
     */
    private static final int REQUEST_CAMERA = 4;

    private static final String[] cameraPermissions = new String[]{
            Manifest.permission.CAMERA
    };

    static void requestCameraPermission(@NonNull final ProfileSettingActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, cameraPermissions)) {
            activity.takePhoto();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, cameraPermissions)) {
            activity.showPermissionRationaleDialog(new CameraPermissionCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, cameraPermissions, REQUEST_CAMERA);
        }
    }

    /**
     * A refusal with "don't ask again" leads to the settings dialog; a plain refusal does nothing.
     */
    static void handlePermissionResult(@NonNull final ProfileSettingActivity activity, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA) return;
        if (PermissionUtils.verifyPermissions(grantResults)) {
            activity.takePhoto();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, cameraPermissions)) {
            activity.showPermissionDeniedDialog();
        } else {
            activity.onPermissionDenied();
        }
    }

    private static final class CameraPermissionCallback implements PermissionRequest {
        /**
         * Held weakly, so a dialog that outlives the activity doesn't keep it alive. Once the
         * activity is collected, proceed and cancel do nothing.
         */
        private final WeakReference<ProfileSettingActivity> activityRef;

        private CameraPermissionCallback(@NonNull final ProfileSettingActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            final ProfileSettingActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, cameraPermissions, REQUEST_CAMERA);
        }

        @Override
        public void cancel() {
            final ProfileSettingActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onPermissionDenied();
        }
    }
}
