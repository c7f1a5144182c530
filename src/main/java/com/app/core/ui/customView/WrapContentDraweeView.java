/*
 * Image view that reshapes itself to the proportions of each loaded image. setImageURI builds a
 * new pipeline controller that carries controllerListener. For both intermediate and final images,
 * the listener passes the image size to updateAspectRatio, which sets width divided by height as
 * the view's aspect ratio. The builder also receives the previous controller so Fresco can reuse
 * it.
 */
package com.app.core.ui.customView;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Custom image view that automatically adjusts aspect ratio to the size of the image
 */
public class WrapContentDraweeView extends SimpleDraweeView {

    public WrapContentDraweeView(Context context, com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public WrapContentDraweeView(Context context) {
        super(context);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Created once per view and attached on every setImageURI call, so only loads started through
     * that override adjust the ratio.
     */
    private final com.facebook.drawee.controller.ControllerListener controllerListener =
            new com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
                @Override
                public void onIntermediateImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo) {
                    WrapContentDraweeView.this.updateAspectRatio(imageInfo);
                }

                @Override
                public void onFinalImageSet(
                        String id,
                        com.facebook.imagepipeline.image.ImageInfo imageInfo,
                        Animatable animatable) {
                    WrapContentDraweeView.this.updateAspectRatio(imageInfo);
                }
            };


    /**
     * A null info leaves the ratio unchanged. Otherwise the ratio is computed in float, so an 800
     * by 600 image gives 1.333.
     */
    void updateAspectRatio(com.facebook.imagepipeline.image.ImageInfo imageInfo) {
        if (imageInfo != null ) {
            int width = imageInfo.getWidth();
            int height = imageInfo.getHeight();
            setAspectRatio((float) width / height);
        }
    }

    /**
     * getControllerBuilder must return the Fresco pipeline builder, as the casts require. The
     * listener and caller context are set before the URI, and setOldController lets Fresco reuse
     * the current controller.
     */
    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        com.facebook.drawee.controller.AbstractDraweeControllerBuilder builder = (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) getControllerBuilder();
        builder.setControllerListener(controllerListener);
        builder.setCallerContext(callerContext);
        com.facebook.drawee.controller.AbstractDraweeControllerBuilder uriBuilder = ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) builder).setUri(uri);
        uriBuilder.setOldController(getController());
        setController(((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) uriBuilder).build());
    }
}
