/*
 * Connects MessageNotifyHomeActivity's view fields to the views in an inflated layout, and later
 * disconnects them. The constructor finds each view by its id under source and casts it to the
 * field's type. A missing view or a wrong type throws, and the quoted field name is used in that
 * error message. unbind clears the held activity and every bound field so the views can be
 * released, and a second call throws because the held activity is already null.
 */
package com.app.message.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.ui.customView.CustomViewPager;
import com.app.message.MessageViewIds;

public class MessageNotifyHomeActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are bound; it is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private MessageNotifyHomeActivity b;

    @UiThread
    public MessageNotifyHomeActivity_ViewBinding(MessageNotifyHomeActivity target, View source) {
        this.b = target;
        // Each lookup must succeed for construction to finish, so the layout has to contain all
        // thirteen ids.
        target.toolbar = Utils.findRequiredViewAsType(source, MessageViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, MessageViewIds.viewpager, "field 'mViewPager'", CustomViewPager.class);
        target.mSlideLine = Utils.findRequiredViewAsType(source, MessageViewIds.slide_line, "field 'mSlideLine'", ImageView.class);
        target.mTabClassMessage = Utils.findRequiredViewAsType(source, MessageViewIds.tab_class_message, "field 'mTabClassMessage'", TextView.class);
        target.mTabSystemMessage = Utils.findRequiredViewAsType(source, MessageViewIds.tab_system_message, "field 'mTabSystemMessage'", TextView.class);
        target.mTabActivityNotify = Utils.findRequiredViewAsType(source, MessageViewIds.tab_activity_notify, "field 'mTabActivityNotify'", TextView.class);
        target.mTabClassMessageBox = Utils.findRequiredViewAsType(source, MessageViewIds.tab_class_message_box, "field 'mTabClassMessageBox'", RelativeLayout.class);
        target.mTabSystemMessageBox = Utils.findRequiredViewAsType(source, MessageViewIds.tab_system_message_box, "field 'mTabSystemMessageBox'", RelativeLayout.class);
        target.mTabActivityNotifyBox = Utils.findRequiredViewAsType(source, MessageViewIds.tab_activity_notify_box, "field 'mTabActivityNotifyBox'", RelativeLayout.class);
        target.mTipIconClassMessage = Utils.findRequiredViewAsType(source, MessageViewIds.tip_icon_class_message, "field 'mTipIconClassMessage'", ImageView.class);
        target.mTipIconSystemMessage = Utils.findRequiredViewAsType(source, MessageViewIds.tip_icon_system_message, "field 'mTipIconSystemMessage'", ImageView.class);
        target.mTipIconActivityNotify = Utils.findRequiredViewAsType(source, MessageViewIds.tip_icon_activity_notify, "field 'mTipIconActivityNotify'", ImageView.class);
        // titleBarLine is bound as a plain View, so no type cast is checked for it.
        target.titleBarLine = Utils.findRequiredView(source, MessageViewIds.titlebarline, "field 'titleBarLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageNotifyHomeActivity target = this.b;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields; its being null is what makes a second unbind throw.
            this.b = null;
            target.toolbar = null;
            target.mViewPager = null;
            target.mSlideLine = null;
            target.mTabClassMessage = null;
            target.mTabSystemMessage = null;
            target.mTabActivityNotify = null;
            target.mTabClassMessageBox = null;
            target.mTabSystemMessageBox = null;
            target.mTabActivityNotifyBox = null;
            target.mTipIconClassMessage = null;
            target.mTipIconSystemMessage = null;
            target.mTipIconActivityNotify = null;
            target.titleBarLine = null;
        }
    }
}
