/*
 * Straight line of drawType 1. Call reset, then setStart, then setEnd, since each of the last two
 * only adds to the path.
 */
package com.zalrerex.sdk.whiteboard.shape;

public class LineShape extends Shape {
    public LineShape() {
        setDrawType(1);
    }

    public void reset() {
        path.reset();
    }

    public void setStart(float x, float y) {
        path.moveTo(x, y);
    }

    public void setEnd(float x, float y) {
        path.lineTo(x, y);
    }
}
