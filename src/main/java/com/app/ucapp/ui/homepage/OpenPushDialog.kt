/*
 * Shows a centred, wrap-content dialog about push notifications with three tappable views, each of
 * which dismisses it. onCreate inflates the layout before initVirusListener runs, because the
 * listeners are attached to views found by id inside that content. The dialog is itself the only
 * click listener and chooses an action by the clicked view's id.
 */
package com.app.ucapp.ui.homepage

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.app.core.utils.AccountUtils
import com.app.ucapp.ViewIds
import com.norrovel.app.R

class OpenPushDialog(context: Context) : Dialog(context, R.style.commonDialogTheme),
    View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_open_push)
        initDialogLayoutAndData()
        initVirusListener()
    }

    //居中显示，宽高自适应
    private fun initDialogLayoutAndData() {
        // If the window is null, no centring, sizing or outside-tap setting is applied. Otherwise
        // tapping outside is blocked, so only the three views close the dialog.
        val window = this.window
        window?.let {
            window.setGravity(Gravity.CENTER)
            val lp = window.attributes
            lp.width = LinearLayout.LayoutParams.WRAP_CONTENT
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
            window.setAttributes(lp)
            setCanceledOnTouchOutside(false)//点击外部不消失对话框
        }

    }


    private fun initVirusListener() {
        findViewById<View>(ViewIds.iv_close).setOnClickListener(this)
        findViewById<Button>(ViewIds.btn_open_push).setOnClickListener(this)
        findViewById<TextView>(ViewIds.block_alert).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.btn_open_push -> {
                AdvisorChecker.openPushSetting(context)
                dismiss()
            }
            R.id.block_alert -> {
                // Calls AccountUtils.setBlockPush with true and then closes the dialog.
                AccountUtils.setBlockPush(context, true)
                dismiss()
            }
        }
    }


}
