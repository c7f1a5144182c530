/*
 * Horizontal study-progress bar with an opened-lessons fill, an avatar marker at the attended
 * position and an "attended N lessons" tip bubble. Callers chain the count, total and avatar
 * setters, then call show(), which posts the work so the view's width is known. The posted work
 * sizes the fill, slides the avatar and tip into place, and binds the tip text and the avatar
 * image. The tip's arrow background and offset depend on how close the attended point is to either
 * edge.
 */
package com.app.course.ui.vip.vipCourse

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.app.core.utils.DensityUtils
import com.app.course.R
import com.facebook.drawee.view.SimpleDraweeView

class StudyPlanBarView(mContext: Context, attr: AttributeSet) :
    FrameLayout(mContext, attr) {
    /**
     * Kept for the dp-to-px conversion in the animation.
     */
    private var context: Context? = null
    private var attendedCount = 0
    private var totalCount = 0
    private var openedCount = 0
    private var avatarUrl: String? = null

    init {
        context = mContext
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_study_plan_bar, this, true)
    }

    fun setOpenedCount(openedCount: Int): StudyPlanBarView {
        this.openedCount = openedCount
        return this
    }

    fun setTotalCount(totalCount: Int): StudyPlanBarView {
        this.totalCount = totalCount
        return this
    }

    private fun playEntranceAnimation() {
        val targetWidth: Float
        val targetHeight: Float
        val lp = findViewById<ImageView>(R.id.open_course_count).getLayoutParams()
        // A total of 0 ends here with no fill, slide or tip, which also keeps the later divisions
        // from dividing by zero. Otherwise the maths is integer: width 1000 with 5 of 20 opened
        // gives a 250 px fill.
        targetWidth = if (totalCount == 0) {
            return
        } else {
            (width * openedCount / totalCount).toFloat()
        }
        lp.width = targetWidth.toInt()
        findViewById<ImageView>(R.id.open_course_count).setLayoutParams(lp)
        // 40 dp in pixels, the threshold used for edge placement below.
        val pixel35 = DensityUtils.dpToPx(
            context,
            40f
        )
        // The attended point, pulled back by a quarter of the threshold once past it. Width 1000,
        // 10 of 20 attended and a 120 px threshold give 500 - 30 = 470.
        var attendPointToLeft = (width * attendedCount).toFloat() / totalCount
        if (attendPointToLeft > pixel35 / 4) {
            attendPointToLeft =
                (width * attendedCount).toFloat() / totalCount - pixel35 / 4
        }
        val attendPointToRight = width - attendPointToLeft
        // Three tip layouts. With more than the threshold of room on both sides, the arrow is
        // centred and the offset is point - threshold + threshold/20 (470 - 120 + 6 = 356). Too
        // near the right, the arrow points right and the offset is point - 2*threshold +
        // threshold/3. Within the threshold of the left, the arrow points left and the offset
        // equals the point.
        if (attendPointToLeft > pixel35) {
            if (attendPointToRight > pixel35) {
                targetHeight = attendPointToLeft - pixel35 + pixel35 / 20
                (findViewById<View>(R.id.tv_attend_course) as TextView).setBackground(
                    resources.getDrawable(
                        R.drawable.study_arrow_bg
                    )
                )
            } else {
                targetHeight = attendPointToLeft - pixel35 * 2 + pixel35 / 3
                val textView = findViewById<View>(R.id.tv_attend_course) as TextView
                textView.background = resources.getDrawable(
                    R.drawable.study_arrow_bg_right
                )
            }
        } else {
            targetHeight = attendPointToLeft
            (findViewById<View>(R.id.tv_attend_course) as TextView).setBackground(
                resources.getDrawable(
                    R.drawable.study_arrow_bg_left
                )
            )
        }
        val animatorAvatar = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.rl_avater),
            "translationX",
            0f,
            attendPointToLeft
        )
        val animatorTips =
            ObjectAnimator.ofFloat(findViewById<View>(R.id.tv_attend_course), "translationX", 0f, targetHeight)
        val animatorSet = AnimatorSet()
        // The avatar and the tip slide together over 700 ms; only when that set ends is the tip
        // made visible and popped from scale 0 to 1 over 400 ms.
        animatorSet.play(animatorAvatar).with(animatorTips)
        animatorSet.duration = 700
        animatorSet.start()
        val animatorScaleX =
            ObjectAnimator.ofFloat(findViewById<View>(R.id.tv_attend_course), "scaleX", 0.0f, 1.0f)
        val animatorScaleY =
            ObjectAnimator.ofFloat(findViewById<View>(R.id.tv_attend_course), "scaleY", 0.0f, 1.0f)
        val tipSet = AnimatorSet()
        tipSet.play(animatorScaleX).with(animatorScaleY)
        tipSet.duration = 400
        // The listener is added after start() and still fires, because the 700 ms set ends on a
        // later frame.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                findViewById<View>(R.id.tv_attend_course).visibility = VISIBLE
                tipSet.start()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    fun setAvatarUrl(avatarUrl: String): StudyPlanBarView {
        this.avatarUrl = avatarUrl
        return this
    }

    fun setAttendedCount(attendedCount: Int): StudyPlanBarView {
        this.attendedCount = attendedCount
        return this
    }

    private fun bindInfo() {
        (findViewById<View>(R.id.tv_attend_course) as TextView).text = "已经出勤" + attendedCount + "节课"
        (findViewById<View>(R.id.sd_avatar) as SimpleDraweeView).setImageURI(avatarUrl)
    }

    fun show() {
        // Posting defers the work until after the pending layout pass, when width has been set;
        // the tip text and avatar are bound right after the animation starts.
        post(object : Runnable {
            override fun run() {
                playEntranceAnimation()
                bindInfo()
            }
        })
    }
}
