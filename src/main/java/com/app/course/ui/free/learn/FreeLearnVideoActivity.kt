/*
 * Runs a vertically paged, full-screen video feed of series courses where each page plays one
 * teacher's video, with a horizontal teacher strip and buttons to like, view, pick or skip that
 * teacher. The activity builds both lists, hands loading and actions to a SeriesCoursePresenter,
 * and receives results back through the FreeLearnVideoView callbacks. currentPosition is the
 * shared cursor: swipes, the next button and moveToPosition update it and push it into
 * ListVideoAdapter, whose rebind of the selected page starts playback and calls showTeacherInfo
 * and scrollToTeacher back here. Every action that reads courses[currentPosition] assumes the list
 * is non-empty and that each course has at least one teacher and one teacher mapping.
 */
package com.app.course.ui.free.learn

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd

import com.alibaba.android.arouter.facade.annotation.Route
import com.app.core.AppSingleton
import com.app.core.FreeGoodEvent
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.AccountUtils
import com.app.core.utils.BaseDialog
import com.app.core.utils.CollectionUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.StatusBarUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.course.R
import com.app.course.entity.FreeLearnCommentEntity
import com.app.course.entity.SeriesCoursesEntity
import com.app.course.ui.free.FreeCourseDialog
import com.facebook.drawee.view.SimpleDraweeView

import org.greenrobot.eventbus.EventBus

import java.util.ArrayList

@Route(path = "/course/FreeLearnVideoActivity")
class FreeLearnVideoActivity : BaseActivity(), FreeLearnVideoView, View.OnClickListener {
    /**
     * Created in onCreate; before then it is null, so calls through it do nothing.
     */
    private var presenter: FreeLearnPresenter? = null

    private var videoAdapter: ListVideoAdapter? = null

    private var snapHelper: PagerSnapHelper? = null

    private var layoutManager: LinearLayoutManager? = null

    private var teacherAdapter: FreeLearnTeacherAdapter? = null

    /**
     * Index of the page treated as on screen; compared against snapped positions to skip repeated
     * idle events, and used as the index into courses for the like, pick and teacher actions.
     */
    private var currentPosition = 0

    /**
     * Starts empty and is replaced as a whole by showCourses; the click handlers check it for
     * emptiness before indexing it.
     */
    private var courses: List<SeriesCoursesEntity> = ArrayList()

    /**
     * Caller tag read from the intent extra "from"; only the value "LOGIN" changes which events
     * finishPage and onBackPressed post.
     */
    private var fromSource: String = ""

