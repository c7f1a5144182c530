/*
 * Displays a fixed hint screen and closes itself when its close icon is tapped. onCreate sets the
 * layout before the base setup and attaches the close listener last, because the icon lookup needs
 * that layout in place.
 */
package com.app.course.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.app.core.ui.base.BaseActivity;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

public class NoCourseHintActivity extends BaseActivity {

    private ImageView closeIcon;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(LayoutRes2.activity_goto_video_activity);
        super.onCreate(savedInstanceState);
        initCloseButton();
    }

    private void initCloseButton() {
        closeIcon = findViewById(ViewIds.iv_close_no_course_hint_activity);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoCourseHintActivity.this.finish();
            }
        });
    }
}
