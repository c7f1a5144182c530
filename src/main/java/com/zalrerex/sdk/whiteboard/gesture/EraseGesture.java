/*
 * Turns a drag into a rectangle that either becomes a saved selection or acts as an eraser. handle
 * is called once per MotionEvent and keeps its state in fields between calls, so DOWN must come
 * first: DOWN creates the selection shape, MOVE clamps the finger to the board and updates the
 * normalized bounds, and UP decides. In selection mode UP stores the rectangle's corners and adds
 * it to the history. In erase mode UP drops the temporary rectangle, tests each drawn shape
 * against it by draw type, then hides the hits as one group in the history and removes them from
 * the draw list.
 */
package com.zalrerex.sdk.whiteboard.gesture;

import android.graphics.Paint;
import android.graphics.Point;
import android.util.Log;
import android.view.MotionEvent;

import com.zalrerex.sdk.whiteboard.config.BoardConstants;
import com.zalrerex.sdk.whiteboard.shape.ScribbleShape;
import com.zalrerex.sdk.whiteboard.shape.SelectionShape;
import com.zalrerex.sdk.whiteboard.shape.Shape;
import com.zalrerex.sdk.whiteboard.shape.ShapeGroup;
import com.zalrerex.sdk.whiteboard.util.GeometryUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选区工具对应的Gesture类
 */
public final class EraseGesture implements GestureHandler {

    /**
     * Press position, never clamped; every tolerance test measures from here.
     */
    private float downX, downY;
    /**
     * Only updated by a MOVE past the tolerance, so on UP it still equals the press point if the
     * drag stayed small.
     */
    private float curX, curY;//手指移动时的当前坐标

    private SelectionShape shape;

    private Paint paint;//画笔工具

    /**
     * Normalized bounds from the last accepted MOVE, with left <= right and top <= bottom, read
     * again on UP.
     */
    private float left;
    private  float right;

    private  float top, bottom;
    private boolean eraseMode = false;//橡皮擦模式
    /**
     * Only created in selection mode, and only used in the selection branch of UP.
     */
    private ArrayList<Point> points;

    /**
     * Minimum drag of 10 units on either axis; being static, it is shared by every instance.
     */
    private static float tolerance = 10;

    /**
     * Integer top-left and bottom-right of the selection, set on UP; the line test reads them as
     * this.startPoint and this.endPoint because the loop's locals shadow them.
     */
    private Point startPoint, endPoint;//保存绘制范围的起点和终点

    public EraseGesture(Paint paint, boolean eraseMode) {
        super();
        this.paint = paint;
        this.eraseMode = eraseMode;
    }

    @Override
    public final boolean handle(List<Shape> needDrawShapes,
                             List<Shape> shapeHistory, List<List<Shape>> clearShapeHistory,
                             MotionEvent event) {
        // Actions with no case here, including ACTION_CANCEL, fall through and return true.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                //保存按下时触点信息
                downX = event.getX();
                downY = event.getY();
                curX = downX;
                curY = downY;

                //如果不是橡皮擦模式，初始化点列表
                if (!eraseMode) {
                    points = new ArrayList<>();
                }

                shape = new SelectionShape();

                // A copy of the paint, so later changes to the shared paint do not restyle this
                // rectangle.
                shape.setPaint(new Paint(paint));
                break;
            }
            case MotionEvent.ACTION_MOVE:{
                // The rectangle joins the draw list only once the drag leaves the tolerance; the
                // contains check keeps later moves from adding it again.
                if (Math.abs(downX - event.getX()) > tolerance
                        || Math.abs(downY - event.getY()) > tolerance) {
                    //保存终点信息
                    if (!needDrawShapes.contains(shape)) {
                        needDrawShapes.add(shape);
                    }

                    // Clamps to [0, width], for example x = -5 becomes 0.
                    curX = event.getX() < 0 ? 0 : event.getX();
                    curX = curX > BoardConstants.width ? BoardConstants.width : curX;

                    curY = event.getY() < 0 ? 0 : event.getY();
                    curY = curY > BoardConstants.height ? BoardConstants.height : curY;
                    // Normalizes for any drag direction: press (100,50) and finger (40,80) give
                    // left 40, right 100, top 50, bottom 80.
                    if (downX > curX) {
                        left = curX;
                        right = downX;
                    } else {
                        left = downX;
                        right = curX;
                    }

                    if (downY > curY) {
                        bottom = downY;
                        top = curY;
                    } else {
                        top = downY;
                        bottom = curY;
                    }

                    //初始化图形信息
                    shape.setBounds(left, top, right, bottom);
                }
                break;
            }

