package com.app.core.visibility;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.app.core.ui.customView.viewpagerindicator.CirclePageIndicator;

/** What the generated binding classes call to show a value: visibility, pictures, rounding, text. */
public class ViewBindingAdapters {

    public static int toVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    public static int booleanToVisibility(boolean visible) {
        return toVisibility(visible);
    }

    public static int visibleOrGone(boolean visible) {
        return toVisibility(visible);
    }

    /** The picture at url, decoded at width x height pixels when both are given; placeholder meanwhile. */
    public static void loadImageUrl(SimpleDraweeView view, String url, float width, float height, Drawable placeholder) {
        if (placeholder != null) {
            view.getHierarchy().setPlaceholderImage(placeholder);
        }
        if (TextUtils.isEmpty(url)) {
            view.setImageURI((Uri) null);
            return;
        }
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        if (width > 0 && height > 0) {
            request.setResizeOptions(new ResizeOptions((int) width, (int) height));
        }
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(request.build())
                .build());
    }

    public static void loadImage(SimpleDraweeView view, String url, float width, float height, Drawable placeholder) {
        loadImageUrl(view, url, width, height, placeholder);
    }

    public static void loadImageResource(ImageView view, int resId) {
        if (resId != 0) {
            view.setImageResource(resId);
        }
    }

    /** An animated picture, played as soon as it is loaded. */
    public static void loadGif(SimpleDraweeView view, String url) {
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setUri(url)
                .setAutoPlayAnimations(true)
                .build());
    }

    /** The dots under the emoji pager follow its pages. */
    public static void bindViewPager(CirclePageIndicator indicator, ViewPager pager) {
        indicator.setViewPager(pager);
    }

    public static void setEmojiText(TextView view, CharSequence text) {
        view.setText(text);
    }

    public static void setHtmlText(TextView view, String html) {
        view.setText(html == null ? "" : Html.fromHtml(html));
    }

    /** Rounded corners of radius dp (density-independent pixels) on a Fresco view. */
    public static void setRadius(ImageView view, float dp) {
        setImageRadius(view, dp * view.getResources().getDisplayMetrics().density);
    }

    /** Rounded corners of radius px pixels on a Fresco view. */
    public static void setImageRadius(ImageView view, float px) {
        if (view instanceof SimpleDraweeView) {
            GenericDraweeHierarchy hierarchy = ((SimpleDraweeView) view).getHierarchy();
            hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(px));
        }
    }

    /** A circle, or square corners, with a border of the colour and width given. */
    public static void setRounding(SimpleDraweeView view, boolean asCircle, int borderColor, float borderWidth) {
        RoundingParams params = new RoundingParams();
        params.setRoundAsCircle(asCircle);
        params.setBorder(borderColor, borderWidth);
        view.getHierarchy().setRoundingParams(params);
    }

    public static void setTypefaceFromAsset(TextView view, String fontName) {
        view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), fontName));
    }
}
