/*
 * Binds the five views of a group row in the knowledge tree list into a GroupViewHolder, and later
 * clears them. The constructor is called through ButterKnife.bind in the holder's constructor and
 * must finish before the adapter touches any holder field. Unbind nulls every reference the
 * constructor set.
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

import com.app.course.R;

public class KnowledgeTreeSectionAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private KnowledgeTreeSectionAdapter.GroupViewHolder target;

  @UiThread
  public KnowledgeTreeSectionAdapter$GroupViewHolder_ViewBinding(
      KnowledgeTreeSectionAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source,
        R.id.knowledge_tree_explistview_tv_title, "field 'tv_title'", TextView.class);
    target.iv_indicator = Utils.findRequiredViewAsType(source,
        R.id.knowledge_tree_explistview_iv_indicator, "field 'iv_indicator'", ImageView.class);
    // The view with the count id is stored in tv_progress, and the adapter writes the "done/total"
    // text into it.
    target.tv_progress = Utils.findRequiredViewAsType(source,
        R.id.knowledge_tree_explistview_tv_count, "field 'tv_progress'", TextView.class);
    target.tv_wrong_count = Utils.findRequiredViewAsType(source,
        R.id.knowledge_tree_explistview_tv_wrong_count, "field 'tv_wrong_count'", TextView.class);
    target.ibClear = Utils.findRequiredViewAsType(source,
        R.id.knowledge_tree_explistview_ib_clear, "field 'ibClear'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeTreeSectionAdapter.GroupViewHolder target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_indicator = null;
    target.tv_progress = null;
    target.tv_wrong_count = null;
    target.ibClear = null;
  }
}
