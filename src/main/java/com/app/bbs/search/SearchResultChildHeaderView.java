/*
 * Labels one search result section by its type number and shows the section's result count. The
 * layout is inflated once in the constructor and changes only through setHeaderInfo.
 */
package com.app.bbs.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.app.bbs.LayoutIds;
import com.app.bbs.databinding.HeaderviewSearchResultChildBinding;

public class SearchResultChildHeaderView extends FrameLayout {

    private HeaderviewSearchResultChildBinding binding;

    public SearchResultChildHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public SearchResultChildHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultChildHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With a null parent the layout root's own layout attributes are not applied; addView then
        // gives it FrameLayout's default match-parent size.
        View view = LayoutInflater.from(context).inflate(
                LayoutIds.headerview_search_result_child, null);
        // Binding the inflated view here makes the binding fields ready before any setHeaderInfo
        // call.
        binding = DataBindingUtil.bind(view);
        addView(view);
    }

    public void setHeaderInfo(int type, int num) {
        // Types 1 to 4 each set a name; any other type leaves the previous name in place but still
        // updates the count.
        switch (type) {
            case 4:
                binding.tvNameSearchResultChild.setText("帖子");
                break;
            case 3:
                binding.tvNameSearchResultChild.setText("问答");
                break;
            case 2:
                binding.tvNameSearchResultChild.setText("讲座");
                break;
            case 1:
                binding.tvNameSearchResultChild.setText("老师同学");
                break;
        }
        // The count goes inside full-width parentheses, so 12 gives "（12）".
        binding.tvNumSearchResultChild.setText("（"+ num + "）");
    }
}
