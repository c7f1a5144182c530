/*
 * A header view that shows the mall category grid. It builds its view model and binding, sets a
 * four-column GridLayoutManager with a HomeMallAdapter, and watches categoriesLoaded to push
 * freshly loaded lists into the adapter. reset and initView let the host stop event delivery and
 * reload categories.
 */
package com.app.mall.home

import android.content.Context
import android.view.LayoutInflater

import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager

import com.app.core.HeaderViewImpl
import com.app.mall.databinding.LayoutHomeMallBinding

class HomeMallLayout(context: Context) : HeaderViewImpl(context) {
    var binding: LayoutHomeMallBinding
    var viewModel: HomeMallViewModel
    var adapter: HomeMallAdapter? = null

    init {
        binding = LayoutHomeMallBinding.inflate(LayoutInflater.from(context))
        viewModel = HomeMallViewModel(context)
        binding.setViewModel(viewModel)
        addView(binding.root)

        // Four columns. The home list holds at most eight items (seven categories plus the "more"
        // entry), so the grid shows at most two rows.
        binding.gridMall.layoutManager = GridLayoutManager(context, 4)
        adapter = HomeMallAdapter(context, viewModel)
        binding.gridMall.adapter = adapter

        // 分类加载完毕后刷新列表
        viewModel.categoriesLoaded.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                // Only the true value is acted on. Setting it back to false re-enters this
                // callback, but get() is then false and nothing happens. Resetting also lets the
                // next load's set(true) count as a change and notify again.
                if (viewModel.categoriesLoaded.get()) {
                    // The adapter gets references to the view model's own lists, so later edits to
                    // those lists show after the next notify.
                    adapter?.categories = viewModel.homeCategories
                    adapter?.allCategories = viewModel.allCategories
                    binding.gridMall.adapter?.notifyDataSetChanged()
                    viewModel.categoriesLoaded.set(false)
                }
            }
        })
    }

    /**
     * After this the view model no longer receives NamedCode province events from EventBus.
     */
    override fun reset() {
        viewModel.unregisterEventBus()
    }

    /**
     * The view model's constructor has already requested categories once. This call issues another
     * request.
     */
    override fun initView() {
        viewModel?.loadCategories()
    }
}
