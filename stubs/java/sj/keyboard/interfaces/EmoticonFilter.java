// Stand-in for the XhsEmoticonsKeyboard library (sj.keyboard): only what the app calls, written from its callers.
package sj.keyboard.interfaces;

import android.widget.EditText;

/** Run by EmoticonsEditText on each text change, with the arguments of onTextChanged. */
public abstract class EmoticonFilter {
    public abstract void filter(EditText editText, CharSequence text, int start, int before, int count);
}
