/*
 * Shows the gifts of a pay-gift activity passed in the "gift" intent extra. The whole entity is
 * bound to the screen layout, then layout_gift gets one card for each gift in the first
 * threshold's gift list, with the highlight alternating from card to card. The close and OK
 * buttons both call finish, which plays a slide-down exit.
 */
package com.app.mall.mall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.CollectionUtils
import com.app.mall.AnimationResources
import com.app.mall.LayoutIds
import com.app.mall.databinding.ActivityGiftShowBinding
import com.app.mall.databinding.ItemGiftShowCardBinding
import com.app.mall.entity.activity.PayGiftActivityEntity
import kotlinx.android.synthetic.main.activity_gift_show.*

class GiftShowActivity : BaseActivity() {

    private var gift: PayGiftActivityEntity? = null
    private var layoutY: Float = 0f
    private lateinit var binding: ActivityGiftShowBinding
    private lateinit var inflater: LayoutInflater

    // Both buttons end here: this screen leaves with slide_down_out, and the screen revealed
    // beneath it gets no animation.
    override fun finish() {
        super.finish()
        overridePendingTransition(AnimationResources.none, AnimationResources.slide_down_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_gift_show)
        super.onCreate(savedInstanceState)
        inflater = LayoutInflater.from(this)
        gift = intent.getParcelableExtra("gift")
        binding.setActivityEntity(gift)
        bindGifts(gift)
        setupListeners()
    }

    private fun bindGifts(gift: PayGiftActivityEntity?) {
        // The whole gift area is hidden when there is no entity, no threshold, or no gifts in the
        // first threshold. Gifts of any later threshold are never shown.
        if (gift == null || CollectionUtils.isEmpty(gift.thresholdInfo) || CollectionUtils.isEmpty(gift.thresholdInfo[0].giftList)) {
            layout_gift.visibility = View.GONE
            return
        }
        // Clears earlier cards so that binding a second time does not add duplicates.
        layout_gift.removeAllViews()
        // Flips after each card, so cards 1, 3, 5 are highlighted and cards 2, 4 are not.
        var backgroundColor = true
        gift.thresholdInfo[0].giftList.forEach {
            // The parent is passed for layout params only (attach false), and the card is added
            // explicitly after binding.
            val binding = ItemGiftShowCardBinding.inflate(inflater, layout_gift, false)
            binding.setGift(it)
            binding.setHighlighted(backgroundColor)
            backgroundColor = !backgroundColor
            layout_gift.addView(binding.root)
        }
    }

    private fun setupListeners() {
        // Posting defers the read until after layout, when y holds the measured position rather
        // than 0.
        layout_content.post {
            layoutY = layout_content.y
        }
        btn_close.setOnClickListener { finish() }
        btn_ok.setOnClickListener { finish() }
    }

    companion object
}
