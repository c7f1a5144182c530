/*
 * Binds BaseSelectDialog's row container and cancel row, and sends cancel taps through a debounced
 * listener to onViewClicked. unbind clears the fields and the listener, and it throws if called a
 * second time.
 */
package com.app.core.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.core.AppIds;

public class BaseSelectDialog_ViewBinding implements Unbinder {
    private BaseSelectDialog target;

    private View viewTvCancel;

    @UiThread
    public BaseSelectDialog_ViewBinding(final BaseSelectDialog target, View source) {
        this.target = target;

        View view;
        // Required lookup: the layout must contain a LinearLayout with this id, because
        // populateItems adds the item rows to it.
        target.llButtons = Utils.findRequiredViewAsType(source, AppIds.ll_buttons, "field 'llButtons'", LinearLayout.class);
        view = Utils.findRequiredView(source, AppIds.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, AppIds.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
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
        BaseSelectDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llButtons = null;
        target.tvCancel = null;

        // The cancel view is kept separately so that its listener, which holds the dialog, can be
        // removed after the dialog's fields have been nulled.
        viewTvCancel.setOnClickListener(null);

        viewTvCancel = null;

    }
}
