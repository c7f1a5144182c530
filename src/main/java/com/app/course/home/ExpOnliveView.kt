/*
 * Card view that binds a ViewModel holding observable teacher and course names. Its enter action
 * only shows a short toast.
 */
package com.app.course.home

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.ObservableField

import com.app.core.IViewModel
import com.app.core.utils.ToastUtils
import com.app.course.databinding.ViewExpOnliveBinding

class ExpOnliveView(context: Context) : FrameLayout(context)  {
  /**
   * Inflated with no parent, so the root's layout params are not resolved against this FrameLayout
   * before addView.
   */
  var binding = ViewExpOnliveBinding.inflate(LayoutInflater.from(context))
  var vModel: ViewModel
  class ViewModel internal constructor(var context: Context?) : IViewModel{
    var teacherName = ObservableField("")
    var courseName = ObservableField("示例学苑学历大讲堂")
    /**
     * Shows a toast and does not navigate anywhere.
     */
    fun enterClass() = ToastUtils.showShort(context, "")
  }
  init {
      addView(binding.root)
      vModel = ViewModel(context)
      binding.vmodel = vModel
  }
}
