/*
 * Survey payload: order id, survey type and tag groups keyed by score.
 */
package com.app.ucapp.ui.homepage.nps

import java.io.Serializable

data class NpsEntity(
    val orderDetailsId:Int,
    val evenNumber: Int,
    val surveytypeid: Int,
    val surveytypeTag: List<NpsTagEntity>?
):Serializable
