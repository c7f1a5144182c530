// Stand-in for the XhsEmoticonsKeyboard library (sj.keyboard): only what the app calls, written from its callers.
package sj.keyboard.adpater;

/** Base of the cell holders handed to an ImgEmojiDisplayListener. */
public class BaseEmojiHolder {
}
