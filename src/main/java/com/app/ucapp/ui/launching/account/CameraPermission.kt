/*
 * Gates the camera of SubmitAppealActivity behind the CAMERA runtime permission, calling
 * PermissionsDispatcher helpers by hand. startCameraWithPermissionCheck launches the camera at
 * once when the permission is held. When a rationale is due, it shows the activity's rationale
 * dialog with a CameraPermissionRequest; otherwise it asks the system with request code 2. The
 * activity must forward onRequestPermissionsResult to onCameraPermissionResult, which ignores
 * other codes and routes the outcome back to the activity.
 */
package com.app.ucapp.ui.launching.account

import android.Manifest
import android.content.Context
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils
import java.lang.ref.WeakReference

private const val REQUEST_CAMERA_PERMISSION = 2

private val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

internal fun startCameraWithPermissionCheck(activity: SubmitAppealActivity) {
    if (PermissionUtils.hasSelfPermissions(activity as Context, *CAMERA_PERMISSIONS)) {
        activity.launchCamera()
        return
    }
    if (PermissionUtils.shouldShowRequestPermissionRationale(activity, *CAMERA_PERMISSIONS)) {
        activity.showCameraRationale(CameraPermissionRequest(activity))
    } else {
        ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, REQUEST_CAMERA_PERMISSION)
    }
}

internal fun onCameraPermissionResult(
    activity: SubmitAppealActivity,
    requestCode: Int,
    grantResults: IntArray
) {
    if (requestCode != REQUEST_CAMERA_PERMISSION) {
        return
    }
    if (PermissionUtils.verifyPermissions(*grantResults)) {
        activity.launchCamera()
    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, *CAMERA_PERMISSIONS)) {
        activity.showPermissionSettingsDialog()
    } else {
        activity.onPermissionDenied()
    }
}

private class CameraPermissionRequest(target: SubmitAppealActivity) : PermissionRequest {

    /**
     * Weak so a pending rationale dialog does not keep a finished activity alive; proceed and
     * cancel then do nothing.
     */
    private val activityRef: WeakReference<SubmitAppealActivity> = WeakReference(target)

    override fun proceed() {
        val activity = activityRef.get()
        activity?.let {
            ActivityCompat.requestPermissions(it, CAMERA_PERMISSIONS, REQUEST_CAMERA_PERMISSION)
        }
    }

    override fun cancel() {
        val activity = activityRef.get()
        activity?.onPermissionDenied()
    }
}
