/*
 * Assigns the two text views of ContinueConsultHolderrv by id when constructed, and clears them
 * again in unbind.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class ContinueConsultHolderrv_ViewBinding implements Unbinder {
    private ContinueConsultHolderrv target;

    @UiThread
    public ContinueConsultHolderrv_ViewBinding(ContinueConsultHolderrv target, View source) {
        this.target = target;


        // findRequiredViewAsType fails with the quoted field name when the id is missing or has
        // another type.
        target.tvTime = Utils.findRequiredViewAsType(source, MessageViewIds.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, MessageViewIds.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContinueConsultHolderrv target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTime = null;
        target.tvContent = null;

    }

}
