/*
 * Binds MajorEntity rows into a RecyclerView: name, buy count, an optional minimum price in a
 * bundled font, a position-cycled image from MallResourceHelper and up to three tag chips in a
 * FlowLayout. Tag TextViews are pooled adapter-wide in tipTextViews: each bind strips the row's
 * chips into the pool and refills from it, creating chips only when the pool is empty. Row clicks
 * go to listener with the entity and the whole list.
 */
package com.app.mall.mall

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.FlowLayout
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.DensityUtils
import com.app.mall.R
import com.app.mall.entity.MajorEntity
import com.facebook.drawee.view.SimpleDraweeView
import java.math.BigDecimal

class MallAdapter(private val commodities: List<MajorEntity>, private val context: Context) : BaseRecyclerAdapter<MallAdapter.ViewHolder>() {
    var listener: OnMajorClickListener? = null
    private val typeface: Typeface
    /**
     * Shared by all rows, so a chip taken off one row may be reused in any other; leftovers wait
     * here for later binds.
     */
    private val tipTextViews = ArrayList<TextView>()
    private val resourceHelper = MallResourceHelper.INSTANCE
    /**
     * Height of a vertically padded tip; inline tips take it as a fixed height so they match it
     * without vertical padding.
     */
    private var tipHeight: Int = 0

    init {
        typeface = Typeface.createFromAsset(context.assets, "Helvetica LT Condensed Black.ttf")
        // Measure a padded tip once; its height is reused for the inline tips
        val tipView = createTipView(false)
        // Width spec 0 is UNSPECIFIED and the height cap 2^29 fits in the MeasureSpec size bits,
        // so the tip takes its natural size.
        tipView.measure(0, View.MeasureSpec.makeMeasureSpec(1 shl 29, View.MeasureSpec.AT_MOST))
        tipHeight = tipView.measuredHeight
    }

    override fun _getItemCount(): Int {
        return commodities.size
    }

    override fun _onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_mall, parent, false)
        return ViewHolder(view)
    }

    override fun _onBindViewHolder(holder: ViewHolder, i: Int) {
        val currentCommodityEntity = commodities[i]
        holder.nameView.text = currentCommodityEntity.major
        holder.joinCountView.text = "已有" + currentCommodityEntity.buyCount + "人报名"
        val majorMinPrice = currentCommodityEntity.majorMinPrice
        if (majorMinPrice.length > 0) {
            holder.moneyLayout.visibility = View.VISIBLE
            try {
                // toPlainString avoids exponent form: "12.50" shows as 12.5 and "100" as 100, not
                // 1E+2; non-numeric text falls to the catch and is shown raw.
                holder.moneyView.text = "¥" + BigDecimal(majorMinPrice).stripTrailingZeros().toPlainString()
            } catch (e: NumberFormatException) {
                holder.moneyView.text = "¥$majorMinPrice"
            }

            holder.moneyView.setTypeface(typeface, Typeface.NORMAL)
        } else {
            holder.moneyLayout.visibility = View.GONE
        }
        holder.imageView.setActualImageResource(resourceHelper.getResourceId(i))
        val oneWordInstuctions = currentCommodityEntity.oneWordInstuction.split(";")
        val parent = holder.tipLayout
        // Collect the current tip views so they can be reused below
        val childCount = parent.childCount
        for (j in 0 until childCount) {
            val textView = parent.getChildAt(j) as TextView
            tipTextViews.add(textView)
        }
        parent.removeAllViews()
        var index = 0
        var oneWordInstuction: String
        var tipView: TextView
        for (k in oneWordInstuctions) {
            oneWordInstuction = k
            // index counts every segment, empty ones too, so only non-empty segments among the
            // first three appear: "a;;b;c" yields chips a and b.
            if (oneWordInstuction.length > 0 && index < 3) {
                tipView = if (tipTextViews.isNotEmpty()) {
                    val recycledView = tipTextViews[0]
                    tipTextViews.remove(recycledView)
                    recycledView
                } else {
                    createTipView(true)
                }
                tipView.text = oneWordInstuction
                // Recycled chips keep their last size, so it is always reset: five or more
                // characters get 10sp, others 12sp.
                if (oneWordInstuction.length > 4) {
                    tipView.textSize = 10f
                } else {
                    tipView.textSize = 12f
                }
                parent.addView(tipView)
            }
            index++
        }
        // listener is read at click time, so one set after binding still receives the tap.
        holder.itemView.setOnClickListener {
            if (listener != null) {
                listener?.onMajorClick(currentCommodityEntity, commodities)
            }
        }
    }

    /**
     * inline=false adds 1.5dp vertical padding and wraps its height, and is used only to measure
     * tipHeight, which is still 0 at that point; inline=true drops that padding and takes
     * tipHeight, with CENTER_VERTICAL centring the text. Both have 6.5dp side padding and a 3.5dp
     * end margin between chips.
     */
    private fun createTipView(inline: Boolean): TextView {
        val tipView = TextView(context)
        tipView.includeFontPadding = false
        val paddingLeftRight = DensityUtils.dpToPx(context, 6.5f).toInt()
        val paddingTopBottom = DensityUtils.dpToPx(context, 1.5f).toInt()
        if (!inline) {
            tipView.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom)
        } else {
            tipView.setPadding(paddingLeftRight, 0, paddingLeftRight, 0)
        }
        tipView.setTextColor(context.resources.getColor(R.color.color_value_bdbdbd))
        tipView.textSize = 12f
        tipView.setBackgroundResource(R.drawable.shape_10_corner_fafafa_with_e5e5e5_stoke)
        tipView.gravity = Gravity.CENTER_VERTICAL
        val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                if (!inline) ViewGroup.MarginLayoutParams.WRAP_CONTENT else tipHeight
        )
        layoutParams.marginEnd = DensityUtils.dpToPx(context, 3.5f).toInt()
        tipView.layoutParams = layoutParams
        return tipView
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.name)
        val joinCountView: TextView

        val imageView: SimpleDraweeView
        val tipLayout: FlowLayout
        val moneyView: TextView

        val moneyLayout: View

        init {
            this.joinCountView = itemView.findViewById(R.id.joinCount)
            this.imageView = itemView.findViewById(R.id.image)
            this.tipLayout = itemView.findViewById(R.id.tipLayout)
            this.moneyView = itemView.findViewById(R.id.money)
            this.moneyLayout = itemView.findViewById(R.id.moneyLayout)
        }
    }

    interface OnMajorClickListener {
        fun onMajorClick(currentCommodityEntity: MajorEntity, majors: List<MajorEntity>)
    }
}
