/*
 * Actions the find-account screen asks for: sending SMS or voice codes and submitting an account
 * appeal.
 */
package com.app.ucapp.ui.launching.account;

public interface FindAccountPresenter {

    void sendSmsCode(String mobile);

    void sendVoiceCode(String phone) ;

    void submitAccountAppeal(String oldPhone, String stNewPhone, String stOldUserName
            , String stIdCard, String stCode, String stRemark) ;
}
