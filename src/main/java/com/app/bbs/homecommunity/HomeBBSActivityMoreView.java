/*
 * A FrameLayout holding the "more" layout for the activity section. The binding is handed this
 * view so the layout can refer to it. intentActivity logs the click with the user id, then starts
 * HotEventListActivity with the intent from its getStartIntent.
 */
package com.app.bbs.homecommunity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.app.bbs.databinding.MoreviewActivityBinding;
import com.app.bbs.event.HotEventListActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;

public class HomeBBSActivityMoreView extends FrameLayout {

    private Context context;
    private MoreviewActivityBinding binding;

    public HomeBBSActivityMoreView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        binding = MoreviewActivityBinding.inflate(LayoutInflater.from(context));
        binding.setView(this);
        addView(binding.getRoot());
    }

    public void intentActivity(View view) {
        UserActionLog.recordAction(context, "click activity more", "chosenpage", AccountUtils.getUserIdInt(context));
        context.startActivity(HotEventListActivity.getStartIntent(context));
    }

}
