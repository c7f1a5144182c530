/*
 * Shows a bottom action sheet made of text rows built from a string array, plus a cancel row taken
 * from the layout. Builder copies its settings into the private constructor. onCreate inflates the
 * layout, binds views through ButterKnife, stretches the window along the bottom and then lets
 * populateItems add one row per item. Row taps report their index to ItemClickListener, while the
 * cancel row goes through onViewClicked and reports onDismiss.
 */
package com.app.core.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.app.core.AppIds;
import com.app.core.AppStyles;
import com.app.core.CoreColorRes;
import com.app.core.LayoutRes;

public class BaseSelectDialog extends Dialog {

    /**
     * Used to create the row and divider views and to convert dp sizes to pixels.
     */
    private Context context;

    LinearLayout llButtons;
    TextView tvCancel;

    private String cancelText;
    private String[] items;
    private boolean cancelable;
    private boolean canceledOnTouchOutside;
    /**
     * When true, a row tap dismisses the sheet before the listener runs; when false, the sheet
     * stays open and the listener must close it.
     */
    private boolean dismissOnItemClick;
    private ItemClickListener itemClickListener;

    /**
     * onItemClick receives the zero-based index into the items array. onDismiss fires only for a
     * tap on the cancel row, not for back presses or outside taps.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
        void onDismiss();
    }

    public static final class Builder {
        private Context context;
        private String cancelText;
        private int themeResId;
        private boolean cancelable = true;
        /**
         * All three flags default to true; the builder offers setters only for dismissOnItemClick
         * and canceledOnTouchOutside.
         */
        private boolean dismissOnItemClick = true;
        private boolean canceledOnTouchOutside = true;

        private String[] items;
        private ItemClickListener itemClickListener;



        public Builder(Context context) {
            // Falls back to the share dialog theme.
            this(context, AppStyles.shareDialogTheme);
        }

        public Builder(Context context, int theme) {
            this.context = context;
            this.themeResId = theme;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Stores the varargs array itself; a null or empty array yields a sheet that has only the
         * cancel row.
         */
        public Builder setItems(String... items) {
            this.items = items;
            return this;
        }

        public Builder setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        public Builder setDismissOnItemClick(boolean dismissOnItemClick) {
            this.dismissOnItemClick = dismissOnItemClick;
            return this;
        }





        public BaseSelectDialog build() {
            BaseSelectDialog baseDialog = new BaseSelectDialog(this);
            return baseDialog;
        }
    }

    private BaseSelectDialog(Builder builder) {
        super(builder.context, builder.themeResId);
        this.context = builder.context;
        this.cancelText = builder.cancelText;
        this.items = builder.items;
        this.itemClickListener = builder.itemClickListener;
        this.cancelable = builder.cancelable;
        this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
        this.dismissOnItemClick = builder.dismissOnItemClick;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_action_sheet);
        ButterKnife.bind(this);
        // The window is configured after setContentView, and populateItems needs the llButtons
        // field that the binding has just set.
        configureWindow();
        populateItems();

    }

    private void populateItems() {
        // Empty cancel text leaves the layout's own label in place.
        if(!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        if(items!=null && items.length > 0) {
            // Each item becomes a 50dp row followed by a 0.5dp divider, except after the last row.
            // For example, three items add five children: row, divider, row, divider, row.
            for(int i=0; i<items.length; i++) {
                TextView textView = createItemView(i);
                llButtons.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) DensityUtils.dpToPx(context,50)));
                if(i!=items.length-1) {
                    View divider = createDivider();
                    llButtons.addView(divider, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            (int) DensityUtils.dpToPx(context,0.5f)));
                }

            }
        }
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(cancelable);
    }

    /**
     * position is final, so each row's listener reports its own index; tapping the second row
     * calls onItemClick(1).
     */
    private TextView createItemView(final int position) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(15);
        textView.setTextColor(ContextCompat.getColor(context, CoreColorRes.color_value_323232));
        textView.setText(items[position]);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss is requested before the listener is called, so the listener runs with
                // the sheet already closing.
                if(dismissOnItemClick)
                    dismiss();
                if(itemClickListener!=null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        return textView;
    }

    private View createDivider() {
        View divider = new View(context);
        divider.setBackgroundColor(ContextCompat.getColor(context, CoreColorRes.color_value_e5e5e5));
        return divider;
    }

    /**
     * Bottom gravity, full width and content height together pin the sheet along the bottom edge
     * of the screen.
     */
    private void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Dismisses whatever the id is, and then calls onDismiss only for the cancel row. The binding
     * wires only the cancel row to this method.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        dismiss();
        if (id == AppIds.tv_cancel) {
            if(itemClickListener!=null) {
                itemClickListener.onDismiss();
            }
        }

    }


}
