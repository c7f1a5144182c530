/*
 * Base of the whiteboard shapes: a path that subclasses build, the paint it is stroked with, and
 * fields for id, visibility, type code and stored points. draw strokes the path only while isShow
 * is true. The no-argument constructor makes an anti-aliased stroke paint. The other constructor
 * keeps the given paint as it is, so that paint's style is up to the caller.
 */
package com.zalrerex.sdk.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import java.util.List;

/**
 * A whiteboard shape: its path, paint and the points that are stored for it. drawType: 0
 * scribble, 1 line, 2 rectangle, 3 freehand, 4 selection, 5 group.
 */
public class Shape {
    /**
     * Final: subclasses edit this one path in place and never replace it.
     */
    protected final Path path = new Path();
    private Paint paint;
    private String id;
    private boolean isShow = true;
    private int drawType;
    private List<Point> pointList;

    public Shape() {
        this(new Paint(Paint.ANTI_ALIAS_FLAG));
        // The style is set after this(...), because the delegated constructor only stores the
        // paint.
        paint.setStyle(Paint.Style.STROKE);
    }

    public Shape(Paint paint) {
        this.paint = paint;
    }

    /**
     * Reads the shape from its record form.
     */
    public void decode(String encodedString) throws IllegalArgumentException {
        // The base type has no record form, so it throws whatever the input.
        throw new IllegalArgumentException(getClass().getSimpleName() + " has no record form");
    }

    /**
     * An alpha written as a fraction ("0.5") or as 0..255.
     */
    protected int convertAlpha(String alpha) {
        float value = Float.parseFloat(alpha);
        // Values up to 1 are fractions: 0.5 gives round(127.5) = 128, and exactly 1 gives 255.
        // Larger values are capped, so 300 gives 255. Text that is not a number throws
        // NumberFormatException.
        return value <= 1 ? Math.round(value * 255) : Math.min(255, (int) value);
    }

    public void draw(Canvas canvas) {
        if (isShow) canvas.drawPath(path, paint);
    }

    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    public int getDrawType() {
        return drawType;
    }

    public void setDrawType(int drawType) {
        this.drawType = drawType;
    }

    public List<Point> getPointList() {
        return pointList;
    }

    public void setPointList(List<Point> pointList) {
        this.pointList = pointList;
    }
}
