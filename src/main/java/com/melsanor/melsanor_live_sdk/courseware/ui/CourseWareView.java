/*
 * Shows one courseware page as an image with a TabulaView drawing layer on top, both fitted to the
 * page's aspect ratio, and applies queued operations to it. A page arrives through onPage or
 * showPage, which computes the ratio, sizes the children in layoutImage, resets scroll state and
 * loads the image unless the same URL is already shown. When ImageLoadedView reports the bitmap
 * size, onImageSizeReady works out how far the scaled image overflows the box and applies the
 * latest scroll value from the AnimatedValueQueue. Traces, erases and scrolls apply only when
 * their page and courseware ids match the current page.
 */
package com.melsanor.melsanor_live_sdk.courseware.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrovel.app.R;
import com.melsanor.melsanor_live_sdk.courseware.CoursewareOperationQueue;
import com.melsanor.melsanor_live_sdk.listener.CoursewareListener;
import com.melsanor.melsanor_live_sdk.report.StreamReporter;
import com.melsanor.melsanor_live_sdk.utils.ImageCacheManager;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EraseTrace;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PageScrollNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Trace;

public class CourseWareView extends FrameLayout implements CoursewareOperationQueue.OperationListener,
        ImageLoadedView.ImageSizeListener, ImageCacheManager.PageImageCallback {

    private TabulaView tabulaView;
    private ImageLoadedView imageView;
    /**
     * Width over height of the fitted box, taken from the tabula size or, when that is zero, from
     * the image size; 0 before the first page.
     */
    private float ratio;
    private Matrix matrix;
    /**
     * Bitmap width from the image view; 0 while a new image loads, which makes scrollTo do
     * nothing.
     */
    private int originalWidth;
    /**
     * Holds the bitmap height, not a scroll offset.
     */
    private int yOffset;
    /**
     * Pixels by which the scaled image is taller than the fitted box; scroll percentages are
     * mapped onto this.
     */
    private float scrollRange;
    private int containerWidth;
    private int containerHeight;
    private int scaledWidth;
    private int scaledHeight;
    private CoursewareListener listener;
    private AnimatedValueQueue presenter;
    private int pageWidth;
    private Page page;
    /**
     * True when the page has no tabula size; the image then stays fit-centered and is never
     * scrolled.
     */
    private boolean useImageRatio;
    private boolean loaded;

    public CourseWareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public CourseWareView(@NonNull Context context) {
        super(context);
        initViews(context, null);
    }

    private void initViews(Context context, AttributeSet attrs) {
        View root = inflate(context, R.layout.layout_courseware, this);
        imageView = root.findViewById(R.id.iv_courseware_img);
        imageView.setImageLoadListener(this);
        tabulaView = root.findViewById(R.id.tabula_view);
        matrix = new Matrix();
        presenter = new AnimatedValueQueue(this);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Clears the previous page's matrix, scroll offset and pending scroll values so a new page
     * starts unscrolled.
     */
    private void resetState() {
        presenter.reset();
        tabulaView.setScrollY(0);
        tabulaView.fixYRatio();
        matrix.reset();
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        scrollRange = 0;
    }

    /**
     * Sets a starting scroll value only when the page has a tabula size. If the image's
     * height-to-width ratio exceeds the tabula's, the page's own scroll position is used;
     * otherwise 50. Example: a 1000x3000 image (3.0) on a 1000x750 tabula (0.75) takes the page's
     * position.
     */
    private void applyPageLayout(Page page) {
        if (page == null) {
            return;
        }
        resetState();
        String url = page.getsUrl();
        if (isEmptyUrl(url)) {
            return;
        }

        int width = page.getiWidth();
        int height = page.getiHeight();
        int tabulaWidth = page.getiTabulaWidth();
        int tabulaHeight = page.getiTabulaHeight();

        if (tabulaWidth != 0 && tabulaHeight != 0) {
            float imageRatio = height / (width * 1f);
            float tabulaRatio = tabulaHeight / (tabulaWidth * 1f);
            if (imageRatio > tabulaRatio) {
                presenter.setCurrentValue(page.getiScrollPosition());
            } else {
                presenter.setCurrentValue(50);
            }
        }
    }

    private void notifyLoadSuccess() {
        loaded = true;
        if (listener != null && page != null) {
            listener.onCoursewareLoadSuccess(page.getiCoursewareId(), page.getiPageId(), page.getiType());
        }
    }

    public void forwardTrace(Trace trace) {
        tabulaView.addTrace(trace);
    }

    public void forwardErase(EraseTrace eraseTrace) {
        tabulaView.eraseTraces(eraseTrace);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the parent caps the height, the view takes the full offered width and a height of
        // width divided by ratio. For example, 1080 wide at ratio 1.6 gives 675.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.AT_MOST && ratio > 0) {
            measureChildren(widthMeasureSpec, heightMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (widthSize / ratio);
            setMeasuredDimension(widthSize, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        containerWidth = w;
        containerHeight = h;
        // Posting defers relayout, which changes the children's layout params, until after the
        // current layout pass.
        post(new Runnable() {
            @Override
            public void run() {
                relayout();
            }
        });
    }

    public void setListener(CoursewareListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailed(Page page) {
        loaded = false;
        if (listener != null && page != null) {
            listener.onCoursewareLoadFailed(page.getiCoursewareId(), page.getiPageId(), page.getiType());
        }
    }

    public void showPage(Page pageRes, boolean animate) {
        if (pageRes == null) {
            return;
        }
        page = pageRes;

        useImageRatio = false;
        if (pageRes.getiTabulaHeight() == 0 || pageRes.getiTabulaWidth() == 0) {
            ratio = pageRes.getiWidth() / (pageRes.getiHeight() * 1f);
            useImageRatio = true;
        } else {
            ratio = pageRes.getiTabulaWidth() / (pageRes.getiTabulaHeight() * 1f);
        }

        pageWidth = pageRes.getiWidth();
        tabulaView.setPage(pageRes, ratio);
        layoutImage(ratio, pageWidth, useImageRatio);
        applyPageLayout(pageRes);

        // A page without an image URL has nothing to wait for, so success is reported at once.
        if (isEmptyUrl(pageRes.getsUrl())) {
            notifyLoadSuccess();
        }

        //当前显示的图片url  和  将要显示的url相同 && 已经加载过
        String currentUrl = (String) imageView.getTag();
        // A new load starts unless this same non-empty URL already shows a real image. In that
        // case the stored bitmap size is replayed to refit and rescroll without loading again.
        if (isEmptyUrl(currentUrl) || isEmptyUrl(pageRes.getsUrl()) ||
                !currentUrl.equals(pageRes.getsUrl()) || isShowingPlaceholder()) {
            // Zeroing the stored size keeps scrollTo and relayout from using the previous image's
            // size until the new bitmap reports its own.
            yOffset = 0;
            originalWidth = 0;

            if (!isEmptyUrl(pageRes.getsUrl())) {
                //图片未加载成功前不显示轨迹
                Drawable placeHolder = getResources().getDrawable(R.drawable.courseware_placeholder);
                imageView.setPlaceHolder(placeHolder);
                tabulaView.setVisibility(INVISIBLE);
            }
            if (pageRes.isOffline()) {
                ImageCacheManager.getInstance().loadOffline(pageRes.getsUrl(), imageView, String.valueOf(pageRes.getLiveId()));
            } else {
                ImageCacheManager.getInstance().display(pageRes, imageView, getContext(), this, animate);
            }
            imageView.setTag(pageRes.getsUrl());
        } else {
            onImageSizeReady(originalWidth, yOffset, true);
        }

        StreamReporter.setCourse(pageRes.getiCoursewareId(), pageRes.getiPageId());
    }

    /**
     * Runs after a size change. For tabula-sized pages it recomputes the scroll from the stored
     * bitmap size without reporting load success again.
     */
    private void relayout() {
        layoutImage(ratio, pageWidth, useImageRatio);
        if (!useImageRatio) {
            onImageSizeReady(originalWidth, yOffset, false);
        }
    }

    private boolean isEmptyUrl(String url) {
        return TextUtils.isEmpty(url);
    }

    /**
     * Fits the ratio inside the container by keeping the width when the page is relatively wider,
     * else the height. For example, a 1080x1920 container at ratio 1.333 gives 1080x810. Returns
     * early until both the container and a page exist.
     */
    private void layoutImage(float ratio, int pageWidth, boolean useImageRatio) {
        int width = containerWidth;
        int height = containerHeight;

        if (height == 0 || width == 0) return;

        if (ratio <= 0) return;

        if (pageWidth == 0) return;

        if (ratio > width / (height * 1f)) {
            height = (int) (width / ratio);
        } else {
            width = (int) (height * ratio);
        }
        if (!useImageRatio) {
            FrameLayout.LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            imageView.setLayoutParams(layoutParams);
        }

        FrameLayout.LayoutParams layoutParams = (LayoutParams) tabulaView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        tabulaView.setLayoutParams(layoutParams);

        scaledWidth = width;
        scaledHeight = height;

        if (!useImageRatio) {
            tabulaView.setTextRatio(scaledWidth / (pageWidth * 1f));
        }

        tabulaView.fixYRatio();
    }

    /**
     * y is a percentage of scrollRange: with scrollRange 2430 and y 50, the image shifts up 1215
     * pixels. The matrix scales the bitmap uniformly to the box width, and the layer scrolls by
     * the same amount to keep drawings aligned.
     */
    void scrollTo(int y) {
        if (this.originalWidth == 0) {
            return;
        }
        int offsetY = (int) (scrollRange * (y / 100f));
        imageView.setScaleType(ImageView.ScaleType.MATRIX);

        matrix.reset();
        matrix.setScale(scaledWidth / (originalWidth * 1f), scaledWidth / (originalWidth * 1f));
        matrix.postTranslate(0, -offsetY);
        imageView.setImageMatrix(matrix);

        tabulaView.setScrollY(offsetY);
    }

    @Override
    public void onTrace(Trace trace) {
        if (trace == null) {
            return;
        }
        if (isCurrentPage(trace.getiPageId(), trace.getiCoursewareId())) {
            forwardTrace(trace);
        }
    }

    @Override
    public void onErase(EraseTrace eraseTrace) {
        if (eraseTrace == null) {
            return;
        }
        if (isCurrentPage(eraseTrace.getiPageId(), eraseTrace.getiCoursewareId())) {
            forwardErase(eraseTrace);
        }
    }

    @Override
    public void onPage(Page page) {
        showPage(page, true);
    }

    @Override
    public void onPageScroll(PageScrollNotify pageScrollNotify) {
        if (pageScrollNotify == null) {
            return;
        }
        int coursewareId = pageScrollNotify.getiCoursewareId();
        if (isCurrentPage(pageScrollNotify.getiPageId(), coursewareId)) {
            presenter.enqueue(pageScrollNotify.getiScrollPosition());
        }
    }

    private boolean isCurrentPage(int page, int courseware) {
        return this.page != null && this.page.getiPageId() == page
                && this.page.getiCoursewareId() == courseware;
    }

    @Override
    public void onLoaded(Page page) {
    }

    public boolean isShowingPlaceholder() {
        return imageView.isPlaceholderShown();
    }

    /**
     * notify is false only when called from relayout, so a refit after resizing does not report
     * success twice.
     */
    @Override
    public void onImageSizeReady(int width, int height, boolean notify) {
        if (isShowingPlaceholder()) {
            //当前显示的是占位图
            return;
        }
        if (notify) {
            notifyLoadSuccess();
        }
        tabulaView.setVisibility(VISIBLE);
        originalWidth = width;
        yOffset = height;
        if (useImageRatio) {
            if (imageView.getScaleType() != ImageView.ScaleType.FIT_CENTER) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            return;
        }

        // Example: a 1000x3000 bitmap in a 1080x810 box scales by 1.08 to 3240 high, so
        // scrollRange is 2430.
        if (yOffset == 0 || originalWidth == 0) return;
        //缩放后的误差
        scrollRange = (scaledWidth / (originalWidth * 1f)) * yOffset - scaledHeight;
        //收到图片大小后，滚动。
        int latest = presenter.consumeLatest();
        scrollTo(latest);

        // With the example above, the layer's y ratio is 3240 / 10000 = 0.324.
        tabulaView.setyRatio((scaledWidth / (originalWidth * 1f)) * yOffset / 10000f);
    }
}
