/*
 * Provides a header view whose content is the inflated label layout.
 */
package com.app.bbs.homefragment

import android.content.Context
import android.view.LayoutInflater
import com.app.bbs.databinding.ViewHomeBbsLableBinding
import com.app.core.HeaderViewImpl

class HomeBBSLable(context: Context) : HeaderViewImpl(context) {
   /**
    * Inflated without a parent and then attached in init, so the layout's root params are not
    * applied from a parent.
    */
   var binding:ViewHomeBbsLableBinding  =ViewHomeBbsLableBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    /**
     * Intentionally does nothing; all setup happens in init.
     */
    override fun initView() {
    }
}
