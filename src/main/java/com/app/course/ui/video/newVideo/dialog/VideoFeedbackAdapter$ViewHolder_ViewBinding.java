/*
 * Binds the cb_item check box of one feedback row to its holder and clears it on unbind; a second
 * unbind throws because the holder reference is already gone.
 */
package com.app.course.ui.video.newVideo.dialog;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.app.course.ViewIds;

public class VideoFeedbackAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VideoFeedbackAdapter.ViewHolder holder;

    @UiThread
    public VideoFeedbackAdapter$ViewHolder_ViewBinding(VideoFeedbackAdapter.ViewHolder holder,View source) {
        this.holder = holder;

        // The lookup runs inside the row's own view, so each row holder gets its own CheckBox.
        holder.cbOption = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.cb_item, "field 'cbOption'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoFeedbackAdapter.ViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");

        this.holder = null;

        holder.cbOption = null;

    }
}
