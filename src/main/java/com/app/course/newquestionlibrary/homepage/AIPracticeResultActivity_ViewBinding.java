/*
 * Connects AIPracticeResultActivity to its layout through ButterKnife. The constructor looks up
 * the required views by id, assigns them to the activity's package-visible fields and routes the
 * analysis and continue buttons to the activity's onClick through debouncing listeners. unbind
 * reverses all of this by nulling the fields and detaching both listeners, and it may run only
 * once per binding.
 */
package com.app.course.newquestionlibrary.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class AIPracticeResultActivity_ViewBinding implements Unbinder {
    private AIPracticeResultActivity target;
    /**
     * Kept so that unbind can detach their click listeners.
     */
    private View analysisView;
    private View continueView;

    @UiThread
    public AIPracticeResultActivity_ViewBinding(final AIPracticeResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.score1 = Utils.findRequiredViewAsType(source, ViewIds.ai_result_ball1, "field 'score1'", ImageView.class);
        target.score2 = Utils.findRequiredViewAsType(source, ViewIds.ai_result_ball2, "field 'score2'", ImageView.class);
        target.score3 = Utils.findRequiredViewAsType(source, ViewIds.ai_result_ball3, "field 'score3'", ImageView.class);
        target.score4 = Utils.findRequiredViewAsType(source, ViewIds.ai_result_ball4, "field 'score4'", ImageView.class);
        target.score5 = Utils.findRequiredViewAsType(source, ViewIds.ai_result_ball5, "field 'score5'", ImageView.class);
        target.textScore = Utils.findRequiredViewAsType(source, ViewIds.ai_result_score, "field 'textScore'", TextView.class);
        target.textTips = Utils.findRequiredViewAsType(source, ViewIds.ai_result_tips, "field 'textTips'", TextView.class);
        target.ivSequenceGuide = Utils.findRequiredViewAsType(source, ViewIds.iv_sequence_guide, "field 'ivSequenceGuide'", ImageView.class);
        view = Utils.findRequiredView(source, ViewIds.ai_result_analysis, "method 'onClick'");
        analysisView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, which limits duplicate launches
        // from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.ai_result_continue, "method 'onClick'");
        continueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AIPracticeResultActivity target = this.target;
        // this.target is cleared right after this check, so a second unbind call throws here
        // instead of touching freed views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.score1 = null;
        target.score2 = null;
        target.score3 = null;
        target.score4 = null;
        target.score5 = null;
        target.textScore = null;
        target.textTips = null;
        target.ivSequenceGuide = null;

        analysisView.setOnClickListener(null);
        analysisView = null;
        continueView.setOnClickListener(null);
        continueView = null;
    }
}
