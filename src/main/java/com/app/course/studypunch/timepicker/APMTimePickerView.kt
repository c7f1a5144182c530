/*
 * Builds a three-wheel clock picker: a period wheel with morning and afternoon labels, an hour
 * picker holding "01" to "12" and a minute picker holding "00" to "59". The constructor inflates
 * the layout, fills both number pickers, and wires the period wheel's adapter and change listener.
 * The two public methods then read or set all three selections. The period wheel's adapter records
 * each TextView it builds in textViews, keyed by item index, and the change listener restyles
 * those recorded views so the selected period is large and dark while the other is small and
 * faded.
 */
package com.app.course.studypunch.timepicker

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.app.core.ui.customView.pickerViewWheel.OnWheelChangedListener
import com.app.core.ui.customView.pickerViewWheel.WheelView
import com.app.core.ui.customView.wheel.WheelTextAdapter
import com.app.course.ColorRes2
import com.app.course.LayoutRes2
import com.app.course.ViewIds

import kotlinx.android.synthetic.main.layout_time_picker_study.view.*

import java.util.ConcurrentModificationException

class APMTimePickerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
        FrameLayout(context, attributeSet, defStyle) {
    /**
     * getRemindTime and setTime treat index 0 of this list as morning and index 1 as afternoon.
     */
    private val periods = listOf("上午", "下午")
    /**
     * Holds the zero-padded hour labels; getRemindTime reads it by the hour picker's selected
     * index, so its order must match the data given to that picker.
     */
    private val hours: MutableList<String> = mutableListOf()
    private val minutes: MutableList<String> = mutableListOf()
    /**
     * Maps a period index to the last TextView the adapter inflated for it; a later inflation for
     * the same index replaces the earlier entry.
     */
    private val textViews: SparseArray<TextView> = SparseArray()

    init {
        LayoutInflater.from(context).inflate(LayoutRes2.layout_time_picker_study, this, true)

        // Pads single digits to two characters, so 1 becomes "01" and 12 stays "12".
        for (i in 1..12) {
            var value = i.toString()
            if (value.length < 2) {
                value = "0$value"
            }
            hours.add(value)
        }
        picker_2.setData(hours)
        // Index 7 in this list starting at "01" selects "08".
        picker_2.setSelected(7)

        for (i in 0..59) {
            var value = i.toString()
            if (value.length < 2) {
                value = "0$value"
            }
            minutes.add(value)
        }
        picker_3.setData(minutes)
        picker_3.setSelected(0)

        val wheelView = findViewById<WheelView>(ViewIds.apm_wheel)

        wheelView.setViewAdapter(object : WheelTextAdapter(context, LayoutRes2.apm_timepicker_view) {
            override fun getItemsCount(): Int {
                return periods.size
            }

            override fun getItemText(index: Int): CharSequence {
                return periods[index]
            }

            // Inflates a fresh view on every call instead of reusing convertView, then styles it
            // by comparing index with the wheel's current item: 18sp and dark for the selected
            // period, 12sp and faded otherwise.
            override fun getItem(index: Int, convertView: View?, parent: ViewGroup?): View {
                val view = LayoutInflater.from(context).inflate(LayoutRes2.apm_timepicker_view, parent, false)
                val textView = view as TextView
                val wheelView = this@APMTimePickerView.findViewById<WheelView>(ViewIds.apm_wheel)
                if (index == wheelView.currentItem) {
                    textView.textSize = 18f
                    textView.setTextColor(ContextCompat.getColor(context, ColorRes2.color_value_333333))
                } else {
                    textView.textSize = 12f
                    textView.setTextColor(ContextCompat.getColor(context, ColorRes2.color_value_99333333))
                }
                val text = periods[index]
                view.text = text
                // Recording the view here lets the change listener restyle views already on screen
                // without asking the adapter to rebuild them.
                textViews.put(index, textView)
                return view
            }
        })
        findViewById<WheelView>(ViewIds.apm_wheel).setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onChanged(wheel: WheelView?, oldValue: Int, newValue: Int) {
                val message = "oldValue = $oldValue  newValue = $newValue"
                val size = textViews.size()
                // Applies the selected or unselected style by comparing each key with newValue;
                // for newValue 1, the view stored under key 1 gets 18sp and the view under key 0
                // gets 12sp.
                for (index in 0 until size) {
                    // Throws if the map's size changes during the loop, because keyAt and valueAt
                    // positions would then no longer line up.
                    if (size != textViews.size()) {
                        throw ConcurrentModificationException()
                    }
                    val key = textViews.keyAt(index)
                    val textView = textViews.valueAt(index)
                    textView.textSize = (if (key == newValue) 18f else 12f)
                    textView.setTextColor(ContextCompat.getColor(context,
                            if (key == newValue) ColorRes2.color_value_333333 else ColorRes2.color_value_99333333))
                }
            }
        })

        // With cycling off, the wheel stops at the morning and afternoon items instead of wrapping
        // between them.
        findViewById<WheelView>(ViewIds.apm_wheel).setCyclic(false)
        findViewById<WheelView>(ViewIds.apm_wheel).setShowDividerLine(false)
    }

    /**
     * Builds an hour:minute string. The morning period returns the hour label unchanged, and the
     * afternoon period adds 12, so afternoon, "03" and "45" yield "15:45", while morning, "08" and
     * "05" yield "08:05".
     */
    fun getRemindTime(): String {
        val wheelView = findViewById<WheelView>(ViewIds.apm_wheel)
        val apm = wheelView.currentItem
        val hour = hours[picker_2.currentSelected]
        val minute = minutes[picker_3.currentSelected]
        return if (apm == 0) {
            "$hour:$minute"
        } else {
            val num = Integer.parseInt(hour) + 12
            "$num:$minute"
        }
    }

    /**
     * Takes the period label, a 1-based hour and a 0-based minute index. Any label other than the
     * morning text selects the afternoon item, and the hour is shifted down by one to match the
     * list, so hour 3 selects "03".
     */
    fun setTime(picker1: String, position2: Int, position3: Int) {
        picker_2.setSelected(0)
        picker_3.setSelected(0)
        if (picker1 == "上午") {
            val wheel = findViewById<WheelView>(ViewIds.apm_wheel)
            wheel.setCurrentItem(0)
        } else {
            val wheel = findViewById<WheelView>(ViewIds.apm_wheel)
            wheel.setCurrentItem(1)
        }
        picker_2.setSelected(position2 - 1)
        picker_3.setSelected(position3)
    }

}
