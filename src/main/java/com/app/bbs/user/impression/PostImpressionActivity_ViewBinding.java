/*
 * ButterKnife binding for PostImpressionActivity. The constructor finds six views by id and
 * assigns them to the activity's fields, and unbind sets them back to null. Each lookup throws
 * when the id is missing or the view has another type, so the layout set in onCreate must contain
 * all six.
 */
package com.app.bbs.user.impression;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;

public class PostImpressionActivity_ViewBinding implements Unbinder {
  private PostImpressionActivity target;

  @UiThread
  public PostImpressionActivity_ViewBinding(PostImpressionActivity target, View source) {
    this.target = target;

    target.stars = Utils.findRequiredViewAsType(source, ViewIds.impression_post_stars, "field 'stars'", StarsView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, ViewIds.impression_score, "field 'tvScore'", TextView.class);
    target.tvScoreTips = Utils.findRequiredViewAsType(source, ViewIds.tv_impression_score_tips, "field 'tvScoreTips'", TextView.class);
    target.etImpression = Utils.findRequiredViewAsType(source, ViewIds.impression_post_edit, "field 'etImpression'", EditText.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, ViewIds.impression_post_textcount, "field 'tvLimit'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, ViewIds.impression_post_button, "field 'btnSubmit'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Clears the stored target before nulling the fields, so the null check catches a repeated
    // call and throws.
    PostImpressionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stars = null;
    target.tvScore = null;
    target.tvScoreTips = null;
    target.etImpression = null;
    target.tvLimit = null;
    target.btnSubmit = null;
  }
}
