/*
 * Lets a TextView react to taps on ClickableSpans without a movement method. The touch point is
 * mapped to a character offset in the layout, and the first span found at that offset is clicked
 * on ACTION_UP.
 */
package com.app.core.ui.customView.weiboview;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class ClickableSpanTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        //支持ClickableSpan点击事件
        TextView widget = (TextView) view;
        CharSequence text = widget.getText();
        if (!(text instanceof Spanned)) {
            return false;
        }
        Spanned buffer = (Spanned) text;
        int action = motionEvent.getAction();
        // Only DOWN and UP are handled; every other action returns false. When a span is hit, both
        // return true, but only UP fires onClick.
        if (action != MotionEvent.ACTION_UP &&
                action != MotionEvent.ACTION_DOWN) {
            return false;
        }

        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Move from view coordinates into layout coordinates by removing the padding and adding
        // the scroll.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();
        x += widget.getScrollX();
        y += widget.getScrollY();
        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        float lineWidthStart = layout.getPrimaryHorizontal(off);
        //根据触摸点与该字符起始位置的关系调整偏移
        if (lineWidthStart < x) {
            off += 1;
        } else {
            off -= 1;
        }
        ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
        if (link.length == 0) {
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            link[0].onClick(widget);
        }
        return true;
    }
}
