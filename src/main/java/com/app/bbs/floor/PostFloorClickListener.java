/*
 * Callbacks from the floor header for praise taps and opening a user by numeric id.
 */
package com.app.bbs.floor;

interface PostFloorClickListener {
    void onThumbUpClick();
    void toUser(int userId);
}
