// Stand-in for the XhsEmoticonsKeyboard library (sj.keyboard): only what the app calls, written from its callers.
package sj.keyboard.interfaces;

/** Told when an emoticon cell is clicked; isDelBtn marks the page's delete cell. */
public interface EmoticonClickListener {
    void onEmoticonClick(Object o, int actionType, boolean isDelBtn);
}
