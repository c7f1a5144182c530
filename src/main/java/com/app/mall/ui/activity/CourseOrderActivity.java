/*
 * Shows the course order screen by setting its layout in onCreate; it binds no views and holds no
 * state.
 */
package com.app.mall.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.mall.LayoutIds;

public class CourseOrderActivity extends AppCompatActivity {

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(LayoutIds.activity_course_order);
    }
}
