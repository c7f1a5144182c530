/*
 * Draws a donut chart of three shares (unmastered, mastered, weak) with a legend row of colored
 * boxes and percentage labels below it. setData turns integer percentages into fractions and label
 * strings, then invalidates. onMeasure places a square of twice the radius at the top center and
 * sets the hole size, so it must run before draw. draw sweeps the three wedges clockwise from the
 * top, covers the middle with a white circle, then lays the legend out left and right from a
 * centered weak label.
 */
package com.app.course.ui.studyReport.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.core.utils.DensityUtils;
import com.app.course.ColorRes2;

/*
 *   学习历程 中知识树部分的 饼图
 * */
public class ReportPieChart extends View {

    private Context context;
    /**
     * Full circle the three fractions are scaled against; the ring closes only when the three
     * percentages add up to 100.
     */
    private float sweepAngle = 360f; //整个饼图占的弧度
    private int gap;
    private int strokeWidth;
    private int legendBoxSize;
    private int textSize;
    private int radius;
    private RectF pieRect;
    private int legendSpacing;
    private String unmasteredLabel = "未掌握：";
    private String weakLabel = "薄弱：";
    private String masteredLabel = "掌握：";
    private int itemSpacing;
    private Paint labelPaint;
    private Paint piePaint;
    private float innerRadius;
    private RectF weakLegendRect;
    private RectF masteredLegendRect;
    private RectF unmasteredLegendRect;
    /**
     * How far the legend boxes reach below the label baseline.
     */
    private float legendOffset;
    private int textColor;
    private float masteredRatio;
    private float weakRatio;
    private float unmasteredRatio;
    private int unmasteredColor;
    private int masteredColor;
    private int weakColor;
    /**
     * Horizontal center of the view, set in onMeasure and used to center the pie and the weak
     * label.
     */
    private int centerX;

    public ReportPieChart(Context context) {
        this(context,null);
    }

    public ReportPieChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /*
    *   设置饼图数据
    * */
    public void setData(int notMaster, int weak, int master){
        // The arithmetic comes to master / 100 as a float, e.g. 45 gives 4500 * 0.01f / 100 =
        // 0.45.
        masteredRatio = master * 100 * 0.01f / 100;
        weakRatio = weak * 100 * 0.01f / 100;
        unmasteredRatio = notMaster * 100 * 0.01f / 100;

        // Each call writes the labels anew, so only the latest values show.
        unmasteredLabel = "未掌握：" + notMaster + "%";
        weakLabel = "薄弱：" + weak + "%";
        masteredLabel = "掌握：" + master + "%";
        invalidate();
    }

