/*
 * Declares the launching screen's view contract, which adds nothing beyond the login view
 * interface.
 */
package com.app.ucapp.ui.launching

interface LaunchingView : LoginView
