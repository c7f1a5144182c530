/*
 * ButterKnife binding for the common notification holder. It looks up the time, title, image,
 * content and go-to-detail views by id; each lookup fails if the id is missing or the view has
 * another type. unbind nulls the five fields and throws if called twice.
 */
package com.app.message.ui.activity.notifylist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class NotifyListHolder_ViewBinding implements Unbinder {

    private NotifyListHolder target;

    @UiThread
    public NotifyListHolder_ViewBinding(NotifyListHolder target, View source) {
        this.target = target;

        target.notifyTime = Utils.findRequiredViewAsType(source, R.id.notify_time, "field 'notifyTime'", TextView.class);
        target.notifyTitle = Utils.findRequiredViewAsType(source, R.id.notify_title, "field 'notifyTitle'", TextView.class);
        target.notifyImage = Utils.findRequiredViewAsType(source, R.id.notify_image, "field 'notifyImage'", SimpleDraweeView.class);
        target.notifyContent = Utils.findRequiredViewAsType(source, R.id.notify_content, "field 'notifyContent'", TextView.class);
        // The field named linearLayout is bound to the notify_goto_detail id.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.notify_goto_detail, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotifyListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notifyTime = null;
        target.notifyTitle = null;
        target.notifyImage = null;
        target.notifyContent = null;
        target.linearLayout = null;
    }
}
