/*
 * Draws a freehand stroke across a DOWN, MOVE, UP sequence, keeping state in fields between calls.
 * DOWN creates a new shape with a copied paint and starts it at the press point. Each MOVE beyond
 * the tolerance adds the shape to the draw list once and appends the finger position, clamped to
 * the board. UP commits the shape with a new id to the history only if the last accepted point
 * lies beyond the tolerance; a tap or a CANCEL returns false.
 */
package com.zalrerex.sdk.whiteboard.gesture;

import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;

import com.zalrerex.sdk.whiteboard.config.BoardConstants;
import com.zalrerex.sdk.whiteboard.shape.FreehandShape;
import com.zalrerex.sdk.whiteboard.shape.Shape;

import java.util.ArrayList;
import java.util.List;

/**
 * 徒手画时对应的Gesture类
 */
public final class FreehandGesture implements GestureHandler {

    private float downX, downY;
    private float lastX, lastY;
    private FreehandShape shape;//对应的图形类
    /**
     * Holds just two points, the press point and the last accepted point, not the full stroke.
     */
    private ArrayList<Point> points;
    private Paint paint;
    private static float tolerance = 10;//容差，判断移动超出容差范围时才允许继续绘制

    public FreehandGesture(Paint paint) {
        this.paint = paint;
    }

    @Override
    public final boolean handle(List<Shape> needDrawShapes,
                             List<Shape> shapeHistory, List<List<Shape>> clearShapeHistory,
                             MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {//手指按下时
                shape = new FreehandShape();//初始化图形类
                shape.setPaint(new Paint(paint));//设置画笔
                downX = event.getX();
                downY = event.getY();
                lastX = downX;
                lastY = downY;
                shape.startAt(downX, downY);//保存按下和起点
                points = new ArrayList<>();
                Point point = new Point((int) downX, (int) downY);
                points.add(point);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The tolerance test uses the raw event position, but the stored point is clamped
                // to [0, width] and [0, height].
                if (Math.abs(downX - event.getX()) > tolerance
                        || Math.abs(downY - event.getY()) > tolerance) {
                    if (!needDrawShapes.contains(shape)) {
                        needDrawShapes.add(shape);
                    }
                    lastX = event.getX() < 0 ? 0 : event.getX();
                    lastX = lastX > BoardConstants.width ? BoardConstants.width : lastX;

                    lastY = event.getY() < 0 ? 0 : event.getY();
                    lastY = lastY > BoardConstants.height ? BoardConstants.height : lastY;
                    //超出范围按边界点进行处理
                    shape.addPoint(lastX, lastY);//实时保存触点信息并开始绘制
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                //判断移动超出容差范围时才允许继续绘制
                if (Math.abs(downX - lastX) > tolerance
                        || Math.abs(downY - lastY) > tolerance) {
                    Point point = new Point((int) lastX, (int) lastY);
                    points.add(point);
                    // nextId is read and then incremented, so each committed stroke gets a
                    // distinct id.
                    shape.setId(String.valueOf(BoardConstants.nextId++));
                    shape.setPointList(points);
                    shapeHistory.add(shape);
                } else {
                    return false;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                return false;
            }
        }
        return true;
    }
}
