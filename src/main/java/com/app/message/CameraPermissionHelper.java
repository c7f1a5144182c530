/*
 * Gates taking a photo behind the camera permission. If the permission is already held, the
 * fragment takes the photo and dismisses itself. If a rationale should be shown, the fragment's
 * dialog gets a callback that repeats the request when the user proceeds. Otherwise the permission
 * is requested directly with request code 2.
 */
package com.app.message;

import android.Manifest;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class CameraPermissionHelper {

    private static final String[] cameraPermissions = new String[]{
            Manifest.permission.CAMERA
    };

    static void requestCameraPermission(@NonNull final ImageChooseDialogFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), cameraPermissions)) {
            fragment.takePhotoAndDismiss();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, cameraPermissions)) {
            fragment.showPermissionDialog(new CameraPermissionCallback(fragment));
        } else {
            fragment.requestPermissions(cameraPermissions, 2);
        }
    }

    private static final class CameraPermissionCallback implements PermissionRequest {
        /**
         * Held weakly so a pending rationale dialog does not keep a destroyed fragment reachable;
         * proceed becomes a no-op once the fragment has been collected.
         */
        private final WeakReference<ImageChooseDialogFragment> fragmentRef;

        private CameraPermissionCallback(@NonNull final ImageChooseDialogFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            final ImageChooseDialogFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            fragment.requestPermissions(cameraPermissions, 2);
        }

        @Override
        public void cancel() {
        }
    }
}
