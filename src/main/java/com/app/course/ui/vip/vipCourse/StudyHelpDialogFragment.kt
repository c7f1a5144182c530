/*
 * Help dialog that outside touches cannot close. Its window background is made transparent, so the
 * inflated study_help_dialog layout supplies the visible shape, and the btn_know button dismisses
 * it.
 */
package com.app.course.ui.vip.vipCourse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.app.course.R

class StudyHelpDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before inflation, once the DialogFragment has created its dialog; the ?. calls do
        // nothing if there is none.
        setupDialogWindow()
        return inflater.inflate(R.layout.study_help_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCloseButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupDialogWindow() {
        val window = dialog?.apply {
            setCanceledOnTouchOutside(false) // 禁止点击外部关闭
        }?.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

     private fun setupCloseButton() {
         requireView().findViewById<Button>(R.id.btn_know)?.apply {
            setOnClickListener {
                // 直接关闭对话框
                dismissAllowingStateLoss()
            }
        }
    }
}
