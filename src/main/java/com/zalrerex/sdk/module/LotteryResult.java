package com.zalrerex.sdk.module;

/**
 * The winners of a lottery.
 */
public class LotteryResult {
    private java.util.List<String> winners;

    public java.util.List<String> getWinners() {
        return winners;
    }
}
