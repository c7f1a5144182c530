/*
 * Contract through which a room's access parameters are delivered. The replay-token and sign
 * loaders override this method to start their server requests.
 */
package com.app.course.ui.video.newVideo;

public interface RoomParamsCallback {
    /**
     * Access parameters are ready
     */
    void onRoomParamsReady(final String classNumber, final String liveUserNumber,
                           final String nickname, final long recommendTeachUnitId, final int userType,
                           boolean isLevelTest, int module, boolean isReplay, String playWebcastId, boolean isFinished);
}
