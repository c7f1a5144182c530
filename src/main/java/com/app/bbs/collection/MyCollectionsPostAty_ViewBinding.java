/*
 * Binds the activity's five view fields to views looked up by id inside a source view, and sets
 * them back to null on unbind. The constructor must run before those fields are used. unbind works
 * once; a second call throws.
 */
package com.app.bbs.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;

public class MyCollectionsPostAty_ViewBinding implements Unbinder {

    private MyCollectionsPostAty target;

    @UiThread
    public MyCollectionsPostAty_ViewBinding(MyCollectionsPostAty target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view is of another type. The
        // quoted text names the field in that error.
        target.loadingImg = Utils.findRequiredViewAsType(source, ViewIds.loading_img, "field 'loadingImg'", ImageView.class);
        target.layoutLoading = Utils.findRequiredViewAsType(source, ViewIds.layout_loading, "field 'layoutLoading'", LinearLayout.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, ViewIds.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        target.layoutError = Utils.findRequiredViewAsType(source, ViewIds.layout_error, "field 'layoutError'", SunlandNoNetworkLayout.class);
        target.mPullRefreshListView = Utils.findRequiredViewAsType(source, ViewIds.recyclerView, "field 'mPullRefreshListView'", PostRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectionsPostAty target = this.target;
        // target is cleared before the fields, so a repeated unbind fails here instead of silently
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.loadingImg = null;
        target.layoutLoading = null;
        target.layoutEmpty = null;
        target.layoutError = null;
        target.mPullRefreshListView = null;
    }
}