    private void initView() {

        masteredColor = ContextCompat.getColor(context, ColorRes2.color_value_ffaf17);
        weakColor = ContextCompat.getColor(context,ColorRes2.color_value_b63cff);
        unmasteredColor = ContextCompat.getColor(context,ColorRes2.color_value_ff4336);

        // Vertical space between the pie's bottom and the top of the legend text.
        gap = Math.round(DensityUtils.dpToPx(context,23));
        strokeWidth = Math.round(DensityUtils.dpToPx(context,23));
        legendBoxSize = Math.round(DensityUtils.dpToPx(context,13));
        textSize = Math.round(DensityUtils.dpToPx(context, 14));
        radius = Math.round(DensityUtils.dpToPx(context,60));
        legendSpacing = Math.round(DensityUtils.dpToPx(context, 6));
        itemSpacing = Math.round(DensityUtils.dpToPx(context, 20));
        legendOffset = DensityUtils.dpToPx(context,2);
        textColor = ContextCompat.getColor(context, ColorRes2.color_value_888888);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(textSize);
        labelPaint.setColor(textColor);

        piePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        piePaint.setStyle(Paint.Style.FILL);
        piePaint.setColor(unmasteredColor);
        piePaint.setStrokeWidth(strokeWidth);

        pieRect = new RectF();
        new RectF();
        unmasteredLegendRect = new RectF();
        weakLegendRect = new RectF();
        masteredLegendRect = new RectF();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Example: ratios 0.30, 0.45 and 0.25 give 108, 162 and 90 degrees.
        float unmasteredSectorAngle = sweepAngle * unmasteredRatio;
        float masteredSectorAngle = sweepAngle * masteredRatio;
        float weakSectorAngle  = sweepAngle * weakRatio;

        //画“未掌握” 占的饼图
        piePaint.setColor(unmasteredColor);
        // -90 degrees is the top of the circle; useCenter true makes each arc a filled wedge.
        canvas.drawArc(pieRect,  -90F, unmasteredSectorAngle, true, piePaint );

        // Each wedge starts where the previous one ended: with the example, mastered starts at 18
        // and weak at 180.
        float angle = -90f + unmasteredSectorAngle;
        piePaint.setColor(masteredColor);
        canvas.drawArc(pieRect, angle, masteredSectorAngle, true, piePaint);
        angle = angle + masteredSectorAngle;

        piePaint.setColor(weakColor);
        canvas.drawArc(pieRect, angle, weakSectorAngle, true, piePaint);

        piePaint.setColor(Color.WHITE);
        // Half the radius, centered at (width/2, radius), which is the pie's center because
        // pieRect starts at y 0, turns the pie into a ring.
        canvas.drawCircle(getMeasuredWidth() / 2, radius, innerRadius, piePaint);

        // Despite the name this is the text's left x, chosen so the weak label is centered under
        // the pie.
        float weakTextCenterX = centerX - labelPaint.measureText(weakLabel) / 2f;
        // The baseline sits gap plus one text height below the pie.
        float weakTextCenterY = pieRect.bottom + gap + textSize;
        canvas.drawText(weakLabel, weakTextCenterX, weakTextCenterY, labelPaint);

        // All three boxes share one vertical band, legendBoxSize tall and ending legendOffset
        // below the baseline.
        weakLegendRect.bottom = unmasteredLegendRect.bottom = masteredLegendRect.bottom = weakTextCenterY + legendOffset;
        weakLegendRect.top = masteredLegendRect.top = unmasteredLegendRect.top = unmasteredLegendRect.bottom - legendBoxSize;

        weakLegendRect.right  = weakTextCenterX - legendSpacing;
        weakLegendRect.left   = weakLegendRect.right - legendBoxSize;

        // Left of the weak box, after itemSpacing, comes the mastered label, its left x found from
        // its measured width; its box goes legendSpacing further left.
        float masteredTextCenterX = weakLegendRect.left - itemSpacing - labelPaint.measureText(masteredLabel);
        canvas.drawText(masteredLabel, masteredTextCenterX, weakTextCenterY, labelPaint);

        masteredLegendRect.right = masteredTextCenterX - legendSpacing;
        masteredLegendRect.left = masteredLegendRect.right - legendBoxSize;

        // The unmastered box starts itemSpacing right of the weak label's end, giving the row:
        // mastered, weak, unmastered.
        unmasteredLegendRect.left   = weakTextCenterX + labelPaint.measureText(weakLabel) + itemSpacing;
        unmasteredLegendRect.right  = unmasteredLegendRect.left + legendBoxSize;

        float unMasteredTextCenterX = unmasteredLegendRect.right + legendSpacing;
        canvas.drawText(unmasteredLabel, unMasteredTextCenterX, weakTextCenterY, labelPaint);

        // Boxes are drawn after the labels with the same colors as the wedges they stand for.
        piePaint.setColor(unmasteredColor);
        canvas.drawRect(unmasteredLegendRect, piePaint);

        piePaint.setColor(weakColor);
        canvas.drawRect(weakLegendRect, piePaint);

        piePaint.setColor(masteredColor);
        canvas.drawRect(masteredLegendRect, piePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The pie square is 2 * radius wide, centered horizontally and touching the top.
        centerX = getMeasuredWidth() /2;
        pieRect.left = centerX - radius;
        pieRect.top = 0;
        pieRect.right = centerX + radius;
        pieRect.bottom = radius * 2;

        // The white hole covers half the radius, leaving a ring of the outer half.
        innerRadius = (radius * 0.5f);
    }
}
