package core.common.app.base.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Activity helpers of the IM code.
 */
public class ActivityUtils {

    /**
     * Whether the activity of the given class name is on top of the current task; throws when
     * the running task list is empty.
     */
    public static boolean isActivityTop(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return className.equals(am.getRunningTasks(1).get(0).topActivity.getClassName());
    }
}
