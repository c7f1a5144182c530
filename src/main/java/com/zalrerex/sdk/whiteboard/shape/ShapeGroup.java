package com.zalrerex.sdk.whiteboard.shape;

import android.graphics.Canvas;

import java.util.List;

/**
 * Shapes handled as one, e.g. those removed by one eraser stroke.
 */
public class ShapeGroup extends Shape {
    private final List<Shape> shapes;

    public ShapeGroup(List<Shape> shapes) {
        this.shapes = shapes;
        setDrawType(5);
    }

    public List<Shape> getShapes() {
        return shapes;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isShow()) return;
        for (Shape shape : shapes) shape.draw(canvas);
    }
}
