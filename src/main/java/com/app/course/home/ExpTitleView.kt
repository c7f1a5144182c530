/*
 * Shows a section heading: init sets the title passed in on the binding's text view, and setTitle
 * can replace it later.
 */
package com.app.course.home

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.app.course.databinding.ViewExpTitleBinding

internal class ExpTitleView(context: Context?, var titleStr: String) : LinearLayout(context) {

    var binding: ViewExpTitleBinding = ViewExpTitleBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        setTitle(titleStr)
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }
}
