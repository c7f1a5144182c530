/*
 * Fetches the exam push service through its ARouter path and hands it two pushes. The first is of
 * another type and must start nothing. The second is a mock_exam push, whose relId must reach the
 * guide activity as the examId extra.
 */
package com.app.course.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.course.exam.guide.ExamGuideActivity;
import com.app.router.messageservice.mipushservice.ExamPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/** A mock-exam push, handed to the exam push service by its route as the push receiver does, opens the exam's guide. */
@RunWith(RobolectricTestRunner.class)
public class ExamPushTest {

    @Test
    public void mockExamPushOpensTheGuideOtherTypesAreIgnored() {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        ExamPushService service = (ExamPushService) ARouter.getInstance().build("/course/ExamPushServiceImpl").navigation();

        service.handleExamPush("course_notice", "{\"relId\":601}");
        // getNextStartedActivity takes the intent off the queue, so null means the notice started
        // nothing, and the next read sees only the mock_exam push's start.
        assertNull(app.getNextStartedActivity());

        service.handleExamPush("mock_exam", "{\"relId\":601}");
        Intent started = app.getNextStartedActivity();
        assertEquals(ExamGuideActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(601, started.getIntExtra("examId", 0));
    }
}
