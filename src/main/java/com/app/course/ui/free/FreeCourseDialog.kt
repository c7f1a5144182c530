/*
 * Shows a centered, full-width dialog whose background image is loaded from the given URL, with a
 * pick button and a "think again" button. onCreate must set the content view before initWindow and
 * bindListener, because the views looked up there exist only after the layout is inflated. The
 * pick button asks the hosting context to show the teacher dialog, but only when that context is a
 * FreeLearnVideoView, and then closes itself.
 */
package com.app.course.ui.free

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.StyleRes
import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.app.course.ui.free.learn.FreeLearnVideoView
import com.facebook.drawee.view.SimpleDraweeView

class FreeCourseDialog(mContext: Context, @StyleRes themeResId:Int, private var teacherPickBgUrl:String) : Dialog(mContext, themeResId){
    private val context: Context = mContext
    /**
     * Null when the context is not a FreeLearnVideoView, so the pick button then only closes the
     * dialog.
     */
    private var listener:FreeLearnVideoView? = if(context is FreeLearnVideoView) context else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.dialog_choose_teacher)
        initWindow()
        bindListener()
    }

    private fun bindListener() {
        findViewById<SimpleDraweeView>(ViewIds.sd_choose_teacher_body).setImageURI(teacherPickBgUrl)
        findViewById<ImageView>(ViewIds.iv_free_course_pick).setOnClickListener {
            // Runs before cancel, so the teacher dialog is requested while this one is still
            // showing.
            listener?.showTeacherDialog()
            cancel()
        }

        //我在想想
        findViewById<ImageView>(ViewIds.iv_free_course_think).setOnClickListener { cancel() }
    }

    private fun initWindow() {
        val window = this.window
        window?.apply {
            this.setGravity(Gravity.CENTER)
            attributes = attributes.also {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Tapping outside does not close the dialog; the buttons close it through cancel.
            setCanceledOnTouchOutside(false)
        }
    }
}
