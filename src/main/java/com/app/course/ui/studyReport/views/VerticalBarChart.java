/*
 * Draws one group of vertical bars per float array passed to setBarPersents, with the groups
 * sharing the view's width equally. Within a group, each bar's height is its value divided by the
 * group's largest value, times the view height, so the largest bar always fills the full height.
 * setBarPersents stores the list and invalidates, and onDraw reads it on the next frame.
 */
package com.app.course.ui.studyReport.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/*
 *   学习报告 中 平均与自己的 对比竖条图: one group a measure, its bars {average, own} scaled to the larger.
 * */
public class VerticalBarChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Never null, because setBarPersents replaces null with an empty list; onDraw draws nothing
     * for an empty list.
     */
    private List<float[]> persents = new ArrayList<>();

    public VerticalBarChart(Context context) {
        this(context, null);
    }

    public VerticalBarChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBarPersents(List<float[]> persents) {
        this.persents = persents == null ? new ArrayList<float[]>() : persents;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (persents.isEmpty()) {
            return;
        }
        // For example, a width of 600 with 3 groups gives groupWidth 200 and barWidth 40.
        float groupWidth = getWidth() / (float) persents.size();
        float barWidth = groupWidth / 5;
        for (int g = 0; g < persents.size(); g++) {
            float[] pair = persents.get(g);
            float max = 0;
            for (float v : pair) {
                max = Math.max(max, v);
            }
            for (int b = 0; b < pair.length; b++) {
                // If max is 0 or less (all values 0 or negative, or an empty array), every bar has
                // height 0 and there is no division by zero. For example, values {30, 60} at
                // height 300 give bars of 150 and 300.
                float height = max <= 0 ? 0 : getHeight() * pair[b] / max;
                // Bar b starts at an odd multiple of barWidth inside its group: b=0 at 1×barWidth
                // and b=1 at 3×barWidth. This leaves a bar-wide gap before and between the bars,
                // so a group of five slots fits two bars.
                float left = g * groupWidth + barWidth * (1 + 2 * b);
                // The first bar of each group gets one colour, and every later bar gets the other.
                paint.setColor(b == 0 ? Color.parseColor("#CCCCCC") : Color.parseColor("#FF7767"));
                canvas.drawRect(left, getHeight() - height, left + barWidth, getHeight(), paint);
            }
        }
    }
}
