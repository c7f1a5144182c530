/*
 * ButterKnife binding that looks up the toolbar, list, empty-state and no-network views in the
 * source view and assigns them to the activity's fields. Each lookup fails if its id is missing or
 * the view has another type. unbind nulls the four fields.
 */
package com.app.message.ui.activity.notifylist;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.message.R;

public class NotifyListActivity_ViewBinding implements Unbinder {
    private NotifyListActivity target;

    @UiThread
    public NotifyListActivity_ViewBinding(NotifyListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.notifyRecycleview = Utils.findRequiredViewAsType(source, R.id.notify_recycleview, "field 'notifyRecycleview'", PostRecyclerView.class);
        target.notifyNoDate = Utils.findRequiredViewAsType(source, R.id.notify_no_date, "field 'notifyNoDate'", RelativeLayout.class);
        target.notifyNoNetwork = Utils.findRequiredViewAsType(source, R.id.notify_no_network, "field 'notifyNoNetwork'", SunlandNoNetworkLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotifyListActivity target = this.target;
        // A second unbind throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.notifyRecycleview = null;
        target.notifyNoDate = null;
        target.notifyNoNetwork = null;
    }
}
