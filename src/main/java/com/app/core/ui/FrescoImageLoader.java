/*
 * Adapts the GalleryFinal image loader to Fresco so the gallery's own image view can show local
 * files. Each display call builds a new drawee hierarchy with a fade, the placeholder (also used
 * as the failure image) and a progress bar, then wraps it in a DraweeHolder. It connects the
 * view's attach, detach and draw callbacks to that holder. It then turns the path into a
 * file-scheme URI, requests a decode resized to the target size, and sets a new pipeline
 * controller on the holder. The image reaches the view when onDraw copies the hierarchy's
 * top-level drawable into it.
 */
package com.app.core.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.BaseGFImageView;
import cn.finalteam.galleryfinal.widget.GFImageView;

public class FrescoImageLoader implements ImageLoader {

    private Context context;

    public FrescoImageLoader(Context context) {
        // Delegates with RGB_565 as the bitmap config.
        this(context, Bitmap.Config.RGB_565);
    }

    public FrescoImageLoader(Context context, Bitmap.Config mConfig) {
        // Keeps the application context rather than the passed one, so a loader kept for a long
        // time does not hold an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void displayImage(Activity activity, String path, final BaseGFImageView view, final Drawable placeholder, int width, int height) {
        // Without an explicit scale type, images are center-cropped.
        displayImage(activity, path, view, placeholder, width, height, ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void clearMemoryCache() {
    }

    @Override
    public void displayImage(Activity activity, String path, final BaseGFImageView view, final Drawable placeholder, int width, int height, ImageView.ScaleType scaleType) {
        Resources res = context.getResources();
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(res);
        builder.setFadeDuration(300);
        builder.setPlaceholderImage(placeholder);
        builder.setFailureImage(placeholder);
        builder.setProgressBarImage(new ProgressBarDrawable());
        // Only CENTER_INSIDE is carried over; every other ImageView scale type, for example
        // FIT_XY, falls back to Fresco's CENTER_CROP.
        if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            builder.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
        } else {
            builder.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        }
        // A new holder is created on every call and is reachable only through the listener
        // registered below.
        final DraweeHolder<GenericDraweeHierarchy> holder = DraweeHolder.create(builder.build(), context);
        view.setOnImageViewListener(new GFImageView.OnImageViewListener() {
            @Override
            public void onAttach() {
                // Attach and detach follow the view's window lifecycle; a DraweeHolder submits its
                // request and shows the result only while attached.
                holder.onAttach();
            }

            @Override
            public void onDetach() {
                holder.onDetach();
            }

            @Override
            public void onDraw(Canvas canvas) {
                // On each draw the view's drawable is set to the hierarchy's top-level drawable,
                // or to the placeholder when there is none.
                Drawable draw = holder.getHierarchy().getTopLevelDrawable();
                if (draw == null) {
                    view.setImageDrawable(placeholder);
                } else {
                    view.setImageDrawable(draw);
                }
            }

            @Override
            public boolean verifyDrawable(Drawable who) {
                // Lets the view accept invalidation callbacks from the Fresco drawable, so the
                // fade and progress animations redraw.
                return who == holder.getHierarchy().getTopLevelDrawable();
            }
        });

        // The path is taken as a local file path and becomes a file-scheme URI with no authority.
        Uri mUri = new Uri.Builder()
                .scheme("file")
                .path(path)
                .build();
        ImageRequestBuilder builderRequest = ImageRequestBuilder.newBuilderWithSource(mUri);
        // Decodes toward the requested width and height instead of full size, so a 200 by 200 cell
        // does not load a full-resolution photo.
        builderRequest.setResizeOptions(new ResizeOptions(width, height));
        ImageRequest request = builderRequest.build();

        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        // Passing the holder's current controller lets Fresco reuse it; on a freshly created
        // holder it is null.
        controllerBuilder.setOldController(holder.getController());
        controllerBuilder.setImageRequest(request);
        holder.setController(controllerBuilder.build());
    }

}
