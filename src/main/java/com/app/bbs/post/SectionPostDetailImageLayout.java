/*
 * Shows a post's images as a vertical stack of Fresco image views. setImageList replaces the
 * stored URLs and views, then addAllImages creates one view per URL. Each view resizes itself when
 * its image arrives and asks the parent to lay out again. onMeasure and onLayout share the spacing
 * rule of one spacing above the first child and one after each child, and clicking an image passes
 * the shared URL list and its position to the listener from setImageHandleClick.
 */
package com.app.bbs.post;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;

import com.app.bbs.DrawableIds;
import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.ui.gallery.PathListCallback;
import com.app.core.utils.DensityUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SectionPostDetailImageLayout extends ViewGroup {

    private Context context;
    private Activity activity;
    private PathListCallback imageClickListener;

    /**
     * URLs of the current images in display order; the same list object is passed on every image
     * click.
     */
    private ArrayList<String> imageUrls;

    private int contentWidth;
    private int imageHeight;
    private int spacing;


    public SectionPostDetailImageLayout(Context context) {
        this(context, null);
    }

    public SectionPostDetailImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be an Activity. initImageUrls must run before addAllImages; at construction
     * the list is empty, so no images are added yet.
     */
    public SectionPostDetailImageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.activity=(Activity)context;
        initSizes();
        initImageUrls();
        addAllImages();
    }

    /**
     * Appends one image view per stored URL; views already present are not removed here, which is
     * why setImageList clears them first.
     */
    private void addAllImages() {
        int max;
        if (imageUrls == null || imageUrls.size() < 1) {
            return;
        }
        max = imageUrls.size();
        for (int i = 0; i < max; i++) {
            addImageView(imageUrls.get(i),i);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        // Layout starts one spacing below the top, places each child at x = spacing and leaves
        // spacing between children; with spacing 30 and children 300 and 200 tall, the tops are 30
        // and 360.
        int top = spacing;

        if (count == 0) {
            return;
        }

        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            view.layout(spacing, top, spacing + width, top + height);
            top += (height + spacing);
        }
    }

    /**
     * The condition groups as (count > 0 && height == 0) || AT_MOST. In that case one leading
     * spacing and every child plus spacing are summed. With spacing 30 and children
     * 300 and 200 tall, this gives 30 + 300 + 30 + 200 + 30 = 590. Otherwise the spec
     * height is used as it is.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int count = getChildCount();
        int totalHeight;

        if (count == 0) {
            totalHeight = 0;
        } else if (count > 0 && height == 0 || heightMode == MeasureSpec.AT_MOST) {
            totalHeight = spacing;
            for (int i = 0; i < count; i++) {
                totalHeight += getChildAt(i).getMeasuredHeight();
                totalHeight += spacing;
            }
        } else {
            totalHeight = height;
        }

        setMeasuredDimension(width, totalHeight);
    }

    /**
     * The field is read at click time, so it also applies to images already added.
     */
    public void setImageHandleClick(PathListCallback listener) {
        this.imageClickListener = listener;
    }

    /**
     * Clears the URL list and, through runOnUiThread, the current views, then collects each link's
     * URL and adds the images; a null list leaves the layout empty.
     */
    public void setImageList(List<ImageLinkEntity> images) {

        if (imageUrls != null && imageUrls.size() > 0) {
            imageUrls.clear();
        }
        // From the UI thread the removal runs immediately, before the new views are added; from
        // another thread it is queued.
        activity.runOnUiThread(
                new Runnable() {
                    public void run() {
                        SectionPostDetailImageLayout.this.removeAllViews();
                    }
                });
        if (images == null) {
            return;
        }
        int max = images.size();
        for (int i = 0; i < max; i++) {
            imageUrls.add(images.get(i).getLinkUrl());
        }
        addAllImages();
    }

    private void initImageUrls() {
        imageUrls = new ArrayList<>();
    }

    private void initSizes() {
        // Spacing is 10dp. Content width is the screen width minus spacing on both sides, and
        // imageHeight of 200dp is only a decode target.
        spacing = (int) DensityUtils.dipToPx(context, 10);
        int[] screenSize = DensityUtils.getScreenSize(context);
        imageHeight = (int) DensityUtils.dipToPx(context, 200);
        contentWidth = screenSize[0] - spacing * 2;
    }



    /**
     * Builds a Fresco view with a placeholder, contentWidth wide until the image size is known and
     * decoded at about contentWidth by imageHeight; a click reports the shared URL list and this
     * index.
     */
    private void addImageView(String url,final int index) {
        final SimpleDraweeView imageView;
        imageView = new SimpleDraweeView(context);
        imageView.setLayoutParams(new LayoutParams(contentWidth, LayoutParams.WRAP_CONTENT));

        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                if (imageInfo == null) {
                    return;
                }

                // Once the image is decoded, the view is resized to its aspect ratio.
                resizeImage(imageView, imageInfo.getWidth(), imageInfo.getHeight());
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                FLog.e(getClass(), throwable, "Error loading %s", id);
            }
        };

        com.facebook.imagepipeline.request.ImageRequestBuilder requestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(DensityUtils.resolveUrl(url)));
        requestBuilder.setResizeOptions(new ResizeOptions(contentWidth, imageHeight));
        com.facebook.imagepipeline.request.ImageRequest request = requestBuilder.build();

        com.facebook.drawee.controller.AbstractDraweeController controller = ((PipelineDraweeControllerBuilder) ((PipelineDraweeControllerBuilder) com.facebook.drawee.backends.pipeline.Fresco
                .newDraweeControllerBuilder()
                .setControllerListener(controllerListener))
                .setImageRequest(request))
                .build();

        imageView.setController(controller);

        com.facebook.drawee.generic.GenericDraweeHierarchyBuilder builder = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(getResources());
        builder.setPlaceholderImage(ResourcesCompat.getDrawable(getResources(), DrawableIds.logo_drawable_placeholder_650_321, null));
        imageView.setHierarchy(builder.build());
        imageView.setController(controller);

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(imageClickListener!=null){
                    imageClickListener.onPathListReady(imageUrls, index);
                }
            }
        });
        // Added through runOnUiThread, which runs immediately when already on the UI thread, so
        // views keep the URL order.
        activity.runOnUiThread(
                new Runnable() {
                    public void run() {
                        SectionPostDetailImageLayout.this.addView(imageView);
                    }
                });

    }

    private void resizeImage(SimpleDraweeView image, int originWidth, int originHeight) {
        if (image == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        // Images wider than half the content width stretch to full width, while narrower ones keep
        // their own width. With contentWidth 1000, an 800 by 600 image becomes 1000 by 750 and a
        // 400 by 300 image stays 400 by 300.
        int newWidth = originWidth > contentWidth / 2 ? contentWidth : originWidth;
        int newHeight = (int) (originHeight * newWidth / originWidth);

        layoutParams.width = newWidth;
        layoutParams.height = newHeight;

        image.setLayoutParams(layoutParams);

        // The parent relayout lets onMeasure pick up the new height.
        if (getParent() != null) {
            getParent().requestLayout();
        }
    }
}
