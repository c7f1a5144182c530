/*
 * Shows a dialog that cannot be cancelled and makes the user set or change the account password,
 * then posts the change to the server. The "updatePwdPopNumber" argument picks the mode. At 0,
 * only the new and confirm fields show and the "later" link is hidden. At 1 or 2, the old-password
 * row also shows and the user may postpone. At 3 or more, the old-password row shows and
 * postponing is not offered. Text watchers copy the trimmed field contents into the fields below
 * and enable the confirm button. Confirm checks that the two new entries match before sending the
 * request.
 */
package com.app.ucapp.ui.homepage.setpwd

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.app.core.net.request.RequestFactory
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.utils.ToastUtils
import com.app.ucapp.ViewIds
import com.norrovel.app.R
import okhttp3.Call
import org.json.JSONObject

/**
 * The caller passes the mode through the fragment arguments before calling show; every view lookup
 * goes through requireView, so the listeners only work while the view exists.
 */
class SetPwdDialog : DialogFragment(){
    /**
     * Trimmed copies of the three inputs, refreshed by the watchers on every edit; they stay null
     * until the first edit, and the trimmed values are what gets compared and sent.
     */
    private var oldPwd: String? = null
    private var newPwd: String? = null
    private var confirmPwd: String? = null

    /**
     * Prompt count from the arguments; 0 also covers missing arguments, and the watchers read it
     * to decide whether the old password is required.
     */
    private var updatePwdPopNumber = 0

