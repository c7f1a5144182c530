/*
 * Base for fragments whose layout comes from a data-binding layout. The subclass supplies the
 * layout id, onCreateView inflates it, sets this fragment as a binding variable, and then calls
 * onBindingInflated.
 */
package com.app.bbs.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.app.bbs.BindingVariableIds

abstract class BaseBindFragment<T : ViewDataBinding> : Fragment() {

    /**
     * This is set only in onCreateView, so reading it before that throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    @LayoutRes
    abstract fun getLayoutId(): Int
    open fun onBindingInflated() = Unit

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setVariable(BindingVariableIds.fragment, this)
        // Bound LiveData follows the fragment view's lifecycle, not the host activity's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        // This runs after the lifecycle owner is set, so subclass observers see live data.
        onBindingInflated()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
