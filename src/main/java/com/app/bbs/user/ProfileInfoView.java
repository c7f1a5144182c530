package com.app.bbs.user;

/**
 * Where the profile presenter puts what the server answered: the server's time, the age computed
 * from it, the gender and the district.
 */
public interface ProfileInfoView {
    void calcAge();

    void setSystemTime(String text);

    void setGender(String text);

    void setAge(int age);

    void setDistrict(String text);
}
