/*
 * Shows teacher banner images in a RecyclerView, one row per TeacherEntity, and loads each banner
 * URI through a Fresco SimpleDraweeView.
 */
package com.app.mall.mall.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.mall.LayoutIds
import com.app.mall.MallViewIds
import com.app.mall.entity.TeacherEntity
import com.facebook.drawee.view.SimpleDraweeView

class MallDetailTeacherAdapter(private val context: Context, private var teachers: List<TeacherEntity>?) : RecyclerView.Adapter<MallDetailTeacherAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so RecyclerView binds nothing and the non-null
        // assertion in onBindViewHolder is only reached when a list is present.
        return if (teachers == null) 0 else teachers!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val teacherEntity = teachers!![position]
        // Fresco fetches and decodes the image asynchronously from the banner address.
        holder.banner.setImageURI(teacherEntity.banner)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(LayoutIds.item_mall_detail_teacher, parent, false))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val banner: SimpleDraweeView

        init {
            banner = view.findViewById(MallViewIds.banner)
        }
    }
}
