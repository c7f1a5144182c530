/*
 * Handles taps on a floor's praise controls. A user who is not logged in gets the login dialog and
 * nothing else happens. Otherwise the holder's listener hears about the floor, a PraiseRunnable is
 * posted to the main thread to flip the praise state and its display, and the action is logged
 * with the floor's slave id.
 */
package com.app.bbs.post;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.app.core.utils.AccountUtils;
import com.app.core.utils.LoginDialogUtils;
import com.app.core.utils.UserActionLog;

class PraiseClickListener implements View.OnClickListener {
    final SectionPostDetailAdapter.ContentViewHolder holder;
    final Context context;

    PraiseClickListener(final SectionPostDetailAdapter.ContentViewHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        if (!AccountUtils.isLoggedIn(context)) {
            LoginDialogUtils.showLoginDialog(context);
        } else {
            if (holder.listener != null) {
                holder.listener.onFloorClick(holder.floor);
            }

            // Posting defers the toggle until after this click returns, so onFloorClick runs
            // before the floor's praise state changes.
            new Handler(Looper.getMainLooper()).post(new PraiseRunnable(this));
            UserActionLog.recordAction(context, "slavepraise", "bbs_postdetail", holder.floor.getPostSlaveId());

        }
    }


}
