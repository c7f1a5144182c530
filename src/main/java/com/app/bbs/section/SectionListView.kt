/*
 * The screen contract that the presenter drives with either an album list or an error state.
 */
package com.app.bbs.section

import com.app.core.greendao.dao.ConcernedAlbumsEntity
import com.app.core.ui.base.MvpView

interface SectionListView : MvpView {
    fun showError()
    fun showAlbums(albums: List<ConcernedAlbumsEntity>)
}
