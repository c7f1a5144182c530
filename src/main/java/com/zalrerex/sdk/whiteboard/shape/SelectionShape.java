package com.zalrerex.sdk.whiteboard.shape;

/**
 * The dragged selection or eraser rectangle.
 */
public class SelectionShape extends RectangleShape {
    public SelectionShape() {
        setDrawType(4);
    }
}
