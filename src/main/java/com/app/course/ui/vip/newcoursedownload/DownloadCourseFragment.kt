/*
 * Shows one filtered tab of downloadable courseware in a list. It shares
 * CourseDownloadingViewModel with its activity, so tab fragments in the same activity read the
 * same state. The position argument picks which of five LiveData lists (getter names all, video,
 * audio, pdf, package for indexes 0 to 4) feeds the adapter and the empty view, and each finished
 * load triggers filterTab for that index. A Timer redraws the adapter every 500 ms; it stops while
 * the view model's select-all flag is true, which the scroll listener sets during scrolling. Item
 * clicks record the index and go to the view model, which can answer with a non-wifi confirmation
 * or a network error that plays a floater animation.
 */
package com.app.course.ui.vip.newcoursedownload

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.greendao.entity.CoursewareEntity
import com.app.core.utils.DensityUtils
import com.app.course.R
import java.util.Timer
import java.util.TimerTask
import org.jetbrains.anko.runOnUiThread

class DownloadCourseFragment : Fragment(), DownloadItemAdapter.OnItemClickListener {

    /**
     * Tab index read from the position argument; Bundle.getInt gives 0 when the key is absent.
     * Each LiveData observer below acts only when this value matches its own index.
     */
    private var currentPosition: Int = 0
    private val adapter: DownloadItemAdapter = DownloadItemAdapter()
    /**
     * Null while redraws are stopped. A cancelled java.util.Timer cannot schedule again, so
     * startTimer always creates a new one.
     */
    private var timer: Timer? = null

    /**
     * Index of the last clicked item; startFloaterAnimation uses it directly as the floater's top
     * margin in pixels.
     */
    var currentIndex = 0
        private set

