/*
 * Provides a horizontal ruler for picking a study time in 5-unit steps. LinearSnapHelper snaps to
 * the nearest tick, and a scroll listener writes that tick times five into tv_current_time.
 * getTargetTime reads the value back from that text. setCurrentRow scrolls the ruler by a distance
 * worked out from a time.
 */
package com.app.course.studypunch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.app.core.utils.DensityUtils
import com.app.course.LayoutRes2
import com.app.course.ViewIds

class StudyPunchTimeRow @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * This is 23dp in pixels, the distance setCurrentRow assumes one tick takes up.
     */
    private var itemSpacing: Long = 0

    init {
        LayoutInflater.from(context).inflate(LayoutRes2.layout_study_punch_time_row, this, true)
        initRecyclerView()

    }

    private fun initRecyclerView() {
        // There are 97 indices, 0 to 96, so the selectable times run from 0 to 480.
        val list = IntArray(97) { it }
        itemSpacing = DensityUtils.dpToPx(context, 23F).toLong()
        val headerWidth = DensityUtils.dpToPx(context, 14F).toInt()
        val headerFoot = TextView(context)
        // A spacer half the screen wide, minus 14dp, pads both ends so the first and last ticks
        // can reach the snap point.
        headerFoot.width = DensityUtils.getScreenWidth(context!!) / 2 - headerWidth
        findViewById<RecyclerView>(ViewIds.rv_study_time) .layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val studyPunchTimeAdapter = StudyPunchTimeAdapter(list.toList())
        studyPunchTimeAdapter.addHeader(headerFoot)
        studyPunchTimeAdapter.addFooter(headerFoot)

        findViewById<RecyclerView>(ViewIds.rv_study_time).adapter = studyPunchTimeAdapter
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(findViewById<RecyclerView>(ViewIds.rv_study_time))
        findViewById<RecyclerView>(ViewIds.rv_study_time).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var lastPosition=-1
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = recyclerView.layoutManager
                val snapView = snapHelper.findSnapView(linearLayoutManager)
                if (snapView != null) {
                    // The header spacer takes adapter position 0, so one is subtracted. For
                    // example, snapped adapter position 13 gives tick 12, shown as "60".
                    val position = linearLayoutManager!!.getPosition(snapView) - 1
                    // Starting from -1 makes the first snap always write the label. After that, a
                    // repeat of the same tick is skipped.
                    if (position != lastPosition) {
                        lastPosition = position
                        findViewById<TextView>(ViewIds.tv_current_time).text = (position * 5).toString()
                    }
                }

            }
        })
    }

    fun getTargetTime():Int{

        // This parses the label written by the scroll listener. Text that is not a whole number
        // throws NumberFormatException.
        return findViewById<TextView>(ViewIds.tv_current_time).text.toString().toInt()
    }
    //延迟后将刻度列表滚动到对应的时间位置
    fun setCurrentRow(targetTime:Int ){

        findViewById<RecyclerView>(ViewIds.rv_study_time).postDelayed(object :Runnable{
            override fun run() {
                // Integer division drops the remainder, so 62 moves 12 ticks, the same as 60.
                // smoothScrollBy is relative, so this lands on the target only if the ruler starts
                // at tick 0.
                findViewById<RecyclerView>(ViewIds.rv_study_time).smoothScrollBy(targetTime/5*itemSpacing.toInt(),0)

            }
        },300)


    }
}
