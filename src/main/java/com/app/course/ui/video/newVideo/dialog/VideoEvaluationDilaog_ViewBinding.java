/*
 * Connects the fields of VideoEvaluationDilaog to the views of its layout and clears them again.
 * The constructor finds each view by id in source and assigns it to the matching dialog field, and
 * unbind nulls every one of those fields. The fields cover two CustomRatingBars, a RecyclerView,
 * an EditText, a Button, several TextViews and ImageViews, and relative and linear layouts.
 * Binding must happen before the dialog touches any of these fields, and unbind must come only
 * once.
 */
package com.app.course.ui.video.newVideo.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.app.course.ViewIds;
import com.app.course.ui.customView.CustomRatingBar;

public class VideoEvaluationDilaog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses it to detect a second call.
     */
    private VideoEvaluationDilaog holder;

    @UiThread
    public VideoEvaluationDilaog_ViewBinding(VideoEvaluationDilaog holder,View source) {
        this.holder = holder;

        // Each lookup fails at once if its id is absent from source or names a view of another
        // type, so the layout must contain all sixteen views.
        holder.beforeSumbitLayout = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.fragment_video_feedback_no_sumbit_layout, "field 'beforeSumbitLayout'", RelativeLayout.class);
        // CustomRatingBar is cast the same way as the platform views, so this id must point at
        // that custom class in the layout.
        holder.beforSumbitRatingbar = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.fragment_video_feedback_sumbit_ratingbar, "field 'beforSumbitRatingbar'", CustomRatingBar.class);
        holder.fragmentVideoFeedbackAnnouncementContent = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.fragment_video_feedback_announcement_content, "field 'fragmentVideoFeedbackAnnouncementContent'", TextView.class);
        holder.fragmentVideoFeedbackImageInitLayout = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.fragment_video_feedback_image_init_layout, "field 'fragmentVideoFeedbackImageInitLayout'", RelativeLayout.class);
        // The option list is bound as a plain RecyclerView, so the id may name a RecyclerView or
        // any subclass of it.
        holder.beforeTheCommentsSection = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.fragment_video_feedback_the_comments_section,
                "field 'beforeTheCommentsSection'", RecyclerView.class);
        holder.sumbitEdit = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.fragment_video_feedback_sumbit_edit,
                "field 'sumbitEdit'", EditText.class);
        holder.sumbitBtn = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.fragment_video_feedback_sumbit_btn,
                "field 'sumbitBtn'", Button.class);

        holder.ivBack = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.dialog_back,
                "field 'ivBack'", ImageView.class);
        holder.ivCloseMoreOperation = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.iv_more_operation_feedback,
                "field 'ivCloseMoreOperation'", ImageView.class);
        holder.tvDescribe = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.tv_describe, "field 'tvDescribe'", TextView.class);
        holder.afterSumbitRatingbar = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.fragment_video_feedback_after_sumbit_ratingbar, "field 'afterSumbitRatingbar'", CustomRatingBar.class);
        holder.fragmentVideoFeedbackAfterBackText =
                butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.fragment_video_feedback_after_back_text, "field 'fragmentVideoFeedbackAfterBackText'", TextView.class);
        holder.afterMyContent = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.fragment_video_feedback_my_content, "field 'afterMyContent'", TextView.class);
        holder.afterSumbitLayout = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.fragment_video_feedback_after_sumbit_layout, "field 'afterSumbitLayout'", RelativeLayout.class);
        holder.llNoDate = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.fragment_video_feedback_no_data, "field 'llNoDate'", LinearLayout.class);

        holder.dialog_title = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.dialog_title, "field 'dialog_title'", TextView.class);
    }

    /**
     * The holder reference is cleared before the fields, so a second call throws at once; the
     * local copy keeps the dialog reachable for the nulling that follows.
     */
    @Override
    @CallSuper
    public void unbind() {
        VideoEvaluationDilaog holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");

        this.holder = null;

        // Every field set in the constructor is nulled here, so a field added there must also be
        // cleared here, or the dialog keeps a view from the old layout.
        holder.beforeSumbitLayout = null;
        holder.beforSumbitRatingbar = null;
        holder.fragmentVideoFeedbackAnnouncementContent = null;
        holder.fragmentVideoFeedbackImageInitLayout = null;
        holder.beforeTheCommentsSection = null;
        holder.sumbitEdit = null;
        holder.sumbitBtn = null;
        holder.ivBack = null;
        holder.ivCloseMoreOperation = null;
        holder.tvDescribe = null;
        holder.afterSumbitRatingbar = null;
        holder.fragmentVideoFeedbackAfterBackText = null;
        holder.afterMyContent = null;
        holder.afterSumbitLayout = null;
        holder.llNoDate = null;
        holder.dialog_title = null;
    }
}
