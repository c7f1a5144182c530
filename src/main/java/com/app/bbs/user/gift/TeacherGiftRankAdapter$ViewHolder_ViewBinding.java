/*
 * Assigns all of a TeacherGiftRankAdapter.ViewHolder's view fields except rootView from ids in the
 * item view. These cover both the per-row entry (portrait, medal, identity image, name, cost,
 * rank) and the header block (portrait, sex, VIP, name, identity and its container). Each view is
 * required, so an item layout that lacks any of these ids, or holds a view of another type, fails
 * when the holder is created. unbind nulls every field and may run only once.
 */
package com.app.bbs.user.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class TeacherGiftRankAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TeacherGiftRankAdapter.ViewHolder target;

    @UiThread
    public TeacherGiftRankAdapter$ViewHolder_ViewBinding(TeacherGiftRankAdapter.ViewHolder target, View source) {
        this.target = target;
        target.portrait = Utils.findRequiredViewAsType(source, ViewIds.gift_rank_portrait, "field 'portrait'", SimpleDraweeView.class);
        // The header views sit in the same item layout as the row views; the adapter shows them
        // only on the first row.
        target.headerPortrait = Utils.findRequiredViewAsType(source, ViewIds.rank_header_image, "field 'headerPortrait'", SimpleDraweeView.class);
        target.medal = Utils.findRequiredViewAsType(source, ViewIds.gift_rank_medal, "field 'medal'", ImageView.class);
        target.imageIdentity = Utils.findRequiredViewAsType(source, ViewIds.gift_rank_identity, "field 'imageIdentity'", ImageView.class);
        target.sex = Utils.findRequiredViewAsType(source, ViewIds.rank_header_sex, "field 'sex'", ImageView.class);
        target.isVip = Utils.findRequiredViewAsType(source, ViewIds.rank_header_isVip, "field 'isVip'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, ViewIds.gift_rank_name, "field 'name'", TextView.class);
        target.costNO = Utils.findRequiredViewAsType(source, ViewIds.gift_rank_cost_no, "field 'costNO'", TextView.class);
        target.rankNo = Utils.findRequiredViewAsType(source, ViewIds.gift_rank_no, "field 'rankNo'", TextView.class);
        // Bound as a plain View because the adapter uses only its visibility and its click
        // listener.
        target.headerLayout = Utils.findRequiredView(source, ViewIds.rank_header_viewgroup, "field 'headerLayout'");
        target.headerName = Utils.findRequiredViewAsType(source, ViewIds.rank_header_name, "field 'headerName'", TextView.class);
        target.headerIdentity = Utils.findRequiredViewAsType(source, ViewIds.rank_header_identity, "field 'headerIdentity'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherGiftRankAdapter.ViewHolder target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.portrait = null;
            target.headerPortrait = null;
            target.medal = null;
            target.imageIdentity = null;
            target.sex = null;
            target.isVip = null;
            target.name = null;
            target.costNO = null;
            target.rankNo = null;
            target.headerLayout = null;
            target.headerName = null;
            target.headerIdentity = null;
        }
    }
}
