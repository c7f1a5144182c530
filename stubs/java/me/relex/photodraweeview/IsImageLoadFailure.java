// Stand-in for PhotoDraweeView (me.relex.photodraweeview), which no registry serves: only what the app
// calls, written from its callers.
package me.relex.photodraweeview;

/** Asked before zooming: a photo that failed to load is not zoomed. */
public interface IsImageLoadFailure {
    boolean isImageLoadFailure();
}
