package com.app.ucapp.learntask;

/**
 * Whether the system has the vendor gesture-boost manager (android.gestureboost.GestureBoostManager) whose
 * retained context the web page clears when it closes.
 */
public class GestureBoostSupport {

    public static boolean isSupported() {
        try {
            Class.forName("android.gestureboost.GestureBoostManager");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
