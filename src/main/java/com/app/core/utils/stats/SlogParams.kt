/*
 * Holds the ps and uidentity pairs that SlogStatisticUtil.report copies into a SlogData; putPs
 * chains and overwrites a duplicate key.
 */
package com.app.core.utils.stats

class SlogParams {

    private val psMap: MutableMap<String, Any> = hashMapOf()
    private val uidentityMap: MutableMap<String, Any> = hashMapOf()

    fun putPs(key: String, value: Any): SlogParams {
        psMap[key] = value
        return this
    }

    fun getPsMap(): Map<String, Any> = psMap

    fun getUidentityMap(): Map<String, Any> = uidentityMap
}