    /**
     * Negative-button listener with no action; the button only dismisses the dialog.
     */
    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept as a RelativeLayout so floater views can be added and removed with RelativeLayout
        // rules.
        rootView = inflater.inflate(R.layout.fragment_download_course, container, false) as RelativeLayout
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // The Timer runs its own thread, which the fragment lifecycle does not stop, so it is
        // cancelled here.
        stopTimer()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: currentPosition must be read before the observers check it, and the
        // lateinit viewModel must be set before initViews and observeRefresh use it.
        readArguments()
        initViewModel()
        initViews()
        setupScrollListener()
        observeRefresh()
        startTimer()
    }

    private fun observeRefresh() {
        viewModel.getLoadFinishedLiveData().observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                t?.apply {
                    // Each finished load asks the shared view model to filter for this fragment's
                    // tab.
                    if (t) {
                        viewModel.filterTab(currentPosition)
                    }
                }
            }
        })
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rv_download_course).apply {
            layoutManager = LinearLayoutManager(this@DownloadCourseFragment.context)
            // Inside apply, adapter means the RecyclerView's property, so the fragment's own
            // adapter field is reached through this@DownloadCourseFragment.
            this@DownloadCourseFragment.adapter.setItemClickListener(this@DownloadCourseFragment)
            adapter = this@DownloadCourseFragment.adapter
        }
    }

    private fun initViews() {
        setupRecyclerView()
        observeViewModel()
    }

    private fun initViewModel() {
        activity?.let {
            // Scoped to the activity, so every fragment in it gets the same instance. A fragment
            // without an activity throws here.
            viewModel =
                    ViewModelProviders.of(it).get(CourseDownloadingViewModel::class.java)
        } ?: throw NullPointerException()
    }

    private fun observeViewModel() {
        viewModel.getSelectAllLiveData().observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                // True stops the periodic redraws; false starts them again with a new Timer.
                if (t) {
                    timer?.cancel()
                    timer = null
                } else {
                    startTimer()
                }
            }
        })

        viewModel.getAllLiveData().observe(viewLifecycleOwner, object : Observer<ArrayList<CoursewareEntity>> {
            override fun onChanged(t: ArrayList<CoursewareEntity>?) {
                // The five observers share this pattern; only the one whose index equals
                // currentPosition updates this tab.
                if (currentPosition == 0) {
                    updateEmptyView(t)
                }
            }
        })

        viewModel.getVideoLiveData().observe(viewLifecycleOwner, object : Observer<ArrayList<CoursewareEntity>> {
            override fun onChanged(t: ArrayList<CoursewareEntity>?) {
                if (currentPosition == 1) {
                    updateEmptyView(t)
                }
            }
        })

        viewModel.getAudioLiveData().observe(viewLifecycleOwner, object : Observer<ArrayList<CoursewareEntity>> {
            override fun onChanged(t: ArrayList<CoursewareEntity>?) {
                if (currentPosition == 2) {
                    updateEmptyView(t)
                }
            }
        })

        viewModel.getPdfLiveData().observe(viewLifecycleOwner, object : Observer<ArrayList<CoursewareEntity>> {
            override fun onChanged(t: ArrayList<CoursewareEntity>?) {
                if (currentPosition == 3) {
                    updateEmptyView(t)
                }
            }
        })

        viewModel.getPackageLiveData().observe(viewLifecycleOwner, object : Observer<ArrayList<CoursewareEntity>> {
            override fun onChanged(t: ArrayList<CoursewareEntity>?) {
                if (currentPosition == 4) {
                    updateEmptyView(t)
                }
            }
        })

        viewModel.getSelectableLiveData().observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                if (t) {
                    // A true value asks the user to confirm before downloading.
                    showNonWifiDialog()
                }
            }

        })
        viewModel.getNetworkErrorLiveData().observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                if (t) {
                    // Plays the floater animation, using the last clicked index as its vertical
                    // offset.
                    startFloaterAnimation(currentIndex)
                }
            }
        })
    }

    private fun readArguments() {
        arguments?.apply {
            currentPosition = getInt("position")
        }
    }

    private fun setupScrollListener() {
        requireView().findViewById<RecyclerView>(R.id.rv_download_course).apply {
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Idle sets select-all to false and any other state sets it to true.
                        // Through the observer above, this stops the timer during scrolls and
                        // restarts it when the list settles.
                        viewModel.setSelectAll(false)
                    } else {
                        viewModel.setSelectAll(true)
                    }
                }
            })
        }
    }

    private fun updateEmptyView(coursewareList: ArrayList<CoursewareEntity>?) {
        coursewareList?.apply {
            // Null and empty lists both show the empty view; only a non-empty list is handed to
            // the adapter.
            if (this.size == 0) {
                val emptyView: RelativeLayout =
                        requireView().findViewById(R.id.rl_download_empty_view)
                emptyView.visibility = View.VISIBLE
            } else {
                val emptyView: RelativeLayout =
                        requireView().findViewById(R.id.rl_download_empty_view)
                emptyView.visibility = View.GONE
                adapter.setCoursewareList(this)
            }
        } ?: let {
            val emptyView: RelativeLayout =
                    requireView().findViewById(R.id.rl_download_empty_view)
            emptyView.visibility = View.VISIBLE
        }
    }

    private fun showNonWifiDialog() {
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle("网络提示")
            builder.setMessage("您当期处于非wifi环境下，继续下载将耗费您的移动流量，是否继续")
            builder.setPositiveButton("继续", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // Continuing goes ahead only when there is a current courseware with a
                    // non-empty type and a vod entity; otherwise the click does nothing.
                    viewModel.getCurrentCourseware()?.apply {
                        var type: String = viewModel.getCurrentCourseware()?.type
                                ?: ""
                        if (!TextUtils.isEmpty(type)) {
                            viewModel.let { model ->
                                viewModel.getCurrentCourseware()?.let {
                                    viewModel.getVodEntity()?.run {
                                        model.handleVodStatus(
                                                it,
                                                this
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            })
            builder.setNegativeButton("取消", NoOpClickListener)
            builder.setCancelable(true)
            val dialog: Dialog = builder.create()
            // If show throws, the exception is ignored and no dialog appears.
            try {
                dialog.show()
            } catch (e: Exception) {
            }
        } ?: throw NullPointerException()
    }

    /**
     * Set in initViewModel; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: CourseDownloadingViewModel

    // Refreshes the list on the UI thread every 500 ms.
    private fun startTimer() {
        timer?.cancel()
        timer = Timer()
        // TimerTask runs on the Timer's background thread, so the adapter refresh is posted to the
        // UI thread. The refresh is skipped when the fragment has no context.
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                context?.let {
                    it.runOnUiThread {
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // First run after 500 ms, then every 500 ms.
        timer?.schedule(timerTask, 500, 500)
    }

    private fun stopTimer() {
        // The reference is left in place, so a later startTimer cancels it again harmlessly and
        // replaces it.
        timer?.cancel()
    }

    private lateinit var rootView: RelativeLayout


    private fun createFloaterView(y: Int): ImageView {
        val floaterView = ImageView(context)
        floaterView.setImageResource(R.drawable.download_floater)
        val layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The floater sits 23 dp in from the right edge and y pixels down from the top of
        // rootView.
        val dp23: Int = DensityUtils.dpToPx(context, 23F).toInt()
        layoutParams.marginEnd = dp23
        layoutParams.topMargin = y
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        floaterView.layoutParams = layoutParams
        return floaterView
    }

    private fun startFloaterAnimation(y: Int) {
        // Example on a 1080 x 1920 px screen with y = 3: start = 1080 / 2 / 2 = 270 and end =
        // 1917, so k = 1917 / 72900, about 0.0263. At x = 270 the floater has moved 270 px left
        // and 1917 px down, which brings its top to y + end = screen height.
        val end: Float = DensityUtils.getScreenHeight(context) - y.toFloat()
        val start: Float = DensityUtils.getScreenWidth(context).div(2).div(2).toFloat()
        val k = end / (start * start)
        val floaterView = createFloaterView(y)
        // Animates the horizontal distance from 0 to start over the 2000 ms set below; each
        // frame's vertical offset comes from computeCurve.
        val animator = ValueAnimator.ofFloat(0F, start)
        // The floater exists only for the length of the animation: it is added when the animation
        // starts and removed when it ends.
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                rootView.removeView(floaterView)
            }

            override fun onAnimationStart(animation: Animator?) {
                rootView.addView(floaterView)
            }
        })
        animator.addUpdateListener {
            val animatedValue = it.animatedValue as Float
            val currY = computeCurve(animatedValue, k)
            // A negative X moves left from the right-aligned spot. Y grows with the square of X,
            // so the drop speeds up toward the end.
            floaterView.translationX = -animatedValue
            floaterView.translationY = currY
        }
        animator.duration = 2000
        animator.start()
    }

    // Parabolic path: y = k * x * x
    private fun computeCurve(x: Float, k: Float): Float {
        return k.times(x).times(x)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemClick(coursewareEntity: CoursewareEntity, index: Int) {
        // Stored before the view model is told, so a network error raised by this click animates
        // from this item's index.
        currentIndex = index
        viewModel.onItemClick(coursewareEntity)
    }
}
