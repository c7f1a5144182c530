/*
 * Callback the re-sign dialog invokes on its host when the user confirms.
 */
package com.app.ucapp.ui.signin;

public interface ReSignListener {
    void onReSign();
}
