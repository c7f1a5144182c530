/*
 * Lists all common questions for the category passed in the intent. It connects CommonQlistVmodel
 * to a CommonQlistAdapter and asks for the next page when the user scrolls near the end. It also
 * refreshes the adapter each time the vmodel reports a loaded page. The category from the intent
 * is set last because that change starts the first request.
 */
package com.app.mall.question

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.app.core.PostRecyclerView
import com.app.core.ui.SimpleItemDecoration
import com.app.core.ui.base.BaseActivity
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.DensityUtils
import com.app.mall.ColorIds
import com.app.mall.LayoutIds
import com.app.mall.databinding.ActivityCommonQlistBinding

class CommonQuestionListActivity : BaseActivity() {
    lateinit var binding: ActivityCommonQlistBinding
    lateinit var vmodel: CommonQlistVmodel
    lateinit var adapter: CommonQlistAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_common_qlist)
        super.onCreate(savedInstanceState)
        vmodel = CommonQlistVmodel(this)
        adapter = CommonQlistAdapter(this, vmodel)
        setActionBarTitle("常见问题")

        binding.list.setAdapter(adapter)
        setupDecoration()

        setupScrollListener()
        setupVmodelCallbacks()
        readIntentExtras()
    }

    private fun setupDecoration() {
        val builder = SimpleItemDecoration.Builder()
        // dp values become pixels and are truncated by toInt, e.g. 0.5dp at density 3 is 1.5,
        // which gives 1 pixel.
        builder.setSpacing(DensityUtils.dpToPx(this, 0.5f).toInt())
        builder.setIncludeLast(false)
        builder.setColor(this.resources.getColor(ColorIds.color_value_f6f6f6))
        builder.setPaddingEnd(DensityUtils.dpToPx(this, 11f).toInt())
        builder.setPaddingStart(DensityUtils.dpToPx(this, 11f).toInt())
        val itemDecoration = builder.build()
        binding.list
                .refreshableView
                ?.addItemDecoration(itemDecoration)
    }

    private fun setupScrollListener() {
        binding.list
                .addScrollListener(object : PostRecyclerView.ScrollListener {
                    override fun onScroll(view: PostRecyclerView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int, scrollViewState: Int) {
                        val adapter = view.refreshableView.adapter as BaseRecyclerAdapter<*>
                        // No new request is made while one is in flight, so fast scrolling does
                        // not ask for the same page twice.
                        if (vmodel.loading.get()) {
                            return
                        }
                        if (totalItemCount > adapter.headerCount + adapter.footerCount) {
                            // This counts the items below the visible window. For example, 20 in
                            // total with the first at 12 and 6 visible leaves 2, which is under 3,
                            // so more are loaded.
                            val lastVisibleItem = totalItemCount - firstVisibleItem - visibleItemCount
                            if (lastVisibleItem < 3) {
                                vmodel.loadNextPage()
                            }
                        }
                    }
                })
    }

    private fun readIntentExtras() {
        val categoryId = intent.getIntExtra("categoryId", 0)
        // ObservableInt notifies only on a real change. An extra of 0 matches the initial value,
        // so it does not trigger a load.
        vmodel.categoryId.set(categoryId)
    }

    private fun setupVmodelCallbacks() {
        vmodel.loaded.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (vmodel.loaded.get()) {
                    adapter.notifyDataSetChanged()
                    // Resetting to false lets the next page's set(true) count as a change, so this
                    // callback fires again.
                    vmodel.loaded.set(false)
                }
            }
        })
    }

    companion object Starter {
        fun start(context: Context, categoryId: Int) {
            val intent = Intent(context, CommonQuestionListActivity::class.java)
            // The extra key matches the one readIntentExtras reads.
            intent.putExtra("categoryId", categoryId)
            context.startActivity(intent)
        }
    }
}
