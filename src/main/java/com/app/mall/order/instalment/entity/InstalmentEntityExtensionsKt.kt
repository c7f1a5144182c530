/*
 * Adds two derived checks to InstalMentEntity: whether its channel is supported, and whether the
 * current time falls inside its validity window.
 */
package com.app.mall.order.instalment.entity

import com.app.core.utils.TimeUtils

val InstalMentEntity.isSupportUse: Boolean
    get() =InstalmentChannelChecker.isSupportedChannel(channelCode)

val InstalMentEntity.isValid:Boolean
    get() {
        val currentTime= System.currentTimeMillis()
        val validStartTime= TimeUtils.parseDateTime(loanValidityStartTime)
        val validityEndTime= TimeUtils.parseDateTime(loanValidityEndTime)
        // Both bounds are exclusive, so a current time equal to the start or the end counts as
        // invalid.
        return  currentTime> validStartTime  && currentTime< validityEndTime
    }
