/*
 * A bottom-anchored, full-width dialog offering two close reasons and a cancel row, which reports
 * taps to the listener passed at construction. onCreate sets the layout and window, then looks up
 * the three views and makes this dialog their click handler. The lookups must come after
 * setContentView, and the listeners after the lookups, or the fields would be null. onClick does
 * not dismiss the dialog itself.
 */
package com.app.bbs.homecommunity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;

public class HeaderviewHomepageFocusCloseDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView tvCloseContentBad;
    private TextView tvCloseNoInteresting;
    private LinearLayout llCloseCancel;

    private OnCloseDialogItemClickListener onCloseDialogItemClickListener;

    public HeaderviewHomepageFocusCloseDialog(Context context, int theme, 
                                               OnCloseDialogItemClickListener onCloseDialogItemClickListener) {
        super(context, theme);
        this.mContext = context;
        this.onCloseDialogItemClickListener = onCloseDialogItemClickListener;
    }

    private void initView() {
        tvCloseContentBad = (TextView) findViewById(ViewIds.view_close_content_bad);
        tvCloseNoInteresting = (TextView) findViewById(ViewIds.view_close_no_interesting);
        llCloseCancel = (LinearLayout) findViewById(ViewIds.ll_close_canel);
    }

    private void registerListener() {
        tvCloseContentBad.setOnClickListener(this);
        tvCloseNoInteresting.setOnClickListener(this);
        llCloseCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Both reasons go to the same callback, so the listener cannot tell them apart. Either
        // callback is skipped when no listener was given.
        if (vId == ViewIds.view_close_content_bad ||
                vId == ViewIds.view_close_no_interesting) {
            if (onCloseDialogItemClickListener != null)
                onCloseDialogItemClickListener.onBadContentOrNoInterestClick();
        } else if (vId == ViewIds.ll_close_canel) {
            if (onCloseDialogItemClickListener != null)
                onCloseDialogItemClickListener.onCancelClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.headerview_homepage_focus_close_dialog);
        Window win = this.getWindow();
        // Bottom gravity plus MATCH_PARENT width makes the dialog span the screen width along its
        // lower edge.
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setGravity(Gravity.BOTTOM);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        initView();
        registerListener();
    }

    public interface OnCloseDialogItemClickListener {
        void onBadContentOrNoInterestClick();
        void onCancelClick();
    }
}
