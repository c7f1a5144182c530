/*
 * Binds the six view fields of a MyWelfareListAdapter.ViewHolder to the views of one welfare list
 * row, and clears them on unbind. The holder's constructor triggers this through ButterKnife.bind,
 * so the row layout must carry every id with a matching view type, or creating a holder throws.
 * Fields are assigned directly, so they must stay non-private.
 */
package com.app.ucapp.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrovel.app.R;

public class MyWelfareListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyWelfareListAdapter.ViewHolder target;

    @UiThread
    public MyWelfareListAdapter$ViewHolder_ViewBinding(MyWelfareListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_welfare_time, "field 'tvTime'", TextView.class);
        target.tvLearn = Utils.findRequiredViewAsType(source, R.id.tv_learn, "field 'tvLearn'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled first, so a repeated unbind throws instead of clearing twice.
        MyWelfareListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvTime = null;
        target.tvLearn = null;
        target.ivStatus = null;
    }
}
