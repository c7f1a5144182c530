/*
 * Fills the four view fields of SunlandNoNetworkLayout from the inflated view by id, failing if
 * any view is missing or of another type. unbind nulls those fields again.
 */
package com.app.core.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.AppIds;

public class SunlandNoNetworkLayout_ViewBinding implements Unbinder {

    private SunlandNoNetworkLayout target;

    @UiThread
    public SunlandNoNetworkLayout_ViewBinding(SunlandNoNetworkLayout target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, AppIds.root_view, "field 'rootView'", LinearLayout.class);
        target.ivPicture = Utils.findRequiredViewAsType(source, AppIds.iv_no_network_picture, "field 'ivPicture'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, AppIds.tv_no_network_tips, "field 'tvTips'", TextView.class);
        target.btnRefresh = Utils.findRequiredViewAsType(source, AppIds.btn_no_network_refresh, "field 'btnRefresh'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target also marks whether binding is live: it is cleared first, so a repeated unbind
        // finds null and throws instead of clearing twice.
        SunlandNoNetworkLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rootView = null;
        target.ivPicture = null;
        target.tvTips = null;
        target.btnRefresh = null;
    }
}