            case MotionEvent.ACTION_UP:{
                //移动超出容差范围时才处理选区
                if (Math.abs(curX - downX) > tolerance
                        || Math.abs(curY - downY) > tolerance) {

                    startPoint = new Point((int) left, (int) top);//初始化起点
                    endPoint = new Point((int) right, (int) bottom);//初始化终点

                    //计算选区宽高
                    int pWidth = (int) Math.abs(curX - downX);
                    int pHeight = (int) Math.abs(curY - downY);

                    //如果是选择模式，直接保存选区的信息，不对非选区的元素判断是否选中
                    if (!eraseMode) {
                        points.add(startPoint);
                        points.add(endPoint);
                        shape.setPointList(points);
                        // BoardConstants.nextId is read and then incremented, so each saved shape
                        // gets the next number.
                        shape.setId(String.valueOf(BoardConstants.nextId++));
                        shapeHistory.add(shape);
                    } else {
                        //橡皮擦模式，要移除最后一个表示选区的图形
                        needDrawShapes.remove(needDrawShapes.size() - 1);
                        ArrayList<Shape> clearShapes = new ArrayList<>();
                        Log.e("被清除的对象", "" + needDrawShapes.size());
                        //遍历所有图形数组，用图形的具体算法来计算图形是否在选区内
                        for (int i = 0; i < needDrawShapes.size(); i ++) {
                            Shape needDrawShape = needDrawShapes.get(i);
                            // Shapes whose draw type matches no case are never erased.
                            switch (needDrawShape.getDrawType()) {
                                //涂抹类型，遍历点列表
                                case 0: {
                                    // Each entry holds comma-separated values, either "x,y" or
                                    // "midX,midY,x,y" as ScribbleGesture writes them; only the
                                    // first two are parsed, so a segment entry is tested at its
                                    // midpoint.
                                    List<String> pointStrings =((ScribbleShape) needDrawShape).getDrawList();
                                    //遍历点列表，如果点列表有一个点在选区内，就清除对象跳出遍历
                                    for (int j = 0; j < pointStrings.size(); j++) {
                                        String[] fragments = pointStrings.get(j).split(",");
                                        Point point =
                                                new Point((int) Float.parseFloat(fragments[0]),
                                                        (int) Float.parseFloat(fragments[1]));
                                        if (GeometryUtils.isPointInBounds(point, left, top, right, bottom)) {
                                            clearShapes.add(needDrawShape);
                                            // One point inside is enough; this break leaves only
                                            // the point loop.
                                            break;
                                        }
                                    }
                                    break;
                                }
                                //检查两对角点构成的矩形是否与选区相交，以及对角点是否在选区内
                                case 2:
                                case 3: {
                                    List<Point> currentShapePoints = needDrawShape.getPointList();
                                    Point startPoint = currentShapePoints.get(0);
                                    Point endPoint = currentShapePoints.get(1);

                                    // Normalizes the shape's two stored corners to origin and
                                    // size: (50,80) and (10,20) give origin (10,20), width 40,
                                    // height 60.
                                    int originX = (startPoint.x < endPoint.x) ? startPoint.x
                                            : endPoint.x;
                                    int originY = (startPoint.y < endPoint.y) ? startPoint.y
                                            : endPoint.y;
                                    int width = Math.abs(startPoint.x
                                            - endPoint.x);
                                    int height = Math.abs(startPoint.y
                                            - endPoint.y);
                                    // Both rectangles are passed as x, y, width, height; if this
                                    // test misses, the corner test below still catches a shape
                                    // whose corner lies in the selection.
                                    boolean intersect =
                                            GeometryUtils.rectIntersects((int) left, (int) top, pWidth,
                                                    pHeight, originX, originY, width, height);
                                    if (intersect) {
                                        clearShapes.add(needDrawShape);
                                    } else if (GeometryUtils.isPointInBounds(startPoint, left, top, right, bottom)
                                            || GeometryUtils.isPointInBounds(endPoint, left, top, right, bottom)) {
                                        clearShapes.add(needDrawShape);
                                    }
                                    break;
                                }
                                //线段类型，检查两端点是否在选区内,或者线段是否和选框相交
                                case 1: {
                                    List<Point> currentShapePoints =
                                            needDrawShape.getPointList();
                                    Point startPoint = currentShapePoints.get(0);
                                    Point endPoint = currentShapePoints.get(1);

                                    //如果端点在区域内，放入清除列表
                                    if (GeometryUtils.isPointInBounds(startPoint, left, top, right, bottom)
                                            || GeometryUtils.isPointInBounds(endPoint, left, top, right, bottom)) {
                                        clearShapes.add(needDrawShape);
                                    }
                                    //判断线段和选区四边的相交情况，如果其一相交则标志为相交
                                    boolean intersectResult = GeometryUtils.segmentsIntersect(startPoint,
                                            endPoint, new Point(this.startPoint.x, this.endPoint.y), this.endPoint);
                                    if (!intersectResult) {
                                        intersectResult = GeometryUtils.segmentsIntersect(startPoint, endPoint,
                                                this.startPoint, new Point(this.startPoint.x, this.endPoint.y));
                                    }
                                    if (!intersectResult) {
                                        intersectResult = GeometryUtils.segmentsIntersect(startPoint, endPoint,
                                                this.startPoint, new Point(this.endPoint.x, this.startPoint.y));
                                    }
                                    if (!intersectResult) {
                                        intersectResult = GeometryUtils.segmentsIntersect(startPoint, endPoint,
                                                new Point(this.endPoint.x, this.startPoint.y), this.endPoint);
                                    }
                                    //如果相交则放入清除列表
                                    if (intersectResult && !clearShapes.contains(needDrawShape)) {
                                        clearShapes.add(needDrawShape);
                                    }
                                    break;
                                }
                            }
                        }

                        //如果清除图形的数量不等于0，要保存到橡皮擦历史中
                        if (clearShapes.size() > 0) {
                            // The hidden group in shapeHistory and the raw list in
                            // clearShapeHistory are added together, one pair per erase.
                            ShapeGroup clearGroup = new ShapeGroup(clearShapes);
                            clearGroup.setIsShow(false);
                            shapeHistory.add(clearGroup);
                            clearShapeHistory.add(clearShapes);
                            // Removal waits until after the loop so the indexed walk over
                            // needDrawShapes is not shifted.
                            for (Shape shape : clearShapes) {
                                needDrawShapes.remove(shape);
                            }
                        }
                    }
                } else {//否则不处理
                    return false;
                }
                break;
            }
        }
        return true;
    }
}
