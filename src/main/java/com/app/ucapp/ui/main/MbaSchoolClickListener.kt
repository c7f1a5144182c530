/*
 * Click listener that opens the given school URL in a web page with a fixed title.
 */
package com.app.ucapp.ui.main

import android.view.View
import com.app.core.WebPageBuilder

internal class MbaSchoolClickListener constructor(private val url: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        val builder = WebPageBuilder()
        builder.setUrl(url)
        builder.setTitle("我的院校")
        builder.navigate()
    }
}
