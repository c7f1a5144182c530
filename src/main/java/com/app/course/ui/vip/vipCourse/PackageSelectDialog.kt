/*
 * Bottom-anchored dialog that lists packages on a wheel by secondProjName and reports the one
 * chosen. onCreate inflates the layout, sizes the window to full width at the bottom, binds the
 * cancel and done buttons, and fills the wheel from the packages list. Done closes the dialog and
 * passes the package at the wheel's current index to the listener, if there is one. Cancel, or a
 * touch outside, only closes it. setCurrentPackage uses the lateinit wheelView, so it works only
 * after onCreate has run.
 */
package com.app.course.ui.vip.vipCourse

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.app.core.ui.customView.pickerViewWheel.WheelView
import com.app.core.ui.customView.wheel.WheelTextAdapter
import com.app.course.R
import com.app.course.entity.PackageListEntity

/**
 * Description :套餐选择对话框
 */
class PackageSelectDialog(
        context: Context,
        private val packages: List<PackageListEntity>,
        private val listener: OnPackageSelectedListener?) : Dialog(context, R.style.shareDialogTheme) {

    interface OnPackageSelectedListener {
        fun onPackageSelected(currentItem: PackageListEntity)
    }

    private lateinit var wheelView: WheelView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_choose_package)
        initViews()
        setupWheel()
    }

    private fun setupWheel() {
        wheelView.viewAdapter = object : WheelTextAdapter(context, com.app.core.R.layout.wheel_text) {
            override fun getItemsCount(): Int {
                return packages.size
            }

            override fun getItemText(index: Int): CharSequence? {
                return packages[index].secondProjName
            }

        }
    }

    private fun initViews() {
        val window = window
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
        setCanceledOnTouchOutside(true)
        wheelView = findViewById(R.id.wheelView)
        val tvCancel = findViewById<View>(R.id.tv_cancel)
        val tvDone = findViewById<View>(R.id.tv_done)
        tvCancel.setOnClickListener { cancel() }
        tvDone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                cancel()
                val currentItem = wheelView.currentItem
                listener?.onPackageSelected(packages[currentItem])
            }
        })
    }

    fun setCurrentPackage(currentPackage: PackageListEntity?) {
        if (currentPackage == null) {
            return
        }
        // Packages are matched by orderDetailId; if none matches, the wheel falls back to index 0.
        // For example, with ids 5, 8 and 9 and a current id of 8, the wheel moves to index 1.
        var currentItem = 0
        var i = 0
        for (entity in packages) {
            if (currentPackage.orderDetailId == entity.orderDetailId) {
                currentItem = i
                break
            }
            i++
        }
        wheelView.currentItem = currentItem
    }
}