    private fun initListeners(){
        // The "later" link closes the dialog without changing anything; it is only visible when
        // updatePwdPopNumber is 1 or 2.
        requireView().findViewById<TextView>(ViewIds.tv_after).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View){
                dismissAllowingStateLoss()
            }
        })

        requireView().findViewById<Button>(ViewIds.btn_confirm).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View){
                // Kotlin's != compares string contents, so "abc123" against "abc124" shows the
                // mismatch warning and sends nothing.
                if(newPwd!=confirmPwd){
                    ToastUtils.showWarning(context, "两次输入的密码不一致")
                    return
                }
                requestChangePwd(oldPwd, newPwd)
            }
        })

        // Each field gets its own watcher, but every watcher rereads all three fields, so an edit
        // in any one of them re-evaluates the button.
        requireView().findViewById<EditText>(ViewIds.et_pwd_new).addTextChangedListener(createPwdWatcher())
        requireView().findViewById<EditText>(ViewIds.et_pwd_old).addTextChangedListener(createPwdWatcher())
        requireView().findViewById<EditText>(ViewIds.et_pwd_new_confirm).addTextChangedListener(createPwdWatcher())

        // The show/hide checkbox appears only while its field has focus; INVISIBLE rather than
        // GONE keeps its space, so the row does not shift.
        requireView().findViewById<EditText>(ViewIds.et_pwd_old).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                val checkBox = requireView().findViewById<CheckBox>(ViewIds.pwd_visible_old)
                if (hasFocus) {
                    checkBox.visibility = View.VISIBLE
                } else {
                    checkBox.visibility = View.INVISIBLE
                }
            }
        }
        requireView().findViewById<CheckBox>(ViewIds.pwd_visible_old).setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                val editText = requireView().findViewById<EditText>(ViewIds.et_pwd_old)
                // The cursor position is read before the transformation method is swapped and
                // restored afterwards, so it stays where the user left it.
                val selection = editText.getSelectionEnd()
                if (isChecked) {
                    // Checked shows the text in plain form; unchecked masks it again.
                    requireView().findViewById<EditText>(ViewIds.et_pwd_old).setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                } else {
                    requireView().findViewById<EditText>(ViewIds.et_pwd_old).setTransformationMethod(PasswordTransformationMethod.getInstance())
                }
                requireView().findViewById<EditText>(ViewIds.et_pwd_old).setSelection(selection)
            }
        })
        // Same focus and visibility toggle as the old-password row, for the new-password field.
        requireView().findViewById<EditText>(ViewIds.et_pwd_new).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                val checkBox = requireView().findViewById<CheckBox>(ViewIds.pwd_visible_new)
                if (hasFocus) {
                    checkBox.visibility = View.VISIBLE
                } else {
                    checkBox.visibility = View.INVISIBLE
                }
            }
        }
        requireView().findViewById<CheckBox>(ViewIds.pwd_visible_new).setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                val editText = requireView().findViewById<EditText>(ViewIds.et_pwd_new)
                val selection = editText.getSelectionEnd()
                if (isChecked) {
                    requireView().findViewById<EditText>(ViewIds.et_pwd_new).setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                } else {
                    requireView().findViewById<EditText>(ViewIds.et_pwd_new).setTransformationMethod(PasswordTransformationMethod.getInstance())
                }
                requireView().findViewById<EditText>(ViewIds.et_pwd_new).setSelection(selection)
            }
        })

        // Same pattern again, for the confirmation field.
        requireView().findViewById<EditText>(ViewIds.et_pwd_new_confirm).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                val checkBox = requireView().findViewById<CheckBox>(ViewIds.pwd_visible_new_confirm)
                if (hasFocus) {
                    checkBox.visibility = View.VISIBLE
                } else {
                    checkBox.visibility = View.INVISIBLE
                }
            }
        }
        requireView().findViewById<CheckBox>(ViewIds.pwd_visible_new_confirm).setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                val editText = requireView().findViewById<EditText>(ViewIds.et_pwd_new_confirm)
                val selection = editText.getSelectionEnd()
                if (isChecked) {
                    requireView().findViewById<EditText>(ViewIds.et_pwd_new_confirm).setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                } else {
                    requireView().findViewById<EditText>(ViewIds.et_pwd_new_confirm).setTransformationMethod(PasswordTransformationMethod.getInstance())
                }
                requireView().findViewById<EditText>(ViewIds.et_pwd_new_confirm).setSelection(selection)
            }
        })
    }
    private fun initViews(){
        // Back press and outside taps do not close the dialog; only the "later" link or a
        // confirmed successful change dismisses it.
        isCancelable = false

        // getInt already yields 0 for a missing key; the elvis covers a null arguments bundle.
        updatePwdPopNumber = arguments?.getInt("updatePwdPopNumber")?:0
        if(updatePwdPopNumber == 0){
            requireView().findViewById<TextView>(ViewIds.tv_tip).text = "系统监测到您的账户存在安全风险\n请立即设置账号密码。"
            requireView().findViewById<TextView>(ViewIds.tv_after).visibility = View.GONE
        }else{
            // The old-password row and its divider are revealed only in the change modes (count
            // above 0).
            requireView().findViewById<LinearLayout>(ViewIds.ll_old).visibility = View.VISIBLE
            requireView().findViewById<View>(ViewIds.line_pwd_old).visibility = View.VISIBLE

            // From the third prompt on, the change becomes mandatory and the postpone link is
            // hidden.
            if(updatePwdPopNumber >= 3){
                requireView().findViewById<TextView>(ViewIds.tv_after).visibility = View.GONE
                requireView().findViewById<TextView>(ViewIds.tv_tip).text = "系统监测到您的账户存在安全风险\n请立即修改账号密码。"
            }else{
                // The remaining number of logins is 3 minus the count: count 1 gives 2, count 2
                // gives 1.
                requireView().findViewById<TextView>(ViewIds.tv_tip).text = "系统监测到您的账户存在安全风险\n请在"+(3 - updatePwdPopNumber)+"次登录内修改账号密码。"
                requireView().findViewById<TextView>(ViewIds.tv_after).visibility = View.VISIBLE
            }
        }
    }
    private fun createPwdWatcher():TextWatcher{
        return object: TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // All three fields are read even in mode 0, where the old-password row is hidden
                // and its text is ignored by the check below.
                oldPwd = requireView().findViewById<EditText>(ViewIds.et_pwd_old).text.toString().trim()
                newPwd = requireView().findViewById<EditText>(ViewIds.et_pwd_new).text.toString().trim()
                confirmPwd = requireView().findViewById<EditText>(ViewIds.et_pwd_new_confirm).text.toString().trim()

                // the old password is only checked when its input row is shown
                val isEnable = if(updatePwdPopNumber == 0){
                    // In set mode, both new entries must pass isPwdValid; matching is checked only
                    // on confirm.
                    if(!isPwdValid(newPwd)){
                        false
                    }else if(!isPwdValid(confirmPwd)){
                        false
                    }else{
                        true
                    }
                }else{
                    if(!isPwdValid(newPwd)){
                        false
                    }else if(!isPwdValid(confirmPwd)){
                        false
                    }
                    else if(!isPwdValid(oldPwd)){
                        false
                    }else{
                        true
                    }
                }

                // The button state follows the last edit; the code here never sets an initial
                // state before the first edit.
                requireView().findViewById<Button>(ViewIds.btn_confirm).isEnabled = isEnable
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        }
    }
    /**
     * Null and empty input fail on TextUtils.isEmpty first, so the !! is only reached for non-null
     * text; then length decides: "abc12" (5) fails and "abc123" (6) passes.
     */
    private fun isPwdValid(_pwd:String?): Boolean {
        if(TextUtils.isEmpty(_pwd)||_pwd?.length!!<6){
            return false
        }else{
            return true
        }
    }

    /**
     * initViews runs first so the mode and visible rows are settled before the listeners are
     * attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        initListeners()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog content comes from the dialog_set_pwd layout.
        return inflater.inflate(R.layout.dialog_set_pwd,container)
    }

    /**
     * Showing is skipped when the attached activity is finishing or destroyed, and any exception
     * from the superclass show is caught and ignored, so the caller gets no signal either way.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if(activity?.isFinishing == true || activity?.isDestroyed == true){
            return
        }
        try{
            super.show(manager, tag)
        }catch(e:Exception){

        }
    }

    /**
     * Posts the trimmed old and new passwords to the change-password endpoint with device info
     * added; the dialog stays open until a response arrives.
     */
    private fun requestChangePwd(oldPassword:String?,newPassword:String?){
        RequestFactory.newPost().apply {
            setUrl("login/userManage/changePwd")
            putValue("oldPwd", oldPassword)
            putValue("newPwd", newPassword)
            addDeviceInfo(context)
        }.build()
            .enqueue(object :RawJsonObjectCallback(){
                // A transport error only shows the generic failure toast, and the dialog stays
                // open for another attempt.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    ToastUtils.showWarning(context, "登录密码设置失败")
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    // A missing response or missing "rs" becomes 0; only rs equal to 1 counts as
                    // accepted.
                    val rs = response?.optInt("rs")?:0
                    if(rs != 1){
                        val errMsg = response?.optString("errMsg")
                        // The server's errMsg is preferred; the generic failure text is used when
                        // it is absent or empty.
                        ToastUtils.showWarning(context, if(errMsg.isNullOrEmpty()) "登录密码设置失败" else errMsg)
                    }else{
                        val json = response?.optJSONObject("resultMessage")
                        // Success needs both rs of 1 and resultMessage.changePwd true; only then
                        // does the dialog close.
                        val changePwd = json?.optBoolean("changePwd")?:false
                        if(changePwd){
                            ToastUtils.showSuccessToast(context, "登录密码已设置成功")
                            dismissAllowingStateLoss()
                        }else{
                            ToastUtils.showWarning(context, "登录密码设置失败")
                        }
                    }
                }

            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
