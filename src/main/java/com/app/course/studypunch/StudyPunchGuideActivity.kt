/*
 * Sets up the check-in guide screen: it shows the guide layout and sets the action bar title.
 */
package com.app.course.studypunch

import android.os.Bundle
import com.app.core.ui.base.BaseActivity
import com.app.course.LayoutRes2

/**
 *  打卡指导页
 */
class StudyPunchGuideActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(LayoutRes2.activity_study_punch_guide)
        super.onCreate(savedInstanceState)
        setActionBarTitle("如何打卡")

    }
}
