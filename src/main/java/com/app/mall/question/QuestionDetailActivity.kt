/*
 * Shows one question with its paged comment list, a toolbar that fades in as the list scrolls, and
 * a floating like view. loadQuestion takes the question from a parcelable intent extra and starts
 * fetching. setupAdapter then builds the list with a header and a spacer footer, and bindObservers
 * wires the view-model flags and the scroll and touch listeners, so onCreate must run them in that
 * order. The view model signals the screen through ObservableBoolean flags (refresh, notify,
 * isAnimating), which the activity lowers again after handling. The like view's visibility follows
 * the drag direction through likeVisible, whose callback is detached while a slide animation runs.
 */
package com.app.mall.question

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.core.PostRecyclerView
import com.app.core.greendao.entity.QuestionEntity
import com.app.core.ui.base.BaseActivity
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.DensityUtils
import com.app.mall.AnimationResources
import com.app.mall.LayoutIds
import com.app.mall.databinding.ActivityQuestionDetail1Binding

/**
 * 问答详情
 */
@Route(path = "/mall/QuestionDetailActivity")
class QuestionDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityQuestionDetail1Binding
    private lateinit var viewModel: QuestionDetailViewModel
    private lateinit var adapter: QuestionDetailAdapter
    private lateinit var headerView: QuestionDetailHeaderView
    private lateinit var footerView: View
    /**
     * Toolbar height in pixels (48dp), set in loadQuestion; it is also the spacer footer's height
     * and is subtracted from the header height to get scrollOffset.
     */
    private var toolbarHeight: Int = 0
    /**
     * Scroll distance at which the toolbar becomes fully opaque: header layout height minus
     * toolbarHeight, set once the header is laid out and 0 until then.
     */
    private var scrollOffset: Int = 0
    private val events: QuestionApi = QuestionApi()
    /**
     * True while the like view should be on screen; set by drag direction and by the show
     * animation, and observed through likeCallback.
     */
    private val likeVisible: ObservableBoolean = ObservableBoolean(true)
    private lateinit var likeAnimation: Animation
    /**
     * Slides the like view in or out when likeVisible changes; the slide methods detach it during
     * the animation so flips in that time start no new slide. ObservableBoolean notifies only on
     * an actual change, so repeated moves in one direction fire once.
     */
    private val likeCallback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (likeVisible.get()) {
                showLikeView()
            } else {
                hideLikeView()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_question_detail1)
        super.onCreate(savedInstanceState)

        viewModel = QuestionDetailViewModel(this, events)
        binding.setViewModel(viewModel)
        likeAnimation = AnimationUtils.loadAnimation(this, AnimationResources.scale_question_detail_like)
        // Must precede binding.setQuestion and setupAdapter: it fills viewModel.question and
        // toolbarHeight, which both read, and the adapter captures the question reference when
        // constructed.
        loadQuestion()
        binding.setQuestion(viewModel.question)
        setupAdapter()
        // Needs headerView from setupAdapter, since it posts a layout action on it.
        bindObservers()
    }

    /**
     * 动画隐藏点赞view
     */
    fun hideLikeView() {
        // Detached so likeVisible changes during the 200 ms slide are ignored; reattached on end
        // or cancel.
        likeVisible.removeOnPropertyChangedCallback(likeCallback)
        // Moves the view 100 px down from its resting position.
        val animator = ObjectAnimator.ofFloat(binding.likeView, "translationY", 0f, 100f)
        animator.duration = 200
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                likeVisible.addOnPropertyChangedCallback(likeCallback)
            }

            override fun onAnimationEnd(animation: Animator) {
                likeVisible.addOnPropertyChangedCallback(likeCallback)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animator.repeatCount = 0
        animator.start()
    }

    /**
     * 动画显示点赞view
     */
    fun showLikeView() {
        animateLikeView(false)
    }

    /**
     * 播放放大收缩
     */
    fun playLikeAnimation() {
        // If hidden, slide in first; animateLikeView(true) sets likeVisible to true before calling
        // back here, so the second call reaches the scale animation.
        if (!likeVisible.get()) {
            animateLikeView(true)
            return
        }

        likeAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Lowers the flag whose rise started this method through the isAnimating observer,
                // so the next set(true) triggers again.
                viewModel.isAnimating.set(false)
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        binding.likeView.playAnimation(likeAnimation)
    }

    /**
     * 动画显示点赞view，结束后按需播放放大收缩
     */
    fun animateLikeView(playOnEnd: Boolean) {
        likeVisible.removeOnPropertyChangedCallback(likeCallback)
        val animator = ObjectAnimator.ofFloat(binding.likeView, "translationY", 100f, 0f)
        animator.duration = 200
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                likeVisible.addOnPropertyChangedCallback(likeCallback)
            }

            override fun onAnimationEnd(animation: Animator) {
                // Set before the callback is reattached so this change does not run showLikeView a
                // second time.
                likeVisible.set(true)
                likeVisible.addOnPropertyChangedCallback(likeCallback)
                if (playOnEnd) {
                    playLikeAnimation()
                }
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animator.repeatCount = 0
        animator.start()
    }


    private fun bindObservers() {

        headerView.postLayoutAction(Runnable {
            // Runs after the header's question layout has been laid out, when its height is known;
            // e.g. a 600 px header with a 144 px toolbar gives 456.
            scrollOffset = headerView.getLayoutHeight() - toolbarHeight
        })

        viewModel.refresh.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Resetting to page 0 of 1 and clearing the shared list reloads comments from the
                // start; question must be non-null here.
                if (viewModel.refresh.get()) {
                    viewModel.currPage = 0
                    viewModel.pages = 1
                    viewModel.comments.clear()
                    viewModel.getComments(viewModel.question!!.id)
                    // Lowering the flag fires this callback again, but get() is then false, so
                    // nothing happens.
                    viewModel.refresh.set(false)
                }
            }
        })

        viewModel.notify.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Same raise-then-lower pattern as refresh, redrawing the list after the view
                // model changes comments.
                if (viewModel.notify.get()) {
                    adapter.notifyDataSetChanged()
                    viewModel.notify.set(false)
                }
            }
        })

        viewModel.isAnimating.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Only the rise to true starts the animation; playLikeAnimation lowers the flag
                // when the scale animation ends.
                if (viewModel.isAnimating.get()) {
                    playLikeAnimation()
                }
            }
        })

        binding.backIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        initToolbarScroll()
        initTouchListener()
        initLoadMoreScroll()
    }

    private fun initToolbarScroll() {
        // This runs synchronously in onCreate, before the posted header measurement, so the
        // toolbar starts fully opaque.
        if (scrollOffset == 0) {
            applyToolbarAlpha(1.0f)
        }

        binding.listView.addScrollListener(object : PostRecyclerView.ScrollListener {
            override fun onScroll(listView: PostRecyclerView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int, scrollOffset: Int) {
                // The parameter shadows the field: the list's offset is compared to the field
                // threshold. Past it the toolbar is opaque and whiteBack is cleared; at or above
                // the top it is transparent.
                if (scrollOffset > this@QuestionDetailActivity.scrollOffset) {
                    applyToolbarAlpha(1F)
                    viewModel.whiteBack.set(false)
                } else if (scrollOffset <= 0) {
                    applyToolbarAlpha(0F)
                    viewModel.whiteBack.set(true)
                } else {
                    // Reached only when 0 < offset <= threshold, so the divisor is positive; e.g.
                    // offset 228 of 456 gives alpha 0.5, drawn as 127 of 255.
                    val alpha = scrollOffset.toFloat() / this@QuestionDetailActivity.scrollOffset
                    applyToolbarAlpha(alpha)
                    viewModel.whiteBack.set(true)
                }
            }
        })
    }

    private fun applyToolbarAlpha(alpha: Float) {
        // mutate() gives this view its own drawable state, so the alpha change does not alter
        // other users of the same background resource.
        val background = binding.toolbarLayout.background.mutate()
        background.alpha = (alpha * 255).toInt()
    }

    private fun initLoadMoreScroll() {
        binding.listView.addScrollListener(object : PostRecyclerView.ScrollListener {
            override fun onScroll(listView: PostRecyclerView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int, scrollOffset: Int) {
                val view = listView.refreshableView as RecyclerView
                val adapter = view.adapter as BaseRecyclerAdapter<*>
                // No new request while one is in flight.
                if (viewModel.isLoading.get()) {
                    return
                }

                // Skips lists holding nothing but header and footer rows.
                if (totalItemCount <= adapter.headerCount + adapter.footerCount) {
                    return
                }

                // Loads the next page when fewer than 3 items remain below the visible ones; e.g.
                // total 20, first 15, 4 visible leaves 1.
                if (totalItemCount - firstVisibleItem - visibleItemCount < 3) {
                    viewModel.getComments(viewModel.question!!.id)
                }
            }
        })
    }

    private fun initTouchListener() {
        val touchSlop: Int = ViewConfiguration.get(this@QuestionDetailActivity).scaledTouchSlop
        val view: RecyclerView = binding.listView.refreshableView
        view.setOnTouchListener(object : View.OnTouchListener {
            private var startY: Int = 0

            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startY = event.y.toInt()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dy = (event.y - startY).toInt()
                        // dy is measured from the DOWN position, so it grows across a drag; once
                        // it reaches the system touch slop, a downward drag shows the like view
                        // and an upward one hides it.
                        if (Math.abs(dy) >= touchSlop) {
                            likeVisible.set(dy > 0)
                        }
                    }
                }
                // Returning false leaves the event to the RecyclerView so scrolling still works.
                return false
            }

        })
        // First registration of likeCallback; before this, likeVisible changes do not move the
        // view.
        likeVisible.addOnPropertyChangedCallback(likeCallback)
    }

    private fun setupAdapter() {
        adapter = QuestionDetailAdapter(this, viewModel)
        headerView = QuestionDetailHeaderView(this)
        headerView.setQuestion(viewModel.question)
        headerView.setCommentCount(viewModel.totalComment)
        footerView = View(this)
        // Transparent spacer as tall as the toolbar, added after the last comment.
        val layoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(10, toolbarHeight)
        footerView.setBackgroundColor(Color.TRANSPARENT)
        footerView.layoutParams = layoutParams
        adapter.addHeader(headerView)
        adapter.addFooter(footerView)

        binding.listView.setAdapter(adapter)
        // Skipped when no question came in the intent.
        viewModel.question?.let { binding.likeView.bindQuestion(it) }
    }

    private fun loadQuestion() {
        // 48 dp converted to pixels for the current screen density.
        toolbarHeight = DensityUtils.dpToPx(this@QuestionDetailActivity, 48f).toInt()
        val question: QuestionEntity? = intent.getParcelableExtra("question")
        viewModel.question = question
        // With no question extra, nothing is fetched.
        if (question != null) {
            viewModel.getQuestion(question.id)
            viewModel.getComments(question.id)
        }
    }

    companion object
}
