/*
 * Draws a straight line from the press point to the finger. DOWN creates the shape with a copied
 * paint and records the start point. Each MOVE beyond a 10-unit tolerance adds the shape to the
 * draw list once and rebuilds it as a single segment to the current finger position, taken raw
 * from the event. UP stores the release point as the second point, marks the shape as draw type 1
 * with a new id and adds it to the history; a release within the tolerance returns false.
 */
package com.zalrerex.sdk.whiteboard.gesture;

import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;

import com.zalrerex.sdk.whiteboard.config.BoardConstants;
import com.zalrerex.sdk.whiteboard.shape.LineShape;
import com.zalrerex.sdk.whiteboard.shape.Shape;

import java.util.ArrayList;
import java.util.List;

/**
 * 画线时对应的Gesture类
 */
public final class LineGesture implements GestureHandler {
    private float downX, downY;//按下时的坐标点
    private float curX, curY;//手指抬起时的坐标点

    private LineShape shape;//对应的图形类
    private ArrayList<Point> points;
    /**
     * Same values as downX and downY; kept for rebuilding the segment on each MOVE.
     */
    private float startX, startY;
    private Paint paint;

    private static float tolerance = 10;//容差，判断移动超出容差范围时才允许继续绘制

    public LineGesture(Paint paint) {
        this.paint = paint;
    }

    @Override
    public final boolean handle(List<Shape> needDrawShapes,
                             List<Shape> shapeHistory,List<List<Shape>> clearShapeHistory,
                             MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                //初始化图形类
                shape = new LineShape();
                //设置画笔样式
                shape.setPaint(new Paint(paint));
                //保存按下时触点信息
                downX = event.getX();
                downY = event.getY();
                startX = event.getX();
                startY = event.getY();
                shape.setStart(startX, startY);
                points = new ArrayList<>();
                Point point = new Point((int) startX, (int) startY);
                points.add(point);//添加图形点信息
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                //判断移动超出容差范围时才允许继续绘制
                if (Math.abs(downX - event.getX()) > tolerance
                        || Math.abs(downY - event.getY()) > tolerance) {
                    //保存终点信息，并绘制线段
                    if (!needDrawShapes.contains(shape)) {
                        needDrawShapes.add(shape);
                    }
                    //开始绘制线段
                    shape.reset();
                    shape.setStart(startX, startY);
                    shape.setEnd(event.getX(), event.getY());
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                //保存线段终点
                curX = event.getX();
                curY = event.getY();
                //判断移动超出容差范围时才允许继续绘制
                if (Math.abs(downX - curX) > tolerance
                        || Math.abs(downY - curY) > tolerance) {
                    //添加图形点信息
                    Point point = new Point((int) curX, (int) curY);
                    // The list now holds start at index 0 and end at index 1, the order
                    // EraseGesture reads for a line.
                    points.add(point);

                    //线段类型
                    shape.setDrawType(1);
                    shape.setId(String.valueOf(BoardConstants.nextId++));
                    //保存信息并绘制线段
                    shape.setPointList(points);
                    shapeHistory.add(shape);
                } else {
                    return false;
                }
                break;
            }
        }
        return true;
    }
}
