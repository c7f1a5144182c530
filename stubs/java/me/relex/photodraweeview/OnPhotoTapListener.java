// Stand-in for PhotoDraweeView (me.relex.photodraweeview), which no registry serves: only what the app
// calls, written from its callers.
package me.relex.photodraweeview;

import android.view.View;

/** A tap on the photo; x and y are fractions of the shown photo's width and height. */
public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
