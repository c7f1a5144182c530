/*
 * Shows the list of albums to choose from and opens a section when one is tapped. The activity
 * owns a presenter that loads the albums and calls back into showAlbums or showError. The error
 * layout's refresh asks the presenter to load again. onDestroy detaches the presenter so that late
 * network callbacks no longer reach this activity.
 */
package com.app.bbs.section

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.bbs.LayoutIds
import com.app.bbs.ViewIds
import com.app.core.BbsNavigator
import com.app.core.greendao.dao.ConcernedAlbumsEntity
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseActivity
import com.tencent.stat.StatService

class SectionListNewActivity : BaseActivity(), SectionListView, SectionListAdapter.OnAlbumClickListener {

    var presenter: SectionListPresenter? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set before super.onCreate, so BaseActivity's onCreate runs with the
        // layout already in place.
        setContentView(LayoutIds.activity_section_list)
        super.onCreate(savedInstanceState)
        setActionBarTitle("选择学院")
        initPresenter()
    }

    private fun initPresenter() {
        // Given the application context so the presenter does not hold the activity through its
        // context.
        presenter = SectionListPresenterImpl(applicationContext, this)
        presenter?.loadAlbums()
    }

    override fun onAlbumClick(entity: ConcernedAlbumsEntity?) {
        entity?.let {
            // Records a custom analytics event before navigating.
            StatService.trackCustomEvent(this, "homepage_all_entrance_bbs")
            val albumParentId = entity.albumParentId
            val albumChildId = entity.albumChildId
            BbsNavigator.openSection(albumParentId, albumChildId)
        }
    }


    override fun showAlbums(albums: List<ConcernedAlbumsEntity>) {
        findViewById<RecyclerView>(ViewIds.recyclerView).visibility = View.VISIBLE
        findViewById<SunlandNoNetworkLayout>(ViewIds.layoutNoNet).visibility = View.GONE
        // A new adapter and layout manager are installed on every successful load, replacing any
        // previous list.
        findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(this)
        val adapter = SectionListAdapter(this, albums)
        findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
        adapter.setOnAlbumClickListener(this)

    }

    override fun showError() {
        findViewById<RecyclerView>(ViewIds.recyclerView).visibility = View.GONE
        findViewById<SunlandNoNetworkLayout>(ViewIds.layoutNoNet).visibility = View.VISIBLE
        // A new refresh listener replaces the old one each time an error is shown. The refresh
        // reloads through the same presenter.
        findViewById<SunlandNoNetworkLayout>(ViewIds.layoutNoNet).setOnRefreshListener(object : SunlandNoNetworkLayout.OnRefreshListener {
            override fun onRefresh() {
                presenter?.loadAlbums()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this the presenter's view is null, so its callbacks do nothing.
        presenter?.detach()
    }

}
