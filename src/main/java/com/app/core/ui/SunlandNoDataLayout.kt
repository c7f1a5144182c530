/*
 * Shows an empty-state picture above a message, inflated from one layout into this RelativeLayout.
 * XML attributes can set the image, the message and the gap above the message in dp. When absent,
 * they fall back to a default drawable, a built-in message and 30 dp. The setters replace the
 * image or message after construction.
 */
package com.app.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.core.AppIds
import com.app.core.CoreDrawableIds
import com.app.core.CoreStyleable
import com.app.core.LayoutRes
import com.app.core.utils.DensityUtils

class SunlandNoDataLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var noDataImg: ImageView
    private lateinit var noDataText: TextView
    /**
     * Declared before the init block, so it already holds the 30 dp default in pixels when init
     * reads or overwrites it.
     */
    private var textPadding: Float = DensityUtils.dipToPx(context, 30f).toFloat()

    init {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        var viewResId = 0
        var text: CharSequence? = null
        // Attributes are read only when XML supplied them; with attrs null the defaults stand.
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, CoreStyleable.NoDataView, defStyleAttr, 0)
            text = ta.getString(CoreStyleable.NoDataView_no_data_text)
            viewResId = ta.getResourceId(CoreStyleable.NoDataView_no_data_img, 0)
            // The gap is read as a dp float and converted to pixels, with 30 used when the
            // attribute is absent.
            textPadding = DensityUtils.dipToPx(context, ta.getFloat(CoreStyleable.NoDataView_text_img_padding, 30f))
            // Releases the TypedArray, so every attribute must be read before this call.
            ta.recycle()
        }

        val view = LayoutInflater.from(context).inflate(LayoutRes.no_data, this, true)


        noDataImg = view.findViewById(AppIds.no_data_img)
        noDataText = view.findViewById(AppIds.no_data_text)

        // getResourceId returns its default of 0 when the attribute is absent, which selects the
        // default drawable.
        if (viewResId == 0) {
            setNoDataImg(CoreDrawableIds.sunland_empty_pic)
        } else {
            setNoDataImg(viewResId)
        }
        if (text.isNullOrEmpty()) {
            text = "该页面暂无数据"
        }
        noDataText.text = text
        val layoutParams = noDataText.layoutParams
        if (noDataText is TextView) {
            // Only the top padding is replaced, which pushes the message textPadding pixels down
            // from the image.
            noDataText.setPadding(noDataText.paddingLeft, textPadding.toInt(), noDataText.paddingRight, noDataText.paddingBottom)
        }
        noDataText.layoutParams = layoutParams
    }

    fun setNoDataImg(resId: Int) {
        noDataImg.setImageResource(resId)
    }

    /**
     * resId is a string resource id, not raw text.
     */
    fun setNoDataText(resId: Int) {
        noDataText.setText(resId)
    }

    fun setNoDataText(text: String?) {
        noDataText.text = text
    }
}
