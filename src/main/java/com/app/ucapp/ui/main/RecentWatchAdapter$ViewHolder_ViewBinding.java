/*
 * Looks up the three views of a RecentWatchAdapter$ViewHolder inside a row view and stores them in
 * its fields, then clears them again on unbind.
 */
package com.app.ucapp.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrovel.app.R;

/**
 * Binds and unbinds the views of {@link RecentWatchAdapter$ViewHolder}.
 */
public class RecentWatchAdapter$ViewHolder_ViewBinding implements Unbinder {
	private RecentWatchAdapter$ViewHolder target;
	@UiThread
	public RecentWatchAdapter$ViewHolder_ViewBinding(RecentWatchAdapter$ViewHolder target, View source) {
		this.target = target;
		// Each lookup throws if the id is missing or holds another view type, and names the field
		// in the message.
		target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
		target.tvWatchPro = Utils.findRequiredViewAsType(source, R.id.tv_watch_progress, "field 'tvWatchPro'", TextView.class);
		target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
	}
	@Override
	@CallSuper
	public void unbind() {
		RecentWatchAdapter$ViewHolder target = this.target;
		// Only one unbind is allowed; a second call throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.ivBackground = null;
		target.tvWatchPro = null;
		target.tvCourseName = null;
	}
}
