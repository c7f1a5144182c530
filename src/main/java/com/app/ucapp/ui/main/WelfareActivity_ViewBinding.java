/*
 * Looks up the list and empty view of a WelfareActivity by id, stores them in its fields and
 * clears them on unbind. The list lookup also checks the view type, while the empty view is taken
 * as a plain View.
 */
package com.app.ucapp.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrovel.app.R;

/**
 * Binds and unbinds the views of {@link WelfareActivity}.
 */
public class WelfareActivity_ViewBinding implements Unbinder {
	private WelfareActivity target;
	@UiThread
	public WelfareActivity_ViewBinding(WelfareActivity target, View source) {
		this.target = target;
		target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
		target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
	}
	@Override
	@CallSuper
	public void unbind() {
		WelfareActivity target = this.target;
		// A second unbind throws because the target is already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.list = null;
		target.emptyView = null;
	}
}
