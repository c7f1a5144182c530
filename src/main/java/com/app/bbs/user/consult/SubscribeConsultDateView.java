/*
 * Implements a two-line date choice as a Checkable: it inflates its own layout, binds its top and
 * bottom texts, and mirrors its checked state onto both texts and its own selected state. The
 * activity sets the top label and the date's millis, and submitBooking later reads those millis
 * back through getShowTime.
 */
package com.app.bbs.user.consult;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;

import butterknife.ButterKnife;

import com.app.bbs.R;

public class SubscribeConsultDateView extends LinearLayout implements Checkable {

    CheckedTextView topText;
    CheckedTextView bottomText;

    private Context context;
    private View contentView;
    private boolean checked = false;
    /**
     * Millisecond time for this choice; 0 until setShowTime is called.
     */
    private long showTime;

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public SubscribeConsultDateView(Context context) {
        this(context, null);
    }

    public SubscribeConsultDateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the texts are inflated and bound before any setter can run.
     */
    public SubscribeConsultDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated with attachToRoot false so the returned view is the layout's own root, which
        // ButterKnife binds and addView then attaches.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_subscribe_consult_date, this, false);
        ButterKnife.bind(this, contentView);
        addView(contentView);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Both texts and the selected state follow the flag, so checked or selected styling in the
        // layout can show the choice.
        topText.setChecked(checked);
        bottomText.setChecked(checked);
        setSelected(checked);
        this.checked = checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public void setTopText(String text) {
        topText.setText(text);
    }

    public void setBottomText(@StringRes int resId) {
        bottomText.setText(resId);
    }

}
