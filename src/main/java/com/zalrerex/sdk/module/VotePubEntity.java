package com.zalrerex.sdk.module;

/**
 * The result of a vote: the count of each option.
 */
public class VotePubEntity {
    private String vid;
    private java.util.List<Integer> counts;

    public String getVid() {
        return vid;
    }

    public java.util.List<Integer> getCounts() {
        return counts;
    }
}
