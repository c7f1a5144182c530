/*
 * Centered dialog with a tips text and two buttons, shown for a find-account outcome given by
 * dealResult. onCreate sets the layout, sizes the window to wrap content, fills the texts and
 * binds the buttons, in that order because the views must exist before they are looked up. The top
 * button dismisses the dialog and then reports to the listener according to dealResult. The bottom
 * button only dismisses it.
 */
package com.app.ucapp.ui.launching.account

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import com.app.ucapp.ViewIds
import com.norrovel.app.R

class FindAccountDialog(
    context: Context,
    @StyleRes themeResId: Int,
    private val dealResult: Int,
    private val tipsText: String?,
    private val listener: ActionListener?
) : Dialog(context, themeResId) {

    interface ActionListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_find_account)
        applyWindowLayout()
        populateViews()
        bindButtons()
    }

    private fun bindButtons() {
        findViewById<Button>(ViewIds.btn_top).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                cancel()
                // 1 calls onPrimaryAction and 2 calls onSecondaryAction; any other value only
                // closes the dialog, and a null listener is skipped.
                when (dealResult) {
                    1 -> listener?.onPrimaryAction()
                    2 -> listener?.onSecondaryAction()
                }
            }
        })
        findViewById<Button>(ViewIds.btn_down).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                cancel()
            }
        })
    }

    private fun applyWindowLayout() {
        val window = window ?: return
        window.setGravity(Gravity.CENTER)
        window.attributes.apply {
            height = FrameLayout.LayoutParams.WRAP_CONTENT
            width = FrameLayout.LayoutParams.WRAP_CONTENT
            window.attributes = this
        }
        // Touches outside the window do not close the dialog.
        setCanceledOnTouchOutside(false)
    }

    private fun populateViews() {
        findViewById<TextView>(ViewIds.tv_tips)?.text = tipsText
        // Only dealResult 1 gets the first label; 2 and every other value get the second.
        val buttonText = if (dealResult == 1) {
            context.getText(R.string.find_account_dialog_btn_top)
        } else {
            context.getString(R.string.find_account_dialog_btn_top2)
        }
        findViewById<Button>(ViewIds.btn_top)?.text = buttonText
    }
}
