/*
 * Builds inline tag images for TextViews and appends them to the existing text. The landlord,
 * global and elite tags are drawn onto a bitmap as a rounded box with centered text and 5dp
 * transparent padding on each side. The ask, ask-teacher and answer tags come from drawable
 * resources, scaled to a given line height. Each span is created once, stored in a static field
 * and returned on every later call. The append methods add placeholder characters and set a span
 * over them, so the image takes the place of that text.
 */
package com.app.bbs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.app.core.ui.emoji.EmojiImageSpan;
import com.app.core.utils.DensityUtils;

public class TagSpans {
    /**
     * These caches last as long as the class. The first Context's density and the first lineHeight
     * fix each span's size, and later arguments are ignored.
     */
    private static ImageSpan askTeacherSpan;
    private static EmojiImageSpan askSpan;
    private static EmojiImageSpan answerSpan;
    private static ImageSpan landlordSpan;
    private static ImageSpan globalSpan;
    private static ImageSpan eliteSpan;

    /**
     * <pre>
     *     楼主：盒子采用“楼主”二字居中，圆角矩形样式
     *     盒子高度14dp；宽度：30+2*5dp；边框采用红色0.5dp；字体大小11dp样式采用红色
     * </pre>
     * @param context context
     * @return {@link ImageSpan}
     */
    public static ImageSpan createLandlordSpan(Context context) {
        if (landlordSpan != null) {
            return landlordSpan;
        }
        final int drawable_width = (int) DensityUtils.dpToPx(context, 30);
        final int drawable_height = (int) DensityUtils.dpToPx(context, 14);
        final int box_radius = (int) DensityUtils.dpToPx(context, 2);
        final int padding = (int) DensityUtils.dpToPx(context, 5);
        // At density 3 this is 90 + 2×15 = 120 px wide and 42 px tall. The box itself is drawn
        // from x=15 to x=105.
        Bitmap bitmap = Bitmap.createBitmap(drawable_width + padding * 2, drawable_height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(false);
        // 描边
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dpToPx(context, 0.5f));
        paint.setColor(Color.parseColor("#CE0000"));
        // Only the outline is stroked, with the padding left transparent to space the tag from the
        // surrounding text.
        canvas.drawRoundRect(new RectF(padding, 0, drawable_width + padding, drawable_height),
                box_radius, box_radius, paint);

        // text
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(false);
        textPaint.setColor(Color.parseColor("#CE0000"));
        textPaint.setTextSize(DensityUtils.dpToPx(context, 11));
        //设置文字对齐方式，取值：align.CENTER、align.LEFT或align.RIGHT
        textPaint.setTextAlign(Paint.Align.CENTER);
        //计算文字基线
        final Paint.FontMetrics fontMetrics=textPaint.getFontMetrics();
        // This centers the text vertically: top is negative and bottom positive. For example, with
        // a height of 42, top of -31 and bottom of 8, the baseline is (42 - 8 + 31) / 2 = 32 after
        // truncation.
        final int baseline = (int) ((drawable_height - fontMetrics.bottom - fontMetrics.top) / 2);
        // With CENTER alignment, x is the middle of the box: 90/2 + 15 = 60 at density 3.
        canvas.drawText("楼主", drawable_width / 2 + padding, baseline, textPaint);

        Drawable drawable=new BitmapDrawable(context.getResources(), bitmap);
        // The bounds match the full bitmap, so the span reserves the padding as well as the box.
        drawable.setBounds(0, 0, drawable_width + padding * 2, drawable_height);

        landlordSpan = new DrawableCenterSpan(drawable);
        return landlordSpan;
    }

    /**
     * 测量TextView一行的高度,用于计算Drawable的高度。
     * @param textView textView
     * @return 一行的高度
     */
    public static int measureLineHeight(TextView textView) {
        // A fresh Paint carries only the text size, so the TextView's typeface and line spacing do
        // not affect the result. For example, bottom 8.2 and top -30.5 give ceil(38.7) = 39.
        Paint p = new Paint();
        p.setTextSize(textView.getTextSize());
        Paint.FontMetrics fm = p.getFontMetrics();
        return (int) Math.ceil(fm.bottom- fm.top);
    }

