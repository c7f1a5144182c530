/*
 * Renders a courseware page's traces (polylines, straight and dashed lines, arrows, rectangles,
 * ovals and text) on a plain View. setPage replaces the trace list and background, addTrace and
 * eraseTraces edit the list, and each change invalidates so onDraw repaints every trace. Trace
 * points use a 0–10000 coordinate space mapped to pixels by xScale, taken from the measured width,
 * and yScale, which comes either from setyRatio or, after fixYRatio, from the measured height.
 */
package com.melsanor.melsanor_live_sdk.courseware.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EraseTrace;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Point;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Trace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 课件 数据 渲染层
 */
public class TabulaView extends View {

    private float pageScale;
    private float xScale;
    private float yScale;
    private List<Trace> traces;
    private Paint paint;
    private TextPaint textPaint;
    private Path path;
    private DashPathEffect dashEffect;
    /**
     * When true, onMeasure derives yScale from the view height; when false, yScale keeps the value
     * passed to setyRatio.
     */
    private boolean yRatioSet;
    /**
     * Multiplier for trace font sizes; zero or below makes drawTrace fall back to 0.8.
     */
    private float textRatio = 0;

    public TabulaView(Context context) {
        super(context);
        initPaints();
    }

    public TabulaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        //文本
        textPaint = new TextPaint();

