/*
 * Room lifecycle callbacks: launch, init failure, live start and stop, forced out, kicked.
 */
package com.zalrerex.sdk.event;

public interface LiveInListener {
    void onLaunch();

    void onInitFail(String error);

    void onLiveStart();

    void onLiveStop();

    void memberForceout();

    void memberKick();
}
