/*
 * Builds a checkable tab-style button from an inflated layout that holds a checkbox image and a
 * checked text label. The image, text and text colour come from XML attributes when the view is
 * created, or from the setters later. The button keeps its own checked flag and copies it onto
 * both children in setChecked, so their checked-state drawables and colours change together. Child
 * lookups go through findViewCached, which relies on the layout having been inflated in init
 * first.
 */
package com.app.course.newquestionlibrary.mistakencollection.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.Checkable
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatCheckBox

import com.app.core.utils.CompatUtils
import com.app.course.LayoutRes2
import com.app.course.StyleableRes
import com.app.course.ViewIds

class BottomTitleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), Checkable {
    /**
     * Source of truth for the checked state; the children only mirror it.
     */
    private var checked: Boolean = false

    /**
     * Maps a view id to the child found for it, so repeated setters skip the findViewById tree
     * walk.
     */
    private val viewCache = HashMap<Int, View?>()

    init {
        initAttributes(context, attrs, defStyleAttr)
    }

    @SuppressLint("CustomViewStyleable")
    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        var name: String? = null
        var img: Int = 0
        var color: ColorStateList? = null
        attrs?.let {
            // With no AttributeSet, as in code-only construction, this block is skipped and name,
            // img and color keep their defaults.
            val typeArray = context.obtainStyledAttributes(it,
                StyleableRes.bottom_title, defStyleAttr, 0)
            name = typeArray.getString(StyleableRes.bottom_title_my_button_text)
            img = typeArray.getResourceId(StyleableRes.bottom_title_my_button_src, 0)
            color = typeArray.getColorStateList(StyleableRes.bottom_title_my_text_color)
            typeArray.recycle()
        }
        val inflate = LayoutInflater.from(context)
        // attachToRoot is true, so the layout's children are added directly under this
        // RelativeLayout; every findViewCached call below depends on this step.
        inflate.inflate(LayoutRes2.new_exam_bottom_title_button, this, true)
        // A resource id of 0 means the attribute was not set, so the checkbox keeps the drawable
        // from the layout.
        if(img != 0){
            setImgResourse(img)
        }
        if(color != null){
            val checkedTextView = findViewCached(ViewIds.bottom_title_button_text) as CheckedTextView
            checkedTextView.setTextColor(color)
        }
        // Both null and "" skip the call, so the layout's own text is kept.
        if(!TextUtils.isEmpty(name)){
            setName(name)
        }
        val appCompatCheckBox = findViewCached(ViewIds.bottom_title_button_img) as AppCompatCheckBox
        // Both children are made non-clickable so they cannot toggle themselves and fall out of
        // step with the checked field.
        appCompatCheckBox.isClickable = false
        val checkedTextView = findViewCached(ViewIds.bottom_title_button_text) as CheckedTextView
        checkedTextView.isClickable = false
    }

    override fun isChecked(): Boolean {
        return this.checked
    }

    /**
     * The state is written to the image and the text, so both switch together.
     */
    override fun setChecked(checked: Boolean) {
        this.checked = checked
        val appCompatCheckBox = findViewCached(ViewIds.bottom_title_button_img) as AppCompatCheckBox
        appCompatCheckBox.isChecked = this.checked
        val checkedTextView = findViewCached(ViewIds.bottom_title_button_text) as CheckedTextView
        checkedTextView.isChecked = this.checked
    }

    fun setColorRes(colorRes: Int) {
        val checkedTextView = findViewCached(ViewIds.bottom_title_button_text) as CheckedTextView
        checkedTextView.setTextColor(CompatUtils.getColor(context,colorRes))
    }

    fun setImgResourse(imageRes: Int) {
        val appCompatCheckBox = findViewCached(ViewIds.bottom_title_button_img) as AppCompatCheckBox
        appCompatCheckBox.setButtonDrawable(imageRes)
    }

    fun setName(textRes: Int) {
        val checkedTextView = findViewCached(ViewIds.bottom_title_button_text) as CheckedTextView
        checkedTextView.setText(textRes)
    }

    /**
     * Flips the state through setChecked so both children are updated too.
     */
    override fun toggle() {
        this.setChecked(!checked)
    }

    fun setName(text: String?) {
        val checkedTextView = findViewCached(ViewIds.bottom_title_button_text) as CheckedTextView
        checkedTextView.setText(text)
    }

    /**
     * Looks up a child view by id, remembering the result for later calls.
     */
    fun findViewCached(id: Int): View? {
        // A cached null counts as a miss, so an id not found before is searched for again on the
        // next call.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache[id] = view
        }
        return view
    }
}
