/*
 * Binds ChatAtActivity's view fields by looking up each view id under the given root and casting
 * it to the field's type. findRequiredViewAsType throws, naming the field, if a view is missing or
 * has another type. unbind nulls those fields and the stored target, so it can succeed only once
 * per binding.
 */
package com.app.message.ui.chat.at;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;
import com.app.message.widget.stickylist.IndexBar;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChatAtActivity_ViewBinding implements Unbinder {
    private ChatAtActivity target;

    @UiThread
    public ChatAtActivity_ViewBinding(ChatAtActivity target, View source) {
        this.target = target;

        // Each description string names the target field so that a failed lookup reports which
        // field could not be bound.
        target.mSearchView = Utils.findRequiredViewAsType(source, MessageViewIds.m_searchView, "field 'mSearchView'", SearchView.class);
        target.mCancelBtn = Utils.findRequiredViewAsType(source, MessageViewIds.m_cancel_btn, "field 'mCancelBtn'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, MessageViewIds.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, MessageViewIds.m_indexBar, "field 'mIndexBar'", IndexBar.class);
        target.mCenterTv = Utils.findRequiredViewAsType(source, MessageViewIds.m_center_tv, "field 'mCenterTv'", TextView.class);
        target.allMemAvatar = Utils.findRequiredViewAsType(source, MessageViewIds.all_mem_avatar, "field 'allMemAvatar'", SimpleDraweeView.class);
        target.allMemLayout = Utils.findRequiredViewAsType(source, MessageViewIds.all_mem_layout, "field 'allMemLayout'", RelativeLayout.class);
        target.filterResultNoData = Utils.findRequiredViewAsType(source, MessageViewIds.filter_result_no_data, "field 'filterResultNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatAtActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail at the check above instead
        // of clearing the fields a second time.
        this.target = null;

        target.mSearchView = null;
        target.mCancelBtn = null;
        target.mRecyclerView = null;
        target.mIndexBar = null;
        target.mCenterTv = null;
        target.allMemAvatar = null;
        target.allMemLayout = null;
        target.filterResultNoData = null;
    }
}
