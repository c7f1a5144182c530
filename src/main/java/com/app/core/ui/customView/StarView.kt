/*
 * Shows a row of five star images inflated from a layout, each sized and spaced from styled
 * attributes. init reads the attributes before building the views, because initViews applies
 * starWidth, starHeight and starPadding to each image. setStars then shows the first N stars solid
 * and the rest hollow. Without attributes, sizes, spacing and drawables all stay 0. The 16dp size
 * and 7dp spacing defaults apply only when attributes exist but omit a value.
 */
package com.app.core.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.app.core.AppIds
import com.app.core.AppStyleables
import com.app.core.LayoutRes
import com.app.core.utils.DensityUtils

/**
 * 评分星星 view
 */
class StarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    //空心星星
    private var starHollow = 0
    //实心星星
    private var starSolid = 0

    //星星大小
    private var starWidth = 0
    private var starHeight = 0


    //星星之间的间距
    private var starPadding = 0
    //默认间距(7dp)
    private val defaultPadding = DensityUtils.dp2px(context, 7f).toInt()
    //默认宽高
    private val defaultSize = DensityUtils.dp2px(context, 16f).toInt()

    //内容视图
    private lateinit var contentView: View
    //星星Views
    private lateinit var starViews: Array<ImageView>

    init {
        initAttributes(attrs, defStyleAttr)
        initViews()
    }

    private fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(
                attrs, AppStyleables.StarView, defStyleAttr, 0
            )
            // Resource id 0 is the fallback; setImageResource(0) leaves that star with no image.
            starSolid = array.getResourceId(AppStyleables.StarView_starSolid, 0)
            starHollow = array.getResourceId(AppStyleables.StarView_starHollow, 0)

            starWidth = array.getDimensionPixelSize(
                AppStyleables.StarView_starWidth, defaultSize
            )
            starHeight = array.getDimensionPixelSize(
                AppStyleables.StarView_starHeight, defaultSize
            )

            starPadding = array.getDimensionPixelSize(
                AppStyleables.StarView_starPadding, defaultPadding
            )
            array.recycle()
        }
    }

    private fun initViews() {
        //初始化 content view
        contentView = LayoutInflater.from(context).inflate(
            LayoutRes.star_view, this, true
        )
        //初始化星星Views
        starViews = arrayOf<ImageView>(
            contentView.findViewById(AppIds.iv_star1),
            contentView.findViewById(AppIds.iv_star2),
            contentView.findViewById(AppIds.iv_star3),
            contentView.findViewById(AppIds.iv_star4),
            contentView.findViewById(AppIds.iv_star5)
        )
        for (start in starViews.indices) {
            //设置长宽和边距
            val params = starViews[start].layoutParams as LinearLayout.LayoutParams
            params.width = starWidth
            params.height = starHeight
            // Only stars after the first get a left margin, so the gaps fall between stars and not
            // before the row.
            if (start > 0) {
                params.setMargins(starPadding, 0, 0, 0)
            }
            starViews[start].layoutParams = params
        }
    }

    fun setStars(stars: Int) {
        for (index in starViews.indices) {
            // With stars = 3, indices 0 to 2 get the solid image and 3 and 4 the hollow one. Zero
            // or less gives five hollow stars, and five or more gives five solid ones.
            if (index < stars) {
                starViews[index].setImageResource(starSolid)
            } else {
                starViews[index].setImageResource(starHollow)
            }
        }
    }
}
