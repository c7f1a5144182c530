/*
 * Every read of size throws NullPointerException; the companion object is empty.
 */
package com.app.core.ui

class PlaceholderItem {
        val size: Int
            get() = throw NullPointerException()

        companion object
    }
