/*
 * Lets the user pick one user to mention and returns that choice to the calling screen as an
 * activity result. On creation a presenter is built and asked for data. The view callbacks here
 * switch the screen between a no-network state with retry, an empty state and a populated list. A
 * row tap, or a result from the search screen started with request code 100, ends in
 * finishWithEntity. That method returns the entity under the "at" extra with RESULT_OK and
 * finishes. The presenter is detached in onDestroy.
 */
package com.app.bbs.send

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.bbs.ColorIds
import com.app.bbs.LayoutIds
import com.app.bbs.ViewIds
import com.app.core.span.at.AtUserEntity
import com.app.core.ui.SimpleItemDecoration
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.DensityUtils
import com.app.core.utils.UserActionLog

class RemindingSeeActivity : BaseActivity(), AtUserListView, RemindingSeeAdapter.OnItemClickListener {

    /**
     * Set only by initPresenter and null until then, so every use goes through a safe call.
     */
    var presenter: BasePresenter? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(LayoutIds.activity_reminding_see)
        super.onCreate(savedInstanceState)
        setActionBarTitle("提醒谁看")
        initPresenter()
    }

    private fun initPresenter() {
        // Gets the application context rather than the activity, and gets this activity as its
        // AtUserListView.
        presenter = AtUserListPresenter(applicationContext, this)
        presenter?.getData()
    }

    override fun onBeforeBack() {
        super.onBeforeBack()
        UserActionLog.recordAction(applicationContext, "click_back", "select_at_object")
    }

    override fun showError() {
        findViewById<SunlandNoNetworkLayout>(ViewIds.layoutNoNet).visibility = View.VISIBLE
        findViewById<LinearLayout>(ViewIds.layoutNormal).visibility = View.GONE

        // Retry repeats the same getData call made in initPresenter.
        findViewById<SunlandNoNetworkLayout>(ViewIds.layoutNoNet).setOnRefreshListener(object : SunlandNoNetworkLayout.OnRefreshListener {
            override fun onRefresh() {
                presenter?.getData()
            }

        })
    }

    override fun showEmpty() {
        findViewById<SunlandNoNetworkLayout>(ViewIds.layoutNoNet).visibility = View.GONE
        findViewById<LinearLayout>(ViewIds.layoutNormal).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.emptyView).visibility = View.VISIBLE
        findViewById<LinearLayout>(ViewIds.layoutList).visibility = View.GONE

        // The search box stays usable when the list is empty, so a user can still be found through
        // the search screen.
        findViewById<FrameLayout>(ViewIds.searchView).setOnClickListener { openSearch() }

    }

    override fun showUsers(result: List<AtUserEntity>) {
        findViewById<SunlandNoNetworkLayout>(ViewIds.layoutNoNet).visibility = View.GONE
        findViewById<LinearLayout>(ViewIds.layoutNormal).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.emptyView).visibility = View.GONE
        findViewById<LinearLayout>(ViewIds.layoutList).visibility = View.VISIBLE

        findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(this)

        val builder = SimpleItemDecoration.Builder()
        builder.setColor(resources.getColor(ColorIds.color_value_e5e5e5))
        // The divider is 0.5dp thick, and toInt truncates the pixel value, so a fractional result
        // drops to the whole pixel below it.
        builder.setSpacing(DensityUtils.dp2px(this, 0.5f).toInt())
        builder.setIncludeLast(true)
        builder.setPaddingStart(DensityUtils.dp2px(this, 12f).toInt())
        builder.setPaddingEnd(DensityUtils.dp2px(this, 32f).toInt())

        findViewById<RecyclerView>(ViewIds.recyclerView).addItemDecoration(builder.build())

        val adapter = RemindingSeeAdapter(this, result)
        // The adapter reports row taps back to onItemClick below.
        adapter.setListener(this)
        findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter

        findViewById<FrameLayout>(ViewIds.searchView).setOnClickListener { openSearch() }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detach()
    }

    private fun openSearch() {
        UserActionLog.recordAction(
            applicationContext,
            "click_searchbox",
            "select_at_object"
        )
        // Request code 100 must match the check in onActivityResult, or the search result is
        // ignored.
        startActivityForResult(Intent(this, RemindingSeeSearchActivity::class.java), 100)
    }

    override fun onItemClick(entity: AtUserEntity) {
        finishWithEntity(entity)
    }

    private fun finishWithEntity(entity: AtUserEntity?) {
        val intent = Intent()
        // Callers read the chosen user under "at". The entity is null when the search result
        // carried no "at_result" extra, and it is still returned with RESULT_OK.
        intent.putExtra("at", entity)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled search, leaves this screen open.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            finishWithEntity(data?.getParcelableExtra("at_result"))
        }
    }

    override fun onBackPressed() {
        UserActionLog.recordAction(
            applicationContext,
            "click_back",
            "select_at_object"
        )
        super.onBackPressed()
    }
}
