/*
 * Stand-in for the support library's ActivityCompat (com.android.support:support-compat, not used by
 * this AndroidX app): ARouter 1.5.2 starts activities through it, a call that the Android build's
 * Jetifier rewrites to androidx.core.app.ActivityCompat. This hands the two calls ARouter makes to
 * the AndroidX class.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
