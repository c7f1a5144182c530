/*
 * Span that sets a text size and font family, applying the same changes for measuring and for
 * drawing so line metrics match what is painted. Styles that the chosen font cannot supply are
 * imitated on the paint. Its parcel form is the size followed by the family.
 */
package com.app.core.rich;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.text.ParcelableSpan;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class SunlandFontSpan extends MetricAffectingSpan implements ParcelableSpan {

    private final int      fontSize;
    private final String   fontFamily;


    public SunlandFontSpan(int fontSize, String fontFamily){
        this.fontSize = fontSize;
        this.fontFamily = fontFamily;
    }

    @Override
    public int getSpanTypeId() {
        return getSpanTypeIdInternal();
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        // A size of zero or less keeps the paint's current size. Otherwise the value is scaled by
        // screen density, so 14 at density 2 gives 28 pixels.
        if (fontSize > 0) {
            ds.setTextSize(fontSize * ds.density);
        }
        applyTypeface(ds, fontFamily);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        if (fontSize > 0) {
            paint.setTextSize(fontSize * paint.density);
        }
        applyTypeface(paint, fontFamily);
    }
  public void  writeToParcelInternal(Parcel dest, int flags){
      dest.writeInt(fontSize);
      dest.writeString(fontFamily);
  }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToParcelInternal(dest,flags);
    }

    /**通过paint对象设置内容属性
     */
    private static void applyTypeface(Paint paint, String family) {
        final Typeface old = paint.getTypeface();
        final int oldStyle = old == null ? 0 : old.getStyle();

        final Typeface nextFont = Typeface.create(family, oldStyle);
        // Keeps the style bits that the old typeface had but the new one lacks. For example, old
        // BOLD_ITALIC with a bold-only font leaves ITALIC, which is then faked by skewing the
        // text.
        final int nextStyle = oldStyle & ~nextFont.getStyle();

        if ((nextStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((nextStyle & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(nextFont);
    }

    public int                 getSpanTypeIdInternal(){
        return 1;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

}
