/*
 * Builds and shows a message dialog with an optional title and up to two buttons. Callers fill the
 * nested Builder, whose build copies every setting into the private constructor. The values wait
 * in fields until onCreate inflates the layout and binds the views through ButterKnife; applyViews
 * then pushes text, colours, visibility and cancel settings onto the views. Button taps arrive
 * through the binding class in onViewClicked, which chooses between a listener, a callback or a
 * plain dismiss. show and dismiss do nothing while the owning activity is finishing or destroyed.
 */
package com.app.core.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.app.core.AppIds;
import com.app.core.AppStyles;
import com.app.core.CoreColorRes;
import com.app.core.LayoutRes;

public class BaseDialog extends Dialog {

    /**
     * Used for colour lookups and for the show/dismiss guard; when it is an Activity, its
     * lifecycle state decides whether the window may be touched.
     */
    private Context context;

    /**
     * Receives the dialog rather than the view. Unlike the click listeners, the dialog is not
     * dismissed before a callback runs, so the callback must close it itself if needed.
     */
    public interface DialogCallback {
        void onClick(Dialog dialog);
    }

    /**
     * Assigned by the binding class during onCreate and null until then, so anything that reads
     * them, such as setSecondaryTitle, must run after the dialog has been created.
     */
    TextView baseTitle;
    TextView baseContent;
    TextView baseLeftBtn;
    View baseMidLine;
    TextView baseRightBtn;
    TextView baseSecTitle;


    /**
     * On each side a listener takes priority over a callback. With a listener, the dialog is
     * dismissed first and then the listener runs; with only a callback, nothing is dismissed here;
     * with neither, the tap just dismisses. Taps on any other id are ignored.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == AppIds.base_left_btn) {
            if (leftClickListener != null) {
                dismiss();
                leftClickListener.onClick(view);
            } else if(leftCallback != null) {
                leftCallback.onClick(this);
            } else {
                dismiss();
            }
        } else if (id == AppIds.base_right_btn) {
            if (rightClickListener != null) {
                dismiss();
                rightClickListener.onClick(view);
            } else if(rightCallback != null) {
                rightCallback.onClick(this);
            } else {
                dismiss();
            }
        }
    }






    /**
     * Collects settings that only build reads, so the setters may be called in any order. Strings
     * left unset stay null, which applyViews treats as hiding the view or keeping the layout's own
     * text.
     */
    public static final class Builder {
        private Context context;
        private String title;
        private String content;
        private String leftText;
        private String rightText;
        private int gravity;
        private int themeResId;
        /**
         * Holds a colour resource id, not a colour value; applyViews resolves it through
         * ContextCompat, and only when right text is set.
         */
        private int rightButtonColor = CoreColorRes.color_value_0577ff;

        private View.OnClickListener leftClickListener;
        private View.OnClickListener rightClickListener;

        private DialogCallback leftCallback;
        private DialogCallback rightCallback;

        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        private DialogInterface.OnCancelListener cancelListener;

        /**
         * Falls back to the common dialog theme.
         */
        public Builder(Context context) {
            this(context, AppStyles.commonDialogTheme);
        }

