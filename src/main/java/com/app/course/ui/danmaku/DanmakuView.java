/*
 * A transparent, always-on-top SurfaceView that scrolls queued strings across itself in colored
 * lanes. surfaceCreated builds a renderer sized to the view and starts two threads. One locks the
 * canvas and has the renderer draw and prune items. The other turns queued texts into items, using
 * a lane from the renderer and the next color. Both threads touch the shared lists and renderer
 * only inside synchronized(this) and loop while running is true. surfaceDestroyed clears that flag
 * and joins both threads.
 */
package com.app.course.ui.danmaku;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.course.StyleableRes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class DanmakuView extends SurfaceView implements SurfaceHolder.Callback{
    /**
     * getColor cycles through these in order and wraps to the first after the tenth.
     */
    static int[] colors = {
            Color.parseColor("#00FF00"),
            Color.parseColor("#FF0000"),
            Color.parseColor("#0000FF"),
            Color.parseColor("#00FFFF"),
            Color.parseColor("#FF00FF"),
            Color.parseColor("#FFFF00"),
            Color.parseColor("#FF1493"),
            Color.parseColor("#551A8B"),
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#000000")
    };
    private SurfaceHolder holder;
    /**
     * This is the only exit condition that both loops check.
     */
    private AtomicBoolean running = new AtomicBoolean(true);
    private Runnable drawTask = new Runnable() {
        @Override
        public void run() {
            drawLoop();
        }
    };
    private Runnable spawnTask = new Runnable() {
        @Override
        public void run() {
            spawnLoop();
        }
    };
    private Context context;
    /**
     * The renderer reads this only in surfaceCreated, so a change takes effect on the next
     * surface.
     */
    private float subTextSize;
    private DanmakuRenderer renderer;
    private int viewWidth;
    private int viewHeight;

    private long lastSpawnTime = 0L;
    private Thread drawThread;
    private Thread spawnThread;

    /**
     * The spawn thread appends to this list, and the draw thread draws and removes entries, both
     * under this view's monitor.
     */
    private List<DanmakuItem> items = new ArrayList<DanmakuItem>();
    private List<String> pendingTexts = new ArrayList<String>();
    private int colorIndex;

    public DanmakuView(Context context) {
        this(context, (AttributeSet)null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Executors.newSingleThreadExecutor();
        this.colorIndex = 0;
        this.context = context;
        applyAttributes(attrs);
        initHolder();
    }

    private void applyAttributes(AttributeSet attrs) {
        // getDimension returns pixels, so the 50 default is 50 px.
        TypedArray array = this.context.obtainStyledAttributes(attrs, StyleableRes.DanmakuView);
        this.setSubTextSize(array.getDimension(StyleableRes.DanmakuView_subTextSize, 50.0F));
        array.recycle();
    }

    private void initHolder() {
        this.holder = this.getHolder();
        // On-top ordering with a transparent format lets the content beneath show through the
        // areas the renderer clears.
        this.setZOrderOnTop(true);
        this.holder.setFormat(PixelFormat.TRANSPARENT);
        this.holder.addCallback(this);
    }

    public float getSubTextSize() {
        return this.subTextSize;
    }

    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if(this.running != null) {
            // Any visibility other than View.VISIBLE ends both loops. Setting this back to
            // true does not revive loops that have already exited; only surfaceCreated starts new
            // threads.
            this.running.set(visibility == View.VISIBLE);
        }

    }

    public void setSubTextSize(float size) {
        this.subTextSize = size;
    }

    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        this.running.set(true);
        // Size is captured once per surface, and surfaceChanged is empty, so a later resize keeps
        // the old lanes and width.
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
        // A new renderer per surface resets lane state. Items created earlier keep the old
        // renderer's paint.
        this.renderer = new DanmakuRenderer(this.viewWidth, this.viewHeight, this.subTextSize);
        this.drawThread = new Thread(this.drawTask);
        this.spawnThread = new Thread(this.spawnTask);
        this.drawThread.start();
        this.spawnThread.start();
    }

    /**
     * Joining blocks the calling thread until each loop sees the flag and finishes its current
     * iteration.
     */
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        this.running.set(false);
        joinThread(this.drawThread);
        joinThread(this.spawnThread);
    }

    private static void joinThread(Thread thread) {
        if (thread == null) {
            return;
        }
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void drawLoop() {
        while (this.running.get()) {
            synchronized (this) {
                // A frame that throws either exception is skipped, and the loop keeps running.
                try {
                    Canvas canvas = this.holder.lockCanvas();
                    if (this.renderer != null) {
                        this.renderer.drawItems(canvas, this.items);
                    }
                    holder.unlockCanvasAndPost(canvas);
                }catch (IllegalStateException | IllegalArgumentException e){
                }
            }
        }
        return;
    }

    // Moves at most one pending text onto the screen every 200 ms.
    private void spawnLoop() {
        while (this.running.get()) {
            long now = System.currentTimeMillis();
            // This is a spin wait: the loop re-reads the clock until 200 ms have passed since the
            // last spawn.
            if (now - this.lastSpawnTime < 200L)
                continue;
            synchronized (this) {
                // continue leaves the synchronized block, so the draw thread can take the monitor
                // between checks.
                if (this.pendingTexts == null || this.pendingTexts.size() < 1)
                    continue;
                // renderer is non-null here because surfaceCreated sets it before starting this
                // thread.
                this.items.add(
                        new DanmakuItem(
                                this.pendingTexts.remove(0),
                                this.renderer.getTextPaint(),
                                this.renderer.acquireLane(),
                                this.viewWidth,
                                this.viewHeight,
                                this.getColor()));
                // The timer restarts only when an item is actually created, so a text queued after
                // an idle spell appears at once.
                this.lastSpawnTime = now;
            }
        }
        return;
    }

    /**
     * Example: with colorIndex at 9, the last color is returned. The next call resets the index to
     * 0 and returns the first color.
     */
    private int getColor() {
        if(this.colorIndex >= this.colors.length) {
            this.colorIndex = 0;
        }

        return this.colors[this.colorIndex++];
    }
}
