/*
 * Runs the launch screen that new users see before signing in. It plays a looping background video
 * from a raw resource and reveals the logo, then the slogan, then the start button and the
 * agreement row in three timed stages. Tapping the start button runs an exit animation and, 500 ms
 * later, opens FreeLoginActivity and finishes this screen. The agreement and privacy links open
 * AgreementActivity with a page address. On every resume a signed-in user is sent straight to
 * HomeActivity, and a non-empty "Toast" extra on the launching intent is shown once on create.
 */
package com.app.ucapp.ui.launching

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.VideoView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.app.core.service.AdpicGetService
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.AccountUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.ucapp.ui.main.HomeActivity
import com.norrovel.app.R
import kotlinx.android.synthetic.main.sunland_activity_sign_in.*

@Route(path = "/app/sunlandsigninactivity")
class SunlandSignInActivity : BaseActivity(), View.OnClickListener {
    companion object {
        /**
         * Used only as the log tag when the "Toast" extra cannot be read.
         */
        private val TAG13 = SunlandSignInActivity::class.java.simpleName
    }

    // Set on the first start-button tap and never cleared, so later taps return at once while the
    // exit animation and delayed launch are running.
    private var freeLoginStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews and bindClickListeners, because both look up
        // views in this layout.
        setContentView(R.layout.sunland_activity_sign_in)
        initViews()
        bindClickListeners()

