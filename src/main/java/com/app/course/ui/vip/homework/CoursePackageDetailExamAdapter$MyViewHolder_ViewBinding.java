/*
 * Wires an exam row holder to its views. The constructor finds each required child of the row view
 * by id, typed as the given widget class, and stores it in the matching holder field. unbind
 * clears all of those fields and lets go of the holder, and it may run only once for each binding
 * object.
 */
package com.app.course.ui.vip.homework;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class CoursePackageDetailExamAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is set in the constructor and nulled by unbind, so a null value
     * means this binding is already unbound.
     */
    private CoursePackageDetailExamAdapter.MyViewHolder target;

    @UiThread
    public CoursePackageDetailExamAdapter$MyViewHolder_ViewBinding(CoursePackageDetailExamAdapter.MyViewHolder target, View source) {
        // findRequiredViewAsType throws if an id is missing from the row or its view is not of the
        // given class, and it puts the quoted field name in that error message.
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.item_coure_package_exam_tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, ViewIds.item_coure_package_exam_tv_time, "field 'tvTime'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, ViewIds.item_coure_package_exam_iv_status, "field 'ivStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, ViewIds.item_coure_package_exam_tv_status, "field 'tvStatus'", TextView.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, ViewIds.item_coure_package_exam_tv_timer, "field 'tvTimer'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, ViewIds.item_coure_package_exam_tv_score, "field 'tvScore'", TextView.class);
        target.tvAnalyze = Utils.findRequiredViewAsType(source, ViewIds.item_coure_package_exam_tv_analyze, "field 'tvAnalyze'", TextView.class);
        target.tvContinue = Utils.findRequiredViewAsType(source, ViewIds.item_coure_package_exam_tv_continue, "field 'tvContinue'", TextView.class);
        target.tvGoExam = Utils.findRequiredViewAsType(source, ViewIds.item_coure_package_exam_tv_do_exam, "field 'tvGoExam'", TextView.class);
        target.tvGoExamNo = Utils.findRequiredViewAsType(source, ViewIds.item_coure_package_exam_tv_do_exam_no, "field 'tvGoExamNo'", TextView.class);
        // Both the old and the new layout containers are looked up, so the adapter can switch
        // between them row by row.
        target.llExamOldLayout = Utils.findRequiredViewAsType(source, ViewIds.item_coure_package_exam_old_layout, "field 'llExamOldLayout'", LinearLayout.class);
        target.llExamNewLayout = Utils.findRequiredViewAsType(source, ViewIds.item_coure_package_exam_new_layout, "field 'llExamNewLayout'", LinearLayout.class);
        // These five new-layout views are bound as RelativeLayout, so the row layout must use that
        // class for their ids or the lookup fails.
        target.tvScoreNew = Utils.findRequiredViewAsType(source, ViewIds.item_coure_package_exam_tv_score_new, "field 'tvScoreNew'", RelativeLayout.class);
        target.tvAnalyzeNew = Utils.findRequiredViewAsType(source, ViewIds.item_coure_package_exam_tv_analyze_new, "field 'tvAnalyzeNew'", RelativeLayout.class);
        target.tvContinueNew = Utils.findRequiredViewAsType(source, ViewIds.item_coure_package_exam_tv_continue_new, "field 'tvContinueNew'", RelativeLayout.class);
        target.tvGoExamNew = Utils.findRequiredViewAsType(source, ViewIds.item_coure_package_exam_tv_do_exam_new, "field 'tvGoExamNew'", RelativeLayout.class);
        target.tvGoExamNoNew = Utils.findRequiredViewAsType(source, ViewIds.item_coure_package_exam_tv_do_exam_no_new, "field 'tvGoExamNoNew'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoursePackageDetailExamAdapter.MyViewHolder target = this.target;
        // The check runs before anything is cleared, so a repeated call fails without touching the
        // holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so a field added above needs a
        // matching line here as well.
        target.tvTitle = null;
        target.tvTime = null;
        target.ivStatus = null;
        target.tvStatus = null;
        target.tvTimer = null;
        target.tvScore = null;
        target.tvAnalyze = null;
        target.tvContinue = null;
        target.tvGoExam = null;
        target.tvGoExamNo = null;
        target.llExamOldLayout = null;
        target.llExamNewLayout = null;
        target.tvScoreNew = null;
        target.tvAnalyzeNew = null;
        target.tvContinueNew = null;
        target.tvGoExamNew = null;
        target.tvGoExamNoNew = null;
    }
}
