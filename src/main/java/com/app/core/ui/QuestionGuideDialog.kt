/*
 * Shows a full-screen modal guide card that slides in after a 500 ms delay while the guide data is
 * requested from the exercise server at the same time. The score count-up and wave animation wait
 * for two things: the slide-in must end, which sets cardIsShowing, and the parsed entity must
 * arrive, which sets guideEntity. Whichever of the two comes second calls startShowEntity and
 * starts the display. Closing with the back icon or the back key plays a slide-out animation
 * before dismissing. The start button dismisses at once after opening a route or posting an event.
 */
package com.app.core.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.AnimationResources
import com.app.core.AppIds
import com.app.core.AppStyles
import com.app.core.LayoutRes
import com.app.core.RouteNavigator
import com.app.core.greendao.entity.QuestionGuideEntity
import com.app.core.net.ServerConfig
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.net.request.RequestFactory
import com.app.core.ui.customView.WaveView
import com.app.core.utils.AccountUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import okhttp3.Call
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 试题指导弹窗：卡片滑入后展示预测分数、可提升分数、题目数量及包含的知识点列表。
 * mode 为 1 时按知识树加载数据，否则按学情分析加载。
 */
class QuestionGuideDialog :Dialog, View.OnClickListener {

    /**
     * Becomes true only when the slide-in ends. Together with guideEntity it makes the score
     * display start once, whichever of animation and network finishes last.
     */
    private var cardIsShowing = false
    /**
     * The id sent as knowledgeTreeId or studyAnalysisId, depending on mode. In mode 1 it is also
     * passed to the homework route.
     */
    private val targetId:Int
    private var mode:Int

    /**
     * Stays null until a response passes every check in getData and parses.
     */
    private var guideEntity: QuestionGuideEntity? = null

    companion object {
        private val TAG=QuestionGuideDialog::class.java.simpleName
    }

    constructor(mContext: Context, targetId: Int, mode:Int) :  super(mContext, AppStyles.questionGuideTheme) {
        this.targetId=targetId
        this.mode=mode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initView and bindClickListeners look up views.
        // getData runs last, so its callbacks find every view in place.
        setContentView(LayoutRes.dialog_question_guide)
        initWindow()
        initView()
        bindClickListeners()
        getData()
    }

    private fun initWindow() {
        // Without a window, none of the window settings below are applied.
        val window: Window = this.window ?: return
        window.setGravity(Gravity.CENTER)
        //背景模糊
        window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        val params: WindowManager.LayoutParams = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
        // Only outside touches are blocked here. The back key still reaches the onBackPressed
        // override, which animates out instead of cancelling.
        setCanceledOnTouchOutside(false)
    }

    private fun initView() {

        // The animation is posted with a delay, so the card is looked up after the views below are
        // configured.
        startInAnimation()
        val typeface = Typeface.createFromAsset(context.assets, "Helvetica LT Condensed Black.ttf")
        val tv = findViewById<StrokeTextView>(AppIds.tv_current_score)
        // The stroke text view takes the typeface for both its outline and its fill text.
        tv.setBorderTypeface(typeface)
        tv.setTypeface(typeface)

        findViewById<TextView>(AppIds.tv_add_score).setTypeface(typeface)

        findViewById<TextView>(AppIds.tv_question_count).setTypeface(typeface)

    }

    private fun bindClickListeners(){
        findViewById<ImageView>(AppIds.iv_back).setOnClickListener (this)
        findViewById<Button>(AppIds.btn_start_exercise).setOnClickListener (this)
    }

