/*
 * Attaches the views of one search-result post row to a SearchPostAdapter.ViewHolder and later
 * detaches them. The constructor looks up each required view in the row's root view and stores it
 * in the holder's fields. unbind() clears the holder's fields and may run only once per binding.
 */
package com.app.bbs.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.app.bbs.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class SearchPostAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. It is set to null by unbind(), which is how a second
     * unbind() call is detected.
     */
    private SearchPostAdapter.ViewHolder target;

    @UiThread
    public SearchPostAdapter$ViewHolder_ViewBinding(SearchPostAdapter.ViewHolder target, View source) {
        this.target = target;

        // The divider is stored as a plain View. The lines below use findRequiredViewAsType, which
        // also checks that the found view is of the expected widget class.
        target.margin = butterknife.internal.Utils.findRequiredView(source, ViewIds.item_section_info_post_user_view_divider, "field 'margin'");
        target.ivAvatar = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_iv_avater, "field 'ivAvatar'", SimpleDraweeView.class);
        target.ivVip = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.iv_user_vip, "field 'ivVip'", ImageView.class);
        target.ivTeacher = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.iv_user_teacher, "field 'ivTeacher'", ImageView.class);
        target.tvName = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_tv_name, "field 'tvName'", TextView.class);
        target.tvSection = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_user_tv_section, "field 'tvSection'", TextView.class);
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_content_tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.item_section_info_post_content_tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchPostAdapter.ViewHolder target = this.target;
        // A repeated unbind() fails fast rather than silently nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the holder's references to the row's views.
        target.margin = null;
        target.ivAvatar = null;
        target.ivVip = null;
        target.ivTeacher = null;
        target.tvName = null;
        target.tvSection = null;
        target.tvTitle = null;
        target.tvContent = null;
    }
}
