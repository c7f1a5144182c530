/*
 * Turns on long-press selection for a TextView. The Builder holds the view, the handle and
 * highlight colors and the handle size in dp, and the constructor wires the listeners. A touch
 * listener records each event's position without consuming it, and the long-click listener passes
 * that last position to the shared SelectionController.
 */
package com.app.core.text;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

public class TextSelectionHelper {

  public static class Builder {

    TextView textView;
    @ColorInt int cursorColor = 0xff1379d6;
    @ColorInt int highlightColor = 0xffafe1f4;
    float cursorSize = 24;

    public Builder(TextView textView) {
      this.textView = textView;
    }

    public Builder cursorColor(@ColorInt int color) {
      this.cursorColor = color;
      return this;
    }

    public Builder highlightColor(@ColorInt int color) {
      this.highlightColor = color;
      return this;
    }

    public Builder cursorSize(float cursorSize) {
      this.cursorSize = cursorSize;
      return this;
    }

    public TextSelectionHelper build() {
      return new TextSelectionHelper(this);
    }
  }

  private int touchX, touchY;

  public TextSelectionHelper(Builder builder) {

    bind(builder);
  }

  private TextView textView;

  private void bind(Builder builder) {
    textView = builder.textView;
    Context context = textView.getContext();

    // Setting the text again as SPANNABLE lets the controller attach its highlight span.
    textView.setText(textView.getText(), TextView.BufferType.SPANNABLE);

    textView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {
        SelectionController.attach(builder).startSelection(touchX, touchY);
        return true;
      }
    });

    textView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        touchX = (int) event.getX();
        touchY = (int) event.getY();

        // Returning false lets the view's own handling, including long-click detection, go on.
        return false;
      }
    });
  }
}
