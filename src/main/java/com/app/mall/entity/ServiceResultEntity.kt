/*
 * Groups a warranty flag, an optional no-protocol period result and a list of per-province
 * protocol rules.
 */
package com.app.mall.entity

import java.util.ArrayList

class ServiceResultEntity {
	var extendWarrantyFlag: Int = 0
	var noProtocolServicePeriodResult: NoProtocolServicePeriodResult? = null
	var protocolRuleProvinceResult: ArrayList<ProtocolRuleProvince> = ArrayList()
}
