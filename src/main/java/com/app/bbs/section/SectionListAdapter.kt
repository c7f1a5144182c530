/*
 * Binds a possibly-null list of album entities to rows that show an icon and a name. It forwards
 * row taps to an optional listener. A null list shows no rows. The click lambda reads the listener
 * field when a tap happens, so a listener set after binding, as the activity does, still receives
 * taps.
 */
package com.app.bbs.section

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.bbs.LayoutIds
import com.app.bbs.ViewIds
import com.app.core.greendao.dao.ConcernedAlbumsEntity
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The list is kept by reference; later changes to it are not signalled to the RecyclerView.
 */
class SectionListAdapter(private val context: Context, private val albums: List<ConcernedAlbumsEntity>?) : RecyclerView.Adapter<SectionListAdapter.ViewHolder>() {

    private var listener: OnAlbumClickListener? = null

    override fun getItemCount(): Int {
        return albums?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The entity is null only if albums is null, and then getItemCount is 0, so this is not
        // reached.
        val entity = albums?.get(position)
        // Fresco loads the icon from the URI string.
        holder.image.setImageURI(entity?.albumIcon)
        holder.name.text = entity?.albumParentName
        holder.layout.setOnClickListener {
            listener?.onAlbumClick(entity)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.item_section_choose_list, parent, false)
        return ViewHolder(view)
    }

    fun setOnAlbumClickListener(listener: OnAlbumClickListener?) {
        this.listener = listener
    }

    /**
     * Looks up its three child views once per inflated row, so binding does not search the view
     * tree again.
     */
    class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: SimpleDraweeView = itemView.findViewById(ViewIds.image)
        val name: TextView = itemView.findViewById(ViewIds.name)
        val layout: View = itemView.findViewById(ViewIds.layout)
    }

    interface OnAlbumClickListener  {
        fun onAlbumClick(album: ConcernedAlbumsEntity?)
    }

}
