package com.app.bbs.user;

/**
 * The profile edits sent to the server: gender (showMessage), birthday with its age (appendSpan),
 * district (setAvatar) and whether the college shows (setLoading); load asks the server's time.
 */
public interface ProfileEditPresenter {
    void destroy();

    void load();

    void showMessage(String gender);

    void appendSpan(StringBuilder birthday, int age);

    void setAvatar(String district);

    void setLoading(boolean showCollege);
}
