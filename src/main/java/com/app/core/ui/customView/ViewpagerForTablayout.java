/*
 * ViewPager whose setCurrentItem animates the page change only when the pager has focus, and
 * otherwise switches instantly.
 */
package com.app.core.ui.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class ViewpagerForTablayout extends ViewPager {
    public ViewpagerForTablayout(@NonNull Context context) {
        super(context);
    }

    public ViewpagerForTablayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this one-argument overload changes; setCurrentItem(int, boolean) still follows the
     * caller's choice.
     */
    @Override
    public void setCurrentItem(int item) {
        if(this.hasFocus()){
            super.setCurrentItem(item,true);
        }else{
            super.setCurrentItem(item,false);
        }
    }
}
