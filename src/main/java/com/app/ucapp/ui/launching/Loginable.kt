/*
 * Marker interface with no members; LaunchPresenter implements it.
 */
package com.app.ucapp.ui.launching

interface Loginable
