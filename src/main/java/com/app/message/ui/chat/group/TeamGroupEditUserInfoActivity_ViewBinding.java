/*
 * Connects the three view fields of TeamGroupEditUserInfoActivity to views under the given root,
 * and clears them again on unbind.
 */
package com.app.message.ui.chat.group;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class TeamGroupEditUserInfoActivity_ViewBinding implements Unbinder {
    private TeamGroupEditUserInfoActivity target;

    @UiThread
    public TeamGroupEditUserInfoActivity_ViewBinding(TeamGroupEditUserInfoActivity target, View source) {
        this.target = target;

        // Each ButterKnife lookup throws, naming the field, if its id is missing or the view has a
        // different type.
        target.etFeedback = Utils.findRequiredViewAsType(source, MessageViewIds.et_feed_back, "field 'etFeedback'", EditText.class);
        target.tvLimitLength = Utils.findRequiredViewAsType(source, MessageViewIds.tv_limit_length, "field 'tvLimitLength'", TextView.class);
        target.tvContentFormatTip = Utils.findRequiredViewAsType(source, MessageViewIds.tv_content_format_tip, "field 'tvContentFormatTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamGroupEditUserInfoActivity target = this.target;
        // A second unbind throws because the first one cleared target; target is cleared before
        // the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.etFeedback = null;
        target.tvLimitLength = null;
        target.tvContentFormatTip = null;
    }
}
