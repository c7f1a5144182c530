/*
 * Binds the activity's grid: the constructor finds the required view by id and assigns it to
 * mGridView, and unbind clears that field and its own activity reference, so a second unbind
 * throws.
 */
package com.app.message.ui.chat.groupmember;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.app.message.MessageViewIds;

public class GroupMemberActivity_ViewBinding implements Unbinder {
    private GroupMemberActivity activity;

    @UiThread
    public GroupMemberActivity_ViewBinding(GroupMemberActivity activity, View view) {
        this.activity = activity;
        // The description string is used in the error raised when the view is missing or of
        // another type.
        activity.mGridView = butterknife.internal.Utils.findRequiredViewAsType(view, MessageViewIds.m_grid_view,
                "field 'mGridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupMemberActivity groupMemberActivity = this.activity;
        if (groupMemberActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        groupMemberActivity.mGridView = null;
    }
}
