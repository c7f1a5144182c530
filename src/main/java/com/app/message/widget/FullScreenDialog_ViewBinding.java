/*
 * Fills FullScreenDialog's three package-visible view fields from the inflated layout and clears
 * them again on unbind. Each lookup must find a view of the stated type; otherwise
 * Utils.findRequiredViewAsType throws with the quoted field name in its message.
 */
package com.app.message.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class FullScreenDialog_ViewBinding implements Unbinder {
    private FullScreenDialog target;

    @UiThread
    public FullScreenDialog_ViewBinding(FullScreenDialog target, View source) {
        this.target = target;

        target.mChannelGuideIv = Utils.findRequiredViewAsType(source, MessageViewIds.m_channel_guide_iv, "field 'mChannelGuideIv'", ImageView.class);
        target.mIknowTv = Utils.findRequiredViewAsType(source, MessageViewIds.m_iknow_tv, "field 'mIknowTv'", TextView.class);
        target.mIknow2Tv = Utils.findRequiredViewAsType(source, MessageViewIds.m_iknow2_tv, "field 'mIknow2Tv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FullScreenDialog target = this.target;
        // A second unbind call throws, because the first call nulled target. The reference is
        // dropped before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChannelGuideIv = null;
        target.mIknowTv = null;
        target.mIknow2Tv = null;
    }
}
