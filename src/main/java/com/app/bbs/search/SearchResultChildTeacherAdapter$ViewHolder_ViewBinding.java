/*
 * Binds the five views of one SearchResultChildTeacherAdapter row to its ViewHolder fields and
 * releases them again. The constructor finds each view by id in the row and casts it to the
 * field's type. unbind drops the holder reference and nulls every field.
 */
package com.app.bbs.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class SearchResultChildTeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchResultChildTeacherAdapter.ViewHolder target;

    @UiThread
    public SearchResultChildTeacherAdapter$ViewHolder_ViewBinding(SearchResultChildTeacherAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is absent or
        // the view has a different type. The row layout must therefore contain all five ids.
        target.sdvUserActSearchResult = Utils.findRequiredViewAsType(source, ViewIds.sdv_user_act_search_result, "field 'sdvUserActSearchResult'", SimpleDraweeView.class);
        target.tvNameUserActSearchResult = Utils.findRequiredViewAsType(source, ViewIds.tv_name_user_act_search_result, "field 'tvNameUserActSearchResult'", TextView.class);
        target.tvRealNameUserActSearchResult = Utils.findRequiredViewAsType(source, ViewIds.tv_real_name_user_act_search_result, "field 'tvRealNameUserActSearchResult'", TextView.class);
        target.tvFocusUserActSearchResult = Utils.findRequiredViewAsType(source, ViewIds.tv_focus_user_act_search_result, "field 'tvFocusUserActSearchResult'", TextView.class);
        target.identity = Utils.findRequiredViewAsType(source, ViewIds.identity, "field 'identity'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultChildTeacherAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvUserActSearchResult = null;
        target.tvNameUserActSearchResult = null;
        target.tvRealNameUserActSearchResult = null;
        target.tvFocusUserActSearchResult = null;
        target.identity = null;
    }
}
