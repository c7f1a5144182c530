package com.app.bbs.user;

/**
 * Told how a follow or unfollow went: onSuccess when the unfollow is done, onUpdateError with the relation the
 * server answers after a follow, onUpdateSuccess with a text to show (a failure's reason).
 */
public interface ProfileUpdateListener {
    void onSuccess();

    void onUpdateError(int relation);

    void onUpdateSuccess(String tips);
}
