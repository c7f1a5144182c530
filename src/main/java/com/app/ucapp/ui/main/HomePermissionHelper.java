/*
 * Drives the runtime request for storage and phone-state permissions on behalf of HomeActivity.
 * requestStoragePermissions takes one of three paths: it reports a grant that is already held, has
 * the activity show a rationale with a callback that can continue or drop the request, or asks the
 * system directly. The activity must forward its permission result here with the same request code
 * 0. handlePermissionResult then reports the grant or sends a denial back to the activity.
 */
package com.app.ucapp.ui.main;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Helper class used to request HomeActivity runtime permissions.
 */


final class HomePermissionHelper {
	/**
	 * The checks below treat these three as one set, so the helper counts as granted only when
	 * every entry is held.
	 */
	private static final String[] PERMISSIONS = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

	static void requestStoragePermissions(@NonNull HomeActivity target) {
		if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
			target.onPermissionsGranted();
		} else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
			target.showPermissionRationale(new HomePermissionHelper.PermissionCallback(target));
		} else {
			// Request code 0 must match the case handled in handlePermissionResult.
			ActivityCompat.requestPermissions(target, PERMISSIONS, 0);
		}
	}

	static void handlePermissionResult(@NonNull HomeActivity target, int requestCode, int[] grantResults) {
		switch (requestCode) {
		case 0:
			// verifyPermissions is true only when every result is granted, and an empty result
			// array counts as denied.
			if (PermissionUtils.verifyPermissions(grantResults)) {
				target.onPermissionsGranted();
			} else {
				// On denial the activity's own request method runs again if no rationale is due;
				// otherwise the activity rechecks.
				if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
					target.requestStoragePermissions();
				} else {
					target.recheckPermissions();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Holds the activity weakly so a rationale dialog that outlives it does not keep it alive;
	 * both methods do nothing once it is collected.
	 */
	private static final class PermissionCallback implements PermissionRequest {
		private final WeakReference<HomeActivity> activityRef;

		private PermissionCallback(@NonNull HomeActivity activity) {
			this.activityRef = new WeakReference<>(activity);
		}

		@Override
		public void proceed() {
			HomeActivity activity = activityRef.get();
			if (activity == null) return;
			ActivityCompat.requestPermissions(activity, PERMISSIONS, 0);
		}

		@Override
		public void cancel() {
			HomeActivity activity = activityRef.get();
			if (activity == null) return;
			activity.recheckPermissions();
		}
	}
}
