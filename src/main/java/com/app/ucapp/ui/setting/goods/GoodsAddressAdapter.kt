/*
 * Lists areas for an address picker, in one of two modes chosen by level. At level 0 the rows are
 * the cities of entity.provinceId, taken from AddressData.provinceCities. At level 1 the rows are
 * all provinces, taken from the parallel arrays provinceNames and provinceIds. The row whose id
 * matches the entity's current choice shows a mark. A click reports the level, id and name to the
 * listener set through setListener.
 */
package com.app.ucapp.ui.setting.goods

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.core.greendao.entity.GoodsAddressEntity
import com.app.core.utils.AddressData
import com.app.ucapp.ViewIds
import com.norrovel.app.R

/**
 * 选择地址时用到的adapter
 */
class GoodsAddressAdapter constructor(private val context: Context, var level: Int, var entity: GoodsAddressEntity)
    : RecyclerView.Adapter<GoodsAddressAdapter.ViewHolder>() {
    /**
     * Cities of the entity's province. Each inner array holds the name String at index 0 and the
     * Int id at index 1. It is assigned only for level 0, and only bindCity reads it.
     */
    lateinit var cities: Array<Array<Any>>

    interface OnAreaSelectListener {
        // The level is passed back so the listener can tell whether a city or a province was
        // picked.
        fun onAreaSelected(level: Int, id: Int, name: String)
    }

    /**
     * Null until setListener is called; the safe call in each click handler ignores clicks before
     * then.
     */
    private var listener: OnAreaSelectListener? = null

    init {
        when (level) {
            // The !! throws NullPointerException when provinceCities has no entry for the entity's
            // province id.
            0 -> cities = AddressData.provinceCities[entity.provinceId]!!
        }
    }

    fun setListener(listener: OnAreaSelectListener) {
        this.listener = listener
    }

    private fun bindCity(holder: ViewHolder, position: Int) {
        val city = cities[position]
        val cityName = city[0] as String
        holder.nameView.text = cityName
        val cityId = city[1] as Int
        // Only the row whose id equals the entity's current city shows the mark; all other rows
        // hide it with GONE.
        if (cityId == entity.cityId) {
            holder.markView.visibility = View.VISIBLE
        } else {
            holder.markView.visibility = View.GONE
        }
        holder.wholeView.setOnClickListener { listener?.onAreaSelected(level, cityId, cityName) }

    }

    private fun bindProvince(holder: ViewHolder, position: Int) {
        val provinceName = AddressData.provinceNames[position]
        holder.nameView.text = provinceName
        // provinceNames and provinceIds are read at the same position, so the two arrays must stay
        // aligned.
        val provinceId = AddressData.provinceIds[position]
        if (provinceId == entity.provinceId) {
            holder.markView.visibility = View.VISIBLE
        } else {
            holder.markView.visibility = View.GONE
        }
        holder.wholeView.setOnClickListener { listener?.onAreaSelected(level, provinceId, provinceName) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_goods_address, parent, false)
        return ViewHolder(view)
    }

    /**
     * Level 0 binds cities and level 1 binds provinces; any other level leaves the holder unbound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (level) {
            0 -> bindCity(holder, position)
            1 -> bindProvince(holder, position)
        }
    }

     override fun getItemCount(): Int {
        return when (level) {
            0 -> {
                //城市
                val provinceId = entity.provinceId
                // A province with no entry gives 0 rows instead of failing.
                val o = AddressData.provinceCities[provinceId]
                o?.size ?: 0
            }
            1 -> AddressData.provinceNames.size
            else -> 0
        }
    }

    /**
     * Child views are looked up once per holder and reused on every rebind, while each bind
     * replaces the click listener so the click reports the current row.
     */
    class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById<TextView>(ViewIds.name)
        val markView: ImageView = itemView.findViewById<ImageView>(ViewIds.mark)
        val wholeView: View = itemView.findViewById<LinearLayout>(ViewIds.whole_layout)

    }

}
