/*
 * Plays a one-time guide icon animation for each question type. showGuide checks and clears a flag
 * in the caller's map, sets the icon, and after a delay runs a pulse followed by a dismiss
 * animation. The pulse scales the view from 0.5 up to 0.7 and back. The dismiss then fades and
 * shrinks the view while sliding it up and to the left, and finally hides it. The two fill-blank
 * types and reading comprehension share one flag and one icon, both stored under ORDER_FILL_BLANK.
 * Because the caller's map is changed, a second call for the same type shows nothing.
 */
package com.app.course.questionbank

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.app.core.utils.DensityUtils
import com.app.course.R

class GuideAnimator {

    companion object Helper {

        /**
         * Resets the position, alpha and visibility left by an earlier dismiss run, so the same
         * view can be animated again.
         */
        private fun createPulseAnimator(view: View): AnimatorSet {
            // 设置一个动画AnimatorSet
            val animSet = AnimatorSet()
            // 行为是从0.5放大至0.7，再缩小至0.5
            view.visibility = View.VISIBLE
            view.translationX = 0f
            view.translationY = 0f
            view.alpha = 1f
            // The keyframes 0.5, 0.7, 0.7, 0.5 over 700 ms give a rise, a hold and a fall back,
            // each taking about a third of the time.
            val pulse = ValueAnimator.ofFloat(0.5f, 0.7f, 0.7f, 0.5f)
            pulse.duration = 700
            pulse.addUpdateListener {
                val fraction = it.animatedValue as Float
                view.scaleX = fraction
                view.scaleY = fraction
            }
            animSet.play(pulse)
            return animSet
        }

        private fun createDismissAnimator(view: View, halfScreenWidth: Float, halfScreenHeight: Float): AnimatorSet {
            val animSet = AnimatorSet()
            val disappear = ValueAnimator.ofFloat(0.5f, 0f)
            disappear.addUpdateListener {
                val value = it.animatedValue as Float
                // Alpha is twice the value, so it goes from 1 to 0 while the scale goes from 0.5
                // to 0.
                view.alpha = value * 2
                view.scaleX = value
                view.scaleY = value
            }
            animSet.playTogether(disappear,
                    // translationX以view为中心为起始点
                    ObjectAnimator.ofFloat(view, "translationX", 0f, halfScreenWidth),
                    // translationY以view为中心为起始点
                    ObjectAnimator.ofFloat(view, "translationY", 0f, halfScreenHeight)
            )
            animSet.duration = 600
            // 动画结束时隐藏
            animSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    view.visibility = View.GONE
                }
            })
            return animSet
        }

        fun showGuide(view: ImageView, questionType: String, context: Context, guideMap: HashMap<String, Boolean>, delay: Long) {
            // 填空题与阅读理解共用同一个引导标记
            val needShowGuide: Boolean = when (questionType) {
                "ORDER_FILL_BLANK", "DISORDER_FILL_BLANK", "READING_COMPREHENSION" -> {
                    guideMap["ORDER_FILL_BLANK"] ?: false
                }
                else -> guideMap[questionType] ?: false
            }
            if (needShowGuide) {
                view.setImageResource(getIconRes(questionType))
                when (questionType) {
                    "ORDER_FILL_BLANK", "DISORDER_FILL_BLANK", "READING_COMPREHENSION" -> {
                        guideMap["ORDER_FILL_BLANK"] = false
                    }
                    else -> guideMap[questionType] = false
                }
                // Both offsets are negative, so the view moves left by half the screen width and
                // up by half the height minus 50 dp. For example, on a 1080x1920 px screen where
                // 50 dp is 150 px, it ends at translation (-540, -810).
                val halfScreenWidth: Float = -DensityUtils.getScreenWidth(context) / 2.0f
                val halfScreenHeight: Float = -DensityUtils.getScreenHeight(context) / 2.0f + DensityUtils.dpToPx(context, 50.0f)
                view.postDelayed({
                    val animSet = AnimatorSet()
                    view.clearAnimation()
                    animSet.play(createPulseAnimator(view))
                            .before(createDismissAnimator(view, halfScreenWidth, halfScreenHeight))
                    animSet.start()
                }, delay)
            }
        }

        private fun getIconRes(questionType: String): Int {
            val map = HashMap<String, Int>()
            map["MULTI_CHOICE"] = R.drawable.exam_work_mutil_choice_icon
            map["ORDER_FILL_BLANK"] = R.drawable.exam_work_tiankong_icon
            map["COMPREHENSIVE"] = R.drawable.exam_work_zonghe_icon
            map["JUDGE_ESSAY"] = R.drawable.exam_work_judge_essay_icon
            map["MANY_TO_MANY"] = R.drawable.exam_work_many_to_many_icon
            map["ESSAY"] = R.drawable.exam_work_writing_icon
            // An unknown type falls back to a transparent color resource, so the image shows
            // nothing.
            return when (questionType) {
                "ORDER_FILL_BLANK", "DISORDER_FILL_BLANK", "READING_COMPREHENSION" -> {
                    map["ORDER_FILL_BLANK"] ?: R.color.transparent
                }
                else -> map[questionType] ?: R.color.transparent
            }
        }
    }
}
