/*
 * Looks up each view a child row needs in an inflated child-item layout and stores it in the given
 * ChildViewHolder's fields, then clears those fields again on unbind. The constructor runs once
 * per inflated row, from the holder's ButterKnife.bind call. Unbind is the only way to drop the
 * references, and it may be called just once.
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

public class KnowledgeTreeSectionAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private KnowledgeTreeSectionAdapter.ChildViewHolder target;

  @UiThread
  public KnowledgeTreeSectionAdapter$ChildViewHolder_ViewBinding(
      KnowledgeTreeSectionAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the layout lacks that id, so a renamed
    // or removed id fails at inflation rather than later as a null view.
    target.tv_title = Utils.findRequiredViewAsType(source,
        R.id.knowledge_tree_explistview_childitem_tv_title, "field 'tv_title'", TextView.class);
    target.tv_wrong_count = Utils.findRequiredViewAsType(source,
        R.id.knowledge_tree_explistview_childitem_tv_wrong_count, "field 'tv_wrong_count'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source,
        R.id.knowledge_tree_explistview_childitem_tv_progress, "field 'tv_progress'", TextView.class);
    // The two line views are bound as plain View with no cast, so any view type in the layout
    // works for them.
    target.redLine = Utils.findRequiredView(source,
        R.id.knowledge_tree_explistview_childitem_red_first, "field 'redLine'");
    target.downRedLine = Utils.findRequiredView(source,
        R.id.knowledge_tree_explistview_childitem_red_last, "field 'downRedLine'");
    target.indicator = Utils.findRequiredViewAsType(source,
        R.id.knowledge_tree_explistview_childitem_middle_icon, "field 'indicator'", ImageView.class);
    target.ibChildClear = Utils.findRequiredViewAsType(source,
        R.id.knowledge_tree_explistview_childitem_ib_clear, "field 'ibChildClear'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and the field cleared before the views are nulled, so a
    // second unbind sees null and throws instead of running again.
    KnowledgeTreeSectionAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_wrong_count = null;
    target.tv_progress = null;
    target.redLine = null;
    target.downRedLine = null;
    target.indicator = null;
    target.ibChildClear = null;
  }
}
