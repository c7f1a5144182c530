/*
 * Finds each view of the accounting entry layout by id, writes it into the fragment's
 * package-private fields, and clears those fields again on unbind. findRequiredView and
 * findRequiredViewAsType throw when an id is missing or the view has another type, and the given
 * description names the field. A layout change therefore fails at bind time, not later when the
 * field is used. The fragment's onClick compares against rl_bottom_middle, btn_next_step and
 * btn_previous_step, the ids bound here to rl_BottomMiddle, btnSubmit and lastTopic.
 */
package com.app.course.ui.vip.homework;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;
import com.app.course.ui.vip.exercise.ImageTextLayout;

public class HomeworkAccounttingEntryFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. The null value afterwards is how unbind spots a repeated
     * call.
     */
    private HomeworkAccounttingEntryFragment target;

    @UiThread
    public HomeworkAccounttingEntryFragment_ViewBinding(HomeworkAccounttingEntryFragment target, View source) {
        this.target = target;

        target.quesType = Utils.findRequiredViewAsType(source, ViewIds.accountting_entry_question_type, "field 'quesType'", ImageTextLayout.class);
        target.etFirst = Utils.findRequiredViewAsType(source, ViewIds.et_accountting_entry_first, "field 'etFirst'", EditText.class);
        // viewAnswerDetail and bottomBar are declared as plain View, so they need no type check
        // and use findRequiredView.
        target.viewAnswerDetail = Utils.findRequiredView(source, ViewIds.answer_detail_ll, "field 'viewAnswerDetail'");
        target.llAnswerRight = Utils.findRequiredViewAsType(source, ViewIds.ll_answer_result_right, "field 'llAnswerRight'", LinearLayout.class);
        target.llAnswerError = Utils.findRequiredViewAsType(source, ViewIds.ll_answer_result_error, "field 'llAnswerError'", LinearLayout.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, ViewIds.tv_question_text_answer_or_keys, "field 'tvAnswer'", ImageTextLayout.class);
        target.tvExamPoint = Utils.findRequiredViewAsType(source, ViewIds.tv_question_examPoint, "field 'tvExamPoint'", ImageTextLayout.class);
        target.tvAnalysis = Utils.findRequiredViewAsType(source, ViewIds.tv_question_analysis, "field 'tvAnalysis'", ImageTextLayout.class);
        target.bottomBar = Utils.findRequiredView(source, ViewIds.question_bottom_bar, "field 'bottomBar'");
        target.rl_BottomMiddle = Utils.findRequiredViewAsType(source, ViewIds.rl_bottom_middle, "field 'rl_BottomMiddle'", RelativeLayout.class);
        target.llAnsCardNormal = Utils.findRequiredViewAsType(source, ViewIds.ll_answer_card_normal, "field 'llAnsCardNormal'", LinearLayout.class);
        target.llAnsCardSelected = Utils.findRequiredViewAsType(source, ViewIds.ll_answer_card_selected, "field 'llAnsCardSelected'", LinearLayout.class);
        target.llCorrectMistakNormal = Utils.findRequiredViewAsType(source, ViewIds.ll_correct_mistak_normal, "field 'llCorrectMistakNormal'", LinearLayout.class);
        // The next-step id is bound to btnSubmit, and the previous-step id below is bound to
        // lastTopic.
        target.btnSubmit = Utils.findRequiredViewAsType(source, ViewIds.btn_next_step, "field 'btnSubmit'", Button.class);
        target.lastTopic = Utils.findRequiredViewAsType(source, ViewIds.btn_previous_step, "field 'lastTopic'", Button.class);
        target.gridView = Utils.findRequiredViewAsType(source, ViewIds.gridView_answer_card, "field 'gridView'", RecyclerView.class);
        target.noFinishLayout = Utils.findRequiredViewAsType(source, ViewIds.homework_card_no_finish_layout, "field 'noFinishLayout'", RelativeLayout.class);
        target.finishLayout = Utils.findRequiredViewAsType(source, ViewIds.homework_card_finish_layout, "field 'finishLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeworkAccounttingEntryFragment target = this.target;
        // A second unbind throws here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call fails at the check above.
        this.target = null;

        // After this, the fragment no longer holds its old views. Any later fragment code that
        // reads these fields gets null until the views are bound again.
        target.quesType = null;
        target.etFirst = null;
        target.viewAnswerDetail = null;
        target.llAnswerRight = null;
        target.llAnswerError = null;
        target.tvAnswer = null;
        target.tvExamPoint = null;
        target.tvAnalysis = null;
        target.bottomBar = null;
        target.rl_BottomMiddle = null;
        target.llAnsCardNormal = null;
        target.llAnsCardSelected = null;
        target.llCorrectMistakNormal = null;
        target.btnSubmit = null;
        target.lastTopic = null;
        target.gridView = null;
        target.noFinishLayout = null;
        target.finishLayout = null;
    }
}
