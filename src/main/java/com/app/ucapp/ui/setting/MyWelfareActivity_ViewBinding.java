/*
 * Binds MyWelfareActivity's content frame and no-network view to their ids in the activity layout,
 * and nulls both on unbind. Both lookups throw when an id is missing or has another type. A second
 * unbind throws because the first one cleared target.
 */
package com.app.ucapp.ui.setting;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.norrovel.app.R;

public class MyWelfareActivity_ViewBinding implements Unbinder {
    private MyWelfareActivity target;

    @UiThread
    public MyWelfareActivity_ViewBinding(MyWelfareActivity target, View source) {
        this.target = target;

        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.viewNoNetwork = Utils.findRequiredViewAsType(source, R.id.view_no_network, "field 'viewNoNetwork'", SunlandNoNetworkLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWelfareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flContent = null;
        target.viewNoNetwork = null;
    }
}
