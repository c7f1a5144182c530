/*
 * Shows an insurance description screen for one item, built from the extras that launch writes.
 * onCreate binds the layout, builds the view model (which starts the detail request) and then
 * subscribes to its addView flag. When that flag changes, one row per entry in the view model's
 * subject list is inflated into the container layout. Rows are appended rather than replaced, so
 * each change notification adds the whole list again.
 */
package com.app.mall.insurance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.app.core.ui.base.BaseActivity
import com.app.mall.LayoutIds
import com.app.mall.databinding.ActivityInsuranceBinding
import com.app.mall.databinding.ItemInsuranceSubjectBinding
import com.app.mall.entity.SubjectResultEntity

class InsuranceInfoActivity : BaseActivity() {

    private var binding: ActivityInsuranceBinding? = null
    private var viewModel: InsuranceInfoViewModel? = null

    val mViewModel: InsuranceInfoViewModel?
        get() = viewModel

    private fun observeAddView() {
        viewModel?.addView!!.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                mViewModel!!.subjectList.forEach {
                    addSubjectItem(it)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_insurance)
        val itemNo = intent.getStringExtra("itemNo")
        // A missing insuranceNo becomes an empty string and a missing regionId becomes 0; itemNo
        // may stay null, and the view model sends it as an empty string.
        val insuranceNo = intent.getStringExtra("insuranceNo") ?: ""
        val regionId = intent.getIntExtra("regionId", 0)
        viewModel = InsuranceInfoViewModel(this, itemNo, regionId, insuranceNo)
        binding?.setViewModel(viewModel)
        super.onCreate(savedInstanceState)
        setActionBarTitle("保险说明")
        observeAddView()
    }

    private fun addSubjectItem(result: SubjectResultEntity) {
        val context = this
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is false, so the row is attached exactly once, by the addView call below.
        val itemBinding =
            ItemInsuranceSubjectBinding.inflate(layoutInflater, binding!!.containerLayout, false)
        itemBinding.setSubjectName(result.name)
        binding!!.containerLayout.addView(itemBinding.root)
    }

    companion object {
        @JvmStatic
        fun launch(
            context: Context,
            itemNo: String,
            regionId: Int,
            insuranceNo: String
        ) {
            val intent = Intent()
            intent.setClass(context, InsuranceInfoActivity::class.java)
            intent.putExtra("itemNo", itemNo)
            intent.putExtra("regionId", regionId)
            intent.putExtra("insuranceNo", insuranceNo)
            context.startActivity(intent)
        }
    }
}
