/*
 * Told when a vote opens with its options, and its result at close.
 */
package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.VoteEntity;
import com.zalrerex.sdk.module.VotePubEntity;

public interface HtVoteListener {
    void voteStart(VoteEntity vote);

    void voteStop(VotePubEntity result);
}
