/*
 * Activity opened through the router path "/course/examtest" that shows the activity_test_exam
 * layout and looks up its ExamQuestionView.
 */
package com.app.course.exam;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.ui.base.BaseActivity;
import com.app.course.LayoutRes;
import com.app.course.ViewIds;

@Route(path = "/course/examtest")
public class ExamTestActivity  extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(LayoutRes.activity_test_exam);
        super.onCreate(savedInstanceState);
        ExamQuestionView examView= (ExamQuestionView) findViewById(ViewIds.examView);
    }
}
