/*
 * A LinearLayout holding a name and value pair of text views, which it exposes to callers for
 * filling in.
 */
package com.app.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.message.MessageViewIds;

public class CommonPairCardView extends LinearLayout{

    private TextView nameView;

    private TextView valueView;

    public CommonPairCardView(Context context) {
        super(context);
    }

    public CommonPairCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The children are looked up only here, so the getters return null for an instance built in
     * code without inflating a layout that contains those ids.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews(){
        nameView = (TextView) findViewById(MessageViewIds.pair_name);
        valueView = (TextView) findViewById(MessageViewIds.pair_value);
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getValueView() {
        return valueView;
    }
}
