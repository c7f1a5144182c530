package com.app.course.exam;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;

import java.util.List;

/**
 * A fill-in blank shown as text with its own underline. A click reports the blank's index and,
 * unless locked, toggles an inline ExamBlankEditView in the same parent.
 */
public class ExamBlankView extends AppCompatTextView
    implements PopupWindow.OnDismissListener,
    View.OnClickListener,
    ViewTreeObserver.OnGlobalLayoutListener {

  private static final String TAG = ExamBlankView.class.getSimpleName();
  private int strokeWidth = 1;
  private boolean focused = false;
  private boolean locked = false;
  private ExamQuestionEntity question;
  private int blankIndex;
  private int sequenceNumber = -1;
  private boolean editing = false;
  private EditText editText;
  private CharSequence rawText;
  private ExamBlankPopup popupWindow;

  private int popupHeight = 0;
  private int lastKeyboardHeight;
  private Context context;

  public static ExamBlankView create(Context context) {

    ExamBlankView blankView = new ExamBlankView(context);
    blankView.setId(View.generateViewId());
    blankView.setGravity(Gravity.CENTER);
    blankView.setTextColor(Color.parseColor("#6BBFFF"));
    blankView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    blankView.setPadding(0, 0, 0, 0);
    blankView.setBackgroundColor(Color.parseColor("#FFFFFF"));
    blankView.setMaxLines(1);
    blankView.setSingleLine(true);
    blankView.setIncludeFontPadding(false);
    blankView.setEllipsize(TextUtils.TruncateAt.END);
    return blankView;
  }

  private OnBlankClickListener blankClickListener;

  public interface OnBlankClickListener {
    void onBlankClick(int blankPosition);
  }

  public ExamBlankView(Context context) {
    this(context, null);
  }

  public ExamBlankView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.editTextStyle);
  }

  public ExamBlankView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    strokeWidth = (int) DensityUtils.dpToPx(context, 1.0F);
    setBackground(null);
    // prevent default keyboard from show
    setFocusable(true);
    setFocusableInTouchMode(false);
    setOnClickListener(this);
  }

  public void bind(ExamQuestionEntity question, int index, OnBlankClickListener listener) {
    this.question = question;
    this.blankIndex = index;
    this.blankClickListener = listener;

    if (question != null && (TextUtils.equals(question.questionType, "READING_COMPREHENSION")
        || TextUtils.equals(question.questionType, "MANY_TO_MANY"))
        && !CollectionUtils.isEmpty(question.subQuestion)) {
      // index must be within subQuestion's size for these two question types. For other types
      // sequenceNumber is not set here.
      ExamQuestionEntity subQuestion = question.subQuestion.get(index);
      if (subQuestion != null) {
        sequenceNumber = subQuestion.sequence;
      }
    }

    // The locked state is read only at bind time; lock() alone does not redraw the answer text.
    if (locked) {
      refreshAnswerText();
    } else {
      // if still in edit mode, show placeholder instead
      showPlaceholder();
    }
  }

  // show answer text and apply color
  private void refreshAnswerText() {
    // Blank-style needs optionList to cover blankIndex; otherwise the text and colour stay
    // unchanged.
    if (!CollectionUtils.isEmpty(question.blankList)) {    // blank-style
      List<ExamOptionEntity> optionList = question.optionList;
      if (optionList == null || blankIndex >= optionList.size()) {
        return;
      }
      ExamBlankEntity blank = question.blankList.get(blankIndex);
      if (blank == null || blank.studentAnswer == null) {
        return;
      }
      if (blank.correct) {
        setTextColor(Color.parseColor("#50BD72"));
      } else {
        setTextColor(Color.parseColor("#CE0000"));
      }

      if (!TextUtils.isEmpty(blank.studentAnswer)) {
        setText(blank.studentAnswer);
      } else {
        // you did not answer this question
        setText("");
      }
    } else if (!CollectionUtils.isEmpty(question.subQuestion)) {   // choice-style
      // Colour comes from exact string equality of answer and studentAnswer. A null in either
      // leaves the view unchanged.
      ExamQuestionEntity subQuestion = question.subQuestion.get(blankIndex);
      if (subQuestion != null && subQuestion.answer != null && subQuestion.studentAnswer != null) {
        if (TextUtils.equals(subQuestion.answer, subQuestion.studentAnswer)) {
          setTextColor(Color.parseColor("#50BD72"));
        } else {
          setTextColor(Color.parseColor("#CE0000"));
        }
        if (!TextUtils.isEmpty(subQuestion.studentAnswer)) {
          setText(subQuestion.studentAnswer);
        } else {
          // you did not answer this question
          setText("");
        }
      }
    }
  }

  // reset to an empty placeholder while the blank is still editable
  private void showPlaceholder() {
    setTextColor(Color.parseColor("#6BBFFF"));
    setText("");
  }

  // create a new inline editor bound to this blank
  private EditText getEditText() {
    EditText editText = new ExamBlankEditView(context, this);
    return editText;
  }

  public void lock() {
    locked = true;
    requestLayout();
    invalidate();
  }

  public void toggleEditor() {
    if (getParent() == null) {
      // can not find parent, ignore
      return;
    }
    if (!editing) {
      // show edit instantly
      editText = getEditText();
      editText.setText(rawText);
      setText("");
      editText.setLayoutParams(getLayoutParams());
      ((ViewGroup) getParent()).addView(editText);
      editText.requestFocus();
      editing = true;
    } else {
      ((ViewGroup) getParent()).removeView(editText);
      editing = false;
    }
  }

  @Override protected void onAttachedToWindow() {
    // Listens to layout changes of the whole activity window. This applies only when the context
    // is an Activity.
    super.onAttachedToWindow();
    Context context = getContext();
    if (context instanceof Activity) {
      ((Activity) context).getWindow()
          .getDecorView()
          .getViewTreeObserver()
          .addOnGlobalLayoutListener(this);
    }
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    Context context = getContext();
    if (context instanceof Activity) {
      ((Activity) context).getWindow()
          .getDecorView()
          .getViewTreeObserver()
          .removeOnGlobalLayoutListener(this);
    }
  }

  @Override
  public void onClick(View v) {
    Log.e(TAG, "onClick: ");
    if (blankClickListener != null) {
      blankClickListener.onBlankClick(blankIndex);
    }
    if (locked) {
      // do not toggle editor when locked
      return;
    }
    toggleEditor();
  }

  /**
   * Clearing editing makes the next click create a fresh editor.
   */
  @Override public void onDismiss() {
    editing = false;
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int width = getWidth();
    int height = getMeasuredHeight();
    Paint paint = new Paint();
    paint.setStrokeWidth(strokeWidth);
    if (!locked) {
      paint.setColor(Color.parseColor(focused ? "#6BBFFF" : "#353E54"));
    } else {
      paint.setColor(Color.parseColor("#D9D9D9"));
    }
    canvas.drawLine(
        getPaddingLeft(),
        height + getPaddingTop(),
        width - getPaddingRight() + getScrollX(),
        height + getPaddingTop(), paint);
  }

  /**
   * Acts only while the popup is showing. Keyboard height is taken as decor height minus the
   * content child's height, and the popup is re-shown only when that difference changes.
   */
  @Override public void onGlobalLayout() {
    if (popupWindow == null || !popupWindow.isShowing()) {
      return;
    }
    Context context = getContext();
    if (!(context instanceof Activity)) {
      return;
    }

    Window window = ((Activity) context).getWindow();
    if (window == null) {
      return;
    }

    View decorView = window.getDecorView();
    ViewGroup contentView = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
    View contentChild = contentView.getChildAt(0);

    int heightDiff = decorView.getHeight() - contentChild.getHeight();

    if (heightDiff == 0) {
      // keyboard hide
      return;
    }
    if (popupHeight == 0) {
      // calculate popup height
      int[] screenSize = DensityUtils.getScreenSize(context);
      // Screens taller than 1920 px get 600, others 450.
      popupHeight = screenSize[1] > 1920 ? 600 : 450;
    }
    if (heightDiff != lastKeyboardHeight) {
      lastKeyboardHeight = heightDiff;
      popupWindow.showBlank(this);
    }
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    boolean touched = super.onTouchEvent(event);
    Log.e(TAG, "onTouchEvent: " + TAG + "  ------> " + touched);
    return touched;
  }

  public void setFocused(boolean focused) {
    // Focus affects only the underline colour; losing focus also dismisses a showing popup.
    this.focused = focused;
    requestLayout();
    invalidate();
    if (!focused && popupWindow != null && popupWindow.isShowing()) {
      popupWindow.dismiss();
    }
  }

  /**
   * A null text or type is ignored, leaving the previous text.
   */
  @Override public void setText(CharSequence text, TextView.BufferType type) {
    if (text == null) {
      return;
    }
    if (type == null) {
      return;
    }
    rawText = text;
    if (sequenceNumber > 0) {
      // When sequenceNumber is above 0, it is prefixed in dark colour, e.g. 3 and "cat" show "3
      // cat".
      super.setText(Html.fromHtml("<font color='#353E54'>" + sequenceNumber + " </font>"
          + TextUtils.htmlEncode(text.toString())),
          type);
    } else {
      super.setText(text, type);
    }
  }
}
