/*
 * A checkable tab made of a text view and a divider inflated into this layout. setChecked stores
 * its own flag, pushes the same state to both children and makes the text bold while checked.
 */
package com.app.course.ui.free.lectures;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.app.core.utils.CompatUtils;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

public class LecturesTabItem extends LinearLayout implements Checkable {

    private CheckedTextView textView;
    private CheckedTextView divisionView;

    public LecturesTabItem(Context context) {
        // The shorter constructors delegate to the three-argument one, so initView runs once
        // whichever constructor is used.
        this(context, null);
    }

    public LecturesTabItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LecturesTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private boolean checked;

    private void initView() {
        // Inflating with this as root attaches the layout's children here and returns this, so
        // both lookups search this tab's children.
        View itemView = LayoutInflater.from(getContext()).inflate(LayoutRes2.item_lectures_tabview, this);
        textView = itemView.findViewById(ViewIds.lectures_tab_txt);
        divisionView = itemView.findViewById(ViewIds.lectures_tab_division);
    }

    public String getText() {
        return textView.getText().toString();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        textView.setChecked(checked);
        divisionView.setChecked(checked);
        // Fake bold is a paint flag rather than a view property, so postInvalidate below requests
        // the redraw that shows it.
        TextPaint paint = textView.getPaint();
        if (checked) {
            paint.setFakeBoldText(true);
        } else {
            paint.setFakeBoldText(false);
        }

        textView.postInvalidate();
    }

    public void setDivisionBg(@DrawableRes int colorRes) {
        divisionView.setBackgroundResource(colorRes);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setText(int text) {
        textView.setText(text);
    }

    public void setTextColorRes(@DrawableRes int colorRes) {
        textView.setTextColor(CompatUtils.getColorStateList(getContext(), colorRes));
    }

    @Override
    public void toggle() {
        // Goes through setChecked so both children and the bold text follow the new state.
        setChecked(!isChecked());
    }

}
