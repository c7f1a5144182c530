// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), which no registry serves: only what the app
// calls, written from its callers.
package cn.finalteam.galleryfinal.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that hands its attach, detach and draw to the ImageLoader showing into it. */
public class BaseGFImageView extends ImageView {
    private GFImageView.OnImageViewListener mOnImageViewListener;

    public BaseGFImageView(Context context) {
        super(context);
    }

    public BaseGFImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnImageViewListener(GFImageView.OnImageViewListener listener) {
        mOnImageViewListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mOnImageViewListener != null) {
            mOnImageViewListener.onAttach();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mOnImageViewListener != null) {
            mOnImageViewListener.onDetach();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mOnImageViewListener != null) {
            mOnImageViewListener.onDraw(canvas);
        }
        super.onDraw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable dr) {
        return (mOnImageViewListener != null && mOnImageViewListener.verifyDrawable(dr)) || super.verifyDrawable(dr);
    }
}
