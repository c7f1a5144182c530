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

    public WrapContentDraweeView(Context context, c.e.f.g.a_2 hierarchy) {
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
     * Updates the ratio on intermediate images as well as final ones, so the view resizes as soon
     * as any version of the image is shown.
     */
    private final c.e.f.d.d_2 controllerListener =
            new c.e.f.d.c_2<c.e.i.j.f_2>() {
                @Override
                public void onIntermediateImageSet(String id, c.e.i.j.f_2 imageInfo) {
                    WrapContentDraweeView.this.updateAspectRatio(imageInfo);
                }

                @Override
                public void onFinalImageSet(
                        String id,
                        c.e.i.j.f_2 imageInfo,
                        Animatable animatable) {
                    WrapContentDraweeView.this.updateAspectRatio(imageInfo);
                }
            };


    /**
     * The ratio is width divided by height, e.g. 800x600 gives 1.333. A height of 0 gives infinity
     * or NaN in float division. Null info leaves the ratio unchanged.
     */
    void updateAspectRatio(c.e.i.j.f_2 imageInfo) {
        if (imageInfo != null ) {
            int width = imageInfo.getWidth();
            int height = imageInfo.getHeight();
            setAspectRatio((float) width / height);
        }
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        c.e.f.d.b_2 builder = (c.e.f.b.a.d_2) getControllerBuilder();
        builder.a(controllerListener);
        builder.a_6(callerContext);
        c.e.f.d.b_2 uriBuilder = ((c.e.f.b.a.d_2) builder).a(uri);
        uriBuilder.a_7(getController());
        setController(((c.e.f.b.a.d_2) uriBuilder).build());
    }
}
