/*
 * Minimal presenter lifecycle: fetch data, then detach from the view.
 */
package com.app.bbs.send

interface BasePresenter {
    fun detach()
    fun getData()
}
