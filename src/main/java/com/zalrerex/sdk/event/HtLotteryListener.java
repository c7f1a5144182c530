/*
 * Told when a lottery starts, then given its winners when it stops.
 */
package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.LotteryResult;

public interface HtLotteryListener {
    void lotteryStart();

    void lotteryStop(LotteryResult result);
}
