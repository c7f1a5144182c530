/*
 * A full-screen guide dialog that slides its content in when created and slides it out before
 * closing. onCreate sets the layout first, because the window setup, the click binding and the
 * entrance animation all need the window or views found in it. The back key and the close view
 * share one exit: start the slide-out animation on rv_prediect_dialog and dismiss only in
 * onAnimationEnd.
 */
package com.app.ucapp.ui.learn

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import com.app.ucapp.ViewIds
import com.norrovel.app.R

class PredictGuideDialog(mContext: Context): Dialog(mContext, R.style.prediectGuideTheme) {

    /**
     * super.onBackPressed is not called, so back never closes the dialog directly; it closes only
     * when the slide-out animation ends.
     */
    override fun onBackPressed() {
        val hideAnimation = AnimationUtils.loadAnimation(this.context, R.anim.question_guide_slide_out)
        val dialog = findViewById<View>(ViewIds.rv_prediect_dialog) as RelativeLayout
        dialog.startAnimation(hideAnimation)
        hideAnimation.setAnimationListener(object:Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                this@PredictGuideDialog.dismiss()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.prediect_score_dialog)
        configureWindow()
        bindCloseClick()
        playEntranceAnimation()
    }

    private fun bindCloseClick() {
        // view_click must exist in prediect_score_dialog, or setting its listener fails on a null
        // view.
        val btnClose = this.findViewById<View>(ViewIds.view_click)

        btnClose.setOnClickListener {
            val hideAnimation = AnimationUtils.loadAnimation(this.context, R.anim.question_guide_slide_out)
            val dialog = findViewById<View>(ViewIds.rv_prediect_dialog) as RelativeLayout
            dialog.startAnimation(hideAnimation)
            hideAnimation.setAnimationListener(object:Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    this@PredictGuideDialog.dismiss()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
        }
    }
    private fun configureWindow() {
        val win = this.window
        val params = win?.attributes
        // -1 equals MATCH_PARENT, so the window fills the screen both ways. The transparent
        // background leaves all visuals to the layout.
        params?.width = -1
        params?.height = -1
        win?.attributes = params
        win?.setBackgroundDrawableResource(R.color.transparent)
        // A cancel from a touch outside goes straight to dismissal and skips the slide-out
        // animation used by back and the close view.
        this.setCanceledOnTouchOutside(true)
    }
    private fun playEntranceAnimation() {
        val showAnimation = AnimationUtils.loadAnimation(this.context, R.anim.question_guide_slide_in)
        val dialog = this.findViewById<View>(ViewIds.rv_prediect_dialog) as RelativeLayout
        dialog.startAnimation(showAnimation)
        // rv_prediect_dialog is set visible together with its slide-in animation.
        dialog.visibility = View.VISIBLE
    }
}
