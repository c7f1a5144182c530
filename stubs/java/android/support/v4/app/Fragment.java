/*
 * Stand-in for the support library's Fragment (com.android.support:support-fragment, not used by this
 * AndroidX app): ARouter 1.5.2 checks a fragment route's new instance against it, a check the Android
 * build's Jetifier rewrites to androidx.fragment.app.Fragment. With this class present the check
 * resolves; the app's AndroidX fragments are not instances of it, so ARouter hands them back without
 * setting the route's extras as their arguments.
 */
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    private Bundle arguments;

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
