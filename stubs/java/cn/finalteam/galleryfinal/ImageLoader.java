// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), which no registry serves: only what the app
// calls, written from its callers.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.widget.BaseGFImageView;

/** Shows a local photo into the picker's views; the app gives its own. */
public interface ImageLoader {
    void displayImage(Activity activity, String path, BaseGFImageView imageView, Drawable defaultDrawable, int width, int height);

    void displayImage(Activity activity, String path, BaseGFImageView imageView, Drawable defaultDrawable, int width, int height,
                      ImageView.ScaleType scaleType);

    void clearMemoryCache();
}
