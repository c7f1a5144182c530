/*
 * Starts the identifier SDK as soon as an instance is built and receives device identifiers
 * through the IIdentifierListener callback. MdidSdkHelper.InitSdk registers this object. When
 * OnSupport later delivers a supplier, the OAID, VAID and AAID are each read, stored through
 * DeviceIds and passed to the optional listener. Init exceptions are only logged.
 */
package com.app.core.utils

import android.app.Application
import android.util.Log
import com.app.core.net.DeviceIds
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.supplier.IIdentifierListener
import com.bun.supplier.IdSupplier

class OaidHelper(private val app: Application, private val listener: OaidCallback?) :
    IIdentifierListener {
    init {
        startInit()
    }

    private fun initSdk(): Int {
        return MdidSdkHelper.InitSdk(app, true, this)
    }

    private fun startInit() {
        val result: Int
        try {
            result = initSdk()
            val ret = "return value: " + result
        } catch (e: Exception) {
            Log.e("MiitHelper", "miithelper init error")
        }
    }

    override fun OnSupport(isSupport: Boolean, supplier: IdSupplier?) {
        if (supplier == null) return
        // Errors as well as exceptions from the supplier are caught, so a failing identifier SDK
        // only logs instead of crashing the app.
        try {
            // 1. 获取 OAID
            val oaid = supplier.getOAID()
            // 2. 获取 VAID
            val vaid = supplier.getVAID()
            // 3. 获取 AAID
            val aaid = supplier.getAAID()

            // Each identifier is handled on its own. An empty value is skipped with no callback,
            // and a present value is saved before the listener is told.
            if (oaid.isNullOrEmpty()) {
                // 未获取到 OAID
            } else {
                // 4. 保存 OAID
                DeviceIds.instance.saveOaid(app, oaid)
                // 5. 通知回调
                listener?.onOaidReady(oaid)
            }

            if (vaid.isNullOrEmpty()) {
                // 未获取到 VAID
            } else {
                // 6. 保存 VAID
                DeviceIds.instance.saveVaid(app, vaid)
                // 7. 通知回调
                listener?.onVaidReady(vaid)
            }

            if (aaid.isNullOrEmpty()) {
                // 未获取到 AAID
            } else {
                // 8. 保存 AAID
                DeviceIds.instance.saveAaid(app, aaid)
                // 9. 通知回调
                listener?.onAaidReady(aaid)
            }

        } catch (e: Exception) {
            Log.e("MiitHelper", "OnSupport get error")
        } catch (e: Error) {
            Log.e("MiitHelper", "OnSupport get error")
        }
    }

    interface OaidCallback {
        fun onOaidReady(oaid: String?)
        fun onVaidReady(vaid: String?)
        fun onAaidReady(aaid: String?)
    }
}
