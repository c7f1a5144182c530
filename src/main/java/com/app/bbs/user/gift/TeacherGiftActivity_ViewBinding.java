/*
 * Wires TeacherGiftActivity to its layout: it assigns the list RecyclerView and sends clicks on
 * the bottom button and on the header's right text to the activity's onClick through debouncing
 * listeners. The two clicked views are kept in fields so that unbind can detach their listeners
 * and drop every reference. unbind may run only once.
 */
package com.app.bbs.user.gift;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;

public class TeacherGiftActivity_ViewBinding implements Unbinder {
    private TeacherGiftActivity target;
    private View bottomButton;
    private View headerRightButton;

    @UiThread
    public TeacherGiftActivity_ViewBinding(TeacherGiftActivity target, View source) {
        this.target = target;
        target.list = Utils.findRequiredViewAsType(source, ViewIds.list, "field 'list'", RecyclerView.class);
        // The message names the method that needs this view and is used if the id is missing.
        View viewbottom_btn = Utils.findRequiredView(source, ViewIds.bottom_btn, "method 'onClick'");
        this.bottomButton = viewbottom_btn;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap is dispatched once.
        viewbottom_btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The local variable is reused for the second view; the field keeps that view for unbind.
        viewbottom_btn = Utils.findRequiredView(source, ViewIds.headerRightText, "method 'onClick'");
        this.headerRightButton = viewbottom_btn;
        viewbottom_btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherGiftActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.list = null;
            // Removing the listeners stops these views from holding the activity through the
            // anonymous listener classes.
            this.bottomButton.setOnClickListener(null);
            this.bottomButton = null;
            this.headerRightButton.setOnClickListener(null);
            this.headerRightButton = null;
        }
    }
}
