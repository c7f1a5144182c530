/*
 * ButterKnife binding for the large consult holder. The parent binding fills the shared fields
 * first, then this one looks up the date and time views. unbind nulls its own two fields before
 * delegating to the parent, and throws on a second call.
 */
package com.app.message.ui.activity.notifylist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.app.message.R;

public class NotifyListConsultLargeHolder_ViewBinding extends NotifyListConsultSamllHolder_ViewBinding {
    private NotifyListConsultLargeHolder target;

    @UiThread
    public NotifyListConsultLargeHolder_ViewBinding(NotifyListConsultLargeHolder target, View source) {
        super(target, source);
        this.target = target;

        target.notifyItemDate = Utils.findRequiredViewAsType(source, R.id.notify_item_date, "field 'notifyItemDate'", TextView.class);
        target.notifyItemTime = Utils.findRequiredViewAsType(source, R.id.notify_item_time, "field 'notifyItemTime'", TextView.class);
    }

    @Override
    public void unbind() {
        NotifyListConsultLargeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notifyItemDate = null;
        target.notifyItemTime = null;

        // The parent keeps its own target reference, so calling it last clears the shared fields
        // as well.
        super.unbind();
    }
}
