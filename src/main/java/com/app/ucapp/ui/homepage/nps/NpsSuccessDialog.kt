/*
 * Shows a dialog fragment with a transparent background, a success message taken from the
 * "content" argument, and a confirm button that closes it.
 */
package com.app.ucapp.ui.homepage.nps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.app.ucapp.ViewIds
import com.norrovel.app.R

class NpsSuccessDialog : DialogFragment(), View.OnClickListener {

    private fun showSuccessText(promotion: String?, view: View) {
        promotion?.let {
            val tvSuccess = view.findViewById<TextView>(ViewIds.tv_success)
            // Full-width commas become line breaks, so "A，B" shows on two lines. If the argument
            // is missing, the layout's own text stays.
            tvSuccess.text = it.replace("，", "\n")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        // Dismissal allows state loss, so the tap does not throw after the host's state has been
        // saved.
        this.dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val promotion = arguments?.getString("content")
        val view = inflater.inflate(R.layout.nps_success_dialog, container, false)
        view.findViewById<Button>(ViewIds.btn_nps_confirm).setOnClickListener(this)
        showSuccessText(promotion, view)
        return view
    }

}
