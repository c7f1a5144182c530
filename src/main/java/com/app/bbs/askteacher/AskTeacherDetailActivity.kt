/*
 * Shows one ask-teacher question, reachable through the router path, in a list whose header shows
 * the question. The AskTeacherEntity passed as the "ask" parcelable seeds
 * AskTeacherDetailViewModel, and both the layout and the header bind to it. A scroll listener
 * fades the toolbar background from transparent to opaque across scrollDistance and toggles the
 * view model's toolbar title flag. scrollDistance is measured from the header's question layout
 * once that layout has been laid out.
 */
package com.app.bbs.askteacher

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.facade.annotation.Route
import com.app.bbs.LayoutIds
import com.app.bbs.databinding.ActivityAskteacherDetailBinding
import com.app.core.PostRecyclerView
import com.app.core.greendao.entity.AskTeacherEntity
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.DensityUtils

@Route(path = "/bbs/AskTeacherDetailActivity")
class AskTeacherDetailActivity: BaseActivity() {
    lateinit var binding: ActivityAskteacherDetailBinding
    lateinit var vmodel: AskTeacherDetailViewModel
    lateinit var header: AskTeacherDetailHeader
    lateinit var adapter: AskTeacherDetailAdapter
    // Scroll offset after which the toolbar is fully opaque
    private var scrollDistance: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView<ActivityAskteacherDetailBinding>(this, LayoutIds.activity_askteacher_detail)
        super.onCreate(savedInstanceState)

        adapter = AskTeacherDetailAdapter()
        // The "ask" extra is required; the non-null assertion throws if it is absent.
        val question = intent.getParcelableExtra<AskTeacherEntity>("ask")!!
        vmodel = AskTeacherDetailViewModel(applicationContext, question)
        header = AskTeacherDetailHeader(this, vmodel)
        adapter.addHeader(header)
        binding.recyclerView.adapter = adapter
        binding.vmodel = vmodel
        initScrollListener()

        binding.btnBack.setOnClickListener {
            finish()
        }

        // Posted so the height is read after layout, when it is no longer 0; for example, a 300 px
        // question block minus 48 dp at density 2 (96 px) gives 204.
        header.postLayoutAction(Runnable {
            scrollDistance = (header.getLayoutHeight() - DensityUtils.dpToPx(this, 48f)).toInt()
        })
    }

    private fun initScrollListener() {
        // This runs before the posted measurement, so scrollDistance is still 0 here and the
        // toolbar starts fully opaque.
        if (scrollDistance == 0)
            updateToolbarAlpha(1f)
        binding.recyclerView.addScrollListener(object: PostRecyclerView.ScrollListener {
            override fun onScroll(recyclerView: PostRecyclerView, firstItemPosition: Int, visibleItemCount: Int, totalItemCount: Int, scrolledY: Int) {
                // Past the threshold the toolbar is opaque and the title flag is cleared; at or
                // above the top it is transparent with the flag set.
                if (scrolledY > scrollDistance) {
                    updateToolbarAlpha(1f)
                    vmodel.toolbarTitleVisible.set(false)
                } else if (scrolledY <= 0) {
                    updateToolbarAlpha(0f)
                    vmodel.toolbarTitleVisible.set(true)
                } else {
                    // Reached only when 0 < scrolledY <= scrollDistance, so the divisor is
                    // positive; with scrollDistance 204 and scrolledY 102, alpha is 0.5.
                    val alpha = scrolledY / (scrollDistance.toFloat())
                    updateToolbarAlpha(alpha)
                    vmodel.toolbarTitleVisible.set(true)
                }
            }
        })
    }

    private fun updateToolbarAlpha(alpha: Float) {
        // mutate gives this view its own drawable state, so the alpha change does not spread to
        // other users of the same drawable.
        val background = binding.layoutToolbar.background.mutate()
        // Maps 0..1 onto 0..255; for example, 0.5 becomes 127.
        background.alpha = (alpha * 255).toInt()
    }

    companion object
}
