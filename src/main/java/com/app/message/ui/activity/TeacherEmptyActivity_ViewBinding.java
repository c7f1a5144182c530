/*
 * Binds the empty-state layout view to TeacherEmptyActivity.viewNoNetwork, throwing if the id is
 * missing or the view has another type. unbind clears both the field and the held activity, and
 * throws on a second call.
 */
package com.app.message.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.message.MessageViewIds;

public class TeacherEmptyActivity_ViewBinding implements Unbinder {
    private TeacherEmptyActivity b;

    @UiThread
    public TeacherEmptyActivity_ViewBinding(TeacherEmptyActivity target, View source) {
        this.b = target;
        target.viewNoNetwork = Utils.findRequiredViewAsType(source, MessageViewIds.view_no_network, "field 'viewNoNetwork'", SunlandNoNetworkLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherEmptyActivity target = this.b;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing b first means a repeated unbind finds null and throws.
            this.b = null;
            target.viewNoNetwork = null;
        }
    }
}
