/*
 * Shows an exam's ranking screen: it reads a record id from the launching intent, asks
 * ExamRankModel to load the ranking, and fills the views from the model's LiveData values. The
 * current student's row, three podium slots and the total count each get their own observer. The
 * remaining entries appear in a RecyclerView once the model marks the list as ready. A scroll
 * listener on the NestedScrollView blends the title bar from transparent to opaque. onCreate must
 * set the layout before setupObservers, which looks up every view by id.
 */
package com.app.course.questionbank.rank

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.SimpleItemDecoration
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.AccountUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.TimeUtils
import com.app.course.ColorRes2
import com.app.course.DrawableRes2
import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.facebook.drawee.view.SimpleDraweeView
import org.jetbrains.anko.textColorResource

class ExamRankActivity : BaseActivity() {

    /**
     * Scroll distance in pixels at which the title bar becomes fully opaque; set to 30dp in
     * setupObservers before the scroll listener reads it.
     */
    private var scrollThreshold = 0f
    private var recordId = -1
    /**
     * Obtained through ViewModelProviders in setupObservers, so the same model instance survives
     * configuration changes of this activity.
     */
    private lateinit var model: ExamRankModel

    /**
     * Wires every view to the model and sends the ranking request only after all observers and
     * listeners are in place.
     */
    private fun setupObservers() {
        model = ViewModelProviders.of(this).get(ExamRankModel::class.java)
        // Loaded once and captured by the observers below, so each update reuses this typeface
        // instead of reading the asset again.
        val dinTypeface = Typeface.createFromAsset(assets, "din_condensed_bold_woff.ttf")
        scrollThreshold = DensityUtils.dpToPx(this,30f)
        // mutate() gives the title background its own drawable state, so changing its alpha leaves
        // other users of the same drawable unchanged; starting at 0 keeps the bar transparent
        // until the user scrolls.
        val titleReal = findViewById<RelativeLayout>(ViewIds.rl_title).background.mutate()
        titleReal.alpha = 0
        // A missing extra and a null intent both fall back to -1, which is still passed to
        // loadRankList.
        recordId = intent?.getIntExtra("recordId",-1)?:-1
        model.getTotalNum().observe(this, Observer {
            findViewById<TextView>(ViewIds.tv_total_num).text =
                    "本次共${it}人参加考试"
        })
        model.getMineEntity().observe(this, Observer {
            // Null fields fall back to empty rank text, an empty name and score 0, so a partial
            // entity still renders.
            findViewById<TextView>(ViewIds.tv_mine_rank).text = (it?.stuRank?:"").toString()
            findViewById<TextView>(ViewIds.tv_mine_name).text = it?.stuName?:""
            findViewById<TextView>(ViewIds.tv_mine_score).text = DensityUtils.formatScore(it?.stuScore?:0)
            // The answer time is scaled by 1000 before formatting, so a value of 95 is passed on
            // as 95000.
            findViewById<TextView>(ViewIds.tv_mine_time).text = TimeUtils.formatDuration(((it?.stuAnswerTime?:0) * 1000L)).toString()
            findViewById<TextView>(ViewIds.tv_mine_score).typeface = dinTypeface
            findViewById<TextView>(ViewIds.tv_mine_time).typeface = dinTypeface
        })
        model.getFirstEntity().observe(this, Observer {
            findViewById<TextView>(ViewIds.tv_nick_name_1).text = it?.stuName?:""
            findViewById<TextView>(ViewIds.tv_score_1).text = DensityUtils.formatScore(it?.stuScore?:0)
            // A missing student id falls back to 0 when the avatar address is built.
            findViewById<SimpleDraweeView>(ViewIds.sd_first).setImageURI(AccountUtils.buildUserUrl(it?.stuId?:0).toString())
            findViewById<TextView>(ViewIds.tv_score_1).typeface = dinTypeface
        })
        model.getSecondEntity().observe(this, Observer {
            findViewById<TextView>(ViewIds.tv_nick_name_2).text = it?.stuName?:""
            findViewById<TextView>(ViewIds.tv_score_2).text = DensityUtils.formatScore(it?.stuScore?:0)
            findViewById<SimpleDraweeView>(ViewIds.sd_second).setImageURI(AccountUtils.buildUserUrl(it?.stuId?:0).toString())
            findViewById<TextView>(ViewIds.tv_score_2).typeface = dinTypeface
        })
        model.getThirdEntity().observe(this, Observer {
            findViewById<TextView>(ViewIds.tv_nick_name_3).text = it?.stuName?:""
            findViewById<TextView>(ViewIds.tv_score_3).text = DensityUtils.formatScore(it?.stuScore?:0)
            findViewById<SimpleDraweeView>(ViewIds.sd_third).setImageURI(AccountUtils.buildUserUrl(it?.stuId?:0).toString())
            findViewById<TextView>(ViewIds.tv_score_3).typeface = dinTypeface
        })
        model.getShowList().observe(this, Observer {
            // Only a true value builds the list; false or null leave the RecyclerView as it is.
            if (it != true){
                return@Observer
            }
            if (model.rankList.isEmpty()){
                return@Observer
            }
            // Each true event replaces the layout manager and adapter, and the adapter gets the
            // model's own rankList instance rather than a copy.
            findViewById<RecyclerView>(ViewIds.rv_rank_list).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(ViewIds.rv_rank_list).adapter = RankAdapter(model.rankList)
            // Nested scrolling is off so the list moves with the outer NestedScrollView, whose
            // scroll offset drives the title fade.
            findViewById<RecyclerView>(ViewIds.rv_rank_list).isNestedScrollingEnabled = false
            val builder = SimpleItemDecoration.Builder()
            builder.setColor(Color.parseColor("#f2f2f2"))
            builder.setIncludeLast(false)
            builder.setSpacing(DensityUtils.dpToPx(this,1f).toInt())
            val decoration = builder.build()
            // The count check keeps a repeated true event from stacking a second 1dp divider on
            // top of the first.
            if (findViewById<RecyclerView>(ViewIds.rv_rank_list).itemDecorationCount == 0) {
                findViewById<RecyclerView>(ViewIds.rv_rank_list).addItemDecoration(decoration)
            }
        })
        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener {
            finish()
        }
        // The title bar fades in while scrolling and turns opaque past the threshold
        findViewById<NestedScrollView>(ViewIds.sv_rank).setOnScrollChangeListener { _: NestedScrollView?,
                                                                                    _: Int,
                                                                                    scrollY: Int,
                                                                                    _: Int,
                                                                                    _: Int ->
            if (scrollY >= scrollThreshold) {
                findViewById<ImageView>(ViewIds.iv_back).setImageResource(DrawableRes2.back_black)
                findViewById<TextView>(ViewIds.tv_title).textColorResource = ColorRes2.color_value_323232
                findViewById<RelativeLayout>(ViewIds.rl_title).background.mutate().alpha = 255
            } else {
                findViewById<ImageView>(ViewIds.iv_back).setImageResource(DrawableRes2.back_white)
                findViewById<TextView>(ViewIds.tv_title).textColorResource = ColorRes2.white
                // Below the threshold the alpha grows linearly: with a threshold of 60px (30dp at
                // density 2), a scrollY of 30 gives 30 * 255 / 60 = 127.5, truncated to 127.
                findViewById<RelativeLayout>(ViewIds.rl_title).background.mutate()
                    .alpha = ((scrollY * 255) / scrollThreshold).toInt()
            }
        }
        // Results come back through the LiveData fields observed above, so the request goes out
        // last.
        model.loadRankList(recordId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout has to exist before setupObservers runs, because every findViewById there
        // expects the inflated views.
        setContentView(LayoutRes2.activity_exam_rank)
        super.onCreate(savedInstanceState)
        setupObservers()
    }

    companion object Launcher {
        /**
         * The extra key must match the one read in setupObservers, or the activity falls back to
         * -1.
         */
        fun createIntent(context: Context, recordId: Int): Intent {
            val intent = Intent()
            intent.setClass(context, ExamRankActivity::class.java)
            intent.putExtra("recordId", recordId)
            return intent
        }
    }
}
