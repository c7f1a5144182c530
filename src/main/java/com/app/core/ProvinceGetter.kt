/*
 * Holds one shared, mutable province selection. It is created lazily on first access and starts
 * with fixed defaults.
 */
package com.app.core

class ProvinceGetter private constructor() {

    var selectedIndex = 4

    var provinceName = "北京市"

    companion object {

        private val INSTANCE: ProvinceGetter by lazy { Holder.instance }

        val instance
            get() = INSTANCE
    }

    private object Holder {
        val instance = ProvinceGetter()
    }
}
