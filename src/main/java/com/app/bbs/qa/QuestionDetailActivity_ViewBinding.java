package com.app.bbs.qa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;

/**
 * Fills the activity's package-private view fields from the window's view tree, covering both the
 * toolbar controls and the list, answer bar and state containers. unbind nulls them again and may
 * run only once. The activity triggers this binding with ButterKnife.bind(this) in onCreate, after
 * its content view is set.
 */
public class QuestionDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared on the first unbind, which is how a repeat call is detected.
     */
    private QuestionDetailActivity target;

    @UiThread
    public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target, View source) {
        this.target = target;

        // Toolbar ids and content ids are looked up in the same source view, so both layouts must
        // be in place when the binding is created.
        target.ivBack = Utils.findRequiredViewAsType(source, ViewIds.toolbar_question_detail_iv_back, "field 'ivBack'", ImageView.class);
        target.tvTile = Utils.findRequiredViewAsType(source, ViewIds.toolbar_question_detail_tv_title, "field 'tvTile'", TextView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, ViewIds.toolbar_question_detail_delete, "field 'ivDelete'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, ViewIds.toolbar_question_detail_share, "field 'ivShare'", ImageView.class);
        // Each lookup fails right away if the id is absent or has another type, with the quoted
        // field name in the message.
        target.postListView = Utils.findRequiredViewAsType(source, ViewIds.activity_question_detail_listview, "field 'postListView'", PostRecyclerView.class);
        target.rlAnswer = Utils.findRequiredViewAsType(source, ViewIds.activity_question_detail_rl_answer, "field 'rlAnswer'", RelativeLayout.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, ViewIds.activity_question_detail_tv_answer, "field 'tvAnswer'", TextView.class);
        target.llNull = Utils.findRequiredViewAsType(source, ViewIds.activity_question_detail_null, "field 'llNull'", LinearLayout.class);
        target.viewNoNetwork = Utils.findRequiredViewAsType(source, ViewIds.view_no_network, "field 'viewNoNetwork'", SunlandNoNetworkLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, ViewIds.activity_question_detail_main, "field 'rlMain'", RelativeLayout.class);
        target.ivAnswer = Utils.findRequiredViewAsType(source, ViewIds.activity_question_detail_iv_answer, "field 'ivAnswer'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionDetailActivity target = this.target;
        // A second unbind throws rather than clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // After this the activity's view fields are null, so its click and state methods would
        // fail if they ran.
        target.ivBack = null;
        target.tvTile = null;
        target.ivDelete = null;
        target.ivShare = null;
        target.postListView = null;
        target.rlAnswer = null;
        target.tvAnswer = null;
        target.llNull = null;
        target.viewNoNetwork = null;
        target.rlMain = null;
        target.ivAnswer = null;
    }
}
