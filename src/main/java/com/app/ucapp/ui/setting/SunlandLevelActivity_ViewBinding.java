/*
 * Fills the level screen's tabLayout, viewPager, customView and headerView fields from the given
 * root view by id. The typed lookups cast to the field type, and each lookup fails if its view is
 * absent. unbind nulls all four fields and clears target, so a second call throws
 * IllegalStateException.
 */
package com.app.ucapp.ui.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.norrovel.app.R;

public class SunlandLevelActivity_ViewBinding implements Unbinder {
    private SunlandLevelActivity target;

    @UiThread
    public SunlandLevelActivity_ViewBinding(SunlandLevelActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        // customView is looked up without a type check, as the field is a plain View bound to the
        // toolbar id.
        target.customView = Utils.findRequiredView(source, R.id.toolbar, "field 'customView'");
        target.headerView = Utils.findRequiredViewAsType(source, R.id.level_headerview, "field 'headerView'", LevelHeaderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SunlandLevelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.customView = null;
        target.headerView = null;
    }
}
