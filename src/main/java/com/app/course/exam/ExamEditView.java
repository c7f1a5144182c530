package com.app.course.exam;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.app.core.utils.DensityUtils;

/**
 * EditText whose background is replaced by a drawn underline. The line is blue when focused, dark
 * otherwise, and grey when read-only.
 */
public class ExamEditView extends AppCompatEditText {
  private int lineWidth = 1;
  private boolean readOnly = false;

  public ExamEditView(Context context) {
    this(context, null);
  }

  public ExamEditView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.editTextStyle);
  }

  public ExamEditView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    lineWidth = (int) DensityUtils.dpToPx(context, 2.0F);
    setBackground(null);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    boolean focused = hasFocus();
    int width = getWidth();
    int height = getMeasuredHeight();
    Paint paint = new Paint();
    paint.setStrokeWidth(lineWidth);
    if (!readOnly) {
      paint.setColor(Color.parseColor(focused ? "#6BBFFF" : "#353E54"));
    } else {
      paint.setColor(Color.parseColor("#D9D9D9"));
    }
    // The line is drawn lineWidth (2 dp) above the bottom edge so the stroke stays inside the
    // view.
    canvas.drawLine(
        getPaddingLeft(),
        height - lineWidth,
        width - getPaddingRight() + getScrollX(),
        height - lineWidth, paint);
  }
}
