/*
 * ViewPager subclass whose touch overrides only log the current item on move events. Both
 * overrides then return the standard ViewPager result unchanged, so paging behaves like a plain
 * ViewPager.
 */
package com.app.course.questionbank

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ExamForbidToRightViewPager : ViewPager {

    constructor(mContext: Context, attr: AttributeSet?) : super(mContext, attr)
    constructor(context: Context) : this(context, null)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {

        }


        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
       when(ev?.action){
           MotionEvent.ACTION_DOWN->{
           }
           MotionEvent.ACTION_MOVE->{
               "onTouchEvent$currentItem".loggerE()
           }

       }



        return super.onTouchEvent(ev)
    }

}
