/*
 * Wires BaseDialog's view fields to the views in its inflated layout and routes taps on both
 * buttons to onViewClicked. ButterKnife.bind in BaseDialog.onCreate creates it, and unbind
 * reverses the wiring.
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

public class BaseDialog_ViewBinding implements Unbinder {
    private BaseDialog target;

    /**
     * These views are kept here so that unbind can detach their click listeners even after the
     * dialog's own fields have been nulled.
     */
    private View viewBaseLeftBtn;
    private View viewBaseRightBtn;

    @UiThread
    public BaseDialog_ViewBinding(final BaseDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so a missing id or a wrong view type fails during binding
        // instead of leaving a null field behind.
        target.baseTitle = Utils.findRequiredViewAsType(source, AppIds.base_title, "field 'baseTitle'", TextView.class);
        target.baseContent = Utils.findRequiredViewAsType(source, AppIds.base_content, "field 'baseContent'", TextView.class);
        view = Utils.findRequiredView(source, AppIds.base_left_btn, "field 'baseLeftBtn' and method 'onViewClicked'");
        target.baseLeftBtn = Utils.castView(view, AppIds.base_left_btn, "field 'baseLeftBtn'", TextView.class);
        viewBaseLeftBtn = view;
        // Uses a debouncing listener, so a rapid second tap is dropped instead of running
        // onViewClicked, and with it dismiss and the listener, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.baseMidLine = Utils.findRequiredView(source, AppIds.base_mid_line, "field 'baseMidLine'");
        view = Utils.findRequiredView(source, AppIds.base_right_btn, "field 'baseRightBtn' and method 'onViewClicked'");
        target.baseRightBtn = Utils.castView(view, AppIds.base_right_btn, "field 'baseRightBtn'", TextView.class);
        viewBaseRightBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.baseSecTitle = Utils.findRequiredViewAsType(source, AppIds.base_sec_title, "field 'baseSecTitle'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because the first one cleared target. The dialog's fields are
        // nulled first, then the listeners are removed from the kept button views and those
        // references are released.
        BaseDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.baseTitle = null;
        target.baseContent = null;
        target.baseLeftBtn = null;
        target.baseMidLine = null;
        target.baseRightBtn = null;

        target.baseSecTitle = null;


        viewBaseLeftBtn.setOnClickListener(null);

        viewBaseLeftBtn = null;
        viewBaseRightBtn.setOnClickListener(null);
        viewBaseRightBtn = null;

    }
}
