// Stand-in for lib.sdk.setup.SdkInitializer, an app-level SDK set-up library that no registry serves
// (only CourseModuleManager calls it): keeps the application context it is started with.
package lib.sdk.setup;

import android.content.Context;

public class SdkInitializer {
    private static Context context;

    public static void init(Context context) {
        SdkInitializer.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
