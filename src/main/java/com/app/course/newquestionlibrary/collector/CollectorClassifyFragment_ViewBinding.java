/*
 * A ButterKnife binding that fills the fragment's two RecyclerViews, its empty view and its list
 * container from the inflated layout, then sets them back to null on unbind.
 */
package com.app.course.newquestionlibrary.collector;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.course.ViewIds;

public class CollectorClassifyFragment_ViewBinding implements Unbinder {
  private CollectorClassifyFragment target;

  @UiThread
  public CollectorClassifyFragment_ViewBinding(CollectorClassifyFragment target, View source) {
    this.target = target;

    // findRequiredView and its typed variant throw when the id is absent from the layout, naming
    // the field in the message.
    target.mGroupList = Utils.findRequiredViewAsType(source, ViewIds.col_detail_list_classify_group, "field 'mGroupList'", RecyclerView.class);
    target.mChildList = Utils.findRequiredViewAsType(source, ViewIds.col_detail_list_classify_child, "field 'mChildList'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, ViewIds.question_empty_view, "field 'mEmptyView'", SunlandNoNetworkLayout.class);
    target.mListLayout = Utils.findRequiredView(source, ViewIds.col_detail_list_layout, "field 'mListLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectorClassifyFragment target = this.target;
    // A second unbind throws, because target was cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupList = null;
    target.mChildList = null;
    target.mEmptyView = null;
    target.mListLayout = null;
  }
}
