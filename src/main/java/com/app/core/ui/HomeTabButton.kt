/*
 * An empty FrameLayout subclass constructed from a Context only.
 */
package com.app.core.ui

import android.content.Context
import android.widget.FrameLayout

class HomeTabButton @JvmOverloads constructor(context: Context) : FrameLayout(context)
