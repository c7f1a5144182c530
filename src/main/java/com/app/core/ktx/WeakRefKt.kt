/*
 * Extension that wraps any non-null receiver in a new WeakReference.
 */
package com.app.core.ktx

import java.lang.ref.WeakReference

fun <T : Any> T.weakRef(): WeakReference<T> = WeakReference(this)

fun logWithTag(content: String = "", tag: String = "") {
}
