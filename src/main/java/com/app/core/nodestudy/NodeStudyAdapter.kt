/*
 * Binds a list of NodeEntity values to RecyclerView rows and passes course and exercise taps to an
 * optional NodeActionListener. Each row is styled by the mastery string, shows frequency as a star
 * rating, and labels the row whose id matches lastStudyNodeId. When showAim is set, two Lottie
 * animations play in sequence instead of the static circle and line images. updateData swaps both
 * the list and the last-study id, then redraws every row.
 */
package com.app.core.nodestudy

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.app.core.AppIds
import com.app.core.CoreColorRes
import com.app.core.CoreDrawableIds
import com.app.core.LayoutRes
import com.app.core.RawResIds
import com.app.core.ui.base.BaseRecyclerAdapter

/**
 * The listener is nullable, and while it is null both taps do nothing.
 */
class NodeStudyAdapter(private var knowledgeNodeList: List<NodeEntity>,
                       private var listener: NodeActionListener?,
                       private var lastStudyNodeId: Int) : BaseRecyclerAdapter<NodeStudyAdapter.NodeHolder>() {

  override fun _getItemCount(): Int = knowledgeNodeList.size

  override fun _onCreateViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder =
      NodeHolder(
          LayoutInflater.from(group?.context).inflate(LayoutRes.item_node_study, group, false))

  /**
   * A null holder is skipped, so nothing is bound for that position.
   */
  override fun _onBindViewHolder(holder: NodeHolder?, position: Int) {
    holder?.bind(knowledgeNodeList[position], position)
  }

  inner class NodeHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Picks one full colour set from the mastery value, then fills every view in the row, then
     * attaches fresh click listeners that capture this entity and position.
     */
    fun bind(entity: NodeEntity, position: Int) {
      val status: String
      val circleImg: Drawable?
      val lineImg: Drawable?
      val goExercise: Drawable?
      val goExerciseColor: Int?
      val goCourse: Drawable?
      val goCourseColor: Int?
      if (entity.mastery == "MASTERY_MASTERED") {
        status = "已掌握"
        circleImg = ContextCompat.getDrawable(itemView.context,
            CoreDrawableIds.node_study_item_circle_green)
        goExercise = ContextCompat.getDrawable(itemView.context,
            CoreDrawableIds.shape_cornor_50dp_f8f8f8)
        goExerciseColor = ContextCompat.getColor(itemView.context,
            CoreColorRes.color_value_999999)
        goCourse = ContextCompat.getDrawable(itemView.context,
            CoreDrawableIds.shape_50_corner_cccccc_stoke)
        goCourseColor = ContextCompat.getColor(itemView.context,
            CoreColorRes.color_value_999999)
        lineImg = ContextCompat.getDrawable(itemView.context,
            CoreDrawableIds.virtual_line_node_study_green)
      } else {
        status = "未掌握"
        circleImg = ContextCompat.getDrawable(itemView.context,
            CoreDrawableIds.node_study_item_circle)
        goExercise = ContextCompat.getDrawable(itemView.context,
            CoreDrawableIds.shape_cornor_50dp_ff7767)
        goExerciseColor = ContextCompat.getColor(itemView.context,
            CoreColorRes.color_value_ffffff)
        goCourse = ContextCompat.getDrawable(itemView.context,
            CoreDrawableIds.shape_50_corner_ff7767_stoke)
        goCourseColor = ContextCompat.getColor(itemView.context,
            CoreColorRes.color_value_ff7767)
        lineImg = ContextCompat.getDrawable(itemView.context,
            CoreDrawableIds.virtual_line_node_study)
      }


      // A null or empty list gives a null video. Only the first entry is read.
      val shortVideoEntity: ShortVideoEntity? = entity.shortVideoList?.firstOrNull()
      itemView.findViewById<TextView>(AppIds.tv_master_type).text = status
      // Maps the frequency label to stars, for example 高频 gives 3; any unrecognised label gives 1.
      itemView.findViewById<RatingBar>(AppIds.star).rating = when (entity.frequency) {
        "极高频" -> 4f
        "高频" -> 3f
        "中频" -> 2f
        else -> 1f
      }
      itemView.findViewById<TextView>(AppIds.tv_frequency).text = entity.frequency
      itemView.findViewById<TextView>(AppIds.tv_node_name).text =
          "知识点${position + 1}：${entity.knowledgeNodeName}"
      // Minutes come from the first video's duration divided by 60, for example 120 gives 2min.
      itemView.findViewById<TextView>(AppIds.tv_go_course).text =
          "听课 ${shortVideoEntity?.let { it.duration / 60 }}min"
      itemView.findViewById<TextView>(AppIds.tv_go_course).background = goCourse
      // Both mastery branches assign this colour, so the non-null assertion cannot fail here.
      itemView.findViewById<TextView>(AppIds.tv_go_course).setTextColor(goCourseColor!!)
      itemView.findViewById<TextView>(AppIds.tv_go_exercise).text =
          "练习 ${entity.doneQuestionNum}/${entity.totalQuestionNum}题目"
      itemView.findViewById<TextView>(AppIds.tv_go_exercise).background = goExercise
      itemView.findViewById<TextView>(AppIds.tv_go_exercise).setTextColor(goExerciseColor!!)
      // Only the row whose id equals lastStudyNodeId shows the label; INVISIBLE keeps its layout
      // space so rows line up.
      itemView.findViewById<TextView>(AppIds.tv_last_study).visibility =
          if (entity.knowledgeNodeId != lastStudyNodeId) View.INVISIBLE else View.VISIBLE
      if (entity.showAim) {
        /**
         *  延迟后先播放圆圈动画，再播放横线动画
         */
        itemView.findViewById<LottieAnimationView>(AppIds.lav_line).visibility = View.VISIBLE
        itemView.findViewById<LottieAnimationView>(AppIds.lav_circle).visibility = View.VISIBLE
        // The posted actions run on the view's UI thread and look the views up again when they
        // fire, not at bind time.
        itemView.findViewById<LottieAnimationView>(AppIds.lav_line).postDelayed({
          itemView.findViewById<LottieAnimationView>(AppIds.lav_circle).setAnimation(
              RawResIds.item_chip_complete)
          itemView.findViewById<LottieAnimationView>(AppIds.lav_circle).playAnimation()
          itemView.findViewById<LottieAnimationView>(AppIds.lav_line).postDelayed(
              {
                itemView.findViewById<LottieAnimationView>(AppIds.lav_line).setAnimation(
                    RawResIds.item_chip_virtual_line)
                itemView.findViewById<LottieAnimationView>(AppIds.lav_line).playAnimation()
              }, 500)
        }, 200)

      } else {

        // The static images are set only when no effect plays, and the Lottie views are hidden so
        // they don't cover them.
        itemView.findViewById<LottieAnimationView>(AppIds.lav_line).visibility = View.INVISIBLE
        itemView.findViewById<LottieAnimationView>(AppIds.lav_circle).visibility = View.INVISIBLE

        itemView.findViewById<ImageView>(AppIds.iv_circle).setImageDrawable(circleImg)
        itemView.findViewById<ImageView>(AppIds.iv_line).setImageDrawable(lineImg)
      }
      // A new listener is built on every bind, so a recycled row reports the entity and position
      // it currently shows.
      itemView.findViewById<TextView>(AppIds.tv_go_exercise)
          .setOnClickListener(ExerciseClickListener(status, entity, position, shortVideoEntity,
              goCourse, goCourseColor, goExercise, goExerciseColor,
              circleImg, lineImg))

      itemView.findViewById<TextView>(AppIds.tv_go_course).setOnClickListener {
        listener?.onCourseClick(entity, position)
      }

    }

    /**
     * On a tap it reports the node id, the row position, and whether every question is done.
     */
    inner class ExerciseClickListener(val status: String,
                                      val entity: NodeEntity,
                                      val position: Int,
                                      val shortVideoEntity: ShortVideoEntity?,
                                      goCourse: Drawable?,
                                      goCourseColor: Int?,
                                      goExercise: Drawable?,
                                      goExerciseColor: Int?,
                                      circleImg: Drawable?,
                                      lineImg: Drawable?) : View.OnClickListener {

      override fun onClick(view: View?) {
        // The done flag is true when doneQuestionNum equals totalQuestionNum, for example 10/10
        // gives true, 3/10 false, and 0/0 true.
        listener?.onExerciseClick(entity.knowledgeNodeId,
            entity.doneQuestionNum == entity.totalQuestionNum,
            position)
      }
    }
  }

  /**
   * Implemented by the host screen, which decides what opening a course or an exercise means.
   */
  interface NodeActionListener {
    fun onCourseClick(entity: NodeEntity, position: Int)
    fun onExerciseClick(knowledgeNodeId: Int, done: Boolean, position: Int)
  }

  /**
   * notifyDataSetChanged rebinds every row, so any entity whose showAim is still true plays its
   * animation again.
   */
  fun updateData(knowledgeNodeList: List<NodeEntity>, lastStudyNodeId: Int) {
    this.knowledgeNodeList = knowledgeNodeList
    this.lastStudyNodeId = lastStudyNodeId
    notifyDataSetChanged()
  }
}