        public Builder(Context context, int theme) {
            this.context = context;
            this.themeResId = theme;
            // Content is centred unless setGravity overrides it.
            gravity = Gravity.CENTER;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        /**
         * The Res setters resolve the string at call time through the builder's context, so
         * whichever of setLeftTextRes or setLeftText runs last decides the text.
         */
        public Builder setLeftTextRes(int textRes) {
            this.leftText = context.getString(textRes);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }



        public Builder setRightTextRes(int textRes) {
            this.rightText = context.getString(textRes);
            return this;
        }

        public Builder setTitleRes(int textRes) {
            this.title = context.getString(textRes);
            return this;
    }

        public Builder setContentRes(int textRes) {
            this.content = context.getString(textRes);
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setRightButtonColor(int rightButtonColor) {
            this.rightButtonColor = rightButtonColor;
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

        public Builder setRightCallback(DialogCallback rightCallback) {
            this.rightCallback = rightCallback;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        /**
         * Each call creates a new dialog, and every dialog built from this builder shares the same
         * listener and callback instances.
         */
        public BaseDialog build() {
            BaseDialog baseDialog = new BaseDialog(this);
            return baseDialog;
        }
    }


    private String title;
    private String content;
    private String leftButtonText;
    private String rightButtonText;
    private int rightButtonColor;
    private int contentGravity;


    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;

    private DialogCallback leftCallback;
    private DialogCallback rightCallback;

    private boolean cancelable;
    private boolean canceledOnTouchOutside;

    private DialogInterface.OnCancelListener cancelListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because the binding looks up views by
        // id inside it; applyViews in turn needs the bound fields.
        setContentView(LayoutRes.dialog_base);
        ButterKnife.bind(this);
        applyViews();
    }

    private void applyViews() {
        // With a title, the title text is set and the content takes one colour resource. Without a
        // title, the title view is set to GONE and the content takes a different colour resource.
        if(!TextUtils.isEmpty(title)) {
            baseTitle.setText(title);
            baseContent.setTextColor(ContextCompat.getColor(context, CoreColorRes.color_value_888888));
        } else {
            baseTitle.setVisibility(View.GONE);
            baseContent.setTextColor(ContextCompat.getColor(context, CoreColorRes.color_value_323232));
        }
        // Content is parsed as HTML, so any tags in it are rendered and literal < or & must be
        // escaped. Gravity is applied only when content exists; otherwise the layout's default
        // stays.
        if(!TextUtils.isEmpty(content)) {
            baseContent.setGravity(contentGravity);
            baseContent.setText(Html.fromHtml(content));
        }
        // Without left text, both the left button and the divider line are hidden, leaving the
        // right button alone. Nothing here hides the right button; empty right text keeps the
        // layout's label.
        if(!TextUtils.isEmpty(leftButtonText)) {
            baseLeftBtn.setText(leftButtonText);
        } else {
            baseLeftBtn.setVisibility(View.GONE);
            baseMidLine.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(rightButtonText)) {
            baseRightBtn.setText(rightButtonText);
            baseRightBtn.setTextColor(ContextCompat.getColor(context, rightButtonColor));
        }

        // Window behaviour is applied here rather than in the constructor, so the flags and
        // listener copied from the builder take effect when the dialog is first created.
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

    /**
     * A null context counts as invalid, and an Activity counts as invalid once it is finishing or
     * destroyed. Any context that is not an Activity is treated as valid.
     */
    private boolean isContextInvalid() {
        if(context == null) {
            return true;
        }
        if(context instanceof Activity) {
            Activity activity = (Activity) context;
            if(activity.isFinishing()) {
                return true;
            }
            if(activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void dismiss() {
        // ignored once the owning activity is finishing or destroyed
        if(isContextInvalid()) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void show() {
        // ignored once the owning activity is finishing or destroyed
        if(isContextInvalid()) {
            return;
        }
        super.show();
    }

    /**
     * Private, so dialogs come only from Builder. It copies every builder field, including the
     * default right-button colour and the centre gravity.
     */
    private BaseDialog(Builder builder) {
        super(builder.context, builder.themeResId);
        this.context = builder.context;
        this.title = builder.title;
        this.content = builder.content;
        this.leftButtonText = builder.leftText;
        this.rightButtonText = builder.rightText;
        this.contentGravity = builder.gravity;

        this.leftClickListener = builder.leftClickListener;
        this.rightClickListener = builder.rightClickListener;

        this.cancelable = builder.cancelable;
        this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
        this.cancelListener = builder.cancelListener;

        this.leftCallback = builder.leftCallback;
        this.rightCallback = builder.rightCallback;
        this.rightButtonColor = builder.rightButtonColor;
    }


    /**
     * Makes the secondary title visible and sets its text. It relies on baseSecTitle already being
     * bound, so call it only after show has triggered onCreate.
     */
    public void setSecondaryTitle(String title) {
        baseSecTitle.setVisibility(View.VISIBLE);
        baseSecTitle.setText(title);
    }


}
