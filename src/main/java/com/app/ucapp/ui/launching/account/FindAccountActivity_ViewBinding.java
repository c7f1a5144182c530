/*
 * Binds the views of the find-account screen to the matching fields of a FindAccountActivity and
 * later clears them. The constructor looks up each view id inside the given root view, casts it to
 * the declared widget type and stores it on the activity. unbind sets the same fields back to null
 * and drops the reference to the activity. The constructor must run before the activity touches
 * any of these fields, and unbind may be called only once per binding.
 */
package com.app.ucapp.ui.launching.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrovel.app.R;

public class FindAccountActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it stays set from construction until unbind, and a null
     * value here is how a repeated unbind is detected.
     */
    private FindAccountActivity target;

    @UiThread
    public FindAccountActivity_ViewBinding(FindAccountActivity activity, View source) {
        this.target = activity;

        // Butter Knife's findRequiredViewAsType throws if the id is absent or the view is not of
        // the given class; the quoted field name is only used in that error text.
        activity.ivOldPhoneIcon = Utils.findRequiredViewAsType(source, R.id.iv_old_phone, "field 'ivOldPhoneIcon'", ImageView.class);
        activity.etOldPhone = Utils.findRequiredViewAsType(source, R.id.et_old_phone_num, "field 'etOldPhone'", EditText.class);
        activity.ibOldClear = Utils.findRequiredViewAsType(source, R.id.ib_old_clear, "field 'ibOldClear'", ImageButton.class);
        activity.ivUserName = Utils.findRequiredViewAsType(source, R.id.iv_user_name, "field 'ivUserName'", ImageView.class);
        activity.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        activity.ibNameClear = Utils.findRequiredViewAsType(source, R.id.ib_name_clear, "field 'ibNameClear'", ImageButton.class);
        activity.ivIdIcon = Utils.findRequiredViewAsType(source, R.id.iv_id_number, "field 'ivIdIcon'", ImageView.class);
        activity.etId = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etId'", EditText.class);
        activity.ibIdClear = Utils.findRequiredViewAsType(source, R.id.ib_id_clear, "field 'ibIdClear'", ImageButton.class);
        activity.ivNewPhoneIcon = Utils.findRequiredViewAsType(source, R.id.iv_new_phone_num, "field 'ivNewPhoneIcon'", ImageView.class);
        activity.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone_num, "field 'etNewPhone'", EditText.class);
        activity.ibNewClear = Utils.findRequiredViewAsType(source, R.id.ib_new_clear, "field 'ibNewClear'", ImageButton.class);
        activity.ivCodeIcon = Utils.findRequiredViewAsType(source, R.id.iv_verification_code, "field 'ivCodeIcon'", ImageView.class);
        activity.etCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etCode'", EditText.class);
        activity.ibCodeClear = Utils.findRequiredViewAsType(source, R.id.ib_code_clear, "field 'ibCodeClear'", ImageButton.class);
        activity.btnSendSMSCode = Utils.findRequiredViewAsType(source, R.id.btn_sendVerifyCode, "field 'btnSendSMSCode'", Button.class);
        activity.tvVoiceCode = Utils.findRequiredViewAsType(source, R.id.tv_voice_verify_code, "field 'tvVoiceCode'", TextView.class);
        activity.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        activity.btnFindAccount = Utils.findRequiredViewAsType(source, R.id.btn_find_account, "field 'btnFindAccount'", Button.class);
        activity.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_submit_success, "field 'llSuccess'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        FindAccountActivity activity = this.target;
        // A second unbind on the same binding fails here instead of quietly doing nothing.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field leaves the activity holding no references to these views, and any
        // later use of one of them by the activity ends in a NullPointerException.
        activity.ivOldPhoneIcon = null;
        activity.etOldPhone = null;
        activity.ibOldClear = null;
        activity.ivUserName = null;
        activity.etUserName = null;
        activity.ibNameClear = null;
        activity.ivIdIcon = null;
        activity.etId = null;
        activity.ibIdClear = null;
        activity.ivNewPhoneIcon = null;
        activity.etNewPhone = null;
        activity.ibNewClear = null;
        activity.ivCodeIcon = null;
        activity.etCode = null;
        activity.ibCodeClear = null;
        activity.btnSendSMSCode = null;
        activity.tvVoiceCode = null;
        activity.etRemark = null;
        activity.btnFindAccount = null;
        activity.llSuccess = null;


    }
}
