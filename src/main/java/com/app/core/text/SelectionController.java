/*
 * Drives long-press text selection through one shared instance. attach releases any earlier
 * session and rebinds it to a TextView. startSelection highlights one character at the touch point
 * and shows two draggable handles plus a copy/select-all popup. Offsets live in selection, and one
 * BackgroundColorSpan is moved by updateSelection; since handles can swap start and end roles
 * while dragged, getHandle finds them by role, not by field. Scrolling the view on screen or
 * detaching it tears everything down through release.
 */
package com.app.core.text;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.app.core.AppIds;
import com.app.core.LayoutRes;

/**
 * {@link SelectionController} 文本选中操作的核心类
 */
public class SelectionController {

  private SelectionController() {

  }

  /**
   * Each handle is a View in its own unclipped PopupWindow, drawn so one square corner sits
   * exactly on the selection boundary. radius reads cursorSize at construction, so handles must be
   * built after setup. Worked size: with a 24 px cursor and padding 25, the window is 24 + 50 = 74
   * wide and 24 + 12 = 36 high.
   */
  class CursorHandle extends View {

    private Paint paint;
    private PopupWindow window;
    private int handleWidth, handleHeight, radius = cursorSize / 2, padding = 25;
    private int touchOffsetX, touchOffsetY; // 当前event的真实偏移量
    /**
     * Selection bounds captured on ACTION_DOWN; dragTo treats the opposite one as the fixed
     * anchor.
     */
    private int dragStart, dragEnd; // 开始拖动的初始位置
    private boolean isStart;

    private int[] location = new int[2];

    public CursorHandle(boolean isStart) {
      super(context);
      handleWidth = handleHeight = radius * 2;
      this.isStart = isStart;
      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(cursorColor);
      window = new PopupWindow(this);
      window.setClippingEnabled(false); // 超出屏幕也可以显示
      window.setWidth(handleWidth + padding * 2); // 加上 padding
      window.setHeight(handleHeight + padding / 2);
      invalidate();
    }

    private void toggleOrientation() {
      isStart = !isStart;
      invalidate();
    }

    /**
     * Follows the offset of this handle's current role and puts the window's top at the bottom of
     * that offset's line; passing -1 to update keeps the window size.
     */
    private void updatePosition() {
      textView.getLocationInWindow(location);
      Layout layout = textView.getLayout();
      int position;
      // 需要 - handleWidth ，不然的话，会出现重叠现象
      if (isStart) {
        position = (int) layout.getPrimaryHorizontal(selection.start) - handleWidth;
        window.update(position + getHorizontalOffset(),
            layout.getLineBottom(layout.getLineForOffset(selection.start)) + getVerticalOffset(), -1,
            -1);
      } else {
        position = (int) layout.getPrimaryHorizontal(selection.end);
        window.update(position + getHorizontalOffset(),
            layout.getLineBottom(layout.getLineForOffset(selection.end)) + getVerticalOffset(), -1,
            -1);
      }
    }

    /**
     * Maps the drag point to the nearest text offset and, when it changes, moves this handle's
     * side of the selection; crossing the fixed end swaps roles. Example: with selection 5..10,
     * dragging the start handle to 14, past dragEnd 10, flips both handles, sets dragStart to 10
     * and selects 10..14, and the dragged handle then draws and positions as the end.
     */
    public void dragTo(int x, int y) {
      textView.getLocationInWindow(location);
      int previousOffset = isStart ? selection.start : selection.end;
      int realY = y - location[1];
      int offset = TextLayoutHelper.getNearestOffset(textView, x, realY, previousOffset);
      if (offset != previousOffset) {
        // The highlight is cleared first; updateSelection then creates a span again for the new
        // range.
        clearHighlight();
        if (isStart) {
          if (offset > dragEnd) {
            CursorHandle theOtherHandle = getHandle(false);
            this.toggleOrientation();
            theOtherHandle.toggleOrientation();

            // 交换两个CursorHandle的开始位置和结束位置
            dragStart = dragEnd;
            updateSelection(dragStart, offset);
            theOtherHandle.updatePosition();
          } else {
            updateSelection(offset, -1);
          }
          updatePosition();
        } else {
          // Mirror case: dragging the end before dragStart flips both handles, and the old start
          // becomes the new end.
          if (offset < dragStart) {
            CursorHandle theOtherHandle = getHandle(true);
            theOtherHandle.toggleOrientation();
            this.toggleOrientation();

            // 交换两个CursorHandle的其实位置
            dragEnd = dragStart;
            updateSelection(offset, dragStart);
            theOtherHandle.updatePosition();
          } else {
            updateSelection(dragStart, offset);
          }
          updatePosition();
        }
      }
    }

