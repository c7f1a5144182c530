/*
 * Requests coarse and fine location permission for the launch activity and routes each outcome
 * back to it. requestLocationPermission either reports back at once when both are already held,
 * shows a rationale whose callback re-requests or moves on, or asks the system directly. The
 * activity forwards the system's answer to handlePermissionResult, and request code 1 ties that
 * answer to this request.
 */
package com.app.ucapp.ui.launching;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

/**
 * 启动页定位权限申请，统一处理权限申请、回调以及提示流程。
 */
final class LocationPermissionHelper {

    private static final String[] LOCATION_PERMISSIONS = {
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    };

    static void requestLocationPermission(@NonNull LaunchingActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
            activity.onLocationPermissionDenied();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS)) {
            activity.showLocationRationale(new LocationRationaleCallback(activity));
        } else {
            // Request code 1 must match the check in handlePermissionResult, or the result is
            // ignored there.
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 1);
        }
    }

    static void handlePermissionResult(
        @NonNull LaunchingActivity activity,
        int requestCode,
        int[] grantResults
    ) {
        // Results for other request codes belong to other requests and are left untouched.
        if (requestCode != 1) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            activity.onLocationPermissionDenied();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS)) {
            activity.showLocationPermissionDialog();
        } else {
            activity.proceedToNext();
        }
    }

    private static final class LocationRationaleCallback implements PermissionRequest {

        /**
         * Weak reference so a pending rationale dialog does not keep a destroyed activity alive;
         * both callbacks do nothing once it is gone.
         */
        private final WeakReference<LaunchingActivity> activityRef;

        private LocationRationaleCallback(@NonNull LaunchingActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            LaunchingActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 1);
        }

        @Override
        public void cancel() {
            LaunchingActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.proceedToNext();
        }
    }
}
