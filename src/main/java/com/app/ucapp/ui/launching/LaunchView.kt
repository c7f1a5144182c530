/*
 * View contract that adds nothing to the callbacks of LoginView.
 */
package com.app.ucapp.ui.launching

interface LaunchView : LoginView
