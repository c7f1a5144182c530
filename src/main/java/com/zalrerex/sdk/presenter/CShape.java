/*
 * Base for shapes rebuilt from a pipe-separated text record: the string form splits the record and
 * the array form applies the id, visibility, stroke width, color and alpha fields.
 */
package com.zalrerex.sdk.presenter;

import android.graphics.Paint;

import com.zalrerex.media.player.util.ColorUtils;
import com.zalrerex.sdk.whiteboard.shape.Shape;

public abstract class CShape extends Shape {
    public CShape() {
    }

    public CShape(Paint paint) {
        super(paint);
    }

    @Override
    public void decode(String encodedString) throws IllegalArgumentException {
        // The pipe is escaped because split takes a regular expression, where a bare pipe would
        // split between every character.
        String[] fragments = encodedString.split("\\|");
        decode(fragments);
    }

    /**
     * Indexes 2 to 5 are not read here; a malformed number throws NumberFormatException, which is
     * itself an IllegalArgumentException.
     */
    public void decode(String[] fragments) throws IllegalArgumentException {
        if (fragments == null || fragments.length < 9)
            throw new IllegalArgumentException();
        if (fragments == null || fragments.length < 9)
            throw new IllegalArgumentException();

        String id = fragments[0];
        int isShow = Integer.parseInt(fragments[1]);
        float strokeWidth = Float.parseFloat(fragments[6]);
        int color = Integer.parseInt(fragments[7]);
        int alpha = convertAlpha(fragments[8]);
        // Any value other than 1 hides the shape.
        setIsShow(isShow == 1);
        setId(id);
        setStrokeWidth(strokeWidth);
        setColor(ColorUtils.toColor(color));
        setAlpha(alpha);
    }
}
