/*
 * Presenter that adds no code of its own: it takes every login flow from LoginBasePresenter and
 * marks itself Loginable.
 */
package com.app.ucapp.ui.launching

class LaunchPresenter(view: LaunchView) : LoginBasePresenter(view), Loginable {
    companion object
}
