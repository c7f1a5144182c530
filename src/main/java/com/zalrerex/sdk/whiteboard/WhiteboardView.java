package com.zalrerex.sdk.whiteboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.zalrerex.sdk.whiteboard.shape.Shape;

import java.util.ArrayList;
import java.util.List;

/**
 * The teacher's board of a recorded class: the shapes drawn by a time (seconds of the class) show once the video
 * has played to it. Shapes are in board units (WIDTH by HEIGHT), scaled to the view.
 */
public class WhiteboardView extends View {
    public static final float WIDTH = 800;
    public static final float HEIGHT = 450;

    private final List<Long> times = new ArrayList<>();
    private final List<Shape> shapes = new ArrayList<>();
    private long shownUntil = -1;

    public WhiteboardView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
    }

    public void add(long time, Shape shape) {
        times.add(time);
        shapes.add(shape);
        invalidate();
    }

    /** The board as it stood at that second of the class. */
    public void showUntil(long seconds) {
        if (seconds != shownUntil) {
            shownUntil = seconds;
            invalidate();
        }
    }

    /** How many shapes show now. */
    public int shownCount() {
        int count = 0;
        for (long time : times) if (time <= shownUntil) count++;
        return count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.scale(getWidth() / WIDTH, getHeight() / HEIGHT);
        for (int i = 0; i < shapes.size(); i++) {
            if (times.get(i) <= shownUntil) shapes.get(i).draw(canvas);
        }
        canvas.restore();
    }
}
