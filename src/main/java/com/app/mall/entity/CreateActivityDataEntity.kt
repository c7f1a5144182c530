/*
 * Holds a numeric levelVal and a list of gift strings.
 */
package com.app.mall.entity

class CreateActivityDataEntity {
    var levelVal = 0.0
    var giftList: List<String> = listOf()
}
