/*
 * Draws a smoothed scribble and also records it as text entries that can be stored or sent, later
 * parsed by EraseGesture. DOWN creates the shape with a copied paint and records the press point
 * as "x,y". Accepted MOVEs add either a plain point or a curve segment through the midpoint of the
 * previous and current samples, stored as "midX,midY,x,y". Once a sample reaches the board edge it
 * is clamped and stored, and nothing more is recorded for that stroke. UP stores the release point
 * unless the stroke left the board, then marks the shape as draw type 0 with a new id and adds it
 * to the history.
 */
package com.zalrerex.sdk.whiteboard.gesture;

import android.graphics.Paint;
import android.view.MotionEvent;

import com.zalrerex.sdk.whiteboard.config.BoardConstants;
import com.zalrerex.sdk.whiteboard.shape.ScribbleShape;
import com.zalrerex.sdk.whiteboard.shape.Shape;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 涂抹时对应的Gesture类
 */
public final class ScribbleGesture implements GestureHandler {

    private float downX, downY;
    private float upX, upY;
    private float lastX, lastY;
    private ScribbleShape shape;//对应的图形类
    private ArrayList<String> pointStrings;
    private Paint paint;
    /**
     * Public and static, so a change applies to every instance.
     */
    public static float tolerance = 10;//容差，判断移动超出容差范围时才允许继续绘制
    /**
     * While true, the next accepted move stores its point directly instead of a segment, since the
     * press point is already the first entry.
     */
    private boolean firstMove = true;//用于判断是否第一次移动，本地保存的信息是否要多一个点，绘制时绘制点要和信息保持一致
    /**
     * Set on the first sample at or past the board edge; reset only on DOWN.
     */
    private boolean outOfBounds;

    /**
     * One fraction digit with US symbols, so the decimal separator is always a dot and the comma
     * stays free as the field separator; for example 12.34 becomes "12.3".
     */
    private final DecimalFormat formatter = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));

    public ScribbleGesture(Paint paint) {
        this.paint = paint;
    }

    @Override
    public final boolean handle(List<Shape> needDrawShapes,
                             List<Shape> shapeHistory, List<List<Shape>> clearShapeHistory,
                             MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                outOfBounds = false;

                shape = new ScribbleShape();
                //设置画笔初始样式
                shape.setPaint(new Paint(paint));
                //保存按下时触点信息
                downX = event.getX();
                downY = event.getY();
                lastX = event.getX();
                lastY = event.getY();
                shape.startAt(lastX, lastY);
                pointStrings = new ArrayList<>();
                pointStrings.add(formatter.format(lastX) + "," + formatter.format(lastY));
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
                    float x = event.getX();
                    float y = event.getY();

                    // In the first-move branch lastX and lastY are not updated, so the next sample
                    // is still measured from the press point.
                    float preX = lastX, preY = lastY;
                    if (firstMove) {
                        //由于之前已经保存了一起点，所以firstmove时只要保存终点到数组
                        shape.addPoint(x, y);
                        pointStrings.add(formatter.format(x) + "," + formatter.format(y));
                        firstMove = false;//已经保存过点，不再保存
                    } else {
                        //如果移动的两点间距离小于3则舍弃这一点
                        if (Math.abs(x - preX) < 3 && Math.abs(y - preY) < 3) {
                        } else {
                            //保存移动的中间点到pointStrings中，并绘制线段
                            float midX = (preX + x) / 2, midY = (preY + y) / 2;
                            // The first edge sample is clamped and stored, for example x = -4
                            // becomes 0; after that outOfBounds stops all further recording, even
                            // if the finger comes back.
                            if (x <= 0 || x >= BoardConstants.width || y <= 0 || y > BoardConstants.height) {
                                if (!outOfBounds) {
                                    x = x < 0 ? 0 : x;
                                    x = x > BoardConstants.width ? BoardConstants.width : x;

                                    y = y < 0 ? 0 : y;
                                    y = y > BoardConstants.height ? BoardConstants.height : y;
                                    //超出范围按边界点进行处理
                                    pointStrings.add(formatter.format(x) + "," + formatter.format(y));
                                    shape.addPoint(x, y);
                                }
                                outOfBounds = true;
                            } else {
                                if (!outOfBounds) {
                                    pointStrings.add(formatter.format(midX) + "," + formatter.format(midY)
                                            + "," + formatter.format(x) + "," + formatter.format(y));
                                    shape.addSegment(midX, midY, x, y);
                                }
                            }
                        }
                        //更新上一个触点坐标
                        lastX = x;
                        lastY = y;

                        //保存画图用的点信息
                        shape.setDrawList(pointStrings);
                    }
                }
                break;

            }
            case MotionEvent.ACTION_UP: {
                //保存线段终点

                upX = event.getX();
                upY = event.getY();
                //判断移动超出容差范围时才允许继续绘制
                if (Math.abs(downX - upX) > tolerance
                        || Math.abs(downY - upY) > tolerance) {
                    //添加图形点信息
                    if (!outOfBounds) {
                        // The release point is stored raw, not clamped, and is skipped once the
                        // stroke has left the board.
                        pointStrings.add(formatter.format(upX) + ","
                                + formatter.format(upY));
                        shape.addPoint(upX, upY);
                    }

                    //涂抹类型
                    shape.setDrawType(0);
                    shape.setId(String.valueOf(BoardConstants.nextId++));

                    shapeHistory.add(shape);
                } else {
                    // A release within the tolerance of the press point commits nothing and
                    // returns false.
                    return false;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // Cancel returns false without committing the shape to the history.
                return false;
            }
        }
        return true;
    }
}
