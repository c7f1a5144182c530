/*
 * Footer view that inflates its layout into itself and lets callers show or hide the PK row.
 * Tapping that row logs an action and opens the exercise web page with sharing enabled.
 */
package com.app.ucapp.ui.learn

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.app.core.RouteNavigator
import com.app.core.net.ServerConfig
import com.app.core.utils.UserActionLog
import com.app.ucapp.ViewIds
import com.norrovel.app.R

class PKFootView : FrameLayout {

    private var context: Context

    /**
     * The layout is inflated and the click listener bound here, so setPkVisible works right after
     * construction.
     */
    constructor(mContext: Context) : super(mContext) {
        context = mContext
        initView()
    }

    private fun initView() {
        // Passing false for attachToRoot means the inflated view is added here by hand, while this
        // view still supplies its layout params.
        addView(LayoutInflater.from(context).inflate(R.layout.pk_foot_view, this@PKFootView, false))
        initClickListeners()
    }

    fun setPkVisible(needShow: Boolean) {
        if (needShow) {
            findViewById<LinearLayout>(ViewIds.ll_go_pk).visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden row takes no space.
            findViewById<LinearLayout>(ViewIds.ll_go_pk).visibility = View.GONE
        }
    }

    private fun initClickListeners() {
        findViewById<LinearLayout>(ViewIds.ll_go_pk).setOnClickListener {
            UserActionLog.recordAction(context, "Click_ZQDN", "studypage")
            RouteNavigator.openWebPageWithShare(
                ServerConfig.getExerciseH5Url(),
                true,
                "最强大脑",
                false
            )
        }
    }

}
