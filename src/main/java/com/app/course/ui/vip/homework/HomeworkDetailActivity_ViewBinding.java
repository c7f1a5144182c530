/*
 * Connects the view fields of HomeworkDetailActivity to views in a layout, and later clears them
 * again. The constructor finds each view by its id inside the given source view and assigns it,
 * cast to the field's type, to the activity. unbind then sets every one of those fields back to
 * null. The constructor must run before the activity reads these fields. unbind works only once
 * per binding, because a second call finds the stored activity already null and throws.
 */
package com.app.course.ui.vip.homework;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class HomeworkDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that is how a repeated
     * unbind is detected.
     */
    private HomeworkDetailActivity activity;

    /**
     * Must run on the UI thread. Each lookup is required: ButterKnife's Utils throws when an id is
     * missing from source or the view is not of the requested class, and the quoted field name
     * appears in that message.
     */
    @UiThread
    public HomeworkDetailActivity_ViewBinding(HomeworkDetailActivity activity, View source) {
        this.activity = activity;
        // The expected class is the custom HomeworkQuestionViewPager, so the layout must declare
        // that type at this id.
        activity.mViewPager = Utils.findRequiredViewAsType(source, ViewIds.homework_detail_viewpager, "field 'mViewPager'", HomeworkQuestionViewPager.class);
        activity.homeworkEmptyview = Utils.findRequiredViewAsType(source, ViewIds.homework_emptyview, "field 'homeworkEmptyview'", LinearLayout.class);
        activity.tvUseTime = Utils.findRequiredViewAsType(source, ViewIds.tv_time_homework_detail, "field 'tvUseTime'", TextView.class);
        activity.rl_BottomMiddle = Utils.findRequiredViewAsType(source, ViewIds.rl_bottom_middle, "field 'rl_BottomMiddle'", RelativeLayout.class);
        activity.llAnsCardNormal = Utils.findRequiredViewAsType(source, ViewIds.ll_answer_card_normal, "field 'llAnsCardNormal'", LinearLayout.class);
        activity.llAnsCardSelected = Utils.findRequiredViewAsType(source, ViewIds.ll_answer_card_selected, "field 'llAnsCardSelected'", LinearLayout.class);
        activity.llCorrectMistakNormal = Utils.findRequiredViewAsType(source, ViewIds.ll_correct_mistak_normal, "field 'llCorrectMistakNormal'", LinearLayout.class);
        // The next-step button id fills btnSubmit, and the previous-step id on the following line
        // fills lastTopic.
        activity.btnSubmit = Utils.findRequiredViewAsType(source, ViewIds.btn_next_step, "field 'btnSubmit'", Button.class);
        activity.lastTopic = Utils.findRequiredViewAsType(source, ViewIds.btn_previous_step, "field 'lastTopic'", Button.class);
        activity.gridView = Utils.findRequiredViewAsType(source, ViewIds.gridView_answer_card, "field 'gridView'", RecyclerView.class);
        activity.gridViewLayout = Utils.findRequiredViewAsType(source, ViewIds.homework_answer_layout, "field 'gridViewLayout'", LinearLayout.class);
        activity.noFinishLayout = Utils.findRequiredViewAsType(source, ViewIds.homework_card_no_finish_layout, "field 'noFinishLayout'", RelativeLayout.class);
        activity.finishLayout = Utils.findRequiredViewAsType(source, ViewIds.homework_card_finish_layout, "field 'finishLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeworkDetailActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is cleared before the fields, so a repeated call fails at the null
            // check above instead of clearing the fields a second time.
            this.activity = null;
            activity.mViewPager = null;
            activity.homeworkEmptyview = null;
            activity.tvUseTime = null;
            activity.rl_BottomMiddle = null;
            activity.llAnsCardNormal = null;
            activity.llAnsCardSelected = null;
            activity.llCorrectMistakNormal = null;
            activity.btnSubmit = null;
            activity.lastTopic = null;
            activity.gridView = null;
            activity.gridViewLayout = null;
            activity.noFinishLayout = null;
            activity.finishLayout = null;
        }
    }
}
