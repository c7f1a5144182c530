/*
 * A header view for the detail list that inflates its binding into itself, binds the shared detail
 * view model and paints a white background. It also exposes the question layout's height and a way
 * to run code on that layout's message queue, so that the height can be read once it has been laid
 * out.
 */
package com.app.bbs.askteacher

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.app.bbs.databinding.HeaderAskteacherDetailBinding

@SuppressLint("ViewConstructor")
class AskTeacherDetailHeader(context: Context?, viewModel: AskTeacherDetailViewModel): RelativeLayout(context) {
    val inflater = LayoutInflater.from(context)!!
    val binding = HeaderAskteacherDetailBinding.inflate(inflater, this, true)

    init {
        binding.vmodel = viewModel
        setBackgroundColor(Color.WHITE)
    }

    fun postLayoutAction(action: Runnable) {
        // Queued on the question layout so the action runs after pending work, including layout,
        // and getLayoutHeight then returns the measured height instead of 0.
        binding.layoutQuestion.post(action)
    }

    fun getLayoutHeight(): Int {
        return binding.layoutQuestion.height
    }
}
