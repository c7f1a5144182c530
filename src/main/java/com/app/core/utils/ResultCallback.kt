/*
 * Generic one-method callback; onResult may receive a null result.
 */
package com.app.core.utils

abstract class ResultCallback<T> {
    abstract fun onResult(result: T?)
}
