/*
 * Lists one avatar per series course, using the first teacher's avatar drawn as a circle. The row
 * at selectedPosition is drawn larger with a thicker, differently coloured border.
 * setSelectedPosition moves that highlight and rebinds every row. A click passes the row's
 * position to the context when it is a FreeLearnVideoView.
 */
package com.app.course.ui.free.learn

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.RoundingParams
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.DensityUtils
import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.app.course.entity.SeriesCoursesEntity
import com.facebook.drawee.view.SimpleDraweeView

class FreeLearnTeacherAdapter(private val context: Context, private var seriesCourses: List<SeriesCoursesEntity>?) : BaseRecyclerAdapter<FreeLearnTeacherAdapter.TeacherViewHolder>() {
    private var listener:FreeLearnVideoView? = if(context is FreeLearnVideoView) context else null
    private val inflater = LayoutInflater.from(context)
    /**
     * Pixel sizes come from dp: 53dp selected and 40dp otherwise, so at density 2 that is 106 px
     * against 80 px.
     */
    private val sizeOnSelected = DensityUtils.dpToPx(context, 53f).toInt()
    private val width = DensityUtils.dpToPx(context, 40f).toInt()
    /**
     * These border widths also serve as the ring padding, 3dp when selected and 2dp otherwise.
     */
    private val borderWidthOnSelected = DensityUtils.dpToPx(context, 3f)
    private val borderWidth = DensityUtils.dpToPx(context, 2f)
    /**
     * The first row starts out highlighted.
     */
    private var selectedPosition = 0

    /**
     * A null list yields zero rows.
     */
    override fun _getItemCount(): Int = seriesCourses?.size?:0

    override fun _onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder
            = TeacherViewHolder(inflater.inflate(LayoutRes2.item_free_learn_video_teacher, parent, false))

    /**
     * A null holder is skipped and returns Unit.
     */
    override fun _onBindViewHolder(holder: TeacherViewHolder?, position: Int) = holder?.bind(position)?: Unit

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // A full refresh is needed because both the old and new selected rows change size and
        // border.
        notifyDataSetChanged()
    }

    inner class TeacherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // A missing course, teacher list or avatar yields an empty URL.
            val imageUrl = seriesCourses?.get(position)?.teachers?.firstOrNull()?.avatar ?: ""
            val draweeView = itemView.findViewById<SimpleDraweeView>(ViewIds.iv_teacher_avatar)

            // circular avatar whose border is wider and highlighted when selected
            val roundingParams = (draweeView.hierarchy as GenericDraweeHierarchy).run {
                // Reuses the hierarchy's existing rounding params when it has them, so a recycled
                // view keeps its object.
                this.getRoundingParams() ?: RoundingParams()
            }
            roundingParams.apply {
                setRoundAsCircle(true)
                setBorderWidth(if (selectedPosition == position) borderWidthOnSelected else borderWidth)
                setBorderColor(Color.parseColor(if (selectedPosition == position) "#FFC608" else "#50FFFFFF"))
                // The padding equals the border width, so the image sits inside the ring instead
                // of under it.
                setPadding(if (selectedPosition == position) borderWidthOnSelected else borderWidth)
            }
            (draweeView.hierarchy as GenericDraweeHierarchy).setRoundingParams(roundingParams)

            val size = if (selectedPosition == position) sizeOnSelected else width
            // This is the same view as draweeView, and both sides are set to one size to keep the
            // avatar square.
            val layoutParams = itemView.findViewById<View>(ViewIds.iv_teacher_avatar).layoutParams.apply {
                this.width = size
                height = size
            }
            draweeView.layoutParams = layoutParams

            // decode the avatar at the displayed size
            val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl)).run {
                // Decodes at the displayed pixel size, for example a 106 px square for the
                // selected row at density 2.
                setResizeOptions(ResizeOptions.forSquareSize(size))
                setProgressiveRenderingEnabled(true)
                build()
            }

            val controller = Fresco.newDraweeControllerBuilder().run {
                // Passing the old controller lets Fresco reuse it when the row is recycled.
                setOldController(draweeView.controller)
                setImageRequest(request)
                build()
            }
            draweeView.setController(controller)

            draweeView.setOnClickListener {
                // The position is captured at bind time and stays current because every change
                // rebinds all rows.
                listener?.moveToPosition(position)
            }
        }
    }
}
