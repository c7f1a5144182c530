/*
 * A RecyclerView that decides on each touch move whether its parent may intercept the gesture, by
 * comparing horizontal and vertical travel since the down event.
 */
package com.app.message.ui.chat.sunconsult

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 自己定义的RecyclerView，根据滑动方向决定是否允许父控件拦截触摸事件
 */
class InterceptEventSubRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    //上次滑动的坐标(x,y) --- 用于计算偏移量
    var mLastX = 0
    var mLastY = 0
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val x = ev?.x?.toInt()?:0
        val y = ev?.y?.toInt()?:0
        when (ev?.action) {
         0->{//按下
             mLastX = x
             mLastY = y

         }
         2->{//移动
             // Offsets are measured from the down point, since only action 0 updates mLastX and
             // mLastY. Example: dx 30 and dy 10 let the parent take a sideways swipe; dx 5 and dy
             // 20 keep the gesture here.
             if ((abs(x - mLastX)) > (abs(y - mLastY))) {//左右滑动
                 parent.requestDisallowInterceptTouchEvent(false)//允许父控件拦截
             } else {//上下滑动
                 parent.requestDisallowInterceptTouchEvent(true)
             }
         }
     }
        return super.dispatchTouchEvent(ev)
    }
}
