package app.core;

import android.content.Context;

/**
 * The application context of the IM SDK, set once when the SDK starts (IMService).
 */
public class AppContext {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
