/*
 * Binds one full-screen looping video per series course, with the URL taken from the course's
 * first teacher mapping. Selection state lives here: setSelectedPosition and showComments both
 * rebind every row, and bind then decides for each row whether to start playback, show the
 * auto-scrolling comment list, or stop it. The activity, reached by casting the context to
 * FreeLearnVideoView, is called back when the selected row starts playing.
 */
package com.app.course.ui.free.learn

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd
import cn.jzvd.JZDataSource

import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.course.R
import com.app.course.entity.FreeLearnCommentEntity
import com.app.course.entity.SeriesCoursesEntity
import com.app.course.ui.free.FreeCommentAdapter

import java.util.ArrayList

internal class ListVideoAdapter(private val context: Context,
                                private var seriesCourses: List<SeriesCoursesEntity>?) : BaseRecyclerAdapter<ListVideoAdapter.VideoViewHolder>() {

    private var selectedPosition: Int = 0

    /**
     * Null when the context is not a FreeLearnVideoView; binds then still play video but report
     * nothing.
     */
    private var listener: FreeLearnVideoView? = null

    private val inflater = LayoutInflater.from(context)

    /**
     * One-shot flag: set by showComments and cleared by the next bind of the selected row, so the
     * rebind after that returns to the playback path.
     */
    private var showingComments = false

    private var comments: List<FreeLearnCommentEntity> = ArrayList()

    init {
        listener = context as? FreeLearnVideoView
    }

    override fun _getItemCount(): Int {
        // A null list counts as empty.
        return seriesCourses?.size ?: 0
    }

    override fun _onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_video, parent, false)
        return VideoViewHolder(view)
    }

    override fun _onBindViewHolder(holder: VideoViewHolder?, position: Int) {
        holder?.bind(position)
    }

    fun setSeriesCourses(seriesCourses: List<SeriesCoursesEntity>) {
        this.seriesCourses = seriesCourses
        notifyDataSetChanged()
    }

    /**
     * Rebinding all rows is what moves playback, because only the row matching the new position
     * starts its video.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    fun showComments(list: List<FreeLearnCommentEntity>) {
        this.showingComments = true
        this.comments = list
        notifyDataSetChanged()
    }

    internal inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            // Both dimensions are MATCH_PARENT, so each row fills the RecyclerView and the snap
            // helper pages through one video at a time.
            val width = WindowManager.LayoutParams.MATCH_PARENT
            val height = WindowManager.LayoutParams.MATCH_PARENT

            val layoutParams = itemView.layoutParams
            layoutParams.height = width
            layoutParams.width = height

            // A null at any step yields an empty URL, but get(0) still needs a non-empty mappings
            // list.
            val videoUrl = seriesCourses?.get(position)?.teacherMappings?.get(0)?.videoUrl
            val videoData = JZDataSource(videoUrl ?: "", "")
            videoData.looping = true
            val videoPlayer = itemView.findViewById<FreeLearnVideoPlayer>(R.id.mp_video)
            // Every bind sets up the data source again, including rows that will not play.
            videoPlayer.setUp(videoData, 0)

            if (position == selectedPosition) {
                // While comments are pending, the selected row shows them and skips both
                // restarting playback and the teacher callbacks.
                if (showingComments) {
                    showCommentList()
                    showingComments = false
                } else {
                    itemView.findViewById<RecyclerView>(R.id.rv_comment).visibility = View.GONE
                    // Only the selected page runs Jzvd.releaseAllVideos() and startVideo() and reports its position to the
                    // activity.
                    Jzvd.releaseAllVideos()
                    itemView.findViewById<FreeLearnVideoPlayer>(R.id.mp_video).startVideo()
                    listener?.showTeacherInfo(position)
                    listener?.scrollToTeacher(position)
                }
            } else {
                // Unselected rows hide their comment list and stop its auto-scroll, so only the
                // selected row can be scrolling comments.
                itemView.findViewById<RecyclerView>(R.id.rv_comment).visibility = View.GONE
                itemView.findViewById<AutoScrollRecyclerView>(R.id.rv_comment)?.stopAutoScroll()
            }
        }

        /**
         * Each call builds a new layout manager and adapter over the latest comments before
         * starting auto-scroll.
         */
        private fun showCommentList() {
            itemView.findViewById<AutoScrollRecyclerView>(R.id.rv_comment).visibility = View.VISIBLE
            itemView.findViewById<AutoScrollRecyclerView>(R.id.rv_comment).layoutManager = LinearLayoutManager(context)

            val adapter = FreeCommentAdapter(context, comments)
            itemView.findViewById<AutoScrollRecyclerView>(R.id.rv_comment)?.adapter = adapter
            itemView.findViewById<AutoScrollRecyclerView>(R.id.rv_comment)?.startAutoScroll()
        }
    }
}
