/*
 * Binds the five views of one topic list row into a TopicListAdapter.ViewHolder and clears them
 * again through the ButterKnife Unbinder contract. The constructor looks up each view by id, and
 * unbind nulls the same fields and may be called only once.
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

public class TopicListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TopicListAdapter.ViewHolder target;

    @UiThread
    public TopicListAdapter$ViewHolder_ViewBinding(TopicListAdapter.ViewHolder target, View view) {
        this.target = target;

        // findRequiredView throws if the id is absent from the row layout and names the field in
        // the message, so a layout that drops a view fails at bind time rather than later with a
        // null.
        target.itemDivider = Utils.findRequiredView(view, ViewIds.topic_list_item_divider, "field 'itemDivider'");
        target.topicImage = Utils.findRequiredViewAsType(view, ViewIds.topic_list_item_iamge, "field 'topicImage'", SimpleDraweeView.class);
        target.tvTopicTitle = Utils.findRequiredViewAsType(view, ViewIds.topic_list_item_title, "field 'tvTopicTitle'", TextView.class);
        target.tvBrief = Utils.findRequiredViewAsType(view, ViewIds.topic_list_item_brief, "field 'tvBrief'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(view, ViewIds.topic_list_item_number, "field 'tvNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemDivider = null;
        target.topicImage = null;
        target.tvTopicTitle = null;
        target.tvBrief = null;
        target.tvNumber = null;
    }
}
