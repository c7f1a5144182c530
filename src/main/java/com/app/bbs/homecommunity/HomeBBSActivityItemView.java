/*
 * Wraps one activity entry in a FrameLayout by inflating a data-bound layout and giving it the
 * entity plus a ViewHandler built from the same entity and context. ViewHandler.intentActivity
 * logs the click with the entry's skipId and fires a user-count request for the entry. It then
 * opens the target through PageJumper using the entry's skip type, name, id and title.
 */
package com.app.bbs.homecommunity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.app.bbs.BbsUrls;
import com.app.bbs.databinding.ItemviewActivityBinding;
import com.app.core.PageJumper;
import com.app.core.greendao.entity.ActivityEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.UserActionLog;

/**
 * 大家都在参与的item。
 */

public class HomeBBSActivityItemView extends FrameLayout {

    private ItemviewActivityBinding binding;
    private Context context;
    private ViewHandler handler;
    private ActivityEntity activityEntity;

    public HomeBBSActivityItemView(@NonNull Context context, ActivityEntity entity) {
        super(context);
        init(context, entity);
    }

    private void init(Context context, ActivityEntity entity) {
        this.context = context;
        this.activityEntity = entity;
        handler = new ViewHandler(context, entity);
        binding = ItemviewActivityBinding.inflate(LayoutInflater.from(context));
        binding.setEntity(entity);
        binding.setHandler(handler);
        addView(binding.getRoot());
    }

    public static class ViewHandler {

        private Context context;
        private ActivityEntity activityEntity;

        public ViewHandler(Context context, ActivityEntity entity) {
            this.context = context;
            this.activityEntity = entity;
        }

        /**
         * Sends hotActivityId with the user and device info, and passes no callback object, so the
         * result is not read here. A null entity sends nothing.
         */
        private void getCalUserCount() {
            if (activityEntity == null) {
                return;
            }
            PostBuilder bdr = RequestFactory.newPost();
            bdr.setUrl(BbsUrls.hotActivityUserCountUrl);
            bdr.putIntString("hotActivityId", activityEntity.hotActivityId);
            bdr.addUserId(context);
            bdr.addDeviceInfo(context);
            bdr.build().enqueue(null);
        }

        public void intentActivity(View view) {
            UserActionLog.recordAction(context, "click activity", "chosenpage", activityEntity.skipId);
            getCalUserCount();
            // Navigation uses the clicked view's context, not the context stored in the handler.
            PageJumper.navigate(view.getContext(), activityEntity.skipType, activityEntity.skipName, activityEntity.skipId, activityEntity.title);
        }

    }

}
