/*
 * Shorthand extensions that assign and read a MutableLiveData's current value.
 */
package com.app.core.ktx

import androidx.lifecycle.MutableLiveData

/*
 *liveData 自定义 扩展方法
 */

fun <T : Any> MutableLiveData<T>.set(value: T) {
    // Assigning value goes through setValue, so this must run on the main thread.
    this.value = value
}

fun <T> MutableLiveData<T>.get(): T? {
    return this.value
}
