/*
 * Binds the icon and title views of one topic-choice row into a TopicsChooseAdapter.ViewHolder,
 * and unbind clears them again. A second unbind throws because the first one nulled the target.
 * Each lookup fails immediately if the row layout lacks that id.
 */
package com.app.bbs.topic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class TopicsChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TopicsChooseAdapter.ViewHolder target;

    @UiThread
    public TopicsChooseAdapter$ViewHolder_ViewBinding(TopicsChooseAdapter.ViewHolder target, View view) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(view, ViewIds.item_choose_topic_iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
        target.tvTopic = Utils.findRequiredViewAsType(view, ViewIds.item_choose_topic_tv_topic, "field 'tvTopic'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicsChooseAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvTopic = null;
    }
}
