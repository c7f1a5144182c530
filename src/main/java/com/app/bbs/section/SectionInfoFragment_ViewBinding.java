/*
 * Connects four fragment fields to their views by id when binding, failing fast if a view is
 * missing or of the wrong type. unbind sets those fields back to null.
 */
package com.app.bbs.section;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;

public class SectionInfoFragment_ViewBinding implements Unbinder {
    private SectionInfoFragment target;

    @UiThread
    public SectionInfoFragment_ViewBinding(SectionInfoFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, ViewIds.fragment_section_info_listview, "field 'listView'", PostRecyclerView.class);
        target.btn2Top = Utils.findRequiredViewAsType(source, ViewIds.fragment_section_info_btn_backToTop, "", Button.class);
        target.layoutOutter = Utils.findRequiredViewAsType(source, ViewIds.fragment_section_info_layout_outter, "field 'layoutOutter'", LinearLayout.class);
        target.noNetworkLayout = Utils.findRequiredViewAsType(source, ViewIds.section_info_no_network, "field 'noNetworkLayout'", SunlandNoNetworkLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SectionInfoFragment target = this.target;
        // target is cleared on the first call, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.btn2Top = null;
        target.layoutOutter = null;
        target.noNetworkLayout = null;
    }
}
