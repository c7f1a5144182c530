/*
 * Looks up, by id in the given source view, each view AnswerDetailActivity works with, and stores
 * it into that activity's fields. Utils.findRequiredViewAsType checks each view's type and uses
 * the quoted field name in its failure message. unbind sets the same fields back to null and drops
 * its own target reference, so it works once and a second call throws IllegalStateException.
 * Between the constructor and unbind, the activity's bound view fields are filled.
 */
package com.app.bbs.qa;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.EditLayout;
import com.app.core.ui.customView.weiboview.KeyBoardEdittext;
import com.app.bbs.ViewIds;
import com.app.core.PostRecyclerView;

public class AnswerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already cleared.
     */
    private AnswerDetailActivity target;

    /**
     * Expected on the UI thread. The source must already hold every listed id, because each lookup
     * is required rather than optional.
     */
    @UiThread
    public AnswerDetailActivity_ViewBinding(AnswerDetailActivity target, View source) {
        this.target = target;

        // Toolbar fields come from the toolbar layout ids, input-bar fields from the edit layout
        // ids, and the list, bottom bar and empty view from the activity layout ids.
        target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.toolbar_answer_detail_tv_title, "field 'tvTitle'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_tv_count, "field 'tvCount'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_iv_more, "field 'ivMore'", ImageView.class);
        target.rvComment = Utils.findRequiredViewAsType(source, ViewIds.activity_answer_detail_rv, "field 'rvComment'", PostRecyclerView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, ViewIds.toolbar_answer_detail_ll_title, "field 'llTitle'", LinearLayout.class);
        target.tvQcontent = Utils.findRequiredViewAsType(source, ViewIds.toolbar_answer_detail_tv_q_content, "field 'tvQcontent'", TextView.class);
        target.tvQnum = Utils.findRequiredViewAsType(source, ViewIds.toolbar_answer_detail_tv_q_num, "field 'tvQnum'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, ViewIds.toolbar_answer_detail_share, "field 'ivShare'", ImageView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, ViewIds.toolbar_answer_detail_delete, "field 'ivDelete'", ImageView.class);
        target.ivEmoji = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_iv_emoji, "field 'ivEmoji'", ImageView.class);
        target.editLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_answer_detail_editlayout, "field 'editLayout'", EditLayout.class);
        target.viewStubEmoji = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_emoji_viewstub, "field 'viewStubEmoji'", ViewStub.class);
        target.btnSend = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_btn_send, "field 'btnSend'", Button.class);
        target.editText = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_edittext, "field 'editText'", KeyBoardEdittext.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, ViewIds.activity_answer_detail_rl_bottom, "field 'layoutBottom'", FrameLayout.class);
        target.llNullPic = Utils.findRequiredViewAsType(source, ViewIds.activity_answer_detail_null, "field 'llNullPic'", LinearLayout.class);
        target.rlMianView = Utils.findRequiredViewAsType(source, ViewIds.activity_answer_detail_main, "field 'rlMianView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and the field cleared first, so a second unbind finds null and
        // throws before touching anything.
        AnswerDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set here is reset, so the activity holds no views after unbinding.
        target.tvTitle = null;
        target.tvCount = null;
        target.ivMore = null;
        target.rvComment = null;
        target.llTitle = null;
        target.tvQcontent = null;
        target.tvQnum = null;
        target.ivShare = null;
        target.ivDelete = null;
        target.ivEmoji = null;
        target.editLayout = null;
        target.viewStubEmoji = null;
        target.btnSend = null;
        target.editText = null;
        target.layoutBottom = null;
        target.llNullPic = null;
        target.rlMianView = null;
    }
}
