/*
 * Binds the subject header row's name text and its two image views by id to a
 * SubjectsHeaderHolder; the holder's constructor asks for this through ButterKnife.bind. ivStatus
 * is taken from the iv_subject_status view. Each lookup throws if the id is absent or the view has
 * another type. unbind nulls the target first and then the three fields, so calling it again
 * throws IllegalStateException.
 */
package com.app.course.newquestionlibrary.chapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.app.course.ViewIds;

public class SubjectHeaderAdapter$SubjectsHeaderHolder_ViewBinding implements Unbinder {
  private SubjectHeaderAdapter.SubjectsHeaderHolder target;

  @UiThread
  public SubjectHeaderAdapter$SubjectsHeaderHolder_ViewBinding(SubjectHeaderAdapter.SubjectsHeaderHolder target, View source) {
    this.target = target;

    target.tvSubjectName = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.ivSelected = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.iv_selected, "field 'ivSelected'", ImageView.class);
    target.ivStatus = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.iv_subject_status, "field 'ivStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectHeaderAdapter.SubjectsHeaderHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvSubjectName = null;
    target.ivSelected = null;
    target.ivStatus = null;
  }
}
