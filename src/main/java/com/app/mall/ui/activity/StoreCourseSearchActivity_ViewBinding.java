/*
 * Connects StoreCourseSearchActivity to its layout: the constructor finds the search field, clear
 * icon, cancel text, recommendation block, recommendation group, result list and empty view by ID
 * and stores each in the matching activity field; unbind nulls all seven so the activity no longer
 * holds the views.
 */
package com.app.mall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.ui.customView.MultipleTextViewGroup;
import com.app.mall.MallViewIds;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class StoreCourseSearchActivity_ViewBinding implements Unbinder
{
  private StoreCourseSearchActivity target;

  @UiThread
  public StoreCourseSearchActivity_ViewBinding(StoreCourseSearchActivity target, View source)
  {
    this.target = target;
    // Each lookup throws if the ID is absent or the view has another type, using the quoted text
    // to name the field; lookups run in order, so the first failure stops the rest.
    target.etSearch = ((EditText)Utils.findRequiredViewAsType(source, MallViewIds.et_course_search, "field 'etSearch'", EditText.class));
    target.ivClear = ((ImageView)Utils.findRequiredViewAsType(source, MallViewIds.iv_search_clear, "field 'ivClear'", ImageView.class));
    target.tvCancel = ((TextView)Utils.findRequiredViewAsType(source, MallViewIds.tv_cancel, "field 'tvCancel'", TextView.class));
    target.llRecommend = ((LinearLayout)Utils.findRequiredViewAsType(source, MallViewIds.ll_recommend_course, "field 'llRecommend'", LinearLayout.class));
    target.tvMultiple = ((MultipleTextViewGroup)Utils.findRequiredViewAsType(source, MallViewIds.tv_course_search_multiple, "field 'tvMultiple'", MultipleTextViewGroup.class));
    // Stored as PullToRefreshListView, which the activity uses for both the adapter and the
    // refresh listener.
    target.mlListView = ((PullToRefreshListView)Utils.findRequiredViewAsType(source, MallViewIds.store_course_search_list_view, "field 'mlListView'", PullToRefreshListView.class));
    target.llEmpty = ((LinearLayout)Utils.findRequiredViewAsType(source, MallViewIds.ll_empty, "field 'llEmpty'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind()
  {
    StoreCourseSearchActivity target = this.target;
    // Checked first so a second unbind fails rather than clearing fields twice.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.etSearch = null;
    target.ivClear = null;
    target.tvCancel = null;
    target.llRecommend = null;
    target.tvMultiple = null;
    target.mlListView = null;
    target.llEmpty = null;
  }
}
