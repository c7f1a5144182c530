/*
 * Lazily created singleton that maps any row position onto five list drawables in turn.
 */
package com.app.mall.mall

import androidx.annotation.DrawableRes
import com.app.mall.R

class MallResourceHelper private constructor() {
    private val resourceIds = ArrayList<Int>()

    /**
     * Holder defers construction until INSTANCE is first read.
     */
    private object Holder {
        val instance = MallResourceHelper()
    }

    init {
        resourceIds.add(R.drawable.mall_list_1)
        resourceIds.add(R.drawable.mall_list_2)
        resourceIds.add(R.drawable.mall_list_3)
        resourceIds.add(R.drawable.mall_list_4)
        resourceIds.add(R.drawable.mall_list_5)
    }

    @DrawableRes
    fun getResourceId(position: Int): Int {
        // Cycles by modulo: position 7 gives index 2, mall_list_3.
        return resourceIds[position % 5]
    }

    companion object {
        val INSTANCE: MallResourceHelper by lazy {
            Holder.instance
        }
    }
}
