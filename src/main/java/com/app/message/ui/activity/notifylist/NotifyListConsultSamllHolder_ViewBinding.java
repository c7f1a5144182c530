/*
 * ButterKnife binding for the small consult holder, which the large holder's binding extends. The
 * constructor looks up the time, title, name, phone and go-to-detail views by id and assigns them;
 * each lookup fails if the id is missing or the view has another type. unbind nulls the five
 * fields once and throws on a second call.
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

public class NotifyListConsultSamllHolder_ViewBinding implements Unbinder {

    private NotifyListConsultSamllHolder target;

    @UiThread
    public NotifyListConsultSamllHolder_ViewBinding(NotifyListConsultSamllHolder target, View source) {
        this.target = target;

        target.notifyTime = Utils.findRequiredViewAsType(source, R.id.notify_time, "field 'notifyTime'", TextView.class);
        target.notifyTitle = Utils.findRequiredViewAsType(source, R.id.notify_title, "field 'notifyTitle'", TextView.class);
        target.notifyItemName = Utils.findRequiredViewAsType(source, R.id.notify_item_name, "field 'notifyItemName'", TextView.class);
        target.notifyItemPhone = Utils.findRequiredViewAsType(source, R.id.notify_item_phone, "field 'notifyItemPhone'", TextView.class);
        // The field named linearLayout is bound to the notify_goto_detail id.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.notify_goto_detail, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotifyListConsultSamllHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notifyTime = null;
        target.notifyTitle = null;
        target.notifyItemName = null;
        target.notifyItemPhone = null;
        target.linearLayout = null;
    }
}
