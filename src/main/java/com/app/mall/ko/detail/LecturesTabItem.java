/*
 * Compound checkable tab view. It inflates a layout holding a text view and a division view into
 * itself, then copies its own checked flag onto both, so one setChecked call restyles the label
 * and the divider together. Text, text size, colour state list and divider background are passed
 * through to the inflated children.
 */
package com.app.mall.ko.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.app.core.utils.CompatUtils;
import com.app.mall.LayoutIds;
import com.app.mall.MallViewIds;

public class LecturesTabItem extends LinearLayout implements Checkable {
  private CheckedTextView textView;
  private CheckedTextView divisionView;
  /**
   * Kept apart from the children's checked states; isChecked reads only this field, so setChecked
   * is the one path that keeps all three in step.
   */
  private boolean checked;

  public LecturesTabItem(Context context) {
    this(context, null);
  }

  public LecturesTabItem(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LecturesTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    bindViews();
  }

  private void bindViews() {
    // Inflating with this as root attaches the layout as a child, so the returned view is this
    // item and both lookups search its subtree.
    View view = LayoutInflater.from(getContext()).inflate(LayoutIds.item_ko_tabview, this);
    textView = (CheckedTextView) view.findViewById(MallViewIds.lectures_tab_txt);
    divisionView = (CheckedTextView)view.findViewById(MallViewIds.lectures_tab_division);
  }

  public String getText() {
    return textView.getText().toString();
  }

  public float getTextSize() {
    return textView.getTextSize();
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
  }

  public void setDivisionBg(@DrawableRes int divisionBackgroundId) {
    divisionView.setBackgroundResource(divisionBackgroundId);
  }

  public void setText(String text) {
    textView.setText(text);
  }

  public void setText(int textId) {
    textView.setText(textId);
  }

  public void setTextColorRes(@DrawableRes int textColorIds) {
    // The resource is resolved to a ColorStateList, so the text colour can follow the checked
    // state set by setChecked.
    textView.setTextColor(CompatUtils.getColorStateList(getContext(), textColorIds));
  }

  public void setTextSize(float textSize) {
    textView.setTextSize(textSize);
  }

  @Override
  public void toggle() {
    setChecked(!isChecked());
  }
}
