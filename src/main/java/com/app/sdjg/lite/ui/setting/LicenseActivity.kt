package com.app.sdjg.lite.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.app.core.ui.base.BaseActivity
import com.app.ucapp.ViewIds
import com.facebook.drawee.view.SimpleDraweeView
import com.norrovel.app.R

class LicenseActivity : BaseActivity() {
    companion object {
        /**
         * @param licenseType 0：营业执照；1：网络文化经营许可证；2：增值电信业务经营许可证
         */
        fun createIntent(context: Context, licenseType: Int): Intent {
            val intent = Intent()
            intent.putExtra("licenseType", licenseType)
            intent.setClass(context, LicenseActivity::class.java)
            return intent
        }
    }

    /**
     * -1 marks no type. It is also the fallback when the extra is missing.
     */
    private var licenseType = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_lisence)
        super.onCreate(savedInstanceState)
        loadLicenseType()
        showLicense()
    }

    private fun loadLicenseType() {
        licenseType = intent.getIntExtra("licenseType", -1)
    }

    private fun showLicense() {
        var licensePath: String? = null
        // Any type other than 0, 1 or 2 leaves the title unset and loads no image.
        when (licenseType) {
            0 -> {
                setActionBarTitle("营业执照")
                licensePath = "https://files.company.example/yingyezhizhao.jpg"
                findViewById<SimpleDraweeView>(ViewIds.sd_license).setImageURI(licensePath)
            }
            1 -> {
                setActionBarTitle("网络文化经营许可证")
                licensePath = "http://static.company.example/user_center/wenhuaxukezheng/wenhuaxukezheng.png"
                findViewById<SimpleDraweeView>(ViewIds.sd_license).setImageURI(licensePath)
            }
            2 -> {
                setActionBarTitle("增值电信业务经营许可证")
                licensePath = "http://www.company.example/img/ICP.jpg"
                findViewById<SimpleDraweeView>(ViewIds.sd_license).setImageURI(licensePath)
            }
        }
    }
}
