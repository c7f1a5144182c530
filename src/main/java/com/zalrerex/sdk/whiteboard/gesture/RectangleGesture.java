/*
 * Draws a rectangle spanned by the press point and the finger. Unlike the other gestures there is
 * no tolerance: DOWN creates the shape with a copied paint and adds it to the draw list at once.
 * Each MOVE normalizes the two corners into bounds, and UP always stores the corners, assigns an
 * id and adds the shape to the history, returning true.
 */
package com.zalrerex.sdk.whiteboard.gesture;

import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;

import com.zalrerex.sdk.whiteboard.config.BoardConstants;
import com.zalrerex.sdk.whiteboard.shape.RectangleShape;
import com.zalrerex.sdk.whiteboard.shape.Shape;

import java.util.ArrayList;
import java.util.List;

/**
 * 画长方形时对应的Gesture类
 */
public final class RectangleGesture implements GestureHandler {

    private float downX, downY;
    private float left, top, right, bottom;
    private RectangleShape shape;//对应的图形类
    private ArrayList<Point> points;

    private Paint paint;

    public RectangleGesture(Paint paint) {
        this.paint = paint;
    }

    @Override
    public final boolean handle(List<Shape> needDrawShapes,
                            List<Shape> shapeHistory, List<List<Shape>> clearShapeHistory,
                            MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                //初始化图形类
                shape = new RectangleShape();
                //设置画笔样式
                shape.setPaint(new Paint(paint));
                points = new ArrayList<>();

                //保存按下时触点信息
                downX = event.getX();
                downY = event.getY();
                // Starts with zero size, so an UP with no MOVE stores two equal corners.
                left = right = downX;
                top = bottom = downY;
                needDrawShapes.add(shape);
                break;
            }
            case MotionEvent.ACTION_MOVE: {//手指移动
                float startX, endX, screenHeight, endY;
                endX = event.getX();
                endY = event.getY();

                startX = downX;
                // Despite its name, screenHeight holds the press y.
                screenHeight = downY;

                // Normalizes for any drag direction: press (30,90) and finger (70,20) give left
                // 30, right 70, top 20, bottom 90.
                if (startX > endX) {
                    left = endX;
                    right = startX;
                } else {
                    left = startX;
                    right = endX;
                }

                if (screenHeight > endY) {
                    bottom = screenHeight;
                    top = endY;
                } else {
                    top = screenHeight;
                    bottom = endY;
                }

                shape.setBounds(left, top, right, bottom);
                break;
            }
            case MotionEvent.ACTION_UP: {//手指抬起
                //添加图形点信息
                points.add(new Point((int) left, (int) top));
                points.add(new Point((int) right, (int) bottom));
                //保存这些信息
                shape.setPointList(points);
                // nextId is read and then incremented, so each rectangle gets a distinct id.
                shape.setId(String.valueOf(BoardConstants.nextId++));
                shapeHistory.add(shape);

                break;
            }
        }
        return true;
    }
}
