/*
 * Renders an HTML string with embedded base64 PNG or JPEG img tags as a vertical stack of text and
 * image child views. setContent stores the prefix, the HTML and the content type, then parseImages
 * splits the HTML at each image tag and decodes every image into a compressed Bitmap.
 * addContentParts then interleaves text parts and images as children, adding each through the
 * Activity's UI thread. onMeasure sums the children's heights with SPACE gaps and onLayout stacks
 * them top to bottom at the left edge. Tapping an image opens the gallery on all decoded bitmaps
 * at that image's index.
 */
package com.app.course.ui.vip.exercise;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.core.ui.gallery.ImageGalleryActivity;
import com.app.core.ui.gallery.PathListCallback;
import com.app.core.utils.DensityUtils;
import com.app.course.util.ExamUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 包含图文信息的自定义ViewGroup
 *
 */
public class ImageTextLayout extends ViewGroup {

    /**
     * The vertical gap between stacked children and also the side margin subtracted from the
     * screen width; it is set from 10 dp in initLayoutSizes.
     */
    private int SPACE = 0;

    private int padding;

    private int[] screenSize;
    private Activity mActivity;
    private List<Bitmap> bitmaps = new ArrayList<>();
    private String[] textParts;// html内容按照图片位置截成的多段文字
    private int contentWidth; // 文字部分实际可用的宽度
    private Context mContext;
    private String prefixText;
    private String contentType;

    /***
     * 文字中所包含的图片为base64编码；
     * 需要解码才能恢复图片的原样式；
     */
    private String rawContent;
    /**
     * The data pattern captures only the base64 payload through its lookbehind and lookahead,
     * while the tag pattern matches the whole tag so it can be used for splitting.
     */
    private Pattern imageDataPattern;
    private Pattern imageTagPattern;

    public ImageTextLayout(Context context) {
        this(context, null);
    }

