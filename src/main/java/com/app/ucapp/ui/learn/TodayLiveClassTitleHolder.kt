/*
 * Inflates the title row for today's live classes and adds no binding beyond LearnTaskBaseHolder.
 */
package com.app.ucapp.ui.learn

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrovel.app.R

internal class TodayLiveClassTitleHolder(parent: ViewGroup) :
    LearnTaskBaseHolder<LearnTaskEntity>(
        LayoutInflater.from(parent.context).inflate(R.layout.item_today_live_class_title, parent, false)
    )
