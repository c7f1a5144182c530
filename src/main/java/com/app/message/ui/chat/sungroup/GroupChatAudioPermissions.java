/*
 * Decides how the group chat activity gets microphone access. If the record-audio permission is
 * already held, recording is enabled at once; if the platform wants a rationale, one is shown with
 * a callback; otherwise the system is asked directly with request code 0. The activity must pass
 * its permission result to onRequestPermissionsResult, which acts only on that same code 0.
 */
package com.app.message.ui.chat.sungroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class GroupChatAudioPermissions {
    private static final String[] audioPermissions = {"android.permission.RECORD_AUDIO"};

    static void requestAudioPermission(@NonNull GroupChatActivityrv activity) {
        if (PermissionUtils.hasSelfPermissions(activity, audioPermissions)) {
            activity.enableRecordPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, audioPermissions)) {
            activity.showAudioRationale(new RecordAudioRationaleCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, audioPermissions, 0);
        }
    }

    static void onRequestPermissionsResult(@NonNull GroupChatActivityrv activity, int resultCode, int[] grantResults) {
        if (resultCode == 0) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.enableRecordPermission();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, audioPermissions)) {
                activity.showAudioPermissionDialog();
            } else {
                activity.retryAudioPermission();
            }
        }
    }

    /**
     * Holds the activity weakly so a pending rationale dialog does not keep a destroyed activity
     * alive; both actions do nothing once it is gone.
     */
    private static final class RecordAudioRationaleCallback implements PermissionRequest {
        private final WeakReference<GroupChatActivityrv> activityRef;

        @Override
        public void proceed() {
            GroupChatActivityrv activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, audioPermissions, 0);
        }

        @Override
        public void cancel() {
            GroupChatActivityrv activity = activityRef.get();
            if (activity == null) return;
            activity.retryAudioPermission();
        }

        private RecordAudioRationaleCallback(@NonNull GroupChatActivityrv activity) {
            this.activityRef = new WeakReference<GroupChatActivityrv>(activity);
        }
    }
}
