/*
 * Binds IMGuideDialog's guide image field and routes clicks on that same view to onViewClicked. It
 * keeps the view in guideView so unbind can remove the listener. Clicks pass through ButterKnife's
 * DebouncingOnClickListener before reaching the dialog's own ClickThrottle.
 */
package com.app.message.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class IMGuideDialog_ViewBinding implements Unbinder {
    private IMGuideDialog target;

    private View guideView;

    @UiThread
    public IMGuideDialog_ViewBinding(final IMGuideDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, MessageViewIds.m_guide_iv, "field 'mGuideIv' and method 'onViewClicked'");
        target.mGuideIv = Utils.castView(view, MessageViewIds.m_guide_iv, "field 'mGuideIv'", ImageView.class);
        guideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        IMGuideDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGuideIv = null;

        // Clearing the listener drops the anonymous listener's reference to the dialog, so the
        // view no longer calls into it after unbind.
        guideView.setOnClickListener(null);
        guideView = null;
    }
}
