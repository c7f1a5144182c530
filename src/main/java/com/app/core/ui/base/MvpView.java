package com.app.core.ui.base;

/**
 * What a screen offers its presenter: loading state, errors and network status.
 */
public interface MvpView {

    /**
     * hide loading view
     */
    void hideLoading();

    /**
     * show loading view
     */
    void showLoading();

    /**
     * on error
     *
     * @param message
     */
    void onError(String message);

    /**
     * is network available
     */
    boolean isNetworkAvailable();
}
