// Stand-in for the XhsEmoticonsKeyboard library (sj.keyboard): only what the app calls, written from its callers.
package sj.keyboard.interfaces;

import sj.keyboard.adpater.BaseEmojiHolder;

/** Binds one cell of an image-emoji page; the holder is the adapter's own. */
public interface ImgEmojiDisplayListener<T> {
    void onBindView(int position, BaseEmojiHolder holder, T t);
}
