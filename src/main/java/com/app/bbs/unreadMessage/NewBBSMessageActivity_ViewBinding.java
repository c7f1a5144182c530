package com.app.bbs.unreadMessage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;

public class NewBBSMessageActivity_ViewBinding implements Unbinder {
    private NewBBSMessageActivity holder;

    @UiThread
    public NewBBSMessageActivity_ViewBinding(NewBBSMessageActivity holder, View source) {
        this.holder = holder;
        holder.recyclerView = Utils.findRequiredViewAsType(source, ViewIds.recyclerView, "field 'recyclerView'", PostRecyclerView.class);
        holder.layoutNoNet = Utils.findRequiredViewAsType(source, ViewIds.layout_no_net, "field 'layoutNoNet'", SunlandNoNetworkLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewBBSMessageActivity holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.recyclerView = null;
        holder.layoutNoNet = null;
    }
}