    /**
     * 添加全局标签
     * @param textView 标签计算依据
     */
    public static void appendGlobalTag(TextView textView){
        if (textView == null) return;
        // For the text "Title" (length 5), the span covers positions 5 to 7, the two appended
        // characters. INCLUSIVE_EXCLUSIVE means text inserted at the span's start joins it, while
        // text inserted at its end does not.
        int start = textView.getText().length();
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText());
        builder.append("全局");
        builder.setSpan(createGlobalSpan(textView.getContext()), start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * 添加楼主标签
     * @param textView 标签计算依据
     */
    public static void appendLandlordTag(TextView textView){
        if (textView == null) return;
        // TextView.length() is the current text length, the same start offset used by the other
        // append methods.
        int start = textView.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText());
        builder.append("楼主");
        builder.setSpan(createLandlordSpan(textView.getContext()), start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * <pre>
     *     全局：盒子采用“全局”二字居中，圆角矩形样式,
     *     盒子高度17dp；宽度：35+2*5dp；
     *     字体大小12dp样式采用白色,背景采用#ffa748
     * </pre>
     *
     * @param context context
     * @return  {@link ImageSpan}
     */
    public static ImageSpan createGlobalSpan(Context context) {
        if (globalSpan != null) {
            return globalSpan;
        }
        // 35dp + 2×5dp gives a bitmap 45dp wide and 17dp tall, with the box filled in orange (the
        // default fill style).
        final int drawable_width = (int) DensityUtils.dpToPx(context, 35);
        final int drawable_height = (int) DensityUtils.dpToPx(context, 17);
        final int box_radius = (int) DensityUtils.dpToPx(context, 2);
        final int padding = (int) DensityUtils.dpToPx(context, 5);
        Bitmap bitmap = Bitmap.createBitmap(drawable_width + padding * 2, drawable_height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // 背景色
        paint.setColor(Color.parseColor("#ffa748"));
        canvas.drawRoundRect(new RectF(padding, 0, drawable_width + padding, drawable_height),
                box_radius, box_radius, paint);

        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DensityUtils.dpToPx(context, 12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        //计算文字基线
        final Paint.FontMetrics fontMetrics=textPaint.getFontMetrics();
        final int baseline = (int) ((drawable_height - fontMetrics.bottom - fontMetrics.top) / 2);
        canvas.drawText("全局", drawable_width / 2 + padding, baseline, textPaint);

        Drawable drawable=new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, drawable_width + padding * 2, drawable_height);

        globalSpan = new DrawableCenterSpan(drawable);
        return globalSpan;
    }

    /**
     * <pre>
     *     精品：盒子采用“精”作为文字放到居中，
     *     圆角矩形样式：高度17dp；宽度：17+2*5dp；
     *     字体大小12dp样式采用白色，背景色为#6bbfff
     * </pre>
     *
     * @param context context
     * @return  {@link ImageSpan}
     */
    private static ImageSpan createEliteSpan(Context context) {
        if (eliteSpan != null) {
            return eliteSpan;
        }
        // A square 17dp box, 27dp wide once padding is added. It draws the single glyph "精", while
        // the span covers both characters appended by appendEliteTag.
        final int drawable_width = (int) DensityUtils.dpToPx(context, 17);
        final int drawable_height = (int) DensityUtils.dpToPx(context, 17);
        final int box_radius = (int) DensityUtils.dpToPx(context, 2);
        final int padding = (int) DensityUtils.dpToPx(context, 5);
        Bitmap bitmap = Bitmap.createBitmap(drawable_width + padding * 2, drawable_height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // 背景色
        paint.setColor(Color.parseColor("#6bbfff"));
        canvas.drawRoundRect(new RectF(padding, 0, drawable_width + padding, drawable_height),
                box_radius, box_radius, paint);

        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DensityUtils.dpToPx(context, 12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        //计算文字基线
        final Paint.FontMetrics fontMetrics=textPaint.getFontMetrics();
        final int baseline = (int) ((drawable_height - fontMetrics.bottom - fontMetrics.top) / 2);
        canvas.drawText("精", drawable_width / 2 + padding, baseline, textPaint);

        Drawable drawable =new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, drawable_width + padding * 2, drawable_height);

        eliteSpan = new DrawableCenterSpan(drawable);
        return eliteSpan;
    }

    /**
     * 添加精品标签
     * @param textView 标签计算依据
     */
    public static void appendEliteTag(TextView textView){
        if (textView == null) return;
        int start = textView.getText().length();
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText());
        builder.append("精品");
        builder.setSpan(createEliteSpan(textView.getContext()), start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * “问”图标
     *
     * @param context context
     * @param lineHeight 图标高度
     * @return {@link ImageSpan}
     */
    public static EmojiImageSpan createAskSpan(Context context, int lineHeight) {
        if (askSpan != null) {
            return askSpan;
        }

        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), DrawableIds.span_ask, null);
        // Keeps the aspect ratio, with the multiplication done before the integer division. For
        // example, a 60×40 drawable at lineHeight 39 gives 2340 / 40 = 58 px wide.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * lineHeight / drawable.getIntrinsicHeight(), lineHeight);
        askSpan = new EmojiImageSpan(drawable);
        return askSpan;
    }

    /**
     * 问老师图标
     *
     * @param context context
     * @param lineHeight 图标高度
     * @return {@link ImageSpan}
     */
    public static ImageSpan createAskTeacherSpan(Context context, int lineHeight) {
        if (askTeacherSpan != null) {
            return askTeacherSpan;
        }

        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), DrawableIds.span_ask_teacher, null);
        // Same scaling as createAskSpan, but wrapped in a plain ImageSpan rather than an
        // EmojiImageSpan.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * lineHeight / drawable.getIntrinsicHeight(), lineHeight);
        askTeacherSpan = new ImageSpan(drawable);

        return askTeacherSpan;
    }

    /**
     * “答”图标
     *
     * @param context context
     * @param lineHeight 图标高度
     * @return {@link ImageSpan}
     */
    public static EmojiImageSpan createAnswerSpan(Context context, int lineHeight) {
        if (answerSpan != null) {
            return answerSpan;
        }
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), DrawableIds.span_answer, null);
        // Same aspect-preserving scaling as the other resource icons.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * lineHeight / drawable.getIntrinsicHeight(), lineHeight);
        answerSpan = new EmojiImageSpan(drawable);

        return answerSpan;
    }

    /**
     * The span is set on the appended "问", so the icon covers it whatever text the TextView
     * already holds. It uses the ask-teacher icon.
     */
    public static void appendAskTag(TextView textView, String content) {
        if (textView == null) return;
        final Context context = textView.getContext();
        int start = textView.getText().length();
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText());
        builder.append("问").append(content);
        // Only the single "问" character is covered, so the appended content stays plain text.
        // measureLineHeight runs on every call, but its value is used only on the first, because
        // the span is cached.
        builder.setSpan(createAskTeacherSpan(context, measureLineHeight(textView)), start, start + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }
}
