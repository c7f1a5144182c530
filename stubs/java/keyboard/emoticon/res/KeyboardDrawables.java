// Holder of the emoticon keyboard's drawables (the keyboard library's R.drawable under this package),
// aliased to the app's R.
package keyboard.emoticon.res;

import com.norrovel.app.R;

public final class KeyboardDrawables {
    public static final int bg_emoticon = R.drawable.bg_emoticon;
}
