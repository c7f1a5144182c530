/*
 * Shows HTML in a text view with inline images. The img tags are first scanned with a regex for
 * their declared width and height. The markup is then turned into spans, and each image gets a
 * gray placeholder drawable sized from those values. Bitmaps are fetched asynchronously through
 * the Fresco pipeline and swapped into the placeholder, and the text is then set again so layout
 * picks up the new size. When an image click listener is present, each image span also gets a
 * clickable span that reports all image sources and the tapped index. A second getter, backed by
 * Picasso, returns a drawable that resizes itself once its bitmap arrives.
 */
package com.app.course.exam.question;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import com.app.core.utils.CompatUtils;
import com.app.core.utils.DensityUtils;
import com.app.course.ColorRes2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlImgTextView extends AppCompatTextView{

    /**
     * Set by the three-argument constructor, which every constructor reaches. ResizableDrawable
     * uses it for the dp conversion.
     */
    private Context context;
    private ImageClickListener imageListener;
    /**
     * Returns an empty drawable at once and lets Picasso fill it later. The cast works because
     * ResizableDrawable implements Picasso's Target, and its callbacks set and size the wrapped
     * drawable.
     */
    private Html.ImageGetter imageGetter2 = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            ResizableDrawable drawable = new ResizableDrawable();
            Picasso.with(getContext()).load(source).into((Target)drawable);
            return drawable;
        }
    };
    /**
     * Declared size per image source. It is null until the first setHtmlText call, which rebuilds
     * it each time.
     */
    private Map<String, Point> imageSizes;

    /**
     * Bounds come from the tag's width and height, capped to the screen width with the aspect
     * ratio kept. For example, 2160x1080 on a 1080 px wide screen gives ratio 2.0 and bounds
     * 1080x540. A source missing from imageSizes gets empty bounds until its bitmap loads.
     */
    private Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            LevelListDrawable d = new LevelListDrawable();
            Point size = HtmlImgTextView.this.imageSizes.get(source);
            if (size == null) {
                size = new Point(0, 0);
            }
            ColorDrawable gray = new ColorDrawable(CompatUtils.getColor(HtmlImgTextView.this.getContext(), ColorRes2.color_value_999999));
            DisplayMetrics dm = HtmlImgTextView.this.getContext().getResources().getDisplayMetrics();
            // A declared height of 0 with a positive width gives an infinite ratio and so a height
            // of 0. loadImage treats that as empty bounds too and replaces it with the bitmap's
            // size.
            float ratio = (float) size.x / (float) size.y;
            int width = Math.min(dm.widthPixels, size.x);
            // Level 0 holds the gray placeholder. loadImage later adds the bitmap at level 1 and
            // switches to it, so the drawable object already inside the span changes what it
            // shows.
            d.addLevel(0, 0, gray);
            d.setBounds(0, 0, width, (int) ((float) width / ratio));
            HtmlImgTextView.this.loadImage(d, source);
            return d;
        }
    };

    /**
     * Empty. It runs once per constructor in the chain, so three times through the one-argument
     * constructor, and anything added here must tolerate repeated calls.
     */
    private void init(Context context, AttributeSet attrs) {
    }

    public HtmlImgTextView(Context context) {
        this(context,null);
        init(context,null);
    }

    public HtmlImgTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context,attrs);
    }

    public HtmlImgTextView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs, defStyle);
        this.context = context;
        init(context,attrs);
    }

    public void setHtmlText(String content){
        // Must come before Html.fromHtml, because imageGetter runs synchronously during parsing
        // and looks each source up in this map.
        this.imageSizes = this.parseImageSizes(content);

        // Checked on the raw markup, so any img tag skips the trailing-newline trim below.
        boolean hasimb = content.contains("<img");
        // FROM_HTML_MODE_COMPACT is available only from API 24 (N), so older releases use the
        // legacy two-argument form.
        Spanned htext = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT, imageGetter, null)
                : Html.fromHtml(content, imageGetter,null);

        // Without images, drop the trailing line break
        int len = htext.length();
        // Needs at least two characters, so a lone "\n" is kept. The SpannableStringBuilder copy
        // keeps the spans that fall in the retained range.
        if( len > 1 && !hasimb ){
            String lastStr = htext.subSequence(len-1,len).toString();
            if(!TextUtils.isEmpty(lastStr) && lastStr.equals("\n")){
                htext = new SpannableStringBuilder(htext, 0, len - 1);
            }
        }

        // Click spans are added only if a listener is present at the time of this call. Setting
        // one afterwards adds nothing to text already shown.
        if( null != this.imageListener ){
            SpannableStringBuilder spannableStringBuilder;
            if( htext instanceof SpannableStringBuilder ){
                spannableStringBuilder =  (SpannableStringBuilder)htext;
            }else{
                spannableStringBuilder = new SpannableStringBuilder(htext);
            }
            ImageSpan[] imageSpanArray = spannableStringBuilder.getSpans(0,spannableStringBuilder.length(), ImageSpan.class);
            // A single list is shared by every click span and is complete before any tap can
            // happen. Each span therefore reports all sources, and index i in sources is the
            // source of imageSpanArray[i].
            List<String> sources = new ArrayList<>();
            for(int index=0;index<imageSpanArray.length;index++){
                ImageSpan imageSpan = imageSpanArray[index];
                String url = imageSpan.getSource();
                int start = spannableStringBuilder.getSpanStart(imageSpan);
                int end = spannableStringBuilder.getSpanEnd(imageSpan);
                sources.add(url);
                final int position = index;
                // Taps reach a ClickableSpan through the view's movement method, such as
                // LinkMovementMethod.
                ClickableSpan clickSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if( null != imageListener) {
                            imageListener.onImageClick(sources, position);
                        }
                    }
                };
                // Clears clickable spans overlapping the image, such as a link around the img, so
                // a tap reaches only the new span. A link that also covers surrounding text is
                // removed as a whole.
                ClickableSpan[] oldSpans = spannableStringBuilder.getSpans(start, end, ClickableSpan.class);
                if(oldSpans != null && oldSpans.length != 0) {
                    for (ClickableSpan oldClickSpan : oldSpans){
                        spannableStringBuilder.removeSpan(oldClickSpan);
                    }
                }
                spannableStringBuilder.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        super.setText(htext);
    }

    /**
     * Returns each whole matching tag, for example <img src="a.png" width="300">. The tag name
     * must be followed by whitespace, and the match ends at the first >. An empty html or tag name
     * gives an empty list.
     */
    private static List<String> findImageTags(String html, String tagName) {
        List<String> imgTags = new ArrayList<String>();
        if (!TextUtils.isEmpty(html) && !TextUtils.isEmpty(tagName)) {
            Pattern TAG_REGEX = Pattern.compile("<\\s*" + tagName + "\\s+([^>]+)\\s*>", Pattern.CASE_INSENSITIVE);
            Matcher matcher = TAG_REGEX.matcher(html);
            while (matcher.find()) {
                String tag = matcher.group();
                if (!TextUtils.isEmpty(tag)) {
                    imgTags.add(tag);
                }
            }
        }

        return imgTags;
    }

    /**
     * Splits each tag on single spaces, so a value containing a space is cut. Quotes are stripped
     * between the first and last double quote, which also drops a trailing > or />, so
     * width="300"> becomes 300. An unquoted or single-quoted value makes substring throw; that is
     * caught and the raw token kept, so width=300> stays "300>" and then parses to 0. A tag
     * without src yields a null src.
     */
    private static List<ImageInfo> parseImageAttributes(@NonNull List<String> imgTags) {
        List<ImageInfo> imgAttrs = new ArrayList<ImageInfo>();
        Iterator<String> tagIterator = imgTags.iterator();

        while(tagIterator.hasNext()) {
            String imgTag = tagIterator.next();
            String[] attrs = imgTag.split(" ");
            HtmlImgTextView.ImageInfo imgAttr = new HtmlImgTextView.ImageInfo();
            String[] attrArray = attrs;
            int attrCount = attrs.length;

            for(int attrIndex = 0; attrIndex < attrCount; ++attrIndex) {
                String attr = attrArray[attrIndex];
                if (attr.contains("=")) {
                    int keyIndex = attr.indexOf("=");
                    String key = attr.substring(0, keyIndex);
                    String value = attr.substring(keyIndex + 1);

                    try {
                        int start = value.indexOf("\"");
                        int end = value.lastIndexOf("\"");
                        value = value.substring(start + 1, end);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if ("src".equalsIgnoreCase(key)) {
                        imgAttr.setSrc(value);
                    } else if ("width".equalsIgnoreCase(key)) {
                        // An empty value maps to 0. Any other value that is not a plain integer
                        // also maps to 0.
                        imgAttr.setWidth(TextUtils.isEmpty(value) ? 0 : parseSize(value));
                    } else if ("height".equalsIgnoreCase(key)) {
                        imgAttr.setHeight(TextUtils.isEmpty(value) ? 0 : parseSize(value));
                    }
                }
            }

            imgAttrs.add(imgAttr);
        }

        return imgAttrs;
    }

    /**
     * For example, "300" gives 300, while "300px" or "50%" give 0.
     */
    private static int parseSize(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Attributes read from one img tag, with width and height left at 0 when absent. Equality and
     * hash use only src, so tags with the same source but different sizes compare equal.
     */
    public static class ImageInfo{
        private String src;
        private int width;
        private int height;

        public ImageInfo(){}

        public void setSrc(String src){
            this.src = src;
        }

        public String getSrc() {
            return src;
        }

        public int getWidth() {
            return width;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o == null || this.getClass() != o.getClass()) {
                return false;
            }

            HtmlImgTextView.ImageInfo imgInfo = (HtmlImgTextView.ImageInfo)o;
            return this.src != null ? this.src.equals(imgInfo.src) : imgInfo.src == null;
        }

        @Override
        public int hashCode() {
            return this.src != null ? this.src.hashCode() : 0;
        }

        public int getHeight() {
            return this.height;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * Results arrive on the UI thread through the executor passed to subscribe, so the drawable
     * and the view can be changed directly in the callback.
     */
    public void loadImage(final LevelListDrawable d, String imgUrl) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl))
                .build();
        Fresco.getImagePipeline().fetchDecodedImage(request, getContext()).subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (bitmap == null) {
                    return;
                }
                // The pipeline's bitmap is only valid inside this callback, so a copy is kept. A
                // null config falls back to ARGB_8888.
                Bitmap copy = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), copy);
                // Only when the tag gave no usable size do the bounds come from the bitmap, capped
                // to the screen width with the aspect kept. For example, a 2000x1000 bitmap on a
                // 1080 px screen gives 1080x540.
                if (d.getBounds().width() == 0 || d.getBounds().height() == 0) {
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    int width = Math.min(dm.widthPixels, bitmap.getWidth());
                    d.setBounds(0, 0, width, (int) ((float) width * bitmap.getHeight() / bitmap.getWidth()));
                }
                d.addLevel(1, 1, bitmapDrawable);
                d.setLevel(1);
                // Setting the same spanned text again makes the view lay out the spans anew, so
                // the new bounds and bitmap show. This re-sets the text without parsing the markup
                // again.
                HtmlImgTextView.this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HtmlImgTextView.this.setText(HtmlImgTextView.this.getText());
                    }
                }, 100);
            }

            // Failures are ignored, so the gray placeholder stays.
            @Override
            public void onFailureImpl(DataSource dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * A repeated source keeps the size from its last tag. A tag without src is stored under the
     * null key, which HashMap allows.
     */
    private Map<String, Point> parseImageSizes(String html) {
        List<HtmlImgTextView.ImageInfo> images = parseImageAttributes(findImageTags(html, "img"));
        Map<String, Point> imageSizes = new HashMap<>();
        Iterator<HtmlImgTextView.ImageInfo> imageIterator = images.iterator();
        while(imageIterator.hasNext()) {
            HtmlImgTextView.ImageInfo image = imageIterator.next();
            imageSizes.put(image.getSrc(), new Point(image.getWidth(), image.getHeight()));
        }
        return imageSizes;
    }

    /**
     * Serves as both a Picasso target and the drawable held by the span. The placeholder, loaded
     * bitmap or error drawable is kept inside it and drawn in its place, and nothing is drawn
     * until one of them arrives.
     */
    private class ResizableDrawable extends BitmapDrawable implements Target {
        protected Drawable drawable;

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            this.setDrawable(placeHolderDrawable);
        }

        /**
         * A null argument is ignored, so a load without a placeholder or error drawable keeps
         * whatever was shown before.
         */
        public void setDrawable(@Nullable Drawable drawable) {
            if (drawable != null) {
                this.drawable = drawable;
                this.resize();
            }
        }

        @Override
        public void draw(Canvas canvas) {
            if (this.drawable != null) {
                // Runs on every draw, but it only re-sets bounds and text when the computed size
                // differs from the current one, so repeated draws settle.
                this.resize();
                this.drawable.draw(canvas);
            }
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            this.setDrawable(new BitmapDrawable(getResources(), bitmap));
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            this.setDrawable(errorDrawable);
        }

        /**
         * Converts the intrinsic width with DensityUtils.dpToPx, caps it to the screen width less
         * 72 dp, and keeps the intrinsic aspect ratio. For example, if the converted width is 1200
         * on a 1080 px screen at density 3, the cap is 1080 − 216 = 864, and a 2:1 image becomes
         * 864x432.
         */
        private void resize() {
            int intrinsicWidth = this.drawable.getIntrinsicWidth();
            int width = Math.round(DensityUtils.dpToPx(context, (float) intrinsicWidth));
            float ratio = (float)intrinsicWidth / (float)this.drawable.getIntrinsicHeight();
            DisplayMetrics dm = HtmlImgTextView.this.getContext().getResources().getDisplayMetrics();
            int padding = (int)TypedValue.applyDimension(1, 72.0F, dm);
            width = Math.min(dm.widthPixels - padding, width);
            int height = (int)((float)width / ratio);

            if (this.getBounds().right != width || this.getBounds().bottom != height) {
                this.setBounds(0, 0, width, height);
                this.drawable.setBounds(0, 0, width, height);
                // The span's size is read during layout, so the text is set again for the new
                // bounds to take effect.
                HtmlImgTextView.this.setText(HtmlImgTextView.this.getText());
            }
        }
    }

    /**
     * Receives every image source in the text and the index of the tapped image within that list.
     */
    public interface ImageClickListener {
        void onImageClick(List<String> sources, int index);
    }
}
