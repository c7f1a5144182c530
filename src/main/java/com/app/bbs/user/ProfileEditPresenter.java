package com.app.bbs.user;

/**
 * The profile edits sent to the server: gender (modifyGender), birthday with its age
 * (modifyBirthday), district (modifyDistrict) and whether the college shows
 * (modifyShowCollege); load asks the server's time.
 */
public interface ProfileEditPresenter {
    void destroy();

    void load();

    void modifyGender(String gender);

    void modifyBirthday(StringBuilder birthday, int age);

    void modifyDistrict(String district);

    void modifyShowCollege(boolean showCollege);
}
