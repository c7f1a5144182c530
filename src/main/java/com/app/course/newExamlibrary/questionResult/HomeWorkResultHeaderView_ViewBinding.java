/*
 * Connects each view field of HomeWorkResultHeaderView to the view with the matching id under the
 * given root, and unbind clears them again. The header's constructor starts this through
 * ButterKnife.bind, so its fields hold views only after that call returns.
 */
package com.app.course.newExamlibrary.questionResult;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;
import com.app.course.newExamlibrary.StarsView;

public class HomeWorkResultHeaderView_ViewBinding implements Unbinder {
  private HomeWorkResultHeaderView target;

  @UiThread
  public HomeWorkResultHeaderView_ViewBinding(HomeWorkResultHeaderView target, View source) {
    this.target = target;

    target.tvAccurcy = Utils.findRequiredViewAsType(source, ViewIds.tv_accurcy, "field 'tvAccurcy'", TextView.class);
    target.oldExamQuestCount = Utils.findRequiredViewAsType(source, ViewIds.old_exam_quest_count, "field 'oldExamQuestCount'", TextView.class);
    target.usedTime = Utils.findRequiredViewAsType(source, ViewIds.used_time, "field 'usedTime'", TextView.class);
    target.rightPro = Utils.findRequiredViewAsType(source, ViewIds.right_pro, "field 'rightPro'", TextView.class);
    target.rankLable = Utils.findRequiredViewAsType(source, ViewIds.rank_lable, "field 'rankLable'", TextView.class);
    target.realExamQuestHard = Utils.findRequiredViewAsType(source, ViewIds.real_exam_quest_hard, "field 'realExamQuestHard'", TextView.class);
    target.realExamQuestStars = Utils.findRequiredViewAsType(source, ViewIds.real_exam_quest_stars, "field 'realExamQuestStars'", StarsView.class);
    target.realLayout = Utils.findRequiredViewAsType(source, ViewIds.real_exam_quest_layout, "field 'realLayout'", RelativeLayout.class);
    target.ivSequenceGuide = Utils.findRequiredViewAsType(source, ViewIds.iv_sequence_guide, "field 'ivSequenceGuide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkResultHeaderView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target and then each field releases the references to the views, so they can be
    // collected along with their layout.
    this.target = null;

    target.tvAccurcy = null;
    target.oldExamQuestCount = null;
    target.usedTime = null;
    target.rightPro = null;
    target.rankLable = null;
    target.realExamQuestHard = null;
    target.realExamQuestStars = null;
    target.realLayout = null;
    target.ivSequenceGuide = null;
  }
}
