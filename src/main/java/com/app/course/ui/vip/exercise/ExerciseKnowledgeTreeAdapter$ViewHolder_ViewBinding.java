/*
 * Finds the six views of an ExerciseKnowledgeTreeAdapter.ViewHolder inside an inflated row and
 * stores them in the holder's fields, then clears those fields again in unbind. The constructor
 * runs on the UI thread, with the row view as the source. unbind can succeed only once, because it
 * drops its reference to the holder and a second call throws.
 */
package com.app.course.ui.vip.exercise;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.course.ViewIds;

public class ExerciseKnowledgeTreeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExerciseKnowledgeTreeAdapter.ViewHolder target;

  @UiThread
  public ExerciseKnowledgeTreeAdapter$ViewHolder_ViewBinding(ExerciseKnowledgeTreeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong class, so a layout mismatch fails at bind time rather than as a later null.
    target.tvNumber = Utils.findRequiredViewAsType(source, ViewIds.knowledge_tree_tv_num, "field 'tvNumber'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, ViewIds.tv_knowledge_tree_content, "field 'tvContent'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, ViewIds.tv_knowledge_chapter_tree_count, "field 'tvProgress'", TextView.class);
    target.tvWrongCount = Utils.findRequiredViewAsType(source, ViewIds.tv_knowledge_wrong_tree_count, "field 'tvWrongCount'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, ViewIds.knowledge_tree_iv_arrow, "field 'ivArrow'", ImageView.class);
    target.ibClear = Utils.findRequiredViewAsType(source, ViewIds.knowledge_tree_clear_user_paper, "field 'ibClear'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseKnowledgeTreeAdapter.ViewHolder target = this.target;
    // The reference is cleared before the fields are, so a repeated unbind throws here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvContent = null;
    target.tvProgress = null;
    target.tvWrongCount = null;
    target.ivArrow = null;
    target.ibClear = null;
  }
}