    /**
     * The l, t, r and b bounds are ignored. For example, child heights of 50 and 80 with SPACE at
     * 30 put their tops at 0 and 80.
     */
    protected void onLayout(boolean arg0, int l, int t, int r, int b) {
        int childCount = this.getChildCount();
        int nextTop = 0;// 下一个childView左上角y坐标

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (null == childView) {
                break;
            }
            int left = 0;
            int width = childView.getMeasuredWidth();
            int height = childView.getMeasuredHeight();
            childView.layout(left, nextTop, left + width, nextTop + height);
            nextTop += height + SPACE;// 加上到下一childView的距离
        }
    }

    /**
     * The width is always the spec size whatever its mode, and the height is the children's total.
     * For example, heights of 50 and 80 with SPACE at 30 give 160.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 令childView自身进行测量
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int childCount = this.getChildCount();
        int childHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (null == childView) {
                break;
            }
            // 累加childView的高度
            childHeight += childView.getMeasuredHeight();

            if (i > 0) {
                childHeight += SPACE; // 加上childView之间的间隙
            }
        }

        // 设置自身的宽高
        int selfHeight = childHeight;
        setMeasuredDimension(width, selfHeight);

    }

    public ImageTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Split parts and decoded images line up in order. "A<img>B" gives the parts A and B with one
     * bitmap, and a leading tag produces an empty first part.
     */
    private void parseImages() {
        // This cap is passed to DensityUtils.compressBitmap for each decoded image.
        int maxSize = 512 * 1000;
        if (rawContent == null || rawContent.length() < 1) {
            return;
        }
        imageDataPattern = Pattern
                .compile("((?<=<img src=\\\"data:image/(png|jpeg);base64,)[^\\\"><]+(?=\\\">))");
        imageTagPattern = Pattern
                .compile("(<img src=\\\"data:image/(png|jpeg);base64,[^\\\"><]+\\\">)");
        textParts = imageTagPattern.split(rawContent);
        Matcher matcher = imageDataPattern.matcher(rawContent);
        byte[] data;
        if (matcher != null) {
            while (matcher.find()) {
                // The payload characters are decoded as base64 to the image file bytes before
                // bitmap decoding.
                data = Base64.decode(matcher.group().getBytes(),
                        Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0,
                        data.length);
                bitmap = DensityUtils.compressBitmap(bitmap, maxSize);
                bitmaps.add(bitmap);
            }
        }
    }

    /**
     * These sizes are computed in the constructor so they exist before any content is added. For
     * example, a 1080 px screen with SPACE at 30 px gives a contentWidth of 1020.
     */
    private void initLayoutSizes() {
        screenSize = DensityUtils.getScreenSize(mContext);
        SPACE = (int) DensityUtils.dp2px(mContext, 10);
        padding = (int) DensityUtils.dp2px(mContext, 24);
        contentWidth = screenSize[0] - SPACE * 2;
    }

    /*****
     * 设置布局内容
     *
     * @param prefixText 前置文字，一般作为题号的位置
     * @param html       Html.toHtml转换过的文本，所有图片晕base64编码
     * @param type       文本类型，内容还是解析，不同的类型渲染方式不一样
     */
    public void setContent(String prefixText, String html, String type) {
        this.prefixText = prefixText;
        this.rawContent = html;
        this.contentType = type;
        parseImages();
        addContentParts();
    }

    public void setImageHandleClick(PathListCallback callback) {
    }

    /**
     * The context is cast to Activity, so this view can only be created with an Activity context.
     */
    public ImageTextLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mActivity = (Activity) mContext;
        initLayoutSizes();
    }

    /**
     * The loop runs max(text parts, images) times, adding text part i and then image i, so the
     * order is text0, img0, text1, img1 and so on; cursor always equals i.
     */
    private void addContentParts() {
        int strCount = this.textParts != null ? this.textParts.length : 0;
        int bmpCount = this.bitmaps != null ? this.bitmaps.size() : 0;
        int cursor = 0;
        for (int i = 0; i < (strCount > bmpCount ? strCount : bmpCount); i++) {
            if (textParts != null && textParts.length > 0 && cursor < textParts.length) {
                addTextView(textParts[i], i == 0);
            }
            if (bitmaps != null && bitmaps.size() > 0 && cursor < bitmaps.size()) {
                addImageView(bitmaps.get(i), i);
            }
            cursor++;
        }
    }

    /**
     * Empty parts, such as the one before a leading image, add no view.
     */
    private void addTextView(final String str, boolean firstIndex) {
        if (str == null || str.length() < 1) {
            return;
        }

        final TextView textView = new TextView(mContext);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setLineSpacing(3f, 1f);
        if ("nameTitle".equals(contentType)) {
            textView.setTextColor(Color.parseColor("#323232"));
            textView.setTextSize(16);
            // This assumes the first part begins with the prefix: it drops prefixText.length()
            // characters and rebuilds the label with ExamUtils. A first part shorter than the
            // prefix makes substring throw.
            if (firstIndex && !TextUtils.isEmpty(prefixText)) {
                textView.setText(ExamUtils.buildHighlightedText(prefixText, str.substring(prefixText.length())));
            } else {
                textView.setText(str);
            }

        } else if ("content".equals(contentType)) {
            textView.setTextColor(Color.parseColor("#323232"));
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(str);
        } else if ("analysis".equals(contentType)) {
            textView.setTextColor(Color.parseColor("#888888"));
            textView.setTextSize(14);
            if (firstIndex && !TextUtils.isEmpty(prefixText)) {
                textView.setText(ExamUtils.buildPlainText(prefixText, str.substring(prefixText.length())));
            } else {
                textView.setText(str);
            }
        }
        // Text and image views are added through the same UI-thread path, so children keep the
        // order in which they were created.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addView(textView);
            }
        });

    }

    /**
     * The index is the bitmap's position in bitmaps, so the gallery opens on the tapped image.
     */
    private void addImageView(Bitmap bitmap, final int index) {
        if (mActivity == null || bitmap == null) {
            return;
        }
        final ImageView iv_photo = new ImageView(mContext);
        int[] imageSize = computeImageSize(bitmap.getWidth(), bitmap.getHeight());
        iv_photo.setLayoutParams(new ViewGroup.LayoutParams(imageSize[0],
                imageSize[1]));
        iv_photo.setImageBitmap(bitmap);
        iv_photo.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mActivity.startActivity(ImageGalleryActivity
                        .createIntentFromBitmaps(mContext, (ArrayList<Bitmap>) bitmaps, index));
            }
        });
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addView(iv_photo);
            }
        });

    }

    /**
     * Widths up to half of contentWidth are kept, wider images are set to contentWidth, and the
     * height keeps the aspect ratio. For example, with contentWidth 1020 a 600x300 image becomes
     * 1020x510.
     */
    private int[] computeImageSize(int width, int height) {
        int w = width, h = height, tempWidth = w, tempHeight = h;
        tempWidth = w <= contentWidth / 2 ? w : contentWidth;
        tempHeight = (tempWidth * h) / w;

        // Images under 100 px tall get a fixed 36 dp height, with the width scaled and capped at
        // two thirds of contentWidth. For example, a 200x50 image at 108 px height becomes 432
        // wide, under the 680 cap.
        if (h < 100) {
            tempHeight = (int) DensityUtils.dp2px(mContext, 36);
            tempWidth = (tempHeight * w) / h;
            tempWidth = tempWidth > contentWidth * 2 / 3 ? contentWidth * 2 / 3 : tempWidth;

        }
        int[] wh = {tempWidth, tempHeight};
        return wh;
    }
}