        //折线
        path = new Path();
    }

    //直线
    private void drawLine(Canvas canvas, Point[] points) {
        // Needs exactly a start and an end point; any other count draws nothing, as with the
        // dashed line, arrow and text shapes.
        if (points.length != 2) {
            return;
        }
        canvas.drawLine(points[0].getX() * xScale, points[0].getY() * yScale, points[1].getX() * xScale, points[1].getY() * yScale, paint);
    }

    private void drawRect(Canvas canvas, Point[] points) {
        // The bevel join cuts the rectangle's corners; onDraw resets the paint before each trace,
        // so the join does not carry over.
        paint.setStrokeJoin(Paint.Join.BEVEL);
        if (points.length == 2) {
            canvas.drawRect(points[0].getX() * xScale, points[0].getY() * yScale, points[1].getX() * xScale, points[1].getY() * yScale, paint);
        }
    }

    private void drawOval(Canvas canvas, Point[] points) {
        if (points.length == 2) {
            RectF rectF = new RectF(points[0].getX() * xScale, points[0].getY() * yScale, points[1].getX() * xScale, points[1].getY() * yScale);
            canvas.drawOval(rectF, paint);
        }
    }

    public void setPage(Page page, float pageScale) {
        this.pageScale = pageScale;
        // The page colour is narrowed to an int before use as the background colour.
        setBackgroundColor((int) page.getiColor());
        Map<Integer, Trace> tm = page.getTraces();
        if (tm == null || tm.size() == 0) {
            traces = new ArrayList<>();
        } else {
            // Copies the map's values, so draw order follows the map's iteration order.
            traces = new ArrayList<>(tm.values());
        }
        this.invalidate();
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (traces != null && traces.size() != 0) {

            for (Trace trace : traces) {
                // The reset clears the dash effect and join left by the previous trace before this
                // trace's stroke style, colour and width are applied.
                paint.reset();
                paint.setAntiAlias(true);

                paint.setStyle(Paint.Style.STROKE);
                paint.setColor((int) trace.getiColor());
                paint.setStrokeWidth(trace.getPenWidth());

                drawTrace(canvas, trace);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        // 坐标以 10000 为满刻度
        xScale = w / 10000.0F;
        // A 1080 px wide view gives xScale 0.108, so x = 5000 lands at 540 px; the height feeds
        // yScale only after fixYRatio.
        if (yRatioSet) {
            yScale = h / 10000.0F;
        }
    }

    public void setTextRatio(float ratio) {
        textRatio = ratio;
        invalidate();
    }

    public void setyRatio(float ratio) {
        // Also clears the fixYRatio flag, so this ratio stays in force until fixYRatio is called
        // again.
        yRatioSet = false;
        yScale = ratio;
        invalidate();
    }

    //折线
    private void drawPolyline(Canvas canvas, Point[] points) {
        // An empty array draws nothing; otherwise each point is joined to the next in array order.
        if (points.length == 0) {
            return;
        }
        path.reset();
        path.moveTo(points[0].getX() * xScale, points[0].getY() * yScale);
        for (int i = 1; i < points.length; i++) {
            path.lineTo(points[i].getX() * xScale, points[i].getY() * yScale);
        }
        canvas.drawPath(path, paint);
    }

    //添加绘制
    public void addTrace(Trace trace) {
        // traces can still be null if no page has been set yet.
        if (traces == null) {
            traces = new ArrayList<>();
        }
        traces.add(trace);
        invalidate();
    }


    public void eraseTraces(EraseTrace eraseTrace) {
        if (traces == null || traces.size() == 0) {
            return;
        }
        Iterator<Trace> it = traces.iterator();
        while (it.hasNext()) {
            Trace trace = it.next();
            // Drops the trace if its id matches any of the listed ids.
            for (int id : eraseTrace.getTraceIds()) {
                if (trace.getiId() == id) {
                    it.remove();
                }
            }
        }

        invalidate();
    }


    public void fixYRatio() {
        yRatioSet = true;
    }

    /**
     * @param canvas 画布
     * @param trace  轨迹
     */
    private void drawTrace(Canvas canvas, Trace trace) {
        Point[] points = trace.getPoints();

        // Type codes: 1 polyline, 2 straight line, 3 dashed line, 4 arrow, 5 rectangle, 6 oval, 7
        // text; any other type draws nothing.
        switch (trace.getiType()) {

            case 1:
                drawPolyline(canvas, points);
                break;
            case 2:
                drawLine(canvas, points);
                break;
            case 3:
                drawDashedLine(canvas, points, trace.getPenWidth());
                break;
            case 4:
                drawArrow(canvas, points);
                break;
            case 5:
                drawRect(canvas, points);
                break;
            case 6:
                drawOval(canvas, points);
                break;
            case 7:
                textPaint.setAntiAlias(true);
                textPaint.setColor((int) trace.getiColor());
                // For example, font size 20 with no ratio set is drawn at 16.
                textPaint.setTextSize(trace.getFontSize() * (textRatio <= 0 ? 0.8F : textRatio));
                textPaint.setStrokeWidth(1);
                drawText(canvas, points, trace.getsText());
                break;
            default:
                break;
        }
    }

    private void drawText(Canvas canvas, Point[] points, String text) {
        if (points.length != 2) {
            return;
        }

        // Text wraps at the full view width and its top-left sits at the first point; the second
        // point only has to exist.
        StaticLayout staticLayout = new StaticLayout(text, textPaint, getWidth(), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
        canvas.save();
        canvas.translate(points[0].getX() * xScale, points[0].getY() * yScale);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    //虚线
    private void drawDashedLine(Canvas canvas, Point[] points, int penWidth) {
        if (points.length != 2) {
            return;
        }
        // The dash pattern scales with the pen: width 2 gives 10 px drawn, then a 2 px gap.
        dashEffect = new DashPathEffect(new float[]{penWidth * 5, penWidth}, 0);
        paint.setPathEffect(dashEffect);

        path.reset();
        path.moveTo(points[0].getX() * xScale, points[0].getY() * yScale);
        path.lineTo(points[1].getX() * xScale, points[1].getY() * yScale);
        canvas.drawPath(path, paint);
    }


    public void drawArrow(Canvas canvas, Point[] points) {
        if (points.length != 2) {
            return;
        }

        double aPxWith = 3.5;// 箭头单侧宽度
        double aPxHith = 8;// 箭头高度

        int fromXPx = (int) (points[0].getX() * xScale);
        int fromYPx = (int) (points[0].getY() * yScale);
        int toXPx = (int) (points[1].getX() * xScale);
        int toYPx = (int) (points[1].getY() * yScale);

        // The head's half-angle is atan(3.5/8), about 0.41 rad, and each side is √(3.5²+8²), about
        // 8.73 px.
        double angle = Math.atan(aPxWith / aPxHith);
        double angleSide = Math.sqrt(aPxWith * aPxWith + aPxHith * aPxHith);

        int dx = toXPx - fromXPx;
        int dy = toYPx - fromYPx;

        // Turning the shaft direction by ±angle and scaling it to the side length gives the
        // offsets from tip to base corners; for an arrow pointing right they are (8, ±3.5), so the
        // corners sit 8 px behind the tip and 3.5 px to either side.
        double[] pt1 = rotatePoint(dx, dy, angle, true, angleSide);
        double[] pt2 = rotatePoint(dx, dy, -angle, true, angleSide);

        double x0 = toXPx;
        double y0 = toYPx;
        int x1 = new Double(x0 - pt1[0]).intValue();
        int y1 = new Double(y0 - pt1[1]).intValue();
        int x2 = new Double(x0 - pt2[0]).intValue();
        int y2 = new Double(y0 - pt2[1]).intValue();
        canvas.drawLine(fromXPx, fromYPx, toXPx, toYPx, paint);
        // This local path shadows the field; the closed triangle is stroked with the trace's
        // STROKE paint, so the head is drawn as an outline.
        Path path = new Path();
        path.moveTo(toXPx, toYPx);
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.close();
        canvas.drawPath(path, paint);
    }

    private double[] rotatePoint(int x, int y, double phi, boolean normalize, double targetLength) {
        double length, newX, newY;
        double[] pt = new double[2];
        newX = x * Math.cos(phi) - y * Math.sin(phi);
        newY = x * Math.sin(phi) + y * Math.cos(phi);
        // Only with normalize is the vector scaled to targetLength; otherwise the array stays {0,
        // 0}.
        if (normalize) {
            length = Math.sqrt(newX * newX + newY * newY);
            pt[0] = newX / length * targetLength;
            pt[1] = newY / length * targetLength;
        }
        return pt;
    }
}