    /**
     * Turns layout x into window x from the view's window position and its left padding, minus the
     * handle padding, so the drawn shape, not the window edge, lines up.
     */
    public int getHorizontalOffset() {
      return location[0] - padding + textView.getPaddingLeft();
    }

    public int getVerticalOffset() {
      return location[1] + textView.getPaddingTop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
      // The square fills the circle's top-right quadrant for a start handle and its top-left for
      // an end handle, giving the corner that meets the text.
      canvas.drawCircle(radius + padding, radius, radius, paint);
      if (isStart) {
        canvas.drawRect(radius + padding, 0, radius * 2 + padding, radius, paint);
      } else {
        canvas.drawRect(padding, 0, radius + padding, radius, paint);
      }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
      // Consumes every event. DOWN fixes the drag anchors and the touch point inside the handle;
      // MOVE hides the action popup and drags with raw screen coordinates; UP or CANCEL shows the
      // popup again at the new start.
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: {
          dragStart = selection.start;
          dragEnd = selection.end;

          touchOffsetX = (int) event.getX();
          touchOffsetY = (int) event.getY();
          break;
        }
        case MotionEvent.ACTION_MOVE: {
          actionPopup.dismiss();
          
          int rawX = (int) event.getRawX();
          int rawY = (int) event.getRawY();
          int x = rawX + touchOffsetX - handleWidth;
          int y = rawY + touchOffsetY - handleHeight;

          dragTo(x, y);

          break;
        }
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL: {
          actionPopup.show();
          break;
        }
      }
      return true;
    }

    public void dismiss() {
      window.dismiss();
    }

