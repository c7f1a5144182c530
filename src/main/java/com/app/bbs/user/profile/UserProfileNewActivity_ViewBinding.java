/*
 * Looks up the profile screen's views by id in the given root view and stores each one in a field
 * of the activity. For the clickable views it also attaches a debouncing listener that sends every
 * click to the activity's single onViewClicked method. Calling the constructor performs the
 * binding. A later unbind() nulls all of the activity's view fields, detaches those listeners and
 * marks the binding as cleared, so unbind() works only once per instance.
 */
package com.app.bbs.user.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.bbs.R;
import com.app.core.ui.customView.CustomViewPager;
import com.app.core.ui.customView.SuspendedLayout;
import com.app.core.ui.customView.viewpagerindicator.ViewPagerIndicatorLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserProfileNewActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind() sets it to null, and that null is the signal
     * that the bindings are already cleared.
     */
    private UserProfileNewActivity target;

    /**
     * Keeps its own references to the views that received click listeners. unbind() nulls the
     * activity's fields first, so these references are the only way left to detach the listeners.
     */
    private View backView;
    private View editView;
    private View headerImageView;
    private View userLevelView;
    private View layoutPresentView;
    private View sendMessageView;
    private View followView;

    /**
     * Any findRequiredView or castView call here fails if the id is missing from source or the
     * view has the wrong type, and the quoted description names the field in that failure. A
     * layout change that drops or retypes one of these ids therefore breaks construction, not a
     * later access.
     */
    @UiThread
    public UserProfileNewActivity_ViewBinding(final UserProfileNewActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are looked up and cast in two steps because the same untyped view is
        // both stored in the field and kept in backView for the listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // The debouncing listener drops rapid repeat clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every clickable view routes to the same handler, so onViewClicked has to tell
                // the views apart by the id of the view it receives.
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
        target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.header_image, "field 'headerImage' and method 'onViewClicked'");
        target.headerImage = Utils.castView(view, R.id.header_image, "field 'headerImage'", SimpleDraweeView.class);
        headerImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Views with no click handler are looked up and cast in a single call, with no local
        // reference kept.
        target.headerMark = Utils.findRequiredViewAsType(source, R.id.header_mark, "field 'headerMark'", ImageView.class);
        target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_level, "field 'userLevel' and method 'onViewClicked'");
        target.userLevel = Utils.castView(view, R.id.user_level, "field 'userLevel'", TextView.class);
        userLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextView.class);
        target.sexMark = Utils.findRequiredViewAsType(source, R.id.sex_mark, "field 'sexMark'", ImageView.class);
        target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
        target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
        target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
        target.layoutFirstCount = Utils.findRequiredViewAsType(source, R.id.layout_first_count, "field 'layoutFirstCount'", LinearLayout.class);
        target.layoutSecondCount = Utils.findRequiredViewAsType(source, R.id.layout_second_count, "field 'layoutSecondCount'", LinearLayout.class);
        // The divider lines are bound as plain Views with no cast, so any view type under these
        // ids is accepted.
        target.lineBelongThirdCount = Utils.findRequiredView(source, R.id.line_belong_third_count, "field 'lineBelongThirdCount'");
        target.layoutThirdCount = Utils.findRequiredViewAsType(source, R.id.layout_third_count, "field 'layoutThirdCount'", LinearLayout.class);
        target.lineBelongFourthCount = Utils.findRequiredView(source, R.id.line_belong_fourth_count, "field 'lineBelongFourthCount'");
        target.layoutFourthCount = Utils.findRequiredViewAsType(source, R.id.layout_fourth_count, "field 'layoutFourthCount'", LinearLayout.class);
        target.linePresent = Utils.findRequiredView(source, R.id.line_present, "field 'linePresent'");
        view = Utils.findRequiredView(source, R.id.layout_present, "field 'layoutPresent' and method 'onViewClicked'");
        target.layoutPresent = Utils.castView(view, R.id.layout_present, "field 'layoutPresent'", LinearLayout.class);
        layoutPresentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_message, "field 'sendMessage' and method 'onViewClicked'");
        target.sendMessage = Utils.castView(view, R.id.send_message, "field 'sendMessage'", Button.class);
        sendMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onViewClicked'");
        target.follow = Utils.castView(view, R.id.follow, "field 'follow'", Button.class);
        followView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ViewPagerIndicatorLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", SuspendedLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local variable so this.target can be cleared before its fields
        // are nulled. The fields are still reached through the local copy.
        UserProfileNewActivity target = this.target;
        // A second unbind() lands here and throws, because the first call left this.target null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.edit = null;
        target.headerImage = null;
        target.headerMark = null;
        target.userNickname = null;
        target.userLevel = null;
        target.realName = null;
        target.sexMark = null;
        target.school = null;
        target.introduce = null;
        target.signature = null;
        target.layoutFirstCount = null;
        target.layoutSecondCount = null;
        target.lineBelongThirdCount = null;
        target.layoutThirdCount = null;
        target.lineBelongFourthCount = null;
        target.layoutFourthCount = null;
        target.linePresent = null;
        target.layoutPresent = null;
        target.sendMessage = null;
        target.follow = null;
        target.indicator = null;
        target.viewPager = null;
        target.scrollContainer = null;

        // Clearing each listener also drops the anonymous listener's hold on the activity. The
        // saved view is then nulled, so this binding keeps no views after unbind().
        backView.setOnClickListener(null);
        backView = null;
        editView.setOnClickListener(null);
        editView = null;
        headerImageView.setOnClickListener(null);
        headerImageView = null;
        userLevelView.setOnClickListener(null);
        userLevelView = null;
        layoutPresentView.setOnClickListener(null);
        layoutPresentView = null;
        sendMessageView.setOnClickListener(null);
        sendMessageView = null;
        followView.setOnClickListener(null);
        followView = null;
    }
}
