/*
 * Shows the course category screen: onCreate sets the layout, lets ButterKnife fill the two
 * RecyclerView fields through CourseAllCategoryActivity_ViewBinding, then styles the action bar
 * with a back icon, a title and a search icon that opens StoreCourseSearchActivity. Neither list
 * gets a layout manager or adapter here.
 */
package com.app.mall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.ui.base.BaseActivity;
import com.app.mall.DrawableIds;
import com.app.mall.LayoutIds;
import com.app.mall.MallStringIds;
import com.app.mall.MallViewIds;

public class CourseAllCategoryActivity extends BaseActivity
{
    /**
     * Left and right lists, assigned by the binding class when ButterKnife.bind runs and set back
     * to null by its unbind.
     */
    RecyclerView mRecyclerViewLeft;
    RecyclerView mRecyclerViewRight;

    private void initCategoryActionBar()
    {
        // actionBarView comes from BaseActivity, so this is called only after super.onCreate has
        // run.
        ImageView ivBack = (ImageView) actionBarView.findViewById(MallViewIds.actionbarButtonBack);
        ImageView ivSearch = (ImageView) actionBarView.findViewById(MallViewIds.headerRightImage);
        TextView tvTitle = (TextView) actionBarView.findViewById(MallViewIds.actionbarTitle);
        ivBack.setImageResource(DrawableIds.back_black);
        tvTitle.setText(MallStringIds.course_category_title);
        ivSearch.setVisibility(View.VISIBLE);
        ivSearch.setImageResource(DrawableIds.store_search_icon);
        ivSearch.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CourseAllCategoryActivity.this, StoreCourseSearchActivity.class));
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        this.setContentView(LayoutIds.course_all_category);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initCategoryActionBar();
    }
}
