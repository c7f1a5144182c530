/*
 * Feeds a banner with ad slides built from items. Each image is loaded through Fresco, with
 * animated images playing automatically. Tapping a slide first navigates using the entity's skip
 * fields, then reports a click_mypage_ad statistic that carries the ad's infoId.
 */
package com.app.ucapp.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import com.facebook.drawee.backends.pipeline.Fresco
import com.app.core.PageJumper
import com.app.core.greendao.entity.OptEntity
import com.app.core.ui.BannerV
import com.app.core.utils.stats.SlogParams
import com.app.core.utils.stats.SlogStatisticUtil
import com.app.ucapp.ViewIds
import com.facebook.drawee.view.SimpleDraweeView
import com.norrovel.app.R

internal class MineAdsAdapter : BannerV.BaseBannerAdapter<MineAdsAdapter.AdViewHolder>() {
    /**
     * Empty by default, so getRealCount returns 0 until a list is assigned.
     */
    var items: List<OptEntity> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): AdViewHolder {
        return AdViewHolder(parent)
    }

    override fun getRealCount(): Int {
        return items.size
    }

    override fun bindViewHolder(holder: AdViewHolder?, position: Int) {
        // position is used directly as an index into items, so it must be below getRealCount(). A
        // larger value throws IndexOutOfBoundsException.
        val entity = items[position]
        val setUri =
            Fresco.newDraweeControllerBuilder().setUri(entity.infoImage).setAutoPlayAnimations(true)
                .build()


        // The ?. chain skips binding when holder or imageView is null.
        holder?.imageView?.controller = setUri
        holder?.itemView?.setOnClickListener {
            PageJumper.navigateWithExtras(it.context,
                entity.skipType,
                entity.skipName,
                entity.skipId,
                entity.name,
                entity.pagePath,
                entity.originalId
            )
            // The statistic is reported on every tap, after navigation has been started.
            val params = SlogParams()
            params.putPs("ad_id", entity.infoId)
            SlogStatisticUtil.report(it.context,
                "click_mypage_ad",
                params
            )
        }
    }


    internal class AdViewHolder(parent: ViewGroup?) : BannerV.ViewHolder(
        LayoutInflater.from(parent?.context).inflate(R.layout.home_mine_ads_item, parent, false)
    ) {
        val imageView: SimpleDraweeView?

        init {
            // findViewById returns null if the inflated layout lacks this id, which is why the
            // field is nullable.
            imageView = itemView.findViewById(ViewIds.mine_ads_item_img)
        }
    }
}
