/*
 * Shows a post's images as Fresco thumbnails in a custom ViewGroup. setList turns the links into a
 * URL list and drops the old children. The next onMeasure sizes the cells from the available width
 * and only then builds the children: either one wide image that resizes itself once loaded, or up
 * to layoutMode square cells (3 or 9). onLayout places children left to right, three per row.
 * Tapping an image opens the gallery on the full URL list at that image's index and logs a view
 * action with postId.
 */
package com.app.bbs.section;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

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

/**
 * Children are built inside onMeasure, not in setList, because their LayoutParams depend on
 * itemWidth, itemHeight and contentWidth, which calculateSizes sets only once a width is known.
 */
public class SectionInfoPostImageLayout extends ViewGroup {
    private static final String TAG = SectionInfoPostImageLayout.class.getSimpleName();
    /**
     * Holds the application context (see the three-argument constructor); it creates the child
     * views, converts dp and is passed to gallery navigation.
     */
    private Context context;
    private int defaultHeight;
    private int itemWidth;
    private int itemHeight;
    private int contentWidth;
    /**
     * True once addImages has run for the current list, even if it added nothing; setList clears
     * it so the next measure rebuilds.
     */
    private boolean initialized = false;
    private int spacing;
    private int padding;
    private ArrayList<String> imageUrls = new ArrayList<>();
    private List<ImageLinkEntity> imageLinks = new ArrayList<>();

    /**
     * Cache of the single overlay drawable, reused while imageUrls.size() still equals
     * cachedCount.
     */
    private List<Drawable> countDrawables;
    private Canvas countCanvas;
    private Bitmap countBitmap;
    private int cachedCount;
    private Drawable placeHolder;
    /**
     * Cell limit for multi-image posts: 3 gives one row, 9 gives up to three rows. onMeasure also
     * picks its height formula from this value.
     */
    private int layoutMode = 3;
    private int postId;

    public SectionInfoPostImageLayout(Context context) {
        this(context,null);
    }

    /**
     * A single URL becomes one wide image; otherwise min(count, layoutMode) cells are added.
     * Example: 5 URLs in mode 3 give 3 cells, and the third (i == 2) gets the count overlay
     * because 5 > 3. In mode 9 the same list gives 5 cells with no overlay.
     */
    private void addImages() {
        if(imageUrls!=null){
            int count = imageUrls.size();
            if (count>0) {
                if(count == 1){
                    addSoloImage(imageUrls.get(0));
                }else{
                    int max= count<=layoutMode?count:layoutMode;
                    for (int i = 0; i < max; i++) {
                        addGroupImage(imageUrls.get(i), layoutMode == 3 && count > max && i == 2, i);
                    }
                }
            }
        }
        // Set even for an empty list, so later measure passes do not retry.
        initialized = true;
    }

