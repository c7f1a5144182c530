package com.app.course.newExamlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.core.utils.DensityUtils;

/**
 * Takes up a fixed width in the line whatever characters it covers. It draws its own text centred
 * and ellipsized, underlined across that full width.
 */
public class FixedWidthTextSpan extends ReplacementSpan {

    private String text = "";
    private final Context context;
    private final Paint paint ;
    private int width = 100;
    private int position=0;

    public interface OnSpanClickListener {
        void onSpanClick(TextView widget, int position,FixedWidthTextSpan fixedWidthTextSpan);
    }

    private OnSpanClickListener listener;


    public FixedWidthTextSpan(Context context,Paint paint1) {
        super();
        this.context = context;
        paint = paint1;
        // The default of 100 is taken as dp and converted to pixels here; for example, a density
        // of 2 gives 200px.
        this.width = (int) DensityUtils.dpToPx(context, width);
    }

    public String getText() {
        return text;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns the width of the span.
     * 将spannable占的位置给hang的宽度。
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Always returns the fixed width. fm is left unchanged, so line height comes from the
        // surrounding text.
        return width;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The underline sits at the font's bottom, below the baseline.
        float textBottom = y + paint.getFontMetrics().bottom;
        // Ellipsis and measuring use the layout's paint, and drawing uses this span's own paint.
        // Ellipsizing to width keeps offsetX at zero or above.
        CharSequence charSequence = TextUtils.ellipsize(this.text, (TextPaint)paint, width, TextUtils.TruncateAt.END);
        int textWidth = (int)paint.measureText(charSequence, 0, charSequence.length());
        int offsetX = (width - textWidth) / 2;
        canvas.drawText(charSequence, 0, charSequence.length(), x+offsetX, y, this.paint);

        Paint linePaint = new Paint();
        linePaint.setColor(this.paint.getColor());
        linePaint.setStrokeWidth(2f);
        canvas.drawLine(x, textBottom, x+width, textBottom, linePaint);
    }

    public void setText(String text){
        this.text = text;
    }

    public void setListener(OnSpanClickListener listener){
        this.listener = listener;
    }

    public void consume(Object canvas) {

    }

    /**
     * colorId is a colour resource id, not a colour value.
     */
    public void setTextColor(int colorId){
        paint.setColor(context.getResources().getColor(colorId));
    }

    /**
     * Only position is reported; the other arguments are ignored, the same as in handleClick.
     */
    public void handleSpanClick(TextView tv, Spannable buffer, boolean firstInDirection, int currentOffset, int selectionStart, int selectionEnd, int touchSlop) {
        if(listener != null){
            listener.onSpanClick(tv, position,this);
        }
    }

    public void handleClick(TextView tv){
        if(listener != null){
            listener.onSpanClick(tv, position,this);
        }
    }


}
