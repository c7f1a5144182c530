/*
 * Data-binding adapters that load a URL into a Fresco SimpleDraweeView through a new controller,
 * optionally downscaled and with a placeholder, and that make the view a bordered circle. The two
 * adapters set separate parts of the view, so a layout may use either group of attributes alone.
 */
package com.app.bbs.t;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.databinding.BindingAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.facebook.drawee.view.SimpleDraweeView;

public class ImageBindingAdapter {
    /**
     * With requireAll=false, attributes missing from the layout arrive as 0 for the sizes and null
     * for the placeholder. The image is always auto-rotated, and it is decoded at the requested
     * size only when both sizes are positive.
     */
    @BindingAdapter(value={"imageUrl","requestWidth","requestHeight","placeHolder"},requireAll=false)
    public static void loadImage(SimpleDraweeView imageView, String imageUrl, float width, float height, Drawable placeHolder) {
        // An empty or null URL leaves the view's current controller and image in place.
        if (TextUtils.isEmpty(imageUrl))
            return ;
        ImageRequestBuilder b = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl));
        b.setRotationOptions(RotationOptions.autoRotate());
        if (width > 0.0f && height > 0.0f) {
            // Sizes are truncated, so 120.7 by 80.2 requests 120 by 80.
            ResizeOptions resizeOptions = new ResizeOptions((int)width,(int)height);
            b.setResizeOptions(resizeOptions);
        }
        AbstractDraweeControllerBuilder c = Fresco.newDraweeControllerBuilder();
        c.setImageRequest(b.build());
        PipelineDraweeControllerBuilder pipelineDraweeControllerBuilder = (PipelineDraweeControllerBuilder) c;
        imageView.setController(pipelineDraweeControllerBuilder.build());
        // Without a placeholder, the hierarchy keeps whatever placeholder it already had.
        if (placeHolder!=null)
            imageView.getHierarchy().setPlaceholderImage(placeHolder);
    }

    @BindingAdapter(value={"round","roundBorderColor","roundBorderWidth"}, requireAll=false)
    public static void setRoundCorner(SimpleDraweeView view, boolean isRound, int color, float bolderWidth) {
        if (color == 0) {
            color = 0x00000000;
        }
        // Nothing is reset when isRound is false, so any earlier rounding stays. A missing border
        // width arrives as 0.
        if (isRound) {
            RoundingParams roundingParams = RoundingParams.asCircle();
            roundingParams.setBorder(color, bolderWidth);
            view.getHierarchy().setRoundingParams(roundingParams);
        }
    }
}