    /**
     * Draws the count badge onto a transparent bitmap of one cell's size and wraps it as the only
     * overlay drawable. It must run after calculateSizes, since Bitmap.createBitmap rejects a zero
     * size.
     */
    private List<Drawable> getCountDrawable(){
        if(countDrawables!=null && countDrawables.size()>0){
            // cached overlay still matches the image count
            if(imageUrls != null && imageUrls.size() == cachedCount){
                return countDrawables;
            }
        }
        if(countDrawables == null){
            countDrawables = new ArrayList<>();
        }else{
            countDrawables.clear();
        }
        cachedCount = imageUrls.size();
        String countStr = new StringBuilder().append("共").append(imageUrls.size())
                .append("张图").toString();
        if(countBitmap != null){
            countBitmap.recycle();
        }
        countBitmap = Bitmap.createBitmap(itemWidth,itemHeight, Bitmap.Config.ARGB_4444);
        countCanvas = new Canvas(countBitmap);
        countCanvas.drawColor(Color.TRANSPARENT);
        Paint bgPaint = new Paint();
        // Alpha 154 of 255, about 60% opaque black behind the text.
        bgPaint.setARGB(154,0,0,0);

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#ffffff"));
        textPaint.setTextSize(DensityUtils.dpToPx(context,12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The badge is the text width plus one spacing on each side and 23dp tall, pinned to the
        // cell's bottom-right corner.
        float width = textPaint.measureText(countStr) + (spacing*2);
        float height = DensityUtils.dpToPx(context,23);

        // Example: a 300 by 300 cell, text 100 wide, spacing 10 and height 46 give a badge rect of
        // (180, 254, 300, 300).
        Rect bgRect = new Rect((int) (itemWidth - width), (int)(itemHeight - height),
                itemWidth, itemHeight);
        countCanvas.drawRect(bgRect, bgPaint);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Centres the text vertically; the font top is negative and the bottom positive. Example:
        // rect 254..300 with top -30 and bottom 8 gives (300 + 254 - 8 + 30) / 2 = 288.
        int baseLineY = (int) ((bgRect.bottom + bgRect.top - fontMetrics.bottom - fontMetrics.top) / 2.0F);
        countCanvas.drawText(countStr,bgRect.centerX(),baseLineY,textPaint);

        Drawable drawable = new BitmapDrawable(getResources(),countBitmap);
        countDrawables.add(drawable);
        return countDrawables;
    }

    /**
     * Places children at their measured sizes starting from (padding, padding) and moves right by
     * width plus spacing. After every third child (i % 3 == 2) it returns to padding and moves
     * down by that child's height plus spacing. With cell 340, spacing 10 and padding 20, the
     * second cell starts at x = 370.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int left , top ;
        left = top = padding;
        int childWidth,childHeight,right,bottom;
        String layout = "";
        for (int i = 0; i < childCount; i++){
            View view = getChildAt(i);
            childWidth = view.getMeasuredWidth();
            childHeight = view.getMeasuredHeight();
            right = left +childWidth;
            bottom = top +childHeight;
            layout="view.layout("+left + ", "
                    + top + ", "
                    + right + ", "
                    + bottom
                    +");";
            view.layout(left, top,right,bottom);
            left += childWidth + spacing;
            if(i %3 == 2){
                left = padding;
                top += childHeight + spacing;
            }
        }

    }
    /**
     * Fallback when the parent gives no exact width: sizes the cells from the full screen width
     * and returns that width as the measured width.
     */
    private int computeScreenWidth(){
        int[] wh = DensityUtils.getScreenSize(context);
        calculateSizes(wh[0]);
        return wh[0];
    }
    /**
     * The steps must stay in this order: sizes first, then lazy child creation that reads them,
     * then measuring the children. No children gives 0 by 0, and one child gives its height plus
     * both paddings. Mode 3 gives one row of itemHeight plus both paddings. Mode 9 uses rows = (n
     * - 1) / 3 + 1, so 5 cells make 2 rows, 2 paddings and 1 spacing.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize;
        int suggestedWidth = 0;
        int suggestedHeight = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if ((widthMode == MeasureSpec.EXACTLY)  && (widthSize > 0)) {
            calculateSizes(widthSize);
        } else {
            widthSize = computeScreenWidth();
        }
        if(getChildCount() < 1 && !initialized){
            addImages();
        }
        //call measureChildren will call child's onMeasure
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        if(childCount == 0){
            suggestedWidth = 0;
            suggestedHeight = 0;
        }else if(childCount == 1){
            suggestedWidth = widthSize;

            suggestedHeight = getChildAt(0).getMeasuredHeight() + padding*2;
        }else {
            suggestedWidth = widthSize;
            switch (layoutMode){
                case 3:
                    suggestedHeight = itemHeight + padding*2;
                    break;
                case 9:
                    int row = ((childCount -1) /3 ) + 1;
                    suggestedHeight = (itemHeight * row) + (padding*2) + (spacing * (row -1));
                    break;
            }
        }
        String measureInfo = "onMeasure: widthSize=" + widthSize
                + ", heightSize=" + suggestedHeight;
        setMeasuredDimension(suggestedWidth,suggestedHeight);
    }

    /**
     * Null or empty input removes all images and resets the stored list, and a list equal to the
     * stored one (element by element) is ignored. Otherwise the caller's list is kept by
     * reference, the children are removed and URLs are copied from the non-null entries, so
     * gallery indexes refer to imageUrls. removeAllViews requests a layout, and the following
     * onMeasure rebuilds the children.
     */
    public void setList(List<ImageLinkEntity> links){
        if(links == null || links.isEmpty()){
            removeAllViews();
            imageLinks = new ArrayList<>();
            return;
        }
        // skip when the list is unchanged
        if(links == null || imageLinks == null || links.equals(imageLinks)){
            return;
        }
        initialized = false;
        removeAllViews();
        imageLinks = links;
        imageUrls.clear();
        if(links == null){
            return;
        }
        int count = links.size();
        if(count == 0){
            return;
        }
        ImageLinkEntity deputy;
        for (int i = 0; i < count ; i++) {
            deputy = links.get(i);
            if(deputy != null){
                imageUrls.add(deputy.getLinkUrl());
            }
        }
        invalidate();
    }

    /**
     * Used for children created after this call. If none is set when a child is built, a default
     * resource drawable is loaded and kept here.
     */
    public void setPlaceHolder(Drawable placeHolder) {
        this.placeHolder = placeHolder;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public SectionInfoPostImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Only changes the cell limit for the next rebuild and the height formula in onMeasure;
     * existing children are not rebuilt.
     */
    public void setNineColumnMode(){
        this.layoutMode = 9;
    }
    public SectionInfoPostImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context.getApplicationContext();
    }

    /**
     * Spacing is 5dp and padding twice that; cells are square, and three fit across the content
     * width with two gaps. Example at 2 px per dp and width 1080: spacing 10, padding 20,
     * contentWidth 1040, itemWidth (1040 - 20) / 3 = 340, and 20 + 3*340 + 2*10 + 20 = 1080.
     */
    private void calculateSizes(int width){
        spacing = (int) DensityUtils.dpToPx(context,5);
        padding = (int) spacing<<1;
        defaultHeight = (int) DensityUtils.dpToPx(context,200);
        contentWidth = width - (padding*2);// this is layout width, without padding, but with spacing
        itemWidth = (contentWidth - (spacing<<1)) / 3;
        itemHeight = itemWidth;
    }

    /**
     * Starts at full content width by 200dp, then resizes in onFinalImageSet once the real image
     * size is known. The request asks the pipeline to downsample to one cell's size.
     */
    private void addSoloImage(final String url) {
        String imageUrl = DensityUtils.getThumbnailUrl(url);
        SimpleDraweeView imageView = new SimpleDraweeView(context);
        ViewGroup.LayoutParams params = new LayoutParams(contentWidth,defaultHeight);
        imageView.setLayoutParams(params);

        com.facebook.drawee.controller.BaseControllerListener<ImageInfo> l = new com.facebook.drawee.controller.BaseControllerListener<ImageInfo>() {

            @Override
            public void onIntermediateImageSet(String s, @Nullable ImageInfo imageInfo) {
                LogUtils.log("onIntermediateImageSet", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                com.facebook.common.logging.FLog.w(getClass(), throwable, "Error loading %s", id);
            }

            // Only the final image drives resizing; a null info keeps the starting size.
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                if (imageInfo == null) {
                    return;
                }
                adjustFirstImageSize(imageInfo.getWidth(), imageInfo.getHeight());
            }
        };
        Uri uri = Uri.parse(imageUrl);
        String initSoloImageInfo = "initSoloImage:"+uri.toString();
        com.facebook.imagepipeline.request.ImageRequestBuilder requestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri);
        requestBuilder.setResizeOptions(new ResizeOptions(itemWidth,itemHeight));
        requestBuilder.setProgressiveRenderingEnabled(true);
        com.facebook.imagepipeline.request.ImageRequest mImageRequest = requestBuilder.build();
        imageView.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setControllerListener(l).setImageRequest(mImageRequest).setUri(uri).build());

        if(placeHolder == null){
            placeHolder = ResourcesCompat.getDrawable(getResources(), DrawableIds.logo_drawable_placeholder_650_321,null);
        }
        com.facebook.drawee.generic.GenericDraweeHierarchyBuilder builder = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(getResources());

        builder.setPlaceholderImage(placeHolder);
        imageView.setHierarchy(builder.build());


        // Always opens the gallery at index 0 with every URL.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageUrls == null) {
                    return;
                }
                BbsNavigator.openImageGallery(context, imageUrls, 0);
                UserActionLog.recordAction(context, "view_picture", AccountUtils.getPageKey(context),postId);

            }
        });
        addView(imageView);
    }

    /**
     * Wide or square images take the full content width and tall ones half of it; height keeps the
     * ratio but is capped at defaultHeight. Example with contentWidth 1040 and defaultHeight 400:
     * 800x600 gives 1040x780, capped to 1040x400, and 600x900 gives 520x780, capped to 520x400.
     * setLayoutParams requests a new layout, so onMeasure picks up the new height.
     */
    private void adjustFirstImageSize(int width, int height) {
        if (getChildCount() == 0) {
            return;
        }
        SimpleDraweeView imageView = (SimpleDraweeView) getChildAt(0);
        ViewGroup.LayoutParams p = imageView.getLayoutParams();
        int newWidth = width >= height ? contentWidth : (contentWidth / 2);
        int newHeight = (height * newWidth / width);
        if (newHeight > defaultHeight) {
            newHeight = defaultHeight;
        }
        p.width = newWidth;
        p.height = newHeight;
        imageView.setLayoutParams(p);

        String setImageInfo = "setImageViewDimension: p.width=" + p.width
                + ", p.height=" + p.height;
    }

    /**
     * Adds one itemWidth by itemHeight cell and captures position so a tap opens the gallery at
     * that index. Only a cell with showCountWords gets a custom hierarchy with the placeholder and
     * the count overlay.
     */
    private void addGroupImage(final String url, final boolean showCountWords, final int position) {
        String groupImageInfo = "initGroupImage: groupImageWidth=" + itemWidth
                + ", groupImageHeight=" + itemHeight;
        final SimpleDraweeView imageView = new SimpleDraweeView(context);
        ViewGroup.LayoutParams params = new LayoutParams(itemWidth,itemHeight);
        imageView.setLayoutParams(params);
        String small = DensityUtils.getThumbnailUrl(url);
        String smallImageInfo = "initGroupImage: smallUrl: " + small;
        com.facebook.imagepipeline.request.ImageRequestBuilder builder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(small));
        builder.setResizeOptions(new ResizeOptions(itemWidth,itemHeight));
        builder.setProgressiveRenderingEnabled(true);
        com.facebook.imagepipeline.request.ImageRequest mImageRequest = builder.build();
        // The view's current controller is passed so the builder may reuse it.
        com.facebook.drawee.backends.pipeline.PipelineDraweeController controller  = (com.facebook.drawee.backends.pipeline.PipelineDraweeController) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setOldController(imageView.getController())
                .setImageRequest(mImageRequest)
                .build();
        imageView.setController(controller);

        if(placeHolder == null){
            placeHolder = ResourcesCompat.getDrawable(getResources(), DrawableIds.logo_drawable_placeholder_650_321,null);
        }
        if(showCountWords){
            com.facebook.drawee.generic.GenericDraweeHierarchyBuilder hierarchyBuilder = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(getResources());
            hierarchyBuilder.setPlaceholderImage(placeHolder);
            hierarchyBuilder.setOverlays(getCountDrawable());
            imageView.setHierarchy(hierarchyBuilder.build());
        }
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageUrls == null) {
                    return;
                }
                BbsNavigator.openImageGallery(context, imageUrls, position);
                UserActionLog.recordAction(context, "view_picture", AccountUtils.getPageKey(context),postId);
            }
        });
        addView(imageView);
    }

    /**
     * Like setNineColumnMode, this affects only the next rebuild and the height formula.
     */
    public void setThreeColumnMode(){
        this.layoutMode = 3;
    }
}
