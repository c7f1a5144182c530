// Stand-in for the XhsEmoticonsKeyboard library (sj.keyboard): only what the app calls, written from its callers.
package sj.keyboard.interfaces;

import android.view.View;
import android.view.ViewGroup;

/** Makes the view of one page of the emoticon pager. */
public interface PageViewInstantiateListener<T> {
    View instantiateItem(ViewGroup container, int position, T pageEntity);
}
