/*
 * Binds the free-course rows for the list screen, choosing each row's look and tap behaviour from
 * the course's status code. Codes 1 and 3 (upcoming and ended) get a grey label, a translucent
 * cover and a tap that only shows a toast. Any other code gets a red label and a tap that logs the
 * action and calls the activity's enterLive. Status 2 also shows an animated live badge, and
 * replacing courses through its setter refreshes the whole list.
 */
package com.app.course.ui.free

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.course.DrawableRes2
import com.app.course.LayoutRes2
import com.app.course.StringResources
import com.app.course.ViewIds
import com.app.course.entity.FreeCourseEntity
import com.facebook.drawee.view.SimpleDraweeView

class FreeCourseListAdapter(courses: ArrayList<FreeCourseEntity>?, act: FreeCourseListActivity) :
    BaseRecyclerAdapter<FreeCourseListAdapter.MyViewHolder>() {


    /**
     * The setter calls notifyDataSetChanged, so any assignment redraws the list, including null,
     * which gives zero items.
     */
    var courses: ArrayList<FreeCourseEntity>? = courses
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    val activity: FreeCourseListActivity = act


    override fun _getItemCount(): Int {
        return courses?.size ?: 0
    }


    override fun _onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(LayoutRes2.item_free_course, parent, false)
        return MyViewHolder(view)
    }

    override fun _onBindViewHolder(holder: MyViewHolder?, position: Int) {
        // A null list binds nothing; otherwise the position indexes the list directly, relying on
        // the item count matching this list's size.
        val list = courses ?: return
        holder?.bind(list[position], position)
    }

    inner class MyViewHolder(myView: View) : RecyclerView.ViewHolder(myView) {
        private val rootView = myView

        fun bind(entity: FreeCourseEntity?, position: Int) {

            entity ?: return
            //绑定view
            val view = itemView.findViewById<View>(ViewIds.view_line_free_course)
            // Hides the divider on the first row only, so lines appear between rows but not above
            // the first one.
            view.visibility = if (position == 0) View.GONE else View.VISIBLE
            val statusLabel = itemView.findViewById<TextView>(ViewIds.tv_go_course)
            statusLabel.text = getStatusText(entity.status)
            itemView.findViewById<SimpleDraweeView>(ViewIds.sv_url).setImageURI(entity.picUrl)
            itemView.findViewById<TextView>(ViewIds.tv_item_tip).text = entity.name
            itemView.findViewById<TextView>(ViewIds.tv_item_teacher_time).text =
                activity.getString(
                    StringResources.free_course_teacher_and_time,
                    entity.freeTeacher?.name, formatStartTime(entity.startTime)
                )

            // 加载红色LiveLabel
            val status = entity.status
            val ivLiveLabel = itemView.findViewById<ImageView>(ViewIds.iv_live_label)
            updateLiveLabel(status, ivLiveLabel)
            // 是否显示灰色背景
            if (entity.status == 1 || entity.status == 3) {
                itemView.findViewById<View>(ViewIds.view_trans).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(ViewIds.ll_live_label)
                    .setBackground(activity.resources.getDrawable(DrawableRes2.free_course_item_label_grey))//背景

                itemView.findViewById<ImageView>(ViewIds.iv_live_label).visibility = View.GONE

                // A new listener is set on every bind and replaces the one left from the view's
                // previous item, so a recycled row acts on the course it now shows.
                rootView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Status 1 toasts that the live class starts soon, and status 3 toasts
                        // that the recording is in progress.
                        ToastUtils.showShort(
                            activity,
                            if (entity.status == 1) "直播即将开始，敬请期待！" else "视频正在录制中，敬请期待！"
                        )
                    }
                })
            } else {
                itemView.findViewById<View>(ViewIds.view_trans).visibility = View.GONE
                itemView.findViewById<LinearLayout>(ViewIds.ll_live_label)
                    .setBackground(activity.resources.getDrawable(DrawableRes2.free_course_item_label_red))//背景
                rootView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        UserActionLog.recordAction(
                            activity,
                            if (entity.status == 2) "Click_livingclass" else "Click_relpayclass",
                            "alllesson_page"
                        )
                        activity.enterLive(entity)
                    }
                })
            }
        }


        // 格式化时间
        private fun formatStartTime(s: String?): String {
            // Drops the first five and last three characters, so a string shaped like "YYYY-MM-DD
            // hh:mm:ss" becomes "MM-DD hh:mm"; null or a string of five characters or fewer gives
            // an empty string.
            if (s != null && s.length > 5) {
                val startTime = s.substring(5, s.length - 3)
                return startTime
            }
            return ""
        }

        // 更新liveLabel
        private fun updateLiveLabel(status: Int, view: ImageView) {
            // Only status 2 shows the badge. The animation is set as the image and started from a
            // posted runnable instead of immediately, which defers the start until the view runs
            // its queued work, and it starts only if the drawable really is an AnimationDrawable.
            if (status == 2) {
                view.visibility = View.VISIBLE
                view.setImageResource(DrawableRes2.anim_free_course_list)
                view.post(object : Runnable {
                    override fun run() {
                        if (view.drawable is AnimationDrawable) {
                            (view.drawable as AnimationDrawable).start()
                        }
                    }

                })
            } else {
                view.visibility = View.GONE
            }
        }

        private fun getStatusText(status: Int): String {
            // Maps status codes to the row's label: 1 upcoming, 2 live now, 3 ended, 4 past
            // replay; any other code shows nothing.
            return when (status) {
                1 -> "即将开始"
                2 -> "直播中"
                3 -> "直播结束"
                4 -> "往期回顾"
                else -> ""
            }
        }
    }

    companion object
}
