package app.util;

import android.util.Log;

/**
 * The IM SDK's trace of connection and login steps.
 */
public class LogUtil {

    public static void log(String msg) {
        Log.i("IMSdk", msg);
    }
}
