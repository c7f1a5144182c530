/*
 * Image view that reports each real bitmap's pixel size to a listener and remembers whether the
 * current image is a placeholder. setPlaceHolder sets the placeholder through the parent's
 * setImageDrawable. That skips this class's size report, and the flag stays set until another
 * drawable arrives through the override.
 */
package com.melsanor.melsanor_live_sdk.courseware.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ImageLoadedView extends AppCompatImageView {

    private ImageSizeListener loadListener;
    private boolean placeholderShown = false;

    public ImageLoadedView(Context context) {
        super(context);
    }

    public ImageLoadedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageLoadedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isPlaceholderShown() {
        return placeholderShown;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
    }

    /**
     * Any drawable clears the placeholder flag. The listener is called only for a BitmapDrawable
     * whose bitmap exists and has nonzero width and height, and always with notifyHost true.
     */
    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        placeholderShown = false;
        if (drawable == null) {
            return;
        }

        if (!(drawable instanceof BitmapDrawable)) {
            return;
        }

        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        if (bitmap == null) {
            return;
        }
        if (bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return;
        }
        if (loadListener == null) {
            return;
        }
        loadListener.onImageSizeReady(bitmap.getWidth(), bitmap.getHeight(), true);
    }

    public void setImageLoadListener(ImageSizeListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setPlaceHolder(Drawable placeHolder) {
        // CENTER shows the placeholder at its own size rather than scaled to the view.
        setScaleType(ScaleType.CENTER);
        placeholderShown = true;
        super.setImageDrawable(placeHolder);
    }

    public interface ImageSizeListener {
        void onImageSizeReady(int originalWidth, int originalHeight, boolean notifyHost);
    }
}
