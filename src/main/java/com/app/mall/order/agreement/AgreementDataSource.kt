/*
 * Supplies the two requests the agreement screen needs, each reporting through a ResultCallback,
 * with rights requested before the text.
 */
package com.app.mall.order.agreement

import com.app.core.net.ResultCallback
import com.app.mall.entity.AgreementEntity

interface AgreementDataSource {
    fun fetchRights(itemNo: String, provinceId: Int, callback: ResultCallback<List<AgreementEntity>>)
    fun fetchAgreementText(itemNo: String, regionId: Int, callback: ResultCallback<String>)
}