    /**
     * Reacts only once scrolling comes to rest: the snap helper reports the page it settled on,
     * and if that differs from currentPosition the move is logged by direction and the new page is
     * selected. Example: moving from page 2 to page 3 logs "upside_next", and moving from 3 back
     * to 2 logs "offside_next".
     */
    private fun setupScrollListener() {
        findViewById<RecyclerView>(R.id.rv_video)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With no snap view there is nothing to select, so the event is ignored.
                    val view = snapHelper?.findSnapView(layoutManager) ?: return

                    val currentPosi = recyclerView.getChildAdapterPosition(view)
                    // Settling back onto the same page, or onto a page already set by
                    // moveToPosition, is neither logged nor reselected.
                    if (currentPosi == currentPosition) {
                        return
                    }

                    if (currentPosi > currentPosition) {
                        UserActionLog.recordAction(this@FreeLearnVideoActivity, "upside_next", "chooseteacher_page")
                    } else {
                        UserActionLog.recordAction(this@FreeLearnVideoActivity, "offside_next", "chooseteacher_page")
                    }

                    currentPosition = currentPosi
                    // Rebinding with the new selection is what starts that page's video and
                    // refreshes the teacher info and strip.
                    videoAdapter?.setSelectedPosition(currentPosi)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }
        })
    }

    private fun readFromIntent() {
        val intent = getIntent()
        // A missing intent or extra leaves fromSource empty, so neither LOGIN-specific event is
        // posted.
        fromSource = intent?.getStringExtra("from") ?: ""
    }

    /**
     * loadData may report back through showCourses, which needs videoAdapter to exist, so this
     * runs after initVideoList.
     */
    private fun initPresenter() {
        presenter = SeriesCoursePresenter(this)
        presenter?.loadData()
    }

    /**
     * Attaching a PagerSnapHelper to a vertical LinearLayoutManager makes each fling settle on a
     * single item, giving one video per page; the adapter starts with the still-empty courses
     * list.
     */
    private fun initVideoList() {
        snapHelper = PagerSnapHelper()

        snapHelper?.attachToRecyclerView(findViewById<RecyclerView>(R.id.rv_video))

        videoAdapter = ListVideoAdapter(this, courses)

        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        findViewById<RecyclerView>(R.id.rv_video)?.layoutManager = layoutManager

        findViewById<RecyclerView>(R.id.rv_video)?.adapter = videoAdapter
    }

    /**
     * The activity itself handles all five buttons in onClick.
     */
    private fun initClickListeners() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_teacher).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_like).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_pick).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_next).setOnClickListener(this)
    }

    /**
     * Sets the placeholder's height to the status bar height, reserving that space because
     * onCreate makes the status bar transparent.
     */
    private fun adjustPlaceholderHeight() {
        val placeholder = findViewById<View>(R.id.view_placeholder)
        val layoutParams = placeholder.layoutParams
        layoutParams.height = DensityUtils.getStatusBarHeight(this)
        findViewById<View>(R.id.view_placeholder).layoutParams = layoutParams
    }

    /**
     * Called from showCourses, so each delivered list gets a new teacher adapter and a horizontal
     * layout manager bound to that list.
     */
    private fun initTeacherList() {
        teacherAdapter = FreeLearnTeacherAdapter(this, courses)

        findViewById<RecyclerView>(R.id.rv_teacher)?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        findViewById<RecyclerView>(R.id.rv_teacher)?.adapter = teacherAdapter
    }

    /**
     * Shows the overlay image only for the length of the animation; the end listener hides it
     * again.
     */
    private fun playLikeAnimation() {
        val likeAnimImage = findViewById<ImageView>(R.id.iv_like_anim)

        likeAnimImage.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(this, R.anim.free_learn_like_anim)

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                findViewById<ImageView>(R.id.iv_like_anim)?.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        findViewById<ImageView>(R.id.iv_like_anim).startAnimation(animation)
    }

    /**
     * Unlike onBackPressed, this path sends FreeGoodEvent(true) to a LOGIN caller and posts an
     * event for other callers too; the event is posted before finish().
     */
    override fun finishPage() {
        if ("LOGIN" == fromSource) {
            EventBus.getDefault().post(FreeGoodEvent(true))
        } else {
            EventBus.getDefault().post(AppSingleton)
        }
        finish()
    }

    /**
     * Called by the adapter when it binds the selected page; it reads the first teacher and first
     * teacher mapping of that course, so both lists must be non-empty, then asks the presenter for
     * more data on that teacher.
     */
    override fun showTeacherInfo(position: Int) {
        val avatar = courses[position].teachers[0].avatar
        val name = courses[position].teachers[0].name
        val likeCount = courses[position].teacherMappings[0].likeCount

        findViewById<SimpleDraweeView>(R.id.iv_avatar)?.setImageURI(avatar ?: "")
        findViewById<TextView>(R.id.tv_teacher)?.text = name
        findViewById<TextView>(R.id.tv_fire_value)?.text = likeCount.toString()

        presenter?.loadTeacherInfo(courses[position].teacherMappings[0].teacherId)
    }

    /**
     * Codes 1 and 3 show a short toast; 2 and any other code show nothing.
     */
    override fun showErrorMessage(code: Int) {
        when (code) {
            1 -> {
                ToastUtils.showShort(this, R.string.free_learn_video_failed_message)
            }
            2 -> {
            }
            3 -> {
                ToastUtils.showShort(this, R.string.free_learn_add_failed_message)
            }
        }
    }

    /**
     * Selects the teacher at the same index as the video page and scrolls the strip to it
     * smoothly; the indices match because both adapters are built from courses.
     */
    override fun scrollToTeacher(position: Int) {
        teacherAdapter?.setSelectedPosition(position)

        findViewById<RecyclerView>(R.id.rv_teacher)?.smoothScrollToPosition(position)
    }

    /**
     * Writes the count back into the current course's mapping so that showTeacherInfo, which reads
     * likeCount from there, shows the new value when the page is rebound.
     */
    override fun updateLikeCount(count: Int) {
        findViewById<TextView>(R.id.tv_fire_value)?.text = count.toString()
        courses[currentPosition].teacherMappings[0].likeCount = count
    }

    /**
     * Forwards to the adapter, whose next bind of the selected page shows the comment list instead
     * of restarting the video.
     */
    override fun showComments(list: List<FreeLearnCommentEntity>) {
        videoAdapter?.showComments(list)
    }

    /**
     * Jumps without animation. Setting currentPosition here means a later idle scroll event on the
     * same page is ignored by the scroll listener, so programmatic moves are not logged as swipes;
     * the adapter rebind then starts that page.
     */
    override fun moveToPosition(position: Int) {
        if (position == currentPosition) {
            return
        }

        findViewById<RecyclerView>(R.id.rv_video)?.scrollToPosition(position)

        currentPosition = position
        videoAdapter?.setSelectedPosition(position)
    }

    override fun getStatusBarHeight(): Int {
        return AccountUtils.getUserIdInt(this)
    }

    /**
     * The cancel button only logs; the confirm button logs and asks the presenter to choose the
     * series course of the current page. Tapping outside does not dismiss the dialog.
     */
    override fun showTeacherDialog() {
        val builder = BaseDialog.Builder(this)
        builder.setContentRes(R.string.free_learn_video_dialog_tips)
        builder.setLeftTextRes(R.string.free_learn_video_dialog_cancel)
        builder.setLeftClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                UserActionLog.recordAction(this@FreeLearnVideoActivity, "Click_cancel", "confirmpopup")
            }
        })
        builder.setRightTextRes(R.string.free_learn_video_dialog_confirm)
        builder.setRightClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                UserActionLog.recordAction(this@FreeLearnVideoActivity, "Click_confirm", "confirmpopup")
                presenter?.chooseTeacher(courses[currentPosition].teacherMappings[0].seriesCourseId)
            }
        })
        builder.setCanceledOnTouchOutside(false)
        val dialog = builder.build()

        dialog.show()
    }

    /**
     * Replaces the list for the video adapter and rebuilds the teacher strip; currentPosition is
     * not reset here.
     */
    override fun showCourses(list: List<SeriesCoursesEntity>) {
        this.courses = list
        videoAdapter?.setSeriesCourses(this.courses)

        initTeacherList()
    }

    override fun onBackPressed() {
        // When Jzvd.backPress() is true, the back press is consumed without finishing the page or posting
        // an event.
        if (Jzvd.backPress()) {
            return
        }
        // The event for a LOGIN caller is posted only after the superclass has handled the press.
        super.onBackPressed()
        if ("LOGIN" == fromSource) {
            EventBus.getDefault().post(FreeGoodEvent(false))
        }
    }

    /**
     * Every action except back is ignored while courses is empty, since each one reads
     * courses[currentPosition].
     */
    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.iv_back -> {
                // Routed through onBackPressed so the back arrow gets the same Jzvd check and
                // event handling as the system back key.
                onBackPressed()
            }
            R.id.ll_teacher -> {
                if (CollectionUtils.isEmpty(courses)) {
                    return
                }
                UserActionLog.recordAction(this@FreeLearnVideoActivity, "Click_teacher_photo", "chooseteacher_page")
                val picUrl = courses[currentPosition].teachers[0].picUrl
                // Opens a dialog with the current teacher's picture; a null picUrl is passed as an
                // empty string.
                val teacherDialog = FreeCourseDialog(this@FreeLearnVideoActivity, R.style.commonDialogTheme, picUrl ?: "")
                teacherDialog.show()
            }
            R.id.iv_like -> {
                if (CollectionUtils.isEmpty(courses)) {
                    return
                }
                UserActionLog.recordAction(this@FreeLearnVideoActivity, "Click_praise", "chooseteacher_page")
                // The animation plays before the request, whether or not the like then succeeds;
                // the number on screen changes only when updateLikeCount is called.
                playLikeAnimation()
                presenter?.likeVideo(courses[currentPosition].teacherMappings[0].id)
            }
            R.id.iv_pick -> {
                if (CollectionUtils.isEmpty(courses)) {
                    return
                }
                UserActionLog.recordAction(this@FreeLearnVideoActivity, "Click_choseTA", "chooseteacher_page")

                showTeacherDialog()
            }
            R.id.iv_next -> {
                if (CollectionUtils.isEmpty(courses)) {
                    return
                }
                UserActionLog.recordAction(this@FreeLearnVideoActivity, "Click_next", "chooseteacher_page")
                // Example: with 3 videos, position 0 goes to 1, 1 goes to 2, and 2 goes back to 0.
                val videoCount = courses.size
                // Wraps around to the first video after the last one
                moveToPosition(if (currentPosition < videoCount - 1) currentPosition + 1 else 0)
            }
        }
    }

    /**
     * Order matters: the layout is set before any findViewById, fromSource is read before anything
     * can post events, and the video list and adapter exist before the presenter starts loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setTransparent(this)

        setContentView(R.layout.activity_video_free_learn)

        readFromIntent()

        adjustPlaceholderHeight()

        initVideoList()

        initPresenter()

        initClickListeners()

        setupScrollListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and frees every Jzvd player when the page goes away.
        Jzvd.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        // Any exception from Jzvd.goOnPlayOnPause() is swallowed so that onPause always completes.
        try {
            Jzvd.goOnPlayOnPause()
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes the playback that onPause suspended.
        Jzvd.goOnPlayOnResume()
    }
}
