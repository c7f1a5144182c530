/*
 * Binds the fragment's list field to the coinList RecyclerView found in the given root view, and
 * the lookup throws if that view is missing. unbind clears the field and drops target, so a second
 * unbind throws IllegalStateException.
 */
package com.app.ucapp.ui.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrovel.app.R;

public class SunlandCoinObtainFragment_ViewBinding implements Unbinder {
    private SunlandCoinObtainFragment target;

    @UiThread
    public SunlandCoinObtainFragment_ViewBinding(SunlandCoinObtainFragment target, View source) {
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, R.id.coinList, "field 'list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SunlandCoinObtainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
    }
}
