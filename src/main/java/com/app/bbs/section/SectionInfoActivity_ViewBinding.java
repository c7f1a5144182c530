/*
 * Binds SectionInfoActivity's list, back-to-top button and outer layout fields to the views with
 * those ids under the given root, failing if any view is missing or of the wrong type. unbind
 * clears these fields again.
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

public class SectionInfoActivity_ViewBinding implements Unbinder {
	private SectionInfoActivity target;

	@UiThread
	public SectionInfoActivity_ViewBinding(SectionInfoActivity target, View source) {
		this.target = target;

		target.listView = Utils.findRequiredViewAsType(source, ViewIds.fragment_section_info_listview, "field 'listView'", PostRecyclerView.class);
		target.btn2Top = Utils.findRequiredViewAsType(source, ViewIds.fragment_section_info_btn_backToTop, "field 'btn2Top'", Button.class);
		target.layoutOutter = Utils.findRequiredViewAsType(source, ViewIds.fragment_section_info_layout_outter, "field 'layoutOutter'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SectionInfoActivity target = this.target;
		// A second unbind throws, because the first call nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.listView = null;
		target.btn2Top = null;
		target.layoutOutter = null;
	}
}
