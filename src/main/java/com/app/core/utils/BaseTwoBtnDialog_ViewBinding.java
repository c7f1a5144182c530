/*
 * Connects BaseTwoBtnDialog's content text and two buttons to the layout and routes taps on both
 * buttons to onViewClicked, which tells them apart by view id. The dialog's ButterKnife.bind call
 * creates it; unbind undoes the wiring once and throws on a second call.
 */
package com.app.core.utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.core.AppIds;

public class BaseTwoBtnDialog_ViewBinding implements Unbinder {
    private BaseTwoBtnDialog target;

    private View viewBaseLeftBtn;
    private View viewBaseRightBtn;

    @UiThread
    public BaseTwoBtnDialog_ViewBinding(final BaseTwoBtnDialog target, View source) {
        this.target = target;

        View view;
        // The content view gets no click handling; only the two buttons get listeners.
        target.baseContent = Utils.findRequiredViewAsType(source, AppIds.base_content, "field 'baseContent'", TextView.class);
        view = Utils.findRequiredView(source, AppIds.base_left_btn, "field 'baseLeftBtn' and method 'onViewClicked'");
        target.baseLeftBtn = Utils.castView(view, AppIds.base_left_btn, "field 'baseLeftBtn'", TextView.class);
        viewBaseLeftBtn = view;
        // Debounced, so a double tap does not reach onViewClicked twice and does not call the
        // listener again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, AppIds.base_right_btn, "field 'baseRightBtn' and method 'onViewClicked'");
        target.baseRightBtn = Utils.castView(view, AppIds.base_right_btn, "field 'baseRightBtn'", TextView.class);
        viewBaseRightBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        BaseTwoBtnDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.baseContent = null;
        target.baseLeftBtn = null;
        target.baseRightBtn = null;


        // Listeners are detached from the kept views so that the buttons no longer hold the
        // anonymous listeners that reference the dialog.
        viewBaseLeftBtn.setOnClickListener(null);

        viewBaseLeftBtn = null;
        viewBaseRightBtn.setOnClickListener(null);
        viewBaseRightBtn = null;

    }
}
