/*
 * Assigns a TeacherGiftAdapter.ViewHolder's image and giftNO fields from views found by id in the
 * item view, and nulls them in unbind. A missing or wrongly typed view fails during binding, with
 * the field named in the message.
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

public class TeacherGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TeacherGiftAdapter.ViewHolder target;

    @UiThread
    public TeacherGiftAdapter$ViewHolder_ViewBinding(TeacherGiftAdapter.ViewHolder target, View source) {
        this.target = target;
        target.image = Utils.findRequiredViewAsType(source, ViewIds.gift_item_gift_image, "field 'image'", SimpleDraweeView.class);
        target.giftNO = Utils.findRequiredViewAsType(source, ViewIds.gift_item_gift_num, "field 'giftNO'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherGiftAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.image = null;
            target.giftNO = null;
        }
    }
}
