/*
 * Shows the first cover image of a post's image list as a single Fresco-backed child. The child is
 * sized to the picture's aspect ratio at a fixed height, and an image-count badge is drawn on top
 * when the list holds more than one URL. Callers hand in links through setList, which resets the
 * children and stores their URLs. The child is created lazily during the next onMeasure through
 * loadImages and addImageView. When Fresco delivers the final image, its listener resizes that
 * child through setImageViewDimension and attaches the badge from buildCountOverlay, and tapping
 * the image opens the gallery over every stored URL.
 */
package com.app.bbs.post;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;

import com.app.bbs.DrawableIds;
import com.app.core.BbsNavigator;
import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.LogUtils;
import com.app.core.utils.UserActionLog;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SectionInfoPostFloorImageLayout extends ViewGroup {

    private static final String TAG = SectionInfoPostFloorImageLayout.class
            .getSimpleName();

    /**
     * Gap in pixels between neighbouring children and between rows, set in initDimensions from
     * 5dp.
     */
    private int mSpacing;

    /**
     * Inset from the top and left edges to the first child, and added twice to the single-child
     * height; always twice mSpacing.
     */
    private int mSidePadding;
    private Context mAppContext;
    /**
     * Link URLs taken from setList in list order, skipping null entries; they drive loading, the
     * badge count and the gallery.
     */
    private ArrayList<String> mImageUrls;
    private List<ImageLinkEntity> mImageLinks;
    /**
     * Set once loadImages has run, even if it added no child, so onMeasure does not retry until
     * setList with a different list clears it.
     */
    private boolean loaded = false;
    /**
     * Fixed height in pixels used by the cover child and the badge bitmap (160dp).
     */
    private int imageHeight;
    /**
     * Width bounds in pixels for the child, 285dp and 89dp; the maximum is also the width a child
     * gets before its image arrives.
     */
    private int maxImageWidth;
    private int minImageWidth;
    /**
     * Cache for buildCountOverlay holding one badge drawable, reused while the URL count equals
     * lastImageCount.
     */
    private List<Drawable> mCountDrawables;
    private Bitmap mCountBitmap;
    private Canvas mCountCanvas;
    /**
     * Shown until the image loads; when none was set, addImageView fills it with a default
     * resource and keeps it.
     */
    private Drawable mPlaceHolder;
    private int lastImageCount;
    private int mPostId;
    private boolean showOnPostFloor;

    public SectionInfoPostFloorImageLayout(Context context) {
        this(context, null);
    }

    public SectionInfoPostFloorImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionInfoPostFloorImageLayout(Context context, AttributeSet attrs,
                                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mImageUrls = new ArrayList<String>();
        mImageLinks = new ArrayList<ImageLinkEntity>();
        mAppContext = context.getApplicationContext();
    }

    /**
     * Sets measured dimensions of this view.
     *
     * @param widthMeasureSpec  As passed in by the parent.
     * @param heightMeasureSpec As passed in by the parent.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final String LOG_TAG = "onMeasure";
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Sizes are computed before the lazy load below because addImageView reads maxImageWidth
        // and imageHeight for the child's layout params and resize options. Without an exact
        // positive width, the screen width is used.
        if (widthMode != MeasureSpec.EXACTLY || widthSize <= 0) widthSize = getDefaultWidth();
        else initDimensions(widthSize);

        // lazy load cover images
        if (getChildCount() < 1 && !loaded) loadImages();

        // measure the child
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // With no child the view takes no space, and with several the height from the spec is kept
        // as given. For example, at density 2 a 320 px tall single child gives 320 + 2 × 20 = 360
        // px.
        final int childCount = getChildCount();
        switch (childCount) {
            case 0:
                widthSize = 0;
                heightSize = 0;
                break;
            case 1:
                // a single cover image keeps the full width; only the height follows it
                heightSize = getChildAt(0).getMeasuredHeight() + mSidePadding * 2;
                break;
            default:
                break;
        }

        String logEntity = LOG_TAG + ": widthSize=" + widthSize + ", heightSize=" + heightSize;
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        // Children go left to right from the padded corner with mSpacing between them. After every
        // third child (index 2, 5, ...) x resets to the left and y moves down by that child's
        // height plus mSpacing, so index 3 starts the second row.
        int x = mSidePadding;
        int y = mSidePadding;
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            String logEntity = "view.layout(" + x + ", " + y + ", " + (x + width) + ", " + (y + height) + ");";
            view.layout(x, y, x + width, y + height);
            x += width + mSpacing;
            if (i % 3 == 2) {
                x = mSidePadding;
                y += height + mSpacing;
            }
        }
    }

    /**
     * A null or empty list only removes the children; the stored links, URLs and loaded flag stay
     * as they were. A list equal to the stored one returns at once and keeps the current child.
     * Any other list clears the children and the loaded flag and rebuilds mImageUrls, so the child
     * is recreated on the next measure pass.
     */
    public void setList(List<ImageLinkEntity> imageLinkEntities) {
        if (imageLinkEntities != null && !imageLinkEntities.isEmpty()) {
            if (imageLinkEntities != null && mImageLinks != null && !imageLinkEntities.equals(mImageLinks)) {
                loaded = false;
                removeAllViews();

                mImageLinks = imageLinkEntities;
                mImageUrls.clear();
                int size;
                if (imageLinkEntities != null && (size = imageLinkEntities.size()) != 0) {
                    for (int i = 0; i < size; i++) {
                        ImageLinkEntity imageLinkEntity = imageLinkEntities.get(i);
                        // Null entries are skipped, so indexes in mImageUrls can differ from those
                        // in the link list.
                        if (imageLinkEntity != null) {
                            String str = imageLinkEntity.getLinkUrl();
                            mImageUrls.add(str);
                        }
                    }
                    invalidate();
                }
            } else {
                return;
            }
        } else {
            removeAllViews();
        }
    }

    public void setPlaceHolder(Drawable placeHolder) {
        mPlaceHolder = placeHolder;
    }

    public void setPostId(int postId) {
        mPostId = postId;
    }

    public void setShowOnPostFloor(boolean isShown) {
        showOnPostFloor = isShown;
    }

    /**
     * All sizes are fixed dp conversions for the current density; the width argument does not
     * change them.
     */
    private void initDimensions(int width) {
        mSpacing = (int) DensityUtils.dipToPx(mAppContext, 5f);
        mSidePadding = mSpacing * 2;
        imageHeight = (int) DensityUtils.dipToPx(mAppContext, 160f);

        maxImageWidth = (int) DensityUtils.dipToPx(mAppContext, 285f);
        minImageWidth = (int) DensityUtils.dipToPx(mAppContext, 89f);
    }

    /**
     * Takes element 0 of the screen size array as the width and sets the fixed sizes as a side
     * effect.
     */
    private int getDefaultWidth() {
        int[] displayMetrics = DensityUtils.getScreenSize(mAppContext);
        int width = displayMetrics[0];
        initDimensions(width);
        return width;
    }

    /**
     * Creates one drawee child for url, laid out at maxImageWidth by imageHeight until the real
     * image size is known.
     */
    private void addImageView(String url) {
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        String uriString = DensityUtils.resolveUrl(url);

        final SimpleDraweeView imageView = new SimpleDraweeView(mAppContext);
        LayoutParams params = new LayoutParams(maxImageWidth, imageHeight);
        imageView.setLayoutParams(params);
        BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                LogUtils.log("onIntermediateImageSet", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                FLog.w(getClass(), throwable, "Error loading %s", id);
            }

            @Override
            public void onFinalImageSet(
                    String id,
                    @Nullable final ImageInfo imageInfo,
                    @Nullable Animatable animatable) {
                // Null info is ignored, which leaves the child at its initial size.
                if (imageInfo == null) {
                    return;
                }
                // The child is resized to the image's aspect ratio. The badge appears only when
                // more than one URL is stored, and it is drawn at the width just applied.
                int width = setImageViewDimension(imageInfo.getWidth(), imageInfo.getHeight());
                if (mImageUrls != null && mImageUrls.size() > 1) {
                    ((com.facebook.drawee.generic.GenericDraweeHierarchy) imageView.getHierarchy()).setOverlayImage(buildCountOverlay(width).get(0));
                }
            }
        };
        Uri uri = Uri.parse(uriString);
        String logEntity = "initSoloImage:" + uri.toString();
        com.facebook.imagepipeline.request.ImageRequestBuilder imageRequestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder
                .newBuilderWithSource(uri);
        // Decoding is asked to downsize to the largest box the child can be shown in.
        imageRequestBuilder.setResizeOptions(
                new ResizeOptions(maxImageWidth, imageHeight));
        imageRequestBuilder.setProgressiveRenderingEnabled(true);
        com.facebook.imagepipeline.request.ImageRequest imageRequest = imageRequestBuilder.build();
        PipelineDraweeControllerBuilder controllerBuilder
                = (PipelineDraweeControllerBuilder) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
        controllerBuilder.setControllerListener(controllerListener);
        controllerBuilder.setImageRequest(imageRequest);
        imageView.setController(controllerBuilder.setUri(uri).build());

        // The default placeholder is stored in mPlaceHolder, so later children reuse it.
        if (mPlaceHolder == null)
            mPlaceHolder = ResourcesCompat.getDrawable(getResources(),
                    DrawableIds.logo_drawable_placeholder_650_321, null);
        builder.setPlaceholderImage(mPlaceHolder);
        imageView.setHierarchy(builder.build());

        imageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mImageUrls == null)
                    return;
                // The gallery always opens at index 0 with the full URL list, and then a
                // view_picture action is recorded with mPostId.
                BbsNavigator.openImageGallery(mAppContext, mImageUrls, 0);
                UserActionLog.recordAction(mAppContext, "view_picture",
                        AccountUtils.getPageKey(mAppContext), mPostId);
            }
        });
        addView(imageView);
    }

    /**
     * One URL gives one child, while several give a child for the first URL only when
     * showOnPostFloor is set, otherwise none. loaded is set in every case.
     */
    private void loadImages() {
        if (mImageUrls != null) {
            int size = mImageUrls.size();
            if (size > 0) {
                if (size == 1) {
                    addImageView(mImageUrls.get(0));
                } else if (showOnPostFloor) {
                    addImageView(mImageUrls.get(0));
                }
            }
        }
        loaded = true;
    }

    // Draws the image count badge in the lower right corner of the cover image.
    private List<Drawable> buildCountOverlay(int width) {
        // The cached badge is returned when one exists and the URL count has not changed. Width is
        // not compared, so the cached bitmap keeps the width it was first drawn at.
        if (mCountDrawables != null && mCountDrawables.size() > 0) {
            if (mImageUrls != null) {
                if (mImageUrls.size() == lastImageCount)
                    return mCountDrawables;
            }
        }
        if (mCountDrawables == null) {
            mCountDrawables = new ArrayList<Drawable>();
        } else {
            mCountDrawables.clear();
        }
        lastImageCount = mImageUrls.size();
        String text = "共" + lastImageCount + "张";
        // The previous badge bitmap is recycled before a new one replaces it.
        if (mCountBitmap != null)
            mCountBitmap.recycle();
        // The transparent bitmap covers the whole child, so only the box and text show over the
        // image.
        mCountBitmap = Bitmap.createBitmap(width, imageHeight, Bitmap.Config.ARGB_4444);
        mCountCanvas = new Canvas(mCountBitmap);
        mCountCanvas.drawColor(Color.TRANSPARENT);

        Paint backgroundPaint = new Paint();
        backgroundPaint.setARGB(154, 0, 0, 0);
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DensityUtils.dipToPx(mAppContext, 9f));
        textPaint.setTextAlign(Paint.Align.CENTER);

        RectF boxRect = new RectF();
        // Despite their names, these values are the box's left edge, its top edge, and the 2dp
        // inset from the right and bottom. The box spans width − 37dp to width − 2dp across and
        // imageHeight − 17dp to imageHeight − 2dp down. At density 2, with width 400 and
        // imageHeight 320, it runs from (326, 286) to (396, 316).
        int right = (int) (width - DensityUtils.dipToPx(mAppContext, 37f));
        int left = (int) (imageHeight - DensityUtils.dipToPx(mAppContext, 17f));
        int top = (int) DensityUtils.dipToPx(mAppContext, 2f);
        int bottom = (int) DensityUtils.dipToPx(mAppContext, 2f);
        boxRect.set(right, left, width - top, imageHeight - bottom);
        int roundPx = (int) DensityUtils.dipToPx(mAppContext, 2f);
        mCountCanvas.drawRoundRect(boxRect, roundPx, roundPx, backgroundPaint);

        Paint.FontMetrics fontMetrics = textPaint
                .getFontMetrics();
        // Places the midpoint between the font's top and bottom on the box's vertical centre, so
        // the text sits centred; horizontal centring comes from Align.CENTER.
        int baseline = (int) ((boxRect.bottom + boxRect.top
                - fontMetrics.bottom - fontMetrics.top) / 2);

        mCountCanvas.drawText(text, boxRect.centerX(), baseline, textPaint);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), mCountBitmap);
        // The list always holds this single drawable, and the caller takes element 0.
        mCountDrawables.add(drawable);
        return mCountDrawables;
    }

    /**
     * @return the width set on the image view
     */
    private int setImageViewDimension(int drawableWidth, int drawableHeight) {
        final String LOG_TAG = "setImageViewDimension";

        // Without a child there is nothing to size, so 0 is returned.
        if (getChildCount() == 0)
            return 0;
        SimpleDraweeView imageView = (SimpleDraweeView) this.getChildAt(0);
        LayoutParams p = imageView.getLayoutParams();
        // Width follows the aspect ratio at imageHeight in integer arithmetic, clamped to
        // [minImageWidth, maxImageWidth]. At density 2 (height 320, min 178, max 570), a 4000×3000
        // image gives 426, which is kept. A 1000×4000 image gives 80, raised to 178, and a
        // 4000×1000 image gives 1280, cut to 570.
        int width = imageHeight * drawableWidth / drawableHeight;
        p.width = width > maxImageWidth ? maxImageWidth : width < minImageWidth ? minImageWidth : width;
        p.height = imageHeight;
        imageView.setLayoutParams(p);
        String logEntity = LOG_TAG + ": p.width=" + p.width + ", p.height=" + p.height;
        return p.width;
    }

}
