// Stand-in for PhotoDraweeView (me.relex.photodraweeview), which no registry serves: only what the app
// calls, written from its callers.
package me.relex.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A Fresco image view the user can zoom (pinch, double tap) and drag while zoomed; a tap on the
 * photo goes to the OnPhotoTapListener, a long press to the long-click listener. update(width, height) gives the loaded photo's size, so
 * taps can be placed on it.
 */
public class PhotoDraweeView extends SimpleDraweeView {
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3f;

    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private OnPhotoTapListener mPhotoTapListener;
    private IsImageLoadFailure mIsImageLoadFailure;
    private int mImageInfoWidth;
    private int mImageInfoHeight;

    public PhotoDraweeView(Context context) {
        this(context, null);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (canZoom()) {
                    float factor = detector.getScaleFactor();
                    // Here a pinch is clamped to the 1–3 range; the library lets a pinch go below
                    // the minimum and animates back when the pinch ends.
                    float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * factor));
                    postScale(target / getScale(), detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }
        });
        // No onFling is handled, so a drag stops when the finger lifts, whereas the library keeps
        // a zoomed photo moving after a fling.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (mPhotoTapListener != null && rect.contains(e.getX(), e.getY())) {
                    mPhotoTapListener.onPhotoTap(PhotoDraweeView.this,
                            (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (canZoom()) {
                    // Here the zoom jumps at once to the target scale; the library animates the
                    // double-tap zoom.
                    float target = getScale() < MID_SCALE ? MID_SCALE : getScale() < MAX_SCALE ? MAX_SCALE : MIN_SCALE;
                    postScale(target / getScale(), e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScale() > MIN_SCALE) {
                    mMatrix.postTranslate(-dx, -dy);
                    keepInBounds();
                    invalidate();
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setIsImageLoadFailure(IsImageLoadFailure isImageLoadFailure) {
        mIsImageLoadFailure = isImageLoadFailure;
    }

    /** The loaded photo's size; the zoom starts over. */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        mImageInfoWidth = imageInfoWidth;
        mImageInfoHeight = imageInfoHeight;
        setScale(MIN_SCALE);
    }

    public float getScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Zooms to the scale about the view's centre (1 shows the whole photo). */
    public void setScale(float scale) {
        mMatrix.reset();
        postScale(scale, getWidth() / 2f, getHeight() / 2f);
    }

    private boolean canZoom() {
        return mIsImageLoadFailure == null || !mIsImageLoadFailure.isImageLoadFailure();
    }

    private void postScale(float factor, float focusX, float focusY) {
        mMatrix.postScale(factor, factor, focusX, focusY);
        keepInBounds();
        invalidate();
    }

    /** Keeps the zoomed photo covering the view, so it cannot be dragged away. */
    private void keepInBounds() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        mMatrix.mapRect(rect);
        float dx = rect.left > 0 ? -rect.left : rect.right < getWidth() ? getWidth() - rect.right : 0;
        float dy = rect.top > 0 ? -rect.top : rect.bottom < getHeight() ? getHeight() - rect.bottom : 0;
        mMatrix.postTranslate(dx, dy);
    }

    /** Where the photo shows: fitted in the view (centred), then zoomed and moved. */
    private RectF getDisplayRect() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        if (mImageInfoWidth > 0 && mImageInfoHeight > 0 && getWidth() > 0 && getHeight() > 0) {
            float fit = Math.min((float) getWidth() / mImageInfoWidth, (float) getHeight() / mImageInfoHeight);
            float w = mImageInfoWidth * fit;
            float h = mImageInfoHeight * fit;
            rect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        }
        mMatrix.mapRect(rect);
        return rect;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.concat(mMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
