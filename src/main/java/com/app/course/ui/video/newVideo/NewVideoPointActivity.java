/*
 * Deprecated activity whose onCreate only runs BaseActivity's onCreate and sets no layout.
 */
package com.app.course.ui.video.newVideo;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.app.core.ui.base.BaseActivity;

@Deprecated
public class NewVideoPointActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



}
