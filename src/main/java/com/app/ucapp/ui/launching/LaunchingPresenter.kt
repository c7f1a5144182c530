/*
 * Presenter that hands its launching view to the login base presenter and also implements the
 * marker interface.
 */
package com.app.ucapp.ui.launching

class LaunchingPresenter(view: LaunchingView) : LoginBasePresenter(view), LaunchingMarker {
    companion object
}
