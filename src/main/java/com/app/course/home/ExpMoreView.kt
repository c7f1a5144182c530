/*
 * Card view that binds a ViewModel whose click handler logs a user action and then opens
 * FreeCourseListActivity.
 */
package com.app.course.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.app.core.IViewModel
import com.app.core.utils.AccountUtils
import com.app.core.utils.UserActionLog
import com.app.course.databinding.ViewExpMoreBinding
import com.app.course.ui.free.FreeCourseListActivity

class ExpMoreView(context: Context) : FrameLayout(context) {
  var binding = ViewExpMoreBinding.inflate(LayoutInflater.from(context), this, false)
  var vModel :ViewModel
  class ViewModel internal constructor(var context: Context?) : IViewModel{
    fun intentWholeCourse(){
      UserActionLog.recordAction(context, "Click_alllessons", "newhomepage",AccountUtils.getUserId(context))
      // The context is nullable here. A null context skips the navigation, but the log call above
      // still runs with it.
      context?.let{
        it.startActivity(Intent(it, FreeCourseListActivity::class.java))
      }

    }
  }
  /**
   * The root is added before the ViewModel is bound; the binding was inflated without attaching to
   * this layout.
   */
  init {
    addView(binding.root)
    vModel = ViewModel(context)
    binding.vmodel = vModel
  }

}
