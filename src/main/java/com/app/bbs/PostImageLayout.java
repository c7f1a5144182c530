/*
 * Lays out a post's images as either one resizable solo image or a grid of square cells, at most
 * nine, in a three-column or two-by-two pattern. setList is the entry point: it collects the
 * gallery URLs, picks layoutMode from the list size and has loadImages create one Fresco
 * SimpleDraweeView child per usable entry. onMeasure and onLayout then read layoutMode and the
 * sizes fixed by initDimensions to size the group and place the children row by row. For a solo
 * image, the final-image callback rewrites the child's width to follow the image's aspect ratio,
 * and setLayoutParams then triggers a new measure and layout pass.
 */
package com.app.bbs;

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
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.app.core.BbsNavigator;
import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.LogUtils;
import com.app.core.utils.UserActionLog;
import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Description : 帖子图片
 */
public class PostImageLayout extends ViewGroup {
    private static final String TAG = PostImageLayout.class.getSimpleName();
    /**
     * Current entities, stored by reference in setList and reset to a new empty list when setList
     * gets null or empty input.
     */
    private List<ImageLinkEntity> imageLinks;
    /**
     * Gallery URL list handed to every child's click handler; it holds one URL per non-null
     * entity, so its positions match the urlIndex counting in loadImages.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private Context context;
    private int screenWidth;//屏幕宽度
    private int groupImageWidth;//组图中每一张图片的宽度
    private int groupImageHeight;//组图中每一张图片的默认高度
    private int spacing;//图片间的分隔间距

    private int minImageWidth; // 图片最小宽度
    private int maxImageWidth; // 图片最大宽度

    private int soloImageHeight;//独图的宽高
    private int soloImageWidth;
    /**
     * Cache for the image-count badge built by getCountDrawable; countBitmap and countCanvas back
     * its single drawable, and imageCount records the list size it was drawn for.
     */
    private List<Drawable> countDrawables;
    private int imageCount;//总共图片数量
    private Bitmap countBitmap;
    private Canvas countCanvas;
    /**
     * 1 means one solo image, 4 a two-by-two grid and 9 a three-column grid used for every other
     * count; onMeasure and onLayout both branch on it.
     */
    private int layoutMode = 9;//默认9张图
    private int edgeGap;//图片的边缘间隔
    private Drawable placeholderDrawable;
    private int postId;

    public PostImageLayout(Context context) {
        this(context, null);
    }

