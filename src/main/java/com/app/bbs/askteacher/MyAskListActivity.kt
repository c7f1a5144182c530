/*
 * Hosts the list of the user's own questions. It creates MyAskListViewModel, which starts loading
 * as soon as it is constructed, and refreshes the adapter once that model reports that its lists
 * are filled.
 */
package com.app.bbs.askteacher

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.app.bbs.R
import com.app.bbs.databinding.ActivityMyAsklistBinding
import com.app.core.ui.base.BaseActivity

class MyAskListActivity : BaseActivity() {
    lateinit var binding: ActivityMyAsklistBinding
    lateinit var adapter: MyAskAdapter
    lateinit var vModel: MyAskListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_asklist)
        vModel = MyAskListViewModel(applicationContext)
        binding.vmodel = vModel
        super.onCreate(savedInstanceState)

        setActionBarTitle("我的提问")

        adapter = MyAskAdapter(this, vModel)
        binding.recyclerView.adapter = adapter
        // loaded is reset to false after each refresh. The observer's next delivery of that false
        // value is then ignored, so the adapter is refreshed only after a new load sets it to
        // true.
        vModel.loaded.observe(this, Observer {
            if (vModel.loaded.value == true) {
                adapter.notifyDataSetChanged()
                vModel.loaded.value = false
            }
        })

    }
}
