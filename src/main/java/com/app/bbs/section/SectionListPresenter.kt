/*
 * The contract the activity calls to load albums and to release itself.
 */
package com.app.bbs.section

interface SectionListPresenter {
    fun loadAlbums()
    fun detach()
}
