// Holder of the emoticon keyboard's view ids (the keyboard library's R.id under this package),
// aliased to the app's R, where public_ids.xml pins them.
package emoticon.keyboard.res;

import com.norrovel.app.R;

public final class KeyboardViewIds {
    public static final int ly_kvml = R.id.ly_kvml;
}
