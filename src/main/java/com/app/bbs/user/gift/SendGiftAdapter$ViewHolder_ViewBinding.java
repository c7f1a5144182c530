/*
 * Assigns a SendGiftAdapter.ViewHolder's layout, image and text fields from views found by id in
 * the item view, and nulls them again in unbind. If a view is missing, or image or text is the
 * wrong type, ButterKnife's Utils fails at bind time and puts the quoted field name in the error
 * message.
 */
package com.app.bbs.user.gift;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class SendGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SendGiftAdapter.ViewHolder target;

    @UiThread
    public SendGiftAdapter$ViewHolder_ViewBinding(SendGiftAdapter.ViewHolder target, View source) {
        this.target = target;
        target.layout = Utils.findRequiredView(source, ViewIds.send_gift_item_layout, "field 'layout'");
        target.image = Utils.findRequiredViewAsType(source, ViewIds.send_gift_item_image, "field 'image'", SimpleDraweeView.class);
        target.text = Utils.findRequiredViewAsType(source, ViewIds.send_gift_item_text, "field 'text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendGiftAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.layout = null;
            target.image = null;
            target.text = null;
        }
    }
}
