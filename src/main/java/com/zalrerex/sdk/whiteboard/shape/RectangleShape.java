/*
 * Rectangle of drawType 2. setBounds clears the path first, so each call replaces the previous
 * rectangle instead of adding a second one.
 */
package com.zalrerex.sdk.whiteboard.shape;

import android.graphics.Path;

public class RectangleShape extends Shape {
    public RectangleShape() {
        setDrawType(2);
    }

    public void setBounds(float left, float top, float right, float bottom) {
        path.reset();
        path.addRect(left, top, right, bottom, Path.Direction.CW);
    }
}
