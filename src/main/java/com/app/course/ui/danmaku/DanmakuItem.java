/*
 * Represents one scrolling text item. It records its creation time, measures its text width once
 * and fixes its baseline y from its lane number. Each draw recomputes x from the elapsed time, so
 * the speed depends on the clock rather than the frame rate. draw returns false once the text has
 * fully left the left edge.
 */
package com.app.course.ui.danmaku;

import android.graphics.Canvas;
import android.graphics.Paint;

public class DanmakuItem {
  private long startTime;
  String text;
  private int lane;
  private Paint paint;
  private int viewWidth;
  float x;
  private int color;
  float slot;
  float textWidth;

  public DanmakuItem(String text, Paint paint, int lane, int viewWidth, int viewHeight, int color) {
    this.startTime = System.currentTimeMillis();
    this.text = text;
    this.paint = paint;
    this.lane = lane;
    this.viewWidth = viewWidth;
    this.color = color;
    this.x = (float)viewWidth;
    // slot is still 0 here, so getSlot computes it rather than returning a cached value.
    this.slot = this.getSlot();
    this.textWidth = paint.measureText(text);
  }

  public int getLane() {
    return this.lane;
  }

  // Crosses the full view width in 3 seconds.
  public float advance() {
    float elapsed = (float)(System.currentTimeMillis() - this.startTime);
    this.x = (float)this.viewWidth - (float)this.viewWidth * (elapsed / 3000.0F);
    return this.x;
  }

  public float getSlot() {
    if(this.slot != 0.0F) {
      return this.slot;
    } else {
      Paint.FontMetrics metrics = this.paint.getFontMetrics();
      int lineHeight = (int)Math.ceil((double)(metrics.descent - metrics.top)) + 2;
      // Example: a lineHeight of 60 in lane 2 gives offset 2 × 1.1 × 60 = 132 and a baseline of
      // 192. Lane 0 sits at 60, so its ascent stays inside the view.
      double offset = (double)this.lane * 1.1D * (double)lineHeight;
      this.slot = (float)offset + (float)lineHeight;
      return this.slot;
    }
  }

  public boolean draw(Canvas canvas) {
    if(canvas == null) {
      return false;
    } else if(this.x < 0.0F && (double)Math.abs(this.x) > (double)this.textWidth) {
      return false;
    } else {
      this.paint.setColor(this.color);
      canvas.drawText(this.text, this.advance(), this.getSlot(), this.paint);
      return true;
    }
  }
}
