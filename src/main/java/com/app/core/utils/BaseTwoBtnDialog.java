/*
 * Shows a message with two buttons, built through a Builder that always takes an explicit theme.
 * onCreate inflates the two-button layout, binds it through ButterKnife, and then applyContent
 * copies the stored text and cancel flags onto the views. Button taps come back through
 * onViewClicked.
 */
package com.app.core.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.AppIds;
import com.app.core.LayoutRes;

public class BaseTwoBtnDialog extends Dialog {

    /**
     * Bound in onCreate and null before the dialog is first created.
     */
    TextView baseContent;
    TextView baseLeftBtn;
    TextView baseRightBtn;

    private String content;
    private String leftText;
    private String rightText;
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;
    private boolean canceledOnTouchOutside;
    private boolean cancelable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_base_two_btn);
        ButterKnife.bind(this);
        applyContent();
    }

    /**
     * Every tap dismisses first and then calls the matching listener if one is set. Both buttons
     * go through this path, and a null listener means the tap only closes the dialog.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        dismiss();
        if (id == AppIds.base_left_btn) {
            if(leftClickListener!=null)
                leftClickListener.onClick(view);
        } else if (id == AppIds.base_right_btn) {
            if(rightClickListener!=null)
                rightClickListener.onClick(view);
        }
    }

    private void applyContent() {
        // Content is set as plain text, not HTML. Empty strings leave the layout's defaults in
        // place for the content and for both buttons.
        if(!TextUtils.isEmpty(content)) {
            baseContent.setText(content);
        }
        if(!TextUtils.isEmpty(leftText)) {
            baseLeftBtn.setText(leftText);
        }
        if(!TextUtils.isEmpty(rightText)) {
            baseRightBtn.setText(rightText);
        }

        // Both flags keep the builder default of true, since the builder has no setters for them.
        setCancelable(cancelable);

        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public static final class Builder {
        private Context context;
        private String content;
        private String leftText;
        private String rightText;
        private View.OnClickListener leftClickListener;
        private View.OnClickListener rightClickListener;
        private boolean canceledOnTouchOutside = true;
        private boolean cancelable = true;
        private int themeResId;

        /**
         * The only constructor, so every caller must choose a theme.
         */
        public Builder(Context context, int theme) {
            this.context = context;
            this.themeResId = theme;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setLeftClickListener(View.OnClickListener leftClickListener) {
            this.leftClickListener = leftClickListener;
            return this;
        }

        public Builder setRightClickListener(View.OnClickListener rightClickListener) {
            this.rightClickListener = rightClickListener;
            return this;
        }

        public BaseTwoBtnDialog build() {
            BaseTwoBtnDialog baseDialog = new BaseTwoBtnDialog(this);
            return baseDialog;
        }
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private BaseTwoBtnDialog(Builder builder) {
        super(builder.context, builder.themeResId);
        Context context = builder.context;
        this.content = builder.content;
        this.leftText = builder.leftText;
        this.rightText = builder.rightText;
        this.leftClickListener = builder.leftClickListener;
        this.rightClickListener = builder.rightClickListener;
        this.cancelable = builder.cancelable;
        this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
    }



}
