/*
 * Binds KO goods into a RecyclerView, used both as a horizontal home-page strip (layoutType 2) and
 * in other lists. Each row shows the name and a free or not-open marker. Free goods also show a
 * struck-through original price in a condensed typeface, loaded once per adapter. Tapping a free
 * item logs the action and opens its class detail screen; other items only log and show a
 * coming-soon toast. setGoods swaps the list but leaves change notification to the caller.
 */
package com.app.mall.ko

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.DensityUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.mall.DrawableIds
import com.app.mall.LayoutIds
import com.app.mall.MallViewIds
import com.app.mall.entity.KoGoodsEntity
import com.app.mall.ko.detail.KoClassDetailActivity

class HomeKoAdapter(private val context: Context, private var goods: List<KoGoodsEntity>, val layoutType: Int) :
    BaseRecyclerAdapter<HomeKoAdapter.ViewHolder>() {
    private val typeface = Typeface.createFromAsset(context.assets, "Helvetica LT Condensed Black.ttf")

    override fun _getItemCount(): Int {
        return goods.size
    }

    override fun _onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            LayoutIds.item_home_ko, parent,
            false
        )
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun _onBindViewHolder(holder: ViewHolder, position: Int) {
        // Margins are set for every position because rows are recycled. The strip gets 10dp before
        // its first item and 15dp after its last. A single-item list matches position 0 first, so
        // it gets only the start margin.
        if (layoutType == 2) {
            val layoutParams = holder.itemView.layoutParams
            val margin = layoutParams as? ViewGroup.MarginLayoutParams
            when (position) {
                0 -> {
                    margin?.marginStart = DensityUtils.dpToPx(context, 10f).toInt()
                    margin?.marginEnd = 0
                }
                _getItemCount() - 1 -> {
                    margin?.marginStart = 0
                    margin?.marginEnd = DensityUtils.dpToPx(context, 15f).toInt()
                }
                else -> {
                    margin?.marginStart = 0
                    margin?.marginEnd = 0
                }
            }
        }

        val koGood = goods[position]
        holder.nameView.text = koGood.name
        holder.moneyView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        holder.moneyView.setTypeface(typeface, Typeface.NORMAL)

        // State 1 is the only value treated as free; any other state shows the not-open marker and
        // an empty price.
        val isFree = koGood.state == 1
        holder.markView.setImageResource(if (isFree) DrawableIds.ko_free_tip else DrawableIds.ko_no_open_tip)
        holder.moneyView.text = if (isFree) "¥${koGood.originPrice}" else ""

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Event and page names follow layoutType: 2 logs click_ko_item on newhomepage, and
                // other types log click_goods on kogoodslist_page.
                UserActionLog.recordAction(context, if (layoutType == 2) "click_ko_item" else "click_goods",
                    if (layoutType == 2) "newhomepage" else "kogoodslist_page", koGood.productNo)
                if (isFree) {
                    context.startActivity(KoClassDetailActivity.createIntent(
                        context, koGood.productNo, koGood.activityId.toString()))
                } else {
                    ToastUtils.showShort(context, "稍后开放，敬请期待")
                }
            }
        })
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(MallViewIds.majorName)
        val moneyView: TextView = itemView.findViewById(MallViewIds.majorMoney)
        val markView: ImageView = itemView.findViewById(MallViewIds.mark)
    }

    /**
     * Does not notify the adapter, so callers follow up with notifyDataSetChanged.
     */
    fun setGoods(goods: List<KoGoodsEntity>) {
        this.goods = goods
    }
}
