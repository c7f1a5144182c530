// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), which no registry serves: only what the app
// calls, written from its callers.
package cn.finalteam.galleryfinal.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/** The picker's thumbnail view. */
public class GFImageView extends BaseGFImageView {
    public GFImageView(Context context) {
        super(context);
    }

    public GFImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnImageViewListener {
        void onDetach();

        void onAttach();

        void onDraw(Canvas canvas);

        boolean verifyDrawable(Drawable dr);
    }
}
