/*
 * Freehand stroke of drawType 3: startAt begins its path, and each addPoint adds one straight
 * segment.
 */
package com.zalrerex.sdk.whiteboard.shape;

public class FreehandShape extends Shape {
    public FreehandShape() {
        setDrawType(3);
    }

    public void startAt(float x, float y) {
        path.moveTo(x, y);
    }

    public void addPoint(float x, float y) {
        path.lineTo(x, y);
    }
}
