/*
 * A grid that reports five columns and measures the full height of its content.
 */
package com.app.course.exam.answerSheet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ExamAnswerGridView extends GridView {
  public ExamAnswerGridView(Context context) {
    super(context);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // AT_MOST with the largest size a MeasureSpec can hold (the top two bits carry the mode) lets
    // the grid take all the height its rows need instead of scrolling.
    int expandSpec =
        MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, expandSpec);
  }

  public ExamAnswerGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ExamAnswerGridView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override public int getNumColumns() {
    return 5;
  }
}
