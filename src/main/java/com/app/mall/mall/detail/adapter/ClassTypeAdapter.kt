/*
 * Shows a list of course packages as clickable rows, each with a name, price, intro and an
 * optional gift tag. The adapter holds the caller's list and one price font loaded in init.
 * onCreateViewHolder inflates a row whose ViewHolder caches its four text views. onBindViewHolder
 * fills them and wires a tap that opens the package detail screen with the current province
 * choice. enableTopMargin switches on a 15 dp top margin for rows bound after it is called.
 */
package com.app.mall.mall.detail.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.core.ProvinceSettings
import com.app.core.utils.CollectionUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.stats.SlogStatisticUtil
import com.app.mall.LayoutIds
import com.app.mall.MallViewIds
import com.app.mall.entity.ClassTypeEntity
import com.app.mall.entity.ItemTagEntity
import com.app.mall.mall.classdetail.ClassDetailActivity

class ClassTypeAdapter(private val context: Context, private var classTypes: MutableList<ClassTypeEntity>) : RecyclerView.Adapter<ClassTypeAdapter.ViewHolder>() {
    private var enableTopMargin = false
    private val typeface: Typeface

    init {
        // The font asset is read once per adapter rather than on every bind; if the asset is
        // missing, construction throws.
        typeface = Typeface.createFromAsset(context.assets, "Helvetica LT Condensed Black.ttf")
    }

    fun enableTopMargin() {
        enableTopMargin = true
    }

    override fun getItemCount(): Int {
        return classTypes.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (enableTopMargin) {
            // The cast holds because RecyclerView gives its children RecyclerView.LayoutParams,
            // which extend MarginLayoutParams.
            val marginLayoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.topMargin = DensityUtils.dp2px(context, 15f).toInt()
            holder.itemView.layoutParams = marginLayoutParams
        }
        val classTypeEntity = classTypes[position]
        holder.nameView.text = classTypeEntity.itemName
        holder.priceView.setTypeface(typeface, Typeface.NORMAL)
        // A tab separates the yen sign from the price, so an itemPrice of 199 shows as ¥, a tab,
        // then 199.
        holder.priceView.text = "¥\t" + classTypeEntity.itemPrice
        holder.introduceView.text = classTypeEntity.itemIntro
        // Only the first gift tag is shown
        val itemTagEntities = ArrayList<ItemTagEntity>()
        for (itemTagEntity in classTypeEntity.itemTagList) {
            // The match is exact and case-sensitive, so a tag coded gift in lower case is not
            // collected.
            if ("GIFT" == itemTagEntity.tagCode) {
                itemTagEntities.add(itemTagEntity)
            }
        }
        if (CollectionUtils.isNotEmpty(itemTagEntities)) {
            val itemTagEntity = itemTagEntities[0]
            holder.tagView.visibility = View.VISIBLE
            holder.tagView.text = itemTagEntity.tagName
        } else {
            // Hiding the tag here matters because a recycled holder may still show the tag of a
            // row bound earlier.
            holder.tagView.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            // Province settings are read when the row is tapped, not when it is bound, so the
            // detail screen gets the choice current at tap time.
            val selectedIndex = ProvinceSettings.getInstance().selectedIndex
            val provinceName = ProvinceSettings.getInstance().provinceName
            val intent = ClassDetailActivity.newIntent(context, classTypeEntity.itemNo, selectedIndex, provinceName, classTypeEntity.packageId)
            context.startActivity(intent)
            // The look_goods event is reported only after the detail screen has been launched.
            SlogStatisticUtil.report(context, "look_goods")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(LayoutIds.item_mall_class_type, parent, false))
    }

    /**
     * Looks up the row's views once, when the holder is created, so each bind reuses them instead
     * of searching the layout again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tagView: TextView
        val priceView: TextView
        val nameView: TextView
        val introduceView: TextView

        init {
            tagView = view.findViewById(MallViewIds.tv_icon)
            priceView = view.findViewById(MallViewIds.price)
            nameView = view.findViewById(MallViewIds.name)
            introduceView = view.findViewById(MallViewIds.introduce)
        }
    }
}
