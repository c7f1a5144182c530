/*
 * Connects each view field of VideoFeedBackFragment to its view in the inflated layout and
 * releases the fields again. The constructor runs on the UI thread. It looks up every id under the
 * given root, casts the view to the field's type and writes it straight into the fragment's
 * package-visible fields. unbind nulls the same fields and the stored target. The fragment's views
 * must be bound this way before any of its methods touch a view.
 */
package com.app.course.ui.video;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.R;
import com.app.course.ui.customView.CustomRatingBar;

public class VideoFeedBackFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null so a second unbind can be detected.
   */
  private VideoFeedBackFragment target;

  @UiThread
  public VideoFeedBackFragment_ViewBinding(VideoFeedBackFragment target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws when the id is missing under source
    // or the view has another type. The quoted field name goes into that error, so a layout change
    // shows which field failed.
    target.beforeSumbitLayout = Utils.findRequiredViewAsType(source, R.id.fragment_video_feedback_no_sumbit_layout, "field 'beforeSumbitLayout'", RelativeLayout.class);
    target.fragmentVideoFeedbackImageInit = Utils.findRequiredViewAsType(source, R.id.fragment_video_feedback_image_init, "field 'fragmentVideoFeedbackImageInit'", ImageView.class);
    target.fragmentVideoFeedbackAnnouncementLayout = Utils.findRequiredViewAsType(source, R.id.fragment_video_feedback_announcement_layout, "field 'fragmentVideoFeedbackAnnouncementLayout'", LinearLayout.class);
    target.fragmentVideoFeedbackAnnouncementContent = Utils.findRequiredViewAsType(source, R.id.fragment_video_feedback_announcement_content, "field 'fragmentVideoFeedbackAnnouncementContent'", TextView.class);
    target.fragmentVideoFeedbackPromptLayout = Utils.findRequiredViewAsType(source, R.id.fragment_video_feedback_prompt_layout, "field 'fragmentVideoFeedbackPromptLayout'", RelativeLayout.class);
    // The two label containers are LineAdaptiveLayout, the type on which the fragment calls
    // setLabels and getLables.
    target.beforeTheCommentsSection = Utils.findRequiredViewAsType(source, R.id.fragment_video_feedback_the_comments_section, "field 'beforeTheCommentsSection'", LineAdaptiveLayout.class);
    target.sumbitEdit = Utils.findRequiredViewAsType(source, R.id.fragment_video_feedback_sumbit_edit, "field 'sumbitEdit'", EditText.class);
    target.sumbitBtn = Utils.findRequiredViewAsType(source, R.id.fragment_video_feedback_sumbit_btn, "field 'sumbitBtn'", Button.class);
    // This is the form's bar, whose rating changes the fragment listens to. The after-submit bar
    // below has the same CustomRatingBar type.
    target.beforSumbitRatingbar = Utils.findRequiredViewAsType(source, R.id.fragment_video_feedback_sumbit_ratingbar, "field 'beforSumbitRatingbar'", CustomRatingBar.class);
    target.sumbitingViewLayout = Utils.findRequiredViewAsType(source, R.id.fragment_video_feedback_sumbiting_image_layout, "field 'sumbitingViewLayout'", LinearLayout.class);
    target.sumbitingImage = Utils.findRequiredViewAsType(source, R.id.fragment_video_feedback_sumbiting_image, "field 'sumbitingImage'", ImageView.class);
    target.submitText = Utils.findRequiredViewAsType(source, R.id.fragment_video_feedback_sumbiting_content, "field 'submitText'", TextView.class);
    target.afterSumbitLayout = Utils.findRequiredViewAsType(source, R.id.fragment_video_feedback_after_sumbit_layout, "field 'afterSumbitLayout'", RelativeLayout.class);
    target.fragmentVideoFeedbackAfterSumbitImage = Utils.findRequiredViewAsType(source, R.id.fragment_video_feedback_after_sumbit_image, "field 'fragmentVideoFeedbackAfterSumbitImage'", ImageView.class);
    target.afterSumbitRatingbar = Utils.findRequiredViewAsType(source, R.id.fragment_video_feedback_after_sumbit_ratingbar, "field 'afterSumbitRatingbar'", CustomRatingBar.class);
    target.fragmentVideoFeedbackAfterLineLayout = Utils.findRequiredViewAsType(source, R.id.fragment_video_feedback_after_line_layout, "field 'fragmentVideoFeedbackAfterLineLayout'", LinearLayout.class);
    target.afterMycontentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_video_feedback_after_mycontent_layout, "field 'afterMycontentLayout'", LineAdaptiveLayout.class);
    target.fragmentVideoFeedbackMyUpImage = Utils.findRequiredViewAsType(source, R.id.fragment_video_feedback_my_up_image, "field 'fragmentVideoFeedbackMyUpImage'", ImageView.class);
    target.afterMyContent = Utils.findRequiredViewAsType(source, R.id.fragment_video_feedback_my_content, "field 'afterMyContent'", TextView.class);
    target.afterMyEditContentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_video_feedback_my_edit_content_layout, "field 'afterMyEditContentLayout'", RelativeLayout.class);
    // Last lookup: the empty-data layout that showNoData makes visible.
    target.llNoDate = Utils.findRequiredViewAsType(source, R.id.fragment_video_feedback_no_data, "field 'llNoDate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are released. A
    // second call then hits the null check and throws.
    VideoFeedBackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the fragment's hold on the views. Any fragment method that
    // touches a view after this gets a null reference.
    target.beforeSumbitLayout = null;
    target.fragmentVideoFeedbackImageInit = null;
    target.fragmentVideoFeedbackAnnouncementLayout = null;
    target.fragmentVideoFeedbackAnnouncementContent = null;
    target.fragmentVideoFeedbackPromptLayout = null;
    target.beforeTheCommentsSection = null;
    target.sumbitEdit = null;
    target.sumbitBtn = null;
    target.beforSumbitRatingbar = null;
    target.sumbitingViewLayout = null;
    target.sumbitingImage = null;
    target.submitText = null;
    target.afterSumbitLayout = null;
    target.fragmentVideoFeedbackAfterSumbitImage = null;
    target.afterSumbitRatingbar = null;
    target.fragmentVideoFeedbackAfterLineLayout = null;
    target.afterMycontentLayout = null;
    target.fragmentVideoFeedbackMyUpImage = null;
    target.afterMyContent = null;
    target.afterMyEditContentLayout = null;
    target.llNoDate = null;
  }
}
