package com.app.course.exam;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.course.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The test exam page, opened by its route: it shows the exam question view. */
@RunWith(RobolectricTestRunner.class)
public class ExamTestActivityTest {

    @Test
    public void theRouteOpensTheQuestionView() {
        ARouter.getInstance().build("/course/examtest").navigation();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ExamTestActivity page = Robolectric.buildActivity(ExamTestActivity.class, started).setup().get();
        assertNotNull((ExamQuestionView) page.findViewById(ViewIds.examView));
    }
}
