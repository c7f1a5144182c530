/*
 * Stand-in for the support library's Fragment (com.android.support:support-fragment, not used by this
 * AndroidX app): ARouter 1.5.2 names it when it makes a fragment route's instance (the Android build's
 * Jetifier rewrites that name to androidx.fragment.app.Fragment). Only the class has to exist: the app's
 * fragments are AndroidX ones, which ARouter hands back as made, without setting the route's extras as
 * their arguments.
 */
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
