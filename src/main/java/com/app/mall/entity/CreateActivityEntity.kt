/*
 * Pairs an activity type and id with optional CreateActivityDataEntity details.
 */
package com.app.mall.entity

class CreateActivityEntity {
    var activityType = 0
    var activityId = 0
    var data: CreateActivityDataEntity? = null
}
