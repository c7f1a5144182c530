package com.app.course.exam;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatEditText;

import com.app.core.utils.DensityUtils;

/**
 * Inline editor laid over an ExamBlankView. Every text change is copied to the blank. On losing
 * focus it copies the text once more and removes itself from its parent.
 */
public class ExamBlankEditView extends AppCompatEditText {

  private int lineWidth = 1;

  public ExamBlankEditView(Context context, ExamBlankView blankView) {
    super(context);
    lineWidth = (int) DensityUtils.dpToPx(context, 1.0F);

    setBackgroundColor(Color.WHITE);
    setId(View.generateViewId());
    setGravity(Gravity.CENTER);
    setTextColor(Color.parseColor("#6BBFFF"));
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    setPadding(0, 0, 0, 0);
    setMaxLines(1);
    setSingleLine();
    setIncludeFontPadding(false);

    setWidth(getWidth());
    setHeight(getHeight());

    setText(getText().toString());
    setSelection(getText().length());

    DensityUtils.adaptToScreen(this);

    addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Keeps the blank in step on each keystroke, so the blank holds the latest text even if
        // the editor is removed without a focus change.
        blankView.setText(s);
      }
    });

    setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
          ViewParent parent = getParent();
          if (parent == null) {
            return;
          }
          if (!(parent instanceof ViewGroup)) {
            return;
          }
          // set text change from self
          blankView.setText(getText());
          // remove self from parent
          ((ViewGroup) parent).removeView(ExamBlankEditView.this);
        }
      }
    });
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int width = getWidth();
    int height = getMeasuredHeight();
    Paint paint = new Paint();
    paint.setStrokeWidth(lineWidth);
    paint.setColor(Color.parseColor("#6BBFFF"));
    // The underline sits at measured height plus top padding. Its end includes scrollX so it
    // follows horizontal scrolling.
    canvas.drawLine(
        getPaddingLeft(),
        height + getPaddingTop(),
        width - getPaddingRight() + getScrollX(),
        height + getPaddingTop(), paint);
  }
}