    /**
     * x and y are layout coordinates of the boundary; the start handle is shifted left by its own
     * width, as in updatePosition.
     */
    public void show(int x, int y) {
      textView.getLocationInWindow(location);
      if (isStart) {
        x = x - handleWidth;
      }
      window.showAtLocation(textView, Gravity.NO_GRAVITY, x + getHorizontalOffset(), y + getVerticalOffset());
    }
  }

  /**
   * Roles swap during drags, so the handle is found by its current isStart flag: if startHandle
   * lacks the requested role, endHandle has it.
   */
  private CursorHandle getHandle(boolean isStart) {
    if (startHandle.isStart == isStart) {
      return startHandle;
    } else {
      return endHandle;
    }
  }

  /**
   * Copy/select-all bar, sized once from an unconstrained measure of its layout and created
   * non-focusable.
   */
  class ActionPopup {
    private PopupWindow window;
    private int width, height;

    private int[] location = new int[2];

    public ActionPopup(Context context) {
      // 1.加载出要显示的视图
      View contentView =
          LayoutInflater.from(context).inflate(LayoutRes.layout_operate_windows, null);
      contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
      width = contentView.getMeasuredWidth();
      height = contentView.getMeasuredHeight();
      // 2.在实例化PopupWindow的时候，把自定义的视图传入
      window = new PopupWindow(contentView, width, height, false);
      window.setClippingEnabled(false);

      contentView.findViewById(AppIds.tv_copy).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

          // 复制到系统中
          ClipboardManager manager =
              (ClipboardManager) SelectionController.this.context.getSystemService(Context.CLIPBOARD_SERVICE);
          // The selected text serves as both clip label and content; after copying, the highlight
          // and the handles are removed.
          manager.setPrimaryClip(ClipData.newPlainText(selection.text, selection.text));
          if (listener != null) {
            listener.onTextSelected(selection.text);
          }
          clearHighlight();
          dismissHandles();
        }
      });

      contentView.findViewById(AppIds.tv_select_all).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          dismissHandles();
          int length;
          // Select all stops where maxLines cuts the view off. With maxLines 3 and 5 laid-out
          // lines, length is the end of line index 2; with fewer lines than maxLines, it is the
          // whole text.
          if (textView.getMaxLines() > textView.getLineCount()) {
            length = textView.getText().length();
          } else {
            length = textView.getLayout().getLineEnd(textView.getMaxLines() - 1);
          }
          updateSelection(0, length);
          // dismissHandles set this flag to true, so it must be reset, or the scroll listener
          // would ignore this visible selection.
          selectionHidden = false;
          positionHandle(startHandle);
          positionHandle(endHandle);
          actionPopup.show();
        }
      });
    }

    public void dismiss() {
      window.dismiss();
    }

    /**
     * Places the bar height + 16 px above the top of the start line. x is clamped to 16 when not
     * positive and y to 16 when negative, and the bar is pulled left so its right edge stays 16 px
     * inside the screen width.
     */
    public void show() {
      textView.getLocationInWindow(location);
      Layout layout = textView.getLayout();
      int x = (int) layout.getPrimaryHorizontal(selection.start) + location[0];
      int y = layout.getLineTop(layout.getLineForOffset(selection.start)) + location[1] - height - 16;

      // 以防 Popup弹出到 屏幕之外
      x = x > 0 ? x : 16;
      y = y >= 0 ? y : 16;
  
      if (width + x > TextLayoutHelper.getScreenWidth(context)) {
        x = TextLayoutHelper.getScreenWidth(context) - width - 16;
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.setElevation(8.0f);
      }

      window.showAtLocation((View) textView.getParent(), Gravity.NO_GRAVITY, x, y);
    }
  }

  private Context context;
  /**
   * One controller shared by all helpers; attach hands it to whichever TextView was long-pressed
   * last.
   */
  private static SelectionController instance;
  private @ColorInt int highlightColor, cursorColor;
  private CursorHandle startHandle, endHandle;
  private BackgroundColorSpan highlightSpan;
  private ActionPopup actionPopup;
  private TextView textView;
  private Spannable text;
  private SelectionListener listener;
  private int cursorSize;

  /**
   * updateSelection keeps start <= end here; text is null after clearHighlight.
   */
  private SelectionState selection = new SelectionState();

  /**
   * Nulling the span makes the next updateSelection create a new one.
   */
  void clearHighlight() {
    selection.text = null;
    if (text != null && highlightSpan != null) {
      text.removeSpan(highlightSpan);
      highlightSpan = null;
    }
  }

  /**
   * True while the handles are dismissed; the scroll listener acts only when it is false.
   * screenLocation holds the view's position captured by startSelection.
   */
  private boolean selectionHidden = true;
  private int[] screenLocation = new int[2];
  ViewTreeObserver.OnScrollChangedListener scrollListener;
  View.OnAttachStateChangeListener attachListener;

  /**
   * Must run before the handles are created, since CursorHandle reads cursorSize for its radius;
   * the size arrives in dp and is stored in px.
   */
  private void setup(TextSelectionHelper.Builder builder) {
    textView           = builder.textView;
    context            = textView.getContext();
    highlightColor     = builder.highlightColor;
    cursorColor        = builder.cursorColor;
    cursorSize         = TextLayoutHelper.dpToPx(context, builder.cursorSize);

    attachListener = new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View view) {
      }

      @Override
      public void onViewDetachedFromWindow(View view) {
        // Forgets the singleton only if it is still this instance, so the next attach builds a
        // fresh one.
        release();
        if (instance == SelectionController.this) {
          instance = null;
        }
      }
    };
    textView.addOnAttachStateChangeListener(attachListener);

    scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
      @Override
      public void onScrollChanged() {
        int[] location = new int[2];
        textView.getLocationOnScreen(location);
        if (!selectionHidden) {
          // Any shift of the view on screen while the selection is visible ends the session.
          if (screenLocation[0] != location[0] || screenLocation[1] != location[1]) {
            release();
          }
        }
      }
    };
    textView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);

    actionPopup = new ActionPopup(context);
  }

  /**
   * An existing instance is released first, which unhooks its listeners from the old TextView, and
   * is then rebound to the builder's view.
   */
  public static SelectionController attach(TextSelectionHelper.Builder builder) {
    if (instance == null) {
      instance = new SelectionController();
    } else {
      instance.release();
    }

    instance.setup(builder);
    return instance;
  }

  public void startSelection(int x, int y) {
    textView.getLocationOnScreen(screenLocation);
    dismissHandles();
    clearHighlight();
    // Removing before adding keeps a single registration; release unregisters both listeners, so a
    // reused instance needs them added again.
    textView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    textView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    textView.removeOnAttachStateChangeListener(attachListener);
    textView.addOnAttachStateChangeListener(attachListener);
    selectionHidden = false;
    if (startHandle == null) {
      startHandle = new CursorHandle(true);
    }
    if (endHandle == null) {
      endHandle = new CursorHandle(false);
    }
    
    int startOffset = TextLayoutHelper.getHorizontalOffset(textView, x, y);
    // A fresh long press selects exactly one character.
    int endOffset   = startOffset + 1;
    if (textView.getText() instanceof Spannable) {
      text = (Spannable) textView.getText();
    } else {
      text = null;
    }
    
    // 如果没有获取字符串，就直接返回
    if (text == null || startOffset >= textView.getText().length()) {
      // Non-spannable text, or a touch at or past the last character, leaves nothing selected and
      // the handles dismissed.
      return;
    } 
    updateSelection(startOffset, endOffset);  
    positionHandle(startHandle);
    positionHandle(endHandle);
    // release nulls the popup, so it is rebuilt here.
    if (actionPopup == null) {
      actionPopup = new ActionPopup(context);
    }
    actionPopup.show();
  }

  public void dismissHandles() {
    selectionHidden = true;
    if (startHandle != null) {
      startHandle.dismiss();
    }
    if (endHandle != null) {
      endHandle.dismiss();
    }
    if (actionPopup != null) {
      actionPopup.dismiss();
    }
  }

  /**
   * -1 leaves that side unchanged, and reversed bounds are swapped, so (8, 3) becomes 3..8. The
   * one span is reused, and setSpan on an already attached span moves it to the new range.
   */
  private void updateSelection(int startOffset, int endOffset) {
    if (startOffset != -1) {
      selection.start = startOffset;
    }
    if (endOffset != -1) {
      selection.end = endOffset;
    }

    if (selection.start > selection.end) {
      int temp = selection.start;
      selection.start = selection.end;
      selection.end = temp;
    }
    if (text != null) {
      if (highlightSpan == null) {
        highlightSpan = new BackgroundColorSpan(highlightColor);
      }
      selection.text = text.subSequence(selection.start, selection.end).toString();

      text.setSpan(highlightSpan, selection.start, selection.end,
          Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      if (listener != null) {
        listener.onTextSelected(selection.text);
      }
    }
  }

  /**
   * Shows a handle at its role's offset, at the bottom of that offset's line.
   */
  private void positionHandle(CursorHandle handle) {
    int offset;
    Layout layout = textView.getLayout();
    offset = handle.isStart ? selection.start : selection.end;
    int position = (int) layout.getPrimaryHorizontal(offset);
    handle.show(position, layout.getLineBottom(layout.getLineForOffset(offset)));
  }

  /**
   * Drops the handles and popup so the next startSelection rebuilds them; textView must already be
   * set here.
   */
  public void release() {
    textView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    textView.removeOnAttachStateChangeListener(attachListener);
    clearHighlight();
    dismissHandles();
    startHandle = null;
    endHandle   = null;
    actionPopup = null;
    if (textView != null && textView.hasFocus()) {
      textView.clearFocus();
    }
  }

}
