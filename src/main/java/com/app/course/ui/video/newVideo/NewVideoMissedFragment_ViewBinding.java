/*
 * Fills in NewVideoMissedFragment's eight view fields by looking up ids in the inflated root, and
 * clears them again in unbind.
 */
package com.app.course.ui.video.newVideo;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class NewVideoMissedFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null.
   */
  private NewVideoMissedFragment target;

  @UiThread
  public NewVideoMissedFragment_ViewBinding(NewVideoMissedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name appears in that error message.
    target.activityZalrerexVideoReadBookImage = Utils.findRequiredViewAsType(source, ViewIds.activity_zalrerex_video_read_book_image, "field 'activityZalrerexVideoReadBookImage'", SimpleDraweeView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, ViewIds.activity_zalrerex_video_teacher_name, "field 'teacherName'", TextView.class);
    target.txCourseTime = Utils.findRequiredViewAsType(source, ViewIds.activity_zalrerex_video_recommended_course_time, "field 'txCourseTime'", TextView.class);
    target.recommendedReadTime = Utils.findRequiredViewAsType(source, ViewIds.activity_zalrerex_video_recommended_read_time, "field 'recommendedReadTime'", TextView.class);
    target.activityZalrerexVideoMakeTitle = Utils.findRequiredViewAsType(source, ViewIds.activity_zalrerex_video_make_title, "field 'activityZalrerexVideoMakeTitle'", RelativeLayout.class);
    target.btnfeedBackLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_zalrerex_video_course_feed_back_layout, "field 'btnfeedBackLayout'", LinearLayout.class);
    target.pdfWebView = Utils.findRequiredViewAsType(source, ViewIds.activity_zalrerex_video_make_missed_webview, "field 'pdfWebView'", WebView.class);
    target.missedPro = Utils.findRequiredViewAsType(source, ViewIds.activity_zalrerex_video_make_missed_pro, "field 'missedPro'", ProgressBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NewVideoMissedFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call reaches the check above.
    this.target = null;

    // From here on the fragment's view fields are null, which is why showPdf null-checks missedPro
    // and pdfWebView.
    target.activityZalrerexVideoReadBookImage = null;
    target.teacherName = null;
    target.txCourseTime = null;
    target.recommendedReadTime = null;
    target.activityZalrerexVideoMakeTitle = null;
    target.btnfeedBackLayout = null;
    target.pdfWebView = null;
    target.missedPro = null;
  }
}
