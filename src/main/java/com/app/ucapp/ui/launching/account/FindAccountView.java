/*
 * Callbacks through which the presenter reports appeal results, code-request results and messages.
 */
package com.app.ucapp.ui.launching.account;

public interface FindAccountView {

    void showAppealResult(int dealResult, String resultInfo);

    void onCodeResult(int resultCode);

    void showMessage(String msg);
}