    public PostImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostImageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.imageLinks = new ArrayList<>();
        this.context = context.getApplicationContext();
        initDimensions();
    }

    /**
     * Called only from the constructor, so every size here follows the screen width at creation
     * time and is not recomputed later.
     */
    private void initDimensions() {
        this.screenWidth = DensityUtils.getScreenWidth(this.context);
        this.spacing = (int) DensityUtils.dpToPx(this.context, 5);
        edgeGap = spacing * 3;
        this.minImageWidth = (int) DensityUtils.dpToPx(this.context, 89);
        this.maxImageWidth = (int) DensityUtils.dpToPx(this.context, 285);

        this.soloImageHeight = (int) DensityUtils.dpToPx(this.context, 160);
        this.soloImageWidth = maxImageWidth;

        // Three cells share the width left after both edge gaps and the two inner spacings: on a
        // 1080 px screen with spacing 15 px and edgeGap 45 px, 1080 - 90 - 30 = 960, so each cell
        // is 320 px square.
        int contentWidth = this.screenWidth - edgeGap * 2 - this.spacing * 2;// 去除间隔后剩余编辑的宽度
        this.groupImageHeight = this.groupImageWidth = contentWidth / 3;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        if (childCount == 0) return;
        // point is the running top-left corner, starting edgeGap from the left, and size receives
        // each child's measured size so the next child can be offset by it plus spacing.
        int[] point = new int[]{edgeGap, 0};
        int[] size = new int[]{0, 0};

        if (layoutMode == 1) {// 一图
            layoutChild(getChildAt(0), point, size);
            return;
        } else if (layoutMode == 4) {// 四图 两行 每行2列
            for (int i = 0; i < childCount; i++) {
                layoutChild(getChildAt(i), point, size);
                // After the second child the row wraps: x goes back to edgeGap and y moves down
                // one child height plus spacing.
                if (i == 1) {
                    point[0] = edgeGap;
                    point[1] += size[1] + spacing;
                } else {
                    point[0] += size[0] + spacing;
                }
            }
        }
        if (layoutMode == 9) {// 九图 三行 每行3列
            for (int i = 0; i < childCount; i++) {
                layoutChild(getChildAt(i), point, size);
                // Rows wrap after the third and sixth children; with fewer than nine children the
                // last row is only partly filled, so two images sit in the first two cells of row
                // one.
                if (i == 2 || i == 5) {
                    point[0] = edgeGap;
                    point[1] += size[1] + spacing;
                } else {
                    point[0] += size[0] + spacing;
                }
            }
        }
    }

    /**
     * Places one child at point with its measured width and height and writes those into out_size
     * for the caller's next offset; a null or wrong-length array is replaced by a local zero
     * array, and the caller then never sees the size.
     */
    private static void layoutChild(View child, int[] point, int[] out_size) {
        if (child == null) return;
        if (point == null || point.length != 2) {
            point = new int[]{0, 0};
        }
        if (out_size == null || out_size.length != 2) {
            out_size = new int[]{0, 0};
        }
        int width = child.getMeasuredWidth();
        int height = child.getMeasuredHeight();
        out_size[0] = width;
        out_size[1] = height;
        String template = "view.layout(%d, %d, %d, %d);";
        String format = String.format(Locale.getDefault(), template, point[0], point[1], (point[0] + width), (point[1] + height));
        child.layout(point[0], point[1], point[0] + width, point[1] + height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // An empty group collapses to zero size and skips measuring its children.
        if (getChildCount() == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        // onMeasure 测量 子元素
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // Each child was measured against this group's specs using its fixed-pixel LayoutParams;
        // the group's height is then computed from layoutMode, while its width is whatever size
        // the parent offered.
        if (layoutMode == 1) {// 一张
            heightSize = soloImageHeight;
        } else if (layoutMode == 4) {// 四张
            heightSize = groupImageHeight * 2 + spacing;
        } else if (layoutMode == 9) {// 九张
            // The row count is the child count divided by three, rounded up: 7 children give (7 -
            // 1) / 3 + 1 = 3 rows, so the height is three cells plus two spacings.
            int line = (getChildCount() - 1) / 3 + 1;
            heightSize = groupImageHeight * line + spacing * (line - 1);
        }

        String template = "onMeasure: widthSize=%d, heightSize=%d";
        String format = String.format(Locale.getDefault(), template, widthSize, heightSize);
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Rebuilds the children only when the list changes. The mode comes from the full list size,
     * null entries included, while loadImages skips null or URL-less entries, so the child count
     * can be smaller than the mode suggests.
     */
    public void setList(List<ImageLinkEntity> list) {
        if (list == null || list.isEmpty()) {
            removeAllViews();
            this.imageLinks = new ArrayList<>();
            return;
        }
        // Returning here keeps the existing views and their loaded images when
        // CollectionUtils.isSame reports the same list.
        if (CollectionUtils.isSame(this.imageLinks, list)) {
            return;
        }
        removeAllViews();
        this.imageLinks = list;
        // imageUrls is refilled from scratch; null entities are left out, but entries with empty
        // URLs are kept.
        imageUrls.clear();
        int size = CollectionUtils.size(this.imageLinks);
        for (int i = 0; i < size; i++) {
            ImageLinkEntity imageLinkEntity = list.get(i);
            if (imageLinkEntity != null) {
                imageUrls.add(imageLinkEntity.getLinkUrl());
            }

        }
        // Exactly one image gives the solo layout and exactly four the two-by-two grid; any other
        // count, such as 2, 5 or 12, uses the three-column grid.
        if (size == 1) {
            layoutMode = 1;
        } else if (size == 4) {
            layoutMode = 4;
        } else {
            layoutMode = 9;//大于9张按9图处理
        }
        loadImages();
    }

    /**
     * Creates children from the current imageLinks and layoutMode, so it relies on setList having
     * set both first.
     */
    private void loadImages() {
        if (CollectionUtils.isEmpty(imageLinks)) return;
        int size = CollectionUtils.size(imageLinks);
        if (layoutMode == 1) {
            ImageLinkEntity entity = imageLinks.get(0);
            initSoloImage(entity);
        } else {
            // The grid shows at most nine images, while imageUrls, and so the gallery, keeps every
            // URL.
            if (size > 9) size = 9;
            // urlIndex advances for each non-null entity, the same way imageUrls was filled, so a
            // tap opens the gallery on that image: for [A, null, B], B gets index 1, its position
            // in imageUrls.
            int urlIndex = 0;
            for (int i = 0; i < size; i++) {
                ImageLinkEntity entity = imageLinks.get(i);
                initGroupImage(entity, urlIndex);
                if (entity != null) urlIndex++;
            }
        }
    }

    /**
     * Builds the single image view at the default solo size and lets its final-image callback
     * narrow or widen it to the image's aspect ratio; a null entity or empty URL adds no child.
     */
    private void initSoloImage(final ImageLinkEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.getLinkUrl())) return;
        String url = DensityUtils.getThumbnailUrl(entity.getLinkUrl());
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
        LayoutParams p = new LayoutParams(soloImageWidth, soloImageHeight);

        simpleDraweeView.setLayoutParams(p);

        BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                LogUtils.debug("onIntermediateImageSet", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                FLog.w(getClass(), throwable, "Error loading %s", id);
            }

            // Only the final image resizes the view; a null ImageInfo leaves the default solo size
            // in place.
            @Override
            public void onFinalImageSet(
                    String id,
                    @Nullable final ImageInfo imageInfo, @Nullable Animatable animatable) {
                if (imageInfo == null) {
                    return;
                }
                setImageViewDimension(imageInfo.getWidth(), imageInfo.getHeight());
            }
        };

        Uri parse = Uri.parse(url);
        String format = "initSoloImage:" + parse.toString();
        ImageRequest build = ImageRequestBuilder.newBuilderWithSource(parse)
                .setResizeOptions(new ResizeOptions(groupImageWidth, groupImageHeight))
                .setProgressiveRenderingEnabled(true).build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setImageRequest(build)
                .setUri(parse).build();
        simpleDraweeView.setController(controller);

        // The placeholder is loaded once and then reused by every later child, unless
        // setPlaceHolder supplied one first.
        if (placeholderDrawable == null)
        // use logo_drawable_placeholder_650_321 for placeholder
            placeholderDrawable = ResourcesCompat.getDrawable(getResources(), DrawableIds.logo_drawable_placeholder_650_321, null);
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        builder.setPlaceholderImage(placeholderDrawable);
        simpleDraweeView.setHierarchy(builder.build());

        // set border
        RoundingParams roundingParams = simpleDraweeView.getHierarchy().getRoundingParams();
        // A fresh RoundingParams is made when the hierarchy has none; only its border is set,
        // which gives the image a 0.5 dp light outline.
        if (roundingParams == null) roundingParams = new RoundingParams();
        roundingParams.setBorderWidth(DensityUtils.dpToPx(context, 0.5f));
        roundingParams.setBorderColor(Color.parseColor("#EFEFEF"));
        simpleDraweeView.getHierarchy().setRoundingParams(roundingParams);

        // Tapping the solo image opens the gallery over all URLs at position 0 and logs a view
        // action with postId, which is whatever setPostId last stored, or 0 if it was never
        // called.
        simpleDraweeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageUrls == null) return;
                BbsNavigator.openImageGallery(context, imageUrls, 0);
                UserActionLog.recordAction(context, "view_picture", AccountUtils.getPageKey(context), postId);
            }
        });
        addView(simpleDraweeView);
    }

    /**
     * 重新设置图片自身的宽高(这里的高是指图片在屏幕中实际显示高度)
     *
     * @param itemImageWidth  图片实际宽度
     * @param itemImageHeight 图片实际高度
     */
    private void setImageViewDimension(int itemImageWidth, int itemImageHeight) {
        if (getChildCount() == 0) return;
        // In layoutMode 1 child 0 is the solo view; the cast holds because loadImages only ever
        // adds SimpleDraweeViews.
        SimpleDraweeView child = (SimpleDraweeView) getChildAt(0);
        ViewGroup.LayoutParams p = child.getLayoutParams();

        // The width keeps the image's aspect ratio at the view's fixed height and is then clamped
        // to [minImageWidth, maxImageWidth]: a 3:2 image at 160 dp tall gives 240 dp and stays,
        // while a 1:2 image gives 80 dp and is raised to 89 dp.
        int w;
        //根据实际的图片高度重新布局图片宽度
        w = itemImageWidth * p.height / itemImageHeight;
        if (w > maxImageWidth) {
            w = maxImageWidth;
        } else if (w < minImageWidth) {
            w = minImageWidth;
        }
        p.width = w;
        child.setLayoutParams(p);
        String template = "setImageViewDimension: p.width=%d, p.height=%d";
        String format = String.format(Locale.getDefault(), template, p.width, p.height);
    }

    /**
     * Adds one square grid cell for entity, with index being its position in imageUrls; a null
     * entity or empty URL adds nothing, so the later children move forward in layout order.
     */
    private void initGroupImage(final ImageLinkEntity entity, final int index) {
        if (entity == null || TextUtils.isEmpty(entity.getLinkUrl())) return;
        String template = "initGroupImage: groupImageWidth=%d, groupImageHeight=%d";
        String format = String.format(Locale.getDefault(), template, groupImageWidth, groupImageHeight);
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
        LayoutParams p = new LayoutParams(groupImageWidth, groupImageHeight);
        simpleDraweeView.setLayoutParams(p);

        String url;
        url = DensityUtils.getThumbnailUrl(entity.getLinkUrl());
        String format1 = String.format(Locale.getDefault(), "initGroupImage: smallUrl: %s", url);
        // The request is resized to the cell size, so the pipeline decodes a small bitmap for each
        // thumbnail instead of a full-resolution one.
        ImageRequest build = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(groupImageWidth, groupImageHeight))
                .setProgressiveRenderingEnabled(true).build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setOldController(simpleDraweeView.getController())
                .setImageRequest(build)
                .build();
        simpleDraweeView.setController(controller);
        // load the default placeholder drawable
        if (placeholderDrawable == null) placeholderDrawable = ResourcesCompat.getDrawable(getResources(), DrawableIds.logo_drawable_placeholder_650_321, null);
        // Unlike the solo path, the view's existing default hierarchy is kept and only its
        // placeholder is replaced.
        simpleDraweeView.getHierarchy().setPlaceholderImage(placeholderDrawable);
        // set border
        RoundingParams roundingParams = simpleDraweeView.getHierarchy().getRoundingParams();
        if (roundingParams == null) roundingParams = new RoundingParams();

        roundingParams.setBorderWidth(DensityUtils.dpToPx(context, 0.5f));
        roundingParams.setBorderColor(Color.parseColor("#EFEFEF"));
        simpleDraweeView.getHierarchy().setRoundingParams(roundingParams);

        simpleDraweeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageUrls == null) return;
                // index is the entry's position in imageUrls, used as the gallery's starting
                // position.
                BbsNavigator.openImageGallery(context, imageUrls, index);
                UserActionLog.recordAction(context, "view_picture", AccountUtils.getPageKey(context), postId);
            }
        });

        addView(simpleDraweeView);
    }

    /**
     * Draws a cell-sized transparent bitmap with a badge reading 共N张图 in its bottom-right corner
     * and returns it in a one-element list. The cached list is reused while it is non-empty and
     * the link count still equals imageCount, so two different lists of the same size share one
     * badge.
     */
    private List<Drawable> getCountDrawable() {
        if (countDrawables != null && countDrawables.size() > 0 && CollectionUtils.size(imageLinks) == imageCount)//同一组图的情况下，使用之前的，节约资源
            return countDrawables;
        if (countDrawables == null)
            countDrawables = new ArrayList<>();
        else countDrawables.clear();
        imageCount = CollectionUtils.size(imageLinks);
        String text = "共" + imageCount + "张图";

        // The previous bitmap is recycled before it is replaced, so any drawable that still wraps
        // it can no longer be drawn.
        if (countBitmap != null) {
            countBitmap.recycle();
        }

        countBitmap = Bitmap.createBitmap(groupImageWidth, groupImageHeight,
                Bitmap.Config.ARGB_4444);
        countCanvas = new Canvas(countBitmap);
        countCanvas.drawColor(Color.TRANSPARENT);

        Paint bgPaint = new Paint();
        // Black at alpha 0x9a (154 of 255) makes the badge background about 60% opaque.
        bgPaint.setARGB(0x9a, 0, 0, 0);
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setTextSize(DensityUtils.dpToPx(context, 12));
        textPaint.setTextAlign(Paint.Align.CENTER);

        float textWidth = textPaint.measureText(text);
        float textHeight = DensityUtils.dpToPx(context, 23);
        // The background fits the text: its width is the text width plus two spacings, its height
        // is 23 dp, and it ends at the cell's bottom-right corner.
        Rect bgRect = new Rect((int) (groupImageWidth - textWidth - spacing * 2),
                (int) (groupImageHeight - textHeight), groupImageWidth,
                groupImageHeight);
        countCanvas.drawRect(bgRect, bgPaint);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float top = fontMetrics.top;//为基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//为基线到字体下边框的距离
        // Centers the text vertically by taking the rect's midpoint minus half of top + bottom:
        // for a rect from 100 to 169 with font top -33 and bottom 9, the baseline is (169 + 100 +
        // 33 - 9) / 2 = 146.
        int baseLineY = (int) ((bgRect.bottom + bgRect.top - bottom - top) / 2);//基线中间点的y轴计算公式
        countCanvas.drawText(text, bgRect.centerX(), baseLineY, textPaint);

        BitmapDrawable countDrawable = new BitmapDrawable(getResources(), countBitmap);
        countDrawables.add(countDrawable);
        return countDrawables;
    }

    /**
     * Affects only views created after the call, so it must come before setList; existing children
     * keep their old placeholder.
     */
    public void setPlaceHolder(Drawable placeholderDrawable) {
        this.placeholderDrawable = placeholderDrawable;
    }

    /**
     * Read when a tap happens rather than when the views are built, so it can be set before or
     * after setList.
     */
    public void setPostId(int postId) {
        this.postId = postId;
    }
}
