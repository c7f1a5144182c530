/*
 * Declares an empty marker interface with no members for implementers to provide.
 */
package com.app.ucapp.ui.launching

interface LaunchingMarker
