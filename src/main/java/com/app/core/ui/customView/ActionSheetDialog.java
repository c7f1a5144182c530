/*
 * Bottom-anchored dialog that lists text rows, each tied to its own callback, with an optional
 * cancel row. Callers chain addItem and setCancelButton or addCancelButton before the dialog is
 * created. onCreate inflates the data-bound layout and binds the dialog itself as the layout's
 * data, so cancelVisible and cancelText drive the cancel row. It then calls refreshItems once to
 * turn the stored lists into rows. Rows are built only there, so items added after creation do not
 * appear.
 */
package com.app.core.ui.customView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.core.AppStyles;
import com.app.core.CoreColorRes;
import com.app.core.StringResources;
import com.app.core.databinding.DialogSelectBinding;
import com.app.core.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * class desc:弹出的Item选择框
 */
public class ActionSheetDialog extends Dialog {

    private DialogSelectBinding binding;
    private Context context;
    /**
     * Parallel to itemListeners: index i of each list forms one row, so addItem grows both
     * together.
     */
    private List<String> items = new ArrayList<>();
    private List<ActionSheetItemListener> itemListeners = new ArrayList<>();
    public ObservableBoolean cancelVisible = new ObservableBoolean();
    /**
     * Field initializers run after the Dialog constructor, so getContext() already returns the
     * themed context here. This default stays unless setCancelButton receives non-empty text.
     */
    public ObservableField<String> cancelText = new ObservableField<>(getContext().getString(StringResources.register_dialog_cancel));
    private View.OnClickListener cancelListener;

    public ActionSheetDialog(@NonNull Context context) {
        super(context, AppStyles.shareDialogTheme);
        this.context = context;
    }

    /**
     * Attaches any cancel listener stored before the binding existed, then rebuilds the rows. It
     * leaves the row container untouched when either list is empty or the sizes differ; for
     * example, two items with one listener adds no rows at all.
     */
    private void refreshItems() {
        if (cancelListener != null) {
            binding.tvCancel.setOnClickListener(cancelListener);
        }
        if (items == null || items.isEmpty() || itemListeners == null || itemListeners.isEmpty()) {
            return;
        }
        if (items.size() != itemListeners.size()) {
            return;
        }

        // Clearing first keeps a repeated call from doubling the rows.
        binding.layoutItems.removeAllViews();
        final int size = items.size();
        for (int i = 0; i < size; ++i) {
            binding.layoutItems.addView(createItemView(items.get(i), itemListeners.get(i)));
        }

    }

    /**
     * Builds one full-width, centred row with 10dp top and bottom padding. The click only hands
     * the dialog to the listener, so dismissing is the listener's job.
     */
    private View createItemView(String text, final ActionSheetItemListener listener) {
        TextView itemView = new TextView(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        itemView.setLayoutParams(params);
        itemView.setPadding(0, (int) DensityUtils.dpToPx(context, 10), 0, (int) DensityUtils.dpToPx(context, 10));

        itemView.setText(text);
        itemView.setGravity(Gravity.CENTER);
        itemView.setTextColor(ResourcesCompat.getColor(context.getResources(), CoreColorRes.color_value_323232, null));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelected(ActionSheetDialog.this);
            }
        });

        return itemView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DialogSelectBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        // Exposes this dialog to the layout, whose bindings read cancelVisible and cancelText.
        binding.setData(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Anchors the window to the bottom and stretches it to the full screen width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        super.onCreate(savedInstanceState);
        refreshItems();
    }

    public ActionSheetDialog addItem(String item, ActionSheetItemListener listener) {
        this.items.add(item);
        this.itemListeners.add(listener);
        return this;
    }

    /**
     * Uses cancel() rather than dismiss(), so an OnCancelListener set on the dialog also fires.
     */
    public ActionSheetDialog addCancelButton(String content) {
        setCancelButton(content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        return this;
    }

    /**
     * Shows the cancel row and keeps the listener. If the binding already exists, the listener is
     * attached at once; otherwise refreshItems attaches it in onCreate. Null or empty content
     * keeps the current text.
     */
    public ActionSheetDialog setCancelButton(String content, View.OnClickListener cancelListener) {
        this.cancelVisible.set(true);
        if (!TextUtils.isEmpty(content)) {
            this.cancelText.set(content);
        }
        this.cancelListener = cancelListener;
        if (binding != null) {
            binding.tvCancel.setOnClickListener(cancelListener);
        }
        return this;
    }

    public interface ActionSheetItemListener {
        void onSelected(ActionSheetDialog dialog);
    }

}
