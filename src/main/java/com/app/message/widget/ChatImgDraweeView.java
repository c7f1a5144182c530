/*
 * An ImageView that loads a remote image through a Fresco DraweeHolder and draws it clipped to the
 * maskShape drawable. onDraw renders the holder's drawable through the image matrix into an
 * offscreen bitmap, then uses DST_IN to keep only the pixels covered by a pre-rendered mask
 * bitmap. setImgUri presizes the view from sizes found in the URI, and the controller listener
 * resizes it from the decoded image; both go through adjustLayoutSize, which bounds each side.
 * setSource switches between two identically built holders, and the window attach and detach
 * callbacks keep the active holder attached.
 */
package com.app.message.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.app.core.utils.DensityUtils;
import com.app.message.DrawableIds;
import com.app.message.MessageStyleable;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatImgDraweeView extends AppCompatImageView {
    private static final String TAG = ChatImgDraweeView.class.getSimpleName();
    /**
     * This is the mask resource used when the maskShape attribute is absent.
     */
    private static final int defaultBgColor = DrawableIds.message_bg_white;

    /**
     * DST_IN keeps the already drawn image only where the mask is opaque, scaling the image's
     * alpha by the mask's alpha.
     */
    private static final PorterDuffXfermode dstInXfermode
            = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    private Drawable maskDrawable;
    private Bitmap maskBitmap, resultBitmap;
    private Canvas maskCanvas, drawCanvas;
    private Paint paint;
    /**
     * This flag is set whenever the composited result must be rebuilt. onDraw clears it only after
     * a drawable has been composited, and draws resultBitmap only while the flag is false.
     */
    private boolean invalidated = true;

    private Uri imageUri;
    private DraweeHolder<GenericDraweeHierarchy> defaultHolder;
    private DraweeHolder<GenericDraweeHierarchy> alternateHolder;
    private DraweeHolder<GenericDraweeHierarchy> currentHolder;


    public ChatImgDraweeView(Context context) {

        super(context);
        initAttributes(context, null, 0);
    }

    public ChatImgDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public ChatImgDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }


    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr){
        // FIT_CENTER is ImageView's default, so unless another scale type is set, the view uses
        // CENTER_CROP.
        if (getScaleType() == ScaleType.FIT_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }

        if (null != attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, MessageStyleable.ChatImgDraweeView, defStyleAttr, 0);
            int resId = a.getResourceId(MessageStyleable.ChatImgDraweeView_maskShape, defaultBgColor);
            // The mask is loaded by setting it as this view's image and reading it back. onDraw
            // later replaces the image with the holder's drawable, so maskDrawable keeps its own
            // reference. Without attrs no mask is read, and drawMask then draws nothing.
            setImageResource(resId);
            maskDrawable = getDrawable();

            if (maskDrawable == null) {
                throw new IllegalArgumentException("maskShape must be specified in layout!");
            }
            a.recycle();
        }

        defaultHolder = createDefaultHolder(context);
        alternateHolder = createAlternateHolder(context);

        currentHolder = alternateHolder;


    }

    private DraweeHolder<GenericDraweeHierarchy> createDefaultHolder(Context context){
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        builder.setProgressBarImage(new ArcProgressDrawable());
        builder.setPlaceholderImage(DrawableIds.ic_place_holder1);
        builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY);

        builder.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);

        builder.setFailureImage(DrawableIds.icon_loading_failed);
        builder.setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);

        defaultHolder = DraweeHolder.create(builder.build(), context);
        return defaultHolder;
    }

    private DraweeHolder<GenericDraweeHierarchy> createAlternateHolder(Context context){
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        builder.setProgressBarImage(new ArcProgressDrawable());
        builder.setPlaceholderImage(DrawableIds.ic_place_holder1);
        builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY);

        builder.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);

        builder.setFailureImage(DrawableIds.icon_loading_failed);
        builder.setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);

        alternateHolder = DraweeHolder.create(builder.build(), context);
        return alternateHolder;
    }

    /**
     * Loads imgUri into the current holder and passes it the holder's old controller. The early
     * return compares imgUri with the tag, and the listener sets that tag only after a load
     * finishes or fails. Repeating the last finished URI therefore does nothing, while repeating a
     * URI that is still loading starts a new request. imageUri is stored before that check so the
     * listener tags the latest request.
     */
    public void setImgUri(@NonNull Uri imgUri){
        String message = "setImgUri: " + imgUri;

        imageUri = imgUri;
        if (getTag() instanceof Uri) {
            Uri lastUri = (Uri) getTag();
            Log.e("img-cdv","last  uri: "+lastUri);
            if (lastUri.equals(imgUri)) {
                return;
            }
        }

        // The view is presized from query values before the image arrives. Both values must be
        // positive, since the parsers return -1 when a value is absent or not numeric.
        if (parseWidthFromUri(imageUri) > 0 && parseHeightFromUri(imageUri) > 0) {
            adjustLayoutSize(parseWidthFromUri(imageUri), parseHeightFromUri(imageUri));
        }

        PipelineDraweeControllerBuilder controllerBuilder = (PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                .setUri(imgUri)
                .setRetainImageOnFailure(false)
                .setControllerListener(controllerListener)
                .setOldController(currentHolder.getController())
                .setAutoPlayAnimations(true);

        AbstractDraweeController draweeController = controllerBuilder.build();
        currentHolder.setController(draweeController);

    }

    /**
     * When the final image arrives or the load fails, the view is resized, tagged with the
     * requested URI for the duplicate check in setImgUri, and invalidated so onDraw composites
     * again.
     */
    ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            super.onIntermediateImageSet(id, imageInfo);

        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            super.onFailure(id, throwable);

            // A fixed fallback size of 341 by 324 pixels, which still passes through the bounds in
            // adjustLayoutSize.
            adjustLayoutSize(341, 324);
            invalidate();

            if (imageUri != null) {
                setTag(imageUri);
            }
        }

        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
            String message = "controllerListener id: " + id;

            if (imageInfo == null) {
                return;
            }

            adjustLayoutSize(imageInfo.getWidth(), imageInfo.getHeight());

            if (imageUri != null) {
                setTag(imageUri);
            }

            invalidate();
        }
    };

    /**
     * true selects alternateHolder and false selects defaultHolder. The detach and attach around
     * the switch run only when the holder actually changes and the view has a window token. This
     * keeps onAttach and onDetach calls balanced with the lifecycle callbacks below.
     */
    public void setSource(boolean flag){
        DraweeHolder<GenericDraweeHierarchy> nextHolder = flag ? alternateHolder : defaultHolder;
        boolean swap = nextHolder != currentHolder && getWindowToken() != null;
        if (swap) {
            detachDrawable();
        }
        currentHolder = nextHolder;
        if (swap) {
            attachDrawable();
        }
    }

    /**
     * Returns true only for a non-empty run of ASCII digits, so signs, spaces and decimal points
     * are rejected.
     */
    private boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    @Override
    public void invalidate() {
        invalidated = true;
        super.invalidate();
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable dr) {
        // Accepting the holder's top-level drawable lets its invalidateSelf calls, such as those
        // from the progress drawable or animated images, redraw this view through the callback set
        // in attachDrawable.
        return dr == currentHolder.getTopLevelDrawable() || super.verifyDrawable(dr);
    }

    private void attachDrawable() {
        currentHolder.onAttach();
        currentHolder.getTopLevelDrawable().setCallback(this);
    }

    private void detachDrawable() {
        currentHolder.onDetach();
        currentHolder.getTopLevelDrawable().setCallback(null);
    }

    protected void clearDrawCanvas() {
        drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // do not to try to allocate the bitmaps in edit mode
        if (isInEditMode()) {
            // do nothing in Edit mode
        } else {
            createMaskBitmaps(w, h, oldw, oldh);
        }
    }

    private void createMaskBitmaps(int w, int h, int oldw, int oldh) {
        // Bitmaps are rebuilt only for a positive size that is new, or when none exist yet. A zero
        // size keeps the old bitmaps.
        boolean sizeChanged = w != oldw || h != oldh;
        boolean isValidSize = w > 0 && h > 0;
        boolean needNewBitmap = maskCanvas == null || sizeChanged;

        if (isValidSize & needNewBitmap) {
            maskCanvas = new Canvas();
            maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
            maskCanvas.setBitmap(maskBitmap);
            // The mask is rendered once per size here, not on every draw.
            drawMask(maskCanvas, w, h);

            drawCanvas = new Canvas();
            resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
            drawCanvas.setBitmap(resultBitmap);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG); // create paint with antialiasing flag
            invalidated = true;
        }
    }

    protected void drawMask(Canvas canvas, int w, int h) {
        if (maskDrawable != null) {
            maskDrawable.setBounds(0, 0, w, h);
            maskDrawable.draw(canvas);
        }
    }

    /**
     * Takes the second segment of the URI split on '&' and returns the text after that segment's
     * first '='. For example, img.jpg?id=7&w=200&h=100 splits into img.jpg?id=7, w=200 and h=100,
     * giving a width of 200. Only the position matters; the key name is never checked. A digit run
     * beyond int range makes Integer.parseInt throw NumberFormatException.
     */
    private int parseWidthFromUri(@NonNull Uri uri) {
        String str = uri.toString();
        String[] params = str.split("&");
        int width = -1;
        if (params != null && params.length > 1) {
            String value = params[1].substring(params[1].indexOf("=") + 1);
            if (isNumeric(value)) width = Integer.parseInt(value);
        }

        return width;
    }

    /**
     * Uses the same scheme as parseWidthFromUri on the third segment, giving 100 for the example
     * there. With fewer than three segments it returns -1.
     */
    private int parseHeightFromUri(@NonNull Uri uri) {
        String str = uri.toString();
        String[] params = str.split("&");
        int height = -1;
        if (params != null && params.length > 2) {
            String value = params[2].substring(params[2].indexOf("=") + 1);
            height = -1;
            if (isNumeric(value)) height = Integer.parseInt(value);
        }
        return height;
    }

    private void adjustLayoutSize(int width, int height) {
        // max_dimen is half the first DensityUtils.getScreenSize entry, and min_dimen is 80dp
        // converted to pixels.
        int max_dimen = DensityUtils.getScreenSize(getContext())[0] / 2;
        int min_dimen = (int) DensityUtils.dpToPx(getContext(), 80f);
        int reqWidth, reqHeight;

        /**
         * 1. 等比缩放,对实际宽高最小的避免失真
         * 2. 计算宽高,最大等比缩放
         * 3. 得到缩放请求的具体宽高
         */
        if (width >= height) {
            //优先考虑宽

            if (width >= max_dimen) {
                reqWidth = max_dimen;
                reqHeight = reqWidth * height / width;
            } else {
                reqWidth = width;
                reqHeight = height;
            }

            // Example with max_dimen 540 and min_dimen 240: a 1080x300 image first becomes
            // 540x150. The height is then raised to 240 and the width recomputed as 1080*240/300 =
            // 864, which is capped at 540. The result is 540x240, so the aspect ratio is not kept
            // when both limits apply.
            if (reqHeight < min_dimen) {
                reqHeight = min_dimen;
                reqWidth = width * reqHeight / height;
                if (reqWidth > max_dimen) {
                    reqWidth = max_dimen;
                }
            }

        } else {

            if (height >= max_dimen) {
                reqHeight = max_dimen;
                reqWidth = reqHeight * width / height;
            } else {
                reqHeight = height;
                reqWidth = width;
            }

            // In the mirror case, a 100x400 image stays 100x400 under the cap. Its width then
            // rises to 240 and its height becomes 240*400/100 = 960, capped at 540, giving
            // 240x540. A zero divisor here or in the first branch throws ArithmeticException, so
            // both sizes must be positive.
            if (reqWidth < min_dimen) {
                reqWidth = min_dimen;
                reqHeight = reqWidth * height / width;
                if (reqHeight > max_dimen)
                    reqHeight = max_dimen;
            }

        }

        width = reqWidth;
        height = reqHeight;
        invalidated = true;

        // getLayoutParams is null until the view has layout params, so this must run after the
        // view is added to a parent. setLayoutParams then requests a new layout.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        params.height = height;

        setLayoutParams(params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // re-attaching the holder
        attachDrawable();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // detaching the holder and the drawable callback
        detachDrawable();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();

        // detaching the holder and the drawable callback
        detachDrawable();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();

        // re-attaching the holder
        attachDrawable();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The whole view is drawn into an offscreen layer, which is always restored in finally, so
        // a failure mid-draw still leaves the canvas save stack balanced.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        String saveCountMessage = "saveCount: " + saveCount;
        String invalidatedMessage = "invalidated: " + invalidated;
        try {
            if (invalidated) {
                // Setting the holder's drawable as the ImageView image gives it bounds and the
                // current scale type's image matrix, which the copy below applies.
                setImageDrawable(currentHolder.getTopLevelDrawable());
                Drawable drawable = getDrawable();

                // Before onSizeChanged has created the bitmaps, drawCanvas is null. The resulting
                // exception is caught below, and nothing is drawn in that pass.
                clearDrawCanvas();

                if (drawable != null) {
                    invalidated = false;
                    Matrix matrix = getImageMatrix();

                    if (matrix == null) {
                        drawable.draw(drawCanvas);
                    } else {
                        // The matrix is applied on drawCanvas and undone by restoring to the saved
                        // count, so transforms do not build up across redraws.
                        int restoreCount = drawCanvas.getSaveCount();
                        drawCanvas.save();
                        drawCanvas.concat(matrix);
                        drawable.draw(drawCanvas);
                        drawCanvas.restoreToCount(restoreCount);
                    }

                    paint.reset();
                    paint.setFilterBitmap(false);
                    paint.setXfermode(dstInXfermode);
                    // Filtering is off because the mask bitmap already has the same size as
                    // resultBitmap and is drawn at the origin.
                    drawCanvas.drawBitmap(maskBitmap, 0, 0, paint);
                }
            }

            if (!invalidated) {
                paint.setXfermode(null);
                canvas.drawBitmap(resultBitmap, 0, 0, paint);
            }

        } catch (Exception e) {
            String s = "Exception occured while drawing " + getId();
            Log.e(TAG, s, e);
        } finally {
            canvas.restoreToCount(saveCount);
        }

    }

}
