/*
 * Base for activities whose content view comes from a data-binding layout, with this activity set
 * as the binding variable and lifecycle owner.
 */
package com.app.bbs.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.bbs.BindingVariableIds
import com.app.core.ui.base.BaseActivity

abstract class BaseBindingActivity<DB : ViewDataBinding> : BaseActivity() {
    lateinit var binding: DB

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun onBindingReady() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setVariable(BindingVariableIds.activity, this)
        binding.lifecycleOwner = this
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate has returned, so a subclass gets both the binding and the
        // base setup.
        onBindingReady()
    }

}
