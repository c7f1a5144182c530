/*
 * Runs a chain of onboarding animations and sends the user on from it. On start a badge pops in
 * and a title image rises, then both reverse and hand off to the handbook entrance. Tapping the
 * know-way button turns a page and reveals an exit/entry button row. Either of those buttons
 * slides the handbook away, and the end of that slide either opens the video course route or plays
 * the trip entrance. A FreeGoodEvent on the main thread picks the flow up again, and stages are
 * linked through AnimatorSet ordering and end listeners.
 */
package com.app.ucapp.ui.launching

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.app.core.FreeGoodEvent
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.DensityUtils
import com.app.ucapp.ViewIds
import com.app.ucapp.ui.main.HomeActivity
import com.norrovel.app.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The two fields are read by animation callbacks, so their values at the moment an animation ends
 * decide what happens next.
 */
class FreeGuideActivity : BaseActivity() {
    // 屏幕高度
    private var screenHeight = 0f

    // 是否点击的入口按钮
    private var fromEntryButton: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_guide)

        // Paired with unregister in onDestroy; while registered, each FreeGoodEvent posted on the
        // default bus reaches showGoodAnimation.
        EventBus.getDefault().register(this)

        // Must be set before playHiEntrance, since the title offset and every off-screen
        // translation derive from it; at 0 those moves would shrink to nothing or to a bare dp
        // offset.
        screenHeight = DensityUtils.getScreenHeight(this).toFloat()
        // 出场动画
        playHiEntrance()
        // 注册点击监听
        setClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every sticky event on the default bus, of any type, not only those this activity
        // subscribes to.
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().unregister(this)
    }

    private fun setClickListeners() {
        // 点击了解按钮
        findViewById<Button>(ViewIds.btn_know_way).setOnClickListener {
            // 弹起翻书动画
            val thumbAnim: ObjectAnimator =
                ObjectAnimator.ofFloat(
                    findViewById<ImageView>(ViewIds.iv_thumb),
                    "rotation",
                    0f,
                    -20f,
                    0f
                )
            // Rotation runs 0 to -20 and back to 0, so the thumb ends where it started.
            thumbAnim.duration = 400

            // 退出与进入按钮上移出现
            val exitBtn: ObjectAnimator =
                ObjectAnimator.ofFloat(
                    findViewById<LinearLayout>(ViewIds.ll_btn_exit_entry),
                    "translationY",
                    0f,
                    -DensityUtils.dpToPx(this, 82f)
                )
            exitBtn.duration = 300

            // 动画集合
            val animatorSet: AnimatorSet = AnimatorSet()
            // The thumb wobble plays with the page turn after a 200 ms delay; the exit/entry row
            // slides up 82 dp only after the thumb animation ends, and it is the page turn's end
            // listener that makes that row visible.
            animatorSet.play(thumbAnim)
                .with(buildBookRotateAnimator())
                .after(200)
                .before(exitBtn)
            animatorSet.start()
        }

        // 点击退出按钮
        findViewById<Button>(ViewIds.btn_exit).setOnClickListener {
            // Read only when the handbook slide-out ends, so whichever of exit or entry was tapped
            // last before then decides the route.
            fromEntryButton = false
            playExitAnimation()
        }

        // 点击进入按钮
        findViewById<Button>(ViewIds.btn_entry).setOnClickListener {
            // Same animation as exit; the true flag makes the slide-out end open the video course
            // route instead of the trip entrance.
            fromEntryButton = true
            playExitAnimation()
        }

        // 去旅行
        findViewById<Button>(ViewIds.btn_go_trip).setOnClickListener {
            val intent = Intent(this, HomeActivity::class.java)
            // CLEAR_TASK with NEW_TASK removes this screen and everything under it, so Back from
            // HomeActivity does not return here.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_stay)
        }
    }

    // * 播放预乐园图片标签出场动画 *//
    private fun playHiEntrance() {
        // 标签出现
        val scaleXAnim: ObjectAnimator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(ViewIds.iv_free_course_hi),
            "scaleX",
            0f,
            1f
        )
        val scaleYAnim: ObjectAnimator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(ViewIds.iv_free_course_hi),
            "scaleY",
            0f,
            1f
        )
        val alphaAnim: ObjectAnimator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(ViewIds.iv_free_course_hi),
            "alpha",
            0f,
            1f
        )

        // 向上移动
        val transAnim: ObjectAnimator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(ViewIds.iv_free_course_title),
            "translationY",
            0f,
            -(screenHeight / 2 - DensityUtils.dpToPx(this, 100f))
        )
        // 动画集合
        val animatorSet: AnimatorSet = AnimatorSet()
        // Scale and fade from 0 to 1 play while the title rises by half the screen height minus
        // 100 dp; e.g. screenHeight 1920 and 100 dp = 300 px moves it to -660. The hi exit set
        // plays after this group.
        animatorSet.play(scaleXAnim)
            .with(scaleYAnim)
            .with(alphaAnim)
            .with(transAnim)
            .before(buildHiExitAnimator())
        // Applied to each child animation of the set, the nested exit set included.
        animatorSet.duration = 300
        animatorSet.start()
    }

    // * 手册退出动画，结束后跳转或显示去旅行 *//
    private fun playExitAnimation() {
        // 隐藏手册
        val handbookAnim = ObjectAnimator.ofFloat(
            findViewById<RelativeLayout>(ViewIds.rl_hand_book),
            "translationY",
            0f,
            screenHeight
        )
        handbookAnim.duration = 300
        handbookAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                if (fromEntryButton) {
                    // The guide is not finished here, so it stays under the opened screen and
                    // stays registered for FreeGoodEvent.
                    ARouter.getInstance().build("/course/FreeLearnVideoActivity")
                        .withString("from", "LOGIN")
                        .navigation()
                } else {
                    // 播放去旅行
                    playTripEntrance().start()
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })
        handbookAnim.start()
    }

    // * 预乐园入口图片标签消失 *//
    private fun buildHiExitAnimator(): AnimatorSet {
        // Runs when the set is built, not when it plays, so rl_hi turns visible as soon as
        // playHiEntrance builds its chain.
        findViewById<RelativeLayout>(ViewIds.rl_hi).visibility = View.VISIBLE
        val scaleXAnim: ObjectAnimator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(ViewIds.iv_free_course_hi),
            "scaleX",
            1f,
            0f
        )
        val scaleYAnim: ObjectAnimator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(ViewIds.iv_free_course_hi),
            "scaleY",
            1f,
            0f
        )
        val alphaAnim: ObjectAnimator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(ViewIds.iv_free_course_hi),
            "alpha",
            1f,
            0f
        )
        // 向下移动
        val transAnim: ObjectAnimator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(ViewIds.iv_free_course_title),
            "translationY",
            -(screenHeight / 2 - DensityUtils.dpToPx(this, 100f)),
            0f
        )
        // 动画集合
        val animatorSet: AnimatorSet = AnimatorSet()
        // Reverses the pop-in after a 500 ms hold; the title starts from the same offset
        // playHiEntrance ended at, so it does not jump at the hand-off.
        animatorSet.play(scaleXAnim)
            .with(scaleYAnim)
            .with(alphaAnim)
            .with(transAnim)
            .with(transAnim)
            .after(500)
        animatorSet.duration = 200
        animatorSet.interpolator = AccelerateInterpolator()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            // The handbook entrance starts only after the hi exit has finished.
            override fun onAnimationEnd(animation: Animator?) {
                // 播放手册出场动画
                playHandBookEntrance()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

        })
        return animatorSet
    }

    // * 显示 good 标签后下移退出 *//
    private fun buildGoodAnimator(): Animator {
        // Shown first so the zoom from 2x to 1x and the fade-in are the first things seen.
        findViewById<LinearLayout>(ViewIds.ll_good).visibility = View.VISIBLE
        val scaleXAnim: ObjectAnimator = ObjectAnimator.ofFloat(
            findViewById<LinearLayout>(ViewIds.ll_good),
            "scaleX",
            2f,
            1f
        )
        val scaleYAnim: ObjectAnimator = ObjectAnimator.ofFloat(
            findViewById<LinearLayout>(ViewIds.ll_good),
            "scaleY",
            2f,
            1f
        )
        val alphaAnim: ObjectAnimator = ObjectAnimator.ofFloat(
            findViewById<LinearLayout>(ViewIds.ll_good),
            "alpha",
            0f,
            1f
        )

        // 向下移动
        val transGoodAnim: ObjectAnimator = ObjectAnimator.ofFloat(
            findViewById<LinearLayout>(ViewIds.ll_good),
            "translationY",
            0f,
            screenHeight
        ).apply { duration = 300 }
        // Second stage: after a 200 ms pause the badge drops a full screen height, and its end
        // starts the trip entrance.
        val animatorSet2 = AnimatorSet()
        animatorSet2.play(transGoodAnim).after(200)
        animatorSet2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                playTripEntrance().start()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })

        // 动画集合
        val animatorSet: AnimatorSet = AnimatorSet()
        animatorSet.play(scaleXAnim)
            .with(scaleYAnim)
            .with(alphaAnim)
            .before(animatorSet2)
        animatorSet.duration = 300
        return animatorSet
    }

    // 手册出现
    private fun playHandBookEntrance() {

        findViewById<RelativeLayout>(ViewIds.rl_hand_book).visibility = View.VISIBLE
        // 翻书下移
        val bookAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
            findViewById<FrameLayout>(ViewIds.fl_book),
            "translationY",
            -screenHeight / 3 * 2,
            0f
        )
        // The book starts two thirds of a screen above its place, e.g. -1280 for a 1920 px screen,
        // and drops to 0.
        bookAnimator.duration = 300
        bookAnimator.start()

        // 手往上移动
        val handAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(
                findViewById<ImageView>(ViewIds.iv_hand),
                "translationY",
                screenHeight / 2,
                0f
            )

        // 手势往上移动
        val thumbAnim: ObjectAnimator =
            ObjectAnimator.ofFloat(
                findViewById<ImageView>(ViewIds.iv_thumb),
                "translationY",
                screenHeight / 2,
                0f
            )

        // 了解按钮往上移动
        val knowBtnAnim: ObjectAnimator =
            ObjectAnimator.ofFloat(
                findViewById<Button>(ViewIds.btn_know_way),
                "translationY",
                screenHeight / 2,
                0f
            )

        // 动画集合
        val animatorSet: AnimatorSet = AnimatorSet()
        // Hand, thumb and know-way button rise together from half a screen below (960 for 1920) to
        // their layout positions, in parallel with the book started just above.
        animatorSet.play(handAnimator)
            .with(thumbAnim)
            .with(knowBtnAnim)
        animatorSet.duration = 300
        animatorSet.start()
    }

    // * 跳转预乐园按钮显示动画 *//
    private fun playTripEntrance(): AnimatorSet {
        findViewById<RelativeLayout>(ViewIds.rl_go_trip).visibility = View.VISIBLE

        // 背景透明度变化
        val tripBgAnim = ObjectAnimator.ofFloat(findViewById<ImageView>(ViewIds.iv_trip), "alpha", 0f, 1f)
        tripBgAnim.duration = 300

        // 按钮向上移动
        val tripBtnAnim: ObjectAnimator = ObjectAnimator.ofFloat(
            findViewById<Button>(ViewIds.btn_go_trip),
            "translationY",
            0f,
            -DensityUtils.dpToPx(this, 89f)
        )
        tripBtnAnim.duration = 300

        val bgAnimatorSet = AnimatorSet()
        bgAnimatorSet.play(tripBgAnim).after(200)

        val animatorSet = AnimatorSet()
        // Order: 300 ms delay, the button rises 89 dp, a further 200 ms, then the background fades
        // in from 0. The set is already started here when it is returned.
        animatorSet.play(tripBtnAnim).before(bgAnimatorSet).after(300)
        animatorSet.start()
        return animatorSet
    }

    /**
     * Builds, without starting, a 300 ms turn of guide_paper_0 to -60 degrees around a pivot read
     * from iv_thumb's left and bottom; those values are read at build time, so the views must
     * already be laid out, as they are by the time of a click.
     */
    private fun buildBookRotateAnimator(): ObjectAnimator {
        // 手册相关
        val bookAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(findViewById<ImageView>(ViewIds.guide_paper_0), "rotation", 0f, -60f)
        findViewById<ImageView>(ViewIds.guide_paper_0).pivotX = findViewById<ImageView>(ViewIds.iv_thumb).left.toFloat()
        findViewById<ImageView>(ViewIds.guide_paper_0).pivotY = findViewById<ImageView>(ViewIds.iv_thumb).bottom.toFloat()

        bookAnimator.duration = 300
        bookAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // After the turn, the know-way button and the page leave the layout and the
                // exit/entry row is shown, ready for its slide-up.
                findViewById<Button>(ViewIds.btn_know_way).visibility = View.GONE
                findViewById<ImageView>(ViewIds.guide_paper_0).visibility =
                    View.GONE
                findViewById<LinearLayout>(ViewIds.ll_btn_exit_entry).visibility =
                    View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })
        return bookAnimator
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showGoodAnimation(event: FreeGoodEvent?) {
        if (event == null) {
            return
        }
        // isPick true plays the good badge, which ends in the trip entrance; false restores the
        // state after the know-way tap, with the handbook and the exit/entry row shown.
        if (event.isPick) {
            buildGoodAnimator().start()
        } else {
            findViewById<RelativeLayout>(ViewIds.rl_hand_book).visibility = View.VISIBLE
            findViewById<LinearLayout>(ViewIds.ll_btn_exit_entry).visibility =
                View.VISIBLE

            // 手册出现
            val handbookAnim =
                ObjectAnimator.ofFloat(findViewById<RelativeLayout>(ViewIds.rl_hand_book), "translationY", screenHeight, 0f)
            // 按钮出现
            val buttonAnim: ObjectAnimator = ObjectAnimator.ofFloat(
                findViewById<LinearLayout>(ViewIds.ll_btn_exit_entry),
                "translationY",
                screenHeight / 2,
                -DensityUtils.dpToPx(this, 82f)
            )
            // The handbook rises a full screen height to 0 while the row moves from half a screen
            // below to -82 dp, the same final offset the know-way tap gives it.
            val animatorSet = AnimatorSet()
            animatorSet.play(handbookAnim).with(buttonAnim)
            animatorSet.duration = 300
            animatorSet.start()
        }
    }
}