    private fun startInAnimation() {
        // A Handler created without a looper binds to the current thread's looper, which is the UI
        // thread during onCreate.
        Handler().postDelayed(Runnable {
            val anim = AnimationUtils.loadAnimation(context, AnimationResources.question_guide_slide_in)
            val card = findViewById<RelativeLayout>(AppIds.rl_card)
            card.startAnimation(anim)
            card.visibility = View.VISIBLE
            anim.setAnimationListener(object :Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) { }

                override fun onAnimationStart(animation: Animation) { }

                // Showing the entity here only has an effect if the response already arrived.
                // Otherwise showEntity triggers it later.
                override fun onAnimationEnd(animation: Animation) {
                    cardIsShowing = true
                    startShowEntity()
                }
            })
        }, 500)
    }

    // 卡片已滑入且数据已返回时才播放分数与水波动画
    private fun startShowEntity() {
        if (cardIsShowing && guideEntity != null) {
            // The predicted score is rounded up, so 72.3 becomes 73. That drives a count-up from 0
            // to 73 and a wave fill of 73 / 100 = 0.73.
            val target = Math.ceil(guideEntity!!.predictScore).toInt()
            val tv = findViewById<StrokeTextView>(AppIds.tv_current_score)
            tv.animateText(0, target)
            val wave=findViewById<WaveView>(AppIds.waveView)
            wave.setPercent(target.toFloat() / 100)
            wave.startAnimation()
        }
    }

    private fun startOutAnimation() {
        val anim = AnimationUtils.loadAnimation(context, AnimationResources.question_guide_slide_out)
        // The dialog stays on screen until the slide-out ends, and only then is it dismissed.
        findViewById<RelativeLayout>(AppIds.rl_card).startAnimation(anim)
        anim.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation) { }

            override fun onAnimationStart(animation: Animation) { }

            override fun onAnimationEnd(animation: Animation) {
                dismiss()
                // Only mode 2 posts GuideClosedEvent. Every other mode just dismisses.
                if (mode==2){
                    EventBus.getDefault().post(GuideClosedEvent())
                }
            }
        })
    }

    private fun getData() {
        val getUrlSuffix:String
        val postParamName:String
        var rF= RequestFactory.newPost()
        // Any mode other than 1 falls to the study-analysis endpoint and parameter.
        if (mode==1) {
            getUrlSuffix="/intelligentPushing/titlePage"
            postParamName="knowledgeTreeId"
        } else {
            getUrlSuffix="/studyAnalysisExercise/titlePage"
            postParamName="studyAnalysisId"
        }
        rF.setUrl(ServerConfig.getExerciseTikuUrl() + getUrlSuffix)
        rF.putInt("studentId", AccountUtils.getUserIdInt(context))
        rF.putInt(postParamName, targetId)
        // On every failure path below, a toast is shown but the dialog stays open, showing the
        // card without scores.
        rF.build().enqueue(object :RawJsonObjectCallback(){
            override fun onError(call: Call, e: Exception?, id: Int) {
                Log.e(TAG, "getSubjectDetail() onError:" + e?.message)
                ToastUtils.showShort(context, "请求数据失败")
            }

            override fun onResponse(response: JSONObject?, id: Int) {
                Log.i(TAG, "getSubjectDetail() onResponse:" + response)
                // A null or empty JSON object counts as failure.
                if (response == null || response.length() < 1) {
                    ToastUtils.showShort(context, "请求数据失败")
                    return
                }
                // optInt returns 0 when "rs" is absent, so a missing status is treated as failure
                // too. The toast shows "rsdesp" or a fallback text.
                if (response.optInt("rs") != 1) {
                    val msg = response.optString("rsdesp", "请求数据失败")
                    ToastUtils.showShort(context, msg)
                    return
                }
                // A missing resultMessage returns without a toast. guideEntity then stays null, so
                // the score animation never plays.
                val resultMessageStr = response.optJSONObject("resultMessage") ?: return
                val g = Gson()
                val e = g.fromJson<QuestionGuideEntity>(resultMessageStr.toString(), QuestionGuideEntity::class.java)
                showEntity(e)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            AppIds.iv_back -> {
                UserActionLog.recordAction(context, "click_close", "intro_intell_page")
                startOutAnimation()
            }
            AppIds.btn_start_exercise -> {
                UserActionLog.recordAction(context, "click_startexercises", "intro_intell_page")
                // Mode 1 navigates directly with targetId, while other modes leave the action to a
                // StartExerciseEvent subscriber. Either way, the dismiss skips the slide-out
                // animation and never posts GuideClosedEvent.
                if (mode==1) {
                    RouteNavigator.openIntelligentPushHomework(targetId)
                } else {
                    EventBus.getDefault().post(StartExerciseEvent())
                }
                dismiss()
            }
        }
    }

    override fun onBackPressed() {
        startOutAnimation()
    }

    /**
     * The entity is stored before startShowEntity runs, so the gate in that method can see it.
     */
    private fun showEntity(entity: QuestionGuideEntity) {
        guideEntity=entity
        startShowEntity()
        findViewById<TextView>(AppIds.tv_subject_name).text=entity.subjectName
        // The added score is rounded up as well, so 4.2 is shown as "5".
        findViewById<TextView>(AppIds.tv_add_score).text=Math.ceil(entity.increaseScore).toInt().toString()
        findViewById<TextView>(AppIds.tv_question_count).text=entity.questionNum.toString()
        val rv:RecyclerView =findViewById(AppIds.recyclerView)
        rv.layoutManager=LinearLayoutManager(context)
        // A new adapter over containNodeList is attached each time an entity is shown.
        val adapter=QuestionGuideAdapter(context,entity.containNodeList)
        rv.adapter=adapter
    }
}
