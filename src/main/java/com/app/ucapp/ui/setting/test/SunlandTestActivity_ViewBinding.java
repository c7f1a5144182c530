/*
 * Fills SunlandTestActivity's view fields from the inflated layout and clears them again on
 * unbind. The constructor looks each view up under the source view by id and checks its type;
 * unbind nulls the same seventeen fields. Both lists have to stay in step with the fields the
 * activity declares and uses.
 */
package com.app.ucapp.ui.setting.test;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.ui.customView.switchbutton.SwitchButton;
import com.norrovel.app.R;

public class SunlandTestActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private SunlandTestActivity target;

  @UiThread
  public SunlandTestActivity_ViewBinding(SunlandTestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, and the message names the field.
    target.rbDebug = Utils.findRequiredViewAsType(source, R.id.activity_test_radiobutton_debug, "field 'rbDebug'", RadioButton.class);
    target.rbStaging = Utils.findRequiredViewAsType(source, R.id.activity_test_radiobutton_staging, "field 'rbStaging'", RadioButton.class);
    target.rbRelease = Utils.findRequiredViewAsType(source, R.id.activity_test_radiobutton_release, "field 'rbRelease'", RadioButton.class);
    target.radioGoup = Utils.findRequiredViewAsType(source, R.id.activity_test_radiogroup_env, "field 'radioGoup'", RadioGroup.class);
    target.tv_test_address = Utils.findRequiredViewAsType(source, R.id.tv_test_address, "field 'tv_test_address'", TextView.class);
    target.btnEncrypt = Utils.findRequiredViewAsType(source, R.id.activity_test_btn_encrypt, "field 'btnEncrypt'", SwitchButton.class);
    target.btnDialog = Utils.findRequiredViewAsType(source, R.id.activity_test_btn_removedialog, "field 'btnDialog'", Button.class);
    target.btnClearDB = Utils.findRequiredViewAsType(source, R.id.activity_test_btn_cleardb, "field 'btnClearDB'", Button.class);
    target.tvToken = Utils.findRequiredViewAsType(source, R.id.activity_test_tv_mitoken, "field 'tvToken'", TextView.class);
    target.btnRefreshAsk = Utils.findRequiredViewAsType(source, R.id.activity_test_btn_refresh_asklist, "field 'btnRefreshAsk'", Button.class);
    target.btnRefreshFeed = Utils.findRequiredViewAsType(source, R.id.activity_test_btn_refresh_feed, "field 'btnRefreshFeed'", Button.class);
    target.btnHtml = Utils.findRequiredViewAsType(source, R.id.activity_test_btn_html, "field 'btnHtml'", Button.class);
    target.btnExam = Utils.findRequiredViewAsType(source, R.id.activity_test_btn_exam, "field 'btnExam'", Button.class);
    target.btnH5 = Utils.findRequiredViewAsType(source, R.id.activity_test_btn_h5, "field 'btnH5'", Button.class);
    target.activityTestNewQuestionBank = Utils.findRequiredViewAsType(source, R.id.activity_test_new_question_bank, "field 'activityTestNewQuestionBank'", Button.class);
    target.btnQuestionEncrypt = Utils.findRequiredViewAsType(source, R.id.activity_test_question_encrypt, "field 'btnQuestionEncrypt'", SwitchButton.class);
    target.btnStatistics = Utils.findRequiredViewAsType(source, R.id.activity_test_btn_statistics, "field 'btnStatistics'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SunlandTestActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view references are nulled so the views can be released; any handler that
    // touches them after unbind meets null.
    target.rbDebug = null;
    target.rbStaging = null;
    target.rbRelease = null;
    target.radioGoup = null;
    target.tv_test_address = null;
    target.btnEncrypt = null;
    target.btnDialog = null;
    target.btnClearDB = null;
    target.tvToken = null;
    target.btnRefreshAsk = null;
    target.btnRefreshFeed = null;
    target.btnHtml = null;
    target.btnExam = null;
    target.btnH5 = null;
    target.activityTestNewQuestionBank = null;
    target.btnQuestionEncrypt = null;
    target.btnStatistics = null;
  }
}
