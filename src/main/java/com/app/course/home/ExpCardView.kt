/*
 * Card view that binds a small ViewModel whose click handler logs a user action and then opens
 * FreeLearnVideoActivity.
 */
package com.app.course.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.app.core.IViewModel
import com.app.core.utils.AccountUtils
import com.app.core.utils.UserActionLog
import com.app.course.databinding.ViewExpCardBinding
import com.app.course.ui.free.learn.FreeLearnVideoActivity

class ExpCardView(context: Context): FrameLayout(context){
  /**
   * The binding is inflated without attaching to this layout, so init must add its root as a
   * child.
   */
  var binding = ViewExpCardBinding.inflate(LayoutInflater.from(context), this, false)
  var vModel = ViewModel(context)
  class ViewModel internal constructor(private var context: Context) : IViewModel{
    fun intentExp(){
      // The action is logged before navigation, so it is recorded even if the activity launch
      // fails.
      UserActionLog.recordAction(context, "Click_order", "newhomepage",AccountUtils.getUserId(context))
      context.startActivity(Intent(context, FreeLearnVideoActivity::class.java))
    }
  }
  init {
    binding.vmodel = vModel
    addView(binding.root)
  }

}
