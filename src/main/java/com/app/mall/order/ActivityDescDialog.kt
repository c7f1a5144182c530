/*
 * Shows a piece of text in a dialog fragment with a cancel button. The companion show stores the
 * text in the fragment's arguments, and onViewCreated reads it back into the data-binding layout.
 */
package com.app.mall.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.app.mall.databinding.DialogActivityDescBinding

class ActivityDescDialog : DialogFragment() {
    private lateinit var binding : DialogActivityDescBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogActivityDescBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are restored when the system recreates the fragment, so the text survives; if
        // the key is missing, null is bound.
        binding.setContent(arguments?.getString("content"))
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }
    companion object{
        fun show(
            manager : FragmentManager,content: String
        ){
            val dialog = ActivityDescDialog()
            val bundle = Bundle().apply {
                putString("content",content)
            }
            dialog.arguments = bundle
            // The tag names this fragment inside the FragmentManager.
            dialog.show(manager,"ActivityDescDialog")
        }
    }
}
