package com.app.bbs.user;

/**
 * What the profile screen does for a click of its view model: the avatar source choice, the
 * signature page, the gender choice, the birthday picker, the nickname dialog and the district
 * picker.
 */
public interface ProfileLoadView {
    void showAvatarSourceDialog();

    void openSignaturePage();

    void showGenderDialog();

    void showBirthdayPicker();

    void showNicknameDialog();

    void showDistrictPicker();
}