        showIntentToast()
    }

    private fun initViews() {
        // Html.fromHtml renders the markup in the string resource, and the same TextViews become
        // the click targets in bindClickListeners.
        findViewById<TextView>(R.id.tv_agreement).text = Html.fromHtml(getString(R.string.login_home_page_agreement))
        findViewById<TextView>(R.id.tv_privacy).text = Html.fromHtml(getString(R.string.login_home_page_privacy))

        setupVideoBackground()
        playEntranceAnimation()
    }

    private fun bindClickListeners() {
        findViewById<Button>(R.id.btn_start_learn).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_agreement).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_privacy).setOnClickListener(this)
    }

    private fun setupVideoBackground() {
        val videoPath = "android.resource://" + packageName + "/" + R.raw.bg_launching_3
        findViewById<VideoView>(R.id.video_view).setVideoURI(Uri.parse(videoPath))
        findViewById<VideoView>(R.id.video_view).start()
        // Looping can only be set on the MediaPlayer handed to the prepared callback, so playback
        // is started again there with looping on.
        findViewById<VideoView>(R.id.video_view).setOnPreparedListener { mediaPlayer ->
            mediaPlayer.start()
            mediaPlayer.isLooping = true
            mediaPlayer.setOnInfoListener { _, what, _ ->
                // Drop the placeholder background once the first video frame is rendered
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // The Handler created here posts to the main thread, where this callback runs,
                    // and clears the background 300 ms after the first frame renders so the
                    // covering color does not flash off early.
                    Handler().postDelayed({
                        findViewById<VideoView>(R.id.video_view).setBackgroundColor(Color.TRANSPARENT)
                    }, 300)
                }
                // Returning true marks every info event as handled.
                true
            }
        }
    }

    private fun showIntentToast() {
        var error403ToastContent = ""
        try {
            // With no extras the !! throws, the catch logs it, and the content stays empty, so no
            // toast is shown; a missing key also yields "".
            error403ToastContent = intent.extras!!.getString("Toast", "")
        } catch (e: Exception) {
            Log.e(TAG13, "get403ErrorMessage error")
        }
        if (!TextUtils.isEmpty(error403ToastContent)) {
            ToastUtils.showShort(applicationContext, error403ToastContent)
        }
    }

    private fun playEntranceAnimation() {
        // The current translationY is the resting position; the logo starts 45dp lower (converted
        // by DensityUtils.dipToPx) and slides back up to it.
        val logoTransY = iv_logo.translationY
        val logoEntranceAnim = ObjectAnimator.ofFloat(iv_logo, "translationY", logoTransY + DensityUtils.dipToPx(this@SunlandSignInActivity, 45f), logoTransY).apply { duration = 800 }
        val logoAlphaAnim = ObjectAnimator.ofFloat(iv_logo, "alpha", 0.0f, 1.0f).apply { duration = 800 }

        val sloganTransY = iv_slogan.translationY
        val sloganTransAnim = ObjectAnimator.ofFloat(iv_slogan, "translationY", sloganTransY + DensityUtils.dipToPx(this@SunlandSignInActivity, 45f), sloganTransY).apply { duration = 500 }
        val sloganAlphaAnim = ObjectAnimator.ofFloat(iv_slogan, "alpha", 0.0f, 1.0f).apply { duration = 500 }

        val startLearnAlphaAnim = ObjectAnimator.ofFloat(btn_start_learn, "alpha", 0.0f, 1.0f).apply { duration = 500 }
        val agreementAlphaAnim = ObjectAnimator.ofFloat(ll_agreement, "alpha", 0.0f, 1.0f).apply { duration = 500 }

        // The sets chain into logo (800 ms), then slogan (500 ms), then button and agreement row
        // together (500 ms), about 1800 ms in all; each view starts at alpha 0, so it stays hidden
        // until its stage.
        val bottomAnimSet = AnimatorSet().apply {
            play(startLearnAlphaAnim).with(agreementAlphaAnim)
        }
        val midAnimSet = AnimatorSet().apply {
            play(sloganTransAnim).with(sloganAlphaAnim).before(bottomAnimSet)
        }
        val topAnimSet = AnimatorSet().apply {
            play(logoEntranceAnim).with(logoAlphaAnim).before(midAnimSet)
        }
        topAnimSet.start()
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.btn_start_learn -> {
                if (freeLoginStarted) return
                freeLoginStarted = true
                UserActionLog.recordAction(this@SunlandSignInActivity, "click_openstudy", "login_first_page")
                // The exit animation and the delayed launch both take 500 ms, so the screen
                // changes as the animation ends.
                playExitAnimation()
                startFreeLoginDelayed()
            }
            R.id.tv_agreement -> {
                UserActionLog.recordAction(this@SunlandSignInActivity, "click_agreement", "login_first_page")
                startActivity(AgreementActivity.createIntent(this@SunlandSignInActivity, "http://sfs-public.example/user_center/common_protocal/service.html"))
            }
            R.id.tv_privacy -> {
                UserActionLog.recordAction(this@SunlandSignInActivity, "click_yinsi", "login_first_page")
                startActivity(AgreementActivity.createIntent(this@SunlandSignInActivity, "http://sfs-public.example/user_center/common_protocal/privacy.html"))
            }
        }
    }

    private fun playExitAnimation() {
        val logoTransY = iv_logo.translationY
        // The logo rises 90dp and shrinks to 0.43 scale while the slogan rises the same distance
        // and fades out.
        val logoExitAnim = ObjectAnimator.ofFloat(iv_logo, "translationY", logoTransY, logoTransY - DensityUtils.dipToPx(this@SunlandSignInActivity, 90f))

        val logoExitScaleXAnim = ObjectAnimator.ofFloat(iv_logo, "scaleX", 1.0f, 0.43f)

        val logoExitScaleYAnim = ObjectAnimator.ofFloat(iv_logo, "scaleY", 1.0f, 0.43f)

        val sloganTransY = iv_slogan.translationY
        val sloganTransAnim = ObjectAnimator.ofFloat(iv_slogan, "translationY", sloganTransY, sloganTransY - DensityUtils.dipToPx(this@SunlandSignInActivity, 90f))
        val sloganAlphaAnim = ObjectAnimator.ofFloat(iv_slogan, "alpha", 1.0f, 0.0f)

        AnimatorSet().apply {
            // A duration set on the AnimatorSet applies to every child animator, so all five run
            // for 500 ms.
            duration = 500
            play(logoExitAnim).with(logoExitScaleXAnim).with(logoExitScaleYAnim).with(sloganTransAnim).with(sloganAlphaAnim)
        }.start()
    }

    private fun startFreeLoginDelayed() {
        Handler().postDelayed({
            startActivity(Intent(this@SunlandSignInActivity, FreeLoginActivity::class.java))
            // finish removes this screen from the back stack, and overridePendingTransition,
            // called right after, applies the custom enter and exit animations.
            finish()
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out)
        }, 500)
    }


    override fun onResume() {
        super.onResume()
        // The video view is made visible 500 ms after each resume.
        Handler().postDelayed({
            video_view.visibility = View.VISIBLE
        }, 500)
        // This check runs on every resume, so coming back after signing in elsewhere also goes to
        // the home screen.
        if (AccountUtils.isLoggedIn(this@SunlandSignInActivity)) {
            gotoHome()
        }
    }

    private fun gotoHome() {
        this.startActivity(Intent(this, HomeActivity::class.java))
        try {
            // Any exception from starting the service is swallowed, so finish still runs and
            // navigation is not blocked.
            this.startService(Intent(this, AdpicGetService::class.java))
        } catch (e: Exception) {
        }
        this.finish()
    }

    override fun onPause() {
        super.onPause()
        // Pausing covers the video with a color; the rendering-start listener clears it again once
        // video frames are drawn.
        video_view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_value_t0_ffffff))
    }

    override fun onDestroy() {
        super.onDestroy()
        // suspend releases the VideoView's underlying player when the screen is destroyed.
        video_view?.suspend()
    }
}
