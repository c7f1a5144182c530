/*
 * Shows the gifts of one threshold of a pay-gift activity as a list of rows and returns that
 * threshold as the activity result. createIntent packs the activity and threshold as extras, and
 * onCreate reads them back under the same keys. Each row is bound to a GiftEntity from
 * threshold.giftList, so selection changes made through the shared OrderSelectGiftViewModel land
 * in the threshold that onBackPressed returns. When presentType is 0, every gift is forced
 * selected and leaving always succeeds. Otherwise leaving is blocked until the selected count
 * equals presentRandomSelectNum.
 */
package com.app.mall.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.CollectionUtils
import com.app.core.utils.ToastUtils
import com.app.mall.LayoutIds
import com.app.mall.MallViewIds
import com.app.mall.databinding.ActivityOrderSelectgiftBinding
import com.app.mall.databinding.ItemOrderSelectgiftBinding
import com.app.mall.entity.activity.GiftEntity
import com.app.mall.entity.activity.PayGiftActivityEntity
import com.app.mall.entity.activity.ThresholdEntity

class OrderSelectGiftActivity : BaseActivity() {

    companion object {

        /**
         * The keys "payGift" and "currentThreshold" must match those read in onCreate.
         * "currentThreshold" is also the key of the returned result.
         */
        fun createIntent(context: Context, payGift: PayGiftActivityEntity, currentThreshold: ThresholdEntity): Intent {
            val intent = Intent().apply {
                setClass(context, OrderSelectGiftActivity::class.java)
                putExtra("payGift", payGift)
                putExtra("currentThreshold", currentThreshold)
            }
            return intent
        }
    }

    private lateinit var binding: ActivityOrderSelectgiftBinding

    private lateinit var viewModel: OrderSelectGiftViewModel

    private lateinit var threshold: ThresholdEntity

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_order_selectgift)
        super.onCreate(savedInstanceState)
        // The back button goes through onBackPressed, so it is subject to the same selection check
        // as the system back action.
        findViewById<View>(MallViewIds.actionbarButtonBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }

        })
        val payGift = intent.getParcelableExtra<PayGiftActivityEntity>("payGift")
        // threshold is kept in a field because onBackPressed puts this same object into the
        // result.
        threshold = intent.getParcelableExtra<Parcelable>("currentThreshold") as ThresholdEntity
        // A custom factory is needed because the ViewModel takes constructor arguments, including
        // the payGift read just above.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return OrderSelectGiftViewModel(this@OrderSelectGiftActivity, payGift) as T
            }

        }).get(OrderSelectGiftViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.setPayGift(payGift)
        binding.setThreshold(threshold)
        renderGifts(threshold.giftList)
        // The select button also leaves through onBackPressed, so confirming and going back share
        // one validation path.
        binding.selectButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }

        })
        binding.iconImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ActivityDescDialog.show(getSupportFragmentManager(), payGift.activityDesc)
            }

        })
    }

    /**
     * Rebuilds the gift rows from scratch, resets selectedCount and adds one to it for each gift
     * that is already selected.
     */
    private fun renderGifts(list: ArrayList<GiftEntity>) {
        binding.giftContainer.removeAllViews()
        viewModel.selectedCount.set(0)
        if (CollectionUtils.isEmpty(list)) {
            return
        }
        // The selected value passed to each row alternates starting from true. For example, three
        // gifts receive true, false, true.
        var selected = true
        for (gift in list) {
            val binding = ItemOrderSelectgiftBinding.inflate(LayoutInflater.from(this), this.binding.giftContainer, false)
            // With presentType 0, every gift is marked selected, so selectedCount ends up equal to
            // the list size.
            if (viewModel.payGift.presentType == 0) {
                gift.selected = true
            }
            if (gift.selected) {
                viewModel.selectedCount.set(viewModel.selectedCount.get() + 1)
            }
            binding.setViewModel(viewModel)
            binding.setGift(gift)
            binding.setSelected(selected)
            selected = !selected
            this.binding.giftContainer.addView(binding.root)
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        val selectedCount = viewModel.selectedCount.get()
        // With presentType 0, the result is always returned. Otherwise the count must equal
        // presentRandomSelectNum. For example, with a limit of 2, a count of 1 shows the second
        // toast and a count of 0 shows the first.
        if (viewModel.payGift.presentType == 0) {
            intent.putExtra("currentThreshold", threshold)
        } else {
            if (selectedCount == viewModel.payGift.presentRandomSelectNum) {
                intent.putExtra("currentThreshold", threshold)
            } else {
                if (selectedCount == 0) {
                    ToastUtils.showShort(this, "请选择赠品")
                } else {
                    ToastUtils.showShort(this, "您选择的赠品不满\u2f9c条件，请确认")
                }
                // Returning here skips setResult and finish, so the user stays on the screen.
                return
            }
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
