package com.app.bbs.t;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.databinding.BindingAdapter;

import c.e.f.b.a.Fresco;
import c.e.f.b.a.PipelineDraweeControllerBuilder;
import c.e.f.d.AbstractDraweeControllerBuilder;
import c.e.f.g.RoundingParams;
import c.e.i.e.ResizeOptions;
import c.e.i.e.RotationOptions;
import c.e.i.n.ImageRequestBuilder;

import com.facebook.drawee.view.SimpleDraweeView;

public class ImageBindingAdapter {
    /**
     * Every attribute is optional. Without imageUrl nothing is loaded, and the view keeps whatever
     * it showed before.
     */
    @BindingAdapter(value={"imageUrl","requestWidth","requestHeight","placeHolder"},requireAll=false)
    public static void loadImage(SimpleDraweeView imageView, String imageUrl, float width, float height, Drawable placeHolder) {
        if (TextUtils.isEmpty(imageUrl))
            return ;
        ImageRequestBuilder b = ImageRequestBuilder.b(Uri.parse(imageUrl));
        b.a(RotationOptions.e());
        // The decode size is set only when both sizes are positive. Fractional values are
        // truncated, so 120.7 x 80.2 requests 120 x 80.
        if (width > 0.0f && height > 0.0f) {
            ResizeOptions resizeOptions = new ResizeOptions((int)width,(int)height);
            b.a(resizeOptions);
        }
        AbstractDraweeControllerBuilder c = Fresco.c();
        c.c(b.a());
        PipelineDraweeControllerBuilder pipelineDraweeControllerBuilder = (PipelineDraweeControllerBuilder) c;
        imageView.setController(pipelineDraweeControllerBuilder.build());
        if (placeHolder!=null)
            imageView.getHierarchy().d(placeHolder);
    }

    /**
     * Rounding is applied only when round is true. Passing false does not undo rounding applied
     * earlier to the same view.
     */
    @BindingAdapter(value={"round","roundBorderColor","roundBorderWidth"}, requireAll=false)
    public static void setRoundCorner(SimpleDraweeView view, boolean isRound, int color, float bolderWidth) {
        if (color <= 0) {
            color = 0x00000000;
        }
        if (isRound) {
            RoundingParams roundingParams = RoundingParams.h();
            roundingParams.a(color, bolderWidth);
            view.getHierarchy().a(roundingParams);
        }
    }
}
