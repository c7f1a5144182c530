/*
 * Paints a list of moving text items onto a surface canvas and tracks which horizontal lanes are
 * free. Each drawItems frame clears the canvas and marks every lane free. It then draws each item
 * and drops those that report they are off screen. Lanes whose item still reaches near the right
 * edge are marked taken again. acquireLane hands out the lowest free lane, so lane state is only
 * as current as the last frame.
 */
package com.app.course.ui.danmaku;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.util.List;

public class DanmakuRenderer {
  private Paint clearPaint;
  private boolean[] laneFree;
  private int laneCount;
  private Paint textPaint;
  private int viewWidth;
  private int viewHeight;

  public DanmakuRenderer(int width, int height, float textSize) {
    this.viewWidth = width;
    this.viewHeight = height;
    this.initPaints(textSize);
  }

  private void initPaints(float textSize) {
    this.textPaint = new Paint();
    this.textPaint.setColor(Color.GREEN);
    this.textPaint.setDither(true);
    this.textPaint.setAntiAlias(true);
    Paint paint = this.textPaint;
    paint.setTextSize(textSize);
    this.textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    Paint.FontMetrics metrics = this.textPaint.getFontMetrics();
    int lineHeight = (int)Math.ceil((double)(metrics.descent - metrics.top));
    // Example: a height of 600 with a line height of 60 gives 10 lanes. A view shorter than one
    // line gives 0 lanes.
    this.laneCount = this.viewHeight / lineHeight;
    this.laneFree = new boolean[this.laneCount];
    this.clearPaint = new Paint();
    Paint clear = this.clearPaint;
    // CLEAR mode makes drawPaint erase every pixel to transparent, wiping the previous frame.
    clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
  }

  private void resetLanes() {
    for(int lane = 0; lane < this.laneCount; ++lane) {
      this.laneFree[lane] = true;
    }

  }

  public Paint getTextPaint() {
    return this.textPaint;
  }

  private void clearCanvas(Canvas canvas) {
    canvas.drawPaint(this.clearPaint);
  }

  public void drawItems(Canvas canvas, List<DanmakuItem> items) {
    if(canvas == null) {
      return;
    } else if(items == null) {
      return;
    } else {
      this.resetLanes();
      this.clearCanvas(canvas);
      int size = items.size();
      if(size == 0) {
        return;
      } else {
        for(int index = 0; index < size; ++index) {
          DanmakuItem item = items.get(index);
          if(item != null) {
            // A drawn item keeps its lane while advance() + textWidth + 50 exceeds viewWidth.
            // Example: a width of 1000, x of 900 and text of 200 gives 1150, so the lane stays
            // taken. A second advance() call recomputes x at this moment.
            if(!item.draw(canvas)) {
              // Removal shifts later items down one place, so index and size step back to visit
              // the same slot again.
              items.remove(index);
              --index;
              --size;
            } else if(item.advance() + item.textWidth + 50.0F > this.viewWidth && item.getLane() < this.laneFree.length && item.getLane() >= 0) {
              // The item's tail has not yet cleared the right edge, so its lane stays taken.
              this.laneFree[item.getLane()] = false;
            }
          }
        }

      }
    }
  }

  /**
   * Claims and returns the lowest free lane. When every lane is taken, it returns 0 without
   * claiming it, so new items share lane 0.
   */
  public int acquireLane() {
    for(int lane = 0; lane < this.laneCount; ++lane) {
      if(this.laneFree[lane]) {
        this.laneFree[lane] = false;
        return lane;
      }
    }

    return 0;
  }
}
